/*
 * Booking screen that asks for a photo shoot of one house listing. init reads the listing details
 * from the launching intent's "bundle" extra, shows them, and puts the house id into a single
 * SheysScParam that the rest of the screen fills in. Picking a photographer (request 1) supplies
 * the shoot-type options, and picking a time slot (request 2) needs a photographer first. The
 * selector dialog sets the shoot type. checkinput gates scdd, which posts the param and opens the
 * booking list on success.
 */
package com.melmerio.agent.activity.sheyingshi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.sheyingshi.entity.SheysScParam;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class SheysSqActivity extends BaseActivity{

    @ViewInject(R.id.xqmc)
    private TextView xqmc;

    @ViewInject(R.id.fybh)
    private TextView fybh;

    @ViewInject(R.id.fyxx)
    private TextView fyxx;

    @ViewInject(R.id.ysxx)
    private TextView ysxx;

    @ViewInject(R.id.sys)
    private TextView sys;

    @ViewInject(R.id.pslx)
    private TextView pslx;
    @ViewInject(R.id.yysd)
    private TextView yysd;

    @ViewInject(R.id.tj)
    private TextView tj;

    @ViewInject(R.id.bz)
    private EditText bz;
    @ViewInject(R.id.bznum)
    private TextView bznum;
    /**
     * Only shown in fybh and never copied into sheysScParam.
     */
    private String mHouseUuid;

    private HouseRequest houseRequest;
    private ValuePairSelectorDialog mSelectorDialog;

    /**
     * Shoot-type options for the selector dialog, built from the "cs" list that the photographer
     * chooser returns.
     */
    private List<BaseObject> pslxs = new ArrayList<>();

    /**
     * Shared request state: activity results and the selector dialog write its fields, checkinput
     * reads them, and scdd sends it.
     */
    private SheysScParam sheysScParam;

    private String info;
    private String name;
    private String key;
    private String purl;
    /**
     * houseID is the only bundle value sent in the request; a non-empty purl makes the dialog
     * refuse the "VR全景" shoot type.
     */
    private String houseID;
    private int userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yyshey);
     }

    @Override
    public void init() {
        super.init();
        setTitleText("预约摄影");
        // Falls back to 0 when no "userid" preference is stored; the value is later sent as the
        // "aid" string to the photographer chooser.
        userid=PreferenceUtils.readIntConfig("userid",mContext,0);

        sheysScParam=new SheysScParam();
        houseRequest=new HouseRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);
        // The launching intent must carry a "bundle" extra, otherwise the getString calls below
        // throw a NullPointerException.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        houseID=bundle.getString("houseId");
        key=bundle.getString("key");
        purl=bundle.getString("url");
        sheysScParam.source_id=houseID;
        mHouseUuid = bundle.getString("houseUuid");
        info=bundle.getString("info");
        name=bundle.getString("cname");

        xqmc.setText(name);
        fybh.setText(mHouseUuid);
        fyxx.setText(info);
        ysxx.setText(key);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1){
            if(resultCode==1 && data!=null){
                //获取摄影师
                String pid=data.getStringExtra("id");
                // Shoot type and time slot depend on the photographer, so switching to a different
                // one clears them in both the param and the views. Re-picking the same id keeps
                // them. TextUtils.equals also handles the first pick, when photographer_id is
                // still null.
                if(!TextUtils.equals(pid,sheysScParam.photographer_id)){
                    sheysScParam.photo_type=null;
                    sheysScParam.order_date=null;
                    sheysScParam.interval=null;
                    sheysScParam.name=null;
                    pslx.setText(null);
                    yysd.setText(null);
                }
                sheysScParam.photographer_id=pid;
                String ysname=data.getStringExtra("name");
                sys.setText(ysname);
                List<String> sycl=data.getStringArrayListExtra("cs");
                // The option list is replaced only when the result carries a non-empty list.
                if(sycl!=null && sycl.size()>0){
                    pslxs.clear();
                    for(String ss:sycl){
                        BaseObject baseObject=new BaseObject();
                        baseObject.name=ss;
                        pslxs.add(baseObject);
                    }
                }
            }
        }
        else if(requestCode==2 && resultCode==1 && data!=null){
            String date=data.getStringExtra("date");
            String time=data.getStringExtra("time");
            String day=data.getStringExtra("day");
            yysd.setText(date+" "+time);
            sheysScParam.order_date=date;
            sheysScParam.interval=time;
            sheysScParam.name=day;
        }
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        bz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, for example "37/100". An empty field shows
                // "0/100".
                if (!TextUtils.isEmpty(s.toString())) {
                    bznum.setText(s.length() + "/100");
                } else {
                    bznum.setText("0/100");
                }
            }
        });
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the photographer, shoot type and date are all set.
                if (checkinput()) {
                    scdd();
                }
            }
        });
        sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,SheysAgentActivity.class);
                intent.putExtra("aid",""+userid);
                startActivityForResult(intent,1);
            }
        });
        pslx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty until a photographer result has supplied shoot types.
                if(pslxs.size()==0){
                    AlertToast("当前所选摄影师暂无拍摄类型");
                    return;
                }
                showSelectorDialog("选择拍摄类型",pslxs,pslx);
            }
        });
        yysd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time screen is opened with the chosen photographer's id, so a photographer
                // must be picked before a slot.
                if(TextUtils.isEmpty(sheysScParam.photographer_id)){
                    AlertToast("请先选择摄影师");
                    return;
                }
                Intent intent=new Intent(mContext,SheysTimeActivity.class);
                intent.putExtra("pid",sheysScParam.photographer_id);
                intent.putExtra("index",1);
                startActivityForResult(intent,2);
            }
        });

        // Handles the pslx view only. The first selected item is taken as the choice and written
        // to the view before any check.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> list, View v, int itemID) {
                TextView tv=(TextView) v;
                tv.setText(list.get(0).name);
                switch (v.getId()) {
                    case R.id.pslx:
                       // If the listing already has a URL, the "VR全景" choice is wiped from the
                       // view and not stored, with a toast shown. Every other choice becomes
                       // photo_type.
                       if(!TextUtils.isEmpty(purl)) {
                           if ("VR全景".equals(list.get(0).name)) {
                               tv.setText(null);
                               AlertToast("此房源已有VR全景图");
                               return;
                           }
                           sheysScParam.photo_type=list.get(0).name;
                       }else {
                           sheysScParam.photo_type=list.get(0).name;
                       }

                        break;
                }
            }

        });
    }


    private void scdd(){
        showProgressDialog();
        // The trimmed note is read at submit time rather than tracked as the user types.
        sheysScParam.content=bz.getText().toString().trim();
        houseRequest.scdd(sheysScParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                // The server message is shown only on HTTP 200, and only business code 1000 opens
                // the order list and closes this screen. Any other response just hides the progress
                // dialog; onFailure also shows a toast.
                if(response.response.code()==200){
                    AlertToast(response.result.message);
                    if(response.result.code==1000){
                        Intent intent=new Intent();
                        intent.setClass(mContext,SheysListActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("预约失败，请重试");
            }
        });
    }
    /**
     * The checks run in on-screen order, and only the first missing field is reported. The
     * interval is not checked on its own because the time result sets it together with order_date.
     */
    private boolean checkinput() {
        if(TextUtils.isEmpty(sheysScParam.photographer_id)){
            AlertToast("请选择摄影师");
            return false;
        }
        if(TextUtils.isEmpty(sheysScParam.photo_type)){
            AlertToast("请选择拍摄类型");
            return false;
        }
        if(TextUtils.isEmpty(sheysScParam.order_date)){
            AlertToast("请选择拍摄时段");
            return false;
        }
        return true;
    }
    /**
     * The distance view is handed to the dialog and comes back as v in onSelect, which is how the
     * listener knows which TextView to update. Choice mode 2 is set again on every call.
     */
    private void showSelectorDialog(String name, List<? extends BaseObject> data, View distance) {
        // mSelectorDialog is created in init, so this only returns early if that has not run yet.
        if (mSelectorDialog == null) {
            return;
        }
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(name);
        mSelectorDialog.setOptionData(data,distance);
    }
}
