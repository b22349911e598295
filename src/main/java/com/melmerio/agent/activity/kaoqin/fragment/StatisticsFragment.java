/*
 * Shows a month's attendance statistics as expandable groups and lets the user drill into them. A
 * month picked in the time view is written into mSearchParam, which every statistics request
 * sends. A full reload asks the server for all groups with type cleared. Expanding a group
 * re-queries the same endpoint with that group's type set. Both responses replace list and the
 * adapter data. Child taps either open a leave detail screen, whose result can trigger a reload,
 * or hand a date to the hosting AttendanceActivity's calendar.
 */
package com.melmerio.agent.activity.kaoqin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.kaoqin.AttendanceActivity;
import com.melmerio.agent.activity.kaoqin.AttendanceDetailsActivity;
import com.melmerio.agent.adapter.NewStatisticsExpandableAdapter;
import com.melmerio.agent.entity.GetStatistticsResult;
import com.melmerio.agent.entity.StatisticsParam;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.http.AttendanceRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Assumes it is hosted by an AttendanceActivity, since child clicks cast getActivity() to it.
 * Assumes that host is also a BaseActivity for the progress dialog.
 */
public class StatisticsFragment extends BaseFragment implements View.OnClickListener{

    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.expandListView)
    private ExpandableListView expandListView;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.org)
    private TextView org;
    @ViewInject(R.id.time)
    private TextView time;

    /**
     * Created lazily on the first non-empty response. Until then the click listeners have no
     * adapter to read from.
     */
    private NewStatisticsExpandableAdapter expandableAdapter;
    private AttendanceRequest attendanceRequest;
    private UserInfo userInfo;
    private List<GetStatistticsResult.Data> testList = new ArrayList<>();
    /**
     * Last group list received from either request. The child click listener reads group types
     * from it.
     */
    private List<GetStatistticsResult.Data> list;
    public static StatisticsFragment newInstance() {
        StatisticsFragment fragment = new StatisticsFragment();
        return fragment;
    }

    /**
     * Shared by both requests. attendance_date stays unset by this class until a month is picked.
     * type is cleared for the full list and set per group before a group fetch.
     */
    private StatisticsParam mSearchParam = new StatisticsParam();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_statistics, container, false);
        // Fills the @ViewInject fields from the inflated view. Every later use of name, org, time,
        // expandListView and swipeRefreshLayout depends on this having run.
        x.view().inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting defers the refresh until the view's message queue runs it, so it starts after
        // the current setup has finished.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.refresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call for leave details. A result code
        // of 1 from that screen reloads the statistics.
        if (requestCode == 1 && resultCode == 1){
            swipeRefreshLayout.refresh();
        }
    }

    @Override
    protected void init() {
        super.init();
        attendanceRequest = new AttendanceRequest(getContext());
        // Reads the user object stored under "user_info". Its name and org.name fill the header.
        userInfo = (UserInfo) PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);

        name.setText(userInfo.getName());
        String org_name = PreferenceUtils.readStrConfig("org_name", getContext(), userInfo.getName());
        org_name = userInfo.org.name;
        org.setText("所属门店：" + org_name);

        // Shows the current month as the label, in the same four-digit-year, dash, two-digit-month
        // form that the picker later writes into attendance_date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Date date = new Date(); // 获取当前时间
        String dateString = formatter.format(date);
        time.setText(dateString);

    }

    @Override
    protected void registerEvents() {
        super.registerEvents();
        time.setOnClickListener(this);
        // The refresh listener collapses every open group before reloading. Groups stay collapsed,
        // so a stale expansion is not kept over new data.
        swipeRefreshLayout.setRefreshView(expandListView);
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (expandableAdapter != null) {
                    for (int i= 0; i < expandableAdapter.getGroupCount(); i++) {
                        expandListView.collapseGroup(i);
                    }
                }
                getStatistics();
            }
        });

        expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only reacts when the group is about to open. It fetches only when day is
                // non-empty and parses to a non-zero number, so "0" or "0.0" are skipped while
                // "1.5" triggers getGroupStatistics.
                if (!parent.isGroupExpanded(groupPosition)){
                    if (!TextUtils.isEmpty(expandableAdapter.getGroup(groupPosition).day) && Float.parseFloat(expandableAdapter.getGroup(groupPosition).day) != 0) {
                        getGroupStatistics(groupPosition);
                    }
                }
                // Returning false lets the list perform its normal expand or collapse after this
                // handler.
                return false;
            }
        });

        expandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The four leave types open the detail screen for the tapped child's id, with
                // request code 1 so onActivityResult can reload afterwards.
                if ("ask_for_leave".equals(expandableAdapter.getGroup(groupPosition).type) ||
                        "leave_change".equals(expandableAdapter.getGroup(groupPosition).type) ||
                        "leave_home".equals(expandableAdapter.getGroup(groupPosition).type) ||
                        "leave_out".equals(expandableAdapter.getGroup(groupPosition).type)) {
                    startActivityForResult(new Intent(getContext(), AttendanceDetailsActivity.class).putExtra("id", expandableAdapter.getGroup(groupPosition).detail.get(childPosition).id), 1);

                } else if ("come_late".equals(list.get(groupPosition).type) || "leave_early".equals(list.get(groupPosition).type)){
                    ((AttendanceActivity)getActivity()).goCalendar(((GetStatistticsResult.Data.Dates.ClockInfo) expandableAdapter.getChild(groupPosition, childPosition)).datas);
                } else {
                    ((AttendanceActivity)getActivity()).goCalendar(((GetStatistticsResult.Data.Dates)expandableAdapter.getChild(groupPosition, childPosition)).date);

                }
                // Returning false leaves default child click handling in place.
                return false;
            }
        });

        //注册监听group分组打开事件
        expandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {

            }
        });


    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time:
                showTimePicker(v);
                break;
        }
    }

    //获取统计列表
    private void getStatistics() {
        // Clearing type makes the request cover every group rather than the one last expanded.
        mSearchParam.type = null;
        attendanceRequest.getStatistics(mSearchParam, GetStatistticsResult.class, new OkHttpCallback<GetStatistticsResult>() {
            @Override
            public void onResponse(HttpResponse<GetStatistticsResult> response) {
                swipeRefreshLayout.refreshFinish();
                // A non-empty 200 response replaces the data. An empty or null data list keeps
                // what is already shown. Any other status only shows the network error toast.
                if (response.response.code() == 200) {
                    if (response.result.data !=null && response.result.data.size() > 0) {
                        list = response.result.data;
                        if (expandableAdapter == null) {
                            expandableAdapter = new NewStatisticsExpandableAdapter(getContext(), list);
                            expandListView.setAdapter(expandableAdapter);
                        } else {
                            expandableAdapter.setData(list);
                        }
                    }
                } else {
                    AlertToast(getStringFragment(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The refresh indicator is stopped on both success and failure paths.
                swipeRefreshLayout.refreshFinish();
                String message = getStringFragment(R.string.network_error);
                // The exception text is shown only when it equals this exact message. Every other
                // failure falls back to the string resource.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    message = e.getMessage();
                }
                AlertToast(message);
            }
        });
    }

    private void getGroupStatistics(int groupPosition) {
        ((BaseActivity)getActivity()).showProgressDialog();
        // The group's type narrows the same statistics request to that group. The rest of
        // mSearchParam, including the month, is reused unchanged.
        mSearchParam.type = expandableAdapter.getGroup(groupPosition).type;
        attendanceRequest.getStatistics(mSearchParam, GetStatistticsResult.class, new OkHttpCallback<GetStatistticsResult>() {
            @Override
            public void onResponse(HttpResponse<GetStatistticsResult> response) {
                ((BaseActivity)getActivity()).hideProgressDialog();
                // Unlike getStatistics, a non-200 status here only hides the progress dialog and
                // shows no toast.
                if (response.response.code() == 200) {
                    if (response.result.data !=null && response.result.data.size() > 0) {
                        list = response.result.data;
                        if (expandableAdapter == null) {
                            expandableAdapter = new NewStatisticsExpandableAdapter(getContext(), list);
                            expandListView.setAdapter(expandableAdapter);
                        } else {
                            expandableAdapter.setData(list);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ((BaseActivity)getActivity()).hideProgressDialog();
                String message = getStringFragment(R.string.network_error);
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    message = e.getMessage();
                }
                AlertToast(message);
            }
        });
    }

    /**
     * 选择点击时间
     */
    private void showTimePicker(final View v) {
        // The picker range runs from ten years before now up to now. Future months cannot be
        // chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);
        Calendar endDate = Calendar.getInstance();
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {

                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                        Date date = new Date(millseconds);
                        String dateString = formatter.format(date);
                        // Only the time view updates the search month and reloads. The chosen text
                        // is then written into whichever view opened the picker.
                        if (v.getId() == R.id.time) {
                            mSearchParam.attendance_date = dateString;
                            swipeRefreshLayout.refresh();
                        }
                        ((TextView) v).setText(dateString);
                    }
                }).setCancelStringId("取消").setSureStringId("确定")
                .setTitleStringId("").setYearText("年").setMonthText("月")
                .setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(false).setMinMillseconds(startDate.getTimeInMillis())
                .setMaxMillseconds(endDate.getTimeInMillis()).setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.grayfont))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16).build();

        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

}
