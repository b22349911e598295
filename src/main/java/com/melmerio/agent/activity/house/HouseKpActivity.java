/*
 * Opens a house listing for sale or lease and optionally verifies it with a code first. init reads
 * the intent extras (index, mj, pw, price, dprice, type, id) and the stored preferences (location,
 * user_info, yz) into three request objects and the screen: KpParam for the open request, YzmParam
 * for fqyz and YzmParam1 for yz. Tapping fsdxyz sends yzmParam through houseRequest.fqyz. Tapping
 * kp goes straight to kphouse, or, when the yz preference is on, first sends the typed code
 * through yz, whose success path depends on index. kphouse submits kpParam with id and closes the
 * screen with result 1 when the server code is 1000, and a different agent can be chosen through
 * SelectHouseOrgActivity under request code 0.
 */
package com.melmerio.agent.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.HouseSource;
import com.melmerio.agent.entity.KpParam;
import com.melmerio.agent.entity.TwoOpenBean;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.YzmParam;
import com.melmerio.agent.entity.YzmParam1;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 开盘
 */
public class HouseKpActivity extends BaseActivity {
    @ViewInject(R.id.way)
    private TextView way;
    @ViewInject(R.id.person)
    private TextView person;
    @ViewInject(R.id.houseType)
    private TextView houseType;
    @ViewInject(R.id.status)
    private TextView status;
    /**
     * Shared by fqyz, yz and kphouse, so init must have run before any click handler fires.
     */
    private HouseRequest houseRequest;
    private TwoOpenBean.Circulation circulation;
    /**
     * Filled in several places for fqyz: arch_square from the mj extra, source_id and category in
     * init, and price from esp when fsdxyz is tapped.
     */
    private YzmParam yzmParam;
    /**
     * Request for yz: source_id and category come from init, and code is copied from ewtm just
     * before sending.
     */
    private YzmParam1 yzmParam1;
    @ViewInject(R.id.unit1)
    private TextView unit1;
    @ViewInject(R.id.unit2)
    private TextView unit2;
    /**
     * Comes from the intent with a default of 0. Only 1 and 2 change behaviour, in the person
     * click and in yz's success path; with any other value both do nothing beyond the toast in yz.
     */
    private int index;
    @ViewInject(R.id.ttype)
    private TextView ttype;
    private String pw;
    @ViewInject(R.id.esp)
    private TextView esp;
    @ViewInject(R.id.edp)
    private TextView edp;
    /**
     * Starting values from the "price" and "dprice" extras. kphouse later re-reads both text
     * views, so edits made on screen win.
     */
    private String price;
    private String lprice;
    @ViewInject(R.id.ewtm)
    private EditText ewtm;
    @ViewInject(R.id.line)
    private LinearLayout line;
    @ViewInject(R.id.ldj)
    private LinearLayout ldj;
    @ViewInject(R.id.fsdxyz)
    private TextView fsdxyz;
    @ViewInject(R.id.kp)
    private TextView kp;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_kp);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("开盘");
        houseRequest = new HouseRequest(this);

        houseRequest = new HouseRequest(this);
        mCommonRequest = new CommonRequest(this);
        mOptionsDialog = new OptionsDialog(mContext);
        location = PreferenceUtils.readStrConfig("location", mContext);

        yzmParam = new YzmParam();
        yzmParam1 = new YzmParam1();
        kpParam = new KpParam();
        // init requires a stored user_info object, because getId and getName are called on it
        // directly below.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        // The "yz" preference, false by default, controls two things: whether the code row is
        // shown and whether the kp tap calls yz before opening.
        if_yz = PreferenceUtils.readBoolConfig("yz", this, false);
        if (if_yz) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

        index = getIntent().getIntExtra("index", 0);
        mj = getIntent().getStringExtra("mj");
        pw = getIntent().getStringExtra("pw");
        way.setText(pw);
        // The area from the mj extra. fsdxyz refuses to send when this is empty or the exact text
        // "0".
        yzmParam.arch_square = mj;

        price = getIntent().getStringExtra("price");
        lprice = getIntent().getStringExtra("dprice");
        kpParam.high_price = price;
        esp.setText(price);
        // With location "anyou" the low price row is hidden and low_price is not preset. kphouse
        // still copies edp's text into low_price either way.
        if ("anyou".equals(location)) {
            ldj.setVisibility(View.GONE);
        } else {
            ldj.setVisibility(View.VISIBLE);
            kpParam.low_price = lprice;
            edp.setText(lprice);
        }
        kpParam.pay_way = pw;
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        yzmParam.source_id = id;
        yzmParam1.source_id = id;
        // Only the exact text "出售开盘" selects sale. Any other type, including a missing extra
        // (null), selects lease, so kpParam.category becomes "lease_open" and both yzm categories
        // become "lease".
        if ("出售开盘".equals(type)) {
            kpParam.category = "sale_open";
            houseType.setText("出售");
            unit1.setText("万元");
            unit2.setText("万元");
            ttype.setText("售价");
            yzmParam.category = "sale";
            yzmParam1.category = "sale";
        } else {
            kpParam.category = "lease_open";
            houseType.setText("出租");
            unit1.setText("元/月");
            unit2.setText("元/月");
            ttype.setText("租价");
            yzmParam.category = "lease";
            yzmParam1.category = "lease";
        }
        // Fixed display text; it is not copied into any request.
        status.setText("暂缓");
        // The logged-in user's id as a string. onActivityResult replaces it when another agent is
        // picked.
        kpParam.agent_id = "" + userInfo.getId();
        person.setText(userInfo.getName());
    }

    CommonOptions mCommonOptions;
    private CommonRequest mCommonRequest;
    private OptionsDialog mOptionsDialog;
    private List<String> lpayway;
    private List<String> payway;
    private String mj;

    /**
     * Only the way view is handled: it takes the first selected option as pay_way, so s must hold
     * at least one item. Other views are ignored.
     */
    private void setOptionsValues(View v, List<String> s) {
        switch (v.getId()) {
            case R.id.way:
                kpParam.pay_way = s.get(0);
                break;
        }
    }

    private KpParam kpParam;
    private String type;
    private boolean if_yz;
    private String location;
    private UserInfo userInfo;

    /**
     * Copies the house fields from houseSource into a new AgencyHouse and attaches it to kpParam.
     * It needs houseSource and its nested agency_house to be non-null; floor_name_num comes from
     * that nested object, and id is turned into a string by concatenation.
     */
    private void trasform() {

        KpParam.AgencyHouse agencyHouse = new KpParam.AgencyHouse();
        agencyHouse.community_id = houseSource.getCommunityId();
        agencyHouse.ridgepole_id = houseSource.getRidgepoleId();
        agencyHouse.ridgepole_name = houseSource.getRidgepoleName();
        agencyHouse.unity_id = houseSource.getUnityId();
        agencyHouse.unity_name = houseSource.getUnityName();
        agencyHouse.total_floor = houseSource.total_floor;
        agencyHouse.floor_id = houseSource.getFloorId();
        agencyHouse.floor_name = houseSource.getFloorName();
        agencyHouse.door_id = houseSource.getDoorId();
        agencyHouse.door_name = houseSource.getDoorName();
        agencyHouse.delivery_at = houseSource.delivery_at;
        agencyHouse.room = houseSource.getRoom();
        agencyHouse.hall = houseSource.getHall();
        agencyHouse.kitchen = houseSource.kitchen;
        agencyHouse.toilet = houseSource.getToilet();
        agencyHouse.balcony = houseSource.getBalcony();
        agencyHouse.arch_square = houseSource.getArchSquare();
        agencyHouse.used_square = houseSource.getUsedSquare();
        agencyHouse.arch_type = houseSource.getArchType();
        agencyHouse.decoration_level = houseSource.getDecorationLevel();
        agencyHouse.community_type = houseSource.getCommunityType();
        agencyHouse.arch_structure = houseSource.getArchStructure();
        agencyHouse.ownership_year = houseSource.getOwnershipYear();
        agencyHouse.ownership_type = houseSource.getOwnershipType();
        agencyHouse.direction = houseSource.getDirection();
        agencyHouse.heating_supply = houseSource.getHeatingSupply();
        agencyHouse.gas_supply = houseSource.getGasSupply();
        agencyHouse.elevator = houseSource.elevator;
        agencyHouse.community_name = houseSource.communityName;
        agencyHouse.floor_name_num = houseSource.agency_house.floor_name;
        agencyHouse.id = houseSource.id + "";


        kpParam.agency_house = new KpParam.AgencyHouse();
        kpParam.agency_house = agencyHouse;
    }

    private HouseSource houseSource;

    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false.
     * The sale and lease branches differ only in the first message, and pay_way and agent_id are
     * read from kpParam rather than from the views.
     */
    private boolean checkinput() {
        if ("出售开盘".equals(type)) {
            if (TextUtils.isEmpty(esp.getText().toString())) {
                AlertToast("请输入售价");
                return false;
            }
            if (TextUtils.isEmpty(edp.getText().toString())) {
                AlertToast("请输入底价");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(esp.getText().toString())) {
                AlertToast("请输入租价");
                return false;
            }
            if (TextUtils.isEmpty(edp.getText().toString())) {
                AlertToast("请输入底价");
                return false;
            }
        }
        if (TextUtils.isEmpty(kpParam.pay_way)) {
            AlertToast("请输入付款方式");
            return false;
        }
        if (TextUtils.isEmpty(kpParam.agent_id)) {
            AlertToast("请输入开盘人");
            return false;
        }
        return true;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        fsdxyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area test is a plain string comparison, so only empty or exactly "0" is
                // rejected; "0.0" would pass.
                if (TextUtils.isEmpty(yzmParam.arch_square) || "0".equals(yzmParam.arch_square)) {
                    AlertToast("请在房源编辑里面输入面积");
                } else {
                    if (TextUtils.isEmpty(esp.getText().toString())) {
                        AlertToast("请输入价格");
                    } else {
                        // The price is taken from esp at tap time, not from the price extra.
                        yzmParam.price = esp.getText().toString();
                        fqyz();
                    }
                }
            }
        });
        kp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (if_yz) {
                    if (TextUtils.isEmpty(ewtm.getText().toString())) {
                        AlertToast("请输入委托码");
                    } else {
                        // The typed code is stored before the call. yz then decides, by index,
                        // whether kphouse follows.
                        yzmParam1.code = ewtm.getText().toString();
                        yz();
                    }
                } else {
                    kphouse();
                }
            }
        });
        person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index 1 opens the agent picker under request code 0, which onActivityResult
                // handles. index 2 refuses with a toast, and any other index ignores the tap.
                if (index == 1) {
                    startActivityForResult(new Intent(HouseKpActivity.this, SelectHouseOrgActivity.class).putExtra("from", "成交编辑"), 0);
                } else if (index == 2) {
                    AlertToast("编辑开盘不能修改开盘人");
                }
            }
        });

    }

    /**
     * The progress dialog is hidden in both callbacks. The server message is shown only on HTTP
     * 200, and a network failure shows nothing.
     */
    private void fqyz() {
        showProgressDialog();
        houseRequest.fqyz(yzmParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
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
     * Checks the entered code. No progress dialog is shown, and a network failure shows a
     * message. Only result code 1000 continues, and the follow-up depends on index.
     */
    private void yz() {
        houseRequest.yz(yzmParam1, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        // With index 1 a successful check leads to a second request through
                        // kphouse. With index 2 the screen returns result 1 at once without
                        // sending kpParam.
                        if (index == 1) {
                            kphouse();
                        } else if (index == 2) {

                            setResult(1);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("网络请求失败，请重试");
            }
        });
    }

    private void kphouse() {
        showProgressDialog();
        // Prices are re-read from the views here, so the values set in init are only defaults.
        kpParam.high_price = esp.getText().toString();
        kpParam.low_price = edp.getText().toString();
        // The id extra identifies the listing being opened, and the same id was also used as
        // source_id in both yzm requests.
        houseRequest.updateOpenPerson1(id, kpParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // Any other result code leaves the screen open after showing the server's
                    // message.
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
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
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:

                // Only a result of 1 with data applies. A missing "agent_id" extra gives the
                // default 0, so agent_id becomes "0".
                if (resultCode == 1 && data != null) {
                    int ij = data.getIntExtra("agent_id", 0);
                    kpParam.agent_id = String.valueOf(ij);
                    String result = data.getStringExtra("name");
                    person.setText(result);
                }
                break;
        }
    }
}
