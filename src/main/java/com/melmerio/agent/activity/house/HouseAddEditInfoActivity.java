/*
 * Drives the screen that either opens a new listing from a door record or edits an existing
 * source, depending on whether an "id" extra is present. init picks the mode and builds the
 * request for option settings; getSetData loads those settings and must finish first, because it
 * sets the required-field list, the red markers and every option adapter. Only then does the
 * create path fill the form from the door info, or the edit path fetch the stored source and fill
 * it through initInfo. Every grid tap, picker and dialog writes straight into
 * mHouseSource.open_params, the state all handlers share, while typed text is copied in only by
 * checkInputBaseInfo. Saving validates that record, then either sends it as a HouseBjParam for an
 * edit or sends it whole for a create, possibly after the user picks a verification type.
 */
package com.melmerio.agent.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.entity.HouseBjParam;
import com.melmerio.agent.activity.house.entity.HouseSetParam;
import com.melmerio.agent.adapter.HkbnSingleListAdapter;
import com.melmerio.agent.adapter.ObjectMutiListAdapter6;
import com.melmerio.agent.adapter.OptionMultiListAdapter1;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.databinding.ActivityAddBaseinfoBinding;
import com.melmerio.agent.entity.AddHouseResult;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.HouseInfoEntity;
import com.melmerio.agent.entity.HouseParam;
import com.melmerio.agent.entity.HouseSetEntity;
import com.melmerio.agent.entity.RequireOptions;
import com.melmerio.agent.entity.SourceTag;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DateUtil;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener2;
import com.melmerio.agent.widget.wheel.HouseTypeDialog1;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.YearPickerDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Lifecycle hooks init and registerEvents are overridden here, and most fields below are filled
 * only after the settings response arrives. Several adapter fields are replaced outright when the
 * user taps a "更多" cell, so handlers always read the current field rather than a captured copy.
 */
public class HouseAddEditInfoActivity extends BaseActivity {

    /**
     * Found by id in init rather than through the binding; title is null-checked before use.
     */
    public ImageView back;
    public TextView title;
    /**
     * Rebuilt on every tap of the build-year row, so no picker state survives between taps.
     */
    private YearPickerDialog yearPickerDialog;
    /**
     * One instance for the activity; its select listener, set in registerEvents, handles ordinary
     * text rows and the save button view differently.
     */
    private OptionsDialog mOptionsDialog;
    /**
     * Reused across taps; the select listener is set again on each tap and initIndex seeds its
     * wheels from the stored counts.
     */
    private HouseTypeDialog1 mHouseTypeDialog;
    private HouseRequest mHouseRequest;
    private CommonRequest mCommonRequest;
    /**
     * Central record that the save requests are built from. In create mode it is the serialized
     * "house" extra with fresh open_params; in edit mode it is a new empty HouseParam filled later
     * by initInfo.
     */
    private HouseParam mHouseSource;

    /**
     * View binding set in onCreate; every handler reaches its views through it, so it must be
     * assigned before any other method touches the layout.
     */
    private ActivityAddBaseinfoBinding binding;

    /**
     * Single-choice adapters, each wrapping one option list from houseSetEntity and created in
     * initOptionData. The sale-side adapters (mFkfs, mCssj, mCsDengji) are created only when
     * category is not "出租", and the lease-side ones only when it is not "出售".
     */
    OptionSingleListAdapter2 mFyxzListAdapter;
    OptionSingleListAdapter2 mRanqiListAdapter;
    OptionSingleListAdapter2 mNuanqiListAdapter;
    OptionSingleListAdapter2 mZhuangxiuListAdapter;
    OptionSingleListAdapter2 mChangxiangListAdapter;
    OptionSingleListAdapter2 mSfwyListAdapter;
    OptionSingleListAdapter2 mYwdkListAdapter;
    OptionSingleListAdapter2 mYwdtListAdapter;
    OptionSingleListAdapter2 mLaiyuanListAdapter;
    /**
     * Multi-choice adapter for the supporting options; its selection is a list, stored whole in
     * open_params.supporting.
     */
    OptionMultiListAdapter1 mFjptListAdapter;
    OptionSingleListAdapter2 mWylxListAdapter;
    OptionSingleListAdapter2 mJzlxListAdapter;
    OptionSingleListAdapter2 mJzjgListAdapter;
    OptionSingleListAdapter2 mCqxzListAdapter;
    OptionSingleListAdapter2 mCqnxListAdapter;
    OptionSingleListAdapter2 mKfsjListAdapter;
    /**
     * Stays null when the settings carry no tag list, which is why initInfo checks it before use.
     */
    ObjectMutiListAdapter6 mTagListAdapter;
    OptionSingleListAdapter2 mCzfsListAdapter;
    OptionSingleListAdapter2 mCssjListAdapter;
    OptionSingleListAdapter2 mCzsjListAdapter;
    OptionSingleListAdapter2 mFkfsListAdapter;
    OptionSingleListAdapter2 mFzfsListAdapter;
    OptionSingleListAdapter2 mCzDengjiListAdapter;
    OptionSingleListAdapter2 mCsDengjiListAdapter;


    /**
     * Settings response from getSetData; it stays null until the first successful load, and the
     * save button does nothing while it is null.
     */
    private HouseSetEntity houseSetEntity;
    private RequireOptions requireOptions;
    /**
     * Ids read from the intent in init and copied onto mHouseSource by appCreateSource only when
     * non-empty, so blank extras never overwrite values already on the passed HouseParam.
     */
    private String call_id;
    private String master_door_id;
    private String master_owner_id;
    /**
     * Request body for the settings call: create mode sends from="list" with the category, door
     * and source type, while edit mode sends source_id and source_type "1".
     */
    private HouseSetParam houseSetParam;
    /**
     * Stored source loaded in edit mode; its edit_level flag decides whether the level grids may
     * be changed and whether their required checks run.
     */
    private HouseInfoEntity houseInfo;
    /**
     * Payload for an edit, rebuilt from mHouseSource by transformedit on every save.
     */
    private HouseBjParam houseBjParam;
    private String wtId;
    private String client_source_report_id;
    /**
     * Zero, the default for a missing "id" extra, selects create mode; any other value is the
     * source being edited and selects edit mode.
     */
    private int houseId;
    /**
     * Listing category that decides which sale and rent sections, markers, adapters and required
     * checks are used; edit mode fixes it to "租售", so both sides apply.
     */
    private String category;
    /**
     * Field keys the settings response marks as required; initXing shows markers from it and
     * checkInputBaseInfo validates against it.
     */
    private List<String> requiredFields=new ArrayList<>();
    /**
     * Area values passed in the intent; when non-empty they take priority over both the door info
     * and the stored source.
     */
    private String arch_square="";
    private String used_square="";
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    /**
     * Count of required fields found empty during the current checkInputBaseInfo run; it is reset
     * to zero at the start of each check.
     */
    private int num = 0;

    /**
     * The binding is inflated and set as the content view before bindingData runs, so that code
     * and later hooks can use binding views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAddBaseinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }



    /**
     * Reads the intent extras and branches on houseId: create mode builds its request from the
     * serialized HouseParam, while edit mode starts from empty objects and waits for the server
     * copy. Both branches end in getSetData, which loads the rest of the form.
     */
    @Override
    public void init() {
        super.init();
        title= findViewById(R.id.title);
        back= findViewById(R.id.back);
        if(title!=null) {
            title.setText("房源基础信息");
        }
        // Request helpers and dialogs are created once here and reused by every later call.
        mHouseRequest =new HouseRequest(mContext);
        mHouseTypeDialog = new HouseTypeDialog1(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        mCommonRequest = new CommonRequest(mContext);
        call_id = getIntent().getStringExtra("call_id");
        master_door_id = getIntent().getStringExtra("master_door_id");
        master_owner_id = getIntent().getStringExtra("master_owner_id");
        // Either extra may be missing and so null; later code tests them with TextUtils.isEmpty,
        // which treats null and "" alike.
        arch_square = getIntent().getStringExtra("arch_square");
        used_square = getIntent().getStringExtra("used_square");
        houseId = getIntent().getIntExtra("id",0);

        // Create mode: the category, door id and source type for the settings request come from
        // the passed HouseParam, so callers are expected to supply the "house" extra in this mode.
        if(houseId==0){
            if(getIntent()!=null&&getIntent().getSerializableExtra("house")!=null){
                mHouseSource = (HouseParam) getIntent().getSerializableExtra("house");
                // A fresh OpenParams means this screen's choices start empty rather than taking on
                // whatever params the passed record held.
                mHouseSource.open_params = new HouseParam.OpenParams();
                binding.lpmc.setText(mHouseSource.community_name);
                // Building text supplied by the caller is shown as is; in edit mode initInfo
                // builds this text from the server fields instead.
                reppleInfo = getIntent().getStringExtra("houseRidgeInfo");
                binding.ridgepoleInfo.setText(reppleInfo);
            }
            wtId=getIntent().getStringExtra("wtid");
            client_source_report_id=getIntent().getStringExtra("client_source_report_id");
            houseSetParam=new HouseSetParam();
            // Marks the settings request as coming from the list screen; the edit branch leaves
            // this field unset.
            houseSetParam.from="list";
            houseSetParam.open_category=mHouseSource.open_category;
            category=mHouseSource.open_category;
            houseSetParam.door_id=mHouseSource.door_id;
            houseSetParam.source_type=mHouseSource.source_type;
            // Section visibility is set before the request, so the layout matches the category
            // while the settings load.
            initType();
            getSetData();
        }else{
            // Edit mode: the category is fixed to "租售" so both sides' option grids are built, but
            // the price rows are hidden. transformedit sends no price fields, and the price checks
            // in checkInputBaseInfo run only in create mode. The ownership-date row is shown only
            // here, matching the edit-only ownership_date check.
            binding.savekp.setText("保存");
            mHouseSource = new HouseParam();
            mHouseSource.open_params = new HouseParam.OpenParams();
            houseSetParam=new HouseSetParam();
            houseSetParam.source_id=houseId;
            houseSetParam.source_type="1";
            category="租售";
            binding.llSalePrice.setVisibility(View.GONE);
            binding.llRentPrice.setVisibility(View.GONE);
            binding.layoutHouse.fczrq.setVisibility(View.VISIBLE);
            initTypeBj();
            getSetData();
        }
    }

    /**
     * Building text from the "houseRidgeInfo" extra, used only in create mode.
     */
    private String reppleInfo;

    /**
     * Loads the option settings for this source and prepares the form from them, always in this
     * order: required list, markers, adapters, then values. Values come last because showHouseInfo
     * and initInfo select items through the adapters, which must already exist. A response code of
     * 1001 only shows the server message, and a non-200 reply or a network failure just closes the
     * progress dialog, so houseSetEntity stays null and saving stays disabled.
     */
    private void getSetData() {
        showProgressDialog();
        mHouseRequest.getAppCreateSourceOpenConfig(houseSetParam, HouseSetEntity.class, new OkHttpCallback<HouseSetEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseSetEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    if(response.result.code==1001){
                        AlertToastCenter(response.result.message);
                    }else{
                        houseSetEntity=response.result;
                        // The origin-price row is shown only in the "lianzhong" environment, and
                        // checkInputBaseInfo reads its text only in that environment too.
                        if("lianzhong".equals(houseSetEntity.env)){
                            binding.framefwyz.setVisibility(View.VISIBLE);
                        }else{
                            binding.framefwyz.setVisibility(View.GONE);
                        }
                        // The list is cleared before being refilled, so a second load never
                        // doubles the keys.
                        requiredFields.clear();
                        requiredFields.addAll(houseSetEntity.required);
                        initXing();
                        initOptionData();
                        // Create mode fills values from the door info already in the settings;
                        // edit mode needs a second request for the stored source.
                        if(houseId==0) {
                            showHouseInfo();

                        } else {
                            getHouseInfo();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Fetches the stored source for houseId and hands it to initInfo. Code 1001 shows the message
     * and stops there. Any exception thrown while filling the form is caught and printed, so a
     * failure partway leaves the fields set up to that point and the rest blank.
     */
    private void getHouseInfo() {
        showProgressDialog();
        mHouseRequest.getAppUpdateSourceInfo(houseId, HouseInfoEntity.class, new OkHttpCallback<HouseInfoEntity>() {
            @Override
            public void onResponse(HttpResponse<HouseInfoEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    if(response.result.code==1001){
                        AlertToastCenter(response.result.message);
                        return;
                    }
                    houseInfo=response.result;
                    try {
                        initInfo();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Copies the stored source into both the views and mHouseSource.open_params. Most option
     * fields follow one rule: the matching grid is selected only when the value is non-empty, but
     * the raw value is always copied into open_params, so an untouched field is sent back
     * unchanged on save.
     */
    private void initInfo() {
        if(houseInfo==null) return;
        binding.lpmc.setText(houseInfo.community_title);
        // Builds one label from five server fields; for example "3", "2", "5", "18" and "501" give
        // "3楼栋2单元5层18总层501号". Java string concatenation turns a null field into the text "null".
        String s = houseInfo.ridgepole_name + "楼栋" + houseInfo.unity_name + "单元" + houseInfo.floor_name + "层"
                + houseInfo.total_floor + "总层" + houseInfo.door_name + "号";
        binding.ridgepoleInfo.setText(s);

        // The room counts are joined into one label and also stored as strings, so initIndex can
        // later seed the house-type dialog from them.
        binding.houseType.setText(houseInfo.room + "室" + houseInfo.hall + "厅" + houseInfo.kitchen + "厨"
                + houseInfo.toilet + "卫" + houseInfo.balcony + "阳台");
        mHouseSource.open_params.room = houseInfo.room;
        mHouseSource.open_params.hall = houseInfo.hall;
        mHouseSource.open_params.kitchen = houseInfo.kitchen;
        mHouseSource.open_params.toilet = houseInfo.toilet;
        mHouseSource.open_params.balcony = houseInfo.balcony;

        // The intent's area wins over the stored one; with neither present the field is cleared
        // and open_params keeps its current value, which starts empty in edit mode.
        if(!TextUtils.isEmpty(arch_square)){
            binding.houseBuildArea.setText(arch_square);
            mHouseSource.open_params.arch_square = arch_square;
        }else if (!TextUtils.isEmpty(houseInfo.arch_square)) {
            binding.houseBuildArea.setText(houseInfo.arch_square);
            mHouseSource.open_params.arch_square = houseInfo.arch_square;
        }else{
            binding.houseBuildArea.setText(null);
        }
        if(!TextUtils.isEmpty(used_square)){
            binding.houseUseArea.setText(used_square);
            mHouseSource.open_params.used_square = used_square;
        }else if (!TextUtils.isEmpty(houseInfo.used_square)) {
            binding.houseUseArea.setText(houseInfo.used_square);
            mHouseSource.open_params.used_square = houseInfo.used_square;
        }else{
            binding.houseUseArea.setText(null);
        }

        if (!TextUtils.isEmpty(houseInfo.origin_price)) {
            binding.efwyz.setText(houseInfo.origin_price);
        }else{
            binding.efwyz.setText(null);
        }
        mHouseSource.open_params.origin_price = houseInfo.origin_price;

        // updateUI2 selects an item by its option text rather than by position, so a value missing
        // from the option list selects nothing while still being stored below.
        if(!TextUtils.isEmpty(houseInfo.pay_way)) {
            mFkfsListAdapter.updateUI2(houseInfo.pay_way);
        }
        mHouseSource.open_params.pay_way = houseInfo.pay_way;

        if(!TextUtils.isEmpty(houseInfo.excepted_time)) {
            mCssjListAdapter.updateUI2(houseInfo.excepted_time);
        }
        mHouseSource.open_params.excepted_time = houseInfo.excepted_time;
        if(!TextUtils.isEmpty(houseInfo.level)) {
            mCsDengjiListAdapter.updateUI2(houseInfo.level);
        }
        mHouseSource.open_params.level = houseInfo.level;

        if(!TextUtils.isEmpty(houseInfo.lease_pay_way)) {
            mFzfsListAdapter.updateUI2(houseInfo.lease_pay_way);
        }
        mHouseSource.open_params.lease_pay_way = houseInfo.lease_pay_way;
        if(!TextUtils.isEmpty(houseInfo.lease_type)) {
            mCzfsListAdapter.updateUI2(houseInfo.lease_type);
        }
        mHouseSource.open_params.lease_type = houseInfo.lease_type;
        if(!TextUtils.isEmpty(houseInfo.lease_excepted_time)) {
            mCzsjListAdapter.updateUI2(houseInfo.lease_excepted_time);
        }
        mHouseSource.open_params.lease_excepted_time = houseInfo.lease_excepted_time;
        if(!TextUtils.isEmpty(houseInfo.lease_level)) {
            mCzDengjiListAdapter.updateUI2(houseInfo.lease_level);
        }
        mHouseSource.open_params.lease_level = houseInfo.lease_level;

        if(!TextUtils.isEmpty(houseInfo.direction)) {
            mChangxiangListAdapter.updateUI2(houseInfo.direction);
        }
        mHouseSource.open_params.direction = houseInfo.direction;
        if(!TextUtils.isEmpty(houseInfo.decoration_level)) {
            mZhuangxiuListAdapter.updateUI2(houseInfo.decoration_level);
        }
        mHouseSource.open_params.decoration_level = houseInfo.decoration_level;

        // The multi-choice adapter receives the stored list directly, with no empty check, unlike
        // the single-choice grids.
        mFjptListAdapter.setSelectData(houseInfo.supporting);//附加配套, 多选
        mHouseSource.open_params.supporting = houseInfo.supporting;
        if(!TextUtils.isEmpty(houseInfo.heating_supply)) {
            mNuanqiListAdapter.updateUI2(houseInfo.heating_supply);
        }
        mHouseSource.open_params.heating_supply = houseInfo.heating_supply;
        if(!TextUtils.isEmpty(houseInfo.gas_supply)) {
            mRanqiListAdapter.updateUI2(houseInfo.gas_supply);
        }
        mHouseSource.open_params.gas_supply = houseInfo.gas_supply;
        // A status of "在租" reveals the lease-expiry row; this method only ever shows that row, and
        // hiding it again is left to the fyxzgrid handler.
        if(!TextUtils.isEmpty(houseInfo.current_source_status)) {
            mFyxzListAdapter.updateUI2(houseInfo.current_source_status);
            if("在租".equals(houseInfo.current_source_status)){
                binding.layoutHouse.framedq.setVisibility(View.VISIBLE);
            }
        }
        mHouseSource.open_params.current_source_status = houseInfo.current_source_status;
        if (!TextUtils.isEmpty(houseInfo.lease_expired_at)) {
            binding.layoutHouse.dq.setText(houseInfo.lease_expired_at);
        }else{
            binding.layoutHouse.dq.setText(null);
        }
        mHouseSource.open_params.lease_expired_at = houseInfo.lease_expired_at;
        if (!TextUtils.isEmpty(houseInfo.ownership_date)) {
            binding.layoutHouse.czrq.setText(houseInfo.ownership_date);
        }else{
            binding.layoutHouse.czrq.setText(null);
        }
        mHouseSource.open_params.ownership_date = houseInfo.ownership_date;

        // A tax date arrives either as a text label (tax_date), shown as is, or as a yyyy-MM-dd
        // date (tax_date_time), shown with a period label. For example "2020-01-01", more than
        // five years ago, shows "2020-01-01 | 满五年". An unparseable date makes calculateTimePeriod
        // throw, which is caught by the try block in getHouseInfo. Both fields are copied back so
        // the save sends the same form.
        if (!TextUtils.isEmpty(houseInfo.tax_date) || !TextUtils.isEmpty(houseInfo.tax_date_time)) {
            if(!TextUtils.isEmpty(houseInfo.tax_date)){
                binding.layoutHouse.qsrq.setText(houseInfo.tax_date);
            }else{
                binding.layoutHouse.qsrq.setText(houseInfo.tax_date_time + " | " + calculateTimePeriod(houseInfo.tax_date_time));
            }
        }else{
            binding.layoutHouse.qsrq.setText(null);
        }
        mHouseSource.open_params.tax_date = houseInfo.tax_date;
        mHouseSource.open_params.tax_date_time = houseInfo.tax_date_time;


        if(!TextUtils.isEmpty(houseInfo.only_house)) {
            mSfwyListAdapter.updateUI2(houseInfo.only_house);
        }
        mHouseSource.open_params.only_house = houseInfo.only_house;

        if(!TextUtils.isEmpty(houseInfo.only_house)) {
            mSfwyListAdapter.updateUI2(houseInfo.only_house);
        }
        mHouseSource.open_params.only_house = houseInfo.only_house;
        // A credit value of "有" reveals the loan row; other values leave the row's visibility as
        // it is.
        if(!TextUtils.isEmpty(houseInfo.credit)) {
            mYwdkListAdapter.updateUI2(houseInfo.credit);
            if("有".equals(houseInfo.credit)){
                binding.layoutHouse.frameloan.setVisibility(View.VISIBLE);
            }
        }
        mHouseSource.open_params.credit = houseInfo.credit;
        if (!TextUtils.isEmpty(houseInfo.loan)) {
            binding.layoutHouse.loan.setText(houseInfo.loan);
        }else{
            binding.layoutHouse.loan.setText(null);
        }
        mHouseSource.open_params.loan = houseInfo.loan;

        if(!TextUtils.isEmpty(houseInfo.ownership_year)) {
            mCqnxListAdapter.updateUI2(houseInfo.ownership_year);
        }
        mHouseSource.open_params.ownership_year = houseInfo.ownership_year;

        if(!TextUtils.isEmpty(houseInfo.ownership_type)) {
            mCqxzListAdapter.updateUI2(houseInfo.ownership_type);
        }
        mHouseSource.open_params.ownership_type = houseInfo.ownership_type;

        // The server stores the elevator as "1" or "0", but the grid shows "有电梯" or "无电梯", so the
        // value is mapped here; any other value selects nothing yet is still copied. The ywdtgrid
        // handler maps the other way.
        if("1".equals(houseInfo.elevator)){
            mYwdtListAdapter.updateUI2("有电梯");
        }else if("0".equals(houseInfo.elevator)){
            mYwdtListAdapter.updateUI2("无电梯");
        }

        mHouseSource.open_params.elevator = houseInfo.elevator;
        if(!TextUtils.isEmpty(houseInfo.community_type)) {
            mWylxListAdapter.updateUI2(houseInfo.community_type);
        }
        mHouseSource.open_params.community_type = houseInfo.community_type;
        if(!TextUtils.isEmpty(houseInfo.arch_type)) {
            mJzlxListAdapter.updateUI2(houseInfo.arch_type);
        }
        mHouseSource.open_params.arch_type = houseInfo.arch_type;
        if(!TextUtils.isEmpty(houseInfo.arch_structure)) {
            mJzjgListAdapter.updateUI2(houseInfo.arch_structure);
        }
        mHouseSource.open_params.arch_structure = houseInfo.arch_structure;
        if(!TextUtils.isEmpty(houseInfo.delivery_at)) {
            binding.layoutHouse.houseBuildYear.setText(houseInfo.delivery_at);
        }else{
            binding.layoutHouse.houseBuildYear.setText(null);
        }
        mHouseSource.open_params.delivery_at = houseInfo.delivery_at;

        if(!TextUtils.isEmpty(houseInfo.see_house_time)) {
            mKfsjListAdapter.updateUI2(houseInfo.see_house_time);
        }
        mHouseSource.open_params.see_house_time = houseInfo.see_house_time;

        // Unlike the other options, the source origin lives on mHouseSource itself rather than in
        // open_params, and checkInputBaseInfo always requires it.
        if(!TextUtils.isEmpty(houseInfo.come_from)) {
            mLaiyuanListAdapter.updateUI2(houseInfo.come_from);
        }
        mHouseSource.come_from = houseInfo.come_from;

        // The tag adapter exists only when the settings had a tag list.
        if (mTagListAdapter != null) {
            mTagListAdapter.setSelectData(houseInfo.tags);
        }
        mHouseSource.open_params.tags = houseInfo.tags;

        if (!TextUtils.isEmpty(houseInfo.summary)) {
            binding.salebz.setText(houseInfo.summary);
        }else{
            binding.salebz.setText(null);
        }
        mHouseSource.open_params.summary = houseInfo.summary;
        if (!TextUtils.isEmpty(houseInfo.info)) {
            binding.rentbz.setText(houseInfo.info);
        }else{
            binding.rentbz.setText(null);
        }
        mHouseSource.open_params.info = houseInfo.info;
    }

    /**
     * Shows sale sections only for "出售", rent sections only for "出租", and both for any other
     * category, with a title to match. initXing, initOptionData and checkInputBaseInfo follow the
     * same three-way split.
     */
    private void initType() {
        if ("出售".equals(category)) {
            binding.llSale.setVisibility(View.VISIBLE);
            binding.llRent.setVisibility(View.GONE);
            binding.llSaleBz.setVisibility(View.VISIBLE);
            binding.llRentBz.setVisibility(View.GONE);
            setTitleText("出售开盘");
        } else if ("出租".equals(category)) {
            binding.llSale.setVisibility(View.GONE);
            binding.llRent.setVisibility(View.VISIBLE);
            binding.llSaleBz.setVisibility(View.GONE);
            binding.llRentBz.setVisibility(View.VISIBLE);
            setTitleText("出租开盘");
        } else {
            binding.llSale.setVisibility(View.VISIBLE);
            binding.llRent.setVisibility(View.VISIBLE);
            binding.llSaleBz.setVisibility(View.VISIBLE);
            binding.llRentBz.setVisibility(View.VISIBLE);
            setTitleText("租售开盘");
        }
    }

    /**
     * Edit mode always shows both sides, in line with the fixed "租售" category set in init.
     */
    public void initTypeBj() {
        binding.llSale.setVisibility(View.VISIBLE);
        binding.llRent.setVisibility(View.VISIBLE);
        binding.llSaleBz.setVisibility(View.VISIBLE);
        binding.llRentBz.setVisibility(View.VISIBLE);
        setTitleText("编辑房源");
    }

    //新开盘时回填门牌已有的房屋信息
    private void showHouseInfo() {
        if (houseSetEntity.door_info != null) {
            HouseSetEntity.DoorInfo doorInfo = houseSetEntity.door_info;
            // The label grows one part at a time and is reset on each step, so missing parts are
            // simply skipped: room "3", hall "2", no kitchen and toilet "1" give "3室2厅1卫". The
            // balcony part uses "阳", as the house-type dialog label does.
            String houseType = "";
            if (!TextUtils.isEmpty(doorInfo.room)) {
                houseType = doorInfo.room + "室";
                binding.houseType.setText(houseType);
                mHouseSource.open_params.room = doorInfo.room;
            }
            if (!TextUtils.isEmpty(doorInfo.hall)) {
                houseType = houseType + doorInfo.hall + "厅";
                binding.houseType.setText(houseType);
                mHouseSource.open_params.hall = doorInfo.hall;
            }
            if (!TextUtils.isEmpty(doorInfo.kitchen)) {
                houseType = houseType + doorInfo.kitchen + "厨";
                binding.houseType.setText(houseType);
                mHouseSource.open_params.kitchen = doorInfo.kitchen;
            }
            if (!TextUtils.isEmpty(doorInfo.toilet)) {
                houseType = houseType + doorInfo.toilet + "卫";
                binding.houseType.setText(houseType);
                mHouseSource.open_params.toilet = doorInfo.toilet;
            }
            if (!TextUtils.isEmpty(doorInfo.balcony)) {
                binding.houseType.setText(houseType + doorInfo.balcony + "阳");
                mHouseSource.open_params.balcony = doorInfo.balcony;
            }
            // Only a four-character value is taken, matching the yyyy text the year picker
            // produces.
            if (!TextUtils.isEmpty(doorInfo.delivery_at) && doorInfo.delivery_at.length() == 4) {
                binding.layoutHouse.houseBuildYear.setText(doorInfo.delivery_at);
                mHouseSource.open_params.delivery_at = doorInfo.delivery_at;
            }
            if ("1".equals(doorInfo.elevator)) {
                mHouseSource.open_params.elevator = "1";
                if (mYwdtListAdapter != null) {
                    mYwdtListAdapter.updateUI2("有电梯");
                }
            } else if ("0".equals(doorInfo.elevator)) {
                mHouseSource.open_params.elevator = "0";
                if (mYwdtListAdapter != null) {
                    mYwdtListAdapter.updateUI2("无电梯");
                }
            }
            // The intent area wins; a door area is taken only when it parses to a non-zero float,
            // so "0" or "0.00" leaves the field empty. A non-numeric value would throw
            // NumberFormatException from Float.parseFloat.
            if (!TextUtils.isEmpty(arch_square)) {
                binding.houseBuildArea.setText(arch_square);
                mHouseSource.open_params.arch_square = arch_square;
            } else if (!TextUtils.isEmpty(doorInfo.arch_square) && Float.parseFloat(doorInfo.arch_square) != 0) {
                mHouseSource.open_params.arch_square = doorInfo.arch_square;
                binding.houseBuildArea.setText(doorInfo.arch_square);
            }
            if (!TextUtils.isEmpty(used_square)) {
                binding.houseUseArea.setText(used_square);
                mHouseSource.open_params.used_square = used_square;
            } else if (!TextUtils.isEmpty(doorInfo.used_square) && Float.parseFloat(doorInfo.used_square) != 0) {
                mHouseSource.open_params.used_square = doorInfo.used_square;
                binding.houseUseArea.setText(doorInfo.used_square);
            }
            // These adapters were created in initOptionData before this method runs, so the null
            // checks are only a guard.
            if (!TextUtils.isEmpty(doorInfo.community_type)) {
                mHouseSource.open_params.community_type = doorInfo.community_type;
                if (mWylxListAdapter != null) {
                    mWylxListAdapter.updateUI2(doorInfo.community_type);
                }
            }
            if (!TextUtils.isEmpty(doorInfo.ownership_type)) {
                mHouseSource.open_params.ownership_type = doorInfo.ownership_type;
                if (mCqxzListAdapter != null) {
                    mCqxzListAdapter.updateUI2(doorInfo.ownership_type);
                }
            }
            if (!TextUtils.isEmpty(doorInfo.ownership_year)) {
                mHouseSource.open_params.ownership_year = doorInfo.ownership_year;
                if (mCqnxListAdapter != null) {
                    mCqnxListAdapter.updateUI2(doorInfo.ownership_year);
                }
            }
            if (!TextUtils.isEmpty(doorInfo.decoration_level)) {
                mHouseSource.open_params.decoration_level = doorInfo.decoration_level;
                if (mZhuangxiuListAdapter != null) {
                    mZhuangxiuListAdapter.updateUI2(doorInfo.decoration_level);
                }
            }
            if (!TextUtils.isEmpty(doorInfo.direction)) {
                mHouseSource.open_params.direction = doorInfo.direction;
                if (mChangxiangListAdapter != null) {
                    mChangxiangListAdapter.updateUI2(doorInfo.direction);
                }
            }
            if (!TextUtils.isEmpty(doorInfo.arch_type)) {
                mHouseSource.open_params.arch_type = doorInfo.arch_type;
                if (mJzlxListAdapter != null) {
                    mJzlxListAdapter.updateUI2(doorInfo.arch_type);
                }
            }
            if (!TextUtils.isEmpty(doorInfo.arch_structure)) {
                mHouseSource.open_params.arch_structure = doorInfo.arch_structure;
                if (mJzjgListAdapter != null) {
                    mJzjgListAdapter.updateUI2(doorInfo.arch_structure);
                }
            }
            if (!TextUtils.isEmpty(doorInfo.heating_supply)) {
                mHouseSource.open_params.heating_supply = doorInfo.heating_supply;
                if (mNuanqiListAdapter != null) {
                    mNuanqiListAdapter.updateUI2(doorInfo.heating_supply);
                }
            }
            if (!TextUtils.isEmpty(doorInfo.gas_supply)) {
                mHouseSource.open_params.gas_supply = doorInfo.gas_supply;
                if (mRanqiListAdapter != null) {
                    mRanqiListAdapter.updateUI2(doorInfo.gas_supply);
                }
            }
        }
    }


    /**
     * Wires every input once. Rows are highlighted through initSelColor or clearColor, option
     * grids write their choice into open_params at once, and the number fields get input-shaping
     * watchers. The save button starts validation and submission.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        // Hides the soft keyboard, then closes without setting a result.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });

        //出租，输入框软键盘完成动作
        binding.erent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 6) {
                    showInputMethodDelayed(binding.erentdj);
                    initSelColor(binding.linezujindj);
                }
                return false;
            }
        });

        //出售，输入框软键盘完成动作
        binding.esale.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 6) {
                    showInputMethodDelayed(binding.esaledj);
                    initSelColor(binding.linedijia);
                }
                return false;
            }
        });

        //建筑面积，输入框软键盘完成动作
        binding.houseBuildArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 6) {
                    showInputMethodDelayed(binding.houseUseArea);
                    initSelColor(binding.linesymj);
                }
                return false;
            }
        });


        // Touching a remark box clears every row highlight; returning false lets the EditText
        // still take focus and place the cursor.
        binding.salebz.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){

                    clearColor();
                }
                return false;
            }
        });


        binding.rentbz.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    clearColor();
                }
                return false;
            }
        });

        // Each value row is highlighted both when the row is clicked and when its EditText gets
        // ACTION_DOWN, so tapping straight into the field also moves the highlight.
        binding.linejzmj.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.linejzmj);
            }
        });
        binding.houseBuildArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.linejzmj);
                }
                return false;
            }
        });

        binding.linesymj.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.linesymj);
            }
        });
        binding.houseUseArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.linesymj);
                }
                return false;
            }
        });

        binding.linefwyz.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.linefwyz);
            }
        });
        binding.efwyz.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.linefwyz);
                }
                return false;
            }
        });

        binding.lineshoujia.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.lineshoujia);
            }
        });
        binding.esale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.lineshoujia);
                }
                return false;
            }
        });

        binding.linedijia.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.linedijia);
            }
        });
        binding.esaledj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.linedijia);
                }
                return false;
            }
        });
        binding.linezujin.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.linezujin);
            }
        });
        binding.erent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.linezujin);
                }
                return false;
            }
        });

        binding.linezujin.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.linezujin);
            }
        });
        binding.erent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.linezujin);
                }
                return false;
            }
        });
        binding.linezujindj.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.linezujindj);
            }
        });
        binding.erentdj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.linezujindj);
                }
                return false;
            }
        });
        // Lease-expiry row: highlights it and opens the date picker, whose callback stores the
        // date.
        binding.layoutHouse.linedq.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.layoutHouse.linedq);
                showTimeDialog();
            }
        });

        // Tax-date row: highlights it and opens the picker that can return either a text label or
        // a date.
        binding.layoutHouse.lineqsrq.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.layoutHouse.lineqsrq);
                showTimeDialogQs();
            }
        });

        binding.layoutHouse.lineczrq.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.layoutHouse.lineczrq);
                showTimeDialogCz();
            }
        });
        binding.layoutHouse.lineloan.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                initSelColor(binding.layoutHouse.lineloan);
            }
        });
        binding.layoutHouse.loan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initSelColor(binding.layoutHouse.lineloan);
                }
                return false;
            }
        });

        // The lease_type option list is never shortened in initOptionData, so this grid has no
        // "更多" case and always stores the tapped option.
        binding.czfsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                mCzfsListAdapter.updateUI(position);
                mHouseSource.open_params.lease_type = mCzfsListAdapter.getSelectedOption();
                clearColor();
            }
        });
        // The pattern shared by the truncated grids: tapping "更多" swaps in a new adapter with the
        // full list and restores the current selection by text, leaving the stored value
        // unchanged. Any other tap updates the adapter and stores whatever getSelectedOption
        // returns, which may be empty.
        binding.layoutHouse.kfsjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mKfsjListAdapter.getItem(position).equals("更多")) {
                    mKfsjListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.see_house_time);
                    binding.layoutHouse.kfsjgrid.setAdapter(mKfsjListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.see_house_time)) {
                        mKfsjListAdapter.updateUI2(mHouseSource.open_params.see_house_time);
                    }
                }else {
                    mKfsjListAdapter.updateUI(position);
                    mHouseSource.open_params.see_house_time = mKfsjListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.layoutHouse.jzlxgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mJzlxListAdapter.getItem(position).equals("更多")) {
                    mJzlxListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.arch_type);
                    binding.layoutHouse.jzlxgrid.setAdapter(mJzlxListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.arch_type)) {
                        mJzlxListAdapter.updateUI2(mHouseSource.open_params.arch_type);
                    }
                }else{
                    mJzlxListAdapter.updateUI(position);
                    mHouseSource.open_params.arch_type = mJzlxListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        // Maps the grid text back to the stored code: an empty selection gives null, which
        // checkInputBaseInfo treats as missing, "有电梯" gives "1", and any other text gives "0".
        binding.layoutHouse.ywdtgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                mYwdtListAdapter.updateUI(position);
                if(TextUtils.isEmpty(mYwdtListAdapter.getSelectedOption())){
                    mHouseSource.open_params.elevator = null;
                }else{
                    if("有电梯".equals(mYwdtListAdapter.getSelectedOption())){
                        mHouseSource.open_params.elevator = "1";
                    }else{
                        mHouseSource.open_params.elevator = "0";
                    }
                }
                clearColor();
            }
        });


        // Besides storing the credit choice, shows or hides the loan row. "无" hides it, and
        // checkInputBaseInfo then sends loan as null.
        binding.layoutHouse.ywdkgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mYwdkListAdapter.getItem(position).equals("更多")) {
                    mYwdkListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.credit);
                    binding.layoutHouse.ywdkgrid.setAdapter(mYwdkListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.credit)) {
                        mYwdkListAdapter.updateUI2(mHouseSource.open_params.credit);
                    }
                }else{
                    mYwdkListAdapter.updateUI(position);
                    if("无".equals(mYwdkListAdapter.getSelectedOption())){
                        binding.layoutHouse.frameloan.setVisibility(View.GONE);
                    }else{
                        binding.layoutHouse.frameloan.setVisibility(View.VISIBLE);
                    }
                    mHouseSource.open_params.credit = mYwdkListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        // The lease-expiry row follows the status here: shown for "在租" and hidden for every other
        // choice.
        binding.layoutHouse.fyxzgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mFyxzListAdapter.getItem(position).equals("更多")) {
                    mFyxzListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.current_source_status);
                    binding.layoutHouse.fyxzgrid.setAdapter(mFyxzListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.current_source_status)) {
                        mFyxzListAdapter.updateUI2(mHouseSource.open_params.current_source_status);
                    }
                }else{
                    mFyxzListAdapter.updateUI(position);
                    mHouseSource.open_params.current_source_status = mFyxzListAdapter.getSelectedOption();
                    if("在租".equals(mHouseSource.open_params.current_source_status)){
                        binding.layoutHouse.framedq.setVisibility(View.VISIBLE);
                    }else{
                        binding.layoutHouse.framedq.setVisibility(View.GONE);
                    }
                }
                clearColor();
            }
        });
        binding.layoutHouse.rqqkgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mRanqiListAdapter.getItem(position).equals("更多")) {
                    mRanqiListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.gas_supply);
                    binding.layoutHouse.rqqkgrid.setAdapter(mRanqiListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.gas_supply)) {
                        mRanqiListAdapter.updateUI2(mHouseSource.open_params.gas_supply);
                    }
                }else {
                    mRanqiListAdapter.updateUI(position);
                    mHouseSource.open_params.gas_supply = mRanqiListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.layoutHouse.nqqkgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mNuanqiListAdapter.getItem(position).equals("更多")) {
                    mNuanqiListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.heating_supply);
                    binding.layoutHouse.nqqkgrid.setAdapter(mNuanqiListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.heating_supply)) {
                        mNuanqiListAdapter.updateUI2(mHouseSource.open_params.heating_supply);
                    }
                }else {
                    mNuanqiListAdapter.updateUI(position);
                    mHouseSource.open_params.heating_supply = mNuanqiListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.layoutHouse.zhuangxiugrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mZhuangxiuListAdapter.getItem(position).equals("更多")) {
                    mZhuangxiuListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.decoration_level);
                    binding.layoutHouse.zhuangxiugrid.setAdapter(mZhuangxiuListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.decoration_level)) {
                        mZhuangxiuListAdapter.updateUI2(mHouseSource.open_params.decoration_level);
                    }
                }else{
                    mZhuangxiuListAdapter.updateUI(position);
                    mHouseSource.open_params.decoration_level = mZhuangxiuListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.layoutHouse.changxianggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mChangxiangListAdapter.getItem(position).equals("更多")) {
                    mChangxiangListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.direction);
                    binding.layoutHouse.changxianggrid.setAdapter(mChangxiangListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.direction)) {
                        mChangxiangListAdapter.updateUI2(mHouseSource.open_params.direction);
                    }
                }else {
                    mChangxiangListAdapter.updateUI(position);
                    mHouseSource.open_params.direction = mChangxiangListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.layoutHouse.sfwygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mSfwyListAdapter.getItem(position).equals("更多")) {
                    mSfwyListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.only_house);
                    binding.layoutHouse.sfwygrid.setAdapter(mSfwyListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.only_house)) {
                        mSfwyListAdapter.updateUI2(mHouseSource.open_params.only_house);
                    }
                }else {
                    mSfwyListAdapter.updateUI(position);
                    mHouseSource.open_params.only_house = mSfwyListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        // In edit mode a level change is refused unless the loaded source allows level edits;
        // expanding "更多" is still allowed. Create mode never checks.
        binding.csdengjigrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCsDengjiListAdapter.getItem(position).equals("更多")) {
                    mCsDengjiListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.level);
                    binding.csdengjigrid.setAdapter(mCsDengjiListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.level)) {
                        mCsDengjiListAdapter.updateUI2(mHouseSource.open_params.level);
                    }
                }else {
                    if (houseId != 0) {
                        if (houseInfo == null || !houseInfo.edit_level) {
                            AlertToastCenter("暂无编辑权限");
                            return;
                        }
                    }
                    mCsDengjiListAdapter.updateUI(position);
                    mHouseSource.open_params.level = mCsDengjiListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        // The rent level grid takes its options from the same level list as the sale level grid
        // but stores into lease_level, under the same edit permission rule.
        binding.czdengjigrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCzDengjiListAdapter.getItem(position).equals("更多")) {
                    mCzDengjiListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.level);
                    binding.czdengjigrid.setAdapter(mCzDengjiListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.lease_level)) {
                        mCzDengjiListAdapter.updateUI2(mHouseSource.open_params.lease_level);
                    }
                }else {
                    if (houseId != 0) {
                        if (houseInfo == null || !houseInfo.edit_level) {
                            AlertToastCenter("暂无编辑权限");
                            return;
                        }
                    }
                    mCzDengjiListAdapter.updateUI(position);
                    mHouseSource.open_params.lease_level = mCzDengjiListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.cssjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCssjListAdapter.getItem(position).equals("更多")) {
                    mCssjListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.excepted_time);
                    binding.cssjgrid.setAdapter(mCssjListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.excepted_time)) {
                        mCssjListAdapter.updateUI2(mHouseSource.open_params.excepted_time);
                    }
                }else {
                    mCssjListAdapter.updateUI(position);
                    mHouseSource.open_params.excepted_time = mCssjListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.czsjgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCzsjListAdapter.getItem(position).equals("更多")) {
                    mCzsjListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.lease_excepted_time);
                    binding.czsjgrid.setAdapter(mCzsjListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.lease_excepted_time)) {
                        mCzsjListAdapter.updateUI2(mHouseSource.open_params.lease_excepted_time);
                    }
                }else {
                    mCzsjListAdapter.updateUI(position);
                    mHouseSource.open_params.lease_excepted_time = mCzsjListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.fkfsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mFkfsListAdapter.getItem(position).equals("更多")) {
                    mFkfsListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.pay_way);
                    binding.fkfsgrid.setAdapter(mFkfsListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.pay_way)) {
                        mFkfsListAdapter.updateUI2(mHouseSource.open_params.pay_way);
                    }
                }else {
                    mFkfsListAdapter.updateUI(position);
                    mHouseSource.open_params.pay_way = mFkfsListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.fzfsgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mFzfsListAdapter.getItem(position).equals("更多")) {
                    mFzfsListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.lease_pay_way);
                    binding.fzfsgrid.setAdapter(mFzfsListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.lease_pay_way)) {
                        mFzfsListAdapter.updateUI2(mHouseSource.open_params.lease_pay_way);
                    }
                }else {
                    mFzfsListAdapter.updateUI(position);
                    mHouseSource.open_params.lease_pay_way = mFzfsListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });

        // The same expand-or-select pattern, except the choice goes to mHouseSource.come_from.
        binding.layoutHouse.laiyuangrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mLaiyuanListAdapter.getItem(position).equals("更多")) {
                    mLaiyuanListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.come_from);
                    binding.layoutHouse.laiyuangrid.setAdapter(mLaiyuanListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.come_from)) {
                        mLaiyuanListAdapter.updateUI2(mHouseSource.come_from);
                    }
                }else {
                    mLaiyuanListAdapter.updateUI(position);
                    mHouseSource.come_from = mLaiyuanListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });

        // Shapes the sale price as it is typed. Each rule uses the text left by the rule before
        // it, and each setText fires this watcher again, but corrected text passes all three rules
        // unchanged, so the loop ends. For example "12.345" is cut to "12.34", "." becomes "0.",
        // and "05" collapses to "0".
        binding.esale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two decimals at most: in "12.345" the dot is at index 2, 6 - 1 - 2 = 3 > 2, so
                // the text keeps its first 2 + 3 = 5 characters.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.esale.setText(s);
                    binding.esale.setSelection(s.length());
                }
                //如果输入第一个字符是 . 自动转到0，
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.esale.setText(s);
                    binding.esale.setSelection(2);
                }
                //如果第一位是0，当第二位不输入时，自动转到第一位
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.esale.setText(s.subSequence(0, 1));
                        binding.esale.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same three shaping rules as the sale price, applied to the rent field.
        binding.erent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.erent.setText(s);
                    binding.erent.setSelection(s.length());
                }
                //如果输入第一个字符是 . 自动转到0，
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.erent.setText(s);
                    binding.erent.setSelection(2);
                }
                //如果第一位是0，当第二位不输入时，自动转到第一位
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.erent.setText(s.subSequence(0, 1));
                        binding.erent.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The multi-choice version of the expand pattern: "更多" swaps in the full supporting list
        // and restores the stored list, and any other tap stores the whole current selection list.
        binding.layoutHouse.fjptgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mFjptListAdapter.getItem(position).equals("更多")) {
                    mFjptListAdapter = new OptionMultiListAdapter1(HouseAddEditInfoActivity.this, houseSetEntity.supporting);
                    binding.layoutHouse.fjptgrid.setAdapter(mFjptListAdapter);
                    mFjptListAdapter.setSelectData(mHouseSource.open_params.supporting);
                }else {
                    mFjptListAdapter.updateUI(position);
                    mHouseSource.open_params.supporting = mFjptListAdapter.getSelectedOptions();
                }
                clearColor();
            }
        });

        // Same shaping rules for the build area, so its text always parses as a float with at most
        // two decimals by the time checkInputBaseInfo reads it.
        binding.houseBuildArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.houseBuildArea.setText(s);
                    binding.houseBuildArea.setSelection(s.length());
                }
                //如果输入第一个字符是 . 自动转到0，
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.houseBuildArea.setText(s);
                    binding.houseBuildArea.setSelection(2);
                }
                //如果第一位是0，当第二位不输入时，自动转到第一位
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.houseBuildArea.setText(s.subSequence(0, 1));
                        binding.houseBuildArea.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString().trim();
            }
        });

        // Same shaping rules for the usable area.
        binding.houseUseArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.houseUseArea.setText(s);
                    binding.houseUseArea.setSelection(s.length());
                }
                //如果输入第一个字符是 . 自动转到0，
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.houseUseArea.setText(s);
                    binding.houseUseArea.setSelection(2);
                }
                //如果第一位是0，当第二位不输入时，自动转到第一位
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.houseUseArea.setText(s.subSequence(0, 1));
                        binding.houseUseArea.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString().trim();
            }
        });

        // Save runs its guards in order: no settings means nothing to validate against, edit mode
        // also needs the loaded source, and validation must pass. An edit then builds houseBjParam
        // before sending, since appEditSource sends that field. A create goes straight to the
        // server unless the settings require verification, in which case the user first picks a
        // type in the popup.
        binding.savekp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearColor();
                if (houseSetEntity == null) return;
                if (houseId != 0 && houseInfo == null) return;
                if (!checkInputBaseInfo()) return;
                if(houseId!=0) {
                    transformedit();
                    appEditSource();
                }else {
                    if (houseSetEntity.source_verify) {
                        showYzInfoWindow(houseSetEntity.verify_use_type);
                    } else {
                        appCreateSource();
                    }
                }
            }
        });

        // The listener is set again on each tap and writes the five counts as strings; for example
        // 3, 2, 1, 1, 1 shows "3室2厅1厨1卫1阳". initIndex runs before showDialog so the wheels open at
        // the stored values.
        binding.linefyhx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHouseTypeDialog.setTitle("请选择户型");
                mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                    @Override
                    public void onClick(int room, int hall, int kitchen, int toilet, int veranda) {
                        binding.houseType.setText(room + "室" + hall + "厅" + kitchen + "厨"
                                + toilet + "卫" + veranda + "阳");
                        mHouseSource.open_params.room = room + "";
                        mHouseSource.open_params.hall = hall + "";
                        mHouseSource.open_params.kitchen = kitchen + "";
                        mHouseSource.open_params.toilet = toilet + "";
                        mHouseSource.open_params.balcony = veranda + "";
                    }
                });
                initIndex();//初始化选中项目
                mHouseTypeDialog.showDialog();
                initSelColor(binding.linefyhx);
            }
        });
        // The picked date is formatted as yyyy, the same four-character form showHouseInfo accepts
        // from the door info.
        binding.layoutHouse.linejznd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearPickerDialog = new YearPickerDialog(mContext);
                yearPickerDialog.show();
                yearPickerDialog.setWarnTxtVisible(false);
                yearPickerDialog.setSelectListener(new YearPickerDialog.OnSelectListener() {
                    @Override
                    public void onSelect(Date date) {
                        String s = DateUtil.dateToString(date, "yyyy");
                        binding.layoutHouse.houseBuildYear.setText(s);
                        mHouseSource.open_params.delivery_at = s;
                    }
                });
                initSelColor(binding.layoutHouse.linejznd);
            }
        });
        // Handles two uses of the options dialog. For an ordinary TextView it joins the chosen
        // options with a trailing space each, so ["A", "B"] shows "A B ", and an empty choice
        // clears the text. When the view is the save button, the first option becomes the
        // verification type, and creation runs only after the user confirms.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> options, View view, int position) {
                if (view instanceof TextView) {
                    //输入内容的 TextView id和其他的点确定的 TextView区分开来
                    if (view.getId() != R.id.savekp) {
                        if (options.size() > 0) {
                            String s = "";
                            for (String option : options) {
                                s += option + " ";
                            }
                            ((TextView) view).setText(s);

                        } else if (options.size() == 0) {
                            ((TextView) view).setText("");
                        }
                    }

                    if (view.getId() == R.id.savekp) {
                            String verifytype = options.get(0);
                            showDialog1("您已选择[" + verifytype + "]方式进行开盘,是否立即开盘?",
                                    "请在" + houseSetEntity.sv_time + "小时内完成验真", "立即开盘", "取消验真", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mHouseSource.open_params.verify_type = verifytype;
                                            appCreateSource();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    }
                }
            }
        });

        // The same expand-or-select pattern for community_type.
        binding.layoutHouse.wygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mWylxListAdapter.getItem(position).equals("更多")) {
                    mWylxListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.community_type);
                    binding.layoutHouse.wygrid.setAdapter(mWylxListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.community_type)) {
                        mWylxListAdapter.updateUI2(mHouseSource.open_params.community_type);
                    }
                }else {
                    mWylxListAdapter.updateUI(position);
                    mHouseSource.open_params.community_type = mWylxListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });

        binding.layoutHouse.jzjggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mJzjgListAdapter.getItem(position).equals("更多")) {
                    mJzjgListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.arch_structure);
                    binding.layoutHouse.jzjggrid.setAdapter(mJzjgListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.arch_structure)) {
                        mJzjgListAdapter.updateUI2(mHouseSource.open_params.arch_structure);
                    }
                }else {
                    mJzjgListAdapter.updateUI(position);
                    mHouseSource.open_params.arch_structure = mJzjgListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });

        binding.layoutHouse.cqxzgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCqxzListAdapter.getItem(position).equals("更多")) {
                    mCqxzListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.ownership_type);
                    binding.layoutHouse.cqxzgrid.setAdapter(mCqxzListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.ownership_type)) {
                        mCqxzListAdapter.updateUI2(mHouseSource.open_params.ownership_type);
                    }
                }else {
                    mCqxzListAdapter.updateUI(position);
                    mHouseSource.open_params.ownership_type = mCqxzListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });
        binding.layoutHouse.cqnxgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCqnxListAdapter.getItem(position).equals("更多")) {
                    mCqnxListAdapter = new OptionSingleListAdapter2(HouseAddEditInfoActivity.this, houseSetEntity.ownership_year);
                    binding.layoutHouse.cqnxgrid.setAdapter(mCqnxListAdapter);
                    if (!TextUtils.isEmpty(mHouseSource.open_params.ownership_year)) {
                        mCqnxListAdapter.updateUI2(mHouseSource.open_params.ownership_year);
                    }
                }else {
                    mCqnxListAdapter.updateUI(position);
                    mHouseSource.open_params.ownership_year = mCqnxListAdapter.getSelectedOption();
                }
                clearColor();
            }
        });


        // Tag items are SourceTag objects, so "更多" is matched on the item's name; any other tap
        // stores the adapter's whole selected tag list.
        binding.layoutHouse.bqgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("更多".equals(mTagListAdapter.getItem(position).name)) {
                    mTagListAdapter = new ObjectMutiListAdapter6(HouseAddEditInfoActivity.this, houseSetEntity.tag);
                    binding.layoutHouse.bqgrid.setAdapter(mTagListAdapter);
                    mTagListAdapter.setSelectData(mHouseSource.open_params.tags);
                }else {
                    mTagListAdapter.updateUI(position);
                    mHouseSource.open_params.tags = mTagListAdapter.getSlect();
                }
                clearColor();
            }
        });

    }

    /**
     * The field is nulled after dismissing, so the next showYzInfoWindow always builds a fresh
     * popup.
     */
    private void dissmissYzInfoWindow() {
        if (yzInfoWindow != null && yzInfoWindow.isShowing()) {
            yzInfoWindow.dismiss();
            yzInfoWindow = null;
        }
    }

    private PopupWindow yzInfoWindow;

    /**
     * Shows a bottom popup listing the verification types from the settings, each wrapped as a
     * BaseObject whose id is 1 and whose two strings are the type text. The first entry is
     * preselected, so confirming without a tap uses it. Confirming asks once more, and only "立即开盘"
     * closes the popup, stores verify_type and creates the source, while "取消验真" leaves the popup
     * open. An empty or null type list gives an empty grid, and confirming then shows a prompt to
     * choose a type.
     */
    private void showYzInfoWindow(List<String> verify_use_type) {
        // Any popup still open is closed first, so at most one is shown at a time.
        dissmissYzInfoWindow();
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_house_yz, null);
        yzInfoWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        TextView txt = contentView.findViewById(R.id.txt);
        txt.setText("请选择验真方式");
        // This popup layout is shared; the two sections hidden here are not used for choosing a
        // verification type.
        LinearLayout line1 = contentView.findViewById(R.id.line1);
        line1.setVisibility(View.GONE);

        LinearLayout yzmline = contentView.findViewById(R.id.yzmline);
        yzmline.setVisibility(View.GONE);

        NoScrollGridView gridviewyzfs = contentView.findViewById(R.id.gridviewyzfs);
        ImageView cancle = contentView.findViewById(R.id.cancle);
        TextView ljyz = contentView.findViewById(R.id.ljyz);
        ljyz.setText("确定");
        View viewblankyz = contentView.findViewById(R.id.blank);

        List<BaseObject> list = new ArrayList<>();
        if (verify_use_type != null) {
            for (String s : verify_use_type) {
                list.add(new BaseObject(1, s, s));
            }
        }
        HkbnSingleListAdapter typeListAdapter = new HkbnSingleListAdapter(mContext, list);
        typeListAdapter.setIndex("1");
        gridviewyzfs.setAdapter(typeListAdapter);
        typeListAdapter.updateStatusUI(0);

        gridviewyzfs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeListAdapter.updateStatusUI(position);
            }
        });

        ljyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseObject b = typeListAdapter.getSelectedObject();
                if (b != null) {
                    String verifytype = b.name;
                    showDialog1("您已选择[" + verifytype + "]方式进行开盘,是否立即开盘?", "请在" + houseSetEntity.sv_time + "小时内完成验真", "立即开盘", "取消验真", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dissmissYzInfoWindow();
                            mHouseSource.open_params.verify_type = verifytype;
                            appCreateSource();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    AlertToastCenter("请选择验真方式");
                }
            }
        });

        viewblankyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissYzInfoWindow();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissYzInfoWindow();
            }
        });

        yzInfoWindow.setAnimationStyle(R.style.AnimationPop);
        yzInfoWindow.setBackgroundDrawable(new BitmapDrawable());
        yzInfoWindow.setFocusable(true);
        // Anchored to the window's decor view at the bottom edge with no offset, so it slides up
        // from the bottom of the screen.
        yzInfoWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Sets all thirteen value rows to white and then the given row to transparent, so at most one
     * row stands out at a time; the given row need not be one of the thirteen.
     */
    private void initSelColor(LinearLayout line) {
        binding.linefyhx.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linejzmj.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linesymj.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linefwyz.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineshoujia.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linedijia.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linezujin.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linezujindj.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.linedq.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.lineqsrq.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.lineczrq.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.lineloan.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.linejznd.setBackgroundColor(getResources().getColor(R.color.white));

        line.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Same reset as initSelColor without highlighting anything; used after grid taps, remark
     * touches and the save tap.
     */
    private void clearColor() {
        binding.linefyhx.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linejzmj.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linesymj.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linefwyz.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineshoujia.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linedijia.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linezujin.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linezujindj.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.linedq.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.lineqsrq.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.lineczrq.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.lineloan.setBackgroundColor(getResources().getColor(R.color.white));
        binding.layoutHouse.linejznd.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Sends houseBjParam for houseId. Every HTTP 200 reply toasts the server message, but only
     * code 1000 sets result 2 and closes the screen, so a rejected edit leaves the form open for
     * changes.
     */
    private void appEditSource() {
        showProgressDialog();
        mHouseRequest.appEditSource(houseId,houseBjParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    AlertToastCenter(response.result.message);
                    if(response.result.code==1000){
                        setResult(2);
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

    /**
     * Copies the edit fields from mHouseSource into a new HouseBjParam. Prices, verify_type and
     * the caller ids are left out, matching the hidden price rows and the skipped price checks in
     * edit mode. Lists such as supporting and tags are assigned by reference.
     */
    private void transformedit() {
        houseBjParam=new HouseBjParam();
        houseBjParam.come_from=mHouseSource.come_from;
        houseBjParam.room=mHouseSource.open_params.room;
        houseBjParam.hall=mHouseSource.open_params.hall;
        houseBjParam.toilet=mHouseSource.open_params.toilet;
        houseBjParam.balcony=mHouseSource.open_params.balcony;
        houseBjParam.kitchen=mHouseSource.open_params.kitchen;

        houseBjParam.arch_square=mHouseSource.open_params.arch_square;
        houseBjParam.used_square=mHouseSource.open_params.used_square;

        houseBjParam.direction=mHouseSource.open_params.direction;
        houseBjParam.decoration_level=mHouseSource.open_params.decoration_level;
        houseBjParam.heating_supply=mHouseSource.open_params.heating_supply;
        houseBjParam.gas_supply=mHouseSource.open_params.gas_supply;

        houseBjParam.ownership_type=mHouseSource.open_params.ownership_type;
        houseBjParam.ownership_year=mHouseSource.open_params.ownership_year;
        houseBjParam.elevator=mHouseSource.open_params.elevator;
        houseBjParam.community_type=mHouseSource.open_params.community_type;
        houseBjParam.arch_type=mHouseSource.open_params.arch_type;
        houseBjParam.arch_structure=mHouseSource.open_params.arch_structure;
        houseBjParam.delivery_at=mHouseSource.open_params.delivery_at;
        houseBjParam.current_source_status=mHouseSource.open_params.current_source_status;
        houseBjParam.lease_expired_at=mHouseSource.open_params.lease_expired_at;
        houseBjParam.ownership_date=mHouseSource.open_params.ownership_date;
        houseBjParam.tax_date=mHouseSource.open_params.tax_date;
        houseBjParam.tax_date_time=mHouseSource.open_params.tax_date_time;
        houseBjParam.only_house=mHouseSource.open_params.only_house;
        houseBjParam.credit=mHouseSource.open_params.credit;
        houseBjParam.loan=mHouseSource.open_params.loan;
        houseBjParam.level=mHouseSource.open_params.level;
        houseBjParam.lease_level=mHouseSource.open_params.lease_level;
        houseBjParam.see_house_time=mHouseSource.open_params.see_house_time;
        houseBjParam.summary=mHouseSource.open_params.summary;
        houseBjParam.info=mHouseSource.open_params.info;
        houseBjParam.supporting=mHouseSource.open_params.supporting;
        houseBjParam.pay_way=mHouseSource.open_params.pay_way;
        houseBjParam.excepted_time=mHouseSource.open_params.excepted_time;
        houseBjParam.lease_pay_way=mHouseSource.open_params.lease_pay_way;
        houseBjParam.lease_type=mHouseSource.open_params.lease_type;
        houseBjParam.lease_excepted_time=mHouseSource.open_params.lease_excepted_time;
        houseBjParam.origin_price=mHouseSource.open_params.origin_price;
        houseBjParam.tags=mHouseSource.open_params.tags;

    }

    /**
     * Adds the optional caller ids and sends the whole mHouseSource. On code 1000 it opens the new
     * source's detail screen when a numeric source_id comes back, swallowing any parse error, then
     * sets result 1 and closes the screen; create and edit thus report different result codes to
     * the caller.
     */
    private void appCreateSource() {
        showProgressDialog();
        if(!TextUtils.isEmpty(wtId)){
            mHouseSource.emp_entrust_id=wtId;
        }
        if(!TextUtils.isEmpty(client_source_report_id)){
            mHouseSource.client_source_report_id=client_source_report_id;
        }
        if(!TextUtils.isEmpty(master_door_id)){
            mHouseSource.master_door_id=master_door_id;
        }
        if(!TextUtils.isEmpty(master_owner_id)){
            mHouseSource.master_owner_id=master_owner_id;
        }
        mHouseRequest.appCreateSource(mHouseSource,AddHouseResult.class, new OkHttpCallback<AddHouseResult>() {
            @Override
            public void onResponse(HttpResponse<AddHouseResult> response) throws IOException {
                hideProgressDialog();
                if(response.response.code()==200){
                    AlertToastCenter(response.result.message);
                    if(response.result.code==1000) {

                        if(!TextUtils.isEmpty(response.result.source_id)){
                            try {
                                Intent intent1 = new Intent(mContext,HouseDetailActivity2.class);
                                intent1.putExtra("id",Integer.parseInt(response.result.source_id));
                                startActivity(intent1);
                            }catch (Exception e){}
                        }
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

    //契税日期
    private void showTimeDialogQs() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR,-70);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR,10);
        new TimePickerDialog.Builder()
                .setCallBack2(new OnDateSetListener2() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long milliseconds, String date) {
                        if(!TextUtils.isEmpty(date)){//回传了日期文本时直接使用
                            binding.layoutHouse.qsrq.setText(date);
                            mHouseSource.open_params.tax_date = date;
                            mHouseSource.open_params.tax_date_time = null;
                        }else{
                            SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            // Example: a picked time on 2019-03-10 is stored as "2019-03-10" and
                            // shown with its period label after " | ".
                            String d = simpleDateFormat.format(new Date(milliseconds));
                            binding.layoutHouse.qsrq.setText(d+" | "+calculateTimePeriod(d));
                            mHouseSource.open_params.tax_date = null;
                            mHouseSource.open_params.tax_date_time = d;
                        }
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年")
                .setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(false).setMinMillseconds(calendar.getTimeInMillis()).setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16).setIsWarn(true)
                .setToolBarTextColor(R.color.white)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Parses a yyyy-MM-dd date and counts whole days up to now with integer division by 86,400,000
     * ms. Under 730 days gives "不满两年", 730 to 1824 gives "满两年", and 1825 or more gives "满五年"; the
     * thresholds are 2 × 365 and 5 × 365 days, with no allowance for leap days. A future date
     * yields a negative count and so "不满两年". Text that fails to parse is rethrown as a
     * RuntimeException wrapping the ParseException.
     */
    public String calculateTimePeriod(String d) {
        // 指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        Date d1;
        try {
            // 解析日期字符串为Date对象
            d1 = sdf.parse(d);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // 获取当前日期时间
        Date d2 = new Date();
        // 计算两个日期之间的毫秒差值
        long diffInMillis = d2.getTime() - d1.getTime();
        // 转换毫秒差值为天数
        long daysDiff = diffInMillis / (1000 * 60 * 60 * 24);
        if(daysDiff<730){
            return "不满两年";
        }else if(daysDiff>=730&&daysDiff<1825){
            return "满两年";
        }else{
            return "满五年";
        }
    }

    //出租-到期日
    private void showTimeDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long milliseconds) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String d = simpleDateFormat.format(new Date(milliseconds));
                        binding.layoutHouse.dq.setText(d);
                        mHouseSource.open_params.lease_expired_at = d;
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年")
                .setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(false).setMinMillseconds(calendar.getTimeInMillis()).setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }

    //产证日期
    private void showTimeDialogCz() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -70);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long milliseconds) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String d = simpleDateFormat.format(new Date(milliseconds));
                        binding.layoutHouse.czrq.setText(d);
                        mHouseSource.open_params.ownership_date = d;
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("年")
                .setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(false).setMinMillseconds(calendar.getTimeInMillis()).setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.app_theme_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .setToolBarTextColor(R.color.white)
                .build().show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Seeds the house-type wheels from the stored counts, with empty counts read as 0. Only room
     * is shifted down by one, so a stored "3" becomes 2, while the other counts pass unchanged.
     * The argument order is room, hall, toilet, veranda, kitchen, unlike the select callback's
     * room, hall, kitchen, toilet, balcony, and must be kept as is.
     */
    private void initIndex() {
        int room = 0, hall = 0, kitchen = 0, toilet = 0, veranda = 0;
        if (!TextUtils.isEmpty(mHouseSource.open_params.room))
            room = Integer.parseInt(mHouseSource.open_params.room);
        if (!TextUtils.isEmpty(mHouseSource.open_params.hall))
            hall = Integer.parseInt(mHouseSource.open_params.hall);
        if (!TextUtils.isEmpty(mHouseSource.open_params.toilet))
            toilet = Integer.parseInt(mHouseSource.open_params.toilet);
        if (!TextUtils.isEmpty(mHouseSource.open_params.kitchen))
            kitchen = Integer.parseInt(mHouseSource.open_params.kitchen);
        if (!TextUtils.isEmpty(mHouseSource.open_params.balcony))
            veranda = Integer.parseInt(mHouseSource.open_params.balcony);
        if (room >= 1) {
            room -= 1;
        }
        mHouseTypeDialog.setCurrentIndex(room, hall, toilet, veranda, kitchen);
    }

    /**
     * Shows or hides each required-field marker from requiredFields, using the same three-way
     * category split as initType. Markers hidden with INVISIBLE keep their space in the row, while
     * the GONE ones for the option grids collapse it. The fields after the category branches are
     * marked the same way in every category.
     */
    private void initXing() {
        if ("出售".equals(category)) {
            if (requiredFields.contains("high_price")){
                binding.spriceXing.setVisibility(View.VISIBLE);
            }else{
                binding.spriceXing.setVisibility(View.INVISIBLE);
            }
            if (requiredFields.contains("low_price")){
                binding.sdpriceXing.setVisibility(View.VISIBLE);
            }else{
                binding.sdpriceXing.setVisibility(View.INVISIBLE);
            }
            if (requiredFields.contains("pay_way")){
                binding.fkfsXing.setVisibility(View.VISIBLE);
            }else{
                binding.fkfsXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("excepted_time")){
                binding.cssjXing.setVisibility(View.VISIBLE);
            }else{
                binding.cssjXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("level")){
                binding.cshouseLevelXing.setVisibility(View.VISIBLE);
            }else{
                binding.cshouseLevelXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("summary")){
                binding.sbzXing.setVisibility(View.VISIBLE);
            }else{
                binding.sbzXing.setVisibility(View.INVISIBLE);
            }
        } else if ("出租".equals(category)) {
            if (requiredFields.contains("lease_price")){
                binding.rpriceXing.setVisibility(View.VISIBLE);
            }else{
                binding.rpriceXing.setVisibility(View.INVISIBLE);
            }
            if (requiredFields.contains("low_lease_price")){
                binding.rdpriceXing.setVisibility(View.VISIBLE);
            }else{
                binding.rdpriceXing.setVisibility(View.INVISIBLE);
            }
            if (requiredFields.contains("lease_pay_way")){
                binding.fzfsXing.setVisibility(View.VISIBLE);
            }else{
                binding.fzfsXing.setVisibility(View.GONE);
            }

            if (requiredFields.contains("lease_excepted_time")){
                binding.czsjXing.setVisibility(View.VISIBLE);
            }else{
                binding.czsjXing.setVisibility(View.GONE);
            }

            if (requiredFields.contains("lease_type")){
                binding.czfsXing.setVisibility(View.VISIBLE);
            }else{
                binding.czfsXing.setVisibility(View.GONE);
            }

            if (requiredFields.contains("lease_level")){
                binding.czhouseLevelXing.setVisibility(View.VISIBLE);
            }else{
                binding.czhouseLevelXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("info")){
                binding.rbzXing.setVisibility(View.VISIBLE);
            }else{
                binding.rbzXing.setVisibility(View.INVISIBLE);
            }
        } else {
            if (requiredFields.contains("high_price")){
                binding.spriceXing.setVisibility(View.VISIBLE);
            }else{
                binding.spriceXing.setVisibility(View.INVISIBLE);
            }
            if (requiredFields.contains("low_price")){
                binding.sdpriceXing.setVisibility(View.VISIBLE);
            }else{
                binding.sdpriceXing.setVisibility(View.INVISIBLE);
            }
            if (requiredFields.contains("pay_way")){
                binding.fkfsXing.setVisibility(View.VISIBLE);
            }else{
                binding.fkfsXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("excepted_time")){
                binding.cssjXing.setVisibility(View.VISIBLE);
            }else{
                binding.cssjXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("level")){
                binding.cshouseLevelXing.setVisibility(View.VISIBLE);
            }else{
                binding.cshouseLevelXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("lease_level")){
                binding.czhouseLevelXing.setVisibility(View.VISIBLE);
            }else{
                binding.czhouseLevelXing.setVisibility(View.GONE);
            }
            if (requiredFields.contains("summary")){
                binding.sbzXing.setVisibility(View.VISIBLE);
            }else{
                binding.sbzXing.setVisibility(View.INVISIBLE);
            }

            if (requiredFields.contains("lease_price")){
                binding.rpriceXing.setVisibility(View.VISIBLE);
            }else{
                binding.rpriceXing.setVisibility(View.INVISIBLE);
            }
            if (requiredFields.contains("low_lease_price")){
                binding.rdpriceXing.setVisibility(View.VISIBLE);
            }else{
                binding.rdpriceXing.setVisibility(View.INVISIBLE);
            }
            if (requiredFields.contains("lease_pay_way")){
                binding.fzfsXing.setVisibility(View.VISIBLE);
            }else{
                binding.fzfsXing.setVisibility(View.GONE);
            }

            if (requiredFields.contains("lease_excepted_time")){
                binding.czsjXing.setVisibility(View.VISIBLE);
            }else{
                binding.czsjXing.setVisibility(View.GONE);
            }

            if (requiredFields.contains("lease_type")){
                binding.czfsXing.setVisibility(View.VISIBLE);
            }else{
                binding.czfsXing.setVisibility(View.GONE);
            }

            if (requiredFields.contains("info")){
                binding.rbzXing.setVisibility(View.VISIBLE);
            }else{
                binding.rbzXing.setVisibility(View.INVISIBLE);
            }
        }

        if (requiredFields.contains("origin_price")){
            binding.fwyzXing.setVisibility(View.VISIBLE);
        }else{
            binding.fwyzXing.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("room")){
            binding.hxXing.setVisibility(View.VISIBLE);
        }else{
            binding.hxXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("arch_square")){
            binding.mjXing.setVisibility(View.VISIBLE);
        }else{
            binding.mjXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("used_square")){
            binding.symjXing.setVisibility(View.VISIBLE);
        }else{
            binding.symjXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("direction")){
            binding.layoutHouse.houseDirectionXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.houseDirectionXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("decoration_level")){
            binding.layoutHouse.houseDecorationXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.houseDecorationXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("supporting")){
            binding.layoutHouse.fjptXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.fjptXing.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("heating_supply")){
            binding.layoutHouse.houseHeatingSupplyXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.houseHeatingSupplyXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("gas_supply")){
            binding.layoutHouse.houseGasSupplyXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.houseGasSupplyXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("current_source_status")){
            binding.layoutHouse.fyxzXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.fyxzXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("tax_date")){
            binding.layoutHouse.qsrqXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.qsrqXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("ownership_date")){
            binding.layoutHouse.czrqXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.czrqXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("only_house")){
            binding.layoutHouse.sfwyXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.sfwyXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("credit")){
            binding.layoutHouse.ywdkXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.ywdkXing.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("ownership_year")){
            binding.layoutHouse.cqnxXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.cqnxXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("ownership_type")){
            binding.layoutHouse.cqxzXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.cqxzXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("elevator")){
            binding.layoutHouse.houseLiftNumberXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.houseLiftNumberXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("community_type")){
            binding.layoutHouse.wylxXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.wylxXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("arch_type")){
            binding.layoutHouse.houseBuildTypeXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.houseBuildTypeXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("arch_structure")){
            binding.layoutHouse.jzjgXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.jzjgXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("delivery_at")){
            binding.layoutHouse.houseBuildYearXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.houseBuildYearXing.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("see_house_time")){
            binding.layoutHouse.houseSeeTimeXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.houseSeeTimeXing.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("tags")){
            binding.layoutHouse.bqXing.setVisibility(View.VISIBLE);
        }else{
            binding.layoutHouse.bqXing.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds one adapter per option grid from the settings and attaches it. A list longer than 8
     * is shown as its first 7 entries plus a "更多" cell: 10 options show entries 0 to 6 and "更多",
     * while exactly 8 show all 8. The grid handlers swap in the full list when "更多" is tapped. The
     * sale and rent grids, arch_structure, ownership_year, only_house, credit and elevator are
     * never shortened.
     */
    private void initOptionData() {

        if ("出售".equals(category)) {
            mFkfsListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.pay_way);
            binding.fkfsgrid.setAdapter(mFkfsListAdapter);
            mCssjListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.excepted_time);
            binding.cssjgrid.setAdapter(mCssjListAdapter);
            mCsDengjiListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.level);
            binding.csdengjigrid.setAdapter(mCsDengjiListAdapter);
        } else if ("出租".equals(category)) {
            mFzfsListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.lease_pay_way);
            binding.fzfsgrid.setAdapter(mFzfsListAdapter);
            mCzsjListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.lease_excepted_time);
            binding.czsjgrid.setAdapter(mCzsjListAdapter);
            mCzDengjiListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.level);
            binding.czdengjigrid.setAdapter(mCzDengjiListAdapter);
            mCzfsListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.lease_type);
            binding.czfsgrid.setAdapter(mCzfsListAdapter);
        } else {
            mFkfsListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.pay_way);
            binding.fkfsgrid.setAdapter(mFkfsListAdapter);
            mCssjListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.excepted_time);
            binding.cssjgrid.setAdapter(mCssjListAdapter);
            mCsDengjiListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.level);
            binding.csdengjigrid.setAdapter(mCsDengjiListAdapter);

            mFzfsListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.lease_pay_way);
            binding.fzfsgrid.setAdapter(mFzfsListAdapter);
            mCzsjListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.lease_excepted_time);
            binding.czsjgrid.setAdapter(mCzsjListAdapter);
            mCzDengjiListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.level);
            binding.czdengjigrid.setAdapter(mCzDengjiListAdapter);
            mCzfsListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.lease_type);
            binding.czfsgrid.setAdapter(mCzfsListAdapter);
        }
        mSfwyListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.only_house);
        binding.layoutHouse.sfwygrid.setAdapter(mSfwyListAdapter);
        mYwdkListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.credit);
        binding.layoutHouse.ywdkgrid.setAdapter(mYwdkListAdapter);
        // The elevator options arrive as objects, so only their names are shown; the ywdtgrid
        // handler turns the chosen name back into "1" or "0".
        List<String> elevators = new ArrayList<>();
        for (HouseSetEntity.Elevator item : houseSetEntity.elevator){
            elevators.add(item.name);
        }
        mYwdtListAdapter = new OptionSingleListAdapter2(this, elevators);
        binding.layoutHouse.ywdtgrid.setAdapter(mYwdtListAdapter);

        if(houseSetEntity.arch_type.size()>8){
            List<String> arch_type=new ArrayList<>();
            arch_type.addAll(houseSetEntity.arch_type.subList(0,7));
            arch_type.add("更多");
            mJzlxListAdapter = new OptionSingleListAdapter2(this, arch_type);
            binding.layoutHouse.jzlxgrid.setAdapter(mJzlxListAdapter);
        }else{
            mJzlxListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.arch_type);
            binding.layoutHouse.jzlxgrid.setAdapter(mJzlxListAdapter);
        }

        if(houseSetEntity.direction.size()>8){
            List<String> direction=new ArrayList<>();
            direction.addAll(houseSetEntity.direction.subList(0,7));
            direction.add("更多");
            mChangxiangListAdapter = new OptionSingleListAdapter2(this, direction);
            binding.layoutHouse.changxianggrid.setAdapter(mChangxiangListAdapter);
        }else{
            mChangxiangListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.direction);
            binding.layoutHouse.changxianggrid.setAdapter(mChangxiangListAdapter);
        }

        if(houseSetEntity.decoration_level.size()>8){
            List<String> decoration_level=new ArrayList<>();
            decoration_level.addAll(houseSetEntity.decoration_level.subList(0,7));
            decoration_level.add("更多");
            mZhuangxiuListAdapter = new OptionSingleListAdapter2(this, decoration_level);
            binding.layoutHouse.zhuangxiugrid.setAdapter(mZhuangxiuListAdapter);
        }else{
            mZhuangxiuListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.decoration_level);
            binding.layoutHouse.zhuangxiugrid.setAdapter(mZhuangxiuListAdapter);
        }


        if(houseSetEntity.heating_supply.size()>8){
            List<String> heating_supply=new ArrayList<>();
            heating_supply.addAll(houseSetEntity.heating_supply.subList(0,7));
            heating_supply.add("更多");
            mNuanqiListAdapter = new OptionSingleListAdapter2(this, heating_supply);
            binding.layoutHouse.nqqkgrid.setAdapter(mNuanqiListAdapter);
        }else{
            mNuanqiListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.heating_supply);
            binding.layoutHouse.nqqkgrid.setAdapter(mNuanqiListAdapter);
        }


        if(houseSetEntity.gas_supply.size()>8){
            List<String> gas_supply=new ArrayList<>();
            gas_supply.addAll(houseSetEntity.gas_supply.subList(0,7));
            gas_supply.add("更多");
            mRanqiListAdapter = new OptionSingleListAdapter2(this, gas_supply);
            binding.layoutHouse.rqqkgrid.setAdapter(mRanqiListAdapter);
        }else{
            mRanqiListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.gas_supply);
            binding.layoutHouse.rqqkgrid.setAdapter(mRanqiListAdapter);
        }


        if(houseSetEntity.current_source_status.size()>8){
            List<String> current_source_status=new ArrayList<>();
            current_source_status.addAll(houseSetEntity.current_source_status.subList(0,7));
            current_source_status.add("更多");
            mFyxzListAdapter = new OptionSingleListAdapter2(this, current_source_status);
            binding.layoutHouse.fyxzgrid.setAdapter(mFyxzListAdapter);
        }else{
            mFyxzListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.current_source_status);
            binding.layoutHouse.fyxzgrid.setAdapter(mFyxzListAdapter);
        }

        if(houseSetEntity.community_type.size()>8){
            List<String> community_type=new ArrayList<>();
            community_type.addAll(houseSetEntity.community_type.subList(0,7));
            community_type.add("更多");
            mWylxListAdapter = new OptionSingleListAdapter2(this, community_type);
            binding.layoutHouse.wygrid.setAdapter(mWylxListAdapter);
        }else{
            mWylxListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.community_type);
            binding.layoutHouse.wygrid.setAdapter(mWylxListAdapter);
        }


        mJzjgListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.arch_structure);
        binding.layoutHouse.jzjggrid.setAdapter(mJzjgListAdapter);

        if(houseSetEntity.ownership_type.size()>8){
            List<String> ownership_type=new ArrayList<>();
            ownership_type.addAll(houseSetEntity.ownership_type.subList(0,7));
            ownership_type.add("更多");
            mCqxzListAdapter = new OptionSingleListAdapter2(this, ownership_type);
            binding.layoutHouse.cqxzgrid.setAdapter(mCqxzListAdapter);
        }else{
            mCqxzListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.ownership_type);
            binding.layoutHouse.cqxzgrid.setAdapter(mCqxzListAdapter);
        }

        mCqnxListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.ownership_year);
        binding.layoutHouse.cqnxgrid.setAdapter(mCqnxListAdapter);

        if(houseSetEntity.see_house_time.size()>8){
            List<String> see_house_time=new ArrayList<>();
            see_house_time.addAll(houseSetEntity.see_house_time.subList(0,7));
            see_house_time.add("更多");
            mKfsjListAdapter = new OptionSingleListAdapter2(this, see_house_time);
            binding.layoutHouse.kfsjgrid.setAdapter(mKfsjListAdapter);
        }else{
            mKfsjListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.see_house_time);
            binding.layoutHouse.kfsjgrid.setAdapter(mKfsjListAdapter);
        }

        if(houseSetEntity.come_from.size()>8){
            List<String> come_from=new ArrayList<>();
            come_from.addAll(houseSetEntity.come_from.subList(0,7));
            come_from.add("更多");
            mLaiyuanListAdapter = new OptionSingleListAdapter2(this, come_from);
            binding.layoutHouse.laiyuangrid.setAdapter(mLaiyuanListAdapter);
            // In create mode the source origin from the passed HouseParam is preselected here; in
            // edit mode initInfo selects it after the stored source loads.
            if(houseId==0) mLaiyuanListAdapter.updateUI2(mHouseSource.come_from);
        }else{
            mLaiyuanListAdapter = new OptionSingleListAdapter2(this, houseSetEntity.come_from);
            binding.layoutHouse.laiyuangrid.setAdapter(mLaiyuanListAdapter);
            if(houseId==0) mLaiyuanListAdapter.updateUI2(mHouseSource.come_from);
        }

        // With no tag list the tag adapter stays null and the tag grid gets no adapter.
        if(houseSetEntity.tag!=null){
            if(houseSetEntity.tag.size()>8){
                List<SourceTag> sourceTags=new ArrayList<>();
                sourceTags.addAll(houseSetEntity.tag.subList(0,7));
                // The placeholder tag is marked as not disabled so it can be tapped to expand the
                // list.
                SourceTag sourceTag=new SourceTag();
                sourceTag.name="更多";
                sourceTag.disabled=false;
                sourceTags.add(sourceTag);
                mTagListAdapter = new ObjectMutiListAdapter6(this, sourceTags);
                binding.layoutHouse.bqgrid.setAdapter(mTagListAdapter);
            }else{
                mTagListAdapter = new ObjectMutiListAdapter6(this, houseSetEntity.tag);
                binding.layoutHouse.bqgrid.setAdapter(mTagListAdapter);
            }
        }

        if(houseSetEntity.supporting.size()>8){
            List<String> supporting=new ArrayList<>();
            supporting.addAll(houseSetEntity.supporting.subList(0,7));
            supporting.add("更多");
            mFjptListAdapter = new OptionMultiListAdapter1(this, supporting);
            binding.layoutHouse.fjptgrid.setAdapter(mFjptListAdapter);
        }else{
            mFjptListAdapter = new OptionMultiListAdapter1(this, houseSetEntity.supporting);
            binding.layoutHouse.fjptgrid.setAdapter(mFjptListAdapter);
        }
    }

    /**
     * Returns every error underline and label to its normal colour, so a field fixed since the
     * last save attempt no longer shows red.
     */
    public void resetBaseinfoHighLight() {
        binding.vmj.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vsymj.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vhx.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vsprice.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vsdj.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vrprice.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.layoutHouse.vczrq.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vrdj.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vfwyz.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.txtfkfs.setTextColor(getResources().getColor(R.color.textc));
        binding.txtfzfs.setTextColor(getResources().getColor(R.color.textc));
        binding.txtczfs.setTextColor(getResources().getColor(R.color.textc));
        binding.txtcssj.setTextColor(getResources().getColor(R.color.textc));
        binding.txtczsj.setTextColor(getResources().getColor(R.color.textc));
        binding.txtcsdengji.setTextColor(getResources().getColor(R.color.textc));
        binding.txtczdengji.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtchangxiang.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtzhuangxiu.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtfjpt.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtnqqk.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtqrqk.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtfyxz.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.vdq.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.layoutHouse.vqsrq.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.layoutHouse.txtsfwy.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtywdk.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtcqnx.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtcqxz.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtywdt.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtwylx.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtjzlx.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtjzjg.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.vjznd.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.layoutHouse.txtkfsj.setTextColor(getResources().getColor(R.color.textc));
        binding.txtsalebz.setTextColor(getResources().getColor(R.color.textc));
        binding.txtrentbz.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtlaiyuan.setTextColor(getResources().getColor(R.color.textc));
        binding.layoutHouse.txtbq.setTextColor(getResources().getColor(R.color.textc));
    }

    /**
     * Copies the typed fields into open_params, since only grids and pickers write there as they
     * change, then checks each required key for the category. Every empty required field is
     * coloured red and counted, so all of them show at once. The area checks come next and return
     * early with their own message, so they take priority over the general "请填写必填项" prompt when
     * both apply. True is returned only when the areas are consistent and nothing required is
     * missing.
     */
    private boolean checkInputBaseInfo() {
        resetBaseinfoHighLight();
        String houseBuildArea = binding.houseBuildArea.getText().toString().trim();
        String houseUseArea = binding.houseUseArea.getText().toString().trim();
        String salebz = binding.salebz.getText().toString().trim();
        String rentbz = binding.rentbz.getText().toString().trim();

        // Outside the "lianzhong" environment the origin-price box is hidden and origin_price
        // keeps its current value, which initInfo sets in edit mode.
        if ("lianzhong".equals(houseSetEntity.env)) {
            String efwyzStr = binding.efwyz.getText().toString().trim();
            mHouseSource.open_params.origin_price = efwyzStr;
        }

        mHouseSource.open_params.arch_square = houseBuildArea;
        mHouseSource.open_params.used_square = houseUseArea;

        // The prices are stored untrimmed while the remarks are trimmed; in "租售" all four prices
        // and both remarks are read, even though edit mode hides the price rows.
        if ("出售".equals(category)) {
            mHouseSource.open_params.high_price = binding.esale.getText().toString();
            mHouseSource.open_params.low_price = binding.esaledj.getText().toString();
            mHouseSource.open_params.summary = salebz;
        } else if ("出租".equals(category)) {
            mHouseSource.open_params.lease_price = binding.erent.getText().toString();
            mHouseSource.open_params.low_lease_price = binding.erentdj.getText().toString();
            mHouseSource.open_params.info = rentbz;
        } else {
            mHouseSource.open_params.high_price = binding.esale.getText().toString();
            mHouseSource.open_params.low_price = binding.esaledj.getText().toString();
            mHouseSource.open_params.lease_price = binding.erent.getText().toString();
            mHouseSource.open_params.low_lease_price = binding.erentdj.getText().toString();
            mHouseSource.open_params.summary = salebz;
            mHouseSource.open_params.info = rentbz;
        }

        //贷款信息
        mHouseSource.open_params.loan = binding.layoutHouse.loan.getText().toString();
        // With credit "无" the loan is sent as null even if text remains in the hidden loan field.
        if (!TextUtils.isEmpty(mHouseSource.open_params.credit) && "无".equals(mHouseSource.open_params.credit)){
            mHouseSource.open_params.loan = null;
        }

        //初始化处理必填字段
        new ArrayList<>();
        num=0;
        if (requiredFields.contains("arch_square")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.arch_square)) {
                binding.vmj.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("used_square")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.used_square)) {
                binding.vsymj.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("room")) {
            // A room count of "0" counts as missing too, so a house type must have at least one
            // room.
            if (TextUtils.isEmpty(mHouseSource.open_params.room) || "0".equals(mHouseSource.open_params.room)) {
                binding.vhx.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if(requiredFields.contains("origin_price")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.origin_price)) {
                binding.vfwyz.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if ("出售".equals(category)) {
            if (requiredFields.contains("high_price")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.high_price)) {
                    binding.vsprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("low_price")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.low_price)) {
                    binding.vsdj.setBackgroundColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("pay_way")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.pay_way)) {
                    binding.txtfkfs.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("level")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.level)) {
                    binding.txtcsdengji.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }

            }
            if (requiredFields.contains("excepted_time")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.excepted_time)) {
                    binding.txtcssj.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("summary")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.summary)) {
                    binding.txtsalebz.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
        } else if ("出租".equals(category)) {

            if (requiredFields.contains("lease_price")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.lease_price)) {
                    binding.vrprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("low_lease_price")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.low_lease_price)) {
                    binding.vrdj.setBackgroundColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("lease_pay_way")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.lease_pay_way)) {
                    binding.txtfzfs.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("lease_level")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.lease_level)) {
                    binding.txtczdengji.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("lease_excepted_time")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.lease_excepted_time)) {
                    binding.txtczsj.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("lease_type")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.lease_type)) {
                    binding.txtczfs.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("info")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.info)) {
                    binding.txtrentbz.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
        } else {
            // In the combined category, price checks run only in create mode because edit mode
            // hides the price rows. Level checks in edit mode run only when the source allows
            // level edits, since the level grids refuse changes otherwise.
            if (houseId == 0) {
                if (requiredFields.contains("high_price")) {
                    if (TextUtils.isEmpty(mHouseSource.open_params.high_price)) {
                        binding.vsprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
                        num++;
                    }
                }
                if (requiredFields.contains("low_price")) {
                    if (TextUtils.isEmpty(mHouseSource.open_params.low_price)) {
                        binding.vsdj.setBackgroundColor(getResources().getColor(R.color.redfont2));
                        num++;
                    }
                }
            }
            if (requiredFields.contains("pay_way")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.pay_way)) {
                    binding.txtfkfs.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (houseId == 0) {
                if (requiredFields.contains("level")) {
                    if (TextUtils.isEmpty(mHouseSource.open_params.level)) {
                        binding.txtcsdengji.setTextColor(getResources().getColor(R.color.redfont2));
                        num++;
                    }

                }

                if (requiredFields.contains("lease_level")) {
                    if (TextUtils.isEmpty(mHouseSource.open_params.lease_level)) {
                        binding.txtczdengji.setTextColor(getResources().getColor(R.color.redfont2));
                        num++;
                    }
                }
            }else {
                if (houseInfo.edit_level) {
                    if (requiredFields.contains("level")) {
                        if (TextUtils.isEmpty(mHouseSource.open_params.level)) {
                            binding.txtcsdengji.setTextColor(getResources().getColor(R.color.redfont2));
                            num++;
                        }
                    }

                    if (requiredFields.contains("lease_level")) {
                        if (TextUtils.isEmpty(mHouseSource.open_params.lease_level)) {
                            binding.txtczdengji.setTextColor(getResources().getColor(R.color.redfont2));
                            num++;
                        }
                    }
                }
                // The ownership date is checked only in edit mode, the only mode that shows its
                // row.
                if(requiredFields.contains("ownership_date")) {//租售必填产权日期
                    if (TextUtils.isEmpty(mHouseSource.open_params.ownership_date)) {
                        binding.layoutHouse.vczrq.setBackgroundColor(getResources().getColor(R.color.redfont2));
                        num++;
                    }
                }
            }



            if (requiredFields.contains("excepted_time")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.excepted_time)) {
                    binding.txtcssj.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("summary")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.summary)) {
                    binding.txtsalebz.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }

            if (houseId == 0) {
                if(requiredFields.contains("lease_price")) {
                    if (TextUtils.isEmpty(mHouseSource.open_params.lease_price)) {
                        binding.vrprice.setBackgroundColor(getResources().getColor(R.color.redfont2));
                        num++;
                    }
                }

                if(requiredFields.contains("low_lease_price")) {
                    if (TextUtils.isEmpty(mHouseSource.open_params.low_lease_price)) {
                        binding.vrdj.setBackgroundColor(getResources().getColor(R.color.redfont2));
                        num++;
                    }
                }
            }


            if (requiredFields.contains("lease_pay_way")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.lease_pay_way)) {
                    binding.txtfzfs.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }

            if (requiredFields.contains("lease_excepted_time")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.lease_excepted_time)) {
                    binding.txtczsj.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }
            if (requiredFields.contains("lease_type")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.lease_type)) {
                    binding.txtczfs.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }

            if (requiredFields.contains("info")) {
                if (TextUtils.isEmpty(mHouseSource.open_params.info)) {
                    binding.txtrentbz.setTextColor(getResources().getColor(R.color.redfont2));
                    num++;
                }
            }

        }

        if (requiredFields.contains("direction")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.direction)) {
                binding.layoutHouse.txtchangxiang.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("decoration_level")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.decoration_level)) {
                binding.layoutHouse.txtzhuangxiu.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        // A null supporting list becomes an empty one, so the check below and the request always
        // see a list.
        if (mHouseSource.open_params.supporting == null) mHouseSource.open_params.supporting = new ArrayList<>();
        if (requiredFields.contains("supporting")) {
            if (mHouseSource.open_params.supporting.isEmpty()) {
                binding.layoutHouse.txtfjpt.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("heating_supply")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.heating_supply)) {
                binding.layoutHouse.txtnqqk.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if (requiredFields.contains("gas_supply")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.gas_supply)) {
                binding.layoutHouse.txtqrqk.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if (requiredFields.contains("only_house")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.only_house)) {
                binding.layoutHouse.txtsfwy.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("credit")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.credit)) {
                binding.layoutHouse.txtywdk.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("ownership_year")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.ownership_year)) {
                binding.layoutHouse.txtcqnx.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("ownership_type")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.ownership_type)) {
                binding.layoutHouse.txtcqxz.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        // Only null counts as missing here, because the elevator grid handler stores null for an
        // empty selection and "1" or "0" otherwise.
        if (requiredFields.contains("elevator") && mHouseSource.open_params.elevator == null) {
            binding.layoutHouse.txtywdt.setTextColor(getResources().getColor(R.color.redfont2));
            num++;
        }

        if (requiredFields.contains("community_type")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.community_type)) {
                binding.layoutHouse.txtwylx.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("arch_type")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.arch_type)) {
                binding.layoutHouse.txtjzlx.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("arch_structure")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.arch_structure)) {
                binding.layoutHouse.txtjzjg.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("delivery_at")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.delivery_at)) {
                binding.layoutHouse.vjznd.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("see_house_time")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.see_house_time)) {
                binding.layoutHouse.txtkfsj.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        // Either form of the tax date satisfies the requirement, matching the two ways the
        // tax-date picker can store it.
        if (requiredFields.contains("tax_date")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.tax_date_time) && TextUtils.isEmpty(mHouseSource.open_params.tax_date)) {
                binding.layoutHouse.vqsrq.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if (requiredFields.contains("current_source_status")) {
            if (TextUtils.isEmpty(mHouseSource.open_params.current_source_status)) {
                binding.layoutHouse.txtfyxz.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }
        if (requiredFields.contains("tags")) {
            if (mHouseSource.open_params.tags == null || mHouseSource.open_params.tags.size()==0) {
                binding.layoutHouse.txtbq.setTextColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        // The source origin is required whatever requiredFields says.
        if(TextUtils.isEmpty(mHouseSource.come_from)){
            binding.layoutHouse.txtlaiyuan.setTextColor(getResources().getColor(R.color.redfont2));
            num++;
        }

        // The number-shaping watcher keeps the text parseable, so "0" or "0.00" parses to 0 and
        // stops the save with its own message.
        if (!TextUtils.isEmpty(mHouseSource.open_params.arch_square)) {
            if (Float.parseFloat(mHouseSource.open_params.arch_square) == 0) {
                AlertToast("建筑面积必须大于0");
                return false;
            }
        }

        if (!TextUtils.isEmpty(mHouseSource.open_params.used_square)) {
            if (Float.parseFloat(mHouseSource.open_params.used_square) == 0) {
                AlertToast("使用面积必须大于0");
                return false;
            }
        }

        // The usable area may not exceed the build area: for example used 90 with build 80 stops
        // the save, while equal values pass.
        if (!TextUtils.isEmpty(mHouseSource.open_params.arch_square) && !TextUtils.isEmpty(mHouseSource.open_params.used_square)) {
            if (Float.parseFloat(mHouseSource.open_params.used_square) > Float.parseFloat(mHouseSource.open_params.arch_square)) {
                AlertToast("建筑面积不能低于使用面积");
                return false;
            }
        }

        // Reached only when the area checks pass; any counted missing field stops the save with
        // the general prompt, the red marks staying as the guide.
        if (num > 0) {
            AlertToast("请填写必填项");
            return false;
        }
        return true;
    }

}
