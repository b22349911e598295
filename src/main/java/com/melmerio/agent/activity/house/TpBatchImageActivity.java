/*
 * Edits a house's photos in bulk. The photos arrive as title groups in intent extras, and an extra
 * "未设置" group is placed first for photos that have no title yet. A horizontal RecyclerView lists
 * the groups with their counts, and a GridView shows the selected group's photos. In the grid the
 * user ticks photos to delete them or to move them to another title through a popup; new photos
 * are picked through SelectPhotoActivity, uploaded, and appended to the "未设置" group. Saving sends
 * the titled groups to the server and hands the "未设置" group back to the caller, while leaving is
 * checked against a snapshot taken in init.
 */
package com.melmerio.agent.activity.house;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.house.entity.TpParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.ImageTitleAdapter1;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TpImage;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.BaseQuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Both adapters work from state held here. surveyImages is the type adapter's data, and
 * selectTitle names the group whose photos the grid shows. The handlers change the groups in place
 * and then call setList or setData to refresh the views.
 */
public class TpBatchImageActivity extends BaseActivity {
    /**
     * Request code for the photo picker, used by startActivityForResult and passed to
     * showCommonPsk; onActivityResult reacts only to this code.
     */
    private static final int IMAGE_SELECTOR = 6;
    /**
     * Permission request code; onRequestPermissionsResult opens the picker only when the first
     * result for this code is granted.
     */
    private static final int BAIDU_READ_CAMERA = 101;

    @ViewInject(R.id.rv_image_type)
    private RecyclerView rvImageType;

    @ViewInject(R.id.gv_image)
    private GridView gridView;

    @ViewInject(R.id.batch_delete)
    private TextView batchDelete;
    @ViewInject(R.id.batch_set_type)
    private TextView batchSetType;

    /**
     * Adapter for the grid. It holds its own list of the shown group's images and its own
     * selection, and setData clears that selection.
     */
    private TpGridAdapter imageGridAdapter;
    private ImageBatchTypeAdapter surveyImageTypeAdapter;
    private SurveyRequest surveyRequest;
    private HouseRequest houseRequest;

    /**
     * All groups in display order, with the "未设置" group at index 0 from init. The same list object
     * is given to ImageBatchTypeAdapter, and the save path removes the "未设置" group from it for the
     * duration of the request.
     */
    private List<TpImage> surveyImages;
    /**
     * Titles offered in the set-type popup, taken from the groups in the "images" extra, so "未设置"
     * is never among them; it stays null when that extra is missing or empty.
     */
    private List<String> imageTypes;
    /**
     * Clones of the groups taken in init; the back handler compares the live groups against these.
     */
    private List<TpImage> copySurveyImages;
    /**
     * Caller-supplied "weishezhidata" group whose pics seed the "未设置" group and the first grid
     * contents.
     */
    private TpImage wszsurveyImage;
    /**
     * Title of the group currently shown in the grid. It starts as "未设置" and is matched with
     * equals in delete, move and the popup.
     */
    private String selectTitle;
    private String mCurrentTitle;
    /**
     * House id from the "id" extra (default 0), sent with savePics.
     */
    private int houseId;
    /**
     * The "未设置" group taken out of surveyImages while a save runs, kept so restoreUnassigned can
     * put it back if the save does not succeed.
     */
    private TpImage mUnassigned;

    /**
     * Title picked in the popup grid; reset to null on every open so Save needs a fresh pick.
     */
    private String mSelctTitle;
    /**
     * The popup, its title grid and its adapter are built on first use and reused on later opens.
     */
    PopupWindow mTitleWindow;
    GridView mTitleList;
    ImageTitleAdapter1 mTitleAdapter;

    /**
     * Read from the "if_open_tp_houzhui" preference in init. bindData loads the plain URL when
     * this is true and the URL with "!t400" appended when it is false.
     */
    private boolean isTp = false;
    private boolean isDelete = false;
    private boolean isSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_photo_batch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result is handled; the "select_result" path list is uploaded when an
        // intent came back.
        switch (requestCode) {
            case IMAGE_SELECTOR:
                if (data != null) {
                    List<String> images = data.getStringArrayListExtra("select_result");
                    uploadSurveyImage(images);
                }
                break;
        }
    }

    /**
     * Uploads the picked local paths and appends each returned image to the "未设置" group with
     * image_upload_type "1", which bindData shows as a local upload. A non-200 code, an empty
     * result list or a failure changes nothing apart from hiding the progress dialog.
     */
    private void uploadSurveyImage(List<String> images) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(images, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                int code = response.response.code();
                if (code == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        TpImage temp = null;
                        // The scan does not break, so if two groups were titled "未设置" the last one
                        // would receive the images.
                        for (TpImage tpImage : surveyImages) {
                            if ("未设置".equals(tpImage.title)) {
                                temp = tpImage;
                            }
                        }
                        if (temp != null) {
                            if (temp.pics == null) {
                                temp.pics = new ArrayList<>();
                            }
                            for (SourceImageResult.SourceImage image : response.result.sourceImages) {
                                TpImage.Image img = new TpImage.Image();
                                img.name = image.name;
                                img.url = image.url;
                                img.image_upload_type="1";
                                temp.pics.add(img);
                            }
                            // The camera tile that starts a pick is shown only for the "未设置"
                            // group, so this is the group on screen; setList refreshes its count
                            // in the tabs.
                            imageGridAdapter.setData(temp.pics);
                            surveyImageTypeAdapter.setList(surveyImages);
                        }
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
    public void init() {
        super.init();

        // The mode is read once here; changing the preference later does not affect an open
        // screen.
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui",this,false);
        setTitleText("批量管理");
        right.setVisibility(View.VISIBLE);
        right.setText("保存");

        surveyRequest = new SurveyRequest(this);
        houseRequest = new HouseRequest(mContext);
        wszsurveyImage = getIntent().getParcelableExtra("weishezhidata");
        houseId = getIntent().getIntExtra("id", 0);
        surveyImages = new ArrayList<>();
        // The "未设置" group is built fresh and checked, so it is the selected tab at start. Its pics
        // is a new list holding the extra's images and stays null when the extra has no images.
        TpImage temp = new TpImage();
        temp.title = "未设置";
        temp.isChecked = true;
        if (wszsurveyImage != null && wszsurveyImage.pics.size() > 0) {
            temp.pics = new ArrayList<>();
            temp.pics.addAll(wszsurveyImage.pics);
        }
        selectTitle = "未设置";
        surveyImages.add(temp);
        // Groups from the "images" extra follow the "未设置" group in their given order, and their
        // titles become the popup choices.
        List<TpImage> images = getIntent().getParcelableArrayListExtra("images");
        if (images != null && images.size() > 0) {
            surveyImages.addAll(images);
            imageTypes = new ArrayList<>();
            for (TpImage image : images) {
                imageTypes.add(image.title);
            }
        }
        // Each group is cloned so the back handler has the starting state to compare against.
        copySurveyImages = new ArrayList<>();
        for (TpImage surveyImage : surveyImages) {
            copySurveyImages.add(surveyImage.clone());
        }
        //type init
        initRecyclerView();

        //grid init
        imageGridAdapter = new TpGridAdapter(this, true, 3);
        gridView.setAdapter(imageGridAdapter);
        // The grid starts with the extra's images, the same ones the "未设置" group received above.
        if (wszsurveyImage != null) {
            imageGridAdapter.setData(wszsurveyImage.pics);
        }
        imageGridAdapter.showSelectIndicator(true);
    }

    private void initRecyclerView() {
        rvImageType.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        rvImageType.setLayoutManager(linearLayoutManager);

        surveyImageTypeAdapter = new ImageBatchTypeAdapter(R.layout.adapter_survey_imagetype1, surveyImages);
        rvImageType.setAdapter(surveyImageTypeAdapter);

        // A tap checks every group whose title equals the tapped title and unchecks the rest, then
        // shows that group's pics. The camera tile is offered only for "未设置", so uploads always
        // land there. Example: tapping a group at index 2 titled "X" sets selectTitle to "X",
        // hides the camera tile and shows X's photos.
        surveyImageTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (surveyImages == null || surveyImages.size() <= 0) {
                    return;
                }
                TpImage item = surveyImages.get(position);
                String title = item.title;
                selectTitle = title;
                for (int i = 0; i < surveyImages.size(); i++) {
                    if (surveyImages.get(i).title.equals(title)) {
                        surveyImages.get(i).isChecked = true;
                    } else {
                        surveyImages.get(i).isChecked = false;
                    }
                }

                surveyImageTypeAdapter.setList(surveyImages);
                if (!"未设置".equals(item.title)) {
                    imageGridAdapter.setShowCamera(false);
                    imageGridAdapter.setData(item.pics);
                } else {
                    imageGridAdapter.setShowCamera(true);
                    imageGridAdapter.setData(item.pics);
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 要求的权限已被用户同意,可以调用相机
        if (requestCode == BAIDU_READ_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            // Opens the picker with index "1" and a limit of 16; its result returns to
            // onActivityResult under IMAGE_SELECTOR.
            Intent intent = new Intent(mContext, SelectPhotoActivity.class);
            intent.putExtra("index","1");
            intent.putExtra("max_select_count", 16);
            startActivityForResult(intent, IMAGE_SELECTOR);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Position 0 is the camera tile only while isShowCamera is true; otherwise it is the first
        // photo, so both photo branches open the same single-photo preview. getItem already shifts
        // by one when the tile is shown, so with the tile on, position 3 previews the third photo.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击了拍照按钮
                if (position == 0) {
                    if (imageGridAdapter.isShowCamera()) {
                        // Passes the same request code, limit and index that
                        // onRequestPermissionsResult uses to open SelectPhotoActivity.
                        showCommonPsk(IMAGE_SELECTOR, 16, "1",BAIDU_READ_CAMERA);
                    } else {

                        TpImage.Image item = imageGridAdapter.getItem(position);
                        List<String> photos = new ArrayList<>();
                        photos.add(item.url);
                        // KeyImgActivty receives a one-element URL list and starts at index 0.
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) photos);
                        intent.putExtra("pos", 0);
                        startActivity(intent);
                    }
                } else {
                    TpImage.Image item = imageGridAdapter.getItem(position);
                    List<String> photos = new ArrayList<>();
                    photos.add(item.url);
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", (ArrayList<String>) photos);
                    intent.putExtra("pos", 0);
                    startActivity(intent);
                }
            }
        });
        //批量删除
        batchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the grid adapter's live selection list, not a copy. setData clears it,
                // so every selected image must be handled before the grid is reset below.
                final List<TpImage.Image> selectedImages = imageGridAdapter.getSelectedImages();
                if (selectedImages == null || selectedImages.size() == 0) {
                    AlertToast("没有选择图片");
                } else {
                    showDialog1("是否确定批量删除所选图片?已选" + selectedImages.size() + "张", "图片删除后不可恢复请谨慎操作", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Only the group on screen is changed. Photos with id 0 are dropped
                            // locally at once, and uploadSurveyImage never sets an id. Other
                            // photos go one by one to deleteSourceImage and leave the group only
                            // when the server answers 1000. Example: ticking two fresh uploads and
                            // one stored photo removes two now and one later.
                            for (TpImage surveyImage : surveyImages) {
                                if (selectTitle.equals(surveyImage.title)) {
                                    for (TpImage.Image selectedImage : selectedImages) {
                                        if (selectedImage.id == 0) {
                                            surveyImage.pics.remove(selectedImage);
                                        } else {
                                            deleteSourceImage(surveyImage, selectedImage);
                                        }
                                    }
                                    // Resets the grid and its selection after the loop; each
                                    // completed server delete refreshes it again.
                                    imageGridAdapter.setData(surveyImage.pics);
                                }
                            }
                            surveyImageTypeAdapter.setList(surveyImages);
                            isDelete = true;
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        //批量设置类别
        batchSetType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving needs at least one ticked photo; the popup then works on the adapter's
                // live selection list.
                final List<TpImage.Image> selectedImages = imageGridAdapter.getSelectedImages();
                if (selectedImages != null && selectedImages.size() > 0) {
                    showImageTitleWindow1s(selectedImages);
                } else {
                    AlertToast("请先选中图片");
                }
            }
        });
        //保存
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving goes through the "未设置" group, which init always adds to surveyImages. If
                // the group still holds photos the user is asked first; otherwise it is removed
                // and the save starts directly. In both cases it is kept in mUnassigned so a
                // failed save can restore it.
                for (TpImage surveyImage : surveyImages) {
                    if ("未设置".equals(surveyImage.title)) {
                        if (surveyImage.pics != null && surveyImage.pics.size() > 0) {
                            final int size = surveyImage.pics.size();
                            // The first listener only closes the dialog so editing continues; the
                            // second removes the "未设置" group and saves, passing the group so it is
                            // returned to the caller.
                            showDialog1("当前还有" + size + "张图片未设置房间类别,是否立即保存？", "可点击批量管理,继续为图片设置房间类别", "继续设置类别", "立即保存", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    TpImage temp = null;
                                    // The loop breaks right after remove, so the modified list is
                                    // never iterated further.
                                    for (TpImage tpImage : surveyImages) {
                                        if ("未设置".equals(tpImage.title)) {
                                            temp = tpImage;
                                            mUnassigned = tpImage;
                                            surveyImages.remove(tpImage);
                                            break;
                                        }
                                    }
                                    // temp is the removed group, and savePics attaches it to the
                                    // result as "weishezhidata" on success.
                                    savePics(temp);
                                }
                            });
                            return;
                        } else {
                            for (TpImage tpImage : surveyImages) {
                                if ("未设置".equals(tpImage.title)) {
                                    mUnassigned = tpImage;
                                    surveyImages.remove(tpImage);
                                    break;
                                }
                            }
                            // The group is empty, so null is passed and the result intent carries
                            // no "weishezhidata" extra.
                            savePics(null);
                            // The outer loop is iterating surveyImages, which was just modified.
                            // Returning here keeps its next step from throwing
                            // ConcurrentModificationException.
                            return;
                        }
                    }
                }
            }
        });
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each snapshot group is matched by title with the live group. A size difference,
                // a live photo not found by contains in the snapshot, or photos on one side where
                // the other side is null opens the confirm dialog. Only when every group matches
                // does the screen close directly. Example: a snapshot group with 3 photos against
                // a live one with 2 prompts.
                for (TpImage surveyImage : copySurveyImages) {
                    for (TpImage image : surveyImages) {
                        if (surveyImage.title.equals(image.title)) {
                            if (image.pics != null && surveyImage.pics != null) {
                                if (image.pics.size() != surveyImage.pics.size()) {
                                    //提示
                                    showBackDialog();
                                    return;
                                }
                                for (TpImage.Image pic : image.pics) {
                                    if (surveyImage.pics != null && !surveyImage.pics.contains(pic)) {
                                        //提示
                                        showBackDialog();
                                        return;
                                    }
                                }
                            } else if (image.pics != null && surveyImage.pics == null) {
                                if (image.pics.size() > 0) {
                                    //提示
                                    showBackDialog();
                                    return;
                                }
                            } else if (image.pics == null && surveyImage.pics != null) {
                                if (surveyImage.pics.size() > 0) {
                                    //提示
                                    showBackDialog();
                                    return;
                                }
                            }
                        }
                    }
                }
                finish();
            }
        });
    }

    /**
     * Deletes one stored photo on the server by id. On result code 1000 it removes the photo from
     * the given group, refreshes the grid with that group and the tab counts, and sets result code
     * 1.
     */
    private void deleteSourceImage(final TpImage surveyImage, final TpImage.Image image) {
        showProgressDialog();
        houseRequest.deleteSourceImage(new int[]{image.id}, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) {
                hideProgressDialog();
                int code = response.response.code();
                if (code == 200) {
                    if (response.result.code == 1000) {
                        surveyImage.pics.remove(image);
                        imageGridAdapter.setData(surveyImage.pics);
                        surveyImageTypeAdapter.setList(surveyImages);
                        setResult(1);
                        AlertToast("删除成功");
                    } else {
                        // A 200 reply with another code shows the server's message and leaves the
                        // photo in place.
                        AlertToast(response.result.message);
                    }
                } else {
                    // A non-200 reply is logged with its status and shown as the generic network
                    // error.
                    LogUtil.i("onResponse", response.response.message() + "--http_code=" + response.response.code());
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.i("onFailure", e.getMessage());
                // Shows the exception message only when it equals that exact text; otherwise it
                // shows the generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Sends surveyImages, which no longer holds the "未设置" group at this point, as source_pics for
     * houseId. On result code 1000 it finishes with result 1 and attaches mess when it is
     * non-null. Any other code, a non-200 reply or a failure calls restoreUnassigned, so the tab
     * returns and a later save can find the group.
     */
    private void savePics(final TpImage mess) {
        showProgressDialog();
        TpParam param = new TpParam();
        param.source_pics = surveyImages;
        houseRequest.savePics(houseId, param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                int code = response.response.code();
                if (code == 200) {
                    // The server message is shown for every 200 reply, success or not.
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        Intent intent = new Intent();
                        if (mess != null) {
                            intent.putExtra("weishezhidata", mess);
                        }
                        setResult(1, intent);
                        finish();
                    } else {
                        restoreUnassigned();
                    }
                } else {
                    restoreUnassigned();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                restoreUnassigned();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Reinserts the group at index 0 so it stays first, as init placed it; the contains check
     * stops it from being added twice.
     */
    private void restoreUnassigned() {
        if (mUnassigned != null && !surveyImages.contains(mUnassigned)) {
            surveyImages.add(0, mUnassigned);
            surveyImageTypeAdapter.setList(surveyImages);
        }
    }

    /**
     * Confirming finishes without saving; cancelling only closes the dialog.
     */
    private void showBackDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage("图片暂未保存,返回后将会丢失");
        builder.setTitle("返回确认");

        builder.setPositiveButton("确定返回", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Listeners are attached only on the first call, so tvSave keeps the images from that call.
     * This still moves the current selection because getSelectedImages always returns the same
     * live list object.
     */
    private void showImageTitleWindow1s(final List<TpImage.Image> images) {
        if (mTitleWindow == null) {
            View view = getLayoutInflater().inflate(
                    R.layout.popwindow_survey_housetype1, null);
            mTitleWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mTitleList = (GridView) view.findViewById(R.id.list_title);

            ImageView ivCancle = (ImageView) view.findViewById(R.id.cancle);
            TextView tvSave = (TextView) view.findViewById(R.id.save);

            ivCancle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mTitleWindow.dismiss();
                }
            });
            tvSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Save requires a title picked since this open, because mSelctTitle is reset
                    // each time.
                    if (TextUtils.isEmpty(mSelctTitle)) {
                        AlertToast("请选择类型");
                        return;
                    }

                    mTitleWindow.dismiss();
                    // The selected photos are first added to every group titled mSelctTitle and
                    // then removed from the group on screen. This order matters because setData
                    // clears the list that images points to, so removing first would leave nothing
                    // to add. Example: moving 2 ticked photos from "未设置" to X raises X by 2 and
                    // lowers "未设置" by 2 in the tabs.
                    for (TpImage image : surveyImages
                    ) {
                        if (mSelctTitle.equals(image.title)) {
                            if (image.pics == null) {
                                image.pics = new ArrayList<>();
                            }
                            image.pics.addAll(images);
                        }
                    }
                    for (TpImage image : surveyImages
                    ) {
                        if (selectTitle.equals(image.title)) {
                            image.pics.removeAll(images);
                            imageGridAdapter.setData(image.pics);
                        }
                    }
                    surveyImageTypeAdapter.setList(surveyImages);
                    isSet = true;
                }
            });
            mTitleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Tapping the title of the group on screen is ignored, so photos cannot be
                    // moved onto their own group.
                    if (selectTitle.equals(mTitleAdapter.getItem(position))) {
                        return;
                    }
                    mTitleAdapter.updateUI(position);
                    mSelctTitle = mTitleAdapter.getItem(position);

                }
            });
            mTitleWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        mTitleWindow.setAnimationStyle(R.style.AnimationPop);
        mTitleWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);

        // updateUI(-1) clears the previous pick's highlight before the list is shown again.
        if (mTitleAdapter != null) {
            mTitleAdapter.updateUI(-1);
        }
        // The adapter is created on the first open; later opens give it imageTypes again, which
        // may be null when the caller sent no groups.
        if (mTitleAdapter == null) {
            mTitleAdapter = new ImageTitleAdapter1(mContext, imageTypes);
            mTitleList.setAdapter(mTitleAdapter);
        } else {
            mTitleAdapter.setDataSource(imageTypes);
        }

        mSelctTitle = null;// 每次点开清空上一次的记录
    }

    /**
     * Renders each group tab as "title(count)", where a null pics counts as 0.
     */
    public class ImageBatchTypeAdapter extends BaseQuickAdapter<TpImage, BaseQuickViewHolder> {

        public ImageBatchTypeAdapter(int layoutResId, List<TpImage> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseQuickViewHolder viewHolder, final TpImage item) {
            if (item.pics == null) {
                viewHolder.setText(R.id.rb_baseinfo, item.title + "(0)");
            } else {
                viewHolder.setText(R.id.rb_baseinfo, item.title + "(" + item.pics.size() + ")");
            }

            // With a single group, which can only be "未设置", the tab always looks checked with its
            // marker visible, whatever isChecked says.
            if (getData().size() == 1) {
                viewHolder.setCheckbox(R.id.rb_baseinfo, true);
                viewHolder.setVisible(R.id.v1, true);
                return;
            }

            // With several groups the check state, text colour and the v1 marker follow isChecked,
            // which the tap handler sets.
            if (item.isChecked) {
                viewHolder.setCheckbox(R.id.rb_baseinfo, true);
                viewHolder.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.dhzjcolor));
                viewHolder.setVisible(R.id.v1, true);
            } else {
                viewHolder.setCheckbox(R.id.rb_baseinfo, false);
                viewHolder.setTextColor(R.id.rb_baseinfo, getContext().getResources().getColor(R.color.blackfont1));
                viewHolder.setVisible(R.id.v1, false);
            }
        }
    }

    /**
     * Grid adapter over mDatas with an upload tile at position 0 and its own toggle selection.
     */
    class ImageGridAdapter extends BaseListAdapter<TpImage.Image> {
        private List<TpImage.Image> mSelectedImages = new ArrayList<>();

        public ImageGridAdapter(Context context, List<TpImage.Image> datas) {
            super(context, datas);
        }

        @Override
        public int getCount() {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            // A null mDatas is replaced by an empty list, and one extra cell is counted for the
            // upload tile, e.g. 4 images give 5 cells.
            return mDatas.size() + 1;
        }

        @Override
        public TpImage.Image getItem(int position) {
            // Positions past the last image return null.
            if (position > (mDatas.size() - 1)) {
                return null;
            } else {
                return mDatas.get(position);
            }
        }

        /**
         * Toggles membership by contains and remove, so equal images count as the same selection.
         */
        public void select(TpImage.Image image) {
            if (mSelectedImages.contains(image)) {
                mSelectedImages.remove(image);
            } else {
                mSelectedImages.add(image);
            }
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int postion) {
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and injects a new view on every call without reusing convertView. Position
            // 0 becomes the upload tile, which starts the same picker flow as the camera tile.
            ViewHolder viewHolder = new ViewHolder();
            View item = getLayoutInflater().inflate(R.layout.mis_list_item_image, null);
            x.view().inject(viewHolder, item);
            if (position == 0) {
                viewHolder.image.setImageResource(R.mipmap.upload3);
                viewHolder.mask.setVisibility(View.GONE);
                viewHolder.checkmark.setVisibility(View.GONE);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        showCommonPsk(IMAGE_SELECTOR, 16, "1",BAIDU_READ_CAMERA);
                    }
                });
                item.setTag(viewHolder);
                return item;
            }
            final TpImage.Image image = mDatas.get(position);

            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(image.url))
                    .error(R.mipmap.zhanweitu1)
                    .into(viewHolder.image);

            viewHolder.checkmark.setVisibility(View.VISIBLE);
            viewHolder.mask.setVisibility(View.GONE);

            //是不是已经在列表中
            if (mSelectedImages.contains(image)) {
                viewHolder.checkmark.setImageResource(R.mipmap.mis_btn_selected);
                viewHolder.mask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkmark.setImageResource(R.mipmap.mis_btn_unselected);
                viewHolder.mask.setVisibility(View.GONE);
            }

            viewHolder.checkmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(image);
                }
            });

            return item;
        }

        class ViewHolder {
            @ViewInject(R.id.image)
            public ImageView image;
            @ViewInject(R.id.checkmark)
            public ImageView checkmark;
            @ViewInject(R.id.mask)
            public View mask;
        }
    }

    /**
     * Adapter used by this screen: an optional camera tile at position 0, the photos after it, and
     * a selection kept apart from the photo list. The two view types keep camera and photo views
     * in separate recycle pools, so a convertView given for a photo row always carries a
     * ViewHolder tag.
     */
    public class TpGridAdapter extends BaseAdapter {

        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_NORMAL = 1;
        final int mGridWidth;
        private boolean showCamera = true;
        private boolean showSelectIndicator = true;

        private List<TpImage.Image> mImages = new ArrayList<>();
        private List<TpImage.Image> mSelectedImages = new ArrayList<>();

        private Context mContext;
        private LayoutInflater mInflater;

        public TpGridAdapter(Context context, boolean showCamera, int column) {
            mContext = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.showCamera = showCamera;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            // Cell width is the screen width divided by the column count, e.g. 1080 px / 3 = 360.
            mGridWidth = size.x / column;
        }

        /**
         * 显示选择指示器
         *
         * @param b
         */
        public void showSelectIndicator(boolean b) {
            showSelectIndicator = b;
        }

        /**
         * Returns early when nothing changes, which avoids a redundant redraw.
         */
        public void setShowCamera(boolean b) {
            if (showCamera == b) return;

            showCamera = b;
            notifyDataSetChanged();
        }

        public boolean isShowCamera() {
            return showCamera;
        }

        /**
         * Toggles an image in the selection, then redraws so the tick and mask update.
         */
        public void select(TpImage.Image image) {
            if (mSelectedImages.contains(image)) {
                mSelectedImages.remove(image);
            } else {
                mSelectedImages.add(image);
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the live list, so callers see later toggles and also the clearing done by
         * setData.
         */
        public List<TpImage.Image> getSelectedImages() {
            return mSelectedImages;
        }

        /**
         * The selection is always cleared, even when the same list is set again. The images are
         * copied into mImages, so later changes to the caller's list appear only after another
         * setData.
         */
        public void setData(List<TpImage.Image> images) {
            mSelectedImages.clear();

            if (images != null && images.size() > 0) {
                mImages.clear();
                mImages.addAll(images);
            } else {
                mImages.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            if (showCamera && position == 0) {
                return TYPE_CAMERA;
            }
            return TYPE_NORMAL;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            // With 5 photos there are 6 cells while the camera tile is on and 5 while it is off.
            return showCamera ? mImages.size() + 1 : mImages.size();
        }

        @Override
        public TpImage.Image getItem(int i) {
            // With the camera tile on, position 0 returns null and position i returns mImages[i -
            // 1]; with it off, positions map directly.
            if (showCamera) {
                if (i == 0) {
                    return null;
                }
                return mImages.get(i - 1);
            } else return mImages.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (isShowCamera() && position == 0) {
                // The camera tile is inflated fresh each time and gets no ViewHolder.
                return mInflater.inflate(R.layout.mis_list_item_camera1, parent, false);
            } else {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.mis_list_item_image, parent, false);
                    holder = new ViewHolder(convertView);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (holder != null) {
                    holder.bindData(getItem(position));
                }
                // The listener is attached again on every bind, so a recycled view toggles the
                // photo at its current position.
                holder.indicator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TpImage.Image image = getItem(position);
                        select(image);
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            ImageView image;
            ImageView indicator;
            View mask;
            //设置类型,本地上传,现场拍摄
            LinearLayout liLocalUpload;
            LinearLayout liOnSiteShooting;

            ViewHolder(View view) {
                image = (ImageView) view.findViewById(R.id.image);
                indicator = (ImageView) view.findViewById(R.id.checkmark);
                mask = view.findViewById(R.id.mask);
                liLocalUpload = (LinearLayout) view.findViewById(R.id.li_local_upload);
                liOnSiteShooting = (LinearLayout) view.findViewById(R.id.li_on_site_shooting);
                // The holder is stored as the view's tag so getView can reuse it for recycled
                // views.
                view.setTag(this);
            }

            void bindData(final TpImage.Image data) {
                // A null image returns early and leaves the row's previous content.
                if (data == null) return;
                // 处理单选和多选状态
                if (showSelectIndicator) {
                    // A ticked photo shows the selected icon and the mask; others show the
                    // unselected icon with the mask hidden.
                    indicator.setVisibility(View.VISIBLE);
                    if (mSelectedImages.contains(data)) {
                        // 设置选中状态
                        indicator.setImageResource(R.mipmap.mis_btn_selected);

                        mask.setVisibility(View.VISIBLE);
                    } else {
                        // 未选择
                        indicator.setImageResource(R.mipmap.mis_btn_unselected);
                        mask.setVisibility(View.GONE);
                    }
                } else {
                    indicator.setVisibility(View.GONE);
                }
                // Type "1" shows the local-upload badge, "2" the on-site-shooting badge, and
                // anything else or empty shows neither. Every branch sets both views because the
                // row may be recycled.
                if (!TextUtils.isEmpty(data.image_upload_type)) {
                    if (data.image_upload_type.equals("1")) {
                        liLocalUpload.setVisibility(View.VISIBLE);
                        liOnSiteShooting.setVisibility(View.GONE);
                    } else if (data.image_upload_type.equals("2")) {
                        liLocalUpload.setVisibility(View.GONE);
                        liOnSiteShooting.setVisibility(View.VISIBLE);
                    } else {
                        liLocalUpload.setVisibility(View.GONE);
                        liOnSiteShooting.setVisibility(View.GONE);
                    }
                } else {
                    liLocalUpload.setVisibility(View.GONE);
                    liOnSiteShooting.setVisibility(View.GONE);
                }
                // The photo loads into the cell with a placeholder and disk caching, from the
                // plain URL or from the URL with "!t400" appended, depending on isTp.
                if (isTp){
                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(data.url))
                            .placeholder(R.mipmap.icon_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image);
                }else {
                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(data.url+"!t400"))
                            .placeholder(R.mipmap.icon_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(image);
                }
            }
        }
    }
}
