/*
 * Shows the detail of one record whose id arrives in the launching intent's "id" extra, along with
 * its ordered steps and each step's follow-up entries. init inflates a header layout, injects its
 * views into this activity's annotated fields, attaches it to the list and calls initData.
 * initData fetches the detail through WarrantRequest, and on success stores it in
 * warrantDetailResult and has initView fill the header and the step list. WarrantAdapter renders
 * each step with a nested ListItemAdapter for its entries, and those use TablePhotoGridAdapter for
 * image thumbnails. Review, delete and edit actions either post to the server or open another
 * screen, and a successful change reloads the data through initData and usually sets this
 * activity's result to 1 for its caller.
 */
package com.melmerio.agent.activity.quanzheng;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.WarrantDetailResult;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.WarrantRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.widget.MorePopupWindow;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Serves as the click listener for the three phone icons only; every other button in the screen
 * and its rows gets its own anonymous listener.
 */
public class WarrantDetail2Activity  extends BaseActivity implements View.OnClickListener{

    /**
     * Fields marked ViewInject are filled by xUtils injection rather than findViewById; init
     * injects the inflated header view into this object, so header fields are usable only after
     * that call.
     */
    @ViewInject(R.id.scrollview)
    private ScrollView scrollview;
    @ViewInject(R.id.code)
    private TextView code;
    @ViewInject(R.id.transfer_type)
    private TextView transfer_type;
    @ViewInject(R.id.client_name)
    private TextView client_name;
    @ViewInject(R.id.owner_name)
    private TextView owner_name;
    @ViewInject(R.id.area)
    private TextView area;
    @ViewInject(R.id.price)
    private TextView price;
    @ViewInject(R.id.address)
    private TextView address;
    @ViewInject(R.id.org_name)
    private TextView org_name;
    @ViewInject(R.id.deal_name)
    private TextView deal_name;
    @ViewInject(R.id.status)
    private TextView status;
    @ViewInject(R.id.bank)
    private TextView bank;

    @ViewInject(R.id.phone_qy)
    private ImageView phone_qy;
    @ViewInject(R.id.phone_client)
    private ImageView phone_client;
    @ViewInject(R.id.phone_owner)
    private ImageView phone_owner;
    @ViewInject(R.id.listview_warrantdetail)
    private ListView listview_warrantdetail;
    @ViewInject(R.id.agentstatus)
    private TextView agentstatus;
    @ViewInject(R.id.gh_status)
    private TextView gh_status;
    /**
     * Created in init, so every network call (initData, deleteTrack, examineStep) depends on init
     * having run first.
     */
    private WarrantRequest warrantRequest;
    /**
     * Last successfully loaded detail; null until the first 200 reply with a body, then replaced
     * by each reload, and read at click time by every listener below.
     */
    private WarrantDetailResult warrantDetailResult;
    /**
     * Raw "id" extra; getStringExtra returns null when the extra is absent. It is sent as
     * warrant_id by deleteTrack and examineStep and as warrantId to the edit screens.
     */
    private String id;
    /**
     * Created once by the first initView; later reloads hand the new step list to the same adapter
     * through setDataSource.
     */
    private WarrantAdapter warrantAdapter;
    @ViewInject(R.id.base_info)
    private TextView base_info;
    /**
     * Holds the popup most recently built by showMore1, so hideMoreOper1 can dismiss it from the
     * popup's own buttons.
     */
    MorePopupWindow testPopupWindow;
    @ViewInject(R.id.lline)
    private LinearLayout lline;
    /**
     * Made visible by initView only for the status "待启动"; its click opens WarrantWsghActivity with
     * request code 66.
     */
    @ViewInject(R.id.start)
    private TextView start;


    /**
     * Only sets the layout; the rest of the setup lives in the init and registerEvents overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrant_detail2);
    }

    @Override
    public void init() {
        super.init();

        title.setText("权证详情");
        View view = View.inflate(mContext, R.layout.warrant_header,null);
        // Injection must come before initData, because initView writes into the header fields this
        // call fills.
        x.view().inject(this, view);

        // The header is added before initView calls setAdapter; older ListView versions reject
        // addHeaderView once an adapter is set.
        listview_warrantdetail.addHeaderView(view);
        warrantRequest = new WarrantRequest(this);
        id = getIntent().getStringExtra("id");
        initData();
    }

    /**
     * Wires the phone icons to this activity's onClick and gives the start button its own
     * listener.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        phone_qy.setOnClickListener(this);
        phone_client.setOnClickListener(this);
        phone_owner.setOnClickListener(this);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WarrantDetail2Activity.this,WarrantWsghActivity.class);
                // All extras are read from the loaded detail at click time; the button can only be
                // visible after initView has run on a result with status "待启动".
                intent.putExtra("bid",warrantDetailResult.getBargain().getId());
                intent.putExtra("wid",warrantDetailResult.getId());
                intent.putExtra("type",warrantDetailResult.getTransfer_type().getName());
                // Concatenating with an empty string turns the id into a String extra, so an id of
                // 5 arrives as "5".
                intent.putExtra("typeid",warrantDetailResult.getTransfer_type().getId()+"");
                intent.putExtra("dname",warrantDetailResult.getDeal_name());
                intent.putExtra("did",warrantDetailResult.deal_id);

                // Request code 66 is matched in onActivityResult, where result code 1 sets this
                // activity's result to 1 and reloads.
                startActivityForResult(intent,66);
            }
        });
    }


    /**
     * Called from init, after a successful delete or review, and when a child screen returns
     * result 1. Each call shows the progress dialog, and either callback hides it.
     */
    private void initData() {

        showProgressDialog();
        warrantRequest.getWarrantDetail(id, WarrantDetailResult.class, new OkHttpCallback<WarrantDetailResult>() {
            @Override
            public void onResponse(HttpResponse<WarrantDetailResult> response) throws IOException {
                hideProgressDialog();
                // Only a 200 reply with a body updates the screen. Any other reply leaves the
                // previous data in place with no message, and a network failure shows a toast.
                if (response.response.code() == 200 && response.result != null) {
                    warrantDetailResult = response.result;
                    initView();
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                hideProgressDialog();
                // Prints the failure message to standard output before the toast.
                System.out.println("======="+e.getMessage());
                AlertToast("加载失败");
            }
        });
    }

    /**
     * Fills the header and the step list from warrantDetailResult and does nothing while it is
     * null. The status picks a text colour: "待启动" and "未办理" share one colour, and any status not
     * listed falls through to blackfont_1.
     */
    private void initView() {
        if (warrantDetailResult != null){
            gh_status.setText(warrantDetailResult.getStatus());
            if ("办理中".equals(warrantDetailResult.getStatus())){
                gh_status.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }else if ("待启动".equals(warrantDetailResult.getStatus())){
                gh_status.setTextColor(getResources().getColor(R.color.wb_orange1));
            }else if ("未办理".equals(warrantDetailResult.getStatus())){
                gh_status.setTextColor(getResources().getColor(R.color.wb_orange1));
            }else if ("完成过户".equals(warrantDetailResult.getStatus())){
                gh_status.setTextColor(getResources().getColor(R.color.colorAccent));
            }else if ("终止过户".equals(warrantDetailResult.getStatus())){
                gh_status.setTextColor(getResources().getColor(R.color.redfont));
            }else {
                gh_status.setTextColor(getResources().getColor(R.color.blackfont_1));
            }

            // The same status also appears in the status view, whose background is chosen further
            // down.
            status.setText(warrantDetailResult.getStatus());
            // Bargain fields are written only when a bargain is present; otherwise those views
            // keep their previous text.
            if (warrantDetailResult.getBargain() != null){
                code.setText(warrantDetailResult.getBargain().getAgreement_no());
                client_name.setText(warrantDetailResult.getBargain().getClient_name());
                owner_name.setText(warrantDetailResult.getBargain().getOwner_name());
                // Appends a superscript-two square-metre unit, so 89.5 shows as "89.5m²"; Java
                // string concatenation turns a null value into the text "null" followed by the
                // unit. The price gets "元" appended in the same way.
                area.setText(warrantDetailResult.getBargain().getSource_area()+"m\u00B2");
                price.setText(warrantDetailResult.getBargain().getPrice()+"元");
                address.setText(warrantDetailResult.getBargain().getProperty_address());
            }

            if (warrantDetailResult.getTransfer_type() != null){
                transfer_type.setText(warrantDetailResult.getTransfer_type().getName());
            }
            org_name.setText(warrantDetailResult.getOrg_name());

            // Reads the agent_status field directly; only the exact text "离职" shows the bracketed
            // tag, and any other value, null included, hides it.
            if ("离职".equals(warrantDetailResult.agent_status)){
                agentstatus.setVisibility(View.VISIBLE);
                agentstatus.setText("[离职]");
            }else {
                agentstatus.setVisibility(View.GONE);
            }

            deal_name.setText(warrantDetailResult.getDeal_name());
            bank.setText(warrantDetailResult.getBank_name());

            //初始化视图
            start.setVisibility(View.GONE);
            if (TextUtils.equals("办理中",warrantDetailResult.getStatus())){
                status.setBackgroundResource(R.drawable.bg_yellowmy);
            }else if (TextUtils.equals("完成过户",warrantDetailResult.getStatus())){
                status.setBackgroundResource(R.drawable.bg_pass);
            }else if (TextUtils.equals("待启动",warrantDetailResult.getStatus())){
                status.setBackgroundResource(R.drawable.bg_blue8);
                start.setVisibility(View.VISIBLE);
            }

            // The header stays in place because the adapter is set only once; later loads only
            // swap the data.
            if (warrantAdapter == null){
                warrantAdapter = new WarrantAdapter(this,warrantDetailResult.getSteps());
                listview_warrantdetail.setAdapter(warrantAdapter);
            }else {
                warrantAdapter.setDataSource(warrantDetailResult.getSteps());
            }
          //电话权限显示
            if (warrantDetailResult.isPhone_access()){
                phone_qy.setVisibility(View.VISIBLE);
                phone_client.setVisibility(View.VISIBLE);
                phone_owner.setVisibility(View.VISIBLE);
            }else {
                phone_qy.setVisibility(View.GONE);
                phone_client.setVisibility(View.GONE);
                phone_owner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores every click until a detail with a bargain has loaded. Each icon opens a confirm
     * dialog that shows the number; the positive button opens the dialer with the number filled in
     * but does not place the call.
     */
    @Override
    public void onClick(View v) {
        if (warrantDetailResult == null || warrantDetailResult.getBargain() == null){
            return;
        }
        switch (v.getId()) {
            case R.id.phone_client:
                showDialog("拨打电话?", warrantDetailResult.getBargain().getClient_phone(), "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:"+warrantDetailResult.getBargain().getClient_phone()));
                        startActivity(intent);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                break;
            case R.id.phone_owner:
                showDialog("拨打电话?", warrantDetailResult.getBargain().getOwner_phone(), "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:"+warrantDetailResult.getBargain().getOwner_phone()));
                        startActivity(intent);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                break;
            case R.id.phone_qy:
                // The agent's number comes from the mobile field of the bargain's agent object.
                showDialog("拨打电话?", warrantDetailResult.getBargain().getAgent().mobile, "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse("tel:"+warrantDetailResult.getBargain().getAgent().mobile));
                        startActivity(intent);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Renders one row per step. Each getView builds a fresh row and a fresh nested entry adapter,
     * and overwrites the shared viewHolder field, so listeners capture position and local values
     * instead of that field.
     */
    class WarrantAdapter extends BaseListAdapter<WarrantDetailResult.StepsBean> {

        ViewHolder viewHolder;
        ListItemAdapter listItemAdapter;
        public WarrantAdapter(Context context, List<WarrantDetailResult.StepsBean> mDatas) {
            super(context, mDatas);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            // Local to this call, this map holds only this row's nested list under its position;
            // the show/hide listener below looks the list up here.
            Map<Integer , NoScrollListView > map = new HashMap<>();
            // Inflates a new view on every call instead of reusing convertView, so a toggled state
            // such as an expanded entry list returns to the layout's default when the row is
            // rebuilt.
            convertView = View.inflate(mContext, R.layout.item_warrantdetail, null);
            viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.num = convertView.findViewById(R.id.num);
            viewHolder.blr = convertView.findViewById(R.id.blr);
            viewHolder.status = convertView.findViewById(R.id.status);
            viewHolder.time_expect = convertView.findViewById(R.id.time_expect);
            viewHolder.time_complete = convertView.findViewById(R.id.time_complete);
            viewHolder.people_sh = convertView.findViewById(R.id.people_sh);
            viewHolder.time_sh = convertView.findViewById(R.id.time_sh);
            viewHolder.tv_showtrack = convertView.findViewById(R.id.tv_showtrack);
            viewHolder.tv_track = convertView.findViewById(R.id.tv_track);
            viewHolder.tv_rebut = convertView.findViewById(R.id.tv_rebut);
            viewHolder.tv_reject = convertView.findViewById(R.id.tv_reject);
            viewHolder.tv_verify = convertView.findViewById(R.id.tv_verify);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.shenhe = convertView.findViewById(R.id.shenhe);

            viewHolder.listview_warranttrack = convertView.findViewById(R.id.listview_warranttrack);
            convertView.setTag(viewHolder);
            map.put(position,viewHolder.listview_warranttrack);

            //已完成状态才显示完成时间、审核人和审核时间
            if (TextUtils.equals("已完成",mDatas.get(position).getStatus())){
                viewHolder.time_complete.setVisibility(View.VISIBLE);
                viewHolder.people_sh.setVisibility(View.VISIBLE);
                viewHolder.time_sh.setVisibility(View.VISIBLE);
            }else {
                viewHolder.time_complete.setVisibility(View.INVISIBLE);
                viewHolder.people_sh.setVisibility(View.GONE);
                viewHolder.time_sh.setVisibility(View.GONE);
            }

            viewHolder.num.setText(mDatas.get(position).getStep_num()+"");
            viewHolder.name.setText(mDatas.get(position).getStep_name());

            // Wraps the status in full-width brackets, so "待审核" shows as 【待审核】.
            viewHolder.status.setText("【"+mDatas.get(position).getStatus()+"】");
            //根据不同状态，设置字体颜色
            if (TextUtils.equals("办理中",mDatas.get(position).getStatus())){
                viewHolder.status.setTextColor(Color.parseColor("#f7b500"));
            }else if (TextUtils.equals("待审核",mDatas.get(position).getStatus())){
                viewHolder.status.setTextColor(Color.parseColor("#ffbf2f"));
            }else if (TextUtils.equals("已审核",mDatas.get(position).getStatus())){
                viewHolder.status.setTextColor(Color.parseColor("#00B38B"));
            }else if (TextUtils.equals("已完成",mDatas.get(position).getStatus())){
                viewHolder.status.setTextColor(Color.parseColor("#D9000000"));
            }else {
                viewHolder.status.setTextColor(Color.parseColor("#D9000000"));
            }

            // TextUtils.isEmpty treats null and "" alike, so the review block is hidden (still
            // taking space) only when both the reviewer name and the review time are null or
            // empty.
            if (TextUtils.isEmpty(mDatas.get(position).getDeal_name()) && TextUtils.isEmpty(mDatas.get(position).getExamined_at())){
                viewHolder.shenhe.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.shenhe.setVisibility(View.VISIBLE);
            }
            // Each label keeps its prefix when the value is null, so a missing forecast shows
            // "预计完成时间: " rather than the word null.
            viewHolder.time_expect.setText(mDatas.get(position).getForecasted_at() != null?"预计完成时间: " +mDatas.get(position).getForecasted_at():"预计完成时间: ");
            viewHolder.time_complete.setText(mDatas.get(position).getEnd_at() != null?"完成时间: " +mDatas.get(position).getEnd_at():"完成时间: ");
            viewHolder.people_sh.setText(mDatas.get(position).getDeal_name() != null?"审  核  人: "+mDatas.get(position).getDeal_name():"审  核  人: ");
            //办理人的显示
            viewHolder.blr.setText(mDatas.get(position).deal_name != null?"办  理  人: "+mDatas.get(position).deal_name:"办  理  人: ");
            viewHolder.time_sh.setText(mDatas.get(position).getExamined_at() != null?"审核时间: " +mDatas.get(position).getExamined_at():"审核时间: ");
            // The step's end time is copied into the nested adapter so the popup's edit action can
            // pass it on as the "endat" extra.
            listItemAdapter = new ListItemAdapter(WarrantDetail2Activity.this,mDatas.get(position).getContents());
            listItemAdapter.endat = mDatas.get(position).getEnd_at();
            viewHolder.listview_warranttrack.setAdapter(listItemAdapter);
            // The toggle for the entry list is hidden when the step has no entries.
            if (mDatas.get(position).getContents().size() == 0){
                viewHolder.tv_showtrack.setVisibility(View.GONE);
            }else {
                viewHolder.tv_showtrack.setVisibility(View.VISIBLE);
            }
            // The rebut flag controls the rebut button, the audit flag controls both reject and
            // verify, and the record flag controls the track button.
            viewHolder.tv_rebut.setVisibility(mDatas.get(position).isRebut_access()?View.VISIBLE:View.GONE);
            viewHolder.tv_reject.setVisibility(mDatas.get(position).isAudit_access()?View.VISIBLE:View.GONE);
            viewHolder.tv_verify.setVisibility(mDatas.get(position).isAudit_access()?View.VISIBLE:View.GONE);
            viewHolder.tv_track.setVisibility(mDatas.get(position).isRecord_access()?View.VISIBLE:View.GONE);
            // Opens the track screen for this step with request code 0; result 1 then reloads
            // without changing this activity's result.
            viewHolder.tv_track.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WarrantDetail2Activity.this,WarrantTrackActivity.class);

                    intent.putExtra("stepId",mDatas.get(position).getId()+"");
                    intent.putExtra("warrantId",warrantDetailResult.getId()+"");
                    intent.putExtra("transferTypeId",warrantDetailResult.getTransfer_type().getId()+"");
                    // The casts need the getters to return ArrayList instances, since
                    // putStringArrayListExtra takes that type.
                    intent.putStringArrayListExtra("yzList", (ArrayList<String>) mDatas.get(position).getOwner_detail_paper());
                    intent.putStringArrayListExtra("clientList", (ArrayList<String>) mDatas.get(position).getClient_detail_paper());
                    intent.putExtra("yzmessage",mDatas.get(position).getOwner_message());
                    intent.putExtra("clientmessage",mDatas.get(position).getClient_message());

                    startActivityForResult(intent,0);
                }
            });
            viewHolder.tv_verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After confirmation, sends review type "11" for this step with an empty
                    // description.
                    showCustomDialog(WarrantDetail2Activity.this, "确定要通过审核吗?", new DialogCallBack() {
                        @Override
                        public void callBack(String value, Dialog dialog) {
                            examineStep("11",mDatas.get(position).getId()+"","");
                        }
                    });
                }
            });
            viewHolder.tv_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty reason keeps the dialog open and shows a toast; otherwise the
                    // dialog closes and type "12" is sent with the text as description.
                    showEdittextCustomDialog(WarrantDetail2Activity.this, new DialogCallBack() {
                        @Override
                        public void callBack(String value, Dialog dialog) {
                            if (TextUtils.isEmpty(value)){
                                AlertToast("请输入驳回理由");
                                return;
                            }
                            dialog.dismiss();

                            examineStep("12",mDatas.get(position).getId()+"",value);
                        }
                    });
                }
            });
            viewHolder.tv_rebut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as reject, but the empty-input toast differs and the review type
                    // sent is "13".
                    showEdittextRebutCustomDialog(WarrantDetail2Activity.this, new DialogCallBack() {
                        @Override
                        public void callBack(String value, Dialog dialog) {
                            if (TextUtils.isEmpty(value)){
                                AlertToast("请输入反审理由");
                                return;
                            }
                            dialog.dismiss();
                            examineStep("13",mDatas.get(position).getId()+"",value);
                        }
                    });
                }
            });
            // The current label gives the state: "收起" means the entry list is open, so tapping
            // hides it and switches to "查看跟进" with a down arrow; any other label opens the list
            // and shows the up arrow.
            viewHolder.tv_showtrack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView tv = (TextView)view;
                    if (TextUtils.equals("收起",tv.getText().toString().trim())){
                        map.get(position).setVisibility(View.GONE);
                        tv.setText("查看跟进");
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_down), null);
                        tv.setCompoundDrawablePadding(16);
                    }else {
                        map.get(position).setVisibility(View.VISIBLE);
                        tv.setText("收起");
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_up), null);
                        tv.setCompoundDrawablePadding(16);
                    }
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Holds the views of one step row; a new holder is built on every getView call.
         */
        class ViewHolder {

            TextView name;
            TextView num;
            TextView status;
            TextView people_sh;
            TextView time_sh;
            TextView time_expect;
            TextView time_complete;
            TextView tv_track;
            TextView tv_verify;
            TextView tv_rebut;
            TextView tv_reject;
            TextView tv_showtrack;
            TextView blr;

            View line;


            LinearLayout shenhe;


            NoScrollListView listview_warranttrack;


        }

        /**
         * Renders the follow-up entries of one step. endat is set by WarrantAdapter right after
         * construction, and picDatas is shared by the photo grids this adapter creates.
         */
        class ListItemAdapter extends  BaseListAdapter<WarrantDetailResult.StepsBean.ContentBean> {
            public String endat;
            ArrayList<String> urlList = new ArrayList<>();
            ArrayList<String> picDatas = new ArrayList<>();
            ArrayList<String> picTo = new ArrayList<>();

            public ListItemAdapter(Context context, List<WarrantDetailResult.StepsBean.ContentBean> mDatas) {
                super(context, mDatas);

            }

            ViewHolder viewHolder;
            TablePhotoGridAdapter tablePhotoGridAdapter;
            @Override
            public void updateUI(int position) {

            }


            /**
             * Like the step adapter, builds a fresh row per call; the local map holds only this
             * row's more icon under its position.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup viewGroup) {
                Map<Integer , ImageView > map = new HashMap<>();

                convertView = View.inflate(mContext, R.layout.item_awrrantitem, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_trackperson = convertView.findViewById(R.id.tv_trackperson);
                viewHolder.more = convertView.findViewById(R.id.more);
                viewHolder.gjr = convertView.findViewById(R.id.gjr);
                viewHolder.note = convertView.findViewById(R.id.note);
                viewHolder.tv_edit = convertView.findViewById(R.id.tv_edit);
                viewHolder.tv_delete = convertView.findViewById(R.id.tv_delete);
                viewHolder.ll_edit_delete = convertView.findViewById(R.id.ll_edit_delete);
                viewHolder.gv_itemwarrant = convertView.findViewById(R.id.gv_itemwarrant);
                LogUtil.i("tracelog","position="+position);
                map.put(position, viewHolder.more);
                // An entry updated at T with status S reads "T  [S]  ".
                viewHolder.tv_trackperson.setText(mDatas.get(position).getUpdated_at()+"  ["+ mDatas.get(position).getStatus()+"]  ");
                viewHolder.gjr.setText(mDatas.get(position).getDeal_name());
                viewHolder.note.setText(mDatas.get(position).getDescription());
                // The photo grid gets an adapter only when the entry has at least one image;
                // otherwise it is left without one.
                if (mDatas.get(position).getVoucher_img_urls() != null && mDatas.get(position).getVoucher_img_urls().size() > 0){
                    tablePhotoGridAdapter = new TablePhotoGridAdapter( mDatas.get(position).getVoucher_img_urls());
                    viewHolder.gv_itemwarrant.setAdapter(tablePhotoGridAdapter);
                }
                //可编辑才显示
                viewHolder.more.setVisibility(mDatas.get(position).isEdit_access()?View.VISIBLE:View.INVISIBLE);

                // Anchors the popup under this row's icon and passes the entry along with the
                // step's end time.
                viewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.i("tracelog","position1="+position);
                        ImageView tv = map.get(position);
                        showMore1(tv,mDatas.get(position),endat);
                    }
                });


                // Direct edit button: builds nearly the same intent as the popup's edit in
                // showMore1, but without the "endat" extra and with request code 0 instead of 100.
                viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(WarrantDetail2Activity.this,WarrantTrackActivity.class);

                        intent.putExtra("stepId",mDatas.get(position).getStep_id()+"");
                        // Passes the raw id extra, whereas the step's track button sends the
                        // loaded detail's id.
                        intent.putExtra("warrantId",id);
                        intent.putExtra("transferTypeId",warrantDetailResult.getTransfer_type().getId()+"");
                        intent.putStringArrayListExtra("yzList", (ArrayList<String>) warrantDetailResult.getTransfer_type().getOwner_detail_paper());
                        intent.putStringArrayListExtra("clientList", (ArrayList<String>) warrantDetailResult.getTransfer_type().getClient_detail_paper());
                        intent.putExtra("contentId",mDatas.get(position).getId()+"");

                        intent.putExtra("content",mDatas.get(position));
                        if (mDatas.get(position) != null && mDatas.get(position).getSend_to() != null){
                            intent.putExtra("sendClient",mDatas.get(position).getSend_to().sendClient);
                            intent.putExtra("sendOwner",mDatas.get(position).getSend_to().sendOwner);
                        }
                        if (mDatas.get(position).getVoucher_img_urls() != null){
                            // putParcelableArrayListExtra needs the list to be an ArrayList whose
                            // elements are Parcelable.
                            intent.putParcelableArrayListExtra("contentPics", (ArrayList<? extends Parcelable>) mDatas.get(position).getVoucher_img_urls());
                        }
                        if (mDatas.get(position).getClient_prepare() != null){
                            intent.putStringArrayListExtra("clientPrepare",(ArrayList<String>) mDatas.get(position).getClient_prepare());
                        }
                        if (mDatas.get(position).getOwner_prepare() != null){
                            intent.putStringArrayListExtra("ownerPrepare", (ArrayList<String>) mDatas.get(position).getOwner_prepare());
                        }

                        intent.putExtra("yzmessage",mDatas.get(position).getOwner_message());
                        intent.putExtra("clientmessage",mDatas.get(position).getClient_message());
                        startActivityForResult(intent,0);
                    }
                });
                // After confirmation, deletes this entry by its deal id and id; deleteTrack
                // reloads on success.
                viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCustomDialog(WarrantDetail2Activity.this, "确认要删除吗?", new DialogCallBack() {
                            @Override
                            public void callBack(String value, Dialog dialog) {
                                deleteTrack(mDatas.get(position).getDeal_id()+"",mDatas.get(position).getId()+"");
                            }
                        });
                    }
                });




                return convertView;
            }

            class ViewHolder{


                TextView tv_trackperson;
                ImageView more;
                TextView gjr;
                TextView note;
                TextView tv_edit;
                TextView tv_delete;
                LinearLayout ll_edit_delete;
                NoScrollGridView gv_itemwarrant;


            }

            /**
             * Shows at most three thumbnails: with five images getCount returns 3, yet tapping any
             * thumbnail hands all five links to the viewer.
             */
            class TablePhotoGridAdapter extends BaseAdapter {

                List<WarrantDetailResult.Voher_img_urls> mList;
                ViewHolder viewHolder;
                private RequestOptions options;

                public TablePhotoGridAdapter(List<WarrantDetailResult.Voher_img_urls> mList) {
                    this.mList = new ArrayList<>();
                    this.mList = mList;
                    options = new RequestOptions();
                    // Glide rounds the bitmap corners with a 10-pixel radius.
                    options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                }

                @Override
                public int getCount() {
                    if (mList.size() > 3){
                        return 3;
                    }
                    return mList.size();
                }

                @Override
                public Object getItem(int position) {
                    return mList.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {

                    // Unlike the two list adapters, this grid reuses convertView and finds its
                    // holder through the view tag.
                    if (convertView == null) {
                        viewHolder = new ViewHolder();
                        convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid3, null);
                        x.view().inject(viewHolder, convertView);
                        convertView.setTag(viewHolder);
                    }else {
                        viewHolder = (ViewHolder) convertView.getTag();
                    }
                    //加载图片
                    Glide.with(mContext).load(PictureUtils.buildGlideUrl(mList.get(position).link)).apply(options).into(viewHolder.imgPhoto);
                    //显示大图
                    viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                // picDatas is shared by every grid in this entry adapter, so it is
                                // cleared and refilled with this grid's full link list on each tap
                                // before the viewer opens at the tapped index.
                                picDatas.clear();
                                for (WarrantDetailResult.Voher_img_urls vc : mList){
                                    picDatas.add(vc.link);
                                }
                                //放大图片功能
                                Intent intent = new Intent(mContext, KeyImgActivty.class);
                                intent.putStringArrayListExtra("url", picDatas);
                                intent.putExtra("pos", position);
                                startActivity(intent);
                            }

                    });
                    return convertView;
                }

                /**
                 * Filled by xUtils injection from the grid item layout.
                 */
                class ViewHolder {
                    @ViewInject(R.id.imgView_photo)
                    public ImageView imgPhoto;

                }
            }


        }
    }

    /**
     * Does nothing when no popup exists or when it is already dismissed.
     */
    private void hideMoreOper1() {
        if (testPopupWindow != null && testPopupWindow.isShowing()) {
            testPopupWindow.dismiss();
        }
    }

    /**
     * Builds a new popup on each call and replaces testPopupWindow with it; of the three actions,
     * the one bound to the jyqy id is hidden.
     */
    private void showMore1(View view, final WarrantDetailResult.StepsBean.ContentBean contentBean, final String endat) {

        testPopupWindow = new MorePopupWindow(mContext, R.layout.layout_operate);
        View pwView = testPopupWindow.getContentView();
        TextView tv_edit = (TextView) pwView.findViewById(R.id.bianji);
        TextView tv_lpinfo = (TextView) pwView.findViewById(R.id.jyqy);
        TextView tv_delete = (TextView) pwView.findViewById(R.id.shanchu);

        tv_edit.setVisibility(View.VISIBLE);
        tv_delete.setVisibility(View.VISIBLE);
        tv_lpinfo.setVisibility(View.GONE);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMoreOper1();
                Intent intent = new Intent(WarrantDetail2Activity.this,WarrantTrackActivity.class);
                intent.putExtra("stepId",""+contentBean.getStep_id());
                intent.putExtra("warrantId",id);
                intent.putExtra("transferTypeId",warrantDetailResult.getTransfer_type().getId()+"");
                intent.putStringArrayListExtra("yzList", (ArrayList<String>) warrantDetailResult.getTransfer_type().getOwner_detail_paper());
                intent.putStringArrayListExtra("clientList", (ArrayList<String>) warrantDetailResult.getTransfer_type().getClient_detail_paper());
                intent.putExtra("contentId",contentBean.getId()+"");

                intent.putExtra("content",contentBean);
                intent.putExtra("endat",endat);
                if (contentBean != null && contentBean.getSend_to() != null){
                    intent.putExtra("sendClient",contentBean.getSend_to().sendClient);
                    intent.putExtra("sendOwner",contentBean.getSend_to().sendOwner);
                }
                if (contentBean.getVoucher_img_urls() != null){
                    intent.putParcelableArrayListExtra("contentPics", (ArrayList<? extends Parcelable>) contentBean.getVoucher_img_urls());
                }
                if (contentBean.getClient_prepare() != null){
                    intent.putStringArrayListExtra("clientPrepare",(ArrayList<String>) contentBean.getClient_prepare());
                }
                if (contentBean.getOwner_prepare() != null){
                    intent.putStringArrayListExtra("ownerPrepare", (ArrayList<String>) contentBean.getOwner_prepare());
                }
                intent.putExtra("yzmessage",contentBean.getOwner_message());
                intent.putExtra("clientmessage",contentBean.getClient_message());
                // Request code 100; result 1 both sets this activity's result to 1 and reloads.
                startActivityForResult(intent,100);
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCustomDialog(WarrantDetail2Activity.this, "确认要删除吗?", new DialogCallBack() {
                    @Override
                    public void callBack(String value, Dialog dialog) {
                        // The popup stays open while the confirm dialog is shown and is dismissed
                        // only once the delete is confirmed.
                        hideMoreOper1();
                        deleteTrack(contentBean.getDeal_id()+"",contentBean.getId()+"");
                    }
                });
            }
        });
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, which the
        // offset below needs.
        pwView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = pwView.getMeasuredWidth();
        int h = pwView.getMeasuredHeight();
        // Aligns the popup's right edge with the anchor's right edge: a 300-pixel popup over a
        // 60-pixel icon gives -240.
        int xOffset = -(pwView.getMeasuredWidth() - view.getWidth());
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);

        LogUtil.i("tracelog","loc="+loc[0]);
        LogUtil.i("tracelog","loc1="+loc[1]);

        // With the icon at screen x 900, the popup's x is -240 + 900 - 40 = 620, and its y is 20
        // pixels below the icon's bottom edge.
        testPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, xOffset+loc[0]-40, loc[1]+view.getHeight()+20);
    }

    /**
     * Posts the delete for one entry of this record. On a 200 reply with code 1000 it reloads and
     * sets result 1; any 200 reply shows the server's message, and a non-200 reply only hides the
     * progress dialog.
     */
    private void deleteTrack(String dealid,String cid){
        Map<String, String> params = new HashMap<>();
        params.put("warrant_id", id);
        params.put("deal_id", dealid);
        params.put("cid", cid);

        showProgressDialog();
        warrantRequest.deletteTrack(params, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        initData();
                        setResult(1);
                    }
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                hideProgressDialog();
                AlertToast("操作失败");
            }
        });

    }
    /**
     * The id parameter shadows the field: this.id is the record id sent as warrant_id, while id is
     * the step id. It handles replies the same way deleteTrack does.
     */
    private void examineStep(String type,String id,String reason) {

        Map<String, String> params = new HashMap<>();
        params.put("warrant_id", this.id);
        params.put("id", id);
        params.put("type", type);  //11是审核通过，12是驳回，13是反审
        // For approval the description is the empty string passed by the verify button.
        params.put("description", reason);

        showProgressDialog();
        warrantRequest.postExamineStep(params, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        initData();
                        setResult(1);
                    }
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                hideProgressDialog();
                AlertToast("操作失败");
            }
        });
    }

    /**
     * Result code 1 always triggers a reload. For request code 0 (track and direct edit) it only
     * reloads; for 66 (start) and 100 (popup edit) it also sets this activity's result to 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0){
            if (resultCode == 1){
                initData();
            }
        }else if (requestCode == 66){
            if (resultCode == 1){
                setResult(1);
                initData();
            }
        }else if (requestCode == 100){
            if (resultCode == 1){
                setResult(1);
                initData();
            }
        }
    }
}
