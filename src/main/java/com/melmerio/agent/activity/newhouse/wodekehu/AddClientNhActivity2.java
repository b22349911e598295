/*
 * Collects a new-house client's requirements on the second step of adding or editing a client, and
 * submits them. init reads the client being built from the "data" extra and, when editing, an
 * existing record from "data1". In edit mode it fills the fields from that record and copies the
 * values into the request body. It then starts two independent requests, one for the picker option
 * lists and one for the required-field keys. Option fields open one shared OptionsDialog whose
 * select listener writes both the label and the body. The area field opens a multi-select popup.
 * Save runs checkinput2, which validates and fills the ranges, and then calls addClient or
 * modifyClient depending on whether an edit record was given.
 */
package com.melmerio.agent.activity.newhouse.wodekehu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.entity.AddNhClient;
import com.melmerio.agent.activity.newhouse.entity.Phone;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.MutiTagGridAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.NhClientDetailEntity;
import com.melmerio.agent.entity.RequireOptions;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * 新增/修改客户-2（需求信息）
 */
public class AddClientNhActivity2 extends BaseActivity {

    @ViewInject(R.id.gridview)
    private NoScrollGridView clientFeatureGridview;
    private MutiTagGridAdapter clientFeatureAdapter;

    @ViewInject(R.id.ltzt)//流通状态
    private TextView ltzt;
    @ViewInject(R.id.jzlx)//建筑类型
    private TextView jzlx;
    @ViewInject(R.id.kyly)//客户来源
    private TextView kyly;
    @ViewInject(R.id.khdj)//客户等级
    private TextView khdj;

    @ViewInject(R.id.khxm)//客户姓名
    private EditText khxm;
    @ViewInject(R.id.manclient_sex)//男
    private ImageView manclient_sex;
    @ViewInject(R.id.womenclient_sex)//女
    private ImageView womenclient_sex;

    @ViewInject(R.id.dhlist)//客户电话
    private NoScrollListView dhlist;
    @ViewInject(R.id.line1)//添加电话
    private LinearLayout line1;
    @ViewInject(R.id.line2)
    private LinearLayout line2;
    @ViewInject(R.id.adddh)//添加电话
    private TextView adddh;


    @ViewInject(R.id.chaoxiang)//期望朝向
    private TextView chaoxiang;
    @ViewInject(R.id.zhuangxiu)//期望装修
    private TextView zhuangxiu;

    @ViewInject(R.id.wylx)//期望物业类型
    private TextView wylx;

    @ViewInject(R.id.ggbz)//公共备注
    private EditText ggbz;
    @ViewInject(R.id.ysbz)//隐私备注
    private EditText ysbz;

    @ViewInject(R.id.fkfs)//付款方式
    private TextView fkfs;
    @ViewInject(R.id.fkfs1)//付款方式
    private TextView fkfs1;

    @ViewInject(R.id.yxqy)//意向区域
    private TextView yxqy;
    @ViewInject(R.id.zxsj)//总价最小
    private EditText zxsj;
    @ViewInject(R.id.zdsj)//总价最大
    private EditText zdsj;

    @ViewInject(R.id.zxmj)//面积最小
    private EditText zxmj;
    @ViewInject(R.id.zdmj)//面积最大
    private EditText zdmj;

    @ViewInject(R.id.zxhx)//户型
    private EditText zxhx;
    @ViewInject(R.id.zdhx)//户型
    private EditText zdhx;

    @ViewInject(R.id.zxlc)//楼层最小
    private EditText zxlc;
    @ViewInject(R.id.zdlc)//楼层最大
    private EditText zdlc;

    @ViewInject(R.id.zxys1)//预算
    private EditText zxys1;
    @ViewInject(R.id.zdys1)//预算
    private EditText zdys1;


    @ViewInject(R.id.yxcs)//约看次数
    private TextView yxcs;
    @ViewInject(R.id.yxlp)//意向楼盘
    private TextView yxlp;

    @ViewInject(R.id.fwyt)
    private TextView fwyt;

    @ViewInject(R.id.save)//保存
    private TextView save;
    @ViewInject(R.id.bznum1)//公共备注字数
    private TextView bznum1;
    @ViewInject(R.id.bznum2)//隐私备注字数
    private TextView bznum2;

    private Phone phone;
    /**
     * Request body built up across the whole screen: init, setOptionsValues, the district popup
     * and checkinput2 all write into it, and addClient or modifyClient send it as it stands. It
     * comes from the "data" extra and is dereferenced in both branches of init, so that extra must
     * be present in edit mode too.
     */
    private AddNhClient addNhClient;
    private PopupWindow mDistrictWindow;
    private PopupWindow popWindowdh;
    private NewHouseRequest newHouseRequest;
    /**
     * Cached district list. While it is null or empty, tapping the area field fetches it first
     * instead of opening the popup.
     */
    private List<District> mDistricts;
    private CommonRequest mCommonRequest;
    /**
     * Stays null until getCommonOptions succeeds. Every picker click handler returns early while
     * it or its options are null, so taps before the response arrives do nothing.
     */
    private CommonOptions mCommonOptions;
    /**
     * One dialog shared by every picker. The view passed to setOptionData is the view handed back
     * to onSelect, which is how the listener knows which field and which body property to update.
     */
    private OptionsDialog mOptionsDialog;
    /**
     * Bounds are set once in init, because setCompoundDrawables in the adapter draws a drawable
     * only within the bounds it already has.
     */
    private Drawable checkedDrawable;//区域多选时选中项的勾选图标
    private MultiDistrictAdapter mMultiDistrictAdapter;
    /**
     * Non-null only in edit mode. The save handler uses it to choose modifyClient over addClient,
     * and modifyClient sends its id.
     */
    private NhClientDetailEntity.Data data;
    private TextView gender;
    private TextView relation;
    private EditText mobile;
    private EditText name;
    /**
     * The views from vyxqy to vjzlx are per-field indicators. checkinput2 resets all of them to
     * textc7 on every save and turns only the first failing field red.
     */
    @ViewInject(R.id.vyxqy)
    private View vyxqy;
    @ViewInject(R.id.vsjqj)
    private View vsjqj;
    @ViewInject(R.id.vmj)
    private View vmj;
    @ViewInject(R.id.vhx)
    private View vhx;
    @ViewInject(R.id.vcx)
    private View vcx;
    @ViewInject(R.id.vzx)
    private View vzx;
    @ViewInject(R.id.vlc)
    private View vlc;
    @ViewInject(R.id.vwylx)
    private View vwylx;
    @ViewInject(R.id.vjzlx)
    private View vjzlx;

    /**
     * Keys marked required by the server, filled by getRequireOptions. It is empty until that
     * response arrives, so a save before then skips every required check and only copies the typed
     * ranges.
     */
    private ArrayList<String> requiredFields = new ArrayList<>();
    private boolean isXiugai = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_addclient1);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("需求信息");
        // Both extras are read by key. A null "data1" means a new client, and the else branch
        // below sets the default status.
        addNhClient = (AddNhClient) getIntent().getSerializableExtra("data");//来自新增
        data = (NhClientDetailEntity.Data) getIntent().getSerializableExtra("data1");//来自修改
        newHouseRequest = new NewHouseRequest(mContext);
        checkedDrawable = getResources().getDrawable(R.mipmap.checked);
        // Bounds equal the image's minimum size, so the check mark keeps its natural size wherever
        // the adapter attaches it.
        checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable.getMinimumHeight());
        // Edit mode both displays each stored value and copies it into addNhClient, so fields the
        // user never touches are still sent unchanged.
        if (data != null) {
            addNhClient.district_id = data.district_id;
            yxqy.setText(data.district_names);
            if (data.price_range != null) {
                zxsj.setText(data.price_range.f);
                zdsj.setText(data.price_range.t);
                // A new R is built rather than reusing data's object. checkinput2 replaces these
                // ranges with the edit-text contents on every save anyway.
                addNhClient.price_range = new AddNhClient.R();
                addNhClient.price_range.f = data.price_range.f;
                addNhClient.price_range.t = data.price_range.t;
            }
            if (data.archsqure_range != null) {
                zxmj.setText(data.archsqure_range.f);
                zdmj.setText(data.archsqure_range.t);
                addNhClient.archsqure_range = new AddNhClient.R();
                addNhClient.archsqure_range.f = data.archsqure_range.f;
                addNhClient.archsqure_range.t = data.archsqure_range.t;
            }
            // This branch requires data.structure.r to be non-null whenever data.structure is,
            // because r is read without a check.
            if (data.structure != null) {
                zxhx.setText(data.structure.r.f);
                zdhx.setText(data.structure.r.t);
                addNhClient.structure = new AddNhClient.Structure();
                addNhClient.structure.r = new AddNhClient.R();
                addNhClient.structure.r.f = data.structure.r.f;
                addNhClient.structure.r.t = data.structure.r.t;
            }
            addNhClient.direction = data.direction;
            // Joins the list with "、". For example ["南","北"] builds "南、北、", and the substring
            // below drops the last separator to give "南、北". An empty or null list leaves the text
            // null, which shows as empty.
            String start1 = "";
            if (data.direction != null && data.direction.size() > 0) {
                for (String size : data.direction) {
                    start1 += size + "、";
                }
            }
            chaoxiang.setText(start1.length() > 0 ? start1.substring(0, start1.length() - 1) : null);
            addNhClient.decoration_level = data.decoration_level;
            String start2 = "";
            if (data.decoration_level != null && data.decoration_level.size() > 0) {
                for (String size : data.decoration_level) {
                    start2 += size + "、";
                }
            }
            zhuangxiu.setText(start2.length() > 0 ? start2.substring(0, start2.length() - 1) : null);
            if (data.floor_range != null) {
                zxlc.setText(data.floor_range.f);
                zdlc.setText(data.floor_range.t);
                addNhClient.floor_range = new AddNhClient.R();
                addNhClient.floor_range.f = data.floor_range.f;
                addNhClient.floor_range.t = data.floor_range.t;
            }
            // community_type is a single string, so it is shown directly, unlike the list-valued
            // fields joined above.
            wylx.setText(data.community_type);
            addNhClient.community_type = data.community_type;
            addNhClient.arch_type = data.arch_type;
            String arch_type = "";
            if (data.arch_type != null && data.arch_type.size() > 0) {
                for (String size : data.arch_type) {
                    arch_type += size + "、";
                }
            }
            jzlx.setText(arch_type.length() > 0 ? arch_type.substring(0, arch_type.length() - 1) : null);
            ltzt.setText(data.client_status);
            addNhClient.client_status = data.client_status;
            addNhClient.description = data.description;
            ggbz.setText(data.description);
            addNhClient.description_private = data.description_private;
            ysbz.setText(data.description_private);
        } else {
            // A new client defaults to this status in both the label and the body, so
            // client_status is set even if the picker is never opened.
            ltzt.setText("流通");
            addNhClient.client_status = "流通";
        }
        mCommonRequest = new CommonRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        // The two requests run independently and can answer in either order. Their results are
        // read later by the click handlers and by checkinput2.
        getCommonOptions();
        getRequireOptions();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkinput2 must run first. Besides validating, it writes the price, area,
                // layout, floor and note values into addNhClient, so a request sent without it
                // would carry stale ranges.
                if (checkinput2()) {
                    if (data != null) {
                        modifyClient();
                    } else {
                        addClient();
                    }
                }
            }
        });
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> options, View view, int position) {
                // Joins the picks the same way init does. For example one pick "A" gives "A",
                // picks ["A","B"] give "A、B", and no picks clear the text. The label is updated
                // before setOptionsValues stores the list.
                if (view instanceof TextView) {
                    String s2 = "";
                    if (options.size() == 1) {
                        for (String size : options) {
                            s2 += size;
                        }
                        ((TextView) view).setText(s2);
                    } else if (options.size() > 1) {
                        for (String size : options) {
                            s2 += size + "、";
                        }
                        ((TextView) view).setText(s2.substring(0, s2.length() - 1));
                    } else if (options.size() == 0) {
                        ((TextView) view).setText("");
                    }
                    setOptionsValues(view, options);
                }
            }
        });
        //期望朝向
        chaoxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) return;
                mOptionsDialog.setTitle("请选择朝向");
                // Mode 1 is used for the fields stored as lists (direction, decoration, building
                // type). Mode 2 is used for those where setOptionsValues keeps only the first pick
                // (status, property type).
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mCommonOptions.options.direction, chaoxiang);
            }
        });
        //期望装修
        zhuangxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) return;
                mOptionsDialog.setTitle("请选择装修程度");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mCommonOptions.options.decorationLevel, zhuangxiu);
            }
        });
        //期望物业
        wylx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) return;
                mOptionsDialog.setTitle("请选择物业类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.ec_community_type, wylx);
            }
        });
        //客户流通状态
        ltzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) return;
                mOptionsDialog.setTitle("请选择客户状态");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.ec_client_status, ltzt);
            }
        });
        //建筑类型
        jzlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) return;
                mOptionsDialog.setTitle("请选择建筑类型");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mCommonOptions.options.ec_arch_type, jzlx);
            }
        });

        //意向区域

        yxqy.setOnClickListener(v -> {
            // Guarantees a non-null list, because showDistrictWindow calls contains on it for
            // every district.
            if (addNhClient.district_id == null) {
                addNhClient.district_id = new ArrayList<>();
            }
            // With a cached list the popup opens at once. Otherwise getDistrictList fetches the
            // list and its response opens the popup itself.
            if (mDistricts != null && mDistricts.size() > 0) {
                showDistrictWindow(mDistricts);
            } else {
                getDistrictList();
            }

        });

        ggbz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only updates the counter label. For example 12 characters show "12/60", and
                // empty text shows "0/60".
                if (!TextUtils.isEmpty(s.toString())) {
                    bznum1.setText(s.length() + "/60");
                } else {
                    bznum1.setText("0/60");
                }

            }
        });

        ysbz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    bznum2.setText(s.length() + "/60");
                } else {
                    bznum2.setText("0/60");
                }
            }
        });
    }

    /**
     * 提交修改客户请求
     */
    private void modifyClient() {
        showProgressDialog();
        // The numeric id is turned into a string by concatenation. The body is the same object
        // that checkinput2 just filled.
        newHouseRequest.modifyClient(data.id + "", addNhClient, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The HTTP status is checked first, and the server message is shown in both
                // branches. Only business code 1000 reports result 1 to the starting activity and
                // closes this screen, so any other code keeps the form open for another try.
                int code = response.response.code();
                if (code == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast(response.result.message);
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // The exception text is shown only when it equals that exact network message. Any
                // other failure shows the generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * 提交添加客户请求
     */
    private void addClient() {
        // Same response handling as modifyClient, but posts the body without an id, creating a new
        // client.
        showProgressDialog();

        newHouseRequest.addClient(addNhClient, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                int code = response.response.code();
                if (code == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast(response.result.message);
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    private boolean checkinput2() {
        // Resets every indicator first, so a field marked red by an earlier failed save is cleared
        // once it passes.
        vyxqy.setBackgroundColor(getResources().getColor(R.color.textc7));
        vsjqj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vmj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vhx.setBackgroundColor(getResources().getColor(R.color.textc7));
        vcx.setBackgroundColor(getResources().getColor(R.color.textc7));
        vzx.setBackgroundColor(getResources().getColor(R.color.textc7));
        vlc.setBackgroundColor(getResources().getColor(R.color.textc7));
        vwylx.setBackgroundColor(getResources().getColor(R.color.textc7));
        vjzlx.setBackgroundColor(getResources().getColor(R.color.textc7));
        // Area, direction, decoration and building type are checked on addNhClient, because they
        // are set through pickers. The range fields are checked on their edit texts. Checks run in
        // this order and return at the first failure, so only one message and one red marker
        // appear at a time.
        if (requiredFields.contains("district")) {
            if (addNhClient.district_id == null || addNhClient.district_id.size() == 0) {
                AlertToast("请选择意向区域");
                vyxqy.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (requiredFields.contains("sale_price")) {
            // A range fails if either end is empty. Only emptiness is checked: min 200 with max
            // 100 passes.
            if (TextUtils.isEmpty(zxsj.getText().toString()) || TextUtils.isEmpty(zdsj.getText().toString())) {
                AlertToast("请填写售价区间");
                vsjqj.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (requiredFields.contains("area")) {
            if (TextUtils.isEmpty(zxmj.getText().toString()) || TextUtils.isEmpty(zdmj.getText().toString())) {
                AlertToast("请填写面积区间");
                vmj.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (requiredFields.contains("house_num")) {
            if (TextUtils.isEmpty(zxhx.getText().toString()) || TextUtils.isEmpty(zdhx.getText().toString())) {
                AlertToast("请填写户型区间");
                vhx.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (requiredFields.contains("direction")) {
            if (addNhClient.direction == null || addNhClient.direction.size() == 0) {
                AlertToast("请选择朝向");
                vcx.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (requiredFields.contains("decoration")) {
            if (addNhClient.decoration_level == null || addNhClient.decoration_level.size() == 0) {
                AlertToast("请选择装修");
                vzx.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (requiredFields.contains("floor")) {
            if (TextUtils.isEmpty(zxlc.getText().toString()) || TextUtils.isEmpty(zdlc.getText().toString())) {
                AlertToast("请填写楼层区间");
                vlc.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (requiredFields.contains("property_type")) {
            if (TextUtils.isEmpty(addNhClient.community_type)) {
                AlertToast("请选择物业类型");
                vwylx.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (requiredFields.contains("building_type")) {
            if (addNhClient.arch_type == null || addNhClient.arch_type.size() == 0) {
                AlertToast("请选择建筑类型");
                vjzlx.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }
        // Ranges are rebuilt from the edit texts on every successful check, replacing the values
        // copied in init. An empty box is sent as "" rather than null, and the two notes are
        // copied the same way.
        addNhClient.price_range = new AddNhClient.R();
        addNhClient.price_range.f = zxsj.getText().toString();
        addNhClient.price_range.t = zdsj.getText().toString();
        addNhClient.archsqure_range = new AddNhClient.R();
        addNhClient.archsqure_range.f = zxmj.getText().toString();
        addNhClient.archsqure_range.t = zdmj.getText().toString();
        addNhClient.structure = new AddNhClient.Structure();
        addNhClient.structure.r = new AddNhClient.R();
        addNhClient.structure.r.f = zxhx.getText().toString();
        addNhClient.structure.r.t = zdhx.getText().toString();
        addNhClient.floor_range = new AddNhClient.R();
        addNhClient.floor_range.f = zxlc.getText().toString();
        addNhClient.floor_range.t = zdlc.getText().toString();
        addNhClient.description = ggbz.getText().toString();
        addNhClient.description_private = ysbz.getText().toString();
        return true;
    }

    /**
     * Maps the picker's view id to a body property. The list-valued fields store the options list
     * object itself, while status and property type keep its first element. The relation case
     * writes into phone and echoes the value to the relation label.
     */
    private void setOptionsValues(View view, List<String> options) {
        switch (view.getId()) {
            case R.id.ltzt:
                addNhClient.client_status = options.get(0);
                break;
            case R.id.jzlx:
                addNhClient.arch_type = options;
                break;
            case R.id.chaoxiang:
                addNhClient.direction = options;
                break;
            case R.id.zhuangxiu:
                addNhClient.decoration_level = options;
                break;
            case R.id.wylx:
                addNhClient.community_type = options.get(0);
                break;
            case R.id.relation:
                phone.phone_attr = options.get(0);
                relation.setText(phone.phone_attr);
                break;
        }
    }

    private void showOptionsDialog(View view) {
        // Chooses a title, choice mode and option list by view id. Nothing happens before the
        // options have loaded, or for an id not listed. Gender uses a fixed two-item list instead
        // of server options.
        if (mCommonOptions != null && mCommonOptions.options != null) {
            int id = view.getId();
            switch (id) {
                case R.id.clientDirection: //朝向
                    mOptionsDialog.setTitle("请选择朝向");
                    mOptionsDialog.setChoiceMode(1);
                    mOptionsDialog.setOptionData(mCommonOptions.options.direction, view);
                    break;
                case R.id.clientDecoration: //装修程度
                    mOptionsDialog.setTitle("请选择装修程度");
                    mOptionsDialog.setChoiceMode(1);
                    mOptionsDialog.setOptionData(mCommonOptions.options.decorationLevel, view);
                    break;
                case R.id.clientPropertyType: //物业类型
                    mOptionsDialog.setTitle("请选择物业类型");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.ec_community_type, view);
                    break;
                case R.id.clientStatue: //客户状态
                    mOptionsDialog.setTitle("请选择客户状态");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.ec_client_status, view);
                    break;
                case R.id.clientStructureType: //建筑结构
                    mOptionsDialog.setTitle("请选择建筑类型");
                    mOptionsDialog.setChoiceMode(1);
                    mOptionsDialog.setOptionData(mCommonOptions.options.ec_arch_type, view);
                    break;
                case R.id.gender: //性别
                    mOptionsDialog.setTitle("请选择性别");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(Arrays.asList(new String[]{"先生", "女士"}), view);
                    break;
                case R.id.clientUse: //户型用途
                    mOptionsDialog.setTitle("请选择用途");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.purpose, view);
                    break;
                case R.id.relation: //业主关系
                    mOptionsDialog.setTitle("请选择关系");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.owner_relation, view);
                    break;
                case R.id.khdj: //客户等级
                    mOptionsDialog.setTitle("请选择等级");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.ec_client_level, view);
                    break;
                case R.id.kyly: //客户来源
                    mOptionsDialog.setTitle("请选择客户来源");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.client_come_from, view);
                    break;

                case R.id.clientType: //交易类型
                    mOptionsDialog.setTitle("请选择交易类型");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.type, view);
                    break;
            }
        }
    }

    /**
     * 获取住宅新建客户必填字段
     */
    private void getRequireOptions() {
        mCommonRequest.getRequiredOptions(RequireOptions.class, new OkHttpCallback<RequireOptions>() {
            @Override
            public void onResponse(HttpResponse<RequireOptions> response) {
                // Adds every key whose value is true. The contains check stops a repeated response
                // from adding duplicates. The keys checkinput2 looks for are district, sale_price,
                // area, house_num, direction, decoration, floor, property_type and building_type.
                if (response.response.code() == 200 && response != null && response.result != null) {
                    for (RequireOptions.ClientBean option : response.result.client) {
                        if (option.value) {
                            if (!requiredFields.contains(option.key)) {
                                requiredFields.add(option.key);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The network message is shown as is. Any other failure shows an empty toast.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    AlertToast(e.getMessage());
                } else {
                    AlertToast("");
                }

            }
        });
    }

    /**
     * 获取区域列表
     */
    private void getDistrictList() {
        showProgressDialog("正在获取区域列表");
        // The token and city id come from preferences. The stored int city id is turned into a
        // string and falls back to 159 when none is saved.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        String cityid = "" + PreferenceUtils.readIntConfig("cityid", mContext, 159);
        mCommonRequest.getDistrictList(cityid, token, DistrictList.class, new OkHttpCallback<DistrictList>() {
            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Cached before the popup is shown, so later taps on the area field reuse the
                    // list without another request.
                    mDistricts = response.result.getDistrictList();
                    showDistrictWindow(response.result.getDistrictList());
                } else {
                    Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Also dismisses the LoadingDialog, in addition to the progress dialog hidden
                // above.
                LoadingDialog.dismissLoadingDialog();
                Toast.makeText(mContext, "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    //选择区域
    private List<District> mTempDistrictResult = new ArrayList<>();

    private void showDistrictWindow(List<District> districts) {
        // The window and its click listener are built only once and reused on later opens. The
        // code after this block runs on every open.
        if (mDistrictWindow == null) {
            View.OnClickListener mClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.txt_sure:
                            // Confirm builds the label and the id list from the working selection.
                            // For example selecting {3,"A"} and then {7,"B"} gives the label "A B
                            // " and the ids ["3","7"]. Districts already chosen come first, in the
                            // cached list's order, and new taps follow in tap order.
                            String tmp = "";
                            List<String> n = new ArrayList<>();
                            for (District district : mTempDistrictResult) {
                                tmp += district.getName() + " ";
                                n.add(Integer.toString(district.getId()));
                            }
                            yxqy.setText(tmp);
                            addNhClient.district_id = n;
                            if (mDistrictWindow != null && mDistrictWindow.isShowing()) {
                                mDistrictWindow.dismiss();
                            }
                            break;
                        case R.id.txt_cancel:
                            if (mDistrictWindow != null && mDistrictWindow.isShowing()) {
                                mDistrictWindow.dismiss();
                            }
                            break;
                    }
                }
            };
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.popwindow_region_select, null, false);
            // The window fills the screen width and half the screen height. The final true makes
            // it focusable.
            mDistrictWindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenMetrics(mContext).y / 2, true);
            TextView sureBtn = (TextView) layout.findViewById(R.id.txt_sure);
            TextView cancelBtn = (TextView) layout.findViewById(R.id.txt_cancel);
            TextView titleBtn = (TextView) layout.findViewById(R.id.txt_title);
            titleBtn.setText("区域");
            sureBtn.setOnClickListener(mClickListener);
            cancelBtn.setOnClickListener(mClickListener);
            // The dismiss listener sets the background alpha back to 1, undoing the 0.6 dimming
            // applied below, whether the window closes by confirm, by cancel or otherwise.
            mDistrictWindow.setOnDismissListener(new poponDismissListener());
            mDistrictWindow.setAnimationStyle(R.style.dialogWindowAnim);
            mDistrictWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Matching uses the cached mDistricts, not the parameter, and compares ids as strings
        // because district_id stores strings.
        mTempDistrictResult.clear();
        for (District district : mDistricts) {
            if (addNhClient.district_id.contains(Integer.toString(district.getId()))) {
                mTempDistrictResult.add(district);
            }
        }
        View layout = mDistrictWindow.getContentView();
        ListView listView = (ListView) layout.findViewById(R.id.list_region);
        // The adapter is created on the first open and only given the new data source on later
        // opens.
        if (mMultiDistrictAdapter == null) {
            mMultiDistrictAdapter = new MultiDistrictAdapter(mContext, districts);
            listView.setAdapter(mMultiDistrictAdapter);
        } else {
            mMultiDistrictAdapter.setDataSource(districts);
        }
        DisplayUtil.setBackgroundAlpha((Activity) mContext, (float) 0.6);
        mDistrictWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 隐藏客户关系
     */
    private void dissmissdhWindow() {
        // The field is nulled after dismissing, so the next use has to build a new window.
        if (popWindowdh != null && popWindowdh.isShowing()) {
            popWindowdh.dismiss();
            popWindowdh = null;
        }
    }

    /**
     * Uses reflection to set PopupWindow's private mLayoutInScreen field to true. If the field is
     * missing or not accessible, the stack trace is printed and the window is left unchanged.
     */
    public void setPopWindow(PopupWindow mPop) {
        if (mPop != null) {
            Class class1 = PopupWindow.class;
            try {
                Field field = class1.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(mPop, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取公共选项集合
     */
    private void getCommonOptions() {
        String token = PreferenceUtils.readStrConfig("token", mContext, "");
        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                // On success, this result is what the picker click handlers start reading. A
                // non-200 status shows the server's message.
                if (response.response.code() == 200) {
                    mCommonOptions = response.result;
                } else {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On failure, only the exact network message is shown. Every other failure is
                // silent, so the pickers simply stay inactive.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    String err = e.getMessage();
                    if ("网络不可用,请检查网络".equals(err)) {
                        AlertToast(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Each row is a TextView built in code. A row's checked state is read from
     * mTempDistrictResult, and a tap changes the row's look and that list together, so confirm
     * sees exactly what the rows show. contains and remove depend on District's equality.
     */
    private class MultiDistrictAdapter extends BaseListAdapter<District> {
        public MultiDistrictAdapter(Context context, List<District> datas) {
            super(context, datas);
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.i("getView", "position=" + position);
            View view = (View) convertView;
            // A new row is built only when there is no view to recycle. The checked state is set
            // again on every bind, because a recycled row may still carry another district's check
            // mark and color.
            if (view == null) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                int padding = DisplayUtil.dip2px(mContext, 10f);
                textView.setPadding(padding, padding, padding, padding);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(18f);
                textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                view = textView;
            }
            final TextView textView = (TextView) view;
            final District district = mDatas.get(position);
            textView.setText(district.getName());
            final String id = Integer.toString(district.getId());
            if (mTempDistrictResult.contains(district)) {
                textView.setCompoundDrawables(null, null, checkedDrawable, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.apptheme));
            } else {
                textView.setCompoundDrawables(null, null, null, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            }
            // The listener is replaced on every bind, so a tap always toggles the district
            // currently bound to this row.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTempDistrictResult.contains(district)) {
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                        mTempDistrictResult.remove(district);
                    } else {
                        textView.setCompoundDrawables(null, null, checkedDrawable, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.apptheme));
                        mTempDistrictResult.add(district);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Restores full opacity after the district popup closes, pairing with the 0.6 alpha set in
     * showDistrictWindow.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            DisplayUtil.setBackgroundAlpha((Activity) mContext, 1f);
        }
    }
}
