/*
 * Shows one new-house record in one of three modes picked by the "index" intent extra: "1" for 结佣,
 * "2" for 退单 (the other branches treat any non-empty value besides "1" as 退单), and empty or
 * missing for 结盘. Each mode has its own NewHouseRequest endpoints, but all share one render path:
 * a detail request stores the result in the data field, initData fills the header and sets button
 * visibility, initInfo builds the label/value rows, and getGjjl loads the follow-up list keyed by
 * data.id. The valid, invalid and reverse-review buttons post a status to the mode's review
 * endpoint, then call setResult(1) and reload. Screens started with request code 1 (edit, add
 * follow-up) trigger the same reload when they return result 1.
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
 * follow-up row's link grid all reach showFj in this activity.
 */
public class LzYpDetailActivity extends BaseActivity implements FjAdapterc.EventCallBack1, FjAdapter1.EventCallBackLink {
    /**
     * Mode selector read once in init; every later branch re-checks it: empty means 结佣/退单 branches
     * are skipped for 结盘, "1" means 结佣, anything else non-empty means 退单.
     */
    private String index;
    private NewHouseRequest newHouseRequest;
    private UserInfo userInfo;
    /**
     * Record id from the intent; it keys the detail, review and mobile requests and is sent as
     * "nid" when adding a follow-up.
     */
    private String id;
    @ViewInject(R.id.gjlistview)
    private NoScrollListView gjlistview;
    @ViewInject(R.id.listview)
    private NoScrollListView listview;
    @ViewInject(R.id.gx)
    private TextView gx;
    @ViewInject(R.id.bh)
    private TextView bh;
    @ViewInject(R.id.bbr)
    private TextView bbr;
    @ViewInject(R.id.bbsj)
    private TextView bbsj;
    @ViewInject(R.id.bz)
    private TextView bz;
    @ViewInject(R.id.eye)
    private ImageView eye;
    @ViewInject(R.id.cjgj)
    private TextView cjgj;
    @ViewInject(R.id.youxiao)
    private TextView youxiao;
    @ViewInject(R.id.wuxiao)
    private TextView wuxiao;
    @ViewInject(R.id.fanshen)
    private TextView fanshen;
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
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.grid)
    private NoScrollGridView gridView;
    @ViewInject(R.id.txt)
    private TextView txt;
    @ViewInject(R.id.txtfj)
    private TextView txtfj;
    @ViewInject(R.id.txtinfo)
    private TextView txtinfo;
    /**
     * Last loaded detail; null until the first detail response arrives, so the click handlers that
     * need it return early until then.
     */
    private RgDetail.Data data;
    private GjAdapter gjAdapter;
    /**
     * Category label set in init from the mode; getGjjl and GjAdapter pass it to the follow-up
     * endpoints.
     */
    private String category;
    private FjAdapterc fjAdapter;
    /**
     * Follow-up page number; nothing in this class changes it, so getGjjl always asks for page 1.
     */
    private int page = 1;
    private String msgid;
    private String bdid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lz_bbrgdetail);
    }

    @Override
    public void init() {
        super.init();
        index = getIntent().getStringExtra("index");
        // The edit button starts visible with the label "修改"; initData later hides it when
        // data.buttons is null or buttons.if_edit is false.
        right.setVisibility(View.VISIBLE);
        right.setText("修改");
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        newHouseRequest = new NewHouseRequest(mContext);
        id = this.getIntent().getStringExtra("id");
        // Picks title, category, section heading and loader together, so the category string
        // always matches the endpoint family used to load the record.
        if (!TextUtils.isEmpty(index)) {
            if ("1".equals(index)) {
                setTitleText("结佣详情");
                category = "新房结佣";
                txtinfo.setText("结佣信息");
                getJyDetail();
            } else if ("2".equals(index)) {
                setTitleText("退单详情");
                category = "新房退单";
                txtinfo.setText("退单信息");
                getTdDetail();
            }
        } else {
            setTitleText("结盘详情");
            category = "新房结盘";
            txtinfo.setText("结盘信息");
            getJpDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the edit screen and the add-follow-up screen are started with request code 1; a
        // result of 1 from either reloads the current mode's detail, which also refreshes the
        // follow-up list.
        if (requestCode == 1 && resultCode == 1) {
            if (!TextUtils.isEmpty(index)) {
                if ("1".equals(index)) {
                    getJyDetail();
                } else {
                    getTdDetail();
                }
            } else {
                getJpDetail();
            }
        }
        // Result 1 from request 6 is passed on as this screen's own result, so the caller also
        // sees that something changed.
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
        // Opens the linked report screen using data.new_source_report_id, so the tap does nothing
        // before the detail has loaded.
        bbr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(LzYpDetailActivity.this, LzBbDetailActivity.class);
                intent.putExtra("id", data.new_source_report_id);
                startActivity(intent);
            }
        });
        // Reveals the full mobile number through the mode's own endpoint; on success the eye icon
        // is hidden.
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        lookjymobile();
                    } else {
                        looktdmobile();
                    }
                } else {
                    lookjpmobile();
                }
            }
        });
        cjgj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local category shadows the field but is built from index the same way,
                // except that here any non-empty index other than "1" maps to 新房退单.
                String category = "";
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        category = "新房结佣";
                    } else {
                        category = "新房退单";
                    }
                } else {
                    category = "新房结盘";
                }
                Intent intent = new Intent(mContext, LzAddGjActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("nid", id);
                // Uses request code 1 so that a saved follow-up triggers the reload in
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
        // Sends the whole loaded record to the shared edit screen, with a short mode label;
        // request code 1 makes a successful save reload this screen.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        Intent intent = new Intent(LzYpDetailActivity.this, LzEditCommonActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("category", "结佣");
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(LzYpDetailActivity.this, LzEditCommonActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("category", "退单");
                        startActivityForResult(intent, 1);
                    }
                } else {
                    Intent intent = new Intent(LzYpDetailActivity.this, LzEditCommonActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("category", "结盘");
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Confirms with a dialog, then posts status "1" (valid) with an empty reason to the mode's
        // review endpoint.
        youxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title1 = "";
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        title1 = "是否确认审核结佣为有效";
                    } else {
                        title1 = "是否确认审核退单为有效";
                    }
                } else {
                    title1 = "是否确认审核结盘为有效";
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("审核有效后，如有问题，支持反审后重新处理");
                builder.setTitle(title1);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(index)) {
                            if ("1".equals(index)) {
                                shJy("1", "");
                            } else {
                                shTd("1", "");
                            }
                        } else {
                            shJp("1", "");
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
        // Reverse review posts status "0" with an empty reason, which returns the record to the
        // unreviewed state described in the dialog text.
        fanshen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("反审后, 您需要重新审核。");
                builder.setTitle("是否确定反审");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(index)) {
                            if ("1".equals(index)) {
                                shJy("0", "");
                            } else {
                                shTd("0", "");
                            }
                        } else {
                            shJp("0", "");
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
        // Invalid review posts status "-1" and, unlike the other two actions, requires a typed
        // reason.
        wuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title1 = "";
                if (!TextUtils.isEmpty(index)) {
                    if ("1".equals(index)) {
                        title1 = "是否确认审核结佣为无效";
                    } else {
                        title1 = "是否确认审核退单为无效";
                    }
                } else {
                    title1 = "是否确认审核结盘为无效";
                }
                showEdittextCustomDialog1(title1, "无效理由",
                        "请输入处理原因", "审核无效后，如有问题，支持反审后重新处理", LzYpDetailActivity.this, new DialogCallBack() {
                            @Override
                            public void callBack(String reason, Dialog dialog) {
                                // With an empty reason a toast is shown and the dialog stays open;
                                // it is dismissed only after the request has been sent.
                                if (TextUtils.isEmpty(reason)) {
                                    AlertToast("请输入原因");
                                    return;
                                }
                                if (!TextUtils.isEmpty(index)) {
                                    if ("1".equals(index)) {
                                        shJy("-1", reason);
                                    } else {
                                        shTd("-1", reason);
                                    }
                                } else {
                                    shJp("-1", reason);
                                }
                                dialog.dismiss();
                            }
                        }, new DialogCallBack() {
                            @Override
                            public void callBack(String reason, Dialog dialog) {
                                Intent intent = new Intent(LzYpDetailActivity.this, CygjActivity.class);
                                intent.putExtra("category", "approves");
                                startActivityForResult(intent, 66);
                            }
                        });
            }
        });
    }

    private void lookjpmobile() {
        // On HTTP 200 with result code 1000 the masked number in the phone field is replaced by
        // the returned one and the eye icon is hidden; any other code shows the server message as
        // a toast.
        newHouseRequest.getLzjpMoblie(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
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

            // Network failures are ignored, so the masked number and the eye icon stay as they
            // were.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void looktdmobile() {
        // Same flow as lookjpmobile, but calls the 退单 mobile endpoint for the same id.
        newHouseRequest.getLztdMoblie(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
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

    private void lookjymobile() {
        // Same flow as lookjpmobile, but calls the 结佣 mobile endpoint.
        newHouseRequest.getLzjyMoblie(id, Mobile1.class, new OkHttpCallback<Mobile1>() {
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

    /**
     * stauts is "1" for valid, "0" for reverse review and "-1" for invalid; reason is empty except
     * for invalid.
     */
    private void shJp(String stauts, String reason) {
        showProgressDialog();
        newHouseRequest.lzJpsh(id, stauts, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                // The progress dialog is hidden before any status check, so it is also cleared on
                // non-200 responses.
                LzYpDetailActivity.this.hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // Only code 1000 marks the change for the caller and reloads; other codes just
                    // show the toast.
                    if (response.result.code == 1000) {
                        setResult(1);
                        getJpDetail();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LzYpDetailActivity.this.hideProgressDialog();
            }
        });
    }

    /**
     * 退单 counterpart of shJp: same status values, same reload and setResult(1) on code 1000.
     */
    private void shTd(String stauts, String reason) {
        showProgressDialog();
        newHouseRequest.lzTdsh(id, stauts, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                LzYpDetailActivity.this.hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        getTdDetail();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LzYpDetailActivity.this.hideProgressDialog();
            }
        });
    }

    /**
     * 结佣 counterpart of shJp, reloading through getJyDetail on success.
     */
    private void shJy(String stauts, String reason) {
        showProgressDialog();
        newHouseRequest.lzJysh(id, stauts, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                LzYpDetailActivity.this.hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        getJyDetail();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LzYpDetailActivity.this.hideProgressDialog();
            }
        });
    }

    /**
     * Loads the 退单 detail; on HTTP 200 it stores the record, renders it and then requests
     * follow-ups.
     */
    private void getTdDetail() {
        showProgressDialog();
        newHouseRequest.getLzTdDetail(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> response) throws IOException {
                LzYpDetailActivity.this.hideProgressDialog();
                if (response.response.code() == 200) {
                    // The order matters: getGjjl reads data.id, so data has to be assigned before
                    // the follow-up request is made.
                    data = response.result.data;
                    initData();
                    getGjjl();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LzYpDetailActivity.this.hideProgressDialog();
            }
        });
    }

    /**
     * 结佣 detail loader; the same store, render and follow-up sequence as getTdDetail.
     */
    private void getJyDetail() {
        showProgressDialog();
        newHouseRequest.getLzJyDetail(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> response) throws IOException {
                LzYpDetailActivity.this.hideProgressDialog();
                if (response.response.code() == 200) {
                    data = response.result.data;
                    initData();
                    getGjjl();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LzYpDetailActivity.this.hideProgressDialog();
            }
        });
    }

    private void getGjjl() {
        // Needs a loaded record, because follow-ups are keyed by data.id rather than by the intent
        // id.
        if (data == null) {
            return;
        }
        // Asks for the page, category and record id; the response rows go to a new GjAdapter each
        // time, so a reload replaces the list instead of adding to it.
        newHouseRequest.getLzGjjl(page, category, data.id, NewHouseRgListEntity.class, new OkHttpCallback<NewHouseRgListEntity>() {
            @Override
            public void onResponse(HttpResponse<NewHouseRgListEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // A null or empty list hides the list and shows the txt placeholder; a
                    // non-empty one does the opposite.
                    if (response.result.data != null && response.result.data.size() > 0) {
                        gjAdapter = new GjAdapter(mContext, response.result.data, category, id);
                        gjlistview.setAdapter(gjAdapter);
                        gjlistview.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.GONE);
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
     * 结盘 detail loader, the mode used when index is empty; same sequence as the other two loaders.
     */
    private void getJpDetail() {
        showProgressDialog();
        newHouseRequest.getLzJpDetail(id, RgDetail.class, new OkHttpCallback<RgDetail>() {
            @Override
            public void onResponse(HttpResponse<RgDetail> response) throws IOException {
                LzYpDetailActivity.this.hideProgressDialog();
                if (response.response.code() == 200) {
                    data = response.result.data;
                    initData();
                    getGjjl();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LzYpDetailActivity.this.hideProgressDialog();
            }
        });
    }

    private void initData() {
        // Guards against a response whose data is null; in that case nothing on the screen is
        // changed.
        if (data == null) {
            return;
        }
        // Each header field is set to its value or to "" so that a reload never leaves text from
        // the previous load.
        if (!TextUtils.isEmpty(data.client_name)) {
            name.setText(data.client_name);
        } else {
            name.setText("");
        }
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
        if (!TextUtils.isEmpty(data.client_mobile)) {
            phone.setText(data.client_mobile);
        } else {
            phone.setText(data.client_mobile);
        }
        if (!TextUtils.isEmpty(data.price_type)) {
            ys.setText(data.price_type);
        } else {
            ys.setText("");
        }
        if (!TextUtils.isEmpty(data.house_type)) {
            hx.setText(data.house_type);
        } else {
            hx.setText("");
        }
        if (!TextUtils.isEmpty(data.client_agent_name)) {
            whr.setText(data.client_agent_name);
        } else {
            whr.setText("");
        }
        if (!TextUtils.isEmpty(data.client_description)) {
            bz.setText(data.client_description);
        } else {
            bz.setText("");
        }
        if (!TextUtils.isEmpty(data.report_agent_name)) {
            person.setText(data.report_agent_name);
        } else {
            person.setText("");
        }
        if (!TextUtils.isEmpty(data.report_org_name)) {
            store.setText(data.report_org_name);
        } else {
            store.setText("");
        }
        if (!TextUtils.isEmpty(data.report_created_at)) {
            bbsj.setText(data.report_created_at);
        } else {
            bbsj.setText("");
        }
        // The attachment grid appears only when photo_link has entries; FjAdapterc reports taps
        // back through callback.
        if (data.photo_link != null && data.photo_link.size() > 0) {
            fjAdapter = new FjAdapterc(this, data.photo_link);
            gridView.setAdapter(fjAdapter);
            fjAdapter.setEventCallBack(this);
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
        }
        // Server flags decide which actions are offered: if_accept for valid, if_invalid for
        // invalid, if_approve for reverse review, if_edit for the edit button and if_mobile for
        // the reveal icon.
        if (data.buttons != null) {
            if (data.buttons.if_accept) {
                youxiao.setVisibility(View.VISIBLE);
            } else {
                youxiao.setVisibility(View.GONE);
            }
            if (data.buttons.if_invalid) {
                wuxiao.setVisibility(View.VISIBLE);
            } else {
                wuxiao.setVisibility(View.GONE);
            }
            if (data.buttons.if_approve) {
                fanshen.setVisibility(View.VISIBLE);
            } else {
                fanshen.setVisibility(View.GONE);
            }
            if (data.buttons.if_edit) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
            if (data.buttons.if_mobile) {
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
        // Called only after the null check above, which initInfo depends on because it reads data
        // fields directly.
        initInfo();
    }

    private void initInfo() {
        // Builds the label/value rows for the info list; mode "1" produces 8 rows and the other
        // two modes produce 6 rows each.
        List<BaseObject> list = new ArrayList<>();
        if (!TextUtils.isEmpty(index)) {
            if ("1".equals(index)) {
                txtfj.setText("结佣附件");
                BaseObject ob1 = new BaseObject(1, "结佣楼盘", data.community_name);
                BaseObject ob2 = new BaseObject(1, "结佣房号", data.room_number);
                BaseObject ob3;
                // The amount gets the "元" suffix only when non-empty; for example "5000" becomes
                // "5000元", while an empty price stays "" and TypeAdapter shows it as "暂无".
                if (!TextUtils.isEmpty(data.price)) {
                    ob3 = new BaseObject(1, "结佣金额", data.price + "元");
                } else {
                    ob3 = new BaseObject(1, "结佣金额", "");
                }
                BaseObject ob4 = new BaseObject(1, "结佣日期", data.signed_at);
                // The label carries trailing spaces, so it occupies the same width as the
                // four-character labels around it.
                BaseObject ob5 = new BaseObject(1, "结佣人    ", data.agent_name);
                BaseObject ob6 = new BaseObject(1, "所属部门", data.org_name);
                BaseObject ob7 = new BaseObject(1, "审核状态", data.approve_status_zh);
                BaseObject ob8 = new BaseObject(1, "结佣内容", data.remark);
                list.add(ob1);
                list.add(ob2);
                list.add(ob3);
                list.add(ob4);
                list.add(ob5);
                list.add(ob6);
                list.add(ob7);
                list.add(ob8);
            } else {
                txtfj.setText("退单附件");
                BaseObject ob1 = new BaseObject(1, "退单楼盘", data.community_name);
                BaseObject ob2 = new BaseObject(1, "退单人    ", data.agent_name);
                BaseObject ob5 = new BaseObject(1, "退单部门", data.org_name);
                BaseObject ob6 = new BaseObject(1, "退单状态", data.approve_status_zh);
                BaseObject ob7 = new BaseObject(1, "退单日期", data.signed_at);
                BaseObject ob8 = new BaseObject(1, "退单内容", data.remark);
                list.add(ob1);
                list.add(ob2);
                list.add(ob5);
                list.add(ob6);
                list.add(ob7);
                list.add(ob8);
            }
        } else {
            txtfj.setText("结盘附件");
            BaseObject ob1 = new BaseObject(1, "结盘楼盘", data.community_name);
            BaseObject ob2 = new BaseObject(1, "结盘人    ", data.agent_name);
            BaseObject ob5 = new BaseObject(1, "结盘部门", data.org_name);
            BaseObject ob6 = new BaseObject(1, "结盘状态", data.approve_status_zh);
            BaseObject ob7 = new BaseObject(1, "结盘日期", data.signed_at);
            BaseObject ob8 = new BaseObject(1, "结盘内容", data.remark);
            list.add(ob1);
            list.add(ob2);
            list.add(ob5);
            list.add(ob6);
            list.add(ob7);
            list.add(ob8);
        }

        // A new adapter is created on each render, so the rows always reflect the latest data.
        TypeAdapter adapter = new TypeAdapter(mContext, list);
        listview.setAdapter(adapter);
    }

    @Override
    public String setXingMobile(String mobile) {
        StringBuilder temp = null;
        if (!TextUtils.isEmpty(mobile)) {
            temp = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                if (i > 2 && i < mobile.length() - 4) {
                    temp.append('*');
                } else {
                    temp.append(c);
                }
            }
            return temp.toString();
        } else {
            return null;
        }
    }

    /**
     * Renders the info rows as label and value pairs, with "暂无" shown when the value is empty.
     */
    public class TypeAdapter extends BaseListAdapter<BaseObject> {

        ViewHolder viewHolder;
        /**
         * Selected row index, set by updateUI; -1 means nothing has been selected.
         */
        private int mUpdatePos = -1;

        public TypeAdapter(Context context, List<BaseObject> data) {
            super(context, data);
        }

        @Override
        public void updateUI(int position) {
            this.mUpdatePos = position;
            notifyDataSetChanged();
        }

        /**
         * Returns null until updateUI has been called with a position.
         */
        public BaseObject getSelect() {
            if (mUpdatePos == -1) return null;
            else return mDatas.get(mUpdatePos);
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_lz_common, null);
                viewHolder = new ViewHolder();
                // xUtils fills the holder's @ViewInject fields from the inflated row, then the
                // holder is stored as the tag so recycled views skip inflation.
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            BaseObject baseObject = mDatas.get(i);
            viewHolder.type.setText(baseObject.name);
            // An empty or null alias, such as an unpriced amount, shows "暂无" instead of a blank
            // cell.
            if (TextUtils.isEmpty(baseObject.alias)) {
                viewHolder.value.setText("暂无");
            } else {
                viewHolder.value.setText(baseObject.alias);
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
    public void callback(String result) {
        showFj(result);
    }

    @Override
    public void callbacklink(String link) {
        showFj(link);
    }


    /**
     * Shows at most three follow-up records, with a "see" link on the last shown row that opens
     * the full follow-up list for this category and id.
     */
    public class GjAdapter extends BaseListAdapter<NewHouseRgListEntity.Data> {
        private String category;
        private String id;

        public GjAdapter(Context context, List<NewHouseRgListEntity.Data> data, String category, String id) {
            super(context, data);
            this.category = category;
            this.id = id;
        }

        @Override
        public void updateUI(int position) {

        }

        /**
         * Caps the row count at three; for example, 5 records show rows 0 to 2 and the rest are
         * reached through the "see" link.
         */
        @Override
        public int getCount() {
            if (mDatas.size() > 3) {
                return 3;
            } else {
                return mDatas.size();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_lz_gj, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final NewHouseRgListEntity.Data data = mDatas.get(position);
            // Picks the avatar by agent_gender: "男" uses the male image and any other value,
            // including null, uses the other one.
            if ("男".equals(data.agent_gender)) {
                holder.avator.setImageResource(R.mipmap.avator);
            } else {
                holder.avator.setImageResource(R.mipmap.avatorf);
            }
            holder.time.setText(data.create_at);
            holder.name.setText(data.agent_name);
            holder.des.setText(data.content);
            // The "see" link appears only on row index 2, and only when there are more than three
            // records, so it is never shown when everything already fits.
            if (mDatas.size() > 3) {
                if (position == 2) {
                    holder.see.setVisibility(View.VISIBLE);
                } else {
                    holder.see.setVisibility(View.GONE);
                }
            } else {
                holder.see.setVisibility(View.GONE);
            }
            // A new FjAdapter1 is built for each row bind so the grid shows this record's links;
            // taps go to callbacklink in the activity.
            if (data.links != null && data.links.size() > 0) {
                holder.fjAdapter1 = new FjAdapter1(mContext, data.links);
                holder.gridview.setAdapter(holder.fjAdapter1);
                holder.fjAdapter1.setEventCallBack(LzYpDetailActivity.this);
                holder.gridview.setVisibility(View.VISIBLE);
            } else {
                holder.gridview.setVisibility(View.GONE);
            }
            // Opens the follow-up list screen for the category and id this adapter was built with,
            // not the record's own id.
            holder.see.setOnClickListener(new View.OnClickListener() {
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
         * Holds the row's views, found once per inflated row, and the row's current link adapter.
         */
        public class ViewHolder {
            public FjAdapter1 fjAdapter1;
            public View rootView;
            public CircleImageView avator;
            public TextView name;
            public TextView des;
            public TextView time;
            public NoScrollGridView gridview;
            public TextView see;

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
