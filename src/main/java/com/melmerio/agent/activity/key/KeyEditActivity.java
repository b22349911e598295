/*
 * Edits an existing key record for a listing. init reads the record from the launching intent,
 * copies it into an AddKeyParam and into the form, and fetches key settings that supply the
 * selectable types and the btx list of field labels. Picks from other screens, the date picker and
 * the options dialog each write straight into addKeyParam as they arrive. Attached photos live in
 * addKeyParam.pic_links, which the grid adapter shares by reference, so uploads and deletions edit
 * that list and then refresh the grid. On submit, checkInput validates, commit copies the
 * remaining text fields and sends the edit, then returns result extras to the caller and finishes.
 */
package com.melmerio.agent.activity.key;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.key.entity.AddKeyParam;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityEditKeyBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.GetKeyDetails;
import com.melmerio.agent.entity.GetKeyResult;
import com.melmerio.agent.entity.KeySetting;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KeyRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class KeyEditActivity extends BaseActivity {
    private KeyRequest keyRequest;
    private CommissionRequest commissionRequest;
    /**
     * Read from preferences with default false; when true, tapping the receiver field does
     * nothing, so the receiver stays as loaded.
     */
    private boolean is_agent;
    /**
     * Type options for the key type dialog; each successful getKeySetting response appends to this
     * list.
     */
    private List<String> types = new ArrayList<>();

    /**
     * The record passed in the "data" extra; when it is null, initData returns at once and the
     * form starts empty.
     */
    private GetKeyDetails.Data details;
    /**
     * Taken from the "view" extra; its only effect is whether the imgmm button shows for
     * non-mechanical keys.
     */
    private boolean isView;

    private OptionsDialog mOptionsDialog;

    private SettingNetRequest settingNetRequest;
    /**
     * Stays null until settings arrive; the keyType click checks it to choose between opening the
     * dialog and fetching again.
     */
    private KeySetting keySetting;
    /**
     * Request body built up while the user edits; commit sends this whole object, so any field not
     * touched keeps the value from initData.
     */
    private AddKeyParam addKeyParam;
    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on these, on
     * PHOTO_CAMARE, on IMAGE_SELECTOR and on the literal 66 used for the remark text screen.
     */
    private static final int MOTIFY_KEY_AGENY = 1;
    private static final int MOTIFY_KEY_STORE = 4;

    /**
     * Holds either the single camera file or the list returned by the photo selector, whichever
     * arrived last.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Copied from details.source_id; sent as the id in editKey and handed to
     * SelectHouseOrgActivity.
     */
    private int houseId = 0;
    public ImageView back;
    public TextView title;
    private static final int PHOTO_CAMARE = 3;
    private static final int IMAGE_SELECTOR = 5;
    private TablePhotoGridAdapter tablePhotoGridAdapter;

    private HouseRequest mHouseRequest;
    //已添加照片最大数
    private static final int MAX_TABLE_PHOTO_NUM = 5;
    /**
     * Permission request codes; the grid hands both to showImageWindow1 and
     * onRequestPermissionsResult branches on them.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;

    private CommonRequest mCommentRequest;
    private String uuid;

    /**
     * The password popup built by showmm; it is reset to null on dismiss, so each showmm builds a
     * new one.
     */
    private PopupWindow popWindow1 = null;
    /**
     * Labels taken from the settings' data entries; a field whose label is listed here becomes
     * mandatory in checkInput and gets its marker shown by initBtx.
     */
    private List<String> btx = new ArrayList<>();
    /**
     * Set when the mechanical type is chosen in the dialog; the next switch to another type clears
     * both password boxes once and resets it.
     */
    private boolean ishas = false;

    private ActivityEditKeyBinding binding;
    /**
     * Reset to empty after each upload response with HTTP 200.
     */
    private String mCameraPicPath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any code touches binding fields, including initData and
        // registerEvents.
        binding = ActivityEditKeyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        // title and back are looked up by id rather than through the binding.
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        if (title != null) {
            title.setText("修改钥匙");
        }
        commissionRequest = new CommissionRequest(mContext);
        keyRequest = new KeyRequest(mContext);
        is_agent = PreferenceUtils.readBoolConfig("is_agent", mContext, false);
        // May be null when the extra is absent.
        details = (GetKeyDetails.Data) getIntent().getSerializableExtra("data");
        isView = getIntent().getBooleanExtra("view", false);
        mOptionsDialog = new OptionsDialog(mContext);
        addKeyParam = new AddKeyParam();
        // getKeySetting is asynchronous, so initData fills the form before types and btx arrive;
        // until then the btx-based checks in checkInput do not apply.
        getKeySetting();
        initData();
    }

    private void initData() {
        if (details == null) {
            return;
        }
        // Each value is written to addKeyParam as well as to its view, so an unchanged field is
        // still sent by commit.
        addKeyParam.source_uuid = details.uuid;
        addKeyParam.source_id = details.source_id;
        houseId = details.source_id;
        addKeyParam.id = details.id + "";
        binding.keyType.setText(details.key_type);
        addKeyParam.key_type = details.key_type;
        binding.ekeybh.setText(details.key_number);
        addKeyParam.key_number = details.key_number;
        // The mechanical type shows line1 (count and cupboard number) and hides line2 (password
        // pair); every other type does the reverse.
        if ("机械锁".equals(details.key_type)) {
            binding.line1.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.GONE);
            addKeyParam.key_info = details.key_info;
            binding.ekeynum.setText(details.key_info);
            addKeyParam.cupboard_number = details.cupboard_number;
            binding.ekeygbh.setText(details.cupboard_number);
        } else {
            binding.line1.setVisibility(View.GONE);
            binding.line2.setVisibility(View.VISIBLE);
            // For password types key_info starts as key_view_info while both boxes show key_info;
            // commit replaces key_info only when the confirmation box has no "*".
            addKeyParam.key_info = details.key_view_info;
            binding.ekeymm.setText(details.key_info);
            binding.ekeymms.setText(details.key_info);
            // imgmm opens the showmm popup and is offered only in view mode.
            if (isView) {
                binding.imgmm.setVisibility(View.VISIBLE);
            } else {
                binding.imgmm.setVisibility(View.GONE);
            }
        }
        addKeyParam.agent_name = details.agent_name;
        addKeyParam.agent_id = details.agent_id;
        addKeyParam.org_id = details.org_id;
        binding.keyr.setText(details.agent_name);
        addKeyParam.key_date = details.key_date;
        binding.keytime.setText(details.key_date);
        addKeyParam.key_store_id = details.key_store_id;
        binding.store.setText(details.org_store);
        addKeyParam.remark = details.note;
        binding.bz.setText(details.note);
        binding.linephoto.setVisibility(View.VISIBLE);
        // Without view_agreement the photo section is hidden and the method returns before
        // creating the adapter, so tablePhotoGridAdapter stays null.
        if (!details.permission.view_agreement) {
            binding.linephoto.setVisibility(View.GONE);
            return;
        }
        // Server photos keep their id, which is what later routes their deletion through
        // removeKeyPic instead of a local removal.
        for (GetKeyDetails.Data.Pics item : details.pics) {
            AddKeyParam.PicLinks picLinks = new AddKeyParam.PicLinks();
            picLinks.id = item.id;
            picLinks.name = item.img_name;
            picLinks.url = item.img_url;
            if (addKeyParam.pic_links == null) {
                addKeyParam.pic_links = new ArrayList<AddKeyParam.PicLinks>();
            }
            addKeyParam.pic_links.add(picLinks);
        }
        // Guarantees a non-null list when there are no pics, since the adapter and the size math
        // in the photo flow use it directly.
        if (addKeyParam.pic_links == null) {
            addKeyParam.pic_links = new ArrayList<AddKeyParam.PicLinks>();
        }
        // The adapter holds this same list object, so adding to or removing from
        // addKeyParam.pic_links and then calling notifyDataSetChanged updates the grid.
        tablePhotoGridAdapter = new TablePhotoGridAdapter(
                addKeyParam.pic_links);
        binding.gridview.setAdapter(tablePhotoGridAdapter);
    }

    private void showmm() {
        // Closes any earlier popup first, so only one is ever on screen.
        dissmissPopWindow1();
        View pictureView1 = View.inflate(this, R.layout.keymm_dialog, null);
        TextView text = pictureView1.findViewById(R.id.text);
        if (details != null) {
            // Shows key_view_info, not the key_info put in the edit boxes.
            text.setText(details.key_view_info);
        }
        TextView know = pictureView1.findViewById(R.id.know);
        // Both blank areas and the know button only dismiss; the popup has no other action.
        pictureView1.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dissmissPopWindow1();
            }
        });
        pictureView1.findViewById(R.id.view_blank1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dissmissPopWindow1();
            }
        });
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow1();
            }
        });
        // Full-screen and focusable with a transparent background; disabling clipping lets it
        // extend past the window bounds, and it is centred on the decor view.
        popWindow1 = new PopupWindow(pictureView1, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow1.setBackgroundDrawable(new ColorDrawable(0));
        popWindow1.setFocusable(true);
        popWindow1.setAnimationStyle(R.style.AnimationPop);
        popWindow1.setClippingEnabled(false);
        View view1 = getWindow().getDecorView();
        popWindow1.showAtLocation(view1, Gravity.CENTER, 0, 0);

    }

    private void dissmissPopWindow1() {
        // Does nothing when no popup is showing; nulling the field afterwards lets showmm start
        // fresh.
        if (popWindow1 != null && popWindow1.isShowing()) {
            popWindow1.dismiss();
            popWindow1 = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored in every branch except request 66, so the presence of data or of a
        // file decides what is applied.
        if (requestCode == MOTIFY_KEY_AGENY) {
            if (data != null) {
                String name = data.getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    // The name replaces the receiver text only when it is non-empty, but
                    // agent_name is then read back from the view, so an empty name keeps the
                    // previous name while agent_id is still overwritten.
                    setStoreTxt(name, binding.keyr);
                }
                // Overwritten even when the extra is missing, in which case agent_id becomes null
                // and checkInput rejects the form.
                addKeyParam.agent_id = data.getStringExtra("agent_id");
                addKeyParam.agent_name = binding.keyr.getText().toString();
                ArrayList<String> org = data.getStringArrayListExtra("org_id");
                // Only the first org id is kept; getBillNo needs org_id before it will request a
                // number.
                if (org != null && org.size() > 0) {
                    addKeyParam.org_id = org.get(0);
                }
            }
        } else if (requestCode == MOTIFY_KEY_STORE) {
            if (data != null) {
                String department = data.getStringExtra("department");
                String storeId = data.getStringExtra("key_store_id");
                // Stored even when null, which leaves checkInput to report the missing store.
                addKeyParam.key_store_id = storeId;
                setStoreTxt(department, binding.store);
            }

        } else if (requestCode == PHOTO_CAMARE) {
            // camerePath1 is set in onRequestPermissionsResult just before the capture starts;
            // whether that file exists decides if an upload happens.
            if ((!camerePath1.equals("")) && new File(camerePath1).exists()) {
                if (paths != null) {
                    // The list is reduced to just the camera file before uploading.
                    paths.clear();
                    paths.add(camerePath1);
                }
                upLoadKeyImgs(camerePath1);
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            if (data != null) {
                // The selector's list replaces paths, and each non-null path is uploaded with its
                // own request, so three picks mean three uploads and three progress dialogs.
                paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    for (String path : paths) {
                        if (path != null) {
                            upLoadKeyImgs(path);
                        }
                    }
                }
            }
        } else if (requestCode == 66 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("str");
                binding.bz.setText(text);
            }
        }
    }

    /**
     * Shows text in tv with every '-' replaced by '/', so "A-B-C" shows as "A/B/C"; a null text
     * shows as empty.
     */
    private void setStoreTxt(String text, TextView tv) {
        if (text == null) {
            text = "";
        }
        if (binding.store != null) {
            Pattern pattern = Pattern.compile("\\-");
            Matcher matcher = pattern.matcher(text);
            String replaceAll = matcher.replaceAll("/");
            if (replaceAll != null) {
                tv.setText(replaceAll);
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns false, so the
     * order decides which message the user sees. The key type, receiver, date and store come from
     * addKeyParam; the other values are read from the views.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(addKeyParam.key_type)) {
            AlertToast("请选择钥匙类型");
            return false;
        }
        // Key number, cupboard number, remark and receipt are required only when their label is in
        // btx.
        if (btx.contains("钥匙编号") && TextUtils.isEmpty(binding.ekeybh.getText().toString())) {
            AlertToast("请填写钥匙编号");
            return false;
        }
        // Mechanical keys need a count; other types need both password boxes filled, with equality
        // checked later in commit.
        if ("机械锁".equals(addKeyParam.key_type)) {
            if (TextUtils.isEmpty(binding.ekeynum.getText().toString())) {
                AlertToast("请填写钥匙数量");
                return false;
            }
            if (btx.contains("钥匙柜编号") && TextUtils.isEmpty(binding.ekeygbh.getText().toString())) {
                AlertToast("请填写钥匙柜编号");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(binding.ekeymm.getText().toString())) {
                AlertToast("请填写钥匙密码");
                return false;
            }
            if (TextUtils.isEmpty(binding.ekeymms.getText().toString())) {
                AlertToast("请填写确认钥匙密码");
                return false;
            }
        }
        if (TextUtils.isEmpty(addKeyParam.agent_id)) {
            AlertToast("请填写收钥匙人");
            return false;
        }
        if (TextUtils.isEmpty(addKeyParam.key_date)) {
            AlertToast("请填写收取时间");
            return false;
        }
        if (TextUtils.isEmpty(addKeyParam.key_store_id)) {
            AlertToast("请选择店铺");
            return false;
        }
        if (btx.contains("备注") && TextUtils.isEmpty(binding.bz.getText().toString())) {
            AlertToast("请填写备注");
            return false;
        }
        // The attachment rule applies only when there is a record whose permission allows viewing
        // the agreement photos.
        if (details != null && details.permission.view_agreement) {
            if (btx.contains("钥匙收据") && (addKeyParam.pic_links == null || addKeyParam.pic_links.size() == 0)) {
                AlertToast("请上传附件");
                return false;
            }
        }

        return true;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before finishing.
                dismissInputMethod();
                finish();
            }
        });
        binding.cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text template screen; its choice comes back through request code 66.
                Intent intent = new Intent(KeyEditActivity.this, CygjActivity.class);
                intent.putExtra("category", "sources");
                intent.putExtra("type", "录入钥匙");
                startActivityForResult(intent, 66);
            }
        });
        binding.shengcheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Asks the server for a generated key number with type "1".
                getBillNo("1");
            }
        });
        binding.imgmm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showmm();

            }
        });
        // Typing into either box when its text contains "*" clears both boxes. setText(null) fires
        // this watcher again with empty text, which fails the isEmpty test, so it does not loop.
        binding.ekeymm.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                if (!TextUtils.isEmpty(s1) && s1.contains("*")) {
                    binding.ekeymm.setText(null);
                    binding.ekeymms.setText(null);
                }
            }
        });
        binding.ekeymms.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                if (!TextUtils.isEmpty(s1) && s1.contains("*")) {
                    binding.ekeymm.setText(null);
                    binding.ekeymms.setText(null);
                }
            }
        });
        // If settings have not loaded yet, a tap retries the fetch instead of opening the dialog.
        binding.keyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (keySetting != null) {
                    mOptionsDialog.setTitle("请选择用途");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(types, binding.keyType);
                } else {
                    getKeySetting();
                }
            }
        });
        // The selected strings are joined with no separator, so a selection of "A" and "B" shows
        // "AB"; an empty selection clears the text. setOptionsValues then stores the choice.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> position, View bindView, int index) {
                if (bindView instanceof TextView) {
                    if (position.size() > 0) {
                        String s = "";
                        for (String k : position) {
                            s += k;
                        }
                        ((TextView) bindView).setText(s);
                    } else if (position.size() == 0) {
                        ((TextView) bindView).setText("");
                    }
                    setOptionsValues(bindView, position);
                }
            }
        });

        binding.keyr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-agents may pick another receiver; houseId and "from" tell the picker
                // which listing it serves.
                if (!is_agent) {
                    startActivityForResult(new Intent(KeyEditActivity.this, SelectHouseOrgActivity.class)
                            .putExtra("houseId", houseId).putExtra("from", "钥匙"), MOTIFY_KEY_AGENY);
                }
            }
        });

        binding.keytime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(v);
            }
        });

        binding.store.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store picker; the result arrives under MOTIFY_KEY_STORE with
                // "department" and "key_store_id".
                Intent intent = new Intent(KeyEditActivity.this, SelectStoreActivity.class);
                startActivityForResult(intent, MOTIFY_KEY_STORE);
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing checkInput does not guarantee a request: commit can still stop on a
                // password mismatch.
                if (checkInput()) {
                    commit();
                }
            }
        });
    }

    private void getBillNo(String type) {
        // The number is requested for the receiver's org, so a receiver must be known first,
        // either from the record or from the picker.
        if (TextUtils.isEmpty(addKeyParam.org_id)) {
            AlertToast("请先选择收钥匙人");
            return;
        }
        showProgressDialog();
        commissionRequest.getBillNo("key", addKeyParam.org_id, "",
                type, StartContract.class, new OkHttpCallback<StartContract>() {
                    @Override
                    public void onResponse(HttpResponse<StartContract> response) throws IOException {
                        hideProgressDialog();
                        // Only an HTTP 200 with code 1000 writes the number into ekeybh; other
                        // codes show the server message if it has one, and a non-200 reply is
                        // silent.
                        if (response.response.code() == 200) {
                            if (response.result.code == 1000) {
                                binding.ekeybh.setText(response.result.data);
                            } else {
                                if (!TextUtils.isEmpty(response.result.message)) {
                                    AlertToastCenter(response.result.message);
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

    private void commit() {
        // Mechanical keys take key_info from the count box and the cupboard number from its box.
        if ("机械锁".equals(addKeyParam.key_type)) {
            addKeyParam.key_info = binding.ekeynum.getText().toString();
            addKeyParam.cupboard_number = binding.ekeygbh.getText().toString();
        } else {
            // The two password boxes must match exactly, or the method returns before any dialog
            // or request.
            if (!binding.ekeymm.getText().toString().equals(binding.ekeymms.getText().toString())) {
                AlertToast("两次密码输入不一致");
                return;
            }
            // When the confirmation box holds "*", key_info keeps the value set in initData.
            if (!binding.ekeymms.getText().toString().contains("*")) {
                addKeyParam.key_info = binding.ekeymms.getText().toString();
            }
        }
        // The progress dialog starts only after the local checks, so an early return leaves no
        // dialog to hide.
        showProgressDialog();
        // The key number and remark are always taken from the views, so manual edits and generated
        // numbers are both sent.
        addKeyParam.key_number = binding.ekeybh.getText().toString();
        addKeyParam.remark = binding.bz.getText().toString();
        keyRequest.editKey("" + houseId, addKeyParam, GetKeyResult.class, new OkHttpCallback<GetKeyResult>() {
            @Override
            public void onResponse(HttpResponse<GetKeyResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // On code 1000 the caller gets "agent", "key_data" and "key_id"; key_id is -1
                    // when the returned id is empty and otherwise the parsed integer.
                    if (response.result.code == 1000) {
                        Intent intent = new Intent();
                        if (response.result != null && response.result.agent_reverse != null) {
                            intent.putExtra("agent", response.result.agent_reverse.agent);
                            intent.putExtra("key_data", response.result.agent_reverse.key_date);
                            if (TextUtils.isEmpty(response.result.agent_reverse.id)) {
                                intent.putExtra("key_id", -1);
                            } else {
                                intent.putExtra("key_id", Integer.parseInt(response.result.agent_reverse.id));
                            }
                        }
                        // Success always uses result code 0; the intent has no extras when
                        // agent_reverse is absent.
                        setResult(0, intent);
                        finish();
                    } else if (response.result.code == 1001) {
                        AlertToast(response.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }


    private void showTimePicker(View v) {
        // The picker allows dates from 70 years before now to 10 years after, starts at the
        // current time, and shows only year, month and day wheels.
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, -70);
        Calendar instance1 = Calendar.getInstance();
        instance1.add(Calendar.YEAR, 10);
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Formats the pick as a four-digit year, two-digit month and two-digit day
                        // joined by hyphens, then writes it to both the view and key_date.
                        String timeString = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        LogUtil.i("timeString", timeString);
                        if (!TextUtils.isEmpty(timeString)) {
                            binding.keytime.setText(timeString);
                            addKeyParam.key_date = timeString;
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
                .setMinMillseconds(instance.getTimeInMillis())
                .setMaxMillseconds(instance1.getTimeInMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    private void getKeySetting() {
        // The request object is created once and then reused.
        if (settingNetRequest == null) {
            settingNetRequest = new SettingNetRequest(mContext);
        }
        // The loading dialog is dismissed in both callbacks, so it never stays open after a reply
        // or a failure.
        LoadingDialog.showLoadingDialog(mContext);
        settingNetRequest.getKeySetting(KeySetting.class, new OkHttpCallback<KeySetting>() {
            @Override
            public void onResponse(HttpResponse<KeySetting> response) {
                LoadingDialog.dismissLoadingDialog();
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        keySetting = response.result;
                        // types is appended to, while btx is cleared and rebuilt from the data
                        // entries' names; initBtx then updates the required markers.
                        types.addAll(response.result.type);
                        btx.clear();
                        for (KeySetting.Data item : response.result.data) {
                            btx.add(item.name);
                        }
                        initBtx();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismissLoadingDialog();
            }
        }
        );
    }

    /**
     * Each of the four labels controls one marker view; INVISIBLE keeps the marker's space in the
     * layout, so rows do not shift.
     */
    private void initBtx() {
        //钥匙编号
        if (btx.contains("钥匙编号")) {
            binding.keynumxing.setVisibility(View.VISIBLE);
        } else {
            binding.keynumxing.setVisibility(View.INVISIBLE);
        }
        if (btx.contains("钥匙柜编号")) {
            binding.keygnumxing.setVisibility(View.VISIBLE);
        } else {
            binding.keygnumxing.setVisibility(View.INVISIBLE);
        }
        if (btx.contains("备注")) {
            binding.bzxing.setVisibility(View.VISIBLE);
        } else {
            binding.bzxing.setVisibility(View.INVISIBLE);
        }
        if (btx.contains("钥匙收据")) {
            binding.fjxing.setVisibility(View.VISIBLE);
        } else {
            binding.fjxing.setVisibility(View.INVISIBLE);
        }
    }

    private void setOptionsValues(View v, List<String> type) {
        // Only the keyType view is handled; any other bound view changes nothing.
        switch (v.getId()) {
            case R.id.keyType:
                // An empty selection clears key_type, and checkInput then blocks submission.
                if (type.isEmpty()) {
                    addKeyParam.key_type = null;
                    break;
                }
                // Only the first selected entry becomes the type.
                addKeyParam.key_type = type.get(0);
                if ("机械锁".equals(type.get(0))) {
                    // Marks that the mechanical type was picked, so the next switch away clears
                    // both password boxes once.
                    ishas = true;
                    binding.line1.setVisibility(View.VISIBLE);
                    binding.line2.setVisibility(View.GONE);
                } else {
                    if (ishas) {
                        binding.ekeymm.setText(null);
                        binding.ekeymms.setText(null);
                        ishas = false;
                    }
                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;

        }

    }

    /**
     * Deletes a server-stored photo by id; pos is the grid position captured when the delete icon
     * was bound.
     */
    private void removeKeyPic(String id, int pos) {
        if (mHouseRequest == null) {
            mHouseRequest = new HouseRequest(mContext);
        }
        LoadingDialog.showLoadingDialog(mContext);
        mHouseRequest.removevKeyPic(id, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        // The entry is removed only on code 1000, yet the server message is shown
                        // for every 200 reply.
                        addKeyParam.pic_links.remove(pos);
                        tablePhotoGridAdapter.notifyDataSetChanged();
                    }
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("xiaoming", "requestcode=" + requestCode);
        switch (requestCode) {
            // The camera path needs mounted external storage and an existing or creatable cache
            // folder; if either fails, no capture starts.
            case BAIDU_READ_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!Environment.MEDIA_MOUNTED.equals(Environment
                            .getExternalStorageState())) {
                        AlertToast("SD卡不可用");
                        break;
                    } else {
                        File file = new File(CommonParameter.BASE_IMAGE_CACHE);
                        if (!file.exists()) {
                            if (!file.mkdirs()) {
                                break;
                            }
                        }
                        // The file name is the current time in milliseconds plus ".jpg" under
                        // BASE_IMAGE_CACHE; onActivityResult checks this same path.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE
                                + System.currentTimeMillis() + ".jpg";
                        Intent camera = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes to this file through a FileProvider content URI whose
                        // authority is the package name plus ".fileprovider".
                        camera.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        camera.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(camera, PHOTO_CAMARE);
                    }
                }
                break;
            case BAIDU_READ_P:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The selector is capped at 5 minus the photos already attached, so with 3
                    // attached it allows 2 more.
                    Intent photo = new Intent(mContext, SelectPhotoActivity.class);
                    photo.putExtra("max_select_count", 5 - addKeyParam.pic_links
                            .size());
                    startActivityForResult(photo, IMAGE_SELECTOR);
                }
                break;
            default:
                break;
        }
    }

    private void upLoadKeyImgs(String path) {
        if (mCommentRequest == null) {
            mCommentRequest = new CommonRequest(mContext);
        }
        showProgressDialog();
        // The user id is read from preferences with default 0 and sent as text.
        String userId = PreferenceUtils.readIntConfig("userid", mContext, 0) + "";
        mCommentRequest.upLoadKeyImgs(userId, new File(path), SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // The success toast needs code 1000, but returned images are appended for any
                    // 200 reply.
                    if (response.result.code == 1000) {
                        AlertToast("图片上传成功");
                    }
                    List<SourceImageResult.SourceImage> list = response.result.sourceImages;
                    if (addKeyParam.pic_links == null) {
                        addKeyParam.pic_links = new ArrayList<AddKeyParam.PicLinks>();
                    }
                    if (list != null && list.size() > 0) {
                        for (SourceImageResult.SourceImage item : list) {
                            // New entries carry no id, so deleting them later only removes them
                            // from the list.
                            AddKeyParam.PicLinks pic = new AddKeyParam.PicLinks();
                            pic.name = item.name;
                            pic.url = item.url;
                            addKeyParam.pic_links.add(pic);
                        }
                        tablePhotoGridAdapter.notifyDataSetChanged();
                    }
                    mCameraPicPath="";
                } else {
                    AlertToast(getString(R.string.network_error));
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
                // On failure the pending path list is cleared along with the error toast.
                paths.clear();
            }
        });
    }


    /**
     * Shows one cell per photo plus a trailing upload tile; it reads the same list object as
     * addKeyParam.pic_links.
     */
    class TablePhotoGridAdapter extends BaseAdapter {
        private ArrayList<AddKeyParam.PicLinks> keyImgUrl;

        ViewHolder viewHolder;

        public TablePhotoGridAdapter(List<AddKeyParam.PicLinks> keyImgUrl) {
            this.keyImgUrl = (ArrayList<AddKeyParam.PicLinks>) keyImgUrl;
        }

        @Override
        public int getCount() {
            // One more than the photo count, so 2 photos give 3 cells, and position 2 is the
            // upload tile.
            return keyImgUrl.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The upload tile position has no item, so it returns null.
            if (position > keyImgUrl.size() - 1) {
                return null;
            }
            return keyImgUrl.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated and injected with xUtils on every call, so convertView is
            // never reused.
            viewHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(
                    R.layout.item_house_img_edit_grid, null);
            x.view().inject(viewHolder, convertView);
            // The position equal to the list size is the upload tile, which has no delete icon.
            if (position == keyImgUrl.size()) {
                // 隐藏删除按钮
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload);
                viewHolder.imgPhoto.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // At 5 photos it shows the limit toast; otherwise it opens the picker
                        // window with the remaining count.
                        if (keyImgUrl.size() == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num,
                                    MAX_TABLE_PHOTO_NUM));
                            return;
                        }
                        showImageWindow1(3, MAX_TABLE_PHOTO_NUM, BAIDU_READ_CAMERA, BAIDU_READ_P, MAX_TABLE_PHOTO_NUM - addKeyParam.pic_links.size());
                        return;
                    }

                });

            } else {
                // Tapping a photo opens KeyImgActivty with every URL in list order and the tapped
                // index.
                viewHolder.imgPhoto.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.i("view", "" + position);
                        List<String> str = new ArrayList<String>();
                        for (AddKeyParam.PicLinks s : keyImgUrl) {
                            String url = s.url;
                            str.add(url);
                        }
                        Intent intent = new Intent(mContext, KeyImgActivty.class);
                        intent.putStringArrayListExtra("url", (ArrayList<String>) str);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    }
                });
                viewHolder.imgDelete.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A photo with a server id goes through removeKeyPic; a photo uploaded in
                        // this session is removed locally and the grid refreshes.
                        if (!TextUtils.isEmpty(addKeyParam.pic_links.get(position).id)) {
                            removeKeyPic(addKeyParam.pic_links.get(position).id, position);
                        } else {
                            addKeyParam.pic_links.remove(position);
                            notifyDataSetChanged();
                        }
                    }

                });
                // Loads the image through PictureUtils.buildGlideUrl and shows the placeholder if
                // loading fails.
                Glide.with(KeyEditActivity.this).load(PictureUtils.buildGlideUrl(keyImgUrl.get(position).url)).error(R.mipmap.icon_placeholder).into(viewHolder.imgPhoto);

            }
            return convertView;

        }

        class ViewHolder {
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
        }
    }


}
