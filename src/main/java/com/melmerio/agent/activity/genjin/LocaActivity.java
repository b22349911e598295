/*
 * Shows one place on a Tencent map. The title, latitude and longitude arrive as string extras, and
 * a centred marker is placed at that point with the camera at zoom level 17. The activity's
 * resume, pause and destroy calls are passed on to the MapView.
 */
package com.melmerio.agent.activity.genjin;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

public class LocaActivity extends BaseActivity {

    MapView mapView;// 地图view
    private TencentMap aMap;
    HorizontalScrollView scroll_supporting;

    private Marker locationMarker;
    private String title;
    private String lat;
    private String lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Runs right after setContentView, because findViewById needs the inflated layout.
        init1(savedInstanceState);
    }

    private void init1(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.mapView);

        scroll_supporting = (HorizontalScrollView) findViewById(R.id.scroll_supporting);

        aMap = mapView.getMap();
        aMap.setMapType(1000);
        scroll_supporting.setVisibility(View.GONE);
        aMap.getUiSettings();


        title = getIntent().getStringExtra("title");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        setTitleText(title);

        // Any error while placing the marker, such as coordinates that cannot be parsed, is
        // swallowed and the map is left without a marker.
        try{
            addCommunityMarker();
        }catch (Exception e){

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // 这个方法必须要调
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 这个方法必须要调
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 这个方法必须要调
        mapView.onDestroy();
    }

    private void addCommunityMarker() {
        // Both coordinates must be non-empty; otherwise no marker is drawn and the camera is not
        // moved.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            LatLng latLng = new LatLng(Double.parseDouble(lat),
                    Double.parseDouble(lng));
            // An anchor of 0.5, 0.5 puts the centre of the icon on the coordinate.
            locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.point_locate)))
                    .position(latLng)
            );
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,
                    17));
        }
    }

}
