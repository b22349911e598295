/*
 * Keeps the list of non-system listings (FxtHouse) that the caller passes in as "datas", collects
 * changes to it, and returns the whole list. Adding and editing are handed to AddFxtHouseActivity
 * with request codes 16 and 17, and onActivityResult appends the result or replaces the entry at
 * selpos. Each change ends with a call to the pull-to-refresh layout's refresh(); its listener
 * runs refresh() here, which rebuilds the adapter and toggles the empty view. The bottom button
 * returns the list under "datas" with result code 1, while the back button finishes through
 * onBackPressed without setting a result here.
 */
package com.melmerio.agent.activity.genjin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.entity.FxtHouse;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//非系统房源
public class HouseFxtActivity extends BaseActivity {

    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.newlist)
    private ListView listView;

    @ViewInject(R.id.add)
    private TextView add;

    @ViewInject(R.id.llempty)
    private LinearLayout llempty;

    @ViewInject(R.id.line)
    private LinearLayout line;

    /**
     * The list being edited; it is null when no "datas" extra was passed. The adapter reads this
     * same list, so changes made here show after the next refresh().
     */
    private List<FxtHouse> houses;

    private ListAdapter listAdapter;

    /**
     * Any non-empty value limits the list to a single listing; its content is not otherwise read.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxt_list);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("非系统房源");
        right.setText("添加");
        right.setVisibility(View.VISIBLE);
        // Unchecked cast of the Serializable extra; null when the caller passed none.
        houses = (List<FxtHouse>) getIntent().getSerializableExtra("datas");
        index = getIntent().getStringExtra("index");
        line.setVisibility(View.VISIBLE);
        add.setText("确定");
    }

    /**
     * Builds a new adapter from houses on every call, so the positions captured by the row
     * listeners match the current list. A null or empty list shows the empty view and makes it the
     * pull target instead of the ListView.
     */
    private void refresh(){
        swipeRefreshLayout.refreshFinish(); //隐藏刷新进度条
        if(houses!=null&&houses.size()>0){
            llempty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listAdapter = new ListAdapter(mContext,houses);
            listView.setAdapter(listAdapter);
            swipeRefreshLayout.setRefreshView(listView);
        }else{
            llempty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshView(llempty);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 is an add: the returned listing is appended, and the list is created first if
        // the caller gave none.
        if(requestCode == 16){
            if(resultCode == 1&&data!=null){
               FxtHouse fxtHouse = (FxtHouse)data.getSerializableExtra("data");
                if(houses==null){
                    houses=new ArrayList<>();
                }
                houses.add(fxtHouse);
                swipeRefreshLayout.refresh();
            }
        }else if(requestCode == 17){
            // Request 17 is an edit: the entry at selpos, set by that row's edit button, is
            // replaced in place.
            if(resultCode == 1&&data!=null){
                FxtHouse fxtHouse = (FxtHouse)data.getSerializableExtra("data");
                houses.set(selpos,fxtHouse);
                swipeRefreshLayout.refresh();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list cannot be confirmed; the toast tells the user to add one with the
                // top-right button.
                if(houses==null||houses.size()==0){
                    AlertToast("暂未添加非系统房源信息可通过右上角添加非系统房源信息");
                    return;
                }
                Intent intent = new Intent();
                // The whole list, including any adds, edits and deletes, goes back under the same
                // "datas" key it arrived with.
                intent.putExtra("datas",(Serializable)houses);
                setResult(1,intent);
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an index the list may hold only one listing, so an existing entry gives a
                // toast and opens no screen. Without an index, adds are unlimited. Both paths open
                // the same add screen with request 16.
                if(!TextUtils.isEmpty(index)){
                    if(houses!=null&&houses.size()>=1){
                        AlertToast("只能录入一个非系统房源");
                        return;
                    }
                    Intent AddFxtHouseActivity = new Intent(mContext, AddFxtHouseActivity.class);
                    startActivityForResult(AddFxtHouseActivity, 16);
                    return;
                }
                Intent AddFxtHouseActivity = new Intent(mContext, AddFxtHouseActivity.class);
                startActivityForResult(AddFxtHouseActivity, 16);
            }
        });


        // Posting the first refresh defers it to the UI thread's queue, so it runs after this
        // setup finishes and fills the list or the empty view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });
    }



    /**
     * Binds each FxtHouse to a row and wires that row's delete and edit buttons; every blank field
     * shows 暂无.
     */
    class ListAdapter extends BaseListAdapter<FxtHouse> {

        public ListAdapter(Context context, List<FxtHouse> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fxt_house, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final FxtHouse fxtHouse = mDatas.get(position);
            if (!TextUtils.isEmpty(fxtHouse.community_name)) {
                viewHolder.house.setText("楼盘名称："+fxtHouse.community_name);
            }else{
                viewHolder.house.setText("楼盘名称：暂无");
            }

            // Only the counts that are present are joined: e.g. room 3, hall 2 and toilet 1, with
            // kitchen and balcony blank, gives 3室2厅1卫.
            String room = "";
            if (!TextUtils.isEmpty(fxtHouse.room)) {
                room = fxtHouse.room+"室";
            }

            if (!TextUtils.isEmpty(fxtHouse.hall)) {
                room = room+fxtHouse.hall+"厅";
            }

            if (!TextUtils.isEmpty(fxtHouse.toilet)) {
                room = room+fxtHouse.toilet+"卫";
            }

            if (!TextUtils.isEmpty(fxtHouse.kitchen)) {
                room = room+fxtHouse.kitchen+"厨";
            }

            if (!TextUtils.isEmpty(fxtHouse.balcony)) {
                room = room+fxtHouse.balcony+"阳";
            }
            if (!TextUtils.isEmpty(room)) {
                viewHolder.room.setText(room);
            }else {
                viewHolder.room.setText("暂无");
            }

            if(!TextUtils.isEmpty(fxtHouse.arch_square)){
                viewHolder.area.setText(fxtHouse.arch_square+"㎡");
            }else{
                viewHolder.area.setText("暂无");
            }

            // Floor text examples: floor 5 with total 18 gives 5/18层, total 18 alone gives 18层,
            // and floor 5 alone gives 5 with no suffix.
            String floor = "";
            if(!TextUtils.isEmpty(fxtHouse.floor)){
                floor = floor + fxtHouse.floor;
            }
            if(!TextUtils.isEmpty(fxtHouse.total_floor)){
                if(!TextUtils.isEmpty(floor)){
                    floor = floor+"/"+fxtHouse.total_floor+"层";
                }else{
                    floor = floor+fxtHouse.total_floor+"层";
                }

            }
            if(!TextUtils.isEmpty(floor)){
                viewHolder.floor.setText(floor);
            }else{
                viewHolder.floor.setText("暂无");
            }

            if(!TextUtils.isEmpty(fxtHouse.address)){
                viewHolder.address.setText(fxtHouse.address );
            }else{
                viewHolder.address.setText("暂无");
            }


            // Delete removes the entry from the activity's own list, then refresh() rebuilds the
            // adapter so the later rows get their new positions.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    houses.remove(position);
                    notifyDataSetChanged();
                    refresh();
                }
            });

            // The position is saved in selpos before the edit screen opens, because the request 17
            // result has only that field to tell which entry to replace.
            viewHolder.bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selpos = position;
                    Intent AddFxtHouseActivity = new Intent(mContext, AddFxtHouseActivity.class);
                    AddFxtHouseActivity.putExtra("data",fxtHouse);
                    startActivityForResult(AddFxtHouseActivity, 17);
                }
            });


            return convertView;
        }

        class ViewHolder {

            @ViewInject(R.id.house)
            TextView house;

            @ViewInject(R.id.room)
            TextView room;

            @ViewInject(R.id.area)
            TextView area;
            @ViewInject(R.id.floor)
            TextView floor;
            @ViewInject(R.id.address)
            TextView address;


            @ViewInject(R.id.delete)
            TextView delete;

            @ViewInject(R.id.bianji)
            TextView bianji;



        }
    }
    /**
     * Row index of the listing being edited; the edit button writes it and the request 17 result
     * reads it.
     */
    private int selpos = 0;

}
