/*
 * Shows a Tencent map for attendance clock-in, with a circle of the allowed range around a target
 * point, and tracks the device's position against it. Launch extras give the target coordinates,
 * the radius and the clock flags. Because the activity registers itself as the map's
 * LocationSource, the map calls activate(), which starts Tencent location updates. Each fix is
 * passed to the map for the my-location icon and then posted to mHandler, which shows the address,
 * decides whether the device is inside the radius, shows any excess distance and, when clocktime
 * is set, sends a log request.
 */
package com.melmerio.agent.activity.kaoqin;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.ClockConfigResult;
import com.melmerio.agent.entity.LogParams;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Acts as its own LocationSource, so the map's blue-dot display is driven by the updates requested
 * in activate() rather than by a built-in provider.
 */
public class AttendanceMapActivity extends BaseActivity implements LocationSource {
    private TencentMap mTencentMap;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private MyLocationStyle myLocationStyle;
    private OnLocationChangedListener mListener;
    private MyLocationListener mLocationListener;
    private TencentLocation mLocation;
    private List<BitmapDescriptor> mBDList = new ArrayList<>();
    /**
     * Radius of the allowed area in metres; it is replaced by the "range" extra in init() and is
     * used both for the drawn circle and for the inside/outside test.
     */
    private int DISTANCE = 300;//范围
    /**
     * Metres from the target point to the latest fix, written by mHandler and sent in the log as
     * gap.
     */
    private double mDistance = 0;//当前距离中心点
    double dis;
    private LatLng mDestinationPoint;
    @ViewInject(R.id.mapView)
    private MapView mMapView;//地图
    LatLng mCenterPos;
    @ViewInject(R.id.ll_nei)
    private LinearLayout ll_nei;
    @ViewInject(R.id.ll_refresh)
    private LinearLayout ll_refresh;
    @ViewInject(R.id.ll_dis)
    private LinearLayout ll_dis;
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    /**
     * Target longitude (pos_cox) and latitude (pos_coy) as strings; every LatLng built from them
     * puts pos_coy first, as latitude.
     */
    private String pos_cox, pos_coy;
    @ViewInject(R.id.tv_dis)
    private TextView tv_dis;
    private boolean isclock,clocktime;
    private AttendanceRequest mAttendanceRequest;
    private LogParams logParams;
    private String type;
    float mZoomScale;
    String mAddress;
    private LocationManager systemLocationManager;
    /**
     * Set in onStart and in the permission callback, then reported in getLog; okLocation stays
     * false until fine-location permission is confirmed.
     */
    boolean ok, okLocation, okNet;//GPS是否可用/是否开启定位权限/网络是否可用
    static final String[] LOCATIONGPS = new String[]{   //定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int BAIDU_READ_PHONE_STATE = 100;//定位权限请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_map);
        init1(savedInstanceState);

    }

    /**
     * Relies on mMapView already being injected and on init() having filled pos_cox/pos_coy before
     * this runs; otherwise the target marker and circle are not drawn.
     */
    private void init1(Bundle savedInstanceState) {
        LogUtil.i("maptest","loc1=");
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        mTencentMap = mMapView.getMap();
        mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        LogUtil.i("maptest","posx="+pos_cox+" posy="+pos_coy);
        if (!TextUtils.isEmpty(pos_cox) && !TextUtils.isEmpty(pos_coy)) {
            addOverlays();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.map_view, null);;
        //给指定图层添加定位数据
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromView(view);
        // Registering this activity as the source and enabling my-location makes the map call
        // activate(), which is where location updates begin.
        mTencentMap.setLocationSource(AttendanceMapActivity.this);
        mTencentMap.setMyLocationEnabled(true);//设置是否显示小蓝点

        // Transparent fill and stroke hide the accuracy circle, so only the custom icon inflated
        // from map_view marks the device.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.fillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.icon(mCurrentMarker);
        mTencentMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 此处用来判断GPS 和 网络是否可用,或者定位权限是否开启
        systemLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Checked again each time onStart runs, including on return from the location settings
        // screen, so the dialog shows again if both providers are still off.
        ok = systemLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        okNet = systemLocationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With at least one provider on, permission is checked only for fine location, but both
        // coarse and fine are requested; the answer arrives in onRequestPermissionsResult.
        if (ok || okNet) {
            // 检查定位权限

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                okLocation = true;
            } else {
                ActivityCompat.requestPermissions(this, LOCATIONGPS, BAIDU_READ_PHONE_STATE);
            }
        } else {
            // 跳转gps设置界面,手动打开定位
            this.showDialog("请打开GPS定位，打卡更精准", null, "打开GPS",
                    "取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(
                                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The request code 0 result is not handled; the recheck happens
                            // because onStart runs again when the settings screen closes.
                            startActivityForResult(intent, 0); // 此为设置完成后返回到获取界面
                        }
                    }, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-reads the permission state instead of trusting grantResults, then starts updates only
        // if activate() has already created the listener, since activate may have run before
        // permission was given.
        if (requestCode == BAIDU_READ_PHONE_STATE
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            okLocation = true;
            if (locationManager != null && locationRequest != null && mLocationListener != null) {
                locationManager.requestLocationUpdates(locationRequest, mLocationListener, Looper.myLooper());
            }
        }
    }

    @Override
    public void init() {
        super.init();
        // Without a "range" extra the radius stays at 300 metres; a missing "isclock" or
        // "clocktime" extra means false.
        DISTANCE = getIntent().getIntExtra("range", 300);
        pos_cox = getIntent().getStringExtra("cox");
        pos_coy = getIntent().getStringExtra("coy");
        isclock = getIntent().getBooleanExtra("isclock", false);
        clocktime = getIntent().getBooleanExtra("clocktime", false);
        type=getIntent().getStringExtra("type");
        mAttendanceRequest = new AttendanceRequest(this);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Does nothing until the first fix has arrived; it re-centres the camera at
                    // zoom 16 on the last fix and does not request a new one.
                    if (mLocation != null) {
                        LatLng ll = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                        CameraPosition postion = new CameraPosition(ll, 16, 0, 0);
                        mTencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(postion));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Stores the map's callback for use in MyLocationListener and requests updates on the
        // calling thread's looper.
        mListener = listener;
        mLocationListener = new MyLocationListener();
        LogUtil.i("maptest","loc2="+locationRequest+" lis="+locationManager);
        if (null != locationManager) {
            locationManager.requestLocationUpdates(locationRequest, mLocationListener, Looper.myLooper());
        }

    }

    @Override
    public void deactivate() {
        LogUtil.i("maptest","deac=");
        // After this, locationManager and locationRequest are null, so a later activate() or
        // permission callback skips requesting updates.
        if (locationManager != null && mLocationListener != null) {
            locationManager.removeUpdates(mLocationListener);
            locationManager = null;
            locationRequest=null;
            mListener = null;
        }
    }

    /**
     * 自定义LocationSource后,需要监听location变化,把location数据显示在地图
     */
    private class MyLocationListener implements TencentLocationListener {

        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            LogUtil.i("maptest","error111="+error);
            // Drops fixes that arrive after deactivate() has cleared mListener or while the
            // activity is finishing.
            if (mTencentMap == null || location == null || mListener == null || isFinishing()) {
                return;
            }
            // Stored before the error check, so a failed fix still replaces the location used by
            // the refresh button.
            mLocation = location;
            if (error == TencentLocation.ERROR_OK) {
                // The map's listener takes an android.location.Location, so latitude, longitude
                // and accuracy are copied across from the Tencent fix.
                Location location1 = new Location(location.getProvider());
                location1.setLatitude(location.getLatitude());
                location1.setLongitude(location.getLongitude());
                location1.setAccuracy(location.getAccuracy());
                mListener.onLocationChanged(location1);

                LatLng mCurLatlng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                View view = LayoutInflater.from(AttendanceMapActivity.this).inflate(R.layout.map_view, null);;
                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromView(view);
                MarkerOptions option = new MarkerOptions()
                        .position(mCurLatlng)
                        .icon(mCurrentMarker);
                // The distance and view updates run in mHandler, which handles the message on the
                // looper it was created with.
                Message message = new Message();
                message.obj = mLocation;
                mHandler.sendMessage(message);
            } else {
                AlertToastLong("定位失败");
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    }

    /**
     * Handles each successful fix: shows its name (or the address of mLocation if the name is
     * empty), measures the distance to the target and toggles the inside (ll_nei) and outside
     * (ll_dis) views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            TencentLocation mTencentLocation = (TencentLocation) msg.obj;
            mAddress = mTencentLocation.getName();
            if (TextUtils.isEmpty(mAddress)) {
                mAddress = mLocation.getAddress();
            }
            tv_address.setText(mAddress);
            LatLng center = new LatLng(mTencentLocation.getLatitude(), mTencentLocation.getLongitude());

            if (!TextUtils.isEmpty(pos_cox) && !TextUtils.isEmpty(pos_coy)) {
                // Only runs when both target coordinates exist; Double.parseDouble throws on text
                // that is not a number.
                mDestinationPoint = new LatLng(Double.parseDouble(pos_coy), Double.parseDouble(pos_cox));
                mDistance = TencentLocationUtils.distanceBetween(Double.parseDouble(pos_coy), Double.parseDouble(pos_cox), mTencentLocation.getLatitude(), mTencentLocation.getLongitude());
                // A fix exactly DISTANCE metres away still counts as inside.
                if (mDistance <= DISTANCE) {
                    ll_nei.setVisibility(View.VISIBLE);
                    ll_dis.setVisibility(View.GONE);
                } else {
                    ll_nei.setVisibility(View.GONE);
                    ll_dis.setVisibility(View.VISIBLE);
                    // Shows how far beyond the edge the device is, not the distance to the centre:
                    // 412.6789 m with a radius of 300 gives 112.6789, shown as "112.67米)".
                    double num = mDistance - DISTANCE;
                    String dddd = calculateProfit(num);
                    tv_dis.setText(dddd + "米)");
                }

            }
            // A log is sent for every fix while clocktime is true, not just once.
            if (clocktime) {
                getLog();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * 添加地图覆盖物
     */
    private void addOverlays() {
        // Clearing first keeps repeated calls from stacking markers and circles; it also removes
        // anything else added to the map.
        mTencentMap.clear();
        mDestinationPoint = new LatLng(Double.parseDouble(pos_coy), Double.parseDouble(pos_cox));
        LatLng latLng = new LatLng(Double.parseDouble(pos_coy), Double.parseDouble(pos_cox));
        setCircleOptions();
        View view = LayoutInflater.from(this).inflate(R.layout.map_view, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView tv = (TextView) view.findViewById(R.id.name);
        img.setImageResource(R.mipmap.loca2);
        tv.setText("打卡范围");
        tv.setTextColor(Color.parseColor("#EE6062"));
        // The inflated view is not attached to a window, so it is turned into a bitmap through
        // getViewBitmap instead of BitmapDescriptorFactory.fromView.
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(mCurrentMarker)
                .zIndex(5);
        // 在地图上添加Marker，并显示
        mTencentMap.addMarker(option);
    }

    /**
     * Builds a bitmap from a detached view: measuring with UNSPECIFIED lets it take its natural
     * size, and layout at that size is needed before the drawing cache has any content.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;

    }

    /**
     * Sends the latest address, distance, permission and provider flags, and clock settings; both
     * the response and failure callbacks leave the screen unchanged.
     */
    private void getLog() {
        logParams = new LogParams();
        logParams.action_type = "刷新定位";
        logParams.mobile_device = "Android";
        logParams.current_location = mAddress;
        logParams.gap = mDistance + "";
        logParams.is_authorized_location = okLocation;
        logParams.is_opened_netwoek = okNet;
        logParams.gps_status = ok;
        logParams.is_allowed_clock = isclock;
        logParams.clock_type = type;
        mAttendanceRequest.getLog(logParams, ClockConfigResult.class, new OkHttpCallback<ClockConfigResult>() {
            @Override
            public void onResponse(HttpResponse<ClockConfigResult> response) {
                // The status code is read but not used.
                int code = response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Formats a distance to two decimals by rounding to four with DecimalFormat and cutting the
     * text: 5.678912 becomes "5.6789", then "5.67".
     */
    public static String calculateProfit(double distense) {
        // US symbols make sure the separator is "." whatever the device locale, which the search
        // below depends on.
        String price = new DecimalFormat("#.0000", new DecimalFormatSymbols(Locale.US)).format(distense);
        int index;
        //保留小数点后面的2位
        if (".".equals(price.substring(0, 1))) {
            price = "0" + price;
        }
        index = firstIndexOf(price, ".");
        // Keeps the dot and two digits after it; the pattern always yields four decimals, so the
        // cut never runs past the end.
        price = price.substring(0, index + 3);
        return price;
    }

    /**
     * Plain first-match substring search: returns the start index of target in string, or -1 if it
     * is absent or longer than string.
     */
    public static int firstIndexOf(String string, String target) {
        for (int i = 0; i <= string.length() - target.length(); i++) {
            int j;
            for (j = 0; j < target.length(); j++) {
                if (string.charAt(i + j) == target.charAt(j)) {
                    continue;
                }
                break;
            }
            // An empty target leaves the inner loop at j == 0, so it matches at index 0.
            if (j == target.length()) {
                return i;
            }
        }

        return -1;
    }



    public int stringToInt(String str) {
        // Removes the first dot and parses what is left, so "12.34" gives 1234; text without a dot
        // makes substring(0, -1) throw.
        return Integer.parseInt(str.substring(0, str.indexOf(".")) + str.substring(str.indexOf(".") + 1));
    }

    private void setCircleOptions() {
        if (mDestinationPoint == null) {
            return;
        }
        // Radius is DISTANCE in metres around the target set by addOverlays, drawn as a
        // translucent fill with a thin blue outline.
        CircleOptions circle = new CircleOptions()
                .fillColor(0x4FC9DAE6)
                .center(mDestinationPoint).strokeColor(Color.parseColor("#38ADFF"))
                .strokeWidth(1)
                .radius(DISTANCE);
        mTencentMap.addCircle(circle);
    }


}
