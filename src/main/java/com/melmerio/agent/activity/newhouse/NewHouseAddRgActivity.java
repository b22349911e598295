/*
 * Collects and submits a new-house subscription record: room number, price, subscription date,
 * expected deal date, agent, remarks and up to six image links. The "index" extra decides whether
 * the activity creates a record for a report or modifies an existing one. init fills the form and
 * one shared request object, addRengouParam, whose links list is the same list the photo grid
 * shows and deletes from. A field-requirement config fetched at start drives checkinput, which
 * must pass before commit or xiugai sends the request. Pictures come from the camera or a picker
 * after a permission result, each is uploaded on its own, and the returned URLs are appended to
 * links.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melmerio.agent.activity.newhouse.entity.AddRengouParam;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.DkDetail;
import com.melmerio.agent.entity.RgDetail;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Form state is split: room number, price and remarks are read from their EditTexts only at
 * submit, while dates, agent id and image links are written into addRengouParam as soon as they
 * are picked.
 */
public class NewHouseAddRgActivity extends BaseActivity {
    /**
     * Permission request codes handled in onRequestPermissionsResult; 101 leads to the camera
     * capture and 102 to the photo picker.
     */
    private static final int BAIDU_READ_CAMERA = 101;
    private static final int BAIDU_READ_P = 102;
    @ViewInject(R.id.grid)
    private NoScrollGridView grid;
    @ViewInject(R.id.house)
    private TextView house;//楼盘
    @ViewInject(R.id.rgfh)
    private EditText rgfh;//认购房号
    @ViewInject(R.id.rgdj)
    private EditText rgdj;//认购价格
    @ViewInject(R.id.rgrq)
    private TextView rgrq;//认购日期
    @ViewInject(R.id.remindtime)
    private TextView remindtime;//提醒时间

    @ViewInject(R.id.rgr)
    private TextView rgr;//经纪人
    @ViewInject(R.id.yjcj)
    private TextView yjcj;//预计成交日期
    @ViewInject(R.id.des)
    private EditText des;//备注
    @ViewInject(R.id.tijiao)
    private TextView tijiao;//提交认购
    @ViewInject(R.id.cyy)
    private TextView cyy;
    /**
     * Both formatters are recreated with the same yyyy-MM-dd pattern each time a date picker
     * opens; one formats the value sent to the server, the other the visible label.
     */
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdf2;
    private UserInfo userInfo;
    @ViewInject(R.id.lineremindtime)
    private LinearLayout lineremindtime;

    private NewHouseRequest newHouseRequest;
    private SurveyRequest surveyRequest;

    /**
     * Request body shared by the add and modify paths; it is filled in across init, the pickers,
     * image uploads and submit.
     */
    private AddRengouParam addRengouParam;
    private DkDetail.Data dkdata;
    private RgDetail.Data rgData;
    private BbDetail.Data data;
    private TablePhotoGridAdapter tablePhotoGridAdapter;
    /**
     * "1" selects add mode with a BbDetail extra; any other value, null included, selects modify
     * mode with RgDetail and "bdid" extras.
     */
    private String index;
    private String bdid;
    private String picturePath;
    PopupWindow popWindow;

    @ViewInject(R.id.txtbz)
    private TextView txtbz;
    @ViewInject(R.id.txtfujian)
    private TextView txtfujian;
    @ViewInject(R.id.vrgfh)
    private View vrgfh;
    @ViewInject(R.id.vrgdj)
    private View vrgdj;
    @ViewInject(R.id.vrgrq)
    private View vrgrq;
    @ViewInject(R.id.vcjrq)
    private View vcjrq;
    @ViewInject(R.id.vrglp)
    private View vrglp;
    @ViewInject(R.id.vrgr)
    private View vrgr;

    /**
     * Requirement config from getBtx; it stays null until a 200 reply arrives, and while it is
     * null checkinput refuses every submit.
     */
    private TuiSetEntity tuiSetEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_newhouse_rg);
    }

    @Override
    public void init() {
        super.init();
        index = getIntent().getStringExtra("index");
        newHouseRequest = new NewHouseRequest(mContext);
        addRengouParam = new AddRengouParam();
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);

        // In add mode the report id, the logged-in user as agent and an empty link list are
        // preset; room, price and both dates start empty.
        if ("1".equals(index)) {
            setTitleText("新增认购");
            data = (BbDetail.Data) getIntent().getSerializableExtra("bbdetail");
            house.setText(data.community_name);
            addRengouParam.new_source_report_id = data.id;
            rgr.setText(userInfo.getName());
            addRengouParam.agent_id=userInfo.getId()+"";
            ArrayList<String> imgLinks=new ArrayList<>();
            // The same list object goes to the parameter and to the adapter, so uploads appended
            // to addRengouParam.links and deletions in the grid stay in step without copying.
            addRengouParam.links=imgLinks;
            tablePhotoGridAdapter = new TablePhotoGridAdapter(imgLinks);
            grid.setAdapter(tablePhotoGridAdapter);
        } else {
            // In modify mode the stored values fill both the views and the parameter object, so an
            // untouched date or agent still passes checkinput and is sent again unchanged.
            setTitleText("修改认购");
            bdid = getIntent().getStringExtra("bdid");
            addRengouParam.new_source_report_id = bdid;
            rgData = (RgDetail.Data) getIntent().getSerializableExtra("data");

            house.setText(rgData.community_name);
            rgfh.setText(rgData.door_name);
            rgdj.setText(rgData.confirm_price);
            rgrq.setText(rgData.confirmed_at);
            rgr.setText(rgData.agent_name);
            yjcj.setText(rgData.expected_at);
            des.setText(rgData.remarks);

            addRengouParam.door_name=rgData.door_name;
            addRengouParam.confirm_price=rgData.confirm_price;
            addRengouParam.confirmed_at=rgData.confirmed_at;
            addRengouParam.agent_id=rgData.agent_id;
            addRengouParam.expected_at=rgData.expected_at;


            // A null link list is replaced before it is shared, so the adapter's size() calls and
            // the upload appends always have a list to work on.
            if (rgData.links==null){
                rgData.links=new ArrayList<>();
            }
            addRengouParam.links = rgData.links;
            tablePhotoGridAdapter = new TablePhotoGridAdapter(addRengouParam.links);
            grid.setAdapter(tablePhotoGridAdapter);
        }

        // The title-bar button is hidden; the tijiao view is the submit control.
        right.setVisibility(View.GONE);
        right.setText("提交");
        // The config is fetched on every init, and checkinput depends on it.
        getBtx();

    }
    /**
     * Stores the config only on HTTP 200. A failure or any other status leaves tuiSetEntity null
     * and shows nothing, so the user sees "配置获取失败" only when trying to submit.
     */
    private void getBtx() {
        newHouseRequest.getBtx(TuiSetEntity.class, new OkHttpCallback<TuiSetEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code()==200){
                    tuiSetEntity=response.result;
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(NewHouseAddRgActivity.this,CygjActivity.class);
                in.putExtra("category","new-sources");
                in.putExtra("type","新房认购");
                startActivityForResult(in,68);//返回的文字填入备注,请求码为68
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first; index then picks the endpoint, using the same test as
                // init.
                if (checkinput()) {
                    if ("1".equals(index)) {
                        commit();
                    } else {
                        xiugai();
                    }
                }
            }
        });

        rgrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime();
            }
        });

        yjcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime1();
            }
        });

        rgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agent chooser; its reply arrives under request code 1 and is accepted only with
                // result code 1.
                Intent in = new Intent(NewHouseAddRgActivity.this, SelectHouseOrgActivity.class);
                in.putExtra("from", "成交编辑");

                startActivityForResult(in, 1);

            }
        });
    }

    //修改认购
    private void xiugai() {
        // Text fields are copied into the parameter only here, just before sending, because dates,
        // agent and links are already in it. The record id from rgData goes to modifyRg separately
        // from the body.
        addRengouParam.remarks = des.getText().toString();
        addRengouParam.confirm_price = rgdj.getText().toString();
        addRengouParam.door_name = rgfh.getText().toString();
        showProgressDialog();
        newHouseRequest.modifyRg(rgData.id, addRengouParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                // The dialog is hidden before any check, so it closes on every reply. On HTTP 200
                // the server's message is always shown, and only business code 1000 sets result 1
                // and finishes; other codes leave the form open for another try.
                hideProgressDialog();
                if (response.response.code() == 200) {//请求成功
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {//成功
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    //新增认购
    private void commit() {
        // Same flow as xiugai, but it goes through addRg with no record id; the report id was
        // already set in init.
        addRengouParam.remarks = des.getText().toString();
        addRengouParam.confirm_price = rgdj.getText().toString();
        addRengouParam.door_name = rgfh.getText().toString();

        showProgressDialog();


        newHouseRequest.addRg(addRengouParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {

                hideProgressDialog();
                if (response.response.code() == 200) {//请求成功
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {//成功
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * Every marker is first reset to its neutral color, so a field corrected since the last
     * attempt loses its red highlight. Each config flag set to true makes its field required. All
     * empty required fields are marked in one pass instead of stopping at the first, then one
     * toast is shown. Example: with door_name and links required, an empty room number and no
     * images turn vrgfh's line and the attachment label red and return false.
     */
    private boolean checkinput() {
        vrgfh.setBackgroundColor(getResources().getColor(R.color.textc7));
        vrgdj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vrgrq.setBackgroundColor(getResources().getColor(R.color.textc7));
        vcjrq.setBackgroundColor(getResources().getColor(R.color.textc7));
        vrgr.setBackgroundColor(getResources().getColor(R.color.textc7));
        txtbz.setTextColor(getResources().getColor(R.color.textc));
        txtfujian.setTextColor(getResources().getColor(R.color.textc));
        // Without the config no field rules are known, so submission is blocked outright.
        if (tuiSetEntity==null||tuiSetEntity.new_source_offer_select==null) {
            AlertToast("配置获取失败");
            return false;
        }
        int flag = 0;
        if (tuiSetEntity.new_source_offer_select.door_name&&TextUtils.isEmpty(rgfh.getText().toString())) {
            vrgfh.setBackgroundColor(getResources().getColor(R.color.red));
            flag = 1;
        }
        if (tuiSetEntity.new_source_offer_select.confirm_price&&TextUtils.isEmpty(rgdj.getText().toString())){
            vrgdj.setBackgroundColor(getResources().getColor(R.color.red));
            flag = 1;
        }
        // Dates, agent and links are checked in addRengouParam rather than in the views, since the
        // pickers write there directly.
        if (tuiSetEntity.new_source_offer_select.confirmed_at&&TextUtils.isEmpty(addRengouParam.confirmed_at)) {
            vrgrq.setBackgroundColor(getResources().getColor(R.color.red));
            flag = 1;
        }
        if (tuiSetEntity.new_source_offer_select.expected_at&&TextUtils.isEmpty(addRengouParam.expected_at)) {
            vcjrq.setBackgroundColor(getResources().getColor(R.color.red));
            flag = 1;
        }
        if (tuiSetEntity.new_source_offer_select.agent_id&&TextUtils.isEmpty(addRengouParam.agent_id)) {
            vrgr.setBackgroundColor(getResources().getColor(R.color.red));
            flag = 1;
        }
        if (tuiSetEntity.new_source_offer_select.remark&&TextUtils.isEmpty(des.getText().toString())) {
            txtbz.setTextColor(getResources().getColor(R.color.red));
            flag = 1;
        }
        if (tuiSetEntity.new_source_offer_select.links&&(addRengouParam.links==null||addRengouParam.links.size()==0)) {
            txtfujian.setTextColor(getResources().getColor(R.color.red));
            flag = 1;
        }

        if (flag == 1) {
            AlertToast("请填写必填项");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the agent chooser. A missing "agent_id" extra yields 0, stored as "0",
        // which is not empty and so passes checkinput.
        if (requestCode == 1) {
            if (resultCode == 1) {
                if (data != null) {
                    int id = data.getIntExtra("agent_id", 0);
                    addRengouParam.agent_id = id + "";
                    rgr.setText(data.getStringExtra("name"));
                }
            }
        } else if (requestCode == 2) {//楼盘选择

        } else if (requestCode == 66){
            // Request 66 is the camera capture; camerePath1 is set just before the camera
            // launches. The branch uploads only if a file exists at that path, and paths is reset
            // to hold just that one file.
            if (camerePath1.equals("")) return;
            if (new File(camerePath1).exists()) {
                if (paths != null) {
                    paths.clear();
                    paths.add(camerePath1);
                }
                showProgressDialog("上传图片中");
                upLoadKeyImgs(camerePath1);
            }
        } else if (requestCode == 77){
            if (data == null) return;

            // The gallery pick replaces paths; each non-null path, up to the room left under six,
            // is uploaded as its own request under one progress dialog, which the first reply hides.
            paths = data.getStringArrayListExtra("select_result");
            if (paths == null || paths.size() <= 0) return;
            showProgressDialog("上传图片中");
            // Example: with 4 links already present and 3 pictures picked, room is 2, so the first
            // two non-null paths are uploaded and the loop stops at the third.
            int room = 6 - addRengouParam.links.size();
            for (String path : paths){
                if (path == null) continue;
                if (room-- <= 0) break;
                upLoadKeyImgs(path);
            }
        }else if (requestCode==68&&resultCode==1&&data!=null){
            String bz=data.getStringExtra("str");
            des.setText(bz);
        }
    }

    /**
     * Day-precision picker for the subscription date, opening at now, with a range of 315360000000
     * ms, which is 3650 days, on either side of now. Confirming writes the same yyyy-MM-dd string
     * to addRengouParam.confirmed_at and to the rgrq label; dismissing changes nothing.
     */
    private void selectTime() {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        addRengouParam.confirmed_at = sdf.format(new Date(millseconds));
                        rgrq.setText(sdf2.format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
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
     * Same picker settings as selectTime, but the chosen day goes to expected_at and the yjcj
     * label.
     */
    private void selectTime1() {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        addRengouParam.expected_at = sdf.format(new Date(millseconds));
                        yjcj.setText(sdf2.format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }

    private CommonRequest mCommentRequest;

    //上传图片
    private void upLoadKeyImgs(String path) {
        if (mCommentRequest == null) {
            mCommentRequest = new CommonRequest(mContext);
        }
        LogUtil.i("devtag", "path=" + path);
        int userId = PreferenceUtils.readIntConfig("userid", mContext, 0);
        mCommentRequest.upLoadKeyImgs(userId + "", new File(path), SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) {
                hideProgressDialog();
                LogUtil.i("devtag", "result=" + new Gson().toJson(response.result));
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        AlertToast("图片上传成功");
                    }
                    List<SourceImageResult.SourceImage> sourceImages = response.result.sourceImages;

                    if (addRengouParam.links==null){
                        addRengouParam.links=new ArrayList<>();
                    }
                    if (sourceImages != null && sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage sourceImage : sourceImages) {
                            AddKeyParam.PicLinks picLinks = new AddKeyParam.PicLinks();
                            picLinks.name = sourceImage.name;
                            picLinks.url = sourceImage.url;
                            addRengouParam.links.add(sourceImage.url);

                        }
                        tablePhotoGridAdapter.notifyDataSetChanged();
                    }

                    mCameraPicPath = "";

                } else {
                    hideProgressDialog();
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast(getString(R.string.network_error));
                // On a network failure the pending local paths of the batch are dropped.
                paths.clear();

            }
        });
    }

    /**
     * Shows each link as a thumbnail followed by one extra add tile, so the count is size + 1. For
     * example, 2 links give positions 0 and 1 for images and position 2 for the add tile. The list
     * it holds is addRengouParam.links, so deletions here change what is submitted.
     */
    class TablePhotoGridAdapter extends BaseAdapter {
        private ArrayList<String> keyImgUrl;
        ViewHolder viewHolder;

        public TablePhotoGridAdapter(List<String> keyImgUrl) {
            this.keyImgUrl = (ArrayList<String>) keyImgUrl;
        }

        @Override
        public int getCount() {
            return keyImgUrl.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // The add tile's position has no link behind it, so null is returned there.
            if (i > keyImgUrl.size() - 1) {
                return null;
            }
            return keyImgUrl.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh view and holder are inflated for every position; the view passed in for
            // recycling is not reused.
            viewHolder = new ViewHolder();
            view = getLayoutInflater().inflate(R.layout.item_house_img_edit_grid, null);
            x.view().inject(viewHolder, view);
            if (position == keyImgUrl.size()) {
                viewHolder.imgDelete.setVisibility(View.GONE);
                viewHolder.imgPhoto.setImageResource(R.mipmap.upload3);
                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add tile enforces the six-image cap and only shows a toast at six.
                        // Otherwise the picture window opens with capture and pick request codes
                        // 66 and 77, permission codes 101 and 102, and a limit of 6.
                        if (keyImgUrl.size() >= 6) {
                            AlertToast(getString(R.string.max_photo_num, 6));
                        } else {
                            showImageWindow1(66, 77, BAIDU_READ_CAMERA, BAIDU_READ_P, 6);
                        }
                    }
                });

            } else {

                viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.i("view", position + "");
                        // Opens the full link list in KeyImgActivty, starting at the tapped index.
                        Intent in = new Intent(mContext, KeyImgActivty.class);
                        in.putStringArrayListExtra("url", keyImgUrl);
                        in.putExtra("pos",position);
                        startActivity(in);
                    }
                });

                viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing from the shared list also drops the link from the request.
                        // notifyDataSetChanged rebinds every tile, so the remaining tiles get
                        // fresh positions for their click handlers.
                        keyImgUrl.remove(position);
                        notifyDataSetChanged();
                    }
                });

                // URLs go through PictureUtils.buildGlideUrl, and a failed load shows the
                // placeholder image.
                Glide.with(NewHouseAddRgActivity.this)
                        .load(PictureUtils.buildGlideUrl(keyImgUrl.get(position)))
                        .error(R.mipmap.icon_placeholder)
                        .into(viewHolder.imgPhoto);

            }
            return view;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView imgDelete;
        }
    }
    /**
     * Local files of the current capture or pick batch; each gallery result replaces this list.
     */
    private List<String> paths = new ArrayList<>();
    private String mCameraPicPath = "";
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("devtag", "requestcode=" + requestCode);
        switch (requestCode) {
            case BAIDU_READ_CAMERA:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 已获取权限
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        String storageDirectory = CommonParameter.BASE_IMAGE_CACHE;
                        File storageDir = new File(storageDirectory);
                        boolean success = true;
                        if (!storageDir.exists()) {
                            success = storageDir.mkdirs();
                        }

                        // If the directory cannot be created, the camera is not launched and no
                        // message is shown.
                        if (success) {
                            camerePath1 = CommonParameter.BASE_IMAGE_CACHE
                                    + System.currentTimeMillis() + ".jpg";


                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            startActivityForResult(cameraIntent, 66);
                        }
                    } else {
                        AlertToast("SD卡不可用");
                    }
                }
                break;
            case BAIDU_READ_P:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 选择照片
                    Intent in = new Intent(mContext, SelectPhotoActivity.class);
                    // The picker allows six picks however many links already exist;
                    // onActivityResult trims the batch to the space left.
                    in.putExtra("max_select_count", 6);
                    startActivityForResult(in, 77);
                }
                break;

        }
    }

}
