/*
 * Shows the detail of one record in one of three modes, chosen by the "index" intent extra: "1",
 * any other non-empty value, or empty/missing. init reads the record id and mode, then fetches the
 * matching detail. When the response arrives it is stored in the shared data field, initData and
 * initInfo fill the screen, and getGjjl loads the follow-up list. Click handlers read data and
 * index to reveal the full mobile number, open the edit or add-follow-up screens, and send review
 * decisions (status "1", "0" or "-1"). After each successful review the activity sets result 1 and
 * reloads the detail, so the buttons match the new state.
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
 * Acts as the callback target for both attachment adapters: FjAdapterc in the record's own
 * attachment grid, and FjAdapter1 in each follow-up row. Both callbacks pass the tapped URL to
 * showFj.
 */
public class LzGcdDetailActivity extends BaseActivity implements FjAdapterc.EventCallBack1, FjAdapter1.EventCallBackLink {
    @ViewInject(R.id.bbr)
    private TextView bbr;
    @ViewInject(R.id.bbsj)
    private TextView bbsj;
    @ViewInject(R.id.bz)
    private TextView bz;
    @ViewInject(R.id.store)
    private TextView store;
    @ViewInject(R.id.person)
    private TextView person;
    @ViewInject(R.id.whr)
    private TextView whr;
    @ViewInject(R.id.hx)
    private TextView hx;
    @ViewInject(R.id.ys)
    private TextView ys;
    @ViewInject(R.id.phone)
    private TextView phone;
    @ViewInject(R.id.bh)
    private TextView bh;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.gx)
    private TextView gx;
    @ViewInject(R.id.youxiao)
    private TextView youxiao;
    @ViewInject(R.id.cjgj)
    private TextView cjgj;
    @ViewInject(R.id.wuxiao)
    private TextView wuxiao;
    /**
     * Passed as the page argument of the follow-up request. The shown code only reads it, so the
     * first page is the one requested.
     */
    private int page = 1;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    private UserInfo userInfo;
    private NewHouseRequest newHouseRequest;
    @ViewInject(R.id.grid)
    private NoScrollGridView gridView;
    @ViewInject(R.id.txt)
    private TextView txt;
    @ViewInject(R.id.gjlistview)
    private NoScrollListView gjlistview;
    /**
     * A new adapter is created on every follow-up load that returns rows, replacing the previous
     * one on gjlistview.
     */
    private GjAdapter gjAdapter;
    private FjAdapterc fjAdapter;
    @ViewInject(R.id.txtfj)
    private TextView txtfj;
    @ViewInject(R.id.txtinfo)
    private TextView txtinfo;
    @ViewInject(R.id.eye)
    private ImageView eye;
    @ViewInject(R.id.fanshen)
    private TextView fanshen;
    /**
     * Mode selector from the intent. "1" picks the first mode, any other non-empty value the
     * second, and null or "" the third. The same three-way test is repeated in every handler that
     * calls mode-specific endpoints.
     */
    private String index;
    private String bdid;
    /**
     * Record id from the intent. It is used for the detail, mobile-reveal and review requests,
     * while the follow-up list uses data.id from the response.
     */
    private String id;
    /**
     * Set once in init from the mode. Sent with the follow-up list request and handed to GjAdapter
     * for its "see more" screen.
     */
    private String category;
    /**
     * Null until the first detail response is assigned. Handlers that need it (bbr, cjgj, right)
     * return early while it is null, so taps before loading do nothing.
     */
    private RgDetail.Data data;
    private String msgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_bbrgdetail);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("认购详情");
        index = getIntent().getStringExtra("index");
        // Shown here so the edit action is visible at once. initData later shows or hides it from
        // data.buttons.if_edit, or hides it when buttons is null.
        right.setVisibility(View.VISIBLE);
        right.setText("修改");
        // Stored user info read from preferences under the "user_info" key.
        userInfo = PreferenceUtils.readObjectConfig("user_info", LzGcdDetailActivity.this, UserInfo.class);
        newHouseRequest = new NewHouseRequest(mContext);
        id = getIntent().getStringExtra("id");
        bdid = getIntent().getStringExtra("bdid");
        msgid = getIntent().getStringExtra("relation_id");
        // Mode selection, for example index "2" goes to the second branch and a missing extra
        // (null) to the third. Each branch sets the category text used later by getGjjl, then
        // starts the matching detail request.
        if (!TextUtils.isEmpty(index)) {
            if ("1".equals(index)) {
                category = "新房认购";
                setTitleText("认购详情");
                txtinfo.setText("认购信息");
                getRgDetail();
            } else {
                category = "新房认筹";
                setTitleText("认筹详情");
                txtinfo.setText("认筹信息");
                getRcDetail();
            }
        } else {
            category = "新房带看";
            setTitleText("带看详情");
            txtinfo.setText("带看信息");
            getDkDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes back from either the add-follow-up screen or an edit screen. Result 1
        // means something changed, so the detail is refetched, and that chain also refreshes the
        // follow-up list.
        if (requestCode == 1 && resultCode == 1) {
            if (!TextUtils.isEmpty(index)) {
                if ("1".equals(index)) {
                    getRgDetail();
                } else {
                    getRcDetail();
                }
            } else {
                getDkDetail();
            }
        }
        // Result 1 from request 6 is passed on to this activity's own caller unchanged.
        if (requestCode == 6) {
            if (resultCode == 1) {
                setResult(1);
            }
        } else if (requestCode == 66) {
            if (resultCode == 1) {
                if (data != null) {
                    String str = data.getStringExtra("str");
                    et_reason.setText(str);
                }
            }
        } else if (requestCode == 3000) {
            downLoadFj(downloadfj);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Opens the linked report detail using new_source_report_id from the loaded record.
        bbr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(LzGcdDetailActivity.this, LzBbDetailActivity.class);
                intent.putExtra("id", data.new_source_report_id);
                startActivity(intent);
            }
        });
        // Requests the unmasked mobile from the endpoint that matches the mode. On success the
        // mobile-reveal handler replaces the phone text and hides this icon.
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        lookrgmobile();
                    } else {
                        lookrcmobile();
                    }
                } else {
                    lookdkmobile();
                }
            }
        });
        // Recomputes the same category text as the field set in init. The new follow-up is
        // attached to data.id, and request code 1 makes a successful save reload the detail.
        cjgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                String category;
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        category = "新房认购";
                    } else {
                        category = "新房认筹";
                    }
                } else {
                    category = "新房带看";
                }
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("nid", data.id);
                startActivityForResult(intent, 1);
            }
        });
        // The first two modes share LzEditCommonActivity and differ only by the "category" extra.
        // The third mode uses LzEditDkActivity. The whole data object goes in the intent, so
        // RgDetail.Data must be Serializable or Parcelable for putExtra to accept it.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        Intent intent = new Intent(LzGcdDetailActivity.this, LzEditCommonActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("category", "认购");
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(LzGcdDetailActivity.this, LzEditCommonActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("category", "认筹");
                        startActivityForResult(intent, 1);

                    }
                } else {
                    Intent intent = new Intent(LzGcdDetailActivity.this, LzEditDkActivity.class);
                    intent.putExtra("data", data);
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Asks for confirmation, then sends review status "1" with an empty reason to the endpoint
        // that matches the mode.
        youxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title;
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        title = "是否确认审核认购为有效";
                    } else {
                        title = "是否确认审核认筹为有效";
                    }
                } else {
                    title = "是否确认审核带看为有效";
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("审核有效后，如有问题，支持反审后重新处理");
                builder.setTitle(title);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (!TextUtils.isEmpty(index)) {
                                    if ("1".equals(index)) {
                                        shRg("1", "");
                                    } else {
                                        shRc("1", "");
                                    }
                                } else {
                                    shDk("1", "");
                                }
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
        // Reverse review: after confirmation it sends status "0" with an empty reason, and the
        // reload then updates the buttons.
        fanshen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("反审后, 您需要重新审核。");
                builder.setTitle("是否确定反审");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (!TextUtils.isEmpty(index)) {
                                    if ("1".equals(index)) {
                                        shRg("0", "");

                                    } else {
                                        shRc("0", "");

                                    }
                                } else {
                                    shDk("0", "");
                                }
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
        // Marking as invalid needs a reason. The first callback sends status "-1" with the typed
        // text, and the second opens the phrase picker.
        wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title;
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        title = "是否确认审核认购为无效";
                    } else {
                        title = "是否确认审核认筹为无效";
                    }
                } else {
                    title = "是否确认审核带看为无效";
                }
                showEdittextCustomDialog1(title, "无效理由", "请输入处理原因", "审核无效后，如有问题，支持反审后重新处理", LzGcdDetailActivity.this, new DialogCallBack() {
                    @Override
                    public void callBack(String msg, Dialog dialog) {
                        // An empty reason only shows a toast and leaves the dialog open, so the
                        // user can type and retry. The dialog is dismissed only after a request is
                        // sent.
                        if (TextUtils.isEmpty(msg)) {
                            AlertToast("请输入原因");
                        } else {
                            if (!TextUtils.isEmpty(index)) {
                                if ("1".equals(index)) {
                                    shRg("-1", msg);
                                } else {
                                    shRc("-1", msg);
                                }
                            } else {
                                shDk("-1", msg);
                            }
                            dialog.dismiss();
                        }
                    }
                }, new DialogCallBack() {
                    @Override
                    public void callBack(String msg, Dialog dialog) {
                        Intent intent = new Intent(LzGcdDetailActivity.this, CygjActivity.class);
                        intent.putExtra("category", "new-sources");
                        intent.putExtra("type", "新房审核");
                        startActivityForResult(intent, 66);
                    }
                });


            }
        });

    }

    /**
     * Fetches the unmasked mobile in the third mode. Only an HTTP 200 with business code 1000
     * updates the phone text and hides the eye icon. Other codes show the server message, and
     * non-200 replies or network failures change nothing.
     */
    private void lookdkmobile() {
        newHouseRequest.getLzdkMoblie(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> t) throws IOException {
                if (t.response.code() == 200) {
                    if (t.result.code == 1000) {
                        phone.setText(t.result.mobile);
                        eye.setVisibility(View.GONE);
                    } else {
                        AlertToast(t.result.message);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Same flow as lookdkmobile, using the second-mode mobile endpoint.
     */
    private void lookrcmobile() {
        newHouseRequest.getLzrcMoblie(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> t) throws IOException {
                if (t.response.code() == 200) {
                    if (t.result.code == 1000) {
                        phone.setText(t.result.mobile);
                        eye.setVisibility(View.GONE);
                    } else {
                        AlertToast(t.result.message);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Same flow as lookdkmobile, using the first-mode mobile endpoint.
     */
    private void lookrgmobile() {
        newHouseRequest.getLzrgMoblie(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
            @Override
            public void onResponse(HttpResponse<Mobile1> t) throws IOException {
                if (t.response.code() == 200) {
                    if (t.result.code == 1000) {
                        phone.setText(t.result.mobile);
                        eye.setVisibility(View.GONE);
                    } else {
                        AlertToast(t.result.message);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends a first-mode review decision: "1" valid, "0" reverse, "-1" invalid with reason. The
     * progress dialog is hidden in both callbacks. Any HTTP 200 shows the server message, and only
     * code 1000 sets result 1 for the caller and refetches the detail so the buttons reflect the
     * new status.
     */
    private void shRg(String status, String reason) {
        showProgressDialog();
        newHouseRequest.lzRgsh(id, status, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> t) throws IOException {
                hideProgressDialog();
                if (t.response.code() == 200) {
                    AlertToast(t.result.message);
                    if (t.result.code == 1000) {
                        setResult(1);
                        getRgDetail();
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
     * Second-mode counterpart of shRg, with the same status values and the same success handling.
     */
    private void shRc(String status, String reason) {
        showProgressDialog();
        newHouseRequest.lzRcsh(id, status, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> t) throws IOException {
                hideProgressDialog();
                if (t.response.code() == 200) {
                    AlertToast(t.result.message);
                    if (t.result.code == 1000) {
                        setResult(1);
                        getRcDetail();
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
     * Third-mode counterpart of shRg, with the same status values and the same success handling.
     */
    private void shDk(String status, String reason) {
        showProgressDialog();
        newHouseRequest.lzDksh(id, status, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> t) throws IOException {
                hideProgressDialog();
                if (t.response.code() == 200) {
                    AlertToast(t.result.message);
                    if (t.result.code == 1000) {
                        setResult(1);
                        getDkDetail();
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
     * Fetches the third-mode detail. data must be assigned before initData and getGjjl run,
     * because both read the field instead of taking a parameter. A null data in the response makes
     * both return early.
     */
    private void getDkDetail() {
        showProgressDialog();
        newHouseRequest.getLzDkDetail(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> t) throws IOException {
                hideProgressDialog();
                if (t.response.code() == 200) {
                    data = t.result.data;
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
     * First-mode counterpart of getDkDetail, with the same assign-then-render order.
     */
    private void getRgDetail() {
        showProgressDialog();
        newHouseRequest.getLzRgDetail(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> t) throws IOException {
                hideProgressDialog();
                if (t.response.code() == 200) {
                    data = t.result.data;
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
     * Loads follow-up records for data.id, not the intent id, which is why it runs only after a
     * detail response. A non-empty list shows the list and hides the txt placeholder. A null or
     * empty list does the opposite. Non-200 replies and failures leave the previous state.
     */
    private void getGjjl() {
        if (data == null) {
            return;
        }
        newHouseRequest.getLzGjjl(page, category, data.id, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> t) throws IOException {
                if (t.response.code() == 200) {
                    if (t.result.data != null) {
                        if (t.result.data.size() > 0) {
                            gjAdapter = new GjAdapter(mContext, t.result.data, category, id);
                            gjlistview.setAdapter(gjAdapter);
                            gjlistview.setVisibility(View.VISIBLE);
                            txt.setVisibility(View.GONE);
                        } else {
                            gjlistview.setVisibility(View.GONE);
                            txt.setVisibility(View.VISIBLE);
                        }
                    } else {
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
     * Second-mode counterpart of getDkDetail, with the same assign-then-render order.
     */
    private void getRcDetail() {
        showProgressDialog();
        newHouseRequest.getLzRcDetail(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> t) throws IOException {
                hideProgressDialog();
                if (t.response.code() == 200) {
                    data = t.result.data;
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
     * Writes every field on each call, with empty values becoming "", so a reload after editing
     * leaves no stale text from the previous response.
     */
    private void initData() {
        if (data == null) {
            return;
        }
        //认购人
        if (!TextUtils.isEmpty(data.client_name)) {
            name.setText(data.client_name);
        } else {
            name.setText("");
        }
        //认购人编号
        if (!TextUtils.isEmpty(data.client_uuid)) {
            bh.setText(data.client_uuid);
        } else {
            bh.setText("");
        }
        if (!TextUtils.isEmpty(data.phone_attr)) {
            gx.setText(data.phone_attr);
        } else {
            gx.setText("");
        }
        //电话
        if (!TextUtils.isEmpty(data.client_mobile)) {
            phone.setText(data.client_mobile);
        } else {
            phone.setText(data.client_mobile);
        }
        //预算
        if (!TextUtils.isEmpty(data.price_type)) {
            ys.setText(data.price_type);
        } else {
            ys.setText("");
        }
        //户型
        if (!TextUtils.isEmpty(data.house_type)) {
            hx.setText(data.house_type);
        } else {
            hx.setText("");
        }
        //维护人
        if (!TextUtils.isEmpty(data.client_agent_name)) {
            whr.setText(data.client_agent_name);
        } else {
            whr.setText("");
        }
        //备注
        if (!TextUtils.isEmpty(data.client_description)) {
            bz.setText(data.client_description);
        } else {
            bz.setText("");
        }
        //报备人
        if (!TextUtils.isEmpty(data.report_agent_name)) {
            person.setText(data.report_agent_name);
        } else {
            person.setText("");
        }
        //门店
        if (!TextUtils.isEmpty(data.report_org_name)) {
            store.setText(data.report_org_name);
        } else {
            store.setText("");
        }
        //报备时间
        if (!TextUtils.isEmpty(data.report_created_at)) {
            bbsj.setText(data.report_created_at);
        } else {
            bbsj.setText("");
        }
        //附件
        if (data.photo_link != null) {
            if (data.photo_link.size() > 0) {
                fjAdapter = new FjAdapterc(this, data.photo_link);
                gridView.setAdapter(fjAdapter);
                fjAdapter.setEventCallBack(this);
                gridView.setVisibility(View.VISIBLE);
            } else {
                gridView.setVisibility(View.GONE);
            }
        } else {
            gridView.setVisibility(View.GONE);
        }
        // Server flags control each action: if_accept for youxiao, if_invalid for wuxiao,
        // if_approve for fanshen, if_edit for the right edit button and if_mobile for eye. A null
        // buttons object hides all five.
        if (data.buttons != null) {
            if (data.buttons.if_accept == true) {
                youxiao.setVisibility(View.VISIBLE);
            } else {
                youxiao.setVisibility(View.GONE);
            }
            if (data.buttons.if_invalid == true) {
                wuxiao.setVisibility(View.VISIBLE);
            } else {
                wuxiao.setVisibility(View.GONE);
            }
            if (data.buttons.if_approve == true) {
                fanshen.setVisibility(View.VISIBLE);
            } else {
                fanshen.setVisibility(View.GONE);
            }
            if (data.buttons.if_edit == true) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
            if (data.buttons.if_mobile == true) {
                eye.setVisibility(View.VISIBLE);
            } else {
                eye.setVisibility(View.GONE);
            }
        } else {
            youxiao.setVisibility(View.GONE);
            wuxiao.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
            fanshen.setVisibility(View.GONE);
            eye.setVisibility(View.GONE);
        }
        // Called last. initInfo reads data without its own null check and depends on the guard at
        // the top of this method.
        initInfo();

    }

    /**
     * Builds the label/value rows for listview, with the labels and count set by mode: eight rows
     * in the first and third modes, seven in the second. The list and its adapter are rebuilt on
     * every detail load.
     */
    private void initInfo() {
        List<BaseObject> list = new ArrayList<>();
        BaseObject object1;
        BaseObject object2;
        BaseObject object3;
        BaseObject object4;
        BaseObject object5;
        BaseObject object6;
        BaseObject object7;
        if (!TextUtils.isEmpty(index)) {
            if ("1".equals(index)) {
                txtfj.setText("认购附件");
                object1 = new BaseObject(1, "认购楼盘", data.community_name);
                object2 = new BaseObject(1, "认购房号", data.room_number);
                // The amount gets a currency suffix only when present: price "5000" becomes
                // "5000元". An empty price gives "", which TypeAdapter shows as "暂无".
                if (!TextUtils.isEmpty(data.price)) {
                    object3 = new BaseObject(1, "认购定金", data.price + "元");
                } else {
                    object3 = new BaseObject(1, "认购定金", "");
                }
                object4 = new BaseObject(1, "认购日期", data.signed_at);
                object5 = new BaseObject(1, "认购人", data.report_client_name);
                object6 = new BaseObject(1, "所属部门", data.org_name);
                object7 = new BaseObject(1, "审核状态", data.approve_status_zh);
                BaseObject object8 = new BaseObject(1, "认购内容", data.remark);
                list.add(object1);
                list.add(object2);
                list.add(object3);
                list.add(object4);
                list.add(object5);
                list.add(object6);
                list.add(object7);
                list.add(object8);
            } else {
                txtfj.setText("认筹附件");
                object1 = new BaseObject(1, "认筹楼盘", data.community_name);
                object2 = new BaseObject(1, "认筹房号", data.room_number);
                object3 = new BaseObject(1, "认筹人", data.report_client_name);
                object4 = new BaseObject(1, "所属部门", data.org_name);
                object5 = new BaseObject(1, "审核状态", data.approve_status_zh);
                object6 = new BaseObject(1, "认筹日期", data.signed_at);
                object7 = new BaseObject(1, "认筹内容", data.remark);
                list.add(object1);
                list.add(object2);
                list.add(object3);
                list.add(object4);
                list.add(object5);
                list.add(object6);
                list.add(object7);
            }
        } else {
            txtfj.setText("带看附件");
            object1 = new BaseObject(1, "带看楼盘", data.community_name);
            object2 = new BaseObject(1, "带看房号", data.room_number);
            // The extra spaces in this label are part of the displayed text.
            object3 = new BaseObject(1, "带看人    ", data.agent_name);
            object4 = new BaseObject(1, "所属部门", data.org_name);
            // The headcount gets a suffix only when present: out_num "3" becomes "3人", and an
            // empty value is left for TypeAdapter's placeholder.
            if (!TextUtils.isEmpty(data.out_num)) {
                object5 = new BaseObject(1, "带看人数", data.out_num + "人");
            } else {
                object5 = new BaseObject(1, "带看人数", "");
            }
            object6 = new BaseObject(1, "审核状态", data.approve_status_zh);
            object7 = new BaseObject(1, "带看时间", data.new_look_at);
            BaseObject object8 = new BaseObject(1, "带看内容", data.remark);
            list.add(object1);
            list.add(object2);
            list.add(object3);
            list.add(object4);
            list.add(object5);
            list.add(object6);
            list.add(object7);
            list.add(object8);
        }

        TypeAdapter adapter = new TypeAdapter(mContext, list);
        listview.setAdapter(adapter);
    }

    /**
     * Masks every character from index 3 up to, but not including, the last four. "13812345678"
     * (length 11) masks indices 3–6, giving "138****5678". A string of seven characters or fewer
     * is returned unchanged, because no index is both above 2 and below length-4. Null or empty
     * input returns null.
     */
    @Override
    public String setXingMobile(String mMobile) {
        if (!TextUtils.isEmpty(mMobile)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mMobile.length(); i++) {
                char c = mMobile.charAt(i);
                if (i > 2 && i < mMobile.length() - 4) {
                    stringBuilder.append('*');
                } else {
                    stringBuilder.append(c);
                }
            }
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * Tap on an attachment in the record's own grid.
     */
    @Override
    public void callback(String url) {
        showFj(url);
    }

    /**
     * Renders the label/value rows built by initInfo. Rows with an empty value show the "暂无"
     * placeholder.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {
        /**
         * A single holder field is reassigned on every getView call, so it only refers to the row
         * being bound at that moment.
         */
        ViewHolder viewHolder;

        /**
         * -1 means nothing selected. updateUI stores a position and redraws, and getSelect returns
         * the row at that position.
         */
        private int mUpdatePos = -1;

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

        public TypeAdapter(Context context, List<BaseObject> listObject) {
            super(context, listObject);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // Inflated with a null parent, so the item layout's root layout params are not
                // applied from the list.
                convertView = LayoutInflater.from(
                        mContext).inflate(
                        R.layout.item_lz_common,
                        null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BaseObject object = mDatas.get(position);
            viewHolder.type.setText(object.name);
            if (!TextUtils.isEmpty(object.alias)) {
                viewHolder.value.setText(object.alias);
            } else {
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

    /**
     * Shows at most three follow-up records inline. A "see" link on the third row opens the full
     * list in LzGjActivity.
     */
    public class GjAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {
        private String category;
        private String id;

        public GjAdapter(Context context, List<NewHouseRgListEntity.Data> listObject, String category, String id) {
            super(context, listObject);
            this.category = category;
            this.id = id;
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public int getCount() {
            // Caps the visible rows at three: with five records getCount returns 3, and with two
            // it returns 2.
            if (mDatas.size() > 3) {
                return 3;
            } else {
                return mDatas.size();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lz_gj, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NewHouseRgListEntity.Data data = mDatas.get(position);
            if ("男".equals(data.agent_gender)) {
                viewHolder.avator.setImageResource(R.mipmap.avator);
            } else {
                viewHolder.avator.setImageResource(R.mipmap.avatorf);
            }
            viewHolder.time.setText(data.create_at);
            viewHolder.name.setText(data.agent_name);
            viewHolder.des.setText(data.content);
            // The "see" link appears only on position 2, and only when there are more than three
            // records. With exactly three rows, no link is shown because nothing is hidden.
            if (mDatas.size() > 3) {
                if (position == 2) {
                    viewHolder.see.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.see.setVisibility(View.GONE);
                }
            } else {
                viewHolder.see.setVisibility(View.GONE);
            }
            // Each follow-up row has its own attachment grid. The adapter is recreated on each
            // bind and reports taps to the activity's callbacklink.
            if (data.links != null) {
                if (data.links.size() > 0) {
                    viewHolder.fjAdapter1 = new FjAdapter1(mContext, data.links);
                    viewHolder.gridview.setAdapter(viewHolder.fjAdapter1);
                    viewHolder.fjAdapter1.setEventCallBack(LzGcdDetailActivity.this);
                    viewHolder.gridview.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.gridview.setVisibility(View.GONE);
                }
            } else {
                viewHolder.gridview.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, because the row may be recycled. It passes
            // the category and the activity's record id given to the constructor, not the
            // follow-up row's data.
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


        /**
         * Looks up the row's views once per inflated row. fjAdapter1 holds the row's current
         * attachment adapter and is replaced each time the row is bound with links.
         */
        public class ViewHolder {
            public View rootView;
            public TextView see;
            public CircleImageView avator;
            public TextView name;
            public TextView time;
            public NoScrollGridView gridview;
            public TextView des;
            public FjAdapter1 fjAdapter1;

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

    /**
     * Tap on an attachment inside a follow-up row.
     */
    @Override
    public void callbacklink(String lickUrl) {
        showFj(lickUrl);
    }
}
