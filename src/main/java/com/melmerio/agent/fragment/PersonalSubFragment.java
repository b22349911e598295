/*
 * Shows one scope's monthly dashboard (agent, department or jurisdiction) of commission, property
 * listings and clients, built from a single person-info request. The "from" argument picks the
 * scope: init sets the section headings and the roleType sent to getInfo, and refresh1 repeats
 * that request. A 200 response with a body is kept in personalEntity, and initData then fills the
 * text fields, progress bars and six grids. Paired tab handlers swap a grid between its sale and
 * lease lists and set a flag. The inner adapters read that flag, along with from, when a grid cell
 * is tapped to build the search intent.
 */
package com.melmerio.agent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.SearchSlfyActivity;
import com.melmerio.agent.activity.SearchSlkyActivity;
import com.melmerio.agent.activity.YjpmActivity1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.PersonalEntity;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Nested adapters are non-static inner classes, so their click handlers read this fragment's from
 * and the isHSale/isHLevel/isCSale/isCLevel flags at tap time and start activities through the
 * fragment.
 */
public class PersonalSubFragment extends BaseFragment {


    @ViewInject(R.id.wdpm)
    private TextView wdpm;//我的排名
    /**
     * Receives my_commission.ys_comm as text in initData.
     */
    @ViewInject(R.id.ysyj)
    private TextView ysyj;
    /**
     * Shows ys_percent with a "%" suffix and a left-side arrow drawable chosen by the sign of that
     * percentage.
     */
    @ViewInject(R.id.ssyj)
    private TextView ssyj;
    @ViewInject(R.id.cjdl)
    private TextView cjdl;//成交单量
    @ViewInject(R.id.kcfy)
    private TextView kcfy;//库存房源
    @ViewInject(R.id.cskp)
    private TextView cskp;//出售开盘
    @ViewInject(R.id.czkp)
    private TextView czkp;//出租开盘
    @ViewInject(R.id.kcky)
    private TextView kcky;//库存客源
    @ViewInject(R.id.qgky)
    private TextView qgky;//求购客源
    @ViewInject(R.id.qzky)
    private TextView qzky;//求租客源
    @ViewInject(R.id.salec)
    private TextView salec;//客源求购
    @ViewInject(R.id.rentc)
    private TextView rentc;//客源求租
    /**
     * Sale-side tab label of the client-level pair that drives gv5; lrentc is its lease-side
     * partner.
     */
    @ViewInject(R.id.lsalec)
    private TextView lsalec;
    @ViewInject(R.id.lrentc)
    private TextView lrentc;
    @ViewInject(R.id.saleh)
    private TextView saleh;//房源出售
    @ViewInject(R.id.renth)
    private TextView renth;//房源出租
    /**
     * Sale-side tab label of the listing-level pair that drives gv2; lrenth is its lease-side
     * partner.
     */
    @ViewInject(R.id.lsaleh)
    private TextView lsaleh;
    @ViewInject(R.id.lrenth)
    private TextView lrenth;
    /**
     * Listing-status grid; its adapter is rebuilt from sale_source_status or lease_source_status
     * whenever the tab changes.
     */
    @ViewInject(R.id.gv1)
    private NoScrollGridView gv1;
    /**
     * Listing-level grid, rebuilt from sale_source_level or lease_source_level.
     */
    @ViewInject(R.id.gv2)
    private NoScrollGridView gv2;
    /**
     * Listing-role grid; it is filled once per initData and has no sale/lease toggle.
     */
    @ViewInject(R.id.gv3)
    private NoScrollGridView gv3;
    /**
     * Client-status grid, rebuilt from sale_client_status or lease_client_status.
     */
    @ViewInject(R.id.gv4)
    private NoScrollGridView gv4;
    /**
     * Client-level grid, rebuilt from sale_client_level or lease_client_level.
     */
    @ViewInject(R.id.gv5)
    private NoScrollGridView gv5;
    /**
     * Client-role grid, filled once per initData through a SourceRoleAdapter in mode 1.
     */
    @ViewInject(R.id.gv6)
    private NoScrollGridView gv6;
    /**
     * Underline under saleh; the handlers and initData keep exactly one of view1/view2 visible to
     * mark the active status tab.
     */
    @ViewInject(R.id.view1)
    private View view1;
    @ViewInject(R.id.view2)
    private View view2;
    /**
     * Underline pair for the client-status tabs (salec/rentc), toggled the same way as
     * view1/view2.
     */
    @ViewInject(R.id.view11)
    private View view11;
    @ViewInject(R.id.view22)
    private View view22;
    /**
     * Underline pair for the listing-level tabs, toggled together with lsaleh/lrenth.
     */
    @ViewInject(R.id.lview1)
    private View lview1;
    @ViewInject(R.id.lview2)
    private View lview2;
    /**
     * Underline pair for the client-level tabs, toggled together with lsalec/lrentc.
     */
    @ViewInject(R.id.lview11)
    private View lview11;
    @ViewInject(R.id.lview22)
    private View lview22;
    /**
     * Row holding the rank; tapping it opens the ranking screen except in scope 3.
     */
    @ViewInject(R.id.linepm)
    private LinearLayout linepm;
    /**
     * Clickable containers for the four sale/lease tab pairs: sh/rh for listing status, lsh/lrh
     * for listing level, sc/rc for client status, lsc/lrc for client level.
     */
    @ViewInject(R.id.shline)
    private LinearLayout shline;
    @ViewInject(R.id.rhline)
    private LinearLayout rhline;
    @ViewInject(R.id.lshline)
    private LinearLayout lshline;
    @ViewInject(R.id.lrhline)
    private LinearLayout lrhline;
    @ViewInject(R.id.scline)
    private LinearLayout scline;
    @ViewInject(R.id.rcline)
    private LinearLayout rcline;
    @ViewInject(R.id.lscline)
    private LinearLayout lscline;
    @ViewInject(R.id.lrcline)
    private LinearLayout lrcline;

    /**
     * Set from sale_open_percent; the value is cast to int, so fractions are dropped.
     */
    @ViewInject(R.id.hProgress)
    private ProgressBar hProgress;
    /**
     * Set from sale_client_percent, truncated to an int in the same way.
     */
    @ViewInject(R.id.cProgress)
    private ProgressBar cProgress;

    /**
     * Section headings; init rewrites all five with the scope's wording, so layout text shows only
     * when from is not 1, 2 or 3.
     */
    @ViewInject(R.id.txt1)
    private TextView txt1;
    @ViewInject(R.id.txt2)
    private TextView txt2;
    @ViewInject(R.id.txt3)
    private TextView txt3;
    @ViewInject(R.id.txt4)
    private TextView txt4;
    @ViewInject(R.id.txt5)
    private TextView txt5;
    /**
     * Caption next to the rank; made INVISIBLE in scope 3, which keeps its space in the layout.
     */
    @ViewInject(R.id.twdpm)
    private TextView twdpm;
    @ViewInject(R.id.zd)
    private TextView zd;

    /**
     * Scope selector: 1 agent, 2 department, 3 jurisdiction. Stays 1 only when no arguments bundle
     * is set; a bundle without the key yields 0, which matches no branch.
     */
    private int from = 1;
    /**
     * Scope name passed to getPersonInfo; set again from from before every request.
     */
    private String roleType;
    private SourceStatusAdapter sourceStatusAdapter;
    private SourceLevelAdapter sourceLevelAdapter;
    private SourceRoleAdapter sourceRoleAdapter;
    private ClientStatusAdapter clientStatusAdapter;
    private ClientLevelAdapter clientLevelAdapter;
    /**
     * Reuses SourceRoleAdapter for clients; the trailing 1 keeps category labels without the "人"
     * suffix.
     */
    private SourceRoleAdapter clientRoleAdapter;
    /**
     * Read by SourceStatusAdapter clicks to pick category "出售" or "出租".
     */
    private boolean isHSale = true;//true为出售，false为出租
    /**
     * Read by SourceLevelAdapter clicks to pick the listing category for the level grid.
     */
    private boolean isHLevel = true;//true为出售，false为出租
    /**
     * Read by ClientStatusAdapter clicks to pick category "求购" or "求租".
     */
    private boolean isCSale = true;//true为求购，false为求租
    /**
     * Read by ClientLevelAdapter clicks for the client-level grid.
     */
    private boolean isCLevel = true;//true为求购，false为求租
    private int index = 0;

    /**
     * Latest response payload; null until the first successful request, which is why every tab
     * handler checks it before building an adapter.
     */
    private PersonalEntity.Data personalEntity;
    /**
     * Created in init and again lazily in getInfo, so refresh1 works even if it runs before init.
     */
    private HomeRequest homeRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sub_personal,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // xUtils fills every @ViewInject field from this view; before this call all of them are
        // null.
        x.view().inject(this, view);
    }

    @Override
    protected void init() {
        super.init();
        // Built before any request so getInfo normally reuses this instance.
        homeRequest = new HomeRequest(getContext());

        if (getArguments() != null) {
            // Missing key gives 0, which leaves labels untouched and sends no request.
            from = getArguments().getInt("from", 0);
        }

        // Each scope sets the same five headings and a matching roleType, then requests data; e.g.
        // from = 2 sends roleType "org".
        if(from == 1){
            txt1.setText("我的业绩(本月)");
            txt2.setText("我的房源");
            txt3.setText("我的客源");
            txt4.setText("我的角色");
            txt5.setText("我的角色");
            roleType = "agent";
            getInfo();
        }else if(from == 2){
            txt1.setText("本部门业绩(本月)");
            txt2.setText("本部门房源");
            txt3.setText("本部门客源");
            txt4.setText("本部门角色");
            txt5.setText("本部门角色");
            roleType = "org";
            getInfo();
        }else if(from == 3){
            txt1.setText("本管辖业绩(本月)");
            txt2.setText("本管辖房源");
            txt3.setText("本管辖客源");
            txt4.setText("本管辖角色");
            txt5.setText("本管辖角色");
            roleType = "domination";
            getInfo();
        }

    }

    @Override
    protected void registerEvents() {
        super.registerEvents();

        // Ranking row: opens YjpmActivity1 with the current payload under "data".
        linepm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scope 3 shows "暂无" instead of a rank (see initData), so the tap does nothing
                // there.
                if(from!=3){
                    Intent intent = new Intent(getContext(), YjpmActivity1.class);
                    // personalEntity may still be null here if no response has arrived.
                    intent.putExtra("data",personalEntity);
                    startActivity(intent);
                }
            }
        });

        // Sale tab of the listing-status pair: sets isHSale for later cell taps, highlights saleh
        // and its underline, then shows the sale list.
        shline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHSale = true;
                index = 0;
                saleh.setTextColor(getResources().getColor(R.color.dhzjcolor));
                view1.setVisibility(View.VISIBLE);
                renth.setTextColor(getResources().getColor(R.color.black));
                view2.setVisibility(View.GONE);
                // The tab's look and flag change even without data; only the grid rebuild waits
                // for a response.
                if (personalEntity==null) return;
                // A fresh adapter replaces the old one rather than swapping its list.
                sourceStatusAdapter = new SourceStatusAdapter(getContext(),personalEntity.sale_source_status);
                gv1.setAdapter(sourceStatusAdapter);
            }
        });

        // Lease tab of the listing-status pair; mirror of the sale tab, using lease_source_status.
        rhline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHSale = false;
                index = 1;
                saleh.setTextColor(getResources().getColor(R.color.black));
                view1.setVisibility(View.GONE);
                renth.setTextColor(getResources().getColor(R.color.dhzjcolor));
                view2.setVisibility(View.VISIBLE);
                if (personalEntity==null) return;
                sourceStatusAdapter = new SourceStatusAdapter(getContext(),personalEntity.lease_source_status);
                gv1.setAdapter(sourceStatusAdapter);
            }
        });

        // Sale tab of the listing-level pair, driving gv2 and isHLevel.
        lshline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHLevel = true;
                index = 0;
                lsaleh.setTextColor(getResources().getColor(R.color.dhzjcolor));
                lview1.setVisibility(View.VISIBLE);
                lrenth.setTextColor(getResources().getColor(R.color.black));
                lview2.setVisibility(View.GONE);
                if (personalEntity==null) return;
                sourceLevelAdapter = new SourceLevelAdapter(getContext(),personalEntity.sale_source_level);
                gv2.setAdapter(sourceLevelAdapter);
            }
        });

        // Lease tab of the listing-level pair, loading lease_source_level into gv2.
        lrhline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isHLevel = false;
                index = 1;
                lsaleh.setTextColor(getResources().getColor(R.color.black));
                lview1.setVisibility(View.GONE);
                lrenth.setTextColor(getResources().getColor(R.color.dhzjcolor));
                lview2.setVisibility(View.VISIBLE);
                if (personalEntity==null) return;
                sourceLevelAdapter = new SourceLevelAdapter(getContext(),personalEntity.lease_source_level);
                gv2.setAdapter(sourceLevelAdapter);
            }
        });

        // Sale tab of the client-status pair, driving gv4 and isCSale.
        scline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCSale = true;
                index = 0;
                salec.setTextColor(getResources().getColor(R.color.dhzjcolor));
                view11.setVisibility(View.VISIBLE);
                rentc.setTextColor(getResources().getColor(R.color.black));
                view22.setVisibility(View.GONE);
                if (personalEntity==null) return;
                clientStatusAdapter = new ClientStatusAdapter(getContext(),personalEntity.sale_client_status);
                gv4.setAdapter(clientStatusAdapter);
            }
        });

        // Lease tab of the client-status pair, loading lease_client_status into gv4.
        rcline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCSale = false;
                index = 1;
                salec.setTextColor(getResources().getColor(R.color.black));
                view11.setVisibility(View.GONE);
                rentc.setTextColor(getResources().getColor(R.color.dhzjcolor));
                view22.setVisibility(View.VISIBLE);
                if (personalEntity==null) return;
                clientStatusAdapter = new ClientStatusAdapter(getContext(),personalEntity.lease_client_status);
                gv4.setAdapter(clientStatusAdapter);
            }
        });

        // Sale tab of the client-level pair, driving gv5 and isCLevel.
        lscline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCLevel = true;
                index = 0;
                lsalec.setTextColor(getResources().getColor(R.color.dhzjcolor));
                lview11.setVisibility(View.VISIBLE);
                lrentc.setTextColor(getResources().getColor(R.color.black));
                lview22.setVisibility(View.GONE);
                if (personalEntity==null) return;
                clientLevelAdapter = new ClientLevelAdapter(getContext(),personalEntity.sale_client_level);
                gv5.setAdapter(clientLevelAdapter);
            }
        });

        // Lease tab of the client-level pair, loading lease_client_level into gv5.
        lrcline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCLevel = false;
                index = 1;
                lsalec.setTextColor(getResources().getColor(R.color.black));
                lview11.setVisibility(View.GONE);
                lrentc.setTextColor(getResources().getColor(R.color.dhzjcolor));
                lview22.setVisibility(View.VISIBLE);
                if (personalEntity==null) return;
                clientLevelAdapter = new ClientLevelAdapter(getContext(),personalEntity.lease_client_level);
                gv5.setAdapter(clientLevelAdapter);
            }
        });
    }


    /**
     * Re-requests data for the current scope without touching the headings; initData then redraws
     * the screen when the reply arrives.
     */
    public void refresh1() {
        if (from == 1) {
            roleType = "agent";
            getInfo();
        } else if (from == 2) {
            roleType = "org";
            getInfo();
        } else  if (from == 3) {
            roleType = "domination";
            getInfo();
        }
    }

    /**
     * Adds nothing to the base behaviour; reloading happens only through init or refresh1.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sends one person-info request for roleType and parses the body into PersonalEntity; the
     * callback hands the payload to initData.
     */
    private void getInfo(){
        // Covers a call from refresh1 before init has run.
        if(homeRequest==null)
            homeRequest = new HomeRequest(getContext());
        homeRequest.getPersonInfo(roleType,PersonalEntity.class, new OkHttpCallback<PersonalEntity>(){

            @Override
            public void onResponse(HttpResponse<PersonalEntity> response) throws IOException {
                // Only a 200 status with a parsed body replaces personalEntity; any other reply
                // leaves the old data and the screen as they were.
                if(response.response.code()==200&&response.result!=null){
                    personalEntity = response.result.data;
                    initData();
                }
            }

            // Failures are silent: the screen keeps whatever it showed before.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Writes personalEntity into every view. For each section it resets the tab pair to the sale
     * side and builds fresh adapters.
     */
    private void initData(){
        // getContext() is null once the fragment is detached; returning here avoids touching views
        // of a fragment that is gone.
        if(personalEntity==null || getContext()==null) return;

        if(personalEntity.my_commission!=null){
            // Scope 3 shows "暂无" with no drawable in place of a rank, matching the tap guard on
            // linepm.
            if(from==3){
                wdpm.setText("暂无");
                wdpm.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                twdpm.setVisibility(View.INVISIBLE);
            }else {
                wdpm.setText(personalEntity.my_commission.my_rank);
                wdpm.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.go7,0);
                twdpm.setVisibility(View.VISIBLE);
            }
            ysyj.setText(personalEntity.my_commission.ys_comm);
            ssyj.setText(personalEntity.my_commission.ys_percent + "%");
            // Trend sign drives the arrow: "-3.5" gives -3.5 and xiadie, "2" gives shangzhang, "0"
            // clears the drawable. A non-numeric or null string makes parseDouble throw.
            double yj = Double.parseDouble(personalEntity.my_commission.ys_percent);
            if(yj<0){
                ssyj.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.xiadie,0,0,0);
            }else if(yj>0){
                ssyj.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.shangzhang,0,0,0);
            }else{
                ssyj.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            // Order-count text comes straight from bargainCount.
            cjdl.setText(personalEntity.my_commission.bargainCount);
        }

        // Listing summary: totals, then sale and lease open counts with their percentages.
        if(personalEntity.my_source!=null){
            kcfy.setText("（核盘房源："+personalEntity.my_source.verify_count+"套 "
                    + " 开盘房源："+personalEntity.my_source.open_count+"套）");
            cskp.setText("出售开盘:"+personalEntity.my_source.sale_open_count+"套("+personalEntity.my_source.sale_open_percent+"%)");
            czkp.setText("出租开盘:"+personalEntity.my_source.lease_open_count+"套("+personalEntity.my_source.lease_open_percent+"%)");
            // E.g. sale_open_percent "62.8" draws the bar at 62; the same parseDouble rules as
            // ys_percent apply.
            double hpercent = Double.parseDouble(personalEntity.my_source.sale_open_percent);
            hProgress.setProgress((int) hpercent);
        }
        // Each tab pair is forced back to its sale side. isHSale and the other flags are not
        // assigned here.
        saleh.setTextColor(getContext().getResources().getColor(R.color.dhzjcolor));
        view1.setVisibility(View.VISIBLE);
        renth.setTextColor(getContext().getResources().getColor(R.color.black));
        view2.setVisibility(View.GONE);
        // The status, level and role grids are rebuilt even when my_source is null, since they use
        // separate fields of the payload.
        sourceStatusAdapter = new SourceStatusAdapter(getContext(),personalEntity.sale_source_status);
        gv1.setAdapter(sourceStatusAdapter);
        lsaleh.setTextColor(getContext().getResources().getColor(R.color.dhzjcolor));
        lview1.setVisibility(View.VISIBLE);
        lrenth.setTextColor(getContext().getResources().getColor(R.color.black));
        lview2.setVisibility(View.GONE);
        sourceLevelAdapter = new SourceLevelAdapter(getContext(),personalEntity.sale_source_level);
        gv2.setAdapter(sourceLevelAdapter);
        // Mode 0 appends "人" to each role category.
        sourceRoleAdapter = new SourceRoleAdapter(getContext(),personalEntity.my_source_role,0);
        gv3.setAdapter(sourceRoleAdapter);

        // Client summary mirrors the listing summary; cProgress takes the truncated
        // sale_client_percent.
        if(personalEntity.my_client!=null){
            kcky.setText("（客源总数："+personalEntity.my_client.client_count+"人）");
            qgky.setText("求购客户:"+personalEntity.my_client.sale_client_count+"人("+personalEntity.my_client.sale_client_percent+"%)");
            qzky.setText("求租客户:"+personalEntity.my_client.lease_client_count+"人("+personalEntity.my_client.lease_client_percent+"%)");
            double cpercent = Double.parseDouble(personalEntity.my_client.sale_client_percent);
            cProgress.setProgress((int) cpercent);
        }
        salec.setTextColor(getContext().getResources().getColor(R.color.dhzjcolor));
        view11.setVisibility(View.VISIBLE);
        rentc.setTextColor(getContext().getResources().getColor(R.color.black));
        view22.setVisibility(View.GONE);
        clientStatusAdapter = new ClientStatusAdapter(getContext(),personalEntity.sale_client_status);
        gv4.setAdapter(clientStatusAdapter);
        lsalec.setTextColor(getContext().getResources().getColor(R.color.dhzjcolor));
        lview11.setVisibility(View.VISIBLE);
        lrentc.setTextColor(getContext().getResources().getColor(R.color.black));
        lview22.setVisibility(View.GONE);
        clientLevelAdapter = new ClientLevelAdapter(getContext(),personalEntity.sale_client_level);
        gv5.setAdapter(clientLevelAdapter);
        // Mode 1 shows client role categories as they are.
        clientRoleAdapter = new SourceRoleAdapter(getContext(),personalEntity.my_client_role,1);
        gv6.setAdapter(clientRoleAdapter);
    }

    /**
     * Binds client levels to gv5; a tap opens SearchSlkyActivity with from 14 and the level as
     * status.
     */
    public class ClientLevelAdapter extends BaseListAdapter<PersonalEntity.CLevel> {
        ViewHolder viewHolder;
        /**
         * Position stored by updateUI; -1 means nothing is selected yet.
         */
        private int mUpdatePos = -1;

        public ClientLevelAdapter(Context context, List<PersonalEntity.CLevel> mDatas) {
            super(context, mDatas);
        }
        /**
         * Records the position and redraws; getView does not read it, so only getSelect sees the
         * choice.
         */
        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        /**
         * Returns the item at the stored position, or null before any updateUI call.
         */
        public PersonalEntity.CLevel getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View-holder reuse: a new cell inflates item_person_grid and stores its injected
            // holder in the tag, while a recycled cell reads the holder back.
            if(convertView==null){
                // Inflated with a null parent, so layout params from the item's root are not
                // applied against the grid.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_grid, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder,convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            // Final so the click listener below can capture the item of this position.
            final PersonalEntity.CLevel baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.client_level);
            viewHolder.data.setText(baseObject.count);

            // The listener is set again on every bind, so a recycled cell always opens the item it
            // currently shows.
            viewHolder.line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SearchSlkyActivity.class);
                    // "from" tells the search screen which grid started it (10 listing status, 11
                    // listing level, 13 client status, 14 client level); "gfrom" carries this
                    // fragment's scope.
                    intent.putExtra("from",14);
                    intent.putExtra("gfrom",from);
                    // The category comes from the level tab selected when the cell is tapped, not
                    // when the grid was built.
                    if(isCLevel){
                        intent.putExtra("category","求购");
                        // Only A to D start the search, with the level itself as status; any other
                        // level leaves the tap without effect.
                        if("A".equals(baseObject.client_level)){
                            intent.putExtra("status","A");
                            startActivity(intent);
                        }else if("B".equals(baseObject.client_level)){
                            intent.putExtra("status","B");
                            startActivity(intent);
                        }else if("C".equals(baseObject.client_level)){
                            intent.putExtra("status","C");
                            startActivity(intent);
                        }else if("D".equals(baseObject.client_level)){
                            intent.putExtra("status","D");
                            startActivity(intent);
                        }
                    }else {
                        intent.putExtra("category","求租");
                        if("A".equals(baseObject.client_level)){
                            intent.putExtra("status","A");
                            startActivity(intent);
                        }else if("B".equals(baseObject.client_level)){
                            intent.putExtra("status","B");
                            startActivity(intent);
                        }else if("C".equals(baseObject.client_level)){
                            intent.putExtra("status","C");
                            startActivity(intent);
                        }else if("D".equals(baseObject.client_level)){
                            intent.putExtra("status","D");
                            startActivity(intent);
                        }
                    }

                }
            });
            return convertView;
        }

        class ViewHolder{
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }

    /**
     * Binds client statuses to gv4; labels get a "客源" suffix and a tap opens SearchSlkyActivity
     * with from 13.
     */
    public class ClientStatusAdapter extends BaseListAdapter<PersonalEntity.CStatus> {
        ViewHolder viewHolder;
        private int mUpdatePos = -1;

        public ClientStatusAdapter(Context context, List<PersonalEntity.CStatus> mDatas) {
            super(context, mDatas);
        }
        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public PersonalEntity.CStatus getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_grid, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder,convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            final PersonalEntity.CStatus baseObject = mDatas.get(position);
            // The grid shows the status plus "客源", while the raw status value is what is matched
            // on tap.
            viewHolder.type.setText(baseObject.client_status +"客源");
            viewHolder.data.setText(baseObject.count);

            viewHolder.line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SearchSlkyActivity.class);
                    intent.putExtra("from",13);
                    intent.putExtra("gfrom",from);
                    // Buy and rent sides accept different status sets. E.g. with isCSale false,
                    // "我租" sends category "求租" and status "我租", while "我购" starts nothing.
                    if(isCSale){
                        intent.putExtra("category","求购");
                        if("流通".equals(baseObject.client_status)){
                            intent.putExtra("status","流通");
                            startActivity(intent);
                        }else if("暂缓".equals(baseObject.client_status)){
                            intent.putExtra("status","暂缓");
                            startActivity(intent);
                        }else if("我购".equals(baseObject.client_status)){
                            intent.putExtra("status","我购");
                            startActivity(intent);
                        }else if("他购".equals(baseObject.client_status)){
                            intent.putExtra("status","他购");
                            startActivity(intent);
                        }else if("无效".equals(baseObject.client_status)){
                            intent.putExtra("status","无效");
                            startActivity(intent);
                        }
                    }else {
                        intent.putExtra("category","求租");
                        if("流通".equals(baseObject.client_status)){
                            intent.putExtra("status","流通");
                            startActivity(intent);
                        }else if("暂缓".equals(baseObject.client_status)){
                            intent.putExtra("status","暂缓");
                            startActivity(intent);
                        }else if("我租".equals(baseObject.client_status)){
                            intent.putExtra("status","我租");
                            startActivity(intent);
                        }else if("他租".equals(baseObject.client_status)){
                            intent.putExtra("status","他租");
                            startActivity(intent);
                        }else if("无效".equals(baseObject.client_status)){
                            intent.putExtra("status","无效");
                            startActivity(intent);
                        }
                    }

                }
            });
            return convertView;
        }

        class ViewHolder{
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }

    /**
     * Binds listing levels to gv2; a tap opens SearchSlfyActivity with from 11 and the level A to
     * D as status.
     */
    public class SourceLevelAdapter extends BaseListAdapter<PersonalEntity.Level> {
        ViewHolder viewHolder;
        private int mUpdatePos = -1;

        public SourceLevelAdapter(Context context, List<PersonalEntity.Level> mDatas) {
            super(context, mDatas);
        }
        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public PersonalEntity.Level getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_grid, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder,convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            final PersonalEntity.Level baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.source_level);
            viewHolder.data.setText(baseObject.count);

            viewHolder.line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SearchSlfyActivity.class);
                    intent.putExtra("from",11);
                    intent.putExtra("gfrom",from);
                    // Category "出售" or "出租" follows isHLevel at tap time; levels outside A to D
                    // start nothing.
                    if(isHLevel){
                        intent.putExtra("category","出售");
                        if("A".equals(baseObject.source_level)){
                            intent.putExtra("status","A");
                            startActivity(intent);
                        }else if("B".equals(baseObject.source_level)){
                            intent.putExtra("status","B");
                            startActivity(intent);
                        }else if("C".equals(baseObject.source_level)){
                            intent.putExtra("status","C");
                            startActivity(intent);
                        }else if("D".equals(baseObject.source_level)){
                            intent.putExtra("status","D");
                            startActivity(intent);
                        }
                    }else {
                        intent.putExtra("category","出租");
                        if("A".equals(baseObject.source_level)){
                            intent.putExtra("status","A");
                            startActivity(intent);
                        }else if("B".equals(baseObject.source_level)){
                            intent.putExtra("status","B");
                            startActivity(intent);
                        }else if("C".equals(baseObject.source_level)){
                            intent.putExtra("status","C");
                            startActivity(intent);
                        }else if("D".equals(baseObject.source_level)){
                            intent.putExtra("status","D");
                            startActivity(intent);
                        }
                    }

                }
            });
            return convertView;
        }

        class ViewHolder{
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }

    /**
     * Binds role counts to gv3 and gv6. It has no click handling, so its holder has no line field.
     */
    public class SourceRoleAdapter extends BaseListAdapter<PersonalEntity.Role> {
        ViewHolder viewHolder;
        private int mUpdatePos = -1;
        /**
         * Display mode from the constructor: 0 adds "人" to the category and 1 shows it unchanged.
         * With any other value, a recycled cell keeps its old label text.
         */
        private int index;

        public SourceRoleAdapter(Context context, List<PersonalEntity.Role> mDatas,int index) {
            super(context, mDatas);
            this.index = index;
        }
        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public PersonalEntity.Role getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_grid, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder,convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            final PersonalEntity.Role baseObject = mDatas.get(position);
            if(index ==0){
                viewHolder.type.setText(baseObject.category+"人");
            }else if(index ==1){
                viewHolder.type.setText(baseObject.category);
            }

            viewHolder.data.setText(baseObject.count);
            return convertView;
        }

        class ViewHolder{
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.data)
            TextView data;
        }
    }

    /**
     * Binds listing statuses to gv1, suffixing "房源"; a tap opens SearchSlfyActivity with from 10.
     */
    public class SourceStatusAdapter extends BaseListAdapter<PersonalEntity.Status> {
        ViewHolder viewHolder;
        private int mUpdatePos = -1;

        public SourceStatusAdapter(Context context, List<PersonalEntity.Status> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public PersonalEntity.Status getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_grid, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder,convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            final PersonalEntity.Status baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.source_status+"房源");
            viewHolder.data.setText(baseObject.count);

            viewHolder.line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SearchSlfyActivity.class);
                    intent.putExtra("from",10);
                    intent.putExtra("gfrom",from);
                    // Sale side accepts 流通, 暂缓, 我售, 他售 and 无效, and lease side swaps 我售/他售 for
                    // 我租/他租. E.g. isHSale true with "他售" sends category "出售" and status "他售".
                    // Unmatched values start nothing.
                    if(isHSale){
                        intent.putExtra("category","出售");
                        if("流通".equals(baseObject.source_status)){
                            intent.putExtra("status","流通");
                            startActivity(intent);
                        }else if("暂缓".equals(baseObject.source_status)){
                            intent.putExtra("status","暂缓");
                            startActivity(intent);
                        }else if("我售".equals(baseObject.source_status)){
                            intent.putExtra("status","我售");
                            startActivity(intent);
                        }else if("他售".equals(baseObject.source_status)){
                            intent.putExtra("status","他售");
                            startActivity(intent);
                        }else if("无效".equals(baseObject.source_status)){
                            intent.putExtra("status","无效");
                            startActivity(intent);
                        }
                    }else {
                        intent.putExtra("category","出租");
                        if("流通".equals(baseObject.source_status)){
                            intent.putExtra("status","流通");
                            startActivity(intent);
                        }else if("暂缓".equals(baseObject.source_status)){
                            intent.putExtra("status","暂缓");
                            startActivity(intent);
                        }else if("我租".equals(baseObject.source_status)){
                            intent.putExtra("status","我租");
                            startActivity(intent);
                        }else if("他租".equals(baseObject.source_status)){
                            intent.putExtra("status","他租");
                            startActivity(intent);
                        }else if("无效".equals(baseObject.source_status)){
                            intent.putExtra("status","无效");
                            startActivity(intent);
                        }
                    }

                }
            });
            return convertView;
        }

        class ViewHolder{
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.data)
            TextView data;
            @ViewInject(R.id.line)
            LinearLayout line;
        }
    }


}
