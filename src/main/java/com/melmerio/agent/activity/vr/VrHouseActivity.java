/*
 * Collects panoramic images per room for one listing and submits them for VR generation. init
 * reads the listing extras and any saved draft, then getImageTitles fetches the room titles and
 * builds lists, one VrImage per title. Those rooms are filled from the draft, or for pending or
 * valid listings from server images through getHouseVr. Images arrive from camera capture events,
 * gallery picks and the grid adapters, which also delete them. Save stores the local images as
 * JSON under the listing id. Submit flattens every image into vrTypeEntity1.pics, uploads each
 * local file, and once all uploads succeed sends the whole set with uploadVr2.
 */
package com.melmerio.agent.activity.vr;

import android.Manifest;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melsatra.sdkcamera.InstaCameraSDK;
import com.melsatra.sdkcamera.camera.InstaCameraManager;
import com.melsatra.sdkmedia.InstaMediaSDK;
import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity1;
import com.melmerio.agent.activity.vr.adapter.VrTitleAdapter;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.GetVrImageResult;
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
import com.melmerio.agent.widget.NoScrollListView;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The ViewInject fields are filled by the injection library from the layout set in onCreate. init
 * writes to title1 and data, so injection must be done before init runs.
 */
public class VrHouseActivity extends BaseActivity1 {

    @ViewInject(R.id.titleListView)
    private ListView titleListView;

    @ViewInject(R.id.dataListView)
    private NoScrollListView dataListView;

    @ViewInject(R.id.title1)
    private TextView title1;

    @ViewInject(R.id.data)
    private TextView data;

    @ViewInject(R.id.save)
    private TextView save;

    @ViewInject(R.id.submit)
    private TextView submit;

    private VrTitleAdapter vrTitleAdapter;

    /**
     * Room titles from the server, in display order. Index i in this list, in lists and in the
     * data list rows all name the same room, and the title click handler depends on that.
     */
    private List<String> requireTypes = new ArrayList<>();

    /**
     * Created only when the room data is ready, in getImageTitles or getHouseVr. Until then it is
     * null, while the event and gallery handlers call notifyDataSetChanged on it.
     */
    private VrPicEditListAdapter vrPicEditListAdapter;

    /**
     * Index into lists of the room whose add tile was tapped last. onActivityResult appends
     * gallery picks to this room.
     */
    private int mSelectPosition;
    private GetImageTitlesResult imageTitlesResult;

    /**
     * Replaced in init by the "vrliguang" preference. True selects the Wi-Fi flow (isWifi1 and the
     * TakeVrPicture screens); false selects the camera SDK flow (isWifi2, PreviewActivity1,
     * openCamera in onResume and the connection toasts).
     */
    private boolean isLiguang = true;
    private String detail;
    private String id;
    private String txttitle,type,source_type;
    /**
     * One entry per room title. Each image's url is either a local file path or an http address,
     * and name holds the server-side path for server images and stays null for local ones.
     */
    private List<VrImage> lists;
    /**
     * Draft read from preferences under the listing id. Both room builders merge its images into
     * lists by matching title.
     */
    private GetVrImageResult cashData;
    private HouseRequest mHouseRequest;
    private CustomDialog remindDialog;
    /**
     * count is the number of uploads that succeeded, and size is the number of local pictures that
     * need uploading. uploadPothos resets both at the start of each submit, and submission
     * continues when they match.
     */
    private int count = 0;
    private int size = 0;
    /**
     * Set by a failed upload so that later successful uploads stop posting progress messages.
     */
    private boolean uploadFailed = false;
    /**
     * Camera model from isWifi1: 1 or 2 depending on which SSID marker matched. While it is 0 the
     * Wi-Fi capture button opens no screen.
     */
    private int index = 0;
    private VrTypeEntity vrTypeEntity;
    private List<VrFirstImage.Data> vrdata;
    /**
     * Submission payload built on each submit click. Upload callbacks write the server url,
     * fullUrl, org_id and agent_id back into pics by index.
     */
    private VrTypeEntity1 vrTypeEntity1;
    private VrParam vrParam;
    /**
     * Room counts and community type from the intent. They are passed to getImageTitles, which
     * uses them to ask for the matching room titles.
     */
    private String mCommunityType, mRoom, mHall, mToilet, mBalcony, mKitchen;
    private UserInfo userInfo;
    private String uid,agentid, orgid;

    private static final int MAX_TABLE_PHOTO_NUM = 6;
    /**
     * Request code of the gallery picker. onActivityResult reacts to this code only.
     */
    private static final int IMAGE_SELECTOR2 = 10;
    /**
     * Request code for the storage permission. onRequestPermissionsResult opens the picker once it
     * is granted.
     */
    private static final int BAIDU_READ_P = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_house);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("VR合成");
        // Both SDKs are initialised with the application context before any camera call is made,
        // including openCamera in onResume.
        InstaCameraSDK.init(getApplication());
        InstaMediaSDK.init(getApplication());
        mHouseRequest = new HouseRequest(mContext);
        // The registration delivers PathBean events to userEventBus, which is how captured images
        // reach the rooms.
        EventBus.getDefault().register(this);
        isLiguang = PreferenceUtils.readBoolConfig("vrliguang", mContext);
        uid = getIntent().getStringExtra("uid");
        id = getIntent().getStringExtra("id");
        vrParam = new VrParam();
        vrParam.source_id = id;
        txttitle = getIntent().getStringExtra("title");
        title1.setText(txttitle);
        detail = getIntent().getStringExtra("detail");
        data.setText(detail);
        source_type = getIntent().getStringExtra("source_type");
        type = getIntent().getStringExtra("type");
        mCommunityType = getIntent().getStringExtra("community_type");
        mRoom = getIntent().getStringExtra("room");
        mHall = getIntent().getStringExtra("hall");
        mToilet = getIntent().getStringExtra("toilet");
        mBalcony = getIntent().getStringExtra("balcony");
        mKitchen = getIntent().getStringExtra("kitchen");

        // The draft key is the listing id itself. An empty value means there is no draft, and
        // uploadVr2 writes "" after a successful submit.
        String json = PreferenceUtils.readStrConfig(id,this);
        if(!TextUtils.isEmpty(json)) {
            cashData = GsonUtil.jsonToObject(GetVrImageResult.class, json);
        }

        // When there is no stored user, agentid and orgid stay null, and uploaded pictures are
        // stamped with null.
        userInfo = (UserInfo) PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        if (userInfo != null) {
            agentid = "" + userInfo.getId();
            orgid = userInfo.org_id;
        }

        // Starts the loading chain. lists stays null until this response arrives, which is why the
        // save handler checks for null.
        getImageTitles();
    }

    @Override
    public void onCameraStatusChanged(boolean enabled) {
        super.onCameraStatusChanged(enabled);
        // Connection toasts matter only in the SDK flow; in the Wi-Fi flow the camera is found
        // through the SSID instead.
        if (isLiguang == false) {
            if (enabled) {
                Toast.makeText(this, R.string.main_toast_camera_connected, Toast.LENGTH_SHORT).show();
            } else {
                // On disconnect the network binding is cleared through NetworkManager before the
                // user is told.
                NetworkManager.getInstance().clearBindProcess();
                Toast.makeText(this, R.string.main_toast_camera_disconnected, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCameraSDCardStateChanged(boolean enabled) {
        super.onCameraSDCardStateChanged(enabled);
    }


    /**
     * Fills lists for pending or valid listings. Each server record becomes an image in the room
     * with the same title, with url set to fullUrl and name set to url. Draft images for that
     * title are appended after it, and then the row adapter is created. Example: records titled A,
     * A and B plus one local draft image for A give room A three images and room B one. A non-200
     * reply creates no adapter.
     */
    private void getHouseVr() {
        mHouseRequest.getHouseVr(id,VrHouseEntity.class,new OkHttpCallback<VrHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<VrHouseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.data != null &&  response.result.data.size() > 0){
                        for (VrHouseEntity.Data vrdata:response.result.data) {
                            String title = vrdata.title;
                            for (VrImage vrImage:lists) {
                                if (title.equals(vrImage.title)) {
                                    // The image list is created on first use. Both branches then
                                    // add an identical image built from the record.
                                    if (vrImage.images == null) {
                                        vrImage.images = new ArrayList<VrImage.Image>();
                                        VrImage.Image image = new VrImage.Image();
                                        image.url = vrdata.fullUrl;
                                        image.name = vrdata.url;
                                        image.org_id = vrdata.org_id;
                                        image.agent_id = vrdata.agent_id;
                                        vrImage.images.add(image);
                                    }else {
                                        VrImage.Image image = new VrImage.Image();
                                        image.url = vrdata.fullUrl;
                                        image.name = vrdata.url;
                                        image.org_id = vrdata.org_id;
                                        image.agent_id = vrdata.agent_id;
                                        vrImage.images.add(image);
                                    }
                                }
                            }
                        }
                    }


                    // Draft images are merged after the server images, so in each room grid the
                    // server images come first and the local ones follow.
                    for (VrImage vrImage:lists) {
                        String title = vrImage.title;
                        if (cashData != null && cashData.vrImages != null) {
                            for (VrImage vrImage1 : cashData.vrImages) {
                                String title1 = vrImage1.title;
                                if (title1.equals(title)) {
                                    if (vrImage1.images != null && vrImage1.images.size() > 0) {
                                        if (vrImage.images == null) {
                                            vrImage.images = new ArrayList<>();
                                            vrImage.images.addAll(vrImage1.images);
                                        }else {
                                            vrImage.images.addAll(vrImage1.images);
                                        }
                                    }
                                    // Only the first draft entry with the matching title is used.
                                    break;
                                }
                            }
                        }
                    }

                    vrPicEditListAdapter = new VrPicEditListAdapter(mContext, lists);
                    dataListView.setAdapter(vrPicEditListAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {

            }
        });
    }



    /**
     * Receives a captured file path. The file is compressed in place and then added to the room
     * whose "listing_room_" text occurs in the path; capture screens are started with that as their
     * title extra. If compression returns false, nothing is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PathBean pathBean) {
        String spath = pathBean.getPath();
        if (!TextUtils.isEmpty(spath)) {
            // Kept in the shared field and also compressed in place: compressBitmap3 gets the same
            // path as source and target.
            picturePath = spath;
            requestPermission();
            boolean flag = PictureUtils.compressBitmap3(picturePath, picturePath);//压缩图片
            if (flag) {
                for (VrImage vrImage : lists) {
                    // The marker is the listing title, the room title and a trailing underscore.
                    // With listing T, the path must contain "T_Bed_"; a path made for room "Bed 2"
                    // contains "T_Bed 2_" and does not match. Every room whose marker occurs gets
                    // the image.
                    if (spath.contains(txttitle + "_" + vrImage.title + "_")) {
                        VrImage.Image image = new VrImage.Image();
                        LogUtil.i("vrlog","path="+spath);
                        image.url = spath;
                        if (vrImage.images != null) {
                            vrImage.images.add(image);
                        } else {
                            vrImage.images = new ArrayList<>();
                            vrImage.images.add(image);
                        }
                    }
                }
                // Refreshes all rows, so the new image shows in its room's grid.
                vrPicEditListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reminder dialog with one message. Confirming opens the system Wi-Fi settings so the phone
     * can leave the camera network; cancelling just closes it.
     */
    private void showDialog(String msg){
        remindDialog = null;
        remindDialog=new CustomDialog.Builder(mContext)
                .setTitle("提醒")
                .setMessage(msg)
                .setCancelable(false)
                .setMessageGravity(Gravity.START)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        remindDialog.show();
    }

    /**
     * Last image path taken from a capture event or a gallery pick.
     */
    String picturePath;

    /**
     * Handles only gallery picks. Camera screens are started with request codes 1 and 11, which
     * are ignored here, because their images arrive through userEventBus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_SELECTOR2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    // URIs with an authority are resolved to a file path through the MediaStore
                    // DATA column. Other URIs are used through getPath directly.
                    if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
                        //查询选择图片
                        Cursor cursor = getContentResolver().query(selectedImage, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (cursor == null) {
                            AlertToast("图片没找到");
                            return;
                        }
                        cursor.moveToFirst();
                        picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    } else {
                        picturePath = selectedImage.getPath();
                    }
                    // The pick goes to the room recorded when its add tile was tapped. It gets
                    // only a url, so on submit it counts as local and is uploaded.
                    VrImage vrImage = lists.get(mSelectPosition);
                    if (vrImage.images == null) {
                        vrImage.images = new ArrayList<>();
                    }
                    VrImage.Image image = new VrImage.Image();
                    image.url = picturePath;
                    vrImage.images.add(image);
                    vrPicEditListAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // In the SDK flow the camera is reopened each time the screen resumes, with the same
        // argument the capture button uses.
        if (isLiguang == false) {
            InstaCameraManager.getInstance().openCamera(2);
        }
    }


    /**
     * Uploads one local picture. pos is its index in vrTypeEntity1.pics, so replies that arrive in
     * any order still update the right entry. A reply with HTTP 200 and result code 1000 counts as
     * a success; after that the picture holds server URLs.
     */
    private void uploadSingleVrImage(final int pos,String spath) {
        LogUtil.i("vrlog","spath="+spath);
        mHouseRequest.uploadVrSingleImage(index1,uid,spath,VrSingleEntity.class,new OkHttpFilesCallback<VrSingleEntity>() {

            @Override
            public void onResponse(HttpResponse<VrSingleEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        synchronized (this) {
                            hideProgressDialog();
                            count++;
                            LogUtil.i("vrlog","count="+count+" size="+vrTypeEntity1.pics.size());
                            vrTypeEntity1.pics.get(pos).url = response.result.url;
                            vrTypeEntity1.pics.get(pos).fullUrl = response.result.fullUrl;
                            vrTypeEntity1.pics.get(pos).org_id = orgid;
                            vrTypeEntity1.pics.get(pos).agent_id = agentid;

                            // Progress is count over uploaded pictures, rounded to two places. With
                            // three pictures, all local: 1/3 → 0.33 → 33, 2/3 → 0.67 → 67, 3/3 →
                            // 1.0 → 100, which closes the popup.
                            double div = div(count,size,2);
                            LogUtil.i("vrlog","fl="+div);
                            double fl = div * 100;
                            LogUtil.i("vrlog","fl00="+fl);
                            Message message = new Message();
                            message.what = (int)fl;
                            if (!uploadFailed) {
                                handler.sendMessage(message );// 将Message对象发送出去
                            }
                        }
                        LogUtil.i("vrlog","count="+count+" size="+size);
                        // The final submit starts when the number of successes equals the number
                        // of local pictures. The first picture's fullUrl is kept in path for the
                        // result intent.
                        if (count == size) {
                            hideProgressDialog();
                            path = vrTypeEntity1.pics.get(0).fullUrl;
                            uploadVr2();
                        }
                    }
                }
            }

            // A failed upload hides the dialog and the progress popup without raising count, so
            // the submit is not sent.
            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                uploadFailed = true;
                Message message = new Message();
                // 100 makes showvrprogress dismiss the progress popup.
                message.what = 100;
                handler.sendMessage(message);
                AlertToast("图片上传失败,请检查网络");
            }

            @Override
            public void onUploading(float progress) {
            }
        });
    }


    /**
     * 1 when every picture in the submission is local, 0 when some are already on the server. It
     * is passed as the first argument of the upload request.
     */
    private int index1 = 0;


    /**
     * Divides through BigDecimal built from the decimal string of each double, then rounds HALF_UP
     * to scale digits. Example: div(2, 3, 2) gives 0.67. A v2 of 0 makes divide throw
     * ArithmeticException; the upload path calls this only after size is at least 1.
     */
    public double div(double v1,double v2,int scale){
        if(scale<0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        titleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the title and scrolls the room list to the same index. This relies on
                // titles and rooms sharing one order.
                vrTitleAdapter.updateUI(i);
                dataListView.setSelection(i);
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the Wi-Fi flow, submitting stops while the phone is on a camera network. The
                // SDK branch shows the same dialog without returning, so the network check below
                // still runs.
                if (isLiguang == true) {
                    if (isWifi1()) {
                        showDialog("请先从相机网络切换到可用网络");
                        return;
                    }
                } else {
                    if (isWifi2()) {
                        showDialog("请先从相机网络切换到可用网络");
                    }
                }

                if (!checkNet(mContext)) {
                    AlertToast("网络不可用,请先检查网络");
                    return;
                }

                List<String> flagList = new ArrayList<>();
                vrTypeEntity1 = new VrTypeEntity1();
                vrTypeEntity1.source_id = id;
                vrTypeEntity1.pics = new ArrayList<>();
                // Flattens the rooms into pictures, room by room and in grid order. fullUrl takes
                // the displayed url (local path or http), and url takes name, which is null for
                // local images. Each pic keeps its room title.
                for (VrImage vrImage:lists) {
                    if (vrImage.images != null && vrImage.images.size() > 0) {
                        for (VrImage.Image image:vrImage.images) {
                            VrTypeEntity1.Pic pic = new VrTypeEntity1.Pic();
                            pic.fullUrl = image.url;
                            pic.url = image.name;
                            pic.agent_id = image.agent_id;
                            pic.org_id = image.org_id;
                            pic.title = vrImage.title;
                            vrTypeEntity1.pics.add(pic);
                        }
                    }
                }

                // A submission with no images at all is refused before any dialog appears.
                if (vrTypeEntity1.pics.size() == 0) {
                    AlertToast("请上传VR素材");
                    return;
                }

                // Nothing is uploaded until the user confirms; the second button only closes the
                // dialog.
                showDialog("是否确认提交审核VR？", "请确认所有房间均已上传素材","确认提交", "我要补拍", new DialogInterface.OnClickListener() {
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
                int i =0;
                // lists is null until the titles response has arrived.
                if (lists == null) {
                    AlertToast("没有要保存的VR素材");
                    return;
                }
                // Counts the images in all rooms, server ones included, to decide whether there is
                // anything to save.
                for (VrImage vrImage:lists){
                    if(vrImage.images != null) {
                        i += vrImage.images.size();
                    }
                }
                // Only local images go into the draft. Images whose url contains "http" are
                // removed from copies of the room lists, so the rooms on screen keep them.
                if (i > 0) {
                    // Every room title is written, even rooms with no local images left, and
                    // getImageTitles later skips empty lists when it merges.
                    GetVrImageResult imageResult = new GetVrImageResult();
                    imageResult.vrImages = new ArrayList<>();
                    List<VrImage> draft = new ArrayList<>();
                    for (VrImage vrImage:lists){
                        VrImage copy = new VrImage();
                        copy.title = vrImage.title;
                        draft.add(copy);
                        if(vrImage.images != null && vrImage.images.size() > 0) {
                            copy.images = new ArrayList<>(vrImage.images);
                            Iterator<VrImage.Image> iterator = copy.images.iterator();
                            while (iterator.hasNext()) {
                                VrImage.Image image = iterator.next();
                                if (image.url.contains("http")) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    imageResult.vrImages.addAll(draft);
                    String json = GsonUtil.objectToJson(imageResult);
                    // Replaces any earlier draft for this listing.
                    PreferenceUtils.writeStrConfig(id,json,VrHouseActivity.this);
                    AlertToast("保存成功");
                }else {
                    AlertToast("没有要保存的VR素材");
                }
            }
        });
    }


    /**
     * Resets the per-submit counters, then counts the pictures whose fullUrl lacks "http".
     * Example: three pictures, one already on the server, give size 2 and index1 0. Three local
     * pictures give size 3 and index1 1.
     */
    private void uploadPothos() {

        count = 0;
        size = 0;
        uploadFailed = false;
        showProgressDialog();
        for (int i =0;i < vrTypeEntity1.pics.size();i++) {
            String fullUrl = vrTypeEntity1.pics.get(i).fullUrl;
            if (!fullUrl.contains("http")) {
                size++;
            }
        }

        index1 = 0;
        if (size == vrTypeEntity1.pics.size()) {
            index1 = 1;
        }

        LogUtil.i("vrlog","gson="+new Gson().toJson(vrTypeEntity1));
        LogUtil.i("vrlog","size="+size);
        // Every local upload is started in the same loop without waiting for the previous one, so
        // completion order is not fixed.
        if(size >=1 ) {
            for (int i =0;i < vrTypeEntity1.pics.size();i++) {
                String fullUrl = vrTypeEntity1.pics.get(i).fullUrl;
                if(!fullUrl.contains("http")) {
                    LogUtil.i("vrlog","path="+fullUrl);
                    uploadSingleVrImage(i, fullUrl);
                }
            }
        }else {
            // With nothing local to upload, the set goes straight to the final submit.
            uploadVr2();
        }
    }


    /**
     * Sends the full picture set. Only an HTTP 200 with result code 1000 clears the draft, returns
     * result 1 and closes the screen. On failure the dialog is hidden and the draft stays, so the
     * user can submit again.
     */
    private void uploadVr2() {
        showProgressDialog();
        mHouseRequest.shvr(vrTypeEntity1,BaseEntity.class,new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {

                        // Writing "" for the listing id makes init treat the draft as absent next
                        // time.
                        PreferenceUtils.writeStrConfig(id,"",VrHouseActivity.this);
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


    /**
     * Posts the JSON payload to the stored base URL plus a fixed path, with OkHttp called directly
     * and the headers built below. The screen finishes right after the call is enqueued, with path
     * in the result intent. The callbacks do nothing with the reply.
     */
    private void uploadVr1() {

        // The stored "base_url" preference wins over the built-in default.
        String baseUrl = PreferenceUtils.readStrConfig("base_url",this,"https://erp.example/AppErp/erp/");
        baseUrl = baseUrl + "source/vr/new-generate-vr";
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonStr = GsonUtil.objectToJson(vrTypeEntity1);

        RequestBody requestBody = RequestBody.create(mediaType,jsonStr);
        LogUtil.d("vrlog","url-="+baseUrl);
        LogUtil.d("vrlog","data-="+jsonStr);
        Request request = new Request.Builder().post(requestBody).url(baseUrl).headers(getHeaders(getToken())).build();
        OkHttpUtil.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                if (mContext == null) {
                    return;
                }
                OkHttpUtil.MainThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
            }

        });

        Intent intent = new Intent();
        intent.putExtra("path", path);
        setResult(1, intent);
        VrHouseActivity.this.finish();
    }

    /**
     * Reads the stored token and falls back to an empty string.
     */
    protected String getToken() {
        String token = PreferenceUtils.readStrConfig("token", mContext,"");
        return token;
    }

    /**
     * Any non-null token adds a Bearer Authorization header, so an empty token produces a header
     * with only the prefix.
     */
    protected  Headers getHeaders(String token) {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Accept","application/x..v2+json");
        if (token != null) {
            builder.add("Authorization","Bearer " + token);
        }
        return builder.build();
    }

    /**
     * fullUrl of the first picture, set when every upload has finished. uploadVr1 and
     * uploadVrImage put it in the result intent.
     */
    String path = "";
    TextView textView;
    ProgressBar progressBar;
    private PopupWindow popWindow = null;
    /**
     * Builds the full-screen popup on first use, then updates the bar and the percent text. Values
     * over 100 still set the bar but not the text. Reaching exactly 100 dismisses the popup, and
     * the next message builds a new one.
     */
    private void showvrprogress(int progress) {
        if (popWindow == null) {
            dissmissPopWindow();
            View menuView = View.inflate(this, R.layout.progress_vr_dialog, null);
            progressBar = menuView.findViewById(R.id.pb);
            textView = menuView.findViewById(R.id.text);
            popWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popWindow.setFocusable(true);
            popWindow.setAnimationStyle(R.style.AnimationPop);
            popWindow.setClippingEnabled(false);
            View view = getWindow().getDecorView();
            popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        progressBar.setProgress(progress);
        if (progress <= 100) {
            textView.setText("图片上传中" + progress + "%");
        }
        if (progress == 100) {
            dissmissPopWindow();
        }
    }

    /**
     * Clearing popWindow makes the next progress update build a fresh popup.
     */
    private void dissmissPopWindow() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }


    /**
     * Created by the activity, so it runs on that thread's looper. msg.what carries the progress
     * percent that is passed to showvrprogress.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int i = msg.what;
            showvrprogress(i);

        }
    };
    /**
     * Uploads a list of paths for the listing. HTTP 200 shows the server's text, returns result 1
     * with path and closes the screen. Any other status or failure shows a failure toast and sends
     * 100 to close the progress popup.
     */
    private void uploadVrImage(List<String> request) {
        mHouseRequest.uploadVrImage2(id,request, VrDataEntity.class, new OkHttpFilesCallback<VrDataEntity>() {
            @Override
            public void onResponse(HttpResponse<VrDataEntity> response) throws IOException {
                hideProgressDialog();
                LogUtil.i("vrlog","hhtt="+response.response.code());
                if (response.response.code() == 200) {
                    LogUtil.i("vrlog","gson="+new Gson().toJson(response.result));
                    AlertToast(response.result.data);
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    setResult(1, intent);
                    VrHouseActivity.this.finish();
                } else {
                    AlertToast("合成失败");
                    Message message = new Message();
                    message.what = 100;
                    handler.sendMessage(message);// 将Message对象发送出去
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                Message message = new Message();
                message.what = 100;
                handler.sendMessage(message);// 将Message对象发送出去
                hideProgressDialog();
                AlertToast("合成失败");
            }

            @Override
            public void onUploading(float progress) {
                Message message = new Message();
                // Casting to int drops the fractional part before the value becomes the progress
                // percent.
                message.what = (int)progress;
                handler.sendMessage(message);// 将Message对象发送出去
            }
        });
    }

    /**
     * Starts every room load. A 200 reply replaces requireTypes, sets up the title list with the
     * first entry highlighted, and creates a fresh lists. The listing type then decides whether
     * rooms come from the draft alone or from the server through getHouseVr.
     */
    private void getImageTitles() {
        showProgressDialog();
        mHouseRequest.getImageTitles(source_type, mCommunityType, mRoom, mHall, mToilet, mKitchen, mBalcony,
                GetImageTitlesResult.class, new OkHttpCallback<GetImageTitlesResult>() {
            @Override
            public void onResponse(HttpResponse<GetImageTitlesResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    imageTitlesResult = response.result;
                    if (imageTitlesResult != null) {
                        requireTypes = imageTitlesResult.titles;
                        vrTitleAdapter = new VrTitleAdapter(mContext, requireTypes);
                        titleListView.setAdapter(vrTitleAdapter);
                        vrTitleAdapter.updateUI(0);
                        lists = new ArrayList<>();
                        // Pending or approved listings load their images from the server
                        if (!"待审核".equals(type) && !"有效".equals(type)) {
                            // Draft-only path: each title becomes a room, and it copies the draft
                            // images of the first draft entry with that title when that entry has
                            // any.
                            for (String title : requireTypes) {
                                VrImage vrImage = new VrImage();
                                vrImage.title = title;
                                if (cashData != null && cashData.vrImages != null) {
                                    for (VrImage vrImage1 : cashData.vrImages) {
                                        if (vrImage1.title.equals(title)) {
                                            if (vrImage1.images != null && vrImage1.images.size() > 0) {
                                                vrImage.images = new ArrayList<>();
                                                vrImage.images.addAll(vrImage1.images);
                                            }
                                            break;
                                        }
                                    }
                                }
                                lists.add(vrImage);
                            }
                            vrPicEditListAdapter = new VrPicEditListAdapter(mContext, lists);
                            dataListView.setAdapter(vrPicEditListAdapter);
                        } else {
                            // Empty rooms are created first, so getHouseVr has titles to match its
                            // records against.
                            for (String title : requireTypes) {
                                VrImage vrImage = new VrImage();
                                vrImage.title = title;
                                lists.add(vrImage);
                            }
                            getHouseVr();
                        }
                    }
                } else {
                    // Any non-200 reply shows the message carried in the result.
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideProgressDialog();
                // An exception with exactly that message is shown as it is; any other failure gets
                // the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(exception.getMessage())
                        ? exception.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Checks whether the phone is on a THETA camera Wi-Fi and records the camera model in index.
     */
    public boolean isWifi1() {
        WifiManager wifiManager = ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        LogUtil.i("vrlog"," "+wifiInfo.getSSID());
        // The phone counts as connected while it is obtaining an address or fully connected. The
        // SSID must then contain one of two markers, and which one matched sets index. Without a
        // match index keeps its earlier value.
        if (wifiInfo != null && (WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState()) == NetworkInfo.DetailedState.OBTAINING_IPADDR
                || WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState()) == NetworkInfo.DetailedState.CONNECTED)) {
            if (wifiInfo.getSSID().contains("THETAYL") || wifiInfo.getSSID().contains("THETAYJ")) {
                if (wifiInfo.getSSID().contains("THETAYL")) {
                    index = 1;
                }else if (wifiInfo.getSSID().contains("THETAYJ")) {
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
     * A connection type of -1 from the camera SDK means no camera; any other value counts as
     * connected.
     */
    public boolean isWifi2() {
        boolean flag = false;
        int cameraConnectedType = InstaCameraManager.getInstance().getCameraConnectedType();
        if (cameraConnectedType == -1) {
            flag = false;
        } else {
            flag =true;
        }
        return flag;
    }


    public void showP() {
        // From API 33 the picker needs READ_MEDIA_IMAGES, and below that READ_EXTERNAL_STORAGE.
        // When the permission is already granted the picker opens at once; otherwise
        // onRequestPermissionsResult opens it after the grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, BAIDU_READ_P);
            } else {
                startActivityForResult(
                        new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        IMAGE_SELECTOR2);
            }
        }else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, BAIDU_READ_P);
            } else {
                startActivityForResult(
                        new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        IMAGE_SELECTOR2);
            }
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("vrlog","requestcode="+requestCode);
        if (requestCode == BAIDU_READ_P) {
            // Only the first result is checked. A denial leaves the screen without opening the
            // picker.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startActivityForResult(
                        new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        IMAGE_SELECTOR2);
            }
        }
    }


    /**
     * One row per room. Each row owns a grid adapter that shows that room's images followed by an
     * add tile.
     */
    public class VrPicEditListAdapter extends BaseListAdapter<VrImage> {

        public VrPicEditListAdapter(Context context, List<VrImage> list) {
            super(context, list);
        }

        @Override
        public void updateUI(final int position) {
        }

        public String getTitle(int position) {
            return mDatas.get(position).title;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_vr_img_edit_list, null);
                holder = new ViewHolder(convertView);
            } else {
                // A recycled row reuses its holder and grid adapter, so both are rebound below for
                // the new room.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.gridView.setBackgroundResource(R.color.white);
            final VrImage o = mDatas.get(pos);
            if (o != null) {
                holder.title_txt.setText(o.title);
                // The grid needs the row position so its buttons can find the room in lists and
                // record mSelectPosition.
                holder.gridAdapter.setParentPosition(pos);
                holder.gridAdapter.setDataSource(o.images);
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.title)
            TextView title_txt;

            @ViewInject(R.id.txt_size)
            TextView size_txt;

            @ViewInject(R.id.gv_image)
            NoScrollGridView gridView;

            VrPicEditGridAdapter gridAdapter;

            /**
             * The holder injects its views, gives the row its own grid adapter and stores itself
             * as the view tag, which getView reads back.
             */
            public ViewHolder(View v) {
                x.view().inject(ViewHolder.this, v);
                gridAdapter = new VrPicEditGridAdapter(mContext);
                gridView.setAdapter(gridAdapter);
                v.setTag(ViewHolder.this);
            }
        }
    }


    /**
     * Grid of one room's images. mParentPosition is the index of that room in lists.
     */
    public class VrPicEditGridAdapter extends BaseListAdapter<VrImage.Image> {
        private int mParentPosition;
        private int mHidePosition = -1;

        public void setParentPosition(int mParentPosition) {
            this.mParentPosition = mParentPosition;
        }

        public VrPicEditGridAdapter(Context context) {
            super(context);
        }

        public VrPicEditGridAdapter(Context context, List<VrImage.Image> vrImages, final int pos) {
            super(context, vrImages);
            mParentPosition = pos;
        }

        @Override
        public int getCount() {
            // A null data list is replaced with an empty one, so the grid shows at least the add
            // tile. Example: two images give three cells, with the add tile at position 2.
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            return mDatas.size() + 1;
        }

        @Override
        public VrImage.Image getItem(int i) {
            // The extra last position belongs to the add tile, which has no image, so null is
            // returned.
            if (i > mDatas.size() - 1)
                return null;
            else
                return mDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int postion, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vr_img_edit_grid, null);
            final ViewHolder holder = new ViewHolder(itemView);
            // The last cell is the add tile: it shows the upload icon, has no delete button, and
            // tapping it opens the capture-or-gallery choice.
            if (postion == mDatas.size()) {
                holder.imgDelete.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload2);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // SDK flow. Choosing the camera first checks isWifi2; without a connection
                        // a second dialog offers Wi-Fi settings or the tutorial screen.
                        if (isLiguang == false) {

                            showDialog("请选择上传方式","目前支持VR相机：360 ",
                                    "VR相机拍摄", "从相册选择", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (isWifi2() == false) {
                                        showDialog("相机连接失败","目前支持360相机：请检查是否连接成功", "前往设置", "查看教程", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                                                startActivity(intent);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(VrHouseActivity.this,VrEducation360Activity.class);
                                                startActivity(intent);
                                            }
                                        });

                                        return;
                                    }
                                    // The camera is opened before the preview screen starts. The
                                    // title extra is the same listing_room_ marker that
                                    // userEventBus looks for in returned paths.
                                    InstaCameraManager.getInstance().openCamera(2);
                                    mSelectPosition = mParentPosition;

                                    Intent intent = new Intent(VrHouseActivity.this, PreviewActivity1.class);
                                    intent.putExtra("title", txttitle+"_"+lists.get(mParentPosition).title+"_");
                                    startActivityForResult(intent, 11);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The gallery choice records the room first, because
                                    // onActivityResult adds the pick to lists at mSelectPosition.
                                    mSelectPosition = mParentPosition;
                                    showP();
                                }
                            });
                            return;
                        }

                        showDialog("请选择上传方式","目前支持VR相机：理光",
                                "VR相机拍摄", "从相册选择", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // isWifi1 also sets index, which chooses the capture screen below.
                                if (isWifi1() == false) {
                                    showDialog("相机连接失败","目前支持VR相机：理光,请检查是否连接成功", "前往设置", "查看教程", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                                            startActivity(intent);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(VrHouseActivity.this,VrEducationActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                    return;
                                }
                                mSelectPosition = mParentPosition;
                                // index 1 and 2 open different capture screens with the same
                                // marker title. Any other value opens nothing.
                                if (index == 1) {
                                    Intent intent = new Intent(VrHouseActivity.this, TakeVrPictureActivity.class);
                                    intent.putExtra("title", txttitle+"_"+lists.get(mParentPosition).title+"_");
                                    startActivityForResult(intent,1);
                                } else if (index == 2) {
                                    Intent intent = new Intent(VrHouseActivity.this, TakeVrPictureActivity1.class);
                                    intent.putExtra("title", txttitle+"_"+lists.get(mParentPosition).title+"_");
                                    startActivityForResult(intent,1);
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mSelectPosition = mParentPosition;
                                showP();
                            }
                        });
                    }
                });
                itemView.setTag(holder);
                return itemView;
            }

            VrImage.Image vrImage = mDatas.get(postion);
            holder.imgDelete.setVisibility(View.VISIBLE);
            // http addresses are loaded through buildGlideUrl, and anything else is treated as a
            // local file path.
            if (vrImage.url.contains("http")) {
                Glide.with(mContext)
                        .load(PictureUtils.buildGlideUrl(vrImage.url))
                        .placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            } else {
                Glide.with(mContext)
                        .load(new File(vrImage.url))
                        .placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);
            }
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.Builder customDialog = new CustomDialog.Builder(mContext);
                    customDialog.setMessage("确定删除此图片?");
                    customDialog.setTitle("提示");
                    customDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // Removes the image at the position bound for this cell, then
                                    // refreshes the row adapter so every grid rebinds. The next
                                    // submit or save is built without the image.
                                    mDatas.remove(postion);
                                    vrPicEditListAdapter.notifyDataSetChanged();
                                }
                            });
                    customDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    customDialog.create().show();
                }
            });
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return itemView;
        }

        @Override
        public void updateUI(int i) {
        }

        class ViewHolder {
            ImageView imgPhoto;
            TextView txtCover;
            ImageView imgDelete;

            /**
             * Only the photo and delete views are looked up. The holder stores itself as the tag.
             */
            public ViewHolder(View v) {
                imgPhoto = (ImageView) v.findViewById(R.id.imgView_photo);
                imgDelete = (ImageView) v.findViewById(R.id.delete);
                v.setTag(this);
            }
        }
    }
}
