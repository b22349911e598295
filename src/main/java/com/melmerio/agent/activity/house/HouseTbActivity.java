/*
 * Shows the sync state of one house on each external platform and lets the user turn sale, lease
 * and VR syncing on or off per platform. init reads the house id and calls getTb, which fetches
 * the platform rows and puts a fresh TbAdapter on the list. Tapping a row's sale, rent or VR area
 * leads to one of three things: a bind popup (showBind, then tbbd), a title-editing dialog
 * (showEditCustomDialog, then tbpt1), or a yes/no confirmation (showTb, then tbpt). After a
 * successful request, each of those request methods calls getTb again, so the rows are always
 * redrawn from server state rather than changed locally. houseId, houseRequest and the last
 * fetched title are shared by all of these paths.
 */
package com.melmerio.agent.activity.house;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.TcActivity1;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HouseTbEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.CustomDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Screen state: houseId and houseRequest are set once in init and reused by every request, while
 * houseTbEntity, tbAdapter and title are replaced on each successful getTb.
 */
public class HouseTbActivity extends BaseActivity {

    /**
     * Read from the intent extra "id", defaulting to 0 when absent; getTb, tbpt, tbpt1 and tbbd
     * all send it as the house id.
     */
    private int houseId;
    private HouseRequest houseRequest;

    /**
     * Filled by xUtils view injection; it is given a brand new TbAdapter after every successful
     * fetch.
     */
    @ViewInject(R.id.list)
    private ListView listView;

    private HouseTbEntity houseTbEntity;
    private TbAdapter tbAdapter;
    /**
     * source_title from the last successful fetch, used to prefill the title field in
     * showEditCustomDialog; it is null until a fetch has succeeded.
     */
    private String title;

    /**
     * Only the layout is set here; the request helper and the first fetch are set up in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_tb);
    }

    /**
     * houseRequest must be created before getTb runs, because getTb calls it directly.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("同步管理");
        houseRequest = new HouseRequest(mContext);
        // A missing extra gives 0, and that 0 is still sent to the server as the house id.
        houseId = getIntent().getIntExtra("id", 0);
        getTb();
    }

    /**
     * Fetches the per-platform rows for houseId; on a transport failure or a non-200 status the
     * current list and title stay as they were.
     */
    private void getTb() {
        houseRequest.getTb(houseId, HouseTbEntity.class, new OkHttpCallback<HouseTbEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<HouseTbEntity> response) throws IOException {
                if (response.response.code() == 200){
                    houseTbEntity = response.result;
                    // The adapter is rebuilt rather than updated, so every row is redrawn from the
                    // new server data after each action.
                    tbAdapter = new TbAdapter(mContext, houseTbEntity.data);
                    listView.setAdapter(tbAdapter);

                    // Kept so the next title dialog opens with the server-suggested title.
                    title = houseTbEntity.source_title;

                }
            }
        });
    }

    //弹窗
    public void showEditCustomDialog(final HouseTbEntity.Data data, final String category, final String method, Context context, final DialogCallBack mDialogCallback) {
        // Builds the sync-with-title dialog used for sale and lease. The dialog is shown first and
        // only then given the custom layout, so that layout replaces the default content the
        // AlertDialog installs when shown; all view lookups therefore go through the window.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        final EditText et_reason = (EditText) window.findViewById(R.id.et_reason);
        // AlertDialog sets this flag by default, which keeps the soft keyboard from appearing;
        // clearing it lets the user type in et_reason.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_transparent));//设置window背景

        TextView titleTxt = (TextView) window.findViewById(R.id.title);
        TextView msgTxt = (TextView) window.findViewById(R.id.message1);
        LinearLayout line = (LinearLayout) window.findViewById(R.id.line);
        // The divider block in the shared edit-text layout is hidden for this dialog.
        line.setVisibility(View.GONE);
        TextView tv_biaoti = (TextView) window.findViewById(R.id.tv_tag);

        Button negtiveBn = (Button) window.findViewById(R.id.negativeButton);
        Button positiveBn = (Button) window.findViewById(R.id.positiveButton);


        et_reason.setHint("请输入标题");

        tv_biaoti.setText("注：标题为系统自动生成，如需修改，请修改后再进行确认同步");
        // With title still null, setText(null) shows an empty field, so the user must type a title
        // before submitting.
        et_reason.setText(title);
        // Picks the question by category: "sale" gives the sell wording, "lease" the rent wording,
        // and any other value the VR wording.
        String str = "";
        if ("sale".equals(category)){
            str = "是否确定将此房源出售";
        }else if ("lease".equals(category)){
            str = "是否确定将此房源出租";
        }else {
            str = "是否确定将此房源VR";
        }
        // For example, category "lease" with a platform named A gives the rent question followed
        // by the sync text and A.
        titleTxt.setText(str + "信息同步至"+data.name);
        positiveBn.setText("提交");
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text and the dialog both go to the caller, and the dialog is left
                // open, so the callback decides whether to dismiss; the row listeners keep it open
                // when the text is empty.
                mDialogCallback.callBack(et_reason.getText().toString().trim(), dialog);
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Confirmation dialog for withdrawing any category, and for turning VR on. Any method other
     * than "on" is treated as a withdrawal. Both branches end in the same tbpt call; only the
     * message and the button label differ.
     */
    private void showTb(final HouseTbEntity.Data data, final String category, final String method){
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        String str = "";
        if ("on".equals(method)){
            if ("sale".equals(category)){
                str = "您正在将该房源的出售";
            }else if ("lease".equals(category)){
                str = "您正在将该房源的出租";
            }else {
                str = "您正在将该房源的VR";
            }
            str = str + "信息同步至" + data.name;
            builder.setPositiveButton("确定同步", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确定同步
                    dialog.dismiss();
                    // The dialog is dismissed before the request starts, and the progress dialog
                    // from tbpt then takes over.
                    tbpt(data.platform, category, method);

                }
            });
        }else {
            if ("sale".equals(category)){
                str = "您正在撤回该房源的出售";
            }else if ("lease".equals(category)){
                str = "您正在撤回该房源的出租";
            }else {
                str = "您正在撤回该房源的VR";
            }
            str = str + "同步信息";
            builder.setPositiveButton("确定撤回", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确定撤回
                    dialog.dismiss();
                    tbpt(data.platform, category, method);

                }
            });
        }

        // Set after the branch because str is only complete once the method and category have both
        // been handled.
        builder.setMessage(str);
        builder.setTitle("");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        builder.create().show();
    }
    //同步到平台
    private void tbpt(String platform, String category, String method){
        // The progress dialog is hidden in both callbacks, so it closes whether the request fails
        // or returns.
        showProgressDialog();
        //platform平台放入下面
        houseRequest.tbpt(houseId, category, method, platform, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    // Result code 1001 shows the server message in a modal dialog and returns
                    // without refreshing the list; any other code in a 200 response is toasted and
                    // followed by a refresh.
                    if (response.result.code == 1001){
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(response.result.message);
                        builder.setTitle("");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    AlertToast(response.result.message);
                    // Re-fetching rebuilds the checkbox states, so the list shows what the server
                    // recorded rather than what was tapped.
                    getTb();
                }
            }
        });
    }
    //同步到平台1加标题
    private void tbpt1(String platform, String category, String method, String title){
        // Same flow as tbpt, including the 1001 handling, but it also sends the title the user
        // edited; the sale and lease "on" paths use it.
        showProgressDialog();
        //platform平台放入下面
        houseRequest.tbpt1(houseId, category, method, platform, title, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    if (response.result.code == 1001){
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(response.result.message);
                        builder.setTitle("");
                        builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    AlertToast(response.result.message);
                    getTb();
                }
            }
        });
    }

    /**
     * 绑定到平台去
     */
    private PopupWindow popWindow2 = null;

    /**
     * popWindow2 holds at most one bind popup. It is reset to null only when it is actually
     * showing and gets dismissed.
     */
    private void dissmissPopWindow2() {
        if (popWindow2 != null && popWindow2.isShowing()) {
            popWindow2.dismiss();
            popWindow2 = null;
        }
    }
    /**
     * Closes any open bind popup first, so two can never stack, then builds a full-screen popup
     * for the platform in data.
     */
    private void showBind(final HouseTbEntity.Data data) {
        this.dissmissPopWindow2();
        View continer = View.inflate(this, R.layout.pop_show_tbbd, null);
        TextView title = (TextView) continer.findViewById(R.id.title);
        TextView duankou = (TextView) continer.findViewById(R.id.duankou);
        final EditText yonghuming = (EditText) continer.findViewById(R.id.yonghuming);
        final EditText mima = (EditText) continer.findViewById(R.id.mima);
        TextView cancel = continer.findViewById(R.id.cancel);
        TextView submit = continer.findViewById(R.id.submit);

        // Shows which platform the credentials are for.
        duankou.setText(data.name);
        (continer.findViewById(R.id.view_blank)).setOnClickListener(new
                                                                            View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    // Taps on the blank areas around the card close the
                                                                                    // popup, because the popup itself fills the whole
                                                                                    // screen.
                                                                                    dissmissPopWindow2();
                                                                                }
                                                                            });
        (continer.findViewById(R.id.view_blank1)).setOnClickListener(new
                                                                             View.OnClickListener() {
                                                                                 @Override
                                                                                 public void onClick(View v) {
                                                                                     dissmissPopWindow2();
                                                                                 }
                                                                             });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow2();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the input is checked, so an empty field shows a toast
                // and the user has to open the popup again.
                dissmissPopWindow2();
                // Username is checked before password; when both are empty, only the username
                // message is shown.
                if (TextUtils.isEmpty(yonghuming.getText().toString())){
                    AlertToast("请填写用户名");
                    return;
                }
                if (TextUtils.isEmpty(mima.getText().toString())){
                    AlertToast("请填写密码");
                    return;
                }
                String shouji = yonghuming.getText().toString();
                String yanzhengma = mima.getText().toString();
                // Binding starts no sync by itself; once the list refreshes, the user taps the
                // toggle again to sync.
                tbbd(data.platform, shouji, yanzhengma);
            }
        });

        // MATCH_PARENT for both sides: the popup covers the screen and its blank views
        // take the outside taps.
        popWindow2 = new PopupWindow(continer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 需要设置一下此参数，点击外边可消失
        popWindow2.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击窗口外边窗口消失
        popWindow2.setFocusable(true);
        // The second setFocusable call repeats the earlier one and changes nothing.
        popWindow2.setAnimationStyle(R.style.AnimationPop);//设置动画
        popWindow2.setFocusable(true);
        // Resizing on soft input keeps the two text fields visible above the keyboard.
        popWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Lets the keyboard open for the fields because the popup is focusable.
        popWindow2.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        // 显示弹窗位置
        popWindow2.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Sends the platform credentials for this house. Any 200 response toasts the server message,
     * but only result code 1000 triggers a refresh.
     */
    private void tbbd(String platform, String username, String password){
        showProgressDialog();
        houseRequest.tbbd(houseId, platform, username, password, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    if (response.result.code == 1000){
                        getTb();
                    }
                }
            }
        });
    }

    /**
     * Renders one row per platform entry from the inherited mDatas and routes each row's taps to
     * the dialogs and popup above.
     */
    class TbAdapter extends BaseListAdapter<HouseTbEntity.Data> {

        public TbAdapter(Context context, List<HouseTbEntity.Data> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int i) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view is inflated and injected only when no recycled view is offered; otherwise
            // the holder is taken back from the tag.
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = HouseTbActivity.this.getLayoutInflater().inflate(R.layout.item_house_tb, null);
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Captured by the listeners below. The listeners are set again on every bind, so a
            // recycled row never acts on the entry it showed before.
            final HouseTbEntity.Data data = mDatas.get(position);

            viewHolder.name.setText(data.name);

            // Each visibility is set both ways because a recycled row still carries the previous
            // row's state.
            if (data.vr_exists){
                viewHolder.linevr.setVisibility(View.VISIBLE);
            }else {
                viewHolder.linevr.setVisibility(View.GONE);
            }

            // The info icon appears only when the entry has a non-empty url, and tapping it opens
            // TcActivity1 with that url.
            if (!TextUtils.isEmpty(data.url)){
                viewHolder.bz.setVisibility(View.VISIBLE);
            }else {
                viewHolder.bz.setVisibility(View.GONE);
            }

            // A closed platform gets the gray background and the zw label, and every tap handler
            // below returns early for it.
            if (data.open){
                viewHolder.line.setBackgroundResource(R.drawable.bg_white1);
                viewHolder.zw.setVisibility(View.GONE);
            }else {
                viewHolder.line.setBackgroundResource(R.drawable.bg_gray611);
                viewHolder.zw.setVisibility(View.VISIBLE);
            }

            // The checkboxes mirror the server sync flags; they change only when a later getTb
            // rebuilds the list.
            if (data.sale_sync){
                viewHolder.saletb.setChecked(true);
            }else {
                viewHolder.saletb.setChecked(false);
            }
            if (data.lease_sync){
                viewHolder.renttb.setChecked(true);
            }else {
                viewHolder.renttb.setChecked(false);
            }
            if (data.vr_sync){
                viewHolder.vrtb.setChecked(true);
            }else {
                viewHolder.vrtb.setChecked(false);
            }

            // Sale tap decision: closed platform does nothing; already synced asks to withdraw;
            // needs binding opens the bind popup; otherwise opens the title dialog and syncs with
            // tbpt1.
            viewHolder.linesale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //出售
                    if (!data.open){
                        return;
                    }
                    //根据选中状态进行
                    if (data.sale_sync){
                        //撤销操作
                        showTb(data, "sale", "off");
                    }else {
                        //是否需要绑定，选中的立刻进行绑定
                        if (data.is_need_bind){
                            //显示需要绑定的弹窗
                            showBind(data);
                        }else {
                            //添加同步
                            showEditCustomDialog(data, "sale", "on", HouseTbActivity.this, new DialogCallBack() {
                                @Override
                                public void callBack(String response, Dialog mdialog) {
                                    //提交
                                    if (TextUtils.isEmpty(response)){
                                        TbAdapter.this.AlertToast("标题不能为空");
                                        return;
                                    }
                                    // The title dialog is dismissed only after a non-empty title
                                    // is accepted.
                                    mdialog.dismiss();
                                    tbpt1(data.platform, "sale", "on", response);
                                }
                            });
                        }
                    }
                }
            });

            // Same flow as sale, with category "lease" and the lease_sync flag.
            viewHolder.linerent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //出租
                    if (!data.open){
                        return;
                    }
                    //根据选中状态进行
                    if (data.lease_sync){
                        //撤销操作
                        showTb(data, "lease", "off");
                    }else {
                        //是否需要绑定，选中的立刻进行绑定
                        if (data.is_need_bind){
                            //显示需要绑定的弹窗
                            showBind(data);
                        }else {
                            //添加同步
                            showEditCustomDialog(data, "lease", "on", HouseTbActivity.this, new DialogCallBack() {
                                @Override
                                public void callBack(String response, Dialog mdialog) {
                                    //提交
                                    if (TextUtils.isEmpty(response)){
                                        TbAdapter.this.AlertToast("标题不能为空");
                                        return;
                                    }
                                    mdialog.dismiss();
                                    tbpt1(data.platform, "lease", "on", response);
                                }
                            });
                        }
                    }
                }
            });

            // VR follows the same checks but turns sync on through the showTb confirmation, which
            // calls tbpt, so no title is asked for or sent.
            viewHolder.linevr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //vr
                    if (!data.open){
                        return;
                    }
                    //根据选中状态进行
                    if (data.vr_sync){
                        //撤销操作
                        showTb(data, "vr", "off");
                    }else {
                        //是否需要绑定，选中的立刻进行绑定
                        if (data.is_need_bind){
                            //显示需要绑定的弹窗
                            showBind(data);
                        }else {
                            //添加同步
                            showTb(data, "vr", "on");

                        }
                    }
                }
            });

            // The url is read when the icon is tapped, from the entry bound to this row.
            viewHolder.bz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HouseTbActivity.this, TcActivity1.class);
                    intent.putExtra("url", data.url);
                    HouseTbActivity.this.startActivity(intent);
                }
            });

            return convertView;
        }

       /**
        * Fields are filled by x.view().inject from item_house_tb by matching ids, once per
        * inflated row.
        */
       class ViewHolder{
           @ViewInject(R.id.bz)
           public ImageView bz;

           @ViewInject(R.id.name)
           public TextView name;

           @ViewInject(R.id.line)
           public LinearLayout line;

           @ViewInject(R.id.linesale)
           public LinearLayout linesale;

           @ViewInject(R.id.linerent)
           public LinearLayout linerent;

           @ViewInject(R.id.zw)
           public TextView zw;

           @ViewInject(R.id.saletb)
           public CheckBox saletb;

           @ViewInject(R.id.renttb)
           public CheckBox renttb;

           @ViewInject(R.id.linevr)
           public LinearLayout linevr;

           @ViewInject(R.id.vrtb)
           public CheckBox vrtb;
       }
    }
}
