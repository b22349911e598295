/*
 * Shows a performance ranking list that can be filtered by time and by scope. init reads the
 * PersonalEntity.Data extra and builds the two drop-down filters from it, which sets the starting
 * time and org_2 values, then loads the list. Pull-to-refresh and each filter choice call
 * getPaiming again with the current time and org_2. Each successful reply replaces yjpms and is
 * shown through a new OrderAdapter, and the empty image takes the list's place when no rows come
 * back.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.TimeFilterStatusAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.PersonalEntity;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.TuituiHouse;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.MyPullUpListView2;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *  业绩排行榜
 */

public class YjpmActivity1 extends BaseActivity {
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.list)
    private MyPullUpListView2 listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    @ViewInject(R.id.nowifi)
    private ImageView nowifi;

    private HomeRequest homeRequest;
    private OrderAdapter orderAdapter;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    private ListView timeListView;
    private ListView orgListView;
    private TimeFilterStatusAdapter timeFilterStatusAdapter;
    private TimeFilterStatusAdapter orgFilterStatusAdapter;

    /**
     * Filter values sent with every ranking request; both stay null when no data extra was passed.
     */
    private String time;
    private String org_2;
    /**
     * Tab labels in tab order: index 0 is the time tab and index 1 the scope tab.
     */
    private String[] mFilterHeader = {"时间", "范围"};
    /**
     * Filter options and preselected values passed in by the caller; may be null.
     */
    private PersonalEntity.Data data;
    private List<BaseObject> timeObjects;
    private List<BaseObject> orgObjects;
    /**
     * Backing list for OrderAdapter, cleared and refilled on each successful response.
     */
    private List<TuituiHouse> yjpms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
    }

    @Override
    public void init() {
        super.init();
        homeRequest = new HomeRequest(mContext);
        setTitleText("业绩排行榜");
        yjpms.clear();
        data = (PersonalEntity.Data) getIntent().getSerializableExtra("data");
        initFilterMenu();
        // Makes the list the pull target; getPaiming switches this to the empty image when a reply
        // has no rows.
        swipeRefreshLayout.setRefreshView(listview);
        getPaiming();
    }

    private void getPaiming() {
        // Both callbacks end the refresh animation first, so a failed request or a non-200 reply
        // still stops it.
        homeRequest.getPaimingInfo(time, org_2, TuiListEntity.class, new OkHttpCallback<TuiListEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiListEntity> httpResponse) throws IOException {
                swipeRefreshLayout.refreshFinish();
                // Replies with any other HTTP code leave the previous rows and views as they are.
                if (httpResponse.response.code() == 200) {
                    TuiListEntity entity = httpResponse.result;
                    // Cleared before the size check, so an empty reply also drops the old rows.
                    yjpms.clear();
                    if (entity.data != null && entity.data.size() > 0) {
                        yjpms.addAll(entity.data);
                        listview.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                        LogUtil.i("wangbo", "size=" + yjpms.size());
                        // A new adapter is built on every load rather than notifying the old one.
                        orderAdapter = new OrderAdapter(YjpmActivity1.this, yjpms);
                        listview.setAdapter(orderAdapter);
                        listview.removefooterView();
                        swipeRefreshLayout.setRefreshView(listview);
                    } else {
                        listview.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        // The empty image becomes the pull target, so the user can still pull to
                        // reload while the list is hidden.
                        swipeRefreshLayout.setRefreshView(empty);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                swipeRefreshLayout.refreshFinish();
            }

        });

    }

    /**
     * Rank is the row position plus one, so the ranking shown follows the order of entity.data.
     */
    public class OrderAdapter extends BaseListAdapter<TuituiHouse> {

        ViewHolder viewHolder;
        /**
         * Row set through updateUI; -1 means no row is selected, and getSelect then returns null.
         */
        private int mUpdatePos = -1;

        public OrderAdapter(Context context, List<TuituiHouse> objects) {
            super(context, objects);
        }

        class ViewHolder {
            @ViewInject(R.id.num)
            TextView num;
            @ViewInject(R.id.org)
            TextView org;
            @ViewInject(R.id.line1)
            LinearLayout line1;
            @ViewInject(R.id.line2)
            LinearLayout line2;
        }

        @Override
        public void updateUI(int posUpdate) {
            mUpdatePos = posUpdate;
            this.notifyDataSetChanged();
        }

        public TuituiHouse getSelect() {
            if (mUpdatePos == -1)
                return null;

            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (null == view) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_person_yjpm1, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) view.getTag();
            TuituiHouse house = mDatas.get(i);
            // Only the first row shows line1, so it appears once at the top; every row shows
            // line2.
            if (i == 0) {
                viewHolder.line1.setVisibility(View.VISIBLE);
                viewHolder.line2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.GONE);
                viewHolder.line2.setVisibility(View.VISIBLE);
            }
            int num = i + 1;
            viewHolder.num.setText("" + num);
            // Ranks 1 to 3 each get their own colour. For example, position 2 gives rank 3 and
            // dhzjcolor, and rank 4 onward uses txtcolor2.
            if (num == 1) {
                //第一名
                viewHolder.num.setTextColor(mContext.getResources().getColor(R.color.wb_red5));
            } else if (num == 2) {
                viewHolder.num.setTextColor(mContext.getResources().getColor(R.color.wb_orange1));
            } else if (num == 3) {
                viewHolder.num.setTextColor(mContext.getResources().getColor(R.color.dhzjcolor));
            } else {
                viewHolder.num.setTextColor(mContext.getResources().getColor(R.color.txtcolor2));
            }
            viewHolder.org.setText(house.full_org_name);
            return view;
        }
    }

    /**
     * Builds the two drop-down tabs, each holding a status list, and preselects the options that
     * match data.timeType and data.org_tag_id.
     */
    private void initFilterMenu() {
        List<View> popupViews = new ArrayList<>();
        View listView = getLayoutInflater().inflate(R.layout.tui_content_layout, null);
        // Rebinds this activity's annotated fields to views inside the inflated content layout, so
        // listview, swipeRefreshLayout and empty refer to the views placed under the filter tabs.
        x.view().inject(YjpmActivity1.this, listView);
        swipeRefreshLayout.setRefreshView(listview);

        View filterStatus1 = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        popupViews.add(filterStatus1);
        timeListView = (ListView) filterStatus1.findViewById(R.id.status_list);

        View filterStatus2 = getLayoutInflater().inflate(R.layout.msg_filter_status, null);
        popupViews.add(filterStatus2);
        orgListView = (ListView) filterStatus2.findViewById(R.id.status_list);

        LogUtil.i("wangbo", "data=" + data);

        // The inflated list layout is passed as the menu's content, so the ranking list sits below
        // the tabs.
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, listView);
        // Without data, no adapters are attached and both filter lists stay empty.
        if (data != null) {
            timeObjects = new ArrayList<>();
            if (data.timeTypes != null && data.timeTypes.size() > 0) {
                for (PersonalEntity.Time time : data.timeTypes) {
                    // Each option's alias is the value sent as the filter, and its name is the tab
                    // label.
                    timeObjects.add(new BaseObject(0, time.value, time.key));
                }
            }
            timeFilterStatusAdapter = new TimeFilterStatusAdapter(mContext, timeObjects);
            timeListView.setAdapter(timeFilterStatusAdapter);
            // Stops at the first option whose alias equals data.timeType, marks it and puts its
            // name on the first tab; with no match the tab keeps its default label.
            for (int i = 0; i < timeObjects.size(); i++) {
                if (timeObjects.get(i).alias.equals(data.timeType)) {
                    timeFilterStatusAdapter.updateUI(i);
                    time = ((BaseObject) timeFilterStatusAdapter.getPositionItem()).alias;
                    mFilterMenu.setFirstTabText(((BaseObject) timeFilterStatusAdapter.getPositionItem()).name);
                    break;
                }
            }

            orgObjects = new ArrayList<>();
            if (data.org_tag_ids != null && data.org_tag_ids.size() > 0) {
                for (PersonalEntity.Org org : data.org_tag_ids) {
                    orgObjects.add(new BaseObject(0, org.name, org.id));
                }
            }
            orgFilterStatusAdapter = new TimeFilterStatusAdapter(mContext, orgObjects);
            orgListView.setAdapter(orgFilterStatusAdapter);
            for (int i = 0; i < orgObjects.size(); i++) {
                // Same matching for scope against data.org_tag_id, labelling tab 1.
                if (orgObjects.get(i).alias.equals(data.org_tag_id)) {
                    orgFilterStatusAdapter.updateUI(i);
                    org_2 = ((BaseObject) orgFilterStatusAdapter.getPositionItem()).alias;
                    mFilterMenu.setTabText(1, ((BaseObject) orgFilterStatusAdapter.getPositionItem()).name);
                    break;
                }
            }
            // These assignments make the first request use the passed-in values even when no
            // option matched.
            time = data.timeType;
            org_2 = data.org_tag_id;
        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPaiming();
            }
        });
        timeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks the tapped option and reads its alias as the new time filter; an empty
                // alias puts the plain label back on the tab.
                timeFilterStatusAdapter.updateUI(i);
                time = ((BaseObject) timeFilterStatusAdapter.getPositionItem()).alias;
                if (TextUtils.isEmpty(time)) {
                    mFilterMenu.setTabText("时间");
                } else {
                    mFilterMenu.setTabText(0, ((BaseObject) timeFilterStatusAdapter.getPositionItem()).name);
                }
                // Closes the menu and refreshes so the list reloads with the new filter.
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
        orgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same flow for the scope tab at index 1, updating org_2.
                orgFilterStatusAdapter.updateUI(i);
                org_2 = ((BaseObject) orgFilterStatusAdapter.getPositionItem()).alias;
                if (TextUtils.isEmpty(org_2)) {
                    mFilterMenu.setTabText("范围");
                } else {
                    mFilterMenu.setTabText(1, ((BaseObject) orgFilterStatusAdapter.getPositionItem()).name);
                }
                mFilterMenu.closeMenu();
                swipeRefreshLayout.refresh();
            }
        });
    }
}
