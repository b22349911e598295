package com.melmerio.agent.activity.house.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.client.adapter.ListNameAdapter;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.SearchHouseActivity1;
import com.melmerio.agent.activity.house.adapter.HouseListAdapter33;
import com.melmerio.agent.adapter.MobileListAdapter;
import com.melmerio.agent.databinding.FragmentHouseListN1Binding;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HouseSearchParamNew;
import com.melmerio.agent.fragment.BaseFragment;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.widget.ClearEditText;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class SrHouseFragmentN extends BaseFragment implements MobileListAdapter.EventCallBack
        , HouseListAdapter33.EventCallBackSwipe {
    private FragmentHouseListN1Binding binding;
    /**
     * Pages count from 1, and the scroll-to-bottom handler increments this value before each
     * further load.
     */
    private int mPage = 1;
    private String mDateType;
    private String mStartAt;
    private String mEndAt;
    private String mNumType;
    private List<GetHouseListResult.HouseInfo> mSelectedHouses = new ArrayList<>();
    private PopupWindow quyuPopWindow;
    private HouseSearchParamNew mSearchParam = new HouseSearchParamNew();
    /**
     * This default is the value the role-marker check treats as no open-way filter.
     */
    private String mOpenWay = "open_agent_id";
    private List<String> mOrgIds = new ArrayList<>();
    private ClearEditText numword;
    private String mAgentId;
    private String nextPageUrl;
    public HouseListAdapter33 mListAdapter;
    OptionsDialog mOptionsDialog;
    private ListNameAdapter commListAdapter;
    private PopupWindow commonPopWindow;
    private int indexLx = -1;
    private String csid;
    private String door1;
    private String isSelectedSingle;
    private TextView jstype;
    CommonOptions mCommonOptions;
    private ValuePairSelectorDialog mValuePairDialog;
    private TextView numtype;


    @Override
    protected void registerEvents() {
        binding.quyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputSoft(v);
                // This button needs no loaded options, and it closes the shared popup before
                // toggling its own.
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }
                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                } else {
                    showQuyuPopWindow(v);
                    binding.quyu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.quyu.setTextColor(getResources().getColor(R.color.dhzjcolor));

                }
            }
        });
        binding.jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("devtag", "enter=");
                // Until options are loaded, the first tap only starts loading them and opens
                // nothing; the user has to tap again.
                if (null == mCommonOptions) {
                    getOptions();
                    return;
                }
                hideInputSoft(v);

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }
                if (commonPopWindow != null) {
                    LogUtil.i("devtag", "dimsss=" + commonPopWindow.isShowing());
                    // Both this button and the next share commonPopWindow, and indexLx records
                    // which one filled it (1 here, 2 for the next). A second tap on the same
                    // button closes it, while a tap on the other button refills it.
                    if (commonPopWindow.isShowing() && indexLx == 1) {
                        LogUtil.i("devtag", "dimsss");
                        commonPopWindow.dismiss();
                        return;
                    }

                }
                indexLx = 1;
                showCommonPopWindow(v);
                binding.jiage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.jiage.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });
        binding.fangxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mCommonOptions) {
                    getOptions();
                    return;
                }
                hideInputSoft(v);

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }
                if (commonPopWindow != null && commonPopWindow.isShowing() && indexLx == 2) {
                    commonPopWindow.dismiss();
                } else {
                    indexLx = 2;
                    showCommonPopWindow(v);
                    binding.fangxing.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                    binding.fangxing.setTextColor(getResources().getColor(R.color.dhzjcolor));
                }
            }
        });
        binding.paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mCommonOptions) {
                    getOptions();
                    return;
                }
                hideInputSoft(v);
                // This button has no toggle: it always closes both popups and opens its own again.
                if (commonPopWindow != null && commonPopWindow.isShowing()) {
                    commonPopWindow.dismiss();
                }

                if (quyuPopWindow != null && quyuPopWindow.isShowing()) {
                    quyuPopWindow.dismiss();
                }
                showPaixuPopWindow(v);
                binding.paixu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
                binding.paixu.setTextColor(getResources().getColor(R.color.dhzjcolor));
            }
        });

        binding.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The no-arg Handler posts to the looper of the thread running onRefresh, and
                // refreshData runs 200 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 200);
            }
        });
        binding.searchlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(getContext(), SearchHouseActivity1.class);
                search.putExtra("name", mSearchParam.communityName);
                search.putExtra("rid", mSearchParam.ridgepole);
                search.putExtra("reppleid", mSearchParam.ridgepole_id);
                search.putExtra("unit", mSearchParam.unity);
                search.putExtra("door", mSearchParam.doorName);
                search.putExtra("door1", door1);
                search.putExtra("csid", csid);
                // The current search values go along so the search screen can show them; its
                // result comes back under request code 6.
                startActivityForResult(search, 6);
            }
        });

        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> valuePairs, View v, int index) {
                // Picked values are joined with a trailing space, e.g. ["a", "b"] shows "a b ".
                // With an empty list the text stays unchanged, but setOptions is still called.
                if (v instanceof TextView && valuePairs.size() > 0) {
                    String yongtu = "";
                    for (String vps : valuePairs) {
                        yongtu = yongtu + vps + " ";
                    }
                    ((TextView) v).setText(yongtu);
                }
                setOptions(v, valuePairs);
            }
        });

        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {

            @Override
            public void onSelect(List<BaseObject> valuePairs, View v, int index) {
                // At least one pair is expected, because element 0 is read without a size check.
                if (v instanceof TextView) {
                    ((TextView) v).setText(valuePairs.get(0).name);
                }
                int vId = v.getId();
                if (vId == R.id.txt_date_type) {
                    mDateType = valuePairs.get(0).alias;
                    commListAdapter.updateUISel("日期");
                } else if (vId == R.id.numtype) {
                    mNumType = valuePairs.get(0).name;
                    if ("房源编号".equals(mNumType)) {
                        numword.setHint("请输入房源编号");
                    } else if ("业主姓名".equals(mNumType)) {
                        numword.setHint("请输入业主姓名");
                    } else {
                        numword.setHint("请输入业手机号");
                    }
                    // The filter marker is cleared only when the type is "房源编号" and the keyword
                    // box is empty. Any other type keeps it marked even with no text.
                    if (TextUtils.equals(mNumType, "房源编号") && TextUtils.isEmpty(numword.getText().toString())) {
                        commListAdapter.removeUISel("房源");
                    } else {
                        commListAdapter.updateUISel("房源");
                    }

                } else if (vId == R.id.jstype) {
                    mOpenWay = valuePairs.get(0).alias;
                    // The role marker stays on if any org id is chosen, an agent id is set, or the
                    // open way differs from the "open_agent_id" default.
                    if ((mOrgIds != null && mOrgIds.size() != 0)
                            || (!TextUtils.isEmpty(mAgentId) || !"open_agent_id".equals(mOpenWay))) {
                        commListAdapter.updateUISel("角色人");
                    } else {
                        commListAdapter.removeUISel("角色人");
                    }

                }
            }
        });
        binding.list.setMyPullUpListViewCallBack(new SwipeMenuListView.MyPullUpListViewCallBack() {
            @Override
            public void scrollBottomState() {
                // The page check is posted to the list, so it runs on the UI thread after the
                // scroll callback returns.
                binding.list.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty next-page URL means the last page is loaded. Otherwise
                        // the page number is raised before search(false) runs.
                        if (TextUtils.isEmpty(nextPageUrl)) {
                            binding.list.setFinishFooter();
                        } else {
                            mPage++;
                            binding.list.setResetFooter();
                            search(false);
                        }
                    }
                });
            }
        });

        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null flag means the list is not in picking mode, so row taps are ignored.
                if (isSelectedSingle == null) {
                    return;
                }
                // Houses that were already chosen before this screen opened cannot be picked
                // again; only a toast is shown.
                if (mSelectedHouses != null) {
                    for (GetHouseListResult.HouseInfo houseInfo : mSelectedHouses) {
                        if (houseInfo.getUuid().equals(mListAdapter.getItem(position).getUuid())) {
                            AlertToast("您已选择过该房源");
                            return;
                        }
                    }
                }

                // A tap toggles the row: if the adapter already holds its uuid it is removed from
                // the host, otherwise it is added.
                if (mListAdapter.getSelectedUUid().contains(mListAdapter.getItem(position).getUuid())) {
                    // The host is updated only when it is a HouseActivity1, but the row highlight
                    // below changes in either case.
                    if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                        ((HouseActivity1) getActivity()).removeSelectedData(mListAdapter.getItem(position).getUuid());
                    }
                } else {
                    if (getActivity() != null && getActivity() instanceof HouseActivity1) {
                        // Only the exact string "true" means single pick; any other non-null value
                        // means multi pick.
                        if (isSelectedSingle.equals("true")) {//单选
                            ((HouseActivity1) getActivity()).addSingleData(mListAdapter.getItem(position));
                        } else {
                            ((HouseActivity1) getActivity()).addSelectedData(mListAdapter.getItem(position));
                        }

                    }

                }
                if (isSelectedSingle.equals("true")) {
                    mListAdapter.updateSingleUI(position);
                } else {//多选
                    mListAdapter.updateUI(position);
                }
            }
        });

    }

    private void setOptions(View v, List<String> valuePairs) {
        v.getId();

    }

    private void showTimePicker(final View v, Type type) {
        // The picker allows dates from 70 years before now to 10 years after it; if now is year Y,
        // the range is Y-70 to Y+10.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, -70);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        SimpleDateFormat sdf = null;
                        String text = "";
                        // Only the start and end date views store a value; any other view is given
                        // empty text, yet the date filter is still marked.
                        switch (v.getId()) {
                            case R.id.txt_date_start:
                                // Locale.CHINA with "yyyy-MM-dd" gives ASCII digits, e.g.
                                // 2020-03-05, which is the text stored in mStartAt.
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                text = sdf.format(new Date(millseconds));
                                mStartAt = text;
                                break;

                            case R.id.txt_date_end:
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                text = sdf.format(new Date(millseconds));
                                mEndAt = text;
                                break;
                        }
                        ((TextView) v).setText(text);
                        commListAdapter.updateUISel("日期");
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(startCalendar.getTimeInMillis())
                .setMaxMillseconds(endCalendar.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(type)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build();
        mDialogAll.show(getActivity().getSupportFragmentManager(), "mDialogAll");
    }

}
