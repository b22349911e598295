/*
 * Builds and submits a new reminder. The screen collects a title, a scope of organisations or
 * agents, optional positions, a start and end time, a set of reminder times and one repeat choice,
 * then posts them as a RemindParam. init starts two settings requests, and their answers fill the
 * option lists that the popups and the position picker show later. Scope and positions come back
 * from other screens through onActivityResult under request codes 1 and 2. Reminder times come
 * from a multi-select popup and are merged into RemindPinciAdapter; the repeat choice comes from a
 * single-select popup. On submit, checkInput validates the input and fills remindParam, and only
 * then does addRemind send it.
 */
package com.melmerio.agent.activity.richeng;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentSelectPActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.PostScopeAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BaseObject1;
import com.melmerio.agent.entity.BaseObject2;
import com.melmerio.agent.entity.RemindGetSetting;
import com.melmerio.agent.entity.RemindParam;
import com.melmerio.agent.entity.RemindSetting;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 新建提醒
 */
public class NewRemindActivity extends BaseActivity {

    /**
     * Row that opens the scope picker; the organisations or agents picked there land in
     * scopeObjects through onActivityResult with request code 1.
     */
    @ViewInject(R.id.linescope)
    private LinearLayout lineScope;
    //职位
    @ViewInject(R.id.linepost)
    private LinearLayout linePost;
    //开始时间
    @ViewInject(R.id.linetimestart)
    private LinearLayout lineTimeStart;
    //结束时间
    @ViewInject(R.id.linetimeend)
    private LinearLayout lineTimeEnd;
    //提醒重复
    @ViewInject(R.id.linepinci)
    private LinearLayout linePinCi;
    //提醒重复的文字
    @ViewInject(R.id.txtpinci)
    private TextView txtPinCi;
    /**
     * Submit button; a tap sends the reminder only after checkInput has passed and filled
     * remindParam.
     */
    @ViewInject(R.id.tv_commichouse)
    private TextView commit;

    /**
     * Title text; an empty value blocks submission, otherwise it becomes remindParam.content.
     */
    @ViewInject(R.id.remindDes)
    private EditText remindDes;
    /**
     * Start label filled by the selectTime1 picker; checkInput requires it non-empty and sends its
     * text as startDate.
     */
    @ViewInject(R.id.txttimestart)
    private TextView txtTimeStart;
    /**
     * End label filled by the selectTime2 picker; checkInput requires it non-empty and sends its
     * text as endDate.
     */
    @ViewInject(R.id.txttimeend)
    private TextView txtTimeEnd;
    /**
     * Shows the reminder times chosen so far through RemindPinciAdapter, which is attached on the
     * first confirmed selection in showpinciWindow.
     */
    @ViewInject(R.id.pincilist)
    private NoScrollListView pinciList;
    @ViewInject(R.id.addremind)
    private TextView addremind;
    /**
     * Shows the names of the positions returned with request code 2, each followed by one space.
     */
    @ViewInject(R.id.postdata)
    private TextView postdata;

    /**
     * Lists scopeObjects; its adapter is created on the first scope result and is only notified
     * afterwards.
     */
    @ViewInject(R.id.scopelist)
    private NoScrollListView scopeListView;
    private PostScopeAdapter postScopeAdapter;


    /**
     * Scope rows in the order picked; checkInput turns each row into one OrgAgent, reading its
     * alias as orgId and its alias1 as agentId.
     */
    private List<BaseObject2> scopeObjects;
    /**
     * Replaced wholesale by each position result; it stays null until the first one, and
     * checkInput treats null the same as an empty list.
     */
    private List<BaseObject1> selectPositons;


    private SettingNetRequest settingNetRequest;
    private CommonRequest commonRequest;
    private TrackRequest trackRequest;


    private String mTime1;
    private String mTime2;
    /**
     * Both formatters are recreated with the same pattern each time a picker opens, giving
     * year-month-day followed by 24-hour hours, minutes and seconds.
     */
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf2;

    /**
     * Reminder-time popup; each opening first dismisses one that is still showing.
     */
    private PopupWindow popWindow;
    private ListView jifenListView;

    /**
     * Rebuilt on every opening of the reminder-time popup, so its selection starts empty each
     * time.
     */
    private ObjectMutiListAdapter objectMutiListAdapter;

    private View view_blank1;
    private View view_blank2;

    /**
     * Fixed repeat labels; init wraps them in mStrings, a fixed-size list view backed by this
     * array.
     */
    String[] strings = new String[]{"不重复", "每天重复", "每周重复", "每月重复", "每年重复"};
    private List<String> mStrings;

    private ListView remindListView;

    ObjectSingleListAdapter mRemindListAdapter;

    /**
     * Filled by getSettingRequest with reminder times, positions and repeat types from the
     * settings endpoint.
     */
    List<BaseObject> pincis = new ArrayList<>();
    List<BaseObject> posts = new ArrayList<>();
    List<BaseObject> repets = new ArrayList<>();

    /**
     * One instance reused across submissions; checkInput rewrites every field it sends before each
     * addRemind.
     */
    private RemindParam remindParam = new RemindParam();

    private String selectRemind;


    /**
     * Repeat types from getRemindSeting, shown by the single-select popup in showPinciWindow1.
     */
    private List<BaseObject> pinciObjects1 = new ArrayList<>();
    /**
     * Positions from getRemindSeting, handed to SelectPostActivity as parcelables; the list is
     * empty until that response arrives.
     */
    private List<BaseObject1> positionObjects = new ArrayList<>();

    /**
     * Reminder-time options from getRemindSeting, shown by the multi-select popup in
     * showpinciWindow.
     */
    private List<BaseObject> pinciObjects = new ArrayList<>();

    /**
     * Last selection read from the reminder-time popup when one of its blank areas is tapped.
     */
    private List<BaseObject> selectpinciObjects = new ArrayList<>();

    /**
     * Repeat popup; dissmissPopWindow1 dismisses it and clears the reference.
     */
    private PopupWindow popWindow1;

    /**
     * The repeat choice the txtPinCi label shows; checkInput reads it from this field, not from
     * mRemindListAdapter.
     */
    private BaseObject selectPinciObejct;


    /**
     * Null until the first non-empty reminder-time selection is confirmed; checkInput sends no
     * date list while it is null or empty.
     */
    private RemindPinciAdapter remindPinciAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; request helpers and listeners are set up in init and
        // registerEvents.
        setContentView(R.layout.activity_new_remind);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("新建提醒");
        // Settings data comes through settingNetRequest and commonRequest, and the submission goes
        // through trackRequest.
        settingNetRequest = new SettingNetRequest(this);
        commonRequest = new CommonRequest(this);
        trackRequest = new TrackRequest(this);

        mStrings = Arrays.asList(strings);

        // scopeObjects must exist before any click handler or scope result reads it.
        scopeObjects = new ArrayList<>();
        // Both settings requests start together and fill their lists whenever they answer; a popup
        // opened before that shows the lists as they are at that moment.
        getSettingRequest();
        getRemindSeting();
    }


    /**
     * Loads the option lists the form offers: reminder times into pinciObjects, repeat types into
     * pinciObjects1 and positions into positionObjects. Each response item is appended to what the
     * list already holds. A non-200 answer or a failure leaves the lists as they were, so the
     * popups then have nothing new to show.
     */
    private void getRemindSeting() {
        commonRequest.getRemindSetting(RemindGetSetting.class, new OkHttpCallback<RemindGetSetting>() {
            @Override
            public void onResponse(HttpResponse<RemindGetSetting> response) throws IOException {
                if (response.response.code() == 200) {

                    //提醒批次
                    for (RemindGetSetting.BeforeTime beforeTime : response.result.beforeTime) {
                        BaseObject object = new BaseObject(1, beforeTime.value, beforeTime.key);
                        pinciObjects.add(object);
                    }

                    //提醒重复
                    for (RemindGetSetting.relationType relationType : response.result.repetitionType) {
                        BaseObject object = new BaseObject(1, relationType.value, relationType.key);
                        pinciObjects1.add(object);
                    }

                    //提醒职位
                    for (RemindGetSetting.Position position : response.result.position) {
                        BaseObject1 object = new BaseObject1(1, position.name, position.id);
                        positionObjects.add(object);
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
        //选择提醒范围
        lineScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one-item list is passed under the extra org_id; the picker's answer comes
                // back with request code 1.
                List<String> list = new ArrayList<>();
                list.add("1");
                startActivityForResult(new Intent(NewRemindActivity.this, DepartmentSelectPActivity.class).putStringArrayListExtra("org_id", (ArrayList<String>) list), 1);
            }
        });

        //选择提醒职位
        linePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no scope picked yet the tap does nothing; the position picker opens only
                // when no scope row carries a non-empty alias1.
                if (scopeObjects.size() > 0) {
                    // 范围中含有具体经纪人时不能选择职位
                    for (BaseObject2 scopeObject : scopeObjects) {
                        if (!TextUtils.isEmpty(scopeObject.alias1)) {
                            return;
                        }
                    }
                    // The full position list is passed, and the picked subset returns with request
                    // code 2 under the same extra name.
                    startActivityForResult(new Intent(NewRemindActivity.this, SelectPostActivity.class).putParcelableArrayListExtra("name", (ArrayList<? extends Parcelable>) positionObjects), 2);

                }
            }
        });

        //开始时间
        txtTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime1();
            }
        });

        //结束时间
        txtTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime2();
            }
        });


        //新增提醒批次
        addremind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpinciWindow();
            }
        });

        linePinCi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPinciWindow1();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交上传数据
                if (checkInput()) {
                    // checkInput both validates the input and fills remindParam, so addRemind must
                    // run only after it has returned true.
                    addRemind();
                }
            }
        });
    }

    /**
     * Sends remindParam behind a progress dialog that both callbacks hide. HTTP 200 with result
     * code 1000 shows the server message and closes the screen. Any other result code only shows
     * the message and leaves the form filled, so it can be sent again. A non-200 answer or a
     * network failure hides the dialog without a message.
     */
    private void addRemind() {
        showProgressDialog();
        trackRequest.addRemind(remindParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast(response.result.message);
                        finish();
                    } else {
                        AlertToast(response.result.message);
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
     * Checks the input in a fixed order (title, scope, start time, end time, repeat) and stops at
     * the first gap with a toast and false. For example, a filled title with no scope returns
     * false before the times are looked at. remindParam is rewritten from the current screen state
     * only when every check passes, so a failed check leaves the previous contents in place.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(remindDes.getText().toString())) {
            AlertToast("请填写标题");
            return false;
        }

        if (scopeObjects.size() == 0) {
            AlertToast("请选择提醒范围");
            return false;
        }
        if (TextUtils.isEmpty(txtTimeStart.getText().toString())) {
            AlertToast("请选择提醒开始时间");
            return false;
        }

        if (TextUtils.isEmpty(txtTimeEnd.getText().toString())) {
            AlertToast("请选择提醒结束时间");
            return false;
        }

        // selectPinciObejct stays null until a row of the repeat popup has been picked, so this
        // check also covers a repeat popup that was never opened.
        if (selectPinciObejct == null) {
            AlertToast("请选择重复次数");
            return false;
        }

        remindParam.content = remindDes.getText().toString();
        // orgAgent is rebuilt from scratch on every call, with one entry per scope row in pick
        // order.
        remindParam.orgAgent = new ArrayList<>();
        for (BaseObject2 scopeObject : scopeObjects) {
            RemindParam.OrgAgent orgAgent = new RemindParam.OrgAgent();
            orgAgent.orgId = scopeObject.alias;
            orgAgent.agentId = scopeObject.alias1;
            remindParam.orgAgent.add(orgAgent);
        }

        // position and date are cleared first and assigned only when there is something to send.
        remindParam.position = null;
        if (selectPositons != null && selectPositons.size() > 0) {
            remindParam.position = new ArrayList<>();
            for (BaseObject1 position : selectPositons) {
                remindParam.position.add(position.alias);
            }
        }
        // Start and end are read from the labels, which hold the picker's formatted text.
        remindParam.startDate = txtTimeStart.getText().toString();
        remindParam.endDate = txtTimeEnd.getText().toString();
        remindParam.date = null;
        // Dates come from the adapter's current data, so rows removed with their close button are
        // not sent.
        if (remindPinciAdapter != null && remindPinciAdapter.getCount() > 0) {
            remindParam.date = new ArrayList<>();
            for (BaseObject date : remindPinciAdapter.getDataSource()) {
                remindParam.date.add(date.alias);
            }
        }
        // repeat carries the alias of the chosen repeat row, not its displayed name.
        remindParam.repeat = selectPinciObejct.alias;
        return true;
    }

    /**
     * Opens a full-screen multi-select popup over pinciObjects. Each row tap toggles that row in
     * objectMutiListAdapter. Tapping either blank area confirms: the selection is merged into the
     * reminder-time list under the form and the popup closes. An empty selection changes nothing.
     */
    private void showpinciWindow() {
        dissmissPopWindow();

        View contentView = View.inflate(this, R.layout.remind_pinci_dialog, null);
        jifenListView = (ListView) contentView.findViewById(R.id.listjifen);
        view_blank1 = contentView.findViewById(R.id.view_blank);
        view_blank2 = contentView.findViewById(R.id.view_blank1);

        objectMutiListAdapter = new ObjectMutiListAdapter(this, pinciObjects);

        jifenListView.setAdapter(objectMutiListAdapter);
        jifenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                objectMutiListAdapter.updateUI(position);
            }
        });

        view_blank2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectpinciObjects = objectMutiListAdapter.getmSelectedOptions();

                // The first non-empty selection becomes the data of a new RemindPinciAdapter;
                // later ones are appended, skipping items the list already contains by equals. For
                // example, a list holding A and B merged with a selection of B and C ends as A, B,
                // C.
                if (selectpinciObjects.size() > 0) {
                    if (remindPinciAdapter == null) {
                        remindPinciAdapter = new RemindPinciAdapter(NewRemindActivity.this, selectpinciObjects);
                        pinciList.setAdapter(remindPinciAdapter);
                    } else {
                        List<BaseObject> dataSource = remindPinciAdapter.getDataSource();
                        for (BaseObject selectpinciObject : selectpinciObjects) {
                            if (!dataSource.contains(selectpinciObject)) {
                                dataSource.add(selectpinciObject);
                            }
                        }
                        remindPinciAdapter.setDataSource(dataSource);
                    }
                }


                dissmissPopWindow();
            }
        });

        // Same merge as the other blank area, so tapping either one keeps the selection.
        view_blank1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectpinciObjects = objectMutiListAdapter.getmSelectedOptions();
                if (selectpinciObjects.size() > 0) {
                    if (remindPinciAdapter == null) {
                        remindPinciAdapter = new RemindPinciAdapter(NewRemindActivity.this, selectpinciObjects);
                        pinciList.setAdapter(remindPinciAdapter);
                    } else {
                        List<BaseObject> dataSource = remindPinciAdapter.getDataSource();
                        for (BaseObject selectpinciObject : selectpinciObjects) {
                            if (!dataSource.contains(selectpinciObject)) {
                                dataSource.add(selectpinciObject);
                            }
                        }
                        remindPinciAdapter.setDataSource(dataSource);
                    }
                }


                dissmissPopWindow();
            }
        });

        // The popup covers the whole screen and takes focus, with a transparent background so the
        // form stays visible behind it.
        popWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWindow.setFocusable(true);
        popWindow.setAnimationStyle(R.style.AnimationPop);
        // With clipping disabled the popup may extend past the screen edges.
        popWindow.setClippingEnabled(false);
        popWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }

    /**
     * Opens a date-and-time picker for the start. The chosen instant is formatted into mTime1 and
     * shown in txtTimeStart, which checkInput later reads.
     */
    private void selectTime1() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The allowed range is the current time minus and plus the same constant, so the window is
        // centred on the moment the picker opens, and the wheels start at that moment.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        mTime1 = sdf.format(new Date(millseconds));
                        txtTimeStart.setText(sdf2.format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16).build();
        LogUtil.i("testuser", "tttttttt");
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
        LogUtil.i("testuser", "yyyyyyy");
    }

    /**
     * Same picker as selectTime1 for the end time, writing mTime2 and txtTimeEnd.
     */
    private void selectTime2() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        mTime2 = sdf.format(new Date(millseconds));
                        txtTimeEnd.setText(sdf2.format(new Date(millseconds)));

                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16).build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }


    /**
     * Routes results by request code: 1 adds one scope row and 2 replaces the selected positions.
     * Only a null Intent skips the handling; resultCode is not consulted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//配给范围回调
            if (data != null) {
                String agentOrg = data.getStringExtra("org_name");
                final String orgId = data.getStringExtra("org_id");
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                BaseObject2 backObject;
                // A non-empty name marks a single agent, so the row shows that name and carries
                // the agent id; otherwise the row shows the organisation name and gets null in
                // place of an agent id.
                if (!TextUtils.isEmpty(name)) {
                    backObject = new BaseObject2(1, name, orgId, id);
                } else {
                    backObject = new BaseObject2(1, agentOrg, orgId, null);
                }

                // Duplicate picks are dropped through BaseObject2's equals, so picking the same
                // scope twice leaves one row.
                if (!scopeObjects.contains(backObject)) {
                    scopeObjects.add(backObject);
                }
                // The adapter is created once on the first result and afterwards only refreshed.
                if (postScopeAdapter == null) {
                    postScopeAdapter = new PostScopeAdapter(this, scopeObjects, 1);
                    scopeListView.setAdapter(postScopeAdapter);
                } else {
                    postScopeAdapter.notifyDataSetChanged();
                }

            }
        } else if (requestCode == 2) {
            if (data != null) {
                // The returned list replaces the previous choice; with entries, the label becomes
                // their names each followed by a space, so positions A and B give "A B ".
                selectPositons = data.getParcelableArrayListExtra("name");
                //处理职位选择

                if (selectPositons != null && selectPositons.size() > 0) {
                    String nameStr = "";
                    for (BaseObject1 position : selectPositons) {
                        nameStr += position.name + " ";
                    }
                    postdata.setText(nameStr);
                }
            }
        }
    }

    /**
     * Loads reminder times, repeat types and positions into pincis, repets and posts through
     * settingNetRequest; positions here keep their id, name and type. A failure or a non-200
     * answer leaves these lists as they were.
     */
    private void getSettingRequest() {
        settingNetRequest.getRemindSetting(RemindSetting.class, new OkHttpCallback<RemindSetting>() {
            @Override
            public void onResponse(HttpResponse<RemindSetting> response) {
                if (response.response.code() == 200) {
                    for (RemindSetting.BeforeTime beforeTime : response.result.beforeTime) {
                        BaseObject object = new BaseObject(1, beforeTime.value, beforeTime.key);
                        pincis.add(object);
                    }
                    for (RemindSetting.RepetitionType repetitionType : response.result.repetitionType) {
                        BaseObject object = new BaseObject(1, repetitionType.value, repetitionType.key);
                        repets.add(object);
                    }

                    for (RemindSetting.Position position : response.result.position) {
                        BaseObject object = new BaseObject(position.id, position.name, position.type);
                        posts.add(object);
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Opens the single-select repeat popup over pinciObjects1. A row tap toggles that row in
     * mRemindListAdapter. Tapping either blank area copies the selected row, if any, into
     * selectPinciObejct and txtPinCi, then closes the popup.
     */
    private void showPinciWindow1() {
        LogUtil.i("testuser", "55");
        dissmissPopWindow1();
        final View contentView = getLayoutInflater()
                .inflate(R.layout.layout_remind, null);
        // Full width and only as tall as its content, focusable so it takes key and touch input;
        // the soft-input mode set below resizes it when a keyboard appears.
        popWindow1 = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, true);

        // A fresh adapter is built on every opening with the earlier choice shown in txtPinCi
        // selected again, so closing the popup without tapping a row keeps that choice.
        remindListView = (ListView) contentView.findViewById(R.id.pincilist);
        mRemindListAdapter = new ObjectSingleListAdapter(NewRemindActivity.this, pinciObjects1);
        // indexOf finds the earlier choice by equals; with none chosen it gives -1, and
        // updateUI(-1) on a fresh adapter keeps nothing selected because mPosition is already -1.
        mRemindListAdapter.updateUI(pinciObjects1.indexOf(selectPinciObejct));
        remindListView.setAdapter(mRemindListAdapter);
        remindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected row again clears the selection, and confirming after that
                // leaves selectPinciObejct unchanged.
                mRemindListAdapter.updateUI(position);
            }
        });
        LogUtil.i("testuser", "88");
        view_blank1 = contentView.findViewById(R.id.view_blank);
        view_blank2 = contentView.findViewById(R.id.view_blank1);

        view_blank1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseObject object = mRemindListAdapter.getSelectedObject();
                if (object != null) {
                    selectPinciObejct = object;
                    txtPinCi.setText(selectPinciObejct.name);
                }
                dissmissPopWindow1();
            }
        });
        view_blank2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseObject object = mRemindListAdapter.getSelectedObject();
                if (object != null) {
                    selectPinciObejct = object;
                    txtPinCi.setText(selectPinciObejct.name);
                }
                dissmissPopWindow1();
            }
        });
        popWindow1.setAnimationStyle(R.style.AnimationPop);
        popWindow1.setBackgroundDrawable(new BitmapDrawable());
        popWindow1.setFocusable(true);
        popWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow1.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popWindow1.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
        LogUtil.i("testuser", "66");
    }

    /**
     * Dismisses the repeat popup only while it is showing, and only then clears the reference;
     * with nothing open it does nothing.
     */
    private void dissmissPopWindow1() {
        if (popWindow1 != null) {
            if (popWindow1.isShowing()) {
                popWindow1.dismiss();
                popWindow1 = null;
            }
        }
    }

    /**
     * Same guard for the reminder-time popup, called before a new one opens and after each
     * confirm.
     */
    private void dissmissPopWindow() {
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
                popWindow = null;
            }
        }
    }

    /**
     * Multi-select adapter for the reminder-time popup. mSelectedOptions holds the chosen items
     * and rows are highlighted by name. The option whose name fits inside the literal 不限 excludes
     * every other choice.
     */
    public class ObjectMutiListAdapter extends BaseListAdapter<BaseObject> {

        private List<BaseObject> mSelectedOptions = new ArrayList<>();

        /**
         * Reset to -1 by setDataSource; getSelectedObject returns null while it is negative.
         */
        private int mPosition = -1;

        public ObjectMutiListAdapter(Context context, List<BaseObject> mDatas) {
            super(context, mDatas);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            BaseObject baseObject = mDatas.get(mPosition);
            return baseObject;
        }

        /**
         * Names of the selected items; updateUI and getView compare by name, so options sharing a
         * name are treated as one.
         */
        private List<String> getSelectedName() {
            List<String> selectedName = new ArrayList<>();
            for (BaseObject option : mSelectedOptions) {
                selectedName.add(option.name);
            }
            return selectedName;
        }

        private List<BaseObject> getmSelectedOptions() {
            return mSelectedOptions;
        }

        private void setmSelectedOptions(List<BaseObject> selectedOptions) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(selectedOptions);
            this.notifyDataSetChanged();
        }

        @Override
        public void updateUI(int i) {
            // Indices past the end are ignored, and -1 clears every choice.
            if (i > mDatas.size() - 1) {
                return;
            }
            if (i == -1) {
                mSelectedOptions.clear();
            } else {
                BaseObject baseObject = mDatas.get(i);
                // The test asks whether the literal contains the name, not whether the two are
                // equal; picking that option drops all others and keeps only it.
                if ("不限".contains(baseObject.name)) {
                    LogUtil.e("---", "===");
                    mSelectedOptions.clear();
                    mSelectedOptions.add(baseObject);
                } else {
                    // Picking any other option first drops the exclusive one, then toggles the
                    // tapped option: with only the exclusive option chosen, tapping A leaves just
                    // A, and tapping A again removes it.
                    if (getSelectedName().contains("不限")) {
                        mSelectedOptions.clear();
                    }
                    if (!getSelectedName().contains(baseObject.name)) {
                        mSelectedOptions.add(baseObject);
                    } else {
                        // Removal goes by equals on the object, while the membership test above
                        // goes by name.
                        mSelectedOptions.remove(baseObject);
                    }
                }
            }
            this.notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            // Replacing the data drops any stored position.
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int i, View contentview, ViewGroup parent) {
            ViewHolder mViewHolder = null;
            if (contentview == null) {
                mViewHolder = new ViewHolder();
                contentview = LayoutInflater.from(NewRemindActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                mViewHolder.tv_name = (TextView) contentview.findViewById(R.id.tv_name);
                mViewHolder.tv_check = (TextView) contentview.findViewById(R.id.tv_check);
                contentview.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) contentview.getTag();
            }

            BaseObject item = mDatas.get(i);
            // Highlight colour and check mark follow the name test, so each chosen name shows as
            // checked.
            if (getSelectedName().contains(item.name)) {
                mViewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                mViewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                mViewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            mViewHolder.tv_name.setText(item.name);

            return contentview;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }

    }

    /**
     * Single-select adapter for the repeat popup: mPosition is the only selection state, with -1
     * meaning none, and getSelectedObject turns it into the row object.
     */
    public class ObjectSingleListAdapter extends BaseListAdapter<BaseObject> {

        private List<BaseObject> mSelectedOptions = new ArrayList<>();

        private int mPosition = -1;

        public ObjectSingleListAdapter(Context context, List<BaseObject> mDatas) {
            super(context, mDatas);
        }

        public BaseObject getSelectedObject() {
            if (mPosition < 0 || mDatas == null || mDatas.size() == 0) {
                return null;
            }
            BaseObject baseObject = mDatas.get(mPosition);
            return baseObject;
        }

        @Override
        public void updateUI(int i) {
            // Tapping the selected row again deselects it, and any other tap moves the selection;
            // for example, 2 then 2 gives -1, and 2 then 4 gives 4.
            if (mPosition == i) {
                mPosition = -1;
            } else {
                mPosition = i;
            }
            this.notifyDataSetChanged();
        }

        private List<String> getSelectedName() {
            List<String> selectedName = new ArrayList<>();
            for (BaseObject option : mSelectedOptions) {
                selectedName.add(option.name);
            }
            return selectedName;
        }

        private void setmSelectedOptions(List<BaseObject> selectedOptions) {
            mSelectedOptions.clear();
            mSelectedOptions.addAll(selectedOptions);
            this.notifyDataSetChanged();
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            // Replacing the data clears the selection, so an index into the old list is not kept.
            mPosition = -1;
            super.setDataSource(datas);
        }

        @Override
        public View getView(int i, View contentview, ViewGroup parent) {
            ViewHolder mViewHolder = null;
            if (contentview == null) {
                mViewHolder = new ViewHolder();
                contentview = LayoutInflater.from(NewRemindActivity.this).inflate(R.layout.adapter_bargain_setting, parent, false);
                mViewHolder.tv_name = (TextView) contentview.findViewById(R.id.tv_name);
                mViewHolder.tv_check = (TextView) contentview.findViewById(R.id.tv_check);
                contentview.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) contentview.getTag();
            }

            BaseObject item = mDatas.get(i);
            // Only the row at mPosition is highlighted; with -1 no row is.
            if (i == mPosition) {
                mViewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.app_theme_color));
                mViewHolder.tv_check.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blackfont_3));
                mViewHolder.tv_check.setVisibility(View.INVISIBLE);
            }
            mViewHolder.tv_name.setText(item.name);

            return contentview;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_check;
        }

    }


    /**
     * Adapter for the reminder times shown under the form; each row has a close control that
     * removes it, and checkInput sends whatever rows remain.
     */
    public class RemindPinciAdapter extends BaseListAdapter<BaseObject> {

        private int mPosition = -1;

        public RemindPinciAdapter(Context context, List<BaseObject> mDatas) {
            super(context, mDatas);
        }

        @Override
        public void setDataSource(List<BaseObject> datas) {
            mPosition = -1;
            super.setDataSource(datas);
        }

        /**
         * Rows carry no selection state, so there is nothing to update.
         */
        @Override
        public void updateUI(int i) {

        }

        @Override
        public View getView(final int position, View contentview, ViewGroup parent) {
            ViewHolder mViewHolder = null;
            if (contentview == null) {
                mViewHolder = new ViewHolder();
                contentview = LayoutInflater.from(NewRemindActivity.this).inflate(R.layout.item_pinci, parent, false);
                mViewHolder.tv_name = (TextView) contentview.findViewById(R.id.tv_name);
                mViewHolder.tv_close = (TextView) contentview.findViewById(R.id.close);
                contentview.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) contentview.getTag();
            }

            BaseObject item = mDatas.get(position);
            mViewHolder.tv_name.setText(item.name);
            // The listener is set again on every bind, so a recycled row removes the item at its
            // current position, not the one it showed before.
            mViewHolder.tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by index from the adapter's data, and notifyDataSetChanged then
                    // redraws the list.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                }
            });

            return contentview;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_close;
        }

    }
}
