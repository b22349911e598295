package com.melmerio.agent.activity.house;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity1;
import com.melmerio.agent.activity.PlayVideoActivity;
import com.melmerio.agent.activity.house.adapter.FullImageViewAdapter;
import com.melmerio.agent.activity.house.adapter.OpenMobileListAdapter;
import com.melmerio.agent.adapter.SelectImageTypeAdapter2;
import com.melmerio.agent.databinding.ActivityHouseDetail2Binding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseInfo;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.utils.SystemBarHelper;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * House detail screen: a horizontal picture pager kept in step with a strip of picture-type tabs,
 * plus house actions such as blocking the listing.
 */
public class HouseDetailActivity2 extends BaseActivity implements OpenMobileListAdapter.EventCallBack {

    private ActivityHouseDetail2Binding binding;

    private int mHouseId;
    private String mCategory;
    private HouseRequest mHouseRequest;
    private TrackRequest mTrackRequest;
    private CallRequest callRequest;
    private CommonOptions mCommonOptions;
    private ValuePairSelectorDialog mValuePairDialog;
    private boolean isTp = false;
    private String contentPluss;

    /**
     * 屏蔽房源的操作
     */
    private void invalidHouse() {
        // The request is created on demand, so blocking works even if this runs before init has
        // set it up.
        if (mHouseRequest == null) {
            mHouseRequest = new HouseRequest(mContext);
        }
        showProgressDialog();
        mHouseRequest.invalidHouse(mHouseId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                // The server message is toasted for any HTTP 200. Only result code 1000 triggers a
                // reload of the house details.
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.result.code == 1000) {
                        //屏蔽操作成功后，重新获取房源详情以刷新ui
                        getHouseInfo();
                    }
                    AlertToast(response.result.message);
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it is exactly the no-network message. Any
                // other failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Location is fetched only when both coarse and fine permissions are already granted.
     * Otherwise both are requested and the fetch happens in onRequestPermissionsResult.
     */
    public void showL() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Any failure while getting the location is only printed, so the screen keeps working
            // without a location.
            try {
                // 获取腾讯定位

                getTxLocation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Request code 100 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            return;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result array, as when the request is cancelled, counts as a denial. Only
            // the first entry, the coarse-location grant, is checked.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            try {
                // 获取腾讯定位

                getTxLocation();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void init() {
        super.init();

        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false);
        location = PreferenceUtils.readStrConfig("location", mContext);
        beforeopen = PreferenceUtils.readBoolConfig("before_open", mContext, false);

        mValuePairDialog = new ValuePairSelectorDialog(this);


        initType();


        binding.ivBack.setImageResource(R.mipmap.back4);

        binding.cbCollect1.setButtonDrawable(getResources().getDrawable(R.drawable.selector_collect_bg1));
        binding.share2.setImageResource(R.mipmap.share2);

        // A missing "id" extra yields house id 0.
        mHouseId = getIntent().getIntExtra("id", 0);
        mCategory = getIntent().getStringExtra("category");

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, binding.toolbar);

        mHouseRequest = new HouseRequest(mContext);
        callRequest = new CallRequest(mContext);
        mTrackRequest = new TrackRequest(mContext);

        sendId = PreferenceUtils.readIntConfig("userid", mContext, 0);

        int screenwidth = getResources().getDisplayMetrics().widthPixels;// 屏幕宽
        // Column count is the integer number of 80dp cells that fit across the screen. For
        // example, 1080px at density 3 gives 80dp = 240px, so 1080 / 240 = 4 columns.
        colnum = screenwidth / dpTpPx(80);
        binding.ptgridview.setNumColumns(colnum);

        // Offline, only the no-network view is shown. House info and options are not requested,
        // but the pager and tabs are still set up below.
        if (OkHttpUtil.checkNet(this)) {

            getHouseInfo2();

            // Options are fetched when the flag is unset (it defaults to true); otherwise the
            // cached CommonOptions are used.
            if (PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
                getOptionsData();
            } else {
                mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
            }
        } else {
            binding.imNonet.setVisibility(View.VISIBLE);
        }

        initRecyclerView();
        shareUrl = PreferenceUtils.readStrConfig("share_icon_link", mContext, "http://assets.example/img/app_launcher.png");
        // Warns the user while the device is joined to the THETA camera's Wi-Fi.
        if (isWifi1()) {
            showDialog("请从相机网络切换到可用网络");
        }
        getPay();
        getNewHb();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getAppNeedShowDHTrace() {
        showProgressDialog();
        mTrackRequest.getAppNeedShowDHTrace("sources", "" + mHouseId, Rmb.class, new OkHttpCallback<Rmb>() {

            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == HttpURLConnection.HTTP_OK) {
                    mBlgjResult = response.result;
                    // The result is replaced on every HTTP 200. If need_dh_trace is null, the
                    // title and uuid views keep their previous text.
                    if (mBlgjResult.show_dh_trace) {
                        binding.imgAskForLeave.setVisibility(View.VISIBLE);
                        if (mBlgjResult.need_dh_trace != null) {
                            binding.calltitle.setText(mBlgjResult.need_dh_trace.getName());
                            binding.calluuid.setText(mBlgjResult.need_dh_trace.getUuid());
                        }

                    } else {
                        binding.imgAskForLeave.setVisibility(View.GONE);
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
     * 初始化标签项目
     */
    private void initType() {


        // Type ids 1 and 2 distinguish sale listings from rent listings.
        BaseObject saleType = new BaseObject(1, "出售开盘", "出售开盘");
        BaseObject rentType = new BaseObject(2, "出租开盘", "出租开盘");
        typeObjects.add(saleType);
        typeObjects.add(rentType);

    }

    FullImageViewAdapter fullImageViewAdapter;
    private PictureBean bean;
    private String shareUrl;

    private boolean beforeopen = false;

    public int dpTpPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 80dp at density 1.33 is 106.4px, which becomes 106, and 80dp at 1.5 is exactly
        // 120px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics()) + 0.5);
    }

    private void initRecyclerView() {

        binding.rvImage.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        final PagerSnapHelper helper = new PagerSnapHelper();
        binding.rvImage.setLayoutManager(layoutManager);
        helper.attachToRecyclerView(binding.rvImage);
        fullImageViewAdapter = new FullImageViewAdapter(R.layout.adapter_full_imageview, picturesList);
        binding.rvImage.setAdapter(fullImageViewAdapter);
        fullImageViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureBean bean = picturesList.get(position);
                // Pictures titled "视频" are videos. An empty URL means the video is not playable
                // yet, so only a toast is shown.
                if ("视频".equals(bean.getTitle())) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        startActivity(new Intent(HouseDetailActivity2.this, PlayVideoActivity.class).putExtra("url", bean.getUrl()));
                    } else {
                        AlertToast("视频正在转码中，请稍后");
                    }

                } else if ("VR全景图".equals(bean.getTitle())) {


                    showShare1();

                    // The summary joins the parts with " | ". When the room type is empty, the
                    // area is added without a leading separator. For example, "3室2厅" and "98" give
                    // "3室2厅 | 98㎡", and no room type gives "98㎡".
                    String detail = "";
                    if (!TextUtils.isEmpty(mHouseInfo.getRoomType())) { //(1)房型(例如：3室2厅)
                        detail += mHouseInfo.getRoomType();

                    }
                    if (!TextUtils.isEmpty(detail)) { //(2)面积(例如：98平米)
                        if (!TextUtils.isEmpty(mHouseInfo.getArchSquare())) {
                            detail += " | " + mHouseInfo.getArchSquare() + "㎡";

                        }
                    } else {
                        if (!TextUtils.isEmpty(mHouseInfo.getArchSquare())) {
                            detail += mHouseInfo.getArchSquare() + "㎡";
                        }
                    }
                    // The floor name only controls whether total_floor is appended. The floor name
                    // itself is never added to the summary.
                    if (!TextUtils.isEmpty(mHouseInfo.getFloorName())) { //(3)楼层(例如：中层总18层)
                        if (!TextUtils.isEmpty(mHouseInfo.total_floor)) {
                            detail += " | " + mHouseInfo.total_floor;

                        }
                    }

                    if (!TextUtils.isEmpty(mHouseInfo.getDirection())) { //(4)朝向(例如：朝南)
                        detail += " | " + mHouseInfo.getDirection();

                    }

                    if (!TextUtils.isEmpty(mHouseInfo.district_name)) { //(5)区域
                        detail += " | " + mHouseInfo.district_name;

                    }

                    startActivity(new Intent(mContext, LookVrActivity.class)
                            .putExtra("url", mHouseInfo.panorama_url)
                            .putExtra("detail", detail)
                            .putExtra("delete", mHouseInfo.vr_delete)
                            .putExtra("edit", mHouseInfo.vr_edit)
                            .putExtra("eurl", mHouseInfo.vr_url)
                            .putExtra("name", mHouseInfo.communityName)
                            .putExtra("imgurl", shareUrl)
                            .putExtra("houseId", "" + mHouseInfo.getId())
                            .putExtra("content", contentPluss)
                    );

                } else {
                    mContext.startActivity(new Intent(mContext, HousePicDetailActivity1.class)
                            .putExtra("from", 1)
                            .putExtra("images", (Serializable) picturesList)
                            .putExtra("houseid", "" + mHouseId)
                            .putExtra("title", mHouseInfo.title)
                            .putExtra("title_index", position)
                            .putExtra("index", "1"));


                }

            }
        });


        binding.rvImageType.setHasFixedSize(true);
        final LinearLayoutManager imageTypeLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        binding.rvImageType.setLayoutManager(imageTypeLayoutManager);
        selectImageTypeAdapter = new SelectImageTypeAdapter2(R.layout.adapter_select_imagetype2, picturesListType);
        binding.rvImageType.setAdapter(selectImageTypeAdapter);

        binding.rvImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int firstPos = layoutManager.findFirstVisibleItemPosition();


                    if (picturesList != null && picturesList.size() > 0) {
                        // Each picture's pos names its type tab. The tab with that pos is checked
                        // and takes this picture's size; every other tab is reset to "0".
                        int tit = picturesList.get(firstPos).getPos();
                        for (int i = 0; i < picturesListType.size(); i++) {
                            if (picturesListType.get(i).getPos() == tit) {
                                picturesListType.get(i).setChecked(true);
                                picturesListType.get(i).setSize(picturesList.get(firstPos).getSize());
                            } else {
                                picturesListType.get(i).setChecked(false);
                                picturesListType.get(i).setSize("0");
                            }
                        }

                        selectImageTypeAdapter.setList(picturesListType);
                        // The pos value is used directly as an index into the type strip, so pos
                        // values must line up with picturesListType indices.
                        binding.rvImageType.smoothScrollToPosition(tit);
                        picturesList.get(firstPos).setChecked(true);
                        // The page label is 1-based, e.g. firstPos 0 of 12 pictures shows "1/12".
                        binding.page.setText((firstPos + 1) + "/" + picturesList.size());
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        selectImageTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (picturesListType != null && picturesListType.size() > 0) {

                    picturesList.get(position).setChecked(true);
                    int tit = picturesListType.get(position).getPos();
                    for (int i = 0; i < picturesListType.size(); i++) {
                        if (picturesListType.get(i).getPos() == tit) {
                            picturesListType.get(i).setChecked(true);
                            // On a tap the selected tab's size is set to "1". The idle-scroll
                            // handler instead copies the size from the visible picture.
                            picturesListType.get(i).setSize("1");
                        } else {
                            picturesListType.get(i).setChecked(false);
                            picturesListType.get(i).setSize("0");
                        }
                    }

                    selectImageTypeAdapter.setList(picturesListType);

                    // If no picture has the tapped tab's pos, s stays 0 and the pager goes back to
                    // the first picture.
                    int s = 0;
                    for (int i = 0; i < picturesList.size(); i++) {
                        if (tit == picturesList.get(i).getPos()) {
                            s = i;
                            break;
                        }

                    }

                    selectImageTypeAdapter.setList(picturesListType);
                    // scrollToPosition jumps without a scroll-state change, so the idle handler
                    // above does not run. The page label is therefore set here instead.
                    binding.rvImage.scrollToPosition(s);

                    binding.page.setText((s + 1) + "/" + picturesList.size());
                }

            }
        });


    }

    /**
     * 设置头部图片高度
     */
    private void setImageHeight() {
        int screenWidth = ScreenUtils.getScreenWidth1(this);
        // This gives a 4:3 header. Multiplying before dividing keeps precision: 1080 * 3 / 4 =
        // 810.
        int h = screenWidth * 3 / 4;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        layoutParams.height = Integer.valueOf(h);
        binding.appbar.setLayoutParams(layoutParams);

    }


    /**
     * 检测是否连接THETA相机的Wi-Fi
     */
    public boolean isWifi1() {

        if (mContext != null) {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // OBTAINING_IPADDR counts as connected, so the camera network is detected before
                // it has an address.
                NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
                // getSSID() usually wraps the name in quotes, so a substring match is used rather
                // than equality.
                if ((state == NetworkInfo.DetailedState.OBTAINING_IPADDR || state == NetworkInfo.DetailedState.CONNECTED)
                        && wifiInfo.getSSID().contains("THETAYL")) {
                    return true;
                }
            }
        }
        return false;
    }


    SelectImageTypeAdapter2 selectImageTypeAdapter;
    public List<PictureBean> picturesList = new ArrayList<>();
    public List<PictureBean> picturesListType = new ArrayList<>();
    private Rmb mBlgjResult;
    int colnum = 1;
    private int sendId;
    private String location;

    private List<BaseObject> typeObjects = new ArrayList<>();
    private HouseInfo mHouseInfo;


}
