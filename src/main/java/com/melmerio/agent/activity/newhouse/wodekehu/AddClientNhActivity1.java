/*
 * Collects the basic details of a new-house client as the first step of a two-step entry flow.
 * When an existing client arrives in the "data" extra, it fills the form from that client. Every
 * selection, tap and popup writes into one AddNhClient model. The popups cover contacts, option
 * lists and a multi-select district window. Dropdowns stay inert until the shared options load.
 * init must run before registerEvents, because the listeners use mOptionsDialog built there. When
 * the form is valid, "next" hands the model to AddClientNhActivity2 and waits for a result.
 */
package com.melmerio.agent.activity.newhouse.wodekehu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.client.ClientDetailActivity1;
import com.melmerio.agent.activity.newhouse.entity.AddNhClient;
import com.melmerio.agent.activity.newhouse.entity.Phone;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.adapter.MutiTagGridAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.ClientTags;
import com.melmerio.agent.entity.CommonEntity1;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.District;
import com.melmerio.agent.entity.DistrictList;
import com.melmerio.agent.entity.Mobile;
import com.melmerio.agent.entity.NhClientDetailEntity;
import com.melmerio.agent.entity.RequireOptions;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.LoadingDialog;
import com.melmerio.agent.widget.NoScrollGridView;
import com.melmerio.agent.widget.NoScrollListView;
import com.melmerio.agent.widget.wheel.OptionsDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The screen state lives in fields: the model, the contact being edited, the cached districts and
 * option data, and the server-supplied required keys. The async callbacks fill these fields in,
 * and the click handlers and checkinput1 read them.
 */
public class AddClientNhActivity1 extends BaseActivity {
    @ViewInject(R.id.khdj)//客户等级
    private TextView khdj;

    @ViewInject(R.id.kyly)
    private TextView kyly;
    @ViewInject(R.id.khxm)//客户姓名输入
    private EditText khxm;
    @ViewInject(R.id.womenclient_sex)
    private ImageView womenclient_sex;
    @ViewInject(R.id.manclient_sex)
    private ImageView manclient_sex;

    @ViewInject(R.id.adddh)
    private TextView adddh;//添加电话
    @ViewInject(R.id.dhlist)
    private NoScrollListView dhlist;//电话列表

    @ViewInject(R.id.fwyt)
    private TextView fwyt;//房屋用途
    @ViewInject(R.id.fkfs)
    private TextView fkfs;//付款方式
    @ViewInject(R.id.fkfs1)
    private TextView fkfs1;

    @ViewInject(R.id.save)
    private TextView save;
    @ViewInject(R.id.next)
    private TextView next;

    //客户类别特征
    @ViewInject(R.id.gridview)
    private NoScrollGridView clientFeatureGridview;
    /**
     * This stays null until getCommonOptions succeeds, because it is built from the server's
     * clientTags list. checkinput1 therefore only writes client_tags when this is non-null.
     */
    private MutiTagGridAdapter clientFeatureAdapter;//客户类别特征适配器

    private ClientRequest clientRequest;
    private NewHouseRequest newHouseRequest;
    /**
     * This is the single model that every handler writes into. It is sent whole to
     * AddClientNhActivity2 as the "data" extra. In edit mode, init seeds it from the incoming
     * client.
     */
    private AddNhClient addNhClient;//添加客户数据
    /**
     * This is null when adding a new client. When it is non-null, init prefills the form from it,
     * getCommonOptions preselects its tags, and it is forwarded unchanged as "data1".
     */
    private NhClientDetailEntity.Data data;//编辑时传入的客户数据
    /**
     * This is the contact the phone popup is working on. The add button makes a fresh one. The row
     * edit button makes a Gson copy of the row, so cancelling the popup leaves the listed contact
     * untouched.
     */
    private Phone phone;//电话
    /**
     * This is the check mark drawn at the right of a selected district row. Its bounds are set
     * once in init.
     */
    private Drawable checkedDrawable;//已选中的区域标记
    /**
     * These are the districts cached from the first successful getDistrictList call, so later taps
     * on yxqy open the window without another request.
     */
    private List<District> mDistricts; //区县(筛选)

    private PhoneAdapter phoneAdapter;
    private CommonRequest mCommonRequest;//获取共用接口
    private OptionsDialog mOptionsDialog;
    /**
     * This is true while the phone popup edits an existing row and false while it adds a new one.
     * It decides both the prefill in dhOperate and whether checkPhone replaces or appends.
     */
    private boolean isXiugai=false;//是否为修改联系人



    /**
     * This is null until getCommonOptions succeeds. Each dropdown handler returns early while it,
     * or its options, is still null.
     */
    private CommonOptions mCommonOptions;//所有筛选条目
    /**
     * These are the server keys whose "required" value is true, held without duplicates. Until
     * getRequireOptions answers, the list is empty, so checkinput1 enforces only the name and at
     * least one phone.
     */
    private ArrayList<String> requiredFields = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_addclient);
    }

    @Override
    public void init() {
        super.init();
        setTitleText("基本信息");
        clientRequest = new ClientRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);

        // MultiDistrictAdapter uses setCompoundDrawables, which draws a drawable only within its
        // own bounds. That is why the bounds are set from the minimum size right after loading;
        // with no bounds set, the check mark would take no space.
        checkedDrawable = getResources().getDrawable(R.mipmap.checked);
        //此处一定要作这一步否则会出现些android中不会显示图片的情况
        checkedDrawable.setBounds(0, 0, checkedDrawable.getMinimumWidth(), checkedDrawable
                .getMinimumHeight());

        addNhClient = new AddNhClient();
        // A missing extra gives null, which selects the add-new branch below.
        data = (NhClientDetailEntity.Data) getIntent().getSerializableExtra("data");
        LogUtil.i("AddClientNh", "data="+data);
        if (data!=null){
            LogUtil.i("AddClientNh", "data="+new Gson().toJson(data));
            //来源
            kyly.setText(data.come_from);
            // The id is turned into a String by concatenation; for example an id of 42 is stored
            // as "42".
            addNhClient.id=data.id+"";
            addNhClient.come_from=data.come_from;

            //等级
            khdj.setText(data.client_level);
            addNhClient.client_level=data.client_level;
            //姓名
            khxm.setText(data.name);
            addNhClient.name=data.name;
            //性别
            if ("m".equals(data.gender)){
                manclient_sex.setImageResource(R.mipmap.man);
                womenclient_sex.setImageResource(R.mipmap.women_gray);
                addNhClient.gender="m";
            }else {
                manclient_sex.setImageResource(R.mipmap.man_gray);
                womenclient_sex.setImageResource(R.mipmap.women);
                addNhClient.gender="f";
            }
            //用途
            fwyt.setText(data.purpose);
            addNhClient.purpose=data.purpose;
            //付款方式
            addNhClient.pay_way=data.pay_way;
            // The payment methods are joined with "、" and the trailing separator is cut off. For
            // example, ["A","B"] builds "A、B、" and shows "A、B". An empty or null list sets the
            // text to null.
            String str="";
            if (data.pay_way!=null&&data.pay_way.size()>0){
                for (String s:data.pay_way){
                    str+=s+"、";
                }
            }
            fkfs.setText(str.length()>0?str.substring(0,str.length()-1):null);


            // Each Mobile from the server becomes a Phone, copying its username, number, gender
            // and relation, so the list adapter and the popup can work with a single type. This
            // loop expects data.mobiles to be non-null whenever data is present.
            for (Mobile mobile:data.mobiles){
                Phone p=new Phone();
                p.name=mobile.username;
                p.phone=mobile.phone;
                p.gender=mobile.gender;
                p.phone_attr=mobile.phone_attr;

                if (addNhClient.phones==null){
                    addNhClient.phones=new ArrayList<>();

                }
                addNhClient.phones.add(p);
            }
            // In edit mode the phone adapter is created here. In add mode it is first created when
            // checkPhone saves the first contact.
            phoneAdapter=new PhoneAdapter(mContext,addNhClient.phones);
            dhlist.setAdapter(phoneAdapter);

        }else {
            // A new client starts as male, with the male icon lit and the female icon grey.
            manclient_sex.setImageResource(R.mipmap.man);
            womenclient_sex.setImageResource(R.mipmap.women_gray);
            addNhClient.gender="m";
        }

        mCommonRequest = new CommonRequest(mContext);
        mOptionsDialog = new OptionsDialog(mContext);

        // Both requests are asynchronous and may finish in either order. The handlers guard
        // against options not being loaded yet, and requiredFields is simply empty until its
        // reply.
        getCommonOptions();
        getRequireOptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the "next" launch. When step two returns result 1, this screen
        // also returns 1 and closes, so the caller sees the whole flow as finished.
        if (requestCode == 1 && resultCode == 1){
            setResult(1);
            finish();
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        //下一步
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step only moves on when checkinput1 passes. checkinput1 also writes the name
                // and tags into the model, so the model has to be validated before it is put into
                // the intent.
                if (checkinput1()) {
                    Intent it=new Intent(mContext,AddClientNhActivity2.class);
                    it.putExtra("data",addNhClient);
                    it.putExtra("data1",data);
                    startActivityForResult(it,1);
                }
            }
        });
        //保存
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //添加电话
        adddh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode starts from an empty Phone. The gender and relation are later filled in
                // by setOptionsValues, and the name and number by checkPhone.
                phone=new Phone();
                isXiugai=false;
                dhOperate();
            }
        });
        //选择男
        manclient_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manclient_sex.setImageResource(R.mipmap.man);
                womenclient_sex.setImageResource(R.mipmap.women_gray);
                addNhClient.gender="m";
            }
        });
        //选择女
        womenclient_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manclient_sex.setImageResource(R.mipmap.man_gray);
                womenclient_sex.setImageResource(R.mipmap.women);
                addNhClient.gender="f";
            }
        });

        // This one listener serves every option dialog on the screen, including the gender and
        // relation pickers inside the phone popup. It writes the chosen text into the target view
        // and then routes the values by view id through setOptionsValues.
        mOptionsDialog.setSelectListener(new OptionsDialog.OnSelectListener() {
            @Override
            public void onSelect(List<String> selectedOptions, View targetView,int type) {
                String text="";
                if (targetView instanceof TextView) {
                    // One option is shown as it is. Several options are joined with "、" and the
                    // final separator is removed, so ["A","B","C"] becomes "A、B、C". An empty
                    // selection clears the text.
                    if (selectedOptions.size()==1){
                        for (String option:selectedOptions){
                            text +=option;
                        }
                        ((TextView) targetView).setText(text);

                    }else if (selectedOptions.size()>1){
                        for (String option:selectedOptions){
                            text +=option+"、";
                        }
                        ((TextView) targetView).setText(text.substring(0,text.length()-1));
                    }else if (selectedOptions.size()==0){
                        ((TextView) targetView).setText("");
                    }
                    setOptionsValues(targetView,selectedOptions);
                }
            }
        });

        //客户来源
        kyly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard appears in each dropdown below. Taps before the options arrive do
                // nothing, with no message shown.
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    return;
                }
                mOptionsDialog.setTitle("请选择客户来源");
                // In this file, fields opened with mode 2 are stored from element 0 of the
                // selection, and those opened with mode 1 are stored as the whole list.
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.client_come_from,kyly);
            }
        });
        //客户等级
        khdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    return;
                }
                mOptionsDialog.setTitle("请选择等级");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.ec_client_level,khdj);

            }
        });


        //房屋用途
        fwyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    return;
                }
                mOptionsDialog.setTitle("请选择用途");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.purpose,fwyt);
            }
        });
        //付款方式
        fkfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    return;
                }
                mOptionsDialog.setTitle("请选择支付方式");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mCommonOptions.options.ec_pay_way,fkfs);

            }
        });
        //朝向
        chaoxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    return;
                }
                mOptionsDialog.setTitle("请选择朝向");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mCommonOptions.options.direction,chaoxiang);

            }
        });
        //装修
        zhuangxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    return;
                }
                mOptionsDialog.setTitle("请选择装修程度");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mCommonOptions.options.decorationLevel,zhuangxiu);

            }
        });
        //物业类型
        wylx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    return;
                }
                mOptionsDialog.setTitle("请选择物业类型");
                mOptionsDialog.setChoiceMode(2);
                mOptionsDialog.setOptionData(mCommonOptions.options.ec_community_type,wylx);
            }
        });
        //建筑类型
        jzlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptions == null || mCommonOptions.options == null) {
                    return;
                }
                mOptionsDialog.setTitle("请选择建筑类型");
                mOptionsDialog.setChoiceMode(1);
                mOptionsDialog.setOptionData(mCommonOptions.options.ec_arch_type,jzlx);

            }
        });
        //客户类别特征
        clientFeatureGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps its own selected set. checkinput1 reads it back through
                // getSelectedOptions.
                clientFeatureAdapter.updateUI(position);
            }
        });
        //意向区域
        yxqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDistrictWindow calls contains on district_id while seeding its temporary
                // selection, so the list must exist before the window opens.
                if (addNhClient.district_id==null){
                    addNhClient.district_id=new ArrayList<>();
                }
                // When districts are cached the window opens at once; otherwise getDistrictList
                // fetches them and opens the window on success.
                if (mDistricts != null && mDistricts.size() > 0){//已有区域数据时直接显示
                    showDistrictWindow(mDistricts);
                }else  {
                    getDistrictList();

                }
            }
        });

    }


    /**
     * Posts the whole model. The screen closes with result 1 only on HTTP 200 with a body code of
     * 1000. Any other answer just toasts the server message, and the screen stays open.
     */
    private void addClient() {
        showProgressDialog();
        newHouseRequest.addClient(addNhClient, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200){
                    AlertToast(response.result.message);
                    if (response.result.code==1000){
                        setResult(1);
                        finish();
                    }
                }else {
                    AlertToast(response.result.message);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }



    /**
     * These point into the phone popup's views. dhOperate reassigns them each time it inflates a
     * new popup, and the save and selection code reads them.
     */
    private EditText name;//填写姓名
    private TextView gender;//性别
    private TextView relation;//关系
    private EditText mobile;//填写电话
    /*
         * 添加（修改）电话
         * */
    private PopupWindow popWindowdh;
    /**
     * The reference is cleared after dismissing, so the next dhOperate always builds a new window
     * rather than reusing a stale one.
     */
    private void dissmissdhWindow() {
        if (popWindowdh != null && popWindowdh.isShowing()) {
            popWindowdh.dismiss();
            popWindowdh = null;
        }
    }
    /**
     * This builds and shows a full-screen contact popup from a freshly inflated layout. In edit
     * mode it prefills the popup from phone; otherwise the fields start empty. Gender and relation
     * open option dialogs whose results land in phone through setOptionsValues.
     */
    private void dhOperate() {
        dissmissdhWindow();
        View contentview = View.inflate(this, R.layout.popwindow_addnh_phone, null);
        GridView gridview= (GridView) contentview.findViewById(R.id.gridview);
        name= (EditText) contentview.findViewById(R.id.name);
        gender = (TextView) contentview.findViewById(R.id.gender);
        relation = (TextView) contentview.findViewById(R.id.relation);
        mobile = (EditText) contentview.findViewById(R.id.mobile);
        ImageView cancle = (ImageView) contentview.findViewById(R.id.cancle);
        View blank= (View) contentview.findViewById(R.id.blank);
        Button save= (Button) contentview.findViewById(R.id.save);


        if (isXiugai){
            name.setText(phone.name);
            // As elsewhere, only "m" shows "先生" (Mr); any other value shows "女士" (Ms).
            if ("m".equals(phone.gender)){
                gender.setText("先生");
            }else {
                gender.setText("女士");
            }
            relation.setText(phone.phone_attr);
            mobile.setText(phone.phone);
        }

        contentview.measure(0, 0);

        gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog(gender);
            }
        });
        relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog(relation);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissdhWindow();
            }
        });
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissdhWindow();
            }
        });
        // The name and number are checked from the text fields, while the gender and relation are
        // checked on the phone object, because the pickers write only there. Nothing is stored
        // until the server's duplicate check in checkPhone succeeds.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(name.getText().toString())){
                    AlertToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile.getText().toString())){
                    AlertToast("请填写电话");
                    return;
                }
                if (TextUtils.isEmpty(phone.gender)){
                    AlertToast("请填写性别");
                    return;
                }
                if (TextUtils.isEmpty(phone.phone_attr)){
                    AlertToast("请填写关系");
                    return;
                }
                //判断电话号码重复
                checkPhone();
            }
        });

        // 创建一个PopuWidow对象
        popWindowdh = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // 设置动画样式
        popWindowdh.setAnimationStyle(R.style.AnimationPop);

        // 设置透明背景
        popWindowdh.setBackgroundDrawable(new BitmapDrawable());
        popWindowdh.setFocusable(true);
        // 通过反射将mLayoutInScreen设为true
        setPopWindow(popWindowdh);

        popWindowdh.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
    * 检查电话号码
     * */
   private void checkPhone(){
        String Moblie=mobile.getText().toString();
        clientRequest.checkPhone(Moblie, CommonEntity1.class, new OkHttpCallback<CommonEntity1>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity1> httpResponse) {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    //号码未重复
                    if (httpResponse.result.code==1000){
                        if (isXiugai){//修改
                            phone.name=name.getText().toString();
                            phone.phone=mobile.getText().toString();
                            // PhoneAdapter's row edit button records its row index in mPosition
                            // before opening the popup, and that index is the slot replaced here.
                            int pos=phoneAdapter.getPosition();
                            addNhClient.phones.set(pos,phone);
                            phoneAdapter.notifyDataSetChanged();
                        }else {//添加
                            if (addNhClient.phones==null){
                                addNhClient.phones=new ArrayList<>();
                            }
                            phone.name=name.getText().toString();
                            phone.phone=mobile.getText().toString();
                            addNhClient.phones.add(phone);
                            // A new adapter is built rather than notifying the old one, because in
                            // add mode no adapter exists until the first contact is saved.
                            phoneAdapter = new PhoneAdapter(mContext, addNhClient.phones);

                            dhlist.setAdapter(phoneAdapter);
                        }
                        dissmissdhWindow();
                    } else {
                        if ("0".equals(httpResponse.result.new_type)) {
                            if (!TextUtils.isEmpty(httpResponse.result.client_id)) {
                                showDialog("客户录入重复", httpResponse.result.message,"查看二手客源","取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {
                                                    // The client id arrives as a String. If it is not an
                                                    // integer, parseInt throws and the exception is
                                                    // swallowed, so tapping just closes the dialog.
                                                    startActivity(new Intent(mContext, ClientDetailActivity1.class).putExtra("id", Integer.parseInt(httpResponse.result.client_id)));
                                                }catch (Exception e){

                                                }
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                            } else {
                                AlertToast(httpResponse.result.message);
                            }
                        } else {
                            AlertToast(httpResponse.result.message);
                        }
                    }
                } else {
                    // Non-200 HTTP responses get the generic network error, not the server
                    // message.
                    AlertToast(getString(R.string.network_error));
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
     * Uses reflection to set PopupWindow's private mLayoutInScreen flag to true. A null window is
     * ignored. A missing or inaccessible field only prints a stack trace, and the popup is left
     * with default layout behaviour.
     */
    public void setPopWindow(PopupWindow pw){
        if (pw != null) {
            Field mLayoutInScreen;
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(pw, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        } else {
            return ;
        }
    }

    //获取选项
    private void getCommonOptions() {
        // An empty string is sent when no token is stored.
        String token = PreferenceUtils.readStrConfig("token", mContext, "");

        mCommonRequest.getCommonOptions(token, CommonOptions.class, new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (response.response.code() == 200) {

                    mCommonOptions = response.result;
                    // The tag grid is built from the server's tag list, so selectable tags exist
                    // only after this call succeeds.
                    clientFeatureAdapter = new MutiTagGridAdapter(mContext, mCommonOptions.options.clientTags);
                    clientFeatureGridview.setAdapter(clientFeatureAdapter);
                    // In edit mode the four boolean flags are turned into tag labels for
                    // preselection: u into 急切 (urgent), a into 全款 (full payment), e into 学区房
                    // (school-district housing), and s into 地铁房 (near a subway). These labels must
                    // match the option text exactly, and checkinput1 maps them back using the same
                    // strings.
                    if (data!=null&&data.client_tags!=null){
                        List<String> strings=new ArrayList<>();
                        ClientTags clientTags=data.client_tags;
                        if (clientTags.u){
                            strings.add("急切");
                        }
                        if (clientTags.a){
                            strings.add("全款");
                        }
                        if (clientTags.e){
                            strings.add("学区房");
                        }
                        if (clientTags.s){
                            strings.add("地铁房");
                        }
                        clientFeatureAdapter.setSelectedOptions(strings);
                    }
                } else {
                    AlertToast(response.result.message);
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures only toast when the exception message is exactly the no-network text;
                // any other failure is silent.
                if(!TextUtils.isEmpty(e.getMessage()) && "网络不可用,请检查网络".equals(e.getMessage())){
                    AlertToast(e.getMessage());
                }
            }
        });
    }
    //获取筛选条件里的区域
    private void getDistrictList() {
        // The city id read from preferences defaults to 159 when none is stored, and is turned
        // into a String by the leading "" concatenation.
        showProgressDialog("正在获取区域列表");
        String token = PreferenceUtils.readStrConfig("token", mContext,"");
        mCommonRequest.getDistrictList(""
                + PreferenceUtils.readIntConfig("cityid", mContext, 159),token, DistrictList.class, new OkHttpCallback<DistrictList>() {

            @Override
            public void onResponse(HttpResponse<DistrictList> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    // The result is cached before the window opens. showDistrictWindow iterates
                    // this field, so the order of these two calls matters.
                    mDistricts = response.result.getDistrictList();
                    showDistrictWindow(response.result.getDistrictList());
                } else {
                    Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                // Both the base progress dialog and LoadingDialog are dismissed, then a toast
                // shows either the no-network message or the generic network error.
                LoadingDialog.dismissLoadingDialog();
                Toast.makeText(mContext, !TextUtils.isEmpty(e.getMessage()) && "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }
    //获取必填项
    private void getRequireOptions(){
        // Only entries of the client section whose value is true are added, and contains skips any
        // key seen before. With no reply, or a failed one, the list stays empty and those fields
        // remain optional.
        mCommonRequest.getRequiredOptions(RequireOptions.class, new OkHttpCallback<RequireOptions>() {
            @Override
            public void onResponse(HttpResponse<RequireOptions> response) {
                if (response.response.code() == 200 && response != null) {
                    if (response.result != null) {
                        // 获取必填项的数据
                        for (RequireOptions.ClientBean client : response.result.client) {
                            if (client.value && !requiredFields.contains(client.key)) {
                                requiredFields.add(client.key);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the no-network message is shown meaningfully; any other failure passes an
                // empty string to AlertToast.
                AlertToast(!TextUtils.isEmpty(e.getMessage()) && "网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "");
            }
        });
    }



    //选择结果
    private void setOptionsValues(View targetView, List<String> selectedOptions) {
        int viewId = targetView.getId();

        switch (viewId) {
            case R.id.kyly:
                addNhClient.come_from=selectedOptions.get(0);
                break;
            case R.id.khdj:
                addNhClient.client_level=selectedOptions.get(0);
                break;
            case R.id.gender:
                // Only "先生" maps to "m"; any other choice is stored as "f".
                if ("先生".equals(selectedOptions.get(0))){
                    phone.gender="m";
                }else {
                    phone.gender="f";
                }

                gender.setText(selectedOptions.get(0));
                break;
            case R.id.relation:
                phone.phone_attr=selectedOptions.get(0);
                relation.setText(phone.phone_attr);
                break;
            case R.id.fwyt:

                addNhClient.purpose=selectedOptions.get(0);
                break;
            case R.id.fkfs:
                // The list cases keep the dialog's own list object, not a copy.
                addNhClient.pay_way=selectedOptions;
                break;
            case R.id.wylx:
                addNhClient.community_type=selectedOptions.get(0);
                break;
            case R.id.jzlx:
                addNhClient.arch_type=selectedOptions;
                break;
            case R.id.chaoxiang:

                addNhClient.direction=selectedOptions;
                break;
            case R.id.zhuangxiu:
                addNhClient.decoration_level=selectedOptions;
                break;
        }

    }

    //选择选项
    private void showOptionsDialog(View targetView) {
        boolean isShowDialog = true;
        if (mCommonOptions == null || mCommonOptions.options == null) {
            isShowDialog = false;
        }

        if (isShowDialog) {
            switch (targetView.getId()) {
                case R.id.clientType://交易类型
                    mOptionsDialog.setTitle("请选择交易类型");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.type,targetView);
                    break;
                case R.id.khdj:
                    mOptionsDialog.setTitle("请选择等级");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.ec_client_level,targetView);
                    break;
                case R.id.kyly:
                    mOptionsDialog.setTitle("请选择客户来源");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.client_come_from,targetView);
                    break;
                case R.id.relation:
                    mOptionsDialog.setTitle("请选择关系");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.owner_relation,targetView);
                    break;
                case R.id.gender:
                    mOptionsDialog.setTitle("请选择性别");
                    mOptionsDialog.setChoiceMode(2);
                    // Gender offers a fixed pair of labels instead of server options, and
                    // setOptionsValues maps these same strings to "m" and "f".
                    List<String> title1=Arrays.asList("先生","女士");
                    mOptionsDialog.setOptionData(title1,targetView);
                    break;
                case R.id.clientUse:
                    mOptionsDialog.setTitle("请选择用途");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.purpose,targetView);
                    break;
                case R.id.clientPropertyType:
                    mOptionsDialog.setTitle("请选择物业类型");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.ec_community_type,targetView);
                    break;
                case R.id.clientStructureType:
                    mOptionsDialog.setTitle("请选择建筑类型");
                    mOptionsDialog.setChoiceMode(1);
                    mOptionsDialog.setOptionData(mCommonOptions.options.ec_arch_type,targetView);
                    break;
                case R.id.clientDirection:
                    mOptionsDialog.setTitle("请选择朝向");
                    mOptionsDialog.setChoiceMode(1);
                    mOptionsDialog.setOptionData(mCommonOptions.options.direction,targetView);
                    break;
                case R.id.clientDecoration:
                    mOptionsDialog.setTitle("请选择装修程度");
                    mOptionsDialog.setChoiceMode(1);
                    mOptionsDialog.setOptionData(mCommonOptions.options.decorationLevel,targetView);
                    break;
                case R.id.clientStatue:
                    mOptionsDialog.setTitle("请选择客户状态");
                    mOptionsDialog.setChoiceMode(2);
                    mOptionsDialog.setOptionData(mCommonOptions.options.ec_client_status,targetView);
                    break;
            }
        }
    }

    /**
     * Restores full window opacity when the district window closes, undoing the 0.6 dim applied in
     * showDistrictWindow.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            DisplayUtil.setBackgroundAlpha((Activity) mContext, 1.0f);
        }
    }

    //电话列表显示
    class PhoneAdapter extends BaseListAdapter<Phone> {
        public PhoneAdapter(Context context, List<Phone> mDatas) {
            super(context, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_addcphone, null);
                viewHolder = new ViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {

                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The row's Phone is captured as a final local, so the click listener below edits the
            // contact this row was bound to.
            final Phone data=mDatas.get(position);
            String sex="先生";
            if ("m".equals(mDatas.get(position).gender)){
                sex="先生";
            }else {
                sex="女士";
            }

            viewHolder.name.setText(mDatas.get(position).name+" "+sex);
            viewHolder.role.setText(mDatas.get(position).phone_attr);


            viewHolder.xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A JSON round trip makes an independent copy of the contact. The popup edits
                    // the copy, and it replaces the list entry only after checkPhone succeeds.
                    phone=new Gson().fromJson(new Gson().toJson(data), Phone.class);
                    mPosition=position;
                    isXiugai=true;
                    dhOperate();
                }
            });

            return convertView;
        }
/**
 * Returns the first 10 characters of a longer string; for example, a 16-character string is cut to
 * 10. Null, empty and strings of up to 10 characters come back unchanged.
 */
private String initDate(String Date){
    if (!TextUtils.isEmpty(Date)){
        if (Date.length()>10){
            return Date.substring(0,10);
        }
    }

    return Date;
}
        @Override
        public void updateUI(int position) {

        }

        class ViewHolder {
            @ViewInject(R.id.name)
            TextView name;
            @ViewInject(R.id.role)
            TextView role;
            @ViewInject(R.id.xiugai)
            TextView xiugai;
        }
    }





    private PopupWindow mDistrictWindow;
    private MultiDistrictAdapter mMultiDistrictAdapter;
    /**
     * Holds the districts ticked in the open window. It is reseeded from district_id each time the
     * window opens and copied back only when "sure" is pressed, so cancelling discards the
     * changes.
     */
    private List<District> mTempDistrictResult = new ArrayList<>();
    //区县筛选列表
    private void showDistrictWindow(List<District> mDistricts) {
        if (mDistrictWindow == null){
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.txt_cancel:
                            if (mDistrictWindow != null && mDistrictWindow.isShowing()) {
                                mDistrictWindow.dismiss();
                            }
                            break;
                        case R.id.txt_sure:
                            // Commits the pending selection. The names are joined with a space
                            // after each, so two districts show as "A B ", and their integer ids
                            // are stored as Strings, for example ["3","7"].
                            List<String> districtIds = new ArrayList<>();
                            StringBuilder districtBuilder = new StringBuilder();
                            for (District d : mTempDistrictResult) {
                                districtBuilder.append(d.getName() + " ");
                                districtIds.add(Integer.toString(d.getId()));
                            }
                            yxqy.setText(districtBuilder.toString());
                            addNhClient.district_id = districtIds;
                            if (mDistrictWindow != null && mDistrictWindow.isShowing()) {
                                mDistrictWindow.dismiss();
                            }
                            break;
                    }
                }
            };
            View contentView = getLayoutInflater().inflate(R.layout.popwindow_region_select, null, false);
            mDistrictWindow = (new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.getScreenMetrics(mContext).y / 2 , true));
            TextView sure = (TextView) contentView.findViewById(R.id.txt_sure);
            TextView cancel = (TextView) contentView.findViewById(R.id.txt_cancel);
            ((TextView) contentView.findViewById(R.id.txt_title)).setText("区域");
            sure.setOnClickListener(listener);
            cancel.setOnClickListener(listener);
            mDistrictWindow.setOnDismissListener(new poponDismissListener());
            mDistrictWindow.setAnimationStyle(R.style.dialogWindowAnim);
            mDistrictWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        mTempDistrictResult.clear();
        // This loops over the cached field, not the parameter. Both callers set the cache before
        // opening the window, so the two hold the same list.
        for (District d : this.mDistricts) {
            // Stored ids are Strings, so each district's int id is converted before comparing; for
            // example, id 12 matches "12".
            if (addNhClient.district_id.contains(Integer.toString(d.getId()))){
                mTempDistrictResult.add(d);
        }
        }
        ListView listView = (ListView) mDistrictWindow.getContentView().findViewById(R.id.list_region);

        // The adapter is attached to the list once; after that, only its data source is refreshed.
        if (mMultiDistrictAdapter == null) {
            mMultiDistrictAdapter = new MultiDistrictAdapter(mContext, mDistricts);
            listView.setAdapter(mMultiDistrictAdapter);
        } else {
            mMultiDistrictAdapter.setDataSource(mDistricts);
        }
        DisplayUtil.setBackgroundAlpha((Activity) mContext, 0.6f);
        mDistrictWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    //各区域
    private class MultiDistrictAdapter extends BaseListAdapter<District> {

        public MultiDistrictAdapter(Context context, List<District> mDatas) {
            super(context, mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LogUtil.i("getView", "position=" + position);
            if (convertView == null) {
                // Rows are plain TextViews built in code, with 10dp padding on every side, centred
                // text of size 18, and the normal content colour.
                convertView = new TextView(mContext);
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                int padding = (int) DisplayUtil.dip2px(mContext, 10);
                convertView.setPadding(padding,padding,padding,padding);
                ((TextView) convertView).setGravity(Gravity.CENTER);
                ((TextView) convertView).setTextSize(18);
                ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.neirong));
            }

            final TextView textView = (TextView) convertView;
            final District district = mDatas.get(position);
            textView.setText(district.getName());

            String districtId = Integer.toString(district.getId());
            // Membership uses District.equals, so the same district must compare equal across
            // loads for an existing selection to show as ticked.
            if (mTempDistrictResult.contains(district)) {
                textView.setCompoundDrawables(null, null,checkedDrawable, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.apptheme));
            } else {
                textView.setCompoundDrawables(null, null, null, null);
                textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
            }
            // A tap toggles the district in the pending selection and restyles this row directly,
            // without reloading the whole list.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mTempDistrictResult.contains(district)) {
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.neirong));
                        mTempDistrictResult.remove(district);
                    } else {
                        textView.setCompoundDrawables(null, null, checkedDrawable, null);
                        textView.setTextColor(mContext.getResources().getColor(R.color.apptheme));
                        mTempDistrictResult.add(district);
                    }
                }
            });
            return textView;
        }

        @Override
        public void updateUI(int index) {
            //do nothing ...
        }
    }
    //检查数据
    private boolean checkinput1() {
        vkyly.setBackgroundColor(getResources().getColor(R.color.textc7));
        vkhdj.setBackgroundColor(getResources().getColor(R.color.textc7));
        vkhxm.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfwyt.setBackgroundColor(getResources().getColor(R.color.textc7));
        vfkfs.setBackgroundColor(getResources().getColor(R.color.textc7));

        // The keys come from the server's required-options reply, spelled exactly "come_from",
        // "level", "purpose" and "pay_way".
        if (requiredFields.contains("come_from") && TextUtils.isEmpty(addNhClient.come_from)) {
            AlertToast("请选择客源来源");
            vkyly.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }

        if (requiredFields.contains("level") && TextUtils.isEmpty(addNhClient.client_level)) {
            AlertToast("请选择客户等级");
            vkhdj.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        if (TextUtils.isEmpty(khxm.getText().toString())) {
            AlertToast("请输入姓名");
            vkhxm.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        if (requiredFields.contains("purpose") && TextUtils.isEmpty(addNhClient.purpose)) {
            AlertToast("请选择房屋用途");
            vfwyt.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        if (requiredFields.contains("pay_way") && (addNhClient.pay_way == null || addNhClient.pay_way.isEmpty())) {
            AlertToast("请选择付款方式");
            vfkfs.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        if (addNhClient.phones==null||addNhClient.phones.size()==0){
            AlertToast("请添加电话");
            return false;
        }


        // The four tag flags are rebuilt from the grid's current selection each time. If the
        // options never loaded, client_tags keeps whatever value the model already holds.
        if (clientFeatureAdapter != null) {
            List<String> tags=clientFeatureAdapter.getSelectedOptions();
            ClientTags clientTags=new ClientTags();

            if (tags.contains("急切")){
                clientTags.u=true;
            }else {
                clientTags.u=false;
            }
            if (tags.contains("全款")){
                clientTags.a=true;
            }else {
                clientTags.a=false;
            }
            if (tags.contains("学区房")){
                clientTags.e=true;
            }else {
                clientTags.e=false;
            }
            if (tags.contains("地铁房")){
                clientTags.s=true;
            }else {
                clientTags.s=false;
            }
            addNhClient.client_tags=clientTags ;
        }
        // The typed name reaches the model only here, after the whole form has passed, not as the
        // user types.
        addNhClient.name=khxm.getText().toString();


        return true;
    }

    @ViewInject(R.id.line1)
    private LinearLayout line1;
    @ViewInject(R.id.line2)
    private LinearLayout line2;

    /**
     * These thin marker views sit under each checked field. checkinput1 colours them neutral or
     * red to point at the field that failed.
     */
    @ViewInject(R.id.vkyly)
    private View vkyly;
    @ViewInject(R.id.vkhdj)
    private View vkhdj;
    @ViewInject(R.id.vkhxm)
    private View vkhxm;
    @ViewInject(R.id.vfwyt)
    private View vfwyt;
    @ViewInject(R.id.vfkfs)
    private View vfkfs;


    @ViewInject(R.id.zdsj)
    private EditText zdsj;
    @ViewInject(R.id.zdlc)
    private EditText zdlc;
    @ViewInject(R.id.zdmj)//面积
    private EditText zdmj;
    @ViewInject(R.id.zdhx)//户型
    private EditText zdhx;
    @ViewInject(R.id.zdys1)//预算
    private EditText zdys1;
    @ViewInject(R.id.yxlp)//意向楼盘
    private TextView yxlp;
    /**
     * Shows the names chosen in the district window, each followed by a space. Tapping it opens
     * that window, fetching the districts first if they are not cached.
     */
    @ViewInject(R.id.yxqy)//意向区域
    private TextView yxqy;
    @ViewInject(R.id.yxcs)//意向城市
    private TextView yxcs;
    @ViewInject(R.id.zxsj)
    private EditText zxsj;
    @ViewInject(R.id.zxlc)
    private EditText zxlc;
    @ViewInject(R.id.zxmj)//面积
    private EditText zxmj;
    @ViewInject(R.id.zxhx)//户型
    private EditText zxhx;
    @ViewInject(R.id.zxys1)//预算
    private EditText zxys1;
    @ViewInject(R.id.zhuangxiu)//装修程度
    private TextView zhuangxiu;
    @ViewInject(R.id.chaoxiang)//朝向
    private TextView chaoxiang;
    @ViewInject(R.id.wylx)//物业类型
    private TextView wylx;
    @ViewInject(R.id.jzlx)//建筑类型
    private TextView jzlx;





}
