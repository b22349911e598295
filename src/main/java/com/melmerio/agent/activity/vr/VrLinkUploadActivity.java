/*
 * Lets a user attach a VR link and a cover image to either a house or a community record and
 * submit them. init copies the launching intent's extras into a VrLinkParam, prefills the link
 * field and cover preview, and picks house mode when "id" is present, otherwise community mode
 * when "cid" is present. The cover comes from a camera or gallery request. The permission result
 * starts the capture or picker, upLoadKeyImgs sends the chosen file, and the returned URL becomes
 * vr_cover_link. Submit checks both values and sends the parameter through uploadVrLink or
 * lzuploadVrLink, closing with result 1 on server code 1000.
 */
package com.melmerio.agent.activity.vr;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.vr.entity.VrLinkParam;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ClearEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import androidx.core.content.FileProvider;

public class VrLinkUploadActivity extends BaseActivity {
    /**
     * Permission request codes; onRequestPermissionsResult switches on them to start either the
     * camera capture or the gallery picker.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private String houseid;
    private String cid;
    private String vid;
    private String link;
    private String path;
    @ViewInject(R.id.img)
    private ImageView photo;
    @ViewInject(R.id.upload)
    private ImageView upload;
    @ViewInject(R.id.ljdz)
    private ClearEditText ljdz;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.data)
    private TextView data;
    @ViewInject(R.id.submit)
    private TextView submit;
    private HouseRequest houseRequest;
    private VrLinkParam vrLinkParam;
    private String avatarFileDir = CommonParameter.AVATAR_DIR;
    private String vrFileName = "vr.png";

    private File vrFile;
    /**
     * Activity request codes that are handed to showImageWindow1 and compared in onActivityResult;
     * PHOTO_CUT is not compared there.
     */
    private static final int PHOTO_CAMARE = 1;// 拍照
    private static final int PHOTO_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_CUT = 3;

    private PopupWindow popWindow;
    private CommonRequest mCommonRequest;
    private String mCameraPicPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vrlink_upload);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("链接上传");
        // vrLinkParam is the single request payload: init seeds it, the image upload callback
        // fills vr_cover_link, and submit sets vr_link just before sending.
        vrLinkParam = new VrLinkParam();
        houseRequest = new HouseRequest(mContext);
        houseid = getIntent().getStringExtra("id");
        cid = getIntent().getStringExtra("cid");
        vid = getIntent().getStringExtra("vid");
        String title = getIntent().getStringExtra("title");
        title1.setText(title);
        String detail = getIntent().getStringExtra("detail");
        data.setText(detail);
        link = getIntent().getStringExtra("link");
        path = getIntent().getStringExtra("path");
        // The preview stays hidden until a cover exists, either from the "path" extra below or
        // from a later upload.
        photo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(link)) {
            ljdz.setText(link);
            vrLinkParam.vr_link = link;
        }

        if (!TextUtils.isEmpty(path)) {
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(path)).error(R.mipmap.icon_placeholder).into(photo);
            vrLinkParam.vr_cover_link = path;
            photo.setVisibility(View.VISIBLE);
        }

        // House mode wins when both ids are given; community mode sets community_id and
        // community_vr_id and leaves source_id unset. If neither extra is present, submit passes
        // its checks but sends nothing.
        if (!TextUtils.isEmpty(houseid)) {
            vrLinkParam.source_id = houseid;
        } else if (!TextUtils.isEmpty(cid)) {
            vrLinkParam.community_id = cid;
            vrLinkParam.community_vr_id = vid;
        }
        vrFile = new File(avatarFileDir, vrFileName);
        mCommonRequest = new CommonRequest(mContext);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeySoftWindow();
                showImageWindow1(PHOTO_CAMARE, PHOTO_GALLERY, BAIDU_READ_CAMERA, BAIDU_READ_P, 1);
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the current cover full screen as a one-item list at position 0, reading
                // vr_cover_link rather than the "path" extra, so a newly uploaded cover is the one
                // shown.
                ArrayList<String> bitImgs = new ArrayList<>();
                bitImgs.add(vrLinkParam.vr_cover_link);
                Intent intent = new Intent(mContext, KeyImgActivty.class);
                intent.putStringArrayListExtra("url", bitImgs);
                intent.putExtra("pos", 0);
                startActivity(intent);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is checked trimmed, so whitespace-only input counts as empty; the
                // cover must already hold an uploaded or prefilled URL.
                if (TextUtils.isEmpty(ljdz.getText().toString().trim())) {
                    AlertToast("请输入VR链接地址");
                    return;
                }
                if (TextUtils.isEmpty(vrLinkParam.vr_cover_link)) {
                    AlertToast("请输入VR封面");
                    return;
                }
                // The edited field text replaces any link prefilled in init, and the same
                // house-then-community order as init picks the endpoint.
                vrLinkParam.vr_link = ljdz.getText().toString().trim();
                if (!TextUtils.isEmpty(houseid)) {
                    uploadVrLink();
                } else if (!TextUtils.isEmpty(cid)) {
                    lzuploadVrLink();
                }
            }
        });
    }

    private void uploadVrLink() {
        // The dialog is hidden in both callbacks. Any HTTP 200 shows the server message, but only
        // result code 1000 sets result 1 and closes the screen, so other codes keep the user here
        // to retry. Non-200 replies and transport failures close the dialog without a message.
        showProgressDialog();
        houseRequest.uploadVrlink(vrLinkParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void lzuploadVrLink() {
        // Community counterpart of uploadVrLink: sends the same parameter to lzuploadVrlink with
        // identical response handling.
        showProgressDialog();
        houseRequest.lzuploadVrlink(vrLinkParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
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

        // resultCode is not consulted. A gallery result needs a non-null intent with a non-empty
        // "select_result" list, and only its first entry is uploaded. A camera result is uploaded
        // whenever a file exists at camerePath1, the path set before the capture started.
        if (requestCode == PHOTO_GALLERY) {
            if (data == null) {
                return;
            }
            List<String> selectDatas = data.getStringArrayListExtra("select_result");
            if (selectDatas != null && selectDatas.size() > 0) {
                upLoadKeyImgs(selectDatas.get(0));
            }
        } else if (requestCode == PHOTO_CAMARE) {
            if (!camerePath1.equals("") && new File(camerePath1).exists()) {
                upLoadKeyImgs(camerePath1);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片
     */
    private void upLoadKeyImgs(String path) {
        // Sends one local file to the image endpoint and, on success, makes the first returned URL
        // the cover and shows it in the preview.
        showProgressDialog();
        // The user id is stored as an int and sent as text; with nothing stored it becomes "0".
        String userId = PreferenceUtils.readIntConfig("userid",
                mContext, 0) + "";
        mCommonRequest.upLoadKeyImgs(userId, new File(path),
                SourceImageResult.class,
                new OkHttpCallback<SourceImageResult>() {
                    @Override
                    public void onResponse(
                            HttpResponse<SourceImageResult> response) {
                        hideProgressDialog();

                        if (response.response.code() == 200) {
                            if (response.result.code == 1000) {
                                AlertToast("图片上传成功");
                            }
                            // This runs for any HTTP 200 response, whatever the 1000 check above
                            // found, so a non-empty image list replaces the cover even without the
                            // success toast.
                            List<SourceImageResult.SourceImage> sourceImages = response.result.sourceImages;
                            if (sourceImages != null && sourceImages.size() > 0) {
                                vrLinkParam.vr_cover_link = sourceImages.get(0).url;
                                photo.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(PictureUtils.buildGlideUrl(vrLinkParam.vr_cover_link)).into(photo);
                            }
                        } else {
                            hideProgressDialog();
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        // The exception text is shown only when it is exactly that no-network
                        // message; every other failure shows the generic network_error string.
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("wangbo", "requestcode=" + requestCode);
        switch (requestCode) {
            case BAIDU_READ_P:
                // Gallery access granted: the picker is limited to one image, and its result comes
                // back under PHOTO_GALLERY.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", 1);
                    startActivityForResult(intent, PHOTO_GALLERY);

                }
                break;
            case BAIDU_READ_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 判断存储卡是否可以用，可用进行存储
                    String state = Environment.getExternalStorageState();
                    // If storage is mounted but the cache folder can neither be found nor created,
                    // nothing happens and no message is shown.
                    if(Environment.MEDIA_MOUNTED.equals(state)) {
                        File tempFile = new File(CommonParameter.BASE_IMAGE_CACHE);
                        if(tempFile.exists() || tempFile.mkdirs()) {
                            // A millisecond timestamp names the file, so each capture gets a new
                            // path in BASE_IMAGE_CACHE, which onActivityResult later checks for.
                            camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // The camera writes into a FileProvider content URI. getUriForFile
                            // needs a provider whose authority is the package name plus
                            // ".fileprovider" and whose paths cover this folder, or it throws.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            startActivityForResult(intent, PHOTO_CAMARE);
                        }
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
            default:
                break;
        }
    }
}
