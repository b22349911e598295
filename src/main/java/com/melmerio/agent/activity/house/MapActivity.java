package com.melmerio.agent.activity.house;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.utils.PreferenceUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

/**
 * 地图找房：opened from the house lists ("from" 2, "category" 出售/出租/租售). The map centres on the
 * store position that login saved (org_position_lat / org_position_lng) and marks it.
 */
public class MapActivity extends BaseActivity {

    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id form of setContentView also binds the title bar of BaseActivity.
        setContentView(R.layout.activity_map);
        mapView = findViewById(R.id.mapView);
        String category = getIntent().getStringExtra("category");
        setTitleText(TextUtils.isEmpty(category) ? "地图找房" : category + "房源");
        findViewById(R.id.scroll_supporting).setVisibility(View.GONE);

        TencentMap map = mapView.getMap();
        String lat = PreferenceUtils.readStrConfig("org_position_lat", mContext);
        String lng = PreferenceUtils.readStrConfig("org_position_lng", mContext);
        // Without a saved store position the map stays at its default view.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            try {
                LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.point_locate))));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            } catch (NumberFormatException e) {
                AlertToast("门店位置无效");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
