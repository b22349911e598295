/*
 * Lets an agent gather 360 VR images for one listing, keep a local draft of them, and send them
 * for review. init reads the intent extras and any draft JSON stored under "n" + id. When type is
 * 待审核, getHouseVr first loads the server images and showHouseVr appends the draft; otherwise only
 * the draft fills the grid. Images join the shared vrImage.images list from a gallery pick or a
 * PathBean posted on EventBus, and the grid's delete button removes them. Submit copies that list
 * into vrTypeEntity1.pics, uploads each local path, counts successes against size, and then sends
 * the whole record through uploadVr2, while handler messages carry upload percents to a progress
 * popup.
 */
package com.melmerio.agent.activity.newhouselz;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melsatra.sdkcamera.camera.InstaCameraManager;
import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity1;
import com.melmerio.agent.activity.newhouselz.entity.LzGetVrImage;
import com.melmerio.agent.activity.vr.NetworkManager;
import com.melmerio.agent.activity.vr.PreviewActivity1;
import com.melmerio.agent.activity.vr.TakeVrPictureActivity;
import com.melmerio.agent.activity.vr.TakeVrPictureActivity1;
import com.melmerio.agent.activity.vr.VrEducation360Activity;
import com.melmerio.agent.activity.vr.VrEducationActivity;
import com.melmerio.agent.activity.vr.adapter.VrTitleAdapter;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.PathBean;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.VrDataEntity;
import com.melmerio.agent.entity.VrFirstImage;
import com.melmerio.agent.entity.VrHouseEntity;
import com.melmerio.agent.entity.VrImage;
import com.melmerio.agent.entity.VrParam;
import com.melmerio.agent.entity.VrSingleEntity;
import com.melmerio.agent.entity.VrTypeEntity;
import com.melmerio.agent.entity.VrTypeEntity1;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OkHttpFilesCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.GsonUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;

//上传VR素材页
public class LzVrHouseActivity extends BaseActivity1 {
    /**
     * Request code for the gallery pick; showP and onRequestPermissionsResult start the picker
     * with it and onActivityResult handles only this code.
     */
    private static final int IMAGE_SELECTOR2 = 10;
    /*画廊中最多含照片*/
    private static final int MAX_TABLE_PHOTO_NUM = 6;
    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.datagridview)
    private NoScrollGridView dataGridview;
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.data)
    private TextView data;
    @ViewInject(R.id.submit)
    private TextView submit;
    private HouseRequest mHouseRequest;
    /**
     * Built over vrImage.images, so code that adds to that list calls notifyDataSetChanged to
     * refresh the grid.
     */
    private VrPicEditGridAdapter vrPicEditGridAdapter;
    /**
     * Listing id taken from the intent; it becomes vrParam.source_id and
     * vrTypeEntity1.community_id, and "n" + id is the preference key of the local draft.
     */
    private String id;
    /**
     * VR record id from the intent; getHouseVr loads with it, and submit sends it as
     * community_vr_id only when it is not empty.
     */
    private String vid;
    private String txttitle;
    private String detail;
    private UserInfo userInfo;
    /**
     * agentid and orgid come from the stored user_info and stay null when none is saved;
     * uploadSingleVrImage copies them onto each uploaded pic.
     */
    private String agentid;
    private String orgid;
    /**
     * Status text from the intent; only "待审核" makes init load the server images first.
     */
    private String type;
    private VrTypeEntity vrTypeEntity;
    /**
     * Built again on every submit click; the upload callbacks write server urls into its pics by
     * position.
     */
    private VrTypeEntity1 vrTypeEntity1;
    private String uid;
    private List<VrFirstImage.Data> vrdata;
    private GetImageTitlesResult imageTitlesResult;
    private VrTitleAdapter vrTitleAdapter;
    private List<String> requireTypes = new ArrayList<>();
    /**
     * Last image path, set either from a PathBean or from the gallery result.
     */
    String picturePath;
    /**
     * Single shared image list behind the grid; its title "新房" is copied into every submitted pic.
     */
    private VrImage vrImage;
    private List<VrImage> lists;
    private VrParam vrParam;
    /**
     * Read from the "vrliguang" preference in init, so the default true is replaced. True selects
     * the isWifi1 and TakeVrPicture flow, false selects the InstaCameraManager flow.
     */
    private boolean isLiguang = true;
    private CustomDialog remindDialog;

    /**
     * Draft parsed from the "n" + id preference; stays null when nothing, or an empty string, is
     * stored.
     */
    private LzGetVrImage cashData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_vr_house);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("上传VR素材");
        mHouseRequest = new HouseRequest(mContext);
        // Registration lets userEventBus receive the PathBean events that add captured images.
        EventBus.getDefault().register(this);
        isLiguang = PreferenceUtils.readBoolConfig("vrliguang", mContext);
        uid = getIntent().getStringExtra("uid");
        vid = getIntent().getStringExtra("vid");
        id = getIntent().getStringExtra("id");
        vrParam = new VrParam();
        vrParam.source_id = id;
        txttitle = getIntent().getStringExtra("title");
        title1.setText(txttitle);
        detail = getIntent().getStringExtra("detail");
        data.setText(detail);
        type = getIntent().getStringExtra("type");
        // The save button writes this key and uploadVr2 resets it to an empty string, which
        // TextUtils.isEmpty treats as no draft.
        String str = PreferenceUtils.readStrConfig("n" + id, this);
        if (!TextUtils.isEmpty(str)) {
            cashData = GsonUtil.jsonToObject(LzGetVrImage.class, str);
        }
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        if (userInfo != null) {
            agentid = userInfo.getId() + "";
            orgid = userInfo.org_id;
        }
        vrImage = new VrImage();
        vrImage.title = "新房";
        // For a record under review the adapter is only set once the server answers, inside
        // showHouseVr, so the grid stays empty until then.
        if ("待审核".equals(type)) {
            getHouseVr();
        } else {
            // Draft images are copied into a new list, so grid edits change vrImage.images and
            // leave cashData as loaded.
            if (cashData != null && cashData.vrImage != null && cashData.vrImage.images != null && cashData.vrImage.images.size() > 0) {
                vrImage.images = new ArrayList<>();
                vrImage.images.addAll(cashData.vrImage.images);
            }
            // An empty list is still needed so the adapter shows its add cell and later adds have
            // a list to go into.
            if (vrImage.images == null)
                vrImage.images = new ArrayList<>();
            vrPicEditGridAdapter = new VrPicEditGridAdapter(mContext, vrImage.images);
            dataGridview.setAdapter(vrPicEditGridAdapter);
        }

    }

    @Override
    public void onCameraStatusChanged(boolean enabled) {
        super.onCameraStatusChanged(enabled);
        // Connection toasts are shown only in the non-liguang mode; on disconnect the
        // NetworkManager bind process is cleared before the toast.
        if (!isLiguang) {
            if (enabled) {
                Toast.makeText(this, R.string.main_toast_camera_connected, Toast.LENGTH_SHORT).show();
            } else {
                NetworkManager.getInstance().clearBindProcess();
                Toast.makeText(this, R.string.main_toast_camera_disconnected, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCameraSDCardStateChanged(boolean enabled) {
        super.onCameraSDCardStateChanged(enabled);
    }

    private void getHouseVr() {
        // Each server entry becomes an Image whose url is the full URL and whose name is the
        // relative path. The full URL contains "http", so submit skips uploading it and save
        // leaves it out of the draft, while its org_id and agent_id go back to the server
        // unchanged.
        mHouseRequest.getLzHouseVr(vid, VrHouseEntity.class, new OkHttpCallback<VrHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<VrHouseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.data != null && response.result.data.size() > 0) {
                        for (VrHouseEntity.Data data : response.result.data) {
                            // Both branches build the same Image; the first one also creates the
                            // list before adding.
                            if (vrImage.images == null) {
                                vrImage.images = new ArrayList<>();
                                VrImage.Image image = new VrImage.Image();
                                image.url = data.fullUrl;
                                image.name = data.url;
                                image.org_id = data.org_id;
                                image.agent_id = data.agent_id;
                                vrImage.images.add(image);
                            } else {
                                VrImage.Image image = new VrImage.Image();
                                image.url = data.fullUrl;
                                image.name = data.url;
                                image.org_id = data.org_id;
                                image.agent_id = data.agent_id;
                                vrImage.images.add(image);
                            }
                        }
                    }

                    // Called after any 200 reply, even an empty one, so draft images still appear
                    // when the server has none.
                    showHouseVr();
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
                // On a network failure the grid is still built from the draft images alone before
                // the error toast.
                showHouseVr();
                AlertToast("获取VR素材失败");
            }
        });
    }

    /**
     * Shows the grid after the server images load (response code 200) or fail to load. Draft
     * images saved under "n" + id are appended after the server images, so both appear in one grid.
     */
    private void showHouseVr() {
        if (vrImage.images == null)
            vrImage.images = new ArrayList<>();
        if (cashData != null && cashData.vrImage != null && cashData.vrImage.images != null && cashData.vrImage.images.size() > 0) {
            vrImage.images.addAll(cashData.vrImage.images);
        }
        vrPicEditGridAdapter = new VrPicEditGridAdapter(mContext, vrImage.images);
        dataGridview.setAdapter(vrPicEditGridAdapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PathBean pathBean) {
        String path = pathBean.getPath();
        if (!TextUtils.isEmpty(path)) {
            picturePath = path;
            requestPermission();
            if (PictureUtils.compressBitmap3(picturePath, picturePath)) {
                VrImage.Image image = new VrImage.Image();
                image.url = path;
                if (vrImage.images != null) {
                    vrImage.images.add(image);
                } else {
                    vrImage.images = new ArrayList<>();
                    vrImage.images.add(image);
                }
                // Refreshes the grid so the new image shows before the add cell.
                vrPicEditGridAdapter.notifyDataSetChanged();

            }
        }
    }

    //GridView的adapter
    public class VrPicEditGridAdapter extends BaseListAdapter<VrImage.Image> {
        private int mHidePosition = -1;

        public VrPicEditGridAdapter(Context mContext) {
            super(mContext);
        }

        public VrPicEditGridAdapter(Context mContext, List<VrImage.Image> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getCount() {
            // A null list is swapped for an empty one, so the grid still shows a count of 1, just
            // the add cell.
            if (mDatas == null)
                mDatas = new ArrayList<>();
            return mDatas.size() + 1;
        }

        @Override
        public VrImage.Image getItem(int i) {
            // Positions past the last image, meaning the add cell, have no item and return null.
            if (i > mDatas.size() - 1) {
                return null;
            }
            return mDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View convertView;
            final ViewHolder holder;
            // A fresh view is inflated on every call and the recycled view is ignored, so each
            // cell is bound from scratch.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vr_img_edit_grid, null);
            holder = new ViewHolder(convertView);
            // The position equal to the image count is the add cell: the delete icon is hidden and
            // the click opens the upload choice.
            if (i == mDatas.size()) {
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload2);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In non-liguang mode the camera choice needs isWifi2 to report a
                        // connection. It then opens the camera with mode 2 and starts
                        // PreviewActivity1 with request code 11, passing the title plus "_".
                        if (!isLiguang) {
                            // The second button, 从相册选择, goes to the gallery through showP in both
                            // modes.
                            showDialog("请选择上传方式", "目前支持VR相机：360 ", "VR相机拍摄", "从相册选择", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (isWifi2()) {
                                        InstaCameraManager.getInstance().openCamera(2);
                                        startActivityForResult(new Intent(LzVrHouseActivity.this, PreviewActivity1.class).putExtra("title", txttitle + "_"), 11);
                                    } else {
                                        // When no camera is connected, the failure dialog offers
                                        // the Wi-Fi settings or the 360 tutorial.
                                        showDialog("相机连接失败", "目前支持360相机：请检查是否连接成功", "前往设置", "查看教程", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                startActivity(new Intent(
                                                        android.provider.Settings.ACTION_WIFI_SETTINGS));
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(LzVrHouseActivity.this, VrEducation360Activity.class);
                                                startActivity(intent);
                                            }
                                        });


                                    }

                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    showP();

                                }
                            });
                        } else {
                            // In liguang mode, isWifi1 also sets index from the SSID before it
                            // returns true, so index is 1 or 2 whenever this branch runs.
                            showDialog("请选择上传方式", "目前支持VR相机：理光", "VR相机拍摄", "从相册选择", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (isWifi1()) {
                                        // Index 1 starts TakeVrPictureActivity and index 2 starts
                                        // TakeVrPictureActivity1, both with request code 1 and the
                                        // title plus "_".
                                        if (index == 1) {
                                            startActivityForResult(new Intent(LzVrHouseActivity.this, TakeVrPictureActivity.class).putExtra("title", txttitle + "_"), 1);
                                        } else if (index == 2) {
                                            startActivityForResult(new Intent(LzVrHouseActivity.this, TakeVrPictureActivity1.class).putExtra("title", txttitle + "_"), 1);
                                        }
                                    } else {
                                        // When the phone is not on a camera network, the dialog
                                        // offers the Wi-Fi settings or the camera tutorial.
                                        showDialog("相机连接失败", "目前支持VR相机：理光,请检查是否连接成功", "前往设置", "查看教程", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                startActivity(new Intent(
                                                        android.provider.Settings.ACTION_WIFI_SETTINGS));
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(LzVrHouseActivity.this, VrEducationActivity.class);
                                                startActivity(intent);
                                            }
                                        });

                                    }

                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    showP();

                                }
                            });
                        }
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            // Image cells show a delete icon and load either a remote or a local picture.
            final VrImage.Image image = mDatas.get(i);
            holder.imgDelete.setVisibility(View.VISIBLE);
            // A url containing "http" is a server image loaded through buildGlideUrl; any other
            // url is a local file path, such as a gallery pick or a compressed capture.
            if (image.url.contains("http")) {
                Glide.with(mContext)
                        .load(PictureUtils.buildGlideUrl(image.url))
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(holder.imgPhoto);
            } else {
                Glide.with(mContext)
                        .load(new File(image.url))
                        .placeholder(R.mipmap.icon_placeholder)
                .into(holder.imgPhoto);
            }
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("确定删除此图片?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Removes the item at the position captured when this cell was bound;
                            // notifyDataSetChanged rebinds every cell so later positions move down
                            // by one.
                            mDatas.remove(i);
                            notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int i) {

        }

        class ViewHolder {
            ImageView imgPhoto;
            TextView txtCover;
            ImageView imgDelete;

            /**
             * The holder sets itself as the view's tag; getView later sets the same holder as the
             * tag again.
             */
            public ViewHolder(View convertView) {
                imgPhoto = (ImageView) convertView.findViewById(R.id.imgView_photo);
                imgDelete = (ImageView) convertView.findViewById(R.id.delete);
                convertView.setTag(this);
            }
        }
    }


    /**
     * One-button reminder used by submit when the phone is still on a camera network. It cannot be
     * cancelled by touching outside, and its confirm button opens the Wi-Fi settings.
     */
    private void showDialog(String message) {
        remindDialog = null;
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提醒");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setMessageGravity(Gravity.START);
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(
                        android.provider.Settings.ACTION_WIFI_SETTINGS));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        remindDialog = builder.create();
        remindDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery pick is handled here; results for request codes 1 and 11 go no further
        // than the base class.
        if (requestCode == IMAGE_SELECTOR2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // A URI with an authority, such as a content URI, is looked up for its DATA
                    // column; a URI without one is taken as a plain file path.
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        //查询选择图片
                        Cursor cursor = getContentResolver().query(
                                uri,
                                new String[]{MediaStore.Images.Media.DATA},
                                null,
                                null,
                                null);
                        //返回 没找到选择图片
                        if (null == cursor) {
                            AlertToast("图片没找到");
                            return;
                        }
                        //光标移动至开头 获取图片路径
                        if (cursor.moveToFirst()) {
                            picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        } else {
                            picturePath = null;
                        }
                        // The cursor is closed before the path is used, on both the found and the
                        // not-found branch.
                        cursor.close();
                    } else {
                        picturePath = uri.getPath();
                    }
                    if (TextUtils.isEmpty(picturePath)) {
                        AlertToast("图片没找到");
                        return;
                    }

                    // Gallery images are added without compression, unlike the EventBus path, and
                    // shown with the add cell after them.
                    VrImage.Image image = new VrImage.Image();
                    image.url = picturePath;
                    if (vrImage.images == null) {
                        vrImage.images = new ArrayList<>();
                        vrImage.images.add(image);
                    } else {
                        vrImage.images.add(image);
                    }
                    vrPicEditGridAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // In non-liguang mode the camera is reopened with mode 2 on every resume, the same mode
        // the upload click uses.
        if (!isLiguang) {
            InstaCameraManager.getInstance().openCamera(2);
        }
    }

    /**
     * Uploads one local file for pics[index] and fills in its server url, fullUrl, org_id and
     * agent_id. Each success raises count. Once count equals size, every pending upload has
     * finished and the form is submitted through uploadVr2. A failed upload hides the dialog (a
     * refused one also shows 上传失败), so count stays short of size and nothing is submitted from here.
     */
    private void uploadSingleVrImage(final int index, String path) {
        // index1 goes to the server as the first argument: uploadPothos sets it to 1 when every
        // pic needs uploading and to 0 when some are already on the server.
        mHouseRequest.uploadVrSingleImage(index1, uid, path, VrSingleEntity.class, new OkHttpFilesCallback<VrSingleEntity>() {
            @Override
            public void onResponse(HttpResponse<VrSingleEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        synchronized (this) {
                            hideProgressDialog();
                            count++;
                            // index is the pic's position in vrTypeEntity1.pics, so each callback
                            // fills its own entry whatever order the uploads finish in.
                            vrTypeEntity1.pics.get(index).url = response.result.url;
                            vrTypeEntity1.pics.get(index).fullUrl = response.result.fullUrl;
                            vrTypeEntity1.pics.get(index).org_id = orgid;
                            vrTypeEntity1.pics.get(index).agent_id = agentid;
                            // Progress is count over the number of pics being uploaded, rounded to two
                            // places and scaled to a percent. For example, 1 of 3 gives 0.33,
                            // which is 33, and 3 of 3 gives 100, which closes the progress popup.
                            int i = (int) (div(count, size, 2) * 100);
                            Message message = new Message();
                            message.what = i;
                            handler.sendMessage(message);
                        }
                        // When the last pending upload succeeds, the first pic's fullUrl is kept
                        // in path and the whole record is submitted.
                        if (count == size) {
                            hideProgressDialog();
                            LzVrHouseActivity.this.path = vrTypeEntity1.pics.get(0).fullUrl;
                            uploadVr2();
                        }
                    } else {
                        hideProgressDialog();
                        AlertToast("上传失败");
                    }
                } else {
                    hideProgressDialog();
                    AlertToast("上传失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
                hideProgressDialog();
            }

            @Override
            public void onUploading(float v) {

            }
        });
    }

    /**
     * Successful uploads in the current submit; uploadPothos resets it to 0 before starting.
     */
    private int count = 0;

    /**
     * Divides through BigDecimal built from Double.toString, so the decimal form of each double is
     * used, and rounds half up to scale places. For example, div(2, 3, 2) gives 0.67, which the
     * upload code turns into 67. A negative scale throws IllegalArgumentException, and a v2 of
     * zero makes BigDecimal throw ArithmeticException.
     */
    public double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A camera network gives no internet, so in liguang mode submit stops after the
                // reminder; in the other mode the reminder is shown and the checks continue.
                if (isLiguang) {
                    if (isWifi1()) {
                        showDialog("请先从相机网络切换到可用网络");
                        return;
                    }
                } else {
                    if (isWifi2()) {
                        showDialog("请先从相机网络切换到可用网络");
                    }
                }
                // Network availability is checked before anything is built or uploaded.
                if (!BaseActivity1.checkNet(mContext)) {
                    AlertToast("网络不可用,请先检查网络");
                    return;
                }
                List<VrTypeEntity> list = new ArrayList<>();
                // Each image maps to one pic. fullUrl gets image.url, a server URL or a local
                // path, and url gets image.name, which only server images carry until an upload
                // fills it.
                vrTypeEntity1 = new VrTypeEntity1();
                vrTypeEntity1.community_id = id;
                if (!TextUtils.isEmpty(vid)) {
                    vrTypeEntity1.community_vr_id = vid;
                }
                vrTypeEntity1.pics = new ArrayList<>();
                if (vrImage.images != null && vrImage.images.size() > 0) {
                    for (VrImage.Image image : vrImage.images) {
                        VrTypeEntity1.Pic pic = new VrTypeEntity1.Pic();
                        pic.fullUrl = image.url;
                        pic.url = image.name;
                        pic.agent_id = image.agent_id;
                        pic.org_id = image.org_id;
                        pic.title = vrImage.title;
                        vrTypeEntity1.pics.add(pic);
                    }
                }
                // An empty grid stops here with a toast, so uploadPothos always sees at least one
                // pic.
                if (vrTypeEntity1.pics.size() == 0) {
                    AlertToast("请上传VR素材");
                    return;
                }
                // Only the 确认提交 button starts the uploads; 我要补拍 just closes the dialog.
                showDialog("是否确认提交审核VR？", "请确认所有房间均已上传素材", "确认提交", "我要补拍", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        uploadPothos();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save stores only local images: server images, whose url contains "http", are
                // removed from a copy of the list because the server loads them again. For
                // example, 2 server and 1 local image save 1 image; with only server images an
                // empty list is saved and 保存成功 is still shown.
                int size2 = vrImage.images != null ? vrImage.images.size() : 0;

                if (size2 > 0) {
                    LzGetVrImage image = new LzGetVrImage();
                    image.vrImage = new VrImage();
                    image.vrImage.title = vrImage.title;
                    image.vrImage.images = new ArrayList<>(vrImage.images);
                    if (image.vrImage.images != null && image.vrImage.images.size() > 0) {
                        // The Iterator's remove is used because removing from the list inside a
                        // for-each loop would throw ConcurrentModificationException.
                        for (Iterator<VrImage.Image> it = image.vrImage.images.iterator(); it.hasNext(); ) {
                            VrImage.Image image2 = it.next();
                            if (image2.url.contains("http")) {
                                it.remove();
                            }
                        }
                    }
                    String json = GsonUtil.objectToJson(image);
                    PreferenceUtils.writeStrConfig("n" + id, json, LzVrHouseActivity.this);
                    AlertToast("保存成功");
                } else {
                    AlertToast("没有要保存的VR素材");
                }
            }
        });
    }

    /**
     * Number of pics still to upload in the current submit; uploadSingleVrImage submits once count
     * reaches it.
     */
    private int size = 0;
    private int index1 = 0;

    /**
     * Counts local pics, those with a non-empty fullUrl without "http", and starts one upload for
     * each. For example, 4 pics with 1 server URL give size 3 and index1 0, and three uploads run
     * at once; with no local pics the record goes straight to uploadVr2.
     */
    private void uploadPothos() {
        count = 0;
        size = 0;
        // The progress dialog is shown once here; the upload callbacks and uploadVr2 hide it.
        showProgressDialog();
        for (int i = 0; i < vrTypeEntity1.pics.size(); i++) {
            if (!TextUtils.isEmpty(vrTypeEntity1.pics.get(i).fullUrl)) {
                if (!vrTypeEntity1.pics.get(i).fullUrl.contains("http")) {
                    size++;
                }
            }
        }
        // index1 is 1 only when every pic is local, meaning no server images are in this submit.
        if (size == vrTypeEntity1.pics.size()) {
            index1 = 1;
        } else {
            index1 = 0;
        }
        if (size >= 1) {
            for (int i = 0; i < vrTypeEntity1.pics.size(); i++) {
                if (!TextUtils.isEmpty(vrTypeEntity1.pics.get(i).fullUrl)) {
                    if (!vrTypeEntity1.pics.get(i).fullUrl.contains("http")) {
                        LogUtil.i("wangbo", "path=" + vrTypeEntity1.pics.get(i).fullUrl);
                        // Uploads are started together, so any of them can be the one whose
                        // success brings count up to size.
                        uploadSingleVrImage(i, vrTypeEntity1.pics.get(i).fullUrl);
                    }
                }
            }

        } else {
            uploadVr2();
        }
    }

    /**
     * Sends vrTypeEntity1 with every pic's url filled in. Only an HTTP 200 with result code 1000
     * clears the draft, sets result 1 and closes the screen; any other outcome just hides the
     * dialog and leaves the images in place.
     */
    private void uploadVr2() {
        showProgressDialog();
        mHouseRequest.lzshvr(vrTypeEntity1, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        // An empty string, not a removed key, marks the draft as cleared; init
                        // treats it as no draft.
                        PreferenceUtils.writeStrConfig("n" + id, "", LzVrHouseActivity.this);
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
                hideProgressDialog();
            }
        });

    }

    private void uploadVr1() {
        String baseurl = PreferenceUtils.readStrConfig("base_url", this, "https://erp.example/AppErp/erp/");
        String url = baseurl + "source/vr/new-generate-vr";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String data = GsonUtil.objectToJson(vrTypeEntity1);
        RequestBody requestBody = RequestBody.create(mediaType, data);
        LogUtil.d("wangbo", "url-=" + url);
        LogUtil.d("wangbo", "data-=" + data);
        final Request request = new Request.Builder().post(requestBody)
                .url(url).headers(getHeaders(getToken())).build();
        OkHttpUtil.getOkHttpClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        call.cancel();
                        if (mContext == null)
                            return;

                        OkHttpUtil.MainThreadExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                    }
                });
        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(1, intent);
        finish();
    }

    /**
     * 获取Token
     */
    protected String getToken() {
        // Returns the stored token, or an empty string when none is saved.
        String token = PreferenceUtils.readStrConfig(
                "token", mContext, "");
        return token;
    }

    /**
     * Accept is always set; Authorization is added as "Bearer " plus the token only when the token
     * is not null, so an empty token still adds the header.
     */
    protected Headers getHeaders(String token) {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Accept", "application/x..v2+json");
        if (token != null) {
            builder.add("Authorization", "Bearer " + token);
        }
        return builder.build();
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the thread that created the
     * activity. Upload callbacks post a percent in Message.what, and showvrprogress handles each
     * one here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            showvrprogress(msg.what);
        }
    };

    /**
     * Null whenever no progress popup exists; the first progress message creates it.
     */
    private PopupWindow popWindow = null;
    /**
     * fullUrl of the first pic, recorded when every upload has succeeded.
     */
    String path = "";

    /**
     * The first message inflates a full-screen, focusable popup centred on the decor view and
     * binds its bar and text. Later messages only update them. A value of 100 dismisses the popup
     * and clears popWindow, so the next upload builds a new one; values above 100 move the bar but
     * leave the text as it was.
     */
    private void showvrprogress(int what) {
        if (popWindow == null) {
            // popWindow is null in this branch, so this call finds nothing to dismiss.
            dissmissPopWindow();
            View contentView = View.inflate(this, R.layout.progress_vr_dialog, null);
            progressBar = (ProgressBar) contentView.findViewById(R.id.pb);
            textView = (TextView) contentView.findViewById(R.id.text);
            // 设置PopupWindow的视图内容
            // 创建对应视图 width,height
            popWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置PopupWindow的背景
            popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置popWindow可以获取焦点
            popWindow.setFocusable(true);
            // 设置动画
            popWindow.setAnimationStyle(R.style.AnimationPop);
            // With clipping off, the popup may extend past the screen edges and cover the whole
            // window.
            popWindow.setClippingEnabled(false);
            // 设置popupWindow的显示位置
            View relativeLayout = getWindow().getDecorView();
            popWindow.showAtLocation(relativeLayout, Gravity.CENTER, 0, 0);
        }
        progressBar.setProgress(what);
        if (what <= 100) {
            textView.setText("图片上传中" + what + "%");
        }
        // Reaching 100 means every counted upload succeeded, so the popup closes.
        if (what == 100) {
            dissmissPopWindow();
        }
    }

    /**
     * Bound from the popup layout each time a new popup is created.
     */
    ProgressBar progressBar;
    TextView textView;

    /**
     * Dismisses and clears popWindow only while it is showing; a popup that is not showing stays
     * assigned, so showvrprogress reuses it.
     */
    private void dissmissPopWindow() {
        if (popWindow != null
                && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    private void uploadVrImage(List<String> list) {
        mHouseRequest.uploadVrImage2(id, list, VrDataEntity.class, new OkHttpFilesCallback<VrDataEntity>() {
            @Override
            public void onResponse(HttpResponse<VrDataEntity> response) throws IOException {
                hideProgressDialog();
                LogUtil.i("wangbo", "hhtt=" + response.response.code());
                if (response.response.code() == 200) {
                    LogUtil.i("wangbo", "gson=" + new Gson().toJson(response.result));
                    AlertToast(response.result.data);
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    setResult(1, intent);
                    finish();
                } else {
                    AlertToast("合成失败");
                    Message message = new Message();
                    message.what = 100;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
                Message message = new Message();
                message.what = 100;
                handler.sendMessage(message);
                hideProgressDialog();
                AlertToast("合成失败");
            }

            @Override
            public void onUploading(float v) {
                Message message = new Message();
                message.what = (int) v;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Request code shared by the gallery permission request and its result handler.
     */
    private static final int BAIDU_READ_P = 102;

    /**
     * Below API 33 both external storage permissions must be granted; from API 33 only
     * READ_MEDIA_IMAGES is checked. With permission the gallery opens at once, otherwise a request
     * is made and onRequestPermissionsResult opens the gallery after a grant.
     */
    public void showP() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intentFromGallery, IMAGE_SELECTOR2);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        BAIDU_READ_P);
            }

        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, BAIDU_READ_P);
            } else {
                //有权限
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intentFromGallery, IMAGE_SELECTOR2);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("wangbo", "requestcode=" + requestCode);
        if (requestCode == BAIDU_READ_P) {
            // Only the first result is checked; below API 33 that is WRITE_EXTERNAL_STORAGE, since
            // it is first in the request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intentFromGallery, IMAGE_SELECTOR2);
            }
        }
    }

    /**
     * Camera kind taken from the SSID by isWifi1: 1 for "THETAYL", 2 for "THETAYJ", and 0 until
     * one of them matches.
     */
    private int index = 0;

    /**
     * Counts as connected only when the supplicant state maps to OBTAINING_IPADDR or CONNECTED and
     * the SSID contains "THETAYL" or "THETAYJ". contains is used so that the quotes around the
     * SSID do not affect the match.
     */
    public boolean isWifi1() {
        WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        LogUtil.i("wangbo", " " + info.getSSID());
        if (info != null &&
                (WifiInfo.getDetailedStateOf(info.getSupplicantState()) == NetworkInfo.DetailedState.OBTAINING_IPADDR ||
                        WifiInfo.getDetailedStateOf(info.getSupplicantState()) == NetworkInfo.DetailedState.CONNECTED)) {
            if (info.getSSID().contains("THETAYL") || info.getSSID().contains("THETAYJ")) {
                // "THETAYL" is checked first, so an SSID containing both markers gives index 1.
                if (info.getSSID().contains("THETAYL")) {
                    index = 1;
                } else if (info.getSSID().contains("THETAYJ")) {
                    index = 2;
                }
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Any connected type other than -1 counts as a connected camera.
     */
    public boolean isWifi2() {
        if (InstaCameraManager.getInstance().getCameraConnectedType() != -1) {
            return true;
        } else {
            return false;
        }
    }
}
