/*
 * Shows and edits the text description of one house listing. init reads the house id and category
 * from the launching intent and fetches the description record, which fills six read-only text
 * views. Tapping edit1 or edit2 opens a full-screen popup: edit1 edits the single description
 * text, and edit2 edits five sectioned fields with live length counters. Each save posts through
 * HouseRequest under a progress dialog, and a server code of 1000 triggers a fresh fetch. The
 * fetched record in houseDescriptionEntity is shared state: both editors do nothing until it has
 * loaded, and they prefill from it.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.entity.HouseDescriptionParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.HouseDescriptionEntity;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * Screen for one listing's description; houseid and category identify the listing in every request
 * it sends.
 */
public class HouseFymsActivity extends BaseActivity {

    /**
     * Tapping edit1 opens the single-text description editor; tapping edit2 opens the five-field
     * editor.
     */
    @ViewInject(R.id.edit1)
    private TextView edit1;

    @ViewInject(R.id.edit2)
    private TextView edit2;


    /**
     * Read-only display views, each bound to one field of the fetched record (description, main,
     * community, room, facility, traffic in that order).
     */
    @ViewInject(R.id.data1)
    private TextView data1;
    @ViewInject(R.id.fyld)
    private TextView fyld;
    @ViewInject(R.id.xqjs)
    private TextView xqjs;
    @ViewInject(R.id.hxjs)
    private TextView hxjs;
    @ViewInject(R.id.zbpt)
    private TextView zbpt;
    @ViewInject(R.id.jtcx)
    private TextView jtcx;

    /**
     * Created in init; all three network calls in this screen go through this one instance.
     */
    private HouseRequest houseRequest;

    /**
     * Each popup is rebuilt on every opening; these hold the latest instance so the hide methods
     * can dismiss it.
     */
    private PopupWindow editwindow1;
    private PopupWindow editwindow2;
    /**
     * Comes from the "id" intent extra, or 0 when the extra is absent.
     */
    private int houseid;
    /**
     * Comes from the "type" intent extra and is null when that extra is absent; it is sent with
     * every fetch and save.
     */
    private String category;
    /**
     * Null until the first successful fetch, so taps on edit1 or edit2 before then do nothing;
     * each later fetch replaces it.
     */
    HouseDescriptionEntity houseDescriptionEntity;
    /**
     * Built fresh on each five-field save and read by updateSourceOfOutShow.
     */
    private HouseDescriptionParam houseDescriptionParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_miaoshu);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("房源描述");
        houseid = getIntent().getIntExtra("id", 0);
        category = getIntent().getStringExtra("type");
        houseRequest = new HouseRequest(mContext);
        // The fetch starts at once; the display views keep their layout defaults until a response
        // arrives.
        getSourceOfDescriptionInfo();
    }

    private void getSourceOfDescriptionInfo() {
        houseRequest.getSourceOfDescriptionInfo(houseid,category, HouseDescriptionEntity.class, new OkHttpCallback<HouseDescriptionEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<HouseDescriptionEntity> response) throws IOException {
                // Only HTTP 200 updates the record and views; any other status leaves both as they
                // were.
                if (response.response.code() == 200) {
                    houseDescriptionEntity = response.result;
                    // All six fields follow one rule: text that is non-empty appears in colour
                    // textc, and null or "" shows the placeholder in colour textc1.
                    // TextUtils.isEmpty checks only null and zero length, so a value of "  " still
                    // counts as text.
                    if (!TextUtils.isEmpty(houseDescriptionEntity.description)) {
                        data1.setText(houseDescriptionEntity.description);
                        data1.setTextColor(getResources().getColor(R.color.textc));
                    } else {
                        data1.setText("暂无");
                        data1.setTextColor(getResources().getColor(R.color.textc1));
                    }
                    if (!TextUtils.isEmpty(houseDescriptionEntity.main)) {
                        fyld.setText(houseDescriptionEntity.main);
                        fyld.setTextColor(getResources().getColor(R.color.textc));
                    } else {
                        fyld.setText("暂无");
                        fyld.setTextColor(getResources().getColor(R.color.textc1));
                    }
                    if (!TextUtils.isEmpty(houseDescriptionEntity.community)) {
                        xqjs.setText(houseDescriptionEntity.community);
                        xqjs.setTextColor(getResources().getColor(R.color.textc));
                    } else {
                        xqjs.setText("暂无");
                        xqjs.setTextColor(getResources().getColor(R.color.textc1));
                    }
                    if (!TextUtils.isEmpty(houseDescriptionEntity.room)) {
                        hxjs.setText(houseDescriptionEntity.room);
                        hxjs.setTextColor(getResources().getColor(R.color.textc));
                    } else {
                        hxjs.setText("暂无");
                        hxjs.setTextColor(getResources().getColor(R.color.textc1));
                    }
                    if (!TextUtils.isEmpty(houseDescriptionEntity.facility)) {
                        zbpt.setText(houseDescriptionEntity.facility);
                        zbpt.setTextColor(getResources().getColor(R.color.textc));
                    } else {
                        zbpt.setText("暂无");
                        zbpt.setTextColor(getResources().getColor(R.color.textc1));
                    }
                    if (!TextUtils.isEmpty(houseDescriptionEntity.traffic)) {
                        jtcx.setText(houseDescriptionEntity.traffic);
                        jtcx.setTextColor(getResources().getColor(R.color.textc));
                    } else {
                        jtcx.setText("暂无");
                        jtcx.setTextColor(getResources().getColor(R.color.textc1));
                    }

                }
            }
        });
    }


    @Override
    public void registerEvents() {
        super.registerEvents();
        // Both listeners only open popups; the editors themselves check whether the record has
        // loaded yet.
        edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showedit1();
            }
        });

        edit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showedit2();
            }
        });
    }

    /**
     * Builds and shows the five-field editor, prefilled from the current record, whose save sends
     * all five fields at once.
     */
    private void showedit2() {
        if (houseDescriptionEntity == null) {
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_fyms_edit2, null, false);
        final ImageView cancel = contentView.findViewById(R.id.cancle);
        final EditText efjld = contentView.findViewById(R.id.efjld);
        final TextView fjldnum = contentView.findViewById(R.id.fjldnum);
        final EditText exqjs = contentView.findViewById(R.id.exqjs);
        final TextView xqjsnum = contentView.findViewById(R.id.xqjsnum);
        final EditText ehxjs = contentView.findViewById(R.id.ehxjs);
        final TextView hxjsnum = contentView.findViewById(R.id.hxjsnum);
        final EditText ezbpt = contentView.findViewById(R.id.ezbpt);
        final TextView zbptnum = contentView.findViewById(R.id.zbptnum);
        final EditText ejtcx = contentView.findViewById(R.id.ejtcx);
        final TextView jtcxnum = contentView.findViewById(R.id.jtcxnum);

        View view_bottom = contentView.findViewById(R.id.view_blank);
        TextView add = contentView.findViewById(R.id.bc);

        // Each of the five watchers writes the current length over 100 into its own counter, e.g.
        // 37 characters gives "37/100". The 100 is only displayed here and no limit is applied.
        efjld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.toString() is never null, so the else branch runs only for zero length and
                // prints the same "0/100" that the first branch would.
                if (!TextUtils.isEmpty(s.toString())) {
                    fjldnum.setText(s.length() + "/100");
                } else {
                    fjldnum.setText("0/100");
                }
            }
        });

        exqjs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    xqjsnum.setText(s.length() + "/100");
                } else {
                    xqjsnum.setText("0/100");
                }
            }
        });

        ehxjs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    hxjsnum.setText(s.length() + "/100");
                } else {
                    hxjsnum.setText("0/100");
                }
            }
        });

        ezbpt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    zbptnum.setText(s.length() + "/100");
                } else {
                    zbptnum.setText("0/100");
                }
            }
        });

        ejtcx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    jtcxnum.setText(s.length() + "/100");
                } else {
                    jtcxnum.setText("0/100");
                }
            }
        });

        // Prefilling happens after the watchers are attached, so each counter starts from the
        // loaded text rather than the layout default. A null field leaves its box empty, and its
        // counter shows "0/100".
        efjld.setText(houseDescriptionEntity.main);
        exqjs.setText(houseDescriptionEntity.community);
        ehxjs.setText(houseDescriptionEntity.room);
        ezbpt.setText(houseDescriptionEntity.facility);
        ejtcx.setText(houseDescriptionEntity.traffic);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is trimmed, so input that is only whitespace is sent as "". The
                // house id is not stored here; it is passed separately in the request.
                houseDescriptionParam = new HouseDescriptionParam();
                houseDescriptionParam.category = category;
                houseDescriptionParam.main = efjld.getText().toString().trim();
                houseDescriptionParam.community = exqjs.getText().toString().trim();
                houseDescriptionParam.room = ehxjs.getText().toString().trim();
                houseDescriptionParam.facility = ezbpt.getText().toString().trim();
                houseDescriptionParam.traffic = ejtcx.getText().toString().trim();
                // The popup closes right after the request starts without waiting for it; the
                // progress dialog covers the wait.
                updateSourceOfOutShow();
                hideEditPop2();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideEditPop2();
            }
        });

        // view_blank is the area outside the form, so a tap there closes the editor without
        // saving, as cancel does.
        view_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop2();
            }
        });
        // A full-screen popup, focusable so the EditTexts can take keyboard input.
        editwindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editwindow2.setAnimationStyle(R.style.AnimationPop);
        editwindow2.setBackgroundDrawable(new BitmapDrawable());
        editwindow2.setFocusable(true);

        // Anchored to this activity's decor view, at the bottom and centred horizontally.
        editwindow2.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Uses reflection to set PopupWindow's private mLayoutInScreen flag to true on the given
     * popup. If the field is not found or cannot be accessed, the stack trace is printed and the
     * popup is left unchanged; a null argument does nothing.
     */
    public void setPopWindow(PopupWindow popWindow) {
        if (popWindow != null) {
            Field mLayoutInScreen = null;
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popWindow, true);

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The null check covers the case where this editor was never opened, and isShowing skips a
     * popup that is already closed.
     */
    private void hideEditPop2() {
        if (editwindow2 != null && editwindow2.isShowing()) {
            editwindow2.dismiss();
        }
    }

    private void hideEditPop1() {
        if (editwindow1 != null && editwindow1.isShowing()) {
            editwindow1.dismiss();
        }
    }

    /**
     * Builds and shows the single-text description editor; the same guard as showedit2 blocks it
     * until the record has loaded.
     */
    private void showedit1() {
        if (houseDescriptionEntity == null) {
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_fyms_edit1, null, false);
        final ImageView cancel = contentView.findViewById(R.id.cancle);
        final EditText efyms = contentView.findViewById(R.id.efyms);
        final TextView fymsnum = contentView.findViewById(R.id.fymsnum);
        View view_bottom = contentView.findViewById(R.id.view_blank);
        TextView add = contentView.findViewById(R.id.bc);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the five-field save, this text is sent without trimming, so spaces at
                // either end reach the server.
                String desc = efyms.getText().toString();
                updateSourceOfDescription(desc);
                hideEditPop1();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideEditPop1();
            }
        });

        view_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEditPop1();
            }
        });
        // Prefilled from the loaded record; a null description shows an empty box.
        efyms.setText(houseDescriptionEntity.description);
        editwindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        editwindow1.setAnimationStyle(R.style.AnimationPop);
        editwindow1.setBackgroundDrawable(new BitmapDrawable());
        editwindow1.setFocusable(true);
        editwindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Saves the description text for this house and category. The progress dialog is hidden on
     * both failure and response, so it never stays open after the call ends.
     */
    private void updateSourceOfDescription(String desc) {
        showProgressDialog();
        houseRequest.updateSourceOfDescription(houseid, category, desc, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Any HTTP 200 reply shows the server's message, whether or not the save
                // succeeded; only the app-level code 1000 counts as success.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        // Result code 1 tells the launching screen that the description changed; a
                        // failed save leaves the result untouched.
                        setResult(1);
                        // Fetching again refreshes the display views and the record that the next
                        // editor opening prefills from.
                        getSourceOfDescriptionInfo();
                    }
                }
            }
        });
    }

    /**
     * Saves the five sectioned fields from houseDescriptionParam, which the save button in
     * showedit2 fills just before calling this method.
     */
    private void updateSourceOfOutShow() {
        showProgressDialog();
        houseRequest.updateSourceOfOutShow(houseid, houseDescriptionParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Same rules as updateSourceOfDescription: the message shows on any HTTP 200, and
                // code 1000 triggers a refetch.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        // No setResult here, so only single-text saves signal a change to the
                        // launching screen.
                        getSourceOfDescriptionInfo();
                    }
                }
            }
        });
    }

}
