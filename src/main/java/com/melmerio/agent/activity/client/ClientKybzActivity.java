/*
 * Shows a client's public and private remarks and lets the user edit each one in a full-screen
 * popup. init loads the remarks by the client id from the intent and fills data1 and data2 when
 * the response allows editing. The edit buttons call showedit1 or showedit2, and each builds a new
 * popup prefilled from the cached clientBeiZhu. Saving sends only the edited field through
 * updateClientOfSummary, and a success code reloads the remarks so the screen shows what the
 * server stored.
 */
package com.melmerio.agent.activity.client;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.entity.ClientBeiZhu;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class ClientKybzActivity extends BaseActivity {

    @ViewInject(R.id.data1)
    private TextView data1;
    @ViewInject(R.id.data2)
    private TextView data2;
    @ViewInject(R.id.edit1)
    private TextView edit1;
    @ViewInject(R.id.edit2)
    private TextView edit2;
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.scollview)
    private ScrollView scollview;

    /**
     * The popup for the public remark (editwindow1) and for the private remark (editwindow2) are
     * rebuilt on every open, so each field holds only the most recently shown window.
     */
    private PopupWindow editwindow1;
    private PopupWindow editwindow2;

    /**
     * Holds the last successfully loaded remarks. It stays null until the first HTTP 200 response
     * arrives, and the popups read it to prefill their edit box.
     */
    private ClientBeiZhu clientBeiZhu;
    private ClientRequest clientRequest;
    private String category;
    /**
     * The client id comes from the "id" extra and is 0 when that extra is missing. The same id is
     * used for both the fetch and the update requests.
     */
    private int clientid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_beizhu);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("客源备注");
        clientid = getIntent().getIntExtra("id", 0);
        category = getIntent().getStringExtra("type");
        clientRequest = new ClientRequest(mContext);
        // Loading starts as soon as init runs, so the views are filled asynchronously after the
        // layout is shown.
        getClientOfSummaryInfo();
    }

    private void getClientOfSummaryInfo() {
        clientRequest.getClientOfSummaryInfo(clientid, ClientBeiZhu.class, new OkHttpCallback<ClientBeiZhu>() {
            @Override
            public void onResponse(HttpResponse<ClientBeiZhu> response) throws IOException {
                // Only an HTTP 200 response is handled; any other status leaves the views exactly
                // as they were.
                if (response.response.code() == 200) {
                    clientBeiZhu = response.result;
                    // can_look_edit decides whether the remarks are shown with their edit buttons
                    // or cleared and hidden.
                    if (clientBeiZhu.can_look_edit) {
                        // A null or empty remark shows the placeholder in the textc1 colour
                        // instead of real text. For example, an empty description gives the
                        // placeholder in textc1, while "call after 6" shows that text in textc.
                        if (!TextUtils.isEmpty(clientBeiZhu.description)) {
                            data1.setText(clientBeiZhu.description);
                            data1.setTextColor(getResources().getColor(R.color.textc));
                        } else {
                            data1.setText("暂无");
                            data1.setTextColor(getResources().getColor(R.color.textc1));
                        }
                        if (!TextUtils.isEmpty(clientBeiZhu.description_private)) {
                            data2.setText(clientBeiZhu.description_private);
                            data2.setTextColor(getResources().getColor(R.color.textc));
                        } else {
                            data2.setText("暂无");
                            data2.setTextColor(getResources().getColor(R.color.textc1));
                        }
                        edit1.setVisibility(View.VISIBLE);
                        edit2.setVisibility(View.VISIBLE);
                    } else {
                        // Without edit rights both texts are cleared and the edit buttons become
                        // GONE, so they also give up their layout space.
                        data1.setText(null);
                        data2.setText(null);
                        edit1.setVisibility(View.GONE);
                        edit2.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showedit1();
            }
        });
        edit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showedit2();
            }
        });
    }

    /**
     * Uses reflection to set PopupWindow's private mLayoutInScreen field to true on the given
     * window. A null window returns at once, and a missing or inaccessible field only prints the
     * stack trace and leaves the window unchanged.
     */
    public void setPopWindow(PopupWindow popupWindow) {
        if (popupWindow == null)
            return;
        Class<PopupWindow> popClass = PopupWindow.class;
        try {
            Field mLayoutInScreen = popClass.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(popupWindow, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void hideEditPop1() {
        if (editwindow1 != null && editwindow1.isShowing()) {
            editwindow1.dismiss();
        }
    }

    /**
     * Builds and shows the popup for editing the public remark, with a live "n/100" counter, save,
     * cancel and tap-outside-to-close handling.
     */
    private void showedit1() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_fybz_edit, null, false);

        TextView pop_title_txt = view.findViewById(R.id.txttitle);
        TextView txttitle1 = view.findViewById(R.id.txttitle1);
        ImageView cancle = view.findViewById(R.id.cancle);
        final EditText ebz = view.findViewById(R.id.ebz);
        final TextView bznum = view.findViewById(R.id.bznum);
        View view_blank = view.findViewById(R.id.view_blank);
        TextView bc = view.findViewById(R.id.bc);

        pop_title_txt.setText("编辑公共备注");
        txttitle1.setText("公共备注");
        ebz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            // Rewrites the counter after every edit. For example, typing "hello" shows "5/100",
            // and clearing the box shows "0/100".
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    bznum.setText(s.length() + "/100");
                } else {
                    bznum.setText("0/100");
                }
            }
        });

        // The watcher is attached before this setText, so prefilling also updates the counter.
        // When nothing has loaded yet, the box starts empty and the counter keeps its layout text.
        if (clientBeiZhu != null) {
            ebz.setText(clientBeiZhu.description);
        }

        bc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is trimmed before it is sent. Only the public remark is passed; the
                // private argument is null.
                String descri = ebz.getText().toString().trim();
                updateClientOfSummary(descri, null);
                // The popup closes right after the request starts, without waiting for its result.
                hideEditPop1();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        // view_blank is the empty area of the full-screen layout, so a tap there closes the popup
        // the same way cancel does.
        view_blank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        // The window fills the screen and is created with focus so the EditText can take keyboard
        // input. Because it replaces editwindow1, hideEditPop1 can only dismiss the latest
        // instance.
        editwindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        editwindow1.setAnimationStyle(R.style.AnimationPop);
        editwindow1.setBackgroundDrawable(new BitmapDrawable());
        editwindow1.setFocusable(true);
        editwindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends one or both remark fields for clientid while a progress dialog is shown. The dialog is
     * hidden on both the response path and the failure path.
     */
    private void updateClientOfSummary(final String description, final String description_private) {
        showProgressDialog();
        clientRequest.updateClientOfDescription(clientid, description, description_private, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    BaseEntity baseEntity = response.result;
                    // The server message is toasted for every HTTP 200 response, but only code
                    // 1000 triggers a reload of the remarks.
                    AlertToast(baseEntity.message);
                    if (baseEntity.code == 1000) {
                        getClientOfSummaryInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    private void hideEditPop2() {
        if (editwindow2 != null && editwindow2.isShowing()) {
            editwindow2.dismiss();
        }
    }

    /**
     * Same flow as showedit1, but for the private remark, with its own titles, window field and
     * dismiss helper.
     */
    private void showedit2() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_fybz_edit, null, false);

        TextView pop_title_txt = (TextView) view.findViewById(R.id.txttitle);
        TextView txttitle1 = (TextView) view.findViewById(R.id.txttitle1);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        final EditText ebz = (EditText) view.findViewById(R.id.ebz);
        final TextView bznum = (TextView) view.findViewById(R.id.bznum);
        View view_blank = (View) view.findViewById(R.id.view_blank);
        TextView bc = (TextView) view.findViewById(R.id.bc);

        pop_title_txt.setText("编辑隐私备注");
        txttitle1.setText("隐私备注");
        ebz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    bznum.setText(s.length() + "/100");
                } else {
                    bznum.setText("0/100");
                }
            }
        });

        // Prefills the box with the cached private remark; the watcher above turns its length into
        // the counter text.
        ebz.setText(clientBeiZhu.description_private);

        bc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String descri = ebz.getText().toString().trim();
                // Only the private remark is passed to the update; the public argument is null.
                updateClientOfSummary(null, descri);
                hideEditPop2();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop2();
            }
        });
        view_blank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideEditPop2();
            }
        });
        editwindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        editwindow2.setAnimationStyle(R.style.AnimationPop);
        editwindow2.setBackgroundDrawable(new BitmapDrawable());
        editwindow2.setFocusable(true);
        editwindow2.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
