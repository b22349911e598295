/*
 * Loads one new-house project by its id and fills the detail page with it, then lets the user move
 * to the project's sub-screens, report a client, call the sales office or share the project. init
 * reads the id, sets both horizontal strips and calls getDetail. A successful response is stored
 * in detail, and initData then fills the text rows through show, builds the gallery and the
 * house-type strip, fills the discount and dynamic lists through lists, and places the map marker.
 * Every click handler in registerEvents returns or only shows a toast while detail is still null,
 * so the page does nothing until a load has succeeded. The map view is told of each lifecycle step
 * in onStart through onDestroy.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.adapter.NewHouseHxListAdapter;
import com.melmerio.agent.activity.newhouse.adapter.NewImageViewAdapter;
import com.melmerio.agent.databinding.ActivityNewhouseDetailBinding;
import com.melmerio.agent.entity.NewHouseDetail;
import com.melmerio.agent.entity.NewHouseImage;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 新房楼盘详情: one new-house project, read from new-source/community/show/{id} by the "id" extra
 * (a String). It leads to the project's sub-lists (all house types, dynamics, discounts), to
 * reporting a client to this project and to sharing it.
 */
public class NewHouseDetailActivity extends BaseActivity {
    /**
     * Set in onCreate before bindingData runs; every view of the page is reached through it.
     */
    private ActivityNewhouseDetailBinding binding;
    private NewHouseRequest newHouseRequest;
    /**
     * Text form of the "id" extra; it is "" when the extra is absent, and getDetail still sends
     * it.
     */
    private String id;
    /**
     * Stays null until a response with HTTP 200 and non-null data arrives; the click handlers
     * check it before reading any field.
     */
    private NewHouseDetail.Data detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewhouseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding is inflated and set as content first, so any code run from bindingData can
        // already reach the views.
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        // Callers put the id either as a String or as a number; both are read as text.
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        // An Integer extra 42 and a String extra "42" both give "42"; no extras or no "id" key
        // gives "".
        id = extra == null ? "" : String.valueOf(extra);
        newHouseRequest = new NewHouseRequest(mContext);
        binding.rvImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.hxd.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        getDetail();
    }

    private void getDetail() {
        // The dialog is hidden again in both callbacks, whether the call succeeds or fails.
        showProgressDialog();
        newHouseRequest.getNewDetail(id, NewHouseDetail.class, new OkHttpCallback<NewHouseDetail>() {
            @Override
            public void onResponse(HttpResponse<NewHouseDetail> response) throws IOException {
                hideProgressDialog();
                // Success needs all three: HTTP 200, a parsed result and its data. A 200 whose
                // data is null goes to the toast branch and leaves detail unchanged.
                if (response.response.code() == 200 && response.result != null && response.result.data != null) {
                    detail = response.result.data;
                    initData();
                } else {
                    // The server's message is shown when it has one; otherwise the generic
                    // network_error string is shown.
                    AlertToast(response.result != null && !TextUtils.isEmpty(response.result.message)
                            ? response.result.message : getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Null and "" both show "暂无", so no row of the page is ever left blank.
     */
    private static void show(TextView view, String value) {
        view.setText(TextUtils.isEmpty(value) ? "暂无" : value);
    }

    private void initData() {
        NewHouseDetail.Data d = detail;
        binding.navbarTitle.setText(d.title == null ? "" : d.title);
        show(binding.txtCommunityTitle, d.title);
        // The unit is added only when a price exists; "12000" shows "12000元/m²", while a missing
        // price shows "暂无" instead of a bare "元/m²".
        show(binding.price, TextUtils.isEmpty(d.current_price) ? null : d.current_price + "元/m²");
        show(binding.saletype, d.sale_status);
        show(binding.address, d.address);
        show(binding.city, d.city_name);
        show(binding.qy, d.district_name);
        show(binding.time, d.open_time);
        show(binding.rzsj, d.delivery_time);
        show(binding.jznd, d.launch_time);
        show(binding.housetype, d.room_num);
        show(binding.hx, TextUtils.isEmpty(d.room_scope) ? null : d.room_scope + "室");
        show(binding.cshx, TextUtils.isEmpty(d.square_scope) ? null : d.square_scope + "m²");
        show(binding.zlhx, d.best_room);
        show(binding.cqxz, d.ownership_type);
        show(binding.year, d.use_right_year);
        show(binding.jzmj, d.arch_square);
        show(binding.zdmj, d.land_square);
        show(binding.rjl, d.plot_rate);
        show(binding.lhl, d.green_rate);
        // Each bound falls back to "暂无" on its own: min "30" and max "" give "30-暂无". Only when
        // both are empty is null passed, which show turns into a single "暂无".
        show(binding.dfl, TextUtils.isEmpty(d.min_possession_rate) && TextUtils.isEmpty(d.max_possession_rate) ? null
                : (TextUtils.isEmpty(d.min_possession_rate) ? "暂无" : d.min_possession_rate) + "-"
                + (TextUtils.isEmpty(d.max_possession_rate) ? "暂无" : d.max_possession_rate));
        show(binding.tcw, d.parking_num);
        show(binding.tcfs, d.parking_type);
        show(binding.gnfs, d.heating_supply);
        show(binding.gqfs, d.gas_supply);
        show(binding.wygs, d.service_company);
        show(binding.wyf, d.service_fee);
        show(binding.xsdz, d.sale_company_loc);
        show(binding.cjjl, d.is_bargain_reward_zh);
        show(binding.dkjl, d.is_review_reward_zh);
        show(binding.bbbhq, d.report_protect_time_z);
        show(binding.dkbhq, d.review_protect_time_z);
        show(binding.bbxz, d.report_knows);
        show(binding.dksm, d.look_rules);
        show(binding.yjsm, d.commission_explain);

        // Gallery: every image of every named set, then the videos and VRs of the sets.
        List<PictureBean> pictures = new ArrayList<>();
        if (d.photo != null) {
            // The list is built one set at a time: a set's images, then its videos, then its VRs,
            // before the next set starts. Sets A (2 images, 1 video) and B (1 image) give A1, A2,
            // A's video, B1.
            for (NewHouseImage image : d.photo) {
                if (image.items != null) {
                    for (String url : image.items) {
                        PictureBean bean = new PictureBean();
                        bean.setUrl(url);
                        bean.setTitle(image.name);
                        pictures.add(bean);
                    }
                }
                if (image.videos != null) {
                    for (NewHouseImage.Video video : image.videos) {
                        PictureBean bean = new PictureBean();
                        bean.setUrl(video.video_link);
                        // For videos and VRs the url holds the playable link, and sptp holds the
                        // cover photo link.
                        bean.sptp = video.photo_link;
                        bean.setTitle("视频");
                        pictures.add(bean);
                    }
                }
                if (image.vrs != null) {
                    for (NewHouseImage.Video vr : image.vrs) {
                        PictureBean bean = new PictureBean();
                        bean.setUrl(vr.vr_link);
                        bean.sptp = vr.photo_link;
                        bean.setTitle("VR");
                        pictures.add(bean);
                    }
                }
            }
        }
        binding.rvImage.setAdapter(new NewImageViewAdapter(R.layout.adapter_full_imageview, pictures));
        // The counter starts at "1/N" with N items in the gallery, or at "0/0" when it is empty.
        binding.page.setText(pictures.isEmpty() ? "0/0" : "1/" + pictures.size());

        // A null list is treated as empty, so the label then reads "全部户型(0)".
        List<NewHouseDetail.Data.HouseType> houseTypes = d.house_type == null ? new ArrayList<NewHouseDetail.Data.HouseType>() : d.house_type;
        binding.hxd.setAdapter(new NewHouseHxListAdapter(R.layout.item_hx_newhouse, houseTypes));
        binding.qbhx.setText("全部户型(" + houseTypes.size() + ")");

        boolean hasDiscount = d.communityDiscounts != null && !d.communityDiscounts.isEmpty();
        // Exactly one of yhxx (the discount block) and zwyh (the no-discount note) is shown.
        binding.yhxx.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        binding.zwyh.setVisibility(hasDiscount ? View.GONE : View.VISIBLE);
        // lists gets only the data and the two ListViews, so it does not depend on this activity's
        // fields.
        lists(d, binding.listyhxx, binding.dtlistview);

        // Both coordinates must be present; a marker is placed only when both parse as doubles.
        if (!TextUtils.isEmpty(d.lat) && !TextUtils.isEmpty(d.lng)) {
            try {
                LatLng latLng = new LatLng(Double.parseDouble(d.lat), Double.parseDouble(d.lng));
                binding.mapView.getMap().addMarker(new MarkerOptions(latLng));
                // The camera centres on the marker at zoom 15.
                binding.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            } catch (NumberFormatException e) {
                // A malformed coordinate leaves the map on its default position.
            }
        }
    }

    /** The project's discounts (优惠) and dynamics (动态) into the page's two lists, each row as its sub-screen shows it. */
    static void lists(NewHouseDetail.Data d, ListView discounts, ListView dynamics) {
        // yh collects the discount rows and dt the dynamic rows. Each row is a map whose keys are
        // bound to views below.
        List<Map<String, String>> yh = new ArrayList<>(), dt = new ArrayList<>();
        if (d.communityDiscounts != null) {
            for (NewHouseDetail.Data.CommunityDiscount c : d.communityDiscounts) {
                Map<String, String> row = new HashMap<>();
                row.put("type", c.type);
                // A null price or date becomes "" after its label, so a discount with no dates
                // shows "开始时间:   结束时间:".
                row.put("price", "优惠价格:" + (c.price == null ? "" : c.price));
                row.put("time", "开始时间:" + (c.start_at == null ? "" : c.start_at) + "   结束时间:" + (c.end_at == null ? "" : c.end_at));
                yh.add(row);
            }
        }
        if (d.dynamic != null) {
            for (NewHouseDetail.Data.Dynamic n : d.dynamic) {
                Map<String, String> row = new HashMap<>();
                row.put("content", n.content);
                row.put("date", n.published_date);
                dt.add(row);
            }
        }
        // The keys bind in order: type to data1, price to data2 and time to data3. The dynamics
        // below bind content to data and date to time.
        discounts.setAdapter(new SimpleAdapter(discounts.getContext(), yh, R.layout.item_newhouse_yhxx,
                new String[]{"type", "price", "time"}, new int[]{R.id.data1, R.id.data2, R.id.data3}));
        dynamics.setAdapter(new SimpleAdapter(dynamics.getContext(), dt, R.layout.item_newhouse_dt,
                new String[]{"content", "date"}, new int[]{R.id.data, R.id.time}));
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The 全部户型 label and the 查看全部 button share this handler.
        View.OnClickListener allTypes = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                // The ownership type goes under "type" and the house types under "data". A null
                // house-type list is sent as an empty ArrayList, as on the page itself.
                startActivity(new Intent(mContext, NewHouseAllHxActivity.class)
                        .putExtra("type", detail.ownership_type)
                        .putExtra("data", (Serializable) (detail.house_type == null
                                ? new ArrayList<NewHouseDetail.Data.HouseType>() : detail.house_type)));
            }
        };
        binding.qbhx.setOnClickListener(allTypes);
        binding.ckqb.setOnClickListener(allTypes);
        View.OnClickListener dynamics = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                // The dynamics list goes as it is under "data", null included, unlike the house
                // types above.
                startActivity(new Intent(mContext, NewHouseDtListActivity.class).putExtra("data", (Serializable) detail.dynamic));
            }
        };
        binding.more.setOnClickListener(dynamics);
        binding.nnews.setOnClickListener(dynamics);
        binding.ckyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                // The discount screen gets the whole detail object under "data".
                startActivity(new Intent(mContext, NewHouseYhxxListCpActivity.class).putExtra("data", detail));
            }
        });
        binding.wybb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                // The report screen gets the project's title and id, so the client is reported to
                // this project.
                startActivity(new Intent(mContext, NewHouseXzbzSingleActivity.class)
                        .putExtra("title", detail.title)
                        .putExtra("id", detail.id));
            }
        });
        binding.txtCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing detail and a missing phone number both give the same toast instead of
                // opening the dialer.
                if (detail == null || TextUtils.isEmpty(detail.sale_phone)) {
                    AlertToast("暂无售楼电话");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.sale_phone)));
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null) return;
                // Item 0 is 微信好友; any other index, here only 朋友圈, takes the else branch.
                new AlertDialog.Builder(mContext).setItems(new String[]{"微信好友", "朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The district name doubles as the share text, with null sent as "".
                        String content = detail.district_name == null ? "" : detail.district_name;
                        if (which == 0) {
                            startActivity(new Intent(mContext, ShareNhWxActivity.class)
                                    .putExtra("url", detail.cover_link)
                                    .putExtra("title", detail.title)
                                    .putExtra("address", detail.address)
                                    .putExtra("content", content)
                                    .putExtra("cid", detail.id));
                        } else {
                            startActivity(new Intent(mContext, ShareNhPyqActivity.class)
                                    .putExtra("cid", detail.id)
                                    .putExtra("content", content)
                                    .putExtra("title", detail.title)
                                    .putExtra("districtname", detail.district_name)
                                    .putExtra("roomtype", detail.best_room)
                                    .putExtra("area", TextUtils.isEmpty(detail.square_scope) ? "" : detail.square_scope + "m²")
                                    .putExtra("price", detail.current_price)
                                    .putExtra("address", detail.address)
                                    .putExtra("curl", detail.cover_link));
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }
}
