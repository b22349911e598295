/*
 * Shows a house list with four tabs (sale, rent, zs and jhp); each tab puts one list fragment into
 * R.id.layout_container. The int extra "from" drives init(). It decides which extras go into the
 * single argument Bundle given to every fragment, whether the selected-count bar appears, which
 * tab opens first and which tabs are greyed out. Selected houses are gathered through the public
 * add and remove methods into three lists. Tapping the count bar turns the list that fits the mode
 * into an Activity result or, in mode 20, a glfy request. After the window attaches, a delayed
 * task may ask for notification permission, and init() warns when Wi-Fi is joined to a network
 * whose SSID contains "THETAYL".
 */
package com.melmerio.agent.activity.house;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.fragment.HpHouseFragmentN;
import com.melmerio.agent.activity.house.fragment.RentHouseFragmentN;
import com.melmerio.agent.activity.house.fragment.SaleHouseFragmentN;
import com.melmerio.agent.activity.house.fragment.SrHouseFragmentN;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.ZoomImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class HouseActivity1 extends BaseActivity {
    @ViewInject(R.id.imgView_map)
    ImageView mMapImgView;
    @ViewInject(R.id.ll_selectedNum)
    private LinearLayout ll_selectedNum;
    @ViewInject(R.id.selectedNum)
    private TextView selectedNum;
    @ViewInject(R.id.zs)
    TextView zs;
    @ViewInject(R.id.sale)
    TextView sale;
    @ViewInject(R.id.rent)
    TextView rent;
    @ViewInject(R.id.jhp)
    TextView jhp;
    @ViewInject(R.id.view1)
    View view1;
    @ViewInject(R.id.view2)
    View view2;
    @ViewInject(R.id.view3)
    View view3;
    @ViewInject(R.id.view4)
    View view4;

    @ViewInject(R.id.addHouse)
    ZoomImageView addHouse;

    @ViewInject(R.id.saleline)
    LinearLayout saleline;
    @ViewInject(R.id.rentline)
    LinearLayout rentline;

    @ViewInject(R.id.zsline)
    LinearLayout zsline;

    @ViewInject(R.id.jhpline)
    LinearLayout jhpline;

    /**
     * init() builds this one Bundle, and every fragment created later gets it through
     * setArguments. Any key put in before a tab is first opened reaches that tab's fragment; case
     * 6 relies on this by adding "category" before it calls initRent or initSale.
     */
    private Bundle mFragmentArgs;
    /**
     * Entry mode from the "from" extra, 0 when absent. The switch in init() handles 1, 2, 4, 6,
     * 10, 11, 16, 20 and 26; any other value leaves the container without a fragment.
     */
    private int from;
    /**
     * Raw intent extras. Only mode 6 forwards the name, repple, unit, door and csid group. kfd is
     * read only for modes 4, 16 and 20, and when set it limits the tabs that can be opened to the
     * one whose category equals it.
     */
    private String name, repple, reppleid, unit, door, door1, csid, kfd;
    private String status;
    private boolean fyb;
    private String location;
    /**
     * Kept exactly as given. In mode 4 the count bar compares it with the strings "true" and
     * "false", and any other value produces no result.
     */
    public String isSelectedSingle;
    /**
     * After initSale, initRent, initSr or initHp, only that tab's field is non-null, because each
     * hides and nulls the other three. A hidden fragment stays in the FragmentManager but is not
     * reused, so going back to a tab adds a fresh instance.
     */
    public SaleHouseFragmentN mSaleHouseFragment;
    public RentHouseFragmentN mRentHouseFragment;
    public SrHouseFragmentN mSrHouseFragment;
    public HpHouseFragmentN mHpHouseFragment;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity.
     */
    private final Handler mHandler = new Handler();
    /**
     * Posted in onAttachedToWindow and removed on detach and on destroy, so a pending permission
     * prompt is dropped when the window goes away before the delay ends.
     */
    private final Runnable runnable = HouseActivity1.this::initNotification;
    /**
     * Category of the visible tab, sent to MapActivity and put into the mode 26 result. initSale
     * and rb_sale set 出售, initRent and rb_let set 出租, and initSr and initHp both set 租售.
     */
    private String mCategory = "出售";
    /**
     * Per-category selections that only the mode 26 branch of the count bar reads. Switching
     * between sale and rent in that mode clears both, so a returned list holds houses of one
     * category.
     */
    private List<GetHouseListResult.HouseInfo> selectedSaleHouseList = new ArrayList<>();
    private List<GetHouseListResult.HouseInfo> selectedRentHouseList = new ArrayList<>();
    /**
     * Created in init() only for mode 20; glfy needs it and is only reached in that mode.
     */
    private HouseRequest houseRequest;
    /**
     * Read only in mode 20 and sent alongside the house id in glfy.
     */
    private String kid;
    private String room;
    /**
     * Selection used by the other modes. addSingleData keeps it at one entry while addSelectedData
     * lets it grow; the count bar returns either its first entry or the whole list.
     */
    private List<GetHouseListResult.HouseInfo> selectedHouseList = new ArrayList<>();

    @Event(value = {R.id.back, R.id.imgView_map, R.id.addHouse}, type = View.OnClickListener.class)
    private void onClick(View v) {
        // A tap reported as a fast double click is dropped, so finish() or the map launch does not
        // run twice for one gesture.
        if (BtnDoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.imgView_map:
                // Passes mode 2 and the category of the visible tab to the map screen.
                Intent intent = new Intent(mContext, MapActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("category", mCategory);
                startActivity(intent);
                break;
        }
    }

    /**
     * Switches to the sale tab: underlines view1, colours sale with dhzjcolor and the others
     * black, hides and releases the other three fragments, and shows the map button.
     * commitAllowingStateLoss keeps a switch made after the state is saved from throwing, but that
     * switch may not survive a restore.
     */
    private void initSale() {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
        sale.setTextColor(getResources().getColor(R.color.dhzjcolor));
        rent.setTextColor(getResources().getColor(R.color.black));
        zs.setTextColor(getResources().getColor(R.color.black));
        jhp.setTextColor(getResources().getColor(R.color.black));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCategory = "出售";
        if (mRentHouseFragment != null) {
            fragmentTransaction.hide(mRentHouseFragment);
            // hideToast runs before the field is cleared; once the reference is gone this class
            // makes no further calls on that instance.
            mRentHouseFragment.hideToast();
            mRentHouseFragment = null;
        }
        if (mSrHouseFragment != null) {
            fragmentTransaction.hide(mSrHouseFragment);
            mSrHouseFragment.hideToast();
            mSrHouseFragment = null;
        }
        if (mHpHouseFragment != null) {
            fragmentTransaction.hide(mHpHouseFragment);
            mHpHouseFragment.hideToast();
            mHpHouseFragment = null;
        }
        // A sale fragment is created with the shared args and added only when none is held;
        // otherwise the held one is just shown again.
        if (mSaleHouseFragment == null) {
            mSaleHouseFragment = new SaleHouseFragmentN();
            mSaleHouseFragment.setArguments(mFragmentArgs);
            fragmentTransaction.add(R.id.layout_container, mSaleHouseFragment);
        }
        fragmentTransaction.show(mSaleHouseFragment);
        fragmentTransaction.commitAllowingStateLoss();
        mMapImgView.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as initSale for the rent tab: view2 and rent are highlighted, mCategory becomes
     * 出租, and the sale, zs and jhp fragments are hidden and released.
     */
    private void initRent() {

        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
        sale.setTextColor(getResources().getColor(R.color.black));
        rent.setTextColor(getResources().getColor(R.color.dhzjcolor));
        zs.setTextColor(getResources().getColor(R.color.black));
        jhp.setTextColor(getResources().getColor(R.color.black));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCategory = "出租";
        if (mSaleHouseFragment != null) {
            fragmentTransaction.hide(mSaleHouseFragment);
            mSaleHouseFragment.hideToast();
            mSaleHouseFragment = null;
        }
        if (mSrHouseFragment != null) {
            fragmentTransaction.hide(mSrHouseFragment);
            mSrHouseFragment.hideToast();
            mSrHouseFragment = null;
        }
        if (mHpHouseFragment != null) {
            fragmentTransaction.hide(mHpHouseFragment);
            mHpHouseFragment.hideToast();
            mHpHouseFragment = null;
        }
        if (mRentHouseFragment == null) {
            mRentHouseFragment = new RentHouseFragmentN();
            mRentHouseFragment.setArguments(mFragmentArgs);
            fragmentTransaction.add(R.id.layout_container, mRentHouseFragment);
        }
        fragmentTransaction.show(mRentHouseFragment);
        fragmentTransaction.commitAllowingStateLoss();
        mMapImgView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the rg_shop radio group, which swaps only between the sale and rent fragments.
     * Unlike initSale and initRent it leaves the zs and jhp fragments, tab colours, indicators and
     * map button untouched. For any other checked id the begun transaction is never committed, so
     * nothing changes.
     */
    @Event(value = R.id.rg_shop, type = RadioGroup.OnCheckedChangeListener.class)
    private void onCheckChanged(RadioGroup radioGroup, int id) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (id) {
            case R.id.rb_sale:
                mCategory = "出售";
                if (mRentHouseFragment != null) {
                    fragmentTransaction.hide(mRentHouseFragment);
                    mRentHouseFragment.hideToast();
                    mRentHouseFragment = null;
                }
                if (mSaleHouseFragment == null) {
                    mSaleHouseFragment = new SaleHouseFragmentN();
                    mSaleHouseFragment.setArguments(mFragmentArgs);
                    fragmentTransaction.add(R.id.layout_container, mSaleHouseFragment);
                }
                fragmentTransaction.show(mSaleHouseFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rb_let:
                mCategory = "出租";
                if (mSaleHouseFragment != null) {
                    fragmentTransaction.hide(mSaleHouseFragment);
                    mSaleHouseFragment.hideToast();
                    mSaleHouseFragment = null;
                }
                if (mRentHouseFragment == null) {
                    mRentHouseFragment = new RentHouseFragmentN();
                    mRentHouseFragment.setArguments(mFragmentArgs);
                    fragmentTransaction.add(R.id.layout_container, mRentHouseFragment);
                }
                fragmentTransaction.show(mRentHouseFragment);
                fragmentTransaction.commitAllowingStateLoss();

                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when Wi-Fi is obtaining an address or is connected and its SSID contains
     * "THETAYL". It returns false when mContext is null or no connection info comes back.
     * getDetailedStateOf maps the supplicant state to a NetworkInfo state, so both the address
     * phase and the full connection count as a match.
     */
    public boolean isWifi1() {
        if (mContext != null) {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null && (WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState()) == NetworkInfo.DetailedState.OBTAINING_IPADDR || WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState()) == NetworkInfo.DetailedState.CONNECTED) && connectionInfo.getSSID().contains("THETAYL")) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house1);
    }


    @Override
    public void init() {
        // Reads settings and extras and builds mFragmentArgs, then opens a tab. The args must be
        // complete before the switch, because initSale or initRent creates the first fragment with
        // setArguments(mFragmentArgs).
        super.init();
        location = PreferenceUtils.readStrConfig("location", mContext);
        // The jhp label depends on the saved "location" setting: "tianjin" gets 仅录入, and any other
        // value, including a missing one, gets 仅核盘.
        if ("tianjin".equals(location)) {
            jhp.setText("仅录入");
        } else {
            jhp.setText("仅核盘");
        }
        fyb = getIntent().getBooleanExtra("fyb", false);
        from = getIntent().getIntExtra("from", 0);
        name = getIntent().getStringExtra("name");
        repple = getIntent().getStringExtra("repple");
        reppleid = getIntent().getStringExtra("reppleid");
        unit = getIntent().getStringExtra("unit");
        door = getIntent().getStringExtra("door");
        door1 = getIntent().getStringExtra("door1");
        csid = getIntent().getStringExtra("csid");
        status = getIntent().getStringExtra("status");
        isSelectedSingle = getIntent().getStringExtra("is_single_select");
        selectedHouses = getIntent().getParcelableArrayListExtra("houselist");

        mFragmentArgs = new Bundle();
        mFragmentArgs.putInt("from", from);
        mFragmentArgs.putParcelableArrayList("houseList", selectedHouses);
        // Modes 4, 16 and 20 read kfd. With an is_single_select extra, the flag and fyb are
        // forwarded and the count bar is shown; without it, only fyb is forwarded and the bar is
        // hidden.
        if (from == 4 || from == 16 || from == 20) {
            kfd = getIntent().getStringExtra("kfd");
            if (isSelectedSingle != null) {
                mFragmentArgs.putString("is_single_select", isSelectedSingle);
                mFragmentArgs.putBoolean("fyb", fyb);
                setBottomVisible(true);
            } else {
                mFragmentArgs.putBoolean("fyb", fyb);
                setBottomVisible(false);
            }
        }
        // Mode 26 always shows the count bar, even when is_single_select is null.
        if (from == 26) {
            mFragmentArgs.putString("is_single_select", isSelectedSingle);
            mFragmentArgs.putBoolean("fyb", fyb);
            setBottomVisible(true);
        }
        // Only mode 6 forwards the name and location extras to the fragments.
        if (from == 6) {
            mFragmentArgs.putString("name", name);
            mFragmentArgs.putString("repple", repple);
            mFragmentArgs.putString("reppleid", reppleid);
            mFragmentArgs.putString("unit", unit);
            mFragmentArgs.putString("door", door);
            mFragmentArgs.putString("door1", door1);
            mFragmentArgs.putString("csid", csid);
        }
        // Modes 10 and 11 share the status extra; the switch below opens sale for 10 and rent for
        // 11.
        if (from == 10 || from == 11) {
            mFragmentArgs.putString("status", status);
        }
        // Mode 20 passes through both this block and the 4/16/20 block above, so it gets kfd, the
        // bar setting, name and room. kid stays in this activity for glfy.
        if (from == 20) {
            mFragmentArgs.putString("name", name);
            kid = getIntent().getStringExtra("kid");
            room = getIntent().getStringExtra("room");
            mFragmentArgs.putString("room", room);
            houseRequest = new HouseRequest(mContext);

        }
        // Picks the first tab. Case 2 also shows the add button and opens rent only when category
        // is "lease_open". Example: mode 4 with kfd 出租 opens rent and greys sale, zs and jhp with
        // txtcolor2; mode 4 with an empty kfd opens sale with normal colours.
        switch (from) {
            case 1:
                initSale();
                break;
            case 2:
                String coverCategory = getIntent().getStringExtra("category");
                addHouse.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(coverCategory) && "lease_open".equals(coverCategory)) {
                    initRent();
                } else {
                    initSale();
                }
                break;
            case 4: //判断类别
            case 16: //判断类别
                if (TextUtils.isEmpty(kfd)) {
                    initSale();

                } else {
                    // The colours set after initRent or initSale replace the black those methods
                    // apply. This greys the tabs that the kfd check in registerEvents refuses.
                    if ("出租".equals(kfd)) {
                        initRent();
                        sale.setTextColor(getResources().getColor(R.color.txtcolor2));
                        zs.setTextColor(getResources().getColor(R.color.txtcolor2));
                        jhp.setTextColor(getResources().getColor(R.color.txtcolor2));
                    } else {
                        initSale();
                        rent.setTextColor(getResources().getColor(R.color.txtcolor2));
                        zs.setTextColor(getResources().getColor(R.color.txtcolor2));
                        jhp.setTextColor(getResources().getColor(R.color.txtcolor2));
                    }
                }

                break;
            case 20:
                String linkCategory = getIntent().getStringExtra("category");
                // Mode 20 opens rent only when category is exactly 出租; null, empty or any other
                // value opens sale.
                if (!TextUtils.isEmpty(linkCategory) && "出租".equals(linkCategory)) {
                    initRent();
                } else {
                    initSale();
                }
                break;
            // Mode 26 starts on sale and greys zs and jhp, the two tabs its click handlers refuse.
            case 26: //只能选择出售的或者出租的
                initSale();
                zs.setTextColor(getResources().getColor(R.color.txtcolor2));
                jhp.setTextColor(getResources().getColor(R.color.txtcolor2));
                break;
            case 10:
                initSale();
                break;
            case 11:
                initRent();
                break;
            case 6:
                String houseCategory = getIntent().getStringExtra("category");
                // category is stored before the tab opens, so the fragment created in initRent or
                // initSale receives it.
                mFragmentArgs.putString("category", houseCategory);
                if (!TextUtils.isEmpty(houseCategory) && "出租".equals(houseCategory)) {
                    initRent();
                } else {
                    initSale();
                }
                break;

        }
        // Checked after the tab is set up; a match shows the reminder dialog that links to the
        // Wi-Fi settings page.
        if (isWifi1()) {
            showDialog("请从相机网络切换到可用网络");
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The permission check waits 3000 ms after attachment. removeCallbacks in
        // onDetachedFromWindow and onDestroy cancels it if it has not run yet.
        mHandler.postDelayed(runnable, 3000);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mHandler != null && runnable != null) {
            LogUtil.d(TAG, "onDetachedFromWindow removeCallbacks runnable");
            mHandler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null && runnable != null) {
            LogUtil.d(TAG, "onDestroy removeCallbacks runnable");
            mHandler.removeCallbacks(runnable);
        }
    }

    private void initNotification() {
        // A dialog appears only if the stored notificationqx flag is false and the system reports
        // notifications disabled for this app. Either button writes notificationqx as true, so
        // once the user has answered, the prompt is not built again.
        NotificationManager nm = getSystemService(NotificationManager.class);
        boolean notificationqx = PreferenceUtils.readBoolConfig("notificationqx", mContext, false);
        if (!notificationqx && !nm.areNotificationsEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("申请获取通知权限");
            builder.setMessage(getString(R.string.app_name) + "申请获取通知权限，用于收到通知消息");
            builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // EXTRA_APP_PACKAGE names this package, so the notification settings page
                    // opens for this app.
                    final Intent i = new Intent();
                    i.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    i.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivity(i);
                    PreferenceUtils.writeBoolConfig("notificationqx", true, mContext);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceUtils.writeBoolConfig("notificationqx", true, mContext);
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    // 是否显示 选择的房源
    public void setBottomVisible(boolean isVisible) {
        // GONE takes the bar out of the layout rather than leaving an empty space.
        ll_selectedNum.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends with no duplicate check, so adding the same house twice counts it twice. The counter
     * shows this list's size.
     */
    public void addSelectedData(GetHouseListResult.HouseInfo houseInfo) {
        selectedHouseList.add(houseInfo);
        selectedNum.setText(selectedHouseList.size() + "");
    }
    /**
     * Same for the mode 26 sale list. The counter shows whichever list was changed last, not a
     * total.
     */
    public void addSelectedSaleData(GetHouseListResult.HouseInfo houseInfo) {
        selectedSaleHouseList.add(houseInfo);
        selectedNum.setText(selectedSaleHouseList.size() + "");
    }
    /**
     * Walks by index and removes an entry whose stored uuid equals the argument, calling equals on
     * the stored value, so a stored null uuid throws. The counter is refreshed even when nothing
     * matched.
     */
    public void removeSelectedSaleData(String uuid) {
        for (int i = 0; i < selectedSaleHouseList.size(); i++) {
            if (selectedSaleHouseList.get(i).getUuid().equals(uuid)) {
                selectedSaleHouseList.remove(i);
            }
        }
        selectedNum.setText(selectedSaleHouseList.size() + "");
    }
    public void removeSelectedRentData(String uuid) {
        for (int i = 0; i < selectedRentHouseList.size(); i++) {
            if (selectedRentHouseList.get(i).getUuid().equals(uuid)) {
                selectedRentHouseList.remove(i);
            }
        }
        selectedNum.setText(selectedRentHouseList.size() + "");
    }
    public void addSelectedRentData(GetHouseListResult.HouseInfo houseInfo) {
        selectedRentHouseList.add(houseInfo);
        selectedNum.setText(selectedRentHouseList.size() + "");
    }
    /**
     * Replaces any earlier pick so the list holds exactly one house. For example, picking A and
     * then B leaves [B] and the counter at 1.
     */
    public void addSingleData(GetHouseListResult.HouseInfo houseInfo) {
        selectedHouseList.clear();
        selectedHouseList.add(houseInfo);
        selectedNum.setText(selectedHouseList.size() + "");
    }

    public void removeSelectedData(String uuid) {
        for (int i = 0; i < selectedHouseList.size(); i++) {
            if (selectedHouseList.get(i).getUuid().equals(uuid)) {
                selectedHouseList.remove(i);
            }
        }
        selectedNum.setText(selectedHouseList.size() + "");
    }

    private ArrayList<GetHouseListResult.HouseInfo> selectedHouses;

    @Override
    public void registerEvents() {
        super.registerEvents();


        addHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击图片事件
                boolean isOpenSource = PreferenceUtils.readBoolConfig("is_open_source", mContext, false);
                String isOpenSourceMessage = PreferenceUtils.readStrConfig("is_open_source_msg", mContext);
                // The open-source flag and message come from saved preferences and go to
                // AddHouseSimpleActivity together with source_type "1".
                Intent intent = new Intent(mContext, AddHouseSimpleActivity.class)
                        .putExtra("if_open_source", isOpenSource)
                        .putExtra("if_open_source_message", isOpenSourceMessage)
                        .putExtra("source_type", "1");
                startActivity(intent);
            }
        });
        saleline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With kfd set, only the tab whose category equals kfd may open. For example, kfd
                // 出租 makes a tap here show a toast and keeps the rent tab.
                if (!TextUtils.isEmpty(kfd)) {
                    if (!kfd.equals("出售")){
                        AlertToast("不能添加出售房源");
                        return;
                    }
                }
                initSale();
                // In mode 26, opening sale discards both selections and resets the counter to 0,
                // even when sale was already shown. zs and jhp are greyed again because initSale
                // painted them black.
                if (from == 26) {
                    zs.setTextColor(getResources().getColor(R.color.txtcolor2));
                    jhp.setTextColor(getResources().getColor(R.color.txtcolor2));
                    selectedRentHouseList.clear();
                    selectedSaleHouseList.clear();
                    selectedNum.setText("0");
                }
            }
        });
        rentline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(kfd)){
                    if (!kfd.equals("出租")){
                        AlertToast("不能添加出租房源");
                        return;
                    }
                }

                // Rent mirrors the sale row: the kfd lock first, then the same mode 26 reset after
                // switching.
                initRent();
                if (from == 26) {
                    zs.setTextColor(getResources().getColor(R.color.txtcolor2));
                    jhp.setTextColor(getResources().getColor(R.color.txtcolor2));
                    selectedRentHouseList.clear();
                    selectedSaleHouseList.clear();
                    selectedNum.setText("0");
                }
            }
        });
        zsline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zs tab is refused whenever kfd is set or the mode is 26; otherwise initSr
                // opens it.
                if (!TextUtils.isEmpty(kfd))  {
                    AlertToast("不能添加租售房源");
                    return;
                }
                if (from == 26) {
                    AlertToast("不能添加租售房源");
                    return;
                }
                initSr();
            }
        });
        jhpline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jhp tab follows the same two refusals as zs before initHp runs.
                if (!TextUtils.isEmpty(kfd))  {
                    AlertToast("不能添加核盘房源");
                    return;
                }
                if (from == 26) {
                    AlertToast("不能添加核盘房源");
                    return;
                }
                initHp();
            }
        });

        ll_selectedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 26 returns the list for the visible category: 出售 uses the sale list and any
                // other category the rent list. An empty list shows a toast and keeps the screen
                // open.
                if (from == 26) {
                    ArrayList<GetHouseListResult.HouseInfo> tempSelectedHouseList = new ArrayList<>();
                    if (mCategory == "出售") {
                        if (selectedSaleHouseList.size() == 0) {
                            AlertToast("您还没有选择出售房源,请选择房源");
                            return;
                        } else {
                            tempSelectedHouseList.addAll(selectedSaleHouseList);
                        }
                    } else {
                        if (selectedRentHouseList.size() == 0) {
                            AlertToast("您还没有选择出租房源,请选择房源");
                            return;
                        } else {
                            tempSelectedHouseList.addAll(selectedRentHouseList);
                        }
                    }
                    // Result code 1 carries the category, every picture url of every selected
                    // house in list order, the first house's id and the full list. For example,
                    // two houses with 2 and 0 pictures give a urls list of size 2.
                    Intent intent = new Intent();
                    intent.putExtra("category", mCategory);
                    if (tempSelectedHouseList.size() > 0) {
                        ArrayList<String> thumbList = new ArrayList<>();
                        for (GetHouseListResult.HouseInfo houseInfo : tempSelectedHouseList) {
                            if (houseInfo.source_pics != null && houseInfo.source_pics.size() > 0) {
                                for (GetHouseListResult.HouseInfo.Pic pic : houseInfo.source_pics) {
                                    thumbList.add(pic.url);
                                }
                            }
                        }
                        intent.putStringArrayListExtra("urls", thumbList);
                        intent.putExtra("id", tempSelectedHouseList.get(0).getId());
                    }
                    intent.putParcelableArrayListExtra("houselist", tempSelectedHouseList);
                    setResult(1, intent);
                    finish();
                    return;
                }
                // The remaining modes need at least one entry in selectedHouseList. Only mode 4
                // with is_single_select set and mode 20 act on it; other modes do nothing on this
                // tap.
                if (selectedHouseList.size() == 0) {
                    AlertToast("您还没有选择房源,请选择房源");
                    return;
                }
                if (from == 4 && isSelectedSingle != null) {
                    // Single select returns code 100 with a nested Bundle under "bundle". It holds
                    // the first house's id as a string and its uuid, the owner's name and both
                    // mobile fields when an owner exists, and its picture urls when it has any.
                    if (isSelectedSingle.equals("true")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("resultId", selectedHouseList.get(0).getId() + "");
                        bundle.putString("resultUuid", selectedHouseList.get(0).getUuid());
                        if (selectedHouseList.get(0).owner != null) {
                            bundle.putString("name", selectedHouseList.get(0).owner.username);
                            bundle.putString("mobile1", selectedHouseList.get(0).owner.hidden_mobile);
                            bundle.putString("mobile2", selectedHouseList.get(0).owner.mobile);
                        }
                        if (selectedHouseList.get(0).source_pics != null && selectedHouseList.get(0).source_pics.size() > 0) {
                            ArrayList<String> thumbList = new ArrayList<>();
                            for (GetHouseListResult.HouseInfo.Pic pic : selectedHouseList.get(0).source_pics) {
                                thumbList.add(pic.url);
                            }
                            bundle.putStringArrayList("urls", thumbList);

                        }
                        intent.putExtra("bundle", bundle);
                        bundle.putParcelable("house_info", selectedHouseList.get(0));
                        setResult(100, intent);
                        finish();
                    } else if (isSelectedSingle.equals("false")) {
                        // Multi select returns code 1 with the same urls, id and houselist extras
                        // that mode 26 uses.
                        Intent intent = new Intent();
                        if (selectedHouseList.size() > 0) {
                            ArrayList<String> thumbList = new ArrayList<>();
                            for (GetHouseListResult.HouseInfo houseInfo : selectedHouseList) {
                                if (houseInfo.source_pics != null && houseInfo.source_pics.size() > 0) {
                                    for (GetHouseListResult.HouseInfo.Pic pic : houseInfo.source_pics) {
                                        thumbList.add(pic.url);
                                    }
                                }
                            }
                            intent.putStringArrayListExtra("urls", thumbList);
                            intent.putExtra("id", selectedHouseList.get(0).getId());
                        }
                        intent.putParcelableArrayListExtra("houselist", (ArrayList<? extends Parcelable>) selectedHouseList);
                        setResult(1, intent);
                        finish();
                    }

                } else if (from == 20) {
                    // Mode 20 sends only the first selected house's id; the screen stays open
                    // until glfy gets a success code.
                    String ids = selectedHouseList.get(0).getId() + "";
                    glfy(ids);

                }
            }
        });
    }

    /**
     * Posts the id and kid through houseRequest, which init() creates only in mode 20, the one
     * mode that calls this. On HTTP 200 the server message is toasted whatever its code. Only a
     * body code of 1000 sets result 1 and finishes, so any other code leaves the list open.
     */
    private void glfy(String ids) {
        houseRequest.glfy(ids, kid, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                }
            }


        });
    }

    /**
     * Same switching steps as initSale for the zs tab, using view3 and mCategory 租售; the map
     * button stays visible.
     */
    private void initSr() {
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.VISIBLE);
        view4.setVisibility(View.INVISIBLE);
        sale.setTextColor(getResources().getColor(R.color.black));
        rent.setTextColor(getResources().getColor(R.color.black));
        zs.setTextColor(getResources().getColor(R.color.dhzjcolor));
        jhp.setTextColor(getResources().getColor(R.color.black));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCategory = "租售";
        if (mRentHouseFragment != null) {
            fragmentTransaction.hide(mRentHouseFragment);
            mRentHouseFragment.hideToast();
            mRentHouseFragment = null;
        }
        if (mSaleHouseFragment != null) {
            fragmentTransaction.hide(mSaleHouseFragment);
            mSaleHouseFragment.hideToast();
            mSaleHouseFragment = null;
        }
        if (mHpHouseFragment != null) {
            fragmentTransaction.hide(mHpHouseFragment);
            mHpHouseFragment.hideToast();
            mHpHouseFragment = null;
        }
        if (mSrHouseFragment == null) {
            mSrHouseFragment = new SrHouseFragmentN();
            mSrHouseFragment.setArguments(mFragmentArgs);
            fragmentTransaction.add(R.id.layout_container, mSrHouseFragment);
        }
        fragmentTransaction.show(mSrHouseFragment);
        fragmentTransaction.commitAllowingStateLoss();
        mMapImgView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            if (resultCode == 1) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("houselist", (ArrayList<? extends Parcelable>) selectedHouseList);

                setResult(1, intent);
                finish();
            } else if (resultCode == 2) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("houselist", null);

                setResult(1, intent);
                finish();

            } else if (resultCode == 3) {
                Intent intent = new Intent();
                ArrayList<GetHouseListResult.HouseInfo> houseInfoArrayList = data.getParcelableArrayListExtra("houselist");
                intent.putParcelableArrayListExtra("houselist", houseInfoArrayList);

                setResult(1, intent);
                finish();
            }
        }
    }

    /**
     * Sets mCategory to 租售 like initSr, so mCategory alone does not tell the jhp tab from the zs
     * tab. It is also the only init method that hides the map button.
     */
    private void initHp() {
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.VISIBLE);
        sale.setTextColor(getResources().getColor(R.color.black));
        rent.setTextColor(getResources().getColor(R.color.black));
        zs.setTextColor(getResources().getColor(R.color.black));
        jhp.setTextColor(getResources().getColor(R.color.dhzjcolor));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCategory = "租售";
        if (mRentHouseFragment != null) {
            fragmentTransaction.hide(mRentHouseFragment);
            mRentHouseFragment.hideToast();
            mRentHouseFragment = null;
        }
        if (mSaleHouseFragment != null) {
            fragmentTransaction.hide(mSaleHouseFragment);
            mSaleHouseFragment.hideToast();
            mSaleHouseFragment = null;
        }
        if (mSrHouseFragment != null) {
            fragmentTransaction.hide(mSrHouseFragment);
            mSrHouseFragment.hideToast();
            mSrHouseFragment = null;
        }
        if (mHpHouseFragment == null) {
            mHpHouseFragment = new HpHouseFragmentN();
            mHpHouseFragment.setArguments(mFragmentArgs);
            fragmentTransaction.add(R.id.layout_container, mHpHouseFragment);
        }
        fragmentTransaction.show(mHpHouseFragment);
        fragmentTransaction.commitAllowingStateLoss();
        mMapImgView.setVisibility(View.INVISIBLE);
    }

    private CustomDialog remindDialog;

    /**
     * The dialog cannot be cancelled, so the user must pick a button. 确定 opens the system Wi-Fi
     * settings, and both buttons dismiss it.
     */
    private void showDialog(String msg) {
        if(remindDialog == null){
            remindDialog = new CustomDialog.Builder(mContext)
                    .setTitle("提醒").setMessage(msg)
                    .setCancelable(false)
                    .setMessageGravity(Gravity.START)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //跳转WIFI 设置页面
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        remindDialog.show();
    }
}
