/*
 * Lets the user choose which apps appear on the home screen and in what order, then sends the
 * chosen names to the server. The current selection arrives as a list in the launching intent and
 * is shown in a draggable five-column RecyclerView. That same list object is edited in place by
 * drags, by taps that delete an entry, and by taps on the candidate grids below, which go through
 * addYy. Each candidate grid is built from feature flags read from preferences in init; the last
 * grid is built only after a college-setting request answers. Candidate tiles show an add marker
 * only while no selected entry has the same name, and the save button posts the names in their
 * current order.
 */
package com.melmerio.agent.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melmerio.agent.R;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CollegeEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.YyParam;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The candidate grid adapters are inner classes, so their getView and click handlers can read
 * syObjects and call addYy directly without any extra wiring.
 */
public class AllYingyongActivity extends BaseActivity {
    /**
     * Each NoScrollGridView holds one group of candidate apps and is paired with the adapter field
     * declared after it. The adapter fields stay null until their builder runs, which is why the
     * delete handler in RecyclerViewAdapter checks each one before refreshing it.
     */
    @ViewInject(R.id.gv1)
    private NoScrollGridView gv1;
    private TypeAdapter1 typeAdapter1;
    @ViewInject(R.id.gv4)
    private NoScrollGridView gv4;
    private TypeAdapter4 typeAdapter4;
    @ViewInject(R.id.gv5)
    private NoScrollGridView gv5;
    private TypeAdapter5 typeAdapter5;
    @ViewInject(R.id.gv6)
    private NoScrollGridView gv6;
    private TypeAdapter6 typeAdapter6;
    @ViewInject(R.id.gv7)
    private NoScrollGridView gv7;
    private TypeAdapter7 typeAdapter7;
    /**
     * Not read anywhere in this class.
     */
    String curUrl = "";
    /**
     * Read from the "open_contract_doing" preference in init; initType4 offers the electronic
     * contract tile only when it is true.
     */
    private boolean isOpenContract = false;

    private boolean showShare = false;

    /**
     * Controls whether initType6 offers the help manual tile.
     */
    private boolean ifknowlegelook = false;
    /**
     * When true, initType4 adds the photography order tile.
     */
    private boolean isOpenPg = false;
    /**
     * Only tested inside the 获客宝 branch of RecyclerViewAdapter, where the branch body is empty.
     */
    private boolean hascrmmsg = false;
    /**
     * When true, initType6 adds the contacts tile.
     */
    private boolean isOpenContact = false;
    /**
     * Location code from preferences, empty until init reads it. The builders compare it with
     * fixed codes, such as "yping", to drop or keep single tiles.
     */
    private String location = "";
    /**
     * Created anew on every save in baocun rather than once in init.
     */
    private CommonRequest commonRequest;
    private UserInfo userInfo;
    private boolean isOpenVerification = false;
    /**
     * The selected home apps. initRecycle hands this same object to RecyclerViewAdapter, so
     * additions in addYy, deletions in the adapter and drag moves all change this one list. baocun
     * later reads it for the saved order.
     */
    private List<BaseObject> syObjects;
    /**
     * Request body for iconOrder; rebuilt on each save so it never carries names from an earlier
     * attempt.
     */
    private YyParam yyParam;
    private boolean isOpenDouyin = false;

    /**
     * Adapter of the top RecyclerView. addYy notifies it after appending, so it must exist before
     * any candidate tile can be tapped.
     */
    private RecyclerViewAdapter recyclerViewAdapter;

    @ViewInject(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_yingyong);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("自定义首页应用配置");
        // The header's right view doubles as the save button; registerEvents attaches its click
        // handler.
        right.setText("保存");
        right.setVisibility(View.VISIBLE);
        // The extra must be an ArrayList of BaseObject, because initRecycle casts this list to
        // ArrayList before handing it to the adapter.
        syObjects = (List<BaseObject>) getIntent().getSerializableExtra("data");
        //为了修改成自定义不显示在首页，所以这里要判断一下
        if (syObjects != null && syObjects.size() > 0) {
            for (BaseObject baseObjects : syObjects) {
                if ("自定义".equals(baseObjects.name)) {
                    // Leaving the for-each right after the remove stops the loop before its
                    // iterator sees the structural change, which would otherwise throw
                    // ConcurrentModificationException. Only the first entry with that name is
                    // dropped.
                    syObjects.remove(baseObjects);
                    break;
                }
            }
        }

        // Runs after the filter above, so the filtered entry is never bound in the grid.
        initRecycle();

        // Must be set before getCollegeSetting, which is the last step of this method.
        settingNetRequest = new SettingNetRequest(this);
        location = PreferenceUtils.readStrConfig("location", this);
        // May be null when no user info has been stored; initType1 and initType7 check for null
        // before reading my_url.
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);

        // All of the following flags default to false when the key is absent. Each one decides
        // whether a single tile appears in one of the candidate grids.
        looknewhouse = PreferenceUtils.readBoolConfig("open_new_house_look", this, false);
        isXinfang = PreferenceUtils.readBoolConfig("open_new_house", this, false);
        isXinfanglist = PreferenceUtils.readBoolConfig("open_new_house_show", this, false);
        isXinfangReport = PreferenceUtils.readBoolConfig("open_new_house_report", this, false);
        isXinfangSubScri = PreferenceUtils.readBoolConfig("open_new_house_subscribe", this, false);
        isXinfangBargain = PreferenceUtils.readBoolConfig("open_new_house_bargain", this, false);
        isXinfangDistr = PreferenceUtils.readBoolConfig("open_new_house_distri", this, false);
        isXinfangChan = PreferenceUtils.readBoolConfig("open_new_house_chan", this, false);
        isOutWebSource = PreferenceUtils.readBoolConfig("if_open_out_web_source", this, false);
        isOpenNote = PreferenceUtils.readBoolConfig("if_open_note", this, false);

        isXinfangRc = PreferenceUtils.readBoolConfig("open_new_house_rc", this, false);
        isXinfangCq = PreferenceUtils.readBoolConfig("open_new_house_cq", this, false);
        isXinfangWq = PreferenceUtils.readBoolConfig("open_new_house_wq", this, false);
        isXinfangJy = PreferenceUtils.readBoolConfig("open_new_house_jy", this, false);
        isXinfangJp = PreferenceUtils.readBoolConfig("open_new_house_jp", this, false);
        isXinfangTd = PreferenceUtils.readBoolConfig("open_new_house_td", this, false);
        isOpenSourceAblum = PreferenceUtils.readBoolConfig("open_source_album", this, false);
        isOpenDevice = PreferenceUtils.readBoolConfig("open_device", this, false);
        // Read here because both initType5 (expand statistics) and initType7 (expand records)
        // depend on it.
        if_open_expand_doing = PreferenceUtils.readBoolConfig("if_open_expand_doing", this, false);

        isOpenContact = PreferenceUtils.readBoolConfig("contact_address", this, false);

        ifOpenClientSourceReport = PreferenceUtils.readBoolConfig("if_open_client_source_report", this, false);
        warrant = PreferenceUtils.readBoolConfig("warrant", this, false);
        isOpenContract = PreferenceUtils.readBoolConfig("open_contract_doing", this, false);
        if_open_source_doing
                = PreferenceUtils.readBoolConfig("open_source_doing", this, false);
        if_open_client_doing = PreferenceUtils.readBoolConfig("open_client_doing", this, false);

        showShare = PreferenceUtils.readBoolConfig("show_share", this, false);

        ifknowlegelook = PreferenceUtils.readBoolConfig("if_knowlege_look", this, false);

        isOpenPg = PreferenceUtils.readBoolConfig("open_photographer_doing", this, false);
        hascrmmsg = PreferenceUtils.readBoolConfig("hascrm", this, false);
        isOpenVerification = PreferenceUtils.readBoolConfig("open_source_verification", this, false);
        isOpenDouyin = PreferenceUtils.readBoolConfig("is_open_douyin", this, false);
        ifOpenBargainDiscountApply = PreferenceUtils.readBoolConfig("if_open_bargain_discount_apply", this, false);

        // These builders must run after the preference reads above. Many flags are boxed Boolean
        // fields that stay null until assigned, and unboxing a null in an if would throw
        // NullPointerException.
        initType1();
        initType4();
        initType5();
        initType6();

        // The whole new-house section is hidden unless the master flag is on. In that case initNh
        // never runs and typeAdapterNh stays null.
        if (isXinfang) {
            linexinfang.setVisibility(View.VISIBLE);
            initNh();
        } else {
            linexinfang.setVisibility(View.GONE);
        }

        // gv7 has no adapter until this request's callback calls initType7, so typeAdapter7 can
        // still be null while the user is already editing.
        getCollegeSetting();
    }

    private void initRecycle() {
        // Five columns per row. With the nine-entry cap in addYy, the selection never needs more
        // than two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter((ArrayList<BaseObject>) syObjects);
        //设置RV禁止滑动；
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(recyclerViewAdapter);
        // Drag-to-reorder for the selected apps. Swiping is disabled, and tap-to-delete is handled
        // by the adapter's click listener instead.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            //返回允许的拖拽和滑动方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 拖拽的方向 默认上下左右都可以拖拽
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //  删除的方向 默认为 0
                final int swipeFlags = 0;
                // With swipe flags set to 0, ItemTouchHelper only ever starts drags, so onSwiped
                // below is never reached.
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            //拖动ViewHolder的时候 会回调此接口 返回true 则表示支持拖放
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Called each time the dragged item passes over another position. Each call moves
                // the dragged entry in the shared list, so the order saved by baocun follows the
                // drag.
                recyclerViewAdapter.move(viewHolder.getAdapterPosition(), target.getAdapterPosition());

                // Returning true tells ItemTouchHelper the adapter has already moved the item. The
                // next onMove during the same drag then starts from the new position.
                return true;
            }

            //滑动ViewHolder
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            // Since swiping is off, any non-idle state here is a drag.
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //拖动的时候背景设为透明
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // Uses the app's transparent color resource while dragging; clearView sets
                    // Color.TRANSPARENT once the drag ends.
                    viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.transparent));

                    if (viewHolder instanceof RecyclerViewAdapter.MyViewHolder) {
                        RecyclerViewAdapter.MyViewHolder myViewHolder = (RecyclerViewAdapter.MyViewHolder) viewHolder;
                    }
                }
                // The super call must run so ItemTouchHelper keeps its own selection handling.
                super.onSelectedChanged(viewHolder, actionState);
            }

            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Resets the background to fully transparent once the drag finishes
                // or is cancelled.
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);

                if (viewHolder instanceof RecyclerViewAdapter.MyViewHolder) {
                    RecyclerViewAdapter.MyViewHolder myViewHolder = (RecyclerViewAdapter.MyViewHolder) viewHolder;
                }
                // Lets ItemTouchHelper reset the elevation and translation it applied to the
                // dragged view.
                super.clearView(recyclerView, viewHolder);
            }
        });

        // Without this call the callback above is never used, and the grid cannot be dragged.
        itemTouchHelper.attachToRecyclerView(recyclerview);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is the only way out that sends the new order; leaving the screen
                // otherwise drops the edits made to the in-memory list.
                baocun();
            }
        });
    }


    private void baocun() {
        // Uses mContext from the base activity; a new request object is made for each save.
        commonRequest = new CommonRequest(mContext);
        yyParam = new YyParam();
        yyParam.params = new ArrayList<>();
        // Names are copied in the list's current order, so a drag that put entry C first sends C
        // first. Only names are sent; icons are looked up again from names whenever a grid is
        // bound.
        for (BaseObject data : syObjects) {
            yyParam.params.add(data.name);
        }
        commonRequest.iconOrder(yyParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                // A non-200 reply leaves the screen as it is and shows no message.
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // Any 200 reply shows the server's message. Only result code 1000 closes the
                    // screen; any other code keeps it open so the user can change the selection
                    // and save again.
                    if (response.result.code == 1000) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network or transport failure keeps the screen open with the edits intact, so
                // tapping save again resends the same list.
                AlertToast("保存失败");
            }
        });
    }

    /**
     * Fetches whether the college entry is enabled and what it is called. Every branch below ends
     * in initType7, so gv7 is built whether or not the request succeeds.
     */
    private void getCollegeSetting() {
        settingNetRequest.getCollegeSetting(CollegeEntity.class, new OkHttpCallback<CollegeEntity>() {


            @Override
            public void onResponse(HttpResponse<CollegeEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    // A 200 reply with no parsed body is treated the same as a failure: gv7 is
                    // built without the college tile.
                    if (response.result != null) {
                        // The server supplies both the tile's label and whether it is offered at
                        // all.
                        initType7(response.result.college_name, response.result.if_open_college);
                    } else {
                        initType7("", false);
                    }
                } else {
                    initType7("", false);
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the empty name is never shown, because if_open_college is false and
                // the tile is not added.
                initType7("", false);
            }
        });
    }

    /**
     * Builds the first candidate group. Five tiles are always present; the personal store tile is
     * added last, and only for users whose my_url is non-empty.
     */
    private void initType1() {

        List<BaseObject> data1 = new ArrayList<>();

        BaseObject data11 = new BaseObject(0, "收藏房源", "");
        BaseObject data12 = new BaseObject(0, "收藏客源", "");
        BaseObject data13 = new BaseObject(0, "我的预警", "");
        BaseObject data14 = new BaseObject(0, "我的日程", "");
        BaseObject data15 = new BaseObject(0, "工作报告", "");
        BaseObject data16 = new BaseObject(0, "个人网店", "");

        data1.add(data11);
        data1.add(data12);
        data1.add(data13);
        data1.add(data14);
        data1.add(data15);
        // A null userInfo simply leaves out the personal store tile instead of failing.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.my_url)) {
                data1.add(data16);
            }
        }

        // A new adapter replaces any earlier one each time this builder runs.
        typeAdapter1 = new TypeAdapter1(this, data1);
        gv1.setAdapter(typeAdapter1);

    }


    /**
     * Builds the management group in a fixed order. Follow-up, key, entrust, intent money, deals,
     * error reports and the building tile are always present; every other tile depends on a
     * preference flag.
     */
    private void initType4() {
        List<BaseObject> listData10 = new ArrayList<>();
        BaseObject data1 = new BaseObject(0, "跟进管理", "");
        BaseObject data2 = new BaseObject(0, "相册管理", "");
        BaseObject data3 = new BaseObject(0, "实勘管理", "");
        BaseObject data4 = new BaseObject(0, "钥匙管理", "");
        BaseObject data5 = new BaseObject(0, "委托管理", "");
        BaseObject data6 = new BaseObject(0, "意向金", "");
        BaseObject data7 = new BaseObject(0, "电子合同", "");
        BaseObject data8 = new BaseObject(0, "成交管理", "");
        BaseObject data9 = new BaseObject(0, "票据管理", "");
        BaseObject data10 = new BaseObject(0, "权证管理", "");
        BaseObject data11 = new BaseObject(0, "报错管理", "");
        BaseObject data12 = new BaseObject(0, "摄影订单", "");
        BaseObject data13 = new BaseObject(0, "核验管理", "");
        BaseObject data14 = new BaseObject(0, "楼盘", "");
        BaseObject data15 = new BaseObject(0, "佣金定档", "");
        listData10.add(data1);
        if (isOpenSourceAblum) {
            listData10.add(data2);
        }
        // Read here rather than in init, since no other builder needs it.
        boolean arrivalNum = PreferenceUtils.readBoolConfig("if_survey", this, false);
        if (arrivalNum) {
            listData10.add(data3);
        }
        listData10.add(data4);

        listData10.add(data5);
        listData10.add(data6);
        if (isOpenContract) {
            listData10.add(data7);
        }
        listData10.add(data8);
        if (isOpenNote) {
            listData10.add(data9);
        }
        if (warrant) {
            listData10.add(data10);
        }
        listData10.add(data11);

        if (isOpenPg) {
            listData10.add(data12);
        }
        if (isOpenVerification) {
            listData10.add(data13);
        }
        listData10.add(data14);

        if (ifOpenBargainDiscountApply) {
            // The commission tile needs both the flag and one of three location codes. For
            // example, location "bl" with the flag on shows it, but the same flag with any other
            // location does not.
            if ("bltf".equals(location) || "bl".equals(location) || "bltf-test".equals(location)) {
                listData10.add(data15);
            }
        }

        typeAdapter4 = new TypeAdapter4(this, listData10);
        gv4.setAdapter(typeAdapter4);

    }

    /**
     * Builds the statistics group. The call records tile is always last and always present, so the
     * group is never empty even when all three statistics flags are off.
     */
    private void initType5() {
        List<BaseObject> listData15 = new ArrayList<>();
        BaseObject data1 = new BaseObject(0, "房源统计", "");
        BaseObject data2 = new BaseObject(0, "客源统计", "");
        BaseObject data4 = new BaseObject(0, "拓展统计", "");
        BaseObject data3 = new BaseObject(0, "通话记录", "");
        // These fields are boxed Booleans, so this builder must run after init has assigned them.
        if (if_open_source_doing) {
            listData15.add(data1);
        }
        if (if_open_client_doing) {
            listData15.add(data2);
        }
        if (if_open_expand_doing) {
            listData15.add(data4);
        }
        listData15.add(data3);
        typeAdapter5 = new TypeAdapter5(this, listData15);
        gv5.setAdapter(typeAdapter5);
    }

    /**
     * Builds the office group. Track history and office approval are always present; attendance is
     * left out for the "yping" location.
     */
    private void initType6() {
        List<BaseObject> listData16 = new ArrayList<>();
        BaseObject data1 = new BaseObject(0, "考勤打卡", "");
        BaseObject data2 = new BaseObject(0, "行程轨迹", "");
        BaseObject data3 = new BaseObject(0, "通讯录", "");
        BaseObject data4 = new BaseObject(0, "设备管理", "");
        BaseObject data5 = new BaseObject(0, "办公审批", "");
        BaseObject data6 = new BaseObject(0, "帮助手册", "");


        // Compares against location as stored; an empty location keeps the attendance tile.
        if (!"yping".equals(location)) {
            listData16.add(data1);
        }
        listData16.add(data2);
        if (isOpenContact) {
            listData16.add(data3);
        }
        if (isOpenDevice) {
            listData16.add(data4);
        }
        listData16.add(data5);
        if (ifknowlegelook) {
            listData16.add(data6);
        }
        typeAdapter6 = new TypeAdapter6(this, listData16);
        gv6.setAdapter(typeAdapter6);
    }

    /**
     * Builds the tools group once the college request answers. college_name becomes the label of
     * the college tile, which is added only when if_open_college is true.
     */
    private void initType7(String college_name, boolean if_open_college) {
        List<BaseObject> listData17 = new ArrayList<>();
        BaseObject data1 = new BaseObject(0, "计算器", "");
        BaseObject data2 = new BaseObject(0, "平台委托", "");
        BaseObject data3 = new BaseObject(0, "电话质检", "");
        BaseObject data4 = new BaseObject(0, "分享海报", "");
        BaseObject data5 = new BaseObject(0, "看房单", "");
        BaseObject data6 = new BaseObject(0, "获客宝", "");
        BaseObject data11 = new BaseObject(0, "企业网店", "");
        BaseObject data12 = new BaseObject(0, college_name, "");
        BaseObject data9 = new BaseObject(0, "情报中心", "");
        BaseObject dataDouyin = new BaseObject(0, "抖音获客", "");
        BaseObject data13 = new BaseObject(0, "拓展记录", "");
        BaseObject data14 = new BaseObject(0, "装修报备", "");
        BaseObject data15 = new BaseObject(0, "房客线索", "");

        // These five tools are always offered, in this order.
        listData17.add(data1);
        listData17.add(data2);
        listData17.add(data3);
        listData17.add(data4);
        listData17.add(data5);

        // The same location that drops attendance in initType6 also drops this tile.
        if (!"yping".equals(location)) {
            listData17.add(data6);
        }
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.my_url)) {
                listData17.add(data11);
            }
        }
        if (if_open_college) {
            listData17.add(data12);
        }
        listData17.add(data9);
        if (isOpenDouyin) {
            listData17.add(dataDouyin);
        }

        if (if_open_expand_doing) {
            listData17.add(data13);
        }

        // Read at build time from preferences rather than from a field set in init.
        boolean is_open_decoration = PreferenceUtils.readBoolConfig("is_open_decoration", this, false);
        if (is_open_decoration) {
            listData17.add(data14);
        }

        // Boxed Boolean assigned in init, which always runs before the network callback that calls
        // this method.
        if (ifOpenClientSourceReport){
            listData17.add(data15);
        }


        // Replacing the adapter is what fills gv7 for the first time; until then the grid is
        // empty.
        typeAdapter7 = new TypeAdapter7(this, listData17);
        gv7.setAdapter(typeAdapter7);
    }

    /**
     * Feature flags for the grid builders, stored as boxed Booleans. They are null until init
     * reads them, so every builder that tests them must run after those reads.
     */
    private Boolean if_open_source_doing;
    private Boolean if_open_client_doing;
    private Boolean warrant;
    private SettingNetRequest settingNetRequest;
    private Boolean if_open_expand_doing;
    private Boolean isOutWebSource;
    private Boolean isOpenNote;
    private Boolean isXinfanglist;
    private Boolean looknewhouse;
    private Boolean isXinfang;
    private Boolean isXinfangReport;
    private Boolean isXinfangSubScri;
    private Boolean isXinfangBargain;
    private Boolean isXinfangJy;
    private Boolean isXinfangCq;
    private Boolean isXinfangJp;
    private Boolean isXinfangTd;
    private Boolean isXinfangDistr;
    private Boolean isXinfangWq;
    private Boolean isXinfangChan;
    private Boolean isXinfangRc;
    private Boolean isOpenSourceAblum;
    private Boolean isOpenDevice;
    /**
     * Stays null unless the new-house section is enabled, which the delete handler in
     * RecyclerViewAdapter guards against.
     */
    private TypeAdapterNh typeAdapterNh;
    /**
     * Primitive, so it reads false even before init assigns it.
     */
    private boolean ifOpenBargainDiscountApply = false;
    private Boolean ifOpenClientSourceReport;


    /**
     * Adapter for the tools grid fed by initType7. It binds each candidate to a tile whose marker
     * offers to add it, and the marker is hidden when an entry of the same name is already
     * selected.
     */
    public class TypeAdapter7 extends BaseListAdapter<BaseObject> {
        /**
         * Stays -1 (nothing selected) until updateUI is called; getSelect returns null in that
         * state.
         */
        private int mUpdatePos = -1;


        public TypeAdapter7(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            // Returns the item at the last position given to updateUI.
            return mDatas.get(mUpdatePos);
        }

        /**
         * Reassigned at the start of every getView call, so it only refers to the current row
         * while that call runs.
         */
        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_home_type2, null);
                viewHolder = new ViewHolder();
                // xUtils binds the ViewHolder's @ViewInject fields to the matching views inside
                // this row.
                x.view().inject(viewHolder, convertView);
                // The tag lets a recycled row skip inflating and injecting again.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            // The marker is reset to visible on every bind. A recycled row may have hidden it for
            // an earlier item that was already selected.
            viewHolder.dot.setVisibility(View.VISIBLE);
            viewHolder.dot.setBackgroundResource(R.mipmap.opadd);
            //判断是否该功能已经添加过
            for (BaseObject syObject : syObjects) {
                // Matching is by name only. If the selection holds 计算器, the 计算器 tile hides its add
                // marker, whichever grid first added it.
                if (syObject.name.equals(baseObject.name)) {
                    viewHolder.dot.setVisibility(View.GONE);
                    break;
                }
            }
            if ("计算器".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.compute1);
            } else if ("平台委托".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.pingtaiweituo);
            } else if ("电话质检".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.dhzj);
            } else if ("帮助手册".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bzsc);
            } else if ("摄影订单".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.sydd);
            } else if ("企业网店".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.store_code);
            } else if ("情报中心".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.outhouse);
            } else if ("抖音获客".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.work_dyhk);
            } else if ("分享海报".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.fxhb);
            } else if ("看房单".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.kfd);
            } else if ("获客宝".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.hkb);
            } else if ("拓展记录".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.tzjl);
            } else if ("装修报备".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.zhuangxiu);
            }else if ("房客线索".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.guest_lead_icon);
            } else {
                // The fallback covers the college tile, whose label comes from the server and
                // cannot be matched here.
                viewHolder.img.setImageResource(R.mipmap.tc);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // addYy refreshes the top grid itself; the notify below then redraws this grid
                    // so the tapped tile loses its add marker.
                    addYy(baseObject);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            private ImageView img;

            @ViewInject(R.id.type)
            private TextView type;

            @ViewInject(R.id.dot)
            private TextView dot;

            @ViewInject(R.id.ll_content)
            private LinearLayout ll_content;
        }
    }

    /**
     * Adapter for the office grid built by initType6. It binds and handles taps the same way as
     * the tools adapter.
     */
    public class TypeAdapter6 extends BaseListAdapter<BaseObject> {
        private int mUpdatePos = -1;


        public TypeAdapter6(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_home_type2, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            // Reset on each bind because rows are recycled between positions.
            viewHolder.dot.setVisibility(View.VISIBLE);
            viewHolder.dot.setBackgroundResource(R.mipmap.opadd);

            //判断是否该功能已经添加过
            for (BaseObject syObject : syObjects) {
                if (syObject.name.equals(baseObject.name)) {
                    viewHolder.dot.setVisibility(View.GONE);
                    break;
                }
            }
            // This chain has no else branch, so each tile's icon comes from one of the names
            // listed here.
            if ("考勤打卡".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.daka1);
            } else if ("行程轨迹".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.guiji1);
            } else if ("通讯录".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.mobile_book1);
            } else if ("设备管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wsbgl);
            } else if ("办公审批".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.shenpi2);
            } else if ("帮助手册".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.bzsc);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding goes through addYy, so both the duplicate check and the nine-entry
                    // cap apply here too.
                    addYy(baseObject);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            private ImageView img;

            @ViewInject(R.id.type)
            private TextView type;

            @ViewInject(R.id.dot)
            private TextView dot;

            @ViewInject(R.id.ll_content)
            private LinearLayout ll_content;
        }

    }


    /**
     * Adapter for the statistics grid built by initType5.
     */
    public class TypeAdapter5 extends BaseListAdapter<BaseObject> {
        private int mUpdatePos = -1;


        public TypeAdapter5(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_home_type2, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            viewHolder.dot.setVisibility(View.VISIBLE);
            // opadd is the add marker; the top grid uses opdelete in the same slot.
            viewHolder.dot.setBackgroundResource(R.mipmap.opadd);

            //判断是否该功能已经添加过
            for (BaseObject syObject : syObjects) {
                if (syObject.name.equals(baseObject.name)) {
                    viewHolder.dot.setVisibility(View.GONE);
                    break;
                }
            }
            if ("房源统计".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.house_static1);
            } else if ("客源统计".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.client_static1);
            } else if ("分享统计".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.sharep1);
            } else if ("通话记录".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.personl_mobile1);
            } else if ("拓展统计".equals(baseObject.name)) {
                // The expand statistics tile reuses the share statistics icon.
                viewHolder.img.setImageResource(R.mipmap.sharep1);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The refresh redraws only this grid; other candidate grids update their
                    // markers the next time they are drawn.
                    addYy(baseObject);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            private ImageView img;

            @ViewInject(R.id.type)
            private TextView type;

            @ViewInject(R.id.dot)
            private TextView dot;

            @ViewInject(R.id.ll_content)
            private LinearLayout ll_content;
        }
    }

    /**
     * Adapter for the management grid built by initType4, which holds the longest list of icon
     * names.
     */
    public class TypeAdapter4 extends BaseListAdapter<BaseObject> {
        private int mUpdatePos = -1;


        public TypeAdapter4(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_home_type2, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            // Made visible again before the name check, because a reused row may have hidden its
            // marker for a previous item.
            viewHolder.dot.setVisibility(View.VISIBLE);
            viewHolder.dot.setBackgroundResource(R.mipmap.opadd);

            //判断是否该功能已经添加过
            for (BaseObject syObject : syObjects) {
                if (syObject.name.equals(baseObject.name)) {
                    viewHolder.dot.setVisibility(View.GONE);
                    break;
                }
            }
            if ("跟进管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.genjinjilu1);
            } else if ("报错管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.icon_error_manage1);
            } else if ("办公审批".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.shenpi2);
            } else if ("意向金".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.intent_pay1);
            } else if ("成交管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.icon_chengjiao1);
            } else if ("权证管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.quanzheng1);
            } else if ("电子合同".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.dzht1);
            } else if ("票据管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wpjgl);
            } else if ("委托管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.icon_entrust1);
            } else if ("钥匙管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.my_key1);
            } else if ("实勘管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.icon_sk1);
            } else if ("相册管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.wxcgl);
            } else if ("摄影订单".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.sydd);
            } else if ("核验管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.hygl);
            } else if ("楼盘".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.work_loupan);
            } else if ("佣金定档".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.discount_application_icon);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a tile that is already selected changes nothing, because addYy
                    // returns early on a name match.
                    addYy(baseObject);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            private ImageView img;

            @ViewInject(R.id.type)
            private TextView type;
            @ViewInject(R.id.ll_content)
            private LinearLayout ll_content;

            @ViewInject(R.id.dot)
            private TextView dot;
        }
    }

    /**
     * Adapter for the first candidate grid built by initType1.
     */
    public class TypeAdapter1 extends BaseListAdapter<BaseObject> {
        private int mUpdatePos = -1;


        public TypeAdapter1(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_home_type2, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            viewHolder.dot.setVisibility(View.VISIBLE);
            // Always set before the name check, so a recycled row never shows a stale marker
            // image.
            viewHolder.dot.setBackgroundResource(R.mipmap.opadd);
            //判断是否该功能已经添加过
            for (BaseObject syObject : syObjects) {
                if (syObject.name.equals(baseObject.name)) {
                    viewHolder.dot.setVisibility(View.GONE);
                    break;
                }
            }

            if ("收藏房源".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.house_books1);
            } else if ("收藏客源".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.agent_books1);
            } else if ("我的预警".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.icon_yujingpingtai1);
            } else if ("我的日程".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.richeng1);
            } else if ("工作报告".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.icon_gongzuobaogao1);
            } else if ("个人网店".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.my_code);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the selection already holds nine entries, addYy shows its limit message
                    // and the list stays unchanged.
                    addYy(baseObject);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            private ImageView img;

            @ViewInject(R.id.type)
            private TextView type;

            @ViewInject(R.id.dot)
            private TextView dot;

            @ViewInject(R.id.ll_content)
            private LinearLayout ll_content;
        }
    }

    /**
     * Container for the new-house section; init shows or hides it based on the master new-house
     * flag.
     */
    @ViewInject(R.id.linexinfang)
    private LinearLayout linexinfang;

    /**
     * Builds the new-house group from one flag per tile. The deal tile is left out for "lianzhong"
     * and "lz" even when its flag is on, and channel and distributor come last even though their
     * tiles are created earlier.
     */
    private void initNh() {
        List<BaseObject> listData10 = new ArrayList<>();
        BaseObject nh1 = new BaseObject(0, "新房楼盘", "");
        BaseObject nh2 = new BaseObject(0, "新房报备", "");
        BaseObject nh3 = new BaseObject(0, "新房带看", "");
        BaseObject nh4 = new BaseObject(0, "新房认筹", "");
        BaseObject nh5 = new BaseObject(0, "新房认购", "");
        BaseObject nh6 = new BaseObject(0, "新房成交", "");
        BaseObject nh7 = new BaseObject(0, "新房渠道", "");
        BaseObject nh8 = new BaseObject(0, "新房分销商", "");
        BaseObject nh9 = new BaseObject(0, "草签管理", "");
        BaseObject nh10 = new BaseObject(0, "网签管理", "");
        BaseObject nh11 = new BaseObject(0, "结佣管理", "");
        BaseObject nh12 = new BaseObject(0, "结盘管理", "");
        BaseObject nh13 = new BaseObject(0, "退单管理", "");

        if (isXinfanglist) {
            listData10.add(nh1);
        }
        if (isXinfangReport) {
            listData10.add(nh2);
        }
        if (looknewhouse) {
            listData10.add(nh3);
        }
        if (isXinfangRc) {
            listData10.add(nh4);
        }
        if (isXinfangSubScri) {
            listData10.add(nh5);
        }
        if (isXinfangBargain) {
            // Both codes must differ for the tile to appear; an empty location keeps it.
            if (!"lianzhong".equals(location) && !"lz".equals(location)) {
                listData10.add(nh6);
            }
        }

        if (isXinfangCq) {
            listData10.add(nh9);
        }
        if (isXinfangWq) {
            listData10.add(nh10);
        }
        if (isXinfangJy) {
            listData10.add(nh11);
        }

        if (isXinfangJp) {
            listData10.add(nh12);
        }
        if (isXinfangTd) {
            listData10.add(nh13);
        }

        if (isXinfangChan) {
            listData10.add(nh7);
        }

        if (isXinfangDistr) {
            listData10.add(nh8);
        }
        // Uses mContext where the other builders pass this.
        typeAdapterNh = new TypeAdapterNh(mContext, listData10);
        gvnewhouse.setAdapter(typeAdapterNh);
    }

    /**
     * Adapter for the new-house grid, the only candidate adapter that can stay unbuilt for the
     * whole life of the screen.
     */
    public class TypeAdapterNh extends BaseListAdapter<BaseObject> {
        private int mUpdatePos = -1;

        public TypeAdapterNh(Context context, List<BaseObject> list) {
            super(context, list);
        }

        @Override
        public void updateUI(int pos) {
            mUpdatePos = pos;
            notifyDataSetChanged();
        }

        public BaseObject getSelect() {
            if (mUpdatePos == -1) {
                return null;
            }
            return mDatas.get(mUpdatePos);
        }

        ViewHolder viewHolder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_home_type2, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BaseObject baseObject = mDatas.get(position);
            viewHolder.type.setText(baseObject.name);
            viewHolder.dot.setVisibility(View.VISIBLE);
            // Reset per bind, as in the other candidate adapters.
            viewHolder.dot.setBackgroundResource(R.mipmap.opadd);

            //判断是否该功能已经添加过
            for (BaseObject syObject : syObjects) {
                if (syObject.name.equals(baseObject.name)) {
                    viewHolder.dot.setVisibility(View.GONE);
                    break;
                }
            }

            if ("新房渠道".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhqd);
            } else if ("新房分销商".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhfxs);
            } else if ("新房报备".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhbbgl);
            } else if ("新房楼盘".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhbaobei);
            } else if ("新房带看".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhxfdk);
            } else if ("新房成交".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhxfcj);
            } else if ("新房认筹".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhrc);
            } else if ("新房认购".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhrg);
            } else if ("新房成交".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhxfcj);
            } else if ("草签管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhcq);
            } else if ("网签管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhwq);
            } else if ("结佣管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhjy);
            } else if ("结盘管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhjp);
            } else if ("退单管理".equals(baseObject.name)) {
                viewHolder.img.setImageResource(R.mipmap.nhtd);
            }
            viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same add path as the other grids, so new-house names count toward the
                    // nine-entry cap.
                    addYy(baseObject);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.img)
            private ImageView img;

            @ViewInject(R.id.type)
            private TextView type;

            @ViewInject(R.id.dot)
            private TextView dot;

            @ViewInject(R.id.ll_content)
            private LinearLayout ll_content;
        }
    }

    /**
     * Filled only by initNh, which runs only when the new-house section is enabled.
     */
    @ViewInject(R.id.gvnewhouse)
    private NoScrollGridView gvnewhouse;

    /**
     * Adds a candidate to the selection. An entry that is already present by name returns
     * silently, before the cap is checked. For example, with nine entries, tapping a selected tile
     * does nothing, while tapping an unselected one shows the limit message.
     */
    public void addYy(BaseObject bm) {
        for (BaseObject kk : syObjects) {
            if (kk.name.equals(bm.name)) {
                return;
            }
        }
        // Nine is the most the home screen takes; this equality test relies on addYy being the
        // only way entries are added.
        if (syObjects != null && syObjects.size() == 9) {
            AlertToast("首页应用已达到九个，不可添加");
            return;
        }
        // Appending puts new entries at the end of the saved order; the user can drag them forward
        // afterwards.
        syObjects.add(bm);
        // Rebinds the whole top grid, because the appended entry's position comes after every
        // existing item.
        recyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * Binds the selected apps to tiles whose marker deletes them. Tapping a tile removes that
     * entry from the shared list and refreshes every candidate grid, so the removed app's add
     * marker comes back.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
        /**
         * The same list object as syObjects, so changes made here are what baocun saves.
         */
        private ArrayList<BaseObject> lists;

        public RecyclerViewAdapter(ArrayList<BaseObject> lists) {
            this.lists = lists;
        }

        //创建ViewHolder
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and false applies the item's layout params from the
            // RecyclerView without attaching the view twice.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type2, parent, false);
            return new MyViewHolder(view);
        }

        //设置数据
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final BaseObject data = lists.get(position);
            holder.type.setText(data.name);
            holder.dot.setVisibility(View.VISIBLE);
            // Same layout as the candidate tiles, but the marker shows the delete image and is
            // never hidden here.
            holder.dot.setBackgroundResource(R.mipmap.opdelete);
            // Besides the names the grids on this screen produce, this chain also maps names such
            // as 收藏客户, 预警 and 渠道管理. Entries with those names can only come from the list passed in
            // the intent.
            if ("收藏房源".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.house_books1);
            } else if ("收藏客户".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.agent_books1);
            } else if ("收藏客源".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.agent_books1);
            } else if ("预警".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_yujingpingtai1);
            } else if ("我的预警".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_yujingpingtai1);
            } else if ("日程".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.richeng1);
            } else if ("我的日程".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.richeng1);
            } else if ("工作报告".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_gongzuobaogao1);
            } else if ("个人网店".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.my_code);
            } else if ("实勘管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_sk1);
            } else if ("钥匙管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.my_key1);
            } else if ("业主委托".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_entrust1);
            } else if ("委托管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_entrust1);
            } else if ("新房".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.richeng1);
            } else if ("带看记录".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_newhouse_track1);
            } else if ("跟进记录".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.genjinjilu1);
            } else if ("跟进管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.genjinjilu1);
            } else if ("报错管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_error_manage1);
            } else if ("办公审批".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.shenpi2);
            } else if ("意向金".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.intent_pay1);
            } else if ("成交管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.icon_chengjiao1);
            } else if ("权证管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.quanzheng1);
            } else if ("电子合同".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.dzht1);
            } else if ("票据管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.wpjgl);
            } else if ("房源统计".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.house_static1);
            } else if ("客源统计".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.client_static1);
            } else if ("分享统计".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.sharep1);
            } else if ("通话记录".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.personl_mobile1);
            } else if ("考勤打卡".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.daka1);
            } else if ("行程轨迹".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.guiji1);
            } else if ("通讯录".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.mobile_book1);
            } else if ("计算器".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.compute1);
            } else if ("平台委托".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.pingtaiweituo);
            } else if ("电话质检".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.dhzj);
            } else if ("帮助手册".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.bzsc);
            } else if ("摄影订单".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.sydd);
            } else if ("企业网店".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.store_code);
            } else if ("情报中心".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.outhouse);
            } else if ("装修报备".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.zhuangxiu);
            } else if ("房客线索".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.guest_lead_icon);
            }else if ("抖音获客".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.work_dyhk);
            }else if ("分享海报".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.fxhb);
            }else if ("看房单".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.kfd);
            }else if ("获客宝".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.hkb);
                if (hascrmmsg) {

                }
            } else if ("渠道管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhqd);
            } else if ("新房渠道".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhqd);
            } else if ("分销商管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhfxs);
            } else if ("新房分销商".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhfxs);
            } else if ("报备管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhbbgl);
            } else if ("新房报备".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhbbgl);
            } else if ("新房楼盘".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhbaobei);
            } else if ("带看管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhxfdk);
            } else if ("新房带看".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhxfdk);
            } else if ("认购管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhrg);
            } else if ("新房认购".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhrg);
            } else if ("新房成交".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhxfcj);
            } else if ("草签管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhcq);
            } else if ("网签管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhwq);
            } else if ("结佣管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhjy);
            } else if ("结盘管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhjp);
            } else if ("退单管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhtd);
            } else if ("认筹管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhrc);
            } else if ("新房认筹".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.nhrc);
            } else if ("相册管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.wxcgl);
            } else if ("设备管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.wsbgl);
            } else if ("联众学堂".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.tc);
            } else if ("拓展统计".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.sharep1);
            } else if ("拓展记录".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.tzjl);
            } else if ("核验管理".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.hygl);
            } else if ("楼盘".equals(data.name)) {
                holder.imgmm.setImageResource(R.mipmap.work_loupan);
            } else if("佣金定档".equals(data.name)){
                holder.imgmm.setImageResource(R.mipmap.discount_application_icon);
            }else {
                // Any name not listed above, including a server-supplied college label, gets the
                // generic icon.
                holder.imgmm.setImageResource(R.mipmap.tc);
            }
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps at least one app on the home screen; tapping the last remaining tile
                    // only shows a message.
                    if (lists.size() == 1) {
                        AlertToast("首页至少保留一个功能");
                        return;
                    }

                    // 拖动后绑定时的位置可能已过期，取当前位置
                    int currentPos = holder.getAdapterPosition();
                    if (currentPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Removing from the shared list means the next save no longer sends this name.
                    lists.remove(currentPos);
                    notifyDataSetChanged();
                    // Each candidate adapter is refreshed so its add marker reappears. The null
                    // checks are needed because gv7's adapter waits for the network and the
                    // new-house adapter exists only when that section is enabled.
                    if (typeAdapter1 != null) {
                        typeAdapter1.notifyDataSetChanged();
                    }

                    if (typeAdapter4 != null) {
                        typeAdapter4.notifyDataSetChanged();
                    }
                    if (typeAdapter5 != null) {
                        typeAdapter5.notifyDataSetChanged();
                    }
                    if (typeAdapter6 != null) {
                        typeAdapter6.notifyDataSetChanged();
                    }
                    if (typeAdapter7 != null) {
                        typeAdapter7.notifyDataSetChanged();
                    }
                    if (typeAdapterNh != null) {
                        typeAdapterNh.notifyDataSetChanged();
                    }
                }

            });
        }

        //获取数据的数量
        @Override
        public int getItemCount() {
            // Reads the shared list's size, so entries added through addYy count here once
            // notified.
            return lists.size();
        }

        public final void delData(int position) {
            lists.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Moves the entry to the new position; any entries between them shift by one.
         */
        public final void move(int fromPosition, int toPosition) {
            // Remove then insert at the target index. For example, [A, B, C, D] with move(0, 2)
            // becomes [B, C, D] and then [B, C, A, D].
            lists.add(toPosition, lists.remove(fromPosition));
            // A single move notification lets the RecyclerView animate the drag instead of
            // rebinding every tile.
            notifyItemMoved(fromPosition, toPosition);
        }

        //自定义的ViewHolder，持有每个Item的的所有界面元素
        class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_content;
            ImageView imgmm;
            TextView dot;
            TextView type;

            /**
             * Views are looked up once per holder with findViewById, unlike the candidate
             * adapters, which use xUtils injection.
             */
            private MyViewHolder(View itemView) {
                super(itemView);
                ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
                imgmm = (ImageView) itemView.findViewById(R.id.img);
                dot = (TextView) itemView.findViewById(R.id.dot);
                type = (TextView) itemView.findViewById(R.id.type);
            }
        }

    }


}
