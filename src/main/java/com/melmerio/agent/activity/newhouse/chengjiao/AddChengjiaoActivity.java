/*
 * Runs a three-step form that records or edits a new-house deal and submits it as one AddChengjiao
 * request. init picks one of three modes from the launching intent: prefilled from a BbDetail,
 * editing an existing ChengjiaoEntity record, or blank. It then starts two option fetches.
 * registerEvents wires the step buttons, pickers and text watchers, and each of them writes
 * straight into the shared addChengjiao object. Results from picker screens arrive in
 * onActivityResult and update the same object. Save copies both attachment grids into
 * addChengjiao.pics and posts either an add or a modify request.
 */
package com.melmerio.agent.activity.newhouse.chengjiao;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.SelectPhotoActivity;
import com.melmerio.agent.activity.bargain.SearchBargainClientActivity;
import com.melmerio.agent.activity.bargain.SearchBargainNumActivity;
import com.melmerio.agent.activity.newhouse.entity.AddChengjiao;
import com.melmerio.agent.databinding.ActivityNewhouseAddbargainBinding;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.BbDetail;
import com.melmerio.agent.entity.ChengjiaoEntity;
import com.melmerio.agent.entity.CommonOptions;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.NewHouseRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PictureUtils;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import com.melmerio.agent.widget.wheel.HouseTypeDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;

import java.io.IOException;
import java.text.DecimalFormat;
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
 * The three modes are mutually exclusive and checked in order: data wins over edata, and save
 * follows the same order, so the record is modified only when edata is set and data is not.
 */
public class AddChengjiaoActivity extends BaseActivity {
    public ImageView back;
    public TextView title;
    /**
     * Generated view binding for the whole form. It is inflated in onCreate before bindingData, so
     * it must exist before any code that reads binding runs.
     */
    private ActivityNewhouseAddbargainBinding binding;
    private HouseTypeDialog mHouseTypeDialog;
    /**
     * Option lists whose first and last entries give the room, hall and toilet bounds for the
     * house-type dialog. The field stays null until getOptionsData gets a response with a result,
     * and the house-type click refetches while it is null.
     */
    private CommonOptions mCommonOptions;
    /**
     * Bargain options from getBargainCommon. Its bargainRelationship flag chooses how the contract
     * number is entered, and its bargain_type list supplies requireField. It stays null until that
     * request succeeds.
     */
    private BargainOptions mCommonOptionss;
    private CommonRequest mCommonRequest;
    private CommissionRequest commissionRequest;
    private NewHouseRequest newHouseRequest;
    private BbDetail.Data data;
    /**
     * Request body that every watcher, picker and activity result writes into. addBargain and
     * modifyBargain send it as it stands, so any field no step sets goes out with whatever init
     * left in it.
     */
    private AddChengjiao addChengjiao;
    /**
     * One selector dialog shared by every option field. Its single listener tells fields apart by
     * the view passed to setOptionData.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Formats unit prices with exactly two decimals and no grouping. DecimalFormat rounds
     * half-even by default, so 1000000 / 3 becomes "333333.33".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");

    /**
     * Names of the fields that must be filled, taken from the 新房 entry of the bargain options.
     * While the list is empty, either before the response arrives or after a failed fetch, each
     * requireField.contains check is false and that field is optional.
     */
    private List<String> requireField = new ArrayList<>();
    /**
     * Fixed payment-method choices that the fkfs selector shows. They are added in init, after
     * which the list is not empty.
     */
    private List<BaseObject> fukuanNames = new ArrayList<>();
    private List<BaseObject> qyfsNames = new ArrayList<>();

    private UserInfo userInfo;
    private MffjGridAdapter mffjGridAdapter;
    /**
     * Buyer attachments, shown by MffjGridAdapter, uploaded with category 1 and sent as pics with
     * category "client". Each init branch leaves it non-null, which both adapters and both submit
     * methods depend on.
     */
    private ElcontractImage mffj;
    private QtfjGridAdapter qtfjGridAdapter;
    /**
     * Other attachments, shown by QtfjGridAdapter, uploaded with category 3 and sent as pics with
     * category "other".
     */
    private ElcontractImage qtfj;
    private BarginRequest bargainRequest;
    private SurveyRequest surveyRequest;
    private ChengjiaoEntity.Data edata;
    /**
     * Client chosen on the search screen (request code 12). Only its id, name and phone are copied
     * into addChengjiao.
     */
    private BargainClientEntity.Data searchData;
    /**
     * Logged-in user id read from preferences, with 0 as the default. It is stamped on every pic
     * in addBargain and on pics without an owner in modifyBargain.
     */
    private int userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as the content view before bindingData, because
        // init and registerEvents read binding views.
        binding = ActivityNewhouseAddbargainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindingData();
    }

    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        if (title != null) {
            title.setText("录入成交");
        }
        // The stored user supplies agent_id, org_id and the signer name in the data branch and the
        // blank branch. The edit branch takes those from edata instead.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        mHouseTypeDialog = new HouseTypeDialog(mContext);
        mCommonRequest = new CommonRequest(mContext);
        newHouseRequest = new NewHouseRequest(mContext);
        commissionRequest = new CommissionRequest(mContext);

        addChengjiao = new AddChengjiao();
        bargainRequest = new BarginRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        // The mode is decided by which serializable extra the caller supplied: "data" prefills a
        // new deal, "edata" edits an existing one, and neither gives a blank new deal.
        data = (BbDetail.Data) getIntent().getSerializableExtra("data");
        edata = (ChengjiaoEntity.Data) getIntent().getSerializableExtra("edata");
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        // Prefill branch: copies the community and client from the BbDetail, makes the current
        // user the signer, and creates empty attachment lists, so grids start with only the upload
        // tile.
        if (data != null) {
            addChengjiao.community_id = data.community_id;

            binding.cjlp.setText(data.community_name);
            binding.qyfs.setText("线下签约");
            if (data.client != null) {
                binding.khbh.setText(data.client.uuid);
                binding.khxm.setText(data.client.name);
                binding.khdh.setText(data.client.mobile);
                addChengjiao.client_name = data.client.name;
                addChengjiao.client_phone = data.client.mobile;
                addChengjiao.client_id = data.client_id;
            }
            addChengjiao.client_id = data.client_id;
            addChengjiao.agent_id = "" + userInfo.getId();
            binding.qyr.setText(userInfo.getName());
            addChengjiao.org_id = userInfo.org_id;

            mffj = new ElcontractImage();
            mffj.name = "买方附件";
            mffj.images = new ArrayList<>();
            mffjGridAdapter = new MffjGridAdapter();
            binding.khzlgrid.setAdapter(mffjGridAdapter);

            qtfj = new ElcontractImage();
            qtfj.name = "其它附件";
            qtfj.images = new ArrayList<>();
            qtfjGridAdapter = new QtfjGridAdapter();
            binding.qtgrid.setAdapter(qtfjGridAdapter);
        } else if (edata != null) {
            setTitleText("修改成交");
            addChengjiao.community_id = edata.community_id;
            binding.cjlp.setText(edata.community);
            binding.cjfh.setText(edata.property_address);
            addChengjiao.property_address = edata.property_address;
            binding.cjhx.setText(edata.house_type);
            addChengjiao.house_type = edata.house_type;
            binding.fwmj.setText(edata.source_area);
            addChengjiao.source_area = edata.source_area;
            addChengjiao.agent_id = edata.agent_id;
            addChengjiao.org_id = edata.org_id;
            binding.qyr.setText(edata.agent);
            addChengjiao.fixtured_at = edata.fixtured_at;
            binding.qyrq.setText(edata.fixtured_at);
            addChengjiao.type = edata.type;
            addChengjiao.type_class = edata.type_class;
            binding.cjje.setText(edata.price);
            addChengjiao.price = edata.price;
            binding.cjdj.setText(edata.unit_price);
            addChengjiao.unit_price = edata.unit_price;
            addChengjiao.payment_method = edata.payment_method;
            binding.fkfs.setText(edata.payment_method);

            binding.khbh.setText(edata.client_uuid);
            addChengjiao.client_id = edata.client_id;

            binding.khxm.setText(edata.client_name);
            addChengjiao.client_name = edata.client_name;
            // Client name and phone cannot take focus in edit mode. Together with the khbh click
            // guard, this keeps the edited deal's client fixed.
            binding.khxm.setFocusableInTouchMode(false);
            binding.khxm.setFocusable(false);

            binding.khdh.setText(edata.client_phone);
            addChengjiao.client_phone = edata.client_phone;
            binding.khdh.setFocusableInTouchMode(false);
            binding.khdh.setFocusable(false);
            binding.zjhm.setText(edata.client_idcard);
            addChengjiao.client_idcard = edata.client_idcard;

            binding.jzdz.setText(edata.client_address);
            addChengjiao.client_address = edata.client_address;

            // Sorts stored pics into the two grids by category. The first pic of a category
            // creates its list and skips to the next pic with continue, later ones are appended,
            // and pics with any other category are dropped. For example, pics with categories
            // client, other, client give mffj two images and qtfj one.
            if (edata.pics != null && edata.pics.size() > 0) {
                for (ChengjiaoEntity.Data.Pic pic : edata.pics) {
                    if ("client".equals(pic.category)) {
                        if (mffj == null) {
                            mffj = new ElcontractImage();
                            mffj.name = "买方附件";
                            mffj.images = new ArrayList<>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                            continue;
                        }

                        ElcontractImage.Image image = new ElcontractImage.Image();
                        image.url = pic.link;
                        image.name = pic.name;
                        image.agent_id = pic.agent_id;
                        mffj.images.add(image);

                    } else if ("other".equals(pic.category)) {
                        if (qtfj == null) {
                            qtfj = new ElcontractImage();
                            qtfj.name = "买方附件";
                            qtfj.images = new ArrayList<>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                            continue;
                        }
                        ElcontractImage.Image image = new ElcontractImage.Image();
                        image.url = pic.link;
                        image.name = pic.name;
                        image.agent_id = pic.agent_id;
                        qtfj.images.add(image);
                    }
                }
            }

            // Fallbacks for records with no pics in a category, so both adapters and both submit
            // methods find a non-null images list.
            if (mffj == null) {
                mffj = new ElcontractImage();
                mffj.name = "买方附件";
                mffj.images = new ArrayList<>();
            }

            if (qtfj == null) {
                qtfj = new ElcontractImage();
                qtfj.name = "其它附件";
                qtfj.images = new ArrayList<>();
            }

            // Adapters are created only after mffj and qtfj exist, because getCount dereferences
            // their images lists.
            mffjGridAdapter = new MffjGridAdapter();
            binding.khzlgrid.setAdapter(mffjGridAdapter);

            qtfjGridAdapter = new QtfjGridAdapter();
            binding.qtgrid.setAdapter(qtfjGridAdapter);
        } else {
            addChengjiao.agent_id = "" + userInfo.getId();
            addChengjiao.org_id = userInfo.org_id;
            binding.qyr.setText(userInfo.getName());

            mffj = new ElcontractImage();
            mffj.name = "买方附件";
            mffj.images = new ArrayList<>();
            mffjGridAdapter = new MffjGridAdapter();
            binding.khzlgrid.setAdapter(mffjGridAdapter);

            qtfj = new ElcontractImage();
            qtfj.name = "其它附件";
            qtfj.images = new ArrayList<>();
            qtfjGridAdapter = new QtfjGridAdapter();
            binding.qtgrid.setAdapter(qtfjGridAdapter);
        }

        // Runs asynchronously. It sets requireField, type and type_class, and the contract-number
        // widgets later, when its response arrives.
        getBargainCommon();

        // The payment-method choices are built locally, not fetched. Picking one stores its name
        // as payment_method.
        BaseObject b1 = new BaseObject();
        b1.name = "不限";
        BaseObject b2 = new BaseObject();
        b2.name = "一次性";
        BaseObject b3 = new BaseObject();
        b3.name = "按揭贷款";
        BaseObject b4 = new BaseObject();
        b4.name = "公积金";
        fukuanNames.add(b1);
        fukuanNames.add(b2);
        fukuanNames.add(b3);
        fukuanNames.add(b4);

        BaseObject b5 = new BaseObject();
        b5.name = "线下签约";
        BaseObject b6 = new BaseObject();
        b6.name = "线上签约";

        qyfsNames.add(b5);
        qyfsNames.add(b6);

        // Fetches the house-type bounds. Until the response arrives, mCommonOptions is null and a
        // house-type tap only starts another fetch.
        getOptionsData();
    }

    /**
     * Fetches CommonOptions with the stored token unless they are already cached. A successful
     * response only fills mCommonOptions, and nothing in the UI changes.
     */
    private void getOptionsData() {
        OkHttpCallback<CommonOptions> commonOptionsOkHttpCallback = new OkHttpCallback<CommonOptions>() {
            @Override
            public void onResponse(HttpResponse<CommonOptions> response) {
                if (response != null) {
                    if (response.result != null) {
                        CommonOptions datas = response.result;
                        mCommonOptions = datas;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are silent except for this one network-unavailable message, which is
                // shown as a toast.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    if ("网络不可用,请检查网络".equals(e.getMessage())) {
                        AlertToast(e.getMessage());
                    }
                }
            }
        };
        // The guard makes repeated calls free once options are cached. Because the callback is
        // asynchronous, two taps before the first response still send two requests.
        if (mCommonOptions == null) {
            String token = PreferenceUtils.readStrConfig("token", mContext, "");
            mCommonRequest.getCommonOption1s(token, CommonOptions.class, commonOptionsOkHttpCallback);
        }
    }

    /**
     * Asks the server for a new contract number for the current signer's org. It refuses with a
     * toast if no org is set, which can happen after picking a signer whose result carried no
     * org_id.
     */
    private void getBillNo() {
        if (TextUtils.isEmpty(addChengjiao.org_id)) {
            AlertToast("请先选择签约人员");
            return;
        }
        showProgressDialog();
        // The resulting number is written into ehtbh and into agreement_no. The ehtbh watcher
        // fires on setText and stores the same value.
        commissionRequest.getBillNo("bargain", addChengjiao.org_id, "新房", "1", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                // Only an HTTP 200 is examined. Inside it, code 1000 means success, and any other
                // code shows the server message if it has one.
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        binding.ehtbh.setText(response.result.data);
                        addChengjiao.agreement_no = response.result.data;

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
        // Only visible when bargainRelationship is false, because getBargainCommon hides it
        // otherwise.
        binding.shengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBillNo();
            }
        });
        binding.cjhx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap after a failed or pending fetch does not open the dialog. The user
                // must tap again once the options have arrived.
                if (mCommonOptions == null) {
                    getOptionsData();
                    return;
                }
                // Uses the first and last entries of each list as the dialog's min and max, parsed
                // as ints. Each list must therefore be non-empty and hold integer strings.
                mHouseTypeDialog.setValue(Integer.parseInt(mCommonOptions.options.room_add.get(0)),
                        Integer.parseInt(mCommonOptions.options.room_add.get(mCommonOptions.options.room_add.size() - 1)),
                        Integer.parseInt(mCommonOptions.options.hall_add.get(0)),
                        Integer.parseInt(mCommonOptions.options.hall_add.get(mCommonOptions.options.hall_add.size() - 1)),
                        Integer.parseInt(mCommonOptions.options.toilet_add.get(0)),
                        Integer.parseInt(mCommonOptions.options.toilet_add.get(mCommonOptions.options.toilet_add.size() - 1))
                );
                mHouseTypeDialog.setTitle("请选择户型");
                mHouseTypeDialog.setSelectListener(new HouseTypeDialog.OnSelectListener() {
                    @Override
                    public void onClick(int room, int hall, int toilet) {
                        // Stored as "<room>室<hall>厅<toilet>卫", for example 3, 2 and 1 give
                        // "3室2厅1卫", and the edit branch shows edata.house_type in the same view.
                        binding.cjhx.setText(room + "室" + hall + "厅" + toilet + "卫");
                        addChengjiao.house_type = room + "室" + hall + "厅" + toilet + "卫";
                    }
                });
                mHouseTypeDialog.showDialog();
            }
        });

        // Initial wizard state: step one is highlighted and neither connecting line is. The line1,
        // line2 and line3 sections and the button rows keep their layout defaults until a step
        // button is pressed.
        binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
        binding.second.setBackground(getResources().getDrawable(R.drawable.bg_goval));
        binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
        binding.l1.setBackgroundColor(getResources().getColor(R.color.line2));
        binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));

        // Step one to step two. It advances only when checkinput1 passes, then highlights two
        // circles and the first connector, shows section line2 and swaps the button row to linen1.
        binding.next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput1()) {
                    binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                    binding.l1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));

                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.VISIBLE);
                    binding.line3.setVisibility(View.GONE);

                    binding.next1.setVisibility(View.GONE);
                    binding.linen1.setVisibility(View.VISIBLE);
                    binding.linen2.setVisibility(View.GONE);
                }
            }
        });

        // Back from step two to step one, with no validation, so whatever was typed stays in
        // addChengjiao.
        binding.back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.second.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.l1.setBackgroundColor(getResources().getColor(R.color.line2));
                binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));

                binding.line1.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.GONE);

                binding.next1.setVisibility(View.VISIBLE);
                binding.linen1.setVisibility(View.GONE);
                binding.linen2.setVisibility(View.GONE);
            }
        });

        // Step two to step three, gated by checkinput2. All three circles and both connectors are
        // highlighted, and section line3 with button row linen2 is shown.
        binding.next2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkinput2()) {
                    binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.third.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.l1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    binding.l2.setBackgroundColor(getResources().getColor(R.color.colorAccent));

                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    binding.line3.setVisibility(View.VISIBLE);

                    binding.next1.setVisibility(View.GONE);
                    binding.linen1.setVisibility(View.GONE);
                    binding.linen2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Back from step three to step two. It restores exactly the state that next1 sets.
        binding.back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.l1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));

                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.VISIBLE);
                binding.line3.setVisibility(View.GONE);

                binding.next1.setVisibility(View.GONE);
                binding.linen1.setVisibility(View.VISIBLE);
                binding.linen2.setVisibility(View.GONE);
            }
        });

        // Final submit, gated by checkinput3. The branch order matches init, so a prefilled deal
        // is added even if edata is also present.
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput3()) {
                    if (data != null) {
                        addBargain();
                    } else if (edata != null) {
                        modifyBargain();
                    } else {
                        addBargain();
                    }
                }
            }
        });

        // Opens client search with request code 12, except in edit mode, where changing the client
        // is refused with a toast.
        binding.khbh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edata != null) {
                    AlertToast("不能修改");
                    return;
                }
                Intent intent = new Intent(AddChengjiaoActivity.this, SearchBargainClientActivity.class);
                startActivityForResult(intent, 12);
            }
        });
        // Writes the chosen name into whatever TextView opened the selector. For fkfs it also
        // stores payment_method, and setting that text a second time has the same effect.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> selectedOptions, View v, int position) {
                if (v instanceof TextView) {
                    TextView textView = (TextView) v;
                    textView.setText(selectedOptions.get(0).name);
                }
                // Only the payment field is mapped to addChengjiao here. Any other view passed to
                // showSelectorDialog would change only its displayed text.
                if (v.getId() == R.id.fkfs) {
                    addChengjiao.payment_method = selectedOptions.get(0).name;
                    binding.fkfs.setText(selectedOptions.get(0).name);
                }
            }
        });
        // fukuanNames is filled in init before this listener can fire, so the size check passes
        // whenever init has run.
        binding.fkfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fukuanNames != null && fukuanNames.size() > 0) {
                    showSelectorDialog("付款方式", fukuanNames, binding.fkfs);
                }
            }
        });

        // The community cannot be chosen here. It comes only from the launching intent or from
        // request code 1 in onActivityResult.
        binding.cjlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertToast("楼盘不能修改");
            }
        });
        // Signer picker. Its result arrives as request code 2 with agent_id, name and an org_id
        // list.
        binding.qyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddChengjiaoActivity.this, SelectHouseOrgActivity.class);
                intent.putExtra("from", "签约人");
                startActivityForResult(intent, 2);
            }
        });

        // Date picker for the signing date. The chosen date is the only way fixtured_at is set
        // apart from the edit branch.
        binding.qyrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.qyrq);
            }
        });

        // Picking an existing contract number is allowed only when bargainRelationship is true.
        // That result comes back as request code 0.
        binding.llHetongbianhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptionss != null && mCommonOptionss.bargainRelationship) {
                    Intent intent = new Intent(AddChengjiaoActivity.this, SearchBargainNumActivity.class);
                    intent.putExtra("type", "新房");
                    startActivityForResult(intent, 0);
                }
            }
        });

        // The client watchers below clear their value on empty text. The others ignore empty text,
        // so clearing one of those fields leaves its last non-empty value in addChengjiao.
        binding.jzdz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    addChengjiao.client_address = null;
                    return;
                }
                addChengjiao.client_address = s.toString();
            }
        });
        binding.khxm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    addChengjiao.client_name = null;
                    return;
                }
                addChengjiao.client_name = s.toString();
            }
        });
        binding.zjhm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    addChengjiao.client_idcard = null;
                    return;
                }
                addChengjiao.client_idcard = s.toString();
            }
        });
        binding.khdh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    addChengjiao.client_phone = null;
                    return;
                }
                addChengjiao.client_phone = s.toString();
            }
        });
        binding.ehtbh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // ehtbh holds the typed or generated contract number. Clearing it keeps the old
                // agreement_no, so the step-one check can pass with a number no longer shown.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                addChengjiao.agreement_no = s.toString();
            }
        });

        // The property address is only stored, and no check in this class requires it.
        binding.cjfh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                addChengjiao.property_address = s.toString();
            }
        });

        binding.fwmj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Area changes recompute the unit price only when a price is already stored.
                // Clearing the area leaves both source_area and unit_price at their old values.
                if (!TextUtils.isEmpty(s.toString())) {
                    addChengjiao.source_area = s.toString();
                    if (!TextUtils.isEmpty(addChengjiao.price) && !TextUtils.isEmpty(addChengjiao.source_area)
                            && !".".equals(addChengjiao.source_area)) {
                        Double dprice = Double.parseDouble(addChengjiao.price);
                        Double darea = Double.parseDouble(addChengjiao.source_area);
                        // Example: a price of "1200000" and an area of "100" give 12000.0, shown
                        // as "12000.00". An area of "0" divides to Infinity, which DecimalFormat
                        // prints as its infinity symbol.
                        Double dd = dprice / darea;
                        addChengjiao.unit_price = fnum.format(dd);

                        binding.cjdj.setText(fnum.format(dd));
                    }
                }
            }
        });
        binding.cjje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Normalises the deal amount before storing it. Each edit of s inside this method
                // fires the watcher again with the new text, and the method returns so that only
                // the nested call stores the value.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                LogUtil.i("agentdev", "temp=" + temp + " pos=" + posDot);
                // 如果存在小数点
                if (posDot >= 0) {
                    // 以小数点开头时在前面补0
                    if (temp.startsWith(".") && posDot == 0) {
                        // A leading dot gets a zero in front: ".5" becomes "0.5", and the nested
                        // call stores "0.5".
                        s.insert(0, "0");
                        return;
                    } else if (temp.startsWith("0") && temp.length() > 1
                            && (posDot == -1 || posDot > 1)) {
                        // This check sits inside the dot branch, so it runs only when the text
                        // contains a dot. "05.5" has its dot at index 2, so the leading zero is
                        // dropped to give "5.5", while "0.5" has its dot at index 1 and is kept.
                        s.delete(0, 1);
                        return;
                    }
                    // 最多保留两位小数
                    if (temp.length() - posDot - 1 > 2) {
                        // Removes the third decimal: "12.345" has its dot at index 2, so 6 - 2 - 1
                        // = 3 > 2, the character at index 5 is deleted, and the result is "12.34".
                        // This runs without returning, so the outer call then stores the already
                        // trimmed text.
                        s.delete(posDot + 3, posDot + 4);

                    }
                }
                // Unlike the area watcher, this one also stores an empty string, so clearing the
                // amount clears price while unit_price keeps its last value.
                addChengjiao.price = s.toString();
                if (!TextUtils.isEmpty(addChengjiao.price) && !TextUtils.isEmpty(addChengjiao.source_area)
                        && !".".equals(addChengjiao.source_area)) {
                    Double dprice = Double.parseDouble(addChengjiao.price);
                    Double darea = Double.parseDouble(addChengjiao.source_area);
                    Double dd = dprice / darea;
                    addChengjiao.unit_price = fnum.format(dd);

                    binding.cjdj.setText(addChengjiao.unit_price);
                }

            }
        });
    }

    /**
     * Rebuilds pics from both grids and sends them with the edited fields for edata.id. Pics are
     * cleared first so that a second save after a failed request does not send duplicates.
     */
    private void modifyBargain() {
        if (addChengjiao.pics != null) {
            addChengjiao.pics.clear();
        }

        if (mffj.images.size() > 0) {
            if (addChengjiao.pics == null) {
                addChengjiao.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image image : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = image.name;
                pic.link = image.url;
                // Pics loaded from the record keep their original owner. Images uploaded in this
                // session have no agent_id and are stamped with the current userid.
                if (!TextUtils.isEmpty(image.agent_id)) {
                    pic.agent_id = "" + image.agent_id;
                } else {
                    pic.agent_id = "" + userid;
                }

                pic.category = "client";
                addChengjiao.pics.add(pic);
            }
        }

        if (qtfj.images.size() > 0) {
            if (addChengjiao.pics == null) {
                addChengjiao.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image image : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = image.name;
                pic.link = image.url;
                if (!TextUtils.isEmpty(image.agent_id)) {
                    pic.agent_id = "" + image.agent_id;
                } else {
                    pic.agent_id = "" + userid;
                }
                pic.category = "other";
                addChengjiao.pics.add(pic);
            }
        }

        showProgressDialog();
        // Success is judged in two layers, HTTP 200 and then result code 1000. Only then does the
        // screen set result 1 and close, otherwise the server message stays on screen as a toast.
        newHouseRequest.modifyChengjiao(edata.id, addChengjiao, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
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
     * Same rebuild as modifyBargain, but every pic is stamped with the current userid, because a
     * new deal has no earlier owners to keep.
     */
    private void addBargain() {
        if (addChengjiao.pics != null) {
            addChengjiao.pics.clear();
        }

        if (mffj.images.size() > 0) {
            if (addChengjiao.pics == null) {
                addChengjiao.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image image : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = image.name;
                pic.link = image.url;
                // With the preference missing, userid is 0 and each pic is sent with agent_id "0".
                pic.agent_id = "" + userid;
                pic.category = "client";
                addChengjiao.pics.add(pic);
            }
        }

        if (qtfj.images.size() > 0) {
            if (addChengjiao.pics == null) {
                addChengjiao.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image image : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = image.name;
                pic.link = image.url;
                pic.agent_id = "" + userid;
                pic.category = "other";
                addChengjiao.pics.add(pic);
            }
        }
        showProgressDialog();
        newHouseRequest.addChengjiao(addChengjiao, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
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
     * Step-three check: when contract attachments are required, each grid needs at least one
     * image, so a filled buyer grid with an empty other grid still fails.
     */
    private boolean checkinput3() {
        if (requireField.contains("合同附件")) {
            if (mffj.images.size() == 0 || qtfj.images.size() == 0) {
                AlertToast("合同附件不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Step-two check on client fields. All markers are reset to the neutral colour first, then the
     * first missing required field turns red and stops the check, so at most one marker is red at
     * a time.
     */
    private boolean checkinput2() {
        binding.vkhbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vkhxm.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vkhdh.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vkhzj.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vjzdz.setBackgroundColor(getResources().getColor(R.color.textc7));

        // The order of these checks decides which field is reported when several are missing:
        // number, name, phone, ID, then address.
        if (requireField.contains("客源编号")) {
            if (TextUtils.isEmpty(addChengjiao.client_id)) {
                binding.vkhbh.setBackgroundColor(getResources().getColor(R.color.red));
                AlertToast("请填写客户编号");
                return false;
            }
        }
        if (requireField.contains("客户姓名")) {
            if (TextUtils.isEmpty(addChengjiao.client_name)) {
                binding.vkhxm.setBackgroundColor(getResources().getColor(R.color.red));
                AlertToast("请填写客户姓名");
                return false;
            }
        }
        if (requireField.contains("客户联系电话")) {
            if (TextUtils.isEmpty(addChengjiao.client_phone)) {
                binding.vkhdh.setBackgroundColor(getResources().getColor(R.color.red));
                AlertToast("请填写客户电话");
                return false;
            }
        }
        if (requireField.contains("客户证件")) {
            if (TextUtils.isEmpty(addChengjiao.client_idcard)) {
                binding.vkhzj.setBackgroundColor(getResources().getColor(R.color.red));
                AlertToast("请填写身份证");
                return false;
            }
        }
        if (requireField.contains("客户地址")) {
            if (TextUtils.isEmpty(addChengjiao.client_address)) {
                binding.vjzdz.setBackgroundColor(getResources().getColor(R.color.red));
                AlertToast("请填写居住地址");
                return false;
            }
        }
        return true;
    }

    /**
     * Step-one check. Community, signer, signing date and deal amount are required whatever
     * requireField says, and contract number, area and payment method are required only when
     * listed.
     */
    private boolean checkinput1() {
        binding.vlp.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vmj.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vqyr.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vcjje.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vfkfs.setBackgroundColor(getResources().getColor(R.color.textc7));
        binding.vqyrq.setBackgroundColor(getResources().getColor(R.color.textc7));

        // community_id is empty in blank mode unless request code 1 delivered a community, so this
        // is the first check a blank form fails.
        if (TextUtils.isEmpty(addChengjiao.community_id)) {
            AlertToast("签约楼盘不能为空");
            binding.vlp.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        if (TextUtils.isEmpty(addChengjiao.agent_id)) {
            AlertToast("签约人员不能为空");
            binding.vqyr.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        if (TextUtils.isEmpty(addChengjiao.fixtured_at)) {
            AlertToast("签约日期不能为空");
            binding.vqyrq.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }
        if (requireField.contains("合同编号")) {
            if (TextUtils.isEmpty(addChengjiao.agreement_no)) {
                AlertToast("合同编号不能为空");
                binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        // This check reads the view text rather than addChengjiao.price. After the price watcher
        // has run both hold the same text, since that watcher stores empty text too.
        if (TextUtils.isEmpty(binding.cjje.getText().toString())) {
            AlertToast("成交额不能为空");
            binding.vcjje.setBackgroundColor(getResources().getColor(R.color.red));
            return false;
        }

        if (requireField.contains("房屋面积")) {
            if (TextUtils.isEmpty(addChengjiao.source_area)) {
                AlertToast("房屋面积不能为空");
                binding.vmj.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }


        if (requireField.contains("付款方式")) {
            if (TextUtils.isEmpty(addChengjiao.payment_method)) {
                AlertToast("付款方式不能为空");
                binding.vfkfs.setBackgroundColor(getResources().getColor(R.color.red));
                return false;
            }
        }

        if (!TextUtils.isEmpty(addChengjiao.price) && !TextUtils.isEmpty(addChengjiao.source_area)
                && !".".equals(addChengjiao.source_area)) {
            Double dprice = Double.parseDouble(addChengjiao.price);
            Double darea = Double.parseDouble(addChengjiao.source_area);
            Double dd = dprice / darea;
            // Recomputed with the same two-decimal format as the watchers, so 1200000 / 100 is sent
            // as "12000.00".
            addChengjiao.unit_price = fnum.format(dd);

        }
        return true;
    }

    /**
     * Dispatches picker results by request code. The first chain handles community (1) and signer
     * (2). A separate chain handles contract number (0), client (12) and the two photo pickers,
     * and 1 and 2 match nothing in that second chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Community result: reads a GetNewHouseList.Data from the "data" extra and stores its id
        // as community_id.
        if (requestCode == 1) {
            if (resultCode == 1) {
                GetNewHouseList.Data communityinfo = (GetNewHouseList.Data) data.getSerializableExtra("data");
                addChengjiao.community_id = communityinfo.id;
                binding.cjlp.setText(communityinfo.title);
            }
        } else if (requestCode == 2) {
            // Signer result: replaces agent_id and the displayed name. org_id changes only when
            // the result carries a non-empty org_id list, and then it takes the first element.
            if (resultCode == 1) {
                if (data == null) {
                    return;
                }
                String agentId = data.getStringExtra("agent_id");
                String name = data.getStringExtra("name");
                addChengjiao.agent_id = agentId;
                ArrayList<String> org_ids = data.getStringArrayListExtra("org_id");
                if (org_ids != null && org_ids.size() > 0) {
                    addChengjiao.org_id = org_ids.get(0);
                }
                binding.qyr.setText(name);
            }
        }
        // A picked contract number is shown in htbh and stored directly. htbh has no watcher in
        // this class, so this is its only write to agreement_no.
        if (requestCode == 0) {
            if (resultCode == 1) {
                if (data != null) {
                    String id = data.getStringExtra("id");
                    binding.htbh.setText(id);
                    addChengjiao.agreement_no = id;
                }
            }
        } else if (requestCode == 12) {
            // Client search results are taken whenever data is present, whatever the result code.
            if (data != null) {
                searchData = (BargainClientEntity.Data) data.getSerializableExtra("data");
                if (searchData != null) {
                    binding.khbh.setText(searchData.uuid);
                    addChengjiao.client_id = searchData.id;
                    if (!TextUtils.isEmpty(searchData.name)) {
                        binding.khxm.setText(searchData.name);
                    }
                    addChengjiao.client_name = searchData.name;

                    // setText fires the khdh watcher, which stores phone1 as client_phone. The
                    // assignment below then overwrites it with phone, so the request carries phone
                    // until the user edits the field. The field is disabled only when phone is
                    // non-empty.
                    binding.khdh.setText(searchData.phone1);
                    if (!TextUtils.isEmpty(searchData.phone)) {
                        binding.khdh.setEnabled(false);
                    }
                    addChengjiao.client_phone = searchData.phone;
                }
            }
        } else if (requestCode == IMAGE_MFFJ) {
            // Selected photo paths come back under "select_result" and are uploaded into the buyer
            // grid (category 1) or the other grid (category 3).
            if (data != null) {
                List<String> files = data.getStringArrayListExtra("select_result");
                uploadMffjImage(files, 1);
            }
        } else if (requestCode == IMAGE_QTFJ) {
            if (data != null) {
                List<String> files = data.getStringArrayListExtra("select_result");
                uploadMffjImage(files, 3);
            }
        }
    }

    /**
     * Uploads the selected files and appends the returned url and name pairs to the grid chosen by
     * category, then refreshes that grid. Any category other than 1 or 3, and any non-200
     * response, adds nothing.
     */
    private void uploadMffjImage(List<String> files, int category) {
        showProgressDialog();
        LogUtil.i("agentdev", "nihao");
        surveyRequest.uploadSurveyImage(files, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
            @Override
            public void onResponse(HttpResponse<SourceImageResult> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.sourceImages != null && response.result.sourceImages.size() > 0) {
                        if (category == 1) {
                            for (SourceImageResult.SourceImage sourceImage : response.result.sourceImages) {
                                ElcontractImage.Image image = new ElcontractImage.Image();
                                image.url = sourceImage.url;
                                image.name = sourceImage.name;
                                // Uploaded images get no agent_id, which is why modifyBargain
                                // falls back to userid for them.
                                mffj.images.add(image);
                            }
                            mffjGridAdapter.notifyDataSetChanged();

                        } else if (category == 3) {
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

    /**
     * Shows a year-month-day picker starting at the current time. The chosen date is written to
     * both the passed view and fixtured_at.
     */
    private void showTimePicker(View v) {
        // The allowed range runs from 70 years before now to 10 years after now, both measured
        // when the picker opens.
        Calendar mincalender = Calendar.getInstance();
        mincalender.add(Calendar.YEAR, -70);
        Calendar maxcalender = Calendar.getInstance();
        maxcalender.add(Calendar.YEAR, +10);


        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only the signing-date view is accepted, so passing any other view makes
                        // the selection a no-op.
                        if (v.getId() != R.id.qyrq) {
                            return;
                        }
                        // Formatted as "yyyy-MM-dd", the same form that the edit branch shows from
                        // edata.fixtured_at.
                        String currentTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millseconds));
                        addChengjiao.fixtured_at = currentTime;
                        ((TextView) v).setText(currentTime);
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
                .setMinMillseconds(mincalender.getTimeInMillis())
                .setMaxMillseconds(maxcalender.getTimeInMillis())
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
     * 获取成交通用选项，包括合同编号的关联方式和新房成交的必填字段
     */
    private void getBargainCommon() {
        // Only HTTP 200 with a result updates anything. Both the non-200 path and a transport
        // failure show the same "获取选项失败" toast and leave requireField empty.
        bargainRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> response) {
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        mCommonOptionss = response.result;
                        // With bargainRelationship true, the number must be picked (htbh, request
                        // code 0). Otherwise it is typed or generated (ehtbh with the shengcheng
                        // button). In edit mode the stored number is placed in whichever view is
                        // shown.
                        if (mCommonOptionss.bargainRelationship) {
                            binding.htbh.setVisibility(View.VISIBLE);
                            binding.ehtbh.setVisibility(View.GONE);
                            binding.shengcheng.setVisibility(View.GONE);
                            if (edata != null) {
                                binding.htbh.setText(edata.agreement_no);
                                addChengjiao.agreement_no = edata.agreement_no;
                            }
                        } else {
                            binding.htbh.setVisibility(View.GONE);
                            binding.ehtbh.setVisibility(View.VISIBLE);
                            binding.shengcheng.setVisibility(View.VISIBLE);
                            if (edata != null) {
                                binding.ehtbh.setText(edata.agreement_no);
                                addChengjiao.agreement_no = edata.agreement_no;
                            }
                        }
                        // Cleared before refilling so a second response does not duplicate names.
                        // Only bargain types named 新房 contribute, and if several match, their
                        // require lists are concatenated.
                        requireField.clear();
                        for (BargainOptions.BargainTypeBean type : mCommonOptionss.bargain_type) {
                            if ("新房".equals(type.name)) {
                                for (BargainOptions.BargainTypeBean.RequireBean bean : type.require) {
                                    requireField.add(bean.value);
                                }
                                // type and type_class are set only when a 新房 entry exists.
                                // Otherwise new deals keep whatever init set, and for new deals
                                // init leaves both empty.
                                addChengjiao.type_class = "买卖";
                                addChengjiao.type = "新房";
                            }
                        }

                    }
                } else {
                    AlertToast("获取选项失败");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                AlertToast("获取选项失败");
            }
        });
    }

    /**
     * Configures and fills the shared selector for view v. The listener set in registerEvents
     * later reads v's id to decide what to store.
     */
    private void showSelectorDialog(String title, List<? extends BaseObject> options, View v) {
        if (mSelectorDialog == null) {
            return;
        }
        // Choice mode 2 is passed to the dialog as is. The listener reads only the first selected
        // option.
        mSelectorDialog.setChoiceMode(2);
        mSelectorDialog.setTitle(title);
        mSelectorDialog.setOptionData(options, v);
    }

    /**
     * Grid of buyer attachments plus a trailing upload tile. It reads mffj directly, so changes to
     * mffj.images show after notifyDataSetChanged.
     */
    class MffjGridAdapter extends BaseAdapter {

        public MffjGridAdapter() {
        }

        @Override
        public int getCount() {
            // One extra cell for the upload tile, so an empty list still shows one tappable cell.
            return mffj.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The upload tile has no backing image, so getItem returns null for position == size.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused. The holder is
            // filled by the xUtils ViewInject annotations below.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // The last position is the upload tile. Tapping it asks for access through
            // showCommonPsk with the buyer photo request code, the 12-photo limit and permission
            // code 101.
            if (position == mffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The permission result for code 101 is handled in
                        // onRequestPermissionsResult, which opens the photo picker with request
                        // code IMAGE_MFFJ.
                        showCommonPsk(IMAGE_MFFJ, MAX_MFFJ_PHOTO_NUM, "", BAIDU_READ_PHONE_STATE1);
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            holder.txtCover.setVisibility(View.GONE);
            ElcontractImage.Image item = mffj.images.get(position);
            holder.delete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(item.url))
                    .placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured when this row was built.
                    // notifyDataSetChanged rebuilds every row, so the remaining rows get new
                    // positions before another delete can run.
                    mffj.images.remove(position);
                    notifyDataSetChanged();
                }
            });


            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }
    }

    /**
     * Same layout and behaviour as MffjGridAdapter, but over qtfj, with request code IMAGE_QTFJ
     * and permission code 103.
     */
    class QtfjGridAdapter extends BaseAdapter {

        public QtfjGridAdapter() {
        }

        @Override
        public int getCount() {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // The trailing upload tile for other attachments, at position == qtfj.images.size().
            if (position == qtfj.images.size()) {
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.txtCover.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCommonPsk(IMAGE_QTFJ, MAX_QTFJ_PHOTO_NUM, "", BAIDU_READ_PHONE_STATE3);
                    }
                });
                convertView.setTag(holder);
                return convertView;
            }
            holder.delete.setVisibility(View.VISIBLE);
            holder.txtCover.setVisibility(View.GONE);
            ElcontractImage.Image item = qtfj.images.get(position);
            Glide.with(mContext).load(PictureUtils.buildGlideUrl(item.url))
                    .placeholder(R.mipmap.icon_placeholder).into(holder.imgPhoto);

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by the row's captured position, then rebuilds the grid so positions
                    // match the list again.
                    qtfj.images.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
            @ViewInject(R.id.delete)
            public ImageView delete;
        }
    }

    /**
     * Request codes for photo picking, per-grid photo limits and permission request codes.
     */
    private static final int IMAGE_MFFJ = 16;
    private static final int IMAGE_QTFJ = 17;

    /**
     * Sent to the photo picker as max_select_count, so one pick adds at most 12 images. Repeated
     * picks can add more to the same grid.
     */
    private static final int MAX_MFFJ_PHOTO_NUM = 12;
    private static final int MAX_QTFJ_PHOTO_NUM = 12;

    /**
     * Passed to showCommonPsk from each grid's upload tile and matched below to know which grid's
     * photo picker to open.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;

    /**
     * After access is granted for one of the two codes, opens the photo picker with that grid's
     * limit and request code. The picked files then flow to onActivityResult and uploadMffjImage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.i("agentdev", "requestcode=" + requestCode);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE1:
                // Only the first grant result is checked, and a denial simply leaves the screen
                // unchanged.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    // The photo result comes back through onActivityResult as IMAGE_MFFJ or
                    // IMAGE_QTFJ and is uploaded into the matching grid.
                    intent.putExtra("max_select_count", MAX_MFFJ_PHOTO_NUM);
                    startActivityForResult(intent, IMAGE_MFFJ);
                }
                break;
            case BAIDU_READ_PHONE_STATE3:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(mContext, SelectPhotoActivity.class);
                    intent.putExtra("max_select_count", MAX_QTFJ_PHOTO_NUM);
                    startActivityForResult(intent, IMAGE_QTFJ);
                }
                break;
        }
    }
}
