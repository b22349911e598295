/*
 * Builds a set of VR panorama pictures for one house and sends it to the server to be combined.
 * getHouseVrEditTitle loads one VrType per room type into vrTypes, which the inner adapter
 * renders; each entry holds either a server URL (isUrl true) or a local file path. Local paths
 * arrive from the shooting and gallery screens, from EventBus PathBean events, or from a scan of
 * the image cache directory, and each is matched to an entry by the prefix title2_type_ inside the
 * path. On commit, local files are uploaded first, with progress passed through the Handler to a
 * full-screen popup; the returned URLs plus the existing server URLs then go to the combine
 * request. Wi-Fi checks gate the actions: shooting needs the network isWifi1 recognises, while
 * combining refuses to run on it.
 */
package com.melmerio.agent.activity.vr;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetVrEditType;
import com.melmerio.agent.entity.PathBean;
import com.melmerio.agent.entity.SourceImage;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.VrCombin;
import com.melmerio.agent.entity.VrType;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OkHttpFilesCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.NetWorkUtils;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as its own pull-to-refresh listener, but a pull only rechecks the Wi-Fi hint; the room-type
 * list is loaded once, from init.
 */
public class VRActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.txt_community_title)
    private TextView txt_community_title;
    /**
     * Hint that is visible whenever isWifi1 is false; TimeCount hides it again three seconds after
     * init.
     */
    @ViewInject(R.id.tsnet)
    private TextView tishi;
    @ViewInject(R.id.txt_uuid)
    private TextView txt_uuid;
    @ViewInject(R.id.ratingBar_grade)
    private RatingBar ratingBar_grade;
    @ViewInject(R.id.txt_grade)
    private TextView txt_grade;
    @ViewInject(R.id.houseVrPicListView)
    private NoScrollListView houseVrPicList;
    private HouseRequest mHouseRequest;
    /**
     * Prefix from the "title" extra; joined as title2 + "_" + type + "_" to name and recognise
     * each entry's picture files.
     */
    private String title2;
    private String houseid;
    private String communityid;
    private String name;
    private String area;
    private String price;
    private String houseType;
    private String direction;
    private String decorate;
    private String oldtype;
    @ViewInject(R.id.commit)
    private TextView commit;
    private String keting;
    private String woshi;
    /**
     * Read from the "isedit" extra; it picks the screen labels and sets is_update to "1" or "0" in
     * vrCombin.
     */
    private boolean isEdit;
    private int count = 0;
    /**
     * Shared by every matching path and by the adapter, which holds this same list instance, so
     * changes show after notifyDataSetChanged; an empty or null path means the row has no picture.
     */
    private List<VrType> vrTypes = new ArrayList<>();
    List<SourceImage> datas = new ArrayList<>();
    private List<String> ketings = new ArrayList<>();
    /**
     * Makes sure the first focus gain starts the refresh animation only once.
     */
    private boolean mRefreshed = false;
    private HousePicEditListAdapter mPicListAdapter;
    private String uuid;
    private String star;
    @ViewInject(R.id.scroll)
    private ScrollView scrollView;
    @ViewInject(R.id.match)
    private TextView match;
    // 选择房源类型
    private String mCommunityType;
    // 居，办，卫，阳，厨
    private String mRoom;
    /**
     * Sent with mRoom, mToilet, mKitchen and mBalcony to getVrTitles; mHall is also sent as
     * office_type when combining.
     */
    private String mHall;
    private String mToilet;
    private String mBalcony;
    private String mKitchen;
    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    private CustomDialog.Builder builder;
    private CustomDialog remindDialog;
    private int num = 0;
    /**
     * Views inside the progress popup, set when the popup is built and reused by later progress
     * messages until it is dismissed.
     */
    ProgressBar progressBar;
    TextView textView;
    /**
     * Null means no progress popup is shown; showvrprogress builds it on the first message and
     * clears it again on value 120.
     */
    private PopupWindow popWindow = null;
    /**
     * The entries that hold local (non-URL) paths, rebuilt by each commit before
     * uploadSourceImages1 reads their paths.
     */
    private List<VrType> numm1s;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr);
    }
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the activity;
     * upload callbacks post progress here so the popup is only changed on that thread. msg.what
     * holds a percentage 0–100, or 120 to close the popup.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showvrprogress(msg.what);
        }
    };
    /**
     * Reads the house data passed in and fills the header, then requests the room-type list;
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void init() {
        super.init();

        if(!isWifi1()) {
            tishi.setVisibility(View.VISIBLE);
            // Hides the hint after 3000 ms; the 500 ms ticks do nothing.
            new TimeCount(3000, 500).start();
        }else{
            tishi.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
        LogUtil.i("vrdebug","wifi1="+isWifi1());
        // The intent must carry a "bundle" extra, or the getString calls below throw a
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mHouseRequest = new HouseRequest(this);
        title2 = bundle.getString("title");
        uuid = bundle.getString("uuid");
        star = bundle.getString("star");
        houseid = bundle.getString("houseid");
        communityid = bundle.getString("communityid");
        mCommunityType = bundle.getString("community_type");
        mRoom = bundle.getString("room");
        mHall = bundle.getString("hall");
        mToilet = bundle.getString("toilet");
        mBalcony = bundle.getString("balcony");
        mKitchen = bundle.getString("kitchen");
        isEdit = bundle.getBoolean("isedit", false);
        area = bundle.getString("area");
        price = bundle.getString("price");
        houseType = bundle.getString("housetype");
        direction = bundle.getString("direction");
        decorate = bundle.getString("decorate");
        oldtype = bundle.getString("type");
        name = bundle.getString("name");

        if (isEdit) {
            title.setText("编辑全景照片");
            commit.setText("重新合成");
        } else {
            title.setText("创建全景照片");
            commit.setText("合成");
        }
        txt_community_title.setText(name);
        txt_uuid.setText("房源编号:" + uuid);
        if (!TextUtils.isEmpty(star)) {
            // A non-empty star must parse as a float, e.g. "4.5" sets the bar to 4.5 stars and
            // shows "4.5"; any other text throws NumberFormatException.
            ratingBar_grade.setRating(Float.parseFloat(star));
            txt_grade.setText(star);
        } else {
            ratingBar_grade.setRating(0);
            txt_grade.setText("0");
        }

        // Until this request succeeds, vrTypes is empty and mPicListAdapter is null.
        getHouseVrEditTitle();

    }

    /**
     * Does not reload the room types; it only updates the Wi-Fi hint and ends the pull animation.
     */
    @Override
    public void onRefresh() {
        if(!isWifi1()) {
            tishi.setVisibility(View.VISIBLE);
        }else{
            tishi.setVisibility(View.GONE);
        }
        swipeRefreshLayout.refreshFinish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The refresh() started on the first focus gain is ended either by onRefresh or by the
        // room-type request's callbacks, which call refreshFinish.
        if (hasFocus && !mRefreshed) {
            swipeRefreshLayout.refresh();
            mRefreshed = true;
        }
    }

    /**
     * Every entry whose title2_type_ prefix appears in the path is updated. A title that is a
     * substring of another title does not match the other entry. mPicListAdapter is null until the
     * title list has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(PathBean pathBean) {
        LogUtil.i("vrdebug", "path111=" + pathBean.getPath());
        String path = pathBean.getPath();
        if (!TextUtils.isEmpty(path)) {
            for (VrType vrType : vrTypes) {
                if (path.contains(title2 + "_" + vrType.title + "_")) {
                    vrType.path = path;
                    vrType.isUrl = false;
                }
            }
            mPicListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in init so PathBean events stop reaching this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshView(scrollView);
        // Scans the cache directory and assigns each image file to every entry without a server
        // URL whose prefix it contains, e.g. with title2 "A" and type "客厅", the file
        // ".../A_客厅_1.jpg" matches. Entries holding a URL are never overwritten; a match on one
        // only sets urls, to choose the message. When several files match one entry, the last one
        // in listing order wins.
        match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int urls = 0;
                int num1 = 0;
                List<String> names = getImagePathFromSD();
                if (names != null && names.size() > 0) {
                    for (String str : names) {
                        for (VrType vrType : vrTypes) {
                            LogUtil.i("vrdebug", "path1=" + str);
                            LogUtil.i("vrdebug", "url=" + vrType.isUrl);
                            if (!vrType.isUrl) {
                                if (str.contains(title2 + "_" + vrType.title + "_")) {
                                    num1++;
                                    vrType.path = str;
                                    vrType.isUrl = false;
                                }
                            } else {
                                if (str.contains(title2 + "_" + vrType.title + "_")) {
                                    urls = 1;
                                }
                            }
                        }
                    }
                }
                // num1 counts every match, including a file that was already assigned, so a second
                // press reports "匹配完成" again instead of "没有新的VR图片匹配".
                if (num1 == 0) {
                    if (urls == 0) {
                        AlertToast("该房源没有VR图片，请拍摄VR后匹配");
                    } else {
                        AlertToast("没有新的VR图片匹配");
                    }
                } else {
                    mPicListAdapter.notifyDataSetChanged();
                    AlertToast("匹配完成");
                }
            }
        });
        // Refuses to combine while on the network isWifi1 recognises and offers the Wi-Fi settings
        // instead. The edit and create branches run the same steps; isEdit only matters later, in
        // vrCombin, where it sets is_update.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isWifi1()){
                    showDialog("请先从相机网络切换到可用网络");
                }else {
                    int num1 = 0;
                    int num2 = 0;
                    if (!isEdit) {
                        for (VrType vrType : vrTypes) {
                            if (TextUtils.isEmpty(vrType.path)) {
                                num1++;
                            }
                        }
                        //全部为空
                        if (num1 == vrTypes.size()) {
                            AlertToast("合成VR至少需要一张VR图片!");
                        } else {
                            // A null network type and the text "无网络" both mean there is no
                            // connection.
                            if (NetWorkUtils.getNetWorkType(mContext) == null) {
                                AlertToast("网络不可用，请检查网络");
                            } else if (NetWorkUtils.getNetWorkType(mContext).equals("无网络")) {
                                AlertToast("网络不可用，请检查网络");
                            } else {

                                final VrCombin vrCombin = new VrCombin();
                                numm1s = new ArrayList<>();
                                vrCombin.image = new ArrayList<>();
                                int num = 0;
                                // Gathers the entries whose paths are local files; any such file
                                // means an upload must come before the combine request.
                                for (VrType vrType : vrTypes) {
                                    if (!vrType.isUrl) {
                                        if (!TextUtils.isEmpty(vrType.path)) {
                                            num++;
                                            numm1s.add(vrType);
                                        }

                                    }
                                }
                                LogUtil.i("vrdebug", "num=" + num);
                                // With local files, uploadSourceImages1 sets source_id and adds
                                // the URL entries in its success callback; without them, the
                                // existing URLs are packed here and combined at once.
                                if (num != 0) {
                                    uploadSourceImages1(vrCombin);
                                } else {
                                    vrCombin.source_id = houseid;
                                    for (VrType vrType : vrTypes) {
                                        if (vrType.isUrl) {
                                            if (!TextUtils.isEmpty(vrType.path)) {
                                                VrCombin.Image image = new VrCombin.Image();
                                                image.title = vrType.title;
                                                image.url = vrType.path;
                                                vrCombin.image.add(image);
                                            }
                                        }
                                    }
                                    vrCombin(vrCombin);
                                }

                            }
                        }
                    } else {
                        for (VrType vrType : vrTypes) {
                            if (TextUtils.isEmpty(vrType.path)) {
                                num2++;
                            }
                        }
                        //全部为空
                        if (num2 == vrTypes.size()) {
                            AlertToast("合成VR至少需要一张VR图片!");
                        } else {
                            if (NetWorkUtils.getNetWorkType(mContext) == null) {
                                AlertToast("网络不可用，请检查网络");
                            } else if (NetWorkUtils.getNetWorkType(mContext).equals("无网络")) {
                                AlertToast("网络不可用，请检查网络");
                            } else {
                                final VrCombin vrCombin = new VrCombin();
                                numm1s = new ArrayList<>();
                                vrCombin.image = new ArrayList<>();
                                int num = 0;
                                for (VrType vrType : vrTypes) {
                                    if (!vrType.isUrl) {
                                        if (!TextUtils.isEmpty(vrType.path)) {
                                            num++;
                                            numm1s.add(vrType);
                                        }
                                    }
                                }
                                LogUtil.i("vrdebug", "num=" + num);
                                if (num != 0) {
                                    uploadSourceImages1(vrCombin);
                                } else {
                                    vrCombin.source_id = houseid;
                                    for (VrType vrType : vrTypes) {
                                        if (vrType.isUrl) {
                                            if (!TextUtils.isEmpty(vrType.path)) {
                                                VrCombin.Image image = new VrCombin.Image();
                                                image.title = vrType.title;
                                                image.url = vrType.path;
                                                vrCombin.image.add(image);
                                            }
                                        }
                                    }
                                    vrCombin(vrCombin);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Lists image files directly inside BASE_IMAGE_CACHE, without going into subfolders; the order
     * is whatever File.listFiles returns, which it does not guarantee.
     */
    private List<String> getImagePathFromSD() {
        // 图片列表
        List<String> imagePathList = new ArrayList<String>();
        String photoPath = CommonParameter.BASE_IMAGE_CACHE;
        Log.i("vrdebug","22="+photoPath);
        // 得到该路径文件夹下所有的文件
        File fileAll = new File(photoPath);
        File[] files = fileAll.listFiles();
        // 目录不存在或无法读取时返回空列表
        if (files == null) {
            return imagePathList;
        }
        // 将所有的文件存入ArrayList中,并过滤所有图片格式的文件
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            if (checkIsImageFile(file.getPath())) {
                imagePathList.add(file.getPath());
            }
        }
        // 返回得到的图片列表
        return imagePathList;
    }
    /**
     * 检查扩展名，得到图片格式的文件
     *
     * @param fileName 检查的文件名
     * @return
     */
    private boolean checkIsImageFile(String fileName) {
        boolean isImageFile = false;
        // 获取扩展名
        String fileEnd = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        if (fileEnd.equals("jpg") || fileEnd.equals("png") || fileEnd.equals("gif") || fileEnd.equals("jpeg") || fileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }

    /**
     * True only when the supplicant state maps to OBTAINING_IPADDR or CONNECTED and the SSID
     * contains the fixed marker; getSSID usually wraps the name in quotes, which contains()
     * ignores. The messages treat this network as the camera's: shooting requires it and combining
     * refuses to run on it.
     */
    public boolean isWifi1(){
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo=wifiManager.getConnectionInfo();
        LogUtil.i("vrdebug"," "+wifiInfo .getSSID());
        if(wifiInfo!=null&&(WifiInfo.getDetailedStateOf(wifiInfo .getSupplicantState())==NetworkInfo.DetailedState.OBTAINING_IPADDR||WifiInfo.getDetailedStateOf(wifiInfo .getSupplicantState())==NetworkInfo.DetailedState.CONNECTED)&&wifiInfo.getSSID().contains("THETAYL")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Each returned item becomes a VrType whose path is its url, with isUrl true only when that
     * url is non-empty. Entries are appended without clearing vrTypes, and the adapter is created
     * only after a 200 response, so any other code leaves the list empty and the adapter null.
     */
    public void getHouseVrEditTitle() {
        mHouseRequest.getVrTitles(houseid, mCommunityType, mRoom, mHall, mToilet, mKitchen, mBalcony, GetVrEditType.class, new OkHttpCallback<GetVrEditType>() {
            @Override
            public void onResponse(HttpResponse<GetVrEditType> response) {
                swipeRefreshLayout.refreshFinish();
                if (response.response.code() == 200) {
                    for (GetVrEditType.Data data : response.result.data) {
                        VrType vrType = new VrType();
                        vrType.title = data.type;
                        vrType.path = data.url;
                        if (!TextUtils.isEmpty(data.url)) {
                            vrType.isUrl = true;
                        }
                        vrTypes.add(vrType);
                    }
                    mPicListAdapter = new HousePicEditListAdapter(mContext, vrTypes);
                    houseVrPicList.setAdapter(mPicListAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    /**
     * Clears the reference only when the popup was showing; a popup that exists but is hidden
     * keeps its reference.
     */
    private void dissmissPopWindow() {
        if ((this.popWindow != null) && (this.popWindow.isShowing())) {
            this.popWindow.dismiss();
            this.popWindow = null;
        }
    }
    /**
     * Values up to 99 show the percentage, 100 switches to the "server is processing" text, and
     * 120 closes the popup, e.g. onUploading(42.7f) reaches here as 42 and shows "图片上传中42%". The
     * popup is built only when popWindow is null, so later values update the same views.
     */
    private void showvrprogress(int progress) {
            LogUtil.i("vrdebug","progress="+progress);
            if(popWindow==null){
                dissmissPopWindow();
                View view = View.inflate(this, R.layout.progress_vr_dialog, null);
                progressBar = view.findViewById(R.id.pb);
                textView = view.findViewById(R.id.text);
                // The popup fills the screen.
                this.popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.popWindow.setFocusable(true);
                this.popWindow.setAnimationStyle(R.style.AnimationPop);
                this.popWindow.setClippingEnabled(false);
                this.popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
            progressBar.setProgress(progress);
        if(progress<=100){
            textView.setText("图片上传中"+progress+"%");
        }
        if(progress==100){
            textView.setText("图片上传已完成，服务器正在处理中,请耐心等待");
        }
        if(progress==120){
            dissmissPopWindow();
            popWindow=null;
        }
    }
    /**
     * Depends on numm1s being filled by the commit handler just before. Each upload callback posts
     * 120 first to close the progress popup, then continues or shows a toast.
     */
    private void uploadSourceImages1(final VrCombin vrCombin) {
        LogUtil.i("vrdebug","size="+numm1s.size());
        List<String> strings =new ArrayList<>();
        for(VrType vrType : numm1s){
            strings.add(vrType.path);
        }
        mHouseRequest.vrUpload2("卫生间2", strings, SourceImageResult.class, new OkHttpFilesCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                if (response.response.code() == 200) {
                    Message msg = new Message();
                    msg.what = 120;
                    handler.sendMessage(msg);
                    // On a 200 response whose sourceImages is null or empty, the popup closes and
                    // nothing further happens.
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        vrCombin.source_id = houseid;
                        for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                            VrCombin.Image image = new VrCombin.Image();
                            image.title = sourceImage.title;
                            image.url = sourceImage.url;
                            vrCombin.image.add(image);
                        }
                        LogUtil.i("vrdebug", "num=" + num + " count=" + count);
                        // The uploaded files come back as new URLs, so the entries that already
                        // held server URLs are added after them to send the complete set.
                        for (VrType vrType :vrTypes){
                            if (vrType.isUrl) {
                                if (!TextUtils.isEmpty(vrType.path)) {
                                    VrCombin.Image image = new VrCombin.Image();
                                    image.title = vrType.title;
                                    image.url = vrType.path;
                                    vrCombin.image.add(image);
                                }
                            }
                        }
                        vrCombin(vrCombin);
                    }
                } else {
                    Message msg = new Message();
                    msg.what = 120;
                    handler.sendMessage(msg);
                    LogUtil.i("onResponse", response.response.message() + "http code=" + response.response.code());
                    AlertToast(response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = new Message();
                msg.what = 120;
                handler.sendMessage(msg);
                AlertToast("网络不可用，请检查网络");
            }

            @Override
            public void onUploading(float progress) {
                Message msg = new Message();
                // The float progress is truncated toward zero, so the popup shows whole
                // percentages only.
                msg.what =(int)progress;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fills in the house details from the intent extras and posts the combine request. The floor,
     * certificate and elevator fields are sent as empty strings. The progress dialog is hidden on
     * every outcome, but only result code 1000 shows a message; any other code ends silently.
     */
    private void vrCombin(VrCombin vrCombin) {
        if (isEdit) {
            vrCombin.is_update = "1";
        } else {
            vrCombin.is_update = "0";
        }
        vrCombin.community_name = name;
        vrCombin.housing = new VrCombin.House();
        vrCombin.housing.area = area;

        vrCombin.housing.oldType = oldtype;
        vrCombin.housing.room_type = mRoom;
        vrCombin.housing.office_type = mHall;
        vrCombin.housing.toilet_type = mToilet;

        vrCombin.housing.price = price;
        vrCombin.housing.housetype_mark = houseType;
        vrCombin.housing.orientation_mark = direction;
        vrCombin.housing.decorate_mark = decorate;

        vrCombin.housing.in_floor = "";
        vrCombin.housing.total_floor = "";
        vrCombin.housing.certify_mark = "";
        vrCombin.housing.elevator_mark = "";
        showProgressDialog();
        mHouseRequest.sourceVrCombin(vrCombin, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                LogUtil.i("vrdebug", "baseentity=" + new Gson().toJson(response.result));
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        showAlernDialog(response.result.message);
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
     * The dialog cannot be dismissed by back or an outside tap; its only button returns result
     * code 11 to the caller and closes this screen.
     */
    private void showAlernDialog(String message) {
        builder = new CustomDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        //返回数据
                        setResult(11, intent);
                        finish();
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request 1 comes from TakeVrPictureActivity and request 2 comes from
            // VrPhotoSelectActivity; both need the full title2_type_ prefix. A result
            // without a "path" extra throws here.
            if (requestCode == 1) {
                String path = data.getStringExtra("path");
                for (VrType vrType : vrTypes) {
                    if (path.contains(title2 + "_" + vrType.title + "_")) {
                        vrType.path = path;
                        vrType.isUrl = false;
                    }
                }
                // Setting isUrl false on the matched entry means the next commit uploads this file
                // again, even if a server URL was there before.
                mPicListAdapter.notifyDataSetChanged();
            } else if(requestCode == 2){
                String path = data.getStringExtra("path");
                for (VrType vrType : vrTypes) {
                    LogUtil.i("vrdebug", "path1="+path+" title="+title2 + vrType.title);
                    if (path.contains(title2 + "_" + vrType.title + "_")) {
                        LogUtil.i("vrdebug", "enter");
                        vrType.path = path;
                        vrType.isUrl = false;
                    }
                }
                mPicListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used both to leave the recognised Wi-Fi before combining and to join it before shooting; the
     * positive button opens the system Wi-Fi settings so the user can switch networks.
     */
    private void showDialog(String dialog) {
        remindDialog = null;
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext)
                .setTitle("提醒")
                .setMessage(dialog)
                .setCancelable(false)
                .setMessageGravity(Gravity.START)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        remindDialog = builder.create();
        remindDialog.show();

    }

    /**
     * Each row shows the picture frame when its entry has a path, otherwise the shoot and gallery
     * buttons. Click listeners are set again on each getView call because recycled views may
     * belong to a different entry.
     */
    public class HousePicEditListAdapter extends BaseListAdapter<VrType> {

        public HousePicEditListAdapter(Context ctx, List<VrType> datas) {
            super(ctx, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // ViewHolder's constructor injects the row views and stores itself as the tag, which
            // the else branch reads back.
            if (convertView == null) {
                convertView = VRActivity.this.getLayoutInflater().inflate(R.layout.item_house_img_edit_list22, null);
                mViewHolder = new ViewHolder(convertView);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // Declared final so the listeners below change the entry for this position, not
            // whatever the recycled view showed before.
            final VrType vrType = mDatas.get(position);
            mViewHolder.title_txt.setText(vrType.title);
            // Which of the frame and the two buttons is visible depends only on whether path is
            // empty, so a local path whose file is gone still shows the frame, with the
            // placeholder image.
            if (!TextUtils.isEmpty(vrType.path)) {
                // Any path containing "http" is loaded as a remote URL. Other paths are shown only
                // if the file still exists; otherwise the frame shows the placeholder.
                if (!vrType.path.contains("http")) {
                    File file = new File(vrType.path);
                    if (file.exists()) {

                        Glide.with(mContext).load(file).placeholder(R.mipmap.icon_placeholder).into(mViewHolder.image1);
                    } else {
                        Glide.with(mContext).load(R.mipmap.icon_placeholder).into(mViewHolder.image1);
                    }
                } else {
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(vrType.path)).placeholder(R.mipmap.icon_placeholder).into(mViewHolder.image1);
                }
                mViewHolder.frame.setVisibility(View.VISIBLE);
                mViewHolder.tuku.setVisibility(View.GONE);
                mViewHolder.image2.setVisibility(View.GONE);
            } else {
                mViewHolder.frame.setVisibility(View.GONE);
                mViewHolder.tuku.setVisibility(View.VISIBLE);
                mViewHolder.image2.setVisibility(View.VISIBLE);
            }
            // Shooting needs the recognised Wi-Fi and an empty row; the prefix is passed as
            // "title" so the result path can be matched back in onActivityResult request 1.
            mViewHolder.image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isWifi1()){
                        showDialog("手机未连接到相机wifi，请切换到VR相机wifi");
                    }else {
                        if (TextUtils.isEmpty(vrType.path)) {
                            LogUtil.i("vrdebug", "t1=" + title2 + " t2=" + vrType.title);
                            startActivityForResult(new Intent(VRActivity.this, TakeVrPictureActivity.class).putExtra("title", title2 + "_" + vrType.title + "_")
                                    , 1);
                        } else {
                            AlertToast("您有一张图片了，请先删除一下");
                        }
                    }
                }
            });
            // Picking from the gallery has no Wi-Fi check; the prefix and community name are
            // passed, and the result returns as request 2.
            mViewHolder.tuku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(vrType.path)) {
                        startActivityForResult(new Intent(VRActivity.this, VrPhotoSelectActivity.class).putExtra("title", title2 + "_" + vrType.title + "_").putExtra("name",name), 2);
                    } else {
                        AlertToast("您有一张图片了，请先删除一下");
                    }
                }
            });
            // Clearing path and isUrl takes a deleted server picture out of the next combine as
            // well; the views are switched directly, without notifyDataSetChanged.
            mViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vrType.path = null;
                    vrType.isUrl = false;
                    mViewHolder.frame.setVisibility(View.GONE);
                    mViewHolder.tuku.setVisibility(View.VISIBLE);
                    mViewHolder.image2.setVisibility(View.VISIBLE);
                }
            });
            // Opens the viewer with the row's path, which may be a local file or a server URL.
            mViewHolder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(VRActivity.this, VRLookActivity.class).putExtra("path", vrType.path));
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.image1)
            ImageView image1;
            @ViewInject(R.id.txt_title)
            TextView title_txt;
            @ViewInject(R.id.image2)
            ImageView image2;
            @ViewInject(R.id.delete)
            ImageView delete;
            @ViewInject(R.id.frame)
            FrameLayout frame;
            @ViewInject(R.id.tuku)
            ImageView tuku;


            public ViewHolder(View view) {
                x.view().inject(this, view);
                view.setTag(this);
            }
        }

        @Override
        public void updateUI(int position) {
        }
    }

    /**
     * Counts down once from the given total and hides the Wi-Fi hint when done; ticks have no
     * effect.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tishi.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
        }
    }
}
