/*
 * Lets an agent add contract attachments to a bargain, in three groups keyed by the category
 * strings "client", "owner" and "other". The attachments passed in the "pic" extra are sorted into
 * per-category original lists. Those are then copied into working lists, which three grid adapters
 * show with a trailing add cell. Picking gallery images, taking a photo or choosing a file uploads
 * it at once, and the returned link is appended to the working list of the grid that was tapped.
 * The request code that comes back through onActivityResult carries which grid that was. Saving
 * sends only the entries past each original list's size, all marked as new, and on HTTP 200 it
 * finishes with result code 1.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.UploadData;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

/**
 * In the grids, original attachments never show a delete button. So each working list always keeps
 * its originals as an untouched prefix, and the save step relies on that to find the new entries
 * purely by index.
 */
public class UploadBargainActivity extends BaseActivity implements View.OnClickListener {
    private SurveyRequest surveyRequest;
    /**
     * Agent id read from preferences, 0 when nothing is stored; uploadWenjian stamps it as the
     * agent_id of every file it appends.
     */
    private int userid;
    private static final int PHOTO_CAMARE = 3;
    public List<BarginDetail.DataBean.Pic> sk_pic = new ArrayList<>();
    private List<String> mTableImgPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_bargain);
        // Id that the save request uses to address the bargain the new attachments belong to.
        bargain_id = getIntent().getStringExtra("id");
    }

    private String bargain_id = "";

    @Override
    public void init() {
        super.init();
        setTitleText("上传合同附件");
        // Read once in init, so a later change in preferences does not affect files uploaded
        // during this screen.
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        // The title bar's right button becomes the save action; its clicks are routed to onClick
        // through registerEvents.
        right.setVisibility(View.VISIBLE);
        right.setText("保存");
        mCommentRequest = new CommonRequest(mContext);
        // The incoming list must be non-null here. Each entry is bucketed by an exact,
        // case-sensitive match on its category, and an entry with any other category appears in no
        // grid and is never sent.
        pics = (List<BarginDetail.DataBean.Pic>) getIntent().getSerializableExtra("pic");
        for (BarginDetail.DataBean.Pic p : pics) {
            if ("client".equals(p.category)) {
                // A category list is created only on its first match, so it stays null when the
                // bargain has no attachment of that kind. The save check and the save loops tell
                // null apart from empty.
                if (mffj == null) {
                    mffj = new ArrayList<>();
                }
                mffj.add(p);
            }
            if ("owner".equals(p.category)) {
                if (maiffj == null) {
                    maiffj = new ArrayList<>();
                }
                maiffj.add(p);
            }
            if ("other".equals(p.category)) {
                if (qtfj == null) {
                    qtfj = new ArrayList<>();
                }
                qtfj.add(p);
            }
        }
        // The working lists start as copies of the originals. Originals therefore fill indices 0
        // to size-1, and every upload is appended after them.
        if (mffj != null && mffj.size() > 0) {
            skmffj.addAll(mffj);
        }
        if (maiffj != null && maiffj.size() > 0) {
            skmaiffj.addAll(maiffj);
        }
        if (qtfj != null && qtfj.size() > 0) {
            skqtfj.addAll(qtfj);
        }
        // Adapters are attached only after the working lists are filled, so the first layout
        // already shows the originals plus the add cell.
        mffjGridAdapter = new MffjGridAdapter();
        gridmffj.setAdapter(mffjGridAdapter);

        maiffjGridAdapter = new MaiffjGridAdapter();
        gridmaiffj.setAdapter(maiffjGridAdapter);

        qtfjGridAdapter = new QtfjGridAdapter();
        gridqtfj.setAdapter(qtfjGridAdapter);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen without saving anything; the right button runs the save.
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.right:
                // Save is refused when no working list has grown past its originals. For example,
                // originals of sizes 2, null and 1 with working sizes 2, 0 and 1 toast and return,
                // while one new owner file (working sizes 2, 1, 1) lets the save go ahead.
                if (((maiffj != null && skmaiffj.size() == maiffj.size()) || (maiffj == null && skmaiffj.size() == 0))
                        && ((mffj != null && skmffj.size() == mffj.size()) || (mffj == null && skmffj.size() == 0))
                        && ((qtfj != null && skqtfj.size() == qtfj.size()) || (qtfj == null && skqtfj.size() == 0))
                ) {
                    AlertToast("请上传合同");
                    return;
                }
                BarginRequest barginRequest = new BarginRequest(this);
                UploadData uploadData = new UploadData();
                List<UploadData.Data> lists = new ArrayList<>();
                // Only entries from the original size onward are sent. With 2 client originals and
                // 4 client entries, indices 2 and 3 go out. When a category had no originals,
                // every entry in it is new.
                if (mffj != null) {
                    for (int i = mffj.size(); i < skmffj.size(); i++) {
                        UploadData.Data data = new UploadData.Data();
                        data.agent_id = skmffj.get(i).agent_id;
                        data.name = skmffj.get(i).name;
                        data.link = skmffj.get(i).link;
                        data.is_new = true;
                        // The category is set from the list the entry sits in, not from the entry
                        // itself, because entries created after an upload never get a category of
                        // their own.
                        data.category = "client";
                        lists.add(data);
                    }
                } else {
                    for (int i = 0; i < skmffj.size(); i++) {
                        UploadData.Data data = new UploadData.Data();
                        data.agent_id = skmffj.get(i).agent_id;
                        data.name = skmffj.get(i).name;
                        data.link = skmffj.get(i).link;
                        data.is_new = true;
                        data.category = "client";
                        lists.add(data);
                    }
                }

                if (maiffj != null) {
                    for (int i = maiffj.size(); i < skmaiffj.size(); i++) {
                        UploadData.Data data = new UploadData.Data();
                        data.agent_id = skmaiffj.get(i).agent_id;
                        data.name = skmaiffj.get(i).name;
                        data.link = skmaiffj.get(i).link;
                        data.is_new = true;
                        data.category = "owner";
                        lists.add(data);
                    }
                } else {
                    for (int i = 0; i < skmaiffj.size(); i++) {
                        UploadData.Data data = new UploadData.Data();
                        data.agent_id = skmaiffj.get(i).agent_id;
                        data.name = skmaiffj.get(i).name;
                        data.link = skmaiffj.get(i).link;
                        data.is_new = true;
                        data.category = "owner";
                        lists.add(data);
                    }
                }

                if (qtfj != null) {
                    for (int i = qtfj.size(); i < skqtfj.size(); i++) {
                        UploadData.Data data = new UploadData.Data();
                        data.agent_id = skqtfj.get(i).agent_id;
                        data.name = skqtfj.get(i).name;
                        data.link = skqtfj.get(i).link;
                        data.is_new = true;
                        data.category = "other";
                        lists.add(data);
                    }
                } else {
                    for (int i = 0; i < skqtfj.size(); i++) {
                        UploadData.Data data = new UploadData.Data();
                        data.agent_id = skqtfj.get(i).agent_id;
                        data.name = skqtfj.get(i).name;
                        data.link = skqtfj.get(i).link;
                        data.is_new = true;
                        data.category = "other";
                        lists.add(data);
                    }
                }
                // The three categories are merged into one list in client, owner, other order
                // before the request is made.
                uploadData.pics = lists;

                // On HTTP 200 the server's message is toasted and result code 1 is returned to the
                // caller before closing. Any other code, or a network failure, only hides the
                // dialog and leaves the screen and its lists as they are.
                barginRequest.uploadBargainFile(bargain_id, uploadData, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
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
                break;
        }
    }

    private static final int MAX_TABLE_PHOTO_NUM = 100;
    private CommonRequest mCommentRequest;
    private static final int IMAGE_SELECTOR = 5;
    @ViewInject(R.id.gridmffj)
    private NoScrollGridView gridmffj;
    private List<BarginDetail.DataBean.Pic> pics;
    /**
     * Original attachments per category, taken from the intent. Their sizes mark where new entries
     * begin in the matching working list.
     */
    List<BarginDetail.DataBean.Pic> mffj;
    List<BarginDetail.DataBean.Pic> maiffj;
    List<BarginDetail.DataBean.Pic> qtfj;

    /**
     * Working lists the grids display, holding originals first and then uploads. Deleting or
     * uploading only ever touches the part after the originals.
     */
    List<BarginDetail.DataBean.Pic> skmffj = new ArrayList<>();
    List<BarginDetail.DataBean.Pic> skmaiffj = new ArrayList<>();
    List<BarginDetail.DataBean.Pic> skqtfj = new ArrayList<>();

    /**
     * Uploads local image paths, then turns each returned image into an entry on the working list
     * chosen by category: 1 is client, 2 owner, 3 other. A progress dialog covers the request and
     * is hidden on every outcome.
     */
    private void uploadMffjImage(List<String> images, int category) {
        showProgressDialog();
        mCommentRequest.uploadBargainImage(images, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // A 200 reply with a null or empty image list appends nothing and leaves the
                    // grid unchanged.
                    if (response.result.images != null && response.result.images.size() > 0) {
                        if (category == 1) {
                            for (UploadBargainImageResult.Image i : response.result.images) {
                                BarginDetail.DataBean.Pic p = new BarginDetail.DataBean.Pic();
                                p.link = i.link;
                                p.name = i.name;
                                p.agent_id = i.agent_id;
                                skmffj.add(p);
                            }
                            // Only the grid whose list changed is refreshed, so the other two keep
                            // their current views.
                            mffjGridAdapter.notifyDataSetChanged();
                        } else if (category == 2) {
                            for (UploadBargainImageResult.Image i : response.result.images) {
                                BarginDetail.DataBean.Pic p = new BarginDetail.DataBean.Pic();
                                p.link = i.link;
                                p.name = i.name;
                                p.agent_id = i.agent_id;
                                skmaiffj.add(p);
                            }
                            maiffjGridAdapter.notifyDataSetChanged();
                        } else if (category == 3) {
                            for (UploadBargainImageResult.Image i : response.result.images) {
                                BarginDetail.DataBean.Pic p = new BarginDetail.DataBean.Pic();
                                p.link = i.link;
                                p.name = i.name;
                                p.agent_id = i.agent_id;
                                skqtfj.add(p);
                            }
                            qtfjGridAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A reply that arrives with a non-200 code is toasted as an image upload
                    // failure, while a transport failure below only closes the dialog.
                    AlertToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Grid for client attachments. It has one cell per working entry plus a final add cell whose
     * tap opens the upload options for this category.
     */
    class MffjGridAdapter extends android.widget.BaseAdapter {
        public MffjGridAdapter() {
        }

        @Override
        public int getCount() {
            // The extra 1 is the add cell, so an empty list still shows one cell.
            return skmffj.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no entry behind it, so its position yields null.
            if (position > skmffj.size() - 1) {
                return null;
            }
            return skmffj.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and the holder is filled by xUtils injection,
            // so visibility and listeners are set from scratch for each position.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);
            // The position equal to the list size is the trailing add cell; it shows the upload
            // icon and has no delete button.
            if (position == skmffj.size()) {
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values 77, 12, 201 and 101 are the file-pick, gallery, camera and
                        // permission request codes that this activity handles for client
                        // attachments.
                        showCommonP1(77, 12, 201, 21, 101);
                        // These are stored so the later file chooser (request 1000) and camera
                        // launch (permission 300) reply under client request codes.
                        selfujianP = 77;
                        selc = 201;
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            // Originals cannot be deleted from this screen; only entries added here show a delete
            // button. That keeps the index split the save step depends on.
            if (mffj != null && position < mffj.size()) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }
            final BarginDetail.DataBean.Pic pic = skmffj.get(position);
            String link = pic.link;
            // The extension is everything after the last dot, for example "files/a.pdf" gives
            // "pdf". A link without a dot yields the whole link, and matching is case-sensitive,
            // so both of these fall through to the generic document icon.
            String aa = link.substring(link.lastIndexOf(".") + 1, link.length());
            if (TextUtils.equals(aa, "doc")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "docx")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "pdf")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "ppt")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "rar")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "txt")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "xls")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "xlsx")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "zip")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "png") || TextUtils.equals(aa, "jpg") || TextUtils.equals(aa, "jpeg")) {
                Glide.with(UploadBargainActivity.this).load(PictureUtils.buildGlideUrl(pic.link)).into(holder.imgPhoto);
            } else {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = skmffj.get(position).link;
                    String aa = url.substring(url.lastIndexOf("/") + 1, url.length());
                    String bb = url.substring(url.lastIndexOf(".") + 1, url.length());
                    // Archives are refused with a toast that says they cannot be previewed online.
                    if (TextUtils.equals(bb, "zip") || TextUtils.equals(bb, "rar")) {
                        AlertToast("该文件不支持在线预览");
                        return;
                    }
                    // Images open in KeyImgActivty with a one-item url list holding just the
                    // tapped link, plus the grid position as "pos".
                    if (TextUtils.equals(bb, "jpeg") || TextUtils.equals(bb, "png") || TextUtils.equals(bb, "jpg")) {
                        List<String> list = new ArrayList<>();
                        list.add(skmffj.get(position).link);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    } else {
                        // Any other type, including an unrecognised extension, is handed to
                        // startFileBrowser with its link.
                        startFileBrowser(skmffj.get(position).link);
                    }

                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position is valid because notifyDataSetChanged rebuilds every
                    // row, which captures fresh positions after each removal.
                    skmffj.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
        }
    }

    /**
     * Gallery request codes per category: 12 for client, 13 for owner, 16 for other.
     */
    private static final int IMAGE_MFFJ = 12;
    private static final int IMAGE_MAIFFJ = 13;
    private MffjGridAdapter mffjGridAdapter;
    private MaiffjGridAdapter maiffjGridAdapter;
    private QtfjGridAdapter qtfjGridAdapter;
    @ViewInject(R.id.gridmaiffj)
    private NoScrollGridView gridmaiffj;
    private static final int IMAGE_QTFJ = 16;
    @ViewInject(R.id.gridqtfj)
    private NoScrollGridView gridqtfj;

    private static final int MAX_MAIFFJ_PHOTO_NUM = 12;
    private static final int MAX_MFFJ_PHOTO_NUM = 12;
    private static final int MAX_QTFJ_PHOTO_NUM = 12;

    /**
     * Routes each reply by request code to a target list. Client uses 12, 201 and 77; owner uses
     * 13, 202 and 88; other uses 16, 203 and 99. In each group these are gallery, camera and file
     * pick. Gallery and camera go through uploadMffjImage, while file picks are copied to the
     * cache and go through uploadWenjian.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_MFFJ) {//买房附件
            // The gallery reply carries its paths in the "select_result" string list; a null
            // intent uploads nothing.
            if (data != null) {
                List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                uploadMffjImage(mSelectPath, 1);
            }
        } else if (requestCode == PHOTO_CAMARE_MFFJ) {
            // The result code is not checked for camera replies. The upload goes ahead only when
            // the file at camerePath1 exists, because the capture intent wrote its output there.
            if (camerePath1 != null && (!camerePath1.equals(""))) {
                File f = new File(camerePath1);
                if (f.exists()) {
                    List<String> list = new ArrayList<>();
                    list.add(camerePath1);
                    uploadMffjImage(list, 1);
                }
            }
        } else if (requestCode == PHOTO_CAMARE_MFFJ_) {
            // A file pick is used only with RESULT_OK. Its content Uri is first copied to a local
            // cache file whose path goes into the path field for uploadWenjian.
            if (resultCode == RESULT_OK) {
                final Uri uri = data.getData();
                path = FileUtil.copyUriToCache(mContext,uri);
                uploadWenjian(1);
            }
        } else if (requestCode == IMAGE_MAIFFJ) {
            if (data != null) {
                List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                uploadMffjImage(mSelectPath, 2);
            }
        } else if (requestCode == PHOTO_CAMARE_MAIFFJ) {
            if (camerePath1 != null && (!camerePath1.equals(""))) {
                File f = new File(camerePath1);
                if (f.exists()) {
                    List<String> list = new ArrayList<>();
                    list.add(camerePath1);
                    uploadMffjImage(list, 2);
                }
            }
        } else if (requestCode == PHOTO_CAMARE_MAIFFJ_) {
            if (resultCode == RESULT_OK) {
                final Uri uri = data.getData();
                path = FileUtil.copyUriToCache(mContext,uri);
                uploadWenjian(2);
            }
        } else if (requestCode == IMAGE_QTFJ) {
            if (data != null) {
                List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                uploadMffjImage(mSelectPath, 3);
            }
        } else if (requestCode == 203) {
            if (camerePath1 != null && (!camerePath1.equals(""))) {
                File f = new File(camerePath1);
                if (f.exists()) {
                    List<String> list = new ArrayList<>();
                    list.add(camerePath1);
                    uploadMffjImage(list, 3);
                }
            }
        } else if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                final Uri uri = data.getData();
                path = FileUtil.copyUriToCache(mContext,uri);
                uploadWenjian(3);
            }
        } else if (requestCode == 1000) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), selfujianP);
        } else if(requestCode == 66){
            if(resultCode == RESULT_OK){
                path = copyUriToCache(data.getData());
                uploadWenjian(3);
            }
        }
    }
    /**
     * Copies the content behind a Uri into the app cache dir and returns the copy's absolute path.
     * It returns null when the stream cannot be opened or any step throws.
     */
    private String copyUriToCache(Uri uri) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        String resultPath = null;

        try {
            // 通过 Uri 打开输入流
            inputStream = getContentResolver().openInputStream(uri);
            // A provider that returns no stream ends the copy before any file is created.
            if (inputStream == null) return null;

            // 获取文件名
            String fileName = getFileNameFromUri(uri);
            if (fileName == null) {
                // Without a display name, the file is named from the current millisecond time, for
                // example "1700000000000_temp".
                fileName = System.currentTimeMillis() + "_temp";
            }
            // keep only the last path segment so the name cannot leave the cache dir
            fileName = new File(fileName).getName();

            // 创建缓存文件
            File cacheDir = getCacheDir();
            // A cached file with the same name is overwritten, so picking two files with one
            // display name keeps only the latest content.
            File cacheFile = new File(cacheDir, fileName);

            // 将数据写入缓存文件
            outputStream = new FileOutputStream(cacheFile);
            // Copies in 4096-byte chunks until read returns -1, writing only the bytes actually
            // read in each pass.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            // The path is set only after a complete copy, so a failure partway through still
            // returns null.
            resultPath = cacheFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Both streams are closed on every path. If closing the input throws, the output
                // close is skipped and the error is only printed.
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultPath;
    }
    /**
     * Looks up a Uri's display name through the content resolver. It returns null when the query
     * fails, there are no rows, or the column is absent.
     */
    private String getFileNameFromUri(Uri uri) {
        String fileName = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; getColumnIndex gives -1 when the provider has no
                // display-name column.
                int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                if (nameIndex != -1) {
                    fileName = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return fileName;
    }


    /**
     * Grid for other attachments, built the same way as the client grid but backed by skqtfj and
     * qtfj.
     */
    class QtfjGridAdapter extends android.widget.BaseAdapter {
        public QtfjGridAdapter() {
        }

        @Override
        public int getCount() {
            return skqtfj.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > skqtfj.size() - 1) {
                return null;
            }
            return skqtfj.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);
            if (position == skqtfj.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values 99, 16, 203 and 103 are this category's file-pick, gallery,
                        // camera and permission request codes.
                        showCommonP1(99, 16, 203, 21, 103);
                        selfujianP = 99;
                        selc = 203;
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            // As in the other grids, entries within the original size have no delete button.
            if (qtfj != null && position < qtfj.size()) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }
            final BarginDetail.DataBean.Pic pic = skqtfj.get(position);
            String link = pic.link;
            String aa = link.substring(link.lastIndexOf(".") + 1, link.length());
            if (TextUtils.equals(aa, "doc")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "docx")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "pdf")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "ppt")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "rar")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "txt")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "xls")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "xlsx")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "zip")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "png") || TextUtils.equals(aa, "jpg") || TextUtils.equals(aa, "jpeg")) {
                Glide.with(UploadBargainActivity.this).load(PictureUtils.buildGlideUrl(pic.link)).into(holder.imgPhoto);
            } else {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = skqtfj.get(position).link;
                    String aa = url.substring(url.lastIndexOf("/") + 1, url.length());
                    String bb = url.substring(url.lastIndexOf(".") + 1, url.length());
                    if (TextUtils.equals(bb, "zip") || TextUtils.equals(bb, "rar")) {
                        AlertToast("该文件不支持在线预览");
                        return;
                    }
                    if (TextUtils.equals(bb, "jpeg") || TextUtils.equals(bb, "png") || TextUtils.equals(bb, "jpg")) {
                        List<String> list = new ArrayList<>();
                        list.add(skqtfj.get(position).link);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                        // Unlike the client and owner grids, this passes a fixed pos of 1 instead
                        // of the tapped position.
                        intent.putExtra("pos", 1);
                        startActivity(intent);
                    } else {
                        startFileBrowser(skqtfj.get(position).link);
                    }
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is only offered past the originals, so the originals prefix stays
                    // intact.
                    skqtfj.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }
    }

    /**
     * Grid for owner attachments, built the same way as the client grid but backed by skmaiffj and
     * maiffj.
     */
    class MaiffjGridAdapter extends android.widget.BaseAdapter {
        public MaiffjGridAdapter() {
        }

        @Override
        public int getCount() {
            return skmaiffj.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (position > skmaiffj.size() - 1) {
                return null;
            }
            return skmaiffj.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);
            if (position == skmaiffj.size()) {
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values 88, 13, 202 and 102 are this category's file-pick, gallery,
                        // camera and permission request codes.
                        showCommonP1(88, 13, 202, 21, 102);
                        selfujianP = 88;
                        selc = 202;
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            // Originals in the owner list have no delete button, which keeps the index split used
            // by the save step.
            if (maiffj != null && position < maiffj.size()) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }
            final BarginDetail.DataBean.Pic pic = skmaiffj.get(position);
            String link = pic.link;
            String aa = link.substring(link.lastIndexOf(".") + 1, link.length());
            if (TextUtils.equals(aa, "doc")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "docx")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "pdf")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "ppt")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "rar")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "txt")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "xls")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "xlsx")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "zip")) {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
            } else if (TextUtils.equals(aa, "png") || TextUtils.equals(aa, "jpg") || TextUtils.equals(aa, "jpeg")) {
                Glide.with(UploadBargainActivity.this).load(PictureUtils.buildGlideUrl(pic.link)).into(holder.imgPhoto);
            } else {
                Glide.with(UploadBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = skmaiffj.get(position).link;
                    String aa = url.substring(url.lastIndexOf("/") + 1, url.length());
                    String bb = url.substring(url.lastIndexOf(".") + 1, url.length());
                    if (TextUtils.equals(bb, "zip") || TextUtils.equals(bb, "rar")) {
                        AlertToast("该文件不支持在线预览");
                        return;
                    }
                    if (TextUtils.equals(bb, "jpeg") || TextUtils.equals(bb, "png") || TextUtils.equals(bb, "jpg")) {
                        List<String> list = new ArrayList<>();
                        list.add(skmaiffj.get(position).link);
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    } else {
                        startFileBrowser(skmaiffj.get(position).link);
                    }
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing an entry shifts later ones down by one, and the full redraw rebinds
                    // each row to its new position.
                    skmaiffj.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
        }
    }

    /**
     * Camera (2xx) and file-pick (77, 88) request codes for the client and owner grids. The other
     * grid uses the literals 203 and 99.
     */
    private static final int PHOTO_CAMARE_MFFJ = 201;
    private static final int PHOTO_CAMARE_MFFJ_ = 77;
    private static final int PHOTO_CAMARE_MAIFFJ = 202;
    private static final int PHOTO_CAMARE_MAIFFJ_ = 88;
    /**
     * File-pick request code of the add cell tapped last. It is used when request 1000 opens the
     * file chooser.
     */
    private int selfujianP = 0;
    private static final int BAIDU_READ_PHONE_STATE1 = 101;

    /**
     * Once a category's permission (101, 102 or 103) is granted, this reopens that category's
     * upload options with the same request codes its add cell used. Request 300 launches the
     * camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE1:
                // A denied or empty grant result silently does nothing, and the user must tap the
                // add cell again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(77, 12, 201, 21);
                }
                break;
            case BAIDU_READ_PHONE_STATE2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(88, 13, 202, 21);
                }
                break;
            case BAIDU_READ_PHONE_STATE3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(99, 16, 203, 21);
                }
                break;
            // Camera launch: it needs mounted external storage and an existing or newly created
            // image cache dir. If the directory cannot be made, nothing happens and no toast is
            // shown.
            case 300:
                dissmissTssWindow();
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File file = new File(CommonParameter.BASE_IMAGE_CACHE);
                    if (file.exists() || file.mkdirs()) {
                        // Each photo gets a unique name from the current milliseconds, for example
                        // BASE_IMAGE_CACHE + "1700000000000.jpg". onActivityResult later reads the
                        // same path.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The output file is shared through this app's FileProvider, under the
                        // authority of the package name plus ".fileprovider", and the grant flags
                        // let the camera app write to it.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        // selc holds the camera request code of the grid tapped last, so the photo
                        // is filed under that grid's category.
                        startActivityForResult(intent, selc);
                    }
                } else {
                    AlertToast("SD卡不可用");
                }
                break;
        }
    }

    private static final int BAIDU_READ_PHONE_STATE2 = 102;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;
    /**
     * Camera request code of the add cell tapped last (201, 202 or 203), used when request 300
     * starts the camera.
     */
    private int selc = 0;

    /**
     * Uploads the single file at the path field and appends the first returned item to the working
     * list for the category: 1 is client, 2 owner, 3 other. Callers must set path just before
     * calling.
     */
    private void uploadWenjian(final int category) {
        showProgressDialog();
        List<String> s = new ArrayList<>();
        s.add(path);
        mCommentRequest.uploadWenjian(s, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Only the first returned item is used. Its url becomes the link and its title
                    // becomes the name, so extra items in the reply are ignored.
                    if (response.result.data != null && response.result.data.size() > 0) {
                        if (category == 1) {
                            BarginDetail.DataBean.Pic p = new BarginDetail.DataBean.Pic();
                            p.link = response.result.data.get(0).url;
                            p.name = response.result.data.get(0).title;
                            // The uploader's id from preferences is stored as text, for example 0
                            // becomes "0".
                            p.agent_id = userid + "";
                            skmffj.add(p);
                            mffjGridAdapter.notifyDataSetChanged();
                        } else if (category == 2) {
                            BarginDetail.DataBean.Pic p = new BarginDetail.DataBean.Pic();
                            p.link = response.result.data.get(0).url;
                            p.name = response.result.data.get(0).title;
                            p.agent_id = userid + "";
                            skmaiffj.add(p);
                            maiffjGridAdapter.notifyDataSetChanged();
                        } else if (category == 3) {
                            BarginDetail.DataBean.Pic p = new BarginDetail.DataBean.Pic();
                            p.link = response.result.data.get(0).url;
                            p.name = response.result.data.get(0).title;
                            p.agent_id = userid + "";
                            skqtfj.add(p);
                            qtfjGridAdapter.notifyDataSetChanged();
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

    /**
     * Local file path of the latest picked document. onActivityResult writes it right before each
     * uploadWenjian call, which reads it.
     */
    private String path;
    PopupWindow popWindow;
    String mCameraPicPath = "";
}
