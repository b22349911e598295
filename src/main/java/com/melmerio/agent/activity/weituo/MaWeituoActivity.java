/*
 * Collects and submits one property entrust record, either a new one, an edit of an existing one,
 * or an error report against one, and keeps all input in a single Weituo object that the widget
 * handlers write into and tijiao() sends. init() reads the intent extras: with no onlyId it fills
 * new-record defaults and calls initData(), otherwise getIntrust() loads the record and
 * initDetail() copies it into the form. Both paths then call getOnlySetting(), whose response
 * fills the option lists, the default photo uploader and the requiredFields list that initXing()
 * and checkinput() read. Four photo grids start a camera or gallery pick whose request code names
 * the grid, and onActivityResult() routes the picked files to uploadImage(), which uploads them
 * one by one into the matching list. On submit, checkinput() gates tijiao(), which merges the four
 * lists into the record and picks the add, update or error-report request from onlyId and index.
 */
package com.melmerio.agent.activity.weituo;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.HousePicDetailActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.weituo.entity.Weituo;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityWeituoBinding;
import com.melmerio.agent.entity.EntrustMoney;
import com.melmerio.agent.entity.EntrustResult;
import com.melmerio.agent.entity.GetEntrustDetailResult;
import com.melmerio.agent.entity.IntrustResult;
import com.melmerio.agent.entity.KeySetting;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.OnlyLink;
import com.melmerio.agent.entity.UpLoadSurveyImageResult;
import com.melmerio.agent.entity.UploadIntrustImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.OnlyRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fields are filled in init() and then changed by the listeners set in registerEvents() and by the
 * network callbacks. weituo is the one request body that all of them write into, so the order of
 * those writes decides what is sent.
 */
public class MaWeituoActivity extends BaseActivity {
    /**
     * Permission request codes, one for the camera flow and one for the gallery flow.
     * onRequestPermissionsResult() uses them to pick which flow to resume once access is granted.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    public TextView title;
    public ImageView back;
    private ActivityWeituoBinding binding;
    private CommissionRequest commissionRequest;

    private boolean sc = true;//是否支持出售委托
    private boolean rc = true;//是否支持出租委托
    private int houseId;//房源ID
    /**
     * Empty or null means a new record is being created; otherwise the form edits or reports on
     * that record. updateIntrust() parses it with Integer.valueOf, so it must be numeric there.
     */
    private String onlyId;
    /**
     * Compared against "出售委托" to choose sale or rent for a new record; any other value, null
     * included, gives rent.
     */
    private String type;
    private String price;
    /**
     * Shown in communitynum, copied by the copy button, and stamped as source_uuid on every image
     * uploaded from this screen.
     */
    private String uuid;
    /**
     * Read from the intent, default 0. Value 1 is the error-report mode marked "报错" in the code's
     * own comments; it resets most fields to defaults, locks the agent and sends baocuo() instead
     * of updateIntrust().
     */
    private int index;
    private Boolean isnew;//是否新建委托
    private boolean viewfj;//是否查看附件
    private CommonRequest commonRequest;
    /**
     * typeData always holds exactly the two trade types added in init(); the other lists are
     * cleared and refilled on each getOnlySetting() response. wtTypeData and qyztData take each
     * option's value, while qyfsData and zlscfData take its key.
     */
    private List<String> typeData = new ArrayList<>();
    private List<String> wtTypeData = new ArrayList<>();
    private List<String> qyfsData = new ArrayList<>();
    private List<String> qyztData = new ArrayList<>();
    private List<String> zlscfData = new ArrayList<>();
    /**
     * Uploaded or loaded images for the four categories, tagged "idcard", "ownership", "other" and
     * "agreement". tijiao() concatenates them in that order into source_only_pics.
     */
    private List<UploadIntrustImageResult.Image> idcard = new ArrayList<>();
    private List<UploadIntrustImageResult.Image> ownership = new ArrayList<>();
    private List<UploadIntrustImageResult.Image> other = new ArrayList<>();
    private List<UploadIntrustImageResult.Image> agreement = new ArrayList<>();

    private OnlyRequest onlyRequest;
    /**
     * Set only after a successful getIntrust() response; initDetail() reads it without a null
     * check, so initDetail() must not run before that.
     */
    private EntrustMoney entrustMoney;
    private UserInfo userInfo;
    private String userId;
    /**
     * Passed unchanged to WtlxrActivity when choosing the entrusting contact.
     */
    private List<Mobile> showMobiles;

    /**
     * Stays null until getOnlySetting() succeeds. While it is null, checkinput() returns false
     * with no message, so the submit button does nothing.
     */
    private KeySetting keySetting;
    private Weituo weituo;
    private OptionsDialog mOptionsDialog;
    private HouseRequest houseRequest;
    /**
     * Fallback organisation name returned to the caller by updateIntrust() when the server reply
     * has no data.
     */
    private String orgName;

    /**
     * Request-code base (11, 21, 31 or 41) of the grid whose upload cell was last tapped. It is
     * kept as a field so the permission callback can rebuild the same request code later.
     */
    private int shindex;

    /**
     * Names of the fields the server settings mark as required. It drives both the star markers in
     * initXing() and the checks in checkinput().
     */
    private List<String> requiredFields = new ArrayList<>();
    /**
     * One adapter per photo grid. The number passed when building each adapter becomes the gallery
     * request code, and that number plus one becomes the camera request code.
     */
    private IntrustPhotoGridAdapter yzsfzAdapter;
    private IntrustPhotoGridAdapter fwcqzAdapter;
    private IntrustPhotoGridAdapter qtAdapter;
    private IntrustPhotoGridAdapter wtxyAdapter;
    private SettingNetRequest settingNetRequest;

    private static final int MAX_TABLE_PHOTO_NUM = 6;
    /**
     * Local file paths of the batch being uploaded. uploadImage() walks this list by index, so it
     * must not change while a batch is in progress.
     */
    private List<String> mTableImgPaths = new ArrayList<>();
    /**
     * Target file for the camera intent, renewed before each capture. initpath1() uploads it only
     * if the file exists.
     */
    private String mCameraPicPath;

    /**
     * The camera or gallery chooser, kept as a field so each of its buttons can dismiss it.
     */
    PopupWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding is created here and every later method reaches its widgets through it, so it
        // must be set before any of them runs.
        binding = ActivityWeituoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindingData();
    }

    @Override
    public void init() {
        super.init();
        // The header title and back button are looked up by id rather than through binding.
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        title.setText("委托信息");
        String communintyname = getIntent().getStringExtra("name");
        binding.communityname.setText(communintyname);
        String communityinfo = getIntent().getStringExtra("info");
        binding.communityinfo.setText(communityinfo);
        // Defaults to true. It is only consulted for existing records: it hides the photo section
        // when index is not 1, and it decides whether checkinput() checks photos.
        viewfj = getIntent().getBooleanExtra("viewfj", true);
        index = getIntent().getIntExtra("index", 0);
        houseRequest = new HouseRequest(mContext);
        onlyRequest = new OnlyRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        commonRequest = new CommonRequest(mContext);
        commissionRequest = new CommissionRequest(mContext);
        weituo = new Weituo();
        showMobiles = getIntent().getParcelableArrayListExtra("mobiles");
        // userId becomes "0" when no id is stored. It is sent as agent_id for new records and as
        // the uploader id for images.
        userInfo = (UserInfo) PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        userId = "" + PreferenceUtils.readIntConfig("userid", mContext, 0);
        onlyId = getIntent().getStringExtra("onlyId");
        type = getIntent().getStringExtra("type");
        sc = getIntent().getBooleanExtra("sc", true);
        rc = getIntent().getBooleanExtra("rc", true);
        isnew = getIntent().getBooleanExtra("isnew", true);
        price = getIntent().getStringExtra("price");
        uuid = getIntent().getStringExtra("uuid");
        houseId = getIntent().getIntExtra("houseId", 0);

        binding.communitynum.setText(uuid);
        typeData.add("出售");
        typeData.add("出租");
        binding.linephoto.setVisibility(View.VISIBLE);
        // Both sign-type boxes are disabled, so the user cannot change sign_type; only code that
        // calls setChecked on them changes it.
        binding.dzht.setEnabled(false);
        binding.zzht.setEnabled(false);//暂不开放
        // A non-empty onlyId means an existing record; the form is then filled from the server
        // instead of from the defaults below.
        if (!TextUtils.isEmpty(onlyId)) {//详情
            binding.punit.setVisibility(View.GONE);
            //报错
            if (index == 1) {
                binding.llwtbh.setVisibility(View.GONE);
                binding.lineyy.setVisibility(View.VISIBLE);
            } else {
                binding.llwtbh.setVisibility(View.VISIBLE);
                if (!viewfj) {
                    binding.linephoto.setVisibility(View.GONE);
                }
            }
            // getIntrust() goes on to getOnlySetting() itself, and the return skips the new-record
            // defaults below.
            getIntrust();
            return;
        } else {//新建
            binding.llwtbh.setVisibility(View.GONE);
            binding.punit.setVisibility(View.VISIBLE);
            binding.wtgpj.setText(price);
            // "出售委托" gives a sale priced in "万元". Any other type, null included, gives a rent
            // priced in "元/月".
            if ("出售委托".equals(type)) {
                binding.jylx.setText("出售");
                weituo.type = "出售";
                binding.punit.setText("万元");
            } else {
                binding.jylx.setText("出租");
                weituo.type = "出租";
                binding.punit.setText("元/月");
            }
            // An empty only_type is the ordinary entrust, the same value the ptwt box writes;
            // "paper" and "no_sign" match the zzht and dqy boxes.
            weituo.only_type = "";
            weituo.sign_type = "paper";
            weituo.sign_status = "no_sign";
            // yyyy-MM-dd with Locale.CHINA is the same format the date picker writes, so sign_date
            // has one shape whatever its source.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            binding.startDate.setText(date);
            weituo.sign_date = date;

            // "不限" is sent as only_date when there is no end date, the same text the buxian box
            // writes.
            binding.endDate.setText("不限");
            weituo.only_date = "不限";
            weituo.source_id = houseId;
            weituo.source_uuid = uuid;
            binding.agent.setText(userInfo.getName());
            weituo.agent_id = userId;
            weituo.org_id = new ArrayList<>();
            weituo.org_id.add(userInfo.org_id);

            // New records start with empty photo grids; the settings request then fills the option
            // lists, the required fields and the photo uploader default.
            initData();
            getOnlySetting();
        }
    }

    /**
     * Loads the record for onlyId. On HTTP 200 with a body it stores entrustMoney and fills the
     * form through initDetail(). getOnlySetting() follows on success, on a non-200 reply and on
     * failure alike, so the settings always load.
     */
    private void getIntrust() {
        showProgressDialog();
        int newId;
        if (!TextUtils.isEmpty(onlyId)) {
            newId = Integer.valueOf(onlyId);
        }
        onlyRequest.getEntrustDetail1(onlyId, GetEntrustDetailResult.class, new OkHttpCallback<GetEntrustDetailResult>() {
            @Override
            public void onResponse(HttpResponse<GetEntrustDetailResult> response) {
                hideProgressDialog();
                // On any other reply the form keeps the layout set in init(), and entrustMoney
                // stays null.
                if (response.response.code() == 200 && response.result != null) {
                    entrustMoney = response.result.entrustMoney;
                    if (TextUtils.equals(type, "出租委托")) {

                    } else if (TextUtils.equals(type, "出售委托")) {

                    }
                    initDetail();
                }
                // Runs after initDetail(), so the photo_type that getOnlySetting() picks for
                // error-report mode replaces the one copied from the record.
                getOnlySetting();
            }

            @Override
            public void onFailure(Call call, IOException ioexception) {
                hideProgressDialog();
                getOnlySetting();
            }
        });
    }

    /**
     * Sends the error report: the bcyy reason goes into weituo.content, then the whole weituo is
     * posted for onlyId. A 200 reply with code 1001 shows its message and keeps the screen open;
     * any other code returns result 1 and closes.
     */
    private void baocuo() {
        weituo.content = binding.bcyy.getText().toString();
        showProgressDialog();
        onlyRequest.postEntrustError1(onlyId, weituo, EntrustResult.class, new OkHttpCallback<EntrustResult>() {
            @Override
            public void onResponse(HttpResponse<EntrustResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1001) {
                        return;
                    }
                    setResult(1);
                    finish();
                } else {
                    AlertToast("修改委托失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException ioexception) {
                hideProgressDialog();
                // When the IOException message is exactly the network-unavailable text, it is
                // shown as is; any other message is replaced by the generic network_error string.
                AlertToast("网络不可用,请检查网络".equals(ioexception.getMessage()) ? ioexception.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Saves the edited record under onlyId. On success the caller receives result 1 with "org" and
     * "endDate" extras; a 200 reply with code 1001 only shows its message and leaves the screen
     * open.
     */
    private void updateIntrust() {
        showProgressDialog();
        onlyRequest.putEditEntrust1(Integer.valueOf(onlyId), weituo, com.melmerio.agent.entity.EntrustResult.class, new OkHttpCallback<com.melmerio.agent.entity.EntrustResult>() {
            @Override
            public void onResponse(HttpResponse<com.melmerio.agent.entity.EntrustResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1001) {
                        return;
                    }
                    com.melmerio.agent.entity.EntrustResult result = response.result;
                    // Prefers the organisation name and expiry date from the server reply, and
                    // falls back to the locally cached orgName and only_date.
                    if (result != null && result.data != null) {
                        setResult(1, new Intent().putExtra("org", result.data.org_name).putExtra("endDate", result.data.expire_date));
                    } else {
                        setResult(1, new Intent().putExtra("org", orgName).putExtra("endDate", weituo.only_date));
                    }
                    finish();
                } else {
                    AlertToast("修改委托失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException ioexception) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(ioexception.getMessage()) ? ioexception.getMessage() : getString(R.string.network_error));
            }
        });
    }

    /**
     * Copies the loaded record into the form and into weituo. With index 0 every field is taken
     * from the record. With index 1 only the trade type, filing number and price are kept; the
     * agent becomes the current user, sign type and status get the new-record defaults, the start
     * date becomes today, the end date becomes "不限", and money, note, photo_type and photos are
     * left empty.
     */
    private void initDetail() {
        orgName = entrustMoney.org_name;
        weituo.org_id = new ArrayList<>();
        binding.jylx.setText(entrustMoney.type);
        weituo.type = entrustMoney.type;
        // The entrust number is taken only in edit mode; in error-report mode getOnlySetting()
        // shows a number from the settings instead.
        if (index == 0) {
            weituo.only_number = entrustMoney.uuid;
            binding.number.setText(weituo.only_number);
        }
        // The server's "普通委托" maps to the empty only_type, and anything else maps to "only";
        // error-report mode always uses the ordinary type.
        if (index == 1) {
            binding.ptwt.setChecked(true);
            weituo.only_type = "";
        } else if ("普通委托".equals(entrustMoney.only_type)) {
            binding.ptwt.setChecked(true);
            weituo.only_type = "";
        } else {
            binding.dj.setChecked(true);
            weituo.only_type = "only";
        }
        if (index == 0) {
            weituo.only_name = entrustMoney.only_name;
            binding.wtrxm.setText(weituo.only_name);
        }
        binding.wtbah.setText(entrustMoney.filing_no);
        binding.wtgpj.setText(entrustMoney.source_price);
        // Error-report mode makes the reporting user the agent. Edit mode keeps the record's
        // organisation and agent and shows the record's org_name in the agent field.
        if (index == 1) {
            binding.agent.setText(userInfo.getName());
            weituo.org_id = new ArrayList<>();
            weituo.org_id.add(userInfo.org_id);
            weituo.agent_id = "" + userInfo.getId();
        } else {
            weituo.org_id = new ArrayList<>();
            weituo.org_id.add(entrustMoney.org_id);
            weituo.agent_id = "" + entrustMoney.agent_id;
            binding.agent.setText(entrustMoney.org_name);
        }
        if (index == 1) {
            LogUtil.i("wangbo", "zzhttt");
            binding.zzht.setChecked(true);
            weituo.sign_type = "paper";
        } else if ("纸质合同".equals(entrustMoney.sign_type)) {
            weituo.sign_type = "paper";
            binding.zzht.setChecked(true);
        } else {
            weituo.sign_type = "contract";
            binding.dzht.setChecked(true);
        }
        if (index == 1) {
            weituo.sign_status = "no_sign";
            binding.dqy.setChecked(true);
        } else if ("待签约".equals(entrustMoney.decorate_status)) {
            binding.dqy.setChecked(true);
            weituo.sign_status = "no_sign";
        } else {
            binding.yqy.setChecked(true);
            weituo.sign_status = "sign";
        }

        if (index == 1) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            binding.startDate.setText(date);
            weituo.sign_date = date;
        } else {
            binding.startDate.setText(entrustMoney.sign_date);
            weituo.sign_date = entrustMoney.sign_date;
        }

        // time_limit "1" checks buxian. tijiao() writes the box back as "1" or "0", so this field
        // round-trips through the checkbox.
        if (index == 0) {
            if ("1".equals(entrustMoney.time_limit)) {
                binding.buxian.setChecked(true);
            } else {
                binding.buxian.setChecked(false);
            }
        } else {
            binding.buxian.setChecked(false);
        }
        if (index == 1) {
            binding.endDate.setText("不限");
            weituo.only_date = "不限";
        } else {
            // An empty expiry date is shown and sent as "不限", the same value used for no end date.
            if (TextUtils.isEmpty(entrustMoney.expire_date)) {
                binding.endDate.setText("不限");
                weituo.only_date = "不限";
            } else {
                binding.endDate.setText(entrustMoney.expire_date);
                weituo.only_date = entrustMoney.expire_date;
            }
        }

        if (index == 0) {
            binding.money.setText(entrustMoney.only_money);
            weituo.only_money = entrustMoney.only_money;
        }
        if (index == 0) {
            binding.remark.setText(entrustMoney.note);
            weituo.note = entrustMoney.note;
        }
        // "经纪人" maps photo_type to "agent" and any other text to "owner"; checkinput() only asks
        // for photos when it is "agent".
        if (index == 0) {
            binding.zlscf.setText(entrustMoney.photo_type);
            if ("经纪人".equals(entrustMoney.photo_type)) {
                weituo.photo_type = "agent";
            } else {
                weituo.photo_type = "owner";
            }
        }
        // Cleared before refilling so that a second load does not duplicate images. In
        // error-report mode the lists stay empty.
        idcard.clear();
        ownership.clear();
        other.clear();
        agreement.clear();

        // Each attachment goes into the list named by its type, and attachments with any other
        // type are dropped. For example, two "idcard" links and one "agreement" link give idcard
        // two images and agreement one.
        if (index == 0 && entrustMoney.only_link != null && entrustMoney.only_link.size() > 0) {
            for (OnlyLink pic : entrustMoney.only_link) {
                if ("idcard".equals(pic.type)) {
                    UploadIntrustImageResult.Image image = new UploadIntrustImageResult.Image();
                    image.source_uuid = pic.source_uuid;
                    image.img_url = pic.img_url;
                    image.img_name = pic.img_name;
                    image.type = pic.type;
                    image.id = pic.id;
                    idcard.add(image);
                }

                if ("ownership".equals(pic.type)) {
                    UploadIntrustImageResult.Image image = new UploadIntrustImageResult.Image();
                    image.source_uuid = pic.source_uuid;
                    image.img_url = pic.img_url;
                    image.img_name = pic.img_name;
                    image.type = pic.type;
                    image.id = pic.id;
                    ownership.add(image);
                }
                if ("other".equals(pic.type)) {
                    UploadIntrustImageResult.Image image = new UploadIntrustImageResult.Image();
                    image.source_uuid = pic.source_uuid;
                    image.img_url = pic.img_url;
                    image.img_name = pic.img_name;
                    image.type = pic.type;
                    image.id = pic.id;
                    other.add(image);
                }
                if ("agreement".equals(pic.type)) {
                    UploadIntrustImageResult.Image image = new UploadIntrustImageResult.Image();
                    image.source_uuid = pic.source_uuid;
                    image.img_url = pic.img_url;
                    image.img_name = pic.img_name;
                    image.type = pic.type;
                    image.id = pic.id;
                    agreement.add(image);
                }
            }
        }
        // Adapters are rebuilt around the refilled lists, keeping the request-code bases 11, 21,
        // 31 and 41 that onActivityResult() decodes.
        yzsfzAdapter = new IntrustPhotoGridAdapter(mContext, idcard, 11);
        binding.yzsfz.setAdapter(yzsfzAdapter);

        fwcqzAdapter = new IntrustPhotoGridAdapter(mContext, ownership, 21);
        binding.fwcqz.setAdapter(fwcqzAdapter);

        qtAdapter = new IntrustPhotoGridAdapter(mContext, other, 31);
        binding.qtzj.setAdapter(qtAdapter);

        // 委托协议
        wtxyAdapter = new IntrustPhotoGridAdapter(mContext, agreement, 41);
        binding.gridTablePhoto.setAdapter(wtxyAdapter);

        // The record id and source are always taken from the server record, so entrustMoney.source
        // must be present in every detail reply.
        weituo.id = "" + entrustMoney.id;
        weituo.source_id = entrustMoney.source.id;
        weituo.source_uuid = entrustMoney.source.uuid;

    }

    /**
     * Gives a new record four empty grids with the same request-code bases as initDetail(), so the
     * photo flow works the same way for both.
     */
    private void initData() {
        idcard.clear();
        yzsfzAdapter = new IntrustPhotoGridAdapter(mContext, idcard, 11);
        binding.yzsfz.setAdapter(yzsfzAdapter);

        ownership.clear();
        fwcqzAdapter = new IntrustPhotoGridAdapter(mContext, ownership, 21);
        binding.fwcqz.setAdapter(fwcqzAdapter);

        other.clear();
        qtAdapter = new IntrustPhotoGridAdapter(mContext, other, 31);
        binding.qtzj.setAdapter(qtAdapter);

        agreement.clear();
        wtxyAdapter = new IntrustPhotoGridAdapter(mContext, agreement, 41);
        binding.gridTablePhoto.setAdapter(wtxyAdapter);

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden before the screen closes.
                dismissInputMethod();
                finish();
            }
        });
        binding.cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 66 opens the common-phrase picker; a result of 1 with a "str" extra
                // replaces the remark text.
                startActivityForResult(new Intent(MaWeituoActivity.this, CygjActivity.class).putExtra("category", "sources").putExtra("type", "录入委托"), 66);
            }
        });
        binding.wtzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One of three help dialogs (wtzl, wtxx, qyxx), each with a single dismiss button
                // and no effect on the form.
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("资料如需由业主上传，请在委托管理列表发起确认。业主身份证请上传产权人证件，房屋产权证请上传房产证编号和地址页");
                builder.setTitle("");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        binding.remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length against 60, for example 12 characters gives "12/60". The
                // 60 is only displayed; nothing here enforces it.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.bznum.setText(s.length() + "/60");
                } else {
                    binding.bznum.setText("0/60");
                }
            }
        });
        // dqy/yqy, zzht/dzht and ptwt/dj work as exclusive pairs: checking one sets the weituo
        // field and unchecks its partner. The uncheck event does nothing, so the field keeps the
        // value of the last box checked.
        binding.dqy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weituo.sign_status = "no_sign";
                    binding.yqy.setChecked(false);
                }
            }
        });
        binding.yqy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weituo.sign_status = "sign";
                    binding.dqy.setChecked(false);
                }
            }
        });
        binding.zzht.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // zzht and dzht are disabled in init(), so this fires only when code calls
                // setChecked on them, as initDetail() does.
                LogUtil.i("wangbo", "ischecked==" + isChecked);
                if (isChecked) {
                    weituo.sign_type = "paper";
                    binding.dzht.setChecked(false);
                }
            }
        });
        binding.dzht.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weituo.sign_type = "contract";
                    binding.zzht.setChecked(false);
                }
            }
        });
        binding.ptwt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weituo.only_type = "";
                    binding.dj.setChecked(false);
                }
            }
        });
        binding.dj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weituo.only_type = "only";
                    binding.ptwt.setChecked(false);
                }
            }
        });
        binding.wtxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("委托人可手动填写，或关联房源联系人；委托挂牌价即为房源售价或租金，如需修改请在房源详情内修改");
                builder.setTitle("");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        binding.qyxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("纸板合同即为线下签订委托合同，电子合同需开通电子签章服务；在线发起签约并自动生成委托协议");
                builder.setTitle("");
                builder.setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the house uuid shown in communitynum, not the entrust number.
                ClipData mClipData = ClipData.newPlainText("Label", uuid);
                cm.setPrimaryClip(mClipData);
                AlertToast("复制成功");
            }
        });
        binding.buxian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.getId() != R.id.buxian) {
                    return;
                }

                // Unchecking buxian leaves "不限" in place. A real end date must then be picked,
                // which the endDate handler allows only while buxian is unchecked.
                if (isChecked) {
                    binding.endDate.setText("不限");
                    weituo.only_date = "不限";
                }
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tijiao() runs only when every check passes; checkinput() highlights and reports
                // the first failing field.
                if (checkinput()) {
                    tijiao();
                }
            }
        });
        binding.zlscf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionsDialog.setTitle("选择");
                mOptionsDialog.setChoiceMode(2);
                // The choices come from the settings keys. The shared select listener shows the
                // pick and maps it to weituo.photo_type through setOptionsValues().
                mOptionsDialog.setOptionData(zlscfData, binding.zlscf);
            }
        });
        binding.endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.buxian.isChecked()) {
                    AlertToast("不能操作");
                    return;
                }
                showTimePicker(binding.endDate);
            }
        });

        binding.startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.startDate);
            }
        });
        binding.agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Error-report mode keeps the current user as agent, as set in initDetail().
                if (index == 1) {
                    AlertToast("不能修改");
                    return;
                }
                // Request 1; the result carries name, org_id and agent_id, which replace the agent
                // fields.
                startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "选择经纪人"), 1);
            }
        });
        binding.jylx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trade type can be chosen only while creating a record; for existing records
                // the field ignores taps.
                if (TextUtils.isEmpty(onlyId)) {
                    mOptionsDialog.setTitle("类型");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(typeData, binding.jylx);
                }
            }
        });
        binding.lxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 0; a result of 1 returns the chosen contact name as the entrusting
                // person.
                startActivityForResult(new Intent(mContext, WtlxrActivity.class).putParcelableArrayListExtra("mobiles", (ArrayList<? extends Parcelable>) showMobiles), 0);
            }
        });

        // Shared by every options dialog. It joins the chosen values, each followed by a space,
        // into the target field; for example ["出租"] becomes "出租 ". It then maps the first value
        // into weituo by view id.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> mOptionValues, View view, int id) {
                if (!(view instanceof TextView)) {
                    return;
                }
                if (mOptionValues.size() > 0) {
                    String position = "";
                    for (String v : mOptionValues) {
                        position += v + " ";
                    }
                    ((TextView) view).setText(position);
                } else if (mOptionValues.size() == 0) {
                    ((TextView) view).setText("");
                }
                setOptionsValues(view, mOptionValues);
            }
        });
    }

    /**
     * Copies the free-text fields into weituo, rebuilds the image list and the time limit, then
     * picks the request. With no onlyId the record is added; an existing record goes to baocuo()
     * in error-report mode and to updateIntrust() otherwise.
     */
    private void tijiao() {
        weituo.only_money = binding.money.getText().toString();
        weituo.note = binding.remark.getText().toString();
        weituo.only_name = binding.wtrxm.getText().toString();
        weituo.filing_no = binding.wtbah.getText().toString();

        // The merged list is cleared first, so that submitting again after a failed request does
        // not send the images twice.
        if (weituo.source_only_pics != null) {
            weituo.source_only_pics.clear();
        }

        // Images are appended in the fixed order idcard, ownership, other, agreement. The list
        // stays null when all four are empty and no earlier submit created it.
        if (idcard.size() > 0) {
            if (weituo.source_only_pics == null) {
                weituo.source_only_pics = new ArrayList<>();
            }
            weituo.source_only_pics.addAll(idcard);
        }
        if(binding.buxian.isChecked()){
            weituo.time_limit  = "1";
        }else{
            weituo.time_limit  = "0";
        }

        if (ownership.size() > 0) {
            if (weituo.source_only_pics == null) {
                weituo.source_only_pics = new ArrayList<>();
            }
            weituo.source_only_pics.addAll(ownership);
        }
        if (other.size() > 0) {
            if (weituo.source_only_pics == null) {
                weituo.source_only_pics = new ArrayList<>();
            }
            weituo.source_only_pics.addAll(other);
        }

        if (agreement.size() > 0) {
            if (weituo.source_only_pics == null) {
                weituo.source_only_pics = new ArrayList<>();
            }
            weituo.source_only_pics.addAll(agreement);
        }
        if (TextUtils.isEmpty(onlyId)) {
            showProgressDialog();
            houseRequest.addIntrust1(weituo, IntrustResult.class, new OkHttpCallback<IntrustResult>() {
                @Override
                public void onResponse(HttpResponse<IntrustResult> response) throws IOException {
                    hideProgressDialog();
                    if (response.response.code() == 200) {
                        AlertToast(response.result.message);
                        // Only code 1000 closes the screen with result 1. Any other code shows the
                        // server message and keeps the form for correction.
                        if (response.result.code == 1000) {
                            setResult(1);
                            finish();
                        }
                    } else {
                        AlertToast(getString(R.string.network_error));
                    }

                }

                @Override
                public void onFailure(Call call, IOException ioexception) {
                    hideProgressDialog();
                    AlertToast("网络不可用,请检查网络".equals(ioexception.getMessage()) ? ioexception.getMessage() : getString(R.string.network_error));
                }
            });
        } else {

            if (index == 1) {//报错
                baocuo();
            } else {
                updateIntrust();
            }

        }
    }

    /**
     * Returns true only when the settings have loaded and every required field is filled. Before
     * checking, it resets every highlight to the neutral colour, so only the first failing field
     * found in this pass is marked red.
     */
    private boolean checkinput() {
        if (keySetting == null) {
            return false;
        }

        // Error-report mode always requires a reason, whatever requiredFields contains.
        if (index == 1 && TextUtils.isEmpty(binding.bcyy.getText().toString())) {
            AlertToast("请填写报错原因");
            return false;
        }

        if (!TextUtils.isEmpty(onlyId) && index == 0) {
            binding.vwtnum.setBackgroundColor(getResources().getColor(R.color.textc7));
        }
        binding.vwtr.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vmoney.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.tyzsfz.setTextColor(getResources().getColor(R.color.textc));
        binding.tqtzj.setTextColor(getResources().getColor(R.color.textc));
        binding.twtxy.setTextColor(getResources().getColor(R.color.textc));
        binding.tfwcqz.setTextColor(getResources().getColor(R.color.textc));
        binding.tbznr.setTextColor(getResources().getColor(R.color.textc));

        // The entrust number is checked only for existing records in edit mode, and against
        // weituo.only_number, which initDetail() set from the record, not against any text the
        // user typed.
        if (requiredFields.contains("编号") && !TextUtils.isEmpty(onlyId) && index == 0 && TextUtils.isEmpty(weituo.only_number)) {
            binding.vwtnum.setBackgroundColor(getResources().getColor(R.color.redfont2));
            AlertToast("请填写委托编号");
            return false;
        }
        if (requiredFields.contains("到期时间") && TextUtils.isEmpty(binding.endDate.getText().toString())) {
            AlertToast("请填写到期时间");
            return false;
        }

        if (requiredFields.contains("委托人") && TextUtils.isEmpty(binding.wtrxm.getText().toString())) {
            binding.vwtr.setBackgroundColor(getResources().getColor(R.color.redfont2));
            AlertToast("请填写委托人");
            return false;
        }

        if (requiredFields.contains("保证金") && TextUtils.isEmpty(binding.money.getText().toString())) {
            AlertToast("请填写保证金");
            binding.vmoney.setBackgroundColor(getResources().getColor(R.color.redfont2));
            return false;
        }

        if (requiredFields.contains("备注") && TextUtils.isEmpty(binding.remark.getText().toString())) {
            binding.tbznr.setTextColor(getResources().getColor(R.color.redfont2));
            AlertToast("请填写备注");
            return false;
        }
        // Photo checks apply to new records, to error reports, and to edits that show attachments
        // (viewfj). Within them a category is required only when it is in requiredFields and the
        // agent uploads the photos; with photo_type "owner" none are demanded.
        if (TextUtils.isEmpty(onlyId) || index != 0 || viewfj) {
            if (requiredFields.contains("业主身份证") && "agent".equals(weituo.photo_type) && idcard.size() == 0) {

                binding.tyzsfz.setTextColor(getResources().getColor(R.color.redfont2));
                AlertToast("请上传业主身份证");
                return false;
            }
            if (requiredFields.contains("房屋产权证") && "agent".equals(weituo.photo_type) && ownership.size() == 0) {
                binding.tfwcqz.setTextColor(getResources().getColor(R.color.redfont2));
                AlertToast("请上传房屋产权证");
                return false;
            }

            if (requiredFields.contains("其他证件") && "agent".equals(weituo.photo_type) && other.size() == 0) {

                binding.tqtzj.setTextColor(getResources().getColor(R.color.redfont2));
                AlertToast("请上传其他证件");
                return false;
            }

            if (requiredFields.contains("委托协议") && "agent".equals(weituo.photo_type) && agreement.size() == 0) {
                binding.twtxy.setTextColor(getResources().getColor(R.color.redfont2));
                AlertToast("请上传委托协议");
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the first chosen option text to the code value weituo sends; the view id picks which
     * field is set.
     */
    private void setOptionsValues(View view, List<String> mOptionValues) {
        switch (view.getId()) {
            case R.id.wtlx:
                if ("普通委托".equals(mOptionValues.get(0))) {
                    weituo.only_type = "";
                } else {
                    if ("独家".equals(mOptionValues.get(0))) {
                        weituo.only_type = "only";
                    }
                }
                break;
            case R.id.qyfs:
                if ("纸质合同".equals(mOptionValues.get(0))) {
                    weituo.sign_type = "paper";
                } else {
                    weituo.sign_type = "contract";
                }
                break;
            case R.id.qyzt:
                if ("待签约".equals(mOptionValues.get(0))) {
                    weituo.sign_status = "no_sign";
                } else {
                    weituo.sign_status = "sign";
                }
                break;
            case R.id.zlscf:
                if ("经纪人".equals(mOptionValues.get(0))) {
                    weituo.photo_type = "agent";
                } else {
                    weituo.photo_type = "owner";
                }
                break;
            case R.id.jylx:
                if ("出租".equals(mOptionValues.get(0))) {
                    // A trade type not allowed by rc or sc blanks the field and returns, leaving
                    // weituo.type at its previous value.
                    if (!rc) {
                        AlertToast("不能出租委托");
                        binding.jylx.setText(null);
                        return;
                    }
                    weituo.type = "出租";
                } else if ("出售".equals(mOptionValues.get(0))) {
                    if (!sc) {
                        AlertToast("不能出售委托");
                        binding.jylx.setText(null);
                        return;
                    }
                    weituo.type = "出售";
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a year/month/day picker starting at the current time. The picked date is written as
     * yyyy-MM-dd to both the tapped field and weituo: sign_date for startDate, only_date for
     * endDate.
     */
    private void showTimePicker(final View v) {
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        switch (v.getId()) {
                            case R.id.startDate:
                                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                binding.startDate.setText(date);
                                weituo.sign_date = date;
                                break;
                            case R.id.endDate:
                                String date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                binding.endDate.setText(date1);
                                weituo.only_date = date1;
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择日期")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)

                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * 获取设置
     */
    private void getOnlySetting() {
        // The request object is created once and reused on later loads.
        showProgressDialog();
        if (settingNetRequest == null) {
            settingNetRequest = new SettingNetRequest(mContext);
        }

        settingNetRequest.getOnlySetting(KeySetting.class, new OkHttpCallback<KeySetting>() {
            @Override
            public void onResponse(HttpResponse<KeySetting> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // keySetting is stored even when the body is null, and the form is then left
                    // unconfigured.
                    keySetting = response.result;
                    if (response.result != null) {
                        if (TextUtils.isEmpty(onlyId) || index == 1) {//新建
                            binding.number.setText(response.result.only_number);
                        }
                        // Each option list is rebuilt from scratch, so a repeated load does not
                        // append duplicates.
                        wtTypeData.clear();
                        if (response.result.only_types != null) {
                            for (KeySetting.OnlyType onlyType : response.result.only_types) {
                                wtTypeData.add(onlyType.value);
                            }
                        }

                        qyfsData.clear();
                        if (response.result.sign_type != null) {
                            for (KeySetting.OnlyType onlyType : response.result.sign_type) {
                                qyfsData.add(onlyType.key);
                            }
                        }

                        qyztData.clear();
                        if (response.result.decorate != null) {
                            for (KeySetting.OnlyType onlyType : response.result.decorate) {
                                qyztData.add(onlyType.value);
                            }
                        }

                        zlscfData.clear();
                        if (response.result.photo_type != null) {
                            for (KeySetting.OnlyType onlyType : response.result.photo_type) {
                                zlscfData.add(onlyType.key);
                            }
                        }

                        // When owner confirmation is on, the uploader row is shown and a default
                        // is chosen for new records and error reports. If both or neither uploader
                        // flags are set, the agent is used; if exactly one is set, that side is
                        // used. For example, is_agent_upload false and is_owner_upload true gives
                        // "业主" and "owner". Edit mode keeps the value from initDetail().
                        if (response.result.open_only_confirm) {
                            binding.linezlscf.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(onlyId)) {
                                if (response.result.is_agent_upload && response.result.is_owner_upload) {
                                    binding.zlscf.setText("经纪人");
                                    weituo.photo_type = "agent";
                                    LogUtil.i("wangbo", "enter1");
                                } else if (!response.result.is_agent_upload && !response.result.is_owner_upload) {
                                    binding.zlscf.setText("经纪人");
                                    weituo.photo_type = "agent";
                                } else {
                                    LogUtil.i("wangbo", "enter2");
                                    if (response.result.is_agent_upload) {
                                        binding.zlscf.setText("经纪人");
                                        weituo.photo_type = "agent";
                                    }
                                    if (response.result.is_owner_upload) {
                                        binding.zlscf.setText("业主");
                                        weituo.photo_type = "owner";
                                    }
                                }
                            } else {
                                if (index == 1) {
                                    if (response.result.is_agent_upload && response.result.is_owner_upload) {
                                        binding.zlscf.setText("经纪人");
                                        weituo.photo_type = "agent";
                                    } else if (!response.result.is_agent_upload && !response.result.is_owner_upload) {
                                        binding.zlscf.setText("经纪人");
                                        weituo.photo_type = "agent";
                                    } else {
                                        if (response.result.is_agent_upload) {
                                            binding.zlscf.setText("经纪人");
                                            weituo.photo_type = "agent";
                                        }
                                        if (response.result.is_owner_upload) {
                                            binding.zlscf.setText("业主");
                                            weituo.photo_type = "owner";
                                        }
                                    }
                                }
                            }
                        } else {
                            // With the uploader row hidden, new records and error reports fall
                            // back to "agent"; edit mode keeps the record's value.
                            binding.linezlscf.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(onlyId)) {
                                weituo.photo_type = "agent";
                            } else {
                                if (index == 1) {
                                    weituo.photo_type = "agent";
                                }
                            }
                        }

                        // Required field names are read from result.data, which must be present in
                        // the reply. initXing() runs last because its photo markers depend on the
                        // photo_type settled just above.
                        requiredFields.clear();
                        for (KeySetting.Data d : response.result.data) {
                            requiredFields.add(d.name);
                        }
                        initXing();
                    }
                } else {
                    // Without settings the form cannot be checked or submitted, so a non-200 reply
                    // or a failure closes the screen.
                    AlertToast("获取委托信息失败");
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException ioexception) {
                hideProgressDialog();
                finish();
            }
        });
    }

    /**
     * Shows the required-field star markers from requiredFields. INVISIBLE keeps the layout
     * steady. Photo stars appear only when photo_type is "agent", the same condition checkinput()
     * uses.
     */
    private void initXing() {

        if (requiredFields.contains("编号")) {
            binding.xwtbh.setVisibility(View.VISIBLE);
        } else {
            binding.xwtbh.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("到期时间")) {
            binding.xdqsj.setVisibility(View.VISIBLE);
        } else {
            binding.xdqsj.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("委托人")) {
            binding.xwtr.setVisibility(View.VISIBLE);
        } else {
            binding.xwtr.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("保证金")) {
            binding.xbzj.setVisibility(View.VISIBLE);
        } else {
            binding.xbzj.setVisibility(View.INVISIBLE);
        }
        if (requiredFields.contains("备注")) {
            binding.xbz.setVisibility(View.VISIBLE);
        } else {
            binding.xbz.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("业主身份证")) {
            if ("agent".equals(weituo.photo_type)) {
                binding.xyzsfz.setVisibility(View.VISIBLE);
            } else {
                binding.xyzsfz.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.xyzsfz.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("房屋产权证")) {
            if ("agent".equals(weituo.photo_type)) {
                binding.xfwcqz.setVisibility(View.VISIBLE);
            } else {
                binding.xfwcqz.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.xfwcqz.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("其他证件")) {
            if ("agent".equals(weituo.photo_type)) {
                binding.xqtzj.setVisibility(View.VISIBLE);
            } else {
                binding.xqtzj.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.xqtzj.setVisibility(View.INVISIBLE);
        }

        if (requiredFields.contains("委托协议")) {
            if ("agent".equals(weituo.photo_type)) {
                binding.xwtxy.setVisibility(View.VISIBLE);
            } else {
                binding.xwtxy.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.xwtxy.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        LogUtil.i("wangbo", "requestcode=" + requestcode);
        // Photo request codes hold the grid as the tens digit and the source as the units digit: 1
        // for gallery (initpath2) and 2 for camera (initpath1). For example, 31 uploads gallery
        // picks into "other" and 32 uploads a camera shot into "other". Codes 0, 1 and 66 are the
        // contact, agent and phrase pickers.
        if (requestcode == 11) {
            initpath2(1, 0, data);
            return;
        }

        if (requestcode == 12) {
            LogUtil.i("wangbo", "re=eeee");
            initpath1(1, 0);
            return;
        }

        if (requestcode == 21) {
            initpath2(2, 0, data);
            return;
        }

        if (requestcode == 22) {
            initpath1(2, 0);
            return;
        }

        if (requestcode == 31) {
            initpath2(3, 0, data);
            return;
        }

        if (requestcode == 32) {
            initpath1(3, 0);
            return;
        }

        if (requestcode == 41) {
            initpath2(4, 0, data);
            return;
        }

        if (requestcode == 42) {
            initpath1(4, 0);
            return;
        }

        if (requestcode == 0) {
            if (resultcode == 1) {
                // A result of 1 from the contact picker must carry an Intent with a "name" extra.
                String name = data.getStringExtra("name");
                weituo.only_name = name;
                binding.wtrxm.setText(name);
            }
            return;
        }


        if (requestcode == 1) {
            if (data != null) {
                String name = data.getStringExtra("name");
                binding.agent.setText(name);
                weituo.org_id = new ArrayList<>();
                // The organisation list is replaced, not merged, with the one returned by the
                // agent picker.
                weituo.org_id.addAll(data.getStringArrayListExtra("org_id"));
                weituo.agent_id = data.getStringExtra("agent_id");
            }
            return;
        }

        if (requestcode == 66) {
            if (resultcode == 1) {
                if (data != null) {
                    String str = data.getStringExtra("str");
                    binding.remark.setText(str);
                }
                return;
            }
        }

    }



    /**
     * Takes the gallery picks from "select_result" and starts uploading them from index 0 into the
     * category given by type. An absent or empty list only shows a prompt, and a null Intent does
     * nothing.
     */
    private void initpath2(int type, int location, Intent data){
        if (data == null) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra("select_result");
        if (paths != null && paths.size() > 0) {
            // The batch list is replaced by the returned list, so uploadImage() walks exactly
            // these picks.
            mTableImgPaths = paths;
            uploadImage(type,location);
        } else {
            AlertToast("请选择图片");
        }
    }


    /**
     * Uploads the single camera shot only if the file at mCameraPicPath exists; otherwise nothing
     * happens.
     */
    private void initpath1(int type, int location){

        if (!TextUtils.isEmpty(mCameraPicPath) && new File(mCameraPicPath).exists()) {
            mTableImgPaths.clear();
            mTableImgPaths.add(mCameraPicPath);
            uploadImage(type,location);
        }
    }

    /**
     * 逐张上传委托资料图片
     */
    private void uploadImage(int type,final int location) {
        // Each response uploads the next path by calling this method again with location + 1. With
        // three paths, locations 0, 1 and 2 are sent in turn, and the dialog closes when location
        // + 1 equals 3.
        showProgressDialog("图片上传中...");
        commonRequest.uploadIntrustImage(userId, new File(mTableImgPaths.get(location)), UpLoadSurveyImageResult.class, new OkHttpCallback<UpLoadSurveyImageResult>() {
            @Override
            public void onResponse(HttpResponse<UpLoadSurveyImageResult> response) {
                LogUtil.i("wangbo", "erso=" + response.response.code());
                if (response.response.code() == 200) {
                    // Only the first returned entry is used, and it becomes an image in the list
                    // named by type: 1 idcard, 2 ownership, 3 other, 4 agreement.
                    if (response.result.data != null && response.result.data.size() > 0) {
                        UploadIntrustImageResult.Image image = new UploadIntrustImageResult.Image();
                        image.img_name = response.result.data.get(0).name;
                        image.img_url = response.result.data.get(0).url;
                        image.source_uuid = uuid;
                        if (type == 1) {
                            image.type = "idcard";
                            idcard.add(image);
                            yzsfzAdapter.notifyDataSetChanged();
                        } else if (type == 2) {
                            image.type = "ownership";
                            ownership.add(image);
                            fwcqzAdapter.notifyDataSetChanged();
                        } else if (type == 3) {
                            image.type = "other";
                            other.add(image);
                            qtAdapter.notifyDataSetChanged();
                        } else if (type == 4) {
                            image.type = "agreement";
                            agreement.add(image);
                            wtxyAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    AlertToast("上传失败");
                }

                // A non-200 reply still moves on to the next path, so one failed image does not
                // stop the batch.
                if (location + 1 == mTableImgPaths.size()) {
                    AlertToast("上传图片完毕");
                    hideProgressDialog();
                } else {
                    uploadImage(type,location + 1);
                }
            }

            @Override
            public void onFailure(Call call, IOException ioexception) {
                LogUtil.i("wangbo", "e=" + ioexception.getMessage());
                // A transport failure ends the batch: the dialog closes and the remaining paths
                // are not uploaded.
                hideProgressDialog();
                AlertToast("上传失败");
            }
        });
    }

    /**
     * index is the grid's request-code base. It is saved in shindex before either flow starts,
     * because a permission prompt may interrupt the flow and the callback resumes it with that
     * code.
     */
    private void showImageEntranceWindow(final int index) {
        View view = View.inflate(this, R.layout.popwin_avatar, null);
        TextView camera = (TextView) view.findViewById(R.id.camera);
        TextView gallery = (TextView) view.findViewById(R.id.gallery);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shindex = index;
                showC();
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shindex = index;
                showP();
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        View viewBlank = view.findViewById(R.id.view_blank);
        viewBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        // A full-screen, focusable popup at the bottom of the window. The blank area outside the
        // sheet closes it through view_blank.
        popWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWindow.setFocusable(true);
        popWindow.setAnimationStyle(R.style.AnimationPop);
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void showC() {
        // Below API 33 (TIRAMISU) storage access is requested through READ_EXTERNAL_STORAGE; from
        // 33 on it uses READ_MEDIA_IMAGES together with CAMERA. Without the permissions, the
        // capture starts later from onRequestPermissionsResult().
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, BAIDU_READ_CAMERA);
            } else {
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    String path = CommonParameter.BASE_IMAGE_CACHE;
                    File file = new File(path);
                    if (file.exists() || file.mkdirs()) {
                        // Each capture gets a new file named from the current millisecond inside
                        // BASE_IMAGE_CACHE, so an earlier shot is not overwritten.
                        mCameraPicPath = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app receives a FileProvider content URI whose authority is
                        // the package name plus ".fileprovider", with read and write grants so it
                        // can write the image there.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(mCameraPicPath)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        // Camera request code = grid base + 1, for example 22 for the ownership
                        // grid.
                        startActivityForResult(intent, shindex + 1);
                    }
                } else {
                    AlertToast("SD卡不可用");
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                // The explanation window opened by TsOperate is closed again by
                // dissmissTssWindow() in onRequestPermissionsResult().
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传图片信息到系统");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, BAIDU_READ_CAMERA);
            } else {
                String status = Environment.getExternalStorageState();
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    String path = CommonParameter.BASE_IMAGE_CACHE;
                    File file = new File(path);
                    if (file.exists() || file.mkdirs()) {
                        mCameraPicPath = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(mCameraPicPath)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, shindex + 1);
                    }
                } else {
                    AlertToast("SD卡不可用");
                }
            }
        }
    }

    /**
     * Opens the in-app photo picker for up to 6 images, with the grid base itself as the request
     * code, for example 41 for the agreement grid.
     */
    public void showP() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, BAIDU_READ_P);
            } else {
                Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                intent.putExtra("max_select_count", 6);
                startActivityForResult(intent, shindex);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                TsOperate("获取照片、音频等文件信息", "获取文件信息，方便员工上传图片信息到系统");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, BAIDU_READ_P);
            } else {
                Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                intent.putExtra("max_select_count", 6);
                startActivityForResult(intent, shindex);
            }
        }
    }

    /**
     * Resumes the camera or gallery flow once access is granted, using the shindex saved before
     * the prompt. It proceeds only when the first result is granted; otherwise it just closes the
     * explanation window.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("wangbo", "requestcode=" + requestCode);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    String status = Environment.getExternalStorageState();
                    if (status.equals(Environment.MEDIA_MOUNTED)) {
                        String path = CommonParameter.BASE_IMAGE_CACHE;
                        File file = new File(path);
                        if (file.exists() || file.mkdirs()) {
                            mCameraPicPath = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(mCameraPicPath)));
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            startActivityForResult(intent, shindex+1);
                        }
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }

                break;
            case BAIDU_READ_P:
                dissmissTssWindow();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", 6);
                    startActivityForResult(intent, shindex);
                }
        }
    }

    /**
     * Grid adapter that shows one cell per image plus a trailing upload cell. imageType is the
     * request-code base passed to showImageEntranceWindow().
     */
    class IntrustPhotoGridAdapter extends BaseListAdapter<UploadIntrustImageResult.Image> {

        private int imageType;

        public IntrustPhotoGridAdapter(Context context, List<UploadIntrustImageResult.Image> list, int imageType) {
            super(context, list);
            this.imageType = imageType;
        }

        /**
         * One extra cell for the upload button: 2 images give 3 cells.
         */
        public int getCount() {
            if (mDatas == null) {
                mDatas = new ArrayList<UploadIntrustImageResult.Image>();
            }
            return mDatas.size() + 1;
        }

        /**
         * The upload cell has no backing image, so its position yields null.
         */
        public UploadIntrustImageResult.Image getItem(int position) {
            if (position > mDatas.size() - 1) {
                return null;
            }
            return mDatas.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public void updateUI(int position) {

        }

        /**
         * Inflates a fresh cell on every call instead of reusing convertView, so each click
         * listener captures its own current position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
            x.view().inject(vh, convertView);
            // The position just past the data is the upload button; tapping it opens the
            // camera/gallery chooser for this grid.
            if (position == mDatas.size()) {
                vh.imgPhoto.setEnabled(true);
                vh.imgPhoto.setImageResource(R.mipmap.upload3);
                vh.imgDelete.setVisibility(View.GONE);
                vh.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showImageEntranceWindow(imageType);
                    }
                });
                convertView.setTag(vh);
            } else {
                vh.imgPhoto.setEnabled(true);
                UploadIntrustImageResult.Image image = mDatas.get(position);
                // Loads the image through PictureUtils.buildGlideUrl and shows the placeholder
                // when loading fails.
                Glide.with(mContext)
                        .load(PictureUtils.buildGlideUrl(image.img_url))
                        .error(R.mipmap.zhanweitu1).into(vh.imgPhoto);
                vh.imgDelete.setVisibility(View.VISIBLE);
                vh.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, HousePicDetailActivity.class);
                        // The viewer receives the whole image list and the tapped position, so it
                        // can page through every image in this grid.
                        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) mDatas);
                        intent.putExtra("position", position);
                        intent.putExtra("from", 9);
                        startActivity(intent);
                    }
                });
            }
            // Removes the image at this cell's position and redraws the grid. The delete icon is
            // hidden on the upload cell, so only image cells expose it.
            vh.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDatas.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }
}
