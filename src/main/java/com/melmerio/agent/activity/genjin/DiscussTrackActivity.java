/*
 * Records a follow-up visit for one client and submits it as a single AddFollow request. The user
 * either picks one system house through a picker screen (result code 16) or marks the house as
 * non-system, optionally with details from HouseFxtActivity (result code 18). The user can also
 * rate the owner and the client, write notes, set a reminder time and attach uploaded photos.
 * Which house mode commit() sends is decided by the shared addFollow.virtual_source field and the
 * mSelHouseList field, which onActivityResult, the popup and the delete handlers all update.
 * uploadImage fills sk_pic, which BargainPhotoGridAdapter draws and commit turns into
 * addFollow.link.
 */
package com.melmerio.agent.activity.genjin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerio.agent.ProjectApp;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.genjin.entity.FxtHouse;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.richeng.ScheduleDetailActivity;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.AddFollow;
import com.melmerio.agent.entity.AddSurveyFollow2;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.GjEntity;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.UploadImageResult;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OkHttpFilesCallback;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.OkHttpUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.AbSwipeMenuListView;
import com.melmerio.agent.widget.DragContainerLayout;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenu;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuCreator;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuItem;
import com.melmerio.agent.widget.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
import com.melmerio.agent.widget.wheel.DateTimePickerOtherDialog1;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

/**
 * Acts as its own click, rating-change and swipe-menu listener, so onClick, onRatingChanged and
 * onMenuItemClick each dispatch on the view id or menu index they receive.
 */
public class DiscussTrackActivity extends BaseActivity implements OnClickListener, OnRatingBarChangeListener, OnMenuItemClickListener {

    @ViewInject(R.id.selecthouse)
    private TextView selecthouse;
    @ViewInject(R.id.submit)
    private TextView submit;//提交
    @ViewInject(R.id.owner1)
    private LinearLayout owner1;//点评业主标签
    @ViewInject(R.id.owner2)
    private LinearLayout owner2;
    @ViewInject(R.id.ownerrate)
    private RatingBar ownerrate;//点评星件
    @ViewInject(R.id.ownerrate1)
    private RatingBar ownerrate1;//点评契合程度
    @ViewInject(R.id.ownerrate1tip)
    private TextView ownerrate1tip;//点评契合程度文字
    @ViewInject(R.id.ownernum)
    private TextView ownernum;//点评备注个数
    @ViewInject(R.id.ownerratetip)
    private TextView ownerratetip;//点评业主星件提示语
    @ViewInject(R.id.ownerratenote)
    private EditText ownerratenote;//点评备注
    @ViewInject(R.id.custom1)
    private LinearLayout custom1;//点评客户标签
    @ViewInject(R.id.custom2)
    private LinearLayout custom2;
    @ViewInject(R.id.customrate)
    private RatingBar customrate;//点评客户星件
    @ViewInject(R.id.customrate1)
    private RatingBar customrate1;//点评客户契合程度
    @ViewInject(R.id.customrate1tip)
    private TextView customrate1tip;//点评客户契合程度文字
    @ViewInject(R.id.customrate2)
    private RatingBar customrate2;//看房时间
    @ViewInject(R.id.customrate2tip)
    private TextView customrate2tip;//看房时间提示语
    @ViewInject(R.id.customnum)
    private TextView customnum;//点评备注个数
    @ViewInject(R.id.followtype)
    private TextView followtype;//跟进方式
    @ViewInject(R.id.customratetip)
    private TextView customratetip;//点评客户星件提示语
    @ViewInject(R.id.customratenote)
    private EditText customratenote;//点评备注
    @ViewInject(R.id.note)
    private EditText note;
    @ViewInject(R.id.gjnum)
    private TextView gjnum;
    @ViewInject(R.id.customid)
    private TextView customid;
    @ViewInject(R.id.khxm)
    private TextView khxm;
    @ViewInject(R.id.copy)
    private ImageView copy;
    @ViewInject(R.id.lineremindtime)
    private LinearLayout lineremindtime;//重要备忘
    @ViewInject(R.id.remindtime)
    private TextView remindtime;
    @ViewInject(R.id.gohouse)
    private ImageView gohouse;//编辑房源
    @ViewInject(R.id.goclient)
    private ImageView goclient;//编辑客户
    @ViewInject(R.id.ll_owner_rate)
    private LinearLayout ll_owner_rate;

    /**
     * Holds the images the server returned from uploads. Each successful upload appends to it and
     * each grid delete removes one entry. Its size sets the photo grid's cell count, and commit
     * copies each entry's url and name into addFollow.link.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();//图片list
    @ViewInject(R.id.gridView)
    private NoScrollGridView gridView;
    private BargainPhotoGridAdapter mBargainGridAdapter;
    @ViewInject(R.id.txthouse)
    private TextView txthouse;//房源
    @ViewInject(R.id.dc_layout)
    DragContainerLayout dc_layout;
    @ViewInject(R.id.listview1)
    private NoScrollListView listview1;
    private ListAdapter listAdapter;
    /**
     * Non-system house details returned under request code 18. The list is passed back to
     * HouseFxtActivity when that screen is reopened, and commit sends it as no_sources only when
     * no system house is selected and the list is non-empty.
     */
    private List<FxtHouse> houses;
    private DateTimePickerOtherDialog1 dateTimePickerDialog;
    private SimpleDateFormat sdf2;
    /**
     * Read from the bundle key "clientId" and sent as trackable_id. After a successful submit it
     * is passed through Integer.parseInt, so it must hold a decimal integer at that point.
     */
    private String clientID;
    private ListView mCommunityList;
    private View mCommunityView;
    private TextView mSelectView;
    /**
     * Set from the result bundle's "resultId" when a system house is picked. commit sends it as
     * inviterable_id only while mSelHouseList is non-empty.
     */
    private String houseID;
    /**
     * Captured once in init, so finished_at records when the screen was opened, not when submit
     * was tapped.
     */
    private String postTime;
    private String typeName;
    private String from;
    @ViewInject(R.id.cygj)
    private TextView commonPhrase;

    /**
     * Bundle.getInt returns 0 when the key is absent, and commit treats 0 as "no schedule",
     * leaving schedule_id untouched.
     */
    private int scheduleID;//日程id

    @ViewInject(R.id.listview)
    private AbSwipeMenuListView mSelHouseListView;
    private SelectHouseAdapter mSelectHouseAdapter;
    /**
     * Holds at most one house, because the only add, under request code 16, clears the list first.
     * An empty list means non-system mode when commit runs.
     */
    private ArrayList<GetHouseListResult.HouseInfo> mSelHouseList = new ArrayList<>();
    AddFollow addFollow;
    TrackRequest trackRequest;
    private HouseRequest mHouseRequest;
    PopupWindow popWindow;
    UploadImageResult.Image mImage;
    @ViewInject(R.id.img_ask_for_leave)
    private ImageView imgShipin;
    private String filepath;
    private String type;
    private String ownernote;
    private String customnote;
    private String totalnote;
    /**
     * Stays null until getOptionsData's response arrives. showHouseDialog checks it before reading
     * no_system_source.
     */
    private CommonOptions commonOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussfollow);
        // Any exception from the location lookup is caught and printed, so the screen still opens
        // without it.
        try {
            getTxLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Swipe-menu taps on the selected-house list arrive in onMenuItemClick below.
        mSelHouseListView.setOnMenuItemClickListener(this);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("录入跟进");
        // When this preference is false, SelectHouseAdapter appends the "!t200" suffix to each
        // house image URL before loading it.
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", this, false);
        addFollow = new AddFollow();
        txthouse.setText("暂无房源");
        txthouse.setBackgroundColor(getResources().getColor(R.color.white));
        trackRequest = new TrackRequest(mContext);
        mHouseRequest = new HouseRequest(mContext);
        mCommonRequest = new CommonRequest(mContext);
        setSlidingMenu();
        mSelectHouseAdapter = new SelectHouseAdapter(mContext, mSelHouseList);
        mSelHouseListView.setAdapter(mSelectHouseAdapter);
        mSelHouseListView.removefooterView();
        sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        postTime = sdf2.format(new Date());//获取当前时间
        Intent intent = getIntent();
        // The extras come from a nested bundle stored under "bundle". When it is missing, type and
        // clientID stay null, scheduleID stays 0 and customid stays empty, so commit stops at the
        // client-number check.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            type = bundle.getString("type");
            typeName = bundle.getString("name");
            scheduleID = bundle.getInt("schedule_id");
            from = bundle.getString("from", "");
            clientID = bundle.getString("clientId");//全局客户id
            customid.setText(bundle.getString("clientUuid"));//客户id
            khxm.setText(bundle.getString("name1"));//客户姓名
        }
        getOptionsData();
    }

    /**
     * Fetches CommonOptions asynchronously and only stores the result. A null response or result
     * is ignored, which leaves commonOptions null and the fxt button at its layout visibility.
     */
    private void getOptionsData() {
        OkHttpCallback okHttpCallback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (response == null || response.result == null) {
                    return;
                }
                commonOptions = response.result;
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                // The exception message is shown only when it equals the specific offline text.
                // Any other failure shows the generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        };
        new CommonRequest(mContext).getCommonOptions("", CommonOptions.class, okHttpCallback);
    }

    private boolean isTp = false;

    @Override
    public void registerEvents() {
        super.registerEvents();
        mSelHouseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a selected house opens its detail screen with that house's id.
                GetHouseListResult.HouseInfo houseInfo = mSelHouseList.get(position);
                if (houseInfo == null) {
                    return;
                }
                startActivity(new Intent(mContext, HouseDetailActivity2.class).putExtra("id", houseInfo.getId()));
            }
        });
        customratenote.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 100, for example 12 characters gives "12/100". The
                // watcher only displays the count and does not cut the text.
                if (!TextUtils.isEmpty(s.toString())) {
                    customnum.setText(s.length() + "/100");
                } else {
                    customnum.setText("0/100");
                }

            }
        });
        ownerratenote.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter as the client note, applied to the owner note.
                if (!TextUtils.isEmpty(s.toString())) {
                    ownernum.setText(s.length() + "/100");
                } else {
                    ownernum.setText("0/100");
                }

            }
        });
        note.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the main follow-up note, whose trimmed length must be at least
                // 8 when committing.
                if (!TextUtils.isEmpty(s.toString())) {
                    gjnum.setText(s.length() + "/100");
                } else {
                    gjnum.setText("0/100");
                }

            }
        });
        selecthouse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();
            }
        });
        // Submit and the two owner and two client header views all route to this.onClick, which
        // only reveals the detail sections or calls commit.
        submit.setOnClickListener(this);
        owner1.setOnClickListener(this);
        ownerrate.setOnClickListener(this);
        custom1.setOnClickListener(this);
        customrate.setOnClickListener(this);
        copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", customid.getText().toString().trim()));
                AlertToast("复制成功");
            }
        });
        lineremindtime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
        // All five rating bars report to onRatingChanged, which maps each one to its tip text or
        // expands a section.
        ownerrate.setOnRatingBarChangeListener(this);
        ownerrate1.setOnRatingBarChangeListener(this);
        customrate.setOnRatingBarChangeListener(this);
        customrate1.setOnRatingBarChangeListener(this);
        customrate2.setOnRatingBarChangeListener(this);

        mBargainGridAdapter = new BargainPhotoGridAdapter();
        gridView.setAdapter(mBargainGridAdapter);
        commonPhrase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiscussTrackActivity.this, CygjActivity.class);
                intent.putExtra("category", "clients");
                intent.putExtra("type", "创建跟进");
                // Request code 66: when the phrase screen returns resultCode 1, its "str" extra
                // replaces the note text in onActivityResult.
                startActivityForResult(intent, 66);
            }
        });

    }

    private PopupWindow popWindowOper;

    /**
     * Dismisses only a showing popup and then drops the reference, so the next showHouseDialog
     * builds a fresh one. A popup that was already dismissed keeps its stale reference until it is
     * replaced.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Builds a bottom popup with four house sources. cs and fyb both open HouseActivity1 and
     * differ only in the "fyb" flag (false or true). xzl opens SxActivity. fxt asks whether to add
     * non-system house details. The three picker sources start single-select pickers on request
     * code 16 with a snapshot of the current selection.
     */
    private void showHouseDialog() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.popwindow_house_select, null);
        TextView cs = (TextView) view.findViewById(R.id.cs);
        TextView fyb = (TextView) view.findViewById(R.id.fyb);
        TextView fxt = (TextView) view.findViewById(R.id.fxt);
        TextView xzl = (TextView) view.findViewById(R.id.xzl);
        LinearLayout linexzl = (LinearLayout) view.findViewById(R.id.linexzl);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancle);
        // fxt is shown only when the options say no_system_source is true. INVISIBLE keeps its
        // space in the row, and before the options load the layout's own visibility applies.
        if (commonOptions != null) {
            if (commonOptions.no_system_source) {
                fxt.setVisibility(View.VISIBLE);
            } else {
                fxt.setVisibility(View.INVISIBLE);
            }
        }
        // The whole xzl row is hidden unless the "if_open_sx" preference is true.
        if (!PreferenceUtils.readBoolConfig("if_open_sx", mContext, false)) {
            linexzl.setVisibility(View.GONE);
        }
        view.measure(0, 0);
        final int measuredWidth = view.getMeasuredWidth();
        final int measuredHeight = view.getMeasuredHeight();
        cs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent i = new Intent(DiscussTrackActivity.this, HouseActivity1.class);
                i.putExtra("from", 4);
                i.putExtra("is_single_select", "true");
                i.putExtra("fyb", false);
                // The picker receives a copy of the current selection as "houselist", so changes
                // it makes to that list cannot alter mSelHouseList directly.
                ArrayList<GetHouseListResult.HouseInfo> list = new ArrayList<>();
                list.addAll(mSelHouseList);
                i.putParcelableArrayListExtra("houselist", list);
                startActivityForResult(i, 16);
            }
        });
        xzl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent i = new Intent(DiscussTrackActivity.this, SxActivity.class);
                i.putExtra("from", 4);
                i.putExtra("is_single_select", "true");
                i.putExtra("fyb", false);
                ArrayList<GetHouseListResult.HouseInfo> list = new ArrayList<>();
                list.addAll(mSelHouseList);
                i.putParcelableArrayListExtra("houselist", list);
                startActivityForResult(i, 16);
            }
        });
        fyb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent i = new Intent(DiscussTrackActivity.this, HouseActivity1.class);
                i.putExtra("from", 4);
                i.putExtra("is_single_select", "true");
                i.putExtra("fyb", true);
                ArrayList<GetHouseListResult.HouseInfo> list = new ArrayList<>();
                list.addAll(mSelHouseList);
                i.putParcelableArrayListExtra("houselist", list);
                startActivityForResult(i, 16);
            }
        });
        fxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("补充房源信息,方便您更好管理");
                builder.setTitle("是否补充非系统房源信息");
                // Opens HouseFxtActivity with the current houses (possibly null) and index "1".
                // Its result comes back under request code 18.
                builder.setPositiveButton("补充房源信息",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(mContext, HouseFxtActivity.class);
                                intent.putExtra("datas", (Serializable) houses);
                                intent.putExtra("index", "1");
                                startActivityForResult(intent, 18);
                            }
                        });
                // Switches to non-system mode without details. It clears any system selection,
                // sets virtual_source so commit's house check passes, and hides the owner rating
                // section and the selected-house list.
                builder.setNegativeButton("不需要",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                txthouse.setText("非系统房源");
                                txthouse.setBackgroundColor(getResources().getColor(R.color.f10));
                                txthouse.setVisibility(View.VISIBLE);
                                mSelHouseList.clear();
                                mSelectHouseAdapter.notifyDataSetChanged();
                                addFollow.virtual_source = "非系统房源";
                                ll_owner_rate.setVisibility(View.GONE);
                                mSelHouseListView.setVisibility(View.GONE);
                            }
                        });
                builder.create().show();
                dissmissOperWindow();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        // Full-width, wrap-height, focusable popup anchored at the bottom of the decor view. A
        // background drawable is set because older PopupWindow versions need one before outside
        // taps or back can dismiss it.
        popWindowOper = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 隐藏小区选择窗口
     */
    private void hideCommunityWindow() {
        if (mCommunityView != null) {
            mCommunityView.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the selected system houses, which is at most one row, with a delete button. mDatas
     * is the same mSelHouseList passed in from init, so removals here empty the list commit
     * checks.
     */
    private class SelectHouseAdapter extends BaseListAdapter<GetHouseListResult.HouseInfo> {

        public SelectHouseAdapter(Context context, List<GetHouseListResult.HouseInfo> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.look_house_item1, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final GetHouseListResult.HouseInfo item = mDatas.get(position);
            if (item == null) {
                return convertView;
            }

            holder.houseTitle.setText(item.communityName);
            // A price is shown only when it is non-empty and not the string "0". Otherwise
            // placeholder text is shown and the unit is cleared.
            if (!"0".equals(item.getPrice()) && !TextUtils.isEmpty(item.getPrice())) {
                holder.housePrice.setText(item.getPrice());
                holder.housePriceUnit.setText(item.getPriceUnit());
            } else {
                holder.housePrice.setText("价格暂无");
                holder.housePriceUnit.setText("");
            }
            //房源简介
            holder.houseDetail.setText(initStr(item));
            // For example, an img_url ending in "a.jpg" loads as "a.jpg!t200" when isTp is false,
            // and unchanged when it is true.
            String url = item.img_url;
            if (!isTp) {
                url += "!t200";
            }
            Glide.with(mContext)
                    .load(PictureUtils.buildGlideUrl(url))
                    .placeholder(R.mipmap.zhanweitu1)
                    .into(holder.photo);
            holder.shanchu.setVisibility(View.VISIBLE);
            holder.qpj.setVisibility(View.GONE);
            holder.shanchu.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the row at the position captured when this view was bound. If that
                    // leaves the list empty, the house label text and white background are
                    // restored, matching the state set in init.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    //如果删除list没有了
                    if (mDatas.size() == 0) {
                        txthouse.setText("暂无房源");
                        txthouse.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            });

            return convertView;
        }

        /**
         * Joins the available parts with spaces. For example, roomType "3室2厅", archSquare "89",
         * floor "5" and total_floor "18" give "3室2厅 89㎡ 5/18层". The floor part appears only when
         * both the floor and the total are present.
         */
        private String initStr(GetHouseListResult.HouseInfo item) {
            String r = "";
            if (!TextUtils.isEmpty(item.getRoomType())) {
                r = r + item.getRoomType() + " ";
            }
            if (!TextUtils.isEmpty(item.getArchSquare())) {
                r = r + item.getArchSquare() + "㎡ ";
            }
            if (!TextUtils.isEmpty(item.getFloorName()) && !TextUtils.isEmpty(item.total_floor)) {
                r = r + item.getFloorName() + "/" + item.total_floor + "层";
            }
            return r;
        }

        private class ViewHolder {
            public View rootView;
            public ImageView photo;
            public TextView houseTitle;
            public TextView houseDetail;
            public TextView shanchu;
            public TextView qpj;
            public TextView score;
            public TextView housePrice;
            public TextView housePriceUnit;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                photo = (ImageView) rootView.findViewById(R.id.photo);
                houseTitle = (TextView) rootView.findViewById(R.id.houseTitle);
                houseDetail = (TextView) rootView.findViewById(R.id.houseDetail);
                housePrice = (TextView) rootView.findViewById(R.id.housePrice);
                housePriceUnit = (TextView) rootView.findViewById(R.id.housePriceUnit);
                shanchu = (TextView) rootView.findViewById(R.id.shanchu);
                qpj = (TextView) rootView.findViewById(R.id.qpj);
            }
        }

    }

    /**
     * Opens a date-time picker. A selection fills the reminder label and sets is_date plus
     * reminder_time on addFollow, both at minute precision with seconds dropped. Cancelling leaves
     * any earlier reminder in place.
     */
    private void showTime() {
        dateTimePickerDialog = new DateTimePickerOtherDialog1(mContext);
        dateTimePickerDialog.setTitle("开始时间");
        dateTimePickerDialog.show();
        dateTimePickerDialog.setWarnTxtVisible(true);
        dateTimePickerDialog.setSelectListener(new DateTimePickerOtherDialog1.OnSelectListener() {
            @Override
            public void onSelect(Date date) {
                remindtime.setText(DateUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
                addFollow.is_date = true;
                addFollow.reminder_time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
            }
        });
    }

    /**
     * 设置侧滑删除
     */
    private void setSlidingMenu() {
        // Every row in the selected-house list gets one swipe item, 80dp wide after conversion to
        // pixels. That item is menu index 0, which onMenuItemClick handles as delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        mContext);
                // set item background
                openItem.setBackground(new ColorDrawable(Color.parseColor("#00B38B")));
                openItem.setWidth(DisplayUtil.dip2px(mContext, 80));
                openItem.setTitle("删除");
                openItem.setTitleSize(15);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);

            }
        };
        // set creator
        mSelHouseListView.setMenuCreator(creator);
        mSelHouseListView.setSwipeDirection(1);
    }

    @Override
    public void onClick(View v) {
        // The header views and their star bars only ever reveal the detail sections and nothing
        // here hides them again, so a section stays open once shown.
        switch (v.getId()) {
            case R.id.owner1:
                owner2.setVisibility(View.VISIBLE);
                break;
            case R.id.ownerrate:
                owner2.setVisibility(View.VISIBLE);
                break;
            case R.id.custom1:
                custom2.setVisibility(View.VISIBLE);
                break;
            case R.id.customrate:
                custom2.setVisibility(View.VISIBLE);
                break;
            case R.id.submit:
                commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // ownerrate only reveals owner2 and leaves ownerratetip as it is, while customrate updates
        // customratetip without expanding custom2. The three remaining bars each drive their own
        // tip text.
        switch (ratingBar.getId()) {
            case R.id.ownerrate:
                owner2.setVisibility(View.VISIBLE);
                break;
            case R.id.ownerrate1:
                changeTip(rating, ownerrate1tip);
                break;
            case R.id.customrate:
                changeTip(rating, customratetip);
                break;
            case R.id.customrate1:
                changeTip(rating, customrate1tip);
                break;
            case R.id.customrate2:
                changeTip(rating, customrate2tip);
                break;
            default:
                break;
        }

    }

    /**
     * Maps a rating to one of five labels by half-open ranges (0,1], (1,2], (2,3], (3,4] and
     * (4,5]. For example, 3.5 falls in (3,4] and shows "很好", and 0 clears the text. A value
     * outside 0 to 5 leaves the text unchanged.
     */
    private void changeTip(float rating, TextView customratetip) {
        if (rating == (float) 0) {
            customratetip.setText("");
        } else if (rating > (float) 0 && rating <= (float) 1) {
            customratetip.setText("很差");
        } else if (rating > (float) 1 && rating <= (float) 2) {
            customratetip.setText("一般");
        } else if (rating > (float) 2 && rating <= (float) 3) {
            customratetip.setText("好");
        } else if (rating > (float) 3 && rating <= (float) 4) {
            customratetip.setText("很好");
        } else if (rating > (float) 4 && rating <= (float) 5) {
            customratetip.setText("非常好");
        }

    }

    private void commit() {
        totalnote = note.getText().toString().trim();
        ownernote = ownerratenote.getText().toString().trim();
        customnote = customratenote.getText().toString().trim();
        // Checks run in order, and the first failure shows a toast and aborts: a house (system or
        // virtual), then the client number, then a non-empty note, then at least 8 characters. For
        // example, a note of "  hello  " trims to 5 characters and is rejected.
        if (TextUtils.isEmpty(addFollow.virtual_source) && mSelHouseList.size() == 0) {
            AlertToast("请选择房源");
            return;
        } else if (customid.getText().toString().length() == 0) {
            AlertToast("请选择客户编号");
            return;
        } else if (totalnote.length() == 0) {
            AlertToast("跟进内容不能为空");
            return;
        } else if (totalnote.length() < 8) {
            AlertToast("请填写至少8个字备注");
            return;
        }
        // addFollow is the instance created in init and reused across submits, so fields set by
        // showTime or the house handlers carry into this request.
        addFollow.type = type;
        addFollow.finished_at = postTime;
        addFollow.description = totalnote;
        if (scheduleID != 0) {
            addFollow.schedule_id = scheduleID;
        }
        addFollow.trackable_type = "clients";
        addFollow.trackable_id = clientID;
        addFollow.inviterable_type = "sources";
        // With no system house the request is sent as non-system, adding no_sources when details
        // exist. Otherwise houseID is sent and virtual_source is cleared, so only one of the two
        // ever goes out.
        if (mSelHouseList.size() == 0) {
            addFollow.inviterable_id = null;
            addFollow.virtual_source = "非系统房源";
            if (houses != null && houses.size() > 0) {
                addFollow.no_sources = houses;
            }
        } else if(mSelHouseList.size()!=0){
            addFollow.inviterable_id = houseID;
            addFollow.virtual_source=null;
        }
        // A fresh comment bean is built on each submit. A rating of 0 is sent as null, and for
        // example 4.0 stars becomes "4.0". Empty owner and client notes are also sent as null.
        addFollow.comment = new AddFollow.CommentBean();
        addFollow.comment.owner_score = ownerrate.getRating() > 0 ? String.valueOf(ownerrate.getRating()) : null;
        addFollow.comment.owner = new AddFollow.CommentBean.OwnerBean();
        addFollow.comment.owner.compatibility = ownerrate1.getRating() > 0 ? String.valueOf(ownerrate1.getRating()) : null;
        addFollow.comment.owner.description = ownernote.length() > 0 ? ownernote : null;
        addFollow.comment.client_score = customrate.getRating() > 0 ? String.valueOf(customrate.getRating()) : null;
        addFollow.comment.client = new AddFollow.CommentBean.ClientBean();
        addFollow.comment.client.compatibility = customrate1.getRating() > 0 ? String.valueOf(customrate1.getRating()) : null;
        addFollow.comment.client.timesense = customrate2.getRating() > 0 ? String.valueOf(customrate2.getRating()) : null;
        addFollow.comment.client.description = customnote.length() > 0 ? customnote : null;
        // Copies only url and name from each uploaded image into the request's picture list, in
        // upload order.
        List<AddSurveyFollow2.Pic> picList = new ArrayList<>();
        for (int i = 0; i < sk_pic.size(); i++) {
            AddSurveyFollow2.Pic pic=  new AddSurveyFollow2.Pic();
            pic.url = sk_pic.get(i).url;
            pic.name = sk_pic.get(i).name;
            picList.add(pic);
        }
        addFollow.link = picList;
        LogUtil.d("trackdev", new Gson().toJson(addFollow));
        showProgressDialog();
        trackRequest.addFollow(addFollow, myTxLocation,GjEntity.class, new OkHttpCallback<GjEntity>() {
            @Override
            public void onResponse(HttpResponse<GjEntity> response) {
                hideProgressDialog();
                // checkCode's verdict on the parsed result decides whether to continue. Only after
                // it passes does the raw HTTP status 200 count as success.
                if (!OkHttpUtil.checkCode(response.result, mContext)) {
                    return;
                }
                if (response.response.code() == 200) {
                    AlertToast("提交跟进成功");
                    // On success the app-level activity registry closes any open
                    // ScheduleDetailActivity, then the client's track record opens. setResult(2)
                    // lets the caller tell a completed submit apart from a back press.
                    ProjectApp.getApplication().finishActivity(ScheduleDetailActivity.class);

                    Intent intent = new Intent(mContext, TrackRecordActivity1.class);
                    intent.putExtra("sponsor", "clients");
                    // Integer.parseInt throws for a null or non-numeric string, so clientID must
                    // be numeric by the time a submit succeeds.
                    intent.putExtra("client_id", Integer.parseInt(clientID));
                    intent.putExtra("from", 2);
                    intent.putExtra("type", "");

                    startActivity(intent);
                    setResult(2);
                    finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                    LogUtil.d("trackdev", response.response.code() + "" + response.response.message());
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
                LogUtil.d("trackdev", e.getMessage());
            }
        });
    }

    /**
     * Uploads the video path stored under request code 666 and, on HTTP 200, follows the same
     * close-and-open path as commit, passing "status" instead of "from". A failure only hides the
     * progress dialog, with no message.
     */
    private void addVideo(String type) {
        showProgressDialog();
        trackRequest.videoUpload(type, filepath, BaseEntity.class, new OkHttpFilesCallback<BaseEntity>() {
            @Override
            public void onUploading(float progress) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast("提交跟进成功");
                    ProjectApp.getApplication().finishActivity(ScheduleDetailActivity.class);

                    Intent intent = new Intent(mContext, TrackRecordActivity1.class);
                    intent.putExtra("sponsor", "clients");
                    intent.putExtra("client_id", Integer.parseInt(clientID));
                    intent.putExtra("status", "ready");
                    intent.putExtra("type", "");
                    startActivity(intent);
                    setResult(2);
                    finish();
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // camerePath1 is chosen in onRequestPermissionsResult before the camera starts. The file
        // check skips the upload when the capture was cancelled and no file was written, and on
        // success the pending path list is replaced by that single file.
        if (requestCode == PHOTO_CAMARE) {
            if (!TextUtils.isEmpty(camerePath1) && new File(camerePath1).exists()) {
                if (mTableImgPaths != null) {
                    mTableImgPaths.clear();
                    mTableImgPaths.add(camerePath1);
                }
                uploadImage(0);
            }
        } else if (requestCode == IMAGE_SELECTOR) {

            // The photo picker returns its paths under "select_result". A non-empty list replaces
            // the pending paths and starts one upload of all of them.
            if (data == null) {
                return;
            }

            List<String> pics = data.getStringArrayListExtra("select_result");

            if (pics != null && pics.size() > 0) {
                mTableImgPaths = pics;
                uploadImage(0);
            } else {
                AlertToast("请选择图片");
            }


        } else if (requestCode == 666) {
            // The video path is kept only when the recorder reports resultCode 1, and it is used
            // later by addVideo.
            if (resultCode == 1 && data != null) {
                filepath = data.getStringExtra("video");
            }
        } else if (requestCode == 66) { //常用跟进
            if (resultCode == 1 && data != null) {
                String str = data.getStringExtra("str");
                note.setText(str);
            }
        } else if (requestCode == 16) {
            // Each missing level (the intent, the bundle or the parcelable) silently returns. A
            // returned house replaces the selection and switches back to system mode by clearing
            // virtual_source, so commit sends houseID.
            if (data == null) {
                return;
            }
            Bundle b = data.getBundleExtra("bundle");
            if (b == null) {
                return;
            }
            GetHouseListResult.HouseInfo mHouseInfo = b.getParcelable("house_info");
            if (mHouseInfo == null) {
                return;
            }
            mSelHouseList.clear();
            mSelHouseList.add(mHouseInfo);
            mSelectHouseAdapter.notifyDataSetChanged();
            txthouse.setVisibility(View.GONE);
            mSelHouseListView.setVisibility(View.VISIBLE);
            ll_owner_rate.setVisibility(View.VISIBLE);
            houseID = b.getString("resultId");
            hideCommunityWindow();
            addFollow.virtual_source = null;
        } else if (requestCode == 18) {
            if (data == null) {
                return;
            }
            // The unchecked cast relies on HouseFxtActivity returning a list of FxtHouse under
            // "datas". virtual_source is set even when the list comes back empty, which keeps
            // commit in non-system mode.
            houses = (List<FxtHouse>) data.getSerializableExtra("datas");
            if (houses != null && houses.size() > 0) {
                txthouse.setVisibility(View.GONE);
                mSelHouseListView.setVisibility(View.GONE);
                mSelHouseList.clear();
            }
            listview1.setVisibility(View.VISIBLE);
            listAdapter = new ListAdapter(mContext, houses);
            listview1.setAdapter(listAdapter);
            addFollow.virtual_source = "非系统房源";
        }
        // The base class is called after the local handling, so it also sees every result code,
        // including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lists non-system house details as several text lines, with the placeholder "暂无" wherever a
     * part is missing, plus a delete button per row.
     */
    public class ListAdapter extends BaseListAdapter<FxtHouse> {

        public ListAdapter(Context context, List<FxtHouse> list) {
            super(context, list);

        }

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_fxt_house1, null);
                x.view().inject(holder, view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            final FxtHouse fxtHouse = mDatas.get(position);
            if (!TextUtils.isEmpty(fxtHouse.community_name)) {
                holder.house.setText("楼盘名称：" + fxtHouse.community_name);
            } else {
                holder.house.setText("楼盘名称：暂无");
            }
            // Appends each non-empty count with its unit. For example, room "3", hall "2" and
            // toilet "1" give "3室2厅1卫".
            String str = "";
            if (!TextUtils.isEmpty(fxtHouse.room)) {
                str = str + fxtHouse.room + "室";
            }
            if (!TextUtils.isEmpty(fxtHouse.hall)) {
                str = str + fxtHouse.hall + "厅";
            }
            if (!TextUtils.isEmpty(fxtHouse.toilet)) {
                str = str + fxtHouse.toilet + "卫";
            }
            if (!TextUtils.isEmpty(fxtHouse.kitchen)) {
                str = str + fxtHouse.kitchen + "厨";
            }
            if (!TextUtils.isEmpty(fxtHouse.balcony)) {
                str = str + fxtHouse.balcony + "阳";
            }
            if (!TextUtils.isEmpty(str)) {
                holder.room.setText(str);
            } else {
                holder.room.setText("暂无");
            }
            if (!TextUtils.isEmpty(fxtHouse.arch_square)) {
                holder.area.setText(fxtHouse.arch_square + "㎡");
            } else {
                holder.area.setText("暂无");
            }
            // Both values give "5/18层" for floor "5" and total "18". A total alone gives "18层",
            // and a floor alone gives "5" with no unit.
            String floor = "";
            if (!TextUtils.isEmpty(fxtHouse.floor)) {
                floor = floor + fxtHouse.floor;
            }
            if (!TextUtils.isEmpty(fxtHouse.total_floor)) {
                if (!TextUtils.isEmpty(floor)) {
                    floor = floor + "/" + fxtHouse.total_floor + "层";
                } else {
                    floor = floor + fxtHouse.total_floor + "层";
                }
            }
            if (!TextUtils.isEmpty(floor)) {
                holder.floor.setText(floor);
            } else {
                holder.floor.setText("暂无");
            }

            if (!TextUtils.isEmpty(fxtHouse.address)) {
                holder.address.setText(fxtHouse.address);
            } else {
                holder.address.setText("暂无");
            }
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at the captured position. When none remain, the label
                    // reappears as non-system, and virtual_source stays set so commit still treats
                    // the house as non-system.
                    mDatas.remove(position);
                    notifyDataSetChanged();
                    //如果删除list没有了
                    if (mDatas.size() == 0) {
                        txthouse.setVisibility(View.VISIBLE);
                        txthouse.setText("非系统房源");
                        txthouse.setBackgroundColor(getResources().getColor(R.color.f10));
                    }
                }
            });

            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.house)
            TextView house;
            @ViewInject(R.id.room)
            TextView room;
            @ViewInject(R.id.area)
            TextView area;
            @ViewInject(R.id.address)
            TextView address;
            @ViewInject(R.id.floor)
            TextView floor;
            @ViewInject(R.id.delete)
            TextView delete;
        }
    }

    class CommunityAdapter extends BaseListAdapter<Community> {

        public CommunityAdapter(Context context, List<Community> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int mPosition) {
            this.mPosition = mPosition;
        }

        public Community getSelectedCommunity() {
            // Returns null when no row has been selected or the stored position no longer fits the
            // list, for example after the list shrank.
            if (mPosition >= 0 && mPosition < mDatas.size()) {
                return mDatas.get(mPosition);
            }
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = DiscussTrackActivity.this.getLayoutInflater().inflate(R.layout.item_community_picker, null);
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Community community = mDatas.get(position);
            holder.name.setText(community.getTitle());
            holder.house_count.setText("约" + community.doorCount + "套房源");
            holder.district.setText(community.district.getName());
            holder.address.setText(community.address);
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_address)
            public TextView address;
            @ViewInject(R.id.txt_district)
            public TextView district;
            @ViewInject(R.id.txt_house_num)
            public TextView house_count;
            @ViewInject(R.id.txt_community_name)
            public TextView name;
        }
    }

    /**
     * The literals passed to showImageWindow1 below, (1, 5, 101, 102, 5), have the same values as
     * these request codes. onActivityResult and onRequestPermissionsResult compare against these
     * constants, so the values must stay in step with those literals.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    private static final int PHOTO_CAMARE = 1;
    private static final int IMAGE_SELECTOR = 5;

    private String mCameraPicPath;


    private CommonRequest mCommonRequest;

    /**
     * Paths waiting for the next upload. Each camera or gallery result replaces them, and
     * uploadImage sends the whole list.
     */
    private List<String> mTableImgPaths = new ArrayList<>();

    /**
     * Integer.MAX_VALUE makes the grid's size caps unreachable in practice, so the add tile is
     * always shown.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE;


    /**
     * Sends every pending path in one request. On HTTP 200 the returned images are appended to
     * sk_pic rather than replacing it, so successive uploads accumulate. A failure only hides the
     * progress dialog.
     */
    private void uploadImage(final int index) {

        showProgressDialog("图片上传中...");
        LogUtil.e("xxxx", "111");
        mCommonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("xxxx", e.toString());
                LogUtil.e("xxxx", "333");
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                LogUtil.e("xxxx", "22");
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.images != null && response.result.images.size() > 0) {
                        sk_pic.addAll(response.result.images);
                        LogUtil.e("xxxx", "" + sk_pic.size());
                        LogUtil.e("xxxx", "" + sk_pic.size());
                        mBargainGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    AlertToast("上传图片失败");
                }
            }
        });
    }
    @Override
    public void AlertToast(String str) {
        // Uses the application context and centres the short toast on screen, replacing the base
        // class's toast.
        Toast toast = Toast.makeText(getApplicationContext(), str,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Restores full window opacity when a popup using this listener is dismissed, undoing a
     * dimming done through backgroundAlpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            backgroundAlpha(1.0f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /////添加多张图片
    class BargainPhotoGridAdapter extends BaseAdapter {

        /**
         * Assigning an empty list when sk_pic is null keeps getCount and getView from
         * dereferencing null.
         */
        public BargainPhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }


        @Override
        public int getCount() {
            // Adds one trailing cell for the add tile. For example, 3 images give 4 cells, and
            // position 3 is the add tile.
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM) {
                return MAX_TABLE_PHOTO_NUM;
            }
            return sk_pic.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            if (i > sk_pic.size() - 1) {
                return null;
            }
            return sk_pic.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh view is inflated on every call and convertView is ignored, so the tag set on
            // the add tile is never read back.
            ViewHolder viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            x.view().inject(viewHolder, convertView);
            if (position == sk_pic.size()) {

                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sk_pic.size() == MAX_TABLE_PHOTO_NUM) {

                            AlertToast(getString(R.string.max_photo_num, MAX_TABLE_PHOTO_NUM));

                        } else {
                            // The values match PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA,
                            // BAIDU_READ_P and the picker's limit of 5, which ties the chooser's
                            // results to the handlers in this class.
                            showImageWindow1(1, 5, 101, 102, 5);
                        }
                    }
                });
                convertView.setTag(viewHolder);
            } else {
                final UploadBargainImageResult.Image image = sk_pic.get(position);
                Glide.with(DiscussTrackActivity.this)
                        .load(image.url)
                        .into(viewHolder.imgPhoto);
                viewHolder.imgDelete.setVisibility(View.VISIBLE);
                viewHolder.imgPhoto.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes every uploaded URL and the tapped index, so the viewer opens on
                        // this image and can page through the rest.
                        ArrayList<String> images = new ArrayList<>();
                        for (UploadBargainImageResult.Image image : sk_pic) {
                            images.add(image.url);
                        }
                        Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                        intent.putStringArrayListExtra("images", images);
                        intent.putExtra("position", position);
                        intent.putExtra("from", 10);
                        startActivity(intent);
                    }
                });
            }

            viewHolder.imgDelete.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Both branches remove only the local entry and redraw the grid, whether or
                    // not the image has a server id. The delete icon is hidden on the add tile, so
                    // position is below sk_pic.size() here.
                    if (TextUtils.isEmpty(sk_pic.get(position).id)) {
                        sk_pic.remove(position);
                        notifyDataSetChanged();

                    } else {
                        sk_pic.remove(position);
                        notifyDataSetChanged();

                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            ImageView imgPhoto;
            @ViewInject(R.id.delete)
            ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            TextView txtCover;
        }
    }

    private boolean mIsUpload = false;

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the only swipe item. Because at most one house is selected, clearing the
        // whole list removes that house, and the owner rating section is hidden along with it.
        switch (index) {
            case 0:
                // delete
                mSelHouseList.clear();
                mSelectHouseAdapter.notifyDataSetChanged();
                ll_owner_rate.setVisibility(View.GONE);
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                // Camera permission granted: the cache directory is created if missing and a
                // millisecond-timestamp .jpg path is chosen. The path is shared through the app's
                // FileProvider authority (package name plus ".fileprovider") with read and write
                // grants, and the capture returns under PHOTO_CAMARE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dissmissTssWindow();
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        String fileDir = CommonParameter.BASE_IMAGE_CACHE;
                        File destDir = new File(fileDir);
                        if (destDir.exists() || destDir.mkdirs()) {
                            camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                            // 打开系统相机
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            startActivityForResult(intent, PHOTO_CAMARE);
                        }
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
            case BAIDU_READ_P:
                // Storage permission granted: opens the in-app photo picker limited to 5
                // selections, whose result returns under IMAGE_SELECTOR. A denied request does
                // nothing in either case.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dissmissTssWindow();
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", 5);
                    startActivityForResult(intent, IMAGE_SELECTOR);
                }
                break;
            default:
                break;
        }
    }
}
