/*
 * Shows one distributor's detail record, fetched by the id passed in the launching intent, and
 * offers actions on it. getDetail loads the record into the shared data field, and initData fills
 * the text views and uses the server's button flags to choose between inline actions and a bottom
 * popup built by moreOperate. Valid, invalid and rebut go through yx and refetch on success.
 * Delete goes through deleteFxs and closes the screen with result 1, and invite fetches launch
 * data and opens a WeChat mini program. Edits return through onActivityResult with request 11 and
 * trigger a refetch.
 */
package com.melmerio.agent.activity.newhouse.fenxiaoshang;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.FenxiaoshangDetailEntity;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
分销商详情
 */
public class FenxiaoshangDetailActivity extends BaseActivity {
    @ViewInject(R.id.gly)
    private TextView gly;//经纪人
    @ViewInject(R.id.lxdhgly)
    private TextView lxdhgly;//经纪人电话
    @ViewInject(R.id.sqzh)
    private TextView sqzh;//申请账号
    @ViewInject(R.id.lxdh)
    private TextView lxdh;//电话
    @ViewInject(R.id.szcs)
    private TextView  szcs;//所在城市
    @ViewInject(R.id.shqd)
    private TextView shqd;//所属渠道
    @ViewInject(R.id.shbm)
    private TextView shbm;//所属部门
    @ViewInject(R.id.szcsqd)
    private TextView szcsqd;//所在城市渠道
    @ViewInject(R.id.fxsid)
    private TextView fxsid;//分销商ID
    @ViewInject(R.id.fxsmc)
    private TextView fxsmc;//分销商名称
    @ViewInject(R.id.shzt)
    private TextView shzt;//审核状态
    @ViewInject(R.id.shr)
    private TextView shr;//审核人
    @ViewInject(R.id.shsj)
    private TextView shsj;//审核时间
    @ViewInject(R.id.xiugai)
    private TextView  xiugai;//修改
    @ViewInject(R.id.shanchu)
    private TextView shanchu;//删除
    @ViewInject(R.id.yqsq)
    private TextView yqsq;//邀请
    @ViewInject(R.id.youxiao)
    private TextView youxiao;//有效
    @ViewInject(R.id.wuxiao)
    private TextView wuxiao;//无效
    @ViewInject(R.id.fanshen)
    private TextView fanshen;//反审

    /**
     * Opens the bottom action popup; initData shows it only when more than one optional action is
     * allowed, and hides it otherwise.
     */
    @ViewInject(R.id.txt_operate)
    private TextView txt_operate;

    /**
     * Currently shown action popup, or null after it has been dismissed; moreOperate creates it
     * and both the cancel controls and the grid item clicks close it.
     */
    private PopupWindow popWindowOper;

    /**
     * Adapter of the most recently built popup grid; each moreOperate call replaces it with a new
     * one.
     */
    private TypeAdapter typeAdapter;

    private NewHouseRequest newHouseRequest;

    @ViewInject(R.id.rizhi)
    private TextView rizhi;//日志

    /**
     * Record id taken from the intent; detail, invite, status and delete requests all send it, and
     * the log screen receives it as its "id" extra.
     */
    private String id;

    /**
     * Count of available actions computed by initData, starting at 1 for the always-present log
     * entry.
     */
    private  int i;

    /**
     * Latest record from the server; the edit screen and the popup menu both read it, so it is
     * replaced on every successful refresh.
     */
    private FenxiaoshangDetailEntity.Data data;

    /**
     * Last invite response, read by bdin to build the mini program launch request.
     */
    private  CommonData commonData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhfxs_detail);
    }
    @Override
    public void init() {
        super.init();
        setTitleText("分销商详情");
        newHouseRequest = new NewHouseRequest(mContext);
        // If the extra is missing, id stays null and is still sent with each request.
        id =getIntent().getStringExtra("id");
        getDetail();
    }

    /**
     * Each call shows the progress dialog, and both the response and failure callbacks hide it, so
     * it closes whether or not the request succeeds.
     */
    private void getDetail() {
        showProgressDialog();
        newHouseRequest.getFenxiaoshangDetail(id,FenxiaoshangDetailEntity.class,new OkHttpCallback<FenxiaoshangDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<FenxiaoshangDetailEntity> response) throws IOException {
                hideProgressDialog();
                // Only HTTP 200 replaces data and refreshes the views; any other status keeps the
                // previous contents on screen.
                if (response.response.code() == 200) {
                    data=response.result.data;
                    initData();
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void initData() {
        // A response without a data object leaves every view as the layout or last refresh set it.
        if(data==null){
            return;
        }

        // Each text field falls back to 暂无 when the server value is null or empty, since
        // TextUtils.isEmpty treats both alike.
        if(!TextUtils.isEmpty(data.id)){
            fxsid.setText(data.id);
        }else{
            fxsid.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.name)){
            fxsmc.setText(data.name);
        }else{
            fxsmc.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.city)){
            szcs.setText(data.city);
        }else{
            szcs.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.relation_channel)){
            shqd.setText(data.relation_channel);
        }else{
            shqd.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.relation_org)){
            shbm.setText(data.relation_org);
        }else{
            shbm.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.relation_city)){
            szcsqd.setText(data.relation_city);
        }else{
            szcsqd.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.relation_mobile)){
            lxdh.setText(data.relation_mobile);
        }else{
            lxdh.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.main_man)){
            gly.setText(data.main_man);
        }else{
            gly.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.main_phone)){
          lxdhgly.setText(data.main_phone);
        }else{
           lxdhgly.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.status_zh)){
            shzt.setText(data.status_zh);
        }else{
            shzt.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.approve_agent)){
            shr.setText(data.approve_agent);
        }else{
            shr.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.approved_at)){
            shsj.setText(data.approved_at);
        }else{
            shsj.setText("暂无");
        }
        if(!TextUtils.isEmpty(data.approved_at)){
            shsj.setText(data.approved_at);
        }else{
            shsj.setText("暂无");
        }

         // data.buttons is read without a null check, so each response must carry it. These three
         // status actions are toggled here regardless of which layout branch runs below.
         if(data.buttons.valid){
                 youxiao.setVisibility(View.VISIBLE);
         }else{
             youxiao.setVisibility(View.GONE);
           }
        if(data.buttons.invalid ){
            wuxiao.setVisibility(View.VISIBLE);
        }else{
            wuxiao.setVisibility(View.GONE);
        }
        if(data.buttons.rebut){
            fanshen.setVisibility(View.VISIBLE);
        }else{
            fanshen.setVisibility(View.GONE);
        }

        // Reset to visible on each refresh because the popup branch below hides it, and a later
        // refresh may need the inline layout again.
        rizhi.setVisibility(View.VISIBLE);
         // Counts the log entry plus each allowed action among valid, invalid, rebut, delete and
         // edit. Example: valid and edit true gives 1+1+1 = 3, so the popup layout is used.
         i=1;
        if(data.buttons.valid){
            i++;
        }
        if(data.buttons.invalid ){
            i++;
        }
        if(data.buttons.rebut){
            i++;
        }
        if(data.buttons.delete){
            i++;
        }
        if(data.buttons.edit){
            i++;
        }

        // At most one optional action is allowed. Example: only delete true gives i = 2, so
        // shanchu shows, xiugai hides and the log entry stays inline.
        if(i<=2){
            txt_operate.setVisibility(View.GONE);
            if(data.buttons.edit){
                xiugai.setVisibility(View.VISIBLE);
            }else{
                xiugai.setVisibility(View.GONE);
            }
            if(data.buttons.delete){
                shanchu.setVisibility(View.VISIBLE);
            }else{
                shanchu.setVisibility(View.GONE);
            }
        }else{
            // Edit, delete and log move into the popup. Valid, invalid and rebut keep the
            // visibility set above, so they can still appear next to the more button.
            txt_operate.setVisibility(View.VISIBLE);
            rizhi.setVisibility(View.GONE);
            xiugai.setVisibility(View.GONE);
            shanchu.setVisibility(View.GONE);

        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        rizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,FenxiaoshangLogActivity.class);
                intent.putExtra("id",id);
                // Request code 66 has no branch in onActivityResult, so coming back from the log
                // does not refetch.
                startActivityForResult(intent,66);
            }
        });
        xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext,FenxiaoshangAddActivity.class);
                // Hands the current record to the edit screen; returning with request 11 and
                // result 1 triggers a refetch.
                intent.putExtra("data",data);
                startActivityForResult(intent,11);

            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("您要确定删除吗");
                builder.setTitle("");
                builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the delete request starts, so only the
                        // progress dialog remains during the call.
                        deleteFxs();
                    }
                });
                builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });

        yqsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initData never changes this button's visibility, so the invite action is
                // available whatever the button flags say.
                invter();
            }
        });
        txt_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });
        youxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("您确定有效吗");
                builder.setTitle("");
                builder.setPositiveButton("确定有效", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Status codes sent to the server: 1 here for valid, -1 for invalid, 0 for
                        // rebut.
                        yx("1");
                    }
                });
                builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();


            }
        });
        wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("您确定无效吗");
                builder.setTitle("");
                builder.setPositiveButton("确定无效", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        yx("-1");
                    }
                });
                builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();



            }
        });
        fanshen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("您确定反审吗");
                builder.setTitle("");
                builder.setPositiveButton("确定反审", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        yx("0");
                    }
                });
                builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });


    }

    /**
     * Asks the server for invite launch data. On HTTP 200 it stores the whole response body in
     * commonData and hands off to bdin; any failure only hides the progress dialog.
     */
    private void invter() {
        showProgressDialog();
        newHouseRequest.invite(id, CommonData.class,new OkHttpCallback<CommonData>() {
            @Override
            public void onResponse(HttpResponse<CommonData> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    commonData=response.result;
                    bdin();
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Picks the mini program page by whether the server returned mnp_openid. A non-empty value
     * opens commonData.path; otherwise the mnp_bind_url page opens. Both branches build the same
     * request apart from the path.
     */
    private void bdin() {
        if(commonData==null){
            return;
        }
        if (!TextUtils.isEmpty(commonData.mnp_openid)) {
            IWXAPI api;
            api =  WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
            req.path = commonData.path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

            // The request is passed to the WeChat app, and the result of sendReq is not checked
            // here.
            api.sendReq(req);
        } else {
            LogUtil.i("invite","enter");
            IWXAPI api =  WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
            req.path = commonData.mnp_bind_url;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }


    }
    /**
     * Sends an audit status change for this record. The server message is toasted for any HTTP 200
     * reply, but only business code 1000 refetches, so a rejected change leaves the buttons as
     * they were.
     */
    private void yx(String status) {
        showProgressDialog();
        newHouseRequest.shFxs(id,status,BaseEntity.class,new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                       //重新赋值
                        getDetail();
                    }
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    //===============================底部更多显示==============================================================
    private void dissmissOperWindow() {
        // The null check makes this callable from any path, including before the first popup
        // exists and from both cancel controls.
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }
    /**
     * Rebuilds the menu from data.buttons on every open, so it reflects the latest refresh. The
     * log entry is always added, so the grid has one to three columns. With edit and delete both
     * true, the order is 修改信息, 操作日志, 删除.
     */
    private void moreOperate() {
        // Closes any popup already showing so only one exists at a time.
        dissmissOperWindow();
        View root = View.inflate(mContext, R.layout.dialog_bargain_op, null);
        GridView gridview = (GridView) root.findViewById(R.id.gridview);
        ImageView btnCancel = (ImageView) root.findViewById(R.id.cancle);
        View view = root.findViewById(R.id.blank);


        List<BaseObject> mLoans=new ArrayList<>();
        BaseObject obj1=new BaseObject(0,"修改信息","");
        BaseObject obj2=new BaseObject(0,"操作日志","");
        BaseObject obj3=new BaseObject(0,"删除","");

        root.measure(0, 0);
        if(data.buttons.edit){
            mLoans.add(obj1);
        }
        mLoans.add(obj2);
        if(data.buttons.delete){
            mLoans.add(obj3);
        }

        // One column per entry lays all actions out in a single row.
        gridview.setNumColumns(mLoans.size());
        gridview.setAdapter(typeAdapter = new TypeAdapter(mContext,mLoans));

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // The last argument makes the popup focusable, so it receives touches and the back key
        // instead of the activity underneath.
        popWindowOper = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popWindowOper.setAnimationStyle(R.style.AnimationPop);

        // A non-null background drawable lets the popup close on an outside touch or the back key
        // on older Android versions.
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());

        popWindowOper.setFocusable(true);
        // Anchored to the window's decor view so it slides in along the bottom edge of the whole
        // screen.
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Grid adapter for the popup. As an inner class it reads the activity's data, id and popup
     * fields, so its actions always apply to the record currently loaded.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        /**
         * -1 means nothing is selected. updateUI sets a position, and getSelect returns null while
         * the value is -1.
         */
        private int mUpdatePos = -1;

        public TypeAdapter(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int position) {
            mUpdatePos = position;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and injects a holder only for a new row; recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final BaseObject baseObject = mDatas.get(position);
            holder.type.setText(baseObject.name);

            // Icons and actions are matched on the display label, so these strings must stay
            // identical to the labels built in moreOperate; an unmatched label gets no icon and no
            // action.
            if ("修改信息".equals(baseObject.name)) {
                holder.img.setImageResource(R.mipmap.bianji);
            } else if ("操作日志".equals(baseObject.name)) {
                holder.img.setImageResource(R.mipmap.shenhe);
            } else if ("删除".equals(baseObject.name)) {
                holder.img.setImageResource(R.mipmap.bohui);
            }


            // Each listener captures this row's baseObject, so a recycled view gets a fresh
            // listener for its new entry.
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("修改信息".equals(baseObject.name)) {
                        Intent intent=new Intent(mContext,FenxiaoshangAddActivity.class);
                        intent.putExtra("data",data);
                        startActivityForResult(intent,11);
                    } else if ("操作日志".equals(baseObject.name)) {
                        Intent intent=new Intent(mContext,FenxiaoshangLogActivity.class);
                        intent.putExtra("id",id);
                        startActivityForResult(intent,66);
                    } else if ("删除".equals(baseObject.name)) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage("您要确定删除吗");
                        builder.setTitle("");
                        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteFxs();
                            }
                        });
                        builder.setNegativeButton("在想想", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                    // Runs after the chosen action has started, so the popup closes whether a
                    // screen or the delete dialog was opened.
                    dissmissOperWindow();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @ViewInject(R.id.img)
            ImageView img;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen returning result 1 refetches; every other request code and result
        // is ignored.
        if(requestCode==11&&resultCode==1){//更新
            getDetail();
        }
    }

    /**
     * On business code 1000, sets result 1 for the calling screen and finishes. Any other code
     * toasts the server message and keeps this screen open.
     */
    private void deleteFxs() {
        showProgressDialog();
        newHouseRequest.deleteFxs(id,BaseEntity.class,new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        setResult(1);
                        finish();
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
