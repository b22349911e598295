/*
 * Records a follow-up note against a bargain and can attach uploaded photos to it. It can also
 * back out of a call that was never answered. `init` reads the bargain, client, call and trace ids
 * from the launching intent and sets the form up. Photos come from the camera or a picker once the
 * matching permission result arrives; each batch is uploaded at once, and the returned image
 * records are collected in `sk_pic`, which the grid adapter displays. On submit, the trimmed note
 * must have at least 8 characters; a `BargainTrackBean` is then built from the extras, the note
 * and `sk_pic` and posted. Only an HTTP 200 finishes the screen with result code 2.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BargainTrackBean;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

public class BargainTrackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for runtime permission results, handled in onRequestPermissionsResult; they
     * are kept apart from the activity request codes 3, 5 and 66.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    @ViewInject(R.id.back)
    private ImageView back;
    @ViewInject(R.id.no_pass)
    Button noPass;
    @ViewInject(R.id.customid)
    private TextView customid;
    @ViewInject(R.id.followtime)
    private TextView followtime;
    @ViewInject(R.id.followtype)
    private TextView followtype;
    @ViewInject(R.id.tips)
    private TextView tips;
    @ViewInject(R.id.note)
    private EditText note;
    @ViewInject(R.id.submit)
    private Button submit;
    @ViewInject(R.id.ll_type)
    private LinearLayout ll_type;
    @ViewInject(R.id.linecygj)
    private LinearLayout linecygj;
    @ViewInject(R.id.ll_custom)
    private LinearLayout ll_custom;
    @ViewInject(R.id.ll_fujian)
    private LinearLayout ll_fujian;

    @ViewInject(R.id.linegj)
    private LinearLayout linegj;
    @ViewInject(R.id.lineremindtime)
    private LinearLayout lineremindtime;
    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;
    BargainTrackPhotoGridAdapter mBargainGridAdapter;
    PopupWindow popWindow;

    /**
     * Request codes for onActivityResult: 3 for the camera capture and 5 for the photo picker.
     */
    private static final int PHOTO_CAMARE = 3;
    private static final int IMAGE_SELECTOR = 5;
    private String type;
    private String typeName;
    private CallRequest mCallRequest;
    private String callId;
    private String postTime;
    private String trace_type;
    /**
     * Holds the server's last answer on whether the call exists; a failed check resets it to true
     * so the user is kept on this screen.
     */
    private boolean hasCall = true;
    private String from;
    private String tag;
    private String source_id;
    private String client_id;
    private String bargain_id;
    private String houseID = null;
    private String clientID = null;
    String mCameraPicPath = "";
    /**
     * Rebuilt from scratch on every submit, so a failed attempt leaves nothing behind for the next
     * one.
     */
    BargainTrackBean addFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonfollow);
    }

    /**
     * Twenty-four-hour timestamp pattern used for the displayed follow-up time and for postTime.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Opens a picker of common follow-up phrases for contracts; its answer comes back under
        // request code 66.
        linecygj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BargainTrackActivity.this, CygjActivity.class);
                intent.putExtra("category", "bargains");
                intent.putExtra("type", "合同跟进");
                startActivityForResult(intent, 66);
            }
        });
        submit.setOnClickListener(this);
        noPass.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    boolean iscall;

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        bargain_id = bundle.getString("bargain_id");
        source_id = bundle.getString("source_id");
        client_id = bundle.getString("client_id");
        trace_type = bundle.getString("trace_type");
        callId = bundle.getString("callId");
        tag = bundle.getString("tag");
        // The no-pass button stays hidden unless the caller says this follow-up comes from a call.
        iscall = bundle.getBoolean("iscall", false);
        if (iscall) {
            noPass.setVisibility(View.VISIBLE);
        }
        //设置数据来源
        followtype.setText("查看电话跟进");
        if (TextUtils.equals(tag, "1")) {
            title.setText("录入跟进");
            ll_type.setVisibility(View.GONE);
            ll_custom.setVisibility(View.GONE);
        } else {
            title.setText("录入跟进");
            ll_type.setVisibility(View.GONE);
            ll_custom.setVisibility(View.GONE);
        }
        // The follow-up row is always shown and the reminder time row always hidden on this
        // screen.
        linegj.setVisibility(View.VISIBLE);
        lineremindtime.setVisibility(View.GONE);
        followtime.setText(sdf2.format(new Date()));
        postTime = sdf2.format(new Date());
        // Both request helpers are created here, so commit and uploadImage must only run after
        // init.
        commonRequest = new CommonRequest(mContext);
        trackRequest = new TrackRequest(mContext);
        //手动提交和查看电话跟进需要可以上传图片
        if (TextUtils.equals(trace_type, "手动录入")||TextUtils.equals(trace_type, "查看电话")) {
            ll_fujian.setVisibility(View.VISIBLE);
            mBargainGridAdapter = new BargainTrackPhotoGridAdapter();
            gridView.setAdapter(mBargainGridAdapter);
        }
    }

    TrackRequest trackRequest;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.no_pass:
                callCancel();
                break;
            case R.id.submit:
                commit();
                break;
        }
    }

    private void commit() {
        // Both checks use the trimmed text: "   abc   " trims to 3 characters and fails the second
        // check, while exactly 8 characters passes.
        if (note.getText().toString().trim().length() == 0) {
            AlertToast("备注不能为空");
            return;
        }
        if (note.getText().toString().trim().length() < 8) {
            AlertToast("备注至少输入8个字");
            return;
        }
        // The progress dialog opened here is hidden in both the response and the failure
        // callbacks.
        showProgressDialog();
        addFollow = new BargainTrackBean();
        // Tag "1" sends only the bargain id, trace type and note. Any other tag also sends the
        // source id, client id and call sid taken from the extras.
        if (TextUtils.equals(tag, "1")) {
            addFollow.setBargain_id(bargain_id);
            addFollow.setTrace_type(trace_type);
            addFollow.setDescription(note.getText().toString().trim());
        } else {
            addFollow.setBargain_id(bargain_id);
            addFollow.setDescription(note.getText().toString().trim());
            addFollow.setSource_id(source_id);
            addFollow.setClient_id(client_id);
            addFollow.setCallSid(callId);
            addFollow.setTrace_type(trace_type);
        }
        // Attaches every image uploaded so far that has not been deleted from the grid; the list
        // may be empty.
        addFollow.setImage_url(sk_pic);
        trackRequest.addBrgainFollow(addFollow, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                // If checkCode rejects the result, this callback returns without a toast of its
                // own.
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                if (response.response.code() == 200) {
                    AlertToast("提交跟进成功");
                    // Result code 2 tells the launching screen that a follow-up was saved.
                    setResult(2);
                    finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("TrackLog", response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it is the no-network message; any other
                // failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("TrackLog", e.getMessage());
            }
        });

    }

    @Override
    public void AlertToast(String text) {
        // Uses the application context and centres the toast on screen.
        Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void callCancel() {
        // Created on first use and reused by later taps.
        if (mCallRequest == null) {
            mCallRequest = new CallRequest(mContext);
        }
        showProgressDialog();
        mCallRequest.callCancel(callId, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // exists true means the call was connected, so the user must stay and record a
                    // follow-up. false means there is nothing to record, and the screen closes
                    // without submitting.
                    hasCall = response.result.exists;
                    if (hasCall) {
                        AlertToast("电话已接通，必须录跟进");
                    } else {
                        finish();
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                hasCall = true;
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With tag "2" the user cannot leave without recording; the on-screen back button also
        // routes here.
        if (TextUtils.equals(tag, "2")) {
            AlertToast("请录入跟进");
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_CAMARE:
                // camerePath1 is set just before the camera is launched. The file check skips the
                // upload when the camera returned without writing a photo, for example after a
                // cancel.
                if (camerePath1 != null && !camerePath1.equals("") && new File(camerePath1).exists()) {
                    // The path list is cleared down to the single new photo, so uploadImage sends
                    // only that capture and not paths picked earlier.
                    if (mTableImgPaths != null) {
                        mTableImgPaths.clear();
                        mTableImgPaths.add(camerePath1);
                    }
                    uploadImage(0);
                }
                break;
            case 66:
                // The phrase picker signals a choice with result code 1 and returns it under
                // "str"; it replaces the whole note rather than appending.
                if (resultCode == 1) {
                    if (data != null) {
                        String str = data.getStringExtra("str");
                        note.setText(str);
                    }
                }
                break;

            case IMAGE_SELECTOR:
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths != null && paths.size() > 0) {
                        // The picked paths replace the previous list and are all uploaded together
                        // in one request.
                        mTableImgPaths = paths;
                        uploadImage(0);
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            default:
                break;
        }
    }

    private CommonRequest commonRequest;
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();
    private List<String> mTableImgPaths = new ArrayList<String>();

    /**
     * Sends every path in mTableImgPaths in one call. On HTTP 200 with a non-empty image list, the
     * returned records are appended to sk_pic and the grid is redrawn, so earlier uploads are
     * kept.
     */
    private void uploadImage(final int position) {
        showProgressDialog("图片上传中...");
        commonRequest.uploadBargainImage(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                hideProgressDialog();
                // A 200 with no images changes nothing and shows no message.
                if (response.response.code() == 200) {
                    if (response.result.images != null && response.result.images.size() > 0) {
                        sk_pic.addAll(response.result.images);
                        mBargainGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    AlertToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("上传图片失败");
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                // Only the first grant result is checked, since one permission is requested per
                // code.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String SDState = Environment.getExternalStorageState();
                    if (SDState.equals(Environment.MEDIA_MOUNTED)) {
                        String path = CommonParameter.BASE_IMAGE_CACHE;
                        File fileDir = new File(path);
                        // mkdirs creates every missing parent directory; if that fails, the camera
                        // is not opened and no message is shown.
                        if (!fileDir.exists()) {
                            //多级目录如a/b/c 需要调用mkdirs
                            if (!fileDir.mkdirs()) {
                                return;
                            }
                        }
                        //用于保存调用相机拍照后所生成的文件
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        //跳转到调用系统相机
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The file is named from the current millisecond time, so each capture
                        // gets a new file. The FileProvider authority is the package name plus
                        // ".fileprovider"; the read and write grant flags let the camera app write
                        // through the content URI.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, PHOTO_CAMARE);
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
            case BAIDU_READ_P:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intentts = new Intent(mContext, SelectPhotoActivity.class);
                    // Integer.MAX_VALUE puts no practical limit on how many photos can be picked
                    // at once.
                    intentts.putExtra("max_select_count", Integer.MAX_VALUE);

                    startActivityForResult(intentts, IMAGE_SELECTOR);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Lays out one cell for each uploaded image in sk_pic, followed by one trailing upload tile.
     */
    class BargainTrackPhotoGridAdapter extends BaseAdapter {
        public BargainTrackPhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // For example, 2 uploaded images give 3 cells: positions 0 and 1 show images and
            // position 2 is the upload tile.
            return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The upload tile has no backing image, so its position returns null.
            if (position > sk_pic.size() - 1) {
                return null;
            } else {
                return sk_pic.get(position);
            }

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Each call inflates a new cell and binds the holder's annotated views with xUtils
            // injection.
            ViewHolder holder = new ViewHolder();
            View childView = getLayoutInflater().inflate(
                    R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, childView);
            if (position == sk_pic.size()) {
                // 最后 上传照片
                holder.imgPhoto.setImageResource(R.mipmap.upload);
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the camera and picker request codes along with the permission
                        // codes. Granted permissions come back through onRequestPermissionsResult,
                        // which starts the capture or the picker.
                        showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, IMAGE_SELECTOR);

                    }
                });
                childView.setTag(holder);

            } else {
                holder.imgDelete.setVisibility(View.VISIBLE);
                UploadBargainImageResult.Image image = sk_pic.get(position);
                Glide.with(mContext).load(PictureUtils.buildGlideUrl(image.link)).placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link list is built in sk_pic order, so the tapped position opens the
                        // matching image in the detail screen.
                        ArrayList<String> imageList = new ArrayList<>();
                        for (UploadBargainImageResult.Image img : sk_pic
                                ) {
                            imageList.add(img.link);
                        }
                        Intent i = new Intent(mContext, HousePicDetailActivity.class);
                        i.putExtra("images", imageList);
                        i.putExtra("position", position);
                        i.putExtra("from", 10);
                        startActivity(i);
                    }
                });
            }
            // Removes the image at this cell's position and redraws, so the remaining positions
            // shift down and the removed image is no longer sent on submit.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sk_pic.remove(position);
                    notifyDataSetChanged();
                }
            });
            return childView;
        }

        /**
         * Holds the item layout's views, bound by resource id through the ViewInject annotations.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;

        }

    }
}
