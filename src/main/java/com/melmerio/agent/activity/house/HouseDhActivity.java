/*
 * Manages the phone contacts of one house, identified by the "id" extra. On start it fetches a
 * HouseMobile from the server and keeps it in houseMobile, which every later step reads and then
 * replaces with the server's updated list. The list adapter reports row taps and switch changes
 * back through ListAdapterListener, which leads to calling, editing, deleting, viewing a number or
 * toggling whether a contact may be dialed. When OkHttpUtil.isHasSafety is on and the tapped
 * contact is not flagged safe, the code fetches that contact's restriction details into a bottom
 * popup, from which an appeal form can be opened and sent. Each successful change of the contacts
 * sets result code 2 for the starting activity.
 */
package com.melmerio.agent.activity.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.AddHouseContactActivity;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.adapter.HouseContactListAdapter;
import com.melmerio.agent.entity.CallResponse;
import com.melmerio.agent.entity.CallTraceResult;
import com.melmerio.agent.entity.CommonEntity;
import com.melmerio.agent.entity.DhzjTsEntity;
import com.melmerio.agent.entity.HouseContactResult;
import com.melmerio.agent.entity.HouseMobile;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SafetyRequest;
import com.melmerio.agent.impl.ListAdapterListener;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Acts as the adapter's listener, so the two ListAdapterListener callbacks below receive every row
 * event.
 */
public class HouseDhActivity extends BaseActivity implements ListAdapterListener {

    @ViewInject(R.id.contact_list)
    private ListView mListContacts;
    /**
     * Shown or hidden only by checkAddContactLayout; a tap on it starts the add flow for the first
     * empty slot.
     */
    @ViewInject(R.id.layout_add_contact)
    LinearLayout mAddContactLayout;

    /**
     * Null until the first getPhone response arrives, so the list and the add checks do nothing
     * before then.
     */
    private HouseContactListAdapter mContactAdapter;
    /**
     * House id from the launching intent, 0 when the extra is absent; it goes into every request
     * this activity makes.
     */
    private int mHouseId;
    private HouseRequest mHouseRequest;
    /**
     * Server state shared by all handlers; its data list is swapped for the server's list after
     * each add, edit, delete or callable change.
     */
    private HouseMobile houseMobile;
    /**
     * Index of the empty slot picked most recently by the add-contact tap.
     */
    private int mContactPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_dh);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("电话操作");
        // Both request helpers are built before getPhone runs; cancelCall later depends on
        // callRequest being set here.
        mHouseId = getIntent().getIntExtra("id", 0);
        mHouseRequest = new HouseRequest(mContext);
        callRequest = new CallRequest(mContext);
        getPhone();
    }

    /**
     * Loads the contact list. The adapter must exist before checkAddContactLayout runs, because
     * that check returns early while the adapter or houseMobile is null.
     */
    private void getPhone() {
        showProgressDialog();
        mHouseRequest.getPhone(mHouseId, HouseMobile.class, new OkHttpCallback<HouseMobile>() {
            @Override
            public void onResponse(HttpResponse<HouseMobile> response) throws IOException {
                hideProgressDialog();
                // A non-200 reply or a failure leaves houseMobile and the adapter null, so later
                // list and add taps have nothing to act on.
                if (response.response.code() == 200) {
                    houseMobile = response.result;
                    initData();
                    checkAddContactLayout();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Binds houseMobile.data to a new adapter and registers this activity as the listener for row
     * clicks and switch changes.
     */
    private void initData() {
        mContactAdapter = new HouseContactListAdapter(mContext, houseMobile.data, null);
        mContactAdapter.setAdapterListener(this);
        mListContacts.setAdapter(mContactAdapter);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The add target is the first contact whose mobile is empty or "0", treated as a free
        // slot; its index is kept in mContactPosition.
        mAddContactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mobile mobile = null;

                // Guards against a reply that carried no list; with no list there is no slot to
                // fill.
                if (houseMobile.data == null) {
                    return;
                }
                for (int i = 0; i < houseMobile.data.size(); i++) {
                    if (TextUtils.isEmpty(houseMobile.data.get(i).mobile) || "0".equals(houseMobile.data.get(i).mobile)) {
                        mobile = houseMobile.data.get(i);
                        mContactPosition = i;
                        break;
                    }
                }
                // No free slot found: a toast is shown and nothing is started.
                if (mobile == null) {
                    AlertToast("无法添加联系人");
                    return;
                }
                // Request code 1 is matched in onActivityResult, which takes the updated list from
                // the "mobiles" extra.
                startActivityForResult(new Intent(mContext, AddHouseContactActivity.class).putExtra("source_id", mHouseId).putExtra("mobile", (Parcelable) mobile), 1);
            }
        });
    }

    /**
     * Request 1 comes from the add screen and request 3 from the edit screen; either screen
     * returns the full updated list, not just the changed entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Only the add path rechecks the add-contact bar, since only adding fills an empty
            // slot.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<Mobile> list = intent.getParcelableArrayListExtra("mobiles");
                    houseMobile.data = list;
                    mContactAdapter.setDataSource(list);
                    checkAddContactLayout();

                    // Result code 2 lets the starting activity know the contacts changed; other
                    // result codes are ignored here.
                    setResult(2);
                }
                break;
            // Edit results replace the list the same way as adds but leave the add bar as it is.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<Mobile> list = intent.getParcelableArrayListExtra("mobiles");
                    houseMobile.data = list;
                    mContactAdapter.setDataSource(list);

                    setResult(2);
                }
                break;
        }
    }

    /**
     * 检查添加联系人layout
     */
    private void checkAddContactLayout() {
        // The bar shows only when fewer than three rows are listed and the data entry at the index
        // equal to the row count has if_add set. Example: two rows and data.get(2).if_add true
        // gives VISIBLE; three or more rows always give GONE.
        if (mContactAdapter == null || houseMobile == null) {
            return;
        }
        // The three branches differ only in the index checked, which always equals the current row
        // count.
        if (mContactAdapter.getCount() < 3) {
            if (mContactAdapter.getCount() == 0 && houseMobile.data.get(0).if_add) {
                mAddContactLayout.setVisibility(View.VISIBLE);
            } else if (mContactAdapter.getCount() == 1 && houseMobile.data.get((1)).if_add) {
                mAddContactLayout.setVisibility(View.VISIBLE);
            } else if (mContactAdapter.getCount() == 2 && houseMobile.data.get((2)).if_add) {
                mAddContactLayout.setVisibility(View.VISIBLE);
            } else {
                mAddContactLayout.setVisibility(View.GONE);
            }
        } else {
            mAddContactLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the id of the tapped view inside a row; position is the adapter position of
     * that row.
     */
    @Override
    public void onClickEvent(final int position, int viewId) {
        switch (viewId) {
            case R.id.call:
                // With safety checks on, a contact flagged isSafety follows the normal call path;
                // any other contact leads to the restriction popup instead of a call.
                if (OkHttpUtil.isHasSafety) {
                    Mobile mobile = mContactAdapter.getItem(position);
                    if (mobile.isSafety) {
                        // With is_call_owner the tapped contact is dialed directly; otherwise the
                        // user first picks a caller type in showCallDialog.
                        if (houseMobile.is_call_owner) {
                            call(mContactAdapter.getItem(position));
                        } else {
                            showCallDialog();
                        }
                    } else {
                        // Finds the first index in houseMobile.data whose type matches the tapped
                        // contact; with no match pos stays 0. Example: a tapped contact with the
                        // type of data[1] gives pos 1.
                        int pos = 0;
                        for (int i = 0; i < houseMobile.data.size(); i++) {
                            if (mobile.type.equals(houseMobile.data.get(i).type)) {
                                pos = i;
                                break;
                            }
                        }
                        // The data index, not the adapter position, is what Tishi receives and
                        // later uses to choose the request type.
                        Tishi(pos);
                    }
                } else {
                    if (houseMobile.is_call_owner) {
                        call(mContactAdapter.getItem(position));
                    } else {
                        showCallDialog();
                    }
                }
                break;
            // Request code 3 returns the edited list through onActivityResult.
            case R.id.edit:
                Mobile mobile = mContactAdapter.getItem(position);
                Intent intent = new Intent(mContext, EditHouseContactActivity.class);
                intent.putExtra("mobile", (Parcelable) mobile);
                intent.putExtra("source_id", mHouseId);
                startActivityForResult(intent, 3);
                break;
            // Deletion runs only after the user confirms in the dialog; the second button just
            // closes it.
            case R.id.delete:
                showDialog("确定删除该联系人吗？",
                        null,
                        "确定",
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteContact(mContactAdapter.getItem(position));
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            // Asks the server for the full number and, on success, opens a screen that shows it.
            case R.id.see:
                lookMobile(mContactAdapter.getItem(position));
                break;
        }
    }

    /**
     * Deletes the contact of the given type; the server replies with the remaining list.
     */
    private void deleteContact(Mobile mobile) {
        if (mobile == null) {
            return;
        }
        showProgressDialog();
        mHouseRequest.deleteContact(mHouseId, mobile.type,
                HouseContactResult.class, new OkHttpCallback<HouseContactResult>() {
                    @Override
                    public void onResponse(HttpResponse<HouseContactResult> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            // Code 1000 marks success; only then are houseMobile, the adapter and
                            // the add bar refreshed and result 2 set.
                            if (response.result.code == 1000) {
                                houseMobile.data = response.result.mobiles;
                                mContactAdapter.setDataSource(response.result.mobiles);
                                checkAddContactLayout();

                                setResult(2);
                            }
                            // The server message is shown for any HTTP 200 reply, whether or not
                            // the delete succeeded.
                            AlertToast(response.result.message);
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                    }
                });
    }


    /**
     * Maps the data index to the type string the restriction query expects: index 1 sends "1",
     * index 2 sends "2", and any other index keeps the initial value.
     */
    private void Tishi(int position) {
        String type = "";
        if (position == 0) {
            type = "";
        } else if (position == 1) {
            type = "1";
        } else if (position == 2) {
            type = "2";
        }
        showProgressDialog();
        // The reply is stored in dhzjTsEntity, which the popup, its appeal button and wyss all
        // read later.
        mHouseRequest.ts(mHouseId + "", type, DhzjTsEntity.class, new OkHttpCallback<DhzjTsEntity>() {
            @Override
            public void onResponse(HttpResponse<DhzjTsEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // The popup opens only after an HTTP 200 reply; failures just close the
                    // progress dialog.
                    dhzjTsEntity = response.result;
                    Ts(position);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Latest restriction reply; wyss takes the record id to appeal from it, so it must be set
     * before an appeal is sent.
     */
    private DhzjTsEntity dhzjTsEntity;

    /**
     * Clears the field after dismissing so the next Ts call builds a fresh popup; a popup that is
     * not showing is left untouched.
     */
    private void dissmissTsWindow() {
        if (popWindowTs != null && popWindowTs.isShowing()) {
            popWindowTs.dismiss();
            popWindowTs = null;
        }
    }

    private PopupWindow popWindowTs;

    /**
     * Builds the bottom popup describing why the contact cannot be called, filled from
     * dhzjTsEntity; position is passed on to the appeal form.
     */
    private void Ts(final int position) {
        dissmissTsWindow();
        View view = View.inflate(this, R.layout.dhzj_tishi_poplayout, null);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView fxdj = (TextView) view.findViewById(R.id.fxdj);
        TextView dhzt = (TextView) view.findViewById(R.id.dhzt);
        TextView jbzq = (TextView) view.findViewById(R.id.jbzq);
        TextView jbsm = (TextView) view.findViewById(R.id.jbsm);
        TextView wyss = (TextView) view.findViewById(R.id.wyss);
        TextView wzdl = (TextView) view.findViewById(R.id.wzdl);
        // The close icon is hidden, so the popup is closed by the other button, by the appeal path
        // or by touches the popup handles itself.
        cancle.setVisibility(View.GONE);
        View view1 = (View) view.findViewById(R.id.view_blank1);
        view.measure(0, 0);
        if (dhzjTsEntity != null && dhzjTsEntity.data != null && dhzjTsEntity.data.safetyCaller != null) {
            // Level "high" and "middle" get their own labels; any other value, null included, is
            // shown as the lowest level.
            if ("high".equals(dhzjTsEntity.data.safetyCaller.level)) {
                fxdj.setText("高");
            } else if ("middle".equals(dhzjTsEntity.data.safetyCaller.level)) {
                fxdj.setText("中");
            } else {
                fxdj.setText("低");
            }
            dhzt.setText(dhzjTsEntity.data.safetyCaller.status);
            jbzq.setText(dhzjTsEntity.data.safetyCaller.range);
            jbsm.setText(dhzjTsEntity.data.safetyCaller.forbid_reason);
        }
        // The appeal form opens only when apply_status is "0" and action.do_apply is true;
        // otherwise a toast explains which of the two checks failed.
        wyss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (dhzjTsEntity != null && dhzjTsEntity.data != null && dhzjTsEntity.data.safetyCaller != null && dhzjTsEntity.data.safetyCaller.action != null) {
                    // A missing action object makes the tap do nothing at all.
                    if ("0".equals(dhzjTsEntity.data.safetyCaller.apply_status) && dhzjTsEntity.data.safetyCaller.action.do_apply) {
                        dissmissTsWindow();
                        Ss(position);
                    } else {
                        // When both checks fail, only the missing-permission toast appears, since
                        // it is tested first.
                        if (!dhzjTsEntity.data.safetyCaller.action.do_apply) {
                            AlertToast("您没有申诉权限");
                        } else if (!"0".equals(dhzjTsEntity.data.safetyCaller.apply_status)) {
                            AlertToast("您已经申诉过了");
                        }
                    }
                }

            }
        });
        wzdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissTsWindow();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissTsWindow();
            }
        });
        // A no-op click listener makes the blank area clickable, so taps on it are absorbed and do
        // not reach the views behind it.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // The focusable flag makes the popup take focus and receive touches outside its content.
        popWindowTs = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowTs.setAnimationStyle(R.style.AnimationPop);
        // A non-null background lets outside touches and the back key close the popup on older
        // platform versions.
        popWindowTs.setBackgroundDrawable(new BitmapDrawable());
        popWindowTs.setFocusable(true);
        popWindowTs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Mirrors dissmissTsWindow for the appeal popup, clearing the field so the next form is built
     * anew.
     */
    private void dissmissWyssWindow() {
        if (popWindowSs != null && popWindowSs.isShowing()) {
            popWindowSs.dismiss();
            popWindowSs = null;
        }
    }

    private PopupWindow popWindowSs;
    private String mHouseUUid;
    private SafetyRequest safetyRequest;

    /**
     * Builds the appeal form for the contact at position, showing the house number, the contact's
     * name and a number processed by the inherited setXingMobile.
     */
    private void Ss(final int position) {
        dissmissWyssWindow();
        View view = View.inflate(this, R.layout.dhzj_wyss_poplayout, null);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView fybh = (TextView) view.findViewById(R.id.fybh);
        TextView lxr = (TextView) view.findViewById(R.id.lxr);
        TextView lxdh = (TextView) view.findViewById(R.id.lxdh);
        TextView sslx = (TextView) view.findViewById(R.id.sslx);
        final EditText sssm = (EditText) view.findViewById(R.id.sssm);
        TextView qx = (TextView) view.findViewById(R.id.qx);
        TextView tj = (TextView) view.findViewById(R.id.tj);
        View view1 = (View) view.findViewById(R.id.view_blank1);
        cancle.setVisibility(View.GONE);
        view.measure(0, 0);
        fybh.setText(mHouseUUid);
        lxr.setText(mContactAdapter.getItem(position).username);
        // The number is not shown as stored; it goes through setXingMobile first.
        lxdh.setText(setXingMobile(mContactAdapter.getItem(position).mobile));
        sslx.setText("解除禁拨");


        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindow();
            }
        });
        // Submitting needs a non-empty explanation; an empty field shows a toast and keeps the
        // form open.
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A field holding only spaces counts as filled, since the text is not trimmed.
                if (TextUtils.isEmpty(sssm.getText().toString())) {
                    AlertToast("请填写申诉说明");
                    return;
                }
                dissmissWyssWindow();
                wyss(sssm.getText().toString());
            }
        });

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissWyssWindow();
            }
        });

        popWindowSs = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowSs.setAnimationStyle(R.style.AnimationPop);
        popWindowSs.setBackgroundDrawable(new BitmapDrawable());
        popWindowSs.setFocusable(true);
        popWindowSs.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the appeal text with the safetyCaller id from the last restriction reply; a new
     * SafetyRequest is created on each call.
     */
    private void wyss(String sssm) {
        safetyRequest = new SafetyRequest(mContext);
        showProgressDialog();
        // dhzjTsEntity must still hold the reply that opened the popup, because its data and
        // safetyCaller are read here without checks.
        safetyRequest.wyss(sssm, dhzjTsEntity.data.safetyCaller.id, CommonEntity.class, new OkHttpCallback<CommonEntity>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.data != null) {
                        AlertToast(response.result.data.message);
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
     * Becomes true once a callback call is announced or the user confirms the dial dialog.
     */
    private boolean isCall = false;

    /**
     * Lets the user pick which caller type to dial with. A list of exactly two shows both options
     * and a list of one hides the second. Other sizes leave both views as the layout defines them.
     * Without callers nothing opens, as on the house hub.
     */
    private void showCallDialog() {
        if (houseMobile.callers == null) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.mask_dialog);
        View view = View.inflate(this, R.layout.choose_call, null);
        TextView cancleBtn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView first_tv = (TextView) view.findViewById(R.id.tv_first);
        TextView second_tv = (TextView) view.findViewById(R.id.tv_second);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText("房源默认拨打“" + houseMobile.callers.title + "”电话");
        if (houseMobile.callers != null && houseMobile.callers.callers != null && houseMobile.callers.callers.size() == 2) {
            first_tv.setVisibility(View.VISIBLE);
            second_tv.setVisibility(View.VISIBLE);
            first_tv.setText(houseMobile.callers.callers.get(0).name);
            second_tv.setText(houseMobile.callers.callers.get(1).name);
        }
        if (houseMobile.callers != null && houseMobile.callers.callers != null && houseMobile.callers.callers.size() == 1) {
            first_tv.setVisibility(View.VISIBLE);
            second_tv.setVisibility(View.GONE);
            first_tv.setText(houseMobile.callers.callers.get(0).name);
        }
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        first_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                call(houseMobile.callers.callers.get(0).type);
            }
        });
        second_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                call(houseMobile.callers.callers.get(1).type);
            }
        });

        // With cancel and outside touch disabled, only the cancel text or a caller choice closes
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog width is the screen width minus 150 pixels; the height matches its parent.
        int w_screen = getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w_screen - 150, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.setContentView(view, params);
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 1);
        dialog.show();
    }

    /**
     * Places a server call using the caller type picked in showCallDialog rather than a contact's
     * type.
     */
    private void call(String type) {
        showProgressDialog();
        mHouseRequest.call(mHouseId, type, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    final CallResponse callResponse = response.result;

                    // Code 1001 or status_code 1001 both mean the call was refused; the server
                    // message is shown and nothing else happens.
                    if (response.result.code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        if (response.result.status_code == 1001) {
                            AlertToast(response.result.message);
                        } else {
                            // The bundle records the house and the call's order and call ids from
                            // this reply; each new call replaces it.
                            bundle = new Bundle();
                            bundle.putString("toable_type", "sources");
                            bundle.putString("toable_id", mHouseId + "");
                            bundle.putString("orderId", callResponse.orderId);
                            bundle.putString("callId", callResponse.callSid);
                            if (callResponse != null) {
                                // In "two_way" mode the server calls the agent back, so only a
                                // waiting toast is shown; any other mode offers to dial
                                // caller_show.
                                if (!TextUtils.isEmpty(callResponse.mode) && callResponse.mode.equals("two_way")) {
                                    AlertToastLong("正在回拨，请耐心等待...");
                                    isCall = true;
                                } else {
                                    LogUtil.e("xxxx", callResponse.caller_show + "21212");
                                    // The final false argument is passed to the inherited
                                    // showDialog along with both handlers.
                                    showDialog(callResponse.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            isCall = true;
                                            // ACTION_DIAL opens the dial pad with the number
                                            // filled in; the user still has to press call there.
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + callResponse.caller_show);
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Declining tells the server to cancel the call it
                                            // already set up, using the callSid from this reply.
                                            cancelCall(callResponse.callSid);
                                        }
                                    }, false);
                                }
                            }
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // A failure whose message equals the exact no-network text shows that text; any
                // other failure shows the generic network error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Filled with call details after each accepted call request by either call method.
     */
    Bundle bundle;

    /**
     * Same flow as the type-based call, but uses the tapped contact's type and also stores
     * if_source_client_return under "typeb".
     */
    private void call(Mobile mobile) {
        if (mobile == null) {
            return;
        }
        showProgressDialog();
        mHouseRequest.call(mHouseId, mobile.type, CallResponse.class, new OkHttpCallback<CallResponse>() {
            @Override
            public void onResponse(HttpResponse<CallResponse> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    final CallResponse callResponse = response.result;

                    if (response.result.code == 1001) {
                        AlertToast(response.result.message);
                    } else {
                        if (response.result.status_code == 1001) {
                            AlertToast(response.result.message);
                        } else {
                            bundle = new Bundle();
                            bundle.putString("toable_type", "sources");
                            bundle.putString("toable_id", mHouseId + "");
                            bundle.putString("orderId", callResponse.orderId);
                            bundle.putString("callId", callResponse.callSid);
                            // This extra is the only difference from the type-based call's bundle.
                            bundle.putBoolean("typeb", houseMobile.if_source_client_return);
                            if (callResponse != null) {
                                if (!TextUtils.isEmpty(callResponse.mode) && callResponse.mode.equals("two_way")) {
                                    AlertToastLong("正在回拨，请耐心等待...");
                                    isCall = true;
                                } else {
                                    showDialog(callResponse.caller_show, null, "呼叫", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            isCall = true;
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + callResponse.caller_show);
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            cancelCall(callResponse.callSid);
                                        }
                                    }, false);
                                }
                            }
                        }
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }


    /**
     * Cancels a prepared call by its server id; the reply only closes the progress dialog.
     */
    private void cancelCall(String callId) {
        showProgressDialog();
        callRequest.callCancel(callId, CallTraceResult.class, new OkHttpCallback<CallTraceResult>() {
            @Override
            public void onResponse(HttpResponse<CallTraceResult> response) {
                hideProgressDialog();
                response.response.code();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Created in init; cancelCall uses it, so cancel must not run before init.
     */
    private CallRequest callRequest;


    /**
     * Handles the per-row switch that marks whether a contact may be dialed.
     */
    @Override
    public void onCheckEvent(final int position, int viewId, boolean isChecked) {
        switch (viewId) {
            case R.id.callable:
                // Turning a switch off counts the contacts still marked if_green_call; the tapped
                // one is still counted, as the model is not yet updated. Example: two marked
                // contacts give 2, so the change goes ahead; one gives 1, so it is refused.
                if (!isChecked) {
                    int count = 0;
                    Iterator<Mobile> iterator = mContactAdapter.getDataSource().iterator();
                    while (iterator.hasNext()) {
                        Mobile mobile = iterator.next();
                        if (mobile.if_green_call) count++;
                    }
                    // At least one contact must stay callable, so the last one cannot be switched
                    // off.
                    if (count <= 1) {
                        AlertToast("至少保留一个可拨打电话");
                        // Redraws the rows from the unchanged model so the switch returns to on.
                        mContactAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // The switch state becomes 1 for on or 0 for off in the request.
                setCallable(mContactAdapter.getItem(position), isChecked ? 1 : 0);
                break;
        }
    }

    /**
     * Sends the new callable flag for the contact's type and replaces the list with the server's
     * reply.
     */
    private void setCallable(Mobile mobile, int greenCall) {
        if (mobile == null) {
            return;
        }
        showProgressDialog();
        mHouseRequest.setCallable(mHouseId, mobile.type, greenCall,

                HouseContactResult.class, new OkHttpCallback<HouseContactResult>() {

                    @Override
                    public void onResponse(HttpResponse<HouseContactResult> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            // On success the returned list replaces both houseMobile.data and the
                            // adapter's source; the add bar is not rechecked here.
                            if (response.result.code == 1000) {
                                houseMobile.data = response.result.mobiles;
                                mContactAdapter.setDataSource(response.result.mobiles);

                                setResult(2);
                            } else {
                                // On a refusal, an HTTP error or a failure the rows are redrawn
                                // from the old model, which puts the switch back.
                                mContactAdapter.notifyDataSetChanged();
                            }
                            AlertToast(response.result.message);
                        } else {
                            AlertToast(getString(R.string.network_error));
                            mContactAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast(getString(R.string.network_error));
                        mContactAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Requests the full number for the contact's type, sending an empty string as the third
     * argument.
     */
    private void lookMobile(final Mobile mobile) {
        if (mobile == null) {
            return;
        }
        showProgressDialog();
        // The reply's if_trace, view_times, username and mobile go to the viewer screen together
        // with the house's trace config.
        mHouseRequest.lookMobile(mHouseId, mobile.type, "",

                LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
                    @Override
                    public void onResponse(HttpResponse<LookMobileResponse> response) {
                        hideProgressDialog();
                        if (response.response.code() == 200) {
                            // Only code 1000 opens the viewer; any other code shows the server
                            // message in a dialog with a single button.
                            if (response.result.code == 1000) {

                                Intent intent = new Intent(mContext, SeeHouseMoblieActivity.class);
                                intent.putExtra("config", houseMobile.if_ckdh_trace_config);
                                intent.putExtra("trace", response.result.if_trace);
                                intent.putExtra("times", response.result.view_times);
                                intent.putExtra("houseId", "" + mHouseId);
                                intent.putExtra("name", response.result.username);
                                intent.putExtra("mobile", response.result.mobile);
                                startActivity(intent);

                            } else {
                                // The dialog has no second button and its handler only closes it.
                                showDialog("提示", response.result.message, "确定", null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, null, false);

                            }
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });
    }
}
