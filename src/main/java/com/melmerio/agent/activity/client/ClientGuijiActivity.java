/*
 * Shows one client's track: a bar of stage icons with connector views, and below it a timeline of
 * records that category tabs filter. init reads the client_id extra and calls getClientGj. A 200
 * response is stored in clientGuijiEntity and drawn by initData, which paints the stages from
 * new_stages. When there are at least two categories, initData builds the tabs and calls
 * initRecyclerView, which fetches the first category through getClientGj1. Tapping a tab or
 * pulling to refresh repeats those requests. getClientGj1 fills the list with a GuijiAdapter,
 * whose traces rows nest a ListAdapter, and rows open detail screens when tapped.
 */
package com.melmerio.agent.activity.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.bargain.DealDetailActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.quanzheng.WarrantDetail2Activity;
import com.melmerio.agent.activity.yixiangjin.IntentPayDetailActivity1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.ClientGuijiEntity;
import com.melmerio.agent.entity.ClientGuijiEntity.Common;
import com.melmerio.agent.entity.ClientGuijiEntity.Stage;
import com.melmerio.agent.entity.SurveyImage;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.BaseQuickViewHolder;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 客户轨迹
 */

public class ClientGuijiActivity extends BaseActivity {
    /**
     * Stage icons (yxj, sk, ek, fk, cj, ekys); initData sets each to select1 when its stage is
     * done and to unselect1 otherwise.
     */
    @ViewInject(R.id.yxj)
    private ImageView yxj;
    @ViewInject(R.id.sk)
    private ImageView sk;
    @ViewInject(R.id.ek)
    private ImageView ek;
    @ViewInject(R.id.fk)
    private ImageView fk;
    @ViewInject(R.id.cj)
    private ImageView cj;
    @ViewInject(R.id.ekys)
    private ImageView ekys;
    @ViewInject(R.id.scroll)
    private ScrollView scroll;
    private ClientRequest clientRequest;
    /**
     * Read once in init and sent with both requests; getStringExtra gives null when the caller did
     * not put a client_id extra.
     */
    private String clientid;
    /**
     * Holds the last 200 result of either request: getClientGj stores the stage and category
     * payload, then getClientGj1 replaces it with the per-category payload, so initData reads it
     * only right after getClientGj has set it.
     */
    private ClientGuijiEntity clientGuijiEntity;

    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.empty)
    private ImageView empty;
    /**
     * Connectors v1 to v5 are colored by the 二看, 二看以上, 复看, 意向金 and 成交 branches of initData in that
     * order: dhzjcolor when both that stage and the one before it are done, gray2 otherwise.
     */
    @ViewInject(R.id.v1)
    private View v1;
    @ViewInject(R.id.v2)
    private View v2;
    @ViewInject(R.id.v3)
    private View v3;
    @ViewInject(R.id.v4)
    private View v4;
    @ViewInject(R.id.v5)
    private View v5;

    /**
     * Replaced with a new instance on every non-empty getClientGj1 response rather than updated in
     * place.
     */
    private GuijiAdapter guijiAdapter;

    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.rv_image_type)
    private RecyclerView rvImageType;

    /**
     * Tab items rebuilt by initData from clientGuijiEntity.category; tab clicks flip their
     * isChecked flags in place before setList redraws the tabs.
     */
    private List<SurveyImage> categorys = new ArrayList<>();
    private ClientTypeAdapter clientTypeAdapter;
    /**
     * Title of the checked tab, which is the category last passed to getClientGj1.
     */
    private String titlec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_guiji);
    }

    @Override
    public void init() {
        super.init();
        clientRequest = new ClientRequest(mContext);
        clientid = getIntent().getStringExtra("client_id");
        setTitleText("客户轨迹");
        // Hands the scroll view to the pull-to-refresh layout; the refresh listener is attached
        // separately in registerEvents.
        swipeRefreshLayout.setRefreshView(scroll);
        getClientGj();
    }

    /**
     * Loads the stages and categories for clientid; it runs from init and from pull-to-refresh, so
     * the whole screen is rebuilt on each refresh.
     */
    private void getClientGj() {
        clientRequest.getClientGuiji(clientid, ClientGuijiEntity.class, new OkHttpCallback<ClientGuijiEntity>() {
            @Override
            public void onResponse(HttpResponse<ClientGuijiEntity> response) throws IOException {
                // refreshFinish runs on every outcome, non-200 codes and failures included, so the
                // pull indicator always stops.
                swipeRefreshLayout.refreshFinish();
                // Only a 200 response replaces the entity and redraws; any other code leaves the
                // screen as it was.
                if (response.response.code() == 200) {
                    clientGuijiEntity = response.result;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    /**
     * Draws the stage bar, then either builds the category tabs or falls back to the empty image;
     * when new_stages is null the icons keep whatever they showed before.
     */
    private void initData() {
        if (clientGuijiEntity.new_stages != null) {
            // First pass: each flag records whether the stage before another one is done, so
            // isshouk feeds 二看, iser feeds 二看以上, isfk feeds 复看, isyxj feeds 意向金 and iscj feeds 成交;
            // gathering them first makes the painting below independent of the order of
            // new_stages.
            boolean isshouk = false;
            boolean iser = false;
            boolean isfk = false;
            boolean isyxj = false;
            boolean iscj = false;
            for (Stage stage : clientGuijiEntity.new_stages) {
                if ("首看".equals(stage.type) && stage.is_done) {
                    isshouk = true;
                }
                if ("二看".equals(stage.type) && stage.is_done) {
                    iser = true;
                }
                if ("二看以上".equals(stage.type) && stage.is_done) {
                    isfk = true;
                }
                if ("复看".equals(stage.type) && stage.is_done) {
                    isyxj = true;
                }
                if ("意向金".equals(stage.type) && stage.is_done) {
                    iscj = true;
                }
                if ("成交".equals(stage.type)) {
                    if (stage.is_done) {

                    }
                }
            }
            // Second pass paints each stage once its type is matched; a stage type missing from
            // new_stages leaves its icon and connector untouched.
            for (Stage stage : clientGuijiEntity.new_stages) {
                if ("首看".equals(stage.type)) {
                    if (stage.is_done) {
                        sk.setImageResource(R.mipmap.select1);
                    } else {
                        sk.setImageResource(R.mipmap.unselect1);
                    }
                }
                // Example: 首看 done and 二看 done gives ek select1 and v1 dhzjcolor; 二看 done with 首看
                // not done still shows ek as select1 but keeps v1 gray2; 二看 not done gives
                // unselect1 and gray2.
                if ("二看".equals(stage.type)) {
                    if (stage.is_done && isshouk) {
                        ek.setImageResource(R.mipmap.select1);
                        v1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else if (stage.is_done && !isshouk) {
                        ek.setImageResource(R.mipmap.select1);
                        v1.setBackgroundColor(getResources().getColor(R.color.gray2));
                    } else {
                        ek.setImageResource(R.mipmap.unselect1);
                        v1.setBackgroundColor(getResources().getColor(R.color.gray2));
                    }
                }
                if ("二看以上".equals(stage.type)) {
                    if (stage.is_done && iser) {
                        ekys.setImageResource(R.mipmap.select1);
                        v2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else if (stage.is_done && !iser) {
                        ekys.setImageResource(R.mipmap.select1);
                        v2.setBackgroundColor(getResources().getColor(R.color.gray2));
                    } else {
                        ekys.setImageResource(R.mipmap.unselect1);
                        v2.setBackgroundColor(getResources().getColor(R.color.gray2));
                    }
                }
                if ("复看".equals(stage.type)) {
                    if (stage.is_done && isfk) {
                        fk.setImageResource(R.mipmap.select1);
                        v3.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else if (stage.is_done && !isfk) {
                        fk.setImageResource(R.mipmap.select1);
                        v3.setBackgroundColor(getResources().getColor(R.color.gray2));
                    } else {
                        fk.setImageResource(R.mipmap.unselect1);
                        v3.setBackgroundColor(getResources().getColor(R.color.gray2));
                    }
                }
                if ("意向金".equals(stage.type)) {
                    if (stage.is_done && isyxj) {
                        yxj.setImageResource(R.mipmap.select1);
                        v4.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else if (stage.is_done && !isyxj) {
                        yxj.setImageResource(R.mipmap.select1);
                        v4.setBackgroundColor(getResources().getColor(R.color.gray2));
                    } else {
                        yxj.setImageResource(R.mipmap.unselect1);
                        v4.setBackgroundColor(getResources().getColor(R.color.gray2));
                    }
                }
                if ("成交".equals(stage.type)) {
                    if (stage.is_done && iscj) {
                        cj.setImageResource(R.mipmap.select1);
                        v5.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    } else if (stage.is_done && !iscj) {
                        cj.setImageResource(R.mipmap.select1);
                        v5.setBackgroundColor(getResources().getColor(R.color.gray2));
                    } else {
                        cj.setImageResource(R.mipmap.unselect1);
                        v5.setBackgroundColor(getResources().getColor(R.color.gray2));
                    }
                }
            }
        }

        // The tabs need at least two categories; with one category, none, or a null list, the tabs
        // and timeline are hidden, the empty image shows and getClientGj1 is never called.
        if (clientGuijiEntity.category != null && clientGuijiEntity.category.size() > 1) {
            rvImageType.setVisibility(View.VISIBLE);

            // Cleared first because pull-to-refresh runs this again and would otherwise append
            // duplicate tabs.
            categorys.clear();
            for (int i = 0; i < clientGuijiEntity.category.size(); i++) {
                SurveyImage cg = new SurveyImage();
                cg.title = clientGuijiEntity.category.get(i);
                // Only the first tab starts checked, so each refresh resets the selection to the
                // first category.
                if (i == 0) {
                    cg.isChecked = true;
                } else {
                    cg.isChecked = false;
                }
                categorys.add(cg);
            }
            initRecyclerView();
        } else {
            rvImageType.setVisibility(View.GONE);
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Pulling down re-runs getClientGj, and through initData and initRecyclerView it refetches
        // the first category's timeline as well.
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getClientGj();
            }
        });
    }

    /**
     * Builds a new ClientTypeAdapter over categorys on every call, wires tab clicks and then loads
     * the first tab; it expects categorys to be non-empty, which the size check in initData
     * ensures.
     */
    private void initRecyclerView() {
        rvImageType.setHasFixedSize(true);
        // Horizontal so the category titles lay out as a single row of tabs.
        LinearLayoutManager llm1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvImageType.setLayoutManager(llm1);
        clientTypeAdapter = new ClientTypeAdapter(R.layout.adapter_guiji_client_type, categorys);
        rvImageType.setAdapter(clientTypeAdapter);

        clientTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks as checked every tab whose title equals the clicked one, so duplicate
                // titles all light up, then redraws the tabs and fetches that category.
                if (categorys != null && categorys.size() > 0) {
                    String title = categorys.get(position).title;
                    for (int i = 0; i < categorys.size(); i++) {
                        if (categorys.get(i).title.equals(title)) {
                            categorys.get(i).isChecked = true;
                        }else {
                            categorys.get(i).isChecked = false;
                        }
                    }
                    clientTypeAdapter.setList(categorys);
                    titlec = title;
                    getClientGj1(titlec);
                }
            }
        });

        // Loads the first category straight away, matching the tab that initData marked as
        // checked.
        titlec = categorys.get(0).title;
        getClientGj1(titlec);
    }

    /**
     * Fetches the timeline records of one category for clientid and shows them, or shows the empty
     * image when returnData is null or empty.
     */
    private void getClientGj1(String madein) {
        clientRequest.getClientGuiji1(clientid, madein, ClientGuijiEntity.class, new OkHttpCallback<ClientGuijiEntity>() {
            @Override
            public void onResponse(HttpResponse<ClientGuijiEntity> response) throws IOException {
                // A non-200 response changes nothing, so the previous category's list stays on
                // screen.
                if (response.response.code() == 200) {
                    // Overwrites the stage and category payload from getClientGj; the stage bar
                    // and tabs are unaffected because they are not redrawn here.
                    clientGuijiEntity = response.result;
                    if (clientGuijiEntity.returnData != null && clientGuijiEntity.returnData.size() > 0) {
                        guijiAdapter = new GuijiAdapter(mContext, clientGuijiEntity.returnData);
                        listview.setAdapter(guijiAdapter);
                        listview.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    } else {
                        listview.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                // Stops a pull indicator that may still be showing when this request fails.
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    /**
     * Timeline list adapter: one row per ClientGuijiEntity.Data, whose path_type picks which of
     * three detail sections the row shows.
     */
    public class GuijiAdapter extends BaseListAdapter<ClientGuijiEntity.Data> {
        public GuijiAdapter(Context context, List<ClientGuijiEntity.Data> datas) {
            super(context, datas);
        }

        /**
         * Row views: line1 and line above and below the timeline dot, then three sections, linet1
         * for bargains, linet2 for traces with a nested house list, and linet3 for client_logs,
         * deposits and warrants.
         */
        public class ViewHolder {
            public View rootView;
            public View line1;
            public TextView time;
            public TextView type;
            public TextView agent;
            public TextView dkxq;
            public View line;

            public LinearLayout linet1;
            public TextView data;
            public TextView typetxt;
            public TextView chakan0;

            public LinearLayout linet2;
            public NoScrollListView list;
            public TextView txt;
            ListAdapter listAdapter;

            public LinearLayout linet3;
            public TextView typetxt1;
            public TextView data1;
            public TextView chakan;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.line1 = rootView.findViewById(R.id.line1);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.type = (TextView) rootView.findViewById(R.id.type);
                this.agent = (TextView) rootView.findViewById(R.id.agent);
                this.dkxq = (TextView) rootView.findViewById(R.id.dkxq);
                this.line = rootView.findViewById(R.id.line);

                this.linet1 = (LinearLayout) rootView.findViewById(R.id.linet1);
                this.typetxt = (TextView) rootView.findViewById(R.id.typetxt);
                this.dkxq = (TextView) rootView.findViewById(R.id.dkxq);
                this.data = (TextView) rootView.findViewById(R.id.data);
                this.chakan0 = (TextView) rootView.findViewById(R.id.chakan0);

                this.linet2 = (LinearLayout) rootView.findViewById(R.id.linet2);
                this.list = (NoScrollListView) rootView.findViewById(R.id.list);
                this.txt = (TextView) rootView.findViewById(R.id.txt);

                this.linet3 = (LinearLayout) rootView.findViewById(R.id.linet3);
                this.data1 = (TextView) rootView.findViewById(R.id.data1);
                this.chakan = (TextView) rootView.findViewById(R.id.chakan);
                this.typetxt1 = (TextView) rootView.findViewById(R.id.typetxt1);
            }
        }

        @Override
        public void updateUI(int position) {
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            ViewHolder holder;
            // Reuses a recycled row through its tag, so every view touched below must be set on
            // each bind or it keeps the previous row's value.
            if (v == null) {
                v = LayoutInflater.from(mContext).inflate(R.layout.item_client_guiji, null);
                holder = new ViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            final ClientGuijiEntity.Data data = mDatas.get(position);
            // Hides the connector above the first row and the one below the last row, so the
            // timeline starts and ends at a dot; a single-row list hides both.
            if (position == 0) {
                holder.line1.setVisibility(View.INVISIBLE);
            } else {
                holder.line1.setVisibility(View.VISIBLE);
            }
            if (position == mDatas.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // 成交 and 意向金 times go through initDateTime; every other type shows data.time as given.
            if ("成交".equals(data.path_type_zh)||"意向金".equals(data.path_type_zh)){
                holder.time.setText(initDateTime(data.time));
            }else {
                holder.time.setText(data.time);
            }


            holder.type.setText(data.path_type_zh);
            // Shows 暂无 when the agent name is null or empty.
            if (!TextUtils.isEmpty(data.org_agent_name)) {
                holder.agent.setText(data.org_agent_name);
            } else {
                holder.agent.setText("暂无");
            }
            if ("bargains".equals(data.path_type)) {//成交
                holder.linet1.setVisibility(View.VISIBLE);
                holder.linet2.setVisibility(View.GONE);
                holder.linet3.setVisibility(View.GONE);

                holder.typetxt.setText("成交房源");
                holder.dkxq.setText(data.new_title.title);
                holder.dkxq.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                // Joins source_status with floor, room, square and price, skipping empty parts;
                // for example status A, floor 5, room empty, square 90 and price 200 give
                // A-5-90-200. A null source_status is printed as the text null by string
                // concatenation.
                String s = data.new_title.source_status + "";
                if (!TextUtils.isEmpty(data.new_title.floor)) {
                    s += "-" + data.new_title.floor;
                }
                if (!TextUtils.isEmpty(data.new_title.room)) {
                    s += "-" + data.new_title.room;
                }
                if (!TextUtils.isEmpty(data.new_title.square)) {
                    s += "-" + data.new_title.square;
                }
                if (!TextUtils.isEmpty(data.new_title.price)) {
                    s += "-" + data.new_title.price;
                }
                holder.data.setText(s);

            } else if ("traces".equals(data.path_type)) {//带看,磋商
                holder.linet1.setVisibility(View.GONE);
                holder.linet2.setVisibility(View.VISIBLE);
                holder.linet3.setVisibility(View.GONE);

                // A new ListAdapter is created on every bind because the recycled holder may carry
                // another row's houses.
                holder.listAdapter = new ListAdapter(mContext, data.new_describe);
                holder.list.setAdapter(holder.listAdapter);

                // Any other path_type_zh leaves txt with the text it already held.
                if ("带看".equals(data.path_type_zh)) {
                    holder.txt.setText("带看房源");
                } else if ("磋商".equals(data.path_type_zh)) {
                    holder.txt.setText("磋商房源");
                }
            } else if ("client_logs".equals(data.path_type)||"deposits".equals(data.path_type)||"warrants".equals(data.path_type)) {
                holder.linet1.setVisibility(View.GONE);
                holder.linet2.setVisibility(View.GONE);
                holder.linet3.setVisibility(View.VISIBLE);

                holder.data1.setText(data.description);
                // The view-details label appears only for 意向金 and 过户, the two types that the
                // linet3 click below can open.
                if ("意向金".equals(data.path_type_zh)||"过户".equals(data.path_type_zh)){
                    holder.chakan.setVisibility(View.VISIBLE);
                }else {
                    holder.chakan.setVisibility(View.GONE);
                }

                if ("改需求".equals(data.path_type_zh)) {
                    holder.typetxt1.setText("修改内容");
                } else if ("意向金".equals(data.path_type_zh)) {
                    holder.typetxt1.setText("收款信息");
                } else if ("过户".equals(data.path_type_zh)) {
                    holder.typetxt1.setText("成交详情");
                }
            }

            // Listeners are reattached on every bind so that the click captures this row's data
            // and not a recycled row's; the tap does nothing unless path_type_zh is 成交.
            holder.linet1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("成交".equals(data.path_type_zh)) {
                        Intent intent = new Intent(mContext, DealDetailActivity.class);
                        intent.putExtra("id", data.bargain_id);
                        startActivity(intent);
                    }
                }
            });

            holder.linet3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("意向金".equals(data.path_type_zh)) {
                        Intent intent = new Intent(mContext, IntentPayDetailActivity1.class);
                        // deposit_id is passed as an int only when non-empty and must then be a
                        // decimal integer, because Integer.parseInt throws NumberFormatException
                        // otherwise; when empty, the extra is left out.
                        if (!TextUtils.isEmpty(data.deposit_id)){
                            intent.putExtra("id", Integer.parseInt(data.deposit_id));
                        }
                        startActivity(intent);
                    } else if ("过户".equals(data.path_type_zh)) {
                        Intent intent = new Intent(mContext, WarrantDetail2Activity.class);
                        intent.putExtra("id", data.warrant_id);
                        startActivity(intent);
                    }
                }
            });
            return v;
        }
    }

    /**
     * Nested list of houses for a traces row, one Common per item; each item opens the house
     * detail screen when tapped.
     */
    class ListAdapter extends BaseListAdapter<Common> {
        public ListAdapter(Context context, List<Common> datas) {
            super(context, datas);
        }

        /**
         * Index of the toggled item, where -1 means none; updateUI and reSet change it and
         * getSelectedOption reads it.
         */
        private int mUpdatePos = -1;

        /**
         * Returns the toggled item, or null when nothing is toggled or the list is null or empty.
         */
        public Common getSelectedOption() {
            if (mUpdatePos >= 0 && null != mDatas && mDatas.size() != 0) {
                return mDatas.get(mUpdatePos);
            }
            return null;
        }

        /**
         * Stored through setParentPosition; no shown method reads it.
         */
        private int mParentPosition;

        public void setParentPosition(int parentPosition) {
            mParentPosition = parentPosition;
        }

        public void reSet() {
            mUpdatePos = -1;
            notifyDataSetChanged();
        }

        /**
         * Tapping the toggled item again clears it (for example 2 then 2 gives -1), any other
         * position replaces it, and the list is redrawn either way.
         */
        @Override
        public void updateUI(int position) {
            if (mUpdatePos == position) {
                mUpdatePos = -1;
            } else {
                mUpdatePos = position;
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Inflates a fresh view for every item and ignores the recycled view argument, so no
            // state carries over between items.
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_client_guiji1, null);
            ViewHolder holder = new ViewHolder(v);
            final Common common = mDatas.get(position);

            holder.dkxq.setText(common.title);
            holder.dkxq.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            // Same joining rule as bargains rows: status followed by the non-empty floor, room,
            // square and price, each joined with a hyphen.
            String s = common.source_status + "";
            if (!TextUtils.isEmpty(common.floor)) {
                s += "-" + common.floor;
            }
            if (!TextUtils.isEmpty(common.room)) {
                s += "-" + common.room;
            }
            if (!TextUtils.isEmpty(common.square)) {
                s += "-" + common.square;
            }
            if (!TextUtils.isEmpty(common.price)) {
                s += "-" + common.price;
            }
            holder.data.setText(s);

            holder.line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, HouseDetailActivity2.class);
                    // source_id must be a decimal integer string, because Integer.parseInt throws
                    // on null or non-numeric text.
                    intent.putExtra("id", Integer.parseInt(common.source_id));
                    startActivity(intent);
                }
            });

            return v;
        }

        class ViewHolder {
            TextView dkxq;
            TextView data;
            LinearLayout line;

            public ViewHolder(View itemView) {
                this.dkxq = (TextView) itemView.findViewById(R.id.dkxq);
                this.data = (TextView) itemView.findViewById(R.id.data);
                this.line = (LinearLayout) itemView.findViewById(R.id.line);
                itemView.setTag(this);
            }
        }
    }

    /**
     * Tab adapter: draws each category title and styles it by its isChecked flag.
     */
    class ClientTypeAdapter extends BaseQuickAdapter<SurveyImage, BaseQuickViewHolder> {
        public ClientTypeAdapter(@LayoutRes int layoutResId, @Nullable List<SurveyImage> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseQuickViewHolder helper, final SurveyImage item) {
            helper.setText(R.id.baseinfo, item.title);
            // Checked tabs get white text on bg_blue6, and unchecked ones get textc1 text on
            // bg_gray66; both branches set the color and background, so a redrawn tab never keeps
            // its old style.
            if (item.isChecked) {
                helper.setTextColor(R.id.baseinfo, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundResource(R.id.baseinfo, R.drawable.bg_blue6);
            } else {
                helper.setTextColor(R.id.baseinfo, mContext.getResources().getColor(R.color.textc1));
                helper.setBackgroundResource(R.id.baseinfo, R.drawable.bg_gray66);
            }
        }
    }
}
