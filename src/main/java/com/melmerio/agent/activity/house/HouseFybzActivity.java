/*
 * Shows and edits two notes for a house: a public summary and a private note whose source field
 * depends on the "type" extra. init reads the id and type, then getSourceOfSummaryInfo fetches a
 * HouseBeizhu. That result fills both text views and decides whether the private row and its edit
 * button appear. Each edit button builds a fresh full-screen popup prefilled from the cached
 * houseBeizhu, and saving sends only the edited field through updateSourceOfSummary. A server code
 * of 1000 triggers the fetch again so the views refresh, and houseBeizhu stays null until the
 * first successful fetch.
 */
package com.melmerio.agent.activity.house;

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
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HouseBeizhu;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class HouseFybzActivity extends BaseActivity {
    @ViewInject(R.id.edit1)
    private TextView edit1;
    @ViewInject(R.id.data1)
    private TextView data1;
    @ViewInject(R.id.edit2)
    private TextView edit2;
    @ViewInject(R.id.data2)
    private TextView data2;
    @ViewInject(R.id.line)
    private LinearLayout line;
    private PopupWindow editwindow1;
    private PopupWindow editwindow2;
    /**
     * Last fetched notes; both popups read it to prefill their editor, and each successful fetch
     * replaces it.
     */
    private HouseBeizhu houseBeizhu;
    private HouseRequest houseRequest;
    /**
     * Defaults to 0 when the launch Intent has no "id" extra; it is sent unchanged with every
     * fetch and update.
     */
    private int houseid;
    /**
     * Compared with the literal 出售 to choose between the private_summary and
     * description_lease_private fields and their visibility marks.
     */
    private String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_beizhu);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("房源备注");
        houseid = getIntent().getIntExtra("id", 0);
        category = getIntent().getStringExtra("type");
        houseRequest = new HouseRequest(mContext);
        // Loading starts at once, so a popup can be opened before houseBeizhu is set.
        getSourceOfSummaryInfo();
    }

    private void getSourceOfSummaryInfo() {
        houseRequest.getSourceOfSummaryInfo(houseid, category, HouseBeizhu.class, new OkHttpCallback<HouseBeizhu>() {

            @Override
            public void onResponse(HttpResponse<HouseBeizhu> response) throws IOException {
                // Non-200 responses and failures leave the views and houseBeizhu untouched.
                if (response.response.code() == 200) {
                    houseBeizhu = response.result;
                    // Null or empty text shows the 暂无 placeholder in the textc1 color; real text
                    // uses textc.
                    if (!TextUtils.isEmpty(houseBeizhu.summary)) {
                        data1.setText(houseBeizhu.summary);
                        data1.setTextColor(getResources().getColor(R.color.textc));
                    } else {
                        data1.setText("暂无");
                        data1.setTextColor(getResources().getColor(R.color.textc1));
                    }
                    // In this branch the private note and its mark both come from the sale fields;
                    // the else branch applies the same rules to the lease fields.
                    if ("出售".equals(category)) {
                        if (!TextUtils.isEmpty(houseBeizhu.private_summary)) {
                            data2.setText(houseBeizhu.private_summary);
                            data2.setTextColor(getResources().getColor(R.color.textc));
                        } else {
                            data2.setText("暂无");
                            data2.setTextColor(getResources().getColor(R.color.textc1));
                        }
                        // A null mark or show false hides the whole private row. With show true
                        // the row appears, and disabled then hides only edit2, so the note stays
                        // readable but not editable.
                        if (houseBeizhu.if_sale_private_mark == null) {
                            line.setVisibility(View.GONE);
                        } else {
                            if (houseBeizhu.if_sale_private_mark.show) {
                                line.setVisibility(View.VISIBLE);
                                if (houseBeizhu.if_sale_private_mark.disabled) {
                                    edit2.setVisibility(View.GONE);
                                } else {
                                    edit2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                line.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(houseBeizhu.description_lease_private)) {
                            data2.setText(houseBeizhu.description_lease_private);
                            data2.setTextColor(getResources().getColor(R.color.textc));
                        } else {
                            data2.setText("暂无");
                            data2.setTextColor(getResources().getColor(R.color.textc1));
                        }
                        // Same rules as the sale branch, applied to if_lease_private_mark.
                        if (houseBeizhu.if_lease_private_mark == null) {
                            line.setVisibility(View.GONE);
                        } else {
                            if (houseBeizhu.if_lease_private_mark.show) {
                                line.setVisibility(View.VISIBLE);
                                if (houseBeizhu.if_lease_private_mark.disabled) {
                                    edit2.setVisibility(View.GONE);
                                } else {
                                    edit2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                line.setVisibility(View.GONE);
                            }
                        }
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
     * Uses reflection to set PopupWindow's private mLayoutInScreen flag to true on a non-null
     * popup. If the field is missing or not accessible, the stack trace is printed and the popup
     * is left as it was.
     */
    public void setPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks both for null (never opened) and for an already dismissed window, so every close path
     * can call it repeatedly.
     */
    private void hideEditPop1() {
        if (editwindow1 != null && editwindow1.isShowing()) {
            editwindow1.dismiss();
        }
    }

    private void showedit1() {
        // A new view and PopupWindow are built on every tap, and editwindow1 then refers to the
        // newest one.
        View view = getLayoutInflater().inflate(R.layout.popwindow_fybz_edit, null, false);
        TextView txttitle = (TextView) view.findViewById(R.id.txttitle);
        TextView txttitle1 = (TextView) view.findViewById(R.id.txttitle1);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        final EditText ebz = (EditText) view.findViewById(R.id.ebz);
        final TextView bz = (TextView) view.findViewById(R.id.bznum);
        View view_blank = view.findViewById(R.id.view_blank);
        TextView bc = (TextView) view.findViewById(R.id.bc);
        txttitle.setText("编辑公共备注");
        txttitle1.setText("公共备注");
        ebz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length out of 100, e.g. 37 chars gives "37/100"; this
                // method only displays the figure.
                if (!TextUtils.isEmpty(s.toString())) {
                    bz.setText(s.length() + "/100");
                } else {
                    bz.setText("0/100");
                }
            }
        });
        // the notes may not have been loaded yet
        if (houseBeizhu != null) {
            ebz.setText(houseBeizhu.summary);
        }
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only summary carries text, and the other two fields are passed as null. The
                // popup closes right away without waiting for the reply.
                String data = ebz.getText().toString().trim();
                updateSourceOfSummary(data, null, null);
                hideEditPop1();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        // Tapping the blank area of the full-screen layout closes the popup just as the cancel
        // icon does.
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        // MATCH_PARENT in both directions makes the popup cover the screen, with view_blank
        // filling the area around the editor.
        editwindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editwindow1.setAnimationStyle(R.style.AnimationPop);
        editwindow1.setBackgroundDrawable(new BitmapDrawable());
        editwindow1.setFocusable(true);
        editwindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void updateSourceOfSummary(String summary, String private_summary,
                                       String description_lease_private) {
        showProgressDialog();
        // Each call from the popups passes text in exactly one of the three note arguments; that
        // argument names the note being edited.
        houseRequest.updateSourceOfSummary(houseid, summary, private_summary, description_lease_private,
                BaseEntity.class, new OkHttpCallback<BaseEntity>() {

                    @Override
                    public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                        hideProgressDialog();
                        // On HTTP 200 the server's message is toasted whatever its code; only code
                        // 1000 reloads the notes.
                        if (response.response.code() == 200) {
                            AlertToast(response.result.message);
                            if (response.result.code == 1000) {
                                //刷新备注
                                getSourceOfSummaryInfo();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failure only hides the progress dialog; no message is shown.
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
     * Same popup as showedit1 with different titles; the prefilled text and the saved field both
     * follow category.
     */
    private void showedit2() {
        View view = getLayoutInflater().inflate(R.layout.popwindow_fybz_edit, null, false);
        TextView txttitle = (TextView) view.findViewById(R.id.txttitle);
        TextView txttitle1 = (TextView) view.findViewById(R.id.txttitle1);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        final EditText ebz = (EditText) view.findViewById(R.id.ebz);
        final TextView bz = (TextView) view.findViewById(R.id.bznum);
        View view_blank = view.findViewById(R.id.view_blank);
        TextView bc = (TextView) view.findViewById(R.id.bc);
        txttitle.setText("编辑隐私备注");
        txttitle1.setText("隐私备注");
        ebz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    bz.setText(s.length() + "/100");
                } else {
                    bz.setText("0/100");
                }
            }
        });
        // the notes may not have been loaded yet
        if (houseBeizhu != null) {
            // The prefill uses the same field that getSourceOfSummaryInfo shows in data2 for this
            // category.
            if ("出售".equals(category)) {
                ebz.setText(houseBeizhu.private_summary);
            } else {
                ebz.setText(houseBeizhu.description_lease_private);
            }
        }

        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = ebz.getText().toString().trim();
                // The sale category sends the text as private_summary and any other value as
                // description_lease_private, so a null category takes the lease path.
                if ("出售".equals(category)) {
                    updateSourceOfSummary(null, data, null);
                } else {
                    updateSourceOfSummary(null, null, data);
                }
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
        editwindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editwindow2.setAnimationStyle(R.style.AnimationPop);
        editwindow2.setBackgroundDrawable(new BitmapDrawable());
        editwindow2.setFocusable(true);
        editwindow2.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
