/*
 * Shows a paged, filterable list of houses under the title 房源业务提醒 and lets the user share a house
 * or add it to a viewing list (kfd). Three drop-down panels set the hcategory, remindType and
 * smallType query fields. Each filter tap, pull-to-refresh and the first window focus reload page
 * 1 through swipeRefreshLayout.refresh and getBargainList, while scrolling to the bottom loads the
 * next page into the shared mHouseList. A row's share button reaches callback, which opens a
 * bottom popup whose buttons start share screens or the kfd flow. At startup, poster templates and
 * the VIP flag are fetched for the poster screen.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.HouseListAdapter5;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.adapter.ObjectListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.FenxiaoshangListEntity;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.widget.DropDownMenuBargain;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements the row event callback of HouseListAdapter5, so button taps inside a row arrive in
 * callback with the row position and the clicked view id.
 */
public class LzSyHouseListActivity extends BaseActivity implements HouseListAdapter5.EventCallBack {

    private KfdAdapter kfdAdapter;

    /**
     * Multi-select option list. A tap toggles the tapped item in mSelectedOptions, and the 不限
     * entry replaces any other selection. Rows are checked by comparing names, not positions.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {
        /**
         * Current selections, in tap order; cleared by updateUI(-1) and replaced wholesale by
         * setmSelectedOptions.
         */
        private List<BaseObject> mSelectedOptions = new ArrayList<>();
        /**
         * Read by getSelectedObject and reset to -1 in setDataSource.
         */
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        /**
         * Returns null while mPosition is negative or the data list is null or empty, so callers
         * must null-check before reading name or alias.
         */
        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }

        /**
         * Builds a fresh name list on each call; getView calls it once per row, so the cost grows
         * with rows times selections.
         */
        private List<String> getSelectedName() {
            List<String> names = new ArrayList<>();
            for (BaseObject o : mSelectedOptions) {
                names.add(o.name);
            }
            return names;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        /**
         * Copies the given items rather than keeping the caller's list, then redraws so the check
         * marks follow.
         */
        private void setmSelectedOptions(List<BaseObject> list) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void updateUI(int position) {

            // Positions past the end are ignored without redrawing; -1 clears every selection.
            if (position > mDatas.size() - 1) {
                return;
            }
            if (position == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject o = mDatas.get(position);
                // Matches when the item's name is a substring of 不限, such as 不限 itself, and makes
                // it the only selection.
                if ("不限".contains(o.name)) {
                    LogUtil.e("---", "===");
                    // 用戶選擇不限
                    mSelectedOptions.clear(); // 清空其他,只添加當前不限選擇
                    mSelectedOptions.add(o);
                } else {
                    // Choosing a concrete option while 不限 is selected drops 不限 first. Example:
                    // selection [不限], tap 出售 gives [出售]; tap 出售 again gives [].
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(o.name)) {
                        mSelectedOptions.add(o);
                    } else {
                        // The check above compares names, while this removal uses the list's own
                        // equality on the BaseObject instance.
                        mSelectedOptions.remove(o);
                    }
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> list) {
            // Clears the remembered position before the base adapter takes the new list, so no
            // index from the old data survives.
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v = convertView;
            // Standard holder reuse: a row view is inflated once, and recycled views get their
            // holder back from the tag.
            if (v == null) {
                holder = new ViewHolder();
                v = LayoutInflater.from(LzSyHouseListActivity.this).inflate(R.layout.adapter_bargain_setting,
                        parent, false);
                holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) v.findViewById(R.id.tv_check);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            BaseObject o = mDatas.get(position);
            // Selected rows use the theme color and show the check view; INVISIBLE instead of GONE
            // keeps the row layout the same width either way.
            if (getSelectedName().contains(o.name)) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(
                        R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(
                        R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }
            holder.tv_name.setText(o.name);
            return v;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }

    /**
     * Binds FenxiaoshangListEntity.Data rows into item_nhfenxiaoshang_list views, with the 暂无
     * placeholder for each optional field that is empty.
     */
    class FxsListAdapter extends BaseListAdapter<FenxiaoshangListEntity.Data> {
        /**
         * One holder field is shared by all getView calls and is reassigned on each call, so it
         * only holds the row being bound.
         */
        ViewHolder viewHolder;
        private boolean isSure = true;
        private Drawable checkedDrawable;

        /**
         * Stores isSure; getView does not read it.
         */
        public void setSure(boolean sure) {
            isSure = sure;
        }

        public FxsListAdapter(Context context, List<FenxiaoshangListEntity.Data> list) {
            super(context, list);
        }

        /**
         * Left empty, so this adapter keeps no selection state.
         */
        @Override
        public void updateUI(int pos) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflating with a null parent means the layout's root layout parameters are not
                // applied.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nhfenxiaoshang_list, null);
                viewHolder = new ViewHolder();
                // xUtils fills each @ViewInject field of the holder by looking up its id inside
                // convertView.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(mDatas.get(position).name);
            viewHolder.status.setText(mDatas.get(position).status_zh);
            // TextUtils.isEmpty is true for null and for "", so both cases fall back to the
            // placeholder text.
            if (!TextUtils.isEmpty(mDatas.get(position).id)) {
                viewHolder.fxsid.setText(mDatas.get(position).id);
            } else {
                viewHolder.fxsid.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).city)) {
                viewHolder.szcs.setText(mDatas.get(position).city);
            } else {
                viewHolder.szcs.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).channel)) {
                viewHolder.ssqd.setText(mDatas.get(position).channel);
            } else {
                viewHolder.ssqd.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).main_man)) {
                viewHolder.gly.setText(mDatas.get(position).main_man);
            } else {
                viewHolder.gly.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).approve_agent)) {
                // The reviewer and review-time rows always keep their label prefix, followed by
                // the value or 暂无.
                viewHolder.shr.setText("审核人：" + mDatas.get(position).approve_agent);
            } else {
                viewHolder.shr.setText("审核人：暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).approved_at)) {
                viewHolder.shsj.setText("审核时间：" + mDatas.get(position).approved_at);
            } else {
                viewHolder.shsj.setText("审核时间：暂无");
            }
            return convertView;
        }


        class ViewHolder {
            @ViewInject(R.id.status)
            TextView status;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.fxsid)
            TextView fxsid;
            @ViewInject(R.id.szcs)
            TextView szcs;
            @ViewInject(R.id.ssqd)
            TextView ssqd;
            @ViewInject(R.id.gly)
            TextView gly;
            @ViewInject(R.id.shr)
            TextView shr;
            @ViewInject(R.id.shsj)
            TextView shsj;
        }
    }

    /**
     * Adapter and list of the second drop-down panel (reminder type).
     */
    private ObjectListAdapter mStatusAdapter;
    private ListView mStatusListView;
    /**
     * Adapter and list of the first drop-down panel (trade type).
     */
    private ObjectListAdapter mTypeAdapter;
    private ListView mTypeListView;
    @ViewInject(R.id.filter_menu)
    private DropDownMenuBargain mFilterMenu;
    /**
     * Header order must match the order the panels are added to popupViews in initFilter: trade
     * type, status, category.
     */
    private String[] mFilterHeader = {"交易类型", "状态", "种类"};
    /**
     * Category options, filled from the server's types on the first successful load; empty until
     * then.
     */
    private List<BaseObject> mCategoryList = new ArrayList<BaseObject>();
    /**
     * Stays null until the first successful load, and the category click handler returns early
     * while it is null.
     */
    private ObjectListAdapter mCategoryAdapter;
    private List<BaseObject> mStatuslist = new ArrayList<BaseObject>();
    private List<BaseObject> mTypeList = new ArrayList<BaseObject>();
    private ListView mCategoryListView;
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    /**
     * 1-based page number of the latest list request. The refresh listener resets it, a bottom
     * scroll increments it, and a failed request rolls it back.
     */
    private int curPager = 1;
    private HouseListAdapter5 mCurAdapter;
    /**
     * True until the first window focus gain has triggered the initial refresh, so that automatic
     * load happens only once.
     */
    private boolean mRefreshed = true;
    /**
     * Initial category name from the launching intent's category extra; shown on the third tab and
     * used to preselect the category after the first load.
     */
    private String category;
    /**
     * Accumulates every loaded page. It is the same list the adapter displays, so share actions
     * index it with the row position.
     */
    private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<GetHouseListResult.HouseInfo>();

    /**
     * Query filters sent with each list request. Null means no filter on that field.
     */
    private String hcategory;
    private String remindType;
    private String smallType;

    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.empty)
    private ImageView empty;

    private HomeRequest homeRequest;
    /**
     * Last successful response; scrollBottomState reads it to decide whether another page exists.
     */
    private GetHouseListResult houseListEntity;
    /**
     * Makes the category menu be built only from the first successful response.
     */
    private boolean isfirst = true;

    @ViewInject(R.id.nowifi)
    private ImageView nowifi;
    private PayRequest payRequest;
    private boolean isVip;
    /**
     * Shared request body, overwritten by each bcKfd call.
     */
    private KfdParam kfdParam = new KfdParam(); // 看房单参数
    /**
     * Poster templates collected by getNewHb and handed to the poster screen.
     */
    private List<FxUrlBean> singleBeanList = new ArrayList<>();
    private HbPicEntity.Data pData;
    private PopupWindow popWindowShare;
    private KfdRequest kfdRequest;
    /**
     * Viewing lists for the current house category; replaced by getKfd and shown by showJfkfd.
     */
    private List<KfdEntity.Data> datas = new ArrayList<>();
    private PopupWindow popWindowKfd;
    @ViewInject(R.id.searchqd)
    private TextView searchqd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qudao_list);
    }

    @Override
    public void init() {
        super.init();
        searchqd.setVisibility(View.GONE);

        homeRequest = new HomeRequest(mContext);
        payRequest = new PayRequest(mContext);

        title.setText("房源业务提醒");
        // category holds a display name for the third tab, while key becomes the initial smallType
        // query value.
        category = getIntent().getStringExtra("category");
        smallType = getIntent().getStringExtra("key");


        // Must run before the listview and swipeRefreshLayout calls below, because it injects
        // those fields from nh_list_layout.
        initFilter();
        listview.initBottomView();
        swipeRefreshLayout.setRefreshView(listview);
        // Both requests run in the background and only fill fields; their results matter later
        // when the poster screen is opened.
        getNewHb();
        getPay();
    }

    /**
     * Builds the three drop-down panels from the same elcontract_layout, wires their click
     * handlers, and installs them with the list content view into the filter menu.
     */
    private void initFilter() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.nh_list_layout, null);
        // Injects this activity's @ViewInject fields from the inflated content view, which is what
        // gives listview, empty, nowifi and swipeRefreshLayout their values.
        x.view().inject(this, contentView);
        // type menu
        View typeView = LayoutInflater.from(this).inflate(
                R.layout.elcontract_layout, null);
        mTypeListView = (ListView) typeView.findViewById(R.id.contractstatusList);
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // After the adapter records the tap, the 不限 entry clears the trade-type filter and
                // restores the header text; any other entry sends its alias and shows its name on
                // the tab.
                mTypeAdapter.updateUI(arg2);
                if (mTypeAdapter.getSelectedObject() != null) {
                    if (!mTypeAdapter.getSelectedObject().name.contains("不限")) {
                        hcategory = mTypeAdapter.getSelectedObject().alias;
                        mFilterMenu.setTabText(mTypeAdapter.getSelectedObject().name);
                    } else {
                        hcategory = null;
                        mFilterMenu.setTabText("交易类型");
                    }
                } else {
                    hcategory = null;
                }
                // Each filter change closes the menu and starts a refresh, which resets to page 1
                // through the refresh listener.
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        mTypeList.clear();
        BaseObject bo = new BaseObject();
        bo.name = "不限";
        // A null alias on 不限 stands for no trade-type filter; the other three send their display
        // name as the alias.
        bo.alias = null;
        mTypeList.add(bo);
        bo = new BaseObject();
        bo.name = "出售";
        bo.alias = "出售";
        mTypeList.add(bo);
        bo = new BaseObject();
        bo.name = "出租";
        bo.alias = "出租";
        mTypeList.add(bo);
        bo = new BaseObject();
        bo.name = "租售";
        bo.alias = "租售";
        mTypeList.add(bo);
        mTypeAdapter = new ObjectListAdapter(mContext, mTypeList);
        mTypeListView.setAdapter(mTypeAdapter);
        // Preselects 不限, which matches hcategory starting as null.
        mTypeAdapter.updateUI(0);

        // status menu
        View statusView = LayoutInflater.from(this).inflate(
                R.layout.elcontract_layout, null);
        mStatusListView = (ListView) statusView.findViewById(R.id.contractstatusList);
        mStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {



                // A selected entry sends its alias as remindType and shows its name on the tab;
                // with no selection the filter is cleared.
                mStatusAdapter.updateUI(arg2);
                if (mStatusAdapter.getSelectedObject() != null) {
                    remindType = mStatusAdapter.getSelectedObject().alias;
                    mFilterMenu.setTabText(mStatusAdapter.getSelectedObject().name);
                } else {
                    remindType = null;
                }

                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        mStatuslist.clear();
        bo = new BaseObject();
        bo.name = "维护";
        bo.alias = "protector";
        mStatuslist.add(bo);
        bo = new BaseObject();
        bo.name = "开盘";
        bo.alias = "open";
        mStatuslist.add(bo);
        bo = new BaseObject();
        bo.name = "精耕";
        bo.alias = "farming";
        mStatuslist.add(bo);
        bo = new BaseObject();
        bo.name = "主营";
        bo.alias = "main";
        mStatuslist.add(bo);
        // Default reminder type; it must agree with the preselected index 0 and with the 维护 tab
        // text set at the end of this method.
        remindType = "protector";
        mStatusAdapter = new ObjectListAdapter(mContext, mStatuslist);
        mStatusListView.setAdapter(mStatusAdapter);
        mStatusAdapter.updateUI(0);


        // categorylist
        View categoryView = LayoutInflater.from(this).inflate(
                R.layout.elcontract_layout, null);
        mCategoryListView = (ListView) categoryView.findViewById(R.id.contractstatusList);
        mCategoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Taps before the first load built the category adapter are ignored.
                if (mCategoryAdapter == null) {
                    return;
                }
                // The chosen category's alias (a server type key) becomes the smallType filter.
                mCategoryAdapter.updateUI(arg2);
                if (mCategoryAdapter.getSelectedObject() != null) {
                    smallType = mCategoryAdapter.getSelectedObject().alias;
                    mFilterMenu.setTabText(mCategoryAdapter.getSelectedObject().name);
                } else {
                    smallType = null;
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        // Panel order here defines which header each panel belongs to.
        List<View> popupViews = new ArrayList<>();
        popupViews.add(typeView);
        popupViews.add(statusView);
        popupViews.add(categoryView);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, contentView);
        // The third tab starts with the category name from the intent, not a fixed header.
        mFilterMenu.setThirdabText(category);
        mFilterMenu.setSecondTabText("维护");
        mFilterMenu.initSelectPosition(2);
    }

    /**
     * Loads one page with the current filters. Page 1 replaces the list and later pages append. On
     * failure the page counter is rolled back so the same page is retried.
     */
    private void getBargainList(final int pager) {
        // Without a network it only stops the refresh spinner; curPager is left as is.
        if (!OkHttpUtil.checkNet(mContext)) {
            swipeRefreshLayout.refreshFinish();
            return;
        }

        homeRequest.homeSyHouse(pager, hcategory, remindType, smallType, GetHouseListResult.class,
                new OkHttpCallback<GetHouseListResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetHouseListResult> response) {
                        swipeRefreshLayout.refreshFinish();
                        if (response.response.code() == 200) {
                            // A fresh load clears the accumulated houses and resets the footer
                            // state before adding the new page.
                            if (pager == 1) {
                                mHouseList.clear();
                                listview.setState(0);
                            }
                            houseListEntity = response.result;
                            // If the response has no house list, nothing else is updated: not the
                            // empty view, not the footer, not the category menu.
                            if (response.result.getHouseinfo() != null) {
                                if (response.result.getHouseinfo() != null) {
                                    mHouseList.addAll(response.result.getHouseinfo());
                                }

                                // Emptiness is judged on the whole accumulated list. Example: page
                                // 1 returns 0 items, so the empty image shows and becomes the pull
                                // target, so pulling still refreshes.
                                if (mHouseList.size() == 0) {
                                    empty.setVisibility(View.VISIBLE);
                                    nowifi.setVisibility(View.GONE);
                                    listview.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshView(empty);
                                    return;
                                } else {
                                    empty.setVisibility(View.GONE);
                                    nowifi.setVisibility(View.GONE);
                                    listview.setVisibility(View.VISIBLE);
                                }

                                // The adapter is created once with mHouseList; later pages pass
                                // the same list back through setDataSource so the view redraws.
                                if (mCurAdapter == null) {
                                    mCurAdapter = new HouseListAdapter5(mContext,
                                            mHouseList);
                                    mCurAdapter.setEventCallBack(LzSyHouseListActivity.this);
                                    listview.setAdapter(mCurAdapter);
                                } else {
                                    mCurAdapter.setDataSource(mHouseList);
                                }
                                swipeRefreshLayout.setRefreshView(listview);

                                // A page with zero items marks the end. Because houseListEntity
                                // now holds that empty page, later bottom scrolls only set the
                                // finished footer.
                                if (response.result.getHouseinfo().size() == 0) {
                                    listview.setFinishFooter();
                                } else {
                                    listview.setResetFooter();
                                }
                                // The first success turns server types into category options
                                // (value as name, key as alias) and preselects every option whose
                                // name equals the intent's category.
                                if (isfirst) {
                                    mCategoryList.clear();
                                    for (GetHouseListResult.Type entity : houseListEntity.types) {
                                        BaseObject bo = new BaseObject(1, entity.value, entity.key);
                                        mCategoryList.add(bo);
                                    }
                                    mCategoryAdapter = new ObjectListAdapter(mContext, mCategoryList);
                                    mCategoryListView.setAdapter(mCategoryAdapter);

                                    for (int i = 0; i < mCategoryList.size(); i++) {
                                        if (mCategoryList.get(i).name
                                                .equals(category)) {
                                            mCategoryAdapter.updateUI(i);
                                        }
                                    }
                                    isfirst = false;
                                }
                            }


                        } else {
                            // Rolls back only when this failed request is still the latest page.
                            // Example: curPager 3, page 3 fails, curPager becomes 2, and the next
                            // bottom scroll asks for 3 again.
                            if (pager > 1 && curPager == pager) {
                                curPager--;
                            }
                            listview.removefooterView();
                            // Shows the message field of the parsed result on non-200 responses.
                            AlertToast(response.result.message);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        swipeRefreshLayout.refreshFinish();
                        if (pager > 1 && curPager == pager) {
                            curPager--;
                        }
                        listview.removefooterView();
                        String msg;
                        // Only the network-unavailable message is shown as is; any other exception
                        // text is replaced by a generic failure message.
                        if ("网络不可用,请检查网络".equals(e.getMessage())) {
                            msg = e.getMessage();
                        } else {
                            msg = "获取数据失败";
                        }
                        AlertToast(msg);
                    }
                });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Pull-to-refresh, and every swipeRefreshLayout.refresh() call in this class, come here.
        // With no network the no-wifi image becomes the visible and pullable view; otherwise
        // loading restarts at page 1.
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!OkHttpUtil.checkNet(mContext)) {
                    nowifi.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    empty.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshView(nowifi);
                    swipeRefreshLayout.refreshFinish();
                    return;
                }
                curPager = 1;
                getBargainList(curPager);
            }
        });

        listview.setMyPullUpListViewCallBack(new MyPullUpListView2.MyPullUpListViewCallBack() {

            @Override
            public void scrollBottomState() {

                if (!OkHttpUtil.checkNet(mContext)) {
                    nowifi.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                    empty.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshView(nowifi);
                    return;
                }

                // Another page is requested only when the last response had houses. The counter is
                // incremented before the request so getBargainList can roll it back on failure.
                if (houseListEntity == null || houseListEntity.getHouseinfo() == null
                        || houseListEntity.getHouseinfo().size() == 0) {
                    listview.setFinishFooter();
                } else {
                    curPager++;
                    listview.setResetFooter();
                    getBargainList(curPager);
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int postion,
                                    long arg3) {
                // Opens the house detail screen for the tapped row, passing the house id.
                Intent intent = new Intent(mContext, HouseDetailActivity2.class);
                intent.putExtra("id", mCurAdapter.getItem(postion).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * On the first focus gain, posts the initial load 50 ms later on the refresh layout.
     * mRefreshed is cleared at once so later focus changes do not reload.
     */
    @Override
    public void onWindowFocusChanged(boolean paramBoolean) {
        super.onWindowFocusChanged(paramBoolean);
        // 此处放置刷新代码
        if (paramBoolean && mRefreshed) {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (OkHttpUtil.checkNet(mContext)) {
                        swipeRefreshLayout.refresh();
                    } else {
                        nowifi.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(nowifi);
                        swipeRefreshLayout.refreshFinish();
                    }
                }
            }, 50);
            mRefreshed = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 for request code 0 or 16 reloads the list from page 1.
        if (requestCode == 0 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }

        if (requestCode == 16 && resultCode == 1) {
            swipeRefreshLayout.refresh();
        }
    }

    @Override
    public void callback(int postion, int id) {
        // Only the fxhk button is handled; other view ids from the row are ignored.
        switch (id) {
            case R.id.fxhk:
                shareOperation(postion);
                break;
        }
    }

    /**
     * Clearing the reference after dismissing means the next shareOperation always builds a new
     * popup.
     */
    private void dissmissShareWindow() {
        if (popWindowShare != null && popWindowShare.isShowing()) {
            popWindowShare.dismiss();
            popWindowShare = null;
        }
    }

    /**
     * Builds the share popup for one row. Every button captures the row position and indexes
     * mHouseList with it, so the list must not change while the popup is open.
     */
    private void shareOperation(final int position) {
        // Dismisses any earlier share popup first, so only one is shown at a time.
        dissmissShareWindow();
        View mMenu_view = View.inflate(this, R.layout.popwindow_share_operation1, null);
        TextView jrkfd = (TextView) mMenu_view.findViewById(R.id.jrkfd);
        TextView wx = (TextView) mMenu_view.findViewById(R.id.wx);
        TextView pyq = (TextView) mMenu_view.findViewById(R.id.pyq);
        TextView hbfx = (TextView) mMenu_view.findViewById(R.id.hbfx);

        LinearLayout line = (LinearLayout) mMenu_view.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);

        TextView douyin = (TextView) mMenu_view.findViewById(R.id.douyin);
        TextView fzwa = (TextView) mMenu_view.findViewById(R.id.fzwa);
        ImageView imgcancle = (ImageView) mMenu_view.findViewById(R.id.cancle);
        View blank = mMenu_view.findViewById(R.id.blank);

        jrkfd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKfd(position);
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxwx(position);
            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxpyq(position);
            }
        });

        hbfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxhb(position);
            }
        });

        douyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons open the same media share screen; "" sends no index extra, while
                // "1" sends index "1".
                fxdk(position, "");
            }
        });

        fzwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxdk(position, "1");
            }
        });


        mMenu_view.measure(0, 0);

        imgcancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissShareWindow();
            }
        });
        blank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissShareWindow();
            }
        });

        // The full-width, focusable popup is anchored to the bottom of the window's decor view;
        // the cancel icon and the blank area both dismiss it.
        popWindowShare = new PopupWindow(mMenu_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowShare.setAnimationStyle(R.style.AnimationPop);
        popWindowShare.setBackgroundDrawable(new BitmapDrawable());
        popWindowShare.setFocusable(true);
        popWindowShare.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Collects the house's media for the share screen: every video first (link, cover in sptp,
     * title 视频), then every photo with its finished URL and download flag.
     */
    private void fxdk(int postion, String template) {
        List<PictureBean> picDatas = new ArrayList<PictureBean>();
        if (mHouseList.get(postion).all_video_url != null && mHouseList.get(postion).all_video_url.size() > 0) {
            for (GetHouseListResult.Video video : mHouseList.get(postion).all_video_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(video.link);
                pictureBean.sptp = video.cover_link;
                pictureBean.setTitle("视频");
                picDatas.add(pictureBean);
            }
        }

        if (mHouseList.get(postion).new_all_pics_url != null) {
            for (GetHouseListResult.Photo pic : mHouseList.get(postion).new_all_pics_url) {
                PictureBean pictureBean = new PictureBean();
                pictureBean.setUrl(pic.url);
                pictureBean.finished_url = pic.finished_url;
                pictureBean.can_source_pic_single_download = pic.can_source_pic_single_download;
                picDatas.add(pictureBean);
            }
        }
        Intent intent = new Intent(this, ShareDouYinActivity.class);
        // The list is passed as Serializable, so every PictureBean in it must be serializable when
        // the intent is delivered.
        intent.putExtra("images", (Serializable) picDatas);
        if (!TextUtils.isEmpty(template)) {
            intent.putExtra("index", template);
        }
        startActivity(intent);
    }

    /**
     * Sends id, community name, address, image URL and the trade type normalized by getCategory to
     * the share screen.
     */
    private void fxwx(int position) {
        Intent intent = new Intent(mContext, ShareWxActivity.class);
        intent.putExtra("houseid", mHouseList.get(position).getId());
        intent.putExtra("title", mHouseList.get(position).communityName);
        intent.putExtra("address", mHouseList.get(position).property_address);
        intent.putExtra("type", getCategory(mHouseList.get(position).category));
        intent.putExtra("url", mHouseList.get(position).img_url);
        startActivity(intent);
    }


    private void fxpyq(int position) {
        String content = mHouseList.get(position).communityName + "\n"
                + mHouseList.get(position).getRoomType() + " "
                + mHouseList.get(position).getArchSquare()
                + "㎡ " + mHouseList.get(position).getPrice();

        Intent intent = new Intent(mContext,
                ShareQqActivity.class);
        // Fills the share screen's fields from the house: title, district, room type, area with
        // the ㎡ suffix, price, address, id and image URL.
        intent.putExtra("title", mHouseList.get(position).communityName);
        intent.putExtra("districtname", mHouseList.get(position).district_name);
        intent.putExtra("roomtype", mHouseList.get(position).getRoomType());
        intent.putExtra("area", mHouseList.get(position)
                .getArchSquare() + "㎡");
        intent.putExtra("price", mHouseList.get(position).getPrice());
        intent.putExtra("address", mHouseList.get(position).property_address);
        intent.putExtra("houseid", mHouseList.get(position).getId());
        intent.putExtra("curl", mHouseList.get(position).img_url);

        intent.putExtra("show", mHouseList.get(position).getTitle());
        intent.putExtra("index", "pyq");

        intent.putExtra("type", getCategory(mHouseList.get(position).category));

        // The later put replaces the earlier type extra: a 租售 house is sent as 出售, and any other
        // house sends its raw category.
        if ("租售".equals(mHouseList.get(position).category)) {
            intent.putExtra("type", "出售");
        } else {
            intent.putExtra("type", mHouseList.get(position).category);
        }

        startActivity(intent);
    }

    /**
     * Fetches the viewing lists for this house's category. On HTTP 200 it replaces datas and opens
     * the picker popup; other responses and failures do nothing.
     */
    private void getKfd(final int position) {
        kfdRequest = new KfdRequest(mContext);
        GetHouseListResult.HouseInfo info = mHouseList.get(position);
        kfdRequest.getKfd(info.category, KfdEntity.class, new OkHttpCallback<KfdEntity>() {
            @Override
            public void onResponse(HttpResponse<KfdEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    datas.clear();
                    datas.addAll(response.result.data);
                    showJfkfd(position);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Maps a trade type to the two kinds of viewing list. Only 出租 stays itself; 出售, 租售, null and
     * anything else become 出售.
     */
    private String getCategory(String type) {
        String franCategory;
        if ("出租".equals(type)) {
            franCategory = type;
        } else {
            franCategory = "出售";
        }

        return franCategory;
    }

    private void dissmissKfdWindow() {
        if (popWindowKfd != null && popWindowKfd.isShowing()) {
            popWindowKfd.dismiss();
            popWindowKfd = null;
        }
    }

    /**
     * Shows the viewing-list picker for one house. The 新建 button opens the add screen with the
     * house, and tapping a list adds the house to it unless it is already there.
     */
    private void showJfkfd(final int position) {
        dissmissKfdWindow();
        View mMenu_view = View.inflate(mContext, R.layout.popwindow_kfdjr, null);
        TextView xj = (TextView) mMenu_view.findViewById(R.id.xj);
        ListView listView = (ListView) mMenu_view.findViewById(R.id.list);
        ImageView imgcancle = (ImageView) mMenu_view.findViewById(R.id.cancle);
        View blank = mMenu_view.findViewById(R.id.blank);
        TextView txtkfd = (TextView) mMenu_view.findViewById(R.id.txtkfd);

        final String category = getCategory(mHouseList.get(position).category);
        // The hint text names the normalized category, since only lists of that type are offered.
        txtkfd.setText("仅限加入" + category + "类型的看房单");

        xj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KfdAddActivity.class);
                intent.putExtra("index", 1);
                // The house is passed as Parcelable, so HouseInfo must implement it for this cast
                // to succeed.
                intent.putExtra("data", (Parcelable) mHouseList.get(position));
                intent.putExtra("category", category);
                startActivity(intent);
                dissmissKfdWindow();
            }
        });

        // A new adapter over the shared datas list is made each time the popup opens.
        kfdAdapter = new KfdAdapter(mContext, datas);
        listView.setAdapter(kfdAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                KfdEntity.Data data = kfdAdapter.getItem(i);
                String hid = mHouseList.get(position).getId() + "";
                boolean isInlist = false;
                // Compares the house id with each entry already in the chosen list; a match shows
                // a toast and stops without sending a request.
                for (KfdEntity.Data.SourceInfo sourceInfo : data.sourceInfo) {
                    if (sourceInfo.id == mHouseList.get(position).getId()) {
                        isInlist = true;
                        AlertToast("看房单已有该房源");
                        return;
                    }
                }
                if (!isInlist) {
                    bcKfd(data, hid, category);
                }
            }
        });

        mMenu_view.measure(0, 0);
        imgcancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });
        blank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissKfdWindow();
            }
        });

        popWindowKfd = new PopupWindow(mMenu_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popWindowKfd.setAnimationStyle(R.style.AnimationPop);
        popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
        popWindowKfd.setFocusable(true);
        popWindowKfd.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Rewrites the chosen viewing list with the house appended. It copies the list's title and
     * content, uses the normalized category, and sends the old source_ids plus hid as a full
     * update keyed by data.id.
     */
    private void bcKfd(KfdEntity.Data data, String hid, String category) {
        kfdParam.title = data.title;
        kfdParam.content = data.content;
        kfdParam.category = category;

        kfdParam.source_ids = new ArrayList<String>();
        kfdParam.source_ids.addAll(data.source_ids);
        kfdParam.source_ids.add(hid);
        kfdRequest = new KfdRequest(mContext);
        kfdRequest.xgkfd(data.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // Success needs both HTTP 200 and body code 1000; only then is the toast shown
                    // and the popup closed. Every other outcome is silent.
                    if (response.result.code == 1000) {
                        AlertToast("已添加成功");
                        dissmissKfdWindow();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Opens the poster screen with the VIP flag, the poster templates from getNewHb, bz 2, the
     * house's source picture URLs and the house itself.
     */
    private void fxhb(int position) {
        Intent intent = new Intent(mContext, NewFxhbSingleDetailActivity.class);
        intent.putExtra("vip", isVip);
        intent.putExtra("pics", (Serializable) singleBeanList);
        intent.putExtra("bz", 2);
        List<String> list = new ArrayList<>();
        for (GetHouseListResult.HouseInfo.Pic pic : mHouseList.get(position).source_pics) {
            list.add(pic.url);
        }
        // The cast holds because the list was created as an ArrayList just above.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) list);
        intent.putExtra("data", mHouseList.get(position));
        startActivity(intent);
    }

    /**
     * Loads the poster templates once at startup. Each source_single entry becomes an FxUrlBean
     * with its VIP flag, both info URLs and id, appended to singleBeanList.
     */
    private void getNewHb() {
        payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
            @Override
            public void onResponse(HttpResponse<HbPicEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // pData is only replaced when a result is present; the loop below runs only if
                    // it is non-null.
                    if (response.result != null)
                        pData = response.result.data;

                    if (pData != null) {
                        for (HbPicEntity.Data.PicCommon picCommon : pData.source_single) {
                            FxUrlBean bean = new FxUrlBean();
                            bean.isVip = picCommon.isVip;
                            bean.hasinfourl = picCommon.info_url.has_info;
                            bean.noinfourl = picCommon.info_url.no_info;
                            bean.id = picCommon.id;
                            singleBeanList.add(bean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads the user's VIP state for the poster screen. isVip is only ever set to true here, so it
     * stays false unless the response marks the agent as VIP.
     */
    private void getPay() {
        payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
            @Override
            public void onResponse(HttpResponse<MoneyTypeBean> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.agentVip != null&&response.result.agentVip.isVip) {
                        isVip = response.result.agentVip.isVip;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Single-select option list. mPosition is the selected index, -1 for none, and getView checks
     * only that row.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {
        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        /**
         * Returns null when nothing is selected or the list is empty; otherwise the item at the
         * stored index.
         */
        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            } else {
                return mDatas.get(mPosition);
            }
        }

        @Override
        public void updateUI(int position) {
            // Stores the index without a range check and redraws every row so exactly one check
            // mark follows it.
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> list) {
            // New data drops the old selection, so the caller must call updateUI again to
            // preselect an item.
            mPosition = -1;
            super.setDataSource(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v = convertView;
            if (v == null) {
                holder = new ViewHolder();
                v = LayoutInflater.from(LzSyHouseListActivity.this).inflate(R.layout.adapter_bargain_setting,
                        parent, false);
                holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
                holder.tv_check = (TextView) v.findViewById(R.id.tv_check);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            holder.tv_name.setText(mDatas.get(position).name);
            // Only the row at mPosition gets the theme color and check mark; with -1 no row is
            // marked.
            if (position == mPosition) {
                holder.tv_name.setTextColor(mContext.getResources().getColor(
                        R.color.app_theme_color));
                holder.tv_check.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name.setTextColor(mContext.getResources().getColor(
                        R.color.blackfont_3));
                holder.tv_check.setVisibility(View.INVISIBLE);
            }

            return v;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }
    }
}
