package com.melmerio.agent.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.adapter.BaseTextListAdapter;
import com.melmerio.agent.adapter.ClientMsgAdapter;
import com.melmerio.agent.adapter.ErrorMsgAdapter;
import com.melmerio.agent.adapter.HouseMsgAdapter;
import com.melmerio.agent.adapter.MsgFilterStatusAdapter;
import com.melmerio.agent.adapter.MsgFilterSubTypeAdapter;
import com.melmerio.agent.adapter.MsgFilterTypeAdapter;
import com.melmerio.agent.adapter.ScheduleMsgAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ClientMsgResult;
import com.melmerio.agent.entity.ErrorMsgResult;
import com.melmerio.agent.entity.GetAnnouncementOptionsResult;
import com.melmerio.agent.entity.HouseMsgResult;
import com.melmerio.agent.entity.IdsMsg;
import com.melmerio.agent.entity.InoutBoxParam;
import com.melmerio.agent.entity.MsgParam;
import com.melmerio.agent.entity.ReadErrorMsg;
import com.melmerio.agent.entity.ScheduleMsgResult;
import com.melmerio.agent.http.AnnouncementRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.DropDownMenu;
import com.melmerio.agent.widget.GuideView;
import com.melmerio.agent.widget.PullToRefreshLayout;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuCreator;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/*
* 消息模块UI
* */
public class MsgListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        SwipeMenuListView.MyPullUpListViewCallBack, View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener {

    /**
     * 2  房源消息
     * 3  客源消息
     * 4  日程消息
     * 5  收件箱
     * 6  发件箱
     */
    private int type;

    @ViewInject(R.id.fjxline)
    private LinearLayout fjxline;//发件箱

    @ViewInject(R.id.sjxline)
    private LinearLayout sjxline;//收件箱

    @ViewInject(R.id.view1)
    private View view1;

    @ViewInject(R.id.view2)
    private View view2;

    @ViewInject(R.id.sjx)
    private TextView sjx;//收件箱

    @ViewInject(R.id.fjx)
    private TextView fjx;//发件箱


    @ViewInject(R.id.list_msg)
    private SwipeMenuListView listView;

    @ViewInject(R.id.empty)
    private ImageView empty;

    @ViewInject(R.id.im_nonet)
    private ImageView imNoNet;

    @ViewInject(R.id.swipeRefreshLayout)
    private PullToRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.back)
    private ImageView back;

    private int currentHousePage;
    private int currentClientPage;
    private int currentSchedulePage;
    private  int currentErrorPage;

    private int totalHousePage;
    private int totalClientPage;
    private int totalSchedulePage;
    private  int totalErrorPage;

    private GuideView guideView;

    private MsgRequest msgRequest;
    private AnnouncementRequest mAnnouncementRequest;
    private List<HouseMsgResult.Data> houseMsgList = new ArrayList<>();
    private List<ClientMsgResult.Data> clientMsgList = new ArrayList<>();
    private List<ScheduleMsgResult.Data> scheduleMsgList = new ArrayList<>();
    private List<ErrorMsgResult.DataBean> errorMsgList = new ArrayList<>();//收件箱/发件箱数据

    private HouseMsgAdapter houseMsgAdapter;
    private ClientMsgAdapter clientMsgAdapter;
    private ScheduleMsgAdapter scheduleMsgAdapter;
    private ErrorMsgAdapter errorMsgAdapter;


    private InoutBoxParam searchParam;

    private String[] mFilterHeader = new String[]{"类型", "状态", "更多"};
    private MsgFilterTypeAdapter mFilterTypeAdapter;
    private MsgFilterSubTypeAdapter mFilterSubTypeAdapter;
    private MsgFilterStatusAdapter mFilterStatusAdapter;
    private List<BaseObject> mStatus;
    private SearchHistoryAdapter mHistoryAdapter;
    private ValuePairSelectorDialog mValuePairDialog;
    private Map<String,List<GetAnnouncementOptionsResult.AnnouncementType.Option>> mTypeMap;
    @ViewInject(R.id.filter_menu)
    private DropDownMenu mFilterMenu;
    ListView mTypeListView;
    ListView mSubTypeListView;
    ListView mStatusListView;
    TextView mNumTypeTxt;
    TextView mStartDateTxt;
    TextView mEndDateTxt;
    EditText mNumberEdt;
    TextView mResetTxt;
    TextView mConfirmTxt;
    EditText gjz;
    TimePickerDialog mDateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
    }

    @Override
    public void init() {
        super.init();
        initFilterMenu();
        searchParam = new InoutBoxParam();
        searchParam.type = "all";
        searchParam.status = "all";
        type=getIntent().getIntExtra("type",0);
        if (5==type||6==type) {
            idsMsg=new IdsMsg();
            idsMsg.ids=new ArrayList<>();
            setSwipeMenu();//侧滑菜单 收件箱和发件箱
        }
        msgRequest = new MsgRequest(mContext);
        mAnnouncementRequest = new AnnouncementRequest(mContext);
        swipeRefreshLayout.setRefreshView(listView);
        mValuePairDialog = new ValuePairSelectorDialog(mContext);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);


    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        sjxline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                type=5;
                swipeRefreshLayout.refresh();
            }
        });
        fjxline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                type=6;
                swipeRefreshLayout.refresh();
            }
        });
        listView.setOnItemClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.initBottomView();
        listView.setMyPullUpListViewCallBack(this);

        back.setOnClickListener(this);
        mNumTypeTxt.setOnClickListener(this);
        mStartDateTxt.setOnClickListener(this);
        mEndDateTxt.setOnClickListener(this);
        mResetTxt.setOnClickListener(this);
        mConfirmTxt.setOnClickListener(this);
        mNumberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    searchParam.relation_uuid = str;
                } else {
                    searchParam.relation_uuid = null;
                }

            }
        });
        gjz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    searchParam.keyword = null;

                } else {
                    searchParam.keyword = str;
                }
            }
        });

        mValuePairDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectedList, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_number_type:
                        searchParam.relation_type = selectedList.get(0).alias;
                        mNumTypeTxt.setText(selectedList.get(0).name);
                        break;
                }
            }
        });
        // 类型
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterTypeAdapter != null && mFilterTypeAdapter.getDataSource() != null&&mFilterTypeAdapter.getDataSource().size()!=0) {
                    return;
                }
                getTypeOptions();
            }
        }, 0);
        mFilterMenu.setTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mStatus) {
                    mStatus = new ArrayList<BaseObject>();
                    mStatus.add(new BaseObject(1, "不限", "all"));
                    mStatus.add(new BaseObject(2, "已读", "read"));
                    mStatus.add(new BaseObject(3, "未读", "unread"));
                }

                if (mFilterStatusAdapter == null) {
                    mFilterStatusAdapter = new MsgFilterStatusAdapter(mContext, mStatus);
                    mFilterStatusAdapter.setPosition(0);
                    mStatusListView.setAdapter(mFilterStatusAdapter);
                }
            }
        }, 1);
        mTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFilterTypeAdapter.updateUI(position);
                if (position == 0) {
                    searchParam.type = "all";
                    swipeRefreshLayout.refresh();
                    if (mFilterSubTypeAdapter != null) {
                        mFilterSubTypeAdapter.setDataSource(null);
                    }
                    mFilterMenu.closeMenu();
                    return;
                }
                if (mTypeMap == null) {
                    return;
                }
                if (mFilterSubTypeAdapter == null) {
                    mFilterSubTypeAdapter = new MsgFilterSubTypeAdapter(mContext, mTypeMap.get(mFilterTypeAdapter.getItem(position)));
                    mSubTypeListView.setAdapter(mFilterSubTypeAdapter);
                } else {
                    mFilterSubTypeAdapter.setDataSource(mTypeMap.get(mFilterTypeAdapter.getItem(position)));
                }
            }
        });
        mSubTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFilterSubTypeAdapter.updateUI(position);
                searchParam.type = ((GetAnnouncementOptionsResult.AnnouncementType.Option) mFilterSubTypeAdapter.getItem(position)).key;
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
            }
        });
        mStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mFilterStatusAdapter.updateUI(position);
                searchParam.status = mFilterStatusAdapter.getItem(position).alias;
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setSwipeMenu() {
        if (type==5) {
            errorMsgAdapter = new ErrorMsgAdapter(mContext, errorMsgList,0);
        } else {
            errorMsgAdapter = new ErrorMsgAdapter(mContext, errorMsgList,1);
        }
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                switch (menu.getViewType()) {
                    case 0:
                        // create "open" item
                        SwipeMenuItem openItem = new SwipeMenuItem(mContext);
                        // set item background
                        openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.wb_green)));
                        // set item width
                        openItem.setWidth(DisplayUtil.dip2px(mContext, 80));
                        // set item title
                        openItem.setTitle("已读");
                        // set item title fontsize
                        openItem.setTitleColor(getResources().getColor(R.color.white));
                        openItem.setTitleSize(18);
                        // add to menu
                        menu.addMenuItem(openItem);

                        // create "delete" item
                        SwipeMenuItem deleteItem = new SwipeMenuItem(
                                mContext);
                        // set item background
                        deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.pinkred)));
                        // set item width
                        deleteItem.setWidth( DisplayUtil.dip2px(mContext, 80));
                        deleteItem.setTitle("删除");
                        deleteItem.setTitleColor(getResources().getColor(R.color.white));
                        deleteItem.setTitleSize(18);
                        // add to menu
                        menu.addMenuItem(deleteItem);
                        break;
                    case 1:
                        SwipeMenuItem openItem1 = new SwipeMenuItem(mContext);
                        // set item background
                        openItem1.setBackground(new ColorDrawable(getResources().getColor(R.color.wb_green)));
                        // set item width
                        openItem1.setWidth(DisplayUtil.dip2px(mContext, 80));
                        // set item title
                        openItem1.setTitle("未读");
                        // set item title fontsize
                        openItem1.setTitleColor(getResources().getColor(R.color.white));
                        openItem1.setTitleSize(18);
                        // add to menu
                        menu.addMenuItem(openItem1);

                        // create "delete" item
                        SwipeMenuItem deleteItem1 = new SwipeMenuItem(
                                mContext);
                        // set item background
                        deleteItem1.setBackground(new ColorDrawable(getResources().getColor(R.color.pinkred)));
                        // set item width
                        deleteItem1.setWidth( DisplayUtil.dip2px(mContext, 80));
                        deleteItem1.setTitle("删除");
                        deleteItem1.setTitleColor(getResources().getColor(R.color.white));
                        deleteItem1.setTitleSize(18);
                        // add to menu
                        menu.addMenuItem(deleteItem1);
                        break;
                }
            }
        };
        // set creator
        listView.setMenuCreator(creator);
        listView.setSwipeDirection(1);
        listView.setAdapter(errorMsgAdapter);
        listView.setOnMenuItemClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mRefreshed) {
            if (OkHttpUtil.checkNet(MsgListActivity.this)) {
                swipeRefreshLayout.refresh();
            } else {
                imNoNet.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshView(imNoNet);
            }
        }
        mRefreshed = false;
    }

    private void initFilterMenu() {
        LayoutInflater inflater = getLayoutInflater();
        View content = inflater.inflate(R.layout.msg_list_content_layout, null);
        x.view().inject(this, content);

        /*********************************类型**********************************/
        View typeView = inflater.inflate(R.layout.msg_filter_type, null);
        mTypeListView = (ListView) typeView.findViewById(R.id.type_list);
        mSubTypeListView = (ListView) typeView.findViewById(R.id.sub_type_list);

        /*********************************状态**********************************/
        View statusView = inflater.inflate(R.layout.msg_filter_status, null);
        mStatusListView = (ListView) statusView.findViewById(R.id.status_list);

        /*********************************更多*******************************/
        View view = inflater.inflate(R.layout.msg_filter_more, null);
        mNumTypeTxt = (TextView) view.findViewById(R.id.txt_number_type);
        mNumberEdt = (EditText) view.findViewById(R.id.edit_number);
        mStartDateTxt = (TextView) view.findViewById(R.id.txt_date_start);
        mEndDateTxt = (TextView) view.findViewById(R.id.txt_date_end);
        gjz = (EditText) view.findViewById(R.id.gjz);
        mResetTxt = (TextView) view.findViewById(R.id.txt_reset);
        mConfirmTxt = (TextView) view.findViewById(R.id.txt_confirm);


        ArrayList<View> popupViews = new ArrayList<>();
        popupViews.add(typeView);
        popupViews.add(statusView);
        popupViews.add(view);
        mFilterMenu.setDropDownMenu(Arrays.asList(mFilterHeader), popupViews, content);
        typeView.getLayoutParams().height = DisplayUtil.getScreenMetrics(mContext).y * 3 / 7;
    }


    private void showTimePicker(final View view) {
        Calendar mCalendarBefor = Calendar.getInstance(); // 当前日期
        mCalendarBefor.add(Calendar.YEAR, -10); // 减10年
        Calendar mCalendarAfter = Calendar.getInstance(); // 当前日期
        mCalendarAfter.add(Calendar.YEAR, 10); // 加10年
        mDateDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String value = "";
                        switch (view.getId()) {
                            case R.id.txt_date_start:
                                value = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                searchParam.start_at = value;
                                break;
                            case R.id.txt_date_end:
                                value = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                searchParam.end_at = value;
                                break;
                        }
                        ((TextView) view).setText(value);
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
                .setMinMillseconds(mCalendarBefor.getTimeInMillis())
                .setMaxMillseconds(mCalendarAfter.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDateDialog.show(getSupportFragmentManager(), "mDialogAll");
    }

    private void getTypeOptions() {
        showProgressDialog();
        mAnnouncementRequest.getAnnouncementOptions(GetAnnouncementOptionsResult.class, new OkHttpCallback<GetAnnouncementOptionsResult>() {
            @Override
            public void onResponse(HttpResponse<GetAnnouncementOptionsResult> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.announcement_type == null) {
                        return;
                    }
                    mTypeMap = httpResponse.result.announcement_type.getTypeMap();
                    Set<String> mKeySet = mTypeMap.keySet();
                    List<String> types = new ArrayList<>();
                    types.add("不限");
                    types.add("房源");
                    types.add("客源");
                    types.add("新房");
                    types.add("成交");
                    types.add("系统");
                    types.add("会话");
                    if (mFilterTypeAdapter == null) {
                        mFilterTypeAdapter = new MsgFilterTypeAdapter(mContext, types);
                        mTypeListView.setAdapter(mFilterTypeAdapter);
                    } else {
                        mFilterTypeAdapter.setDataSource(types);
                    }
                } else {
                    AlertToast(R.string.network_error);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(R.string.network_error);
            }
        });
    }

    private MsgParam msgParam;//收件箱发件箱的参数

    private  void getMsgList(int type){
        msgParam=new MsgParam();
        switch (type){
            case 5://收件箱 errorMsgList(数据列表) errorMsgAdapter   currentErrorPage  totalErrorPage
                getErrorMsg(1);
                break;
            case 6://发件箱
                getSentMsg(1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        LogUtil.d("msg_dev","type: " + type);
        if (OkHttpUtil.checkNet(MsgListActivity.this)) {
            imNoNet.setVisibility(View.GONE);
        }
        getMsgList(type);
    }

    private boolean mRefreshed = true;
    private boolean isDone = false;
    private boolean firstUse = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 1) {
                mRefreshed = true;
                isDone = true;
            } else if(requestCode==0) {
                mRefreshed = false;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 2:
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if ("出租".equals(houseMsgList.get(position).source.category)) {
                            startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id",
                                    houseMsgList.get(position).source.id).putExtra("category", "出租"));
                        } else {
                            startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id",
                                    houseMsgList.get(position).source.id).putExtra("category", "出售"));
                        }
                    }
                });
                break;
            case 3:
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id",
                                clientMsgList.get(position).source.id));
                    }
                });
                break;
            case 4:
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int viewType = scheduleMsgAdapter.getItemViewType(position, scheduleMsgList);
                        switch (viewType) {
                            case 100://房源
                                if ("出租".equals(scheduleMsgList.get(position).source.category)) {
                                    startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id",
                                            scheduleMsgList.get(position).source.id).putExtra("category", "出租"));
                                } else {
                                    startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id",
                                            scheduleMsgList.get(position).source.id).putExtra("category", "出售"));
                                }
                                break;
                            case 200://客源
                                startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id",
                                        scheduleMsgList.get(position).source.id));
                                break;
                        }
                    }
                });
                break;
            case 5://收件箱
                if (position!=errorMsgList.size()) {
                    startActivityForResult(
                            new Intent(mContext,ErrorDetailActivity.class).putExtra("id",errorMsgList.get(position).id)
                                    .putExtra("title",errorMsgList.get(position).sender_name)
                                    .putExtra("relation_id",errorMsgList.get(position).relation_id)
                                    .putExtra("type",errorMsgList.get(position).relation_type)
                                    .putExtra("if_read",errorMsgList.get(position).if_read)
                                    .putExtra("sendername",errorMsgList.get(position).sender_name),0);
                }
                break;
            case 6://发件箱
                if (position!=errorMsgList.size()) {
                    startActivityForResult(
                            new Intent(mContext,ErrorDetailActivity.class).putExtra("id",errorMsgList.get(position).id)
                                    .putExtra("title",errorMsgList.get(position).receiver_name)
                                    .putExtra("relation_id",errorMsgList.get(position).relation_id)
                                    .putExtra("type",errorMsgList.get(position).relation_type)
                                    .putExtra("if_read",errorMsgList.get(position).if_read),0);
                }
                break;
        }
    }
    //收件箱
    private void getErrorMsg(final int page) {
        if (swipeRefreshLayout.getState()!=2) {
            if (page==1) {
                showProgressDialog();
            }
        }
        searchParam.box_type="received";//收件箱
        msgRequest.sendReciveBox(page, searchParam, ErrorMsgResult.class, new OkHttpCallback<ErrorMsgResult>() {
            @Override
            public void onResponse(HttpResponse<ErrorMsgResult> httpResponse) {
                hideProgressDialog();
                swipeRefreshLayout.refreshFinish();
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext))
                    return;
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result == null || httpResponse.result.meta == null || httpResponse.result.meta.pagination == null)
                        return;
                    currentErrorPage = httpResponse.result.meta.pagination.current_page;
                    totalErrorPage = httpResponse.result.meta.pagination.total_pages;
                    if (currentErrorPage == 1) {
                        errorMsgList.clear();
                    }
                    errorMsgList.addAll(httpResponse.result.data);

                    if (errorMsgAdapter == null) {
                        errorMsgAdapter = new ErrorMsgAdapter(mContext, errorMsgList,0);
                        errorMsgAdapter.setType(null);
                        listView.setAdapter(errorMsgAdapter);
                    } else {
                        errorMsgAdapter.setIndex(0);
                        errorMsgAdapter.setType(null);
                        errorMsgAdapter.notifyDataSetChanged();
                    }
                    if (errorMsgList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listView);
                    }
                } else {
                    listView.removefooterView();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                swipeRefreshLayout.refreshFinish();
                listView.removefooterView();
                if (e != null && e.getMessage() != null) {
                    String tip = e.getMessage();
                    if (tip != null && "网络不可用,请检查网络".equals(e.getMessage())) {
                        tip = e.getMessage();
                    } else {
                        tip = getString(R.string.network_error);
                    }
                    AlertToast(tip);
                }
            }
        });
    }
    //发件箱
    private void getSentMsg(final int page) {
        if (swipeRefreshLayout.getState()!=2) {
            if (page==1) {
                showProgressDialog();
            }
        }
       searchParam.box_type="sent";//发件箱
        msgRequest.sendReciveBox(page, searchParam, ErrorMsgResult.class, new OkHttpCallback<ErrorMsgResult>() {
            @Override
            public void onResponse(HttpResponse<ErrorMsgResult> httpResponse) {
                hideProgressDialog();
                swipeRefreshLayout.refreshFinish();
                if (!OkHttpUtil.checkCode(httpResponse.result, mContext))
                    return;
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result == null || httpResponse.result.meta == null || httpResponse.result.meta.pagination == null)
                        return;
                    currentErrorPage = httpResponse.result.meta.pagination.current_page;
                    totalErrorPage = httpResponse.result.meta.pagination.total_pages;
                    if (currentErrorPage == 1) {
                        errorMsgList.clear();
                    }
                    errorMsgList.addAll(httpResponse.result.data);
                    if (errorMsgAdapter == null) {
                        errorMsgAdapter = new ErrorMsgAdapter(mContext, errorMsgList,1);
                        errorMsgAdapter.setType("fajian");
                        listView.setAdapter(errorMsgAdapter);
                    } else {
                        errorMsgAdapter.setIndex(1);
                        errorMsgAdapter.setType("fajian");
                        errorMsgAdapter.notifyDataSetChanged();
                    }
                    if (errorMsgList.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshView(empty);
                    } else {
                        empty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshView(listView);
                    }
                } else {
                    listView.removefooterView();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                swipeRefreshLayout.refreshFinish();
                listView.removefooterView();
                if (e != null && e.getMessage() != null) {
                    String tip = e.getMessage();
                    if (tip != null && "网络不可用,请检查网络".equals(e.getMessage())) {
                        tip = e.getMessage();
                    } else {
                        tip = getString(R.string.network_error);
                    }
                    AlertToast(tip);
                }

            }
        });
    }

    @Override
    public void scrollBottomState() {
        switch (type) {
            case 5://收件箱
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentErrorPage >= totalErrorPage) {
                            listView.setFinishFooter();
                            return;
                        }
                        listView.setResetFooter();
                        getErrorMsg(currentErrorPage+1);
                    }
                }, 100);
                break;
            case 6://发件箱
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentErrorPage >= totalErrorPage) {
                            listView.setFinishFooter();
                            return;
                        }
                        listView.setResetFooter();
                        getSentMsg(currentErrorPage+1);
                    }
                }, 100);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        houseMsgAdapter = null;
        clientMsgAdapter = null;
        scheduleMsgAdapter = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.txt_number_type:
                List<BaseObject> mTypeItem = new ArrayList<BaseObject>();
                mTypeItem.add(new BaseObject(2, "房源", "sources"));
                mTypeItem.add(new BaseObject(3, "客源", "clients"));
                mValuePairDialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                mValuePairDialog.setOptionData(mTypeItem, mNumTypeTxt);
                break;
            case R.id.txt_date_start:
                showTimePicker(v);
                break;
            case R.id.txt_date_end:
                showTimePicker(v);
                break;
            case R.id.txt_reset:
                searchParam.relation_type = null;
                searchParam.relation_uuid = null;
                searchParam.start_at = null;
                searchParam.end_at = null;
                searchParam.keyword=null;
                gjz.setText(null);
                mNumTypeTxt.setText(null);
                mNumberEdt.setText(null);
                mStartDateTxt.setText("开始日期");
                mEndDateTxt.setText("结束日期");
                AlertToast("已重置更多选项");
                break;
            case R.id.txt_confirm:
                //确定
                swipeRefreshLayout.refresh();
                mFilterMenu.closeMenu();
                break;
        }
    }

    //历史记录adapter
    private class SearchHistoryAdapter extends BaseTextListAdapter<String> {
        public SearchHistoryAdapter(Context context, List<String> datas, int height, int textSize) {
            super(context, datas, height, textSize);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                TextView v = new TextView(mContext);
                view = v;
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                view.setBackgroundResource(R.color.white);
                v.setTextSize(15);
                int padding = DisplayUtil.dip2px(mContext, 15);
                view.setPadding(padding, padding, 0, padding);
                v.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            ((TextView) view).setText(mDatas.get(position));
            return view;
        }

        @Override
        public void updateUI(int position) {
        }
    }

    private IdsMsg idsMsg;

    private void saveSearchHistory(String target) {
        String history = PreferenceUtils.readStrConfig("msg_search_history", mContext, "");
        if (TextUtils.isEmpty(history)) {
            PreferenceUtils.writeStrConfig("msg_search_history", target, mContext);
        } else {
            List<String> mListHistory = Arrays.asList(history.split(","));
            if (mListHistory.contains(target)) {
                return;
            }
            PreferenceUtils.writeStrConfig("msg_search_history", history + "," + target, mContext);
        }
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        LogUtil.i("menu",position +"--"+ index);
        String msgId=null;
        if (errorMsgAdapter!=null&& errorMsgAdapter.getDataSource().get(position)!=null){
            msgId=((ErrorMsgResult.DataBean) errorMsgAdapter.getDataSource().get(position)).id;
        }
        if (TextUtils.isEmpty(msgId))return true;
        switch (menu.getViewType()) {
            case 0://已读view
                LogUtil.i("menu", "已读");
                switch (index) {
                    case 0://已读
                        theMsgRead(msgId+"");
                        break;
                    case 1://删除
                        idsMsg.ids.clear();
                        idsMsg.ids.add(msgId);
                        deleteMsgRead();
                        break;
                }
                break;
            case 1://未读view
                LogUtil.i("menu", "未读");
                switch (index) {
                    case 0://未读
                        singleUnreadMsg(msgId);
                        break;
                    case 1://删除
                        idsMsg.ids.clear();
                        idsMsg.ids.add(msgId);
                        deleteMsgRead();
                        break;
                }
                break;
        }
        return true;
    }

    //删除消息
    private void deleteMsgRead() {
        if (msgRequest == null) {
            msgRequest = new MsgRequest(mContext);
        }
        showProgressDialog();
        msgRequest.lotDeletdReadMsg(idsMsg, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        swipeRefreshLayout.refresh();
                        isDone = true;
                    }
                    AlertToast(httpResponse.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (e != null) {
                    String tip = e.getMessage();
                }
            }
        });
    }

    //已读消息
    private void theMsgRead(String id) {
        showProgressDialog();
        if (msgRequest == null) {
            msgRequest = new MsgRequest(mContext);
        }
        msgRequest.readMsg(id, ReadErrorMsg.class, new OkHttpCallback<ReadErrorMsg>() {
            @Override
            public void onResponse(HttpResponse<ReadErrorMsg> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        swipeRefreshLayout.refresh();
                        isDone = true;
                    }
                    AlertToast(httpResponse.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (e != null && e.getMessage() != null) {
                    String tip = e.getMessage();
                    if (tip != null && "网络不可用,请检查网络".equals(e.getMessage())) {
                        tip = e.getMessage();
                    } else {
                        tip = "读取数据失败";
                    }
                    AlertToast(tip);
                }
            }
        });
    }

    //标记未读
    private void singleUnreadMsg(String id) {
        showProgressDialog();
        if (msgRequest == null) {
            msgRequest = new MsgRequest(mContext);
        }
        msgRequest.singleUnreadMsg(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        swipeRefreshLayout.refresh();
                        isDone = true;
                    }
                    AlertToast(httpResponse.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (e != null && e.getMessage() != null) {
                    String tip = e.getMessage();
                    if (tip != null && "网络不可用,请检查网络".equals(e.getMessage())) {
                        tip = e.getMessage();
                    } else {
                        tip = "读取数据失败";
                    }
                    AlertToast(tip);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isDone){
            setResult(1);
        }
        super.onBackPressed();
    }


}
