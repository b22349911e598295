/*
 * Lets the user view the uploaded video for one listing, pick or record a replacement, and submit
 * it. init reads the "id" and "index" extras and the stored user, then getVideoInfo fetches the
 * server record and initData shows or hides the panels line1, line2 and line3 to match it. The
 * scsp and cxsc buttons open a bottom popup that leads to local picking (showP, request code 1) or
 * camera recording (showC, request code 6). onActivityResult accepts only clips of at least 5
 * seconds, keeps them in videoInfo and switches to the upload panel. tjsh then uploads through one
 * of two requests chosen by "index", and on HTTP 200 sets result 1 and finishes.
 */
package com.melmerio.agent.activity.house;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.PlayVideoActivity1;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HouseVideoEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.VideoInfo;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OkHttpFilesCallback;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * State is shared across callbacks: houseVideoEntity holds the fetched record, videoInfo the clip
 * chosen for upload, and paths the file the camera was told to write.
 */
public class HouseScspActivity extends BaseActivity {
    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.tjsh)
    private TextView tjsh;
    @ViewInject(R.id.line2)
    private LinearLayout line2;
    @ViewInject(R.id.img)
    private ImageView img;
    @ViewInject(R.id.bf)
    private ImageView bf;
    @ViewInject(R.id.cxsc)
    private TextView cxsc;
    @ViewInject(R.id.li_on_site_shooting)
    private LinearLayout liOnSiteShooting;
    @ViewInject(R.id.li_local_upload)
    private LinearLayout liLocalUpload;
    @ViewInject(R.id.line3)
    private LinearLayout line3;
    @ViewInject(R.id.delete)
    private TextView delete;
    @ViewInject(R.id.scsp)
    private TextView scsp;
    @ViewInject(R.id.agent)
    private TextView agent;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.zhuangtai)
    private TextView zhuangtai;
    /**
     * Listing id from the "id" extra; getVideoInfo and both upload requests send it.
     */
    private String sourceid;
    /**
     * Stays null until getVideoInfo gets an HTTP 200; initData and the delete handler read it.
     */
    private HouseVideoEntity houseVideoEntity;
    private HouseVideoEntity.Data data;
    private PopupWindow popWindow;
    private VideoInfo videoInfo;
    private UserInfo userInfo;
    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult switches on them to
     * resume the action that asked.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private HouseRequest houseRequest;
    /**
     * When non-empty, the submit button uses videoUploadMtk instead of videoUpload1.
     */
    private String index;
    private String uuid;
    /**
     * Written only as a side effect of createMediaFile; the request-code-6 branch reads it, so it
     * must still name the file last handed to the camera.
     */
    private String paths;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spgl_house);
    }

    @Override
    public void init() {
        // houseRequest must exist before getVideoInfo runs; line1 stays visible until a response
        // replaces the layout.
        super.init();
        setTitleText("上传视频");
        houseRequest = new HouseRequest(mContext);
        sourceid = getIntent().getStringExtra("id");
        index = getIntent().getStringExtra("index");
        // initUploadState reads getName() and org.name from this object to label a new upload.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        getVideoInfo();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        tjsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either branch dereferences videoInfo, which is set only after a clip is picked
                // or recorded.
                if (!TextUtils.isEmpty(index)){
                    uploadmtk();

                }else {
                    uploadsh();
                }
            }
        });
        scsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShipinWindow();
            }
        });
        cxsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShipinWindow();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission flag comes from the fetched record, so this depends on
                // getVideoInfo having succeeded.
                if (houseVideoEntity.delete_permission) {
                    showDialog("提示", "确定删除此视频?", "确定", "取消", new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteV();
                        }
                    },null);
                } else {
                    AlertToast("您没有删除权限");
                }
            }
        });
        bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the player the chosen clip's path and its upload type ("1" picked, "2"
                // recorded).
                startActivity(new Intent(HouseScspActivity.this, PlayVideoActivity1.class).
                        putExtra("url", videoInfo.filePath).putExtra("image_upload_type",videoInfo.image_upload_type));
            }
        });
    }

    private void uploadmtk() {
        showProgressDialog();
        // Sends the listing id and file path without an upload type; upload progress is ignored.
        houseRequest.videoUploadMtk(sourceid, videoInfo.filePath, BaseEntity.class, new OkHttpFilesCallback<BaseEntity>() {
            @Override
            public void onUploading(float progress) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Only the HTTP status is checked: the server message is shown, result 1 is set
                // and the screen closes even if the body's own code reports an error.
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    setResult(1);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the progress dialog is hidden; the chosen clip stays
                // so the user can submit again.
                hideProgressDialog();
            }
        });
    }

    private void deleteV() {
        // With no server record there is no id to delete, so nothing is sent.
        if (houseVideoEntity.data == null){
            return;
        }
        houseRequest.deleteVideo(houseVideoEntity.data.id,"",BaseEntity.class,new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    // Only body code 1000 reloads the record, which runs initData again and
                    // rebuilds the panels.
                    if (response.result.code == 1000){//删除成功
                        getVideoInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void uploadsh() {
        showProgressDialog();
        // Unlike videoUploadMtk, this request also sends image_upload_type so the server can tell
        // a picked clip from a recorded one.
        houseRequest.videoUpload1(sourceid,videoInfo.filePath,videoInfo.image_upload_type,BaseEntity.class,new OkHttpFilesCallback<BaseEntity>() {
            @Override
            public void onUploading(float progress) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    setResult(1);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from SelectVideoActivity1, which returns result 1 with the chosen
        // VideoInfo in the "data" extra.
        if (requestCode == 1) {
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                VideoInfo picked = (VideoInfo) data.getSerializableExtra("data");
                // getFileTime truncates to whole seconds and returns 0 when the file can't be
                // read, so for example 4999 ms gives 4 and is rejected, while 5000 ms gives 5 and
                // passes.
                int timeSecond = getFileTime(picked.filePath);
                if (timeSecond < 5){
                    AlertToast("上传视频时长不能小于5秒");
                    return;
                }
                // videoInfo is replaced only after the length check, so a rejected pick leaves the
                // earlier choice in place.
                videoInfo = picked;
                videoInfo.image_upload_type = "1";
                Glide.with(this).load(videoInfo.filePath).into(img);
                liLocalUpload.setVisibility(View.VISIBLE);
                liOnSiteShooting.setVisibility(View.GONE);
                initUploadState();
            }
        }else if(requestCode == 6){
            if (resultCode == RESULT_OK){
                int timeSecond = getFileTime(paths);
                if (timeSecond < 5){
                    AlertToast("上传视频时长不能小于5秒");
                    return;
                }
                if (data != null) data.getData();
                // A recorded clip's preview is a frame pulled locally, whereas a picked clip is
                // loaded by Glide from its path.
                Bitmap x = getVideoThumb(paths);
                img.setImageBitmap(x);
                videoInfo = new VideoInfo();
                videoInfo.filePath = paths;
                videoInfo.image_upload_type = "2";
                liLocalUpload.setVisibility(View.GONE);
                liOnSiteShooting.setVisibility(View.VISIBLE);
                initUploadState();
            }
        }
    }

    /**
     * getFrameAtTime() with no argument returns a frame the retriever picks as representative.
     * Exceptions from setDataSource reach the caller, while release always runs so the native
     * retriever is freed.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);

            return media.getFrameAtTime();
        } finally {
            try { media.release(); } catch (Exception ignored) { }
        }
    }

    private int getFileTime(String filePath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(filePath);
            // The duration metadata is a millisecond string; integer division drops the remainder,
            // and any exception, including a missing value failing to parse, turns into 0.
            return Integer.parseInt(media.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION))/1000;
        }catch (Exception e){
            return 0;
        } finally {
            try { media.release(); } catch (Exception ignored) { }
        }
    }

    /**
     * Switches to the "ready to submit" panel: it hides delete and status, shows line3, and labels
     * the clip with the logged-in user and today's date, because nothing has reached the server
     * yet.
     */
    private void initUploadState() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        delete.setVisibility(View.GONE);
        zhuangtai.setVisibility(View.GONE);
        agent.setText(userInfo.getName() + "/" + userInfo.org.name);
        String text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        time.setText("上传时间：" + text);
    }


    /**
     * The field is cleared after dismissing so the next showShipinWindow builds a fresh popup.
     */
    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    /**
     * 上传视频方式
     */
    private void showShipinWindow() {
        // Closes any popup that is already open so that two popups never stack.
        dissmissPopWindow();
        View view;
        view = View.inflate(this,R.layout.popwin_video, null);
        TextView local=(TextView) view.findViewById(R.id.local);
        local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request or picker starts before the popup is closed; the record
                // path below closes it first.
                showP();
                dissmissPopWindow();
            }
        });
        TextView live=(TextView) view.findViewById(R.id.live);
        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dissmissPopWindow();
                showC();
            }
        });
        TextView cancel=(TextView) view.findViewById(R.id.cancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow();
            }
        });
        // A tap on the blank area outside the choices also closes the popup.
        View blankview=view.findViewById(R.id.view_blank);
        blankview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow();
            }
        });
        // A full-screen, focusable popup with a transparent background takes every touch, so its
        // own blank view handles dismissal.
        popWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setFocusable(true);
        popWindow.setAnimationStyle(R.style.AnimationPop);//设置动画 ,不设置就是默认的动画
        popWindow.setClippingEnabled(false);

        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Holds the content URI given to the camera by showC; the path that resumes after permissions
     * builds its own local URI instead.
     */
    Uri fileUri = null;

    /**
     * 录制视频
     */
    public void showC() {
        // If any of the three permissions is missing, all three are requested together, and
        // recording resumes in onRequestPermissionsResult under BAIDU_READ_CAMERA.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO)
                != PackageManager.PERMISSION_GRANTED){// 没有拍照和读取媒体的权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            }, BAIDU_READ_CAMERA);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            fileUri = null;
            try {
                // The authority is the package name plus ".fileprovider", and createMediaFile also
                // sets paths, which onActivityResult later reads.
                fileUri = FileProvider.getUriForFile(this, getApplicationContext().
                                getPackageName() + ".fileprovider",
                        createMediaFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            // Under MediaStore's contract, quality 1 asks the camera for high-quality video.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, 6);
        }
    }

    /**
     * 本地选择
     */
    public void showP() {
        // Below API 33 the legacy storage permissions apply; from API 33 the separate media-read
        // permissions apply instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    ||ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {// 没有读写权限
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, BAIDU_READ_P);
            }
            else {
                startActivityForResult(new Intent(this, SelectVideoActivity1.class), 1);
            }
        }
        else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                    ||ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                    != PackageManager.PERMISSION_GRANTED) {// 没有读取媒体的权限
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                }, BAIDU_READ_P);
            }
            else {
                startActivityForResult(new Intent(this, SelectVideoActivity1.class), 1);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                // Decides on grantResults[0], which for this code is CAMERA, then starts the same
                // capture showC would have started.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 权限被用户同意
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    Uri uri=null;
                    try {
                        uri = FileProvider.getUriForFile(this, getApplicationContext().
                                        getPackageName() + ".fileprovider",
                                createMediaFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, 6);
                }
                break;
            case BAIDU_READ_P:
                // grantResults[0] is WRITE_EXTERNAL_STORAGE below API 33 and READ_MEDIA_VIDEO from
                // API 33, matching the order in showP.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 权限被用户同意
                    startActivityForResult(new Intent(this, SelectVideoActivity1.class), 1);
                }
                break;
        }
    }

    /**
     * Creates the cache directory if it is missing and returns a path named VID_ plus a
     * second-resolution timestamp and ".mp4". Two calls within the same second give the same name.
     */
    private File createMediaFile() throws IOException {
        String rootPath = CommonParameter.BASE_IMAGE_CACHE;
        File root = new File(rootPath);
        if (!root.exists()) {
            root.mkdirs();
        }
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VID_" + timestamp;
        File image = new File(rootPath + File.separator + imageFileName + ".mp4");
        // This side effect is what lets the request-code-6 result find the recorded file.
        paths = image.getPath();
        return image;
    }

    private void getVideoInfo() {
        // The record is stored and applied only on HTTP 200; a failure changes nothing, so the
        // initial upload panel stays.
        houseRequest.getVideoInfo(sourceid,HouseVideoEntity.class,new OkHttpCallback<HouseVideoEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseVideoEntity> response) throws IOException {
                if (response.response.code() == 200){
                    houseVideoEntity = response.result;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void initData() {
        if (houseVideoEntity.data != null) {
            // With a video link present, the preview panel is shown without upload or delete
            // controls, and the cover comes from photo_link. Glide refuses loads for a destroyed
            // activity, so the isDestroy check covers a response that arrives after the screen has
            // closed.
            if (!TextUtils.isEmpty(houseVideoEntity.data.video_link)) {
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                if (!isDestroy(HouseScspActivity.this)) {
                    Glide.with(this).load(PictureUtils.buildGlideUrl(houseVideoEntity.data.photo_link)).into(img);
                }
            } else {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
            // Status, agent and creation time are shown whenever a record exists, whether or not
            // it has a video link.
            zhuangtai.setVisibility(View.VISIBLE);
            agent.setText(houseVideoEntity.data.agent_name + "/" + houseVideoEntity.data.org_name);
            time.setText(houseVideoEntity.data.created_at);
            zhuangtai.setText(houseVideoEntity.data.status);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            // With no record, upload_permission changes only the button label; the click listener
            // set in registerEvents still opens the popup.
            if (houseVideoEntity.upload_permission) {
                scsp.setText("上传房源视频");
            } else {
                scsp.setText("暂无上传视频权限");
            }
        }
    }
}
