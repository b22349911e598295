/*
 * Screen for creating or editing a distributor record, choosing add mode when the "index" extra is
 * "1" and edit mode otherwise. One shared AddFenXiaoShang object collects the province and city
 * ids from a two-list popup, the channel id from a selector dialog, and the name, manager and
 * phone text when the form is submitted. Provinces are loaded once at init, cities are loaded for
 * each picked province, and channels are loaded for the picked city. On submit the input is
 * validated, then an add or an edit request is sent, and a server code of 1000 sets result 1 and
 * closes the screen.
 */
package com.melmerio.agent.activity.newhouse.fenxiaoshang;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.newhouse.entity.AddFenXiaoShang;
import com.melmerio.agent.activity.newhouselz.adapter.CityAdapter;
import com.melmerio.agent.activity.newhouselz.adapter.ProvinceAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CityEntity;
import com.melmerio.agent.entity.CommonEntity1;
import com.melmerio.agent.entity.FenxiaoshangDetailEntity;
import com.melmerio.agent.entity.ProvinceEntity;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/**
 * The form fields are bound by xUtils view injection, so they can be used in init and
 * registerEvents but not in field initialisers.
 */
public class FenxiaoshangAddActivity extends BaseActivity {

    @ViewInject(R.id.fxsmc)
    private EditText fxsmc;
    @ViewInject(R.id.ssqd)
    private TextView ssqd;
    @ViewInject(R.id.gly)
    private EditText gly;
    @ViewInject(R.id.lxdh)
    private EditText lxdh;
    @ViewInject(R.id.szcs)
    private TextView szcs;
    @ViewInject(R.id.submit)
    private TextView submit;

    /**
     * Holds the "index" extra; only the exact string "1" means add mode, and any other value, null
     * included, means edit mode.
     */
    private String index;
    /**
     * Request body shared by every picker and both submit paths; ids are written as the user
     * picks, and the text fields are copied in only at submit.
     */
    private AddFenXiaoShang addFenXiaoShang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_nhfxs);
    }

    private ValuePairSelectorDialog mSelectorDialog;
    private FenxiaoshangDetailEntity.Data data;

    /**
     * Sets the mode and prefill before the request helpers exist, then creates both helpers;
     * getProvince must come after commonRequest is assigned because it calls it at once.
     */
    @Override
    public void init() {
        super.init();
        data = (FenxiaoshangDetailEntity.Data) getIntent().getSerializableExtra("data");
        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        index=getIntent().getStringExtra("index");
        addFenXiaoShang=new AddFenXiaoShang();
        // In edit mode the existing ids are copied so checkinput passes without reopening the city
        // picker, and the channel is only displayed because it cannot be changed.
        if ("1".equals(index)){
            setTitleText("新增分销商");
        }else {
            setTitleText("修改分销商");
            data = (FenxiaoshangDetailEntity.Data) getIntent().getSerializableExtra("data");
            addFenXiaoShang.id= data.id;
            addFenXiaoShang.name=data.name;
            fxsmc.setText(data.name);
            addFenXiaoShang.main_phone=data.main_phone;
            lxdh.setText(data.main_phone);
            addFenXiaoShang.main_man=data.main_man;
            gly.setText(data.main_man);
            addFenXiaoShang.city_id=data.city_id;
            addFenXiaoShang.province_id=data.province_id;
            ssqd.setText(data.relation_channel);

            szcs.setText(data.city);
        }
        commonRequest=new CommonRequest(mContext);
        newHouseRequest=new NewHouseRequest(mContext);
        getProvince();
    }

    public CommonEntity1 commonEntity1;

    /**
     * Asks for the channels of the chosen city and turns each into a BaseObject for the selector;
     * the list is rebuilt on every tap, so it always matches the current city_id.
     */
    private void getQd() {
        newHouseRequest.getFxsQd(addFenXiaoShang.city_id, CommonEntity1.class, new OkHttpCallback<CommonEntity1>() {
            @Override
            public void onResponse(HttpResponse<CommonEntity1> response) throws IOException {
                // Only an HTTP 200 reply opens the dialog; onFailure does nothing, so a failed
                // request leaves the channel label unchanged.
                if (response.response.code() == 200) {
                    commonEntity1=response.result;
                    qudaos=new ArrayList<>();
                    for (CommonEntity1.Data data:commonEntity1.data){
                        BaseObject object=new BaseObject(1,data.name,data.id);
                        qudaos.add(object);
                    }
                    // Passing ssqd as the source view is what lets the shared select listener tell
                    // this dialog apart.
                    showSelectorDialog("选择渠道", qudaos, ssqd);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private List<BaseObject> qudaos;

    private ProvinceEntity provinceEntity;
    private CommonRequest commonRequest;
    private NewHouseRequest newHouseRequest;

    /**
     * Caches the province list in provinceEntity, which cityOperate needs before it can show the
     * popup; it is called again from there if the cache is still empty.
     */
    private void getProvince() {
        commonRequest.getProvince(ProvinceEntity.class, new OkHttpCallback<ProvinceEntity>() {
            @Override
            public void onResponse(HttpResponse<ProvinceEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    provinceEntity=response.result;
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
        szcs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden first so it does not cover the popup anchored at the
                // bottom.
                hideKeySoftWindow();
                cityOperate();
            }
        });

        ssqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel can be picked only when adding and only after a city has been
                // chosen, because getQd filters by city_id.
                if ("1".equals(index)){
                    if (!TextUtils.isEmpty(addFenXiaoShang.city_id)) {
                        getQd();
                    }else {
                        AlertToast("请先选择城市");
                    }
                }else {
                    AlertToast("渠道不能修改");
                }

            }
        });

        // One listener serves every use of the dialog; it acts only when the source view is the
        // channel label and reads just the first selected item, storing its alias as channel_id.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> list, View viewSource, int requestCode) {
                if (viewSource.getId() == R.id.ssqd) {
                    if (viewSource instanceof TextView){
                        ((TextView) viewSource).setText(list.get(0).name);
                    }
                    String qd=list.get(0).name;
                    addFenXiaoShang.channel_id=list.get(0).alias;
                }
            }
        });
        // The submit path depends on the mode: add calls addFxs and edit calls xgFxs, and either
        // one runs only after checkinput passes.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput()){
                    if ("1".equals(index)) {
                        addFxs();
                    }else {
                        xgFxs();
                    }
                }

            }
        });
    }

    /**
     * Sends an edit for the record id from the prefill data, using the current text fields plus
     * whatever province and city ids were prefilled or picked since.
     */
    private void xgFxs() {
        addFenXiaoShang.main_man=gly.getText().toString();
        addFenXiaoShang.main_phone=lxdh.getText().toString();
        addFenXiaoShang.name=fxsmc.getText().toString();
        showProgressDialog();
        newHouseRequest.xgFxs(data.id, addFenXiaoShang, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    // The server message is toasted for any HTTP 200 reply, but only code 1000
                    // counts as success and returns result 1 to the caller.
                    if (response.result.code==1000){
                        setResult(1);
                        finish();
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
     * Same flow as xgFxs but posts a new record, so the body carries the channel_id picked through
     * the selector.
     */
    private void addFxs() {
        addFenXiaoShang.main_man=gly.getText().toString();
        addFenXiaoShang.main_phone=lxdh.getText().toString();
        addFenXiaoShang.name=fxsmc.getText().toString();
        showProgressDialog();
        newHouseRequest.addFxs(addFenXiaoShang, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code==1000){
                        setResult(1);
                        finish();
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
     * The checks run in a fixed order and stop at the first empty value, so only one message is
     * shown: city, then name, then channel (add mode only), then manager, then phone.
     */
    private boolean checkinput(){
        if (TextUtils.isEmpty(addFenXiaoShang.city_id)){
            AlertToast("请选择城市");
            return false;
        }else if (TextUtils.isEmpty(fxsmc.getText().toString())){
            AlertToast("请输入分销商名称");
            return false;
        }else if ("1".equals(index)&&TextUtils.isEmpty(addFenXiaoShang.channel_id)){
            AlertToast("请选择渠道");
            return false;
        }else if (TextUtils.isEmpty(gly.getText().toString())){
            AlertToast("请输入管理员");
            return false;
        }else if (TextUtils.isEmpty(lxdh.getText().toString())){
            AlertToast("请输入管理员电话");
            return false;
        }else {
            return true;
        }
    }

    /**
     * Returns quietly if the dialog was never created; setOptionData receives the source view so
     * the select listener can tell which field made the request.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> datas, View viewSource) {
        if (mSelectorDialog == null) {
            return;
        }
        // Choice mode 2 is passed to the dialog and its meaning is defined inside
        // ValuePairSelectorDialog.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(datas, viewSource);
    }

    /**
     * Clearing the reference lets cityOperate always build a fresh popup instead of reusing a
     * dismissed one.
     */
    private void dissmissOperWindow() {
        if (popWindowOper != null && popWindowOper.isShowing()) {
            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }

    private PopupWindow popWindowOper;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CityEntity cityEntity;
    private ListView list1;
    private ListView list2;
    /**
     * Builds a popup with a province list and a city list; picking a province loads its cities
     * into the second list, and confirm writes "province/city" into the city label.
     */
    private void cityOperate() {
        dissmissOperWindow();
        final View contentView = View.inflate(mContext, R.layout.popwindow_city, null);
        TextView sure=contentView.findViewById(R.id.sure);
        list1=contentView.findViewById(R.id.list1);
        list2=contentView.findViewById(R.id.list2);

        View blank = contentView.findViewById(R.id.blank);

        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.measure(0, 0);
        // Tapping the blank area of the popup layout closes the popup.
        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        // When provinces have not arrived yet, this requests them again and returns without
        // showing anything, so the user has to tap the field a second time.
        if (provinceEntity == null) {
            getProvince();
            return;
        }
        // Clearing cityAdapter makes confirm refuse until a province has been picked and its
        // cities have loaded in this popup.
        cityAdapter=null;
        provinceAdapter=new ProvinceAdapter(mContext,provinceEntity.data);
        list1.setAdapter(provinceAdapter);
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceAdapter.updateUI(position);
                // Picking a province clears city_id, so a city from another province cannot pass
                // confirm or checkinput.
                addFenXiaoShang.province_id=provinceAdapter.getSelectedProvince().id;
                addFenXiaoShang.city_id=null;
                getCity();
            }
        });
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cityAdapter is set here because list2 only has items after getCity has installed
                // an adapter.
                cityAdapter.updateUI(position);
                addFenXiaoShang.city_id=cityAdapter.getSelectedCity().id;
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused until a city has been picked in this picker. On success the
                // label reads province then city, e.g. province "A" and city "B" show as "A/B".
                if (TextUtils.isEmpty(addFenXiaoShang.city_id) || cityAdapter == null){
                    AlertToast("请选择城市");return;
                }
                dissmissOperWindow();
                szcs.setText(provinceAdapter.getSelectedProvince().name+"/"+cityAdapter.getSelectedCity().name);
            }
        });
        // The popup spans the full width and sizes to its content, and it is shown at the bottom
        // centre of the window's decor view.
        popWindowOper = new PopupWindow(contentView, width, height, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(true);
        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Loads the cities of the current province_id and swaps in a new adapter each time, which
     * drops any earlier city selection in list2.
     */
    private void getCity() {
        commonRequest.getCity1(addFenXiaoShang.province_id, CityEntity.class, new OkHttpCallback<CityEntity>() {
            @Override
            public void onResponse(HttpResponse<CityEntity> response) throws IOException {
                if (response.response.code() == 200) {
                    cityEntity=response.result;
                    cityAdapter=new CityAdapter(mContext,cityEntity.data);
                    list2.setAdapter(cityAdapter);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
