/*
 * Collects a refund request for one deposit and submits it. The deposit's id and amount arrive as
 * intent extras. Photos, taken by camera or picked from the gallery, are uploaded one at a time as
 * soon as they are chosen. Each upload response is appended to both refundBean.refund_pics and
 * imgUrlList in the same order, and the grid adapter shares imgUrlList, so the grid, the deleted
 * index and the payload stay aligned. On save, the amount is checked against the deposit, then the
 * bean is sent with the id, and a server code of 1000 returns result 4 to the caller.
 */
package com.melmerio.agent.activity.yixiangjin;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ModifyIntentPayInfo;
import com.melmerio.agent.entity.RefundBean;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.IntentMoneyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//退款
public class RefundActivity extends BaseActivity {
    /**
     * Activity request code for the gallery picker; onActivityResult switches on it.
     */
    private static final int IMAGE_SELECTOR = 0x05; // 选择协议图片
    @ViewInject(R.id.grid_table_photo)
    private NoScrollGridView mRefundPhotoGridView;
    /**
     * Activity request code for the camera capture started after the camera permission is granted.
     */
    private static final int PHOTO_CAMARE = 0x03; // 拍照
    /**
     * Permission request codes, matched in onRequestPermissionsResult to start the camera (101) or
     * the gallery picker (102).
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    /**
     * The upload tile refuses new photos once this many are shown.
     */
    private static final int MAX_TABLE_PHOTO_NUM = 100;
    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.refund_reason)
    private EditText refund_reason;
    private TablePhotoGridAdapter gridAdapter;
    /**
     * Remote links of uploaded photos, kept index-for-index with refundBean.refund_pics so a
     * delete at one position removes the same photo from both.
     */
    private List<String> imgUrlList = new ArrayList<>();
    @ViewInject(R.id.refundprice)
    private EditText refundprice;
    private String reason = "";
    private String price = "";
    private ModifyIntentPayInfo modifyIntentPayInfo = new ModifyIntentPayInfo();
    private RefundBean refundBean = new RefundBean();
    /**
     * Local paths of the current upload batch; the last entry marks which upload callback hides
     * the progress dialog.
     */
    private List<String> paths = new ArrayList<>();
    private IntentMoneyRequest intentMoneyRequest;
    private CommonRequest mCommentRequest;
    PopupWindow popWindow;
    private String id = "";
    /**
     * Deposit amount as text, the upper bound for the refund amount in save.
     */
    private String deposit = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("退款操作");
        intentMoneyRequest = new IntentMoneyRequest(mContext);
        // If the deposit extra is absent, save's parseDouble throws NullPointerException, which is
        // caught there and shown as a failure toast.
        id = getIntent().getStringExtra("id");
        deposit = getIntent().getStringExtra("deposit");
        initData();
        mCommentRequest = new CommonRequest(mContext);
        // The adapter holds this same list object, so entries added in upload callbacks appear
        // after notifyDataSetChanged.
        gridAdapter = new TablePhotoGridAdapter(imgUrlList);
        mRefundPhotoGridView.setAdapter(gridAdapter);

    }

    private void initData() {

    }

    private void save() {
        // Example: with deposit "500", an amount of 600 opens the dialog and sends nothing, while
        // exactly 500 passes, because the test is strictly greater.
        try {
            if (Double.parseDouble(refundprice.getText().toString().trim()) > Double.parseDouble(deposit)) {
                showDialog();
                return;
            }
        } catch (NumberFormatException | NullPointerException e) {
            AlertToast("操作失败");
            return;
        }
        showProgressDialog();
        // Only amount and reason are set here; refund_pics was filled earlier by the upload
        // callbacks.
        refundBean.refund_amount = refundprice.getText().toString().trim();
        refundBean.description = refund_reason.getText().toString().trim();
        intentMoneyRequest.refundIntentMoney(refundBean, id + "", BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) {
                hideProgressDialog();
                // Without a response there is no toast, but the progress dialog is already hidden.
                if (result == null || result.response == null) {
                    return;
                }
                // HTTP 200 shows the server's message; only business code 1000 reports result 4
                // and closes the screen, any other code keeps the form open.
                if (result.response.code() == 200) {
                    if (result.result != null) {
                        AlertToast(result.result.message);
                        if (result.result.code == 1000) {
                            setResult(4);
                            finish();
                        }
                    }
                } else {
                    AlertToast("操作失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The network text is shown only when the exception message is exactly that text;
                // any other failure shows the generic message.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "操作失败");
            }
        });
    }

    private void showDialog() {
        showDialog("操作失败", "退款金额超出意向金", "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null, true);
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty checks run first, so save only ever sees non-blank text, though it may
                // still not be a number.
                if (TextUtils.isEmpty(refundprice.getText().toString().trim())) {
                    AlertToast("请输入退款金额");
                    return;
                }
                if (TextUtils.isEmpty(refund_reason.getText().toString().trim())) {
                    AlertToast("请输入退款原因");
                    return;
                }
                save();
            }
        });
    }

    /**
     * 权限处理回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("devuser", "requestcode=" + requestCode);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                // Camera branch: runs only if the first permission was granted and external
                // storage is mounted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 拍照权限
                    if (Environment.MEDIA_MOUNTED
                            .equals(Environment.getExternalStorageState())) {
                        requestPermission(); // 文件权限
                        String wang = CommonParameter.BASE_IMAGE_CACHE;
                        File file = new File(wang);
                        // If the cache directory cannot be created, the method returns and no
                        // camera is opened.
                        if (!file.exists()) {
                            boolean jj = file.mkdirs();
                            if (!jj) {
                                return;
                            }

                        }
                        // The file name is the current time in milliseconds plus ".jpg", so each
                        // capture gets a new file that onActivityResult later looks for.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE
                                + System.currentTimeMillis() + ".jpg";

                        Intent captureIntent = new Intent(
                                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes into this file through a FileProvider URI whose
                        // authority is the package name plus ".fileprovider".
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        captureIntent.putExtra(
                                MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(captureIntent,
                                PHOTO_CAMARE);
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
            case BAIDU_READ_P:
                // Gallery branch: opens the picker allowing up to five selections, returned under
                // "select_result".
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 相册权限
                    Intent intent = new Intent(mContext,
                            SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", 5);
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
                break;
        }

    }

    /**
     * Shows uploaded photos followed by one extra upload tile at the end.
     */
    class TablePhotoGridAdapter extends BaseAdapter {
        private ArrayList<String> imageUrls;

        public TablePhotoGridAdapter(List<String> imageUrls) {
            super();
            this.imageUrls = (ArrayList<String>) imageUrls;
        }

        @Override
        public int getCount() {

            // One more cell than images: with 2 images there are 3 cells, positions 0 and 1 are
            // photos and 2 is the tile.
            return imageUrls.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The tile position has no URL, so it yields null.
            if (position > imageUrls.size() - 1) {
                return null;
            }
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            final ViewGroup parent) {
            ViewHolder holder;
            // Reuses the holder stored in the view's tag; a new row is inflated and its fields
            // bound by xUtils injection.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(
                        R.layout.item_house_img_edit_grid, null);

                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Content and listeners are set only when position equals the parent's current child
            // count; otherwise the view is returned with whatever it already held.
            if (parent.getChildCount() == position) {
                if (position == imageUrls.size()) {
                    // The tile has no delete badge and shows the upload icon.
                    holder.imgDelete.setVisibility(View.GONE);
                    holder.imgPhoto.setImageResource(R.mipmap.upload);
                    holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The limit is checked against the current count, before
                            // the picker opens.
                            if (imageUrls.size() >= MAX_TABLE_PHOTO_NUM) {
                                AlertToast(getString(R.string.max_photo_num,
                                        MAX_TABLE_PHOTO_NUM));
                            } else {
                                // Hands over the same request codes that onActivityResult and
                                // onRequestPermissionsResult switch on.
                                showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR,
                                        BAIDU_READ_CAMERA, BAIDU_READ_P, 5);
                            }
                        }
                    });
                } else {
                    holder.imgDelete.setVisibility(View.VISIBLE);
                    holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.i("view", position + "");
                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            // The viewer gets the whole URL list and the tapped index.
                            intent.putStringArrayListExtra("url", imageUrls);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                        }
                    });
                    holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            removeImgDiolog(position, imageUrls);
                        }
                    });
                    // Loads the remote link with a placeholder until the image arrives.
                    Glide.with(mContext)
                            .load(imageUrls.get(position))
                            .placeholder(R.mipmap.icon_placeholder)
                            .into(holder.imgPhoto);
                    LogUtil.i("url", imageUrls.get(position));
                }
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    /**
     * Asks for confirmation, then deletes the photo at position from both parallel lists.
     */
    private void removeImgDiolog(final int position, final ArrayList<String> keyImgUrl) {
        showDialog("提示", "确定删除图片", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: deleting position 1 from [a, b, c] leaves [a, c] in both lists, because
                // they were appended together.
                keyImgUrl.remove(position);
                refundBean.refund_pics.remove(position);
                gridAdapter.notifyDataSetChanged();
                hideDialog();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideDialog();
            }
        }, true);
    }

    /**
     * Reset to empty after each successful upload.
     */
    String mCameraPicPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case PHOTO_CAMARE:
                // The result code is not checked; the upload starts only when the capture file
                // exists and the path is non-empty.
                if (!camerePath1.equals("") && new File(camerePath1).exists()) {
                    if (paths != null) {
                        // The batch becomes just this path, so its callback is the one that hides
                        // the dialog.
                        paths.clear();
                        paths.add(camerePath1);
                    }

                    showProgressDialog("上传图片中");
                    upLoadProtocolImage(camerePath1);
                }
                break;
            case IMAGE_SELECTOR:
                if (data != null) {
                    // The picker's list replaces paths, and each non-null entry is uploaded under
                    // a single progress dialog.
                    paths = data.getStringArrayListExtra("select_result");
                    if (paths != null && paths.size() > 0) {
                        showProgressDialog("上传图片中");
                        for (final String imgPath : paths) {
                            if (imgPath != null) {
                                upLoadProtocolImage(imgPath);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    private void upLoadProtocolImage(final String imgPath) {
        // The user id is stored as an int, read with a default of 0, and sent as text.
        String userId = PreferenceUtils.readIntConfig("userid", mContext, 0) + "";
        mCommentRequest.upLoadKeyImgs(userId, new File(imgPath),
                SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
                    @Override
                    public void onResponse(final HttpResponse<SourceImageResult> result) {
                        // Example: for paths [a, b, c], the dialog hides when c's response
                        // arrives, whichever order the responses come in.
                        if (paths.size() != 0 && imgPath.equals(paths.get(paths.size() - 1))) {
                            hideProgressDialog();
                        }

                        // Returned images are appended whenever HTTP is 200, even if the business
                        // code is not 1000; only the success toast depends on 1000.
                        if (result.response.code() == 200) {
                            if (result.result.code == 1000) {
                                AlertToast("图片上传成功");
                            }
                            List<SourceImageResult.SourceImage> images = result.result.sourceImages;
                            // The picture list is created on the first successful upload.
                            if (refundBean.refund_pics == null) {
                                refundBean.refund_pics = new ArrayList<>();
                            }
                            if (images != null && images.size() > 0) {
                                for (SourceImageResult.SourceImage image : images) {
                                    RefundBean.RefundPics rp = new RefundBean.RefundPics();
                                    rp.name = image.name;
                                    rp.link = image.url;
                                    // Both lists are appended in the same step, which keeps their
                                    // indices aligned for deletion.
                                    refundBean.refund_pics.add(rp);
                                    imgUrlList.add(rp.link);
                                }
                            }
                            gridAdapter.notifyDataSetChanged();
                            mCameraPicPath = "";
                        } else {
                            // Errors are reported only for the batch's last path, so one batch
                            // shows at most one error toast from this branch.
                            if (paths.size() != 0 && imgPath.equals(paths.get(paths.size() - 1))) {
                                hideProgressDialog();
                                AlertToast(getString(R.string.network_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (paths.size() != 0 && imgPath.equals(paths.get(paths.size() - 1))) {
                            hideProgressDialog();
                            AlertToast(getString(R.string.network_error));
                            // A failure of the last path empties paths, so no later callback in
                            // the batch matches a last path.
                            paths.clear();
                        }
                    }
                });
    }
}
