/*
 * Drives a form that builds and submits an electronic contract. Templates are loaded for the
 * intent's contract type and the chosen store org. Picking one by name turns its params into rows
 * of ContractEditListAdapter, and edits write straight into those Param objects. House, client and
 * agent pickers answer through onActivityResult, after which network lookups fill matching rows by
 * key; typed amounts go to getRmb after a 2-second pause and the result lands in a paired row.
 * Three attachment groups collect uploads, and addContract validates and posts the assembled
 * AddContract, closing with result 1 on code 1000.
 */
package com.melmerio.agent.activity.dzht;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.DepartmentSelectPActivity;
import com.melmerio.agent.activity.HousePicDetailActivity2;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityAddElcontractBinding;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.AddEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.EClientEntity;
import com.melmerio.agent.entity.EHouseEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.entity.UserInfo1;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.http.TrackRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;

public class AddElcontractActivity extends BaseActivity {

    public ImageView back;
    public TextView title;
    /**
     * Permission request codes handed to showCommonP1 and matched again in
     * onRequestPermissionsResult. Each belongs to one attachment group: 101 to the first grid, 102
     * to the second and 103 to the third. That way a grant reopens the upload chooser of the group
     * that asked, with that group's own request codes.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    private static final int BAIDU_READ_PHONE_STATE2 = 102;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;
    /**
     * Request codes for the multi-image picker. onActivityResult reads the select_result list for
     * 12, 13 and 16 and uploads it into the first, second and third group. They must stay distinct
     * from the camera codes 201 to 203, the file codes 77, 88 and 99, and the other codes 1, 2, 6,
     * 8, 66 and 1000 handled there.
     */
    private static final int IMAGE_MFFJ = 12;
    private static final int IMAGE_MAIFFJ = 13;
    private static final int IMAGE_QTFJ = 16;
    /**
     * Per-group limit on attachments. Each grid shows at most this many items plus one upload
     * cell, and that upload cell refuses to open a chooser once its group holds exactly this many
     * entries.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 12;
    private static final int MAX_MAIFFJ_PHOTO_NUM = 12;
    private static final int MAX_QTFJ_PHOTO_NUM = 12;
    private CommonRequest commonRequest;
    private TrackRequest trackRequest;
    private ContractEditListAdapter contractEditListAdapter;
    private UserInfo userInfo;
    private int userid;
    private ValuePairSelectorDialog mSelectorDialog;
    private SurveyRequest surveyRequest;
    private String price;
    private ArrayList<GetHouseListResult.HouseInfo> mSelHouseList = new ArrayList<>();
    /**
     * Templates from the latest getContractSetting response. Template selection matches the chosen
     * dialog name against Setting.name, so when two templates share a name the first one in this
     * list wins.
     */
    private List<ContractSetting1.Setting> setting;
    private ContractSetting1 contractSetting1;
    /**
     * Name-only copies of the templates, rebuilt by getSetting and getSetting1 on each successful
     * load and shown by the template selector in response order.
     */
    private List<BaseObject> selects;
    private SettingNetRequest settingNetRequest;
    private String stype;
    /**
     * Request body filled in step by step: house and client ids from the pickers, finalNode from
     * agent choices and template defaults, contract_setting_id from the template, agreement_no
     * from the number field, and params, pics and store_org_id right before submission.
     */
    private AddContract addContract;
    /**
     * The chosen template. Its params list is also the adapter's data source, so every edit in a
     * row is already present in the Param objects that addContract copies for submission.
     */
    private ContractSetting1.Setting contractSetting1s;
    private String rmb;
    private OptionsDialog mOptionsDialog;
    /**
     * Option strings for mOptionsDialog, shared by every select row. It is cleared and refilled
     * from the tapped row's comma-separated select string each time before the dialog opens, so it
     * never mixes options of two rows.
     */
    private List<String> selectCq;
    private String bid;
    private Handler handler = new Handler();
    /**
     * Fires 2000 ms after the last amount edit. It sends the pending selType and selString to
     * getRmb2 and then nulls selType, which tells flushRmb2 that nothing is left to send.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getRmb2(selType, selString);
            selType = null;
        }
    };
    /**
     * Pending conversion shared by all amount rows and both editor kinds: selString holds the raw
     * typed text, selType says where the result goes (BIG or one of the amount keys), and a null
     * selType means nothing is pending.
     */
    private String selString;
    private String selType;
    /**
     * Row whose text was edited last. flushRmb2 compares it by reference with the row being edited
     * to tell whether the user moved on to a different row.
     */
    private Param selParam;
    private UserInfo1 mUserInfo;
    private ActivityAddElcontractBinding binding;//绑定的view
    /**
     * First attachment group. Uploads with index 1 land here and addContract submits its entries
     * with category client. HousePicDetailActivity2 can hand back a replacement for the whole
     * object through request 66.
     */
    private ElcontractImage mffj;
    private MffjGridAdapter mffjGridAdapter;
    private String agreeno;
    private PopupWindow popWindowOper;
    /**
     * Stored start and end dates in yyyy-MM-dd form for the ZLQZR and ZLJZR rows. showTimePicker
     * checks each new pick against the other one, and clearing either row resets its field to null
     * so the range check is skipped until a new date is picked.
     */
    private String endtime;
    private String signtype;
    private String path;
    private List<BaseObject> selectOnline;
    private boolean show;
    /**
     * Second and third attachment groups, filled by uploads with index 2 and 3 and submitted with
     * categories owner and other.
     */
    private ElcontractImage maiffj;
    private ElcontractImage qtfj;
    /**
     * Set when the chosen template contains CJXX or YZJXX, and CJDX or YZJDX, respectively. bcjdx
     * gates the immediate conversion of the cjxx field into cjdx. Only true is assigned after the
     * declaration, so a flag stays set when a later template lacks those keys.
     */
    private boolean bcjxx = false;
    private boolean bcjdx = false;
    private MaiffjGridAdapter maiffjGridAdapter;
    private QtfjGridAdapter qtfjGridAdapter;
    /**
     * Org ids from the intent, forwarded to DepartmentSelectPActivity when the department field is
     * tapped.
     */
    private List<String> orgids;
    private String starttime;
    private String contract_id;
    private String is_new;
    private String store_org_id;
    /**
     * Request code for the system file chooser opened when a result with code 1000 arrives. The
     * upload cells set it to 77, 88 or 99, so the picked file is uploaded into the group that
     * started the upload.
     */
    private int selfujianP = 0;
    private List<BaseObject> mDzhts = new ArrayList<>();
    private boolean ispeizhi = false;
    /**
     * The template's HTBH param, held outside the row list so it is neither shown nor checked as
     * required; addContract appends it to the submitted params after validation.
     */
    private Param htbhParam;
    /**
     * Target key for a BIG conversion, copied from the edited row's big_key. getRmb2 captures it
     * when the request starts, so a later edit of another row cannot redirect a response already
     * in flight.
     */
    private String bigkey = "";
    /**
     * Camera request code, 201, 202 or 203, set by the upload cell and used when permission code
     * 300 launches the camera, so the capture returns to the matching group.
     */
    private int selc = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before bindingData() runs, because the init and registerEvents
        // overrides in this class read binding views and would fail on a null binding.
        binding = ActivityAddElcontractBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        if (title != null) {
            title.setText("生成合同");
        }
        // Current user as stored in preferences; its name, id and org fill the signer rows, the
        // agent node and the default department.
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        contract_id = getIntent().getStringExtra("contract_id");
        show = getIntent().getBooleanExtra("show", true);
        orgids = getIntent().getStringArrayListExtra("orgids");
        // Sign-method options for the qyfs selector; its dialog opens only when this list is
        // non-empty.
        selectOnline = (List<BaseObject>) getIntent().getSerializableExtra("lists");
        addContract = new AddContract();
        addContract.is_new = "0";
        stype = getIntent().getStringExtra("type");
        // The screen starts with the same section layout that the version selector applies in its
        // is_new "1" branch: only lineother visible, and line visible once a template id is
        // present.
        binding.line.setVisibility(View.GONE);
        binding.lineyz.setVisibility(View.GONE);
        binding.linekh.setVisibility(View.GONE);
        binding.lineother.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(addContract.contract_setting_id)) {
            binding.line.setVisibility(View.VISIBLE);
        }
        // With show false the department picker is hidden and templates are loaded for the user's
        // own org. With show true the picker is shown, prefilled with the user's org name, and can
        // be changed through request 6.
        if (!show) {
            binding.llbumen.setVisibility(View.GONE);
            store_org_id = userInfo.org_id;
        } else {
            binding.llbumen.setVisibility(View.VISIBLE);

            if (userInfo != null && userInfo.org != null) {
                binding.bumen.setText(userInfo.org.name);
                store_org_id = userInfo.org_id;
            }
        }


        // The request helpers must exist before getRmb, getSetting and gethtbh below use them.
        commonRequest = new CommonRequest(mContext);
        signtype = getIntent().getStringExtra("signtype");
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        trackRequest = new TrackRequest(mContext);

        surveyRequest = new SurveyRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        mOptionsDialog = new OptionsDialog(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        agreeno = getIntent().getStringExtra("agreeno");

        bid = getIntent().getStringExtra("bid");

        price = getIntent().getStringExtra("price");
        selects = new ArrayList<>();
        selectCq = new ArrayList<>();
        // Each attachment group needs a non-null images list before its adapter is set, because
        // getCount and getView read images.size() directly on every redraw.
        mffj = new ElcontractImage();
        mffj.name = "客户资料";
        mffj.images = new ArrayList<>();
        mffjGridAdapter = new MffjGridAdapter();
        binding.gridmffj.setAdapter(mffjGridAdapter);


        maiffj = new ElcontractImage();
        maiffj.name = "业主资料";
        maiffj.images = new ArrayList<>();
        maiffjGridAdapter = new MaiffjGridAdapter();
        binding.gridmaiffj.setAdapter(maiffjGridAdapter);

        qtfj = new ElcontractImage();
        qtfj.name = "其他资料";
        qtfj.images = new ArrayList<>();
        qtfjGridAdapter = new QtfjGridAdapter();
        binding.gridqtfj.setAdapter(qtfjGridAdapter);
        // These three calls run asynchronously and independently. getSetting reads stype and
        // store_org_id, and gethtbh reads stype, so both values have to be set above this point or
        // the first template load uses nulls.
        getRmb();
        getSetting();
        gethtbh();

        if (!TextUtils.isEmpty(contract_id)) {
            addContract.contract_id = contract_id;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns from the house pickers opened by showHouseDialog. The house id and
        // uuid are stored even when no template is chosen yet; the row fill through getSource runs
        // only once an adapter exists.
        if (requestCode == 1) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    bundle.getString("name");
                    if (contractEditListAdapter != null) {
                        contractEditListAdapter.notifyDataSetChanged();
                    }
                    GetHouseListResult.HouseInfo house_info = bundle.getParcelable("house_info");
                    if (house_info != null) {

                        binding.housenum.setText(house_info.getUuid());
                        addContract.source_id = house_info.getId() + "";
                        addContract.source_uuid = house_info.getUuid();
                        if (contractEditListAdapter != null) {
                            getSource(house_info.getId() + "");
                        }
                    }
                }
            }
        } else if (requestCode == 2) {//客源
            if (data != null) {
                String uuid = data.getStringExtra("uuid");
                binding.clientnum.setText(uuid);
                addContract.client_uuid = uuid;
                String id = data.getStringExtra("id");
                addContract.client_id = id;
                data.getStringExtra("name");
                if (contractEditListAdapter != null) {
                    contractEditListAdapter.notifyDataSetChanged();

                    getClient(id);
                }


            }
        } else if (requestCode == 8) {//经纪人
            if (data != null) {
                String name = data.getStringExtra("name");
                String agent_id = data.getStringExtra("agent_id");
                String orgname = data.getStringExtra("orgname");
                List<String> org_id = data.getStringArrayListExtra("org_id");
                // Reachable only after an org row was tapped, so the adapter exists and
                // selectPosition points at that row.
                Param info = contractEditListAdapter.getItem(selectPosition);
                info.val = name;
                contractEditListAdapter.notifyDataSetChanged();
                if (addContract.finalNode == null) {
                    addContract.finalNode = new ArrayList<>();
                }
                boolean isadd = true;
                if (addContract.finalNode.size() > 0) {
                    for (Node node : addContract.finalNode) {
                        if (node.key.equals(info.key)) {
                            if (org_id != null && org_id.size() > 0) {
                                node.orgId = org_id.get(0);
                            }
                            node.agentId = agent_id;
                            node.agentName = name;
                            node.orgName = orgname;
                            isadd = false;
                            break;
                        }
                    }

                }
                if (isadd) {
                    Node node = new Node();
                    node.agentId = agent_id;
                    node.agentName = name;
                    node.orgName = orgname;
                    if (org_id != null && org_id.size() > 0) {
                        node.orgId = org_id.get(0);
                    }
                    node.key = info.key;
                    addContract.finalNode.add(node);
                }
                // Only the JBR row pulls the agent's details into the JBR* rows through getCAgent.
                if ("JBR".equals(info.key)) {
                    getCAgent(agent_id);
                }
            }
        } else if (requestCode == 12) {//多图片选择回调
            if (data != null) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                uploadMffjImage(path, 1);
            }
        } else if (requestCode == 201) {
            // camerePath1 is set just before the camera launches. After a cancelled capture the
            // file does not exist, so this empty branch uploads nothing.
            if (camerePath1 == null || camerePath1.equals("") || !new File(camerePath1).exists()) {
            } else {//照相机拍完
                List<String> imagesUrls = new ArrayList<>();
                imagesUrls.add(camerePath1);
                uploadMffjImage(imagesUrls, 1);


            }
        } else if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(1);
            }

        } else if (requestCode == 13) {//多图片选择回调
            if (data != null) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                uploadMffjImage(path, 2);
            }
        } else if (requestCode == 202) {
            if (camerePath1 == null || camerePath1.equals("") || !new File(camerePath1).exists()) {
            } else {//照相机拍完
                List<String> imagesUrls = new ArrayList<>();
                imagesUrls.add(camerePath1);
                uploadMffjImage(imagesUrls, 2);


            }
        } else if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(2);
            }

        } else if (requestCode == 16) {//多图片选择回调
            if (data != null) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                uploadMffjImage(path, 3);
            }
        } else if (requestCode == 203) {
            if (camerePath1 == null || camerePath1.equals("") || !new File(camerePath1).exists()) {
            } else {//照相机拍完
                List<String> imagesUrls = new ArrayList<>();
                imagesUrls.add(camerePath1);
                uploadMffjImage(imagesUrls, 3);


            }
        } else if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(3);
            }

        } else if (requestCode == 66) {
            if (resultCode == 1) {
                if (data != null) {
                    mffj = (ElcontractImage) data.getSerializableExtra("mffj");
                    maiffj = (ElcontractImage) data.getSerializableExtra("maiffj");
                    qtfj = (ElcontractImage) data.getSerializableExtra("qtfj");
                    mffjGridAdapter.notifyDataSetChanged();
                    maiffjGridAdapter.notifyDataSetChanged();
                    qtfjGridAdapter.notifyDataSetChanged();

                }
            }
        } else if (requestCode == 1000) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"),
                    selfujianP);
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                if (data != null) {
                    store_org_id = data.getStringExtra("org_id");
                    binding.bumen.setText(data.getStringExtra("org_name"));
                    getSetting1();

                }
            }
        }
    }

    /**
     * Uploads the single file in path and adds only the first returned item to the group picked by
     * index: 1 first, 2 second, 3 third. The progress dialog is hidden on both failure and
     * response; a non-200 code or an empty result adds nothing.
     */
    private void uploadWenjian(final int index) {
        showProgressDialog();
        List<String> paths = new ArrayList<>();
        paths.add(path);
        commonRequest.uploadWenjian(paths, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<DataEntity> dataEntityHttpResponse) throws IOException {
                hideProgressDialog();
                if (dataEntityHttpResponse.response.code() == 200) {
                    if (dataEntityHttpResponse.result != null && dataEntityHttpResponse.result.data != null && dataEntityHttpResponse.result.data.size() > 0) {
                        if (index == 1) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = dataEntityHttpResponse.result.data.get(0).url;
                            image.name = dataEntityHttpResponse.result.data.get(0).title;
                            mffj.images.add(image);
                            mffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 2) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = dataEntityHttpResponse.result.data.get(0).url;
                            image.name = dataEntityHttpResponse.result.data.get(0).title;
                            maiffj.images.add(image);
                            maiffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 3) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = dataEntityHttpResponse.result.data.get(0).url;
                            image.name = dataEntityHttpResponse.result.data.get(0).title;
                            qtfj.images.add(image);
                            qtfjGridAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        });
    }

    private void getClient(String id) {
        // The previous client's name and phone are cleared first, so a failed lookup leaves them
        // empty rather than stale.
        for (Param info : contractEditListAdapter.getDataSource()) {
            if ("KHDH".equals(info.key) || "KHXM".equals(info.key)) {
                info.real_val = null;
                info.val = "";
            }
        }
        contractEditListAdapter.notifyDataSetChanged();
        // On a 200 response the KHDH row keeps client_mobile in real_val while showing
        // hidden_mobile, and KHXM shows client_name. Failures and other codes leave both rows
        // cleared.
        trackRequest.getClient(id, EClientEntity.class, new OkHttpCallback<EClientEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<EClientEntity> eClientEntityHttpResponse) throws IOException {
                if (eClientEntityHttpResponse.response.code() == 200) {
                    List<Param> list = contractEditListAdapter.getDataSource();
                    for (Param info : list) {
                        if ("KHDH".equals(info.key)) {
                            info.real_val = eClientEntityHttpResponse.result.data.client_mobile;
                            info.val = eClientEntityHttpResponse.result.data.hidden_mobile;
                        }
                        if ("KHXM".equals(info.key)) {
                            info.val = eClientEntityHttpResponse.result.data.client_name;
                        }

                    }
                    contractEditListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getSource(String id) {
        // Likewise the previous owner's name and phone.
        for (Param info : contractEditListAdapter.getDataSource()) {
            if ("YZDH".equals(info.key) || "YZXM".equals(info.key)) {
                info.real_val = null;
                info.val = "";
            }
        }
        contractEditListAdapter.notifyDataSetChanged();
        // On a 200 response each row is filled by key from the house record. Plain rows get val.
        // Select rows get a one-item selected list only when the field is non-empty, so an earlier
        // choice survives an empty field. CX is reset to an empty list first, and FWPT takes every
        // supporting entry.
        trackRequest.getHouse(id, EHouseEntity.class, new OkHttpCallback<EHouseEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<EHouseEntity> eHouseEntityHttpResponse) throws IOException {
                if (eHouseEntityHttpResponse.response.code() == 200) {
                    List<Param> list = contractEditListAdapter.getDataSource();
                    for (Param info : list) {
                        if ("YZDH".equals(info.key)) {
                            info.real_val = eHouseEntityHttpResponse.result.data.owner_mobile;
                            info.val = eHouseEntityHttpResponse.result.data.hidden_mobile;
                        }
                        if ("YZXM".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.owner_name;
                        }
                        if ("FWZL".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.address;
                        }
                        if ("FWJZMJ".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.area;
                        }
                        if ("FWSZLC".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.floor_name;
                        }
                        // ZFKXX and YZJXX amounts filled from the house are converted at once
                        // through getRmb2, without the 2-second delay used for typed input.
                        if ("ZFKXX".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.sale_price;
                            getRmb2("ZFKXX", info.val);
                        }
                        if ("YZJXX".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.lease_price;
                            getRmb2("YZJXX", info.val);
                        }
                        if ("HX".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.house_type;
                        }
                        if ("CX".equals(info.key)) {
                            info.selected = new ArrayList<>();
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.direction)) {
                                info.selected.add(eHouseEntityHttpResponse.result.data.direction);
                            }
                        }
                        if ("SYMJ".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.arch_square;
                        }
                        if ("ZXQK".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.decoration_level)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.decoration_level);
                            }
                        }
                        if ("CQXZ".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.ownership_type)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.ownership_type);
                            }
                        }
                        if ("CQNX".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.ownership_year)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.ownership_year);
                            }
                        }
                        if ("WYLX".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.community_type)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.community_type);
                            }
                        }
                        if ("JZLX".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.arch_type)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.arch_type);
                            }
                        }
                        if ("YWDT".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.elevator)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.elevator);
                            }
                        }
                        if ("JZJG".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.arch_structure)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.arch_structure);
                            }
                        }
                        if ("NQQK".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.heating_supply)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.heating_supply);
                            }
                        }
                        if ("RQQK".equals(info.key)) {
                            if (!TextUtils.isEmpty(eHouseEntityHttpResponse.result.data.gas_supply)) {
                                info.selected = new ArrayList<>();
                                info.selected.add(eHouseEntityHttpResponse.result.data.gas_supply);
                            }
                        }
                        if ("JZND".equals(info.key)) {
                            info.val = eHouseEntityHttpResponse.result.data.delivery_at;
                        }
                        if ("FWPT".equals(info.key)) {
                            if (eHouseEntityHttpResponse.result.data.supporting != null && eHouseEntityHttpResponse.result.data.supporting.size() > 0) {
                                info.selected = new ArrayList<>();
                                info.selected.addAll(eHouseEntityHttpResponse.result.data.supporting);
                            }
                        }

                    }
                    contractEditListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fills the JBR* rows from the agent record on a 200 response; rows with other keys are left
     * untouched, and failures change nothing.
     */
    private void getCAgent(String id) {
        trackRequest.getCAgent(id, JbrEntity.class, new OkHttpCallback<JbrEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<JbrEntity> jbrEntityHttpResponse) throws IOException {
                if (jbrEntityHttpResponse.response.code() == 200) {
                    List<Param> list = contractEditListAdapter.getDataSource();
                    for (Param info : list) {
                        if ("JBRDH".equals(info.key)) {
                            info.val = jbrEntityHttpResponse.result.data.mobile;
                        }
                        if ("JBRSFZH".equals(info.key)) {
                            info.val = jbrEntityHttpResponse.result.data.id_card;
                        }
                        if ("JBRSSZ".equals(info.key)) {
                            info.val = jbrEntityHttpResponse.result.data.group_name;
                        }
                        if ("JBRSSQ".equals(info.key)) {
                            info.val = jbrEntityHttpResponse.result.data.area_name;
                        }
                        if ("JBRSSD".equals(info.key)) {
                            info.val = jbrEntityHttpResponse.result.data.store_name;
                        }
                        if ("JBRCYZH".equals(info.key)) {
                            info.val = jbrEntityHttpResponse.result.data.info_card_number;
                        }

                    }
                    contractEditListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Uploads a batch of local image paths and appends every returned image, in response order, to
     * the group picked by index (1, 2 or 3). Nothing is added on failure, a non-200 code, or an
     * empty image list.
     */
    private void uploadMffjImage(final List<String> data, final int index) {
        showProgressDialog();
        surveyRequest.uploadSurveyImage(data, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();

            }

            @Override
            public void onResponse(HttpResponse<SourceImageResult> imageResultHttpResponse) throws IOException {
                hideProgressDialog();
                if (imageResultHttpResponse.response.code() == 200) {
                    if (imageResultHttpResponse.result.sourceImages != null && imageResultHttpResponse.result.sourceImages.size() > 0) {
                        if (index == 1) {
                            for (SourceImageResult.SourceImage sourceImage : imageResultHttpResponse.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                mffj.images.add(image);
                            }
                            mffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 2) {
                            for (SourceImageResult.SourceImage sourceImage : imageResultHttpResponse.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                maiffj.images.add(image);
                            }
                            maiffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 3) {
                            for (SourceImageResult.SourceImage sourceImage : imageResultHttpResponse.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                qtfj.images.add(image);
                            }
                            qtfjGridAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Converts the intent's price once at start-up and keeps the result in rmb; getRmb2 later
     * overwrites the same field with each row conversion.
     */
    private void getRmb() {
        trackRequest.getRmb(price, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<Rmb> rmbHttpResponse) throws IOException {
                if (rmbHttpResponse.response.code() == 200) {
                    rmb = rmbHttpResponse.result.rmb;

                }
            }
        });
    }

    /**
     * Loads the templates for stype and store_org_id and rebuilds the name list in selects. A null
     * data list leaves the previous names in place while setting becomes null.
     */
    private void getSetting() {
        showProgressDialog();
        settingNetRequest.getContractSetting(stype, store_org_id, "0", ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();


            }

            @Override
            public void onResponse(HttpResponse<ContractSetting1> contractSetting1HttpResponse) throws IOException {
                hideProgressDialog();
                if (contractSetting1HttpResponse.response.code() == 200) {
                    contractSetting1 = contractSetting1HttpResponse.result;
                    setting = contractSetting1HttpResponse.result.data;
                    if (setting != null) {
                        selects.clear();
                        for (ContractSetting1.Setting info : contractSetting1HttpResponse.result.data) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = info.name;
                            selects.add(baseObject);
                        }
                    }

                }

            }
        });
    }

    /**
     * Same load as getSetting, run after the department changes; on success it also resets the
     * template choice.
     */
    private void getSetting1() {
        showProgressDialog();
        settingNetRequest.getContractSetting(stype, store_org_id, "0", ContractSetting1.class, new OkHttpCallback<ContractSetting1>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();


            }

            @Override
            public void onResponse(HttpResponse<ContractSetting1> contractSetting1HttpResponse) throws IOException {
                hideProgressDialog();
                if (contractSetting1HttpResponse.response.code() == 200) {
                    contractSetting1 = contractSetting1HttpResponse.result;
                    setting = contractSetting1HttpResponse.result.data;
                    if (setting != null) {
                        selects.clear();
                        for (ContractSetting1.Setting info : contractSetting1HttpResponse.result.data) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = info.name;
                            selects.add(baseObject);
                        }
                    }
                    // The old template belonged to the previous org, so its name, the line
                    // section, the client-required marker and contract_setting_id are cleared, and
                    // addContract asks for a template again.
                    binding.moban.setText(null);
                    binding.line.setVisibility(View.GONE);
                    addContract.contract_setting_id = null;
                    binding.cxing.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Renders one Param per row by its type: text and long rows are editable, while select, time,
     * org and any other type show a tappable value1. Edits go straight into the Param objects held
     * in mDatas.
     */
    class ContractEditListAdapter extends BaseListAdapter<Param> {
        ViewHolder viewHolder;
        private boolean isSure = true;
        private Drawable checkedDrawable;

        public ContractEditListAdapter(Context mContext, List<Param> mDatas, String ffjmc) {
            super(mContext, mDatas);
        }

        @Override
        public Param getItem(int position) {
            return super.getItem(position);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public void updateUI(int position) {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row instead of reusing convertView, so each listener
            // below belongs to exactly one position. Values are set before the TextWatchers are
            // attached, so filling a row on redraw neither writes back into the Param nor
            // schedules a conversion.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_contract, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            convertView.setTag(viewHolder);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.unit.setVisibility(View.GONE);
            if ("text".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                if ("FWMJ".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("m²");
                } else if ("CJXX".equals(mDatas.get(position).key) || "YZJXX".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("元");
                }
                viewHolder.value.setText(mDatas.get(position).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("long".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setText(mDatas.get(position).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("select".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                // A select row shows its choices each followed by a space; for example [A, B]
                // becomes "A B ". selected has to be non-null for select rows before they are
                // drawn.
                String ss = "";
                for (String value : mDatas.get(position).selected) {
                    ss = ss + value + " ";
                }
                viewHolder.value1.setText(ss);
                viewHolder.qingkong.setVisibility(View.GONE);
            } else if ("time".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.value1.setText(mDatas.get(position).val);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                // A time row offers the clear icon only while it holds a date.
                if (!TextUtils.isEmpty(mDatas.get(position).val)) {
                    viewHolder.qingkong.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.qingkong.setVisibility(View.GONE);
                }
            } else {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.value1.setText(mDatas.get(position).val);
                viewHolder.qingkong.setVisibility(View.GONE);
            }
            // The view marker flags a required row that is still empty: val for non-select rows,
            // the selected list for select rows. addContract applies the same test before
            // submitting, and redraws after a failure so the marker shows.
            if (mDatas.get(position).require == 1) {
                if (!"select".equals(mDatas.get(position).type)) {
                    if (TextUtils.isEmpty(mDatas.get(position).val)) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);

                    }
                } else {
                    if (mDatas.get(position).selected == null || mDatas.get(position).selected.size() == 0) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);

                    }
                }
            } else {
                viewHolder.view.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(mDatas.get(position).description)) {
                // Replace the last character of the label with the help icon
                SpannableString ss = new SpannableString(mDatas.get(position).value);
                ImageSpan is = new ImageSpan(mContext, R.mipmap.help);
                // The span needs a non-empty label; for a four-character label it covers index 3
                // to 4.
                ss.setSpan(is, mDatas.get(position).value.length() - 1, mDatas.get(position).value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.type.setText(ss);
            } else {
                viewHolder.type.setText(mDatas.get(position).value);
            }

            // Tapping the label opens a dialog with the row's description; rows without one ignore
            // the tap.
            viewHolder.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mDatas.get(position).description)) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(mDatas.get(position).description);
                        builder.setTitle("说明");
                        builder.setIndex("1");
                        builder.setNegativeButton("我知道了~",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.setNegativeColor("蓝色");
                        builder.create().show();
                    }
                }
            });
            viewHolder.qingkong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the start ("ZLQZR") or end ("ZLJZR") date looks the row up by key.
                    // Every other row is cleared by position. Clearing either date also resets the
                    // starttime or endtime field used for range checks.
                    selectPosition = position;
                    List<Param> list = contractEditListAdapter.getDataSource();
                    if ("ZLQZR".equals(mDatas.get(position).key)) {
                        starttime = null;
                        for (Param info : list) {
                            if ("ZLQZR".equals(info.key)) {
                                info.val = "";
                                break;
                            }
                        }

                        contractEditListAdapter.notifyDataSetChanged();
                    } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                        endtime = null;
                        for (Param info : list) {
                            if ("ZLJZR".equals(info.key)) {
                                info.val = "";
                                break;
                            }
                        }
                        contractEditListAdapter.notifyDataSetChanged();
                    } else {
                        list.get(selectPosition).val = "";
                        contractEditListAdapter.notifyDataSetChanged();
                    }

                }
            });
            viewHolder.value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectPosition is recorded before any dialog opens, because the date,
                    // option, selector and agent results arrive later and find their row only
                    // through this index.
                    selectPosition = position;
                    // Time rows pick the picker mode by key: 1 for ZLQZR, 2 for ZLJZR, 3 for every
                    // other date row.
                    if ("time".equals(mDatas.get(position).type)) {
                        if ("ZLQZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 1);
                        } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 2);
                        } else {
                            showTimePicker(viewHolder.value1, 3);
                        }

                    } else if ("select".equals(mDatas.get(position).type)) {
                        if ("FCYT".equals(mDatas.get(position).key)) {
                            String[] fc = mDatas.get(position).select.split(",");
                            selectCq.clear();

                            for (String s : fc) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = s;
                                selectCq.add(s);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, v);
                        } else {
                            String[] fc = mDatas.get(position).select.split(",");
                            selectCq.clear();

                            for (String s : fc) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = s;
                                selectCq.add(s);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, v);
                        }
                    } else if ("org".equals(mDatas.get(position).type)) {//选经纪人
                        startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class)
                                .putExtra("from", "选择经纪人"), 8);
                    }
                }
            });
            // Single-line editor for text rows. Every change stores val, and non-blank input also
            // drives the amount conversion.
            viewHolder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank input stores an empty string and schedules no new conversion.
                    if (s == null || "".equals(s.toString().trim())) {
                        Param map = mDatas.get(position);
                        map.val = "";
                    } else {
                        Param map = mDatas.get(position);
                        // The raw text is stored as typed; only the conversion is debounced.
                        // Typing 1, 12 and 120 within two seconds sends a single conversion for
                        // 120.
                        map.val = s.toString();
                        flushRmb2(map);
                        // A row with a big_key takes the "BIG" path even if its own key is one of
                        // the amount keys below. bigkey names the row that receives the result.
                        if (!TextUtils.isEmpty(map.big_key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            // selString, selType and bigkey are shared by all rows and both
                            // EditText kinds. flushRmb2 above has sent another row's pending
                            // conversion before they are overwritten.
                            selString = map.val;
                            selType = "BIG";
                            bigkey = map.big_key;
                            handler.postDelayed(delayRun, 2000);
                        } else if ("ZFKXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "ZFKXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("YZJXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "YZJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("ZJHJXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "ZJHJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("YJXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "YJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("SKJEXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "SKJEXX";
                            handler.postDelayed(delayRun, 2000);
                        }

                    }
                }
            });
            // The multi-line editor of long rows follows the same store-and-debounce rules as the
            // single-line editor above.
            viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null || "".equals(s.toString().trim())) {
                        Param map = mDatas.get(position);
                        map.val = "";
                    } else {
                        Param map = mDatas.get(position);
                        map.val = s.toString();
                        flushRmb2(map);
                        if (!TextUtils.isEmpty(map.big_key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "BIG";
                            bigkey = map.big_key;
                            handler.postDelayed(delayRun, 2000);
                        } else if ("ZFKXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "ZFKXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("YZJXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "YZJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("ZJHJXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "ZJHJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("YJXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "YJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("SKJEXX".equals(map.key)) {
                            if (delayRun != null) {
                                //每次editText有变化的时候，则移除上次发出的延迟线程
                                handler.removeCallbacks(delayRun);
                            }
                            selString = map.val;
                            selType = "SKJEXX";
                            handler.postDelayed(delayRun, 2000);
                        }

                    }
                }
            });
            return convertView;
        }

        /**
         * Fields filled by xUtils view injection from the row layout.
         */
        class ViewHolder {
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.value)
            EditText value;
            @ViewInject(R.id.value1)
            TextView value1;
            @ViewInject(R.id.view)
            View view;
            @ViewInject(R.id.valuemutiable)
            EditText valuemutiable;
            @ViewInject(R.id.rl_help)
            RelativeLayout rl_help;
            @ViewInject(R.id.unit)
            TextView unit;
            @ViewInject(R.id.xing)
            TextView xing;
            @ViewInject(R.id.qingkong)
            ImageView qingkong;
        }
    }

    /**
     * Position of the row last tapped, read by the date picker, the option and selector results,
     * the clear icon and the agent result.
     */
    private int selectPosition;

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The version selector opens only when mDzhts holds options.
        binding.qybb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDzhts != null && mDzhts.size() > 0) {
                    showSelectorDialog("选择版本", mDzhts, binding.qybb);
                }

            }
        });
        binding.qyfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectOnline != null && selectOnline.size() > 0) {
                    showSelectorDialog("签约方式", selectOnline, binding.qyfs);
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // Opens the department picker with the allowed org ids and index "1"; its answer comes
        // back as request 6.
        binding.bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddElcontractActivity.this, DepartmentSelectPActivity.class)
                        .putStringArrayListExtra("org_id", (ArrayList<String>) orgids).putExtra("index", "1"), 6);
            }
        });
        // Choices from the options dialog are written only into value1 rows, through
        // setOptionsValues.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> list, View view, int whichColumn) {
                if (view instanceof TextView) {
                    setOptionsValues(view, list);
                }
            }
        });
        // The cjxx field is converted on every change, without delay, and only once a template
        // with CJDX or YZJDX has been chosen; the result is written into cjdx.
        binding.cjxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !"".equals(s.toString().trim())) {
                    if (bcjdx) {
                        getRmb1s(s.toString().trim());
                    }
                }
            }
        });
        binding.housenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();
            }
        });
        binding.clientnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClientDialog();
            }
        });
        // One listener serves every selector: the view id says whether a template, a version, a
        // sign method or a value1 row was chosen. Only the first picked item is used, except for
        // value1, which takes all of them.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> baseObjectList, View view, int whichColumn) {
                if (view.getId() == R.id.moban) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(baseObjectList.get(0).name);
                    }

                    // The first pass over the templates only sets bcjxx and bcjdx from the chosen
                    // template's keys.
                    String selstype = baseObjectList.get(0).name;
                    for (ContractSetting1.Setting stt : setting) {
                        if (selstype.equals(stt.name)) {
                            for (Param info : stt.params) {
                                if ("CJXX".equals(info.key) || "YZJXX".equals(info.key)) {
                                    bcjxx = true;
                                }
                                if ("CJDX".equals(info.key) || "YZJDX".equals(info.key)) {
                                    bcjdx = true;
                                }
                            }
                        }
                    }

                    // The second pass adopts the template: its id goes into the request,
                    // client_require "1" shows the client marker and is enforced in addContract,
                    // and its params are prepared for display.
                    for (ContractSetting1.Setting stt : setting) {
                        if (selstype.equals(stt.name)) {
                            contractSetting1s = stt;
                            addContract.contract_setting_id = contractSetting1s.id;
                            if ("1".equals(contractSetting1s.client_require)) {
                                binding.cxing.setVisibility(View.VISIBLE);
                            } else {
                                binding.cxing.setVisibility(View.GONE);
                            }
                            binding.line.setVisibility(View.VISIBLE);
                            // Removing ZWM inside the for-each is followed at once by break, which
                            // ends the iteration before the modified list is read again.
                            for (Param info : stt.params) {
                                if ("ZWM".equals(info.key)) {
                                    stt.params.remove(info);
                                    break;
                                }
                            }
                            for (Param info : stt.params) {
                                if ("HTBH".equals(info.key)) {
                                    // The contract-number param is taken out of the editable list
                                    // and kept here. Its value comes from the ehtbh field instead,
                                    // and addContract() appends it to the submitted params. It is
                                    // removed from the list after this loop, so every entry is
                                    // still visited here.
                                    htbhParam = info;
                                    continue;
                                }
                                // Signer rows get the current user's name, and finalNode is reset
                                // to one node for the user. If a template has both CSQYRY and
                                // CZQYRY, only the node of the later one in the list remains.
                                if ("CSQYRY".equals(info.key) || "CZQYRY".equals(info.key)) {
                                    info.val = userInfo.getName();
                                    if (addContract.finalNode == null) {
                                        addContract.finalNode = new ArrayList<>();
                                    }
                                    addContract.finalNode.clear();
                                    Node node = new Node();
                                    node.agentId = "" + userInfo.getId();
                                    node.agentName = userInfo.getName();
                                    node.orgName = userInfo.org.name;
                                    node.orgId = userInfo.org.id;
                                    node.key = info.key;
                                    addContract.finalNode.add(node);
                                }
                                if ("CSQYRQ".equals(info.key) || "CZQYRQ".equals(info.key)) {
                                    // Sign-date rows default to today's date in yyyy-MM-dd.
                                    info.val = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                                }
                            }
                            if (htbhParam != null) {
                                stt.params.remove(htbhParam);
                            }
                            // Company rows are filled from company_info of the settings response
                            // only when it is present.
                            if (contractSetting1 != null && contractSetting1.company_info != null) {
                                for (Param info : stt.params) {
                                    if ("RZGS".equals(info.key)) {
                                        info.val = contractSetting1.company_info.name;
                                    }
                                    if ("ZZJGDM".equals(info.key)) {
                                        info.val = contractSetting1.company_info.code;
                                    }
                                    if ("FRXM".equals(info.key)) {
                                        info.val = contractSetting1.company_info.corporate_account;
                                    }
                                    if ("BAZMBH".equals(info.key)) {
                                        info.val = contractSetting1.company_info.cert_number;
                                    }
                                    if ("KHYH".equals(info.key)) {
                                        info.val = contractSetting1.company_info.bank_name;
                                    }
                                    if ("DGZH".equals(info.key)) {
                                        info.val = contractSetting1.company_info.public_account;
                                    }

                                }
                            }

                            // The adapter works on stt.params itself. Picking the same template
                            // again reuses these Param objects, so earlier input stays.
                            contractEditListAdapter = new ContractEditListAdapter(AddElcontractActivity.this, stt.params, stt.category);
                            binding.listview.setAdapter(contractEditListAdapter);
                            // A house or client picked before the template fills the new rows now.
                            if (!TextUtils.isEmpty(addContract.source_id)) {
                                getSource(addContract.source_id);
                            }
                            if (!TextUtils.isEmpty(addContract.client_id)) {
                                getClient(addContract.client_id);
                            }
                            break;
                        }
                    }
                } else if (view.getId() == R.id.qybb) {
                    String string = baseObjectList.get(0).name;
                    binding.qybb.setText(string);
                    if ("法大大".equals(string)) {
                        is_new = "1";
                        binding.line.setVisibility(View.GONE);
                        binding.lineyz.setVisibility(View.GONE);
                        binding.linekh.setVisibility(View.GONE);
                        binding.lineother.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(addContract.contract_setting_id)) {
                            binding.line.setVisibility(View.VISIBLE);
                        }
                    } else {
                        is_new = null;
                        binding.line.setVisibility(View.VISIBLE);
                        binding.lineyz.setVisibility(View.VISIBLE);
                        binding.linekh.setVisibility(View.VISIBLE);
                        binding.lineother.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.qyfs) {
                    String string = baseObjectList.get(0).name;
                    binding.qyfs.setText(string);
                    if ("线上签约".equals(string)) {
                        addContract.online = true;
                    } else if ("线下签约".equals(string)) {
                        addContract.online = false;
                    }

                } else if (view.getId() == R.id.value1) {
                    if (view instanceof TextView) {
                        String value = "";
                        for (BaseObject baseObject : baseObjectList) {
                            value = value + baseObject.name + " ";
                        }
                        ((TextView) view).setText(value);
                    }
                    Param info = contractEditListAdapter.getItem(selectPosition);
                    info.selected = new ArrayList<>();
                    for (BaseObject baseObject : baseObjectList) {
                        info.selected.add(baseObject.name);
                    }
                }
            }
        });
        // Templates depend on the contract type, so the picker is blocked with a toast until stype
        // is known.
        binding.moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(stype)) {
                    AlertToastCenter("请先选择合同类型");

                    return;
                }
                showSelectorDialog("类型", selects, view);
            }
        });
        // The contract number in ehtbh is required and overrides addContract.agreement_no on every
        // submit. When gethtbh supplied a number the field is not focusable, so that number is
        // what gets sent.
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(binding.ehtbh.getText().toString())) {
                    AlertToastCenter("请输入合同编号");
                    return;
                }
                addContract.agreement_no = binding.ehtbh.getText().toString();
                addContract();


            }
        });

    }

    /**
     * The popup is nulled after dismissal so the next showClientDialog builds a fresh one.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    private PopupWindow popWindowOper1;

    /**
     * Offers three client sources, each opening ClientActivity with from 10, 11 or 111 and index
     * "true"; every choice returns as request 2.
     */
    private void showClientDialog() {
        dissmissOperWindow1();
        View view = View.inflate(this, R.layout.popwindow_client_select, null);
        TextView cs = view.findViewById(R.id.cs);
        TextView fyb = view.findViewById(R.id.fyb);
        LinearLayout line = view.findViewById(R.id.linefxt);
        TextView cancle = view.findViewById(R.id.cancle);

        view.measure(0, 0);
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(AddElcontractActivity.this, ClientActivity.class);
                intent.putExtra("from", 10);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);

            }
        });
        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();

                Intent intent = new Intent(AddElcontractActivity.this, ClientActivity.class);
                intent.putExtra("from", 11);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);

            }
        });
        line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(AddElcontractActivity.this, ClientActivity.class);
                intent.putExtra("from", 111);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        popWindowOper1 = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Offers house sources: HouseActivity1 with fyb false or true, and SxActivity only when the
     * if_open_sx preference is on. All open in single selection and return as request 1; the
     * linefxt entry is hidden.
     */
    private void showHouseDialog() {
        dissmissOperWindow();
        View view = View.inflate(this, R.layout.popwindow_house_select, null);
        TextView cs = view.findViewById(R.id.cs);
        TextView fyb = view.findViewById(R.id.fyb);
        TextView xzl = view.findViewById(R.id.xzl);
        LinearLayout line = view.findViewById(R.id.linexzl);
        LinearLayout line1 = view.findViewById(R.id.linefxt);
        line1.setVisibility(View.GONE);
        TextView cancle = view.findViewById(R.id.cancle);

        if (!PreferenceUtils.readBoolConfig("if_open_sx", mContext, false)) {//没开通
            line.setVisibility(View.GONE);
        }
        view.measure(0, 0);
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(AddElcontractActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", false);
                startActivityForResult(intent, 1);

            }
        });
        xzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(AddElcontractActivity.this, SxActivity.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", false);
                startActivityForResult(intent, 1);

            }
        });
        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();

                Intent intent = new Intent(AddElcontractActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("fyb", true);
                intent.putExtra("is_single_select", "true");
                startActivityForResult(intent, 1);


            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });
        popWindowOper = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Validates in order: template chosen, client present when the template requires one, then
     * every required param filled. The first failure stops with a toast. It then adds HTBH,
     * rebuilds the attachment list and posts the request.
     */
    private void addContract() {
        if (TextUtils.isEmpty(addContract.contract_setting_id)) {
            AlertToast("请选择模板");
            return;
        }
        // contractSetting1s is set whenever contract_setting_id was set by template selection, so
        // this check runs on the chosen template.
        if ("1".equals(contractSetting1s.client_require)) {
            if (TextUtils.isEmpty(addContract.client_id)) {
                AlertToast("请选择客源");
                return;
            }
        }
        addContract.store_org_id = store_org_id;
        // params is a new list, so appending htbhParam below does not add a row to the adapter's
        // data.
        addContract.params = new ArrayList<>();
        addContract.params.addAll(contractSetting1s.params);
        for (Param info : addContract.params) {
            if (info.require == 1) {
                if (!"select".equals(info.type)) {
                    if (TextUtils.isEmpty(info.val)) {
                        AlertToast(info.value + "不能为空");
                        contractEditListAdapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    if (info.selected == null || info.selected.size() == 0) {
                        AlertToast(info.value + "不能为空");
                        contractEditListAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
        // HTBH is added only after validation, so this method does not check it as required.
        if (htbhParam != null) {
            addContract.params.add(htbhParam);
        }
        // Clearing pics first keeps a second submit after a failed one from sending each
        // attachment twice.
        if (addContract.pics != null) {
            addContract.pics.clear();
        }
        if (mffj.images.size() > 0) {
            if (addContract.pics == null) {
                addContract.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image image : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = image.name;
                pic.link = image.url;
                // Each attachment carries the stored user id as agent_id and a category by group:
                // client, owner or other.
                pic.agent_id = userid + "";
                pic.category = "client";
                addContract.pics.add(pic);
            }

        }
        if (maiffj.images.size() > 0) {
            if (addContract.pics == null) {
                addContract.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image image : maiffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = image.name;
                pic.link = image.url;
                pic.agent_id = userid + "";
                pic.category = "owner";
                addContract.pics.add(pic);
            }

        }
        if (qtfj.images.size() > 0) {
            if (addContract.pics == null) {
                addContract.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image image : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = image.name;
                pic.link = image.url;
                pic.agent_id = userid + "";
                pic.category = "other";
                addContract.pics.add(pic);
            }

        }
        showProgressDialog();
        trackRequest.addContract(addContract, AddEntity.class, new OkHttpCallback<AddEntity>() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<AddEntity> addEntityHttpResponse) throws IOException {
                hideProgressDialog();
                if (addEntityHttpResponse.response.code() == 200) {
                    AlertToast(addEntityHttpResponse.result.message);
                    // Only result code 1000 closes the screen, with result 1 for the caller; other
                    // codes just show the server message. A non-200 response shows the fixed error
                    // toast.
                    if (addEntityHttpResponse.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast("请求超时");
                }
            }
        });
    }

    /**
     * All selector dialogs open in choice mode 2; without a dialog nothing happens.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> data, View view) {
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(data, view);

    }

    /**
     * Only value1 rows take options-dialog choices, replacing the selected list of the row at
     * selectPosition and redrawing.
     */
    private void setOptionsValues(View view, List<String> values) {
        if (view.getId() == R.id.value1) {
            Param info = contractEditListAdapter.getItem(selectPosition);
            info.selected = new ArrayList<>();
            for (String s : values) {
                info.selected.add(s);
            }
            contractEditListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Grid for the first group: one cell per attachment plus an upload cell, capped at 13 cells.
     * With 12 attachments, position 12 equals the size, so the last cell is the upload cell, and
     * tapping it shows the limit toast.
     */
    class MffjGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (mffj.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            } else {
                return mffj.images.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // The upload cell has no attachment, so it yields null.
            if (position > mffj.images.size() - 1) {
                return null;
            }
            return mffj.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MffjGridAdapter.ViewHolder holder = new MffjGridAdapter.ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            if (position == mffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mffj.images.size() == MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }

                        // Passes the file code 77, picker code 12, camera code 201, the limit and
                        // permission code 101. selfujianP and selc are set for results that arrive
                        // later.
                        showCommonP1(77, IMAGE_MFFJ, 201, MAX_MFFJ_PHOTO_NUM, BAIDU_READ_PHONE_STATE1);
                        selfujianP = 77;
                        selc = 201;

                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            holder.txtCover.setVisibility(View.VISIBLE);
            ElcontractImage.Image image1 = mffj.images.get(position);

            String imgUrl = image1.url;
            // The icon follows the text after the last dot, so "a/b.pdf" gives pdf. A URL without
            // a dot yields the whole URL, and an upper-case extension such as JPG matches no case;
            // both fall through to the generic icon.
            String lastStr = imgUrl.substring(imgUrl.lastIndexOf(".") + 1, imgUrl.length());
            if (TextUtils.equals(lastStr, "doc")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "docx")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "pdf")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "ppt")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "rar")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "txt")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "xls")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "xlsx")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "zip")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "png") || TextUtils.equals(lastStr, "jpg") || TextUtils.equals(lastStr, "jpeg")) {
                Glide.with(AddElcontractActivity.this).load(PictureUtils.buildGlideUrl(image1.url)).into(holder.imgPhoto);
            } else {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }

            // Tapping a thumbnail opens the viewer with all three groups, this position and this
            // group's index; changes return through request 66.
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddElcontractActivity.this, HousePicDetailActivity2.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("mffj", mffj);
                    intent.putExtra("maiffj", maiffj);
                    intent.putExtra("qtfj", qtfj);
                    intent.putExtra("index", 1);
                    startActivityForResult(intent, 66);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    /**
     * Grid for the second group, built like the first. Its upload cell uses codes 88, 13, 202 and
     * 102, and here docx, xlsx and zip get their own icons.
     */
    class MaiffjGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (maiffj.images.size() >= MAX_MAIFFJ_PHOTO_NUM) {
                return MAX_MAIFFJ_PHOTO_NUM + 1;
            } else {
                return maiffj.images.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            if (position > maiffj.images.size() - 1) {
                return null;
            }
            return maiffj.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MaiffjGridAdapter.ViewHolder holder = new MaiffjGridAdapter.ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            if (position == maiffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (maiffj.images.size() == MAX_MAIFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MAIFFJ_PHOTO_NUM));
                            return;
                        }
                        // Passes the file code 88, picker code 13, camera code 202, the limit and
                        // permission code 102.
                        showCommonP1(88, IMAGE_MAIFFJ, 202, MAX_MAIFFJ_PHOTO_NUM, BAIDU_READ_PHONE_STATE2);

                        selfujianP = 88;
                        selc = 202;

                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            holder.txtCover.setVisibility(View.VISIBLE);
            ElcontractImage.Image image1 = maiffj.images.get(position);

            String imgUrl = image1.url;
            String lastStr = imgUrl.substring(imgUrl.lastIndexOf(".") + 1, imgUrl.length());
            if (TextUtils.equals(lastStr, "doc")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "docx")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "pdf")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "ppt")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "rar")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "txt")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "xls")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "xlsx")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "zip")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "png") || TextUtils.equals(lastStr, "jpg") || TextUtils.equals(lastStr, "jpeg")) {
                Glide.with(AddElcontractActivity.this).load(PictureUtils.buildGlideUrl(image1.url)).into(holder.imgPhoto);
            } else {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }

            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddElcontractActivity.this, HousePicDetailActivity2.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("mffj", mffj);
                    intent.putExtra("maiffj", maiffj);
                    intent.putExtra("qtfj", qtfj);
                    intent.putExtra("index", 2);
                    startActivityForResult(intent, 66);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    /**
     * Grid for the third group, built like the second; its upload cell uses codes 99, 16, 203 and
     * 103.
     */
    class QtfjGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (qtfj.images.size() >= MAX_QTFJ_PHOTO_NUM) {
                return MAX_QTFJ_PHOTO_NUM + 1;
            } else {
                return qtfj.images.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            if (position > qtfj.images.size() - 1) {
                return null;
            }
            return qtfj.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            QtfjGridAdapter.ViewHolder holder = new QtfjGridAdapter.ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            if (position == qtfj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (qtfj.images.size() == MAX_QTFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_QTFJ_PHOTO_NUM));
                            return;
                        }
                        showCommonP1(99, IMAGE_QTFJ, 203, MAX_QTFJ_PHOTO_NUM, BAIDU_READ_PHONE_STATE3);

                        selfujianP = 99;
                        selc = 203;
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            holder.txtCover.setVisibility(View.VISIBLE);
            ElcontractImage.Image image1 = qtfj.images.get(position);
            String imgUrl = image1.url;
            // Same extension rule as the other grids; unmatched extensions get the generic icon.
            String lastStr = imgUrl.substring(imgUrl.lastIndexOf(".") + 1, imgUrl.length());
            if (TextUtils.equals(lastStr, "doc")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "docx")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "pdf")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "ppt")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "rar")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "txt")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "xls")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "xlsx")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "zip")) {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
            } else if (TextUtils.equals(lastStr, "png") || TextUtils.equals(lastStr, "jpg") || TextUtils.equals(lastStr, "jpeg")) {
                Glide.with(AddElcontractActivity.this).load(PictureUtils.buildGlideUrl(image1.url)).into(holder.imgPhoto);
            } else {
                Glide.with(AddElcontractActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
            }
            holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddElcontractActivity.this, HousePicDetailActivity2.class);
                    intent.putExtra("pos", position);
                    intent.putExtra("mffj", mffj);
                    intent.putExtra("maiffj", maiffj);
                    intent.putExtra("qtfj", qtfj);
                    intent.putExtra("index", 3);
                    startActivityForResult(intent, 66);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    /**
     * Asks the server for a contract number for stype. A non-empty number with code 1000 is shown
     * and locked by making ehtbh non-focusable. An empty number, another code or a failure leaves
     * the field editable; a non-200 response changes nothing.
     */
    private void gethtbh() {
        trackRequest.getAgreementno(stype, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onFailure(Call call, IOException e) {
                binding.ehtbh.setFocusable(true);
                binding.ehtbh.setFocusableInTouchMode(true);
            }

            @Override
            public void onResponse(HttpResponse<Rmb> rmbHttpResponse) throws IOException {
                if (rmbHttpResponse.response.code() == 200) {
                    if (rmbHttpResponse.result.code == 1000) {
                        if (!TextUtils.isEmpty(rmbHttpResponse.result.agreement_no)) {
                            binding.ehtbh.setFocusable(false);
                            binding.ehtbh.setFocusableInTouchMode(false);
                            addContract.agreement_no = rmbHttpResponse.result.agreement_no;
                            binding.ehtbh.setText(rmbHttpResponse.result.agreement_no);
                        } else {
                            binding.ehtbh.setFocusable(true);
                            binding.ehtbh.setFocusableInTouchMode(true);
                        }

                    } else {
                        binding.ehtbh.setFocusable(true);
                        binding.ehtbh.setFocusableInTouchMode(true);
                    }
                }
            }
        });
    }

    /**
     * Sends the pending conversion at once when another row is edited, so it is not cancelled.
     */
    private void flushRmb2(Param param) {
        // selParam is compared by reference: editing row A and then row B within two seconds sends
        // A's conversion at once, and B's own timer starts afterwards.
        if (selType != null && selParam != param) {
            handler.removeCallbacks(delayRun);
            getRmb2(selType, selString);
            selType = null;
        }
        selParam = param;
    }

    /**
     * Converts val and writes the result into the first row paired with type: BIG goes to the row
     * keyed by the captured bigkey, ZFKXX to ZFKDX, YZJXX to YZJDX, ZJHJXX to ZJHJDX, YJXX to YJDX
     * and SKJEXX to SKJEDX. Rows are looked up only when the response arrives.
     */
    private void getRmb2(String type, String val) {
        // bigkey is copied now because a later edit may overwrite it before the response returns.
        final String key = bigkey;
        trackRequest.getRmb(val, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<Rmb> rmbHttpResponse) throws IOException {
                if (rmbHttpResponse.response.code() == 200) {
                    rmb = rmbHttpResponse.result.rmb;
                    List<Param> list = contractEditListAdapter.getDataSource();
                    if ("BIG".equals(type)) {
                        for (Param info : list) {
                            if (key.equals(info.key)) {
                                info.val = rmb;
                                break;
                            }
                        }
                    } else if ("ZFKXX".equals(type)) {
                        for (Param info : list) {
                            if ("ZFKDX".equals(info.key)) {
                                info.val = rmb;
                                break;
                            }
                        }
                    } else if ("YZJXX".equals(type)) {
                        for (Param info : list) {
                            if ("YZJDX".equals(info.key)) {
                                info.val = rmb;
                                break;
                            }
                        }
                    } else if ("ZJHJXX".equals(type)) {
                        for (Param info : list) {
                            if ("ZJHJDX".equals(info.key)) {
                                info.val = rmb;
                                break;
                            }
                        }
                    } else if ("YJXX".equals(type)) {
                        for (Param info : list) {
                            if ("YJDX".equals(info.key)) {
                                info.val = rmb;
                                break;
                            }
                        }
                    } else if ("SKJEXX".equals(type)) {
                        for (Param info : list) {
                            if ("SKJEDX".equals(info.key)) {
                                info.val = rmb;
                                break;
                            }
                        }
                    }

                    contractEditListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The picker allows dates from 70 years back to 10 years ahead of now. index 1 sets the start
     * date, 2 the end date, and 3 any other date row at selectPosition.
     */
    private void showTimePicker(View value1, final int index) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -70);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, 10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        List<Param> list = contractEditListAdapter.getDataSource();
                        switch (index) {
                            case 1:
                                String startTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // A start date later than the stored end date is refused with a
                                // toast and keeps the old start; an equal date passes.
                                if (!TextUtils.isEmpty(endtime)) {
                                    if (!isDate2Bigger(startTime, endtime)) {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                starttime = startTime;
                                ((TextView) value1).setText(starttime);
                                for (Param info : list) {
                                    if ("ZLQZR".equals(info.key)) {
                                        info.val = starttime;
                                        break;
                                    }
                                }
                                contractEditListAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                String endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // The end date is checked against the stored start date the same
                                // way, so an end before the start is refused.
                                if (!TextUtils.isEmpty(starttime)) {
                                    if (!isDate2Bigger(starttime, endTime)) {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                                endtime = endTime;
                                ((TextView) value1).setText(endtime);
                                for (Param info : list) {
                                    if ("ZLJZR".equals(info.key)) {
                                        info.val = endtime;
                                        break;
                                    }
                                }
                                contractEditListAdapter.notifyDataSetChanged();
                                break;

                            case 3:
                                String s = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) value1).setText(s);
                                list.get(selectPosition).val = s;
                                contractEditListAdapter.notifyDataSetChanged();

                                break;

                        }

                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(calendar1.getTimeInMillis())
                .setMaxMillseconds(calendar2.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build()
                .show(getSupportFragmentManager(), "mDialogAll");
    }

    /**
     * Returns true when str1 falls on or before str2 at day resolution, with both parsed as
     * yyyy-MM-dd; equal dates count as true.
     */
    public static boolean isDate2Bigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime()) {
            if (dt1.getTime() <= dt2.getTime()) {
                isBigger = true;
            }

        }
        return isBigger;
    }

    /**
     * Converts the cjxx text right away and writes the result into cjdx.
     */
    private void getRmb1s(String val) {
        trackRequest.getRmb(val, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(HttpResponse<Rmb> rmbHttpResponse) throws IOException {
                if (rmbHttpResponse.response.code() == 200) {
                    String  s = rmbHttpResponse.result.rmb;
                    binding.cjdx.setText(s);

                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 101 to 103 reopen their group's upload chooser when the first permission was
        // granted; code 300 starts the camera.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(77,IMAGE_MFFJ,201,MAX_MFFJ_PHOTO_NUM);

                }
                break;
            case BAIDU_READ_PHONE_STATE2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(88,IMAGE_MAIFFJ,202,MAX_MAIFFJ_PHOTO_NUM);

                }
                break;
            case BAIDU_READ_PHONE_STATE3:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(99,IMAGE_QTFJ,203,MAX_QTFJ_PHOTO_NUM);

                }
                break;
            case 300:
                dissmissTssWindow();

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//检测是否有这个sd卡
                    File f = new File(CommonParameter.BASE_IMAGE_CACHE);
                    if (f.exists() || f.mkdirs()) {
                        // The capture goes to a new timestamped jpg in the image cache.
                        // camerePath1 is stored before launch so onActivityResult can check the
                        // file exists.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app gets a FileProvider URI under the package name plus
                        // .fileprovider, with read and write grants, so it can write the file.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        // selc routes the capture to 201, 202 or 203, matching the group that
                        // asked.
                        startActivityForResult(intent, selc);
                    }
                } else {
                    AlertToast("SD卡不可用");
                }
                break;
        }
    }

}
