/*
 * Collects a community, a location inside it and the owner's contact details for a new house
 * listing, then either submits the listing at once or passes it to a detail-entry screen. The
 * community comes back from a search screen, and its building list decides how the location is
 * entered: through a four-level building, unit, floor and door picker fed by one request per
 * level, or by typing into five text fields, as tracked by isSuopan. The save button and the three
 * sale, rent and sale-and-rent popup entries all run checkInput. checkInput copies the owner
 * fields into the shared mHouseSource and marks the missing ones. Each path then runs an optional
 * duplicate-phone check through hasMoblie. Save converts mHouseSource into a VerifyHouseSource and
 * posts it, while the popup entries set open_category and open the next screen; a phone picked
 * from master data locks the owner fields and adds its ids to either path.
 */
package com.melmerio.agent.activity.house;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.shangxie.SxAddEditInfoActivity;
import com.melmerio.agent.adapter.CommunityListAdapter;
import com.melmerio.agent.adapter.DoorListAdapter1;
import com.melmerio.agent.adapter.FloorListAdapter;
import com.melmerio.agent.adapter.OptionSingleListAdapter2;
import com.melmerio.agent.adapter.RidgepoleListAdapter;
import com.melmerio.agent.adapter.UnitListAdapter;
import com.melmerio.agent.databinding.ActivityAddhousesimpleBinding;
import com.melmerio.agent.entity.AddHouseResult;
import com.melmerio.agent.entity.AppMasterCommunityReturn;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.CommonData;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.Community;
import com.melmerio.agent.entity.DataConfig;
import com.melmerio.agent.entity.Door;
import com.melmerio.agent.entity.DoorList;
import com.melmerio.agent.entity.Floor;
import com.melmerio.agent.entity.FloorList;
import com.melmerio.agent.entity.HouseConig;
import com.melmerio.agent.entity.HouseDetailInfo;
import com.melmerio.agent.entity.HouseParam;
import com.melmerio.agent.entity.HouseSource;
import com.melmerio.agent.entity.MasterDataPhone;
import com.melmerio.agent.entity.Ridgepole;
import com.melmerio.agent.entity.RidgepoleList;
import com.melmerio.agent.entity.Unit;
import com.melmerio.agent.entity.UnitList;
import com.melmerio.agent.entity.VerifyHouseSource;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.DictionaryRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.utils.ScreenUtils;
import com.melmerio.agent.widget.MorePopupWindow;
import com.melmerio.agent.widget.RequiredFieldsDialog;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the editor-action listener itself so that pressing Done on the owner name or mobile
 * keyboard can open the next selection dialog (see onEditorAction).
 */
public class AddHouseSimpleActivity extends BaseActivity implements TextView.OnEditorActionListener {
    private ActivityAddhousesimpleBinding binding;
    private OptionsDialog mOptionsDialog;

    public TextView title;
    public ImageView back;
    /**
     * houseInfo, if_yz and mobile are read from the intent in init but are not read again in the
     * code shown here.
     */
    private HouseDetailInfo houseInfo;
    /**
     * if_open_source gates the three open-listing popup entries; when it is false,
     * if_open_source_message is shown as the refusal text instead.
     */
    private boolean if_open_source;
    private String if_open_source_message;
    private String call_id;
    private boolean if_yz;
    private String mobile;
    /**
     * Add-form configuration loaded by getOptionsData; it supplies the source list (come_from),
     * the relation choices and the is_master flag. Handlers that need it call getOptionsData again
     * when it is still null.
     */
    private HouseConig houseConig;
    private CommonRequest mCommonRequest;
    private DictionaryRequest mDictionaryRequest;
    private HouseRequest mHouseRequest;
    private CallRequest callRequest;
    /**
     * Community returned by the search screen; null until one is chosen, and the save and popup
     * handlers refuse to continue while it is null.
     */
    private Community community;
    private CommunityListAdapter mCommunityAdapter;
    private ListView mCommunityList;
    private View mCommunityView;
    private TextView mSelectView;
    /**
     * Community description, shown as a note on the building page of the room picker only when it
     * is non-empty.
     */
    private String des;
    private Dialog mRoomDialog;
    private GridView mRidgepoleGridView;
    private LinearLayout lineBz;
    private TextView mBeiZhu;
    private GridView mUnitGridView;
    private GridView mFloorGridView;
    private GridView mRoomGridView;
    private ImageView mBackView;
    private TextView mCancelView;
    private TextView mRoomView;
    private ViewFlipper mViewFlipper;
    private RidgepoleListAdapter mRidgepoleAdapter;
    private UnitListAdapter mUnitAdapter;
    private FloorListAdapter mFloorAdapter;
    private DoorListAdapter1 mDoorAdapter;
    private String wtId;
    List<HouseSource.Image> imageList = new ArrayList<>();
    private HouseRequest houseRequest;
    /**
     * Single mutable record shared by every handler: pickers, text fields and checkInput all write
     * into it, and goNext passes it on as the "house" extra.
     */
    private HouseParam mHouseSource = new HouseParam();
    /**
     * Per-community rules from the building-list response; the unit and floor focus listeners read
     * if_unit and if_unit_message from it and do nothing while it is null.
     */
    DataConfig config;
    private String location;
    private View footview;
    private OptionSingleListAdapter2 mlyListAdapter;
    private String client_source_report_id;
    private CommonOptions mCommonOptions;
    /**
     * Set when the chosen community has a master-data counterpart, and passed to GetPhoneActivity
     * together with mTitle.
     */
    private String mMasterCommunityId = "";
    private String mTitle = "";
    /**
     * Phone record picked from master data; when non-null its codeId, ownerId and square values
     * travel with both the direct submit and goNext.
     */
    private MasterDataPhone mMasterDataPhone = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding owns the layout, so every binding.* reference in the other methods
        // depends on this inflate running before them.
        binding=ActivityAddhousesimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();


    }
    /**
     * Reads the launch extras, picks the listing type and starts loading the form configuration;
     * registerEvents uses back, title and mOptionsDialog, so it expects this method to have run
     * first.
     */
    @Override
    public void init() {
        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if (title != null) {
            title.setText("添加房源");
        }
        houseRequest = new HouseRequest(mContext);
        // Missing extras come back as null strings or false, so wtId, client_source_report_id and
        // call_id stay null and are skipped later by their TextUtils.isEmpty checks.
        houseInfo = (HouseDetailInfo) getIntent().getSerializableExtra("houseInfo");
        if_open_source = getIntent().getBooleanExtra("if_open_source", false);
        if_open_source_message = getIntent().getStringExtra("if_open_source_message");
        if_yz = getIntent().getBooleanExtra("if_yz", false);
        mobile = getIntent().getStringExtra("mobile");
        call_id = getIntent().getStringExtra("call_id");
        wtId = getIntent().getStringExtra("wtid");
        client_source_report_id = getIntent().getStringExtra("client_source_report_id");
        String source_type = getIntent().getStringExtra("source_type");
        // A source_type of "2" hides the save button, so that listing type can only move on
        // through the sale and rent popup; any other value, including a missing one, is stored as
        // "1".
        if ("2".equals(source_type)) {
            binding.save.setVisibility( View.GONE);
            mHouseSource.source_type = source_type;
            title.setText("添加写字楼");
        }else {
            binding.save.setVisibility(View.VISIBLE);
            mHouseSource.source_type = "1";
        }

        mOptionsDialog = new OptionsDialog(mContext);
        mCommonRequest=new CommonRequest(mContext);
        mHouseRequest=new HouseRequest(mContext);
        callRequest=new CallRequest(mContext);
        // The stored location changes only the save button's label below: "tianjin" shows one
        // label, anything else another, and the click handler is the same either way.
        location = PreferenceUtils.readStrConfig("location", this);
        getOptionsData();
        mOptionsDialog = new OptionsDialog(mContext);
        mDictionaryRequest = new DictionaryRequest(mContext);

        if ("tianjin".equals(location)) {
            binding.save.setText("录    入");
        } else {
            binding.save.setText("核    盘");
        }
        // Preselects the owner's gender so checkInput's sex requirement passes unless the gender
        // dialog later returns an empty selection.
        mHouseSource.sex = "先生";
    }

    /**
     * Fetches the add-form configuration behind a progress dialog and fills the source grid from
     * its come_from list. Responses with a code other than 200, and network failures, only hide
     * the dialog, which leaves houseConig null.
     */
    private void getOptionsData() {
        showProgressDialog();
        houseRequest.getAppSourceAddConfig(HouseConig.class, new OkHttpCallback<HouseConig>() {
            @Override
            public void onResponse(HttpResponse<HouseConig> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    houseConig = response.result;
                    if (houseConig != null) {
                        // Long source lists are shortened: with 10 entries the grid gets entries 0
                        // to 6 plus "更多" (8 cells), while with exactly 8 entries all 8 are shown
                        // as they are. Tapping "更多" swaps in the full list.
                        if (houseConig.come_from.size() > 8){
                            List<String> mlyList=new ArrayList<>();
                            mlyList.addAll(houseConig.come_from.subList(0,7));
                            mlyList.add("更多");
                            mlyListAdapter = new OptionSingleListAdapter2(AddHouseSimpleActivity.this,mlyList);
                            binding.lygrid.setAdapter(mlyListAdapter);
                        }else {
                            mlyListAdapter = new OptionSingleListAdapter2(AddHouseSimpleActivity.this,houseConig.come_from);
                            binding.lygrid.setAdapter(mlyListAdapter);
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



    //补充输入转存同名变量函数
    private void transform(){
        // Builds a fresh VerifyHouseSource from mHouseSource on each call, so it must run after
        // checkInput and the location copy have filled mHouseSource and before addHouseUpgrade
        // reads submitHouseSource. It copies only the fields listed here; the ridgepole, unit and
        // floor ids are not carried over, while the door id and the level names are.
        submitHouseSource = new VerifyHouseSource();

        submitHouseSource.sex = mHouseSource.sex;
        submitHouseSource.relation = mHouseSource.relation;

        submitHouseSource.ridgepole_name = mHouseSource.ridgepole_name;
        submitHouseSource.unity_name = mHouseSource.unity_name;
        submitHouseSource.floor_name = mHouseSource.floor_name;
        submitHouseSource.total_floor = mHouseSource.total_floor;
        submitHouseSource.door_name = mHouseSource.door_name;
        submitHouseSource.door_id = mHouseSource.door_id;

        submitHouseSource.community_id = mHouseSource.community_id;
        submitHouseSource.mobile = mHouseSource.mobile;
        submitHouseSource.come_from = mHouseSource.come_from;
        submitHouseSource.username = mHouseSource.username;
        submitHouseSource.wechat = mHouseSource.wechat;
    }

    /**
     * The five owner rows share one highlight scheme: the active row becomes transparent and the
     * other four become white. This variant marks the owner-name row, the ones below mark gender,
     * phone, WeChat and relation, and initcolor whites out all five.
     */
    public void inityzxmcolor(){

        binding.lineyzxm.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.lineyzxb.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linelxdh.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineweixin.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzgx.setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void inityzxbcolor(){
        binding.lineyzxb.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.lineyzxm.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linelxdh.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineweixin.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzgx.setBackgroundColor(getResources().getColor(R.color.white));
    }
    /**
     * Clears the owner-row highlight; it is called whenever the user touches a location field or
     * one of the other controls, so no owner row stays marked.
     */
    public void initcolor(){

        binding.lineyzxb.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzxm.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linelxdh.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineweixin.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzgx.setBackgroundColor(getResources().getColor(R.color.white));

    }
    /**
     * Wires every click, touch, focus, text and selection listener in one pass; each handler reads
     * and writes mHouseSource and the fields loaded by the asynchronous requests, so most of them
     * check for null data first.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });

        // The touch listeners react only to ACTION_DOWN, so one tap changes the highlight once,
        // and they return false so the touch still reaches the EditText for focus and cursor
        // placement.
        binding.lou.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initcolor();
                }
                return false;
            }
        });

        binding.unit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initcolor();
                }
                return false;
            }
        });
        binding.floor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initcolor();
                }
                return false;
            }
        });
        binding.hao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initcolor();
                }
                return false;
            }
        });

        binding.totalfloor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initcolor();
                }
                return false;
            }
        });
        // linealayout is the manual-entry location block that getRidgepoleList shows when a
        // community has no buildings; tapping its background also clears the owner highlight.
        binding.linealayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initcolor();
            }
        });
        binding.lineyzxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inityzxmcolor();
            }
        });

        binding.houseOwnerName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    inityzxmcolor();
                }
                return false;
            }
        });
        binding.lineyzxb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inityzxbcolor();
            }
        });

        // Sets both radio buttons explicitly and stores the gender text in mHouseSource.sex, which
        // checkInput requires to be non-empty.
        binding.rgsex.
                setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.man:
                                binding.man.setChecked(true);
                                binding.woman.setChecked(false);
                                mHouseSource.sex = "先生";
                                inityzxbcolor();
                                break;
                            case R.id.woman:
                                binding.woman.setChecked(true);
                                binding.man.setChecked(false);
                                mHouseSource.sex = "女士";
                                inityzxbcolor();
                                break;
                            default:
                                break;
                        }


                    }
                });
        binding.linelxdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initlxdhcolor();
            }
        });
        binding.lineweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initweixincolor();
            }
        });

        binding.houseOwnerMobile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initlxdhcolor();
                }
                return false;
            }
        });
        binding.weixin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    initweixincolor();
                }
                return false;
            }
        });
        // 选择业主关系
        binding.lineyzgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relation row first retries the configuration load when it is missing,
                // because the relation choices come from houseConig; the dialog opens on a later
                // tap once the data has arrived.
                inityzgxcolor();
                if (houseConig == null) {
                    getOptionsData();
                    return;
                }
                showOptionsDialog(binding.houseOwnerRelation);
            }
        });

        binding.kaipan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initcolor();
                showType(binding.kaipan);
            }
        });
        // Reopens the picker at the deepest level already chosen, for example page 2 when a floor
        // is set but no door. With nothing chosen it loads the building list, which opens page 0.
        binding.houseRidgeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are cleared when the community changes or the location text is emptied,
                // so these checks move from the door level back up to the building level.
                if (TextUtils.isEmpty(mHouseSource.community_id)) {
                    AlertToast("请选择小区");
                    return;
                }
                if (!TextUtils.isEmpty(mHouseSource.door_id)) {
                    showRoomDialog(3);
                    return;
                }
                if (!TextUtils.isEmpty(mHouseSource.floor_id)) {
                    showRoomDialog(2);
                    return;
                }
                if (!TextUtils.isEmpty(mHouseSource.unity_id)) {
                    showRoomDialog(1);
                    return;
                }
                if (!TextUtils.isEmpty(mHouseSource.ridgepole_id)) {
                    showRoomDialog(0);
                    return;
                }
                // community is non-null whenever community_id was set through onActivityResult, so
                // this fallback reloads that community's buildings and refreshes the note text.
                if (community != null) {
                    des = community.description;
                    getRidgepoleList(community.getId() + "");
                }
            }
        });

        binding.tvGetPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label carries its state: after a master phone is applied it reads
                // "清除电话" and clears it, otherwise it opens GetPhoneActivity with request code
                // 1001.
                if (binding.tvGetPhone.getText().toString().equals("清除电话")) {
                    clearMasterPhone();
                } else {
                    Intent intent = new Intent(mContext, GetPhoneActivity.class);
                    intent.putExtra("master_community_id", mMasterCommunityId);
                    intent.putExtra("title", mTitle);
                    startActivityForResult(intent, 1001);
                }
            }
        });
        // Direct submit path: community checks, then manual location checks when no building list
        // exists, then checkInput, then the duplicate-phone check or an immediate transform and
        // addHouseUpgrade.
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initcolor();
                if (community == null) {
                    AlertToastCenter("请先选择楼盘");
                    return;
                }
                // if_verify is a per-community flag; when it is false the community cannot be
                // submitted from this button, though the popup entries check if_sale and if_lease
                // instead.
                if (!community.if_verify) {
                    AlertToastCenter("该小区禁止核盘，请联系系统管理员进行确认");
                    return;
                }
                // When isSuopan is false the location is typed, so all five text fields must be
                // non-empty before their values replace any picker data.
                if (!isSuopan) {
                    if (TextUtils.isEmpty(binding.lou.getText().toString())) {
                        AlertToast("请填写楼栋号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.unit.getText().toString())) {
                        AlertToast("请填写单元号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.floor.getText().toString())) {
                        AlertToast("请填写楼层号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.hao.getText().toString())) {
                        AlertToast("请填写门牌号");
                        return;
                    }

                    if (TextUtils.isEmpty(binding.totalfloor.getText().toString())) {
                        AlertToast("请填写总楼层");
                        return;
                    }

                    // The typed location has no server-side ids, so the ids are nulled and only
                    // the names and total floor describe it; this keeps stale picker ids from
                    // being sent with typed names.
                    mHouseSource.ridgepole_id = null;
                    mHouseSource.unity_id = null;
                    mHouseSource.floor_id = null;
                    mHouseSource.door_id = null;
                    mHouseSource.ridgepole_name = binding.lou.getText().toString();
                    mHouseSource.unity_name = binding.unit.getText().toString();
                    mHouseSource.floor_name = binding.floor.getText().toString();
                    mHouseSource.door_name = binding.hao.getText().toString();
                    mHouseSource.total_floor = binding.totalfloor.getText().toString();//总楼层

                }
                if (checkInput()) {
                    // With a mobile number present the submit waits for hasMoblie(1), which may
                    // ask for confirmation; without one, the WeChat id alone has already satisfied
                    // checkInput.
                    if (!TextUtils.isEmpty(mHouseSource.mobile)) {
                        hasMoblie(1);
                        return;
                    }
                    transform();
                    addHouseUpgrade();
                }
            }
        });

        //点击来源
        binding.lygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Selecting "更多" replaces the short list with the full come_from list and
                // re-highlights any source already chosen. Other cells select by position; in the
                // short list positions 0 to 6 match the full list, so the stored value stays
                // consistent after the swap.
                String selectedCell = mlyListAdapter.getItem(position);
                if(selectedCell.equals("更多")){
                    if(null == houseConig) return;
                    mlyListAdapter = new OptionSingleListAdapter2(AddHouseSimpleActivity.this,houseConig.come_from);
                    binding.lygrid.setAdapter(mlyListAdapter);
                    if(!TextUtils.isEmpty(mHouseSource.come_from)){
                        mlyListAdapter.updateUI2(mHouseSource.come_from);
                    }
                }else{
                    mlyListAdapter.updateUI(position);
                    mHouseSource.come_from = mlyListAdapter.getSelectedOption();
                }
                initcolor();
            }
        });


        // Joins the selected values with a trailing space each, so ["本人"] becomes "本人 " on screen,
        // while setOptionsValues stores only the first raw value.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> values, View v, int position) {
                if (v instanceof TextView) {
                    if (values.size() > 0) {
                        String value = "";
                        for (String key : values) {
                            value += key + " ";
                        }
                        ((TextView) v).setText(value);
                    } else if (values.size() == 0) {
                        ((TextView) v).setText("");
                    }

                    // Runs for an empty selection too, in which case the relation or sex in
                    // mHouseSource becomes null and checkInput flags that field.
                    setOptionsValues(v,values);
                }
            }
        });

        //选择楼盘
        binding.linexqmc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is handled in onActivityResult, which expects resultCode 1 and
                // a "community" extra.
                Intent intent = new Intent(mContext, SearchAddHouseActivity.class);
                startActivityForResult(intent, 100);
                initcolor();
            }
        });

        // Both focus listeners do nothing until getRidgepoleList has stored config. When if_unit
        // is false, focusing the unit field only warns, while focusing the floor field warns and
        // also empties the unit text.
        binding.unit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (config != null) {
                        if (!config.if_unit) {
                            AlertToast(config.if_unit_message);
                        }
                    }
                }
            }
        });
        binding.floor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (config != null) {
                        if (!config.if_unit) {
                            AlertToast(config.if_unit_message);
                            binding.unit.setText("");
                        }
                    }
                }
            }
        });
        // Emptying the location text, whether by the user or by onActivityResult's setText(""),
        // wipes the total floor and all four levels' ids and names. Non-empty text leaves them as
        // they are.
        binding.houseRidgeInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // trim() means text made only of spaces also counts as empty and clears the
                // location.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mHouseSource.total_floor = null;
                    mHouseSource.ridgepole_id = null;
                    mHouseSource.ridgepole_name = null;
                    mHouseSource.unity_id = null;
                    mHouseSource.unity_name = null;
                    mHouseSource.floor_id = null;
                    mHouseSource.floor_name = null;
                    mHouseSource.door_id = null;
                    mHouseSource.door_name = null;
                }
            }
        });
        // Both owner fields report keyboard actions to onEditorAction in this class, where Done
        // moves on to the next dialog.
        binding.houseOwnerName.setOnEditorActionListener(this);
        binding.houseOwnerMobile.setOnEditorActionListener(this);

    }

    /**
     * Checks whether mHouseSource.mobile already belongs to a listing in this community before
     * continuing. nextAction 1 continues to transform and addHouseUpgrade, and 2 continues to
     * goNext; any other value leads nowhere.
     */
    private void hasMoblie(final int nextAction) {
        showProgressDialog();
        houseRequest.cHasMobile(mHouseSource.community_id, mHouseSource.mobile, CommonData.class, new OkHttpCallback<CommonData>() {
            @Override
            public void onResponse(HttpResponse<CommonData> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Only a 200 response with non-empty house_info stops the flow: the dialog
                    // shows that location and continues only if the user chooses to keep going.
                    if (!TextUtils.isEmpty(response.result.house_info)) {
                        showDialog("此电话在本小区内已存在!",
                                "座栋位置：" + response.result.house_info,
                                "继续录入", "取消录入",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (nextAction == 1) {
                                            transform();
                                            addHouseUpgrade();
                                        } else if (nextAction == 2) {
                                            goNext();
                                        }
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        if (nextAction == 1) {
                            transform();
                            addHouseUpgrade();
                        } else if (nextAction == 2) {
                            goNext();
                        }
                    }
                } else {
                    if (nextAction == 1) {
                        transform();
                        addHouseUpgrade();
                    } else if (nextAction == 2) {
                        goNext();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (nextAction == 1) {
                    transform();
                    addHouseUpgrade();
                } else if (nextAction == 2) {
                    goNext();
                }
            }
        });
    }

    /**
     * Highlights the phone row; it is also used after a gender choice so that the highlight
     * follows the input moving to the mobile field.
     */
    private void initlxdhcolor(){
        binding.linelxdh.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.lineweixin.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzxm.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzxb.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzgx.setBackgroundColor(getResources().getColor(R.color.white));

    }

    /**
     * Reference to the open-listing popup so that hideMoreOper1 can dismiss it; showType replaces
     * it with a new popup on each call.
     */
    MorePopupWindow testPopupWindow;
    //隐藏填写房源的弹出窗口
    private void hideMoreOper1() {
        if (testPopupWindow != null && testPopupWindow.isShowing()) {
            testPopupWindow.dismiss();
        }
    }
    //填写房源的弹出窗口
    private void showType(View view){
        // Builds and shows the sale, rent and sale-and-rent popup above the given anchor. Each
        // entry repeats the save button's checks with its own community flag, then sets
        // open_category and leaves through hasMoblie(2) or goNext.
        testPopupWindow = new MorePopupWindow(mContext, R.layout.layout_operate2);
        View topView = testPopupWindow.getContentView();
        TextView sale = (TextView) topView.findViewById(R.id.sale);
        TextView rent = (TextView) topView.findViewById(R.id.rent);
        TextView salerent = (TextView) topView.findViewById(R.id.salerent);
        sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These checks return before hideMoreOper1, so on a refusal the popup stays open
                // and the user can pick another entry.
                if (!if_open_source) {
                    AlertToast(if_open_source_message);
                    return;
                }
                if (community == null) {
                    AlertToastCenter("请先选择楼盘");
                    return;
                }
                // The sale entry needs if_sale, the rent entry needs if_lease, and the
                // sale-and-rent entry needs both, checked in that order.
                if (!community.if_sale) {
                    AlertToastCenter("该小区禁止出售开盘，请联系系统管理员进行确认");
                    return;
                }
                LogUtil.i("devtag", "suopan=" + isSuopan);
                // Same manual-location checks and copy as the save button, so a typed location is
                // held only as names and total floor.
                if (!isSuopan) {
                    if (TextUtils.isEmpty(binding.lou.getText().toString())) {
                        AlertToast("请填写楼栋号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.unit.getText().toString())) {
                        AlertToast("请填写单元号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.floor.getText().toString())) {
                        AlertToast("请填写楼层号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.hao.getText().toString())) {
                        AlertToast("请填写门牌号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.totalfloor.getText().toString())) {
                        AlertToast("请填写总楼层");
                        return;
                    }
                    mHouseSource.ridgepole_id = null;
                    mHouseSource.unity_id = null;
                    mHouseSource.floor_id = null;
                    mHouseSource.door_id = null;
                    mHouseSource.ridgepole_name = binding.lou.getText().toString();
                    mHouseSource.unity_name = binding.unit.getText().toString();
                    mHouseSource.floor_name = binding.floor.getText().toString();
                    mHouseSource.door_name = binding.hao.getText().toString();
                    mHouseSource.total_floor = binding.totalfloor.getText().toString();//总楼层
                }
                    // open_category is set only after checkInput passes, so a failed check leaves
                    // the previous category in place; the popup then closes whether or not the
                    // check passed.
                    if (checkInput()) {
                        mHouseSource.open_category = "出售";
                        if (!TextUtils.isEmpty(mHouseSource.mobile)) {
                            hasMoblie(2);
                        } else {
                            goNext();
                        }
                    }
                hideMoreOper1();
            }
        });
        rent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!if_open_source) {
                    AlertToast(if_open_source_message);
                    return;
                }
                if (community == null) {
                    AlertToastCenter("请先选择楼盘");
                    return;
                }
                if (!community.if_lease) {
                    AlertToastCenter("该小区禁止出租开盘，请联系系统管理员进行确认");
                    return;
                }
                if (!isSuopan) {
                    if (TextUtils.isEmpty(binding.lou.getText().toString())) {
                        AlertToast("请填写楼栋号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.unit.getText().toString())) {
                        AlertToast("请填写单元号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.floor.getText().toString())) {
                        AlertToast("请填写楼层号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.hao.getText().toString())) {
                        AlertToast("请填写门牌号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.totalfloor.getText().toString())) {
                        AlertToast("请填写总楼层");
                        return;
                    }
                    mHouseSource.ridgepole_id = null;
                    mHouseSource.unity_id = null;
                    mHouseSource.floor_id = null;
                    mHouseSource.door_id = null;
                    mHouseSource.ridgepole_name = binding.lou.getText().toString();
                    mHouseSource.unity_name = binding.unit.getText().toString();
                    mHouseSource.floor_name = binding.floor.getText().toString();
                    mHouseSource.door_name = binding.hao.getText().toString();
                    mHouseSource.total_floor = binding.totalfloor.getText().toString();//总楼层
                }
                    if (checkInput()) {
                        mHouseSource.open_category = "出租";
                        if (!TextUtils.isEmpty(mHouseSource.mobile)) {
                            hasMoblie(2);
                        } else {
                            goNext();
                        }
                    }
                hideMoreOper1();
            }
        });
        salerent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!if_open_source) {
                    AlertToast(if_open_source_message);
                    return;
                }
                if (community == null) {
                    AlertToastCenter("请先选择楼盘");
                    return;
                }
                if (!community.if_sale) {
                    AlertToastCenter("该小区禁止出售开盘，请联系系统管理员进行确认");
                    return;
                }
                if (!community.if_lease) {
                    AlertToastCenter("该小区禁止出租开盘，请联系系统管理员进行确认");
                    return;
                }
                if (!isSuopan) {
                    if (TextUtils.isEmpty(binding.lou.getText().toString())) {
                        AlertToast("请填写楼栋号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.unit.getText().toString())) {
                        AlertToast("请填写单元号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.floor.getText().toString())) {
                        AlertToast("请填写楼层号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.hao.getText().toString())) {
                        AlertToast("请填写门牌号");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.totalfloor.getText().toString())) {
                        AlertToast("请填写总楼层");
                        return;
                    }
                    mHouseSource.ridgepole_id = null;
                    mHouseSource.unity_id = null;
                    mHouseSource.floor_id = null;
                    mHouseSource.door_id = null;
                    mHouseSource.ridgepole_name = binding.lou.getText().toString();
                    mHouseSource.unity_name = binding.unit.getText().toString();
                    mHouseSource.floor_name = binding.floor.getText().toString();
                    mHouseSource.door_name = binding.hao.getText().toString();
                    mHouseSource.total_floor = binding.totalfloor.getText().toString();//总楼层
                }
                    if (checkInput()) {
                        mHouseSource.open_category = "租售";
                        if (!TextUtils.isEmpty(mHouseSource.mobile)) {
                            hasMoblie(2);
                        } else {
                            goNext();
                        }
                    }
                hideMoreOper1();
            }
        });
        //这里可以获取到topView的宽高
        topView.measure(0, 0);
        // Measuring with zero specs (UNSPECIFIED) gives the content's natural size before it is
        // shown, which the offsets below need.
        int topWidth = topView.getMeasuredWidth();
        int topHeight = topView.getMeasuredHeight();

        // Clipping is turned off so that a popup placed above the anchor can reach past the window
        // edge instead of being pushed back inside it.
        setPopWindow1(testPopupWindow);
        //允许PopupWindow超出屏幕边界
        testPopupWindow.setClippingEnabled(false);

        //计算弹窗相对锚点的偏移，使其居中显示在锚点上方
        int posX = -(topWidth - view.getWidth()) / 2;
        // Centers the popup horizontally on the anchor and lifts it above it. Example: a 300 px
        // popup over a 200 px anchor gives posX = -(300 - 200) / 2 = -50. The vertical offset
        // removes the popup height, the anchor height and a 15f gap converted through dpTpPxc.
        int posY = -topHeight - view.getHeight() - dpTpPxc(15f);

        //API 25 及以下按屏幕坐标显示
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // On API 25 and below the same offsets are added to the anchor's on-screen position
            // and the popup is placed in window coordinates on the decor view.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            testPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, posX + location[0], posY + location[1]);
            // 其余版本相对锚点显示
        } else {
            // On newer versions the offsets are relative to the anchor; showAsDropDown's y starts
            // at the anchor's bottom, which is why posY also removes the anchor height.
            testPopupWindow.showAsDropDown(view, posX, posY);
        }





    }


    /**
     * Opens the detail-entry screen for the open-listing flow with request code 16;
     * onActivityResult finishes this screen when that screen returns resultCode 1.
     */
    private void goNext(){

        String houseRidgeInfo = null;

        // For a typed location the label is built from the names, e.g. names 3, 2, 5 and 502 give
        // "3楼栋2单元5层502号". With the picker, the label already written to houseRidgeInfo is reused.
        if (!isSuopan) {
            houseRidgeInfo = "";
            houseRidgeInfo = mHouseSource.ridgepole_name + "楼栋" +
                    mHouseSource.unity_name + "单元" +
                    mHouseSource.floor_name + "层" +
                    mHouseSource.door_name + "号";
        } else {
            houseRidgeInfo = binding.houseRidgeInfo.getText().toString().trim();
        }
        String codeId = "";
        String ownerId = "";
        String arch_square = "";
        String used_square = "";
        // Without a master phone the four master values go out as empty strings rather than being
        // left out.
        MasterDataPhone mMasterDataPhone = AddHouseSimpleActivity.this.mMasterDataPhone;
        if (mMasterDataPhone != null) {
            codeId = mMasterDataPhone.codeId;
            ownerId = mMasterDataPhone.ownerId;
            arch_square = mMasterDataPhone.arch_square;
            used_square = mMasterDataPhone.used_square;
        }
        // source_type "2" goes to SxAddEditInfoActivity and any other type to
        // HouseAddEditInfoActivity; both receive the same extras and the same request code.
        if ("2".equals(mHouseSource.source_type)) {
            startActivityForResult(new Intent(mContext, SxAddEditInfoActivity.class)
                    .putExtra("house", mHouseSource)
                    .putExtra("doorid", mHouseSource.door_id)
                    .putExtra("call_id", call_id).putExtra("houseRidgeInfo", houseRidgeInfo)
                    .putExtra("wtid", wtId)
                    .putExtra("client_source_report_id", client_source_report_id)
                    .putExtra("master_door_id", codeId)
                    .putExtra("master_owner_id", ownerId)
                    .putExtra("arch_square", arch_square)
                    .putExtra("used_square", used_square)

                    , 16);
        }else {
            startActivityForResult(new Intent(mContext, HouseAddEditInfoActivity.class)
                    .putExtra("house", mHouseSource)
                    .putExtra("doorid", mHouseSource.door_id)
                    .putExtra("call_id", call_id).putExtra("houseRidgeInfo", houseRidgeInfo)
                    .putExtra("wtid", wtId)
                    .putExtra("client_source_report_id", client_source_report_id)
                    .putExtra("master_door_id", codeId)
                    .putExtra("master_owner_id", ownerId)
                    .putExtra("arch_square", arch_square)
                    .putExtra("used_square", used_square)

                    , 16);
        }
    }
    /**
     * Done on the name field opens the gender choice; Done on the mobile field warns about a
     * length other than 11 and opens the relation choice. Returning false lets the keyboard's
     * default Done handling continue.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.houseOwnerName:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    showOptionsDialog(binding.houseOwnerGender);
                    inityzxbcolor();
                }
                break;
            case R.id.houseOwnerMobile:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tishiPhone();
                    showOptionsDialog(binding.houseOwnerRelation);
                    inityzgxcolor();

                }
                break;
            default:
        }

        return false;
    }

    /**
     * Highlights the relation row; the relation dialog and the Done action on the mobile field
     * both call this before showing the choices.
     */
    private void inityzgxcolor(){
        binding.lineyzgx.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.linelxdh.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineweixin.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzxm.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzxb.setBackgroundColor(getResources().getColor(R.color.white));
    }
    /**
     * Highlights the WeChat row, used by both the row click and a touch on the WeChat field.
     */
    private void initweixincolor(){

        binding.lineyzgx.setBackgroundColor(getResources().getColor(R.color.white));
        binding.linelxdh.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineweixin.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.lineyzxm.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineyzxb.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Fills mOptionsDialog for the relation or gender view; the same view ids are handled again in
     * setOptionsValues when the selection returns.
     */
    private void showOptionsDialog(View view) {
        switch (view.getId()) {
            case R.id.houseOwnerRelation:
                tishiPhone();
                // Without configuration there are no relation choices, so this only starts a
                // reload; the user must tap again after it finishes.
                if (houseConig == null) {
                    // 配置尚未加载成功时重新获取
                    getOptionsData();
                    break;
                }
                mOptionsDialog.setTitle("请选择关系");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(houseConig.relation, binding.houseOwnerRelation );
                break;

            case R.id.houseOwnerGender:
                mOptionsDialog.setTitle("请选择性别");
                mOptionsDialog.setChoiceMode(2);
                // Gender choices are fixed and do not depend on the configuration, so this case
                // works even when houseConig is still null.
                mOptionsDialog.setOptionData(Arrays.asList("先生", "女士"), binding.houseOwnerGender);
                break;
            default:

        }
    }

    /**
     * Stores only the first selected value; an empty list stores null, which checkInput then
     * reports as missing.
     */
    private void setOptionsValues(View view,List<String> values){
        switch (view.getId()) {
            case R.id.houseOwnerRelation:
                mHouseSource.relation=values.isEmpty() ? null : values.get(0);
                break;
            case R.id.houseOwnerGender:
                mHouseSource.sex=values.isEmpty() ? null : values.get(0);
                // After a gender choice the keyboard moves on to the mobile field, following the
                // order the form expects: name, gender, mobile, relation.
                showInputMethodDelayed(binding.houseOwnerMobile);
                initlxdhcolor();
                break;
            default:

        }
    }

    /**
     * A warning only, never a block: a 10-digit number shows the toast, 11 characters pass, and an
     * empty field says nothing.
     */
    private void tishiPhone() {
        String houseOwnerMobile = binding.houseOwnerMobile.getText().toString().trim();
        if (!TextUtils.isEmpty(houseOwnerMobile) && 11 != houseOwnerMobile.length()) {
            AlertToastCenter("您当前录入的号码非11位，如无问题请忽略！");
        }
    }

    /**
     * Validates the whole form and returns true only when every required field is present and at
     * least one contact is given. Each missing field is painted red first, and num counts them so
     * that a single toast covers all of them.
     */
    private boolean checkInput() {
        List<String> errors = new ArrayList<>();
        // Resets every marker first, so fields fixed since the last attempt lose their red color.
        resettxt();
        String houseOwnerName = binding.houseOwnerName.getText().toString().trim();
        String houseOwnerMobile = binding.houseOwnerMobile.getText().toString().trim();
        String weixin=binding.weixin.getText().toString().trim();
        // The owner fields are copied here rather than as they are typed, so
        // mHouseSource.username, mobile and wechat are only current after this call. With a master
        // phone the mobile copied is the masked string set in onActivityResult.
        mHouseSource.username = houseOwnerName;
        mHouseSource.mobile = houseOwnerMobile;
        mHouseSource.wechat = weixin;

        // num is a field but is reset at the start of each call, so counts never add up across
        // attempts.
        num = 0;
        if (TextUtils.isEmpty(mHouseSource.community_id)) {
            binding.vxq.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
         }
        // With the picker the location counts as present only once a door is chosen; with typed
        // input all four names and the total floor must be set.
        if (isSuopan){
            if (TextUtils.isEmpty(mHouseSource.door_id)){
                binding.vld.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }else {
            if (TextUtils.isEmpty(mHouseSource.ridgepole_name) || TextUtils.isEmpty(mHouseSource.unity_name)
                    || TextUtils.isEmpty(mHouseSource.floor_name) || TextUtils.isEmpty(mHouseSource.door_name) ||
                    TextUtils.isEmpty(mHouseSource.total_floor)){
                binding.vld.setBackgroundColor(getResources().getColor(R.color.redfont2));
                num++;
            }
        }

        if (TextUtils.isEmpty(mHouseSource.come_from)){
            binding.txtly.setTextColor(getResources().getColor(R.color.redfont2));
            num++;
        }
        if (TextUtils.isEmpty(mHouseSource.username)){
            binding.vxm.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
        }
        if (TextUtils.isEmpty(mHouseSource.sex)){
            binding.vxb.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
        }
        if (TextUtils.isEmpty(mHouseSource.relation)){
            binding.vgx.setBackgroundColor(getResources().getColor(R.color.redfont2));
            num++;
        }
        // Example: no community and no relation gives num = 2, one toast, and false, before the
        // contact rule is checked.
        if (num > 0){
            AlertToast("请填写必填项");
            return false;
        }
        // Phone and WeChat are each optional, but not both: with both empty the form fails even
        // though num is 0.
        if (TextUtils.isEmpty(mHouseSource.mobile) && TextUtils.isEmpty(mHouseSource.wechat)) {
            AlertToast("请输入客户电话或微信至少一项");
            return false;
        }

        return true;
    }

    /**
     * Restores the six field markers to their normal color and the source label to its normal text
     * color before checkInput marks failures again.
     */
    private void resettxt(){

        binding.vxq.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vxm.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vxb.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vdh.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vgx.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vld.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.txtly.setTextColor(getResources().getColor(R.color.textc));


    }

    /**
     * 添加房源
     */
    private VerifyHouseSource submitHouseSource;
    /**
     * Posts submitHouseSource (the field declared above, rebuilt by transform) and, on result code
     * 1000, opens the new listing's detail screen and closes this one. Every caller runs transform
     * first so that the latest form values are sent.
     */
    private void addHouseUpgrade() {
        showProgressDialog("正在添加房源");

        // Entrust and report ids from the launch intent are attached only when present, and
        // master-phone data only when one was picked.
        if (!TextUtils.isEmpty(wtId)) {
            submitHouseSource.emp_entrust_id = wtId;
        }
        if (!TextUtils.isEmpty(client_source_report_id)) {
            submitHouseSource.client_source_report_id = client_source_report_id;
        }
        if (mMasterDataPhone != null) {
            submitHouseSource.master_door_id = mMasterDataPhone.codeId;
            submitHouseSource.master_owner_id = mMasterDataPhone.ownerId;
            submitHouseSource.arch_square = mMasterDataPhone.arch_square;
            submitHouseSource.used_square = mMasterDataPhone.used_square;
        }
        mHouseRequest.appCreateSource(submitHouseSource, AddHouseResult.class, new OkHttpCallback<AddHouseResult>() {
            @Override
            public void onResponse(HttpResponse<AddHouseResult> response) {
                hideProgressDialog();
                if (response != null) {
                    if (response.response.code() == 200) {
                        if (response.result != null) {
                            AlertToastCenter(response.result.message);
                            // The server message is shown for every non-null result, but only code
                            // 1000 counts as success and navigates away; other codes leave the
                            // form open for another try.
                            if (response.result.code == 1000) {
                                Intent intent = new Intent(mContext, HouseDetailActivity2.class);
                                if (!TextUtils.isEmpty(response.result.source_id)) {
                                    // Without a source_id the detail screen is opened with no "id"
                                    // extra.
                                    intent.putExtra("id", Integer.parseInt(response.result.source_id));
                                }
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                LogUtil.i("onFailure",e.getMessage());
                // Only the exact offline message is shown as it is; any other failure text is
                // replaced by the generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Links a created listing to the call identified by call_id, sending the new source id, its
     * uuid and the type "sources"; nothing is sent when call_id is empty.
     */
    private void toRelate(AddHouseResult result) {
        showProgressDialog();
        Map<String, String> oper = new HashMap();
        oper.put("toId", result.source_id + "");
        oper.put("uuid", result.uuid);
        oper.put("toType", "sources");
        if (TextUtils.isEmpty(call_id)) return;
        callRequest.callRelateHouseAndClient(call_id, oper, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast(response.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Shows a RequiredFieldsDialog that lists the given field names, with the supplied listener on
     * its positive button.
     */
    public void showRequiredFieldsDialog(List<String> fields, DialogInterface.OnClickListener positiveListener) {
        RequiredFieldsDialog.Builder builder = new RequiredFieldsDialog.Builder(this);
        builder.setRequiredFields(fields);
        builder.setPositiveButton(positiveListener);
        builder.create().show();
    }

    /**
     * Shows the bottom-sheet room picker at the given page; callers pass 0 for the building page
     * up to 3 for the door page. The dialog, its views and its listeners are built once on the
     * first call and reused afterwards, so later calls only change the header, page and note.
     */
    private void showRoomDialog(int position) {
        if (mRoomDialog == null) {
            View contentView = getLayoutInflater().inflate(R.layout.dialog_room_picker, null);
            mRoomDialog = new Dialog(mContext, R.style.WheelDialog);
            mRoomDialog.setContentView(contentView);

            // The window is stretched to the full screen width and anchored to the bottom with the
            // picker's animation style.
            Window dialogWindow = mRoomDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(mContext);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            mBackView = (ImageView) contentView.findViewById(R.id.img_back);
            ImageView searchView = (ImageView) contentView.findViewById(R.id.img_search);
            mCancelView = (TextView) contentView.findViewById(R.id.txt_cancel);
            mRoomView = (TextView) contentView.findViewById(R.id.txt_room);
            mViewFlipper = (ViewFlipper) contentView.findViewById(R.id.vf);
            mRidgepoleGridView = (GridView) contentView.findViewById(R.id.gv_ridgepole);
            lineBz = (LinearLayout) contentView.findViewById(R.id.linebz);
            mBeiZhu = contentView.findViewById(R.id.beizhu);
            mUnitGridView = (GridView) contentView.findViewById(R.id.gv_unit);
            mFloorGridView = (GridView) contentView.findViewById(R.id.gv_floor);
            mRoomGridView = (GridView) contentView.findViewById(R.id.gv_door);

            // The search icon from the shared picker layout is kept INVISIBLE rather than GONE, so
            // it still takes up its space in the header.
            searchView.setVisibility(View.INVISIBLE);

            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After stepping back, the header is rebuilt for the page now shown and that
                    // page's adapter selection is set to -1. Returning to the building page also
                    // brings back the note and the cancel button.
                    mViewFlipper.showPrevious();
                    switch (mViewFlipper.getCurrentView().getId()) {
                        case R.id.gv_ridgepole:
                            if (!TextUtils.isEmpty(des)) {
                                lineBz.setVisibility(View.VISIBLE);
                            }
                            mBackView.setVisibility(View.GONE);
                            mCancelView.setVisibility(View.VISIBLE);
                            mRoomView.setText(community.getTitle());
                            mRidgepoleAdapter.setPosition(-1);
                            break;

                        case R.id.gv_unit:
                            mRoomView.setText(community.getTitle() + ">" + mRidgepoleAdapter.getItem(mRidgepoleAdapter.getPosition()).name + "号楼");
                            mUnitAdapter.setPosition(-1);
                            break;

                        case R.id.gv_floor:
                            mRoomView.setText(community.getTitle() + ">" + mRidgepoleAdapter.getItem(mRidgepoleAdapter.getPosition()).name + "号楼>" + mUnitAdapter.getItem(mUnitAdapter.getPosition()).name + "单元");
                            mFloorAdapter.setPosition(-1);
                            break;

                        default:

                    }
                }
            });

            mCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRoomDialog.dismiss();
                }
            });

            mRidgepoleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A building tap loads its units, moves to the next page and clears every
                    // lower level in mHouseSource, so a unit, floor or door from a previous
                    // building cannot remain.
                    lineBz.setVisibility(View.GONE);
                    mRidgepoleAdapter.setPosition(position);
                    Ridgepole ridgepole = mRidgepoleAdapter.getItem(position);
                    getUnitList(ridgepole.id + "");
                    if (community != null) {
                        mRoomView.setText((community != null ? community.getTitle() : "") + ">" + ridgepole.name + "号楼");
                    }
                    binding.houseRidgeInfo.setText(ridgepole.name + "号楼");
                    mViewFlipper.showNext();
                    mHouseSource.ridgepole_id = ridgepole.id + "";
                    mHouseSource.ridgepole_name = ridgepole.name;
                    mHouseSource.unity_id = null;
                    mHouseSource.unity_name = null;
                    mHouseSource.floor_id = null;
                    mHouseSource.floor_name = null;
                    mHouseSource.door_id = null;
                    mHouseSource.door_name = null;
                }
            });

            mUnitGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lineBz.setVisibility(View.GONE);
                    mUnitAdapter.setPosition(position);
                    Unit unit = mUnitAdapter.getItem(position);
                    // The header and location text read the selected building back through
                    // getPositionItem; any exception there is swallowed so that the page still
                    // advances and the unit is stored.
                    getFloorList(unit.id + "");
                    try {
                        if (community != null) {
                            mRoomView.setText(community.getTitle() + ">" + ((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼>" + unit.name + "单元");
                        }
                        binding.houseRidgeInfo.setText(((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼-" + unit.name + "单元");
                    } catch (Exception e) {
                    }
                    mViewFlipper.showNext();
                    LogUtil.i("devtag", "max=" + unit.maxLayer);
                    // The unit's maxLayer becomes the total floor, e.g. maxLayer 18 is stored as
                    // "18"; floor and door are then cleared for the new unit.
                    mHouseSource.total_floor = Integer.toString(unit.maxLayer);
                    mHouseSource.unity_id = unit.id + "";
                    mHouseSource.unity_name = unit.name;
                    mHouseSource.floor_id = null;
                    mHouseSource.floor_name = null;
                    mHouseSource.door_id = null;
                    mHouseSource.door_name = null;
                }
            });

            mFloorGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lineBz.setVisibility(View.GONE);
                    mFloorAdapter.setPosition(position);
                    Floor floor = mFloorAdapter.getItem(position);
                    getDoorList(floor.id + "");
                    try {
                        if (community != null) {
                            mRoomView.setText(community.getTitle() + ">" + ((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼>" + ((Unit) mUnitAdapter.getPositionItem()).name + "单元>" + floor.name + "层");
                        }
                        binding.houseRidgeInfo.setText(((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼-" + ((Unit) mUnitAdapter.getPositionItem()).name + "单元-" + floor.name + "层");
                    } catch (Exception e) {
                    }
                    mViewFlipper.showNext();
                    // Choosing a floor stores its id and name and clears only the door, since
                    // building and unit stay valid.
                    mHouseSource.floor_id = floor.id + "";
                    mHouseSource.floor_name = floor.name;
                    mHouseSource.door_id = null;
                    mHouseSource.door_name = null;
                }
            });

            mRoomGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lineBz.setVisibility(View.GONE);
                    mDoorAdapter.setPosition(position);
                    Door door = mDoorAdapter.getItem(position);

                    // An empty ifUsed means the door has no listing yet: it is stored, the picker
                    // closes and the keyboard moves to the owner name. Otherwise the door is not
                    // stored.
                    if (TextUtils.isEmpty(door.ifUsed)) {
                        try {
                            binding.houseRidgeInfo.setText(((Ridgepole) mRidgepoleAdapter.getPositionItem()).name + "号楼-" + ((Unit) mUnitAdapter.getPositionItem()).name +
                                    "单元-" + ((Floor) mFloorAdapter.getPositionItem()).name +
                                    "层-" + door.name);
                        } catch (Exception e) {
                        }
                        mHouseSource.door_id = door.id + "";
                        mHouseSource.door_name = door.name;
                        mRoomDialog.dismiss();


                        showInputMethodDelayed(binding.houseOwnerName);
                        inityzxmcolor();

                    } else {
                        // A door that already has a listing opens that listing's detail with
                        // request code 1 unless is_hide is set, in which case only a no-permission
                        // toast appears.
                        if (door.is_hide) {
                            AlertToast("暂无操作权限");
                            return;
                        }
                        startActivityForResult(new Intent(mContext, HouseDetailActivity2.class)
                                .putExtra("id", door.source_id), 1);
                    }
                }
            });
        }
        // The header starts from the community title on each show; the back and item handlers
        // extend it as the user moves through the levels.
        if (community != null) {
            mRoomView.setText(community.getTitle());
        }
        mViewFlipper.setDisplayedChild(position);
        LogUtil.i("devtag", "index=" + position + "des=" + des);
        // The community note appears only on the building page and only when des is non-empty.
        if (position == 0) {
            if (!TextUtils.isEmpty(des)) {
                lineBz.setVisibility(View.VISIBLE);
                mBeiZhu.setText(des);
            } else {
                lineBz.setVisibility(View.GONE);
            }
        } else {
            lineBz.setVisibility(View.GONE);
        }

        // Each show starts with cancel visible and back hidden; getUnitList swaps them once the
        // user has gone past the building page.
        mBackView.setVisibility(View.GONE);
        mCancelView.setVisibility(View.VISIBLE);
        mRoomDialog.show();
    }
    /**
     * true while the community's building list is non-empty and the picker is used, false when the
     * location is typed. It starts true and is set by each getRidgepoleList response.
     */
    private boolean isSuopan = true;
    /**
     * Count of missing required fields from the latest checkInput call.
     */
    private int num = 0;
    /**
     * Loads the buildings for a community and decides the entry mode from the result: a non-empty
     * list switches to the picker and opens it at page 0, an empty list shows the manual fields.
     * Failures and non-200 responses leave the mode unchanged.
     */
    private void getRidgepoleList(String districtingId) {
        showProgressDialog();
        mCommonRequest.getRidgepoleList(districtingId, RidgepoleList.class, new OkHttpCallback<RidgepoleList>() {
            @Override
            public void onResponse(HttpResponse<RidgepoleList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // config is replaced on each 200 response, so the unit and floor focus rules
                    // follow the most recently loaded community.
                    config = response.result.config;
                    if (response.result.ridgepoleList.size() > 0) {
                        isSuopan = true;
                        binding.linealayout.setVisibility(View.GONE);
                        binding.linelayout0.setVisibility(View.VISIBLE);
                        // The picker is shown before its adapter is attached because
                        // mRidgepoleGridView is only assigned when showRoomDialog first builds the
                        // dialog.
                        showRoomDialog(0);

                        // The adapter is created once and then refilled through setDataSource, so
                        // the grid keeps the same adapter across communities.
                        if (mRidgepoleAdapter == null) {
                            mRidgepoleAdapter = new RidgepoleListAdapter(mContext, response.result.ridgepoleList, getResources().getColor(R.color.wb_black), 16);
                            mRidgepoleGridView.setAdapter(mRidgepoleAdapter);
                        } else {
                            mRidgepoleAdapter.setDataSource(response.result.ridgepoleList);
                        }
                    } else {
                        isSuopan = false;
                        binding.linealayout.setVisibility(View.VISIBLE);
                        binding.linelayout0.setVisibility(View.GONE);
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
     * Asks whether the community has a master-data counterpart; code 1000 with a non-empty id
     * stores it and shows the 获取电话 button, and any other result hides it. Network failures leave
     * the button as it was.
     */
    private void getAppMasterCommunity(String districtingId) {
        mCommonRequest.getAppMasterCommunity(districtingId, AppMasterCommunityReturn.class, new OkHttpCallback<AppMasterCommunityReturn>() {
            @Override
            public void onResponse(HttpResponse<AppMasterCommunityReturn> response) throws IOException {
                if (response.result.code == 1000 && !TextUtils.isEmpty(response.result.master_community_id)) {
                    mMasterCommunityId = response.result.master_community_id;
                    mTitle = response.result.title;
                    binding.tvGetPhone.setVisibility(View.VISIBLE);
                } else {
                    binding.tvGetPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads the units of the chosen building into the unit grid; the adapter is created on the
     * first load and refilled afterwards.
     */
    private void getUnitList(String ridgepoleId) {
        showProgressDialog();
        mCommonRequest.getUnitList(ridgepoleId, UnitList.class, new OkHttpCallback<UnitList>() {
            @Override
            public void onResponse(HttpResponse<UnitList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (mUnitAdapter == null) {
                        mUnitAdapter = new UnitListAdapter(mContext, response.result.unitList, getResources().getColor(R.color.wb_black), 16);
                        mUnitGridView.setAdapter(mUnitAdapter);
                    } else {
                        mUnitAdapter.setDataSource(response.result.unitList);
                    }
                    // Once units arrive the header shows back instead of cancel, so the user can
                    // return to the building page.
                    mCancelView.setVisibility(View.GONE);
                    mBackView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Loads the floors of the chosen unit into the floor grid, creating the adapter on the first
     * load and refilling it afterwards.
     */
    private void getFloorList(String unitId) {
        showProgressDialog();
        mCommonRequest.getFloorList(unitId, FloorList.class, new OkHttpCallback<FloorList>() {
            @Override
            public void onResponse(HttpResponse<FloorList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (mFloorAdapter == null) {
                        mFloorAdapter = new FloorListAdapter(mContext, response.result.floorList, getResources().getColor(R.color.wb_black), 16);
                        mFloorGridView.setAdapter(mFloorAdapter);
                    } else {
                        mFloorAdapter.setDataSource(response.result.floorList);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /** Drops the master phone taken through 获取电话: its fields are emptied and unlocked, and the relation it set goes. */
    private void clearMasterPhone() {
        // Only the fields and the master record are cleared; mHouseSource.username and mobile are
        // left alone because checkInput copies them again from the now-empty fields.
        mMasterDataPhone = null;
        binding.houseOwnerName.setText("");
        binding.houseOwnerMobile.setText("");
        binding.houseOwnerName.setEnabled(true);
        binding.houseOwnerMobile.setEnabled(true);
        binding.tvGetPhone.setText("获取电话");
        mHouseSource.relation = null;
        binding.houseOwnerRelation.setText("");
    }

    /**
     * Loads the doors of the chosen floor into the door grid, creating the adapter on the first
     * load and refilling it afterwards.
     */
    private void getDoorList(String floorId) {
        showProgressDialog();
        mCommonRequest.getDoorList(floorId, DoorList.class, new OkHttpCallback<DoorList>() {
            @Override
            public void onResponse(HttpResponse<DoorList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (mDoorAdapter == null) {
                        mDoorAdapter = new DoorListAdapter1(mContext, response.result.doorList, getResources().getColor(R.color.wb_black), 16);
                        mRoomGridView.setAdapter(mDoorAdapter);
                    } else {
                        mDoorAdapter.setDataSource(response.result.doorList);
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
     * Handles three request codes: 100 for the community search, 16 for the detail-entry screen
     * opened by goNext, and 1001 for the master phone screen. Code 1, used when opening an
     * existing listing's detail, is not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 with data counts as a chosen community; any other result keeps the
        // current community and location.
        if (requestCode == 100) {
            if (resultCode == 1 && data != null) {
                community = (Community) data.getSerializableExtra("community");
                // The building list is requested before the fields below are reset; its response
                // later switches the entry mode and may open the picker.
                getRidgepoleList(Integer.toString(community.getId()));
                // The master-community lookup runs only when the configuration has loaded and has
                // is_master set; otherwise the 获取电话 button keeps its current visibility.
                if (houseConig != null && houseConig.is_master) {
                    getAppMasterCommunity(String.valueOf(community.getId()));
                }
                binding.houseCommunity.setText(community.getTitle());
                // Emptying the location text also fires the TextWatcher, which clears the same
                // location fields that are cleared explicitly below.
                binding.houseRidgeInfo.setText("");
                mHouseSource.community_id = community.getId() + "";
                mHouseSource.community_name = community.getTitle();
                mHouseSource.total_floor = null;
                mHouseSource.ridgepole_id = null;
                mHouseSource.ridgepole_name = null;
                mHouseSource.unity_id = null;
                mHouseSource.unity_name = null;
                mHouseSource.floor_id = null;
                mHouseSource.floor_name = null;
                mHouseSource.door_id = null;
                mHouseSource.door_name = null;
                // Adapter selections are set back to -1 so that the next picker session starts
                // with nothing highlighted for the new community.
                if (mRidgepoleAdapter != null) {
                    mRidgepoleAdapter.setPosition(-1);
                }
                if (mUnitAdapter != null) {
                    mUnitAdapter.setPosition(-1);
                }
                if (mFloorAdapter != null) {
                    mFloorAdapter.setPosition(-1);
                }
                if (mDoorAdapter != null) {
                    mDoorAdapter.setPosition(-1);
                }
                des = community.description;
                // A master phone belongs to the previous community, so it is dropped.
                if (mMasterDataPhone != null) {
                    clearMasterPhone();
                }
            }
        } else if (requestCode == 16) {
            // resultCode 1 from the detail-entry screen means the listing was handled there, so
            // this screen closes as well.
            if (resultCode == 1) {
                finish();
            }
        }  else if (requestCode == 1001 && data != null) {
            // The chosen master phone fills the owner name, hides the number behind eleven
            // asterisks and disables both fields; the relation is fixed to "本人" both on screen and
            // in mHouseSource.
            MasterDataPhone masterDataPhone = (MasterDataPhone) data.getSerializableExtra("extra_phone");
            if (masterDataPhone != null) {
                binding.houseOwnerName.setText(masterDataPhone.name);
                binding.houseOwnerMobile.setText("***********");
                binding.tvGetPhone.setText("清除电话");
                mMasterDataPhone = masterDataPhone;
                binding.houseOwnerName.setEnabled(false);
                binding.houseOwnerMobile.setEnabled(false);
                mHouseSource.relation = "本人";
                binding.houseOwnerRelation.setText("本人");
            }
        }
    }

}
