/*
 * Shows the signing records for one parent item, whose key comes from the "id" extra. The records
 * are loaded through ContractRelationRequest.getQsjl on each pull-to-refresh, and once by itself
 * after registerEvents posts a refresh. The status pair of each row decides which actions it
 * shows. Edit and the add button open IntentAddQsActivity for a result, and a result code of 1
 * reloads the list. Delete asks for confirmation first, authentication opens a full-screen popup
 * built by showRz, and signing calls fqqsContract3 directly. Every write that succeeds ends in
 * getqsjl, so the list is fetched again rather than edited in place.
 */
package com.melmerio.agent.activity.yixiangjin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetKeyDetails;
import com.melmerio.agent.entity.IntentPayInfo;
import com.melmerio.agent.entity.QsjlEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.http.ContractRelationRequest;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.PullToRefreshLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class IntentQsjlActivity extends BaseActivity {
    @ViewInject(R.id.newlist)
    private ListView listView;
    @ViewInject(R.id.llempty)
    private LinearLayout llempty;
    @ViewInject(R.id.refresh_layout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.add)
    private TextView add;
    /**
     * A new adapter replaces this one on each non-empty load instead of updating the old one, so
     * it always holds the latest getqsjl result.
     */
    private ListAdapter listAdapter;
    private ContractRelationRequest contractRelationRequest;
    /**
     * Key of the parent item, taken from the launching intent. It is sent to getQsjl, forwarded to
     * IntentAddQsActivity, and passed as the first id to both authentication requests. showRz and
     * the adapter's helpers take a parameter with the same name, and there it holds a record id.
     */
    private String id;
    /**
     * Taken from the "data" and "data1" extras, so either one may be null. showRz applies details
     * first and then detail1s, so when both are present detail1s decides which authentication
     * boxes are visible.
     */
    private GetKeyDetails.Data details;
    private IntentPayInfo.Data detail1s;
    private ContractRequest contractRequest;
    /**
     * Falls back to 0 when the preference is absent. It is sent as a decimal string with each
     * authentication and signing request.
     */
    private int userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsjl_list);
    }



    @Override
    public void init() {
        super.init();
        setTitleText("签署记录");
        userid= PreferenceUtils.readIntConfig("userid", mContext, 0);
        contractRequest = new ContractRequest(mContext);
        contractRelationRequest=new ContractRelationRequest(mContext);
        id=getIntent().getStringExtra("id");
        // getSerializableExtra returns null when the extra is missing, and the cast lets null
        // through. showRz checks both fields for null before it reads them.
        details=(GetKeyDetails.Data)getIntent().getSerializableExtra("data");
        detail1s=(IntentPayInfo.Data)getIntent().getSerializableExtra("data1");
    }

    /**
     * Fetches the records for the parent id and switches between the list and the empty view.
     * refreshFinish runs first, so the pull indicator stops even when the status is not 200, and
     * in that case the visible views stay as they were. setRefreshView tells the pull layout which
     * child is showing, so the empty view can be pulled as well.
     */
    private void getqsjl() {
        contractRelationRequest.getQsjl(id, QsjlEntity.class, new OkHttpCallback<QsjlEntity>() {
            @Override
            public void onResponse(HttpResponse<QsjlEntity> response) throws IOException {
                swipeRefreshLayout.refreshFinish();
                if(response.response.code()==200){
                    // A null list and an empty list are both treated as empty. For example, zero
                    // records shows llempty and hides listView.
                    if(response.result.contract_sign_records!=null&&response.result.contract_sign_records.size()>0){
                        llempty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        listAdapter=new ListAdapter(mContext,response.result.contract_sign_records);
                        listView.setAdapter(listAdapter);
                        swipeRefreshLayout.setRefreshView(listView);
                    }else{
                        llempty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(llempty);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Stopping the indicator on a network error lets the user pull again to retry.
                swipeRefreshLayout.refreshFinish();
            }
        });
    }

    /**
     * Request code 16 comes from the add button and code 1 from a row's edit button. In both cases
     * only result code 1 reloads, through the pull layout's refresh. Any other result, including
     * RESULT_CANCELED, which is 0, leaves the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode,resultCode,intent);
        if(requestCode==16){
            if (resultCode==1){
                swipeRefreshLayout.refresh();
            }
        }else if(requestCode==1){
            if(resultCode==1){
                swipeRefreshLayout.refresh();
            }
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling the layout reloads the records through getqsjl.
                getqsjl();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the parent id and no "data" extra, which marks the add case; the edit
                // button in the adapter also sends the record.
                Intent intent=new Intent(mContext,IntentAddQsActivity.class);
                intent.putExtra("id",id);
                startActivityForResult(intent,16);
            }
        });
        // post runs the first refresh from a later pass of the UI thread's message queue instead
        // of inside registerEvents, so the list loads as the screen opens without a pull.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });
    }
    /**
     * Holds at most one authentication popup. The field is reset to null on dismissal, so the next
     * showRz builds a new popup.
     */
    private PopupWindow popWindow1 = null;
    /**
     * Does nothing when no popup is showing; a popup that exists but is not showing keeps its
     * reference.
     */
    private void dissmissPopWindow1() {
        if (popWindow1 != null && popWindow1.isShowing()) {
            popWindow1.dismiss();
            popWindow1 = null;
        }
    }

    /**
     * Builds and shows the popup for one record, whose id is this parameter and not the parent
     * field. The checkbox listeners act like radio groups: checking a box clears its siblings, so
     * at most one box stays checked in each of the type, method, card-type and company groups. Box
     * visibility is set from details and detail1s before any listener is attached.
     */
    private void showRz(String id) {
        dissmissPopWindow1();
        // The layout is inflated again each time, so choices made in an earlier opening are not
        // kept.
        View view = View.inflate(this, R.layout.dialog_dzht_confirm, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        final CheckBox rlsb = (CheckBox) view.findViewById(R.id.rlsb);
        final   CheckBox frlsb = (CheckBox) view.findViewById(R.id.frlsb);
        final CheckBox sfz = (CheckBox) view.findViewById(R.id.sfz);
        final  CheckBox gattxz = (CheckBox) view.findViewById(R.id.gattxz);
        final  CheckBox twtxz = (CheckBox) view.findViewById(R.id.twtxz);
        final  CheckBox hz = (CheckBox) view.findViewById(R.id.hz);
        TextView qx = (TextView) view.findViewById(R.id.qx);
        TextView qd = (TextView) view.findViewById(R.id.qd);
        final LinearLayout linepersonal = (LinearLayout) view.findViewById(R.id.linepersonal);
        final LinearLayout linecompany = (LinearLayout) view.findViewById(R.id.linecompany);

        final CheckBox dgzz = (CheckBox) view.findViewById(R.id.dgzz);
        final  CheckBox dg = (CheckBox) view.findViewById(R.id.dg);
        final   CheckBox zz = (CheckBox) view.findViewById(R.id.zz);
        final     CheckBox persnal = (CheckBox) view.findViewById(R.id.persnal);
        final     CheckBox company = (CheckBox) view.findViewById(R.id.company);
        // not_open_face takes priority over sign_type and shows only rlsb. Otherwise sign_type 0
        // shows both boxes, 1 shows only rlsb and 2 shows only frlsb. Any other value keeps the
        // layout's defaults; for example, sign_type 2 with not_open_face false hides rlsb.
        if(details!=null){
           if(details.not_open_face){
               frlsb.setVisibility(View.GONE);
               rlsb.setVisibility(View.VISIBLE);
            }else if(details.sign_type==0){
               rlsb.setVisibility(View.VISIBLE);
               frlsb.setVisibility(View.VISIBLE);
            }else if(details.sign_type==1){
               rlsb.setVisibility(View.VISIBLE);
               frlsb.setVisibility(View.GONE);
            }else if(details.sign_type==2){
               rlsb.setVisibility(View.GONE);
               frlsb.setVisibility(View.VISIBLE);
            }
        }
        // Uses the same mapping as above. Because it runs second, detail1s overrides details when
        // both extras were passed.
        if(detail1s!=null){
           if(detail1s.not_open_face){
               frlsb.setVisibility(View.GONE);
               rlsb.setVisibility(View.VISIBLE);
            }else if(detail1s.sign_type==0){
               rlsb.setVisibility(View.VISIBLE);
               frlsb.setVisibility(View.VISIBLE);
            }else if(detail1s.sign_type==1){
               rlsb.setVisibility(View.VISIBLE);
               frlsb.setVisibility(View.GONE);
            }else if(detail1s.sign_type==2){
               rlsb.setVisibility(View.GONE);
               frlsb.setVisibility(View.VISIBLE);
            }
        }

        // Taps on the blank areas around the dialog close it, just as the close and cancel buttons
        // do.
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        view.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                dissmissPopWindow1();
            }
        });

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        //选择类型
        persnal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only checking a box has an effect here. Unchecking persnal or company leaves the
                // sections as they are, so the section chosen last stays visible.
                if(b){
                    company.setChecked(false);
                    linepersonal.setVisibility(View.VISIBLE);
                    linecompany.setVisibility(View.GONE);
                }
            }
        });
        company.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    persnal.setChecked(false);
                    linepersonal.setVisibility(View.GONE);
                    linecompany.setVisibility(View.VISIBLE);
                }
            }
        });
        // Checking any of dgzz, dg or zz clears the other two. Clearing a sibling fires its
        // listener with false, which does nothing, so the listeners do not call each other in a
        // loop.
        dgzz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    dg.setChecked(false);
                    zz.setChecked(false);
                }
            }
        });
        dg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    dgzz.setChecked(false);
                    zz.setChecked(false);
                }
            }
        });
        zz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    dgzz.setChecked(false);
                    dg.setChecked(false);
                }
            }
        });
        //认证方式
        rlsb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // rlsb and frlsb exclude each other in the same way; a box hidden by the
                // visibility rules above can still hold its checked state.
                if(b){
                    frlsb.setChecked(false);
                }
            }
        });
        frlsb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    rlsb.setChecked(false);
                }
            }
        });
        //证件类型
        sfz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each of the four card-type boxes clears the other three when it is checked.
                if(b){
                    gattxz.setChecked(false);
                    twtxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });
        gattxz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    sfz.setChecked(false);
                    twtxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });
        twtxz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    sfz.setChecked(false);
                    gattxz.setChecked(false);
                    hz.setChecked(false);
                }
            }
        });
        hz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    sfz.setChecked(false);
                    gattxz.setChecked(false);
                    twtxz.setChecked(false);
                }
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cretal is "1" for personal and "2" for company. The check-change listeners only
                // react to a box being checked, so a box can still be unchecked by hand and none
                // may be selected. If neither type box is checked, cretal stays empty and the
                // popup stays open with a prompt.
                String companyAuthType="";
                String authentication_methods="";
                String cretal = "";
                String cardtype="";
                if(persnal.isChecked()){
                    cretal="1";
                }
                if(company.isChecked()){
                    cretal="2";
                }
                if(TextUtils.isEmpty(cretal)){
                    AlertToast("请选择签署类型");
                    return;
                }
                // In the personal path, rlsb maps to "0" and frlsb to "1", and the card boxes sfz,
                // gattxz, twtxz and hz map to "0", "B", "C" and "1". Both a method and a card type
                // must be chosen before fazrS is called. If either is missing, a prompt is shown
                // and the method returns with the popup still open.
                if("1".equals(cretal)){
                    if(rlsb.isChecked()){
                        authentication_methods="0";
                    }
                    if(frlsb.isChecked()){
                        authentication_methods="1";
                    }
                    //证件类型
                    if(sfz.isChecked()){
                        cardtype="0";
                    }
                    if(gattxz.isChecked()){
                        cardtype="B";
                    }
                    if(twtxz.isChecked()){
                        cardtype="C";
                    }
                    if(hz.isChecked()){
                        cardtype="1";
                    }
                    if(TextUtils.isEmpty(authentication_methods)){
                        AlertToast("请选择认证类型");
                        return;
                    }
                    if(TextUtils.isEmpty(cardtype)){
                        AlertToast("请选择证件类型");
                        return;
                    }
                    fazrS(cretal,id,authentication_methods,cardtype);
                }else{
                    // In the company path, dgzz, dg and zz map to "0", "1" and "2". fazrS1 is
                    // called whatever the value, so companyAuthType is sent empty when no box is
                    // checked.
                    if(dgzz.isChecked()){
                        companyAuthType="0";
                    }
                    if(dg.isChecked()){
                        companyAuthType="1";
                    }
                    if(zz.isChecked()){
                        companyAuthType="2";
                    }
                    fazrS1(cretal,id,companyAuthType);
                }
                // Reached only after a request has been sent. The popup closes right away and does
                // not wait for the response.
                dissmissPopWindow1();
            }
        });
        //创建窗体;
        popWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置透明
        popWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置获取焦点
        popWindow1.setFocusable(true);
        //设置动画
        popWindow1.setAnimationStyle(R.style.AnimationPop_trans_top);
        //不裁剪到屏幕范围内
        popWindow1.setClippingEnabled(false);
        //显示
        popWindow1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the company authentication request. IntentQsjlActivity.this.id is the parent key,
     * because the parameter id shadows the field and holds the record id. The server message is
     * toasted on any response, and the list reloads only when HTTP 200 comes with result code
     * 1000.
     */
    private void fazrS1(String cretal, String id, String companyAuthType) {
        showProgressDialog();
        contractRequest.fqrzContractIntent3(cretal, IntentQsjlActivity.this.id, id, userid + "", companyAuthType, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> httpResponse) throws IOException {
                hideProgressDialog();
                AlertToast(httpResponse.result.message);
                if (httpResponse.response.code() == 200) {
                    if(httpResponse.result.code==1000){
                        getqsjl();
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
     * Personal counterpart of fazrS1 that also sends authentication_methods and cardtype. It uses
     * the same order of ids, the same toast and the same reload rule.
     */
    private void fazrS(String cretal, String id, String authentication_methods,
                       String cardtype) {
        showProgressDialog();
        //type  签署类型  个人1  企业2
        contractRequest.fqrzContract3(cretal, IntentQsjlActivity.this.id, id, userid + "", authentication_methods, cardtype, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> httpResponse) throws IOException {
                hideProgressDialog();
                AlertToast(httpResponse.result.message);
                if (httpResponse.response.code() == 200) {
                    if(httpResponse.result.code==1000){
                        getqsjl();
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
     * Binds QsjlEntity.Record rows and wires their four action buttons. As an inner class it reads
     * the activity's id, userid and request objects directly.
     */
    class  ListAdapter extends  BaseListAdapter<QsjlEntity.Record>{

        public ListAdapter(Context context, List<QsjlEntity.Record> mDatas) {
            super(context, mDatas);
        }


        @Override
        public void updateUI(int mPosition) {
            // Stores the position in mPosition and redraws every row; getView here does not read
            // mPosition.
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }



        /**
         * x.view().inject fills these fields from the matching ids in item_qsjl_list.
         */
        class ViewHolder{
            @ViewInject(R.id.xmdh)
            TextView xmdh;
            @ViewInject(R.id.kqlb)
            TextView kqlb;
            @ViewInject(R.id.kqmc)
            TextView kqmc;
            @ViewInject(R.id.rzzt)
            TextView rzzt;
            @ViewInject(R.id.qszt)
            TextView qszt;
            @ViewInject(R.id.fqrz)
            TextView fqrz;
            @ViewInject(R.id.fqqs)
            TextView fqqs;
            @ViewInject(R.id.sc)
            TextView sc;
            @ViewInject(R.id.bj)
            TextView bj;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Rows are recycled: a view is inflated and injected only when convertView is null,
            // and otherwise the holder is read back from the tag. For this reason every branch
            // below sets each field's text and each button's visibility explicitly.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_qsjl_list, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Joins name and hidden_mobile with two spaces. For example, name "A" and mobile "M"
            // give "A  M", a mobile alone gives "M", and two empty values give an empty line.
            String name="";
            if(!TextUtils.isEmpty(mDatas.get(position).name)){
                name+=mDatas.get(position).name;
            }
            if(!TextUtils.isEmpty(mDatas.get(position).hidden_mobile)){
                if(!TextUtils.isEmpty(name)){
                    name+="  "+mDatas.get(position).hidden_mobile;
                }else {
                    name+=mDatas.get(position).hidden_mobile;
                }
            }
            viewHolder.xmdh.setText(name);
            if(!TextUtils.isEmpty(mDatas.get(position).category)){
                viewHolder.kqlb.setText(mDatas.get(position).category);
            }else{
                // Empty text is set rather than skipped, so a recycled row does not keep another
                // record's category.
                viewHolder.kqlb.setText("");
            }
            // A missing keyword object and an empty keyword name both show the 暂无 placeholder.
            if(mDatas.get(position).contract_setting_keyword!=null){
                if(!TextUtils.isEmpty(mDatas.get(position).contract_setting_keyword.name)){
                    viewHolder.kqmc.setText(mDatas.get(position).contract_setting_keyword.name);
                }else{
                    viewHolder.kqmc.setText("暂无");
                }
            }else{
                viewHolder.kqmc.setText("暂无");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).verify_status)){
                viewHolder.rzzt.setText(mDatas.get(position).verify_status);
            }else{
                viewHolder.rzzt.setText("暂无");
            }
            if(!TextUtils.isEmpty(mDatas.get(position).sign_status)){
                viewHolder.qszt.setText(mDatas.get(position).sign_status);
            }else{
                viewHolder.qszt.setText("暂无");
            }
            // Chooses row actions from the verify_status and sign_status pair. Edit and delete
            // appear only before authentication has started. Combinations not listed here hide
            // all four buttons.
            if("待认证".equals(mDatas.get(position).verify_status)){
                viewHolder.bj.setVisibility(View.VISIBLE);
                viewHolder.sc.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setText("发起认证");
                viewHolder.fqqs.setVisibility(View.GONE);
            }else if("认证失败".equals(mDatas.get(position).verify_status)){
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqrz.setText("重新认证");
                viewHolder.fqqs.setVisibility(View.GONE);
            }else if("认证成功".equals(mDatas.get(position).verify_status)&&"待签署".equals(mDatas.get(position).sign_status)){
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("发起签署");
            }else if("认证成功".equals(mDatas.get(position).verify_status)&&"签署失败".equals(mDatas.get(position).sign_status)){
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("重新签署");
            }else if("认证成功".equals(mDatas.get(position).verify_status)&&"签署成功".equals(mDatas.get(position).sign_status)){
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setText("签署成功");
            }else if("认证中".equals(mDatas.get(position).verify_status)&&"待签署".equals(mDatas.get(position).sign_status)){
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.VISIBLE);
                viewHolder.fqqs.setVisibility(View.GONE);
                viewHolder.fqrz.setText("重新认证");
            }else{
                viewHolder.bj.setVisibility(View.GONE);
                viewHolder.sc.setVisibility(View.GONE);
                viewHolder.fqrz.setVisibility(View.GONE);
                viewHolder.fqqs.setVisibility(View.GONE);
            }
            // The listeners are set again on every bind because a recycled view now belongs to a
            // different position; each one captures the final position of this bind.
            viewHolder.bj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,IntentAddQsActivity.class);
                    // Passes the record, cast to Serializable, as the "data" extra together with
                    // the parent id. Request code 1 lets onActivityResult reload after an edit.
                    intent.putExtra("data",(Serializable) mDatas.get(position));
                    intent.putExtra("id",id);
                    startActivityForResult(intent,1);
                }
            });
            viewHolder.sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除接口
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("");
                    builder.setTitle("确定删除？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The record id is looked up when the user confirms, from the list
                            // this adapter holds, and not when the dialog opens.
                            deleteS(mDatas.get(position).id);
                        }
                    });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                }
            });
            viewHolder.fqrz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the record's id; showRz still takes box visibility from the
                    // activity's details and detail1s, whatever the row.
                    showRz(mDatas.get(position).id);
                }
            });
            viewHolder.fqqs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button label serves as state. When it reads 签署成功 a tap does nothing, and
                    // any other label starts a signing request for the record.
                    if(!"签署成功".equals(viewHolder.fqqs.getText().toString().trim())){
                        fqqsS(mDatas.get(position).id);
                    }
                }
            });
            return convertView;
        }

        /**
         * Starts signing for one record id with the user id. Unlike the other writes, it reloads
         * on any HTTP 200 without checking result code 1000.
         */
        private void fqqsS(String id) {
            showProgressDialog();
            contractRequest.fqqsContract3(id, userid + "", StartContract.class, new OkHttpCallback<StartContract>() {
                @Override
                public void onResponse(HttpResponse<StartContract> httpResponse) throws IOException {
                    hideProgressDialog();
                    if(httpResponse.response.code()==200){
                        AlertToast(httpResponse.result.message);
                            getqsjl();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                }
            });
        }

        /**
         * Deletes one record by id. The message is toasted only on HTTP 200, whereas fazrS toasts
         * it on every response, and the list reloads only when that 200 comes with code 1000.
         */
        private void deleteS(String id) {
            showProgressDialog();
            contractRelationRequest.deleteQsr(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                @Override
                public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                    hideProgressDialog();
                    if(httpResponse.response.code()==200){
                        AlertToast(httpResponse.result.message);
                        if(httpResponse.result.code==1000){
                            getqsjl();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                }
            });
        }
    }

}
