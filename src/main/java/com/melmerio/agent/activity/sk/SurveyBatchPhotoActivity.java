/*
 * Lets the user sort survey photos into room-type groups in bulk. It builds a list of titled
 * groups: an "unset" group first, filled from the "weishezhidata" extra, then the groups from the
 * "images" extra. The groups show as horizontal tabs, and the selected group's photos show in a
 * selectable grid. The user can delete selected photos, move them to another type chosen in a
 * bottom popup, or pick new photos through SelectPhotoActivity, which are uploaded into the unset
 * group. selectTitle names the visible group and is the group that delete and move act on. Save
 * returns the typed groups under "datas" and any unset leftovers under "weishezhidata" with result
 * code 1, while back compares the groups with a snapshot cloned in init and asks before discarding
 * changes.
 */
package com.melmerio.agent.activity.sk;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.adapter.ImageGridAdapter;
import com.melmerio.agent.adapter.ImageTitleAdapter1;
import com.melmerio.agent.adapter.SurveyBatchTypeAdapter;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.SurveyImage;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SurveyBatchPhotoActivity extends BaseActivity {
    /**
     * Groups shown as tabs, with the unset group created in init at index 0. The tab adapter holds
     * this same list instance, so a change made here reaches the tabs after setList.
     */
    private List<SurveyImage> surveyImages;
    /**
     * Clones of each group, taken at the end of init and compared with surveyImages when back is
     * pressed; how deep each clone goes is decided by SurveyImage.clone.
     */
    private List<SurveyImage> copySurveyImages;
    /**
     * Type names offered in the move popup, taken from the "types" extra.
     */
    private List<String> surveyTypes;
    private SurveyRequest surveyRequest;
    /**
     * Unset group passed in by the caller; its images seed both the unset group and the grid on
     * start.
     */
    private SurveyImage wszsurveyImage;
    /**
     * Request code for SelectPhotoActivity, matched in onActivityResult.
     */
    private static final int IMAGE_SELECTOR = 6;
    /**
     * Request code of the storage permission request that showCommonPsk makes, checked in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_CAMERA = 101;

    /**
     * Only sets the layout, which supplies the views bound by the ViewInject fields at the end of
     * the class.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_survey_photo_batch);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is treated as a selection, whatever resultCode is; the
        // "select_result" paths go straight to upload.
        if (requestCode == IMAGE_SELECTOR && data != null) {
            List<String> stringList = data.getStringArrayListExtra("select_result");
            this.uploadSurveyImage(stringList);
        }

    }

    /**
     * The progress dialog is hidden on both success and failure. A non-200 response or an empty
     * sourceImages list changes nothing and shows no message.
     */
    private void uploadSurveyImage(List<String> images) {
        this.showProgressDialog();
        this.surveyRequest.uploadSurveyImage(images, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                SurveyBatchPhotoActivity.this.hideProgressDialog();
                if (response.response.code() == 200 && response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                    SurveyImage unsetImage = null;
                    // The scan keeps the last group titled unset; init adds exactly one such
                    // group.
                    Iterator iterator = SurveyBatchPhotoActivity.this.surveyImages.iterator();

                    SurveyImage surveyImage;
                    while(iterator.hasNext()) {
                        surveyImage = (SurveyImage)iterator.next();
                        if ("未设置".equals(surveyImage.title)) {
                            unsetImage = surveyImage;
                        }
                    }

                    // Newly uploaded images go into the "unset" group
                    if (unsetImage != null) {
                        SurveyImage.Image tempImage;
                        // The unset group's list is null when init received no incoming images, so
                        // it is created here before anything is appended.
                        if (unsetImage.images == null) {
                            unsetImage.images = new ArrayList();
                        }

                        // The for-update clause adds tempImage after each body run, so one Image
                        // per source image is appended in response order, each marked with
                        // image_upload_type "1".
                        for(Iterator sourceIterator = response.result.sourceImages.iterator(); sourceIterator.hasNext(); unsetImage.images.add(tempImage)) {
                            SourceImageResult.SourceImage sourceImage = (SourceImageResult.SourceImage)sourceIterator.next();
                            tempImage = new SurveyImage.Image();
                            tempImage.name = sourceImage.name;
                            tempImage.url = sourceImage.url;
                            tempImage.image_upload_type = "1";
                        }

                        // The grid is reset to the unset group's list and the tab list is re-sent
                        // so both redraw with the new photos.
                        SurveyBatchPhotoActivity.this.imageGridAdapter.setData(unsetImage.images);
                        SurveyBatchPhotoActivity.this.surveyImageTypeAdapter.setList(SurveyBatchPhotoActivity.this.surveyImages);
                    }
                }

            }

            // On a network failure the dialog is hidden and a toast is shown; the chosen paths are
            // not kept, so the user must pick them again.
            public void onFailure(Call call, IOException e) {
                SurveyBatchPhotoActivity.this.hideProgressDialog();
                SurveyBatchPhotoActivity.this.AlertToast(SurveyBatchPhotoActivity.this.getString(R.string.network_error));
            }
        });
    }

    /**
     * Sets up a save button on the right of the title bar and builds surveyImages with the unset
     * group first and checked. It then snapshots the groups and wires the tab list and a
     * three-column grid that shows selection marks.
     */
    public void init() {
        super.init();
        this.setTitleText("批量管理");
        this.right.setVisibility(View.VISIBLE);
        this.right.setText("保存");
        this.surveyRequest = new SurveyRequest(this);
        this.surveyTypes = this.getIntent().getStringArrayListExtra("types");
        this.wszsurveyImage = this.getIntent().getParcelableExtra("weishezhidata");
        this.surveyImages = new ArrayList();
        SurveyImage unsetImage = new SurveyImage();
        unsetImage.title = "未设置";
        unsetImage.isChecked = true;
        // Incoming unset images are copied into a new list, so the group does not share the
        // caller's list object; when there are none, images stays null.
        if (this.wszsurveyImage != null && this.wszsurveyImage.images.size() > 0) {
            unsetImage.images = new ArrayList();
            unsetImage.images.addAll(this.wszsurveyImage.images);
        }

        // The unset tab starts selected, matching isChecked above, so delete and move first act on
        // the unset group.
        this.selectTitle = "未设置";
        this.surveyImages.add(unsetImage);
        // Typed groups from the caller follow the unset group, keeping unset at index 0 until save
        // removes it.
        List<SurveyImage> imageList = this.getIntent().getParcelableArrayListExtra("images");
        if (imageList != null && imageList.size() > 0) {
            this.surveyImages.addAll(imageList);
        }

        // Snapshot used to detect unsaved changes on back
        this.copySurveyImages = new ArrayList();
        // Each group is cloned so that later edits to surveyImages can be compared with the
        // starting state when back is pressed.
        Iterator iterator = this.surveyImages.iterator();

        while(iterator.hasNext()) {
            SurveyImage surveyImage = (SurveyImage)iterator.next();
            SurveyImage clone = surveyImage.clone();
            this.copySurveyImages.add(clone);
        }

        this.initRecyclerView();
        this.imageGridAdapter = new ImageGridAdapter(this, true, 3);
        this.gridView.setAdapter(this.imageGridAdapter);
        if (this.wszsurveyImage != null) {
            this.imageGridAdapter.setData(this.wszsurveyImage.images);
        }

        // Turns on per-image selection marks, which getSelectedImages reads for batch delete and
        // batch move.
        this.imageGridAdapter.showSelectIndicator(true);
    }

    private void initRecyclerView() {
        this.rvImageType.setHasFixedSize(true);
        // The type tabs scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        this.rvImageType.setLayoutManager(layoutManager);
        // The adapter is given surveyImages itself, so each setList call after a mutation shows
        // the current groups.
        this.surveyImageTypeAdapter = new SurveyBatchTypeAdapter(R.layout.adapter_survey_imagetype1, this.surveyImages);
        this.rvImageType.setAdapter(this.surveyImageTypeAdapter);
        this.surveyImageTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            // A tap makes the tapped group's title the new selectTitle and switches the grid to
            // that group's images. For example, tapping a group titled Kitchen checks Kitchen,
            // unchecks every other group and shows Kitchen's photos without the camera cell. The
            // camera cell shows only for the unset group, because uploads always land there.
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SurveyBatchPhotoActivity.this.surveyImages != null && SurveyBatchPhotoActivity.this.surveyImages.size() > 0) {
                    SurveyImage surveyImage = SurveyBatchPhotoActivity.this.surveyImages.get(position);
                    String title = surveyImage.title;
                    SurveyBatchPhotoActivity.this.selectTitle = title;

                    for(int i = 0; i < SurveyBatchPhotoActivity.this.surveyImages.size(); ++i) {
                        // Groups are matched by title, not by index, so every group that shares
                        // the tapped title becomes checked.
                        if (SurveyBatchPhotoActivity.this.surveyImages.get(i).title.equals(title)) {
                            SurveyBatchPhotoActivity.this.surveyImages.get(i).isChecked = true;
                        } else {
                            SurveyBatchPhotoActivity.this.surveyImages.get(i).isChecked = false;
                        }
                    }

                    SurveyBatchPhotoActivity.this.surveyImageTypeAdapter.setList(SurveyBatchPhotoActivity.this.surveyImages);
                    if (!"未设置".equals(surveyImage.title)) {
                        SurveyBatchPhotoActivity.this.imageGridAdapter.setShowCamera(false);
                        SurveyBatchPhotoActivity.this.imageGridAdapter.setData(surveyImage.images);
                    } else {
                        SurveyBatchPhotoActivity.this.imageGridAdapter.setShowCamera(true);
                        SurveyBatchPhotoActivity.this.imageGridAdapter.setData(surveyImage.images);
                    }

                }
            }
        });
    }

    /**
     * The picker opens only for the BAIDU_READ_CAMERA request when the first grant result is
     * PERMISSION_GRANTED. Its selection comes back through onActivityResult under IMAGE_SELECTOR,
     * with index "1" passed as an extra.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("zhoulin", "requestcode=" + requestCode);
        // Once granted, the selector allows up to 16 images.
        if (requestCode == BAIDU_READ_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this.mContext, SelectPhotoActivity.class);
            intent.putExtra("index", "1");
            intent.putExtra("max_select_count", 16);
            this.startActivityForResult(intent, IMAGE_SELECTOR);
        }

    }

    /**
     * Wires grid taps, batch delete, batch move, save (the right title button) and back.
     */
    public void registerEvents() {
        super.registerEvents();
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the camera cell only while showCamera is on; otherwise it is an
                // ordinary photo and opens the viewer like any other position.
                if (position == 0) {
                    if (SurveyBatchPhotoActivity.this.imageGridAdapter.isShowCamera()) {
                        // showCommonPsk receives the picker request code, the 16-image limit, the
                        // index "1" and the permission request code that
                        // onRequestPermissionsResult checks.
                        SurveyBatchPhotoActivity.this.showCommonPsk(IMAGE_SELECTOR, 16, "1", BAIDU_READ_CAMERA);
                    } else {
                        SurveyImage.Image image = (SurveyImage.Image)SurveyBatchPhotoActivity.this.imageGridAdapter.getItem(position);
                        ArrayList<String> urls = new ArrayList();
                        urls.add(image.url);
                        // The viewer gets a one-element url list and pos 0, so it shows only the
                        // tapped photo.
                        Intent intent = new Intent(SurveyBatchPhotoActivity.this.mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", urls);
                        intent.putExtra("pos", 0);
                        SurveyBatchPhotoActivity.this.startActivity(intent);
                    }
                } else {
                    SurveyImage.Image image = (SurveyImage.Image)SurveyBatchPhotoActivity.this.imageGridAdapter.getItem(position);
                    ArrayList<String> urls = new ArrayList();
                    urls.add(image.url);
                    Intent intent = new Intent(SurveyBatchPhotoActivity.this.mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", urls);
                    intent.putExtra("pos", 0);
                    SurveyBatchPhotoActivity.this.startActivity(intent);
                }

            }
        });
        this.batchDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final List<SurveyImage.Image> selectedImages = SurveyBatchPhotoActivity.this.imageGridAdapter.getSelectedImages();
                // An empty or null selection only shows a toast; otherwise the dialog reports the
                // count, e.g. three selected photos give "已选3张".
                if (selectedImages != null && selectedImages.size() != 0) {
                    SurveyBatchPhotoActivity.this.showDialog1("是否确定批量删除所选图片?" + "已选" + selectedImages.size() + "张", "图片删除后不可恢复请谨慎操作", "确定", "取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Photos are removed only from the group whose title equals
                            // selectTitle, which is the group the grid is showing. removeAll
                            // matches them by equals, and the grid is then reset to that group's
                            // list.
                            Iterator iterator = SurveyBatchPhotoActivity.this.surveyImages.iterator();

                            while(iterator.hasNext()) {
                                SurveyImage surveyImage = (SurveyImage)iterator.next();
                                if (SurveyBatchPhotoActivity.this.selectTitle.equals(surveyImage.title)) {
                                    surveyImage.images.removeAll(selectedImages);
                                    SurveyBatchPhotoActivity.this.imageGridAdapter.setData(surveyImage.images);
                                }
                            }

                            SurveyBatchPhotoActivity.this.surveyImageTypeAdapter.setList(SurveyBatchPhotoActivity.this.surveyImages);
                            SurveyBatchPhotoActivity.this.isDelete = true;
                        }
                    }, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    SurveyBatchPhotoActivity.this.AlertToast("没有选择图片");
                }
            }
        });
        this.batchSetType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moving needs at least one selected photo; the popup then lets the user pick the
                // target type.
                List<SurveyImage.Image> selectedImages = SurveyBatchPhotoActivity.this.imageGridAdapter.getSelectedImages();
                if (selectedImages != null && selectedImages.size() > 0) {
                    SurveyBatchPhotoActivity.this.showImageTitleWindow1s(selectedImages);
                } else {
                    SurveyBatchPhotoActivity.this.AlertToast("请先选中图片");
                }

            }
        });
        // Finds the first group titled unset. If it still holds photos, a dialog asks before
        // saving. If it is empty, the group is dropped and only "datas" is returned. Result code 1
        // is used in both cases. With no unset group in the list, the click does nothing.
        this.right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Iterator iterator = SurveyBatchPhotoActivity.this.surveyImages.iterator();

                // The do-while skips groups until one is titled unset; every path after a match
                // returns, so at most one unset group is handled.
                while(true) {
                    SurveyImage unsetImage;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        unsetImage = (SurveyImage)iterator.next();
                    } while(!"未设置".equals(unsetImage.title));

                    // Ask for confirmation while images without a room type remain
                    if (unsetImage.images != null && unsetImage.images.size() > 0) {
                        int size = unsetImage.images.size();
                        String msg1 = "当前还有" + size + "张图片未设置房间类别,是否立即保存？";
                        // The first listener only dismisses the dialog and keeps the screen open
                        // for more sorting. The second removes the unset group and returns it
                        // under "weishezhidata" next to the remaining groups.
                        SurveyBatchPhotoActivity.this.showDialog1(msg1, "可点击批量管理,继续为图片设置房间类别", "继续设置类别", "立即保存", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SurveyImage surveyImage1 = null;

                                for(Iterator unsetIterator = SurveyBatchPhotoActivity.this.surveyImages.iterator(); unsetIterator.hasNext(); ) {
                                    SurveyImage surveyImage = (SurveyImage)unsetIterator.next();
                                    if ("未设置".equals(surveyImage.title)) {
                                        surveyImage1 = surveyImage;
                                        // The loop breaks right after remove, so the iterator is
                                        // never advanced after the list has changed.
                                        SurveyBatchPhotoActivity.this.surveyImages.remove(surveyImage);
                                        break;
                                    }
                                }

                                Intent intent = new Intent();
                                intent.putExtra("weishezhidata", surveyImage1);
                                // The cast holds because init created surveyImages as an
                                // ArrayList; the unset group has already been removed, so "datas"
                                // holds only the typed groups.
                                intent.putParcelableArrayListExtra("datas", (ArrayList)SurveyBatchPhotoActivity.this.surveyImages);
                                SurveyBatchPhotoActivity.this.setResult(1, intent);
                                SurveyBatchPhotoActivity.this.finish();
                            }
                        });
                        return;
                    }

                    // With no unset photos left, the empty unset group is removed before
                    // returning, using the same remove-then-break pattern.
                    Iterator removeIterator = SurveyBatchPhotoActivity.this.surveyImages.iterator();

                    while(removeIterator.hasNext()) {
                        SurveyImage surveyImage = (SurveyImage)removeIterator.next();
                        if ("未设置".equals(surveyImage.title)) {
                            SurveyBatchPhotoActivity.this.surveyImages.remove(surveyImage);
                            break;
                        }
                    }

                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("datas", (ArrayList)SurveyBatchPhotoActivity.this.surveyImages);
                    SurveyBatchPhotoActivity.this.setResult(1, intent);
                    SurveyBatchPhotoActivity.this.finish();
                    return;
                }
            }
        });
        // Compares each snapshot group with every current group of the same title. The discard
        // dialog appears when the sizes differ, when a current photo is absent from the snapshot
        // by equals, or when a list went from null to non-empty or from non-empty to null. For
        // example, if Kitchen had 2 photos in the snapshot and now has 3, the dialog is shown.
        // With no difference found, the screen simply finishes.
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Compare the current groups with the snapshot taken in init()
                for (SurveyImage surveyImage : SurveyBatchPhotoActivity.this.copySurveyImages) {
                    for (SurveyImage surveyImage2 : SurveyBatchPhotoActivity.this.surveyImages) {
                        if (!surveyImage.title.equals(surveyImage2.title)) {
                            continue;
                        }

                        if (surveyImage2.images != null && surveyImage.images != null) {
                            if (surveyImage2.images.size() != surveyImage.images.size()) {
                                SurveyBatchPhotoActivity.this.showBackDialog();
                                return;
                            }

                            for (SurveyImage.Image image2 : surveyImage2.images) {
                                // Since the sizes already match at this point, one current photo
                                // missing from the snapshot means the group's contents were
                                // swapped or changed.
                                if (surveyImage.images != null && !surveyImage.images.contains(image2)) {
                                    SurveyBatchPhotoActivity.this.showBackDialog();
                                    return;
                                }
                            }
                        } else if (surveyImage2.images != null && surveyImage.images == null) {
                            if (surveyImage2.images.size() > 0) {
                                SurveyBatchPhotoActivity.this.showBackDialog();
                                return;
                            }
                        } else if (surveyImage2.images == null && surveyImage.images != null && surveyImage.images.size() > 0) {
                            SurveyBatchPhotoActivity.this.showBackDialog();
                            return;
                        }
                    }
                }

                SurveyBatchPhotoActivity.this.finish();
            }
        });
    }

    /**
     * Confirmation before leaving without saving: the positive button finishes and drops the
     * edits, and the negative button only closes the dialog.
     */
    private void showBackDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this.mContext);
        builder.setMessage("图片暂未保存,返回后将会丢失");
        builder.setTitle("返回确认");
        builder.setPositiveButton("确定返回", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SurveyBatchPhotoActivity.this.finish();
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
     * The popup and its listeners are built on the first call and reused afterwards. Each show
     * clears the highlight and mSelctTitle, so saving always needs a fresh pick of the target
     * type. The images parameter is captured by the save listener built on that first call.
     */
    private void showImageTitleWindow1s(final List<SurveyImage.Image> images) {
        LogUtil.i("zhoulin", "images=" + images);
        if (this.mTitleWindow == null) {
            View view = this.getLayoutInflater().inflate(R.layout.popwindow_survey_housetype1, null);
            // Full width, content height, and focusable.
            this.mTitleWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            this.mTitleList = (GridView)view.findViewById(R.id.list_title);
            ImageView cancle = (ImageView)view.findViewById(R.id.cancle);
            TextView save = (TextView)view.findViewById(R.id.save);
            cancle.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SurveyBatchPhotoActivity.this.mTitleWindow.dismiss();
                }
            });
            save.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Saving without a type picked only shows a toast and leaves the popup open.
                    if (TextUtils.isEmpty(SurveyBatchPhotoActivity.this.mSelctTitle)) {
                        SurveyBatchPhotoActivity.this.AlertToast("请选择类型");
                    } else {
                        SurveyBatchPhotoActivity.this.mTitleWindow.dismiss();
                        // The selected photos are first added to every group titled mSelctTitle,
                        // creating its list if null, and then removed from the selectTitle group.
                        // For example, moving 2 of 5 unset photos to a Kitchen group holding 1
                        // leaves 3 unset and 3 in Kitchen.
                        Iterator iterator = SurveyBatchPhotoActivity.this.surveyImages.iterator();

                        // Move the selected images from the current group to the chosen one
                        SurveyImage surveyImage;
                        while(iterator.hasNext()) {
                            surveyImage = (SurveyImage)iterator.next();
                            if (SurveyBatchPhotoActivity.this.mSelctTitle.equals(surveyImage.title)) {
                                if (surveyImage.images == null) {
                                    surveyImage.images = new ArrayList();
                                }

                                surveyImage.images.addAll(images);
                            }
                        }

                        iterator = SurveyBatchPhotoActivity.this.surveyImages.iterator();

                        while(iterator.hasNext()) {
                            surveyImage = (SurveyImage)iterator.next();
                            if (SurveyBatchPhotoActivity.this.selectTitle.equals(surveyImage.title)) {
                                // The grid now shows the source group without the moved photos, so
                                // the selection just used is no longer shown.
                                surveyImage.images.removeAll(images);
                                SurveyBatchPhotoActivity.this.imageGridAdapter.setData(surveyImage.images);
                            }
                        }

                        SurveyBatchPhotoActivity.this.surveyImageTypeAdapter.setList(SurveyBatchPhotoActivity.this.surveyImages);
                        SurveyBatchPhotoActivity.this.isSet = true;
                    }

                }
            });
            this.mTitleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the current group's own type is ignored, so the target of a move
                    // always differs from its source.
                    if (!SurveyBatchPhotoActivity.this.selectTitle.equals(SurveyBatchPhotoActivity.this.mTitleAdapter.getItem(position))) {
                        SurveyBatchPhotoActivity.this.mTitleAdapter.updateUI(position);
                        SurveyBatchPhotoActivity.this.mSelctTitle = SurveyBatchPhotoActivity.this.mTitleAdapter.getItem(position);
                    }
                }
            });
            this.mTitleWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        this.mTitleWindow.setAnimationStyle(R.style.AnimationPop);
        // Anchors the popup at the bottom center.
        this.mTitleWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        if (this.mTitleAdapter != null) {
            // Clears the highlight left over from an earlier show before the types are loaded.
            this.mTitleAdapter.updateUI(-1);
        }

        // The adapter is created on the first show and only reloaded with surveyTypes on later
        // shows.
        if (this.mTitleAdapter == null) {
            this.mTitleAdapter = new ImageTitleAdapter1(this.mContext, this.surveyTypes);
            this.mTitleList.setAdapter(this.mTitleAdapter);
        } else {
            this.mTitleAdapter.setDataSource(this.surveyTypes);
        }

        this.mSelctTitle = null;
    }

    /**
     * Views bound by xUtils from the layout set in onCreate.
     */
    @ViewInject(R.id.gv_image)
    private GridView gridView;
    @ViewInject(R.id.batch_delete)
    private TextView batchDelete;
    @ViewInject(R.id.batch_set_type)
    private TextView batchSetType;
    @ViewInject(R.id.rv_image_type)
    private RecyclerView rvImageType;
    private ImageGridAdapter imageGridAdapter;
    private SurveyBatchTypeAdapter surveyImageTypeAdapter;
    /**
     * Title of the group shown in the grid; delete and move act on the group with this title, and
     * the popup excludes it as a target.
     */
    private String selectTitle;
    /**
     * Created on the first show of the move popup and reused afterwards.
     */
    ImageTitleAdapter1 mTitleAdapter;
    PopupWindow mTitleWindow;
    GridView mTitleList;
    private String mCurrentTitle;
    /**
     * Type picked in the popup; null until an item is tapped, and cleared on every show.
     */
    private String mSelctTitle;
    private boolean isDelete = false;
    private boolean isSet = false;
}
