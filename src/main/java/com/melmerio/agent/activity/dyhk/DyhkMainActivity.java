/*
 * Shows a paged, filterable list of video items fetched from the server through DyhkRequest. The
 * list header holds a search bar and four filter tabs, and a second, pinned copy of that tab bar
 * appears once the header scrolls under the title. init injects the header, builds the four filter
 * panels into popupMenuViews and calls refresh. The first refresh loads the filter configuration
 * in getSetting, which fills the panels, applies the server's defaults to dyhkParam and then
 * requests page 1; later refreshes request the list directly. Confirming the region panel, picking
 * an entry in another panel, a search result, the clear buttons and a swipe each reset the page to
 * 1 and reload, and reaching the list bottom requests the next page. The nested DyhkListAdapter
 * draws real items, invisible padding rows and an empty-state row, chosen by each item's index
 * field.
 */
package com.melmerio.agent.activity.dyhk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.dyhk.entity.DyhkParam;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.PoviceCityListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.DyhkSet;
import com.melmerio.agent.entity.GetDyhkListResult;
import com.melmerio.agent.entity.HcStaticParam;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.DyhkRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.Base64;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.MyPullUpListView2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DyhkMainActivity extends BaseActivity {
    private List<BaseObject> mSaleTypelist = new ArrayList<>();
    private List<BaseObject> mDepartmentTypelist = new ArrayList<>();
    private List<String> mWorkStatuslist = new ArrayList<>();
    /**
     * clear and clear1 share the same click behaviour and are shown or hidden together, depending
     * on whether a searched id is set.
     */
    @ViewInject(R.id.clear)
    private ImageView clear;
    @ViewInject(R.id.clear1)
    private ImageView clear1;
    /**
     * Issues both the configuration request in getSetting and the paged list requests in
     * getFilmList.
     */
    private DyhkRequest dyRequest;
    private String location;
    private UserInfo userInfo;
    private HcStaticParam hcStaticParam;
    /**
     * Filter state sent with every list request. Region, fan count, time, order and the searched
     * id are written by the panels, the search result and the clear buttons, and set back to null
     * when a choice is cleared.
     */
    private DyhkParam dyhkParam;
    /**
     * Page most recently requested. It is reset to 1 by refresh, advanced by load-more and stepped
     * back when a load-more request fails.
     */
    private int curPager = 1;
    /**
     * Stays true until a configuration response with code 200 arrives, so after a failed or
     * non-200 configuration call the next refresh goes through getSetting again.
     */
    private boolean isFirst = true;
    /**
     * In-list tab bar whose on-screen y position, checked in the scroll listener, decides when
     * llReplace is shown.
     */
    @ViewInject(R.id.lltab)
    private LinearLayout llTab;
    /**
     * Its height is the top offset used whenever the list is scrolled to its first data row, so
     * that row sits that many pixels below the list's top.
     */
    @ViewInject(R.id.lineh)
    private LinearLayout lineh;
    @ViewInject(R.id.ll_dq)
    private LinearLayout ll_dq;
    /**
     * ll_dq1, ll_fss1, ll_sj1 and ll_zxs1 open their panels at once, while the txtdq, txtfss,
     * txtsj and txtzxs handlers first scroll the list and wait 300 ms.
     */
    @ViewInject(R.id.ll_dq1)
    private LinearLayout ll_dq1;
    @ViewInject(R.id.ll_fss)
    private LinearLayout ll_fss;
    @ViewInject(R.id.ll_fss1)
    private LinearLayout ll_fss1;
    @ViewInject(R.id.ll_sj)
    private LinearLayout ll_sj;
    @ViewInject(R.id.ll_sj1)
    private LinearLayout ll_sj1;
    @ViewInject(R.id.ll_zxs)
    private LinearLayout ll_zxs;
    @ViewInject(R.id.ll_zxs1)
    private LinearLayout ll_zxs1;
    @ViewInject(R.id.searchhc)
    private TextView searchhc;
    @ViewInject(R.id.searchhc1)
    private TextView searchhc1;
    @ViewInject(R.id.more)
    private TextView txtmore;
    /**
     * Each label with a 1 suffix is set together with its unsuffixed twin, showing a chosen value
     * in dhzjcolor or the default caption in black.
     */
    @ViewInject(R.id.txtdq)
    private TextView txtdq;
    @ViewInject(R.id.txtdq1)
    private TextView txtdq1;
    @ViewInject(R.id.txtjylx)
    private TextView txtjylx;
    @ViewInject(R.id.txtbmlx)
    private TextView txtbmlx;
    @ViewInject(R.id.txtfss)
    private TextView txtfss;
    @ViewInject(R.id.txtfss1)
    private TextView txtfss1;
    @ViewInject(R.id.sj)
    private TextView txtsj;
    @ViewInject(R.id.sj1)
    private TextView txtsj1;
    @ViewInject(R.id.zxs)
    private TextView txtzxs;
    @ViewInject(R.id.zxs1)
    private TextView txtzxs1;
    /**
     * Province and city lists of the region panel; the city list is refilled each time a province
     * is tapped and hidden again by reset.
     */
    private ListView provniceListView;
    private ListView cityListView;
    /**
     * Holds the four filter panels as children 0 to 3 in popList order; dq, fss, sj and zxs
     * address the children by those fixed indexes.
     */
    @ViewInject(R.id.frameviews)
    private FrameLayout popupMenuViews;
    /**
     * Its measured height, stored in titleHeight, is part of the threshold for showing the pinned
     * tab bar.
     */
    @ViewInject(R.id.ll_title)
    private LinearLayout llTitle;

    /**
     * Pinned tab bar, made VISIBLE when llTab reaches the title's bottom edge and INVISIBLE when
     * llTab moves back below it.
     */
    @ViewInject(R.id.ll_replace)
    private LinearLayout llReplace;
    @ViewInject(R.id.ll_search)
    private LinearLayout llsearch;
    @ViewInject(R.id.ll_search1)
    private LinearLayout llsearch1;
    /**
     * Swipe-to-refresh container. Its listener stops the spinner itself and reloads through the
     * refresh method, which shares this field's name.
     */
    @ViewInject(R.id.swipe)
    private SwipeRefreshLayout refresh;
    /**
     * Has one header view, so list position 0 is the header and adapter item i sits at list
     * position i + 1.
     */
    @ViewInject(R.id.dyhklist)
    private MyPullUpListView2 dyhklistview;


    /**
     * Stays zero until the first pre-draw after a window focus change records the title's measured
     * height.
     */
    private int titleHeight;
    /**
     * Recomputed on every scroll event from the window's visible display frame.
     */
    private int statusBarHeight;

    /**
     * Created on the first successful list response and given new data through setDataSource
     * afterwards.
     */
    private DyhkMainActivity.DyhkListAdapter dyhkListAdapter;
    /**
     * Latest list response. The size of its raw data page, not of the padded dyhkList, drives the
     * footer state, the load-more decision and the last row's hint.
     */
    private GetDyhkListResult getDyhkListResult;

    /**
     * Overlay shown behind an open panel; tapping it closes the panel.
     */
    @ViewInject(R.id.vmask)
    private View vmask;
    /**
     * Each panel adapter is built in getSetting, so its ListView has no adapter until the
     * configuration arrives.
     */
    private TimeFilterStatusAdapter fssFilterAdapter;
    private ListView fssListView;

    private TimeFilterStatusAdapter sjFilterAdapter;
    private ListView sjListView;

    private TimeFilterStatusAdapter zxsFilterAdapter;
    private ListView zxsListView;

    /**
     * The province adapter is built in getSetting; the city adapter is replaced on every province
     * tap.
     */
    private PoviceCityListAdapter poviceListAdapter;
    private PoviceCityListAdapter cityListAdapter;
    /**
     * Configuration from getSetting. The province click handler searches its province list for the
     * tapped name to find that province's cities.
     */
    private DyhkSet.Data data;
    /**
     * The region, fan count, time and order panels in that order, matching their child indexes in
     * popupMenuViews.
     */
    private List<View> popList = new ArrayList<>();

    /**
     * Rows handed to the adapter, including the index-1 padding items and the index-2 empty-state
     * item that getFilmList adds to a short or empty first page.
     */
    private List<GetDyhkListResult.DyhkItem> dyhkList = new ArrayList<>();
    /**
     * Null asks getFilmList to scroll to the first data row after page 1 loads, while "1" keeps
     * the scroll position. Confirming a region or picking a fan count, time or order entry sets
     * null; swipe refresh, search results and the clear buttons set "1".
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyhk_list);
    }

    @Override
    public void init() {
        super.init();
        // dyRequest and dyhkParam must exist before the refresh call at the end of this method,
        // which sends a request using both.
        dyRequest = new DyhkRequest(mContext);
        dyhkParam = new DyhkParam();
        hcStaticParam = new HcStaticParam();
        hcStaticParam.type = "client_doing";
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        location = PreferenceUtils.readStrConfig("location", mContext);
        title.setText("抖音获客");

        View header = View.inflate(this, R.layout.dyhk_header, null);
        // Fills this activity's annotated fields that live in the header layout before the header
        // is attached.
        x.view().inject(this, header);
        // The header is added before any adapter is set, which ListView requires on older platform
        // versions.
        dyhklistview.addHeaderView(header);

        // initFilter must run before refresh, because getSetting's response sets adapters on the
        // panel ListViews created there.
        initFilter();

        // With a header present, ListView wraps even a null adapter in a header adapter, so the
        // header shows while the first request runs.
        dyhklistview.setAdapter(null);
        refresh();
    }

    /**
     * Loads the filter options. On code 200 it fills the four panels, applies the server's
     * defaults and then calls getFilmList, leaving the progress dialog open for that request to
     * close. A non-200 code or a failure only hides the dialog, and isFirst stays true so the next
     * refresh tries again.
     */
    private void getSetting() {
        dyRequest.getFilmListConfig(DyhkSet.class, new OkHttpCallback<DyhkSet>() {
            @Override
            public void onResponse(HttpResponse<DyhkSet> response) throws IOException {
                if (response.response.code() == 200) {
                    isFirst = false;
                    data = response.result.data;
                    List<BaseObject> provinceList = new ArrayList<>();
                    // Only provinces are built here; a province's city entries are turned into a
                    // list when that province is tapped.
                    for (DyhkSet.Province province : data.province) {
                        provinceList.add(new BaseObject(1, province.name, province.id));
                    }

                    poviceListAdapter = new PoviceCityListAdapter(mContext, provinceList);
                    provniceListView.setAdapter(poviceListAdapter);

                    List<BaseObject> fssList = new ArrayList<>();
                    // The fan count panel gets a leading "不限" entry with a null alias and starts
                    // with it selected. The time and order panels receive only the server's
                    // entries, so their handlers' "不限" branch applies only if the server sends
                    // such an entry.
                    fssList.add(new BaseObject(1, "不限", null));
                    for (DyhkSet.Common common : data.fan_count) {
                        fssList.add(new BaseObject(1, common.name, common.id));
                    }
                    fssFilterAdapter = new TimeFilterStatusAdapter(mContext, fssList);
                    fssListView.setAdapter(fssFilterAdapter);
                    fssFilterAdapter.updateUI(0);

                    List<BaseObject> sjList = new ArrayList<>();
                    for (DyhkSet.Common common : data.published_at) {
                        sjList.add(new BaseObject(1, common.name, common.id));
                    }
                    sjFilterAdapter = new TimeFilterStatusAdapter(mContext, sjList);
                    sjListView.setAdapter(sjFilterAdapter);

                    List<BaseObject> zxsList = new ArrayList<>();
                    for (DyhkSet.Common common : data.order) {
                        zxsList.add(new BaseObject(1, common.name, common.id));
                    }
                    zxsFilterAdapter = new TimeFilterStatusAdapter(mContext, zxsList);
                    zxsListView.setAdapter(zxsFilterAdapter);

                    // Applies the server's defaults. The region goes straight into dyhkParam and
                    // its city is shown on the region labels; time and order are selected by
                    // matching alias.
                    if (null != data.def) {
                        dyhkParam.province = data.def.province;
                        dyhkParam.city = data.def.city;
                        txtdq.setText(dyhkParam.city);
                        txtdq1.setText(dyhkParam.city);
                        txtdq.setTextColor(getResources().getColor(R.color.dhzjcolor));
                        txtdq1.setTextColor(getResources().getColor(R.color.dhzjcolor));

                        if (sjList.size() > 0 && null != data.def.published_at) {
                            // Every matching alias calls updateUI, so with duplicates the last
                            // match is selected; the labels and dyhkParam then take the adapter's
                            // current item.
                            for (int i = 0; i < sjList.size(); i++) {
                                BaseObject sj = sjList.get(i);
                                if (data.def.published_at.equals(sj.alias))
                                    sjFilterAdapter.updateUI(i);
                            }
                            txtsj.setText(sjFilterAdapter.getPositionItem().name);
                            txtsj1.setText(sjFilterAdapter.getPositionItem().name);
                            txtsj.setTextColor(getResources().getColor(R.color.dhzjcolor));
                            txtsj1.setTextColor(getResources().getColor(R.color.dhzjcolor));
                            dyhkParam.published_at = sjFilterAdapter.getPositionItem().alias;
                        }

                        if (zxsList.size() > 0 && null != data.def.order) {
                            for (int i = 0; i < zxsList.size(); i++) {
                                BaseObject zxs = zxsList.get(i);
                                if (data.def.order.equals(zxs.alias))
                                    zxsFilterAdapter.updateUI(i);
                            }
                            txtzxs.setText(zxsFilterAdapter.getPositionItem().name);
                            txtzxs1.setText(zxsFilterAdapter.getPositionItem().name);
                            txtzxs.setTextColor(getResources().getColor(R.color.dhzjcolor));
                            txtzxs1.setTextColor(getResources().getColor(R.color.dhzjcolor));

                            dyhkParam.order = zxsFilterAdapter.getPositionItem().alias;
                        }
                    }
                    // refresh has set curPager to 1, so this loads the first page with the
                    // defaults just applied.
                    getFilmList(curPager);
                } else {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Builds the four panels in order (region, fan count, time, order) and adds them to
     * popupMenuViews; getSetting sets their adapters later.
     */
    private void initFilter() {
        View popupQrt = LayoutInflater.from(this).inflate(R.layout.house_community_filter_layout, null);
        provniceListView = (ListView) popupQrt.findViewById(R.id.list_district);
        cityListView = (ListView) popupQrt.findViewById(R.id.list_business);
        TextView txtReset = popupQrt.findViewById(R.id.txt_reset);
        TextView txtConfirm = popupQrt.findViewById(R.id.txt_confirm);

        // Picking a province stores it, clears any chosen city and rebuilds the city list from
        // that province's entries in data. Nothing is requested until the confirm button is
        // pressed.
        provniceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                poviceListAdapter.updateUI(position);

                String name = poviceListAdapter.getItem(position).name;

                dyhkParam.province = name;
                dyhkParam.city = null;

                // Matches by name and stops at the first province with that name. If none matches,
                // the previous city list stays in place.
                for (DyhkSet.Province province : data.province) {
                    if (name.equals(province.name)) {
                        List<BaseObject> cityList = new ArrayList<>();
                        for (DyhkSet.City city : province.city) {
                            cityList.add(new BaseObject(1, city.name, city.id));
                        }
                        cityListAdapter = new PoviceCityListAdapter(mContext, cityList);
                        cityListAdapter.setIndex("1");
                        cityListView.setAdapter(cityListAdapter);
                        cityListView.setVisibility(View.VISIBLE);
                        break;
                    }
                }

            }
        });

        // Only stores the city; the request waits for the confirm button.
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityListAdapter.updateUI(position);

                String name = cityListAdapter.getItem(position).name;
                dyhkParam.city = name;
            }
        });

        // Clears region state and labels but sends no request; the list reloads only when confirm
        // is pressed.
        txtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityListView.setVisibility(View.INVISIBLE);

                dyhkParam.city = null;
                dyhkParam.province = null;

                // The adapters are checked for null because reset can be pressed before getSetting
                // has built the province adapter or before any province tap has built the city
                // adapter.
                if (null != poviceListAdapter) {
                    poviceListAdapter.updateUI(-1);
                }
                if (null != cityListAdapter) {
                    cityListAdapter.updateUI(-1);
                }
                txtdq.setText("地区");
                txtdq1.setText("地区");
                txtdq.setTextColor(getResources().getColor(R.color.black));
                txtdq1.setTextColor(getResources().getColor(R.color.black));
            }
        });


        // Closes the panel and labels the tab with the most specific choice: the city if set, else
        // the province, else the default "地区" caption in black. Then it reloads from page 1 and
        // scrolls to the first data row.
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                if (!TextUtils.isEmpty(dyhkParam.city)) {
                    txtdq.setText(dyhkParam.city);
                    txtdq1.setText(dyhkParam.city);
                    txtdq.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    txtdq1.setTextColor(getResources().getColor(R.color.dhzjcolor));
                } else if (!TextUtils.isEmpty(dyhkParam.province)) {
                    txtdq.setText(dyhkParam.province);
                    txtdq1.setText(dyhkParam.province);
                    txtdq.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    txtdq1.setTextColor(getResources().getColor(R.color.dhzjcolor));
                } else {
                    txtdq.setText("地区");
                    txtdq1.setText("地区");
                    txtdq.setTextColor(getResources().getColor(R.color.black));
                    txtdq1.setTextColor(getResources().getColor(R.color.black));
                }

                index = null;
                refresh();
            }
        });


        // The three remaining panels each inflate the same layout separately, so each gets its own
        // ListView with the same id.
        View popupFss = LayoutInflater.from(this).inflate(R.layout.bussiness_type_layout, null);
        fssListView = (ListView) popupFss.findViewById(R.id.businesstypeList);
        // Selecting an entry closes the panel. For the "不限" entry it clears fan_count; otherwise
        // it stores the adapter's getSelect value and shows the entry's name. It then reloads from
        // page 1 with a scroll to the first data row.
        fssListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fssFilterAdapter.updateUI(position);
                String name = fssFilterAdapter.getPositionItem().name;
                closeMenu();

                if ("不限".equals(name)) {
                    dyhkParam.fan_count = null;
                    txtfss.setText("粉丝数");
                    txtfss1.setText("粉丝数");
                    txtfss1.setTextColor(getResources().getColor(R.color.black));
                    txtfss.setTextColor(getResources().getColor(R.color.black));
                } else {
                    txtfss.setText(name);
                    txtfss1.setText(name);
                    txtfss1.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    txtfss.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    dyhkParam.fan_count = fssFilterAdapter.getSelect();
                }
                index = null;
                refresh();
            }
        });

        View popupSj = LayoutInflater.from(this).inflate(R.layout.bussiness_type_layout, null);
        sjListView = (ListView) popupSj.findViewById(R.id.businesstypeList);
        // Same flow as the fan count panel, writing published_at and the time labels.
        sjListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sjFilterAdapter.updateUI(position);
                String name = sjFilterAdapter.getPositionItem().name;
                closeMenu();

                if ("不限".equals(name)) {
                    dyhkParam.published_at = null;
                    txtsj.setText("时间");
                    txtsj1.setText("时间");
                    txtsj.setTextColor(getResources().getColor(R.color.black));
                    txtsj1.setTextColor(getResources().getColor(R.color.black));
                } else {
                    txtsj.setText(name);
                    txtsj1.setText(name);
                    txtsj.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    txtsj1.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    dyhkParam.published_at = sjFilterAdapter.getSelect();
                }
                index = null;
                refresh();
            }
        });

        View popupzxs = LayoutInflater.from(this).inflate(R.layout.bussiness_type_layout, null);
        zxsListView = (ListView) popupzxs.findViewById(R.id.businesstypeList);
        // Same flow again, writing order and the txtzxs labels.
        zxsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                zxsFilterAdapter.updateUI(position);
                String name = zxsFilterAdapter.getPositionItem().name;
                closeMenu();

                if ("不限".equals(name)) {
                    dyhkParam.order = null;
                    txtzxs.setText("咨询数");
                    txtzxs1.setText("咨询数");
                    txtzxs.setTextColor(getResources().getColor(R.color.black));
                    txtzxs1.setTextColor(getResources().getColor(R.color.black));
                } else {
                    txtzxs.setText(name);
                    txtzxs1.setText(name);
                    txtzxs.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    txtzxs1.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    dyhkParam.order = zxsFilterAdapter.getSelect();
                }
                index = null;
                refresh();
            }
        });

        popList.add(popupQrt);
        popList.add(popupFss);
        popList.add(popupSj);
        popList.add(popupzxs);

        // Adding each panel at index i keeps getChildAt(i) equal to popList.get(i), which the
        // panel toggles rely on; the params give each panel full width and its content's height.
        for (int i = 0; i < popList.size(); i++) {
            popList.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupMenuViews.addView(popList.get(i), i);
        }
    }

    /**
     * Resets to page 1 and shows the progress dialog, which the list response or a configuration
     * failure later hides. Until a configuration load has succeeded, the request goes through
     * getSetting.
     */
    public void refresh() {
        curPager = 1;
        showProgressDialog();
        if (isFirst) {
            getSetting();
        } else {
            getFilmList(curPager);
        }

    }

    /**
     * The parameter shadows the field. The callback uses the page it was called with to choose
     * between replacing and appending, whatever the field holds by then.
     */
    private void getFilmList(int curPager) {
        dyRequest.getFilmList(curPager, dyhkParam, new OkHttpCallback<GetDyhkListResult>() {
            @Override
            public void onResponse(HttpResponse<GetDyhkListResult> response) throws IOException {
                // The dialog is hidden before any check, so it closes for every response; non-200
                // responses leave the list and curPager unchanged.
                hideProgressDialog();
                if (response.response.code() == 200) {

                    // Status 1001 shows the server's message and leaves the list, footer and page
                    // unchanged.
                    if (response.result.status_code == 1001) {
                        AlertToast(response.result.message);
                        return;
                    }

                    getDyhkListResult = response.result;

                    if (curPager == 1) {
                        dyhklistview.setState(0);
                        // Empties the list the adapter currently holds before the field is pointed
                        // at a copy of the server's list. Later pages are appended to that new list, so the
                        // padding or empty rows added below stay in front of them.
                        dyhkList.clear();
                        dyhkList = new ArrayList<>(response.result.data);

                        // A first page of 1 to 3 items is padded to four rows, and an empty one
                        // gets a single index-2 row; for example, 2 items gain 2 placeholders for
                        // 4 rows.
                        if (dyhkList.size() > 0 && dyhkList.size() < 4) {
                            initDyhkList();
                        } else if (dyhkList.size() == 0) {
                            GetDyhkListResult.DyhkItem item = new GetDyhkListResult.DyhkItem();
                            item.index = 2;
                            dyhkList.add(item);
                        }
                    } else {
                        dyhkList.addAll(response.result.data);
                    }

                    // The adapter is created once; after that it receives the current list through
                    // setDataSource.
                    if (dyhkListAdapter == null) {
                        dyhkListAdapter = new DyhkListAdapter(DyhkMainActivity.this, dyhkList);
                        dyhklistview.setAdapter(dyhkListAdapter);
                    } else {
                        dyhkListAdapter.setDataSource(dyhkList);
                    }

                    // The footer follows the raw page size. An empty page marks the end; anything
                    // else resets the footer so the next bottom scroll can load more, and a padded
                    // first page counts as non-empty.
                    if (getDyhkListResult.data.size() == 0) {
                        dyhklistview.setFinishFooter1();
                    } else {
                        dyhklistview.setResetFooter();
                    }

                    // Position 1 is the first data row after the header; only page-1 loads with
                    // index null scroll there.
                    if (curPager == 1 && null == index) {
                        dyhklistview.smoothScrollToPositionFromTop(1, lineh.getHeight());
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Steps the page back only for a failed load-more whose page is still the current
                // one. For example, if page 3 fails while curPager is 3, it becomes 2 and the next
                // bottom scroll asks for page 3 again. If a refresh has already reset curPager to
                // 1, it stays 1, and a failed page 1 never drops to 0.
                if (curPager > 1 && DyhkMainActivity.this.curPager == curPager) {
                    DyhkMainActivity.this.curPager = curPager - 1;
                }
            }
        });
    }

    /** Pads a short first page with placeholder items up to four rows. */
    private void initDyhkList() {
        // Each branch adds four minus the current size; for example, 3 items gain one. Sizes
        // outside 1 to 3 are left as they are, and index 1 makes the adapter draw the added rows
        // invisibly.
        if (dyhkList.size() == 1) {
            for (int i = 0; i < 3; i++) {
                GetDyhkListResult.DyhkItem item = new GetDyhkListResult.DyhkItem();
                item.index = 1;
                dyhkList.add(item);
            }
        } else if (dyhkList.size() == 2) {
            for (int i = 0; i < 2; i++) {
                GetDyhkListResult.DyhkItem item = new GetDyhkListResult.DyhkItem();
                item.index = 1;
                dyhkList.add(item);
            }
        } else if (dyhkList.size() == 3) {
            GetDyhkListResult.DyhkItem item = new GetDyhkListResult.DyhkItem();
            item.index = 1;
            dyhkList.add(item);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();

        // After 500 ms the swipe spinner is stopped and a reload runs with index "1", so the list
        // keeps its position; refresh's progress dialog shows instead.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setRefreshing(false);
                        index = "1";
                        refresh();
                    }
                }, 500);
            }
        });


        // Removes the searched id and its label, hides both clear buttons and reloads from page 1
        // without scrolling; clear1 below does the same.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchhc.setText(null);
                searchhc1.setText(null);
                dyhkParam.talent_uuid = null;

                clear.setVisibility(View.INVISIBLE);
                clear1.setVisibility(View.INVISIBLE);

                index = "1";
                refresh();
            }
        });

        clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchhc.setText(null);
                searchhc1.setText(null);
                dyhkParam.talent_uuid = null;

                clear.setVisibility(View.INVISIBLE);
                clear1.setVisibility(View.INVISIBLE);

                index = "1";
                refresh();
            }
        });

        dyhklistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the header, so position - 1 is the adapter index. Padding and
                // empty-state rows carry no uuid and are then skipped by the empty check.
                if (dyhkListAdapter == null || position < 1 || position > dyhkListAdapter.getCount()) {
                    return;
                }
                String shid = dyhkListAdapter.getItem(position - 1).uuid;
                if (TextUtils.isEmpty(shid)) {
                    return;
                }
                Intent intent = new Intent(mContext, DyhkDetailCpActivity.class);
                intent.putExtra("id", shid);
                startActivity(intent);
            }
        });

        // Opens the search screen with request code 1; onActivityResult applies the chosen entry.
        llsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DyhkSearchActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        llsearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DyhkSearchActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        txtdq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the first data row to lineh's height from the top, then opens the region
                // panel 300 ms later, giving the smooth scroll time to move. The other tab labels
                // below do the same for their panels.
                dyhklistview.smoothScrollToPositionFromTop(1, lineh.getHeight());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dq();
                    }
                }, 300);
            }
        });

        txtfss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dyhklistview.smoothScrollToPositionFromTop(1, lineh.getHeight());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fss();
                    }
                }, 300);

            }
        });

        txtsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dyhklistview.smoothScrollToPositionFromTop(1, lineh.getHeight());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sj();
                    }
                }, 300);
            }
        });

        txtzxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dyhklistview.smoothScrollToPositionFromTop(1, lineh.getHeight());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zxs();
                    }
                }, 300);
            }
        });

        // Tapping outside a panel closes it without changing any filter.
        vmask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        // These handlers open or toggle their panels straight away, with no scroll first.
        ll_dq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dq();
            }
        });

        ll_fss1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fss();
            }
        });

        ll_sj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sj();
            }
        });

        ll_zxs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zxs();
            }
        });

        dyhklistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Both callbacks pass the event to the list view's own methods first, so its own
                // scroll handling keeps running alongside the pinned-bar check.
                dyhklistview.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                dyhklistview.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                statusBarHeight = frame.top;

                // n is the screen y of the title's bottom edge. For example, with a 60 px status
                // bar and a 120 px title, n is 180: llTab at y 170 shows llReplace, and at y 200
                // it hides it.
                int n = statusBarHeight + titleHeight;

                int[] loc = new int[2];
                llTab.getLocationOnScreen(loc);
                int y = loc[1];

                // Show the pinned tab bar once the in-list tab bar scrolls under the title
                if (y <= n) {
                    if (llReplace.getVisibility() == View.GONE || llReplace.getVisibility() == View.INVISIBLE)
                        llReplace.setVisibility(View.VISIBLE);
                }

                if (y > n) {
                    if (llReplace.getVisibility() == View.VISIBLE) {
                        llReplace.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });

        // On reaching the bottom, if the latest page was empty the finished footer is shown and no
        // request is made. Otherwise curPager is advanced and that page requested; getFilmList
        // steps it back if the request fails.
        dyhklistview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                if (getDyhkListResult.data.size() == 0) {
                    dyhklistview.setFinishFooter1();
                } else {
                    curPager++;
                    dyhklistview.setResetFooter();
                    getFilmList(curPager);
                }
            }
        });
    }

    /**
     * Toggles the region panel, child 0, after hiding the other children. It closes everything if
     * this panel is already open, opens the container and mask with the in-animations when no
     * panel is open, and otherwise swaps panels without animation.
     */
    private void dq() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 0) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (current_tab_position == 0) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_menu_in)
            );

            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_mask_in)
            );
            popupMenuViews.getChildAt(0).setVisibility(View.VISIBLE);
            current_tab_position = 0;
        } else {
            current_tab_position = 0;
            popupMenuViews.getChildAt(0).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle as dq for the fan count panel, child 1.
     */
    private void fss() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 1) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (current_tab_position == 1) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_menu_in)
            );

            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_mask_in)
            );
            popupMenuViews.getChildAt(1).setVisibility(View.VISIBLE);
            current_tab_position = 1;
        } else {
            current_tab_position = 1;
            popupMenuViews.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle as dq for the time panel, child 2.
     */
    private void sj() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 2) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (current_tab_position == 2) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_menu_in)
            );

            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_mask_in)
            );
            popupMenuViews.getChildAt(2).setVisibility(View.VISIBLE);
            current_tab_position = 2;
        } else {
            current_tab_position = 2;
            popupMenuViews.getChildAt(2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle as dq for the panel that sets order, child 3.
     */
    private void zxs() {
        for (int i = 0; i < popList.size(); i++) {
            if (i != 3) {
                popupMenuViews.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (current_tab_position == 3) {
            closeMenu();
        } else if (current_tab_position == -1) {
            popupMenuViews.setVisibility(View.VISIBLE);
            popupMenuViews.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_menu_in)
            );

            vmask.setVisibility(View.VISIBLE);
            vmask.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_mask_in)
            );
            popupMenuViews.getChildAt(3).setVisibility(View.VISIBLE);
            current_tab_position = 3;
        } else {
            current_tab_position = 3;
            popupMenuViews.getChildAt(3).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds -1 while no panel is open; otherwise it holds the index of the open child of
     * popupMenuViews, which the toggles compare against.
     */
    private int current_tab_position = -1;

    /**
     * Does nothing when no panel is open, so item handlers can call it freely. Otherwise it hides
     * the container and mask with the out-animations and marks the state closed. The panel
     * children keep their visibility, and the next toggle sets it again.
     */
    public void closeMenu() {
        if (current_tab_position != -1) {
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_menu_out)
            );

            vmask.setVisibility(View.GONE);
            vmask.setAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.dd_mask_out)
            );
            current_tab_position = -1;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus change registers a fresh one-shot listener to capture the title height.
        initHeight();
    }

    private void initHeight() {
        ViewTreeObserver vto = llTitle.getViewTreeObserver();
        // Reads the height on the next pre-draw, once layout has measured the view, then removes
        // itself so it does not run on every frame; returning true lets that frame draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                titleHeight = llTitle.getMeasuredHeight();
                llTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with result code 1 is handled. The "dyid" extra becomes talent_uuid
        // and "name" the search label, the clear buttons show only when the id is non-empty, and
        // the list reloads from page 1 keeping its position.
        if (requestCode == 1 && resultCode == 1) {

            String name = data.getStringExtra("name");
            String dyid = data.getStringExtra("dyid");

            dyhkParam.talent_uuid = dyid;
            searchhc.setText(name);
            searchhc1.setText(name);

            if (!TextUtils.isEmpty(dyid)) {
                clear.setVisibility(View.VISIBLE);
                clear1.setVisibility(View.VISIBLE);
            } else {
                clear.setVisibility(View.INVISIBLE);
                clear1.setVisibility(View.INVISIBLE);
            }
            index = "1";
            refresh();
        }
    }

    /**
     * Binds dyhkList rows by item index. Index 0 is a real item with cover, text, author and
     * counts; index 1 is a padding row kept in the layout but invisible; index 2 shows only the
     * empty-state image.
     */
    class DyhkListAdapter extends BaseListAdapter<GetDyhkListResult.DyhkItem> {
        private RequestOptions options;

        ViewHolder viewHolder;
        public DyhkListAdapter(Context context, List<GetDyhkListResult.DyhkItem> datas) {
            super(context, datas);
            RequestOptions options = new RequestOptions();
            // Glide loads of the cover apply 30 px rounded corners through these options.
            this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));

        }

        @Override
        public void updateUI(int id) {

        }

        public void setDataSource(List<GetDyhkListResult.DyhkItem> datas,String index) {
            super.setDataSource(datas);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view gets a holder injected from its layout and stored as its tag;
            // recycled views reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dyhk_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder,convertView );
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            GetDyhkListResult.DyhkItem data = mDatas.get(position);

            if (data.index == 0) {
                viewHolder.linemain.setVisibility(View.VISIBLE);
                viewHolder.empty.setVisibility(View.GONE);

                // A new listener is set on every bind, so a recycled view opens the link of its
                // current item. The link opens only if resolveActivity finds an app for it;
                // otherwise a toast is shown, and any exception is swallowed.
                viewHolder.imgframe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (!TextUtils.isEmpty(data.link)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(data.link));

                                PackageManager manager = getPackageManager();
                                ResolveInfo info = manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                if (info != null) {
                                    startActivity(intent);
                                } else {
                                    AlertToast("请安装抖音");
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                });


                // With no cover, the frame gets the bg_black4 background, Glide falls back to that
                // same drawable, and imgvideo is hidden.
                if (TextUtils.isEmpty(data.cover)) {
                    viewHolder.imgframe.setBackground(getResources().getDrawable(R.drawable.bg_black4));

                    Glide.with((Context) mContext).load(data.cover)
                            .apply(options)
                            .placeholder(R.drawable.bg_black4)
                            .error(R.drawable.bg_black4)
                            .into(viewHolder.img);

                    viewHolder.imgvideo.setVisibility(View.GONE);
                } else {
                    // A non-empty cover is decoded by Base64.stringtoBitmap and drawn with 16 px
                    // anti-aliased rounded corners. If decoding gives null, Glide is given an
                    // empty source so its zhanweitu1 placeholder and error drawable show.
                    Bitmap bitmap = null;
                    if (!TextUtils.isEmpty(data.cover)) {
                        bitmap = Base64.stringtoBitmap(data.cover);
                    }

                    viewHolder.imgvideo.setVisibility(View.VISIBLE);
                    if (bitmap != null) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        roundedBitmapDrawable.setCornerRadius(16);
                        roundedBitmapDrawable.setAntiAlias(true);
                        viewHolder.img.setImageDrawable(roundedBitmapDrawable);
                    }
                    else {

                        Glide.with((Context) mContext).load("")
                                .apply(options)
                                .placeholder(R.mipmap.zhanweitu1)
                                .error(R.mipmap.zhanweitu1)
                                .into(viewHolder.img);
                    }
                }

                if (!TextUtils.isEmpty(data.time)) {
                    viewHolder.time.setVisibility(View.VISIBLE);
                    viewHolder.time.setText(data.time);
                } else {
                    viewHolder.time.setVisibility(View.INVISIBLE);
                }
                viewHolder.content.setText(data.title);

                // Avatars starting with "http" load as URLs, and other non-empty values are
                // decoded by Base64.stringtoBitmap, falling back to the avator drawable when
                // decoding fails. An empty value still goes through Glide and ends on the error
                // drawable.
                if (!TextUtils.isEmpty(data.talent_avatar)) {
                    if (data.talent_avatar.startsWith("http")) {
                        Glide.with((Context) mContext).load(data.talent_avatar)
                                .error(R.mipmap.avator)
                                .into(viewHolder.avator);
                    } else {
                        Bitmap avator = null;
                        if (!TextUtils.isEmpty(data.talent_avatar)) {
                            avator = Base64.stringtoBitmap(data.talent_avatar);
                        }
                        if (avator != null) {
                            Glide.with((Context) mContext).load(avator)
                                    .placeholder(R.mipmap.avator)
                                    .error(R.mipmap.avator)
                                    .into(viewHolder.avator);
                        }
                        else {

                            Glide.with((Context) mContext).load("")
                                    .placeholder(R.mipmap.avator)
                                    .error(R.mipmap.avator)
                                    .into(viewHolder.avator);
                        }
                    }

                } else {
                    Glide.with((Context) mContext).load(data.talent_avatar)
                            .error(R.mipmap.avator)
                            .into(viewHolder.avator);
                }

                // When empty, the name and fan count are made INVISIBLE rather than GONE, keeping
                // their space in the row; the fan count is shown with "粉丝" appended.
                if (!TextUtils.isEmpty(data.talent_name)) {
                    viewHolder.name.setText(data.talent_name);
                    viewHolder.name.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.name.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(data.talent_fan_count)) {
                    viewHolder.fss.setText(data.talent_fan_count + "粉丝");
                    viewHolder.fss.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.fss.setVisibility(View.INVISIBLE);
                }

                // Each count is shown as received, or as "-" when empty.
                if (!TextUtils.isEmpty(data.discuss_count)) {
                    viewHolder.num1.setText(data.discuss_count);
                } else {
                    viewHolder.num1.setText("-");
                }

                if (!TextUtils.isEmpty(data.like_count)) {
                    viewHolder.num2.setText(data.like_count);
                } else {
                    viewHolder.num2.setText("-");
                }

                if (!TextUtils.isEmpty(data.comment_count)) {
                    viewHolder.num3.setText(data.comment_count);
                } else {
                    viewHolder.num3.setText("-");
                }

                if (!TextUtils.isEmpty(data.mark_count)) {
                    viewHolder.num4.setText(data.mark_count);
                } else {
                    viewHolder.num4.setText("-");
                }

                // Show the "no more" hint on the last real item
                if (position < getCount() - 1) {
                    // A following padding row means this is the last real item of a padded first
                    // page. For example, with 2 items and 2 padding rows, row 1 shows the hint and
                    // row 0 does not.
                    int index = mDatas.get(position + 1).index;
                    if (index == 1) {
                        viewHolder.notxt.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.notxt.setVisibility(View.GONE);
                    }

                } else {
                    // For the final row, the hint shows only when the latest response returned an
                    // empty page, that is, after a load-more found nothing.
                    if (null != getDyhkListResult && null != getDyhkListResult.data) {
                        if (getDyhkListResult.data.size() == 0) {
                            viewHolder.notxt.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.notxt.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.notxt.setVisibility(View.GONE);
                    }
                }
            } else {
                // INVISIBLE keeps a padding row's height, so a short page still fills four rows;
                // the empty-state row hides the item layout entirely and shows the image.
                if (data.index == 1) {
                    viewHolder.linemain.setVisibility(View.INVISIBLE);
                    viewHolder.empty.setVisibility(View.GONE);
                } else if (data.index == 2) {
                    viewHolder.linemain.setVisibility(View.GONE);
                    viewHolder.empty.setVisibility(View.VISIBLE);
                }

            }

            return convertView;
        }

        /**
         * Views of one row, injected by xUtils from item_dyhk_list.
         */
        class ViewHolder {
            @ViewInject(R.id.linemain)
            LinearLayout linemain;
            @ViewInject(R.id.imgframe)
            FrameLayout imgframe;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.imgvideo)
            ImageView imgvideo;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.content)
            TextView content;
            @ViewInject(R.id.avator)
            CircleImageView avator;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.fss)
            TextView fss;
            @ViewInject(R.id.num1)
            TextView num1;
            @ViewInject(R.id.num2)
            TextView num2;
            @ViewInject(R.id.num3)
            TextView num3;
            @ViewInject(R.id.num4)
            TextView num4;
            @ViewInject(R.id.notxt)
            TextView notxt;
            @ViewInject(R.id.empty)
            ImageView empty;
        }
    }
}
