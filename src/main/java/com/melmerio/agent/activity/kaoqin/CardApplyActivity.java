/*
 * Screen for filing a missed clock-in request. It shows the date and shift time passed in by the
 * caller, collects a reason and optional photo attachments, and posts them with the clock id. On
 * start it asks the server whether attachments are mandatory; the answer both shows the xfj label
 * and makes checkInput demand at least one image. Photos come from the camera or a picker once a
 * permission result arrives. Each is uploaded separately, and every returned URL is appended to
 * bkParam.file_links, the same list the grid adapter displays. When the server answers with code
 * 1000, the screen sets result 1 and closes.
 */
package com.melmerio.agent.activity.kaoqin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.kaoqin.entity.BkParam;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.ApproveType;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

public class CardApplyActivity extends BaseActivity{

    @ViewInject(R.id.submit)
    private TextView submit;
    @ViewInject(R.id.excuse)
    private TextView excuse;
    @ViewInject(R.id.date)
    private TextView txDate;
    @ViewInject(R.id.grid_table_photo)
    private NoScrollGridView gridview;
    @ViewInject(R.id.xfj)
    private TextView xfj;

    /**
     * Request body; its file_links list is shared by reference with the grid adapter, so URLs
     * added or removed here are what the grid shows after notifyDataSetChanged.
     */
    private BkParam bkParam;
    private String date;
    private String time;
    /**
     * Id sent with the request in ApplyCard; it is 0 when the caller passes no clock_id extra.
     */
    private int clockId;
    /**
     * Request codes for the camera and picker results handled in onActivityResult.
     */
    private static final int PHOTO_CAMARE = 3;
    private static final int IMAGE_SELECTOR = 5;
    /**
     * Upload cap checked by the grid's add tile; the toast there also passes a literal 6, so both
     * must change together.
     */
    private static final int MAX_TABLE_PHOTO_NUM = 6;
    /**
     * Local file paths of the latest capture or selection, kept only for the current upload batch
     * and cleared when an upload fails.
     */
    private List<String> paths = new ArrayList<String>();
    private AttendanceRequest attendanceRequest;
    private String picturePath;
    /**
     * Created lazily on the first upload, separate from mCommonRequest, which fetches the approval
     * settings.
     */
    private CommonRequest mCommentRequest;//上传图片的
    private CommonRequest mCommonRequest;
    private String mCameraPicPath = "";
    PopupWindow popWindow;
    private ApproveType approveType;
    private String approveId;
    private String approveTypes;
    /**
     * Whether the server requires attachments; it stays false until getApproveData answers, so a
     * submit before then skips the attachment check.
     */
    private boolean isupload;
    private TablePhotoGridAdapter tablePhotoGridAdapter;
    /**
     * Permission request codes, handed to showImageWindow1 and matched in
     * onRequestPermissionsResult to launch the camera or the picker.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_apply);
    }


    @Override
    public void init(){
        super.init();
        setTitleText("补卡申请");
        bkParam = new BkParam();
        attendanceRequest = new AttendanceRequest(mContext);
        mCommonRequest = new CommonRequest(mContext);
        date = getIntent().getStringExtra("date");
        time = getIntent().getStringExtra("work_time");
        clockId = getIntent().getIntExtra("clock_id",0);
        // The date and work_time extras must be present, and work_time must contain a colon,
        // because only its text up to the last colon is shown: "09:00:00" becomes "09:00".
        txDate.setText(date+" "+time.substring(0,time.lastIndexOf(":")));
        // The list must exist before the adapter is built, because the adapter keeps this very
        // ArrayList as its data.
        bkParam.file_links = new ArrayList<>();
        tablePhotoGridAdapter = new TablePhotoGridAdapter(bkParam.file_links);
        gridview.setAdapter(tablePhotoGridAdapter);
        // Fetched asynchronously; the answer decides whether attachments are mandatory.
        getApproveData();

    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are ignored, so one press cannot post the request twice.
                if (!BtnDoubleClickUtil.isFastDoubleClick()){
                    if (checkInput()) {
                        submit();
                    }
                }

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch does not read resultCode; a capture counts only if a file exists at
        // camerePath1, which is set just before the camera is launched.
        if (requestCode == PHOTO_CAMARE) {
            if (!camerePath1.equals("") && new File(camerePath1).exists()) {
                if (paths != null) {
                    paths.clear();
                    paths.add(camerePath1);
                }
                showProgressDialog("上传图片中");
                upLoadKeyImgs(camerePath1);
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            if (null == data) {
                return;
            }
            // The picker returns paths under select_result. Each non-null path is uploaded
            // separately under one progress dialog, which the first response hides.
            paths = data.getStringArrayListExtra("select_result");
            if (null == paths || paths.size() <= 0) {
                return;
            }
            showProgressDialog("上传图片中");
            for (String path : paths) {
                if (path != null) {
                    upLoadKeyImgs(path);
                }
            }
        }
    }


    /**
     * 上传关键图片
     */
    private void upLoadKeyImgs(String path) {
        if (mCommentRequest == null) {
            mCommentRequest = new CommonRequest(mContext);
        }
        // The user id stored in preferences is sent as text, or "0" when none is stored.
        String userId = "" + PreferenceUtils.readIntConfig("userid", mContext, 0);
        mCommentRequest.upLoadKeyImgs(userId, new File(path), SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {

            @Override
            public void onResponse(HttpResponse<SourceImageResult> httpResponse) {
                hideProgressDialog();
                // URLs are appended on any HTTP 200 reply; the success toast appears only when the
                // body code is 1000.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        AlertToast("图片上传成功");
                    }
                    List<SourceImageResult.SourceImage> lists = httpResponse.result.sourceImages;
                    // submit replaces an empty list with null, so the adapter's list is put back
                    // here to keep the request and the grid on one shared list.
                    if(bkParam.file_links == null){
                        bkParam.file_links = tablePhotoGridAdapter.keyImgUrl;
                    }
                    if (null != lists && lists.size() > 0) {
                        for (SourceImageResult.SourceImage image : lists) {
                            bkParam.file_links.add(image.url);
                        }

                        tablePhotoGridAdapter.notifyDataSetChanged();
                    }
                    mCameraPicPath = "";
                } else {
                    hideProgressDialog();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
                // A failed upload drops the pending local paths; URLs already uploaded stay in the
                // grid.
                paths.clear();
            }
        });
    }

    /**
     * 获取选项信息
     */
    public void getApproveData() {
        // Called with an empty argument; only is_upload is read from the reply.
        mCommonRequest.getAprove("", ApproveType.class, new OkHttpCallback<ApproveType>() {
            @Override
            public void onResponse(HttpResponse<ApproveType> httpResponse) {
                if (httpResponse != null && httpResponse.result != null) {
                    if (httpResponse.response.code() == 200) {
                        isupload = httpResponse.result.is_upload;
                        if(isupload){
                            xfj.setVisibility(View.VISIBLE);
                        }else {
                            // INVISIBLE keeps the label's space in the layout instead of
                            // collapsing it.
                            xfj.setVisibility(View.INVISIBLE);

                        }

                    }else {
                        AlertToast("获取数据失败");
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String msg = "";
                // The exception message is shown only when it equals the network-unavailable text;
                // any other failure shows a generic message.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    msg = e.getMessage();
                } else {
                    msg = "获取数据失败";
                }
                AlertToast(msg);
            }
        });
    }


    private void submit(){
        showProgressDialog();
        bkParam.apply_content = excuse.getText().toString();
        // An empty attachment list is sent as null rather than as an empty array.
        if(bkParam.file_links != null && bkParam.file_links.size() == 0){
            bkParam.file_links = null;
        }
        attendanceRequest.ApplyCard(clockId,bkParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                if (httpResponse != null && httpResponse.response != null) {
                    if (httpResponse.response.code() == 200) {
                        if (httpResponse.result != null) {
                            AlertToast(httpResponse.result.message);
                            // Result code 1 tells the caller the request was accepted; on any
                            // other code the screen stays open showing the server message.
                            if (httpResponse.result.code == 1000) {
                                setResult(1);
                                finish();
                            }
                        }
                    }else{
                        AlertToast(getString(R.string.network_error));
                    }
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String msg = "";
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    msg = e.getMessage();
                } else {
                    msg = getString(R.string.network_error);
                }
                AlertToast(msg);
            }
        });
    }

    private boolean checkInput(){
        String excuseStr = excuse.getText().toString();
        if(excuseStr == null || "".equals(excuseStr)){
            AlertToast("请输入补卡事由");
            return false;
        }
        // When attachments are required, at least one uploaded URL must be present; a photo still
        // uploading does not count.
        if(isupload && (bkParam.file_links == null || bkParam.file_links.size() == 0)){
            AlertToast("请上传附件");
            return false;
        }
        return true;
    }



    /**
     * Grid with one tile per uploaded URL plus a trailing add tile. getCount is size + 1, so with
     * 2 URLs, positions 0 and 1 are images and position 2 is the add tile.
     */
    class TablePhotoGridAdapter extends BaseAdapter {

        public TablePhotoGridAdapter(List<String> list) {
            // The list must be an ArrayList, since both this cast and putStringArrayListExtra
            // below need that type.
            keyImgUrl = (ArrayList<String>) list;
        }

        private ArrayList<String> keyImgUrl;


        @Override
        public int getCount() {
            return keyImgUrl.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The trailing add tile has no item, so it yields null.
            if (position > keyImgUrl.size() - 1) {
                return null;
            }
            return keyImgUrl.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new view and ignores convertView, so viewHolder only ever
            // refers to the last row built.
            viewHolder = new ViewHolder();
            final View view = getLayoutInflater().inflate(
                    R.layout.item_house_img_edit_grid, null);
            x.view().inject(viewHolder, view);
            if (position == keyImgUrl.size()) {
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Once 6 URLs are present, the add tile shows a toast instead of opening
                        // the photo choice.
                        if (keyImgUrl.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, 6));
                            return;
                        }
                        showImageWindow1(PHOTO_CAMARE,IMAGE_SELECTOR,BAIDU_READ_CAMERA,BAIDU_READ_P,1);
                    }
                });
            } else {
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i("view", "" + position);
                        Intent i = new Intent(mContext, KeyImgActivty.class);
                        // The viewer receives the full URL list and the index of the tapped image.
                        i.putStringArrayListExtra("url", keyImgUrl);
                        i.putExtra("pos", position);
                        startActivity(i);
                    }
                });
                viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the row is built; notifyDataSetChanged
                        // rebuilds every row, so later tiles get fresh indices after the removal.
                        bkParam.file_links.remove(position);
                        notifyDataSetChanged();
                    }
                });
                // URLs pass through PictureUtils.buildGlideUrl before loading; a failed load shows
                // the placeholder.
                Glide.with(CardApplyActivity.this).load(PictureUtils.buildGlideUrl(keyImgUrl.get(position))).error(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);
            }

            return view;
        }

        ViewHolder viewHolder;

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("devuser","requestcode="+requestCode);
        switch (requestCode){
            case BAIDU_READ_CAMERA:
                // A denied permission does nothing, and only the first grant result is checked.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Intent intent = null;
                    String currentState = Environment.getExternalStorageState();
                    if(Environment.MEDIA_MOUNTED.equals(currentState)){
                        // 调用系统的拍照功能
                        File dir = new File(CommonParameter.BASE_IMAGE_CACHE);
                        if (!dir.exists()) {
                            // If the cache folder cannot be created, the camera is not launched
                            // and no message is shown.
                            if (!dir.mkdirs()) {
                                return;
                            }
                        }
                        // The millisecond timestamp gives each shot its own file name, and
                        // onActivityResult later checks this same path.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 指定存储路径，这样就可以保存原图了
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, PHOTO_CAMARE);
                    }else{
                        AlertToast("SD卡不可用");
                    }
                }
                break;

            case BAIDU_READ_P:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    // The picker is limited to one image per launch.
                    intent.putExtra("max_select_count", 1); // 最大可选择图片数量

                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
                break;

            default:break;
        }
    }
}
