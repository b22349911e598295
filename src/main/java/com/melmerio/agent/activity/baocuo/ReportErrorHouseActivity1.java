/*
 * Builds and sends an error report for one house listing. init reads the listing id, uuid, current
 * prices and source type from the launching Intent, then fetches the per-listing report settings
 * from the server. The user picks a report type, a setting and a state through option dialogs.
 * Every choice lands in the shared reportError object. setOptionsAndLayout or setOptionsAndLayout1
 * rebuild the visible rows and defaults whenever the type changes, and setChildOptions does the
 * same when the setting changes. Pressing the right title button runs checkInput, which copies
 * typed text into reportError and validates it, then submit, which posts the report and, on code
 * 1000, returns result 1 and finishes.
 */
package com.melmerio.agent.activity.baocuo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.databinding.ActivityHouseReportErrorBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.GetImageTitlesResult;
import com.melmerio.agent.entity.HouseErrorParam1;
import com.melmerio.agent.entity.HouseErrorSetting;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.MsgRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.CheckFormatUtils;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.HouseTypeDialog1;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Listens for clicks on the rows wired in registerEvents, and for picks from mSelectorDialog,
 * whose handler only writes the picked name onto the tapped view.
 */
public class ReportErrorHouseActivity1 extends BaseActivity implements View.OnClickListener, ValuePairSelectorDialog.OnSelectListener {


    /**
     * back, title and right are looked up by id rather than through binding; right acts as the
     * send button, and its click runs checkInput and then submit.
     */
    public ImageView back;
    public TextView title, right;
    private UserInfo userInfo;
    /**
     * The single request body for the whole screen. Option dialogs fill it, the layout methods
     * reset parts of it when the type changes, and checkInput and submit finalize it just before
     * it is posted.
     */
    private HouseErrorParam1 reportError = new HouseErrorParam1();
    /**
     * Shared by most pickers; showOptionsDialog reconfigures its title, choice mode and data
     * before each show, and the tapped view passed with the data tells setOptionsValues which
     * field to fill.
     */
    private OptionsDialog mOptionsDialog;
    private HouseTypeDialog1 mHouseTypeDialog;
    private MsgRequest msgRequest;
    private SettingNetRequest settingNetRequest;
    /**
     * Reassigned, not copied, to lists held inside typesConfig, so the option dialog shows
     * whatever list the last layout call pointed it at.
     */
    private List<String> optionsList = new ArrayList<>();
    /**
     * Also points into typesConfig; setOptionsAndLayout sets it for the state-type reports, and
     * setChildOptions sets it for 修改基本信息 settings.
     */
    private List<String> childOptionsList = new ArrayList<>();

    private String orgName;
    /**
     * Falls back to 0 when the Intent has no "id" extra, and is sent as a string both in
     * relation_id and in the settings request.
     */
    private int houseId;
    private String uuid;
    /**
     * Read from the Intent; the value "2" switches the 户型 picker in showOptionsDialog to a
     * room-only layout.
     */
    public String source_type;

    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Empty until the settings fetch succeeds; onClick treats an empty list as "not loaded yet"
     * and fetches again instead of opening the dialog.
     */
    private List<String> mErrorTypes = new ArrayList<>();
    private List<String> mErrorSex = new ArrayList<>();
    private List<String> mErrorGx = new ArrayList<>();

    /**
     * Refilled from the 封盘 settings each time 封盘 is chosen as the type; it controls which of flj,
     * fdh and fdz are shown.
     */
    private List<String> mCloseTypes = new ArrayList<>();
    /**
     * Fixed to the four address parts in init and offered by the txt_type_close2 picker.
     */
    private List<String> mClose2Types = new ArrayList<>();
    /**
     * Raw Intent strings prefilled into the two price edits when the type is 修改售价 or 修改租金; they
     * may be null if the extras are absent.
     */
    private String price, lowprice, leaseprice, lowleaseprice;
    private GetImageTitlesResult imageTitlesResult;
    /**
     * Stays null until a settings response with data arrives; the layout methods dereference it
     * directly, so they run only after a fetch.
     */
    private HouseErrorSetting.Data.TypesConfig typesConfig;
    private HouseRequest mHouseRequest;
    private ActivityHouseReportErrorBinding binding;

    /**
     * Intent extra read after each successful fetch; when it is non-empty it presets the type, and
     * the type picker stays usable only for "修改价格".
     */
    private String btype;

    /**
     * binding is inflated and set as the content view first, because every view access in this
     * class goes through it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHouseReportErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    /**
     * Wires dialogs and request helpers, copies the Intent extras into reportError, shows the
     * listing uuid and sender, and starts the settings fetch.
     */
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        right = (TextView) findViewById(R.id.right);
        back = (ImageView) findViewById(R.id.back);
        if (title != null)
            title.setText("报错");
        mHouseTypeDialog = new HouseTypeDialog1(mContext);
        right.setVisibility(View.VISIBLE);
        right.setText("发送");
        // isOpen starts selected, so submit sends circulation "1" whenever llOpen is visible,
        // unless the user taps it off.
        binding.isOpen.setSelected(true);
        mClose2Types.clear();
        mClose2Types.add("封楼栋");
        mClose2Types.add("封单元");
        mClose2Types.add("封楼层");
        mClose2Types.add("封房号");

        // Created up front so that the address-part picker and checkInput can set hidden flags
        // without a null check.
        reportError.hidden_info = new HouseErrorParam1.HiddenInfo();

        mOptionsDialog = new OptionsDialog(mContext);
        msgRequest = new MsgRequest(mContext);
        settingNetRequest = new SettingNetRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        // An Intent with id 12 gives relation_id "12"; a missing extra gives "0".
        houseId = getIntent().getIntExtra("id", 0);
        reportError.relation_id = houseId + "";
        uuid = getIntent().getStringExtra("uuid");

        price = getIntent().getStringExtra("price");
        lowprice = getIntent().getStringExtra("lprice");
        leaseprice = getIntent().getStringExtra("leaseprice");
        lowleaseprice = getIntent().getStringExtra("lleaseprice");
        source_type = getIntent().getStringExtra("source_type");

        reportError.relation_uuid = uuid;
        binding.txtHousenum.setText(uuid);

        // userInfo may be null when nothing is stored; orgName then defaults to the user's name or
        // to "", and agent_id is left unset.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        orgName = PreferenceUtils.readStrConfig("org_name", mContext, userInfo != null ? userInfo.getName() : "");
        binding.txtSender.setText(userInfo != null ? userInfo.getName() : "");
        binding.childOrgName.setText(orgName);
        if (userInfo != null) {
            reportError.agent_id = userInfo.getId();
        }

        // A null view means the response is only stored and no picker opens; the btype preset is
        // still applied when the response arrives.
        getErrorOptions(null);
        mHouseRequest = new HouseRequest(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 66 matches the CygjActivity launch from cyy, and result code 1 marks a
        // chosen phrase; its "str" extra replaces the remark text that checkInput later validates.
        if (requestCode == 66 && resultCode == 1) {
            if (data == null) return;
            String nikename = data.getStringExtra("str");
            binding.remake.setText(nikename);
        }
    }

    public void registerEvents() {
        super.registerEvents();
        // Hides the soft keyboard before closing so that it does not linger over the previous
        // screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // Opens CygjActivity with category "sources" and type "发起报错"; the phrase it returns
        // arrives in onActivityResult under code 66.
        binding.cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportErrorHouseActivity1.this, CygjActivity.class);
                intent.putExtra("category", "sources");
                intent.putExtra("type", "发起报错");
                startActivityForResult(intent, 66);
            }
        });
        mSelectorDialog.setSelectListener(this);

        binding.txtType.setOnClickListener(this);
        binding.txtSex.setOnClickListener(this);
        binding.txtGx.setOnClickListener(this);
        binding.txtTypeClose.setOnClickListener(this);
        binding.txtTypeClose2.setOnClickListener(this);
        binding.txtReceiver.setOnClickListener(this);
        right.setOnClickListener(this);
        binding.option.setOnClickListener(this);
        binding.childOption.setOnClickListener(this);
        binding.option1.setOnClickListener(this);
        binding.isOpen.setOnClickListener(this);
        // Shows a fixed help text for the 封盘 options in a CustomDialog whose single negative
        // button only dismisses it.
        binding.help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("1.封路径：封路径是将房源的搜索路径封锁，封锁后只允许封盘人及上级通过搜索找到该房源，不允许其他人通过搜索找到该房源。 \n" +
                        "2.封电话：封电话是将房源的电话信息封锁，封锁后只允许封盘人及上级查看房源的联系电话，不允许其他人查看房源的联系电话。\n" +
                        "3.封地址：封地址是将房源的物业地址封锁，支持将楼栋、单元、楼层、房号进行封锁，封锁后只允许封盘人及上级查看房源的物业地址，不允许其他人查看房源的物业地址。\n" +
                        "4.封盘时长：房源封盘后，将按封盘时长进行封锁，超出封盘时长后将自动解锁；未配置天数则永久封盘，不自动解锁。");
                builder.setTitle("封盘方式说明");
                builder.setNegativeButton("我知道了~", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeColor("蓝色");
                builder.create().show();
            }
        });
        // The address-part row appears only while fdz is checked; when fdz is checked at submit
        // time, checkInput recomputes hidden_info from fld, fdy, flc and ffh.
        binding.fdz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.lineTypeClose2.setVisibility(View.VISIBLE);
                } else {
                    binding.lineTypeClose2.setVisibility(View.GONE);
                }
            }
        });
        // Formats the picked strings onto the tapped view, then hands the same list to
        // setOptionsValues so that reportError follows the display.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> list, View v, int lastPos) {
                if (v instanceof TextView) {
                    // A single pick keeps a trailing space: ["A"] shows "A ".
                    if (list.size() == 1) {
                        String str = "";
                        for (String string : list) {
                            str += string + " ";
                        }
                        ((TextView) v).setText(str);
                        LogUtil.e("xx", str);
                    } else if (list.size() > 1) {
                        String str = "";
                        for (String string : list) {
                            str += string + "、";
                        }
                        ((TextView) v).setText(str.substring(0, str.length() - 1));
                    } else if (list.size() == 0) {
                        ((TextView) v).setText("");
                    }
                    // setOptionsValues runs for every list size, including the empty one that only
                    // clears the text.
                    setOptionsValues(v, list);
                }
            }
        });
        // Keeps childEdit as a plain decimal. setText inside onTextChanged re-enters this watcher,
        // and the second pass finds nothing left to change.
        binding.childEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep at most two decimal places
                if (s.toString().contains(".")) {
                    // With "12.345", indexOf(".") is 2 and 6-1-2 = 3 digits follow the point,
                    // which is more than 2, so subSequence(0, 5) leaves "12.34" and the cursor
                    // moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        binding.childEdit.setText(s);
                        binding.childEdit.setSelection(s.length());
                    }
                }
                // Only input that is exactly "." after trimming matches; it becomes "0." with the
                // cursor placed after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.childEdit.setText(s);
                    binding.childEdit.setSelection(2);
                }
                // A leading zero may only be followed by a point: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.childEdit.setText(s.subSequence(0, 1));
                        binding.childEdit.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
            }
        });
    }

    /**
     * Fetches the report settings for this listing. On HTTP 200 with data, it replaces the three
     * pick lists and typesConfig, reopens the picker for v if one was tapped, and then applies the
     * btype preset.
     */
    private void getErrorOptions(View v) {
        showProgressDialog();
        settingNetRequest.getHouseErrorSetting(houseId + "", HouseErrorSetting.class, new OkHttpCallback<HouseErrorSetting>() {
            @Override
            public void onResponse(HttpResponse<HouseErrorSetting> httpResponse) throws IOException {
                hideProgressDialog();
                // A non-200 status or a null data block stores nothing, so the lists keep their
                // old contents and typesConfig may stay null.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.data != null) {
                        mErrorTypes = httpResponse.result.data.types;
                        mErrorSex = httpResponse.result.data.owner_genders;
                        mErrorGx = httpResponse.result.data.owner_types;
                        typesConfig = httpResponse.result.data.types_config;
                        if (v != null) {
                            showOptionsDialog(v);
                        }

                        // Runs after every successful fetch, including the refetches triggered
                        // from onClick, so the preset type and layout are applied again each time.
                        btype = getIntent().getStringExtra("btype");
                        if (!TextUtils.isEmpty(btype)) {

                            // Each preset writes the type, shows it in txtType, hides the 封盘 row
                            // and lays out through setOptionsAndLayout1.
                            if ("房源已租".equals(btype)) {
                                reportError.type = "修改出租状态";
                                binding.txtType.setText(reportError.type);
                                binding.lineTypeClose.setVisibility(View.GONE);
                                // Drops the first 出租状态 entry from the freshly fetched list before
                                // setOptionsAndLayout1 takes get(0) as the default. From [A, B,
                                // C], the default becomes B and the child picker offers only B and
                                // C. Since each response brings a new typesConfig, the removal
                                // happens once per fetched copy.
                                if (typesConfig.修改出租状态.setting_status.出租状态.size() > 0) {
                                    typesConfig.修改出租状态.setting_status.出租状态.remove(0);
                                }
                                setOptionsAndLayout1();
                            } else if ("房源已售".equals(btype)) {
                                reportError.type = "修改出售状态";
                                binding.txtType.setText(reportError.type);
                                binding.lineTypeClose.setVisibility(View.GONE);
                                // The same first-entry removal as above, applied to the 出售状态 list
                                // for this preset.
                                if (typesConfig.修改出售状态.setting_status.出售状态.size() > 0) {
                                    typesConfig.修改出售状态.setting_status.出售状态.remove(0);
                                }
                                setOptionsAndLayout1();
                            } else if ("房源不租".equals(btype)) {
                                reportError.type = "取消出租开盘";
                                binding.txtType.setText(reportError.type);
                                binding.lineTypeClose.setVisibility(View.GONE);
                                setOptionsAndLayout1();
                            } else if ("房源不售".equals(btype)) {
                                reportError.type = "取消出售开盘";
                                binding.txtType.setText(reportError.type);
                                binding.lineTypeClose.setVisibility(View.GONE);
                                setOptionsAndLayout1();
                            } else if ("修改价格".equals(btype)) {
                                mErrorTypes = new ArrayList<>();
                                mErrorTypes.add("修改售价");
                                mErrorTypes.add("修改租金");
                                reportError.type = "修改售价";
                                binding.txtType.setText(reportError.type);
                                binding.lineTypeClose.setVisibility(View.GONE);
                                setOptionsAndLayout1();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if ("网络不可用,请检查网络".equals(e.getMessage())) {
                        AlertToast(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Chooses the title, choice mode and list for the tapped view and opens the matching picker.
     * Only txt_type_close2 uses choice mode 1, and its handler in setOptionsValues loops over
     * every selection, while the other ids read only list.get(0).
     */
    private void showOptionsDialog(View v) {
        switch (v.getId()) {
            case R.id.option:
                LogUtil.d("report_error", new Gson().toJson(optionsList));
                mOptionsDialog.setTitle("请选择设置");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(optionsList, v);
                break;
            case R.id.option1:
                mOptionsDialog.setTitle("请选择类型");
                mOptionsDialog.setChoiceMode(2);
                // The low-type list comes from 修改租金 only when the type is exactly 修改租金; any other
                // type gets the 修改售价 list.
                mOptionsDialog.setOptionData(TextUtils.equals(reportError.type, "修改租金") ? typesConfig.修改租金.setting_low_type : typesConfig.修改售价.setting_low_type, v);
                break;
            case R.id.childOption:
                // The 户型 setting bypasses OptionsDialog, so its result never passes through
                // setOptionsValues; the house-type listener writes reportError.house_type
                // directly.
                if ("户型".equals(reportError.setting_type)) {
                    // For source_type "2", only the room count is kept: 3 shows "3室 ", and hall,
                    // toilet, kitchen and balcony are sent as null. setOtherVivisle(false) is
                    // called after showDialog.
                    if ("2".equals(this.source_type)) {
                        mHouseTypeDialog.setTitle("请选择户型");
                        mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                            @Override
                            public void onClick(int room, int hall, int kitchen, int toilet, int balcony) {
                                binding.childOption.setText(room + "室 ");
                                reportError.house_type = new HouseErrorParam1.HouseType();
                                reportError.house_type.room = room + "";
                                reportError.house_type.hall = null;
                                reportError.house_type.toilet = null;
                                reportError.house_type.kitchen = null;
                                reportError.house_type.balcony = null;
                                binding.llOpen.setVisibility(View.GONE);
                            }
                        });
                        mHouseTypeDialog.showDialog();
                        mHouseTypeDialog.setOtherVivisle(false);
                    } else {
                        mHouseTypeDialog.setTitle("请选择户型");
                        mHouseTypeDialog.setSelectListener(new HouseTypeDialog1.OnSelectListener() {
                            @Override
                            public void onClick(int room, int hall, int kitchen, int toilet, int balcony) {
                                // All five counts are kept: room 3, hall 2, kitchen 1, toilet 2
                                // and balcony 1 show "3室 2厅 1厨2卫1阳", each stored as a string.
                                binding.childOption.setText(room + "室 " + hall + "厅 " + kitchen + "厨" + toilet + "卫" + balcony + "阳");
                                reportError.house_type = new HouseErrorParam1.HouseType();
                                reportError.house_type.room = room + "";
                                reportError.house_type.hall = hall + "";
                                reportError.house_type.kitchen = kitchen + "";
                                reportError.house_type.toilet = toilet + "";
                                reportError.house_type.balcony = balcony + "";
                                // Both house-type paths hide llOpen, because a house-type change
                                // is never a circulation-state report.
                                binding.llOpen.setVisibility(View.GONE);
                            }
                        });
                        mHouseTypeDialog.showDialog();
                    }
                } else {
                    mOptionsDialog.setTitle("请选择设置");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(childOptionsList, v);
                }
                break;
            case R.id.txt_type_close:
                mOptionsDialog.setTitle("请选择类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCloseTypes, v);
                break;
            case R.id.txt_type_close2:
                mOptionsDialog.setTitle("");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mClose2Types, v);
                break;
            case R.id.txt_type:
                // Any btype other than "修改价格" leaves the tap doing nothing, which keeps the type
                // fixed to the preset.
                if (!TextUtils.isEmpty(btype)) {
                    if ("修改价格".equals(btype)) {
                        mOptionsDialog.setTitle("请选择类型");
                        mOptionsDialog.setChoiceMode(2);
                        mOptionsDialog.setOptionData(mErrorTypes, v);
                    }
                } else {
                    mOptionsDialog.setTitle("请选择类型");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mErrorTypes, v);
                }
                break;
            case R.id.txt_sex:
                mOptionsDialog.setTitle("请选择性别");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mErrorSex, v);
                break;
            case R.id.txt_gx:
                mOptionsDialog.setTitle("请选择关系");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mErrorGx, v);
                break;
        }
    }

    /**
     * Copies the picked strings into reportError, choosing the field by the id of the view the
     * dialog was opened for.
     */
    private void setOptionsValues(View v, List<String> list) {
        switch (v.getId()) {
            case R.id.option:
                // setting_type is stored before setChildOptions, which reads it, clears
                // setting_state and may pick a new default. llOpen is then recomputed from that
                // new state.
                reportError.setting_type = list.get(0);
                setChildOptions();
                if (TextUtils.equals(reportError.type, "修改出售状态") && TextUtils.equals(reportError.setting_state, "流通")) {
                    binding.llOpen.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(reportError.type, "修改出租状态") && TextUtils.equals(reportError.setting_state, "流通")) {
                    binding.llOpen.setVisibility(View.VISIBLE);
                } else {
                    binding.llOpen.setVisibility(View.GONE);
                }
                // Pairs settings with usernames by position: the setting at index 2 shows
                // usernames[2] and sets setting_low_type to "客户姓名3", because the numbering starts
                // at 1.
                if (TextUtils.equals(reportError.type, "修改核盘[电话]")) {
                    int index = typesConfig.修改核盘电话.setting_types.indexOf(list.get(0));
                    if (index <= typesConfig.修改核盘电话.setting_usernames.size() - 1) {
                        binding.hpxmEdit.setText(typesConfig.修改核盘电话.setting_usernames.get(index));
                        reportError.setting_low_state = typesConfig.修改核盘电话.setting_usernames.get(index);
                        reportError.setting_low_type = "客户姓名" + (index + 1);
                    }
                }
                break;
            case R.id.childOption:
                // Clears any house_type picked earlier, so a later plain state pick does not send
                // a stale 户型.
                reportError.setting_state = list.get(0);
                reportError.house_type = null;

                if (TextUtils.equals(reportError.type, "修改出售状态") && TextUtils.equals(reportError.setting_state, "流通")) {
                    binding.llOpen.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(reportError.type, "修改出租状态") && TextUtils.equals(reportError.setting_state, "流通")) {
                    binding.llOpen.setVisibility(View.VISIBLE);
                } else {
                    binding.llOpen.setVisibility(View.GONE);
                }
                break;
            case R.id.option1:
                // Changing the low type also runs setChildOptions, which clears childOption,
                // childEdit and setting_state before llOpen is recomputed.
                reportError.setting_low_type = list.get(0);
                setChildOptions();

                if (TextUtils.equals(reportError.type, "修改出售状态") && TextUtils.equals(reportError.setting_state, "流通")) {
                    binding.llOpen.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(reportError.type, "修改出租状态") && TextUtils.equals(reportError.setting_state, "流通")) {
                    binding.llOpen.setVisibility(View.VISIBLE);
                } else {
                    binding.llOpen.setVisibility(View.GONE);
                }
                break;
            case R.id.txt_type_close2:
                // All four flags are reset first, so an address part dropped from the selection
                // ends up false.
                reportError.hidden_info.hidden_ridgepole_name = false;
                reportError.hidden_info.hidden_unity_name = false;
                reportError.hidden_info.hidden_floor_name = false;
                reportError.hidden_info.hidden_door_name = false;
                for (String str : list) {
                    if (TextUtils.equals(str, "封楼栋")) {
                        reportError.hidden_info.hidden_ridgepole_name = true;
                    }
                    if (TextUtils.equals(str, "封单元")) {
                        reportError.hidden_info.hidden_unity_name = true;
                    }
                    if (TextUtils.equals(str, "封楼层")) {
                        reportError.hidden_info.hidden_floor_name = true;
                    }
                    if (TextUtils.equals(str, "封房号")) {
                        reportError.hidden_info.hidden_door_name = true;
                    }
                }
                break;
            case R.id.txt_type:
                reportError.type = list.get(0);
                // For 封盘, the close types are reloaded from the settings, and only the checkboxes
                // for the ways listed there are shown; with no 封盘 config, all three stay hidden.
                if (TextUtils.equals(reportError.type, "封盘")) {
                    mCloseTypes.clear();
                    if (typesConfig != null) {
                        if (typesConfig.封盘 != null) {
                            mCloseTypes.addAll(typesConfig.封盘.setting_status.封盘);
                        }
                    }
                    binding.lineTypeClose.setVisibility(View.VISIBLE);
                    binding.flj.setVisibility(View.GONE);
                    binding.fdh.setVisibility(View.GONE);
                    binding.fdz.setVisibility(View.GONE);
                    for (String str : mCloseTypes) {
                        if ("封路径".equals(str)) {
                            binding.flj.setVisibility(View.VISIBLE);
                        }
                        if ("封电话".equals(str)) {
                            binding.fdh.setVisibility(View.VISIBLE);
                        }
                        if ("封地址".equals(str)) {
                            binding.fdz.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    binding.lineTypeClose.setVisibility(View.GONE);
                }
                // With the "修改价格" preset, the layout is rebuilt through setOptionsAndLayout1 to
                // match the preset path used in getErrorOptions.
                if (!TextUtils.isEmpty(btype) && "修改价格".equals(btype)) {
                    setOptionsAndLayout1();
                } else {
                    setOptionsAndLayout();
                }
                break;
            case R.id.txt_sex:
                // Gender and relation are stored only here, and checkInput requires both for
                // 添加联系电话.
                reportError.owner_gender = list.get(0);
                break;
            case R.id.txt_gx:
                reportError.owner_type = list.get(0);
                break;
        }
    }

    /**
     * Resets every type-dependent row and field, then for the current type shows its rows, points
     * optionsList and childOptionsList into typesConfig and defaults setting_type and, where
     * present, the state to the first config entry. It reads get(0) from those lists, so it
     * expects typesConfig to be loaded and the lists to be non-empty.
     */
    private void setOptionsAndLayout() {
        binding.layoutOption.setVisibility(View.GONE);
        binding.layoutChildOption.setVisibility(View.GONE);
        binding.layoutInput.setVisibility(View.GONE);
        binding.layoutOrg.setVisibility(View.GONE);
        binding.layoutHpxm.setVisibility(View.GONE);

        // The reset clears setting_type and setting_state, so a type without a branch below sends
        // both empty.
        binding.option.setText(null);
        reportError.setting_type = "";
        binding.childOption.setText(null);
        binding.childEdit.setText(null);
        binding.childEdit.setHint("请输入");
        reportError.setting_state = "";
        binding.layoutOption1.setVisibility(View.GONE);
        binding.layoutInput1.setVisibility(View.GONE);
        binding.unit.setVisibility(View.GONE);

        if ("添加联系电话".equals(reportError.type)) {
            binding.llAddphone.setVisibility(View.VISIBLE);
        } else {
            binding.llAddphone.setVisibility(View.GONE);
        }

        // When the if_survey preference is off, neither branch runs, so llBeizhu and
        // reportError.survey keep their earlier values.
        if (PreferenceUtils.readBoolConfig("if_survey", this, false)) {
            if ("实勘报错".equals(reportError.type)) {
                binding.llBeizhu.setVisibility(View.GONE);
                // 实勘报错 attaches a new empty SurveyBean and hides llBeizhu; every other type shows
                // llBeizhu and drops the survey.
                reportError.survey = new HouseErrorParam1.SurveyBean();
            } else {
                binding.llBeizhu.setVisibility(View.VISIBLE);
                reportError.survey = null;
            }
        }

        if (TextUtils.equals(reportError.type, "修改基本信息")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改基本信息.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            // The edit accepts digits with a decimal point and a sign, and the childEdit watcher
            // then limits the text to two decimals.
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit.setHint("请输入");
            reportError.is_org = false;

            // Defaulting to the first setting lets checkInput's "请选择设置" check pass without opening
            // the picker.
            reportError.setting_type = typesConfig.修改基本信息.setting_types.get(0);
            binding.option.setText(typesConfig.修改基本信息.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改出售开盘人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出售开盘人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改出售开盘人.setting_types.get(0);
            binding.option.setText(typesConfig.修改出售开盘人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改出售状态")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出售状态.setting_types;

            binding.layoutChildOption.setVisibility(View.VISIBLE);
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改出售状态.setting_types.get(0);
            binding.option.setText(typesConfig.修改出售状态.setting_types.get(0));

            // The first status entry becomes the default state, which can make llOpen visible
            // right away in the check at the end.
            reportError.setting_state = typesConfig.修改出售状态.setting_status.出售状态.get(0);
            binding.childOption.setText(typesConfig.修改出售状态.setting_status.出售状态.get(0));
            childOptionsList = typesConfig.修改出售状态.setting_status.出售状态;
        } else if (TextUtils.equals(reportError.type, "修改售价")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            binding.layoutOption1.setVisibility(View.VISIBLE);
            binding.layoutInput1.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改售价.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit.setHint("请输入");
            reportError.is_org = false;

            binding.childEdit1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            // Prefills the sale price and its low price from the Intent; checkInput later reads
            // the edits, not these fields, so any changes the user types are sent.
            binding.childEdit.setText(price);
            binding.childEdit1.setText(lowprice);
            binding.unit.setVisibility(View.VISIBLE);
            // The unit label 万 is shown for both the sale price and its low price, while 修改租金 uses
            // 元.
            binding.unit.setText("万");
            binding.unit1.setText("万");

            reportError.setting_type = typesConfig.修改售价.setting_types.get(0);
            reportError.setting_low_type = typesConfig.修改售价.setting_low_type.get(0);
            binding.option.setText(typesConfig.修改售价.setting_types.get(0));
            binding.option1.setText(typesConfig.修改售价.setting_low_type.get(0));
        } else if (TextUtils.equals(reportError.type, "取消出售开盘")) {
            reportError.setting_show = false;
            reportError.is_org = false;
        } else if (TextUtils.equals(reportError.type, "修改出租开盘人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出租开盘人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改出租开盘人.setting_types.get(0);
            binding.option.setText(typesConfig.修改出租开盘人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改出租状态")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出租状态.setting_types;

            binding.layoutChildOption.setVisibility(View.VISIBLE);
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改出租状态.setting_types.get(0);
            binding.option.setText(typesConfig.修改出租状态.setting_types.get(0));

            reportError.setting_state = typesConfig.修改出租状态.setting_status.出租状态.get(0);
            binding.childOption.setText(typesConfig.修改出租状态.setting_status.出租状态.get(0));
            childOptionsList = typesConfig.修改出租状态.setting_status.出租状态;
        } else if (TextUtils.equals(reportError.type, "修改租金")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            binding.layoutOption1.setVisibility(View.VISIBLE);
            binding.layoutInput1.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改租金.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit.setHint("请输入");
            reportError.is_org = false;

            binding.childEdit.setText(leaseprice);
            binding.childEdit1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit1.setText(lowleaseprice);
            binding.unit.setVisibility(View.VISIBLE);
            binding.unit.setText("元");
            binding.unit1.setText("元");

            reportError.setting_type = typesConfig.修改租金.setting_types.get(0);
            reportError.setting_low_type = typesConfig.修改租金.setting_low_type.get(0);
            binding.option.setText(typesConfig.修改租金.setting_types.get(0));
            binding.option1.setText(typesConfig.修改租金.setting_low_type.get(0));
        } else if (TextUtils.equals(reportError.type, "取消出租开盘")) {
            reportError.setting_show = false;
            reportError.is_org = false;
        } else if (TextUtils.equals(reportError.type, "修改等级")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改等级.setting_types;

            binding.layoutChildOption.setVisibility(View.VISIBLE);
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改等级.setting_types.get(0);
            binding.option.setText(typesConfig.修改等级.setting_types.get(0));

            reportError.setting_state = typesConfig.修改等级.setting_status.等级.get(0);
            binding.childOption.setText(typesConfig.修改等级.setting_status.等级.get(0));
            childOptionsList = typesConfig.修改等级.setting_status.等级;
        } else if (TextUtils.equals(reportError.type, "修改录入[电话]")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改录入电话.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            // Phone types use plain digits, and checkInput validates the text with
            // CheckFormatUtils.isMobileOrFixedPhone.
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.childEdit.setHint("请输入电话");
            binding.unit.setVisibility(View.GONE);
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改录入电话.setting_types.get(0);
            binding.option.setText(typesConfig.修改录入电话.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改核盘[电话]")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改核盘电话.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.layoutHpxm.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            binding.unit.setVisibility(View.GONE);
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.childEdit.setHint("请输入电话");
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改核盘电话.setting_types.get(0);
            binding.option.setText(typesConfig.修改核盘电话.setting_types.get(0));

            // The owner-name edit starts with the first username, paired with setting_low_type
            // "客户姓名1"; picking another setting re-pairs them in setOptionsValues.
            reportError.setting_low_state = typesConfig.修改核盘电话.setting_usernames.get(0);
            binding.hpxmEdit.setText(typesConfig.修改核盘电话.setting_usernames.get(0));
            reportError.setting_low_type = "客户姓名" + 1;
        } else if (TextUtils.equals(reportError.type, "修改钥匙")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改钥匙.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改钥匙.setting_types.get(0);
            binding.option.setText(typesConfig.修改钥匙.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改独家")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改独家.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;
        } else if (TextUtils.equals(reportError.type, "修改出售委托人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出售委托人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改出售委托人.setting_types.get(0);
            binding.option.setText(typesConfig.修改出售委托人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改出租委托人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出租委托人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改出租委托人.setting_types.get(0);
            binding.option.setText(typesConfig.修改出租委托人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改维护人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改维护人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改维护人.setting_types.get(0);
            binding.option.setText(typesConfig.修改维护人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "封盘")) {
            reportError.setting_show = false;
            reportError.is_org = false;

            if (typesConfig.封盘 != null) {
                reportError.setting_type = typesConfig.封盘.setting_types.get(0);
            }
        } else {
            reportError.setting_show = false;
            reportError.is_org = false;
        }
        // llOpen appears only for the two status-change types whose state equals "流通", and submit
        // sends circulation "1" only when llOpen is visible and isOpen is selected.
        if (TextUtils.equals(reportError.type, "修改出售状态") && TextUtils.equals(reportError.setting_state, "流通")) {
            binding.llOpen.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(reportError.type, "修改出租状态") && TextUtils.equals(reportError.setting_state, "流通")) {
            binding.llOpen.setVisibility(View.VISIBLE);
        } else {
            binding.llOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Used for the btype presets and for type changes under the "修改价格" preset. It mirrors
     * setOptionsAndLayout with a few differences: the unit is hidden for 修改基本信息, there is no 修改维护人
     * branch so that type falls through to the last branch, and 封盘 gets no default setting_type.
     */
    private void setOptionsAndLayout1() {
        binding.layoutOption.setVisibility(View.GONE);
        binding.layoutChildOption.setVisibility(View.GONE);
        binding.layoutInput.setVisibility(View.GONE);
        binding.layoutOrg.setVisibility(View.GONE);
        binding.layoutHpxm.setVisibility(View.GONE);

        binding.option.setText(null);
        reportError.setting_type = "";
        binding.childOption.setText(null);
        binding.childEdit.setText(null);
        binding.childEdit.setHint("请输入");
        reportError.setting_state = "";
        binding.layoutOption1.setVisibility(View.GONE);
        binding.layoutInput1.setVisibility(View.GONE);
        binding.unit.setVisibility(View.GONE);

        if ("添加联系电话".equals(reportError.type)) {
            binding.llAddphone.setVisibility(View.VISIBLE);
        } else {
            binding.llAddphone.setVisibility(View.GONE);
        }

        if (PreferenceUtils.readBoolConfig("if_survey", this, false)) {
            if ("实勘报错".equals(reportError.type)) {
                binding.llBeizhu.setVisibility(View.GONE);
                reportError.survey = new HouseErrorParam1.SurveyBean();
            } else {
                binding.llBeizhu.setVisibility(View.VISIBLE);
                reportError.survey = null;
            }
        }

        if (TextUtils.equals(reportError.type, "修改基本信息")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改基本信息.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            binding.unit.setVisibility(View.GONE);
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit.setHint("请输入");
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改基本信息.setting_types.get(0);
            binding.option.setText(typesConfig.修改基本信息.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改出售开盘人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出售开盘人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改出售开盘人.setting_types.get(0);
            binding.option.setText(typesConfig.修改出售开盘人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改出售状态")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出售状态.setting_types;

            binding.layoutChildOption.setVisibility(View.VISIBLE);
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改出售状态.setting_types.get(0);
            binding.option.setText(typesConfig.修改出售状态.setting_types.get(0));

            reportError.setting_state = typesConfig.修改出售状态.setting_status.出售状态.get(0);
            binding.childOption.setText(typesConfig.修改出售状态.setting_status.出售状态.get(0));
            childOptionsList = typesConfig.修改出售状态.setting_status.出售状态;
        } else if (TextUtils.equals(reportError.type, "修改售价")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            binding.layoutOption1.setVisibility(View.VISIBLE);
            binding.layoutInput1.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改售价.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit.setHint("请输入");
            reportError.is_org = false;

            binding.childEdit1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit.setText(price);
            binding.childEdit1.setText(lowprice);
            binding.unit.setVisibility(View.VISIBLE);
            binding.unit.setText("万");
            binding.unit1.setText("万");

            reportError.setting_type = typesConfig.修改售价.setting_types.get(0);
            reportError.setting_low_type = typesConfig.修改售价.setting_low_type.get(0);
            binding.option.setText(typesConfig.修改售价.setting_types.get(0));
            binding.option1.setText(typesConfig.修改售价.setting_low_type.get(0));
        } else if (TextUtils.equals(reportError.type, "取消出售开盘")) {
            reportError.setting_show = false;
            reportError.is_org = false;
        } else if (TextUtils.equals(reportError.type, "修改出租开盘人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出租开盘人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改出租开盘人.setting_types.get(0);
            binding.option.setText(typesConfig.修改出租开盘人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改出租状态")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出租状态.setting_types;

            binding.layoutChildOption.setVisibility(View.VISIBLE);
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改出租状态.setting_types.get(0);
            binding.option.setText(typesConfig.修改出租状态.setting_types.get(0));

            reportError.setting_state = typesConfig.修改出租状态.setting_status.出租状态.get(0);
            binding.childOption.setText(typesConfig.修改出租状态.setting_status.出租状态.get(0));
            childOptionsList = typesConfig.修改出租状态.setting_status.出租状态;
        } else if (TextUtils.equals(reportError.type, "修改租金")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            binding.layoutOption1.setVisibility(View.VISIBLE);
            binding.layoutInput1.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改租金.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit.setHint("请输入");
            reportError.is_org = false;

            binding.childEdit.setText(leaseprice);
            binding.childEdit1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.childEdit1.setText(lowleaseprice);
            binding.unit.setVisibility(View.VISIBLE);
            binding.unit.setText("元");
            binding.unit1.setText("元");

            reportError.setting_type = typesConfig.修改租金.setting_types.get(0);
            reportError.setting_low_type = typesConfig.修改租金.setting_low_type.get(0);
            binding.option.setText(typesConfig.修改租金.setting_types.get(0));
            binding.option1.setText(typesConfig.修改租金.setting_low_type.get(0));
        } else if (TextUtils.equals(reportError.type, "取消出租开盘")) {
            reportError.setting_show = false;
            reportError.is_org = false;
        } else if (TextUtils.equals(reportError.type, "修改等级")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改等级.setting_types;

            binding.layoutChildOption.setVisibility(View.VISIBLE);
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改等级.setting_types.get(0);
            binding.option.setText(typesConfig.修改等级.setting_types.get(0));

            reportError.setting_state = typesConfig.修改等级.setting_status.等级.get(0);
            binding.childOption.setText(typesConfig.修改等级.setting_status.等级.get(0));
            childOptionsList = typesConfig.修改等级.setting_status.等级;
        } else if (TextUtils.equals(reportError.type, "修改录入[电话]")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改录入电话.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            binding.unit.setVisibility(View.GONE);
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.childEdit.setHint("请输入电话");
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改录入电话.setting_types.get(0);
            binding.option.setText(typesConfig.修改录入电话.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改核盘[电话]")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改核盘电话.setting_types;

            binding.layoutInput.setVisibility(View.VISIBLE);
            binding.layoutHpxm.setVisibility(View.VISIBLE);
            binding.txttype.setText("");
            binding.unit.setVisibility(View.GONE);
            binding.childEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.childEdit.setHint("请输入电话");
            reportError.is_org = false;

            reportError.setting_type = typesConfig.修改核盘电话.setting_types.get(0);
            binding.option.setText(typesConfig.修改核盘电话.setting_types.get(0));

            reportError.setting_low_state = typesConfig.修改核盘电话.setting_usernames.get(0);
            binding.hpxmEdit.setText(typesConfig.修改核盘电话.setting_usernames.get(0));
            reportError.setting_low_type = "客户姓名" + 1;
        } else if (TextUtils.equals(reportError.type, "修改钥匙")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改钥匙.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改钥匙.setting_types.get(0);
            binding.option.setText(typesConfig.修改钥匙.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改独家")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改独家.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;
        } else if (TextUtils.equals(reportError.type, "修改出售委托人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出售委托人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改出售委托人.setting_types.get(0);
            binding.option.setText(typesConfig.修改出售委托人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "修改出租委托人")) {
            binding.layoutOption.setVisibility(View.VISIBLE);
            reportError.setting_show = true;
            optionsList = typesConfig.修改出租委托人.setting_types;

            binding.layoutOrg.setVisibility(View.VISIBLE);
            reportError.is_org = true;

            reportError.setting_type = typesConfig.修改出租委托人.setting_types.get(0);
            binding.option.setText(typesConfig.修改出租委托人.setting_types.get(0));
        } else if (TextUtils.equals(reportError.type, "封盘")) {
            reportError.setting_show = false;
            reportError.is_org = false;
        } else {
            reportError.setting_show = false;
            reportError.is_org = false;
        }
        if (TextUtils.equals(reportError.type, "修改出售状态") && TextUtils.equals(reportError.setting_state, "流通")) {
            binding.llOpen.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(reportError.type, "修改出租状态") && TextUtils.equals(reportError.setting_state, "流通")) {
            binding.llOpen.setVisibility(View.VISIBLE);
        } else {
            binding.llOpen.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the child row after the setting changes. It clears the child text, the edit and
     * setting_state. For 修改基本信息, it switches between the child picker and free input and points
     * childOptionsList at the status list for that setting. For the two status types, it restores
     * the first status as the default.
     */
    private void setChildOptions() {
        binding.childOption.setText(null);
        binding.childEdit.setText(null);
        reportError.setting_state = "";

        if (TextUtils.equals(reportError.type, "修改基本信息")) {
            if ("产权年限".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.GONE);
                childOptionsList = typesConfig.修改基本信息.setting_status.产权年限;
            } else if ("契税日期".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.GONE);
                childOptionsList = typesConfig.修改基本信息.setting_status.契税日期;
            } else if ("建筑面积".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.GONE);
                binding.layoutInput.setVisibility(View.VISIBLE);
                binding.txttype.setText("");
                binding.unit.setVisibility(View.GONE);
                return;
            } else if ("使用面积".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.GONE);
                binding.layoutInput.setVisibility(View.VISIBLE);
                binding.txttype.setText("");
                binding.unit.setVisibility(View.GONE);
                return;
            } else if ("朝向".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.GONE);
                childOptionsList = typesConfig.修改基本信息.setting_status.朝向;
            } else if ("装修".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.GONE);
                childOptionsList = typesConfig.修改基本信息.setting_status.装修;
            } else if ("物业类型".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.GONE);
                childOptionsList = typesConfig.修改基本信息.setting_status.物业类型;
            } else if ("有无抵押".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.VISIBLE);
                childOptionsList = typesConfig.修改基本信息.setting_status.有无抵押;
                binding.txttype.setText("贷款金额");
                binding.unit.setVisibility(View.VISIBLE);
                binding.unit.setText("万");
                return;
            } else if ("有无电梯".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.GONE);
                childOptionsList = typesConfig.修改基本信息.setting_status.有无电梯;
            } else if ("户型".equals(reportError.setting_type)) {
                binding.layoutChildOption.setVisibility(View.VISIBLE);
                binding.layoutInput.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(reportError.type, "修改出售开盘人")) {

        } else if (TextUtils.equals(reportError.type, "修改出售状态")) {
            // Only a setting_type containing "出售" gets a default state; any other setting leaves
            // setting_state empty, which also hides llOpen.
            if (reportError.setting_type.contains("出售")) {
                childOptionsList = typesConfig.修改出售状态.setting_status.出售状态;
                reportError.setting_state = typesConfig.修改出售状态.setting_status.出售状态.get(0);
                binding.childOption.setText(typesConfig.修改出售状态.setting_status.出售状态.get(0));
            }
        } else if (TextUtils.equals(reportError.type, "修改售价")) {

        } else if (TextUtils.equals(reportError.type, "取消出售开盘")) {

        } else if (TextUtils.equals(reportError.type, "修改出租开盘人")) {

        } else if (TextUtils.equals(reportError.type, "修改出租状态")) {
            if (reportError.setting_type.contains("出租")) {
                childOptionsList = typesConfig.修改出租状态.setting_status.出租状态;
                reportError.setting_state = typesConfig.修改出租状态.setting_status.出租状态.get(0);
                binding.childOption.setText(typesConfig.修改出租状态.setting_status.出租状态.get(0));
            }
        } else if (TextUtils.equals(reportError.type, "修改租金")) {

        } else if (TextUtils.equals(reportError.type, "取消出租开盘")) {

        } else if (TextUtils.equals(reportError.type, "修改独家")) {

        } else if (TextUtils.equals(reportError.type, "修改核盘[电话]")) {

        } else if (TextUtils.equals(reportError.type, "修改钥匙")) {

        } else if (TextUtils.equals(reportError.type, "封盘")) {
        }
    }

    /**
     * Validates reportError for the current type and returns false after the first failed check,
     * with one toast naming the problem. Along the way, it copies typed text into setting_state,
     * loan or setting_low_state and nulls the low fields that the type does not use. Every type
     * must pass the remark check at the end.
     */
    private boolean checkInput() {
        // Only a null type is caught here; an empty or unknown type skips every branch and goes
        // straight to the remark check.
        if (reportError.type == null) {
            AlertToast("请选择类型");
            return false;
        }
        if (TextUtils.equals(reportError.type, "修改基本信息")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            if ("建筑面积".equals(reportError.setting_type) || "使用面积".equals(reportError.setting_type)) {
                String area = binding.childEdit.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    AlertToast("请输入面积");
                    return false;
                } else {
                    // The trimmed area text becomes the state, so " 89.5 " is sent as "89.5".
                    reportError.setting_state = area;
                }
            } else if ("有无抵押".equals(reportError.setting_type)) {
                if (TextUtils.isEmpty(reportError.setting_state)) {
                    AlertToast("请选择有无抵押");
                    return false;
                }
                if ("有".equals(reportError.setting_state)) {
                    String loan = binding.childEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(loan)) {
                        AlertToast("请输入贷款金额");
                        return false;
                    } else {
                        reportError.loan = loan;
                    }
                } else {
                    // Any state other than "有" sends the loan as "0", whatever the edit holds.
                    reportError.loan = "0";
                }
            } else if ("有无电梯".equals(reportError.setting_type)) {
                if (TextUtils.isEmpty(reportError.setting_state)) {
                    AlertToast("请选择有无电梯");
                    return false;
                }
            } else if ("户型".equals(reportError.setting_type)) {
                if (reportError.house_type == null) {
                    AlertToast("请选择户型");
                    return false;
                }
            } else {
                // An empty state blocks only the five settings listed; any other setting with no
                // branch of its own passes.
                if (TextUtils.isEmpty(reportError.setting_state)) {
                    if ("产权年限".equals(reportError.setting_type)) {
                        AlertToast("请选择产权年限");
                        return false;
                    } else if ("契税日期".equals(reportError.setting_type)) {
                        AlertToast("请选择契税日期");
                        return false;
                    } else if ("朝向".equals(reportError.setting_type)) {
                        AlertToast("请选择朝向");
                        return false;
                    } else if ("装修".equals(reportError.setting_type)) {
                        AlertToast("请选择装修");
                        return false;
                    } else if ("物业类型".equals(reportError.setting_type)) {
                        AlertToast("请选择物业类型");
                        return false;
                    }
                }
            }
            // Nulling the low fields keeps leftovers from a price or 核盘 pick out of the request.
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改出售开盘人")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改出售状态")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            // The state is required only when setting_type is exactly "出售"; other settings may be
            // sent without one.
            if (TextUtils.equals(reportError.setting_type, "出售")) {
                if (TextUtils.isEmpty(reportError.setting_state)) {
                    AlertToast("请选择出售状态");
                    return false;
                }
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改售价")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            // This local price shadows the Intent field, so the value sent is the edited text.
            String price = binding.childEdit.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                AlertToast("请输入售价");
                return false;
            }
            String low_price = binding.childEdit1.getText().toString().trim();
            if (TextUtils.isEmpty(low_price)) {
                AlertToast("请输入出售底价");
                return false;
            }
            // For price types, the main price goes in setting_state and the low price in
            // setting_low_state.
            reportError.setting_state = price;
            reportError.setting_low_state = low_price;
        } else if (TextUtils.equals(reportError.type, "取消出售开盘")) {
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改出租开盘人")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改出租状态")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            if (TextUtils.equals(reportError.setting_type, "出租")) {
                if (TextUtils.isEmpty(reportError.setting_state)) {
                    AlertToast("请选择出租状态");
                    return false;
                }
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改租金")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            String price = binding.childEdit.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                AlertToast("请输入租金");
                return false;
            }
            String low_price = binding.childEdit1.getText().toString().trim();
            if (TextUtils.isEmpty(low_price)) {
                AlertToast("请输入出租低价");
                return false;
            }
            reportError.setting_state = price;
            reportError.setting_low_state = low_price;
        } else if (TextUtils.equals(reportError.type, "取消出租开盘")) {
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改录入[电话]")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            String content = binding.childEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                AlertToast("请输入联系方式");
                return false;
            } else {
                if (!CheckFormatUtils.isMobileOrFixedPhone(content)) {
                    AlertToast("请输入正确的联系方式");
                    return false;
                }
                reportError.setting_state = content;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改核盘[电话]")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            if (TextUtils.isEmpty(binding.hpxmEdit.getText().toString())) {
                AlertToast("请输入业主姓名");
                return false;
            } else {
                // The owner name is taken untrimmed from hpxmEdit, and setting_low_type keeps the
                // "客户姓名N" label set from the setting pick, so it is not nulled here.
                reportError.setting_low_state = binding.hpxmEdit.getText().toString();
            }
            String content = binding.childEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                AlertToast("请输入联系方式");
                return false;
            } else {
                if (!CheckFormatUtils.isMobileOrFixedPhone(content)) {
                    AlertToast("请输入正确的联系方式");
                    return false;
                }
                reportError.setting_state = content;
            }
        } else if (TextUtils.equals(reportError.type, "修改钥匙")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改独家")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改出售委托人")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改出租委托人")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "修改维护人")) {
            if (TextUtils.isEmpty(reportError.setting_type)) {
                AlertToast("请选择设置");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        } else if (TextUtils.equals(reportError.type, "封盘")) {
            // At least one of flj, fdh and fdz must be checked; locked_way is rebuilt on each
            // call, in the order path, phone, address.
            if (!binding.flj.isChecked() && !binding.fdh.isChecked() && !binding.fdz.isChecked()) {
                AlertToast("请选择封盘方式");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
            reportError.locked_way = new ArrayList<>();
            if (binding.flj.isChecked()) {
                reportError.locked_way.add("封路径");
            }
            if (binding.fdh.isChecked()) {
                reportError.locked_way.add("封电话");
            }
            if (binding.fdz.isChecked()) {
                reportError.locked_way.add("封地址");

                // hidden_info is rebuilt from the fld, fdy, flc and ffh checkboxes only when fdz
                // is checked; otherwise the flags from the address-part picker are sent as they
                // are.
                reportError.hidden_info.hidden_ridgepole_name = false;
                reportError.hidden_info.hidden_unity_name = false;
                reportError.hidden_info.hidden_floor_name = false;
                reportError.hidden_info.hidden_door_name = false;
                if (binding.fld.isChecked()) {
                    reportError.hidden_info.hidden_ridgepole_name = true;
                }
                if (binding.fdy.isChecked()) {
                    reportError.hidden_info.hidden_unity_name = true;
                }
                if (binding.flc.isChecked()) {
                    reportError.hidden_info.hidden_floor_name = true;
                }
                if (binding.ffh.isChecked()) {
                    reportError.hidden_info.hidden_door_name = true;
                }
            }
        } else if (TextUtils.equals(reportError.type, "添加联系电话")) {
            // Name and mobile come from the edits, while gender and relation come from the txt_sex
            // and txt_gx pickers. The mobile is checked with isMobileOrFixedPhones, a different
            // validator from the phone types above.
            reportError.owner_name = binding.childEditName.getText().toString().trim();
            reportError.owner_mobile = binding.childEditPhone.getText().toString().trim();
            if (TextUtils.isEmpty(reportError.owner_name)) {
                AlertToast("请输入客户姓名");
                return false;
            }
            if (TextUtils.isEmpty(reportError.owner_gender)) {
                AlertToast("请选择性别");
                return false;
            }
            if (TextUtils.isEmpty(reportError.owner_mobile)) {
                AlertToast("请输入手机号码");
                return false;
            } else {
                if (!CheckFormatUtils.isMobileOrFixedPhones(reportError.owner_mobile)) {
                    AlertToast("请输入正确手机号码");
                    return false;
                }
            }
            if (TextUtils.isEmpty(reportError.owner_type)) {
                AlertToast("请选择关系");
                return false;
            }
            reportError.setting_low_state = null;
            reportError.setting_low_type = null;
        }

        // The remark is trimmed before the length check: "12345678" passes, while "1234567" or
        // eight characters padded with spaces to look longer do not. length() counts UTF-16 units.
        String content = binding.remake.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            AlertToast("请填写备注");
            return false;
        }
        if (content.length() < 8) {
            AlertToast("备注至少输入8个字");
            return false;
        }
        reportError.content = content;
        return true;
    }

    /**
     * Derives circulation from isOpen and llOpen, posts reportError and reacts to the result code.
     * Code 1000 shows a success toast, returns result 1 and finishes. Code 1001, in either
     * status_code or code, shows a warning and keeps the screen open.
     */
    private void submit() {
        // Both conditions are needed: a selected isOpen counts only while llOpen is visible for a
        // "流通" state.
        if (binding.isOpen.isSelected() && binding.llOpen.getVisibility() == View.VISIBLE) {
            reportError.circulation = "1";
        } else {
            reportError.circulation = "0";
        }
        showProgressDialog();
        msgRequest.reportErrorMessage1(reportError, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) {
                hideProgressDialog();
                // On HTTP 200 with a code other than 1000 or 1001, nothing is shown beyond hiding
                // the progress dialog.
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.status_code == 1001 || httpResponse.result.code == 1001) {
                        AlertToastView(R.mipmap.icon_warn, httpResponse.result.message);
                    }
                    if (httpResponse.result.code == 1000) {
                        AlertToastView(R.mipmap.icon_tick0, httpResponse.result.message);
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast("发送失败,请稍后再试");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                String content = "发送失败,请稍后再试";
                // The network message is shown only when it matches that exact text; any other
                // failure gets the generic retry message.
                if ("网络不可用,请检查网络".equals(e.getMessage())) {
                    content = e.getMessage();
                }
                AlertToast(content);
            }
        });


    }

    /**
     * Routes taps. The send button submits only after checkInput passes. The option pickers need a
     * type, and they trigger a fetch when typesConfig or the lists are missing, reopening the
     * picker once the fetch completes. isOpen toggles its selected state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                if (checkInput()) {
                    submit();
                }
                break;
            case R.id.option:
                if (TextUtils.isEmpty(reportError.type)) {
                    AlertToast("请选择类型");
                    return;
                }
                if (typesConfig == null) {
                    // The tapped view is passed along so that getErrorOptions can open this picker
                    // once the response arrives.
                    getErrorOptions(v);
                    return;
                }
                showOptionsDialog(v);

                break;
            case R.id.option1:
                if (TextUtils.isEmpty(reportError.type)) {
                    AlertToast("请选择类型");
                    return;
                }
                if (typesConfig == null) {
                    getErrorOptions(v);
                    return;
                }
                showOptionsDialog(v);
                break;
            case R.id.childOption:
                if (TextUtils.isEmpty(reportError.type)) {
                    AlertToast("请选择类型");
                    return;
                }
                // childOption checks the type and setting but not typesConfig, because a setting
                // can only be present after a layout call has read the config.
                if (TextUtils.isEmpty(reportError.setting_type)) {
                    AlertToast("请选择设置");
                    return;
                }
                showOptionsDialog(v);
                break;
            case R.id.txt_type_close:
                showOptionsDialog(v);
                break;
            case R.id.txt_type_close2:
                showOptionsDialog(v);
                break;
            case R.id.txt_sex:
                // Empty gender or relation lists trigger a fetch instead of opening an empty
                // picker.
                if (mErrorSex.isEmpty()) {
                    getErrorOptions(v);
                    return;
                }
                showOptionsDialog(v);
                break;
            case R.id.txt_gx:
                if (mErrorGx.isEmpty()) {
                    getErrorOptions(v);
                    return;
                }
                showOptionsDialog(v);
                break;
            case R.id.txt_type:
                if (mErrorTypes.isEmpty()) {
                    getErrorOptions(v);
                    return;
                }
                showOptionsDialog(v);
                break;
            case R.id.is_open:
                if (binding.isOpen.isSelected()) {
                    binding.isOpen.setSelected(false);
                } else {
                    binding.isOpen.setSelected(true);
                }
                break;
        }
    }

    /**
     * Handles picks from mSelectorDialog. An empty or null list is ignored; otherwise only the
     * first name is written onto the view, and reportError is not touched.
     */
    @Override
    public void onSelect(List<BaseObject> list, View v, int lastPos) {
        if (list == null || list.size() == 0) return;

        if (v instanceof TextView) {
            ((TextView) v).setText(list.get(0).name);
        }
    }
}
