/*
 * Lets an agent seal a listed house. The screen collects which seal modes apply (search path,
 * phone, and address with building, unit, floor and door parts), a reason chosen from
 * server-provided options, an end date bounded by the date passed in, a required remark and
 * optional photos. It then posts all of these as a BlockHouseParam for the house id taken from the
 * launching intent. init reads the intent extras and prefetches the option lists, registerEvents
 * wires the widgets, and onClick routes taps to an option dialog, the date picker or submission.
 * Photos pass through the permission callbacks to the camera or a gallery picker and return in
 * onActivityResult. They are then uploaded, and the returned image records collect in sk_pic,
 * which backs the grid and is copied into the request on submit.
 */
package com.melmerio.agent.activity.house;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.databinding.ActivityBlockHouseBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BlockHouseParam;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.UploadBargainImageResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.OptionsDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements OnClickListener so one onClick handles the time, reason, phone-mode, type and submit
 * views.
 */
public class BlockHouseActivity extends BaseActivity implements View.OnClickListener {
    public ImageView back;
    public TextView title;
    TimePickerView pvTime;
    PopupWindow popWindow;
    private TablePhotoGridAdapter mTableGridAdapter;
    /**
     * Request code for the camera capture; it is also passed to showImageWindow1 and matched in
     * onActivityResult.
     */
    private static final int PHOTO_CAMARE = 3;
    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private static final int IMAGE_SELECTOR = 5;
    /**
     * The photo cap is Integer.MAX_VALUE, so in practice the grid never reaches it and always ends
     * with the upload tile.
     */
    private static final int MAX_TABLE_PHOTO_NUM = Integer.MAX_VALUE;
    /**
     * Permission request codes; their branches in onRequestPermissionsResult start the camera and
     * the gallery picker respectively.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;

    /**
     * Labels offered by the phone-mode dialog; setOptionsValues maps each one to a flag in
     * hidden_info.
     */
    private List<String> phoneTypes = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    /**
     * Seal modes allowed for this house, from the "way" extra. With a null or empty list all seal
     * checkboxes stay visible and the type dialog does not open.
     */
    private List<String> way;
    /**
     * Uploaded image records shown in the grid; grid position i shows sk_pic.get(i), and the whole
     * list is copied into locked_pic on submit.
     */
    public List<UploadBargainImageResult.Image> sk_pic = new ArrayList<>();
    /**
     * Local file paths waiting to be uploaded; a gallery result replaces the list, and a camera
     * result resets it to the single captured file before each upload.
     */
    private List<String> mTableImgPaths = new ArrayList<>();


    /**
     * One dialog instance reused for every options row; showOptionsDialog reconfigures its title,
     * mode and data for each row.
     */
    private OptionsDialog mOptionsDialog;
    private UserInfo userInfo;
    /**
     * houseId identifies the house in the seal request; endTime is the "time" extra, a
     * dash-separated date that caps the picker.
     */
    private String houseId, endTime;
    private HouseRequest houseRequest;
    private CommonRequest commonRequest;
    private CommonOptions mCommonOptions;
    /**
     * Request body built up over the screen's lifetime; the dialogs, checkInput and tijiao all
     * write into this single instance.
     */
    private BlockHouseParam blockHouseParam;
    private String[] splitTimes;
    private ActivityBlockHouseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlockHouseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = ((TextView) findViewById(R.id.title));
        back = (ImageView) findViewById(R.id.back);
        if (title != null)
            title.setText("封盘");
        String name = getIntent().getStringExtra("name");
        binding.communityname.setText(name);
        String info = getIntent().getStringExtra("info");
        binding.communityinfo.setText(info);
        String uuid = getIntent().getStringExtra("uuid");
        binding.communitynum.setText(uuid);
        houseRequest = new HouseRequest(mContext);
        houseId = getIntent().getStringExtra("id");
        endTime = getIntent().getStringExtra("time");
        way = getIntent().getStringArrayListExtra("way");
        // The user record is read from preferences, and its name is shown directly as the sealing
        // person.
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        binding.person.setText(userInfo.getName());
        blockHouseParam = new BlockHouseParam();
        // action_type has the same fixed value in every request this screen sends.
        blockHouseParam.action_type = "source-lock";
        initWay();
        initTimes();

        mOptionsDialog = new OptionsDialog(mContext);

        phoneTypes.add("封楼栋");
        phoneTypes.add("封单元");
        phoneTypes.add("封楼层");
        phoneTypes.add("封房号");

        types.add("封电话");
        types.add("封路径");
        mTableGridAdapter = new TablePhotoGridAdapter();
        binding.photolist.setAdapter(mTableGridAdapter);
        // Passing null only loads and caches the options; the reason dialog opens later, from
        // onClick.
        getOptions(null);
    }

    /**
     * Splits endTime on "-"; showTimeDialog uses the parts only when there are exactly three.
     */
    private void initTimes() {
        splitTimes = endTime.split("-");
    }

    /**
     * When a non-empty way list is given, hides the three seal checkboxes and the address-detail
     * row, then re-shows only the checkboxes whose labels appear in the list. For example, a list
     * holding only the phone label leaves just fdh visible. With a null or empty list nothing is
     * hidden.
     */
    private void initWay() {
        // Puts the arrow drawable on the right side of the type row.
        binding.type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.go, 0);
        if (way != null && way.size() > 0) {
            binding.flj.setVisibility(View.GONE);
            binding.fdh.setVisibility(View.GONE);
            binding.fdz.setVisibility(View.GONE);
            // The address-detail row stays hidden even when the address checkbox is shown again,
            // until fdz is checked.
            binding.llfdz.setVisibility(View.GONE);
            for (String s : way) {
                if ("封路径".equals(s)) {
                    binding.flj.setVisibility(View.VISIBLE);
                }
                if ("封电话".equals(s)) {
                    binding.fdh.setVisibility(View.VISIBLE);
                }
                if ("封地址".equals(s)) {
                    binding.fdz.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInputMethod();
                finish();
            }
        });
        // Keeps the address-part row in step with the address checkbox; setOptionsValues can also
        // toggle the same row from the type dialog.
        binding.fdz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.llfdz.setVisibility(View.VISIBLE);
                } else {
                    binding.llfdz.setVisibility(View.GONE);
                }
            }
        });

        // These five views share the activity's onClick.
        binding.blockphone.setOnClickListener(this);
        binding.excuse.setOnClickListener(this);
        binding.type.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.time.setOnClickListener(this);
        binding.help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage("1.封路径：封路径是将房源的搜索路径封锁，封锁后只允许封盘人及上级通过搜索找到该房源，不允许其他人通过搜索找到该房源。" +
                        " \n" +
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
                CustomDialog dialog = builder.create();
                dialog.show();
            }
        });
        // Single listener for every options dialog. The row view given to setOptionData comes back
        // as v, so one handler serves the reason, type and phone-mode rows.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectedOptions, View v, int whichTag) {
                if (v instanceof TextView) {
                    if (selectedOptions.size() > 0) {
                        // Joins the selections with a trailing space, so two picks A and B become
                        // "A B ".
                        String s = "";
                        for (String str : selectedOptions) {
                            s += str + " ";
                        }
                        ((TextView) v).setText(s);
                    } else {
                        if (selectedOptions.size() == 0)
                            ((TextView) v).setText("");
                    }
                    // Runs for empty selections too, so clearing a dialog also clears the matching
                    // param value.
                    setOptionsValues(v, selectedOptions);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_SELECTOR:
                if (null != data) {
                    // The picker returns paths under "select_result". The list replaces
                    // mTableImgPaths rather than adding to it, so only the new picks are uploaded.
                    List<String> img_path = data.getStringArrayListExtra("select_result");
                    if (img_path != null && img_path.size() > 0) {
                        mTableImgPaths = img_path;
                        uploadImage(0);
                    } else {
                        AlertToast("请选择图片");
                    }
                }
                break;
            case PHOTO_CAMARE://相机跳转
                // camerePath1 is set when the capture intent is built. The file exists only if the
                // camera app saved a photo, so a cancelled capture uploads nothing.
                if (null != camerePath1 && !camerePath1.equals("") && new File(camerePath1).exists()) {
                    if (null != mTableImgPaths) {
                        mTableImgPaths.clear();
                        mTableImgPaths.add(camerePath1);
                    }
                    uploadImage(0);
                }
                break;
        }
    }

    /**
     * Loads the shared option lists, using the cached copy only when the if_change_config flag is
     * false; the flag defaults to true, which forces a fetch. After a successful fetch the result
     * is cached and, if v is not null, the dialog for v opens. A failed fetch leaves
     * mCommonOptions null, so the next tap on the reason row tries again.
     */
    private void getOptions(final View v) {
        if (!PreferenceUtils.readBoolConfig("if_change_config", mContext, true)) {
            mCommonOptions = PreferenceUtils.readObjectConfig("common_option", mContext, CommonOptions.class);
        }
        if (mCommonOptions == null) {
            showProgressDialog();
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            new CommonRequest(mContext).getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
                @Override
                public void onResponse(HttpResponse<CommonOptions> response) {
                    hideProgressDialog();
                    if (response.response.code() == 200) {
                        PreferenceUtils.writeObjectConfig("common_option", response.result, mContext);
                        mCommonOptions = response.result;
                        if (v != null)
                            showOptionsDialog(v);
                    } else {
                        AlertToast("获取选项失败");
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    hideProgressDialog();
                    String msg = "获取选项失败";
                    // Only this exact network-unavailable message is shown as is; any other error
                    // shows the generic text.
                    if ("网络不可用,请检查网络".equals(e.getMessage())) {
                        msg = e.getMessage();
                    }
                    AlertToast(msg);
                }
            });
        } else {
            if (v != null)
                showOptionsDialog(v);
        }
    }

    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        // The initial selection and the upper bound both come from endTime, while the lower bound
        // is today, so the picker spans today through the end date.
        if (splitTimes != null && splitTimes.length == 3) {
            try {
                String s1 = splitTimes[1];
                String s2 = splitTimes[2];
                // Zeros are stripped from the month and day parts except where the zero is
                // significant. For example, a month part "05" becomes "5" while "10" is kept, and
                // a day part "07" becomes "7" while "20" is kept.
                if (Integer.parseInt(splitTimes[1]) != 10) {
                    s1 = splitTimes[1].replace("0", "");
                }
                if (Integer.parseInt(splitTimes[2]) != 10 &&
                        Integer.parseInt(splitTimes[2]) != 20 &&
                        Integer.parseInt(splitTimes[2]) != 30) {
                    s2 = splitTimes[2].replace("0", "");
                }
                // Calendar months are zero-based, hence the minus one: month 5 is stored as 4.
                selectedDate.set(Integer.parseInt(splitTimes[0]), Integer.parseInt(s1) - 1, Integer.parseInt(s2));
                maxDate.set(Integer.parseInt(splitTimes[0]), Integer.parseInt(s1) - 1, Integer.parseInt(s2));
            } catch (Error e) {
            }
        }
        Calendar minDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(BlockHouseActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the pick as yyyy-MM-dd and stores the same string in locked_end, which
                // checkInput requires.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                binding.time.setText(df.format(date));
                blockHouseParam.locked_end = df.format(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleSize(18)//标题文字大小
                .setTitleText("选择时间")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.app_theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.blackfont))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setDividerColor(getResources().getColor(R.color.gray)) //设置分割线的颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        pvTime.show();
    }

    private void setOptionsValues(View v, List<String> optionsValues) {
        switch (v.getId()) {
            case R.id.excuse:
                // Only the first selection is kept as the reason. An empty selection resets it to
                // null, so checkInput then blocks submission.
                blockHouseParam.close_reason = optionsValues.isEmpty() ? null : optionsValues.get(0);
                break;
            case R.id.blockphone:
                // A fresh Hidden is created on each selection, so flags from an earlier selection
                // do not carry over.
                blockHouseParam.hidden_info = new BlockHouseParam.Hidden();
                for (String s : optionsValues) {
                    if ("封楼栋".equals(s)) {
                        blockHouseParam.hidden_info.hidden_ridgepole_name = true;
                    } else if ("封单元".equals(s)) {
                        blockHouseParam.hidden_info.hidden_unity_name = true;
                    } else if ("封楼层".equals(s)) {
                        blockHouseParam.hidden_info.hidden_floor_name = true;
                    } else if ("封房号".equals(s)) {
                        blockHouseParam.hidden_info.hidden_door_name = true;
                    }
                }
                break;
            case R.id.type:
                // Shows the address-part row when the address mode is among the chosen types, and
                // hides it otherwise.
                if(optionsValues.contains("封地址")){
                    binding.llfdz.setVisibility(View.VISIBLE);
                }else{
                    binding.llfdz.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast: seal mode, then
     * reason, end date and remark. Only on success does it copy the remark and the uploaded images
     * into the param, so tijiao must run after this returns true.
     */
    private boolean checkInput() {
        if (!binding.flj.isChecked() && !binding.fdh.isChecked() && !binding.fdz.isChecked()) {
            AlertToast("请选择封盘方式");
            return false;
        }
        if (TextUtils.isEmpty(blockHouseParam.close_reason)) {
            AlertToast("请填写封盘原因");
            return false;
        }
        if (TextUtils.isEmpty(blockHouseParam.locked_end)) {
            AlertToast("请填写到期时间");
            return false;
        }
        if (TextUtils.isEmpty(binding.beizhu.getText().toString())) {
            AlertToast("请填写备注");
            return false;
        }
        blockHouseParam.locked_description = binding.beizhu.getText().toString();
        // locked_pic is rebuilt on each call, so repeated submits do not duplicate images.
        blockHouseParam.locked_pic = new ArrayList<>();
        if(sk_pic.size()>0) {
            blockHouseParam.locked_pic.addAll(sk_pic);
        }
        return true;
    }

    private void tijiao() {
        // seal_way is rebuilt from the checkboxes on every submit. For example, with path and
        // address checked it holds the path label and then the address label.
        blockHouseParam.seal_way = new ArrayList<>();
        if (binding.flj.isChecked()) {
            blockHouseParam.seal_way.add("封路径");
        }
        if (binding.fdh.isChecked()) {
            blockHouseParam.seal_way.add("封电话");
        }
        if (binding.fdz.isChecked()) {
            blockHouseParam.seal_way.add("封地址");
            // When address sealing is on, hidden_info is replaced with flags from the four part
            // checkboxes, overriding anything set by the phone-mode dialog. When it is off,
            // hidden_info keeps whatever that dialog last set.
            blockHouseParam.hidden_info = new BlockHouseParam.Hidden();
            if (binding.fld.isChecked()) {
                blockHouseParam.hidden_info.hidden_ridgepole_name = true;
            }
            if (binding.fdy.isChecked()) {
                blockHouseParam.hidden_info.hidden_unity_name = true;
            }
            if (binding.flc.isChecked()) {
                blockHouseParam.hidden_info.hidden_floor_name = true;
            }
            if (binding.ffh.isChecked()) {
                blockHouseParam.hidden_info.hidden_door_name = true;
            }
        }
        showProgressDialog();
        houseRequest.blockHouse(blockHouseParam, houseId, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // Code 1000 means success: the server message is shown, result code 1 goes back to
                // the caller, and the screen closes. Code 1001 only shows the message. A null
                // result or any other code closes the progress dialog without feedback.
                if (response.result != null && response.result.code == 1000) {
                    AlertToast(response.result.message);
                    setResult(1);
                    finish();
                } else if (response.result != null && response.result.code == 1001) {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("封盘失败");
            }
        });
    }

    /**
     * Configures the shared dialog for the tapped row: reason and type use choice mode 2, and
     * phone mode uses mode 1. The reason case reads mCommonOptions, so the options must be loaded
     * first, as onClick ensures. The type case does nothing unless way has entries.
     */
    private void showOptionsDialog(View v) {
        switch (v.getId()) {
            case R.id.excuse:
                mOptionsDialog.setTitle("请选择封盘原因");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.close_reason, binding.excuse);
                break;
            case R.id.type:
                if (way != null && way.size() > 0) {
                    mOptionsDialog.setTitle("请选择封盘方式");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(way, binding.type);
                }
                break;
            case R.id.blockphone:
                mOptionsDialog.setTitle("请选择封电话方式");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(phoneTypes, binding.blockphone);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time:
                showTimeDialog();
                break;
            case R.id.blockphone:
                showOptionsDialog(binding.blockphone);
                break;
            case R.id.excuse:
                // Reason options may still be loading from init; getOptions opens the dialog
                // itself once the fetch succeeds.
                if (mCommonOptions == null) {
                    getOptions(binding.excuse);
                    return;
                } else {
                    showOptionsDialog(binding.excuse);
                }
                break;
            case R.id.submit:
                if (checkInput()) {
                    tijiao();
                }
                break;
            case R.id.type:
                showOptionsDialog(binding.type);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                // Only the first grant result is checked.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        requestPermission();
                        // Makes sure the cache directory exists; if it cannot be created, the
                        // capture is dropped without a message.
                        File f = new File(CommonParameter.BASE_IMAGE_CACHE);
                        if (!f.exists()) {
                            if (!f.mkdirs()) {
                                return;
                            }
                        }
                        // A timestamped file name keeps each capture separate. The path is kept in
                        // camerePath1 so onActivityResult can find the file.
                        camerePath1 = CommonParameter.BASE_IMAGE_CACHE
                                + System.currentTimeMillis() + ".jpg";
                        Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
                        it.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        it.putExtra("android.intent.extra.videoQuality", 1);
                        startActivityForResult(it, PHOTO_CAMARE);
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
            case BAIDU_READ_P:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent selectIntent = new Intent(mContext,
                            SelectPhotoActivity.class);
                    // The picker limit is the cap minus the images already uploaded; with the cap
                    // at Integer.MAX_VALUE this is unlimited in practice.
                    selectIntent.putExtra("max_select_count", MAX_TABLE_PHOTO_NUM - sk_pic.size());
                    startActivityForResult(selectIntent, IMAGE_SELECTOR);
                }
                break;
        }
    }

    /**
     * Shows each uploaded image followed by one upload tile. With two images the grid has three
     * cells: positions 0 and 1 show images, and position 2 is the upload tile.
     */
    class TablePhotoGridAdapter extends BaseAdapter {
        public TablePhotoGridAdapter() {
            if (sk_pic == null) {
                sk_pic = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // The cap branch applies only once sk_pic holds Integer.MAX_VALUE items; otherwise one
            // extra cell is added for the upload tile.
            if (sk_pic.size() >= MAX_TABLE_PHOTO_NUM) {
                return MAX_TABLE_PHOTO_NUM;
            } else {
                return sk_pic.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // The trailing upload tile has no backing record, so it returns null.
            if (position > sk_pic.size() - 1) {
                return null;
            } else {
                return sk_pic.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        ViewHolder viewHolder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every position rather than reusing convertView, and the
            // shared viewHolder field is replaced each time.
            convertView = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid1, null);
            viewHolder = new ViewHolder();
            x.view().inject(viewHolder, convertView);
            // The position equal to the list size is the upload tile.
            if (position == sk_pic.size()) {
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload);
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int i = sk_pic.size();
                        if (i == MAX_TABLE_PHOTO_NUM) {
                            AlertToast(BlockHouseActivity.this.getString(com.melmerio.agent.R.string.max_photo_num,
                                    MAX_TABLE_PHOTO_NUM));
                        } else {
                            // Hands both request codes, both permission codes and the remaining
                            // capacity to showImageWindow1; the permission callbacks in this class
                            // then start the camera or the picker.
                            showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR,
                                    BAIDU_READ_CAMERA, BAIDU_READ_P,
                                    MAX_TABLE_PHOTO_NUM - sk_pic.size());
                        }
                    }
                });
                convertView.setTag(viewHolder);
            } else {
                UploadBargainImageResult.Image bean = sk_pic.get(position);
                Glide.with(BlockHouseActivity.this).load(PictureUtils.buildGlideUrl(bean.url)).into(viewHolder.imgPhoto);
                viewHolder.imgDelete.setVisibility(View.VISIBLE);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer gets every image URL plus the tapped position, so it can page
                        // across the full set.
                        List<String> photos = new ArrayList<>();
                        for (UploadBargainImageResult.Image b : sk_pic) {
                            photos.add(b.url);
                        }
                        Intent i = new Intent(mContext, KeyImgActivty.class);
                        i.putStringArrayListExtra("url", (ArrayList<String>) photos);
                        i.putExtra("pos", position);
                        startActivity(i);
                    }
                });
            }
            // Removes the image at this position and refreshes the grid; both branches do the same
            // whether or not the image has an id. The upload tile hides this button.
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (TextUtils.isEmpty(sk_pic.get(position).id)) {
                        sk_pic.remove(position);
                        notifyDataSetChanged();
                    } else {
                        sk_pic.remove(position);
                        notifyDataSetChanged();
                    }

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
            public TextView txtCover;//封面
        }
    }

    /**
     * Uploads every path in mTableImgPaths in one request and adds the returned image records to
     * sk_pic, so earlier uploads stay in the grid.
     */
    private void uploadImage(int type) {
        showProgressDialog();
        if (commonRequest == null)
            commonRequest = new CommonRequest(mContext);
        commonRequest.uploadBargainImageNoType(mTableImgPaths, UploadBargainImageResult.class, new OkHttpCallback<UploadBargainImageResult>() {
            @Override
            public void onResponse(HttpResponse<UploadBargainImageResult> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // A 200 response with a missing or empty image list leaves the grid unchanged,
                    // with no message.
                    if (response.result.images != null && response.result.images.size() > 0) {
                        sk_pic.addAll(response.result.images);
                        mTableGridAdapter.notifyDataSetChanged();
                    }
                } else {
                    AlertToast("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only closes the progress dialog; no toast is shown.
                hideProgressDialog();
            }
        });
    }

    /**
     * Posts showProgressDialog to the main thread, so it can be called from a background thread.
     */
    public void updateUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
            }
        });
    }

}
