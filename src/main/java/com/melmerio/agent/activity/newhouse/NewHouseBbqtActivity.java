/*
 * Builds a NewBbParam report that sends a client, whose id arrives as the cid extra, to one or
 * more communities, and posts it through NewHouseRequest.addBb. Communities come back from
 * NewHouseSelectActivity and are appended to param.communitys, and each newly picked one triggers
 * getZdy1 to attach its custom fields. NewHouseBjlpActvity can then edit or remove one entry,
 * found through sposition. The time picker writes previewed_at, the num view supplies follower_num
 * at submit time, and checkinput must pass before commit runs. A server code 1000 ends the screen
 * with result 1.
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
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.NhBbDdy;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 新房报备 报备到其他楼盘页面
 */

public class NewHouseBbqtActivity extends BaseActivity {


    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.num)
    private TextView num;
    @ViewInject(R.id.house)
    private TextView house;
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;

    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf2;

    private UserInfo userInfo;

    private NewHouseRequest newHouseRequest;
    /**
     * The request body being built: client_id is set in init, communitys by onActivityResult,
     * previewed_at by the time picker and follower_num just before sending.
     */
    private NewBbParam param;
    /**
     * A non-empty title extra locks the community choice, so tapping the house view then only
     * shows a toast instead of opening the selection screen.
     */
    private String title;
    private TitleAdapter titleAdapter;
    private String cid;
    /**
     * Position of the row whose edit button was last tapped. TitleAdapter writes it before
     * starting request 100, and onActivityResult uses it to remove or replace that same entry.
     */
    private int sposition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_bbqt);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("报备到其他楼盘");
        right.setText("提交");
        right.setVisibility(View.VISIBLE);
        param = new NewBbParam();
        newHouseRequest = new NewHouseRequest(mContext);
        title = getIntent().getStringExtra("title");
        cid = getIntent().getStringExtra("cid");
        param.client_id = cid;
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkinput()){
                    // Submits only after a community is chosen and time and num have text.
                    commit();
                }
            }
        });
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(title)){
                    AlertToast("楼盘详情报备不能修改楼盘");
                    return;
                }
                Intent intent = new Intent(NewHouseBbqtActivity.this,NewHouseSelectActivity.class);
                startActivityForResult(intent,1);
            }
        });
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
    }

    private void commit(){
        // follower_num is read at submit time, so it matches the num text that checkinput just
        // verified.
        param.follower_num = num.getText().toString();
        showProgressDialog();
        newHouseRequest.addBb(param, BaseEntity.class,
                new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                        hideProgressDialog();
                        // The server message is shown for any HTTP 200, but the screen closes only
                        // on code 1000, so other codes keep the form open for another try.
                        if(httpResponse.response.code() ==200){
                            AlertToast(httpResponse.result.message);
                            if(httpResponse.result.code ==1000){
                                // Result 1 is the value NewHouseBbjlActivity checks before
                                // reloading its record list.
                                setResult(1);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast("提交失败，请检查网络后重试");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==1){
            // The keyboard is dismissed for any result code of request 1, including a cancel.
            dismissInputMethod();
            if(resultCode == 1){
                List<GetNewHouseList.Data> comData = (List<GetNewHouseList.Data>) data.getSerializableExtra("data");
                // Picked communities are appended, never merged, so picking the same community
                // twice adds a second entry with the same id. The list is created on the first
                // pick.
                if(param.communitys==null){
                    param.communitys = new ArrayList<>();
                    for(GetNewHouseList.Data data1: comData ){
                        NewBbParam. Community community = new NewBbParam.Community();
                        community.id = data1.id;
                        community.title = data1.title;
                        param.communitys.add(community);
                    }
                }else{
                    for(GetNewHouseList.Data data1: comData ){
                        NewBbParam. Community community = new NewBbParam.Community();
                        community.id = data1.id;
                        community.title = data1.title;
                        param.communitys.add(community);
                    }
                }
                // The adapter is made once over param.communitys itself, so later appends,
                // removals and replacements only need notifyDataSetChanged.
                if(titleAdapter == null){
                    titleAdapter = new TitleAdapter(mContext,param.communitys);
                    listview.setAdapter(titleAdapter);
                }else{
                    titleAdapter.notifyDataSetChanged();
                }

                // Custom fields are fetched only for the communities picked in this round, one
                // request each, and earlier entries keep what they already have.
                if(comData!=null && comData.size()>0){
                    line.setVisibility(View.VISIBLE);
                    for(GetNewHouseList.Data da:comData){
                        getZdy1(da);
                    }
                }
            }
        }else if(requestCode == 100){
            if(resultCode ==2){
                // Result 2 from the edit screen deletes the entry at sposition, and result 1
                // replaces it with the returned Community when data is present.
                param.communitys.remove(sposition);
                titleAdapter.notifyDataSetChanged();
            }else if(resultCode ==1){
                if(data!=null){
                    NewBbParam.Community community = (NewBbParam.Community) data.getSerializableExtra("data");
                    param.communitys.set(sposition,community);
                    titleAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Asks for the custom fields of one community and stores a fresh copy on every entry in
     * param.communitys with the same id, so duplicates get equal but separate lists. Empty replies
     * and failures leave custom_field as it was, which the row shows as (0) while it is null.
     */
    private void getZdy1(final GetNewHouseList.Data data){
        newHouseRequest.getZdy(data.id, NhBbDdy.class,
                new OkHttpCallback<NhBbDdy>() {
                    @Override
                    public void onResponse(HttpResponse<NhBbDdy> httpResponse) throws IOException {
                        if (httpResponse.response.code() == 200) {
                            if(httpResponse.result.data!=null && httpResponse.result.data.size()>0){
                                for(NewBbParam.Community community:param.communitys){
                                    if(data.id.equals(community.id)){
                                        community.custom_field = new ArrayList<>();
                                        community.custom_field.addAll(httpResponse.result.data);
                                    }
                                }
                            }
                            // Refreshed after any HTTP 200 so the row counts show the new field
                            // totals; for example, a community titled A with 3 fields reads A(3).
                            titleAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    private void selectTime(){
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Ten years in milliseconds is 10 × 365 × 86,400,000 = 315,360,000,000. The leading 10L
        // keeps the product in long, because an int product would overflow past 2,147,483,647 at
        // the second ×60.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24;

        // The picker allows times from the current moment up to ten years ahead, starts at now,
        // and shows wheels from year through minute via Type.ALL.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // previewed_at and the displayed text use the same pattern, so the value
                        // sent matches the value shown, and checkinput only looks at the displayed
                        // text.
                        param.previewed_at = sdf.format(new Date(millseconds));
                        time.setText(sdf2.format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Checks the chosen communities and the text shown in the time and num views. The first empty
     * one stops the submit with its own toast.
     */
    private boolean checkinput(){
        // Only logs the house view's text; the community check itself uses param.communitys.
        LogUtil.i("bbqt","text="+house.getText().toString());
        if(param.communitys == null || param.communitys.isEmpty()){
            AlertToast("请选择带看楼盘");
            return false;
        }
        if(TextUtils.isEmpty(time.getText().toString())){
            AlertToast("请选择带看时间");
            return false;
        }
        if(TextUtils.isEmpty(num.getText().toString())){
            AlertToast("请选择带看人数");
            return false;
        }
        return true;
    }

    public class TitleAdapter extends BaseListAdapter<NewBbParam.Community>{

        public TitleAdapter(Context mContext, List<NewBbParam.Community> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public void updateUI(int index) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_title,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            // The title shows the number of custom fields in brackets, and shows (0) while none
            // have been loaded.
            final NewBbParam. Community data = mDatas.get(position);
            if(data.custom_field!=null){
                holder.title.setText(data.title+"("+data.custom_field.size()+")");
            }else{
                holder.title.setText(data.title+"(0)");
            }

            // The listener is set on every bind, so a recycled row opens the entry at its current
            // position and records that position in sposition before starting the edit screen.
            holder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,NewHouseBjlpActvity.class);
                    intent.putExtra("data",data);
                    sposition = position;
                    startActivityForResult(intent,100);
                }
            });

            return convertView;
        }

        /**
         * Looks up its views by id once per inflated row, and getView stores it in the row's tag.
         */
        public class ViewHolder{
            public View rootView;
            public TextView title;
            public TextView bj;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.title = (TextView) rootView.findViewById(R.id.title);
                this.bj = (TextView) rootView.findViewById(R.id.bj);
            }
        }
    }
}
