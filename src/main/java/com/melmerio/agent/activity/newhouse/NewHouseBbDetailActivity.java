/*
 * Shows one new-house report: getBbDetail fetches it by the id and relation_id intent extras,
 * keeps the result in the shared data field, and initData copies it into the views and list
 * adapters before getGjjl loads the follow-up log, which needs data.id. Taps on the header rows
 * and buttons open related screens, and the request codes they come back with in onActivityResult
 * decide whether the detail is fetched again. A bottom popup from txt_operate offers confirm,
 * cancel-confirm, invalid and restore actions; after a successful request these reload the detail
 * and call setResult(1), which reports a change to the opening screen. A second popup from fz
 * lists the field rows loaded by getCopy as draggable, swipeable checkboxes and copies the checked
 * ones to the clipboard, and masked numbers can be revealed through getPhone1. Most click handlers
 * read fields of data, so they expect the first detail load to have finished.
 */
package com.melmerio.agent.activity.newhouse;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouse.chengjiao.NewHouseCjjlActivity;
import com.melmerio.agent.activity.newhouse.daikanguanli.NewHouseDkjlActivity;
import com.melmerio.agent.activity.newhouse.entity.FzData;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.LogEntity;
import com.melmerio.agent.entity.Mobile1;
import com.melmerio.agent.entity.NhBbCopy;
import com.melmerio.agent.entity.Param1;
import com.melmerio.agent.entity.Param2;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.listener.DialogCallBack;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 新房报备详情
 */
public class NewHouseBbDetailActivity extends BaseActivity {
    /**
     * None of the ViewInject fields is assigned in this class; they are filled through the xUtils
     * annotation, and init, registerEvents and initData dereference them, so they must be bound to
     * the activity_bbdetail layout before those methods run.
     */
    @ViewInject(R.id.title1)
    private TextView title1;
    @ViewInject(R.id.address)
    private TextView address;
    /**
     * dk, rg and cj each pair with a text view (txtdk, txtrg, txtcj); initData switches each icon
     * between the select and unselect mipmaps depending on whether the matching milestone date is
     * present, while txtbb is filled the same way but has no icon.
     */
    @ViewInject(R.id.dk)
    private ImageView dk;
    @ViewInject(R.id.txt_dk)
    private TextView txtdk;
    @ViewInject(R.id.txtbb)
    private TextView txtbb;
    @ViewInject(R.id.rg)
    private ImageView rg;
    @ViewInject(R.id.txt_rg)
    private TextView txtrg;
    @ViewInject(R.id.cj)
    private ImageView cj;
    @ViewInject(R.id.rc)
    private ImageView rc;
    @ViewInject(R.id.txtcj)
    private TextView txtcj;
    @ViewInject(R.id.bz)
    private TextView bz;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.bh)
    private TextView bh;
    @ViewInject(R.id.gx)
    private TextView gx;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.ys)
    private TextView ys;
    @ViewInject(R.id.hx)
    private TextView hx;
    @ViewInject(R.id.whr)
    private TextView whr;
    @ViewInject(R.id.person)
    private TextView person;
    @ViewInject(R.id.store)
    private TextView store;
    @ViewInject(R.id.bbsj)
    private TextView bbsj;
    @ViewInject(R.id.yjdk)
    private TextView yjdk;
    @ViewInject(R.id.shzt)
    private TextView shzt;
    @ViewInject(R.id.dkrs)
    private TextView dkrs;
    /**
     * listclient, listbb and listzdy each get their own ZdyDetailListAdapter on every initData
     * call, built from client_info, report_info and custom_info respectively; gridfj gets an
     * ImagAdapter over data.links.
     */
    @ViewInject(R.id.listclient)
    private NoScrollListView listclient;
    @ViewInject(R.id.listbb)
    private NoScrollListView listbb;
    @ViewInject(R.id.listzdy)
    private NoScrollListView listzdy;
    @ViewInject(R.id.gridfj)
    private NoScrollGridView gridfj;
    /**
     * txt and gjlistview are shown alternately by getGjjl: txt when the follow-up log is null or
     * empty, the list when it has at least one entry.
     */
    @ViewInject(R.id.txt)
    private TextView txt;
    @ViewInject(R.id.gjlistview)
    private NoScrollListView gjlistview;
    /**
     * These four layouts are tap targets in registerEvents, each opening a related record screen;
     * only layoutbb's result (request code 6) both reloads the detail and calls setResult(1).
     */
    @ViewInject(R.id.layout_dk)
    private LinearLayout linedk;
    @ViewInject(R.id.layout_rg)
    private LinearLayout layoutrg;
    @ViewInject(R.id.layoutbb)
    private LinearLayout layoutbb;
    @ViewInject(R.id.layoutcj)
    private LinearLayout layoutcj;
    @ViewInject(R.id.v1)
    private View v1;
    @ViewInject(R.id.v2)
    private View v2;
    @ViewInject(R.id.v3)
    private View v3;
    @ViewInject(R.id.v4)
    private View v4;
    /**
     * lrdk opens progress entry only when data.status is exactly "已确认"; any other status gets a
     * toast instead.
     */
    @ViewInject(R.id.lrdk)
    private TextView lrdk;
    @ViewInject(R.id.txt_operate)
    private TextView txt_operate;
    @ViewInject(R.id.cjgj)
    private TextView cjgj;
    @ViewInject(R.id.sure)
    private TextView sure;
    @ViewInject(R.id.yy)
    private ImageView yy;
    /**
     * Report id from the "id" extra; it is the key for the detail, copy, confirm, invalid,
     * progress and phone requests.
     */
    private String id;
    /**
     * Taken from the "relation_id" extra; it is sent with the detail request and is the id marked
     * read when if_read is "未读".
     */
    private String msgid;
    private String if_read;
    /**
     * Latest detail from the server; null until the first getBbDetail succeeds and replaced, not
     * merged, on each reload. lrdk's handler and moreOperate return early when it is null, while
     * the other handlers that read its fields do not check it.
     */
    private BbDetail.Data data;
    /**
     * Kept so showAlertDialog can return early instead of stacking a second dialog, and so its own
     * buttons can dismiss it.
     */
    private AlertDialog builder1;
    private ZdyDetailListAdapter clientListAdapter;
    private ZdyDetailListAdapter bbListAdapter;
    private ZdyDetailListAdapter zdyListAdapter;
    /**
     * Set by a ZdyDetailListAdapter row just before it calls getPhone, so getPhone knows which of
     * the three lists to update.
     */
    private ZdyDetailListAdapter phoneAdapter;
    private ImagAdapter imagAdapter;
    private GjAdapter gjAdapter;
    @ViewInject(R.id.loglistview)
    private NoScrollListView loglistview;
    private BbLogAdapter bbLogAdapter;
    private MsgRequest msgRequest;
    private NewHouseRequest newHouseRequest;
    private UserInfo userInfo;
    /**
     * Copy field list loaded once by getCopy during init; fzOperate2 shows and edits its data list
     * in place and getPhone1 writes revealed numbers into it. It stays null if that request fails
     * or returns a non-200 status, and the copy popup then only shows "没有要复制的内容".
     */
    private NhBbCopy nhBbCopy;
    /**
     * Shared wheel picker; its select listener is set once in registerEvents and writes the chosen
     * text into whichever TextView is passed to setOptionData, which gxjdOperate does for its
     * jindu field.
     */
    private OptionsDialog mOptionsDialog;
    /**
     * Read from the "if_open_tp_houzhui" preference, false when absent; ImagAdapter loads image
     * thumbnails from the bare link when true and from the link with "!t400" appended when false.
     */
    private boolean isTp=false;
    /**
     * Filled by initData from data.create_agent_phone, or "" when that is empty.
     */
    @ViewInject(R.id.lxdhbbr)
    private TextView lxdhbbr;
    @ViewInject(R.id.fz)
    private TextView fz;
    @ViewInject(R.id.gz)
    private TextView gz;

    /**
     * Sets only the layout; requests, listeners and view filling live in init and registerEvents,
     * which need this layout in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbdetail);
    }

    /**
     * The intent extras are read before any request starts because getBbDetail, getCopy and
     * theMsgRead all send them; the "修改" button is made visible here and later hidden by initData
     * when data.if_edit is false.
     */
    @Override
    public void init() {
        super.init();
        setTitleText("报备详情");
        mOptionsDialog = new OptionsDialog(mContext);
        right.setVisibility(View.VISIBLE);
        right.setText("修改");
        userInfo = PreferenceUtils.readObjectConfig("user_info", NewHouseBbDetailActivity.this, UserInfo.class);
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", this, false);
        newHouseRequest = new NewHouseRequest(mContext);
        id = getIntent().getStringExtra("id");
        msgid = getIntent().getStringExtra("relation_id");
        if_read = getIntent().getStringExtra("if_read");
        // The detail and copy requests start back to back and may finish in either order; only
        // fzOperate2 uses the copy result, and it checks nhBbCopy for null first.
        getBbDetail();
        getCopy();
        // TextUtils.equals returns false for a null if_read, so no read request is made when the
        // extra is missing.
        if (TextUtils.equals(if_read, "未读")) {
            theMsgRead(msgid);
        }
    }

    /**
     * Marks the message read; msgRequest is created on first use and reused after that.
     */
    private void theMsgRead(String id) {
        showProgressDialog();
        if (msgRequest == null) {
            msgRequest = new MsgRequest(mContext);
        }
        msgRequest.readMsg(id, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> response) {
                hideProgressDialog();
                // Both the HTTP status must be 200 and the body code must be 1000 before
                // setResult(1) is called; other outcomes are silent apart from closing the
                // progress dialog.
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        setResult(1);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // A failure whose message is exactly the network-unavailable text is shown as it
                // is; any other message is replaced by "读取数据失败", and a failure with no exception
                // or no message shows no toast at all.
                if (e != null && e.getMessage() != null) {
                    String errorMsg = e.getMessage();
                    if ("网络不可用,请检查网络".equals(e.getMessage())) {
                        errorMsg = e.getMessage();
                    } else {
                        errorMsg = "读取数据失败";
                    }
                    AlertToast(errorMsg);
                }
            }
        });
    }

    /**
     * Loads the copy field list; failures are ignored, which leaves nhBbCopy as it was.
     */
    private void getCopy() {
        newHouseRequest.getBbCopy(id, NhBbCopy.class, new OkHttpCallback<NhBbCopy>() {
            @Override
            public void onResponse(HttpResponse<NhBbCopy> response) throws IOException {
                // Only the HTTP status is checked here, not the body code, so any 200 body is
                // stored.
                if (response.response.code() == 200) {
                    nhBbCopy = response.result;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Request codes: 1 is the edit screen, 6 the report records screen, 16 progress entry, 100 the
     * follow-up screen, 66 the phrase picker, and 3000 a download step; code 9 from layoutcj has
     * no branch here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Edit and progress entry reload only the detail, while code 6 also calls setResult(1) so
        // the change reaches the opening screen.
        if (requestCode == 1 && resultCode == 1) {
            getBbDetail();
        }
        if (requestCode == 6 && resultCode == 1) {
            setResult(1);
            getBbDetail();
        }
        if (requestCode == 16 && resultCode == 1) {
            getBbDetail();
        }
        // A finished follow-up only refreshes the follow-up log, not the whole detail, since the
        // report itself is unchanged by it.
        if (requestCode == 100) {
            if (resultCode == 1) {
                getGjjl();
            }
        } else if (requestCode == 66 && resultCode == 1) {
            // Because this is an else-if on the code-100 check, it is reached for any code other
            // than 100; the picked phrase in the "str" extra is written into et_reason and a null
            // intent is skipped.
            if (data != null) {
                String str = data.getStringExtra("str");
                et_reason.setText(str);
            }
        }
        // Code 3000 runs downLoadFj whatever the result code is.
        if (requestCode == 3000) {
            downLoadFj(downloadfj);
        }
    }

    /**
     * Reads data.id, so it may only run after data is loaded; getBbDetail calls it after initData
     * for that reason. Each successful call builds a fresh GjAdapter rather than updating the old
     * one.
     */
    private void getGjjl() {
        newHouseRequest.getGjjl("new_source_reports", data.id, LogEntity.class, new OkHttpCallback<LogEntity>() {
            @Override
            public void onResponse(HttpResponse<LogEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // A null or empty log list counts as "no records": txt becomes visible and the
                    // list is hidden; a non-200 response leaves both views as they were.
                    if (response.result.data != null && response.result.data.size() > 0) {
                        txt.setVisibility(View.GONE);
                        gjlistview.setVisibility(View.VISIBLE);
                        gjAdapter = new GjAdapter(mContext, response.result.data);
                        gjlistview.setAdapter(gjAdapter);
                    } else {
                        txt.setVisibility(View.VISIBLE);
                        gjlistview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Handlers are registered before the detail arrives; the ones reading data only do so when
     * tapped, so registration itself does not need data.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        // Opens the follow-up screen with the report id and client id; cuuid is added only when
        // data.client exists, and request code 100 makes a result of 1 refresh the follow-up log.
        cjgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseCjgjActivity.class);
                intent.putExtra("index", "1");
                intent.putExtra("id", data.id);
                intent.putExtra("cid", data.client_id);
                if (data.client != null) {
                    intent.putExtra("cuuid", data.client.uuid);
                }
                startActivityForResult(intent, 100);
            }
        });
        // Joins every selected item with no separator, so ["A", "B"] becomes "AB"; an empty
        // selection clears the target view.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> items, View v, int position) {
                if (v instanceof TextView) {
                    String selectTime = "";
                    if (items.size() > 0) {
                        for (String selectItem : items) {
                            selectTime += selectItem;
                        }
                        ((TextView) v).setText(selectTime);
                    } else if (items.size() == 0) {//未选择数据时清空当前填写项
                        ((TextView) v).setText("");
                    }
                    // For the jindu field, the first selected item decides whether linets is
                    // shown: "报备" or "到访" hide it, any other progress shows it. linets is the
                    // field set in gxjdOperate, so this applies to the progress popup last built
                    // there.
                    if (v.getId() == R.id.jindu) {
                        if ("报备".equals(items.get(0)) || "到访".equals(items.get(0))) {
                            //报备，到访是不用填套数的
                            linets.setVisibility(View.GONE);
                        } else {
                            linets.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // The tap does nothing unless data.if_copy is true; initData paints fz blue or gray to
        // match the same flag.
        fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.if_copy) {
                    fzOperate2();
                }
            }
        });
        lrdk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // The status text must match "已确认" exactly; the whole detail goes to the progress
                // screen and a result of 1 on code 16 reloads the detail.
                if ("已确认".equals(data.status)) {
                    Intent intent = new Intent(NewHouseBbDetailActivity.this, NewHouseAddLookActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("index", "1");
                    startActivityForResult(intent, 16);
                } else {
                    AlertToast("当前报备未确认,暂不允许录入进度");
                }
            }
        });
        // Passes the whole current detail to the edit screen; a result of 1 on request code 1
        // reloads it.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHouseBbDetailActivity.this, NewHouseXgbzActivity.class);
                intent.putExtra("data", data);
                startActivityForResult(intent, 1);
            }
        });
        // Only data.rule is passed, and the screen is started without a request code, so nothing
        // here reacts when it closes.
        gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewHouseBbDetailActivity.this, NewHouseBbgzActivity.class);
                intent.putExtra("data", data.rule);
                startActivity(intent);
            }
        });
        // client_id is sent under "id" here, unlike layoutrg, which sends the report id under the
        // same key.
        linedk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseDkjlActivity.class);
                intent.putExtra("id", data.client_id);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        // Sends the report id and reporting agent name plus the whole detail; started without a
        // result, so returning does not reload.
        layoutrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseRgjlActivity.class);
                intent.putExtra("id", data.id);
                intent.putExtra("name", data.create_agent_name);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        // Sends client and agent ids; a result of 1 on code 6 both reloads and calls setResult(1).
        layoutbb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseBbjlActivity.class);
                intent.putExtra("id", data.client_id);
                if (data.client != null) {
                    intent.putExtra("cname", data.client.name);
                }
                intent.putExtra("agentid", data.agent_id);
                intent.putExtra("name", data.create_agent_name);
                startActivityForResult(intent, 6);
            }
        });
        // Started for result with code 9, but onActivityResult has no branch for 9, so returning
        // does not reload the detail.
        layoutcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewHouseCjjlActivity.class);
                intent.putExtra("id", data.client_id);
                intent.putExtra("data", data);
                startActivityForResult(intent, 9);
            }
        });
        txt_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreOperate();
            }
        });
    }

    /**
     * Confirms the report with the entered reason; cancels uses the same qrBb request with
     * "cancel" as the second argument, while this call passes null.
     */
    private void sures(String str) {
        showProgressDialog();
        // The server message is toasted for any HTTP 200 response, but setResult(1) and the reload
        // happen only when the body code is 1000.
        newHouseRequest.qrBb(id, null, str, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        getBbDetail();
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
     * Fetches the detail, redraws it and then loads the follow-up log; it is the single reload
     * path used after edits and actions.
     */
    private void getBbDetail() {
        showProgressDialog();
        newHouseRequest.getNewHouseBbDetail(id, msgid, BbDetail.class, new OkHttpCallback<BbDetail>() {
            @Override
            public void onResponse(HttpResponse<BbDetail> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // A body code of 1001 is treated as a failed load: data keeps its previous
                    // value and the views are not touched.
                    if (response.result.code != 1001) {
                        data = response.result.data;
                        initData();
                        getGjjl();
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
     * Each text view falls back to "" when its field is empty, except the milestone texts, which
     * fall back to "暂无"; milestone dates are cut to their first 10 characters by initDate.
     */
    private void initData() {
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.community_name)) {
            title1.setText(data.community_name);
        } else {
            title1.setText("");
        }
        if (!TextUtils.isEmpty(data.community_address)) {
            address.setText(data.community_address);
        } else {
            address.setText("");
        }
        // A milestone counts as reached only when its object exists and its date is non-empty; a
        // missing object and an empty date give the same "暂无" text and unselect icon.
        if (data.look != null) {
            if (!TextUtils.isEmpty(data.look.received_at)) {
                txtdk.setText(initDate(data.look.received_at));
                dk.setImageResource(R.mipmap.select);
            } else {
                txtdk.setText("暂无");
                dk.setImageResource(R.mipmap.unselect);
            }
        } else {
            dk.setImageResource(R.mipmap.unselect);
            txtdk.setText("暂无");
        }
        // The report milestone has no icon, so only its text changes.
        if (data.report != null) {
            if (!TextUtils.isEmpty(data.report.created_at)) {
                txtbb.setText(initDate(data.report.created_at));
            } else {
                txtbb.setText("暂无");
            }
        } else {
            txtbb.setText("暂无");
        }
        if (data.subscribe != null) {
            if (!TextUtils.isEmpty(data.subscribe.confirmed_at)) {
                txtrg.setText(initDate(data.subscribe.confirmed_at));
                rg.setImageResource(R.mipmap.select);
            } else {
                txtrg.setText("暂无");
                rg.setImageResource(R.mipmap.unselect);
            }
        } else {
            rg.setImageResource(R.mipmap.unselect);
            txtrg.setText("暂无");
        }
        if (data.contract != null) {
            if (!TextUtils.isEmpty(data.contract.fixtured_at)) {
                txtcj.setText(initDate(data.contract.fixtured_at));
                cj.setImageResource(R.mipmap.select);
            } else {
                txtcj.setText("暂无");
                cj.setImageResource(R.mipmap.unselect);
            }
        } else {
            cj.setImageResource(R.mipmap.unselect);
            txtcj.setText("暂无");
        }
        if (!TextUtils.isEmpty(data.description)) {
            bz.setText(data.description);
        } else {
            bz.setText("");
        }
        // When data.client is null this whole block is skipped, so the client views keep whatever
        // text they showed before this call.
        if (data.client != null) {
            if (!TextUtils.isEmpty(data.client.name)) {
                name.setText(data.client.name);
            } else {
                name.setText("");
            }
            if (!TextUtils.isEmpty(data.client.uuid)) {
                bh.setText(data.client.uuid);
            } else {
                bh.setText("");
            }
            if (!TextUtils.isEmpty(data.client.relation)) {
                gx.setText(data.client.relation);
            } else {
                gx.setText("");
            }
            // The number is masked only when a rule exists and is_hidden_mobile is true; with no
            // rule it is shown in full. For example "13812345678" becomes "138****5678" through
            // setXingMobile.
            if (!TextUtils.isEmpty(data.client.mobile)) {
                if(data.rule==null){
                    phone.setText(data.client.mobile);
                }else{
                    if (data.rule.is_hidden_mobile) {
                        phone.setText(setXingMobile(data.client.mobile));
                    } else {
                        phone.setText(data.client.mobile);
                    }
                }
            } else {
                phone.setText("");
            }
            if (!TextUtils.isEmpty(data.client.price_type)) {
                ys.setText(data.client.price_type);
            } else {
                ys.setText("");
            }
            if (!TextUtils.isEmpty(data.client.house_type)) {
                hx.setText(data.client.house_type);
            } else {
                hx.setText("");
            }

        }
        if (!TextUtils.isEmpty(data.more_name)) {
            whr.setText(data.more_name);
        } else {
            whr.setText("");
        }
        if (!TextUtils.isEmpty(data.create_agent_name)) {
            person.setText(data.create_agent_name);
        } else {
            person.setText("");
        }
        if (!TextUtils.isEmpty(data.create_agent_phone)) {
            lxdhbbr.setText(data.create_agent_phone);
        } else {
            lxdhbbr.setText("");
        }
        if (!TextUtils.isEmpty(data.store_name)) {
            store.setText(data.store_name);
        } else {
            store.setText("");
        }
        if (!TextUtils.isEmpty(data.created_at)) {
            bbsj.setText(data.created_at);
        } else {
            bbsj.setText("");
        }
        if (!TextUtils.isEmpty(data.previewed_at)) {
            yjdk.setText(data.previewed_at);
        } else {
            yjdk.setText("");
        }
        if (!TextUtils.isEmpty(data.status)) {
            shzt.setText(data.status);
        } else {
            shzt.setText("");
        }

        // follower_num is a string and is shown as received.
        if (!TextUtils.isEmpty(data.follower_num)) {
            dkrs.setText(data.follower_num);
        } else {
            dkrs.setText("");
        }
        // New adapters replace the old ones on every reload, so any number revealed through an eye
        // icon is lost when the detail is fetched again.
        clientListAdapter = new ZdyDetailListAdapter(mContext, data.client_info);
        listclient.setAdapter(clientListAdapter);
        bbListAdapter = new ZdyDetailListAdapter(mContext, data.report_info);
        listbb.setAdapter(bbListAdapter);
        zdyListAdapter = new ZdyDetailListAdapter(mContext, data.custom_info);
        listzdy.setAdapter(zdyListAdapter);
        imagAdapter = new ImagAdapter(mContext, data.links);
        gridfj.setAdapter(imagAdapter);
        // Overrides the VISIBLE set in init, so the edit button stays only when the server allows
        // editing.
        if (data.if_edit) {
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.GONE);
        }
        // The background only signals whether copying is allowed; the fz click handler checks
        // if_copy again.
        if (data.if_copy) {
            fz.setBackground(getResources().getDrawable(R.drawable.bg_blue0));
        } else {
            fz.setBackground(getResources().getDrawable(R.drawable.bg_gray));
        }
        // The operation log comes from data.logs, separate from the follow-up log that getGjjl
        // loads.
        bbLogAdapter = new BbLogAdapter(mContext, data.logs);
        loglistview.setAdapter(bbLogAdapter);
    }

    /**
     * Holds the action popup while it is open; dissmissOperWindow dismisses it and sets it back to
     * null.
     */
    private PopupWindow popWindowOper;

    /**
     * Builds a new action popup each time, closing any open one first; the layout is inflated
     * before the null check on data, so a tap before loading finishes inflates but never shows it.
     */
    private void moreOperate() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.dialog_nhbb_op, null);
        TextView queren = view.findViewById(R.id.queren);
        TextView wuxiao = view.findViewById(R.id.wuxiao);
        TextView qxqr = view.findViewById(R.id.qxqr);
        TextView hf = view.findViewById(R.id.hf);
        TextView cancle = view.findViewById(R.id.cancle);
        View view_blank = view.findViewById(R.id.blank);
        view.measure(0, 0);
        if (data == null) {
            return;
        }
        // queren follows if_confirm and qxqr follows if_cancel; these flags come from the server
        // and are independent, so both, either or neither may appear.
        if (data.if_confirm) {
            queren.setVisibility(View.VISIBLE);
        } else {
            queren.setVisibility(View.GONE);
        }
        if (data.if_cancel) {
            qxqr.setVisibility(View.VISIBLE);
        } else {
            qxqr.setVisibility(View.GONE);
        }
        // When if_invalid is true exactly one of wuxiao and hf is shown: hf when is_invalid is
        // "1", wuxiao otherwise; when it is false both are hidden.
        if (data.if_invalid) {
            if ("1".equals(data.is_invalid)) {
                wuxiao.setVisibility(View.GONE);
                hf.setVisibility(View.VISIBLE);
            } else {
                wuxiao.setVisibility(View.VISIBLE);
                hf.setVisibility(View.GONE);
            }
        } else {
            wuxiao.setVisibility(View.GONE);
            hf.setVisibility(View.GONE);
        }
        // Each action opens an input dialog with two callbacks: the first receives the typed text,
        // the second opens the phrase picker with request code 66, whose result onActivityResult
        // writes into et_reason.
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEdittextCustomDialog1("确认", "备注", "请输入处理原因", "", NewHouseBbDetailActivity.this, new DialogCallBack() {
                    @Override
                    public void callBack(String str, Dialog dialog) {
                        if (TextUtils.isEmpty(str)) {
                            AlertToast("请输入处理原因");
                        } else {
                            sures(str);
                            dialog.dismiss();
                            dissmissOperWindow();
                        }
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String str, Dialog dialog) {
                        Intent intent = new Intent(NewHouseBbDetailActivity.this, CygjActivity.class);
                        intent.putExtra("category", "new-sources");
                        intent.putExtra("type", "新房审核");
                        startActivityForResult(intent, 66);
                    }
                });
                // Unlike the other three actions, confirm closes the action popup as soon as its
                // input dialog opens.
                dissmissOperWindow();

            }
        });
        qxqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEdittextCustomDialog1("取消确认", "备注", "请输入处理原因", "", NewHouseBbDetailActivity.this, new DialogCallBack() {
                    @Override
                    public void callBack(String str, Dialog dialog) {
                        if (TextUtils.isEmpty(str)) {
                            AlertToast("请输入处理原因");
                        } else {
                            cancels(str);
                            dialog.dismiss();
                            dissmissOperWindow();
                        }
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String str, Dialog dialog) {
                        Intent intent = new Intent(NewHouseBbDetailActivity.this, CygjActivity.class);
                        intent.putExtra("category", "new-sources");
                        intent.putExtra("type", "新房审核");
                        startActivityForResult(intent, 66);
                    }
                });
            }
        });
        // Invalid and restore both call wxhhf with no empty-text check, so an empty reason is
        // still sent.
        wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEdittextCustomDialog1("报备无效", "无效理由", "请输入无效理由", "", NewHouseBbDetailActivity.this.mContext, new DialogCallBack() {
                    @Override
                    public void callBack(String str, Dialog dialog) {
                        dialog.dismiss();
                        wxhhf(str);
                        dissmissOperWindow();
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String str, Dialog dialog) {
                        Intent intent = new Intent(NewHouseBbDetailActivity.this, CygjActivity.class);
                        intent.putExtra("category", "new-sources");
                        intent.putExtra("type", "新房审核");
                        startActivityForResult(intent, 66);
                    }
                });

            }
        });
        hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEdittextCustomDialog1("报备恢复", "恢复理由", "请输入恢复理由", "", NewHouseBbDetailActivity.this.mContext, new DialogCallBack() {
                    @Override
                    public void callBack(String str, Dialog dialog) {
                        dialog.dismiss();
                        wxhhf(str);
                        dissmissOperWindow();
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String str, Dialog dialog) {
                        Intent intent = new Intent(NewHouseBbDetailActivity.this, CygjActivity.class);
                        intent.putExtra("category", "new-sources");
                        intent.putExtra("type", "新房审核");
                        startActivityForResult(intent, 66);
                    }
                });

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        // Every popup here is full width, wrap height and focusable, anchored at the bottom centre
        // of the decor view; the background drawable is set so a touch outside or the back key can
        // close it.
        popWindowOper = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示pop
    }

    /**
     * Sends the report id and reason for both the invalid and the restore dialog; on HTTP 200 it
     * toasts the server message, reloads and calls setResult(1) without checking the body code,
     * and failures are ignored.
     */
    private void wxhhf(String str) {
        newHouseRequest.wxhhf(id, str, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    getBbDetail();
                    setResult(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * The field is set back to null only when the popup was showing; a popup that closed by an
     * outside touch keeps its field until the next open replaces it.
     */
    private void dissmissOperWindow() {
        //PopupWindow关闭
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * fzDatas is cleared and refilled each time fzOperate2 builds its rows; recyclerView and
     * recyclerViewAdapter belong to the copy popup and are replaced whenever it opens.
     */
    private RecyclerView recyclerView;
    List<FzData> fzDatas = new ArrayList<>();
    private RecyclerViewAdapter recyclerViewAdapter;

    /**
     * Builds the copy popup from nhBbCopy.data; it needs that list loaded and non-empty, and shows
     * "没有要复制的内容" otherwise.
     */
    private void fzOperate2() {
        dissmissOperfzWindow();
        View view = View.inflate(this, R.layout.pop_nhbb_fz1, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        TextView fz = view.findViewById(R.id.fz);
        ImageView cancle = view.findViewById(R.id.cancle);
        View view_blank = view.findViewById(R.id.view_blank);
        fzDatas.clear();
        // Reads data.client fields directly below, so it relies on the detail having a client.
        if (nhBbCopy != null) {
            if (nhBbCopy.data != null && nhBbCopy.data.size() > 0) {
                FzData fzData2 = new FzData();
                fzData2.type = "楼盘名称";
                fzData2.ischecked = true;
                fzData2.data = data.community_name;
                FzData fzData3 = new FzData();
                fzData3.type = "客户姓名";
                fzData3.ischecked = true;
                fzData3.data = data.client.name;
                FzData fzData4 = new FzData();
                fzData4.type = "客户电话";
                fzData4.ischecked = true;
                fzData4.data = data.client.mobile;
                fzData4.data1 = data.client.mobile_text;
                fzData4.is_hidden_mobile = data.rule != null && data.rule.is_hidden_mobile;
                fzData4.if_mobile = data.if_mobile;
                FzData fzData5 = new FzData();
                fzData5.type = "备用电话";
                fzData5.ischecked = true;
                fzData5.data = data.client.standby_mobile;
                FzData fzData6 = new FzData();
                fzData6.type = "客户性别";
                fzData6.ischecked = true;
                // Maps the form of address to gender: "先生" gives "男", "女士" gives "女", anything
                // else gives "".
                fzData6.data = "先生".equals(data.client.named) ? "男" : "女士".equals(data.client.named)?"女":"";
                FzData fzData7 = new FzData();
                fzData7.type = "报备公司";
                fzData7.ischecked = true;
                fzData7.data = data.company_name;
                FzData fzData8 = new FzData();
                fzData8.type = "报备人姓名";
                fzData8.ischecked = true;
                fzData8.data = data.create_agent_name;
                FzData fzData9 = new FzData();
                fzData9.type = "报备人电话";
                fzData9.ischecked = true;
                fzData9.data = data.create_agent_phone;
                FzData fzData10 = new FzData();
                fzData10.type = "预算";
                fzData10.ischecked = true;
                fzData10.data = data.client.price_type;
                FzData fzData11 = new FzData();
                fzData11.type = "户型";
                fzData11.ischecked = true;
                fzData11.data = data.client.house_type;
                FzData fzData12 = new FzData();
                fzData12.type = "预看时间";
                fzData12.ischecked = true;
                fzData12.data = data.previewed_at;
                fzDatas.add(fzData2);
                fzDatas.add(fzData3);
                fzDatas.add(fzData4);
                fzDatas.add(fzData5);
                fzDatas.add(fzData6);
                fzDatas.add(fzData7);
                fzDatas.add(fzData8);
                fzDatas.add(fzData9);
                fzDatas.add(fzData10);
                fzDatas.add(fzData11);
                fzDatas.add(fzData12);
                // The adapter keeps the same list object as nhBbCopy.data, so drags, swipes and
                // check changes edit it in place; since getCopy runs only during init, a
                // swiped-away row stays gone if the popup is opened again.
                recyclerViewAdapter = new RecyclerViewAdapter((ArrayList<Param2>) nhBbCopy.data);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(recyclerViewAdapter);
                // Rows can be dragged in all four directions and swiped left or right; a swipe
                // removes the row from the list that the copy text is built from.
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                    //得到当前拖拽的viewHolder的Flags
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        return makeMovementFlags(dragFlags, swipeFlags);
                    }

                    // While a row is being dragged or swiped its background takes the font1
                    // colour; clearView resets it to 0, which is fully transparent.
                    @Override
                    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                            int color = viewHolder.itemView.getResources().getColor(R.color.font1);
                            viewHolder.itemView.setBackgroundColor(color);
                            if (viewHolder instanceof RecyclerViewAdapter.MyViewHolder) {
                                RecyclerViewAdapter.MyViewHolder myViewHolder = (RecyclerViewAdapter.MyViewHolder) viewHolder;
                            }
                        }
                        super.onSelectedChanged(viewHolder, actionState);
                    }

                    @Override
                    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        //恢复初始效果
                        viewHolder.itemView.setBackgroundColor(0);
                        if (viewHolder instanceof RecyclerViewAdapter.MyViewHolder) {
                            RecyclerViewAdapter.MyViewHolder myViewHolder = (RecyclerViewAdapter.MyViewHolder) viewHolder;
                        }
                        super.clearView(recyclerView, viewHolder);
                    }

                    //相应拖拽时候我们的Item会执行的移动
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // ItemTouchHelper calls onMove once for each row the dragged item passes,
                        // and each call swaps neighbours; dragging row 0 down past rows 1 and 2
                        // gives swap(0,1) then swap(1,2), so the row ends at position 2.
                        recyclerViewAdapter.move(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                        return true;
                    }

                    //按住左右移动可以方法删除
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // The adapter position at swipe time picks which entry is removed from the
                        // list.
                        recyclerViewAdapter.delData(viewHolder.getAdapterPosition());
                    }
                });
                itemTouchHelper.attachToRecyclerView(recyclerView);
                view.measure(0, 0);
                // Copy text follows the current row order and takes only checked rows, each as
                // display_name, a full-width colon, txt and a newline; a row with empty txt still
                // gives its label and a newline. For example a checked row labelled "客户姓名" with
                // txt "A" gives "客户姓名：A\n".
                fz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fztxt = "";
                        for (Param2 datas : nhBbCopy.data) {
                            if (datas.ischecked) {
                                fztxt = fztxt + datas.display_name + "：";
                                if (!TextUtils.isEmpty(datas.txt)) {
                                    fztxt = fztxt + datas.txt + "\n";
                                } else {
                                    fztxt = fztxt + "\n";
                                }
                            }
                        }
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", fztxt));
                        AlertToast("复制成功");
                        dissmissOperfzWindow();
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissmissOperfzWindow();
                    }
                });
                view_blank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissmissOperfzWindow();
                    }
                });

                popWindowfzOper = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                popWindowfzOper.setAnimationStyle(R.style.AnimationPop);
                popWindowfzOper.setBackgroundDrawable(new BitmapDrawable());
                popWindowfzOper.setFocusable(true);
                popWindowfzOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示pop
            } else {
                AlertToast("没有要复制的内容");
            }
        } else {
            AlertToast("没有要复制的内容");
        }
    }

    /**
     * Shared by fzOperate and fzOperate2; dissmissOperfzWindow closes whichever one is open.
     */
    private PopupWindow popWindowfzOper;

    /**
     * Fixed-layout copy popup with one checkbox per field; it reads data.rule and data.client
     * directly, so both must be present.
     */
    private void fzOperate() {
        dissmissOperfzWindow();
        View view = View.inflate(this, R.layout.pop_nhbb_fz, null);
        CheckBox clpmc = view.findViewById(R.id.clpmc);
        TextView lpmc = view.findViewById(R.id.lpmc);
        CheckBox ckhxm = view.findViewById(R.id.ckhxm);
        TextView khxm = view.findViewById(R.id.khxm);
        CheckBox ckhdh = view.findViewById(R.id.ckhdh);
        TextView khdh = view.findViewById(R.id.khdh);
        ImageView imgmm = view.findViewById(R.id.imgmm);
        CheckBox cbydh = view.findViewById(R.id.cbydh);
        TextView bydh = view.findViewById(R.id.bydh);
        CheckBox ckhxb = view.findViewById(R.id.ckhxb);
        TextView khxb = view.findViewById(R.id.khxb);
        CheckBox cbbgs = view.findViewById(R.id.cbbgs);
        TextView bbgs = view.findViewById(R.id.bbgs);
        CheckBox cbbrxm = view.findViewById(R.id.cbbrxm);
        TextView bbrxm = view.findViewById(R.id.bbrxm);
        CheckBox cbbrdh = view.findViewById(R.id.cbbrdh);
        TextView bbrdh = view.findViewById(R.id.bbrdh);
        CheckBox cys = view.findViewById(R.id.cys);
        TextView ys = view.findViewById(R.id.ys);
        CheckBox chx = view.findViewById(R.id.chx);
        TextView hx = view.findViewById(R.id.hx);
        CheckBox cyksj = view.findViewById(R.id.cyksj);
        TextView yksj = view.findViewById(R.id.yksj);
        TextView fz = view.findViewById(R.id.fz);
        TextView cancle = view.findViewById(R.id.cancle);
        View view_blank = view.findViewById(R.id.view_blank);
        fzDatas.clear();

        // The reveal icon shows when numbers are not hidden by the rule, or when they are hidden
        // but data.if_mobile allows revealing.
        if (!data.rule.is_hidden_mobile) {
            imgmm.setVisibility(View.VISIBLE);
        } else {
            if (data.if_mobile) {
                imgmm.setVisibility(View.VISIBLE);
            } else {
                imgmm.setVisibility(View.GONE);
            }
        }
        lpmc.setText(data.community_name);
        khxm.setText(data.client.name);
        // With the rule not hiding numbers, the number is masked locally by setXingMobile and the
        // icon swaps in the full mobile; with the rule hiding them, mobile is shown as it is and
        // the icon swaps in mobile_text.
        if (!data.rule.is_hidden_mobile) {
            khdh.setText(setXingMobile(data.client.mobile));
        } else {
            khdh.setText(data.client.mobile);
        }
        bydh.setText(data.client.standby_mobile);
        khxb.setText("先生".equals(data.client.named) ? "男" : "女士".equals(data.client.named)?"女":"");
        bbgs.setText(data.company_name);
        bbrxm.setText(data.create_agent_name);
        bbrdh.setText(data.create_agent_phone);
        ys.setText(data.client.price_type);
        hx.setText(data.client.house_type);
        yksj.setText(initDate(data.previewed_at));
        view.measure(0, 0);
        // After one tap the icon is hidden, so the number can only be revealed once per opening of
        // the popup.
        imgmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.rule.is_hidden_mobile) {
                    khdh.setText(data.client.mobile_text);
                    imgmm.setVisibility(View.GONE);
                } else {
                    khdh.setText(data.client.mobile);
                    imgmm.setVisibility(View.GONE);
                }
            }
        });
        fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are appended in a fixed order, each trimmed and followed by a newline; if
                // nothing is checked an empty string is still copied and the success toast still
                // shows.
                String fztxt = "";
                if (clpmc.isChecked()) {
                    fztxt = "楼盘名称：" + lpmc.getText().toString().trim() + "\n";
                }
                if (ckhxm.isChecked()) {
                    fztxt = fztxt + "客户姓名：" + khxm.getText().toString().trim() + "\n";
                }
                if (ckhdh.isChecked()) {
                    fztxt = fztxt + "客户电话：" + khdh.getText().toString().trim() + "\n";
                }
                if (cbydh.isChecked()) {
                    fztxt = fztxt + "备用电话：" + bydh.getText().toString().trim() + "\n";
                }
                if (ckhxb.isChecked()) {
                    fztxt = fztxt + "客户性别：" + khxb.getText().toString().trim() + "\n";
                }
                if (cbbgs.isChecked()) {
                    fztxt = fztxt + "报备公司：" + bbgs.getText().toString().trim() + "\n";
                }
                if (cbbrxm.isChecked()) {
                    fztxt = fztxt + "报备人姓名：" + bbrxm.getText().toString().trim() + "\n";
                }
                if (cbbrdh.isChecked()) {
                    fztxt = fztxt + "报备人电话：" + bbrdh.getText().toString().trim() + "\n";
                }
                if (cys.isChecked()) {
                    fztxt = fztxt + "预算：" + ys.getText().toString().trim() + "\n";
                }
                if (chx.isChecked()) {
                    fztxt = fztxt + "户型：" + hx.getText().toString().trim() + "\n";
                }
                if (cyksj.isChecked()) {
                    fztxt = fztxt + "预看时间：" + yksj.getText().toString().trim() + "\n";
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", fztxt));
                AlertToast("复制成功");
                dissmissOperfzWindow();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperfzWindow();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperfzWindow();
            }
        });

        popWindowfzOper = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowfzOper.setAnimationStyle(R.style.AnimationPop);
        popWindowfzOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowfzOper.setFocusable(true);
        popWindowfzOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示pop

    }

    private void dissmissOperfzWindow() {
        //PopupWindow关闭
        if (popWindowfzOper != null && popWindowfzOper.isShowing()) {
            popWindowfzOper.dismiss();
            popWindowfzOper = null;
        }
    }

    /**
     * linets is a field rather than a local because the select listener in registerEvents toggles
     * it when a new progress is picked.
     */
    private PopupWindow popWindowgxjdOper;
    private LinearLayout linets;

    /**
     * Progress update popup; it starts from data.progress_zh and hides the count row for "报备" and
     * "到访", matching the picker listener's rule.
     */
    private void gxjdOperate() {
        dissmissOpergxjdWindow();
        View view = View.inflate(this, R.layout.pop_nhbb_gxjd, null);
        TextView jindu = view.findViewById(R.id.jindu);
        linets = view.findViewById(R.id.linets);
        EditText ets = view.findViewById(R.id.ets);
        EditText beizhu = view.findViewById(R.id.beizhu);
        TextView save = view.findViewById(R.id.save);
        TextView cancle = view.findViewById(R.id.cancle);
        View view_blank = view.findViewById(R.id.view_blank);
        jindu.setText(data.progress_zh);
        // The same two values hide the row in the picker listener, so the initial state and later
        // picks follow one rule.
        if ("报备".equals(data.progress_zh) || "到访".equals(data.progress_zh)) {
            //报备，到访是不用填套数的
            linets.setVisibility(View.GONE);
        } else {
            linets.setVisibility(View.VISIBLE);
        }
        view.measure(0, 0);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectProgress = jindu.getText().toString().trim();
                if (TextUtils.isEmpty(selectProgress)) {
                    AlertToast("请填写进度");
                    return;
                }
                // The count is required and sent only while linets is visible; otherwise tao stays
                // null. The description may be empty.
                String tao = null;
                if (linets.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(ets.getText().toString().trim())) {
                        AlertToast("请填写套数");
                        return;
                    } else {
                        tao = ets.getText().toString().trim();
                    }
                }
                String description = beizhu.getText().toString().trim();
                gxjd(selectProgress, tao, description);
                dissmissOpergxjdWindow();
            }
        });

        // Choices come from data.progress_list, and the picked text lands in jindu through
        // mOptionsDialog's shared select listener.
        jindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionsDialog.setTitle("请选择进度");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(data.progress_list, jindu);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOpergxjdWindow();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOpergxjdWindow();
            }
        });

        popWindowgxjdOper = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowgxjdOper.setAnimationStyle(R.style.AnimationPop);
        popWindowgxjdOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowgxjdOper.setFocusable(true);
        popWindowgxjdOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//显示pop
    }

    /**
     * Posts the progress, count and description for this report.
     */
    private void gxjd(String selectProgress, String tao, String description) {
        showProgressDialog();
        newHouseRequest.postGxjd(id, selectProgress, tao, description, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // On HTTP 200 the detail is reloaded and setResult(1) is called without checking
                // the body code, and no message is shown.
                if (response.response.code() == 200) {
                    getBbDetail();
                    setResult(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void dissmissOpergxjdWindow() {
        //PopupWindow关闭
        if (popWindowgxjdOper != null && popWindowgxjdOper.isShowing()) {
            popWindowgxjdOper.dismiss();
            popWindowgxjdOper = null;
        }
    }

    /**
     * Keeps only the first 10 characters of longer strings; strings of 10 characters or fewer,
     * empty strings and null come back unchanged.
     */
    private String initDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            if (date.length() > 10) {
                return date.substring(0, 10);
            }
        }
        return date;
    }

    /**
     * Opens the cancel-reason dialog unless one is already showing or the activity is finishing or
     * destroyed, since a dialog cannot be shown on a window that is going away.
     */
    private void showAlertDialog() {
        if (builder1 != null && builder1.isShowing()) {
            return;
        }
        // isDestroyed is available from API 17 onward.
        if (isFinishing() || this.isDestroyed()) {
            return;
        }
        builder1 = new AlertDialog.Builder(this, R.style.AnnouncementDialog).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_nsure_newhouse, null);
        ImageView dismiss = view.findViewById(R.id.dismiss);
        TextView reson = view.findViewById(R.id.reson);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder1 != null && builder1.isShowing()) {
                    builder1.dismiss();
                }
            }
        });
        Button submit = view.findViewById(R.id.submit);
        EditText bz = view.findViewById(R.id.bz);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = submit.getText().toString();
                cancels(str);
                if (builder1 != null && builder1.isShowing()) {
                    builder1.dismiss();
                }
                dissmissOperWindow();
            }
        });
        // The custom view is set after show, which replaces the AlertDialog's default content with
        // the inflated layout.
        builder1.show();
        builder1.setContentView(view);
        Window window = builder1.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Cancels the confirmation: same request as sures but with "cancel"; the toast shows for any
     * HTTP 200, and the reload and setResult(1) happen only on body code 1000.
     */
    private void cancels(String str) {
        showProgressDialog();
        newHouseRequest.qrBb(id, "cancel", str, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        getBbDetail();
                        setResult(1);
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
     * 电话中间变成星
     */
    @Override
    public String setXingMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                // Characters at index 3 up to length minus 5 become '*', so the first three and
                // last four stay. "13812345678" gives "138****5678"; an 8-character string masks
                // only index 3, and strings of 7 or fewer characters come back unmasked.
                if (i > 2 && i < mobile.length() - 4) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            return sb.toString();
        }
        // Empty or null input returns null, which setText shows as empty.
        return null;
    }

    /**
     * Fetches the full number and writes it into nhBbCopy.data at the given position, the index in
     * the copy popup's list; body code 1001 shows the server message instead, and failures are
     * ignored.
     */
    private void getPhone1(int position) {
        showProgressDialog();
        newHouseRequest.getPhone(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        // Writing into the shared list changes the text that a later copy puts on
                        // the clipboard, not only what the row shows.
                        nhBbCopy.data.get(position).txt = response.result.mobile;
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Fetches the full number for a row of one of the three detail lists; body code 1001 shows the
     * server message and failures are ignored.
     */
    private void getPhone(int position) {
        showProgressDialog();
        // phoneAdapter is copied to a local before the request, so a tap on another list while
        // this request is in flight cannot redirect where its result is written.
        final ZdyDetailListAdapter adapter = phoneAdapter;
        newHouseRequest.getPhone(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        // position is an index into the list behind the adapter whose row was
                        // tapped. Only that adapter is refreshed.
                        adapter.getItem(position).txt = response.result.mobile;
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Label and value rows for client_info, report_info and custom_info; each call to getView
     * inflates a fresh row instead of reusing convertView.
     */
    class ZdyDetailListAdapter extends BaseListAdapter<Param1> {

        private Drawable checkedDrawable;
        ViewHolder viewHolder;
        private boolean isSure = true;

        public ZdyDetailListAdapter(Context context, List<Param1> datas) {
            super(context, datas);
        }

        /**
         * Narrows the base class item to Param1 so getPhone can write its txt field.
         */
        @Override
        public Param1 getItem(int position) {
            return (Param1) super.getItem(position);
        }

        @Override
        public void updateUI(int position) {

        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        /**
         * The label is display_name followed by ":", and the value is txt as received.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nhclient_bbdetail, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
            viewHolder.type.setText(mDatas.get(position).display_name + ":");
            viewHolder.value.setText(mDatas.get(position).txt);
            // A value containing "***" is treated as masked and gets the eye icon; empty or null
            // values never show it.
            if (!TextUtils.isEmpty(mDatas.get(position).txt)) {
                if (mDatas.get(position).txt.contains("***")) {
                    viewHolder.eye.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.eye.setVisibility(View.GONE);
                }
            } else {
                viewHolder.eye.setVisibility(View.GONE);
            }
            // The tapped adapter is stored in phoneAdapter before getPhone runs, since getPhone
            // reads that field to pick the list it updates.
            viewHolder.eye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneAdapter = ZdyDetailListAdapter.this;
                    getPhone(position);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            TextView value;
            @ViewInject(R.id.eye)
            ImageView eye;
        }

    }

    /**
     * Attachment grid; each row's icon is chosen from the text after the last '.' in its link, and
     * taps preview images, open other files or refuse archives.
     */
    class ImagAdapter extends BaseListAdapter<BbDetail.Data.Link> {

        public ImagAdapter(Context context, List<BbDetail.Data.Link> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid_fdl, null);
            ViewHolder holder = new ViewHolder(convertView);
            holder.deleteImg.setVisibility(View.GONE);
            String drawable = mDatas.get(position).link;
            // A row with an empty link returns with no icon and no click listeners.
            if (TextUtils.isEmpty(drawable)) {
                return convertView;
            }
            holder.xiazai.setVisibility(View.GONE);
            // When the link has no '.', lastIndexOf gives -1 and the whole link is compared as the
            // extension. Matching is case-sensitive, so "PNG" gets the generic wendang icon and is
            // opened through startFileBrowser.
            String ex = drawable.substring(drawable.lastIndexOf(".") + 1, drawable.length());
            if (TextUtils.equals(ex, "doc")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "docx")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "pdf")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "ppt")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "rar")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "txt")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "xls")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "xlsx")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "zip")) {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
            } else if (TextUtils.equals(ex, "jpeg") || TextUtils.equals(ex, "png") || TextUtils.equals(ex, "jpg")) {
                // With isTp true the original image is loaded; otherwise "!t400" is appended to
                // the link before building the Glide URL. Either way a failed load shows
                // icon_placeholder.
                if (isTp) {
                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(mDatas.get(position).link))
                            .error(R.mipmap.icon_placeholder)
                            .into(holder.imgPhoto);
                } else {
                    Glide.with(mContext)
                            .load(PictureUtils.buildGlideUrl(mDatas.get(position).link+ "!t400"))
                            .error(R.mipmap.icon_placeholder)
                            .into(holder.imgPhoto);
                }

                // xiazai is hidden for every row: GONE above for all types and INVISIBLE here for
                // images, where it still keeps its space.
                holder.xiazai.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(NewHouseBbDetailActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = mDatas.get(position).link;
                    LogUtil.i("NewHouseBbDetail", "name=" + str);
                    String file = str.substring(str.lastIndexOf("/") + 1, str.length());
                    String ex = str.substring(str.lastIndexOf(".") + 1, str.length());
                    // zip and rar are refused with a toast; images open the image viewer and every
                    // other type goes to startFileBrowser.
                    if (TextUtils.equals(ex, "zip") || TextUtils.equals(ex, "rar")) {
                        AlertToast("该文件不支持在线预览");
                    } else {
                        if (TextUtils.equals(ex, "jpeg") || TextUtils.equals(ex, "png") || TextUtils.equals(ex, "jpg")) {
                            ArrayList<String> list = new ArrayList<>();
                            for (BbDetail.Data.Link links : mDatas) {
                                if (TextUtils.isEmpty(links.link)) {
                                    continue;
                                }
                                LogUtil.i("NewHouseBbDetail", "link=" + links.link);
                                String fp = links.link.substring(links.link.lastIndexOf(".") + 1, links.link.length());
                                LogUtil.i("NewHouseBbDetail", "ex=" + fp);
                                if (TextUtils.equals(fp, "jpeg") || TextUtils.equals(fp, "png") || TextUtils.equals(fp, "jpg")) {
                                    list.add(links.link);
                                }
                            }

                            // The viewer gets the links of every image row in grid order; indexOf
                            // finds the first equal link, so with duplicate links the viewer
                            // starts at the first copy.
                            int curPos = list.indexOf(mDatas.get(position).link);
                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", list);
                            intent.putExtra("pos", curPos);
                            NewHouseBbDetailActivity.this.startActivity(intent);
                        } else {
                            startFileBrowser(mDatas.get(position).link);
                        }
                    }

                }
            });
            holder.xiazai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewHouseBbDetailActivity.this.showFj(mDatas.get(position).link);
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView deleteImg, imgPhoto;
            TextView xiazai;

            public ViewHolder(View view) {
                deleteImg = (ImageView) view.findViewById(R.id.delete);
                imgPhoto = (ImageView) view.findViewById(R.id.imgView_photo);
                xiazai = (TextView) view.findViewById(R.id.xiazai);
            }
        }

    }


    /**
     * Follow-up log rows; convertView is reused through its tag, so every field is set on each
     * bind, including the empty-text fallbacks.
     */
    class GjAdapter extends BaseListAdapter<LogEntity.Log> {

        ViewHolder viewHolder;

        public GjAdapter(Context context, List<LogEntity.Log> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_ggjl, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            LogEntity.Log log = mDatas.get(position);
            // line1 is invisible on the first row only and visible on every later row.
            if (position == 0) {
                viewHolder.line1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.line1.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                viewHolder.time.setText(mDatas.get(position).created_at);
            } else {
                viewHolder.time.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).type_zh)) {
                viewHolder.type.setText(mDatas.get(position).type_zh);
            } else {
                viewHolder.type.setText("");
            }
            // An empty org_name shows "暂无" rather than an empty string, unlike the other fields.
            if (!TextUtils.isEmpty(mDatas.get(position).org_name)) {
                viewHolder.czr.setText(mDatas.get(position).org_name);
            } else {
                viewHolder.czr.setText("暂无");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).description)) {
                viewHolder.des.setText(mDatas.get(position).description);
            } else {
                viewHolder.des.setText("");
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.line1)
            View line1;
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.czr)
            TextView czr;
            @ViewInject(R.id.des)
            TextView des;
        }

        private String initDate(String date) {
            if (!TextUtils.isEmpty(date)) {
                if (date.length() > 10) {
                    return date.substring(0, 10);
                }
            }
            return date;
        }

    }

    /**
     * Operation log rows from data.logs with the same reuse pattern; an empty agent_org shows an
     * empty string.
     */
    class BbLogAdapter extends BaseListAdapter<BbDetail.Data.Log> {

        ViewHolder viewHolder;

        public BbLogAdapter(Context context, List<BbDetail.Data.Log> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_bblog, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BbDetail.Data.Log log = mDatas.get(position);
            if (!TextUtils.isEmpty(mDatas.get(position).created_at)) {
                viewHolder.time.setText(mDatas.get(position).created_at);
            } else {
                viewHolder.time.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).type_zh)) {
                viewHolder.type.setText(mDatas.get(position).type_zh);
            } else {
                viewHolder.type.setText("");
            }
            if (!TextUtils.isEmpty(mDatas.get(position).agent_org)) {
                viewHolder.czr.setText(mDatas.get(position).agent_org);
            } else {
                viewHolder.czr.setText("");
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.time)
            TextView time;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.czr)
            TextView czr;
        }

        private String initDate(String date) {
            if (!TextUtils.isEmpty(date)) {
                if (date.length() > 10) {
                    return date.substring(0, 10);
                }
            }
            return date;
        }

    }

    /**
     * Copy popup rows; the list given to the constructor is kept as it is, so check, move and
     * delete changes land directly in nhBbCopy.data.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

        private ArrayList<Param2> lists;

        public RecyclerViewAdapter(ArrayList<Param2> lists) {
            this.lists = lists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nhbbfz, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.type.setText(lists.get(position).display_name);
            holder.type.setChecked(lists.get(position).ischecked);
            holder.data.setText(lists.get(position).txt);
            if (!TextUtils.isEmpty(lists.get(position).txt)) {
                if (lists.get(position).txt.contains("***")) {
                    holder.imgmm.setVisibility(View.VISIBLE);
                } else {
                    holder.imgmm.setVisibility(View.GONE);
                }
            } else {
                holder.imgmm.setVisibility(View.GONE);
            }
            // The eye icon appears only for values containing "***"; the position is read at tap
            // time, because rows may have moved or been removed since binding.
            holder.imgmm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // items can be moved or removed after binding, so use the current position
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        getPhone1(current);
                    }
                }
            });
            // Check changes are written back to the entry at the holder's current position, and
            // the copy button reads ischecked from there; changes while the holder has no position
            // are ignored.
            holder.type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (isChecked) {
                        lists.get(current).ischecked = true;
                    } else {
                        lists.get(current).ischecked = false;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return lists.size();
        }

        //删除
        public final void delData(int position) {
            // Removing from the list before notifyItemRemoved keeps getItemCount consistent with
            // what the RecyclerView expects during the removal animation.
            lists.remove(position);
            notifyItemRemoved(position);
        }

        //移动
        public final void move(int fromPosition, int toPosition) {
            // Swaps only the two given positions, so larger moves are built from the sequence of
            // onMove calls ItemTouchHelper makes.
            Collections.swap(lists, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            CheckBox type;
            TextView data;
            ImageView imgmm;
            LinearLayout line;

            private MyViewHolder(View itemView) {
                super(itemView);
                type = itemView.findViewById(R.id.type);
                data = itemView.findViewById(R.id.data);
                imgmm = itemView.findViewById(R.id.imgmm);
                line = itemView.findViewById(R.id.line);
            }
        }
    }
}
