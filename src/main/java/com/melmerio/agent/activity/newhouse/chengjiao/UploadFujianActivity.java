/*
 * Lets an agent attach contract images to a deal in two groups, "client" and "other", and save
 * only the newly added ones. init splits the "pic" extra by category into the original lists mffj
 * and qtfj and copies them into the working lists skmffj and skqtfj. Each grid adapter shows its
 * working list plus a trailing add tile. Tapping the add tile starts the permission step. A
 * granted permission opens the photo picker. onActivityResult uploads the picked files, and
 * uploadMffjImage appends the returned entries to the matching working list. The save button sends
 * the entries past each original list's length to the bargain as new items.
 */
package com.melmerio.agent.activity.newhouse.chengjiao;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ChengjiaoEntity;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.UploadData;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//上传合同附件
public class UploadFujianActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Grid for the "client" group; it is bound to MffjGridAdapter in init.
     */
    @ViewInject(R.id.gridmffj)
    private NoScrollGridView gridmffj;

    /**
     * Grid for the "other" group; it is bound to QtfjGridAdapter in init.
     */
    @ViewInject(R.id.gridqtfj)
    private NoScrollGridView gridqtfj;



    //图片相关
    public List<BarginDetail.DataBean.Pic> sk_pic =new ArrayList<>();
    private static final int MAX_TABLE_PHOTO_NUM = 100;
    private List<String> mTableImgPaths = new ArrayList<>();
    private static final int MAX_MFFJ_PHOTO_NUM =12;
    private static final int PHOTO_CAMARE =3;
    /**
     * Request code for the picker result of the "client" grid; onActivityResult routes it to
     * upload index 1.
     */
    private static final int IMAGE_MFFJ =12;
    private static final int IMAGE_SELECTOR = 5;

    private int userid;
    private MffjGridAdapter mffjGridAdapter;
    private SurveyRequest surveyRequest;
    private CommonRequest mCommentRequest;

    private static final int MAX_MAIFFJ_PHOTO_NUM = 12;
    private static final int MAX_QTFJ_PHOTO_NUM = 12;
    private static final int IMAGE_MAIFFJ = 13;
    /**
     * Request code for the picker result of the "other" grid; onActivityResult routes it to upload
     * index 3.
     */
    private static final int IMAGE_QTFJ = 16;

    private List<ChengjiaoEntity.Data.Pic> pics;
    /**
     * The "client" pictures that came in with the intent. It stays null when none exist, and the
     * save and delete logic both test for that null.
     */
    List<ChengjiaoEntity.Data.Pic> mffj;
    List<ChengjiaoEntity.Data.Pic> qtfj;
    // 已有附件加上本次新上传的附件
    List<ChengjiaoEntity.Data.Pic> skmffj = new ArrayList<>();
    List<ChengjiaoEntity.Data.Pic> skqtfj = new ArrayList<>();
    private QtfjGridAdapter qtfjGridAdapter;
    /**
     * Deal id from the "id" extra; it is used as the target of uploadBargainFile on save.
     */
    private String bargain_id="";
    /**
     * Permission request codes passed to showCommonPsk. onRequestPermissionsResult maps them to
     * picker request codes.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    private static final int BAIDU_READ_PHONE_STATE2 = 102;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_nhfujian);
        // The id is read here, so it is set before any save click can use it.
        bargain_id=getIntent().getStringExtra("id");
    }

    @Override
    public void init() {
        super.init();
        setTitleText("上传合同附件");
        // userid is read from preferences with a default of 0 when it was never stored.
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        right.setVisibility(View.VISIBLE);
        right.setText("保存");
        mCommentRequest = new CommonRequest(mContext);

        // The "pic" extra must be a non-null list for the loop below. Entries whose category is
        // neither "client" nor "other" are dropped.
        pics = (List<ChengjiaoEntity.Data.Pic>) getIntent().getSerializableExtra("pic");
        for (ChengjiaoEntity.Data.Pic aPic : pics) {
            if ("client".equals(aPic.category)){
                if (mffj == null ){
                    mffj = new ArrayList<>();
                }
                mffj.add(aPic);
            }
            if ("other".equals(aPic.category)){
                if (qtfj == null ){
                    qtfj = new ArrayList<>();
                }
                qtfj.add(aPic);
            }
        }
        // Seed each working list with its originals, so both grids first show the existing
        // attachments.
        if (mffj != null && mffj.size() > 0) {
            skmffj.addAll(mffj);
        }
        if (qtfj != null && qtfj.size() > 0) {
            skqtfj.addAll(qtfj);
        }

        mffjGridAdapter = new MffjGridAdapter();
        gridmffj.setAdapter(mffjGridAdapter);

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
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:

                     // Nothing new has been added when each working list is the same size as its
                     // originals, or is empty when there were no originals. In that case the user
                     // is told to upload and no request is sent.
                     if((mffj!=null&&skmffj.size()==mffj.size()||mffj==null&&skmffj.size()==0)&&(qtfj!=null&&
                            skqtfj.size()==qtfj.size()||qtfj==null&&skqtfj.size()==0)){
                         AlertToast("请上传合同");
                     }else{
                         BarginRequest request = new BarginRequest(this);
                         UploadData data = new UploadData();
                         List<UploadData.Data> listdata = new ArrayList<>();
                         // Only indices from mffj.size() onward are new. For example, with 2
                         // originals and 3 uploads skmffj has 5 entries, and i runs 2, 3, 4, so 3
                         // items are sent. When there were no originals, every entry is new.
                         if(mffj!=null){
                             for (int i = mffj.size(); i < skmffj.size(); i++) {
                                 UploadData.Data temp = new UploadData.Data();
                                 temp.agent_id = skmffj.get(i).agent_id;
                                 temp.name = skmffj.get(i).name;
                                 temp.link = skmffj.get(i).link;
                                 temp.is_new = true;
                                 temp.category = "client";
                                 listdata.add(temp);
                             }
                         }else{
                             for (int i = 0; i < skmffj.size(); i++) {
                                 UploadData.Data temp = new UploadData.Data();
                                 temp.agent_id = skmffj.get(i).agent_id;
                                 temp.name = skmffj.get(i).name;
                                 temp.link = skmffj.get(i).link;
                                 temp.is_new = true;
                                 temp.category = "client";
                                 listdata.add(temp);
                             }
                         }
                         // The same rule applies to the "other" group. Its entries are appended
                         // after the "client" ones in a single pics list.
                         if(qtfj!=null){
                             for (int i = qtfj.size(); i < skqtfj.size(); i++) {
                                 UploadData.Data temp = new UploadData.Data();
                                 temp.agent_id = skqtfj.get(i).agent_id;
                                 temp.name = skqtfj.get(i).name;
                                 temp.link = skqtfj.get(i).link;
                                 temp.is_new = true;
                                 temp.category = "other";
                                 listdata.add(temp);
                             }
                         }else{
                             for (int i = 0; i < skqtfj.size(); i++) {
                                 UploadData.Data temp = new UploadData.Data();
                                 temp.agent_id = skqtfj.get(i).agent_id;
                                 temp.name = skqtfj.get(i).name;
                                 temp.link = skqtfj.get(i).link;
                                 temp.is_new = true;
                                 temp.category = "other";
                                 listdata.add(temp);
                             }
                         }

                         data.pics = listdata;

                         showProgressDialog();
                         // The progress dialog is hidden on both success and failure. Only a 200
                         // status closes the screen, with result code 1 for the caller.
                         request.uploadBargainFile(bargain_id, data, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                             @Override
                             public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                                 hideProgressDialog();
                                 // The success toast shows the server's message. Any other status
                                 // keeps the screen open, so the user can save again.
                                 if (response.response.code() == 200) {
                                     AlertToast(response.result.message);
                                     setResult(1);
                                     finish();
                                 } else {
                                     AlertToast("保存失败");
                                 }
                             }

                             @Override
                             public void onFailure(Call call, IOException e) {
                                 hideProgressDialog();
                                 AlertToast("保存失败");
                             }
                         });
                     }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the chosen file paths under "select_result". A null intent, such as
        // when the picker is cancelled without data, uploads nothing.
        if (requestCode == IMAGE_MFFJ) {
            if (data != null) {
                List<String> select_result = data.getStringArrayListExtra("select_result");
                uploadMffjImage(select_result, 1);
            }
        } else if (requestCode == IMAGE_QTFJ) {
            if (data != null) {
                List<String> select_result = data.getStringArrayListExtra("select_result");
                uploadMffjImage(select_result, 3);
            }
        }
    }
    /**
     * Uploads the picked files and appends the returned entries to the working list that index
     * selects: 1 for "client", 3 for "other". Other index values change nothing.
     */
    private void uploadMffjImage(final List<String> path, final int index) {
        showProgressDialog();
        mCommentRequest.uploadBargainImage(path, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                UploadFujianActivity.this.hideProgressDialog();
                // A 200 response with a null or empty images list changes nothing and shows no
                // message. Only a non-200 status shows the upload-failed toast.
                if (response.response.code() == 200) {
                    if (response.result.images != null) {
                        if (response.result.images.size() > 0) {
                            if (index == 1) {
                                for (UploadBargainImageResult.Image path:response.result.images){
                                    // Each returned image becomes a Pic with link, name and
                                    // agent_id. Its category is left unset here, because onClick
                                    // sets the category when it builds the save request.
                                    ChengjiaoEntity.Data.Pic newPath = new ChengjiaoEntity.Data.Pic();
                                    newPath.link = path.link;
                                    newPath.name = path.name;
                                    newPath.agent_id = path.agent_id;
                                    skmffj.add(newPath);
                                }
                                mffjGridAdapter.notifyDataSetChanged();
                            } else if (index == 3) {
                                for (UploadBargainImageResult.Image path:response.result.images){
                                    ChengjiaoEntity.Data.Pic newPath = new ChengjiaoEntity.Data.Pic();
                                    newPath.link = path.link;
                                    newPath.name = path.name;
                                    newPath.agent_id = path.agent_id;
                                    skqtfj.add(newPath);
                                }
                                qtfjGridAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                } else
                    AlertToast("上传图片失败");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the dialog; the lists and the grid stay as they
                // were.
                UploadFujianActivity.this.hideProgressDialog();
            }
        });
    }

    /**
     * Adapter for the "client" grid. It has one cell per entry in skmffj, plus the add tile at
     * index skmffj.size().
     */
    class MffjGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The extra cell is the add tile, so an empty list still shows one cell.
            return skmffj.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for the add-tile position, which has no backing entry.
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
            MffjGridAdapter.ViewHolder holder = new MffjGridAdapter.ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(holder, convertView);
            // The last position is the add tile. It has no delete badge, and tapping it goes
            // through showCommonPsk with the picker and permission codes for this grid.
            if (position == skmffj.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload1);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCommonPsk(IMAGE_MFFJ,MAX_TABLE_PHOTO_NUM ,"",BAIDU_READ_PHONE_STATE1);

                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            // Original attachments cannot be deleted; only pictures added in this session get the
            // delete badge. This keeps the prefix rule that onClick uses to find new entries.
            if (mffj != null && position <mffj.size()) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }
            final ChengjiaoEntity.Data.Pic item = skmffj.get(position);
            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(item.link)).into(holder.imgPhoto);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens KeyImgActivty with the links of all pictures in this group and the
                    // tapped index, so the viewer can start at that picture.
                    ArrayList<String> imgUrl = new ArrayList<>();
                    for (ChengjiaoEntity.Data.Pic imgPath : skmffj) {
                        imgUrl.add(imgPath.link);
                    }
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", imgUrl);
                    intent.putExtra("pos", position);
                    startActivity(intent);

                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured when this cell was bound. notifyDataSetChanged
                    // rebinds every cell, so the positions of the remaining cells match the list
                    // again after a removal.
                    skmffj.remove(position);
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
     * Adapter for the "other" grid. It works the same way as MffjGridAdapter but over skqtfj and
     * qtfj, and it uses IMAGE_QTFJ with BAIDU_READ_PHONE_STATE3 for its add tile.
     */
    class QtfjGridAdapter extends BaseAdapter {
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
            // The trailing add tile, as in the "client" grid, but it is tied to the "other" picker
            // and permission codes.
            if (position == skqtfj.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload1);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCommonPsk(IMAGE_QTFJ,MAX_TABLE_PHOTO_NUM,"",BAIDU_READ_PHONE_STATE3);
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            // Delete is hidden for the original "other" attachments, so skqtfj keeps qtfj as its
            // prefix.
            if (qtfj != null&&position<qtfj.size()) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }
            final ChengjiaoEntity.Data.Pic item = skqtfj.get(position);
            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(item.link)).into(holder.imgPhoto);
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> imgUrl = new ArrayList<>();
                    for (ChengjiaoEntity.Data.Pic imgPath : skqtfj) {
                        imgUrl.add(imgPath.link);
                    }
                    Intent intent = new Intent(mContext, KeyImgActivty.class);
                    intent.putStringArrayListExtra("url", imgUrl);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This removes only an added picture, because delete is hidden on originals;
                    // the list is then rebound.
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
   //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("tester","requestcode="+requestCode);
        // Each granted permission opens SelectPhotoActivity with a limit of 12 pictures, under the
        // picker request code that onActivityResult matches. A denied or empty result does
        // nothing.
        switch (requestCode) {
            // The permission code of the "client" add tile leads to the picker for IMAGE_MFFJ.
            case BAIDU_READ_PHONE_STATE1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext,SelectPhotoActivity.class);
                    intent.putExtra("max_select_count",12);
                    startActivityForResult(intent, IMAGE_MFFJ);
                }
                break;

            case BAIDU_READ_PHONE_STATE2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext,SelectPhotoActivity.class);
                    intent.putExtra("max_select_count",12);
                    startActivityForResult(intent, IMAGE_MAIFFJ);
                }
                break;
            // The permission code of the "other" add tile leads to the picker for IMAGE_QTFJ.
            case BAIDU_READ_PHONE_STATE3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext,SelectPhotoActivity.class);
                    intent.putExtra("max_select_count",12);
                    startActivityForResult(intent, IMAGE_QTFJ);
                }
                break;
        }
    }
    PopupWindow popWindow;
    String mCameraPicPath="";
}
