/*
 * Shows one schedule entry passed in through the launching intent and lets the user delete it,
 * mark it complete, mark it invalid with a written reason, or open an editor for it. init reads
 * the entry, and initData fills the text views and shows each action button only when the entry's
 * matching flag is set. Delete and complete go through a confirmation dialog and invalid goes
 * through a bottom popup; each then calls a TrackRequest method with the entry id. On a success
 * code the screen shows the server message and closes. Further helpers pick a follow-up reminder
 * time or cancel with a reason through a second request object and report success with result code
 * 7.
 */
package com.melmerio.agent.activity.richeng;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.adapter.HouseListScheduleAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GetScheduleDetailResult;
import com.melmerio.agent.entity.ScheduleEntity1;
import com.melmerio.agent.entity.SourceIds;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.DateTimePickerDialog;
import com.melmerio.agent.widget.wheel.DateTimePickerRemindDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * The activity is its own click listener, so the switch in onClick is the single place that routes
 * each action view to its handler.
 */
public class ScheduleDetailActivity1 extends BaseActivity implements View.OnClickListener {
    private TrackRequest mTrackRequest;
    private TrackRequest trackRequest;
    private HouseRequest mHouseRequest;
    private GetHouseListResult.HouseInfo mHouseInfo;
    private GetScheduleDetailResult.ScheduleDetail mScheduleDetail;
    /**
     * The entry on display, read from the intent in init; every action in the first group sends
     * its id, and the modify screen receives the whole object.
     */
    private ScheduleEntity1.CustomSchedule customSchedule;
    private CustomDialog.Builder builder;
    private HouseListScheduleAdapter houseListScheduleAdapter;
    private String createAt;
    private String scheduleID;
    private boolean isCheckMode;

    @ViewInject(R.id.agent)
    private TextView agent;
    @ViewInject(R.id.type)
    private TextView type;
    @ViewInject(R.id.scheduleStatue)
    private TextView scheduleStatue;
    @ViewInject(R.id.time)
    private TextView time;
    @ViewInject(R.id.createTime)
    private TextView createTime;
    @ViewInject(R.id.content)
    private TextView content;
    @ViewInject(R.id.delete)
    private TextView delete;
    @ViewInject(R.id.modify)
    private TextView modify;
    @ViewInject(R.id.complete)
    private TextView complete;
    @ViewInject(R.id.wuxiao)
    private TextView wuxiao;

    @ViewInject(R.id.im_nonet)
    private ImageView imNonet;
    @ViewInject(R.id.maincontent)
    private ScrollView maincontent;

    private boolean fromNotice;

    private int currentPage;
    private int totalPage;
    private List<String> idList = new ArrayList<>();
    private List<GetHouseListResult.HouseInfo> houseInfoList = new ArrayList<>();
    private boolean requesting = true;
    private List<SourceIds> sourceIdsList;
    private int position = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduledetail1);
    }

    @Override
    public void registerEvents() {
        back.setOnClickListener(this);
        message.setOnClickListener(this);
        complete.setOnClickListener(this);
        modify.setOnClickListener(this);
        wuxiao.setOnClickListener(this);
        delete.setOnClickListener(this);
    }


    @Override
    public void init() {
        super.init();
        title.setText("日程详情");
        message.setVisibility(View.VISIBLE);

        trackRequest = new TrackRequest(mContext);

        // The launching intent must carry a CustomSchedule under the key "serial"; initData
        // dereferences it with no null check.
        customSchedule = (ScheduleEntity1.CustomSchedule) getIntent().getSerializableExtra("serial");
        // The builder is kept in a field because cancleSchedule creates its dialog from it, so
        // init has to run before that method.
        adb = new AlertDialog.Builder(this);
        initData();

    }

    /**
     * Copies the entry's display strings into the views as given, with no formatting of the due or
     * created times.
     */
    private void initData() {

        agent.setText(customSchedule.org_agent_name);
        type.setText(customSchedule.repetition_type1);
        scheduleStatue.setText(customSchedule.status1);
        time.setText(customSchedule.due_at);
        createTime.setText(customSchedule.created_at);
        content.setText(customSchedule.content);
        // Each of the four buttons is shown or hidden from its own server flag; the flags are
        // independent, so any mix, including none, can appear.
        if (customSchedule.delete_button)
            delete.setVisibility(View.VISIBLE);
        else
            delete.setVisibility(View.GONE);
        if (customSchedule.change_button)
            modify.setVisibility(View.VISIBLE);
        else
            modify.setVisibility(View.GONE);
        if (customSchedule.finished_button)
            complete.setVisibility(View.VISIBLE);
        else
            complete.setVisibility(View.GONE);
        if (customSchedule.invalid_button)
            wuxiao.setVisibility(View.VISIBLE);
        else
            wuxiao.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when opening ModifyRemindActivity; if that screen returns
        // result code 1, this detail screen closes too.
        if (requestCode == 1) {
            if (resultCode == 1) {
                finish();
            }
        }
    }

    private AlertDialog.Builder adb;
    private AlertDialog dialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.delete:
                showDelete();
                break;
            case R.id.modify:
                // Passes the whole entry under the extra "name" and waits for the result handled
                // in onActivityResult.
                startActivityForResult(new Intent(this, ModifyRemindActivity.class).putExtra("name", customSchedule), 1);
                break;
            case R.id.complete:
                showComplete();
                break;
            case R.id.wuxiao:
                // Marking invalid needs a reason, so it opens the input popup instead of a yes/no
                // dialog.
                showPopWindow(customSchedule.id);
                break;
        }
    }

    /**
     * Confirmation step before deleting; the dialog is dismissed before deleteSchedule starts, so
     * the progress dialog is the only thing on screen during the request.
     */
    private void showDelete() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage("您确定删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                deleteSchedule();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    private void showComplete() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage("您确定完成？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finishRemind();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Reports completion of the entry; success needs both HTTP 200 and a result code of 1000, and
     * only then does the screen close.
     */
    private void finishRemind() {
        showProgressDialog();
        trackRequest.finshRemind(customSchedule.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // A non-200 status only hides the progress dialog, with no toast, and a transport
                // failure does the same, so the user stays on the screen with no message in those
                // cases.
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast(response.result.message);
                        finish();
                    } else
                        AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Same flow and success rule as finishRemind, but calls the delete endpoint; any other result
     * code shows the server's message and keeps the screen open.
     */
    private void deleteSchedule() {
        showProgressDialog();
        trackRequest.deleteRemind(customSchedule.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast(response.result.message);
                        finish();
                    } else
                        AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * reason is the trimmed, non-empty text from the popup; the success rule is the same code-1000
     * check used by the other two actions.
     */
    private void invalidSchedule(String reason) {
        showProgressDialog();
        trackRequest.invaildRemind(customSchedule.id, reason, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast(response.result.message);
                        finish();
                    } else
                        AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Built lazily on first use and set back to null by dissmissPopWindow, so a later tap builds a
     * fresh view with an empty input.
     */
    private PopupWindow popWindow;

    private void showPopWindow(final String scheduleId) {
        // If the window closes some way other than dissmissPopWindow, this field stays set and the
        // same view, with any earlier text, is shown again.
        if (null == popWindow) {
            View contentView = getLayoutInflater().inflate(
                    R.layout.layout_invalidremind, null);
            popWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);


            TextView cancelTV = (TextView) contentView.findViewById(R.id.cancel);
            TextView sendTV = (TextView) contentView.findViewById(R.id.send);
            View blankView = contentView.findViewById(R.id.view_blank);
            final EditText editText = contentView.findViewById(R.id.input);
            // The keyboard request is made only while building the popup, so a reused popup does
            // not trigger it again.
            showInputMethodDelayed(editText);

            View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View v) {
                    // The cancel label and the blank area above the panel share this listener; any
                    // id other than send just closes the popup.
                    if (v.getId() != R.id.send) {
                        dissmissPopWindow();
                    } else {
                        // Whitespace-only input counts as empty, so "   " shows the prompt toast
                        // and leaves the popup open.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            AlertToast("请输入内容");
                            return;
                        }
                        // The popup is closed before the request so the progress dialog is not
                        // hidden behind it.
                        dissmissPopWindow();
                        invalidSchedule(editText.getText().toString().trim());
                    }
                }
            };
            cancelTV.setOnClickListener(listener);
            sendTV.setOnClickListener(listener);
            blankView.setOnClickListener(listener);

            popWindow.setAnimationStyle(R.style.AnimationPop);

            // A background together with focusable true lets touches outside the popup and the
            // back key close it.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setFocusable(true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        }

        // Anchored to the bottom of the decor view, full width, with its height set by its
        // content.
        popWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

    }

    /**
     * Nulls the field after dismissing so the next showPopWindow rebuilds the view; if the popup
     * is not showing, the field is left as it is.
     */
    private void dissmissPopWindow() {
        if (null != popWindow && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
        }
    }

    private DateTimePickerRemindDialog dateTimePickerDialog;
    private PopupWindow RemindPopupWindow;

    private PopupWindow mobilePopupWindow;

    /**
     * Dismisses RemindPopupWindow only when it exists and is showing, so calling it at any other
     * time does nothing.
     */
    private void hideMobilePop() {
        if (null != RemindPopupWindow && RemindPopupWindow.isShowing())
            RemindPopupWindow.dismiss();
    }

    /**
     * The listener is attached after show; each selected label is passed straight to remindNext,
     * which sends the request.
     */
    private void selectTime2() {

        dateTimePickerDialog = new DateTimePickerRemindDialog(mContext);
        dateTimePickerDialog.show();
        dateTimePickerDialog.setSelectListener(new DateTimePickerRemindDialog.OnSelectListener() {
            @Override
            public void onSelect(String s) {
                remindNext(s);
                System.out.println("==ss" + s);
            }
        });
    }

    /**
     * Holds the last time string that remindNext sent, either formatted from a preset or taken as
     * given.
     */
    String timess;

    /**
     * Turns a preset label into an absolute time by adding minutes to the current time. For
     * example, "30分钟后" adds 30*60*1000 = 1,800,000 ms to now, and "3小时后" adds 10,800,000 ms; each
     * sum fits in an int before it is added to the long.
     */
    private void remindNext(String s) {
        //获取当前时间，如果是XX分钟后，给其中加上对应的分钟数
        long time = System.currentTimeMillis();
        if (TextUtils.equals("5分钟后", s)) {
            time += 5 * 60 * 1000;
        }
        if (TextUtils.equals("10分钟后", s)) {
            time += 10 * 60 * 1000;
        }
        if (TextUtils.equals("30分钟后", s)) {
            time += 30 * 60 * 1000;
        }
        if (TextUtils.equals("1小时后", s)) {
            time += 60 * 60 * 1000;
        }
        if (TextUtils.equals("2小时后", s)) {
            time += 120 * 60 * 1000;
        }
        if (TextUtils.equals("3小时后", s)) {
            time += 180 * 60 * 1000;
        }
        // Any label containing 后 is formatted from the computed time as yyyy-MM-dd HH:mm, so a 后
        // label outside the six presets yields the current minute. Any other string is sent
        // unchanged, as an already-chosen time.
        if (s.contains("后")) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(time);
            timess = format1.format(date);
        } else {
            timess = s;
        }

        showProgressDialog();
        // Sends timess with mScheduleDetail.id through mTrackRequest; both fields must be set
        // before this method runs.
        mTrackRequest.continueSchedule(timess, mScheduleDetail.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                // Success here is judged only by HTTP status; the body's result code is not
                // checked.
                if (response.response.code() == 200) {
                    AlertToast("继续提醒成功");
                    // Result code 7 tells the calling screen that the schedule changed before this
                    // one closes.
                    setResult(7);
                    finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("dev_tag", "onError:" + response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The network-unavailable message is shown as it is; any other exception text is
                // replaced by the generic network-error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("dev_tag", "onFailure:" + e.getMessage());
            }
        });
    }

    private String mTime;

    private DateTimePickerDialog mTimePickerDialog;
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf2;

    /**
     * Opens a date-and-time wheel limited to the range from now to 10*365 days ahead. The (long)
     * cast makes the product 315,360,000,000 ms be computed in long, since in int it would
     * overflow past about 2.1 billion.
     */
    private void selectTime() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen moment is kept in mTime as yyyy-MM-dd HH:mm:ss; nothing else
                        // is done with the choice here.
                        mTime = sdf.format(new Date(millseconds));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + (long) 10 * 365 * 24 * 60 * 60 * 1000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Marks the detail-based schedule complete with the same status-only success check, result
     * code 7 and failure messages as remindNext.
     */
    private void txComplete() {
        showProgressDialog();
        mTrackRequest.completeSchedule(mScheduleDetail.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast("完成日程成功");
                    setResult(7);
                    finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("dev_tag", "onError:" + response.response.code() + response.response.message());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("dev_tag", "onFailure:" + e.getMessage());
            }
        });
    }

    /**
     * Asks for a cancellation reason in a custom dialog; a valid reason closes the dialog and
     * posts the cancel request with mScheduleDetail.id.
     */
    private void cancleSchedule() {
        View view = View.inflate(this, R.layout.dialog_wuxiao, null);
        final EditText input = (EditText) view.findViewById(R.id.reason);
        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = input.getText().toString().trim();
                // The trimmed reason must be at least 10 characters; with 9, the toast appears and
                // the dialog stays open for more input.
                if (reason.length() >= 10) {
                    // dialog is the field assigned below; it is set before show, so it is in place
                    // by the time either button can be clicked.
                    dialog.dismiss();
                    showProgressDialog();
                    mTrackRequest.cancleSchedule(reason, mScheduleDetail.id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
                        @Override
                        public void onResponse(HttpResponse<BaseEntity> response) {
                            hideProgressDialog();
                            if (response.response.code() == 200) {
                                AlertToast("取消预约成功");
                                setResult(7);
                                finish();
                            } else {
                                AlertToast(getString(R.string.network_error));
                                LogUtil.d("dev_tag", "onError:" + response.response.code() + response.response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            hideProgressDialog();
                            AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                            LogUtil.d("dev_tag", "onFailure:" + e.getMessage());
                        }
                    });
                } else {
                    // Returning leaves the dialog and its text as they are, so the user can extend
                    // the reason and press the button again.
                    AlertToast("请输入至少于10个字的原因");
                    return;
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Each call creates a new dialog from the shared builder and replaces the field, so the
        // button listeners always close the most recent one.
        dialog = adb.create();
        dialog.setView(view);
        dialog.show();
    }
}
