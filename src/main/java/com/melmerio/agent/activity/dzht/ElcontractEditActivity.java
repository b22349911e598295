/*
 * Edits an existing electronic contract that arrives as a serialized detail object: it fills a
 * list of parameter rows, three attachment grids and the house and client numbers, lets the user
 * change row values, pick a house, client or agent, attach files, and then posts the edited
 * contract. Data flows from the "data" intent extra into the shared AddContract object and into
 * the row list held by ContractEditListAdapter, and network callbacks for house, client and agent
 * lookups, money conversions and uploads write back into those rows or image lists before calling
 * notifyDataSetChanged. Money rows are converted after a 2000 ms debounce through delayRun, with
 * selType, selString, selParam and bigkey as the pending state shared by every row. Picker screens
 * report back through onActivityResult by request code (1, 2, 8, 12, 13, 16, 66, 77, 88, 99,
 * 1000), and addContract checks the required rows before sending the edit.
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
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.melmerio.agent.activity.HousePicDetailActivity2;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityAddElcontractBinding;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ContractSetting1;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.EClientEntity;
import com.melmerio.agent.entity.EHouseEntity;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.JbrEntity;
import com.melmerio.agent.entity.Node;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.entity.Rmb;
import com.melmerio.agent.entity.SourceImageResult;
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

/**
 * Holds all editing state for one contract. registerEvents dereferences mOptionsDialog,
 * mSelectorDialog and back, which init creates or looks up, so init has to run before
 * registerEvents. The row adapter and the three grid adapters read the activity's fields directly,
 * so replacing a field such as mffj is enough for them to show the new object after a notify.
 */
public class ElcontractEditActivity extends BaseActivity {
    private ActivityAddElcontractBinding binding;
    /**
     * Row adapter over the contract parameters. initData creates it over data.params, and the
     * template branch of the selector listener replaces it with one over the chosen setting's
     * params; every lookup callback reads rows through its getDataSource.
     */
    private ContractEditListAdapter contractEditListAdapter;
    private CommonRequest commonRequest;
    private SettingNetRequest settingNetRequest;
    private OptionsDialog mOptionsDialog;
    /**
     * Option picker for "select" rows; its listener hands the picked strings to setOptionsValues,
     * which writes them into the row at selectPosition.
     */
    private List<String> selectCq;
    /**
     * Two fixed choices with ids 1 and 2, built in init; the section they belong to is hidden in
     * init.
     */
    private List<BaseObject> selectOnline;
    private TrackRequest trackRequest;
    /**
     * Index of the row whose value1 view was tapped last. The agent result (case 8), the third
     * time-picker case, setOptionsValues and the value1 branch of the selector listener all write
     * into this row, so a result always lands on the row tapped most recently.
     */
    private int selectPosition;
    private PopupWindow popWindowOper;
    private PopupWindow popWindowOper1;
    /**
     * bcjxx and bcjdx are only ever set to true, inside the template branch of the selector
     * listener; bcjdx also decides whether the cjxx watcher requests a conversion.
     */
    private boolean bcjxx = false;
    private boolean bcjdx = false;
    /**
     * Created while the activity is constructed, so it posts delayRun back onto the main thread
     * where the row watchers schedule it.
     */
    private Handler handler = new Handler();
    /**
     * Debounced conversion task. It sends the pending value with the current selType and then
     * clears selType, so flushRmb2 sees nothing pending once the task has run.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // The callback inside getRmb2 keeps the selType value passed here, so clearing the
            // field on the next line does not change where the result is written.
            getRmb2(selType, selString);
            selType = null;
        }
    };
    /**
     * selString and selType describe the one pending conversion: the typed text and which target
     * row (or "BIG") should receive the result.
     */
    private String selString;
    private String selType;
    /**
     * Row that scheduled the pending conversion; flushRmb2 compares it by reference to tell
     * whether the user has moved to another row.
     */
    private Param selParam;
    /**
     * Rows removed from the chosen template's list when a template is picked: the first CJXX or
     * YZJXX row and the first CJDX or YZJDX row.
     */
    private Param pcjxx;
    private Param pcjdx;
    /**
     * Start and end dates as "yyyy-MM-dd" strings, seeded from the ZLQZR and ZLJZR rows in
     * initData and updated by the time picker so that start never comes after end.
     */
    private String starttime;
    private String endtime;
    /**
     * Template settings searched by name in the template branch of the selector listener.
     */
    private List<ContractSetting1.Setting> setting;
    private ContractSetting1.Setting contractSetting1s;
    /**
     * Extra parameter from the "htbh" intent extra; addContract appends it after validation, so it
     * is sent but never checked as a required row.
     */
    private Param htbhParam;
    private AddContract addContract;
    /**
     * Permission request codes, one per attachment grid; onRequestPermissionsResult maps 101, 102
     * and 103 to the client, owner and other groups.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101; //调用系统相册相机权限
    private static final int BAIDU_READ_PHONE_STATE2 = 102; //调用系统相册相机权限
    private static final int BAIDU_READ_PHONE_STATE3 = 103; //调用系统相册相机权限
    /**
     * Local path of the file picked in the chooser, set by cases 77, 88 and 99 and read by
     * uploadWenjian, so only one single-file upload can be pending at a time.
     */
    private String path;
    /**
     * Current user id from preferences, 0 when none is stored; written as agent_id on every
     * attachment sent by addContract.
     */
    private int userid;
    private List<BaseObject> selects;
    private String type;
    private String store_org_id;
    private SurveyRequest surveyRequest;
    private ElContractDetail.Data data;
    /**
     * big_key of the last row that scheduled a "BIG" conversion. getRmb2 copies it when the
     * request is made, so a later edit to another BIG row cannot redirect an earlier result.
     */
    private String bigkey = "";
    /**
     * Request code (77, 88 or 99) of the grid whose upload tile was tapped last; case 1000 reuses
     * it to open the file chooser so the picked file lands in the same grid.
     */
    private int selfujianP = 0;
    private ValuePairSelectorDialog mSelectorDialog;
    private ArrayList<GetHouseListResult.HouseInfo> mSelHouseList = new ArrayList<>();
    /**
     * Attachment groups: client files in mffj, owner files in maiffj and other files in qtfj. They
     * are loaded from pics with categories "client", "owner" and "other" and sent back with the
     * same categories.
     */
    private ElcontractImage mffj;
    private ElcontractImage maiffj;
    private ElcontractImage qtfj;
    private MffjGridAdapter mffjGridAdapter;
    private MaiffjGridAdapter maiffjGridAdapter;
    private QtfjGridAdapter qtfjGridAdapter;
    /**
     * Each group has an image request code and a maximum of 12 items; the grids show at most 12
     * entries plus one upload tile.
     */
    private static final int IMAGE_MFFJ = 12;
    private static final int MAX_MFFJ_PHOTO_NUM = 12;
    private static final int IMAGE_MAIFFJ = 13;
    private static final int MAX_MAIFFJ_PHOTO_NUM = 12;
    private static final int IMAGE_QTFJ = 16;
    private static final int MAX_QTFJ_PHOTO_NUM = 12;
    /**
     * True from the moment a ZFKXX row is typed into until the ZFKXX conversion result has been
     * written into a ZFKDX row; while it is true, addContract refuses to save.
     */
    private boolean hasZFK = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned and set as content here, before any of the setup code that
        // dereferences binding.* views.
        binding = ActivityAddElcontractBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {

        super.init();
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if (title != null)
            title.setText("编辑电子合同");
        binding.add.setText("保存");
        commonRequest = new CommonRequest(mContext);
        // Reads the logged-in user id, falling back to 0.
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        addContract = new AddContract();
        trackRequest = new TrackRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        settingNetRequest = new SettingNetRequest(mContext);
        // Contract detail passed by the caller. Without it initData returns at once and the row
        // list and grids receive no adapter.
        data = (ElContractDetail.Data) getIntent().getSerializableExtra("data");
        htbhParam = (Param) getIntent().getSerializableExtra("htbh");
        // initData needs addContract from above, since it copies the ids and the agreement number
        // into it, and binding for the views it fills.
        initData();
        // Created after initData; the row adapter's click listeners only reach mOptionsDialog and
        // selectCq when tapped, by which time both exist.
        mOptionsDialog = new OptionsDialog(mContext);
        type = getIntent().getStringExtra("type");
        selects = new ArrayList<>();
        selectCq = new ArrayList<>();
        selectOnline = new ArrayList<>();
        BaseObject baseObject = new BaseObject(1, "线上签约", "");
        BaseObject baseObject1 = new BaseObject(2, "线下签约", "");
        selectOnline.add(baseObject);
        selectOnline.add(baseObject1);
        // The signing method, owner and client sections are hidden whatever the contract holds.
        binding.lineqyfs.setVisibility(View.GONE);
        binding.lineyz.setVisibility(View.GONE);
        binding.linekh.setVisibility(View.GONE);
    }

    private void initData() {
        // No detail object means nothing to edit; the views keep their layout defaults.
        if (data == null) return;
        store_org_id = data.store_org_id;
        binding.line.setVisibility(View.VISIBLE);
        binding.bumen.setText(data.store_org_name);
        binding.moban.setText(data.template_name);
        binding.ehtbh.setText(data.agreement_no);
        // The agreement number is shown but cannot take focus, so it cannot be typed into; the
        // value sent is the one copied into addContract below.
        binding.ehtbh.setFocusable(false);
        binding.ehtbh.setFocusableInTouchMode(false);
        addContract.agreement_no = data.agreement_no;
        addContract.store_org_id = data.store_org_id;
        binding.housenum.setText(data.source_uuid);
        binding.clientnum.setText(data.client_uuid);
        addContract.client_uuid = data.client_uuid;
        addContract.client_id = data.client_id;
        addContract.source_uuid = data.source_uuid;
        addContract.source_id = data.source_id;
        addContract.contract_setting_id = data.contract_setting_id;
        // The list is new but holds the same Node objects as data.finalNode, so updates made in
        // the agent result (case 8) change those objects in both places.
        if (data.finalNode != null && data.finalNode.size() > 0) {
            addContract.finalNode = new ArrayList<>();
            addContract.finalNode.addAll(data.finalNode);
        }
        // client_require "1" shows the client marker here, and addContract then refuses to save
        // until client_id is set.
        if ("1".equals(data.client_require)) {
            binding.cxing.setVisibility(View.VISIBLE);
        } else {
            binding.cxing.setVisibility(View.GONE);
        }
        // Seeds the date bounds from the rows with keys ZLQZR and ZLJZR; if a key appears more
        // than once the last row wins.
        if (data.params != null) {
            for (Param param : data.params) {
                if ("ZLQZR".equals(param.key)) {
                    starttime = param.val;
                } else if ("ZLJZR".equals(param.key)) {
                    endtime = param.val;
                }
            }
        }
        // The adapter wraps data.params itself, not a copy, so edits made in the rows are what
        // addContract later copies into addContract.params.
        contractEditListAdapter = new ContractEditListAdapter(ElcontractEditActivity.this, data.params);
        binding.listview.setAdapter(contractEditListAdapter);
        // The three groups always start empty and are filled only from the detail's pics, so the
        // grid adapters below never see a null list.
        mffj = new ElcontractImage();
        mffj.name = "客户资料";
        mffj.images = new ArrayList<>();
        maiffj = new ElcontractImage();
        maiffj.name = "业主资料";
        maiffj.images = new ArrayList<>();
        qtfj = new ElcontractImage();
        qtfj.name = "其他资料";
        qtfj.images = new ArrayList<>();
        // Pics are sorted into groups by category; a pic with any other category is dropped here
        // and, because addContract rebuilds pics from the three groups, is not sent back.
        if (data.pics != null && data.pics.size() > 0) {
            for (ElContractDetail.Data.Pic pic : data.pics) {
                if ("client".equals(pic.category)) {
                    ElcontractImage.Image image = new ElcontractImage.Image();
                    image.name = pic.name;
                    image.url = pic.link;
                    mffj.images.add(image);
                } else if ("owner".equals(pic.category)) {
                    ElcontractImage.Image image = new ElcontractImage.Image();
                    image.name = pic.name;
                    image.url = pic.link;
                    maiffj.images.add(image);
                } else if ("other".equals(pic.category)) {
                    ElcontractImage.Image image = new ElcontractImage.Image();
                    image.name = pic.name;
                    image.url = pic.link;
                    qtfj.images.add(image);
                }
            }
        }
        mffjGridAdapter = new MffjGridAdapter();
        binding.gridmffj.setAdapter(mffjGridAdapter);
        maiffjGridAdapter = new MaiffjGridAdapter();
        binding.gridmaiffj.setAdapter(maiffjGridAdapter);
        qtfjGridAdapter = new QtfjGridAdapter();
        binding.gridqtfj.setAdapter(qtfjGridAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes each returned result by request code: 1 house, 2 client, 8 agent for a row,
        // 12/13/16 picked images, 77/88/99 picked files, 66 attachment detail screen, 1000 reopen
        // the file chooser.
        switch (requestCode) {
            case 1:
                // House result from the house or office pickers opened in showHouseDialog; the
                // house itself comes in the "house_info" parcelable of the "bundle" extra.
                if (data == null) return;
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle == null) return;
                bundle.getString("name");
                contractEditListAdapter.notifyDataSetChanged();
                GetHouseListResult.HouseInfo info = (GetHouseListResult.HouseInfo) bundle.getParcelable("house_info");
                if (info != null) {
                    binding.housenum.setText(info.getUuid());
                    addContract.source_id = info.getId() + "";
                    addContract.source_uuid = info.getUuid();
                    // The id is both stored for saving and used to fetch the house, whose callback
                    // fills the owner, address, area, floor and price rows.
                    getSource(info.getId() + "");
                }
                break;
            case 2:
                // Client result from ClientActivity, opened with request code 2 by all three
                // entries of showClientDialog.
                if (data == null) return;
                String uuid = data.getStringExtra("uuid");
                binding.clientnum.setText(uuid);
                addContract.client_uuid = uuid;
                String id = data.getStringExtra("id");
                addContract.client_id = id;
                data.getStringExtra("name");
                contractEditListAdapter.notifyDataSetChanged();
                // Fetches the client by the returned id so its name and phone rows are filled; the
                // earlier notify only redraws what is already there.
                getClient(id);
                break;
            case 8:
                if (data == null) return;
                String name2 = data.getStringExtra("name");
                String agent_id = data.getStringExtra("agent_id");
                String orgname = data.getStringExtra("orgname");
                List<String> realValues = data.getStringArrayListExtra("org_id");
                // Agent result applies to the row tapped last; its shown value becomes the agent's
                // name, and the finalNode entry with the same key is updated or created.
                Param element1 = contractEditListAdapter.getItem(selectPosition);
                element1.val = name2;
                contractEditListAdapter.notifyDataSetChanged();
                // finalNode can be null when the contract came without one.
                if (addContract.finalNode == null)
                    addContract.finalNode = new ArrayList<>();
                // Upsert by row key: if a node with this key exists it is updated in place,
                // otherwise a new node is appended. Picking an agent twice for the same row
                // therefore leaves one node, holding the second pick. Only the first returned org
                // id is kept.
                boolean getNode = false;
                if (addContract.finalNode.size() > 0) {
                    for (Node node : addContract.finalNode) {
                        if (node.key.equals(element1.key)) {
                            if (realValues != null && realValues.size() > 0)
                                node.orgId = realValues.get(0);
                            node.agentId = agent_id;
                            node.agentName = name2;
                            node.orgName = orgname;
                            getNode = true;
                            break;
                        }
                    }
                    if (!getNode) {
                        Node node = new Node();
                        node.agentId = agent_id;
                        node.agentName = name2;
                        node.orgName = orgname;
                        if (realValues != null && realValues.size() > 0)
                            node.orgId = realValues.get(0);
                        node.key = element1.key;
                        addContract.finalNode.add(node);
                    }
                } else {
                    // With an empty finalNode the new node is built the same way as in the
                    // not-found case above.
                    Node node = new Node();
                    node.agentId = agent_id;
                    node.agentName = name2;
                    node.orgName = orgname;
                    if (realValues != null && realValues.size() > 0)
                        node.orgId = realValues.get(0);
                    node.key = element1.key;
                    addContract.finalNode.add(node);
                }
                // For the JBR row the agent's details are also fetched to fill the JBR-prefixed
                // rows.
                if ("JBR".equals(element1.key)) {
                    getCAgent(agent_id);
                }
                break;
            case IMAGE_MFFJ:
                if (data != null) {
                    // Local paths chosen by the image picker; index 1 sends the uploaded results
                    // into the client group.
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    uploadMffjImage(paths, 1);
                }
                break;
            case 77:// choose file
                // File chosen in the system chooser for the client group. A "file" URI already
                // holds a path; any other URI is resolved by FileUtil.getPath, and an empty result
                // stops with a toast and no upload.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                        uploadWenjian(1);
                        return;
                    }
                    path = FileUtil.getPath(this, uri);
                    if (TextUtils.isEmpty(path)) {
                        AlertToast("图片路径不能为空");
                        return;
                    }
                    uploadWenjian(1);
                }
                break;
            case IMAGE_MAIFFJ:
                if (data != null) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    uploadMffjImage(paths, 2);
                }
                break;
            case 88:// choose file
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                        uploadWenjian(2);
                        return;
                    }
                    path = FileUtil.getPath(this, uri);
                    if (TextUtils.isEmpty(path)) {
                        AlertToast("图片路径不能为空");
                        return;
                    }
                    uploadWenjian(2);
                }
                break;
            case IMAGE_QTFJ:
                if (data != null) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    uploadMffjImage(paths, 3);
                }
                break;
            case 99:// choose file
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                        uploadWenjian(3);
                        return;
                    }
                    path = FileUtil.getPath(this, uri);
                    if (TextUtils.isEmpty(path)) {
                        AlertToast("图片路径不能为空");
                        return;
                    }
                    uploadWenjian(3);
                }
                break;
            case 66:
                // The detail screen returns result code 1 when it sends back the three groups;
                // they replace the fields, and because the grid adapters read the fields on every
                // call, notifying them is enough to show the new contents.
                if (resultCode == 1) {
                    if (data == null) return;
                    mffj = (ElcontractImage) data.getSerializableExtra("mffj");
                    maiffj = (ElcontractImage) data.getSerializableExtra("maiffj");
                    qtfj = (ElcontractImage) data.getSerializableExtra("qtfj");
                    mffjGridAdapter.notifyDataSetChanged();
                    maiffjGridAdapter.notifyDataSetChanged();
                    qtfjGridAdapter.notifyDataSetChanged();
                }
                break;
            case 1000:
                // Runs whatever the result code; opens the system chooser for any MIME type and
                // uses selfujianP as the request code, so the picked file comes back as case 77,
                // 88 or 99 for the grid tapped last.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), selfujianP);
                break;
        }

    }

    /**
     * Uploads the single file in path and adds the first returned entry, with its url and title,
     * to the group chosen by index (1 client, 2 owner, 3 other). A non-200 reply, an empty data
     * list or a failure leaves the groups unchanged; the progress dialog is hidden in both
     * callbacks.
     */
    private void uploadWenjian(final int index) {
        showProgressDialog();
        List<String> paths = new ArrayList<>();
        paths.add(path);
        commonRequest.uploadWenjian(paths, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // Only the first returned entry is used, because exactly one path was sent.
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                        if (index == 1) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = response.result.data.get(0).url;
                            image.name = response.result.data.get(0).title;
                            mffj.images.add(image);
                            mffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 2) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = response.result.data.get(0).url;
                            image.name = response.result.data.get(0).title;
                            maiffj.images.add(image);
                            maiffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 3) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = response.result.data.get(0).url;
                            image.name = response.result.data.get(0).title;
                            qtfj.images.add(image);
                            qtfjGridAdapter.notifyDataSetChanged();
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
     * Fetches a client by id and writes into the rows: KHDH gets the full mobile in real_val and
     * the hidden form in val, KHXM gets the name. Every matching row is filled, not only the
     * first. Failures are ignored and the rows keep their values.
     */
    private void getClient(String id) {
        trackRequest.getClient(id, EClientEntity.class, new OkHttpCallback<EClientEntity>() {
            @Override
            public void onResponse(HttpResponse<EClientEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> params = contractEditListAdapter.getDataSource();
                    for (Param param : params) {
                        if ("KHDH".equals(param.key)) {
                            // real_val keeps the full number while val holds what the row
                            // displays.
                            param.real_val = response.result.data.client_mobile;
                            param.val = response.result.data.hidden_mobile;
                        }
                        if ("KHXM".equals(param.key)) {
                            param.val = response.result.data.client_name;
                        }
                    }
                    contractEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Sends the pending conversion at once when another row is edited, so it is not cancelled.
     */
    private void flushRmb2(Param param) {
        // Example: a ZFKXX edit is waiting in delayRun and the user types into another row; the
        // waiting conversion is sent now and cleared, then the new row may schedule its own.
        // Typing again into the same row skips this, so its debounce keeps running. Rows without
        // conversion keys still flush here, because this is called before the key is checked.
        if (selType != null && selParam != param) {
            handler.removeCallbacks(delayRun);
            getRmb2(selType, selString);
            selType = null;
        }
        // Recorded for every non-blank edit, whether or not the row schedules a conversion.
        selParam = param;
    }

    /**
     * Requests the converted form of selString and writes the returned rmb string into the row
     * paired with selType: ZFKXX to ZFKDX, YZJXX to YZJDX, ZJHJXX to ZJHJDX, YJXX to YJDX, SKJEXX
     * to SKJEDX, and BIG to the row whose key equals the captured big_key. Only the first matching
     * row is written. Failures and non-200 replies leave the rows and hasZFK unchanged.
     */
    private void getRmb2(String selType, final String selString) {
        // Captured now, at request time, so a later BIG edit that changes bigkey cannot redirect
        // this result to another row.
        final String key = bigkey;
        trackRequest.getRmb(selString, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    String bigRmb = response.result.rmb;
                    List<Param> list = contractEditListAdapter.getDataSource();
                    // selType here is the parameter, not the field, so the field being cleared by
                    // delayRun or flushRmb2 after the call does not matter.
                    if ("ZFKXX".equals(selType)) {
                        for (Param param : list) {
                            if ("ZFKDX".equals(param.key)) {
                                param.val = bigRmb;
                                // hasZFK is cleared only when a ZFKDX row exists to receive the
                                // result; with no such row it stays true.
                                hasZFK = false;
                                break;
                            }
                        }
                    } else if ("YZJXX".equals(selType)) {
                        for (Param param : list) {
                            if ("YZJDX".equals(param.key)) {
                                param.val = bigRmb;
                                break;
                            }
                        }
                    } else if ("ZJHJXX".equals(selType)) {
                        for (Param param : list) {
                            if ("ZJHJDX".equals(param.key)) {
                                param.val = bigRmb;
                                break;
                            }
                        }
                    } else if ("YJXX".equals(selType)) {
                        for (Param param : list) {
                            if ("YJDX".equals(param.key)) {
                                param.val = bigRmb;
                                break;
                            }
                        }
                    } else if ("SKJEXX".equals(selType)) {
                        for (Param param : list) {
                            if ("SKJEDX".equals(param.key)) {
                                param.val = bigRmb;
                                break;
                            }
                        }
                    } else if ("BIG".equals(selType)) {
                        for (Param param : list) {
                            if (key.equals(param.key)) {
                                param.val = bigRmb;
                                break;
                            }
                        }
                    }
                    // One notify after the write redraws the list; the new EditText is filled
                    // before its watcher is attached in getView, so this write does not schedule
                    // another conversion.
                    contractEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fetches a house by id and fills the owner phone (full in real_val, hidden in val), owner
     * name, address, area and floor rows. The ZFKXX and YZJXX rows get the sale and lease prices
     * and are converted at once.
     */
    private void getSource(String id) {
        trackRequest.getHouse(id, EHouseEntity.class, new OkHttpCallback<EHouseEntity>() {
            @Override
            public void onResponse(HttpResponse<EHouseEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> params = contractEditListAdapter.getDataSource();
                    for (Param param : params) {
                        if ("YZDH".equals(param.key)) {
                            param.real_val = response.result.data.owner_mobile;
                            param.val = response.result.data.hidden_mobile;
                        }
                        if ("YZXM".equals(param.key)) {
                            param.val = response.result.data.owner_name;
                        }
                        if ("FWZL".equals(param.key)) {
                            param.val = response.result.data.address;
                        }
                        if ("FWJZMJ".equals(param.key)) {
                            param.val = response.result.data.area;
                        }
                        if ("FWSZLC".equals(param.key)) {
                            param.val = response.result.data.floor_name;
                        }
                        if ("ZFKXX".equals(param.key)) {
                            param.val = response.result.data.sale_price;
                            // Called directly, without the 2000 ms debounce and without setting
                            // hasZFK; a successful ZFKXX reply still clears hasZFK when a ZFKDX
                            // row exists.
                            getRmb2("ZFKXX", param.val);
                        }
                        if ("YZJXX".equals(param.key)) {
                            param.val = response.result.data.lease_price;
                            getRmb2("YZJXX", param.val);
                        }
                    }
                    contractEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fetches the chosen agent and fills the JBR-prefixed rows with mobile, id card, group, area,
     * store and card number; every row with a matching key is written. Failures are ignored.
     */
    private void getCAgent(String id) {
        trackRequest.getCAgent(id, JbrEntity.class, new OkHttpCallback<JbrEntity>() {
            @Override
            public void onResponse(HttpResponse<JbrEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    List<Param> params = contractEditListAdapter.getDataSource();
                    for (Param param : params) {
                        if ("JBRDH".equals(param.key)) {
                            param.val = response.result.data.mobile;
                        }
                        if ("JBRSFZH".equals(param.key)) {
                            param.val = response.result.data.id_card;
                        }
                        if ("JBRSSZ".equals(param.key)) {
                            param.val = response.result.data.group_name;
                        }
                        if ("JBRSSQ".equals(param.key)) {
                            param.val = response.result.data.area_name;
                        }
                        if ("JBRSSD".equals(param.key)) {
                            param.val = response.result.data.store_name;
                        }
                        if ("JBRCYZH".equals(param.key)) {
                            param.val = response.result.data.info_card_number;
                        }
                    }
                    contractEditListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 上次图片到服务器
     *
     * @param result
     */
    private void uploadMffjImage(List<String> result, final int index) {
        // Uploads the picked images in one request and appends every returned image, in returned
        // order, to the group chosen by index (1 client, 2 owner, 3 other). An empty or null list
        // in the reply changes nothing; the progress dialog is hidden on both success and failure.
        showProgressDialog();
        surveyRequest.uploadSurveyImage(result, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        if (index == 1) {
                            for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                mffj.images.add(image);
                            }
                            mffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 2) {
                            for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                maiffj.images.add(image);
                            }
                            maiffjGridAdapter.notifyDataSetChanged();
                        } else if (index == 3) {
                            for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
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

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // Back closes the keyboard and finishes without calling setResult, so the caller does not
        // receive the result code 1 that a successful save sets.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });
        // Department and template are fixed while editing; tapping either only shows a toast.
        binding.bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertToast("编辑合同不支持修改部门");
            }
        });
        binding.moban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertToast("编辑合同不支持修改模板");
            }
        });
        // Picks from the options dialog reach setOptionsValues only when the anchor is a TextView;
        // it then routes by the anchor's id.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> values, View anchor, int selectedIndex) {
                if (anchor instanceof TextView) {
                    setOptionsValues(anchor, values);
                }
            }
        });
        // Converts the cjxx field into cjdx on every change, with no debounce, and only while
        // bcjdx is true; blank text sends nothing.
        binding.cjxx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || "".equals(s.toString().trim())) {
                    return;
                }
                if (bcjdx)
                    getRmb1s(s.toString().trim());
            }
        });
        // House and client numbers are changed through bottom popups; the chosen item comes back
        // through onActivityResult with request codes 1 and 2.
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
        // One listener for the selector dialog, routed by anchor id: the template field or a row's
        // value1 view.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> values, View anchor, int selectedIndex) {
                if (anchor.getId() == R.id.moban) {
                    if (anchor instanceof TextView) {
                        ((TextView) anchor).setText(values.get(0).name);
                    }
                    // First pass over the templates with the picked name: bcjxx and bcjdx become
                    // true when their params hold CJXX/YZJXX or CJDX/YZJDX. The flags are never
                    // reset here, so a flag set by an earlier pick stays true.
                    String name = values.get(0).name;
                    for (ContractSetting1.Setting setting1 : setting) {
                        if (name.equals(setting1.name)) {
                            List<Param> params = setting1.params;
                            for (Param param : params) {
                                if ("CJXX".equals(param.key)
                                        || "YZJXX".equals(param.key)) {
                                    bcjxx = true;
                                }
                                if ("CJDX".equals(param.key)
                                        || "YZJDX".equals(param.key)) {
                                    bcjdx = true;
                                }
                            }
                        }
                    }
                    // Second pass: the first setting with the picked name becomes current, its id
                    // goes into addContract, and its rows replace the list after the ZWM, HTBH,
                    // price and converted-price rows are taken out.
                    for (ContractSetting1.Setting setting1 : setting) {
                        if (name.equals(setting1.name)) {
                            contractSetting1s = setting1;
                            addContract.contract_setting_id = setting1.id;
                            binding.line.setVisibility(View.VISIBLE);
                            List<Param> params = setting1.params;
                            for (Param param : params) {
                                // Each removal loop breaks right after remove, because going on
                                // with the for-each after changing the list would throw
                                // ConcurrentModificationException; only the first matching row of
                                // each kind is removed.
                                if ("ZWM".equals(param.key)) {
                                    setting1.params.remove(param);
                                    break;
                                }
                            }

                            for (Param param : params) {
                                if ("HTBH".equals(param.key)) {
                                    setting1.params.remove(param);
                                    break;
                                }
                            }
                            for (Param param : params) {
                                if ("CJXX".equals(param.key)
                                        || "YZJXX".equals(param.key)) {
                                    // The removed price rows are kept in pcjxx and pcjdx, and
                                    // their sections are shown through yline1 and yline2 according
                                    // to the flags.
                                    pcjxx = param;
                                    setting1.params.remove(param);
                                    break;
                                }
                            }

                            for (Param param : params) {
                                if ("CJDX".equals(param.key)
                                        || "YZJDX".equals(param.key)) {
                                    pcjdx = param;
                                    setting1.params.remove(param);
                                    break;
                                }
                            }
                            if (bcjxx) {
                                binding.yline1.setVisibility(View.VISIBLE);
                            } else {
                                binding.yline1.setVisibility(View.GONE);
                            }
                            if (bcjdx) {
                                binding.yline2.setVisibility(View.VISIBLE);
                            } else {
                                binding.yline2.setVisibility(View.GONE);
                            }
                            // The new adapter wraps setting1.params, so later row edits go into
                            // that list.
                            contractEditListAdapter = new ContractEditListAdapter(ElcontractEditActivity.this, setting1.params);
                            binding.listview.setAdapter(contractEditListAdapter);
                            break;
                        }
                    }
                } else if (anchor.getId() == R.id.value1) {
                    if (anchor instanceof TextView) {
                        // Multi-choice names are joined with a trailing space; for example picks
                        // "A" and "B" show as "A B ".
                        String name = "";
                        for (BaseObject object : values) {
                            name += object.name + " ";
                        }
                        ((TextView) anchor).setText(name);
                    }
                    Param param = contractEditListAdapter.getItem(selectPosition);
                    // The selection replaces whatever the row held before, in the order the dialog
                    // returned the items.
                    param.selected = new ArrayList<>();
                    for (BaseObject object : values) {
                        param.selected.add(object.name);
                    }
                }
            }
        });
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addContract();
            }
        });
    }

    /**
     * 用于选择器赋值
     */
    private void setOptionsValues(View anchor, List<String> values) {
        // Writes the picked strings into the row at selectPosition as a new list and redraws;
        // getView then shows them joined by spaces. Anchors with other ids are ignored.
        Param param;
        switch (anchor.getId()) {
            case R.id.value1://选择框数据
                param = contractEditListAdapter.getItem(selectPosition);
                param.selected = new ArrayList<>();
                for (String value : values) {
                    param.selected.add(value);
                }
                contractEditListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 关闭弹窗
     */
    private void dissmissOperWindow1() {
        // The reference is cleared after dismissing so the next showClientDialog builds a fresh
        // popup.
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }

    /**
     * Shows a bottom popup with three ways to pick a client. All three open ClientActivity with
     * "index" "true" and request code 2, differing only in the "from" value (10, 11 or 111); each
     * closes the popup first.
     */
    private void showClientDialog() {
        dissmissOperWindow1();

        View view = View.inflate(this, R.layout.popwindow_client_select, null);

        TextView cs = view.findViewById(R.id.cs);
        TextView fyb = view.findViewById(R.id.fyb);
        LinearLayout linefxt = (LinearLayout) view.findViewById(R.id.linefxt);

        TextView cancel = view.findViewById(R.id.cancle);
        view.measure(0, 0);
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(ElcontractEditActivity.this, ClientActivity.class);
                intent.putExtra("from", 10);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });
        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(ElcontractEditActivity.this, ClientActivity.class);
                intent.putExtra("from", 11);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });
        linefxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent = new Intent(ElcontractEditActivity.this, ClientActivity.class);
                intent.putExtra("from", 111);
                intent.putExtra("index", "true");
                startActivityForResult(intent, 2);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        popWindowOper1 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows a bottom popup for picking a house. The regular and "fyb" entries open HouseActivity1
     * with "from" 4 and single select and differ only in the boolean "fyb" extra; the office entry
     * opens SxActivity with the same extras. All use request code 1.
     */
    private void showHouseDialog() {
        //关闭原有窗口
        dissmissOperWindow();

        View view = View.inflate(this, R.layout.popwindow_house_select, null);

        TextView cs = view.findViewById(R.id.cs);
        TextView fyb = view.findViewById(R.id.fyb);
        TextView xzl = view.findViewById(R.id.xzl);
        LinearLayout linexzl = (LinearLayout) view.findViewById(R.id.linexzl);
        LinearLayout linefxt = (LinearLayout) view.findViewById(R.id.linefxt);
        // The linefxt entry is always hidden in this popup, and the office entry is hidden unless
        // the "if_open_sx" preference is true.
        linefxt.setVisibility(View.GONE);
        TextView cancel = view.findViewById(R.id.cancle);
        if (!PreferenceUtils.readBoolConfig("if_open_sx", mContext, false)) {
            linexzl.setVisibility(View.GONE);
        }
        view.measure(0, 0);
        view.getMeasuredWidth();

        view.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(ElcontractEditActivity.this, HouseActivity1.class);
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
                Intent intent = new Intent(ElcontractEditActivity.this, SxActivity.class);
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
                Intent intent = new Intent(ElcontractEditActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");
                intent.putExtra("fyb", true);
                startActivityForResult(intent, 1);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        popWindowOper = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 关闭弹窗
     */
    private void dissmissOperWindow() {
        // The reference is cleared after dismissing, matching dissmissOperWindow1 for the client
        // popup.
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    /**
     * Validates, rebuilds the payload and posts the edit. Checks run in this order and stop at the
     * first failure: a ZFKXX conversion still pending, a required client not chosen, then each
     * required row in list order.
     */
    private void addContract() {
        // Example: typing into a ZFKXX row and tapping save within the 2000 ms debounce, or before
        // the conversion reply arrives, shows this toast and sends nothing.
        if (hasZFK) {
            AlertToast("总房款未转成大写");
            return;
        }
        if ("1".equals(data.client_require) && TextUtils.isEmpty(addContract.client_id)) {
            AlertToast("请选择客源");
            return;
        }
        // params is rebuilt on each call, so saving again after a failure does not add htbhParam
        // twice; the Param objects themselves are the ones shown in the rows.
        addContract.params = new ArrayList<>();
        addContract.params.addAll(data.params);
        for (Param param : addContract.params) {
            if (param.require == 1) {
                // Required non-select rows need a non-empty val; required select rows need a
                // non-empty selected list. The toast names the row by its value label, and the
                // notify redraws the required markers.
                if (!"select".equals(param.type)) {
                    if (TextUtils.isEmpty(param.val)) {
                        AlertToast(param.value + "不能为空");
                        contractEditListAdapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    if (param.selected == null || param.selected.size() == 0) {
                        AlertToast(param.value + "不能为空");
                        contractEditListAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
        // Added after validation, so this parameter is never checked as required.
        if (htbhParam != null)
            addContract.params.add(htbhParam);

        // 每次提交重新收集附件，避免重试时重复添加
        addContract.pics = null;
        // Attachments are rebuilt from the three groups in the order client, owner, other, each
        // tagged with the current user id and its category; with all groups empty pics stays null.
        if (mffj.images.size() > 0) {
            if (addContract.pics == null)
                addContract.pics = new ArrayList<>();
            for (ElcontractImage.Image image : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = image.name;
                pic.link = image.url;
                pic.agent_id = userid + "";
                pic.category = "client";
                addContract.pics.add(pic);
            }
        }
        if (maiffj.images.size() > 0) {
            if (addContract.pics == null)
                addContract.pics = new ArrayList<>();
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
            if (addContract.pics == null)
                addContract.pics = new ArrayList<>();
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
        // Posts the edit for data.id. HTTP 200 always shows the server message, but only result
        // code 1000 sets result code 1 and closes the screen; any other HTTP status or a network
        // failure shows the failure toast and keeps the screen open.
        trackRequest.editContract(data.id, addContract, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(1);
                        finish();
                    }
                } else {
                    AlertToast("修改失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("修改失败");
            }
        });
    }

    /**
     * Configures the shared selector dialog with a title, choice mode 2 and the items; the anchor
     * passed here is what the selector listener later checks by id.
     */
    private void showSelectorDialog(String name, List<? extends BaseObject> items,
                                    View anchor) {
        if (mSelectorDialog == null) return;
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(name);
        mSelectorDialog.setOptionData(items, anchor);
    }

    /**
     * 时间选择
     */
    private void showTimePicker(View anchor, final int index) {
        // The picker spans from 70 years before now to 10 years after now and opens on the current
        // time, showing year, month and day only.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, -70);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.YEAR, +10);
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // index 1 edits the start date, 2 the end date, and 3 any other time row
                        // at selectPosition. Dates are formatted as "yyyy-MM-dd", the same format
                        // isDate2Bigger parses.
                        List<Param> params = contractEditListAdapter.getDataSource();
                        switch (index) {
                            case 1://开始时间
                                String startTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // A start is accepted when no end is set or the start is on or
                                // before the end; picking the same day as the end passes because
                                // isDate2Bigger uses <=. A rejected pick shows a toast and leaves
                                // both the field and the row unchanged.
                                if ((TextUtils.isEmpty(endtime) || isDate2Bigger(startTime, endtime))) {//结束时间大于当前开始时间
                                    starttime = startTime;
                                    ((TextView) anchor).setText(starttime);
                                    for (Param param : params) {
                                        if ("ZLQZR".equals(param.key)) {
                                            param.val = starttime;
                                            break;
                                        }
                                    }
                                    contractEditListAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 2://结束时间
                                String endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                // The same rule seen from the end: the end must be on or after the
                                // stored start, or there must be no start yet.
                                if (TextUtils.isEmpty(starttime) || isDate2Bigger(starttime, endTime)) {//结束时间大于当前开始时间
                                    endtime = endTime;
                                    ((TextView) anchor).setText(endtime);
                                    for (Param param : params) {
                                        if ("ZLJZR".equals(param.key)) {
                                            param.val = endtime;
                                            break;
                                        }
                                    }
                                    contractEditListAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                }

                                break;
                            // Other time rows have no range rule; the picked date is written
                            // straight into the row at selectPosition.
                            case 3:
                                String pretime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                                ((TextView) anchor).setText(pretime);
                                params.get(selectPosition).val = pretime;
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
     * Whole days from startTime to endTime, both "yyyy-MM-dd": the millisecond difference divided
     * by 86,400,000 and truncated toward zero. Example: two dates one day apart give 86,400,000 /
     * 86,400,000 = 1; reversing them gives -1.
     */
    public static int daysBetween(String startTime, String endTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(startTime));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(endTime));
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 日期相互比较大小
     */
    public static boolean isDate2Bigger(String DATE1, String DATE2) {
        // Returns true when DATE1 is on or before DATE2, both parsed as "yyyy-MM-dd"; equal dates
        // return true.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(DATE1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            dt2 = df.parse(DATE2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts the text of the cjxx field and shows the returned rmb string in cjdx; non-200
     * replies and failures leave cjdx unchanged.
     */
    private void getRmb1s(String selString) {
        trackRequest.getRmb(selString, Rmb.class, new OkHttpCallback<Rmb>() {
            @Override
            public void onResponse(HttpResponse<Rmb> response) throws IOException {
                if (response.response.code() == 200) {
                    String bigRmb = response.result.rmb;
                    binding.cjdx.setText(bigRmb);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant opens the upload choice for the matching grid; the arguments are that
        // grid's file request code, its image request code and the limit 12. A denial does
        // nothing.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//通过
                    showCommonUpload(77, IMAGE_MFFJ, 12);
                }
                break;
            case BAIDU_READ_PHONE_STATE2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//通过
                    showCommonUpload(88, IMAGE_MAIFFJ, 12);
                }
                break;
            case BAIDU_READ_PHONE_STATE3:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//通过
                    showCommonUpload(99, IMAGE_QTFJ, 12);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Renders one Param per row, choosing the widget by type: "text" uses the single-line
     * EditText, "long" the multi-line one, "select" shows the selected items in value1, and any
     * other type (for example "time" or "org") shows val in value1 and acts on tap. Row edits
     * write straight into the Params, and money rows schedule conversions through the activity's
     * shared debounce state.
     */
    class ContractEditListAdapter extends BaseListAdapter<Param> {
        private boolean isSure = true;
        private Drawable checkedDrawable;
        /**
         * Reassigned on every getView call, so it always refers to the holder of the most recently
         * built row.
         */
        ViewHolder viewHolder;

        public ContractEditListAdapter(Context context, List<Param> obj) {
            super(context, obj);
        }

        @Override
        public Param getItem(int position) {
            return super.getItem(position);
        }

        public void setSure(boolean sure) {
            isSure = sure;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is never reused, so each
            // EditText carries only the watchers added below, bound to this position.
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
                // Some text rows get a unit suffix: FWMJ shows "m²", CJXX and YZJXX show "元".
                if ("FWMJ".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("m²");
                } else if ("CJXX".equals(mDatas.get(position).key)
                        || "YZJXX".equals(mDatas.get(position).key)) {
                    viewHolder.unit.setVisibility(View.VISIBLE);
                    viewHolder.unit.setText("元");
                }
                // The text is set before the watcher is attached further down, so filling a row
                // from code does not count as an edit and schedules no conversion.
                viewHolder.value.setText(mDatas.get(position).val);
            } else if ("long".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.VISIBLE);
                viewHolder.value1.setVisibility(View.GONE);
                viewHolder.valuemutiable.setText(mDatas.get(position).val);
            } else if ("select".equals(mDatas.get(position).type)) {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                // Select rows need a non-null selected list here; the items are joined with a
                // trailing space, matching the selector listener.
                String val = "";
                for (String str : mDatas.get(position).selected) {
                    val += str + " ";
                }
                viewHolder.value1.setText(val);
            } else {
                viewHolder.value.setVisibility(View.GONE);
                viewHolder.valuemutiable.setVisibility(View.GONE);
                viewHolder.value1.setVisibility(View.VISIBLE);
                viewHolder.value1.setText(mDatas.get(position).val);
            }

            // The required marker stays visible until the row has a value (or a selection for
            // select rows); INVISIBLE keeps its space so the rows stay aligned.
            if (mDatas.get(position).require == 1) {
                if ("select".equals(mDatas.get(position).type)) {
                    if (mDatas.get(position).selected == null || mDatas.get(position).selected.size() == 0) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(mDatas.get(position).val)) {
                        viewHolder.view.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.view.setVisibility(View.INVISIBLE);
                    }
                }


            } else {
                viewHolder.view.setVisibility(View.INVISIBLE);
            }
            // Rows with a description get a help icon drawn over the last character of their
            // label, and tapping the label opens the description dialog. Example: a 4-character
            // label gets the span from index 3 to 4. The label must not be empty here.
            if (TextUtils.isEmpty(mDatas.get(position).description)) {
                viewHolder.type.setText(mDatas.get(position).value);
            } else {
                // 创建一个 SpannableString对象
                SpannableString sb = new SpannableString(mDatas.get(position).value);

                // 用ImageSpan替换
                ImageSpan span = new ImageSpan(mContext, R.mipmap.help);
                sb.setSpan(span, mDatas.get(position).value.length() - 1, mDatas.get(position).value.length(), android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // 把 SpannableString 赋给viewHolder.type
                viewHolder.type.setText(sb);
            }
            viewHolder.type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mDatas.get(position).description)) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setMessage(mDatas.get(position).description);
                        builder.setTitle("说明");
                        builder.setIndex("1");
                        builder.setNegativeButton("我知道了~", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        builder.setNegativeColor("蓝色");
                        builder.create().show();
                    }
                }
            });
            viewHolder.value1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded first, so the time picker, option dialog and agent result all write
                    // back into this row.
                    selectPosition = position;
                    // ZLQZR and ZLJZR use the start and end cases of the picker, which keep the
                    // two dates in order; every other time row uses case 3.
                    if ("time".equals(mDatas.get(position).type)) {//时间
                        if ("ZLQZR".equals(mDatas.get(position).key)) {//租赁起租日期
                            showTimePicker(viewHolder.value1, 1);
                        } else if ("ZLJZR".equals(mDatas.get(position).key)) {
                            showTimePicker(viewHolder.value1, 2);
                        } else {
                            showTimePicker(viewHolder.value1, 3);
                        }
                    } else if ("select".equals(mDatas.get(position).type)) {//下拉列表
                        // Both branches build the same comma-separated option list. Example:
                        // select "A,B,C" gives three options. select_type "1" uses choice mode 2
                        // and any other value mode 1; selectCq is cleared and refilled, so the
                        // dialog always gets this row's options.
                        if ("FCYT".equals(mDatas.get(position).key)) {
                            String[] install = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String str : install) {
                                BaseObject object = new BaseObject();
                                object.name = str;
                                selectCq.add(str);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, v);
                        } else {
                            String[] install = mDatas.get(position).select.split(",");
                            selectCq.clear();
                            for (String str : install) {
                                BaseObject object = new BaseObject();
                                object.name = str;
                                selectCq.add(str);
                            }
                            mOptionsDialog.setTitle("类型");
                            if ("1".equals(mDatas.get(position).select_type)) {
                                mOptionsDialog.setChoiceMode(2);
                            } else {
                                mOptionsDialog.setChoiceMode(1);
                            }
                            mOptionsDialog.setOptionData(selectCq, v);
                        }
                    } else if ("org".equals(mDatas.get(position).type)) {
                        // "org" rows open the agent picker; the result comes back as request code
                        // 8 for the row at selectPosition.
                        startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class)
                                .putExtra("from", "选择经纪人"), 8);
                    }
                }
            });
            viewHolder.value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank or whitespace-only text clears the value and leaves any pending
                    // conversion alone; other text is stored untrimmed.
                    if (s == null || "".equals(s.toString().trim())) {
                        mDatas.get(position).val = "";
                    } else {
                        Param param = mDatas.get(position);
                        param.val = s.toString();
                        // Flushed before the key checks below replace selType and selString, so a
                        // conversion waiting for another row is still sent.
                        flushRmb2(param);
                        if ("ZFKXX".equals(param.key)) {
                            // Debounce: any pending conversion is dropped and a new one is posted
                            // 2000 ms out, so only the last edit in a burst reaches getRmb2.
                            // selType and selString are shared by every row, so flushRmb2 above
                            // sends another row's pending conversion before they are replaced.
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            // Set together with scheduling, so saving is blocked from the first
                            // keystroke until the ZFKDX row has been filled. Example: typing into
                            // ZFKXX and tapping save within 2000 ms shows the "总房款未转成大写" toast.
                            hasZFK = true;
                            handler.postDelayed(delayRun, 2000);
                        } else if ("YZJXX".equals(param.key)) {
                            // The remaining keys follow the same debounce without touching hasZFK;
                            // YZJXX, ZJHJXX, YJXX and SKJEXX each name a fixed target row in
                            // getRmb2.
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("ZJHJXX".equals(param.key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("YJXX".equals(param.key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("SKJEXX".equals(param.key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if (!TextUtils.isEmpty(param.big_key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            // Rows without one of the five fixed keys convert only when they carry
                            // a non-empty big_key, which names the row to fill; bigkey is shared
                            // by every row and copied when getRmb2 sends the request.
                            bigkey = param.big_key;
                            handler.postDelayed(delayRun, 2000);
                        }
                    }
                }
            });
            // The multi-line field applies the same rules as the single-line one, so "long" rows
            // convert and block saving in exactly the same way.
            viewHolder.valuemutiable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank text clears the row without flushing or scheduling, as in the
                    // single-line field.
                    if (s == null || "".equals(s.toString().trim())) {
                        mDatas.get(position).val = "";
                    } else {
                        Param param = mDatas.get(position);
                        param.val = s.toString();
                        flushRmb2(param);
                        if ("ZFKXX".equals(param.key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZFKXX";
                            hasZFK = true;
                            handler.postDelayed(delayRun, 2000);
                        } else if ("YZJXX".equals(param.key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YZJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("ZJHJXX".equals(param.key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "ZJHJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("YJXX".equals(param.key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "YJXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if ("SKJEXX".equals(param.key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "SKJEXX";
                            handler.postDelayed(delayRun, 2000);
                        } else if (!TextUtils.isEmpty(param.big_key)) {
                            if (delayRun != null) {
                                handler.removeCallbacks(delayRun);
                            }
                            selString = param.val;
                            selType = "BIG";
                            bigkey = param.big_key;
                            handler.postDelayed(delayRun, 2000);
                        }
                    }
                }
            });
            return convertView;
        }

        @Override
        public void updateUI(int position) {
        }

        class ViewHolder {
            @ViewInject(R.id.xing)
            TextView xing;
            @ViewInject(R.id.type)
            TextView type;
            @ViewInject(R.id.view)
            View view;
            @ViewInject(R.id.line)
            LinearLayout line;
            @ViewInject(R.id.value)
            EditText value;
            @ViewInject(R.id.value1)
            TextView value1;
            @ViewInject(R.id.valuemutiable)
            EditText valuemutiable;
            @ViewInject(R.id.unit)
            TextView unit;
            @ViewInject(R.id.rl_help)
            RelativeLayout rl_help;
        }
    }

    /**
     * Grid for the client group: one tile per item plus an upload tile at the end. Example: 3
     * items give 4 tiles, with positions 0 to 2 showing items and position 3 the upload tile.
     */
    class MffjGridAdapter extends BaseAdapter {
        public MffjGridAdapter() {
        }

        @Override
        public int getCount() {
            // Capped at 13 tiles. At exactly 12 items the 13th tile is the upload tile, which then
            // only shows the limit toast; with more than 12 items only the first 13 are drawn and
            // no upload tile appears.
            if (mffj.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            }
            return mffj.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for the upload tile position, which is one past the last item.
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
            // A new holder and view are made for every position, so no listener from another tile
            // carries over.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            if (position == mffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At 12 items the tap only shows the limit toast; otherwise the upload
                        // choice is shown with file request code 77, image request code 12, the
                        // limit and permission code 101.
                        if (mffj.images.size() == MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                        } else {
                            showCommonP(77, IMAGE_MFFJ, MAX_MFFJ_PHOTO_NUM, BAIDU_READ_PHONE_STATE1);
                            // Recorded so that request code 1000 reopens the file chooser with 77
                            // and the picked file lands in this group.
                            selfujianP = 77;
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                holder.txtCover.setVisibility(View.VISIBLE);
                //显示已经拍摄的图片

                ElcontractImage.Image photo = mffj.images.get(position);
                String bb = photo.url;
                // Tiles with an empty URL get no icon and no tap handler.
                if (!TextUtils.isEmpty(bb)) {
                    // The extension is the text after the last dot; a URL with no dot yields the
                    // whole URL, since lastIndexOf returns -1, and so falls through to the generic
                    // icon. Office, text and archive types get fixed icons, png/jpg/jpeg load the
                    // file itself, and matching is case-sensitive. In this grid docx shares the
                    // doc icon and xlsx the xls icon.
                    String ext = bb.substring(bb.lastIndexOf(".") + 1, bb.length());
                    if (TextUtils.equals(ext, "doc")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.doc)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "docx")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.doc)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "pdf")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.pdf)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "ppt")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.ppt)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "rar")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.rar)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "txt")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.txt)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "xls")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.xls)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "xlsx")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.xls)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "zip")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.zip)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg") || TextUtils.equals(ext, "jpeg")) {
                        // Only real image extensions are loaded from the network, through the URL
                        // built by PictureUtils.
                        Glide.with(ElcontractEditActivity.this).load(PictureUtils.buildGlideUrl(photo.url))
                                .into(holder.imgPhoto);
                    } else {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.wendang)
                                .into(holder.imgPhoto);
                    }
                    // Opens the detail screen with all three groups and index 1 for this grid; the
                    // groups it sends back with result code 1 replace the fields in case 66.
                    holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ElcontractEditActivity.this, HousePicDetailActivity2.class);
                            intent.putExtra("pos", position);
                            intent.putExtra("mffj", mffj);
                            intent.putExtra("maiffj", maiffj);
                            intent.putExtra("qtfj", qtfj);
                            intent.putExtra("index", 1);
                            startActivityForResult(intent, 66);
                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
        }
    }

    /**
     * Grid for the owner group, built the same way as the client grid but reading maiffj.
     */
    class MaiffjGridAdapter extends BaseAdapter {
        public MaiffjGridAdapter() {
        }

        @Override
        public int getCount() {
            // Same cap of 13 tiles as the client grid, using the owner group's limit of 12.
            if (maiffj.images.size() >= MAX_MAIFFJ_PHOTO_NUM) {
                return MAX_MAIFFJ_PHOTO_NUM + 1;
            }
            return maiffj.images.size() + 1;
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
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // The position one past the last item is the upload tile.
            if (position == maiffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Owner uploads use file request code 88, image request code 13 and
                        // permission code 102; selfujianP becomes 88 so case 1000 routes the file
                        // here.
                        if (maiffj.images.size() == MAX_MAIFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MAIFFJ_PHOTO_NUM));
                        } else {
                            showCommonP(88, IMAGE_MAIFFJ, MAX_MAIFFJ_PHOTO_NUM, BAIDU_READ_PHONE_STATE2);
                            selfujianP = 88;
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                holder.txtCover.setVisibility(View.VISIBLE);
                //显示已经拍摄的图片

                ElcontractImage.Image photo = maiffj.images.get(position);
                String bb = photo.url;
                if (!TextUtils.isEmpty(bb)) {
                    // Same extension rule as the client grid, except that docx and xlsx get icons
                    // of their own.
                    String ext = bb.substring(bb.lastIndexOf(".") + 1, bb.length());
                    if (TextUtils.equals(ext, "doc")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.doc)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "docx")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.docx)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "pdf")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.pdf)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "ppt")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.ppt)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "rar")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.rar)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "txt")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.txt)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "xls")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.xls)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "xlsx")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.xlsx)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "zip")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.zip)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg") || TextUtils.equals(ext, "jpeg")) {
                        Glide.with(ElcontractEditActivity.this).load(PictureUtils.buildGlideUrl(photo.url))
                                .into(holder.imgPhoto);
                    } else {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.wendang)
                                .into(holder.imgPhoto);
                    }
                    holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ElcontractEditActivity.this, HousePicDetailActivity2.class);
                            intent.putExtra("pos", position);
                            intent.putExtra("mffj", mffj);
                            intent.putExtra("maiffj", maiffj);
                            intent.putExtra("qtfj", qtfj);
                            // index 2 tells the detail screen that the tapped item belongs to the
                            // owner group.
                            intent.putExtra("index", 2);
                            startActivityForResult(intent, 66);
                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
        }
    }

    /**
     * Grid for the other group, built the same way as the two grids above but reading qtfj.
     */
    class QtfjGridAdapter extends BaseAdapter {
        public QtfjGridAdapter() {
        }

        @Override
        public int getCount() {
            // Same cap of 13 tiles, using this group's limit of 12.
            if (qtfj.images.size() >= MAX_QTFJ_PHOTO_NUM) {
                return MAX_QTFJ_PHOTO_NUM + 1;
            }
            return qtfj.images.size() + 1;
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
            ViewHolder holder = new ViewHolder();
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
                        } else {
                            // Other uploads use file request code 99, image request code 16 and
                            // permission code 103; selfujianP becomes 99 so case 1000 routes the
                            // file here.
                            showCommonP(99, IMAGE_QTFJ, MAX_QTFJ_PHOTO_NUM, BAIDU_READ_PHONE_STATE3);
                            selfujianP = 99;
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                holder.txtCover.setVisibility(View.VISIBLE);
                //显示已经拍摄的图片

                ElcontractImage.Image photo = qtfj.images.get(position);
                String bb = photo.url;
                if (!TextUtils.isEmpty(bb)) {
                    // Same extension rule as the owner grid, with separate docx and xlsx icons.
                    String ext = bb.substring(bb.lastIndexOf(".") + 1, bb.length());
                    if (TextUtils.equals(ext, "doc")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.doc)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "docx")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.docx)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "pdf")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.pdf)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "ppt")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.ppt)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "rar")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.rar)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "txt")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.txt)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "xls")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.xls)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "xlsx")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.xlsx)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "zip")) {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.zip)
                                .into(holder.imgPhoto);
                    } else if (TextUtils.equals(ext, "png") || TextUtils.equals(ext, "jpg") || TextUtils.equals(ext, "jpeg")) {
                        Glide.with(ElcontractEditActivity.this).load(PictureUtils.buildGlideUrl(photo.url))
                                .into(holder.imgPhoto);
                    } else {
                        Glide.with(ElcontractEditActivity.this).load(R.mipmap.wendang)
                                .into(holder.imgPhoto);
                    }
                    holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ElcontractEditActivity.this, HousePicDetailActivity2.class);
                            intent.putExtra("pos", position);
                            intent.putExtra("mffj", mffj);
                            intent.putExtra("maiffj", maiffj);
                            intent.putExtra("qtfj", qtfj);
                            // index 3 tells the detail screen that the tapped item belongs to the
                            // other group.
                            intent.putExtra("index", 3);
                            startActivityForResult(intent, 66);
                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
        }
    }
}
