/*
 * Shows the report records fetched for one id passed in the launching intent, as a list, with an
 * empty-state layout in its place when nothing comes back. init reads the intent extras and makes
 * the first request through getList. The title bar's right button opens NewHouseXzbzActivity for
 * the same client. When that screen returns result 1, this screen passes result 1 on to its own
 * caller and fetches the list again. Each fetch replaces the adapter, and BbListAdapter binds each
 * record's fields into a recycled row, showing blank text or 暂无 for missing values.
 */
package com.melmerio.agent.activity.newhouse;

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
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BbClientListEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 新房作业，报备记录
 */

public class NewHouseBbjlActivity extends BaseActivity {

    @ViewInject(R.id.list)
    private ListView list;
    @ViewInject(R.id.lempty)
    private LinearLayout lempty;

    /**
     * Built in init from mContext and reused for every getList call, including the reload after
     * NewHouseXzbzActivity returns.
     */
    private NewHouseRequest newHouseRequest;
    private UserInfo userInfo;
    private BbListAdapter rcAdapter;
    /**
     * The id extra is the key getList sends, and the right button passes it on as cid, so the list
     * and the new report refer to the same client.
     */
    private String id;
    private String cname;
    private String agentid;
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_rc);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("报备记录");
        right.setVisibility(View.VISIBLE);
        right.setText("报备至其他");
        // The extras are read before getList runs, because the request uses id.
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        newHouseRequest = new NewHouseRequest(mContext);
        id = getIntent().getStringExtra("id");
        cname = getIntent().getStringExtra("cname");
        agentid = getIntent().getStringExtra("agentid");
        name = getIntent().getStringExtra("name");

        getList();

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseXzbzActivity.class);
                intent.putExtra("cid",id);
                intent.putExtra("cname",cname);
                // Request code 6 is matched in onActivityResult, where only resultCode 1 from that
                // screen triggers a reload.
                startActivityForResult(intent,6);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Result 1 is passed up so the caller of this screen sees the change too, and the list is
       // fetched again here.
       if(requestCode == 6 && resultCode == 1){
           setResult(1);
           getList();
       }
    }

    private void getList(){
        // The dialog is hidden in both callbacks, so a request closes it whether it succeeds or
        // fails.
        showProgressDialog();
        newHouseRequest.getBbjlList(id, BbClientListEntity.class, new OkHttpCallback<BbClientListEntity>() {
            @Override
            public void onResponse(HttpResponse<BbClientListEntity> httpResponse) throws IOException {
                hideProgressDialog();
                // Only an HTTP 200 updates the screen. Other codes and failures leave the previous
                // list and visibility unchanged.
                if(httpResponse.response.code() ==200){
                    // A null or empty data list swaps the ListView for the lempty layout, and any
                    // records swap them back, which matters after a reload.
                    if(httpResponse.result.data == null || httpResponse.result.data.size() == 0){
                        list.setVisibility(View.GONE);
                        lempty.setVisibility(View.VISIBLE);
                    }else{
                        list.setVisibility(View.VISIBLE);
                        lempty.setVisibility(View.GONE);
                    }

                    // A new adapter is built on every successful fetch rather than updating the
                    // old one, so rcAdapter holds the latest list.
                    rcAdapter = new BbListAdapter(mContext,httpResponse.result.data);
                    list.setAdapter(rcAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    class BbListAdapter extends BaseListAdapter<BbClientListEntity.Data>{

        /**
         * Shared holder that is reassigned on each getView call, so it only points at the row
         * being bound at that moment.
         */
        ViewHolder viewHolder;

        public BbListAdapter(Context mContext, List<BbClientListEntity.Data> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int index) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and has its views injected by xUtils once. A recycled row
            // reuses the holder stored in its tag.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bbkh,null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder,convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final BbClientListEntity.Data data = mDatas.get(position);

            // Each text field is set in both branches, so a recycled row never keeps text from the
            // record it showed before.
            if(!TextUtils.isEmpty(mDatas.get(position).community_name)){
                viewHolder.title.setText(mDatas.get(position).community_name);
            }else{
                viewHolder.title.setText("");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).status)){
                viewHolder.current_status.setText(mDatas.get(position).status);
            }else{
                viewHolder.current_status.setText("");
            }

            if(!TextUtils.isEmpty(mDatas.get(position).client_name)) {
                viewHolder.name.setText(mDatas.get(position).client_name);
            }else{
                viewHolder.name.setText("");
            }

            if(!TextUtils.isEmpty(mDatas.get(position).client_mobile)) {
                viewHolder.phone.setText(mDatas.get(position).client_mobile);
            }else{
                viewHolder.phone.setText("");
            }

            // Price type and house type fall back to 暂无 when empty, while the other fields fall
            // back to an empty string.
            if(!TextUtils.isEmpty(mDatas.get(position).price_type)) {
                viewHolder.gfys.setText(mDatas.get(position).price_type);
            }else{
                viewHolder.gfys.setText("暂无");
            }

            if(!TextUtils.isEmpty(mDatas.get(position).house_type)) {
                viewHolder.yxhx.setText(mDatas.get(position).house_type);
            }else{
                viewHolder.yxhx.setText("暂无");
            }

            if(!TextUtils.isEmpty(mDatas.get(position).create_agent_name)) {
                viewHolder.person.setText(mDatas.get(position).create_agent_name);
            }else{
                viewHolder.person.setText("");
            }

            if(!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                viewHolder.create_time.setText(mDatas.get(position).created_at);
            }else{
                viewHolder.create_time.setText("");
            }



            return convertView;
        }

        /**
         * Keeps the first 10 characters of a longer value, so a 19-character value in yyyy-MM-dd
         * HH:mm:ss form shrinks to its yyyy-MM-dd part. Null, empty or shorter values come back
         * unchanged.
         */
        private String initDate(String date){
            if(TextUtils.isEmpty(date) || date.length() <= 10){
                return date;
            }else{
                return date.substring(0,10);
            }
        }

        /**
         * Fields are filled by x.view().inject from the ids in the annotations.
         */
        class ViewHolder{
            @ViewInject(R.id.title)
            TextView title;
            @ViewInject(R.id.current_status)
            TextView current_status;
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.phone)
            TextView phone;
            @ViewInject(R.id.gfys)
            TextView gfys;
            @ViewInject(R.id.yxhx)
            TextView yxhx;
            @ViewInject(R.id.person)
            TextView person;
            @ViewInject(R.id.create_time)
            TextView create_time;
        }
    }
}
