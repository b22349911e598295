/*
 * Shows one receipt record, chosen by the "id" intent extra, and runs the actions the server lists
 * for it. init reads the user id and builds the request helpers. getDetail then loads the record
 * into the shared field data, and initData fills the labels, the image grid and the action buttons
 * from it. The last two button labels go to op1 and op2, any earlier ones go to a bottom popup,
 * and every tap ends in caozuo, which maps the label to a dialog, a server call or another screen.
 * Successful changes reload through getDetail, either directly or via onActivityResult, and the
 * signing steps share one selector dialog whose choice registerEvents routes by anchor view and
 * item id.
 */
package com.melmerio.agent.activity.bargain;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.TcActivity3;
import com.melmerio.agent.activity.pjgl.entity.Link;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSecond;
import com.melmerio.agent.entity.FqqsEntity;
import com.melmerio.agent.entity.SsDetailEntity;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.StartEntity;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.ContractRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BargainSsxqDetailActivity extends BaseActivity {

    /**
     * Three separate popups: popWindowOper holds the SMS form, popWindowOper1 the overflow action
     * grid and popWindowOpersh the audit-date form. Each has its own dismiss helper, so opening
     * one never closes another.
     */
    private PopupWindow popWindowOper,popWindowOper1,popWindowOpersh;
    @ViewInject(R.id.txt_operate)
    private TextView txt_operate;
    @ViewInject(R.id.riqi)
    private TextView riqi;
    @ViewInject(R.id.skr)
    private TextView skr;
    @ViewInject(R.id.skje)
    private TextView skje;
    @ViewInject(R.id.fyx)
    private TextView fyx;
    @ViewInject(R.id.pjbh)
    private TextView pjbh;
    @ViewInject(R.id.psbh)
    private TextView psbh;
    @ViewInject(R.id.skfs)
    private TextView skfs;
    @ViewInject(R.id.bz)
    private TextView bz;
    @ViewInject(R.id.grid)
    private NoScrollGridView grid;
    @ViewInject(R.id.op1)
    private TextView op1;
    @ViewInject(R.id.op2)
    private TextView op2;
    @ViewInject(R.id.lineb)
    private LinearLayout lineb;
    @ViewInject(R.id.zwfj)
    private TextView zwfj;


    /**
     * One selector dialog serves both the SMS recipient choice and every signing step; the
     * listener in registerEvents tells them apart by the view passed to showSelectorDialog.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    //接收方
    private TextView jsf;
    private EditText sjh;
    /**
     * Image links of the current record; initData clears and refills this same list instance,
     * which ImagAdapter reads and the image viewer receives whole.
     */
    private ArrayList<String> picsList = new ArrayList<>();
    /**
     * jsfs holds the two recipient choices rebuilt in fsOperate, typeList1 the signing parties
     * from startContract1, and typeList2 the authorized persons from second2.
     */
    private List<BaseObject> jsfs = new ArrayList<>();
    private List<BaseObject> typeList2 = new ArrayList<>();
    private List<BaseObject> typeList1 = new ArrayList<>();
    /**
     * Record key from the launching intent; the detail, edit, audit, delete, SMS and void calls
     * all send it.
     */
    private String id;
    /**
     * Last record the server returned with HTTP 200. It is null until the first load succeeds, and
     * the button handlers read it as it stands without reloading.
     */
    private SsDetailEntity.Data data;
    private ImagAdapter imagAdapter;
    private TypeAdapter typeAdapter ;
    private SimpleDateFormat sdf;
    /**
     * Read in init with 0 as the default when no "userid" is stored; sent as text to the signing
     * and download calls.
     */
    private int userid;
    private ContractRequest contractRequest;
    private TrackRequest trackRequest;
    private CommissionRequest commissionRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargin_ssxq);

    }

    @Override
    public void init() {
        super.init();
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        trackRequest = new TrackRequest(mContext);
        contractRequest = new ContractRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        setTitleText("实收详情");
        commissionRequest = new CommissionRequest(mContext);
        id = getIntent().getStringExtra("id");
        // First load; until it succeeds initData has not run, so no action buttons are shown yet.
        getDetail();

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The overflow trigger is made visible by initData only when the record has more than two
        // buttons, so data is already loaded whenever moreOperate1 runs.
        txt_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate1();
            }
        });
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> values, View v, int type) {
                // Every signing step anchors the selector on op2, even when the action came from
                // op1 or the popup, so this branch handles all of them. The chosen item's id tells
                // which step built the list: -1 is a party without an investor (alias carries its
                // customer id), -2 is an authorized person from second2 (alias and id1 carry its
                // ids), and any other id is a party id that still needs second2.
                if (v.getId()==R.id.op2){
                    if (values.get(0).id==-1){
                        second1(values.get(0).alias);
                    }
                    else if (values.get(0).id==-2){
                        third(values.get(0).alias,values.get(0).id1);
                    }else {
                        //第二步
                        second2(values.get(0).id);
                    }

                }else  if (v.getId()==R.id.jsf){
                    // Picking the recipient copies the matching phone number from data into the
                    // editable field; the user can still change it before sending. The chosen name
                    // is then shown in jsf.
                    if ("业主".equals(values.get(0).name)){
                        sjh.setText(data.owner_mobile);
                    }else  if ("客户".equals(values.get(0).name)){
                        sjh.setText(data.client_mobile);
                    }

                    jsf.setText(values.get(0).name);
                }
            }
        });
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // op1 and op2 carry the labels set by initData, so a click replays the label
                // through caozuo, the same entry point the popup grid uses.
                caozuo(op1.getText().toString().trim());
            }
        });
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caozuo(op2.getText().toString().trim());
            }
        });
    }
    /**
     * Loads the record for id. Only an HTTP 200 replaces data and redraws; a failed request or any
     * other status leaves data and the screen as they were.
     */
    private void getDetail() {

        // The callback touches the views directly, so this relies on the request helper delivering
        // onResponse on the main thread.
        commissionRequest.getSsDetail(id, SsDetailEntity.class, new OkHttpCallback<SsDetailEntity>() {
            @Override
            public void onResponse(HttpResponse<SsDetailEntity> response) throws IOException {
                if (response.response.code()==200){
                    data = response.result.data;
                    initData();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes and when they reload: 100 and 102 reload only on result 1, and 66 (signing
        // page or template page) reloads on any result.
        if (requestCode==100&&resultCode==1){

            getDetail();
        }
        if (requestCode==102){
            if (resultCode==1){
                getDetail();
            }
        }else if (requestCode==66){
            getDetail();
        }
        // 101 also needs result 1 to reload; 1000 instead hands the stored download link to
        // savePdf1 without reloading.
        if (requestCode == 101) {
            if (resultCode == 1) {
                getDetail();

            }
        } else if (requestCode == 1000) {
            savePdf1(showurl);
        }
    }

    /**
     * The field is cleared only if the window was showing; either way the next open builds a fresh
     * popup.
     */
    private void dissmissOperWindow1() {

        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    /**
     * Builds the overflow grid from every button label except the last two, which initData already
     * placed on op1 and op2.
     */
    private void moreOperate1() {
        dissmissOperWindow1();
        View view = View.inflate(this, R.layout.dialog_bargain_op, null);
        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        View blank = view.findViewById(R.id.blank);
        List<BaseObject> list = new ArrayList<>();
        // For buttons A, B, C, D the loop runs for j = 0 and 1, so the grid lists A and B while
        // op1 shows C and op2 shows D.
        for (int j = 0; j < data.buttons.size() - 2; j++) {
            list.add(new BaseObject(0, data.buttons.get(j), ""));
        }
        view.measure(0, 0);
        typeAdapter = new TypeAdapter(BargainSsxqDetailActivity.this, list);
        gridview.setAdapter(typeAdapter);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        // Full width and sized to its content, shown at the bottom centre of the window; the
        // cancel icon and the blank area both close it.
        popWindowOper1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }
    /**
     * Grid adapter for the overflow popup. Each cell shows a label and an icon chosen by the exact
     * label text, and a tap runs that label through caozuo.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        ViewHolder viewHolder;
        /**
         * Index of the selected row, -1 meaning none; it changes only through updateUI.
         */
        private int mUpdatePos = -1;

        public TypeAdapter(Context context, List<BaseObject> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int pos) {

            this.mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {

            // getSelect returns null until updateUI has stored a position.
            if (mUpdatePos == -1)
                return null;

            return this.mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated once and then reused. The holder keeps the injected views and
                // rides on the view's tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BaseObject bean = mDatas.get(position);
            viewHolder.type.setText(bean.name);

            // "发送短信" and "已发短信" share one icon, as do "查看签署" and "预览电子票据", and "作废电子票据" and
            // "取消审核". A label not listed here sets no image.
            if ("下载电子票据".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opxiazai);
            }else   if ("编辑电子票据".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opbianji);
            }
            else   if ("修改".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.bianji);
            }
            else   if ("转入实收".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opzrss);
            }
            else   if ("查看签署".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            }else   if ("作废电子票据".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opzuofei);
            }
            else   if ("发起签署".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opfqqs);
            }
            else   if ("生成电子票据".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opscdzpj);
            }
            else   if ("发送短信".equals(bean.name)
                    ||"已发短信".equals(bean.name)
            ){
                viewHolder.img.setImageResource(R.mipmap.opduanxin);
            }
            else   if ("预览电子票据".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opckqs);
            }else   if ("审核".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.shenhe);
            }else   if ("取消审核".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.opzuofei);
            }else   if ("删除".equals(bean.name)){
                viewHolder.img.setImageResource(R.mipmap.shanchu2);
            }

            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action runs before this grid closes. Actions that open their own popup
                    // store it in a different window field, so closing this one leaves theirs
                    // open.
                    caozuo(bean.name);
                    dissmissOperWindow1();

                }
            });

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.ll_content)
            LinearLayout ll_content;
            @ViewInject(R.id.scheduleBadge)
            TextView scheduleBadge;
            @ViewInject(R.id.img)
            ImageView img;
        }
    }
    private void dissmissOperWindow() {

        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }
    /**
     * Opens the full-screen SMS form. The recipient list is reset to its two fixed entries on
     * every open, so repeated opens do not stack duplicates.
     */
    private void fsOperate() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.popwindow_bargain_fsdx, null);
        jsf = (TextView) view.findViewById(R.id.jsf);
        sjh = (EditText) view.findViewById(R.id.sjh);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);

        jsfs.clear();
        BaseObject leixing3=new BaseObject(1,"业主","");
        BaseObject leixing4=new BaseObject(1,"客户","");
        jsfs.add(leixing3);
        jsfs.add(leixing4);


        View emty = view.findViewById(R.id.view_blank);

        jsf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector is anchored on jsf, which sends the choice to the recipient branch
                // of the listener rather than the signing branch.
                showSelectorDialog("接收方",jsfs,jsf);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs a non-blank trimmed phone number; an empty field shows a toast and
                // leaves the form open for another try.
                if (!TextUtils.isEmpty(sjh.getText().toString().trim())){
                    String shouji=sjh.getText().toString().trim();
                    // The request is sent and the form closes at once; the reply is handled later
                    // in fasong.
                    fasong(shouji);
                    dissmissOperWindow();
                }else {
                    AlertToast("手机号不能为空");
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        view.measure(0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        emty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // Unlike the overflow grid, this window fills the screen, and the blank view behind the
        // form closes it.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }
    /**
     * Dispatches an action by its visible label, whether it came from op1, op2 or the overflow
     * grid; a label not matched here does nothing. Actions that change the record either call
     * getDetail on success or open a screen whose result comes back through onActivityResult.
     */
    private void caozuo(String text) {
        if ("已发短信".equals(text)||"发送短信".equals(text)){
            //发送短信
            fsOperate();
        }else if ("作废电子票据".equals(text)){
            showEdittextCustomDialog("作废电子票据", "作废原因", "请输入作废原因", "作废提交后，将向开票的客户发送作废通知短信，请谨慎操作。通知短信格式如下：您于**年**月**日**时**分与**公司签署的电子票据[编号2021****3]已作废，将以此短信作为作废凭证，请您了解并知晓。", this, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    // The void request runs only with a non-empty reason; an empty one shows a
                    // toast and keeps the dialog open.
                    if (TextUtils.isEmpty(str)) {
                        AlertToast("请填写作废原因");
                    } else {
                        zf(str);
                        dialog.dismiss();
                    }
                }
            });
        }else if ("生成电子票据".equals(text)){
            // Generating opens the editor with index "1" under request 102. Editing an older
            // ticket opens the same screen without index under request 100.
            Intent intent = new Intent(mContext, BargainScdzpjActivity.class);
            intent.putExtra("data",data);
            intent.putExtra("index","1");
            intent.putExtra("id",id);
            startActivityForResult(intent,102);
        }
        else if ("修改".equals(text)){
            Intent intent = new Intent(mContext, BargainSsEditActivity.class);
            intent.putExtra("data",data);
            // The edit screen gets the full record plus its bargain_uuid under "bno"; on result 1
            // the record reloads.
            intent.putExtra("bno",data.bargain_uuid);
            startActivityForResult(intent,100);
        }
        else if ("查看签署".equals(text)){
            if (data!=null){
                // Opens the record's signing link in whatever app handles ACTION_VIEW for that
                // URI.
                Uri uri = Uri.parse(data.fadada_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        } else if ("发起签署".equals(text)){
            // Signing needs a seal configured for the user's department. With a seal, a false flag
            // starts from the party list in startContract1, and a true flag goes straight to
            // startContract for this contract.
            if (data.has_seal){
                if (!data.flag){
                    startContract1();
                }else {
                    startContract();
                }
            }else {
                AlertToast("请联系管理员为您所在部门配置签章");
            }

        }
        else if ("编辑电子票据".equals(text)){
            // New-style tickets are edited through a server call and a template page (updateDzpj);
            // others go to the local editor screen.
            if (data.is_new) {
                updateDzpj();
            } else {
                Intent intent = new Intent(mContext, BargainScdzpjActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("id", id);
                startActivityForResult(intent, 100);
            }
        }else if ("预览电子票据".equals(text)){
            yldzpj();
        }
        else if ("下载电子票据".equals(text)){
            xznrp();
        }
        else if ("删除".equals(text)){
            // Deletion runs only after the user confirms; the negative button just closes the
            // dialog.
            showDialog("删除","确定要删除此条收款记录吗?", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    shanchu();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        else if ("审核".equals(text)){
            shOperate();
        }
        else if ("取消审核".equals(text)){
            // Cancelling the audit asks for a reason, which qxsh sends with the record id.
            showEdittextCustomDialog("驳回", "驳回原因", "请输入驳回原因", "", this, new DialogCallBack() {
                @Override
                public void callBack(String str, Dialog dialog) {
                    if (TextUtils.isEmpty(str)) {
                        AlertToast("请填写驳回原因");
                    } else {
                        qxsh(str);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 更新电子票据
     */
    private void updateDzpj() {
        // Asks the server to reopen the ticket for editing, then shows the returned template page.
        // Success here is result code 0, unlike the 1000 checked by the other record calls.
        showProgressDialog();
        commissionRequest.modDzpjBEqb(id, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onResponse(HttpResponse<AddEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 0) {
                        // Result 1 is set before the template page opens, so whoever started this
                        // screen sees a change however it later closes. The page returns under
                        // request 66, which reloads the record.
                        setResult(1);
                        Intent intent = new Intent(mContext, TcActivity3.class);
                        // When the reply carries no data, the page opens without a "url" extra.
                        if (response.result.data!=null){
                            intent.putExtra("url", response.result.data.docTemplateFillUrl);
                        }
                        startActivityForResult(intent, 66);
                    } else {
                        AlertToast(response.result.message);
                    }
                } else {
                    AlertToast("请求错误");
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 驳回
     */
    private void qxsh(String yuanyin) {
        // Sends the reason to cancel the audit. The server message is toasted on any HTTP 200
        // reply, but only code 1000 reloads the record.
        showProgressDialog();
        commissionRequest.qxshenhe(id, yuanyin,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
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

    //隐藏
    private void dissmissOperWindowsh() {
        if (popWindowOpersh != null && popWindowOpersh.isShowing()) {
            popWindowOpersh.dismiss();
            popWindowOpersh = null;
        }
    }

    /**
     * Uses the time popup layout as the audit confirmation. The row in line is hidden with
     * INVISIBLE, so it still keeps its space.
     */
    private void shOperate() {
        dissmissOperWindowsh();
        View view = View.inflate(this, R.layout.popwindow_bargain_time, null);
        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        TextView title_dialog = (TextView) view.findViewById(R.id.title);
        TextView msg = (TextView) view.findViewById(R.id.msg);
        TextView type = (TextView) view.findViewById(R.id.type);
        TextView date = (TextView) view.findViewById(R.id.date);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        LinearLayout line = (LinearLayout) view.findViewById(R.id.line);
        title_dialog.setText("是否确认将该实收审核通过？");
        msg.setVisibility(View.VISIBLE);
        msg.setText("审核日期默认是当日，如需修改请在下方调整");
        line.setVisibility(View.INVISIBLE);
        View emty = view.findViewById(R.id.view_blank);
        //初始化为当前时间
        date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(date);
            }
        });

      sure.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // The audit time is whatever text the date view holds when confirmed. shenhe is sent
              // and the popup closes without waiting for the reply.
              String time=date.getText().toString().trim();
                 shenhe(time);
                 dissmissOperWindowsh();
          }
      });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindowsh();
            }
        });
        view.measure(0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindowsh();
            }
        });
        emty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindowsh();
            }
        });
        popWindowOpersh = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindowOpersh.setAnimationStyle(R.style.AnimationPop);
        popWindowOpersh.setBackgroundDrawable(new BitmapDrawable());
        popWindowOpersh.setFocusable(true);
        popWindowOpersh.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }

    /**
     * Sends the audit with the chosen time. The server message is toasted on HTTP 200, and code
     * 1000 reloads the record and its buttons.
     */
    private void shenhe(String time) {
        showProgressDialog();
        commissionRequest.shenhe(id,time, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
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
    /**
     * Opens a picker for date, hour and minute, and writes the pick back into the given view in
     * the yyyy-MM-dd HH:mm pattern. The sdf field is replaced on every call, and the callback
     * reads it when the user confirms.
     */
    private void selectTime(TextView time) {
        // 时间选择器
        sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Picks run from the moment the picker opens to about ten years later. 10*365*24*60*60 =
        // 315,360,000 seconds still fits in an int, and multiplying by 1000L moves the product to
        // long: 315,360,000,000 ms, far past the int limit of about 2.1 billion.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        time.setText(sdf.format(new Date(millseconds)));
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("")
                .setYearText("年").setMonthText("月").setDayText("日").setHourText("时")
                .setMinuteText("分").setCyclic(false).setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 60 * 60 * 1000L)
                .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.ALL).setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16).build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Deletes the record. Code 1000 returns result 1 to the caller and closes this screen; any
     * other code only shows the server message.
     */
    private void shanchu() {
        showProgressDialog();
        commissionRequest.deleteSs(id,  BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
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

    /**
     * 发送短信
     */
    private void fasong(String sms) {
        // Sends the ticket SMS to the given phone number for this record.
        showProgressDialog();
        commissionRequest.fsdx(id,sms,  BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Only codes 1000 and 1001 get a result dialog and a reload. Any other code or
                    // HTTP status just hides the progress indicator.
                    if (response.result.code == 1000) {

                        CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
                        customBuilder.setMessage("电子票据已成功发送至客户");
                        customBuilder.setTitle("发送成功");
                        customBuilder.setNegativeButton("我知道了", (dialog, which) -> dialog.dismiss());

                        customBuilder.create().show();
                    getDetail();
         } else if (response.result.code == 1001) {

                        CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
                        customBuilder.setMessage("电子票据未成功发送至客户");
                        customBuilder.setTitle("发送失败");
                        customBuilder.setNegativeButton("我知道了", (dialog, which) -> dialog.dismiss());

                        customBuilder.create().show();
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

    /**
     * 作废电子票据
     */
    private void zf(String str) {
        // Sends the void reason with the record id. The server message is toasted on HTTP 200, and
        // code 1000 reloads the record.
        showProgressDialog();
        commissionRequest.zfbargin(id,str,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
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


    /**
     * Starts signing for a party without an investor. It sends the contract id, the party's
     * customer id, the user id and an empty authorized id, then opens the returned link. It uses
     * plain startActivity, so coming back does not reload; an empty link or a failure does
     * nothing.
     */
    private void second1(String data1) {
        commissionRequest.startContract1(data.contract_id, data1, userid+"", "", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.data)) {
                        Uri uri = Uri.parse(response.result.data);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Same request as second1, but with an authorized person id, which is empty when startContract
     * found no investor. The link opens under request 66, so coming back reloads the record.
     */
    private void third(String data1, String authorized_id) {
        commissionRequest.startContract1(data.contract_id, data1, userid+"", authorized_id, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.data)) {
                        Uri uri = Uri.parse(response.result.data);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivityForResult(intent, 66);
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    /**
     * 发起签署
     */
    private void startContract() {
        // Asks the contract-level start call whether an investor exists. With one, second2 lists
        // authorized persons for the returned sign_info_id. Without one, new-style tickets stop
        // with a toast and others go straight to third with the returned customer id.
        contractRequest.startContractp4(data.contract_id, StartEntity.class, new OkHttpCallback<StartEntity>() {
            @Override
            public void onResponse(HttpResponse<StartEntity> response) throws IOException {
                AlertToast(response.result.message);

                if (response.response.code() == 200) {
                    if (response.result.has_investor) {
                        // This flow skips the party list in startContract1 and moves directly to
                        // choosing an authorized person.
                        second2(response.result.sign_info_id);
                    } else {
                        if (data.is_new){
                            AlertToastCenter("请联系系统管理员配置签章授权人");
                        }else {
                            third(response.result.customer_id,"");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
    /**
     * 选择授权人
     */
    private void second2(int id) {
        // The parameter id is a signing-info id and hides the record id field inside this method.
        // Each person becomes an item with id -2, alias set to the customer id and id1 set to the
        // person id, so the listener sends the pick to third.
        contractRequest.second2p(id, ContractSecond.class, new OkHttpCallback<ContractSecond>() {
            @Override
            public void onResponse(HttpResponse<ContractSecond> response) throws IOException {
                if (response.response.code() == 200) {
                    // A missing or empty list opens no selector, and the signing flow stops there.
                    if (response.result.data != null && response.result.data.size() > 0) {
                        typeList2.clear();
                        for (ContractSecond.Data data : response.result.data) {
                            BaseObject bean1 = new BaseObject();
                            bean1.id = -2;
                            bean1.name = data.agent_name;
                            bean1.alias = data.customer_id;
                            bean1.id1 = data.id;
                            typeList2.add(bean1);
                            showSelectorDialog("选择授权人", typeList2, op2);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
    /**
     * 发起签署
     */
    private void startContract1() {
        // Loads every signing party and offers them in the "签约主体" selector anchored on op2. A
        // party with an investor keeps its own id, so the listener's default branch sends it to
        // second2. A party without one gets id -1 and its customer id in alias, which the listener
        // passes to second1.
        showProgressDialog();
        trackRequest.startContractp(FqqsEntity.class, new OkHttpCallback<FqqsEntity>() {
            @Override
            public void onResponse(HttpResponse<FqqsEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    FqqsEntity result = response.result;
                    // A missing or empty party list shows no selector and leaves the progress
                    // indicator hidden.
                    if (result.contract_sign_infos != null && result.contract_sign_infos.size() > 0) {
                        typeList1.clear();
                        for (FqqsEntity.Data hetongzhuti : result.contract_sign_infos) {
                            BaseObject bean = new BaseObject();
                            if (hetongzhuti.has_investor) {
                                bean.id = hetongzhuti.id;
                            } else {
                                bean.id = -1;
                                bean.alias = hetongzhuti.customer_id;
                            }

                            bean.name = hetongzhuti.name;
                            typeList1.add(bean);
                        }
                        showSelectorDialog("签约主体", typeList1, op2);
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
     * The anchor view travels with the options and comes back in onSelect, which is how the
     * listener decides what the choice means. The method returns quietly if init has not built the
     * dialog yet.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> values, View v) {
        if (mSelectorDialog == null) {
            return;
        }

        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(values, v);
    }
    //下载pdf
    private String showurl;

    /**
     * Asks for the download link of this record's ticket and keeps it in showurl, because the
     * permission callback and request 1000 in onActivityResult later pass that stored link to
     * savePdf1.
     */
    private void xznrp() {
        contractRequest.xznrp(data.id, userid+"", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.data)) {
                        showurl = response.result.data;
                    // The link is also handed to showPpdf with code 100 right away; a blank link
                    // leaves showurl unchanged.
                    showPpdf(showurl, 100);
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
    /**
     * Request code checked in onRequestPermissionsResult; it is separate from the code 100 that
     * onActivityResult uses for the edit screens.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when the first requested permission was granted. On API level R and above,
        // saving also needs all-files access: without it requestPermission is called instead,
        // otherwise the stored link is saved.
        if (requestCode == BAIDU_READ_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            //Android 11 及以上需要所有文件访问权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    requestPermission();
                } else {
                    savePdf1(showurl);
                }
            } else {
                savePdf1(showurl);
            }


        }
    }
    /**
     * 预览电子票据
     */
    private void yldzpj() {
        // Fetches a preview link for the contract and opens it in a viewer; an empty link or a
        // failed call does nothing.
        commissionRequest.yldzpj(data.contract_id, StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                if (response.response.code() == 200) {
                    if (!TextUtils.isEmpty(response.result.data)) {
                        Uri uri = Uri.parse(response.result.data);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
    /**
     * Redraws every detail view from data and does nothing while data is null. Each text field
     * shows "暂无" when its value is null or empty.
     */
    private void initData() {
        if (data != null) {
            if (!TextUtils.isEmpty(data.income)){
                riqi.setText(data.income);
            }else {
                riqi.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.agent_name)){
                skr.setText(data.agent_name);
            }else {
                skr.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.amount)){
                // The amount gets a "元" suffix, so an amount of "300" shows as "300元".
                skje.setText(data.amount+"元");
            }else {
                skje.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.expense_type)){
                fyx.setText(data.expense_type);
            }else {
                fyx.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.bill_no)){
                pjbh.setText(data.bill_no);
            }else {
                pjbh.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.pos_no)){
                psbh.setText(data.pos_no);
            }else {
                psbh.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.pay_method)){
                skfs.setText(data.pay_method);
            }else {
                skfs.setText("暂无");
            }
            if (!TextUtils.isEmpty(data.remark)){
                bz.setText(data.remark);
            }else {
                bz.setText("暂无");
            }
            // With at least one image, a new adapter over the refilled picsList replaces the old
            // one and the empty-attachments label is hidden. Otherwise the grid is hidden and that
            // label is shown.
            if (data.img_url != null && data.img_url.size() > 0) {
                picsList.clear();
                for (Link img_url : data.img_url) {
                    picsList.add(img_url.link);
                }

                imagAdapter = new ImagAdapter(mContext, picsList);
                grid.setAdapter(imagAdapter);
                zwfj.setVisibility(View.GONE);
                grid.setVisibility(View.VISIBLE);
            } else {
                zwfj.setVisibility(View.VISIBLE);
                grid.setVisibility(View.GONE);
            }

            // A null list leaves the bar as it was. Sizes: 0 hides the bar, 1 shows only op1, and
            // 2 fills op1 and op2; the overflow trigger stays hidden in all three cases.
            if (data.buttons!=null){
                if (data.buttons.size()==0){
                    lineb.setVisibility(View.GONE);
                }else {
                    lineb.setVisibility(View.VISIBLE);
                    if (data.buttons.size()==1){
                        op1.setText(data.buttons.get(0));
                        op1.setVisibility(View.VISIBLE);
                        op2.setVisibility(View.GONE);
                        txt_operate.setVisibility(View.GONE);

                    }
                    if (data.buttons.size()==2){
                        op1.setText(data.buttons.get(0));
                        op1.setVisibility(View.VISIBLE);
                        op2.setText(data.buttons.get(1));
                        op2.setVisibility(View.VISIBLE);
                        txt_operate.setVisibility(View.GONE);
                    }
                    // With 3 or more buttons, the last two go on op1 and op2 and the overflow
                    // trigger is shown, whose popup lists the rest. With five labels, op1 gets
                    // index 3, op2 gets index 4, and the popup holds indexes 0 to 2.
                    if (data.buttons.size()>2){
                        op1.setText(data.buttons.get(data.buttons.size()-2));
                        op1.setVisibility(View.VISIBLE);
                        op2.setText(data.buttons.get(data.buttons.size()-1));
                        op2.setVisibility(View.VISIBLE);
                        txt_operate.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }
    /**
     * Thumbnail grid for the record's attachments. Each call inflates a fresh cell, hides the
     * delete badge and loads the link through Glide, showing a placeholder on error.
     */
    class ImagAdapter extends BaseListAdapter<String>{

        public ImagAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            View convertView;
            ViewHolder viewHolder;
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.deleteImg.setVisibility(View.GONE);

            Glide.with(BargainSsxqDetailActivity.this)
                    .load(PictureUtils.buildGlideUrl(mDatas.get(position)))
                    .error(R.mipmap.icon_placeholder)
                    .into(viewHolder.imgPhoto);

            // A tap opens the full image viewer with the whole link list and this cell's position,
            // so the viewer can page through all images starting from the tapped one.
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,KeyImgActivty.class);
                    intent.putStringArrayListExtra("url",picsList);
                    intent.putExtra("pos",position);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            ImageView imgPhoto;
            ImageView deleteImg;

            public ViewHolder(View view) {

                deleteImg = view.findViewById(R.id.delete);
                imgPhoto = view.findViewById(R.id.imgView_photo);
            }
        }

    }
}
