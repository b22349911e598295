/*
 * Shows one new-house signing record in one of two modes: draft signing (草签) when an "index" extra
 * is present, and online signing (网签) otherwise. It also lets the user review, edit and follow up
 * on the record. init picks the mode from the intent, then the matching detail request fills the
 * shared data field; initData binds it to the views and to the info list built by initInfo, and
 * getGjjl loads follow-up records only after data has arrived. Review buttons call shCq or shWq,
 * which on success set result 1 and reload the detail, so button visibility follows the server's
 * flags again. Screens started with request code 1 trigger the same reload when they return result
 * 1.
 */
package com.melmerio.agent.activity.newhouselz;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouselz.adapter.FjAdapter1;
import com.melmerio.agent.activity.newhouselz.adapter.FjAdapterc;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.Mobile1;
import com.melmerio.agent.entity.NewHouseRgListEntity;
import com.melmerio.agent.entity.RgDetail;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.CircleImageView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements both attachment-adapter callbacks, so taps in the record's photo grid and in each
 * follow-up row's grid all end in showFj.
 */
public class LzCwDetailActivity extends BaseActivity implements FjAdapterc.EventCallBack1,FjAdapter1.EventCallBackLink{
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.grid)
    private NoScrollGridView gridView;
    @ViewInject(R.id.youxiao)
    private TextView youxiao;
    @ViewInject(R.id.wuxiao)
    private TextView wuxiao;
    /**
     * Replaced with a new adapter each time initData finds at least one photo link.
     */
    private FjAdapterc fjAdapter;
    /**
     * Record id from the "id" extra; every detail, review and mobile request uses it, and it is
     * also passed as "nid" to the add-follow-up screen and to GjAdapter.
     */
    private String id;
    /**
     * Null until a detail response arrives; the bbr and edit click handlers return early while it
     * is null.
     */
    private RgDetail.Data data;
    private NewHouseRequest newHouseRequest;
    @ViewInject(R.id.bh)
    private TextView bh;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.gx)
    private TextView gx;
    @ViewInject(R.id.ys)
    private TextView ys;
    @ViewInject(R.id.hx)
    private TextView hx;
    @ViewInject(R.id.whr)
    private TextView whr;
    @ViewInject(R.id.bz)
    private TextView bz;
    @ViewInject(R.id.txtfj)
    private TextView txtfj;
    @ViewInject(R.id.person)
    private TextView person;
    @ViewInject(R.id.store)
    private TextView store;
    @ViewInject(R.id.bbsj)
    private TextView bbsj;
    @ViewInject(R.id.eye)
    private ImageView eye;
    @ViewInject(R.id.bbr)
    private TextView bbr;
    @ViewInject(R.id.fanshen)
    private TextView fanshen;
    @ViewInject(R.id.txtinfo)
    private TextView txtinfo;
    @ViewInject(R.id.gjlistview)
    private NoScrollListView gjlistview;
    @ViewInject(R.id.txt)
    private TextView txt;
    @ViewInject(R.id.cjgj)
    private TextView cjgj;
    /**
     * Set in init to the full category label of the current mode; used as the filter for the
     * follow-up request and handed to GjAdapter.
     */
    private String category;
    private UserInfo userInfo;
    private GjAdapter gjAdapter;
    /**
     * Stays 1 in this class, so only the first page of follow-ups is requested.
     */
    private int page = 1;
    /**
     * Only its emptiness matters: non-empty means draft mode. Every handler re-checks it instead
     * of keeping a separate flag.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @ViewInject fields above are filled from this layout, so init and the handlers rely
        // on these view ids existing in it.
        setContentView(R.layout.activity_lz_bbrgdetail);
    }

    @Override
    public void init(){
        super.init();
        setTitleText("认购详情");
        index = getIntent().getStringExtra("index");
        // The edit button starts visible; initData later hides it when buttons is null or if_edit
        // is false.
        right.setVisibility(View.VISIBLE);
        right.setText("修改");
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        newHouseRequest = new NewHouseRequest(mContext);
        id = getIntent().getStringExtra("id");
        // The generic title set above is replaced here, and category is fixed so getGjjl and the
        // follow-up screens query the same label.
        if(!TextUtils.isEmpty(index)){
            setTitleText("草签详情");
            category = "新房草签";
            txtinfo.setText("草签信息");
            getCqDetail();
        }else{
            setTitleText("网签详情");
            category = "新房网签";
            txtinfo.setText("网签信息");
            getWqDetail();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared by the edit screen and the add-follow-up screen; result 1 from
        // either reloads the detail, which in turn reloads the follow-ups.
        if(requestCode==1&&resultCode==1){
            if(!TextUtils.isEmpty(index)){
                getCqDetail();
            }else{
                getWqDetail();
            }

        }
        // Result 1 under code 6 is forwarded as this screen's own result, so the screen that
        // opened this one also sees a change.
        if(requestCode==6){
            if(resultCode==1){
                setResult(1);
            }
        }else if(requestCode==66){
            if(resultCode==1){
                if(data!=null){
                    String str = data.getStringExtra("str");
                    et_reason.setText(str);
                }
            }
        }else if(requestCode==3000){
            downLoadFj(downloadfj);
        }
    }

    @Override
    public void registerEvents(){
        super.registerEvents();
        // Opens the report detail using data.new_source_report_id, so it needs the loaded record.
        bbr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data==null){
                    return;
                }
                Intent intent = new Intent(LzCwDetailActivity.this, LzBbDetailActivity.class);
                intent.putExtra("id", data.new_source_report_id);
                startActivity(intent);
            }
        });
        // Fetches the unmasked number through the endpoint for the current mode.
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(index)){
                    lookcqmobile();
                }else{
                    lookwqmobile();
                }
            }
        });

        // Passes the whole data object plus "草签" or "网签" to the shared edit screen; request code 1
        // makes a save that returns result 1 reload the detail.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data==null){
                    return;
                }
                if(!TextUtils.isEmpty(index)){
                    //修改草签
                    Intent intent = new Intent(LzCwDetailActivity.this, LzEditCommonActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("category", "草签");
                    startActivityForResult(intent, 1);
                }else{
                    //网签修改
                    Intent intent = new Intent(LzCwDetailActivity.this, LzEditCommonActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("category", "网签");
                    startActivityForResult(intent, 1);
                }
            }
        });
        //添加跟进
        cjgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same labels as the category field, recomputed from index at click time.
                String cat = "";
                if(!TextUtils.isEmpty(index)){
                    cat = "新房草签";
                }else{
                    cat = "新房网签";
                }
                // Request code 1 makes a new follow-up that returns result 1 refresh the preview
                // list.
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", cat);
                intent.putExtra("nid", id);
                startActivityForResult(intent, 1);
            }
        });

        //有效
        youxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button sends status "1" with an empty reason to the review call for
                // the current mode.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("审核有效后，如有问题，支持反审后重新处理");
                builder.setTitle("是否确认审核草签为有效");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(!TextUtils.isEmpty(index)){
                            shCq("1","");
                        }else{
                            shWq("1","");
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        //反审
        fanshen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button sends status "0" with an empty reason, to the same review
                // calls as the valid button.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("反审后, 您需要重新审核。");
                builder.setTitle("是否确定反审");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(!TextUtils.isEmpty(index)){
                            shCq("0","");
                        }else{
                            shWq("0","");
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });


        //无效
        wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the category field and only holds the dialog title.
                String category = "";
                if(!TextUtils.isEmpty(index)){
                    category = "是否确认审核草签为无效";
                }else{
                    category = "是否确认审核网签为无效";
                }
                // The first callback gets the entered text: if it is empty, a toast appears and
                // the dialog stays open; otherwise status "-1" is sent with the text as reason and
                // the dialog is closed. The second callback opens CygjActivity with code 66, whose
                // result fills et_reason.
                showEdittextCustomDialog1(category, "无效理由", "请输入处理原因", "审核无效后，如有问题，支持反审后重新处理", LzCwDetailActivity.this, new DialogCallBack() {
                    @Override
                    public void callBack(String value, Dialog dialog) {
                        if(TextUtils.isEmpty(value)){
                            AlertToast("请输入原因");
                        }else{
                            if(!TextUtils.isEmpty(index)){
                                shCq("-1", value);
                            }else{
                                shWq("-1", value);
                            }
                            dialog.dismiss();
                        }
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String value, Dialog dialog) {
                        Intent intent = new Intent(LzCwDetailActivity.this, CygjActivity.class);
                        intent.putExtra("category", "new-sources");
                        intent.putExtra("type", "新房审核");
                        startActivityForResult(intent, 66);
                    }
                });
            }
        });
    }

    //获取电话
    private void lookcqmobile(){
        // Success needs HTTP 200 and body code 1000. The real number then replaces the shown one
        // and the eye is hidden. A body error shows its message; a non-200 response or a failure
        // shows nothing.
        newHouseRequest.getLzcqMoblie(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        phone.setText(response.result.mobile);
                        eye.setVisibility(View.GONE);
                    } else {
                        AlertToast(response.result.message);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    private void lookwqmobile(){
        // Same flow as lookcqmobile, against the online-signing endpoint.
        newHouseRequest.getLzwqMoblie(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        phone.setText(response.result.mobile);
                        eye.setVisibility(View.GONE);
                    } else {
                        AlertToast(response.result.message);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    //草签审核
    private void shCq(String status, String val){
        // The progress dialog is hidden on both the response path and the failure path, so it
        // cannot stay up after the call ends.
        showProgressDialog();
        newHouseRequest.lzCqsh(id, status, val, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The server message is toasted for any HTTP 200 response. Only code 1000 sets
                // result 1 and reloads, which recomputes the visibility of youxiao, wuxiao,
                // fanshen, edit and eye from the fresh buttons flags.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        getCqDetail();

                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
    //网签审核
    private void shWq(String status, String val){
        // Mirror of shCq for online signing; on success it reloads through getWqDetail instead.
        showProgressDialog();
        newHouseRequest.lzWqsh(id, status, val, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                         getWqDetail();

                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 新房草签详情
     */
    private void getCqDetail(){
        // On HTTP 200 the response data is stored even if null; initData and getGjjl then return
        // early, leaving the previous view content. A non-200 response or a failure only hides the
        // progress dialog.
        showProgressDialog();
        newHouseRequest.getLzCqDetail(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    data = response.result.data;
                    initData();
                    getGjjl();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
    /**
     * Must run after data is set, because it queries by data.id together with category and page,
     * not by the id field.
     */
    private void getGjjl(){
        if(data==null){
            return;
        }
        newHouseRequest.getLzGjjl(page, category, data.id, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // A non-empty list gets a fresh GjAdapter; a null or empty list hides the list
                    // and shows the txt placeholder. A failure changes nothing, so any earlier
                    // list stays on screen.
                    if(response.result.data!=null&&response.result.data.size()>0){
                        gjAdapter = new GjAdapter(mContext,response.result.data,category, id);
                        gjlistview.setAdapter(gjAdapter);
                        gjlistview.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.GONE);
                    }else{
                        gjlistview.setVisibility(View.GONE);
                        txt.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * 新房网签详情
     */
    private void getWqDetail(){
        // Same flow as getCqDetail, against the online-signing endpoint.
        showProgressDialog();
        newHouseRequest.getLzWqDetail(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    data = response.result.data;
                    initData();
                    getGjjl();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }
    //初始化
    private void initData(){
        if(data==null){
            return;
        }
        // Each field is cleared to "" when the value is empty, so a reload does not leave text
        // from an earlier response on screen.
        if(!TextUtils.isEmpty(data.client_name)){
            name.setText(data.client_name);
        }else{
            name.setText("");
        }

        if(!TextUtils.isEmpty(data.client_uuid)){
            bh.setText(data.client_uuid);
        }else{
            bh.setText("");
        }
        if(!TextUtils.isEmpty(data.phone_attr)){
            gx.setText(data.phone_attr);
        }else{
            gx.setText("");
        }
        if(!TextUtils.isEmpty(data.client_mobile)){
            phone.setText(data.client_mobile);
        }else{
            phone.setText(data.client_mobile);
        }
        if(!TextUtils.isEmpty(data.price_type)){
            ys.setText(data.price_type);
        }else{
            ys.setText("");
        }

        if(!TextUtils.isEmpty(data.house_type)){
            hx.setText(data.house_type);
        }else{
            hx.setText("");
        }
        if(!TextUtils.isEmpty(data.client_agent_name)){
            whr.setText(data.client_agent_name);
        }else{
            whr.setText("");
        }
        if(!TextUtils.isEmpty(data.client_description)){
            bz.setText(data.client_description);
        }else{
            bz.setText("");
        }
        if(!TextUtils.isEmpty(data.report_agent_name)){
            person.setText(data.report_agent_name);

        }else{
            person.setText("");
        }
        if(!TextUtils.isEmpty(data.report_org_name)){
            store.setText(data.report_org_name);
        }else{
            store.setText("");
        }
        if(!TextUtils.isEmpty(data.report_created_at)){
            bbsj.setText(data.report_created_at);
        }else{
            bbsj.setText("");
        }
        // The grid is shown only with at least one photo link; setting this activity as the
        // callback routes taps to callback.
        if(data.photo_link!=null&&data.photo_link.size()>0){
            fjAdapter = new FjAdapterc(this,data.photo_link);
            gridView.setAdapter(fjAdapter);
            fjAdapter.setEventCallBack(this);
            gridView.setVisibility(View.VISIBLE);
        }else{
            gridView.setVisibility(View.GONE);
        }
        //草签  或者网签  审核按钮是否显示
        if(data.buttons!=null){

        if(data.buttons.if_accept){
            youxiao.setVisibility(View.VISIBLE);
        }else{
            youxiao.setVisibility(View.GONE);
        }
        if(data.buttons.if_invalid){
            wuxiao.setVisibility(View.VISIBLE);
        }else{
            wuxiao.setVisibility(View.GONE);
        }
        if(data.buttons.if_approve){
            fanshen.setVisibility(View.VISIBLE);
        }else{
            fanshen.setVisibility(View.GONE);
        }
        if(data.buttons.if_edit){
            right.setVisibility(View.VISIBLE);
        }else{
            right.setVisibility(View.GONE);
        }
        if(data.buttons.if_mobile){
            eye.setVisibility(View.VISIBLE);
        }else{
            eye.setVisibility(View.GONE);
        }}else{
            youxiao.setVisibility(View.GONE);
            wuxiao.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
            fanshen.setVisibility(View.GONE);
            eye.setVisibility(View.GONE);
        }
        // initInfo reads data without its own null check and relies on the return at the top of
        // this method.
        initInfo();

    }
    private void initInfo(){
        // Each row is a BaseObject built from 1, a label and a value; TypeAdapter shows the label
        // in one column and the value in the other.
        List<BaseObject> list = new ArrayList<>();
        if(!TextUtils.isEmpty(index)){
            txtfj.setText("草签附件");
            BaseObject o1 = new BaseObject(1,"草签楼盘", data.community_name);
            BaseObject o2 = new BaseObject(1,"草签房号", data.room_number);
            BaseObject o3;
            // The "元" suffix is added only to a non-empty price, e.g. "1200000" becomes
            // "1200000元"; an empty price gives "", which the adapter shows as "暂无".
            if(!TextUtils.isEmpty(data.price)){
                o3 = new BaseObject(1,"草签金额", data.price+"元");
            }else{
                o3 = new BaseObject(1,"草签金额", "");
            }
            BaseObject o4 = new BaseObject(1,"草签日期", data.signed_at);
            BaseObject o5 = new BaseObject(1,"草签人    ",data.report_client_name);
            BaseObject o6 = new BaseObject(1,"所属部门",data.org_name);
            BaseObject o8 = new BaseObject(1,"审核状态",data.approve_status_zh);
            BaseObject o7 = new BaseObject(1,"草签内容",data.remark);
            // The add order sets the display order: building, room, amount, date, signer,
            // department, status, content.
            list.add(o1); list.add(o2); list.add(o3); list.add(o4); list.add(o5); list.add(o6); list.add(o8); list.add(o7);
        }else{
            txtfj.setText("网签附件");
            BaseObject o1 = new BaseObject(1,"网签楼盘", data.community_name);
            BaseObject o2 = new BaseObject(1,"网签房号", data.room_number);
            BaseObject o5 = new BaseObject(1,"网签人    ", data.report_client_name);
            BaseObject o6 = new BaseObject(1,"所属部门",data.org_name);
            BaseObject o3;
            if(!TextUtils.isEmpty(data.price)){
                o3 = new BaseObject(1,"网签金额", data.price+"元");
            }else{
                o3 = new BaseObject(1,"网签金额", "");
            }
            BaseObject o8 = new BaseObject(1,"审核状态",data.approve_status_zh);
            BaseObject o4 = new BaseObject(1,"网签日期", data.signed_at);
            BaseObject o7 = new BaseObject(1,"网签内容",data.remark);
            // The online order differs: building, room, signer, department, amount, status, date,
            // content.
            list.add(o1); list.add(o2); list.add(o5); list.add(o6); list.add(o3); list.add(o8); list.add(o4); list.add(o7);
        }
        // A new adapter on each call replaces the previous rows.
        TypeAdapter typeAdapter = new TypeAdapter(mContext, list);
        listview.setAdapter(typeAdapter);
    }



    /**
     * Label-value rows for the info list; the viewHolder field is reassigned on every getView
     * call.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject>{
        ViewHolder viewHolder;

        /**
         * 构建器
         *  @param context
         * @param list      数据
         */
        public TypeAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {
            // Records the position for getSelect and redraws; -1 means nothing has been recorded.
            mUpdatePos = pos;
            notifyDataSetChanged();
        }
        private int mUpdatePos = -1;
        /**
         * Returns null until updateUI has been called.
         */
        public BaseObject getSelect(){
            if(mUpdatePos==-1){
                return null;
            }else{
                return mDatas.get(mUpdatePos);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and injects a holder only for new rows; recycled rows reuse the holder kept
            // in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_common, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder,convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            // A null or empty value is shown as "暂无".
            if(!TextUtils.isEmpty(baseObject.alias)){
                viewHolder.value.setText(baseObject.alias);
            }else{
                viewHolder.value.setText("暂无");
            }
            return convertView;
        }
        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            TextView value;
        }

    }

    @Override
    public String setXingMobile(String mobile) {
        String xingMobile = null;
        if(!TextUtils.isEmpty(mobile)){
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0;i<mobile.length();i++){
                char c = mobile.charAt(i);
                if(i>2&&i<(mobile.length()-4)){
                    stringBuilder.append('*');
                }else{
                    stringBuilder.append(c);
                }
            }
            xingMobile = stringBuilder.toString();
        }
        return xingMobile;
    }

    @Override
    public void callback(String url) {
        showFj(url);
    }

    @Override
    public void callbacklink(String url) {
        showFj(url);
    }

    /**
     * Preview of up to three follow-up records, with a link to the full list on the last row.
     */
    public class GjAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {

        public GjAdapter(Context context, List<NewHouseRgListEntity.Data> list,String category, String id) {
            super(context, list);
            this.category = category;
            this.id = id;
        }

        /**
         * Set at construction and forwarded by the see link. id is the activity's record id, not
         * data.id.
         */
        private String category;
        private String id;

        @Override
        public int getCount() {
            // Caps the preview at three rows: 5 records give 3 rows, 2 records give 2.
            if(mDatas.size()>3){
                return 3;
            }else{
                return mDatas.size();
            }
        }

        @Override
        public void updateUI(int pos) {

        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_gj, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NewHouseRgListEntity.Data data = mDatas.get(position);
            // Only the exact value "男" picks avator; anything else, including null, picks avatorf.
            if("男".equals(data.agent_gender)){
                viewHolder.avator.setImageResource(R.mipmap.avator);
            }else{
                viewHolder.avator.setImageResource(R.mipmap.avatorf);
            }
            viewHolder.time.setText(data.create_at);
            viewHolder.name.setText(data.agent_name);
            viewHolder.des.setText(data.content);
            // The see link appears only on the third row and only when there are more than three
            // records: 4 records show it on row 2, exactly 3 records show it nowhere. It is hidden
            // in every other case, so recycled rows do not keep it.
            if(mDatas.size()>3){
                if(position==2){
                    viewHolder.see.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.see.setVisibility(View.GONE);
                }
            }else{
                viewHolder.see.setVisibility(View.GONE);
            }
            // A new FjAdapter1 is made on each bind. The grid is hidden when there are no links,
            // because a recycled row may have shown it for an earlier record.
            if(data.links!=null&&data.links.size()>0){
                viewHolder.fjAdapter1 = new FjAdapter1(mContext, data.links);
                viewHolder.gridview.setAdapter(viewHolder.fjAdapter1);
                viewHolder.fjAdapter1.setEventCallBack(LzCwDetailActivity.this);
                viewHolder.gridview.setVisibility(View.VISIBLE);
            }else{
                viewHolder.gridview.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so it always uses this adapter's category
            // and id.
            viewHolder.see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LzGjActivity.class);
                    intent.putExtra("category", category);
                    intent.putExtra("id", id);
                    mContext.startActivity(intent);
                }
            });

            return convertView;
        }


        public class ViewHolder {

            public TextView see;

            public CircleImageView avator;

            public TextView name;

            public TextView time;

            public NoScrollGridView gridview;

            public TextView des;

            public View rootView;

            public FjAdapter1 fjAdapter1;

            /**
             * Looks up the row's views once per inflated row; fjAdapter1 is filled later in
             * getView.
             */
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.see = (TextView) rootView.findViewById(R.id.see);
                this.avator = (CircleImageView) rootView.findViewById(R.id.avator);
                this.name = (TextView) rootView.findViewById(R.id.name);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.gridview = (NoScrollGridView) rootView.findViewById(R.id.grid);
                this.des = (TextView) rootView.findViewById(R.id.des);

            }

        }

    }



}
