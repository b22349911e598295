/*
 * Builds a new-house report in the shared NewBbParam and posts it through NewHouseRequest.addBb.
 * init reads the intent extras: a title fixes the community label, and a client id presets the
 * client and fills its first phone. init also stores the user's id as agent_id and starts getBtx,
 * which loads the required-field flags that drive both the star markers and checkinput.
 * Communities, client, phone, date, remarks and attachments come back from child screens and
 * popups, all routed by request code in onActivityResult and written into param or the fujian
 * image list. Submitting runs checkinput, may warn about empty custom fields, and then commit
 * copies the remaining fields and sends the request; a server code of 1000 finishes the screen
 * with result 1.
 */
package com.melmerio.agent.activity.newhouse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.activity.bargain.SearchBargainClientActivity1;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.client.adapter.PhoneAdapter;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.databinding.ActivityNewhouseXzbbBinding;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.NewBbParam;
import com.melmerio.agent.entity.NhBbDdy;
import com.melmerio.agent.entity.Param1;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.TuiListEntity;
import com.melmerio.agent.entity.TuiSetEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewHouseXzbzActivity extends BaseActivity {
    /**
     * Request body for the report; pickers, popups and activity results write into it, and commit
     * fills the last fields before sending it.
     */
    private NewBbParam param;
    private ClientRequest clientRequest;
    private List<GetNewHouseList.Data> comms;
    /**
     * communitid comes from the "id" extra; cname is the client name shown when a client id is
     * passed in.
     */
    private String communitid,cname;
    private TitleAdapter titleAdapter;
    private NewHouseRequest newHouseRequest;
    private SurveyRequest surveyRequest;
    private UserInfo userInfo;
    private FjGridAdapter fjGridAdapter;
    /**
     * Attachment holder whose images list backs FjGridAdapter; it starts empty in init and is
     * copied into param.links on each commit.
     */
    private ElcontractImage fujian;
    private CommonRequest commonRequest;
    private ActivityNewhouseXzbbBinding binding;
    /**
     * Attachment limit; the grid and the upload chooser both measure the remaining room against
     * this count.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 16;
    /**
     * Request code under which picked images return from the chooser; picked files return under 77
     * instead.
     */
    private static final int IMAGE_FJ = 12;
    private PopupWindow popWindowOper1;
    public ImageView back;
    public TextView tvtitle;
    /**
     * title is the preset community label, path is the most recently chosen file to upload, and
     * cid is a preset client id that locks the client field.
     */
    private String title,path,cid;
    private NhBbDdy nhBbDdy;
    /**
     * Required-field configuration; it stays null until getBtx succeeds, and while it is null
     * checkinput refuses to submit.
     */
    private TuiSetEntity tuiSetEntity;
    /**
     * Index of the community row whose edit screen was last opened with request 100; the result
     * handler removes or replaces the entry at this index.
     */
    private  int sposition=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before bindingData() runs, because the
        // setup code reads views through binding.
        binding=ActivityNewhouseXzbbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        tvtitle= findViewById(R.id.title);
        back= findViewById(R.id.back);
        tvtitle.setText("新增报备");
        param=new NewBbParam();
        clientRequest=new ClientRequest(mContext);
        surveyRequest=new SurveyRequest(mContext);
        newHouseRequest=new NewHouseRequest(mContext);
        commonRequest=new CommonRequest(mContext);
        // A non-empty title means the community is preset; it is shown here, and the house click
        // handler refuses to change it.
        title=getIntent().getStringExtra("title");
        communitid=getIntent().getStringExtra("id");
        if(!TextUtils.isEmpty(title)){
            binding.house.setText(title);
        }

        cid=getIntent().getStringExtra("cid");
        cname=getIntent().getStringExtra("cname");
        // When a client id is passed in, it goes into param and getPhones(1) asynchronously
        // replaces the client label and phone with the client's first phone entry.
        if(!TextUtils.isEmpty(cid)){
            param.client_id=cid;
            binding.client.setText(cname);
            getPhones(1);
        }
        userInfo = PreferenceUtils.readObjectConfig("user_info", this, UserInfo.class);
        binding.person.setText(userInfo.getName());
        // agent_id is sent as a string, so the numeric user id is concatenated with an empty
        // string.
        param.agent_id=userInfo.getId()+"";

        // Attachments start as an empty list so that the grid shows only the add tile and commit
        // sends an empty links list.
        fujian=new ElcontractImage();
        fujian.name="附件";
        fujian.images=new ArrayList<>();
        fjGridAdapter=new FjGridAdapter();
        binding.fujianlist.setAdapter(fjGridAdapter);
        // The configuration arrives asynchronously; until it does, no star markers are updated and
        // submission is blocked.
        getBtx();
    }
    /**
     * apikey selects the mode: 1 silently takes the first phone and fills the client name, phone
     * text and client_phone_id; any other value opens the picker popup with the full list. A
     * non-200 reply or an empty list changes nothing, and network failures are ignored.
     */
    private void getPhones(int apikey){
        clientRequest.getClientPhones(param.client_id, TuiListEntity.class,new OkHttpCallback<TuiListEntity>() {
            @Override
            public void onResponse(HttpResponse<TuiListEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    if (response.result.client_phones != null&&response.result.client_phones.size()>0) {
                        if(apikey==1){
                            TuiListEntity.Phone phone=response.result.client_phones.get(0);
                            param.client_phone_id=phone.id;
                            binding.client.setText(phone.name);
                            binding.bbdh.setText(phone.phone);
                        }else{
                            showMobilePop1(response.result.client_phones);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException ex) {
            }
        });
    }
    private PopupWindow mobilePopupWindow1;
    private PhoneAdapter mobileListAdapter1;
    /**
     * Shows a full-screen popup listing the client's phones. Tapping a row only marks it through
     * PhoneAdapter.updateUI; the confirm text commits the marked phone into param and the form,
     * and the cancel icon or blank area closes the popup without changes.
     */
    private void showMobilePop1( List<TuiListEntity.Phone> data) {
        View view = getLayoutInflater().inflate(R.layout.popwindow_mobile1, null, false);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        TextView mobileAdapter = (TextView) view.findViewById(R.id.xzlxr);
        TextView select=(TextView) view.findViewById(R.id.select);
        ListView mobileListView = (ListView) view.findViewById(R.id.mobileList1);
        mobileAdapter.setText("确定");
        select.setText("选择客源联系人");

        View blank=view.findViewById(R.id.blank);
        TextView tishi=(TextView)view.findViewById(R.id.tv_tishi);
        mobileAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPositionItem returns null when no row has been tapped, so the confirm button
                // warns instead of storing an empty phone.
                TuiListEntity.Phone phone = (TuiListEntity.Phone) mobileListAdapter1.getPositionItem();
                if (phone== null) {
                    AlertToast("请选择联系电话");
                    return;
                }
                // The client label is replaced only when the phone entry carries a name; the phone
                // id and number are always taken.
                if(!TextUtils.isEmpty(phone.name)){
                    binding.client.setText(phone.name);
                }
                param.client_phone_id=phone.id;
                binding.bbdh.setText(phone.phone);
                hideMobilePop1();
            }
        });
        // The hint line is hidden because this popup is used only for picking an existing contact.
        tishi.setVisibility(View.GONE);

        mobileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View adapter, int position, long lon) {
                mobileListAdapter1.updateUI(position);
            }
        });
        // The adapter is stored in the field as it is set, so the confirm and item-click handlers
        // created above act on this list.
        mobileListView.setAdapter(mobileListAdapter1 = new PhoneAdapter(mContext, data));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMobilePop1();
            }
        });
        // The constructor makes the window focusable, but setFocusable(false) below overrides that
        // before it is shown.
        mobilePopupWindow1 =   new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mobilePopupWindow1.setAnimationStyle(R.style.AnimationPop);
        mobilePopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mobilePopupWindow1.setFocusable(false);
        mobilePopupWindow1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * The null and isShowing guard lets the cancel, blank-area and confirm paths all call this
     * without checks.
     */
    private void hideMobilePop1() {
        if (mobilePopupWindow1 != null && mobilePopupWindow1.isShowing()) {
            mobilePopupWindow1.dismiss();
        }
    }
    /**
     * Loads the required-field flags. Only a 200 reply stores them and refreshes the stars; on
     * failure tuiSetEntity stays null and checkinput reports that the configuration is missing.
     */
    private void getBtx(){
        newHouseRequest.getBtx(TuiSetEntity.class,new OkHttpCallback<TuiSetEntity>(){

            @Override
            public void onFailure(Call call, IOException ex) {

            }

            @Override
            public void onResponse(HttpResponse<TuiSetEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    tuiSetEntity=response.result;
                    initXing();
                }
            }
        });
    }
    /**
     * Mirrors each required flag onto its star marker. INVISIBLE rather than GONE keeps the label
     * layout steady. The client_id flag drives both the client and phone stars because checkinput
     * requires both under that one flag. community_id has no star here even though checkinput
     * checks it.
     */
    private void initXing(){
        if(tuiSetEntity==null||tuiSetEntity.new_source_report_select==null)
            return;

        if(tuiSetEntity.new_source_report_select.client_id){
            binding.clientXing.setVisibility(View.VISIBLE);
            binding.phoneXing.setVisibility(View.VISIBLE);
        }else{
            binding.clientXing.setVisibility(View.INVISIBLE);
            binding.phoneXing.setVisibility(View.INVISIBLE);
        }
        if(tuiSetEntity.new_source_report_select.previewed_at){
            binding.timeXing.setVisibility(View.VISIBLE);
        }else{
            binding.timeXing.setVisibility(View.INVISIBLE);
        }
        if(tuiSetEntity.new_source_report_select.follower_num){
            binding.numXing.setVisibility(View.VISIBLE);
        }else{
            binding.numXing.setVisibility(View.INVISIBLE);
        }
        if(tuiSetEntity.new_source_report_select.description){
            binding.bzXing.setVisibility(View.VISIBLE);
        }else{
            binding.bzXing.setVisibility(View.INVISIBLE);
        }
        if(tuiSetEntity.new_source_report_select.links){
            binding.fjXing.setVisibility(View.VISIBLE);
        }else{
            binding.fjXing.setVisibility(View.INVISIBLE);
        }

    }
    @Override
    public void registerEvents() {
        super.registerEvents();
        // The keyboard is hidden before finishing so it does not stay up over the previous screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // Opens the common-phrases screen for the "new-sources" category; a chosen phrase returns
        // under request 66 and replaces the remarks text.
        binding.cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(NewHouseXzbzActivity.this, CygjActivity.class);
                intent.putExtra("category","new-sources");
                intent.putExtra("type","新房报备");
                startActivityForResult(intent,66);
            }
        });

        // Tapping the phone field fetches the client's phones in picker mode (0). This uses
        // param.client_id, so it needs a client to have been chosen first.
        binding.bbdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPhones(0);
            }
        });
        binding.tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // After required fields pass, this collects the title of every community that has
                 // at least one custom field with empty txt. The break adds each title only once.
                 // For example, with communities A (all filled) and B (two empty fields), name
                 // becomes "B ", and the dialog asks whether to save anyway.
                 if(checkinput()){
                     String name="";
                     if(param.communitys!=null){
                         for (NewBbParam.Community ls1:param.communitys) {
                             if(ls1.custom_field!=null){
                                 for (Param1 ls:ls1.custom_field){
                                     if(TextUtils.isEmpty(ls.txt)) {
                                          name+=ls1.title+" ";
                                        break;
                                     }
                                 }

                             }
                         }
                     }
                     if(!TextUtils.isEmpty(name)){
                         name=name+"楼盘自定义字段未填写，是否继续保存？";
                         CustomDialog.Builder customBuilder = new CustomDialog.Builder(NewHouseXzbzActivity.this);
                         customBuilder.setMessage("");
                         // The whole question goes in the dialog title and the message is left
                         // empty; confirm submits regardless, cancel returns to the form.
                         customBuilder.setTitle(name);
                         customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int which) {
                                 commit();
                             }
                         });
                         customBuilder.setNegativeButton("取消",
                                 new DialogInterface.OnClickListener() {
                                     public void onClick(DialogInterface dialog, int which) {
                                         dialog.dismiss();
                                     }
                                 });
                         customBuilder.create().show();
                     }else{
                         commit();
                     }


                 }
            }
        });
        binding.house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports opened with a preset community title cannot change the community.
                if(!TextUtils.isEmpty(title)){
                    AlertToast("楼盘详情报备不能修改楼盘");
                    return;
                }
                Intent intent=new Intent(NewHouseXzbzActivity.this,NewHouseSelectActivity.class);
                // The current selection is passed along only when it is non-empty; new picks come
                // back under request 1 and are appended.
                if(param.communitys!=null&&param.communitys.size()>0){
                    intent.putExtra("data", (Serializable)param.communitys);
                }
                startActivityForResult(intent,1);
            }
        });

        binding.client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A client passed in by the caller is fixed for this report.
                if(!TextUtils.isEmpty(cid)){
                    AlertToast("不允许修改");
                    return;
                }
                showClientDialog();
            }
        });
        binding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
    }
    /**
     * The field is cleared after dismissing so each showClientDialog call builds a fresh window.
     */
    private void dissmissOperWindow1() {
        if (popWindowOper1 != null && popWindowOper1.isShowing()) {
            popWindowOper1.dismiss();
            popWindowOper1 = null;
        }
    }
    /**
     * Bottom sheet offering two client sources. One is a client search returning under request 2;
     * the other is the client list opened with from=111 and index="true', returning under request
     * 6. Each source uses its own extras keys for the result. The kyb row is hidden, so only these
     * two choices and cancel are offered.
     */
    private void showClientDialog(){
        dissmissOperWindow1();
        View popView = View.inflate(this, R.layout.popwindow_client_select, null);
        TextView cs = (TextView) popView.findViewById(R.id.cs);
        TextView fyb=popView.findViewById(R.id.fyb);
        LinearLayout fxt=popView.findViewById(R.id.linefxt);
        LinearLayout kyb=popView.findViewById(R.id.linekyb);
        TextView tvCancel = (TextView) popView.findViewById(R.id.cancle);
        kyb.setVisibility(View.GONE);
        popView.measure(0, 0);
        final int width = popView.getMeasuredWidth();
        int height = popView.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent=new Intent(NewHouseXzbzActivity.this, SearchBargainClientActivity1.class);
                startActivityForResult(intent,2);
            }
        });
        fxt.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
                Intent intent=new Intent(NewHouseXzbzActivity.this, ClientActivity.class);
                intent.putExtra("from",111);
                intent.putExtra("index","true");
                startActivityForResult(intent,6);
            }

        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow1();
            }
        });
        popWindowOper1 = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWindowOper1.setAnimationStyle(R.style.AnimationPop);
        popWindowOper1.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper1.setFocusable(true);
        popWindowOper1.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    private void commit(){
        // Count and remarks are read from the inputs only at commit time, so there is no need to
        // keep them in sync while editing.
        param.follower_num=binding.num.getText().toString();
        param.description=binding.bz.getText().toString();
        // links is rebuilt from scratch on every commit, so a retry after a failure does not
        // duplicate entries. With no attachments it is sent as an empty list rather than left
        // unset.
        if(fujian.images.size()>0){
            param.links=new ArrayList<>();
            for (ElcontractImage.Image ls:fujian.images){
                NewBbParam.Link l=new NewBbParam.Link();
                l.name=ls.name;
                l.link=ls.url;
                l.create_at=ls.create_at;
                param.links.add(l);
            }
        }else{
            param.links=new ArrayList<>();
        }
        // Both callbacks hide the progress dialog. A 200 reply shows the server message, and only
        // code 1000 ends the screen with result 1; any other code leaves the form open for
        // correction.
        showProgressDialog();
        newHouseRequest.addBb(param,BaseEntity.class,new OkHttpCallback<BaseEntity>(){

            @Override
            public void onFailure(Call call, IOException ex) {
                hideProgressDialog();
                AlertToast("提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        setResult(1);
                        finish();
                    }
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the community picker. On result 1, each returned entry becomes a Community
        // carrying id, title and copy_params as its custom fields. The entries are appended after
        // any already selected, and the list is created on first use.
        if (requestCode == 1) {
            dismissInputMethod();
            if (resultCode == 1) {
                List<GetNewHouseList.Data> aa=(List<GetNewHouseList.Data>)data.getSerializableExtra("data");
                if(param.communitys==null){
                    param.communitys=new ArrayList<>();
                    for (GetNewHouseList.Data ls:aa){
                        NewBbParam.Community cmm=new NewBbParam.Community();
                        cmm.id=ls.id;
                        cmm.title=ls.title;
                        cmm.custom_field=ls.copy_params;
                        param.communitys.add(cmm);
                    }
                }else{
                    for (GetNewHouseList.Data ls:aa){
                        NewBbParam.Community cmm=new NewBbParam.Community();
                        cmm.id=ls.id;
                        cmm.title=ls.title;
                        cmm.custom_field=ls.copy_params;
                        param.communitys.add(cmm);
                    }
                }
                // The list area is shown once communities exist. The adapter is created on the
                // first pick, and later picks only refresh it.
                binding.line.setVisibility(View.VISIBLE);
                if(titleAdapter==null){
                    titleAdapter=new TitleAdapter(mContext,param.communitys);
                    binding.listview.setAdapter(titleAdapter);
                }else{
                    titleAdapter.notifyDataSetChanged();
                }
            }
        }else if(requestCode==2){
            // Results from the client search use the extras clientid, phone, name and cpid; the
            // name replaces the label only when non-empty.
            if (resultCode == 1&&data!=null) {
                String clientid=data.getStringExtra("clientid");
                String phone=data.getStringExtra("phone");
                String name=data.getStringExtra("name");
                String pid=data.getStringExtra("cpid");
                if(!TextUtils.isEmpty(name)){
                    binding.client.setText(name);
                }
                param.client_id=clientid;
                param.client_phone_id=pid;
                binding.bbdh.setText(phone);
            }
        }
        else if(requestCode==6){
            // Results from the client list use different keys (id, phoneid, name1, phone2) for the
            // same client id, phone id, name and number.
            if(resultCode==1&&data!=null){
                String id=data.getStringExtra("id");
                String pid=data.getStringExtra("phoneid");
                param.client_id=id;
                param.client_phone_id=pid;
                String name1=data.getStringExtra("name1");
                if(!TextUtils.isEmpty(name1)){
                    binding.client.setText(name1);
                }
                String phone2=data.getStringExtra("phone2");
                binding.bbdh.setText(phone2);

            }
        }
        else if(requestCode==IMAGE_FJ){
            // Picked images are uploaded whenever data is present, whatever the result code; the
            // select_result list holds local paths.
            if (data != null) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                uploadfjImage(path);
            }
       }else if (requestCode == 77) { // 选择文件
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                LogUtil.i("devlog", "uri=" + uri);
                // A file: URI is uploaded from its own path; other URIs are resolved through
                // FileUtil.getPath first.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    uploadWenjian();
                    return;
                }
                // A content URI needs FileUtil.getPath to become a local path. When that yields
                // nothing, the user is told and no upload starts.
                path = FileUtil.getPath(this, uri);
                if (TextUtils.isEmpty(path)) {
                    AlertToast("图片路径不能为空");
                    return;
                }
                uploadWenjian();
            }
        }else if(requestCode==100){
            // Request 100 is the community edit screen. Result 2 removes the entry at sposition,
            // and result 1 replaces it with the edited Community. For example, editing the second
            // row sets sposition to 1, so that row is the one removed or replaced.
            if(resultCode==2){
                param.communitys.remove(sposition);
                titleAdapter.notifyDataSetChanged();
            }else if(resultCode==1&&data!=null){
                NewBbParam.Community s=(NewBbParam.Community)data.getSerializableExtra("data");
                param.communitys.set(sposition,s);
                titleAdapter.notifyDataSetChanged();
            }
        }
        else if(requestCode==1000){
            // Whatever the result code, this opens the system chooser for any openable file type,
            // and the chosen file comes back under request 77.
            Intent intent3 = new Intent(Intent.ACTION_GET_CONTENT);
            intent3.setType("*/*");
            intent3.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent3, "Select a File to Upload"), 77);
        }
        else if(requestCode==66){
            // The chosen phrase replaces the remarks text rather than adding to it.
            if (resultCode == 1) {
                if(data!=null){
                    String str=data.getStringExtra("str");
                    binding.bz.setText(str);
                }
            }
        }
    }
    /**
     * Uploads the single file at path. Only the first entry of a non-empty reply becomes an
     * attachment, with the reply's title used as its name. Failures just close the progress
     * dialog.
     */
    private void uploadWenjian() {
        showProgressDialog();
        List<String> data = new ArrayList<>();
        data.add(path);
        commonRequest.uploadWenjian(data, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onFailure(Call call, IOException ex) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                        ElcontractImage.Image image=new ElcontractImage.Image();
                        image.url=response.result.data.get(0).url;
                        image.name=response.result.data.get(0).title;
                        image.create_at=response.result.data.get(0).create_at;
                        fujian.images.add(image);
                        fjGridAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    /**
     * Uploads all picked image paths in one request. Every returned image is appended with its
     * url, name and create time, and the grid is refreshed once at the end.
     */
    private void uploadfjImage(List<String> data) {
        showProgressDialog();
        LogUtil.i("devlog","nihao");
        surveyRequest.uploadSurveyImage(data, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onFailure(Call call, IOException ex) {
                hideProgressDialog();
            }

            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        for (SourceImageResult.SourceImage ls:response.result.sourceImages) {
                            ElcontractImage.Image image=new ElcontractImage.Image();
                            image.url=ls.url;
                            image.name=ls.name;
                            image.create_at=ls.create_at;
                            fujian.images.add(image);
                        }

                        fjGridAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    private SimpleDateFormat sdf,sdf2;
    /**
     * Both formats use the same pattern, so the value sent as previewed_at always matches the
     * label. The picker allows dates from now up to 3650 days ahead (10×365×86,400,000 ms); the
     * 1000L literal keeps that product in long arithmetic.
     */
    private void selectTime() {
        sdf= new SimpleDateFormat("yyyy-MM-dd");
        sdf2=new SimpleDateFormat("yyyy-MM-dd");
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        param.previewed_at =sdf.format(new Date(millseconds));
                         binding.time.setText(sdf2.format(new Date(millseconds)));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择预约时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + (10 *365*1000L * 60 * 60 * 24))
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build();

        mDialogAll.show(getSupportFragmentManager(), "mDialogAll");
    }
    private boolean checkinput() {
        int flag=0;
        // All markers are first reset to normal colours, so fields corrected since the last
        // attempt lose their red highlight.
        binding.vlp.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vkh.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vbbdh.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vdksj.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vdkrs.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.txtbz.setTextColor(getResources().getColor(R.color.txtcolor));
        binding.txtfujian.setTextColor(getResources().getColor(R.color.blackfont));
        // Without the configuration, nothing can be checked, so submission is refused outright.
        if(tuiSetEntity==null|| tuiSetEntity.new_source_report_select==null) {
            AlertToast("配置获取失败");
            return false;
        }
            // Every enabled rule is checked before returning, so all missing fields turn red in
            // one pass; flag only records whether any failed.
            if (tuiSetEntity.new_source_report_select.community_id ) {//楼盘

                if (param.communitys==null||(param.communitys!=null && param.communitys.size()==0) ) {
                    binding.vlp.setBackgroundColor(getResources().getColor(R.color.red));
                    flag = 1;
                }
            }
            if (tuiSetEntity.new_source_report_select.client_id) {

                // The client rule checks the shown client text and also the stored
                // client_phone_id. For example, a client chosen through a path that set no phone
                // id turns only the phone line red.
                if (TextUtils.isEmpty(binding.client.getText().toString())) {
                    binding.vkh.setBackgroundColor(getResources().getColor(R.color.red));
                    flag = 1;
                }
                if(TextUtils.isEmpty(param.client_phone_id)){
                    binding.vbbdh.setBackgroundColor(getResources().getColor(R.color.red));
                    flag = 1;
                }
            }
            if (tuiSetEntity.new_source_report_select.previewed_at){
                // Date, count and remarks are checked by their visible text; the date label is set
                // only by the picker, together with param.previewed_at.
                if (TextUtils.isEmpty(binding.time.getText().toString())) {
                    binding.vdksj.setBackgroundColor(getResources().getColor(R.color.red));
                    flag = 1;
                }
            }
            if (tuiSetEntity.new_source_report_select.follower_num){
                if (TextUtils.isEmpty(binding.num.getText().toString())) {
                    binding.vdkrs.setBackgroundColor(getResources().getColor(R.color.red));
                    flag = 1;
                }
            }
            if (tuiSetEntity.new_source_report_select.description){
                if (TextUtils.isEmpty(binding.bz.getText().toString())) {
                    binding.txtbz.setTextColor(getResources().getColor(R.color.red));
                    flag = 1;
                }
            }
            if (tuiSetEntity.new_source_report_select.links){
                // The attachment rule fails when no file or image has been uploaded yet.
                if (fujian.images == null || fujian.images.size() == 0) {
                    binding.txtfujian.setTextColor(getResources().getColor(R.color.red));
                    flag = 1;
                }
            }
            if(flag==1){
                AlertToast("请填写必填项");
                return false;
            }
            return true;

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            dissmissTssWindow();
            // Permission request 101 comes from the add tile. Only when the first result is
            // granted does the upload chooser open, with file request 77, image request IMAGE_FJ
            // and the room left under the 16-attachment limit.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCommonUpload(77, IMAGE_FJ, MAX_MFFJ_PHOTO_NUM - fujian.images.size());
            }


        }
    }
    /**
     * Lists the selected communities. Each row shows the title with its custom-field count, such
     * as "Name(3)", and a null field list shows "(0)". The edit button opens the community edit
     * screen, whose result arrives under request 100.
     */
    public class TitleAdapter extends BaseListAdapter<NewBbParam.Community> {
        public TitleAdapter(Context context, List<NewBbParam.Community> data) {
            super(context, data);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_title, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            NewBbParam.Community data=mDatas.get(position);
            if(data.custom_field==null){
                holder.title.setText(data.title+"(0)");
            }else{
                holder.title.setText(data.title+"("+data.custom_field.size()+")");
            }

             holder.bj.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     Intent intent=new Intent(mContext, NewHouseBjlpActvity.class);
                     intent.putExtra("data",data);
                     // The row index is saved before the launch so the result handler knows which
                     // entry to remove or replace.
                     sposition=position;
                     startActivityForResult(intent,100);
                 }
             });
            return convertView;
        }
        @Override
        public void updateUI(int var) {
        }
        public class ViewHolder {
            public View rootView;
            public TextView title;
            public TextView bj;
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.title = (TextView) rootView.findViewById(R.id.title);
                this.bj=(TextView)rootView.findViewById(R.id.bj);
            }
        }
    }
    /**
     * Attachment grid with one extra add tile after the images. The count is capped at 17 once 16
     * files exist. For example, 3 images give 4 positions, and position 3 is the add tile.
     */
    class FjGridAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                return MAX_MFFJ_PHOTO_NUM + 1;
            } else {
                return fujian.images.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // Positions past the last image (the add tile) have no item and return null.
            if (position > fujian.images.size() - 1) {
                return null;
            }
            return  fujian.images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every position, so convertView is never reused; xUtils
            // injection binds the holder fields from their @ViewInject ids.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            if (position == fujian.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Even when the add tile is shown at the limit, tapping it only shows the
                        // limit message.
                        if (fujian.images.size() >= MAX_MFFJ_PHOTO_NUM) {
                            AlertToast(getString(R.string.max_photo_num, MAX_MFFJ_PHOTO_NUM));
                            return;
                        }
                        // The upload chooser is given file request 77, image request IMAGE_FJ, the
                        // number of free slots, and permission request 101, which
                        // onRequestPermissionsResult handles.
                        showCommonP(77,IMAGE_FJ,MAX_MFFJ_PHOTO_NUM - fujian.images.size(),101);
                    }
                });

                convertView.setTag(holder);
                return convertView;
            } else {
                holder.txtCover.setVisibility(View.VISIBLE);
                ElcontractImage.Image info = fujian.images.get(position);
                LogUtil.i("devlog", "gson=" + new Gson().toJson(info));
                final String url = info.url;
                LogUtil.i("devlog", "name=" + url);
                // The extension is the text after the last dot; with no dot, lastIndexOf gives -1
                // and the whole url is used. The comparisons are case-sensitive, so "PNG" falls
                // through to the generic document icon.
                String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (TextUtils.equals(substring, "doc")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "docx")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "pdf")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "ppt")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "rar")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "txt")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xls")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xlsx")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "zip")) {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                }else if (TextUtils.equals(substring, "png")||TextUtils.equals(substring, "jpg")||TextUtils.equals(substring, "jpeg")) {
                    // Only png, jpg and jpeg show the real picture, loaded through
                    // PictureUtils.buildGlideUrl; other types get a fixed icon.
                    Glide.with(NewHouseXzbzActivity.this).load(PictureUtils.buildGlideUrl(info.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(NewHouseXzbzActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The url is looked up again by position at click time. zip and rar cannot
                        // be previewed; jpeg and png open the image viewer with a one-item list at
                        // index 0; anything else goes to startFileBrowser.
                        String url = fujian.images.get(position).url;
                        LogUtil.i("devlog", "name=" + url);
                        String name = url.substring(url.lastIndexOf("/") + 1, url.length());
                        String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                        if (TextUtils.equals(substring, "zip") || TextUtils.equals(substring, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(substring, "jpeg") || TextUtils.equals(substring, "png")) {
                            List<String> list = new ArrayList<>();
                            list.add(fujian.images.get(position).url);
                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", (ArrayList<String>) list);
                            intent.putExtra("pos", 0);
                            startActivity(intent);
                        } else {
                            startFileBrowser(fujian.images.get(position).url);
                        }
                    }
                });
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing an item shifts later items down by one; the refresh rebuilds
                        // every view, so each click handler then uses the updated positions.
                        fujian.images.remove(position);
                        notifyDataSetChanged();
                    }
                });

                holder.txtCover.setVisibility(View.GONE);
                return convertView;
            }
        }

        /**
         * Fields are filled by x.view().inject using the ids in the annotations, so they are null
         * until that call runs.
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
