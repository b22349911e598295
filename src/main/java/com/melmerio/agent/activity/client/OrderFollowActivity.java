/*
 * Lets an agent record a scheduled viewing follow-up for one client by building a list of houses,
 * giving each house an appointment time, writing a remark, and submitting it all in one request.
 * Houses come back from picker screens through onActivityResult (request 16), or from a door
 * lookup; each one is added to two parallel lists. mSelHouseList holds the house data shown by
 * SelectHouseAdapter, and mScheduledHouses holds the matching Source entries that are sent. A
 * shared DateTimePickerDialog with TimeSelectListener writes the time into the Source at a chosen
 * index. commit() checks the houses, the times and the remark, then posts the schedule and closes
 * the screen on success.
 */
package com.melmerio.agent.activity.client;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.DoorListAdapter;
import com.melmerio.agent.adapter.FloorListAdapter;
import com.melmerio.agent.adapter.RidgepoleListAdapter;
import com.melmerio.agent.adapter.UnitListAdapter;
import com.melmerio.agent.entity.AddLookFollow;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClientScheduleParam;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.GetHouseListInfoResult;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.AbSwipeMenuListView;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView;
import com.melmerio.agent.widget.wheel.DateTimePickerDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Swipe menu clicks on the selected-house list come back through onMenuItemClick. That handler
 * offers the same "set time" and "remove" actions as the buttons inside each row.
 */
public class OrderFollowActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener {

    @ViewInject(R.id.listview)
    private AbSwipeMenuListView mSelHouseListView;
    /**
     * A single listener instance is shared by every row. Its position must be set just before the
     * dialog is shown, so that the picked date goes to the right house.
     */
    private TimeSelectListener mTimeListener;
    private SelectHouseAdapter mSelectHouseAdapter;
    /**
     * Parallel to mScheduledHouses: index i in both lists is the same house. Every add and remove
     * in this class touches both lists at the same index, and SelectHouseAdapter.getView reads
     * both lists with one position.
     */
    private ArrayList<GetHouseListResult.HouseInfo> mSelHouseList = new ArrayList<>();
    @ViewInject(R.id.num)
    private TextView num;
    @ViewInject(R.id.txthouse)
    private TextView txthouse;
    @ViewInject(R.id.dkr)
    private TextView dkr;
    @ViewInject(R.id.note)
    private EditText note;
    @ViewInject(R.id.clint_name)
    private TextView clientName;
    @ViewInject(R.id.customid)
    private TextView customid;
    @ViewInject(R.id.copy)
    private ImageView copy;
    @ViewInject(R.id.et_remark)
    private EditText et_remark;
    @ViewInject(R.id.bt_orber)
    private Button orderButton;
    @ViewInject(R.id.cyy)
    private TextView cyy;
    @ViewInject(R.id.selecthouse)
    private TextView selecthouse;
    private TextView mSelectView;
    private TextView mRoomView;

    private PopupWindow popWindowOper;

    private ViewFlipper mViewFlipper;
    private ListView mCommunityList;
    private GridView mRoomGridView;
    private HouseRequest mHouseRequest;
    private Bundle mBundle;
    private CommonRequest mCommonRequest;
    private CommunityAdapter mCommunityAdapter;
    private View mCommunityView;
    private GridView mFloorGridView;
    private Dialog mRoomDialog;
    private TextView mCancelView;
    private FloorListAdapter mFloorAdapter;
    private UnitListAdapter mUnitAdapter;
    private GridView mUnitGridView;
    private RidgepoleListAdapter mRidgepoleAdapter;
    private GridView mRidgepoleGridView;
    private DictionaryRequest mDictionaryRequest;
    private DoorListAdapter mDoorAdapter;
    private TrackRequest mTrackRequest;

    private AddLookFollow mAddLookFollow = new AddLookFollow();

    /**
     * Per-house payload sent as schedule_sources. Each entry's scheduled_at stays null until a
     * time is picked, and commit() refuses to send while any entry is still null.
     */
    private List<ClientScheduleParam.Source> mScheduledHouses = new ArrayList<>();
    /**
     * A single parameter object is reused across commits. Its fields are overwritten on each call,
     * not rebuilt.
     */
    private ClientScheduleParam mScheduleParam = new ClientScheduleParam();

    private DateTimePickerDialog dateTimePickerDialog;
    /**
     * Earliest appointment picked so far. It is sent as the schedule's min_due_at. commit()
     * recomputes it from the remaining houses' times before sending. It stays
     * null until the first time is picked.
     */
    private Date min_due_at;//最小的预约时间

    private ImageView mBackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_orderfollow);
        // Location lookup failures are caught and printed so that they cannot stop the screen from
        // opening. The location ends up in myTxLocation, which commit() sends with the request.
        try {
            getTxLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        super.init();
        mHouseRequest = new HouseRequest(mContext);
        mCommonRequest = new CommonRequest(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);
        mTrackRequest = new TrackRequest(mContext);
        mBundle = getIntent().getBundleExtra("bundle");
        String trackFrom = mBundle.getString("type_name");
        String gender = mBundle.getString("gender");
        String client_Name = mBundle.getString("client_name");
        String category = mBundle.getString("category");
        String clientUuid = mBundle.getString("clientUuid");
        setTitleText(trackFrom);
        // The current user is read from preferences. When an organisation is set, the line shows
        // "name/org name", otherwise only the name.
        UserInfo userInfo = PreferenceUtils.readObjectConfig("user_info", OrderFollowActivity.this, UserInfo.class);
        if (userInfo.org != null) {
            dkr.setText(userInfo.getName() + "/" + userInfo.org.name);
        } else {
            dkr.setText(userInfo.getName());
        }
        if (!TextUtils.isEmpty(client_Name)) {
            clientName.setText(client_Name);
        }
        if (!TextUtils.isEmpty(clientUuid)) {
            customid.setText(clientUuid);
        }
        mSelHouseListView.setOnMenuItemClickListener(this);
        mSelectHouseAdapter = new SelectHouseAdapter(mContext, mSelHouseList);
        mSelHouseListView.setAdapter(mSelectHouseAdapter);
        // The footer is removed so that the list rows map one-to-one onto mSelHouseList. The item
        // click handler still guards the position against the list size.
        mSelHouseListView.removefooterView();
        // One dialog is created per screen and reused for every house. TimeSelectListener decides
        // which Source receives the chosen date.
        dateTimePickerDialog = new DateTimePickerDialog(mContext);
        mTimeListener = new TimeSelectListener();
        dateTimePickerDialog.setSelectListener(mTimeListener);
    }

    @Event(value = {R.id.bt_orber,}, type = View.OnClickListener.class)
    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_orber:
                commit();
                break;

        }
    }

    /**
     * 添加我的跟进
     */
    private void commit() {
        // First check: at least one house must be selected.
        if (mSelHouseList.size() == 0) {
            AlertToast("请选择房源");
            return;
        }
        String minScheduledAt = null;
        // Finds the earliest appointment by comparing the "yyyy-MM-dd HH:mm" strings as text. This
        // works because the fields are fixed-width and zero-padded: two strings that differ only
        // in time, "09:30" and "10:05", order the same way lexically and in time. The loop also
        // stops the commit as soon as any house has no time yet.
        for (ClientScheduleParam.Source source : mScheduledHouses) {
            if (source.scheduled_at == null) {
                AlertToast("请设置房源的预约时间");
                return;
            }
            if (minScheduledAt == null || source.scheduled_at.compareTo(minScheduledAt) < 0) {
                minScheduledAt = source.scheduled_at;
            }
        }
        // The remark is trimmed before the checks. Leading and trailing spaces do not count toward
        // the 10-character minimum, although the live counter in registerEvents counts them.
        String content = et_remark.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            AlertToast("请输入备注信息");
            return;
        }
        int length = content.length();
        if (length < 10) {
            AlertToast("备注信息至少输入10个字");
            return;
        }

        showProgressDialog();
        // The type, client id and client uuid all come from the launch bundle. The sponsor is
        // fixed to "clients".
        mScheduleParam.type = mBundle.getString("type");
        mScheduleParam.client_id = mBundle.getInt("clientId");
        mScheduleParam.client_uuid = mBundle.getString("clientUuid");
        mScheduleParam.sponsor = "clients";
        mScheduleParam.schedule_sources = mScheduledHouses;
        mScheduleParam.description = content;
        try {
            // Turns the earliest string back into a Date and reformats it with seconds as
            // min_due_at. For example, "… 09:30" is sent as "… 09:30:00".
            min_due_at = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(minScheduledAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mScheduleParam.min_due_at = DateUtil.dateToString(min_due_at, "yyyy-MM-dd HH:mm:ss");
        mTrackRequest.addClientSchedule(mScheduleParam, myTxLocation, BaseEntity.class,
                new OkHttpCallback<BaseEntity>() {
                    @Override
                    public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                        hideProgressDialog();
                        // If checkCode rejects the result, the handler returns without a toast
                        // here.
                        if (!OkHttpUtil.checkCode(httpResponse.result, mContext)) {
                            return;
                        }
                        // On HTTP 200 the server message is always shown. The screen only closes
                        // when the business code is 1000.
                        if (httpResponse.response.code() == 200) {
                            if (httpResponse.result.code == 1000) {
                                finish();
                            }
                            AlertToast(httpResponse.result.message);
                        } else {
                            AlertToast(getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideProgressDialog();
                        // Shows the exception's message only when it equals the specific
                        // no-network text. Any other failure shows the generic network_error
                        // string.
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 is used by all three house pickers started from showHouseDialog. The returned
        // house arrives as the "house_info" parcelable inside the "bundle" extra.
        if (requestCode == 16) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    GetHouseListResult.HouseInfo houseInfo = bundle.getParcelable("house_info");
                    if (houseInfo == null) {
                        return;
                    }

                    if (mSelHouseList != null && mSelHouseList.size() > 0) {
                        // Duplicates are detected by house id. A repeated pick shows a toast and
                        // changes neither list.
                        for (GetHouseListResult.HouseInfo h : mSelHouseList) {
                            if (houseInfo.getId() == h.getId()) {
                                AlertToast("你已经选择该房源");
                                return;
                            }
                        }
                    }
                    // Appends to both parallel lists at the same index. The new Source gets the
                    // house id and uuid but no time yet.
                    mSelHouseList.add(houseInfo);
                    ClientScheduleParam.Source source = new ClientScheduleParam.Source();
                    source.source_id = houseInfo.getId();
                    source.source_uuid = houseInfo.getUuid();
                    mScheduledHouses.add(source);
                    mSelectHouseAdapter.notifyDataSetChanged();
                    // Switches from the empty placeholder text to the list once there is a house
                    // to show.
                    mSelHouseListView.setVisibility(View.VISIBLE);
                    txthouse.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 66) {
            if (resultCode == 1) {
                if (data != null) {
                    String content3 = data.getStringExtra("str");
                    et_remark.setText(content3);
                }
            }
        }

    }

    /**
     * Hides the community view when it exists. The root view's touch listener calls this so that a
     * tap on blank space closes it.
     */
    private void hideCommunityWindow() {
        if (mCommunityView != null) {

            mCommunityView.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(OrderFollowActivity.this, CygjActivity.class);
                intent1.putExtra("category", "clients");
                intent1.putExtra("type", "录入带看");
                startActivityForResult(intent1, 66);
            }
        });
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the character counter as "length/100". For example, 12 typed characters
                // show "12/100", and an empty field shows "0/100".
                if (!TextUtils.isEmpty(s.toString())) {
                    int length = s.length();
                    String text = length + "/100";
                    num.setText(text);
                } else {
                    num.setText("0/100");
                }
            }
        });
        selecthouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();

            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(customid.getText().toString().trim());
            }
        });
        // Returns false so the touch is not consumed and still reaches other views after the
        // community view is hidden.
        findViewById(R.id.root_view).setOnTouchListener(new View.OnTouchListener() { //触摸空白处隐藏
            public boolean onTouch(View v, MotionEvent event) {
                hideCommunityWindow();
                return false;
            }
        });
        mSelHouseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions inside mSelHouseList open a detail screen. The house id and
                // category are passed to HouseDetailActivity2.
                if (position < mSelHouseList.size()) {
                    GetHouseListResult.HouseInfo houseInfo = mSelHouseList.get(position);
                    if (houseInfo != null) {
                        int ids = houseInfo.getId();
                        String category = houseInfo.category;
                        startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", ids).putExtra("category", category));
                    }
                }
            }
        });
    }

    /**
     * Sets the field to null after dismissing, so that showHouseDialog always builds a fresh
     * window, and a second call does nothing.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * 创建从下到上的弹出显示框
     */
    private void showHouseDialog() {
        dissmissOperWindow();
        View view = View.inflate(OrderFollowActivity.this, R.layout.popwindow_house_select, null);
        TextView cs = (TextView) view.findViewById(R.id.cs);
        TextView fyb = (TextView) view.findViewById(R.id.fyb);
        TextView fxt = (TextView) view.findViewById(R.id.fxt);
        TextView xzl = (TextView) view.findViewById(R.id.xzl);
        LinearLayout linexzl = (LinearLayout) view.findViewById(R.id.linexzl);
        // fxt is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        fxt.setVisibility(View.INVISIBLE);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        // The xzl row is shown only when the "if_open_sx" preference is true. It defaults to
        // false, which hides the row.
        Boolean if_open_sx = PreferenceUtils.readBoolConfig("if_open_sx", mContext, false);
        if (!if_open_sx) {
            linexzl.setVisibility(View.GONE);
        }
        view.measure(0, 0); // must call measure!
        int width = view.getMeasuredWidth(); // get width
        int height = view.getMeasuredHeight(); // get height
        // The cs picker opens HouseActivity1 with "fyb" false. The fyb option below opens the same
        // screen with "fyb" true.
        cs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(OrderFollowActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", false);
                ArrayList<GetHouseListResult.HouseInfo> temp = new ArrayList<GetHouseListResult.HouseInfo>();
                temp.addAll(mSelHouseList);
                intent.putParcelableArrayListExtra("houselist", temp);
                startActivityForResult(intent, 16);
            }
        });
        // The xzl picker opens SxActivity with the same extras as cs.
        xzl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(OrderFollowActivity.this, SxActivity.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", false);
                ArrayList<GetHouseListResult.HouseInfo> temp = new ArrayList<GetHouseListResult.HouseInfo>();
                temp.addAll(mSelHouseList);
                intent.putParcelableArrayListExtra("houselist", temp);
                startActivityForResult(intent, 16);
            }
        });
        fyb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(OrderFollowActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", true);
                ArrayList<GetHouseListResult.HouseInfo> temp = new ArrayList<GetHouseListResult.HouseInfo>();
                temp.addAll(mSelHouseList);
                intent.putParcelableArrayListExtra("houselist", temp);
                startActivityForResult(intent, 16);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        // The popup spans the full width and wraps its content height. The last argument makes it
        // focusable, so it takes input while it is shown.
        popWindowOper = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);

        // 要为popWindowOper setBackgroundDrawable,否则动画不会有效果
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        // The popup is anchored to the decor view at the bottom centre with no offset, which makes
        // it slide up from the bottom edge of the screen.
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Looks up one house by door under the "client_schedule_dk" context. If the house is new, it
     * is appended to both parallel lists the same way as a picker result.
     */
    private void getHouseInfoForDoor(String door) {
        showProgressDialog();
        mHouseRequest.getHouseInfoForTrack(door, "client_schedule_dk", GetHouseListInfoResult.class,
                new OkHttpCallback<GetHouseListInfoResult>() {
                    @Override
                    public void onResponse(HttpResponse<GetHouseListInfoResult> httpResponse) {
                        hideProgressDialog();
                        // Any business code other than 1001 on an HTTP 200 response is treated as
                        // a found house.
                        if (httpResponse.response.code() == 200 && httpResponse.result.code != 1001) {
                            GetHouseListResult.HouseInfo houseInfo = httpResponse.result.houseinfo;
                            if (mSelHouseList != null && mSelHouseList.size() > 0) {
                                for (GetHouseListResult.HouseInfo h : mSelHouseList) {
                                    if (houseInfo.getId() == h.getId()) {
                                        AlertToast("你已经选择该房源");
                                        return;
                                    }
                                }
                            }
                            mSelHouseList.add(houseInfo);
                            ClientScheduleParam.Source source = new ClientScheduleParam.Source();
                            source.source_id = houseInfo.getId();
                            source.source_uuid = houseInfo.getUuid();
                            mScheduledHouses.add(source);
                            mSelectHouseAdapter.notifyDataSetChanged();
                            txthouse.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failures only close the progress dialog, with no message to the user.
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Shows each selected house with its title, image, summary, appointment time, a remove button
     * and a set/modify button. It reads mScheduledHouses at the same position as its own data, so
     * the two lists must stay the same length.
     */
    private class SelectHouseAdapter extends BaseListAdapter<GetHouseListResult.HouseInfo> {
        static final int viewtype_normaldata = 0;
        static final int viewtype_erpdata = 1;

        SelectHouseAdapter(Context context, List<GetHouseListResult.HouseInfo> houseInfoList) {
            super(context, houseInfoList);
        }

        @Override
        public void updateUI(int position) {
            // Only records the position and does not refresh anything.
            mPosition = position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (null == convertView) {
                convertView = View.inflate(mContext, R.layout.look_targethouse_item1, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both lists are read before the null check. A null house still needs a Source at that
            // index.
            GetHouseListResult.HouseInfo uh = mDatas.get(position);
            ClientScheduleParam.Source source = mScheduledHouses.get(position);
            if (uh == null) {
                return convertView;
            }
            holder.houseTitle.setText(uh.communityName);

            // Glide loads the image and falls back to icon_placeholder when the load fails.
            Glide.with(mContext).load(uh.img_url).error(R.mipmap.icon_placeholder).into(holder.photo);
            holder.houseDetail.setText(initStr(uh));
            if (source.scheduled_at != null) {
                holder.time.setText(source.scheduled_at);
            } else {
                holder.time.setText("暂无设置");
            }

            // Removes the row's index from both lists. The position was captured at bind time, and
            // notifyDataSetChanged rebinds every row, which refreshes the captured positions after
            // each removal.
            holder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelHouseList.remove(position);
                    mScheduledHouses.remove(position);
                    mSelectHouseAdapter.notifyDataSetChanged();
                    if (mSelHouseList.size() == 0) {
                        mSelHouseListView.setVisibility(View.GONE);
                        txthouse.setVisibility(View.VISIBLE);

                    }
                }
            });
            // The button label shows whether a time already exists for this house.
            if (mScheduledHouses.get(position).scheduled_at == null) {
                holder.yuyue.setText("设置");
            } else {
                holder.yuyue.setText("修改");
            }
            // Both branches point the shared listener at this row before opening the dialog. They
            // differ only in the dialog title.
            holder.yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mScheduledHouses.get(position).scheduled_at == null) {
                        mTimeListener.setPosition(position);
                        dateTimePickerDialog.setTitle("预约时间");
                        dateTimePickerDialog.show();
                    } else {
                        mTimeListener.setPosition(position);
                        dateTimePickerDialog.setTitle("修改时间");
                        dateTimePickerDialog.show();

                    }
                }
            });
            return convertView;
        }

        /**
         * Builds the one-line summary from its parts, each followed by two spaces. A price is
         * shown only when it is non-empty and not "0", otherwise a "to be decided" label is used.
         * For example, price "120", unit "k", room "3-2", floor "5", 18 total floors and no
         * district give "120k  3-2  5/18层  ".
         */
        private String initStr(GetHouseListResult.HouseInfo data) {
            String str = "";
            if (!TextUtils.equals(data.getPrice(), "0") && !TextUtils.isEmpty(data.getPrice())) {
                str = str + data.getPrice() + data.getPriceUnit() + "  ";
            } else {
                str = str + "价格待定" + "  ";
            }
            if (!TextUtils.isEmpty(data.getRoomType())) {
                str = str + data.getRoomType() + "  ";
            }
            if (!TextUtils.isEmpty(data.getFloorName())) {
                str = str + data.getFloorName() + "/" + data.total_floor + "层" + "  ";
            }
            if (!TextUtils.isEmpty(data.district_name)) {
                str = str + data.district_name;
            }
            return str;
        }

        private class ViewHolder {
            public View rootView;
            public TextView houseTitle;
            public TextView houseDetail;
            public TextView time;
            public TextView close;
            public TextView yuyue;
            public ImageView photo;

            /**
             * Looks up every child view once per inflated row, so that recycled rows reuse the
             * same references.
             */
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.houseTitle = (TextView) rootView.findViewById(R.id.houseTitle);
                this.houseDetail = (TextView) rootView.findViewById(R.id.houseDetail);
                this.time = (TextView) rootView.findViewById(R.id.time);
                this.close = (TextView) rootView.findViewById(R.id.close);
                this.yuyue = (TextView) rootView.findViewById(R.id.modify);
                this.photo = (ImageView) rootView.findViewById(R.id.photo);
            }
        }
    }

    /**
     * Lists communities with their name, approximate house count, district and address, and
     * remembers the tapped position through updateUI.
     */
    private class CommunityAdapter extends BaseListAdapter<Community> {

        public CommunityAdapter(Context context, List<Community> communityList) {
            super(context, communityList);
        }

        @Override
        public void updateUI(int position) {
            mPosition = position;
        }

        /**
         * Returns null whenever the stored position is outside 0 to size minus 1, for example
         * before any row has been tapped.
         */
        public Community getSelectedCommunity() {
            if (mPosition >= 0 && mPosition < mDatas.size()) {
                return mDatas.get(mPosition);
            } else {
                return null;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_community_picker, null);
                // xUtils fills the annotated ViewHolder fields from the inflated row.
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Community community = mDatas.get(position);
            holder.name.setText(community.getTitle());
            holder.house_count.setText("约" + community.doorCount + "套房源");
            // Expects every community to have a non-null district.
            holder.district.setText(community.district.getName());
            holder.address.setText(community.address);
            return convertView;
        }

        class ViewHolder {

            @ViewInject(R.id.txt_district)
            public TextView district;
            @ViewInject(R.id.txt_house_num)
            public TextView house_count;

            @ViewInject(R.id.txt_community_name)
            public TextView name;

            @ViewInject(R.id.txt_address)
            public TextView address;
        }
    }

    /**
     * Receives the date chosen in the shared dialog and writes it to the Source at the current
     * position. The position defaults to 0 until setPosition is called.
     */
    private class TimeSelectListener implements DateTimePickerDialog.OnSelectListener {
        private int position = 0;

        public void setPosition(int p) {
            position = p;
        }

        @Override
        public void onSelect(Date date) {
            // Keeps min_due_at as the earliest date seen so far. Removing a house does not raise
            // it again; commit() recomputes the minimum from the remaining times.
            if (min_due_at == null || min_due_at.after(date)) {
                min_due_at = date;
            }
            // Stores the time in minute precision, the same format commit() compares and parses.
            // The refresh then shows the time and switches the button label to modify.
            mScheduledHouses.get(position).scheduled_at = DateUtil.dateToString(date,"yyyy-MM-dd HH:mm");
            mSelectHouseAdapter.notifyDataSetChanged();


        }
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        int type = menu.getViewType();
        switch (type) {
            case 0:
                switch (index) {
                    case 0:
                        mTimeListener.setPosition(position);
                        dateTimePickerDialog.setTitle("预约时间");
                        dateTimePickerDialog.show();
                        break;
                    case 1:
                        mSelHouseList.remove(position);
                        mScheduledHouses.remove(position);

                        mSelectHouseAdapter.notifyDataSetChanged();
                        // When the last house is removed, the list is hidden and the empty
                        // placeholder is shown again.
                        if (mSelHouseList.size() == 0) {
                            mSelHouseListView.setVisibility(View.GONE);
                            txthouse.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case 1:
                switch (index) {
                    case 0:
                        mTimeListener.setPosition(position);
                        dateTimePickerDialog.setTitle("修改时间");
                        dateTimePickerDialog.show();
                        break;
                    case 1:
                        mSelHouseList.remove(position);
                        mScheduledHouses.remove(position);
                        mSelectHouseAdapter.notifyDataSetChanged();
                        if (mSelHouseList.size() == 0) {
                            mSelHouseListView.setVisibility(View.GONE);
                            txthouse.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
        // Returns false for every menu click.
        return false;
    }
}
