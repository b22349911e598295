/*
 * Lets the user record a new progress step for a record passed in as the "data" extra, then
 * submits it. init turns the record's enabled speeds into the choices for a progress-type popup
 * and seeds lzJdParam with the record's ids. The click and text listeners fill lzJdParam field by
 * field, so lzJdParam is the state that all handlers share. Attachments come from picker and
 * upload callbacks and are stored in fujian.images, which FjGridAdapter shows as a grid. On submit
 * the required fields are checked, the block for the chosen type is copied from data, attachments
 * become links, and gxjd posts the request.
 */
package com.melmerio.agent.activity.newhouselz;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.newhouselz.entity.LzJdParam;
import com.melmerio.agent.adapter.TrackTypeListAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.LzBbDetail;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TrackType;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialogSelected;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LzBbProgressActivity extends BaseActivity {
    /**
     * Permission request code. It is passed to showCommonP by the grid's upload tile, and
     * onRequestPermissionsResult checks for it before it opens the upload choice.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    /**
     * Request code for the multi-file picker. onActivityResult reads that picker's chosen paths
     * from the "select_result" list and uploads them.
     */
    private static final int IMAGE_FJ = 12;
    /**
     * Upper limit on attachments. The room left under it is passed to the picker, and the limit
     * is checked by the grid's upload tile.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;


    @ViewInject(R.id.line)
    private LinearLayout line;//结盘、退单 无字段

    @ViewInject(R.id.lp)
    private EditText lp;
    @ViewInject(R.id.vlp)
    private View vlp;
    @ViewInject(R.id.txtlp)
    private TextView txtlp;
    @ViewInject(R.id.fh)
    private EditText fh;
    @ViewInject(R.id.txtfh)
    private TextView txtfh;
    @ViewInject(R.id.je)
    private EditText je;
    @ViewInject(R.id.txtje)
    private TextView txtje;
    @ViewInject(R.id.remindtime)
    private TextView remindtime;
    @ViewInject(R.id.submit)
    private TextView submit;//提交
    @ViewInject(R.id.ywjd)
    private TextView ywjd;//业务进度
    @ViewInject(R.id.bz)
    private EditText bz;//备注
    @ViewInject(R.id.txtbz)
    private TextView txtbz;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    @ViewInject(R.id.sj)
    private TextView sj;
    @ViewInject(R.id.txtsj)
    private TextView txtsj;
    @ViewInject(R.id.vsj)
    private View vsj;
    @ViewInject(R.id.ren)
    private TextView ren;
    @ViewInject(R.id.txtren)
    private TextView txtren;
    @ViewInject(R.id.vren)
    private View vren;
    @ViewInject(R.id.vywjd)
    private View vywjd;


    /**
     * Created in init and not read anywhere in this class.
     */
    private ValuePairSelectorDialogSelected mSelectorDialog;
    private PopupWindow mTrackPopupWindow;
    /**
     * Progress names the user can pick. It is built in init only when the "data" extra exists, so
     * it stays null otherwise and the ywjd click then shows the no-data toast.
     */
    private List<TrackType> listtypes;
    /**
     * Holds the last time formatted by selectTime. The same string goes to a TextView and to
     * lzJdParam.
     */
    private String mTime;
    private SimpleDateFormat sdf;
    /**
     * Request body built up by the listeners and submit handler, and posted by gxjd.
     */
    private LzJdParam lzJdParam;
    private NewHouseRequest newHouseRequest;

    private CommonRequest commonRequest;
    private SurveyRequest surveyRequest;

    @ViewInject(R.id.gridview)
    private NoScrollGridView gridview;// 附件image

    /**
     * Attachments backing the grid. Uploads append to images, the delete icon removes from it, and
     * submit copies it into lzJdParam.links.
     */
    private ElcontractImage fujian;// 附件对象
    /**
     * File path from the single-file chooser (request 77). uploadWenjian reads it as its only
     * entry.
     */
    private String path;
    private FjGridAdapter fjGridAdapter;
    /**
     * Logged-in user read from preferences under "user_info". If it is null, the agent is not
     * prefilled when a settlement-style type is chosen.
     */
    private UserInfo userInfo;

    @ViewInject(R.id.txtren1)
    private TextView txtren1;
    @ViewInject(R.id.ren1)
    private EditText ren1;
    @ViewInject(R.id.txtdh)
    private TextView txtdh;
    @ViewInject(R.id.dh)
    private EditText dh;
    @ViewInject(R.id.txtfj)
    private TextView txtfj;
    @ViewInject(R.id.line1)
    private LinearLayout line1;//报备人，报备电话
    @ViewInject(R.id.line2)
    private LinearLayout line2;//申请经纪人
    /**
     * The record being updated. Submit copies a per-type info block from it, and it supplies
     * reporter defaults when a reporting-style type is picked.
     */
    private LzBbDetail.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout. Field set-up and listeners live in init and registerEvents.
        setContentView(R.layout.activity_lz_bbgxjd);
    }

    @Override
    public void init() {
        // Builds the choice list and the request seed from the intent record, then prepares the
        // attachment grid.
        super.init();
        setTitleText("更新进度");
        lzJdParam = new LzJdParam();
        newHouseRequest = new NewHouseRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialogSelected(mContext);
        data=(LzBbDetail.Data) getIntent().getSerializableExtra("data");
        if (data!=null) {
            //只有disabled=false的进度才显示为可操作
            listtypes = new ArrayList<>();
            // Keeps only speeds whose disabled flag is false. For example, speeds 认购 (enabled) and
            // 草签 (disabled) give a one-item list holding 认购.
            for (LzBbDetail.Speed speed : data.speeds) {
                if(!speed.disabled)
                {
                    TrackType trackType=new TrackType();
                    trackType.name=speed.value;
                    listtypes.add(trackType);
                }
            }
            // status_zh is copied only when the nested report info exists, and is left unset
            // otherwise.
            if(data.n_report_info!=null){
                lzJdParam.status_zh=data.n_report_info.status_zh;
            }
            lp.setText(data.community_name);
            lzJdParam.community_name=data.community_name;
            lzJdParam.community_id=data.community_id;
            lzJdParam.new_source_report_id=data.id;
            lzJdParam.client_id=data.client_id;
            // Before any type is chosen the agent row is shown and the reporter row is hidden.
            // Picking a type in the popup can switch this.
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }

        commonRequest = new CommonRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        // fujian.images must exist before the adapter is attached, because getCount reads its size
        // at once.
        fujian = new ElcontractImage();
        fujian.images = new ArrayList<>();
        fjGridAdapter = new FjGridAdapter();
        gridview.setAdapter(fjGridAdapter);
    }

    @Override
    public void registerEvents() {
        // Wires the time pickers, submit, the text watchers, the progress popup and the agent
        // picker. Each writes its part of lzJdParam.
        super.registerEvents();
        remindtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(remindtime);
            }
        });
        //提交
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every check runs before returning, so all missing fields are marked red in one
                // pass rather than one at a time.
                boolean falg=false;
                //颜色恢复
                vywjd.setBackgroundColor(getResources().getColor(R.color.textc7));
                vsj.setBackgroundColor(getResources().getColor(R.color.textc7));
                vren.setBackgroundColor(getResources().getColor(R.color.textc7));

                //业务进度
                if (TextUtils.isEmpty(lzJdParam.type)) {
                    vywjd.setBackgroundColor(getResources().getColor(R.color.red));
                    falg=true;
                }

                //签约
                if(TextUtils.isEmpty(lzJdParam.signed_at)) {
                    vsj.setBackgroundColor(getResources().getColor(R.color.red));
                    falg=true;
                }


                // For 结佣, 结盘 and 退单 the only person check is agent_id. Choosing one of these types
                // prefills it from userInfo, and the picker (request 8) can replace it. Other
                // types need the reporter name and phone instead.
                if("结佣".equals(lzJdParam.type)||"结盘".equals(lzJdParam.type)||"退单".equals(lzJdParam.type)){
                    //报备字段没有，直接申请经纪人
                    if(TextUtils.isEmpty(lzJdParam.agent_id)){
                        vren.setBackgroundColor(getResources().getColor(R.color.red));
                        falg=true;
                    }
                }else{
                    //报备人
                    if(TextUtils.isEmpty(ren1.getText().toString().trim())) {
                        vren.setBackgroundColor(getResources().getColor(R.color.red));
                        falg=true;
                    }
                    if(TextUtils.isEmpty(dh.getText().toString().trim())) {
                        vren.setBackgroundColor(getResources().getColor(R.color.red));
                        falg=true;
                    }
                }
                if(falg){
                    AlertToast("请填写必填项");
                    return;
                }
                // Typed reporter values replace those copied from data when the type was picked,
                // so edits made afterwards are what is sent.
                if(!"结佣".equals(lzJdParam.type)&&!"结盘".equals(lzJdParam.type)&&!"退单".equals(lzJdParam.type)){
                    lzJdParam.report_client_name=ren1.getText().toString().trim();
                    lzJdParam.report_client_phone=dh.getText().toString().trim();
                }
                // The per-type info blocks are cleared before one is filled. This keeps a block
                // from a previously chosen type out of the request. knot_info is taken from data
                // only for 结盘.
                lzJdParam.offer_info=null;
                lzJdParam.reward_info=null;
                lzJdParam.simpleSign_info=null;//草签
                lzJdParam.onlineSign_info=null;
                lzJdParam.commission_info=null;//结佣
                lzJdParam.knot_info=null;
                // At most one block is filled, matched by the exact type string. A type not in
                // this chain sends no info block.
                if("认购".equals(lzJdParam.type)){
                    lzJdParam.offer_info=data.offer_info;
                }else if("认筹".equals(lzJdParam.type)){
                    lzJdParam.reward_info=data.reward_info;
                }else if("草签".equals(lzJdParam.type)){
                    lzJdParam.simpleSign_info=data.simpleSign_info;
                }else if("网签".equals(lzJdParam.type)){
                    lzJdParam.onlineSign_info=data.onlineSign_info;
                }else if("结佣".equals(lzJdParam.type)){
                    lzJdParam.commission_info=data.commission_info;
                }else if("结盘".equals(lzJdParam.type)){
                    lzJdParam.knot_info=data.knot_info;
                }else if("退单".equals(lzJdParam.type)){
                    lzJdParam.back_info=data.back_info;
                }
                //添加附件
                lzJdParam.links = new ArrayList<>();
                if (fujian.images.size() > 0) {
                    for (ElcontractImage.Image image : fujian.images) {
                        NewBbParam.Link link = new NewBbParam.Link();
                        link.link = image.url;
                        link.name = image.name;
                        link.create_at = image.create_at;
                        lzJdParam.links.add(link);
                    }
                }

                // Validation has passed and lzJdParam is complete at this point. gxjd handles the
                // network call and the result.
                gxjd();
            }
        });

        //备注
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The remark is stored only when it has text after trimming. Clearing the field
                // clears the stored content. The counter uses the untrimmed length.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    bznum.setText(editable.length() + "/" + "500");
                    lzJdParam.content = editable.toString().trim();
                } else {
                    bznum.setText("0/" + "500");
                    lzJdParam.content = null;
                }
            }
        });

        // The amount text goes into lzJdParam.price on every edit.
        je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    // price is set from non-empty input, and clearing the field clears it.
                    lzJdParam.price=value;
                } else {
                    lzJdParam.price=null;
                }
            }
        });
        fh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    // room follows the same rule as price: empty input clears the value.
                    lzJdParam.room=value;
                } else {
                    lzJdParam.room=null;
                }
            }
        });

        //业务进度
        ywjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Covers a missing record (null list) and a record with every speed disabled
                // (empty list).
                if (listtypes==null||listtypes.size()==0) {
                    AlertToast("暂无数据");
                    return;
                }
                showTrackWindow();
            }
        });

        //经纪人
        ren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 8 is answered in onActivityResult, which sets agent_id, org_id and
                // the shown name.
                startActivityForResult(new Intent(mContext, SelectHouseOrgActivity.class).putExtra("from", "选择经纪人"), 8);
            }
        });

        // Second watcher on bz. It only updates the bznum counter, with a limit of 60, and does
        // not touch lzJdParam.content.
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    bznum.setText(editable.length() + "/" + "60");
                } else {
                    bznum.setText("0/" + "60");
                }
            }
        });
        //签约时间
        sj.setOnClickListener(new View.OnClickListener() {
            // Picking a signing time is what fills lzJdParam.signed_at, which submit requires.
            @Override
            public void onClick(View view) {
                selectTime(sj);
            }
        });
    }

    //新增更新业务进度
    private void gxjd() {
        // The message is toasted on any HTTP 200. Only a body code of 1000 sets result code 1 and
        // finishes, so other codes leave the form open for another try. A transport failure shows
        // the network toast and keeps the form.
        showProgressDialog();
        newHouseRequest.lzProgess(lzJdParam,BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> result) throws IOException {
                hideProgressDialog();
                if (result.response.code()==200) {
                    AlertToast(result.result.message);
                    if(result.result.code==1000) {
                        setResult(1);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("提交失败，请检查网络");
            }
        });
    }

    /**
     * Prefixes each label with the chosen type. For example, "认购" gives "认购楼盘", "认购房号", "认购金额" and
     * so on. line is hidden for 结盘 and 退单 and shown for every other type.
     */
    private void initTxt(String str) {
        txtlp.setText(str + "楼盘");
        txtfh.setText(str + "房号");
        txtje.setText(str + "金额");
        txtsj.setText(str + "时间");
        txtren.setText(str + "人");
        txtbz.setText(str + "内容");
        txtfj.setText(str + "附件");
        if ("结盘".equals(str)||"退单".equals(str)) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**************************************
     * 业务进度选择弹窗
     *****************************************/
    private void showTrackWindow() {
        // A new popup is built on each open. It fills the screen, and the cancel icon and the
        // blank area both close it through hideTrackWindow.
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_track, null, false);
        mTrackPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView cancle = (ImageView) contentView.findViewById(R.id.cancle);
        ListView trackList = (ListView) contentView.findViewById(R.id.trackList);
        TextView txt_title = (TextView) contentView.findViewById(R.id.title);
        txt_title.setText("选择业务进度");
        trackList.setAdapter(new TrackTypeListAdapter(mContext, listtypes));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTrackWindow();
            }
        });
        View view_blank = (View) contentView.findViewById(R.id.view_blank);
        view_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTrackWindow();
            }
        });
        trackList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen name is both shown and stored as lzJdParam.type, which drives the
                // submit checks and the info block that is copied.
                ywjd.setText(listtypes.get(i).name);
                lzJdParam.type=listtypes.get(i).name;
                initTxt(lzJdParam.type);
                // For settlement-style types the agent defaults to the logged-in user. The label
                // is "name/org name" when the user has an org, and the numeric id is turned into a
                // string for agent_id.
                if ("结盘".equals(lzJdParam.type) ||"结佣".equals(lzJdParam.type)||"退单".equals(lzJdParam.type)) {
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                    if(userInfo!=null){
                        if(userInfo.org!=null){
                            ren.setText(userInfo.getName() + "/" + userInfo.org.name);
                        }else{
                            ren.setText(userInfo.getName());
                        }
                        lzJdParam.agent_id=userInfo.getId()+"";
                        lzJdParam.org_id=userInfo.org_id;
                    }
                } else {
                    // For other types the reporter row is shown with labels built from the type,
                    // such as "认购人" and "认购电话". It is prefilled from data together with
                    // client_phone_id.
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                    txtren1.setText(lzJdParam.type + "人");
                    txtdh.setText(lzJdParam.type + "电话");
                    if(data!=null){
                        ren1.setText(data.report_client_name);
                        dh.setText(data.report_client_phone);
                        lzJdParam.client_phone_id=data.client_phone_id;
                        lzJdParam.report_client_name=data.report_client_name;
                        lzJdParam.report_client_phone=data.report_client_phone;
                    }
                }
                hideTrackWindow();
            }
        });
        mTrackPopupWindow.setAnimationStyle(R.style.AnimationPop);
        mTrackPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mTrackPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private void hideTrackWindow() {
        // The guard lets this run when no popup was built yet or when it has already closed, with
        // no effect.
        if (mTrackPopupWindow != null && mTrackPopupWindow.isShowing()) {
            mTrackPopupWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 77) {
            // Only an accepted choice is processed, so a cancelled chooser leaves path and
            // attachments as they were.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                String scheme = uri.getScheme();
                // A file URI gives its path directly. Other schemes are resolved through
                // FileUtil.getPath, and an empty result stops with a toast before any upload.
                if ("file".equalsIgnoreCase(scheme)) {
                    path = uri.getPath();
                } else {
                    path = FileUtil.getPath(this, uri);
                    if (TextUtils.isEmpty(path)) {
                        AlertToast("图片路径不能为空");
                        return;
                    }
                }
                uploadWenjian();
            }
        } else if (requestCode == IMAGE_FJ) {
            //附件上传
            if (data != null) {
                List<String> paths = data.getStringArrayListExtra("select_result");
                uploadfjImage(paths);
            }
        } else if (requestCode == 8) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String agentId = data.getStringExtra("agent_id");
                data.getStringExtra("orgname");
                List<String> org_ids = data.getStringArrayListExtra("org_id");
                lzJdParam.agent_id=agentId;
                // Only the first org id is kept. An empty list leaves the earlier org_id
                // unchanged.
                if(org_ids.size()>0){
                    lzJdParam.org_id=org_ids.get(0);
                }
                ren.setText(name);
            }
        } else if (requestCode == 1000) {
            // Opens the system chooser for files of any MIME type that can be opened. Its choice
            // returns under request code 77 and is uploaded from there.
            Intent intent = new Intent();
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), 77);
        }
    }


    //上传文件
    private void uploadWenjian() {
        // Uploads the one file at path. On HTTP 200 with at least one returned item, only the
        // first item becomes an attachment, with its title used as the name, and the grid
        // refreshes.
        showProgressDialog();
        List<String> paths=new ArrayList<>();
        paths.add(path);
        commonRequest.uploadWenjian(paths, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> dataEntityHttpResponse) throws IOException {
                hideProgressDialog();
                if(dataEntityHttpResponse.response.code()==200){
                    if(dataEntityHttpResponse.result!=null) {
                        if (dataEntityHttpResponse.result.data != null && dataEntityHttpResponse.result.data.size() > 0) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = dataEntityHttpResponse.result.data.get(0).url;
                            image.name = dataEntityHttpResponse.result.data.get(0).title;
                            image.create_at = dataEntityHttpResponse.result.data.get(0).create_at;
                            fujian.images.add(image);
                            fjGridAdapter.notifyDataSetChanged();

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

    private void uploadfjImage(List<String> paths) {
        // Uploads every picked path in one request, then appends each returned image in order. The
        // grid is notified once after the loop and not per item.
        showProgressDialog();
        surveyRequest.uploadSurveyImage(paths, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> result) throws IOException {
                hideProgressDialog();
                if (result.response.code() == 200) {
                    if (result.result.sourceImages != null && result.result.sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage sourceImage : result.result.sourceImages) {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = sourceImage.url;
                            image.name = sourceImage.name;
                            image.create_at = sourceImage.create_at;
                            fujian.images.add(image);
                        }
                        fjGridAdapter.notifyDataSetChanged();

                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });

    }

    //选择时间
    private void selectTime(final View view) {
        // The target field comes from the view id. sj fills signed_at. remindtime fills
        // reminded_at and also sets is_reminder. Other ids only update mTime.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        mTime = sdf.format(new Date(millseconds));
                        if(view.getId()==R.id.sj){
                            sj.setText(mTime);
                            lzJdParam.signed_at=mTime;
                        }else if (view.getId() == R.id.remindtime) {
                            remindtime.setText(mTime);
                            lzJdParam.reminded_at=mTime;
                            lzJdParam.is_reminder=true;//选择时间默认为开启提醒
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
                .setMinMillseconds(System.currentTimeMillis() - (long) 365 * 24 * 60 * 60 * 1000 * 10)
                .setMaxMillseconds(System.currentTimeMillis() + (long) 365 * 24 * 60 * 60 * 1000 * 10)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.dhzjcolor))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.blackfont1))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.dhzjcolor))
                .setWheelItemTextSize(16)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the permission is granted, the upload choice opens with the room left under the
        // limit. For example, 3 attachments leave 13.
        if (requestCode == BAIDU_READ_PHONE_STATE1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCommonUpload(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - fujian.images.size());
            }
        }
    }


    /**
     * Shows one cell per attachment followed by one upload tile. For example, 5 attachments give 6
     * cells, with the tile at position 5.
     */
    class FjGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count is capped at 17 cells, that is 16 attachments plus the tile, even if the
            // list grows past 16.
            if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            }
            return fujian.images.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // The tile position, and any position past it, has no item and returns null.
            if (i > fujian.images.size() - 1) return null;
            return fujian.images.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            View convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            if (position == fujian.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // At 16 or more attachments the upload tile refuses further picks and
                        // shows the limit message.
                        if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        showCommonP(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - fujian.images.size(), BAIDU_READ_PHONE_STATE1);
                    }
                });
                convertView.setTag(holder);
            } else {
                holder.txtCover.setVisibility(View.VISIBLE);
                ElcontractImage.Image image = fujian.images.get(position);
                LogUtil.i("zhangsan", "gson=" + new Gson().toJson(image));
                String name = image.url;
                LogUtil.i("zhangsan", "name=" + name);
                // The extension is the text after the last dot. Matching is case-sensitive, so
                // "PDF" falls through to the generic wendang icon. A url with no dot yields the
                // whole string.
                String kzm = name.substring(name.lastIndexOf(".") + 1, name.length());
                if (TextUtils.equals(kzm, "doc")) {//doc文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "docx")) {//docx文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "pdf")) {//pdf文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "ppt")) {//ppt文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "rar")) {//rar文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "txt")) {//txt文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "xls")) {//xls文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "xlsx")) {//xlsx文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "zip")) {//zip文件
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(kzm, "png") || TextUtils.equals(kzm, "jpg") || TextUtils.equals(kzm, "jpeg")) {//图片文件
                    // Only png, jpg and jpeg load the remote file itself, through the URL built by
                    // PictureUtils. Every other extension shows a local icon.
                    Glide.with(LzBbProgressActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(LzBbProgressActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }

                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The url is read again at click time using the position captured when
                        // this cell was bound.
                        String url = fujian.images.get(position).url;
                        LogUtil.i("zhangsan", "name=" + url);
                        String name = url.substring(url.lastIndexOf("/") + 1, url.length());
                        String kzm = url.substring(url.lastIndexOf(".") + 1, url.length());
                        // Only jpg, jpeg and png open in the image viewer. Every other extension
                        // is handed to startFileBrowser, apart from zip and rar,
                        // which only show a toast.
                        if (TextUtils.equals(kzm, "zip") || TextUtils.equals(kzm, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(kzm, "jpeg") || TextUtils.equals(kzm, "png") || TextUtils.equals(kzm, "jpg")) {
                            ArrayList<String> str = new ArrayList<>();
                            str.add(fujian.images.get(position).url);

                            // The viewer gets a one-item list holding this url and starts at index
                            // 0.
                            startActivity(new Intent(mContext, KeyImgActivty.class).putStringArrayListExtra("url", str).putExtra("pos", 0));

                        } else {
                            startFileBrowser(fujian.images.get(position).url);
                        }
                    }
                });
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the bound position and then rebinds every cell, so each later
                        // attachment's click and delete handlers get its new index.
                        fujian.images.remove(position);
                        notifyDataSetChanged();
                    }
                });
                holder.txtCover.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Holds one cell's views. xUtils fills them from item_elcontract_image for each getView
         * call.
         */
        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }
    }

}
