/*
 * Shows an early-warning dashboard in six sections: sale tasks, lease tasks, houses, clients,
 * buildings and tracking. Each section has its own layout, grid, list and adapter. init creates
 * the WarningRequest and then sends six independent requests through getEarlyWarningList, each
 * with its own type_class string. Each callback shows its section on a 200 reply with non-null
 * data and reorders the items with one of the init*List helpers; tracking items are kept as
 * returned. Any other outcome hides the section. Tapping a cell opens a detail activity chosen by
 * the grid's view id.
 */
package com.melmerio.agent.activity.warning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.EarlyWarningAdapter;
import com.melmerio.agent.entity.GetEarlyWarningResult;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.WarningRequest;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * One instance listens to item clicks on all six grids, so onItemClick tells them apart by the
 * parent view id.
 */
public class EarlyWarningActivity extends BaseActivity implements AdapterView.OnItemClickListener{


    @ViewInject(R.id.saletaskLayout)
    private LinearLayout saletaskLayout;
    @ViewInject(R.id.saletaskListView)
    private NoScrollGridView saletaskListView;
    /**
     * Ordered sale-task items shown in the grid; reassigned from the reply on each successful
     * load.
     */
    private List<GetEarlyWarningResult.Data> saleTaskList = new ArrayList<>();
    /**
     * Created on the first successful sale-task reply and bound to the grid then; later replies
     * only call notifyDataSetChanged on it.
     */
    private EarlyWarningAdapter saleTaskAdapter;

    @ViewInject(R.id.leasetaskLayout)
    private LinearLayout leasetaskLayout;
    @ViewInject(R.id.leasetaskListView)
    private NoScrollGridView leasetaskListView;
    private List<GetEarlyWarningResult.Data> leaseTaskList = new ArrayList<>();
    private EarlyWarningAdapter leaseTaskAdapter;

    @ViewInject(R.id.houseLayout)
    private LinearLayout houseLayout;
    @ViewInject(R.id.houseListView)
    private NoScrollGridView houseListView;
    private List<GetEarlyWarningResult.Data> houseList = new ArrayList<>();
    private EarlyWarningAdapter houseAdapter;

    @ViewInject(R.id.clientLayout)
    private LinearLayout clientLayout;
    @ViewInject(R.id.clientListView)
    private NoScrollGridView clientListView;
    private List<GetEarlyWarningResult.Data> clientList = new ArrayList<>();
    private EarlyWarningAdapter clientAdapter;

    @ViewInject(R.id.buildingLayout)
    private LinearLayout buildingLayout;
    @ViewInject(R.id.buildingListView)
    private NoScrollGridView buildingListView;
    /**
     * Building items after initBuildingList has filtered and ordered them by key.
     */
    private List<GetEarlyWarningResult.Data> buildList = new ArrayList<>();
    private EarlyWarningAdapter buildAdapter;

    @ViewInject(R.id.trackLayout)
    private LinearLayout trackLayout;
    @ViewInject(R.id.trackListView)
    private NoScrollGridView trackListView;
    /**
     * Tracking items exactly as the server returned them, with no filtering or reordering.
     */
    private List<GetEarlyWarningResult.Data> trackList = new ArrayList<>();
    private EarlyWarningAdapter trackAdapter;




    /**
     * Shared by all six loaders; it is created in init before any of them runs, so a loader called
     * earlier would find it null.
     */
    private WarningRequest warningRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds every view id named in the @ViewInject fields above.
        setContentView(R.layout.activity_earlywarning1);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("预警平台");

        // Must exist before the loader calls below, which all go through it.
        warningRequest = new WarningRequest(mContext);

        // The two task loaders take their type_class as an argument; the other four hard-code
        // theirs ("source", "client", "community", "trace"). onItemClick sends the same strings on
        // as the type_class extra.
        getSaleTaskEarlyWarning("SaleTask");
        getLeaseTaskEarlyWarning("LeaseTask");

        getSourceEarlyWarning();
        getClientEarlyWarning();
        getBuildingEarlyWarning();
        getTraceEarlyWarning();

    }



    @Override
    public void registerEvents() {
        super.registerEvents();
        // Each grid needs its own line here, otherwise tapping its cells does nothing.
        saletaskListView.setOnItemClickListener(this);
        leasetaskListView.setOnItemClickListener(this);
        houseListView.setOnItemClickListener(this);
        clientListView.setOnItemClickListener(this);
        buildingListView.setOnItemClickListener(this);
        trackListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's id picks the target activity and type_class, and the tapped item is read back
        // from that grid's adapter. For example, a tap on the second house cell sends "source"
        // with the key and value of houseAdapter.getItem(1).
        switch (parent.getId()){
            case R.id.houseListView:
                startActivity(new Intent(mContext, HouseWarningActivity.class)
                    .putExtra("type_class","source")
                    .putExtra("type", ((GetEarlyWarningResult.Data) houseAdapter.getItem(position)).key)
                    .putExtra("name", ((GetEarlyWarningResult.Data) houseAdapter.getItem(position)).value));
                break;
            case R.id.clientListView:
                startActivity(new Intent(mContext, ClientWarningActivity.class)
                        .putExtra("type_class","client")
                        .putExtra("type", ((GetEarlyWarningResult.Data) clientAdapter.getItem(position)).key)
                        .putExtra("name", ((GetEarlyWarningResult.Data) clientAdapter.getItem(position)).value));
                break;
            case R.id.buildingListView:
                startActivity(new Intent(mContext, BuildingWarningActivity.class)
                        .putExtra("type_class","community")
                        .putExtra("type", ((GetEarlyWarningResult.Data) buildAdapter.getItem(position)).key)
                        .putExtra("name", ((GetEarlyWarningResult.Data) buildAdapter.getItem(position)).value));
                break;
            case R.id.saletaskListView:
                startActivity(new Intent(mContext, TaskWarningActivity.class)
                        .putExtra("type_class","SaleTask")
                        .putExtra("type", ((GetEarlyWarningResult.Data) saleTaskAdapter.getItem(position)).key)
                        .putExtra("name", ((GetEarlyWarningResult.Data) saleTaskAdapter.getItem(position)).value));
                break;
            case R.id.leasetaskListView:
                startActivity(new Intent(mContext, TaskWarningActivity.class)
                        .putExtra("type_class","LeaseTask")
                        .putExtra("type", ((GetEarlyWarningResult.Data) leaseTaskAdapter.getItem(position)).key)
                        .putExtra("name", ((GetEarlyWarningResult.Data) leaseTaskAdapter.getItem(position)).value));
                break;
            // Tracking sends only type_class and type; no name extra is added.
            case R.id.trackListView:
                startActivity(new Intent(mContext, TrackWarningActivity.class)
                        .putExtra("type_class","trace")
                        .putExtra("type", ((GetEarlyWarningResult.Data) trackAdapter.getItem(position)).key));
                break;
        }
    }



    //出售任务
    private void getSaleTaskEarlyWarning(String type_class){

        // A 200 status with non-null data shows the section and rebuilds its list. Any other
        // status, null data or an IOException hides the whole section, so a failed category leaves
        // no empty grid on screen.
        warningRequest.getEarlyWarningList(type_class, GetEarlyWarningResult.class, new OkHttpCallback<GetEarlyWarningResult>() {
            @Override
            public void onResponse(HttpResponse<GetEarlyWarningResult> response) {
                if (response.response.code()==200 && response.result.data!=null){
                    saletaskLayout.setVisibility(View.VISIBLE);
                    // Keeps only items whose value matches one of seven task labels, in
                    // initTaskList's fixed order.
                    saleTaskList = initTaskList(response.result.data);
                    // The adapter is built once, on the first good reply; later replies only
                    // notify the existing one.
                    if (saleTaskAdapter== null){
                        saleTaskAdapter = new EarlyWarningAdapter(mContext,saleTaskList);
                        saletaskListView.setAdapter(saleTaskAdapter);
                    }else {
                        saleTaskAdapter.notifyDataSetChanged();
                    }
                }else {
                    saletaskLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                saletaskLayout.setVisibility(View.GONE);
            }
        });
    }

    // 租赁任务
    private void getLeaseTaskEarlyWarning(String type_class){

        // Same flow as the sale-task loader, applied to the lease-task section and its fields.
        warningRequest.getEarlyWarningList(type_class, GetEarlyWarningResult.class, new OkHttpCallback<GetEarlyWarningResult>() {
            @Override
            public void onResponse(HttpResponse<GetEarlyWarningResult> response) {
                if (response.response.code()==200 && response.result.data!=null){
                    leasetaskLayout.setVisibility(View.VISIBLE);
                    leaseTaskList = initTaskList(response.result.data);
                    if (leaseTaskAdapter== null){
                        leaseTaskAdapter = new EarlyWarningAdapter(mContext,leaseTaskList);
                        leasetaskListView.setAdapter(leaseTaskAdapter);
                    }else {
                        leaseTaskAdapter.notifyDataSetChanged();
                    }
                }else {
                    leasetaskLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                leasetaskLayout.setVisibility(View.GONE);
            }
        });
    }

    //房源
    private void getSourceEarlyWarning(){
        // Requests type_class "source"; the house items are filtered and ordered by key through
        // initHouseList.
        warningRequest.getEarlyWarningList("source", GetEarlyWarningResult.class, new OkHttpCallback<GetEarlyWarningResult>() {
            @Override
            public void onResponse(HttpResponse<GetEarlyWarningResult> response) {
                if (response.response.code()==200 && response.result.data!=null){
                    houseLayout.setVisibility(View.VISIBLE);
                    houseList = initHouseList(response.result.data);
                    if (houseAdapter== null){
                        houseAdapter = new EarlyWarningAdapter(mContext,houseList);
                        houseListView.setAdapter(houseAdapter);
                    }else {
                        houseAdapter.notifyDataSetChanged();
                    }
                }else {
                    houseLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                houseLayout.setVisibility(View.GONE);
            }
        });
    }

    //客源
    private void getClientEarlyWarning(){
        // Requests type_class "client" and orders the result with initClientList.
        warningRequest.getEarlyWarningList("client", GetEarlyWarningResult.class, new OkHttpCallback<GetEarlyWarningResult>() {
            @Override
            public void onResponse(HttpResponse<GetEarlyWarningResult> response) {
                if (response.response.code()==200 && response.result.data!=null){
                    clientLayout.setVisibility(View.VISIBLE);
                    clientList = initClientList(response.result.data);
                    if (clientAdapter== null){
                        clientAdapter = new EarlyWarningAdapter(mContext,clientList);
                        clientListView.setAdapter(clientAdapter);
                    }else {
                        clientAdapter.notifyDataSetChanged();
                    }
                }else {
                    clientLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                clientLayout.setVisibility(View.GONE);
            }
        });
    }

    //楼盘
    private void getBuildingEarlyWarning(){
        // Requests type_class "community" and orders the result with initBuildingList.
        warningRequest.getEarlyWarningList("community", GetEarlyWarningResult.class, new OkHttpCallback<GetEarlyWarningResult>() {
            @Override
            public void onResponse(HttpResponse<GetEarlyWarningResult> response) {
                if (response.response.code()==200 && response.result.data!=null){
                    buildingLayout.setVisibility(View.VISIBLE);
                    buildList = initBuildingList(response.result.data);
                    if (buildAdapter== null){
                        buildAdapter = new EarlyWarningAdapter(mContext,buildList);
                        buildingListView.setAdapter(buildAdapter);
                    }else {
                        buildAdapter.notifyDataSetChanged();
                    }
                }else {
                    buildingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                buildingLayout.setVisibility(View.GONE);
            }
        });
    }

    //跟踪
    private void getTraceEarlyWarning(){
        // Requests type_class "trace"; unlike the other sections, the reply list is used
        // unchanged.
        warningRequest.getEarlyWarningList("trace", GetEarlyWarningResult.class, new OkHttpCallback<GetEarlyWarningResult>() {
            @Override
            public void onResponse(HttpResponse<GetEarlyWarningResult> response) {
                if (response.response.code()==200 && response.result.data!=null){
                    trackLayout.setVisibility(View.VISIBLE);
                    trackList = response.result.data;
                    if (trackAdapter== null){
                        trackAdapter = new EarlyWarningAdapter(mContext,trackList);
                        trackListView.setAdapter(trackAdapter);
                    }else {
                        trackAdapter.notifyDataSetChanged();
                    }
                }else {
                    trackLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                trackLayout.setVisibility(View.GONE);
            }
        });
    }

    //对任务类型列表排序
    private List<GetEarlyWarningResult.Data> initTaskList(List<GetEarlyWarningResult.Data> data){
        // Scans the whole input once per label, in the order listed below, and takes only the
        // first match each time; labels with no match are skipped. Example: values ["磋商", "单数",
        // "x", "单数"] give [the first "单数" item, the "磋商" item]. The unknown "x" and the duplicate
        // are dropped. The result holds at most seven items, and empty input gives an empty list.
        List<GetEarlyWarningResult.Data> datas = new ArrayList<>();
        // Each loop breaks on its first hit, so a repeated label contributes only one item.
        for (GetEarlyWarningResult.Data d : data){
            if ("单数".equals(d.value)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("意向".equals(d.value)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("磋商".equals(d.value)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("复看".equals(d.value)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("带看".equals(d.value)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("跟进".equals(d.value)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("新客".equals(d.value)){
                datas.add(d);
                break;
            }
        }
        return datas;
    }


    //房源
    private List<GetEarlyWarningResult.Data> initHouseList(List<GetEarlyWarningResult.Data> data){
        // Same first-match scan as initTaskList, but matched on d.key and limited to three keys in
        // the order public, click, view. Example: keys [view, other, public] become [public,
        // view].
        List<GetEarlyWarningResult.Data> datas = new ArrayList<>();
        for (GetEarlyWarningResult.Data d : data){
            if ("public".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("click".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("view".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        return datas;
    }


    //客源
    private List<GetEarlyWarningResult.Data> initClientList(List<GetEarlyWarningResult.Data> data){
        // Same three keys and order as initHouseList, applied to client items.
        List<GetEarlyWarningResult.Data> datas = new ArrayList<>();
        for (GetEarlyWarningResult.Data d : data){
            if ("public".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("click".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("view".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        return datas;
    }

    //楼盘
    private List<GetEarlyWarningResult.Data> initBuildingList(List<GetEarlyWarningResult.Data> data){
        // Matches on key in the order permeate, lease_circulate, sale_circulate; any other key is
        // dropped.
        List<GetEarlyWarningResult.Data> datas = new ArrayList<>();
        for (GetEarlyWarningResult.Data d : data){
            if ("permeate".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("lease_circulate".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        for (GetEarlyWarningResult.Data d : data){
            if ("sale_circulate".equals(d.key)){
                datas.add(d);
                break;
            }
        }
        return datas;
    }

}
