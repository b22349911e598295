/*
 * Runs a four-step form that edits an existing bargain, records one from an electronic contract,
 * or creates a new one, and submits it through BarginRequest. init picks the mode from the intent
 * extras: a BarginDetail under "data", an ElContractDetail.Data under "data1", or otherwise a new
 * record, optionally seeded by a ClientDetail.Data under "data2". It prefills the views and the
 * shared AddBargainParam, then getBargainCommon loads the options that supply the type list, the
 * picker lists and requireField. Text watchers and picker results copy every edit into
 * addBargainParam, and each Next button checks one step before showing the next panel. The last
 * step turns the three attachment lists shown by the grid adapters into pics and calls
 * modifyBargain, elBargain or addBargain, depending on the mode.
 */
package com.melmerio.agent.activity.bargain;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.databinding.ActivityAddBargainBinding;
import com.melmerio.agent.entity.AddBargainParam;
import com.melmerio.agent.entity.BargainClientEntity;
import com.melmerio.agent.entity.BargainHouseEntity;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.ClientDetail;
import com.melmerio.agent.entity.ElContractDetail;
import com.melmerio.agent.entity.ElcontractImage;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.ClientRequest;
import com.melmerio.agent.http.CommissionRequest;
import com.melmerio.agent.http.CommonRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.http.SurveyRequest;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog;
import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import android.view.View;
import com.melmerio.agent.R;
import com.melmerio.agent.entity.Param;
import com.melmerio.agent.utils.PreferenceUtils;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.melmerio.agent.entity.GetNewHouseList;
import com.melmerio.agent.entity.StartContract;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.utils.FileUtil;
import com.melmerio.agent.utils.LogUtil;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import okhttp3.Call;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import com.melmerio.agent.activity.SelectHouseOrgActivity;
import com.melmerio.agent.activity.genjin.CygjActivity;
import com.melmerio.agent.activity.newhouse.NewHouseBbDetailActivity;
import com.melmerio.agent.activity.newhouse.NewHouseSelectActivity;
import com.melmerio.agent.activity.newhouse.baobeiguanli.BaobeiActivity;
import com.melmerio.agent.activity.newhouselz.LzBaobeiActivity;
import com.melmerio.agent.activity.newhouselz.LzBbDetailActivity;
import com.melmerio.agent.mvi.ui.activity.QueryEnterpriseInformationActivity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.melmerio.agent.activity.genjin.CommonTrackActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.entity.LookMobileResponse;
import com.melmerio.agent.utils.BargainCallMobileDialog;
import com.melmerio.agent.utils.CallMobileDialog;
import com.melmerio.agent.utils.IDCardUtil;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;
import com.melmerio.agent.commons.CommonParameter;
import com.melmerio.agent.entity.AddContract;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.DataEntity;
import com.melmerio.agent.entity.SourceImageResult;
import com.melmerio.agent.widget.timedialog.TimePickerDialog;
import com.melmerio.agent.widget.timedialog.data.Type;
import com.melmerio.agent.widget.timedialog.listener.OnDateSetListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.bumptech.glide.Glide;
import com.melmerio.agent.activity.KeyImgActivty;
import com.melmerio.agent.utils.PictureUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;
import androidx.core.content.FileProvider;


/**
 * 添加成交
 */
// Submits the bargain form; the grid adapters show the attachments of the form.
public class AddBargainActivity extends BaseActivity {

    /**
     * The chooser popup opened by showHouseDialog. dissmissOperWindow dismisses it and sets the
     * field back to null, and showHouseDialog calls dissmissOperWindow first, so at most one
     * chooser is open at a time and a null field means none is showing.
     */
    private PopupWindow popWindowOper;
    public ImageView back;
    public TextView title;

    /**
     * User id from preferences, 0 when none is stored. On submit it becomes the agent_id of
     * attachments that have none of their own. addBargain uses it for every attachment;
     * modifyBargain and elBargain use it only where the image's agent_id is empty.
     */
    private int userid;
    /**
     * Preference value that switches behaviour by location. "bltf" shows the referrer rows when a
     * source is 项目推荐. "bltf", "bl" and "bltf-test" show the owner and client nature rows.
     * "lianzhong" opens the Lz report screens. "lianzhong" or "lz" also accept the YZHM and KHHM
     * contract keys as ID numbers.
     */
    private String location;
    /**
     * Existing bargain from the "data" extra. When non-null the activity is in edit mode, which
     * wins over elData in init and in the next3 submit. It also decides how the phone reveal
     * buttons work, locks the client pickers, removes "新房" from the type list and locks the type
     * of a 新房 bargain.
     */
    private BarginDetail barginDetail;//合同详情
    /**
     * Client from the "data2" extra, read by init only in create mode. When set, it locks the
     * three client number pickers. It also changes which client number checkinput and checkinput2
     * test, and it gives the uuid that goToTrack sends after a phone lookup.
     */
    private ClientDetail.Data clientDetail;//客源详情
    /**
     * House picked through request 122 or 123. goToTrackh reads its category, id, uuid and title
     * when index is 2.
     */
    private BargainHouseEntity.Data searchData;//房源信息
    /**
     * dtype is the type of the chosen bargain type and goes as "type" to the client and house
     * searches. selectname is its name and stays null until a type is picked.
     */
    //租房结束时间
    //租房开始时间
    //过户时间
    //结束时间不能比开始时间小
    private String starTime, endTime, ghTime, dtype, selAddress, selectname;

    /**
     * View binding created in onCreate. Every view in this class is reached through it, except
     * title and back, which init looks up by id in the same view tree.
     */
    private ActivityAddBargainBinding binding;
    /**
     * Holds the alert last built by showAlernDialog; each call replaces it.
     */
    private CustomDialog.Builder builder;
    private CommonRequest commonRequest;
    /**
     * Created in init before any mode branch runs. getBargainCommon at the end of init, every
     * submit and the edit-mode phone reveal all go through it.
     */
    private BarginRequest bargainRequest;
    /**
     * House chosen through request 111 from the house chooser. goToTrackh reads it when index is
     * 1.
     */
    private GetHouseListResult.HouseInfo houseInfo;
    private SurveyRequest surveyRequest;
    private HouseRequest houseRequest;
    /**
     * Not set in init. lookMobile creates a new instance on every call before it sends the
     * request.
     */
    private ClientRequest clientRequest;
    /**
     * Serves getBillNo and jlnum; both pass the module name "bargain".
     */
    private CommissionRequest commissionRequest;
    /**
     * Signed-in user from preferences. In create mode without a passed client it supplies the
     * default signer name, agent id and org id.
     */
    private UserInfo userInfo;
    /**
     * Electronic contract from the "data1" extra. When barginDetail is null it selects
     * contract-entry mode: next3 calls elBargain, the generate button stays hidden, the agreement
     * number picker does not open, and the phone reveal buttons stay hidden after a house or
     * client pick.
     */
    private ElContractDetail.Data elData;//电子合同
    /**
     * Client picked through request 133 or 134.
     */
    private BargainClientEntity.Data searchData1;
    //房主附件
    private ElcontractImage maiffj;//买方
    /**
     * Attachments sent with category "client" and titled "买方附件". MffjGridAdapter shows them, and
     * uploads with index 1 add to them. Every init branch leaves maiffj (category "owner"), this
     * list and qtfj non-null, each with a non-null images list, so later code calls images.size()
     * on them without checks.
     */
    private ElcontractImage mffj;//卖方
    /**
     * Attachments sent with category "other" and titled "其它附件". QtfjGridAdapter shows them, and
     * uploads with index 3 add to them.
     */
    private ElcontractImage qtfj;//其他
    /**
     * Required-field labels for the current type, each trimmed. getBargainCommon and a type change
     * in onSelect rebuild it from the options. initXing, initData, initDkje and the four
     * checkinput methods test it by exact Chinese label, so a label that differs by one character
     * is not treated as required.
     */
    private List<String> requireField = new ArrayList<>();
    /**
     * Entries of the type picker, built by getBargainCommon. In edit mode "新房" is left out, so an
     * existing bargain of another type cannot be switched to it.
     */
    private List<BaseObject> typeNames = new ArrayList<>();//成交类型
    /**
     * Payment methods from the pay_way option. Used by the 新房 payment picker, and by the layoutqt1
     * picker for types whose name does not contain "租赁".
     */
    private List<BaseObject> fukuanNames = new ArrayList<>();//付款方式
    /**
     * Payment methods from lease_pay_way. The layoutqt1 payment picker uses them when the type
     * name contains "租赁".
     */
    private List<BaseObject> fuzuNames = new ArrayList<>();//房源付佣方
    /**
     * Source options from come_from. The house source picker and the client source picker both use
     * them.
     */
    private List<BaseObject> cfdata;
    /**
     * Card types from card_type. Outside edit mode the first entry becomes the default card type
     * for both owner and client.
     */
    private List<BaseObject> zjdata;
    /**
     * Channel options; only the 新房 channel picker uses them.
     */
    private List<BaseObject> qddata;
    /**
     * Tells goToTrackh which house object to read: 0 before any pick, 1 after request 111
     * (houseInfo), 2 after request 122 or 123 (searchData). With 0 the trace bundle carries no
     * house fields.
     */
    private int index = 0;
    /**
     * Lets the signer pickers open outside edit mode. It is set from elData, from
     * clientDetail.permissions, or from a client picked with request 133. It stays false
     * otherwise, and request 134 leaves it unchanged.
     */
    public boolean can_change_bargain_agent = false;
    private int tag = 0;
    /**
     * Receives if_trace from the last phone lookup when the user chooses to dial.
     */
    private int calltrace = 1;
    /**
     * Each grid adapter reads the attachment list with the matching prefix. Each adapter is
     * created in init only after its list exists, because getCount dereferences the list.
     */
    private MaiffjGridAdapter maiffjGridAdapter;//买方
    private MffjGridAdapter mffjGridAdapter;//卖方
    private QtfjGridAdapter qtfjGridAdapter;//其他附件
    /**
     * These equal the image-selection request codes 12, 13 and 16 that the upload tiles pass to
     * showCommonP1 and that onActivityResult compares as literals.
     */
    private static final int IMAGE_MFFJ = 12;
    private static final int IMAGE_MAIFFJ = 13;
    private static final int IMAGE_QTFJ = 16;
    /**
     * Error counters for checkinput (num), checkinput1 (num1), checkinput2 (num2) and checkinput3
     * (num3). Each method resets its own counter to 0 first, so a count never carries over from an
     * earlier press.
     */
    private int num = 0, num1 = 0, num3 = 0, num2 = 0;
    private static final int MAX_MFFJ_PHOTO_NUM = 12;
    private static final int MAX_MAIFFJ_PHOTO_NUM = 12;
    private static final int MAX_QTFJ_PHOTO_NUM = 12;
    /**
     * Cache copy of the last document chosen with request 77, 88 or 99. uploadWenjian sends only
     * this single path, and the three document result branches set it just before calling it.
     */
    private String path;
    /**
     * A single picker shared by all list choices. showSelectorDialog passes the options together
     * with an anchor view, and the listener installed in registerEvents uses that view's id to
     * decide which field gets the result.
     */
    private ValuePairSelectorDialog mSelectorDialog;
    /**
     * Options from getBargainCommon; null until the response arrives. typeNames stays empty until
     * then, so the type picker cannot open, and the onSelect branch that reads bargain_type cannot
     * run, before this is set.
     */
    private BargainOptions mCommonOptionss;

    /**
     * Permission request codes for the three upload tiles. They equal the literal cases 101, 102
     * and 103 in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE1 = 101;
    private static final int BAIDU_READ_PHONE_STATE2 = 102;
    private static final int BAIDU_READ_PHONE_STATE3 = 103;
    /**
     * Document request code of the tile tapped last: 77 for mffj, 88 for maiffj, 99 for qtfj.
     * Request 1000 opens the file chooser under this code, so the picked file reaches the matching
     * document upload branch.
     */
    private int selfujianP = 0;
    /**
     * Camera request code of the tile tapped last: 201, 202 or 203. Case 300 of
     * onRequestPermissionsResult starts the capture under this code, and onActivityResult then
     * uploads the photo into the list that code stands for.
     */
    private int selc = 0;
    /**
     * The payload sent by modifyBargain, elBargain and cjcj. Watchers, pickers and result handlers
     * write into it directly, so at submit it holds the last value any of them wrote; the views
     * are not read again.
     */
    private AddBargainParam addBargainParam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAddBargainBinding.inflate(getLayoutInflater());

		// The content view is the binding's root, so the findViewById calls in init search the
		// same tree the binding holds.
		setContentView(binding.getRoot());

		bindingData();
	}

    /**
     * Prepares the screen: reads preferences and the three intent extras, resets the step
     * indicator to step one, and prefills the views and addBargainParam for edit, contract-entry
     * or create mode. registerEvents depends on the objects created here. It ends with
     * getBargainCommon, whose asynchronous answer brings the types, the picker lists and the
     * required fields.
     */
    @Override
    public void init() {
        super.init();
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        location = PreferenceUtils.readStrConfig("location", mContext);
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo.class);
        userid = PreferenceUtils.readIntConfig("userid", mContext, 0);
        houseRequest = new HouseRequest(mContext);
        surveyRequest = new SurveyRequest(mContext);
        commonRequest = new CommonRequest(mContext);
        commissionRequest = new CommissionRequest(mContext);

        // Step indicator at step one: the first circle is green, the others grey, and all three
        // connectors use line2. back1 restores exactly this state.
        binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
        binding.second.setBackground(getResources().getDrawable(R.drawable.bg_goval));
        binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
        binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
        binding.l1.setBackgroundColor(getResources().getColor(R.color.line2));
        binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));
        binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));

        // Only the first panel and its Next button show. linen1 to linen3 are the navigation rows
        // of steps two to four and start hidden.
        binding.line1.setVisibility(View.VISIBLE);
        binding.line2.setVisibility(View.GONE);
        binding.line3.setVisibility(View.GONE);
        binding.line4.setVisibility(View.GONE);
        binding.next.setVisibility(View.VISIBLE);

        binding.linen1.setVisibility(View.GONE);
        binding.linen2.setVisibility(View.GONE);
        binding.linen3.setVisibility(View.GONE);

        // Each extra may be absent. Any combination is accepted; the branches below give
        // barginDetail priority over elData, and elData priority over clientDetail.
        barginDetail = (BarginDetail) getIntent().getSerializableExtra("data");
        elData = (ElContractDetail.Data) getIntent().getSerializableExtra("data1");
        clientDetail = (ClientDetail.Data) getIntent().getSerializableExtra("data2");
        if (barginDetail != null) {
            title.setText("编辑成交合同");
        } else if (elData != null) {
            title.setText("录入成交合同");
        } else {
            title.setText("创建成交合同");
        }

        addBargainParam = new AddBargainParam();
        bargainRequest = new BarginRequest(mContext);

        mSelectorDialog = new ValuePairSelectorDialog(mContext);

        // Edit mode. selectname is the stored type name. "新房" shows the new-house sections llXf
        // and linekyxf; any other type shows llQt with its house and client number rows.
        if (barginDetail != null) {
            selectname = barginDetail.data.type;
            if ("新房".equals(selectname)) {
                binding.linekyxf.setVisibility(View.VISIBLE);
                binding.llXf.setVisibility(View.VISIBLE);
                binding.llQt.setVisibility(View.GONE);
                binding.lineky1.setVisibility(View.GONE);
            } else {
                binding.llXf.setVisibility(View.GONE);
                binding.linekyxf.setVisibility(View.GONE);
                binding.llQt.setVisibility(View.VISIBLE);
                binding.layoutqt1.lineky.setVisibility(View.VISIBLE);
                binding.layoutqt1.linefy.setVisibility(View.VISIBLE);
                binding.lineky1.setVisibility(View.GONE);
            }

            // bargaintype shows the type name and is also the anchor the type picker writes into;
            // checkinput requires it to be non-empty for types other than 新房.
            binding.bargaintype.setText(barginDetail.data.type);
            // type_class and type are set again when getBargainCommon finds the option named
            // selectname, so the option's values replace the stored ones.
            addBargainParam.type_class = barginDetail.data.type_class;
            addBargainParam.type = barginDetail.data.type;

            binding.layoutqt1.bargaintime.setText(barginDetail.data.fixtured_at);
            binding.layoutxf1.bargaintimexf.setText(barginDetail.data.fixtured_at);
            addBargainParam.fixtured_at = barginDetail.data.fixtured_at;
            // agent_info may be missing. Then agent_id and org_id stay null, and getBillNo asks
            // for a signer before it generates a number.
            if (barginDetail.data.agent_info != null) {
                binding.layoutqt1.peron.setText(barginDetail.data.agent_info.name);
                binding.layoutxf1.peronxf.setText(barginDetail.data.agent_info.name);
                addBargainParam.agent_id = barginDetail.data.agent_info.agent_id;
                addBargainParam.org_id = barginDetail.data.agent_info.org_id;
            }
            if ("新房".equals(selectname)) {
                binding.layoutqt1.fybhXing.setVisibility(View.INVISIBLE);
                binding.layoutxf1.yjyjxf.setText(barginDetail.data.paid_commission);
                addBargainParam.paid_commission = barginDetail.data.paid_commission;

                // An empty stored report id is kept as null and the label is cleared, so the next
                // tap on glbbxf opens the report picker instead of the detail screen.
                if (TextUtils.isEmpty(barginDetail.data.new_source_report_id)) {
                    addBargainParam.new_source_report_id = null;
                    binding.layoutxf1.glbbxf.setText(null);
                    binding.layoutxf1.clearbbxf.setVisibility(View.GONE);
                } else {
                    addBargainParam.new_source_report_id = barginDetail.data.new_source_report_id;
                    binding.layoutxf1.glbbxf.setText("已关联报备");
                    binding.layoutxf1.glbbxf.setTextColor(getResources().getColor(R.color.dhzjcolor));
                    binding.layoutxf1.clearbbxf.setVisibility(View.VISIBLE);
                }
                binding.layoutxf1.fukuanfangshixf.setText(barginDetail.data.payment_method);
                addBargainParam.payment_method = barginDetail.data.payment_method;
                addBargainParam.payment_amount = barginDetail.data.payment_amount;
                binding.layoutxf1.dkjexf.setText(addBargainParam.payment_amount);
                // Shows the loan amount row only if the stored payment method is one of the loan
                // types; the amount was copied into the field just above.
                initDkjexf();

                binding.layoutxf1.moneyxf.setText(barginDetail.data.rated_price);
                addBargainParam.price = barginDetail.data.rated_price;
                binding.loupanxf.setText(barginDetail.data.community_title);
                addBargainParam.community_id = barginDetail.data.community_id;
                // The prefix that the house-number watcher puts before the number. Here it is the
                // community title, then the district title; request 666 later builds it as
                // district name, then project title.
                selAddress = barginDetail.data.community_title + "/" + barginDetail.data.district_title;
                binding.fwmpxf.setText(barginDetail.data.house_number);
                addBargainParam.house_number = barginDetail.data.house_number;
                binding.houseareaxf.setText(barginDetail.data.source_area);
                addBargainParam.source_area = barginDetail.data.source_area;
                binding.qudaoxf.setText(barginDetail.data.report_channel);
                addBargainParam.report_channel = barginDetail.data.report_channel;
                binding.addressxf.setText(barginDetail.data.property_address);
                addBargainParam.property_address = barginDetail.data.property_address;
            } else {
                // Other types take the house fields from data.source and the owner, co-owner and
                // consignor fields from data.bargain_source, so both nested objects must be
                // present for a bargain that is not 新房.
                binding.layoutqt1.housenumht.setText(barginDetail.data.source.uuid);
                addBargainParam.source_uuid = barginDetail.data.source.uuid;
                addBargainParam.source_id = barginDetail.data.source.id;
                binding.layoutqt2.yzdz.setText(barginDetail.data.source.address);
                addBargainParam.owner_address = barginDetail.data.source.address;
                binding.layoutqt2.wtnum.setText(barginDetail.data.source.source_consignor_code);
                addBargainParam.source_consignor_code = barginDetail.data.source.source_consignor_code;
                binding.layoutqt2.housearea.setText(barginDetail.data.source.source_area);
                addBargainParam.source_area = barginDetail.data.source.source_area;
                binding.layoutqt2.property.setText(barginDetail.data.source.property_no);
                addBargainParam.property_no = barginDetail.data.source.property_no;
                binding.layoutqt2.comefrom.setText(barginDetail.data.source.source_come_from);
                addBargainParam.source_come_from = barginDetail.data.source.source_come_from;
                // The house referrer row shows only when the location is "bltf" and the source is
                // 项目推荐; its text then comes from source_referer_info.
                if ("bltf".equals(location)) {
                    if ("项目推荐".equals(barginDetail.data.source.source_come_from)) {
                        binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                        binding.layoutqt2.fytjr.setText(barginDetail.data.source_referer_info);
                    }
                }
                binding.layoutqt2.address.setText(barginDetail.data.source.property_address);
                addBargainParam.property_address = barginDetail.data.source.property_address;
                // Unit price is price divided by area, stored as a Double string: price "300" and
                // area "100" give "3.0". When both are non-empty, both must parse as numbers.
                if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                    Double d = Double.parseDouble(addBargainParam.price) / Double.parseDouble(addBargainParam.source_area);
                    addBargainParam.unit_price = "" + d;
                }
                binding.layoutqt2.yzname.setText(barginDetail.data.bargain_source.owner.name);
                addBargainParam.owner_name = barginDetail.data.bargain_source.owner.name;
                // The owner phone is masked: the field shows asterisks and is disabled, and the
                // param holds the same asterisks. seeh fetches the real number from the server.
                binding.layoutqt2.phone.setText("******");
                binding.layoutqt2.phone.setEnabled(false);
                addBargainParam.owner_phone = "******";
                binding.layoutqt2.seeh.setVisibility(View.VISIBLE);
                binding.layoutqt2.sfnum.setText(barginDetail.data.bargain_source.owner.idcard);
                addBargainParam.owner_idcard = barginDetail.data.bargain_source.owner.idcard;
                addBargainParam.owner_idcard_type = barginDetail.data.bargain_source.owner.card_type;
                binding.layoutqt2.zjlx.setText(barginDetail.data.bargain_source.owner.card_type);
                binding.layoutqt2.zjlxtxt.setText(barginDetail.data.bargain_source.owner.card_type);

                // The owner nature row appears only when both the code and its Chinese label are
                // stored. The label is what the row shows; the code is what goes into the param.
                if (!TextUtils.isEmpty(barginDetail.data.owner_nature) && !TextUtils.isEmpty(barginDetail.data.owner_nature_zh)) {
                    binding.layoutqt2.llOwnerNature.setVisibility(View.VISIBLE);
                    binding.layoutqt2.viewOwnerNature.setVisibility(View.VISIBLE);
                    binding.layoutqt2.tvOwnerNature.setText(barginDetail.data.owner_nature_zh);
                    addBargainParam.owner_nature = barginDetail.data.owner_nature;
                }
                // Same rule for the owner enterprise row: the row shows owner_supplier_name, and
                // the param stores owner_supplier_code.
                if (!TextUtils.isEmpty(barginDetail.data.owner_supplier_code) && !TextUtils.isEmpty(barginDetail.data.owner_supplier_name)) {
                    binding.layoutqt2.llOwnerSupplierCode.setVisibility(View.VISIBLE);
                    binding.layoutqt2.viewOwnerSupplierCode.setVisibility(View.VISIBLE);
                    binding.layoutqt2.tvOwnerSupplierCode.setText(barginDetail.data.owner_supplier_name);
                    addBargainParam.owner_supplier_code = barginDetail.data.owner_supplier_code;
                }

                // Co-owner and consignor details are copied field by field. The watchers set up in
                // registerEvents keep these params matching any later edits.
                binding.layoutqt2.gyrname.setText(barginDetail.data.bargain_source.common.name);
                addBargainParam.source_public_name = barginDetail.data.bargain_source.common.name;
                binding.layoutqt2.gyrphone.setText(barginDetail.data.bargain_source.common.phone);
                addBargainParam.source_public_phone = barginDetail.data.bargain_source.common.phone;
                binding.layoutqt2.gyrsfz.setText(barginDetail.data.bargain_source.common.idcard);
                addBargainParam.soure_public_idcard = barginDetail.data.bargain_source.common.idcard;
                binding.layoutqt2.wtrname.setText(barginDetail.data.bargain_source.consignor.name);
                addBargainParam.source_consignor_name = barginDetail.data.bargain_source.consignor.name;
                binding.layoutqt2.wtrphone.setText(barginDetail.data.bargain_source.consignor.phone);
                addBargainParam.source_consignor_phone = barginDetail.data.bargain_source.consignor.phone;
                binding.layoutqt2.wtrsfz.setText(barginDetail.data.bargain_source.consignor.idcard);
                addBargainParam.source_consignor_idcard = barginDetail.data.bargain_source.consignor.idcard;
            }

            // Client nature and client enterprise follow the same rule as the owner rows: both
            // code and label must be stored, and the code is what goes into the param.
            if (!TextUtils.isEmpty(barginDetail.data.client_nature) && !TextUtils.isEmpty(barginDetail.data.client_nature_zh)) {
                binding.llClientNature.setVisibility(View.VISIBLE);
                binding.viewClientNature.setVisibility(View.VISIBLE);
                binding.tvClientNature.setText(barginDetail.data.client_nature_zh);
                addBargainParam.client_nature = barginDetail.data.client_nature;
            }
            if (!TextUtils.isEmpty(barginDetail.data.client_supplier_code) && !TextUtils.isEmpty(barginDetail.data.client_supplier_name)) {
                binding.llClientSupplierCode.setVisibility(View.VISIBLE);
                binding.viewClientSupplierCode.setVisibility(View.VISIBLE);
                binding.tvClientSupplierCode.setText(barginDetail.data.client_supplier_name);
                addBargainParam.client_supplier_code = barginDetail.data.client_supplier_code;
            }

            // The client uuid goes into all three client number fields, because which one is
            // visible depends on mode and type. The fields show only the uuid; the id is what goes
            // into the param.
            binding.clientnum.setText(barginDetail.data.client.uuid);
            binding.layoutqt1.clientnumht.setText(barginDetail.data.client.uuid);
            binding.clientnumhtxf.setText(barginDetail.data.client.uuid);
            addBargainParam.client_id = "" + barginDetail.data.client.id;
            binding.clientname.setText(barginDetail.data.client.client_name);
            addBargainParam.client_name = barginDetail.data.client.client_name;
            // The client phone is masked and disabled like the owner phone. In this mode see
            // fetches the real number through lookMoblilehb.
            binding.phone1.setText("*******");
            addBargainParam.client_phone = "******";
            binding.phone1.setEnabled(false);
            binding.see.setVisibility(View.VISIBLE);
            binding.sfnum1.setText(barginDetail.data.bargain_client.client.idcard);
            addBargainParam.client_idcard = barginDetail.data.bargain_client.client.idcard;
            addBargainParam.client_idcard_type = barginDetail.data.bargain_client.client.card_type;
            binding.zjlx1.setText(barginDetail.data.bargain_client.client.card_type);
            binding.zjlxtxt1.setText(barginDetail.data.bargain_client.client.card_type);
            binding.khdz.setText(barginDetail.data.client.address);
            addBargainParam.client_address = barginDetail.data.client.address;
            binding.comefrom1.setText(barginDetail.data.client.client_come_from);
            addBargainParam.client_come_from = barginDetail.data.client.client_come_from;
            if ("bltf".equals(location)) {
                if ("项目推荐".equals(barginDetail.data.client.client_come_from)) {
                    binding.linekytjr.setVisibility(View.VISIBLE);
                    binding.kytjr.setText(barginDetail.data.client_referer_info);
                }
            }
            binding.wtrname1.setText(barginDetail.data.bargain_client.consignor.name);
            addBargainParam.client_consignor_name = barginDetail.data.bargain_client.consignor.name;
            binding.wtrphone1.setText(barginDetail.data.bargain_client.consignor.phone);
            addBargainParam.client_consignor_phone = barginDetail.data.bargain_client.consignor.phone;
            binding.wtrsfz1.setText(barginDetail.data.bargain_client.consignor.idcard);
            addBargainParam.client_consignor_idcard = barginDetail.data.bargain_client.consignor.idcard;

            addBargainParam.description = barginDetail.data.description;
            binding.des.setText(barginDetail.data.description);

            // Stored pics are sorted by category: "owner" into maiffj, "client" into mffj, "other"
            // into qtfj; any other category is dropped. Each image keeps its link, name and
            // agent_id, so modifyBargain can send the original uploader back.
            if (barginDetail.data.pics != null && barginDetail.data.pics.size() > 0) {
                for (BarginDetail.DataBean.Pic pic : barginDetail.data.pics) {
                    if ("owner".equals(pic.category)) {
                        if (maiffj == null) {
                            maiffj = new ElcontractImage();
                            maiffj.name = "卖方附件";
                            maiffj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            maiffj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            maiffj.images.add(image);
                        }
                    } else if ("client".equals(pic.category)) {
                        if (mffj == null) {
                            mffj = new ElcontractImage();
                            mffj.name = "买方附件";
                            mffj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                        }
                    } else if ("other".equals(pic.category)) {
                        if (qtfj == null) {
                            qtfj = new ElcontractImage();
                            qtfj.name = "其它附件";
                            qtfj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                        }
                    }
                }
            }
            // Lists that received no pics are created empty, so the adapters, checkinput3 and the
            // submit methods can call images.size() on them.
            if (mffj == null) {
                mffj = new ElcontractImage();
                mffj.name = "买方附件";
                mffj.images = new ArrayList<ElcontractImage.Image>();
            }
            if (maiffj == null) {
                maiffj = new ElcontractImage();
                maiffj.name = "卖方附件";
                maiffj.images = new ArrayList<ElcontractImage.Image>();
            }
            if (qtfj == null) {
                qtfj = new ElcontractImage();
                qtfj.name = "其它附件";
                qtfj.images = new ArrayList<ElcontractImage.Image>();
            }
            // The adapters are attached only now, after every list exists, because getCount reads
            // images.size() as soon as the grid lays out.
            mffjGridAdapter = new MffjGridAdapter();
            binding.gridmffj.setAdapter(mffjGridAdapter);
            maiffjGridAdapter = new MaiffjGridAdapter();
            binding.gridmaiffj.setAdapter(maiffjGridAdapter);
            qtfjGridAdapter = new QtfjGridAdapter();
            binding.gridqtfj.setAdapter(qtfjGridAdapter);
        } else if (elData != null){
            addBargainParam.contract_id = elData.id;
            binding.bargaintype.setText(elData.bargain_type);
            selectname = elData.bargain_type;
            if ("新房".equals(selectname)) {
                binding.linekyxf.setVisibility(View.VISIBLE);
                binding.llXf.setVisibility(View.VISIBLE);
                binding.llQt.setVisibility(View.GONE);
                binding.lineky1.setVisibility(View.GONE);
            } else {
                binding.llXf.setVisibility(View.GONE);
                binding.linekyxf.setVisibility(View.GONE);
                binding.llQt.setVisibility(View.VISIBLE);
                binding.layoutqt1.lineky.setVisibility(View.VISIBLE);
                binding.layoutqt1.linefy.setVisibility(View.VISIBLE);
                binding.lineky1.setVisibility(View.GONE);
            }

            addBargainParam.type_class = elData.type_class;
            addBargainParam.type = elData.bargain_type;

            // The signer name, agent and org come from the contract, and can_update_bargain_agent
            // decides whether the signer pickers open.
            binding.layoutqt1.peron.setText(elData.store_agent);
            binding.layoutxf1.peronxf.setText(elData.store_agent);
            addBargainParam.agent_id = elData.contract_agent_id;
            addBargainParam.org_id = elData.contract_org_id;

            can_change_bargain_agent = elData.can_update_bargain_agent;

            // House number and source id come from the contract. checkinput reads housenumht when
            // 房源编号 is required.
            binding.layoutqt1.housenumht.setText(elData.source_uuid);
            addBargainParam.source_uuid = elData.source_uuid;
            addBargainParam.source_id = elData.source_id;
            binding.layoutqt2.comefrom.setText(elData.source_come_from);
            addBargainParam.source_come_from = elData.source_come_from;
            // Only the referrer row is shown here; no referrer text is copied from the contract.
            if ("bltf".equals(location)) {
                if ("项目推荐".equals(elData.source_come_from)) {
                    binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                }
            }
            binding.layoutqt2.yzname.setText(elData.owner_name);
            addBargainParam.owner_name = elData.owner_name;
            binding.layoutqt2.address.setText(elData.address);
            binding.addressxf.setText(elData.address);
            addBargainParam.property_address = elData.address;
            binding.layoutqt2.seeh.setVisibility(View.GONE);
            // With is_new "1" the contract values come from the typed new_params object; otherwise
            // the loop below scans params by key. In both paths FKFS is applied after FZFS, so
            // FKFS wins when both hold a value.
            if ("1".equals(elData.is_new)) {
                if (elData.new_params != null) {
                    if (!TextUtils.isEmpty(elData.new_params.YZDH)) {
                        // The field shows setXingMobile of the number while the param keeps the
                        // raw number. The field is disabled, so the shown text cannot be edited
                        // back into the param.
                        binding.layoutqt2.phone.setText(setXingMobile(elData.new_params.YZDH));
                        addBargainParam.owner_phone = elData.new_params.YZDH;
                        binding.layoutqt2.phone.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(elData.new_params.FWMJ)) {
                        binding.layoutqt2.housearea.setText(elData.new_params.FWMJ);
                        addBargainParam.source_area = elData.new_params.FWMJ;
                    }
                    if (!TextUtils.isEmpty(elData.new_params.KHDH)) {
                        binding.phone1.setText(setXingMobile(elData.new_params.KHDH));
                        addBargainParam.client_phone = elData.new_params.KHDH;
                        binding.phone1.setEnabled(false);
                        binding.see.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(elData.new_params.QYRQ)) {
                        addBargainParam.fixtured_at= elData.new_params.QYRQ;
                        binding.layoutqt1.bargaintime.setText(elData.new_params.QYRQ);
                        binding.layoutxf1.bargaintimexf.setText(elData.new_params.QYRQ);
                    }
                    if (!TextUtils.isEmpty(elData.new_params.FZFS)) {
                        addBargainParam.payment_method = elData.new_params.FZFS;
                        binding.layoutqt1.fukuanfangshi.setText(elData.new_params.FZFS);
                        binding.layoutxf1.fukuanfangshixf.setText(elData.new_params.FZFS);
                    }
                    if (!TextUtils.isEmpty(elData.new_params.FKFS)) {
                        addBargainParam.payment_method = elData.new_params.FKFS;
                        binding.layoutqt1.fukuanfangshi.setText(elData.new_params.FKFS);
                        binding.layoutxf1.fukuanfangshixf.setText(elData.new_params.FKFS);
                    }
                }
            } else {
                // Each param is tested against every key, so a later entry with the same key
                // overwrites an earlier one. Empty values are skipped only for YZDH, CQZH, QYRQ,
                // FZFS and FKFS; FWMJ and the name, phone and ID keys copy even empty text.
                for (Param param : elData.params) {
                    if ("YZDH".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        binding.layoutqt2.phone.setText(setXingMobile(param.val));
                        addBargainParam.owner_phone = param.val;
                        binding.layoutqt2.phone.setEnabled(false);
                    }
                    // FWMJ fills both area fields, since either the 新房 layout or the other layout
                    // may be the one shown.
                    if ("FWMJ".equals(param.key)) {
                        binding.layoutqt2.housearea.setText(param.val);
                        binding.houseareaxf.setText(param.val);
                        addBargainParam.source_area = param.val;
                    }
                    if ("CQZH".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        binding.layoutqt2.property.setText(param.val);
                        addBargainParam.property_no = param.val;
                    }
                    // For "lianzhong" or "lz" the owner and client ID numbers may also come under
                    // YZHM and KHHM. Other locations read only YZZJHM and KHZJHM.
                    if ("lianzhong".equals(location) || "lz".equals(location)) {
                        if ("YZZJHM".equals(param.key) || "YZHM".equals(param.key)) {
                            binding.layoutqt2.sfnum.setText(param.val);
                            addBargainParam.owner_idcard = param.val;
                        }
                        if ("KHZJHM".equals(param.key) || "KHHM".equals(param.key)) {
                            binding.sfnum1.setText(param.val);
                            addBargainParam.client_idcard = param.val;
                        }
                    } else {
                        if ("YZZJHM".equals(param.key)) {
                            binding.layoutqt2.sfnum.setText(param.val);
                            addBargainParam.owner_idcard = param.val;
                        }
                        if ("KHZJHM".equals(param.key)) {
                            binding.sfnum1.setText(param.val);
                            addBargainParam.client_idcard = param.val;
                        }
                    }
                    if ("GYRXM".equals(param.key)) {
                        binding.layoutqt2.gyrname.setText(param.val);
                        addBargainParam.source_public_name = param.val;
                    }
                    if ("GYRLXDH".equals(param.key)) {
                        binding.layoutqt2.gyrphone.setText(param.val);
                        addBargainParam.source_public_phone = param.val;
                    }
                    if ("WTRXM".equals(param.key)) {
                        binding.layoutqt2.wtrname.setText(param.val);
                        addBargainParam.source_consignor_name = param.val;
                    }
                    if ("WTRLXDH".equals(param.key)) {
                        binding.layoutqt2.wtrphone.setText(param.val);
                        addBargainParam.source_consignor_phone = param.val;
                    }
                    if ("WTRSFZHM".equals(param.key)) {
                        binding.layoutqt2.wtrsfz.setText(param.val);
                        addBargainParam.source_consignor_idcard = param.val;
                    }
                    // QYRQ sets the signing date in both layouts' date fields and in fixtured_at,
                    // which checkinput requires for every type.
                    if ("QYRQ".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        addBargainParam.fixtured_at = param.val;
                        binding.layoutqt1.bargaintime.setText(param.val);
                        binding.layoutxf1.bargaintimexf.setText(param.val);
                    }
                    if ("FZFS".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        addBargainParam.payment_method = param.val;
                        binding.layoutqt1.fukuanfangshi.setText(param.val);
                        binding.layoutxf1.fukuanfangshixf.setText(param.val);
                    }
                    if ("FKFS".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                        addBargainParam.payment_method = param.val;
                        binding.layoutqt1.fukuanfangshi.setText(param.val);
                        binding.layoutxf1.fukuanfangshixf.setText(param.val);
                    }
                }
            }

            // Same unit price rule as in edit mode. It runs only when price and area are both
            // non-empty at this point.
            if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                Double d = Double.parseDouble(addBargainParam.price) / Double.parseDouble(addBargainParam.source_area);
                addBargainParam.unit_price = "" + d;
            }

            binding.clientnum.setText(elData.client_uuid);
            binding.layoutqt1.clientnumht.setText(elData.client_uuid);
            binding.clientnumhtxf.setText(elData.client_uuid);
            addBargainParam.client_id = elData.client_id;
            binding.clientname.setText(elData.client_name);
            addBargainParam.client_name = elData.client_name;
            // This loop reads elData.params for both is_new values, so a KHDH entry there replaces
            // a client phone taken from new_params above.
            for (Param param : elData.params) {
                if ("KHDH".equals(param.key) && !TextUtils.isEmpty(param.val)) {
                    binding.phone1.setText(setXingMobile(param.val));
                    addBargainParam.client_phone = param.val;
                    binding.phone1.setEnabled(false);
                    binding.see.setVisibility(View.GONE);
                }
            }
            binding.comefrom1.setText(elData.client_come_from);
            addBargainParam.client_come_from = elData.client_come_from;
            if ("bltf".equals(location)) {
                if ("项目推荐".equals(elData.client_come_from)) {
                    binding.linekytjr.setVisibility(View.VISIBLE);
                }
            }

            // Attachments are grouped exactly as in edit mode: "owner", "client" and "other" pics
            // fill maiffj, mffj and qtfj, and any other category is dropped.
            if (elData.pics != null && elData.pics.size() > 0) {
                for (ElContractDetail.Data.Pic pic : elData.pics) {
                    if ("owner".equals(pic.category)) {
                        if (maiffj == null) {
                            maiffj = new ElcontractImage();
                            maiffj.name = "卖方附件";
                            maiffj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            maiffj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            maiffj.images.add(image);
                        }
                    } else if ("client".equals(pic.category)) {
                        if (mffj == null) {
                            mffj = new ElcontractImage();
                            mffj.name = "买方附件";
                            mffj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            mffj.images.add(image);
                        }
                    } else if ("other".equals(pic.category)) {
                        if (qtfj == null) {
                            qtfj = new ElcontractImage();
                            qtfj.name = "其它附件";
                            qtfj.images = new ArrayList<ElcontractImage.Image>();
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                        } else {
                            ElcontractImage.Image image = new ElcontractImage.Image();
                            image.url = pic.link;
                            image.name = pic.name;
                            image.agent_id = pic.agent_id;
                            qtfj.images.add(image);
                        }
                    }
                }
            }
            // Every category without pics gets an empty list, as in edit mode.
            if (mffj == null) {
                mffj = new ElcontractImage();
                mffj.name = "买方附件";
                mffj.images = new ArrayList<ElcontractImage.Image>();
            }
            if (maiffj == null) {
                maiffj = new ElcontractImage();
                maiffj.name = "卖方附件";
                maiffj.images = new ArrayList<ElcontractImage.Image>();
            }
            if (qtfj == null) {
                qtfj = new ElcontractImage();
                qtfj.name = "其它附件";
                qtfj.images = new ArrayList<ElcontractImage.Image>();
            }
            mffjGridAdapter = new MffjGridAdapter();
            binding.gridmffj.setAdapter(mffjGridAdapter);
            maiffjGridAdapter = new MaiffjGridAdapter();
            binding.gridmaiffj.setAdapter(maiffjGridAdapter);
            qtfjGridAdapter = new QtfjGridAdapter();
            binding.gridqtfj.setAdapter(qtfjGridAdapter);
        } else {
            // Create mode. By default the house and client number rows inside layoutqt1 show, and
            // the separate client row lineky1 stays hidden.
            binding.layoutqt1.lineky.setVisibility(View.VISIBLE);
            binding.layoutqt1.linefy.setVisibility(View.VISIBLE);
            binding.lineky1.setVisibility(View.GONE);
            // A passed client fixes the client. The separate row lineky1 shows with clientnum
            // holding its uuid, and the client row inside layoutqt1 hides. The signer defaults to
            // the client's protector, agent and org.
            if (clientDetail != null) {
                binding.clientnum.setText(clientDetail.uuid);
                addBargainParam.client_id = clientDetail.id + "";
                binding.layoutqt1.peron.setText(clientDetail.protector_name);
                binding.layoutxf1.peronxf.setText(clientDetail.protector_name);
                addBargainParam.agent_id = clientDetail.agent_id;
                addBargainParam.org_id = clientDetail.org_id;

                if (clientDetail.permissions != null) {
                    can_change_bargain_agent = clientDetail.permissions.can_update_bargain_agent;
                }

                binding.clientname.setText(clientDetail.name);
                addBargainParam.client_name = clientDetail.name;
                binding.layoutqt1.lineky.setVisibility(View.GONE);
                binding.layoutqt1.linefy.setVisibility(View.VISIBLE);
                binding.lineky1.setVisibility(View.VISIBLE);
                binding.linekyxf.setVisibility(View.GONE);
                // Masked and disabled. see reveals the number through lookMobile, which needs the
                // client_id set just above.
                binding.phone1.setText("******");
                addBargainParam.client_phone = "******";
                binding.phone1.setEnabled(false);
                binding.see.setVisibility(View.VISIBLE);

                binding.comefrom1.setText(clientDetail.come_from);
                addBargainParam.client_come_from = clientDetail.come_from;
                if ("bltf".equals(location)) {
                    if ("项目推荐".equals(clientDetail.come_from)) {
                        binding.linekytjr.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Without a passed client, the signer defaults to the signed-in user when one is
                // stored. Otherwise org_id stays null and getBillNo refuses to run.
                if (userInfo != null) {
                    binding.layoutqt1.peron.setText(userInfo.getName());
                    binding.layoutxf1.peronxf.setText(userInfo.getName());
                    addBargainParam.agent_id = userInfo.getId() + "";
                    addBargainParam.org_id = userInfo.org_id;
                }
            }
            // Create mode always starts as "买卖". getBargainCommon looks this name up in the
            // options to load its required fields and dtype.
            binding.bargaintype.setText("买卖");
            selectname = "买卖";
            // Fresh empty lists: create mode never starts with attachments.
            mffj = new ElcontractImage();
            mffj.name = "买方附件";
            mffj.images = new ArrayList<ElcontractImage.Image>();
            mffjGridAdapter = new MffjGridAdapter();
            binding.gridmffj.setAdapter(mffjGridAdapter);
            maiffj = new ElcontractImage();
            maiffj.name = "卖方附件";
            maiffj.images = new ArrayList<ElcontractImage.Image>();
            maiffjGridAdapter = new MaiffjGridAdapter();
            binding.gridmaiffj.setAdapter(maiffjGridAdapter);
            qtfj = new ElcontractImage();
            qtfj.name = "其它附件";
            qtfj.images = new ArrayList<ElcontractImage.Image>();
            qtfjGridAdapter = new QtfjGridAdapter();
            binding.gridqtfj.setAdapter(qtfjGridAdapter);
        }

        // Runs in every mode. Until it answers, requireField and all picker lists are empty and
        // dtype is null for the house and client searches.
        getBargainCommon();
    }

    /**
     * Shows the 新房 loan amount row only for 按揭贷款, 组合贷款 or 公积金; any other method, or none, hides
     * it. initXing handles its star. The field's text is left as it is when the row hides.
     */
    private void initDkjexf() {
        if (!TextUtils.isEmpty(addBargainParam.payment_method)) {
            if ("按揭贷款".equals(addBargainParam.payment_method) || "组合贷款".equals(addBargainParam.payment_method) || "公积金".equals(addBargainParam.payment_method)) {
                binding.layoutxf1.llDkjexf.setVisibility(View.VISIBLE);
            } else {
                binding.layoutxf1.llDkjexf.setVisibility(View.GONE);
            }
        } else {
            binding.layoutxf1.llDkjexf.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for the layoutqt1 loan row. This one also sets the star from requireField;
     * INVISIBLE keeps the star's space so the label does not shift.
     */
    private void initDkje() {
        if (!TextUtils.isEmpty(addBargainParam.payment_method)) {
            if ("按揭贷款".equals(addBargainParam.payment_method) || "组合贷款".equals(addBargainParam.payment_method) || "公积金".equals(addBargainParam.payment_method)) {
                binding.layoutqt1.llDkje.setVisibility(View.VISIBLE);
                if (requireField.contains("贷款金额")) {
                    binding.layoutqt1.dkjeXing.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutqt1.dkjeXing.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.layoutqt1.llDkje.setVisibility(View.GONE);
                binding.layoutqt1.dkjeXing.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.layoutqt1.llDkje.setVisibility(View.GONE);
            binding.layoutqt1.dkjeXing.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.i("onPause", "------onPause");
        super.onPause();
    }

    /**
     * Handles the result of every screen this activity starts. A resultCode of 1 means success for
     * the report, project, agreement number, signer and phrase pickers. The supplier and document
     * results test RESULT_OK. The image-selection, house and client branches check only that data
     * is present, and the camera branches check only that the photo file exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Enterprise lookup for the owner. The code is stored only when both name and code came
        // back, so an incomplete answer keeps the earlier choice.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                binding.layoutqt2.tvOwnerSupplierCode.setText(name);
                addBargainParam.owner_supplier_code = code;
            }
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            // Same lookup for the client enterprise row.
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                binding.tvClientSupplierCode.setText(name);
                addBargainParam.client_supplier_code = code;
            }
        } else if (requestCode == 668) {
            // Report picker. The keyboard is hidden whatever the result; a resultCode of 1 links
            // the chosen id and shows the clear button.
            dismissInputMethod();
            if (resultCode == 1) {
                String id = data.getStringExtra("id");
                addBargainParam.new_source_report_id = id;
                binding.layoutxf1.glbbxf.setText("已关联报备");
                binding.layoutxf1.glbbxf.setTextColor(getResources().getColor(R.color.dhzjcolor));
                binding.layoutxf1.clearbbxf.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 666) {
            // New-house project picker. selAddress becomes district name, then title, and the
            // house-number watcher extends it: "D/T" with number "3-101" becomes "D/T/3-101".
            dismissInputMethod();
            if (resultCode == 1) {
                GetNewHouseList.Data dd = (GetNewHouseList.Data) data.getSerializableExtra("data");
                if (dd != null) {
                    String dname = dd.title;
                    binding.loupanxf.setText(dname);
                    addBargainParam.community_id = dd.id;
                    binding.addressxf.setText(dd.district_name + "/" + dd.title);
                    selAddress = dd.district_name + "/" + dd.title;
                }
            }
        } else if (requestCode == 0) {
            // Agreement number from SearchBargainNumActivity. The param is set here directly,
            // since only ebargainnum has a watcher.
            if (resultCode == 1 && data != null) {
                String no = data.getStringExtra("id");
                binding.bargainnum.setText(no);
                addBargainParam.agreement_no = no;
            }
        } else if (requestCode == 1) {
            // Signer picked for the layoutqt1 signer row; only the first org id of the returned
            // list is kept. The 新房 signer row is not updated here.
            if (resultCode == 1 && data != null) {
                addBargainParam.agent_id = data.getStringExtra("agent_id");
                List<String> org_id = data.getStringArrayListExtra("org_id");
                if (org_id != null && org_id.size() > 0) {
                    addBargainParam.org_id = org_id.get(0);
                }
                binding.layoutqt1.peron.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 11) {
            // Same as request 1, for the 新房 signer row.
            if (resultCode == 1 && data != null) {
                addBargainParam.agent_id = data.getStringExtra("agent_id");
                List<String> org_id = data.getStringArrayListExtra("org_id");
                if (org_id != null && org_id.size() > 0) {
                    addBargainParam.org_id = org_id.get(0);
                }
                binding.layoutxf1.peronxf.setText(data.getStringExtra("name"));
            }
        } else if (requestCode == 12) {
            // Image selection for mffj. The paths under "select_result" are uploaded and added as
            // client attachments (index 1). Only data is checked, not resultCode.
            if (data != null) {
                List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                uploadMffjImage(stringArrayListExtra, 1);
            }
        } else if (requestCode == 201) {
            // Camera result for mffj. camerePath1 is the file named in case 300 of
            // onRequestPermissionsResult; it is uploaded only if the camera actually wrote it.
            if (camerePath1 != null && !camerePath1.equals("")) {
                if (new File(camerePath1).exists()) {
                    List<String> s = new ArrayList<>();
                    s.add(camerePath1);
                    uploadMffjImage(s, 1);
                }
            }
        } else if (requestCode == 77) {
            // Document result for mffj. The content Uri is copied into the cache, and
            // uploadWenjian sends that copy as a client attachment.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // 将 Uri 转换为文件路径
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(1);
            }
        } else if (requestCode == 13) {
            // Requests 13, 202 and 88 mirror 12, 201 and 77 for maiffj and upload with index 2, so
            // the files are sent as "owner" attachments.
            if (data != null) {
                List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                uploadMffjImage(stringArrayListExtra, 2);
            }
        } else if (requestCode == 202) {
            if (camerePath1 != null && !camerePath1.equals("")) {
                if (new File(camerePath1).exists()) {
                    List<String> s = new ArrayList<>();
                    s.add(camerePath1);
                    uploadMffjImage(s, 2);
                }
            }
        } else if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // 将 Uri 转换为文件路径
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(2);
            }
        } else if (requestCode == 16) {
            // Requests 16, 203 and 99 mirror them for qtfj and upload with index 3, so the files
            // are sent as "other" attachments.
            if (data != null) {
                List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                uploadMffjImage(stringArrayListExtra, 3);
            }
        } else if (requestCode == 203) {
            if (camerePath1 != null && !camerePath1.equals("")) {
                if (new File(camerePath1).exists()) {
                    List<String> s = new ArrayList<>();
                    s.add(camerePath1);
                    uploadMffjImage(s, 3);
                }
            }
        } else if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // 将 Uri 转换为文件路径
                path = FileUtil.copyUriToCache(mContext, uri);
                uploadWenjian(3);
            }
        } else if (requestCode == 111) {
            // House picked from the chooser lists. The house comes as a Parcelable inside the
            // "bundle" extra and the owner name as its "name" string. If the house is missing, no
            // field changes.
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    houseInfo = bundle.getParcelable("house_info");
                    if (houseInfo == null) {
                        return;
                    }
                    // index 1 tells goToTrackh to read houseInfo for a later trace.
                    index = 1;
                    if (houseInfo != null) {
                        binding.layoutqt1.housenumht.setText(houseInfo.getUuid());
                        addBargainParam.source_id = houseInfo.getId() + "";
                        binding.layoutqt2.housearea.setText(houseInfo.getArchSquare());
                        addBargainParam.source_area = houseInfo.getArchSquare();
                        binding.layoutqt2.phone.setText("******");
                        binding.layoutqt2.phone.setEnabled(false);
                        addBargainParam.owner_phone = "******";
                        // The reveal button shows only outside contract-entry mode, where the
                        // phone comes from the contract instead.
                        if (elData == null) {
                            binding.layoutqt2.seeh.setVisibility(View.VISIBLE);
                        }
                        binding.layoutqt2.comefrom.setText(houseInfo.come_from);
                        addBargainParam.source_come_from = houseInfo.come_from;
                        if ("bltf".equals(location)) {
                            if ("项目推荐".equals(houseInfo.come_from)) {
                                binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutqt2.linefytjr.setVisibility(View.GONE);
                            }
                        }

                        binding.layoutqt2.address.setText(houseInfo.property_address);
                        addBargainParam.property_address = houseInfo.property_address;

                        String name = bundle.getString("name");
                        binding.layoutqt2.yzname.setText(name);
                        addBargainParam.owner_name = name;

                        // Price by type name. Sale types take high_price times 10000, so "120"
                        // becomes "1200000", with grouping turned off. Rental types take
                        // lease_price as it is. Other types also use high_price; a parse failure
                        // is swallowed and keeps the previous price. selectname must be non-null
                        // here.
                        if (selectname.contains("买卖")){
                            if (!TextUtils.isEmpty(houseInfo.high_price)) {
                                try {
                                    NumberFormat nf = NumberFormat.getInstance();
                                    nf.setGroupingUsed(false);
                                    addBargainParam.price = nf.format(Double.valueOf(houseInfo.high_price) * 10000);
                                } catch (Exception e) {
                                }
                            }
                            binding.layoutqt1.money.setText(addBargainParam.price);
                        }else if (selectname.contains("租赁")){
                            addBargainParam.price = houseInfo.lease_price;
                            binding.layoutqt1.rmoney.setText(addBargainParam.price);
                        }else {
                            try {
                                NumberFormat nf = NumberFormat.getInstance();
                                nf.setGroupingUsed(false);
                                addBargainParam.price = nf.format(Double.valueOf(houseInfo.high_price) * 10000);
                            } catch (Exception e) {
                            }
                            binding.layoutqt1.money.setText(addBargainParam.price);
                        }

                        // Unit price from the new values: price "1200000" over area "80" gives
                        // "15000.0".
                        if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                            Double unit = Double.valueOf(addBargainParam.price) / Double.valueOf(addBargainParam.source_area);
                            addBargainParam.unit_price = unit + "";
                        }
                    }
                }
            }
        } else if (requestCode == 122) {
            // House search result that fills the source, area, address and owner fields. Unlike
            // request 123, it leaves the house number text, the price and the referrer row
            // unchanged; the unit price uses whatever price is already set.
            if (data != null) {
                searchData = (BargainHouseEntity.Data) data.getSerializableExtra("data");
                // index becomes 2 even when the extra holds no house.
                index = 2;
                if (searchData != null) {
                    addBargainParam.source_uuid = searchData.uuid;
                    addBargainParam.source_id = searchData.id;
                    binding.layoutqt2.housearea.setText(searchData.arch_square);
                    addBargainParam.source_area = searchData.arch_square;
                    binding.layoutqt2.comefrom.setText(searchData.come_from);
                    addBargainParam.source_come_from = searchData.come_from;
                    binding.layoutqt2.address.setText(searchData.property_address);
                    addBargainParam.property_address = searchData.property_address;
                    binding.layoutqt2.yzname.setText(searchData.username);
                    addBargainParam.owner_name = searchData.username;
                    binding.layoutqt2.phone.setText("******");
                    binding.layoutqt2.phone.setEnabled(false);
                    addBargainParam.owner_phone = "******";
                    if (elData == null) {
                        binding.layoutqt2.seeh.setVisibility(View.VISIBLE);
                    }

                    if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                        Double unit = Double.valueOf(addBargainParam.price) / Double.valueOf(addBargainParam.source_area);
                        addBargainParam.unit_price = unit + "";
                    }
                }
            }
        } else if (requestCode == 123) {
            // House search from the house number row. It fills the number and the source fields,
            // shows or hides the referrer row for "bltf", and sets the price by type the same way
            // as request 111.
            if (data != null) {
                searchData = (BargainHouseEntity.Data) data.getSerializableExtra("data");
                index = 2;
                if (searchData != null) {
                    binding.layoutqt1.housenumht.setText(searchData.uuid);
                    addBargainParam.source_uuid = searchData.uuid;
                    addBargainParam.source_id = searchData.id;
                    binding.layoutqt2.housearea.setText(searchData.arch_square);
                    addBargainParam.source_area = searchData.arch_square;
                    binding.layoutqt2.comefrom.setText(searchData.come_from);
                    addBargainParam.source_come_from = searchData.come_from;
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(searchData.come_from)) {
                            binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutqt2.linefytjr.setVisibility(View.GONE);
                        }
                    }
                    binding.layoutqt2.address.setText(searchData.property_address);
                    addBargainParam.property_address = searchData.property_address;
                    binding.layoutqt2.yzname.setText(searchData.username);
                    addBargainParam.owner_name = searchData.username;
                    binding.layoutqt2.phone.setText("******");
                    binding.layoutqt2.phone.setEnabled(false);
                    addBargainParam.owner_phone = "******";
                    if (elData == null) {
                        binding.layoutqt2.seeh.setVisibility(View.VISIBLE);
                    }

                    if (selectname.contains("买卖")){
                        if (!TextUtils.isEmpty(searchData.high_price)) {
                            try {
                                NumberFormat nf = NumberFormat.getInstance();
                                nf.setGroupingUsed(false);
                                addBargainParam.price = nf.format(Double.valueOf(searchData.high_price) * 10000);
                            } catch (Exception e) {
                            }
                        }
                        binding.layoutqt1.money.setText(addBargainParam.price);
                    }else if (selectname.contains("租赁")){
                        addBargainParam.price = searchData.lease_price;
                        binding.layoutqt1.rmoney.setText(addBargainParam.price);
                    }else {
                        try {
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setGroupingUsed(false);
                            addBargainParam.price = nf.format(Double.valueOf(searchData.high_price) * 10000);
                        } catch (Exception e) {
                        }
                        binding.layoutqt1.money.setText(addBargainParam.price);
                    }

                    if (!TextUtils.isEmpty(addBargainParam.price) && !TextUtils.isEmpty(addBargainParam.source_area)) {
                        Double unit = Double.valueOf(addBargainParam.price) / Double.valueOf(addBargainParam.source_area);
                        addBargainParam.unit_price = unit + "";
                    }
                }
            }
        } else if (requestCode == 133) {
            // Client picked from the separate client row. Unlike request 134, it keeps the current
            // signer and copies can_change_bargain_agent from the client.
            if (data != null) {
                searchData1 = (BargainClientEntity.Data) data.getSerializableExtra("data");
                if (searchData1 != null) {
                    binding.clientnum.setText(searchData1.uuid);
                    addBargainParam.client_id = searchData1.id;
                    // An empty name keeps the text already on screen, but the param still takes
                    // the picked name, which may be empty.
                    if (!TextUtils.isEmpty(searchData1.name)) {
                        binding.clientname.setText(searchData1.name);
                    }
                    addBargainParam.client_name = searchData1.name;
                    // The client's come_from is written to the client source field.
                    binding.comefrom1.setText(searchData1.come_from);
                    addBargainParam.client_come_from = searchData1.come_from;
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(searchData1.come_from)) {
                            binding.linekytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.linekytjr.setVisibility(View.GONE);
                        }
                    }
                    binding.phone1.setText("******");
                    binding.phone1.setEnabled(false);
                    addBargainParam.client_phone = "******";
                    if (elData == null) {
                        binding.see.setVisibility(View.VISIBLE);
                    }
                    can_change_bargain_agent = searchData1.can_change_bargain_agent;
                }
            }
        } else if (requestCode == 134) {
            // Client picked from a client number row inside a layout. The signer becomes the
            // client's agent and org, and both signer fields show org_name.
            if (data != null) {
                searchData1 = (BargainClientEntity.Data) data.getSerializableExtra("data");
                if (searchData1 != null) {
                    binding.layoutqt1.clientnumht.setText(searchData1.uuid);
                    binding.clientnumhtxf.setText(searchData1.uuid);
                    addBargainParam.agent_id = searchData1.agent_id;
                    addBargainParam.org_id = searchData1.org_id;
                    binding.layoutqt1.peron.setText(searchData1.org_name);
                    binding.layoutxf1.peronxf.setText(searchData1.org_name);
                    addBargainParam.client_id = searchData1.id;
                    if (!TextUtils.isEmpty(searchData1.name)) {
                        binding.clientname.setText(searchData1.name);
                    }
                    addBargainParam.client_name = searchData1.name;
                    binding.comefrom1.setText(searchData1.come_from);
                    addBargainParam.client_come_from = searchData1.come_from;
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(searchData1.come_from)) {
                            binding.linekytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.linekytjr.setVisibility(View.GONE);
                        }
                    }
                    binding.phone1.setText("******");
                    binding.phone1.setEnabled(false);
                    addBargainParam.client_phone = "******";
                    if (elData == null) {
                        binding.see.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (requestCode == 1000) {
            // Opens the system chooser for any openable file. The pick comes back under selfujianP
            // (77, 88 or 99), and the matching document branch above uploads it.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), selfujianP);
        } else if (requestCode == 66) {
            // The common phrase from CygjActivity replaces the description; the des watcher copies
            // it into the param.
            if (resultCode == 1 && data != null) {
                String str = data.getStringExtra("str");
                binding.des.setText(str);
            }
        }
    }

    /**
     * Asks the server for a new agreement number for the current type and signer org, and shows it
     * in ebargainnum, whose watcher stores it as agreement_no. Type and org must be set first. The
     * toast points to the signer picker in edit mode and to the client picker otherwise, since
     * those are where org_id comes from.
     */
    private void getBillNo() {
        if (TextUtils.isEmpty(addBargainParam.type)) {
            AlertToast("请先选择交易类型");
            return;
        }
        if (TextUtils.isEmpty(addBargainParam.org_id)) {
            if (barginDetail != null) {
                AlertToast("请先选择签约人员");
            } else {
                AlertToast("请先选择客源编号创建签约人");
            }
            return;
        }
        showProgressDialog();
        // Sends module "bargain", the signer org, the type name and "1". Only result code 1000
        // fills the number; other codes show the server message if it is non-empty, and a
        // transport failure only closes the progress dialog.
        commissionRequest.getBillNo("bargain", addBargainParam.org_id, addBargainParam.type, "1", StartContract.class, new OkHttpCallback<StartContract>() {
            @Override
            public void onResponse(HttpResponse<StartContract> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result.code == 1000) {
                        binding.ebargainnum.setText(response.result.data);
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


    /**
     * Sets up every watcher and click handler. It uses back, mSelectorDialog and addBargainParam,
     * which init creates, so init must have run first.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        // Referrer text for the house. Empty text is stored as null, not as an empty string.
        binding.layoutqt2.fytjr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    addBargainParam.source_referer_info = s.toString();
                } else {
                    addBargainParam.source_referer_info = null;
                }
            }
        });
        // Same null-for-empty rule for the client referrer.
        binding.kytjr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    addBargainParam.client_referer_info = s.toString();
                } else {
                    addBargainParam.client_referer_info = null;
                }
            }
        });
        // A second click listener is set on back further down. A view keeps only its last click
        // listener, so the one that calls onBackPressed is the one that runs.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInputMethod();
                finish();
            }
        });
        // Both loan amount fields write payment_amount, so it holds whichever was edited last;
        // only one of them is visible for a given type.
        binding.layoutqt1.dkje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.payment_amount = s.toString();
            }
        });
        binding.layoutxf1.dkjexf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.payment_amount = s.toString();
            }
        });
        // The channel picker opens only after getBargainCommon has filled qddata.
        binding.llQudaoxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qddata != null && qddata.size() > 0) {
                    showSelectorDialog("渠道", qddata, binding.qudaoxf);
                }
            }
        });
        // With a linked report the label has text, and a tap opens the report's detail. With no
        // link, a tap opens the report picker under 668. For "lianzhong" both paths use the Lz
        // screens.
        binding.layoutxf1.glbbxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(binding.layoutxf1.glbbxf.getText())) {
                    if ("lianzhong".equals(location)) {
                        Intent intent = new Intent(AddBargainActivity.this, LzBbDetailActivity.class);
                        intent.putExtra("id", addBargainParam.new_source_report_id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, NewHouseBbDetailActivity.class);
                        intent.putExtra("id", addBargainParam.new_source_report_id);
                        startActivity(intent);
                    }
                } else {
                    if ("lianzhong".equals(location)) {
                        Intent intent = new Intent(mContext, LzBaobeiActivity.class);
                        intent.putExtra("selindex", "1");
                        startActivityForResult(intent, 668);
                    } else {
                        Intent intent = new Intent(mContext, BaobeiActivity.class);
                        intent.putExtra("selindex", "1");
                        startActivityForResult(intent, 668);
                    }
                }
            }
        });
        binding.layoutxf1.clearbbxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shown text and the linked report id. With it empty, the next glbbxf
                // tap opens the picker instead of the detail.
                binding.layoutxf1.glbbxf.setText(null);
                addBargainParam.new_source_report_id = null;
                binding.layoutxf1.clearbbxf.setVisibility(View.GONE);
            }
        });
        // The whole row always opens the picker, even when a report is linked, so the link can be
        // replaced.
        binding.layoutxf1.llGlbbxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("lianzhong".equals(location)) {
                    Intent intent = new Intent(mContext, LzBaobeiActivity.class);
                    intent.putExtra("selindex", "1");
                    startActivityForResult(intent, 668);
                } else {
                    Intent intent = new Intent(mContext, BaobeiActivity.class);
                    intent.putExtra("selindex", "1");
                    startActivityForResult(intent, 668);
                }
            }
        });
        // Single selection of a new-house project in bargain mode; the result comes back under
        // 666.
        binding.llLoupanxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBargainActivity.this, NewHouseSelectActivity.class);
                intent.putExtra("single", "single");
                intent.putExtra("bz", "bargain");
                startActivityForResult(intent, 666);
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.cyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBargainActivity.this, CygjActivity.class);
                intent.putExtra("category", "clients");
                intent.putExtra("type", "录入成交");
                startActivityForResult(intent, 66);
            }
        });
        // Generates an agreement number. The button shows only when bargainRelationship is off,
        // and never in contract-entry mode.
        binding.shengcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBillNo();
            }
        });
        binding.layoutqt2.llzjlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zjdata != null && zjdata.size() > 0) {
                    showSelectorDialog("证件类型", zjdata, binding.layoutqt2.zjlx);
                }

            }
        });
        // Two fixed choices. onSelect stores the alias, "company" or "person", and shows the
        // enterprise row only for 企业客户.
        binding.layoutqt2.llOwnerNature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BaseObject> list = new ArrayList<>();
                list.add(new BaseObject(1, "企业客户", "company"));
                list.add(new BaseObject(2, "个人客户", "person"));

                showSelectorDialog("业主性质", list, binding.layoutqt2.tvOwnerNature);
            }
        });
        // Enterprise lookup; its result comes back under 10001 and fills owner_supplier_code.
        binding.layoutqt2.llOwnerSupplierCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBargainActivity.this, QueryEnterpriseInformationActivity.class);
                startActivityForResult(intent, 10001);
            }
        });
        binding.llClientNature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BaseObject> list = new ArrayList<>();
                list.add(new BaseObject(1, "企业客户", "company"));
                list.add(new BaseObject(2, "个人客户", "person"));

                showSelectorDialog("客户性质", list, binding.tvClientNature);
            }
        });
        binding.llClientSupplierCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBargainActivity.this, QueryEnterpriseInformationActivity.class);
                startActivityForResult(intent, 10002);
            }
        });
        binding.llzjlx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zjdata != null && zjdata.size() > 0) {
                    showSelectorDialog("证件类型", zjdata, binding.zjlx1);
                }
            }
        });
        // In edit mode the bargain's own phone endpoint is asked with type "source". Otherwise the
        // house phone is looked up by source_id, which a house pick sets.
        binding.layoutqt2.seeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null) {
                    lookMoblilehb("source");
                } else {
                    lookMobileh();
                }
            }
        });
        // Same split for the client phone: type "client" in edit mode, otherwise lookMobile by
        // client_id.
        binding.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null) {
                    lookMoblilehb("client");
                } else {
                    lookMobile();
                }
            }
        });
        // Tapping the label toggles the checkbox, and the checkbox's listener then shows or hides
        // the client consignor rows.
        binding.wtrcheck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.wtrcheckbox1.isChecked()) {
                    binding.wtrcheckbox1.setChecked(false);
                } else {
                    binding.wtrcheckbox1.setChecked(true);

                }
            }
        });
        binding.llComefrom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cfdata != null && cfdata.size() > 0) {
                    showSelectorDialog("客源来源", cfdata, binding.comefrom1);
                }

            }
        });
        // The client cannot change in edit mode, with a passed client, or when the contract
        // already names a client. Otherwise the search opens filtered by dtype, which stays null
        // until getBargainCommon or a type choice sets it.
        binding.llClientnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null || clientDetail != null || (elData != null && !TextUtils.isEmpty(elData.client_id))) {
                    AlertToast("暂不能修改");
                } else {
                    Intent intent = new Intent(AddBargainActivity.this, SearchBargainClientActivity.class);
                    intent.putExtra("type", dtype);
                    startActivityForResult(intent, 133);
                }
            }
        });
        // Same lock for the client row inside layoutqt1. index "1" and request 134 make the pick
        // also set the signer.
        binding.layoutqt1.llClientnumht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null || clientDetail != null || (elData != null && !TextUtils.isEmpty(elData.client_id))) {
                    AlertToast("暂不能修改");
                } else {
                    Intent intent = new Intent(AddBargainActivity.this, SearchBargainClientActivity.class);
                    intent.putExtra("type", dtype);
                    intent.putExtra("index", "1");
                    startActivityForResult(intent, 134);

                }
            }
        });
        // Same as the row above, for the 新房 client number field.
        binding.llClientnumhtxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null || clientDetail != null || (elData != null && !TextUtils.isEmpty(elData.client_id))) {
                    AlertToast("暂不能修改");
                } else {
                    Intent intent = new Intent(AddBargainActivity.this, SearchBargainClientActivity.class);
                    intent.putExtra("type", dtype);
                    intent.putExtra("index", "1");
                    startActivityForResult(intent, 134);

                }
            }
        });
        binding.wtrcheckbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.llWtr1.setVisibility(View.VISIBLE);
                } else {
                    binding.llWtr1.setVisibility(View.GONE);

                }
            }
        });
        // From here on, each watcher copies its field's text into the matching param on every
        // change. A param therefore always holds the field's latest text, including masks that
        // code has set.
        binding.clientname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_name = s.toString();
            }
        });
        binding.phone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_phone = s.toString();
            }
        });
        binding.sfnum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_idcard = s.toString();
            }
        });
        binding.wtrname1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_consignor_name = s.toString();
            }
        });
        binding.wtrphone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_consignor_phone = s.toString();
            }
        });
        binding.wtrsfz1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_consignor_idcard = s.toString();
            }
        });
        // Opens the house source chooser; its entries return under 111.
        binding.layoutqt1.housepressht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();
            }
        });
        binding.layoutqt2.gyrcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutqt2.gyrcheckbox.isChecked()) {
                    binding.layoutqt2.gyrcheckbox.setChecked(false);
                } else {
                    binding.layoutqt2.gyrcheckbox.setChecked(true);

                }
            }
        });
        binding.layoutqt2.wtrcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.layoutqt2.wtrcheckbox.isChecked()) {
                    binding.layoutqt2.wtrcheckbox.setChecked(false);
                } else {
                    binding.layoutqt2.wtrcheckbox.setChecked(true);

                }
            }
        });
        // Searches houses of the current dtype; the result comes back under 123 and fills the
        // house number and source fields.
        binding.layoutqt1.llHousenumht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddBargainActivity.this, SearchBargainHouseActivity.class);
                intent.putExtra("type", dtype);
                startActivityForResult(intent, 123);
            }
        });
        binding.layoutqt2.gyrcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.layoutqt2.llGyr.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutqt2.llGyr.setVisibility(View.GONE);
                }
            }
        });
        binding.layoutqt2.wtrcheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.layoutqt2.llWtr.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutqt2.llWtr.setVisibility(View.GONE);
                }
            }
        });
        binding.layoutqt2.wtnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_consignor_code = s.toString();
            }
        });
        // Both area fields write source_area. The unit price is not recomputed here, only after a
        // house pick.
        binding.layoutqt2.housearea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_area = s.toString();
            }
        });
        binding.houseareaxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_area = s.toString();
            }
        });
        // Stores the house number and rebuilds the 新房 address from selAddress: prefix "D/T" and
        // number "3-101" give "D/T/3-101", and clearing the number puts back "D/T". Without
        // selAddress the address is left alone.
        binding.fwmpxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.house_number = s.toString();
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!TextUtils.isEmpty(selAddress)) {
                        binding.addressxf.setText(selAddress + "/" + s.toString());
                    }
                } else {
                    if (!TextUtils.isEmpty(selAddress)) {
                        binding.addressxf.setText(selAddress);
                    }
                }
            }
        });
        binding.layoutqt2.property.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.property_no = s.toString();
            }
        });
        // The same source options serve both the house source and the client source.
        binding.layoutqt2.llComefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cfdata != null && cfdata.size() > 0) {
                    showSelectorDialog("房源来源", cfdata, binding.layoutqt2.comefrom);
                }
            }
        });
        binding.layoutqt2.address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.property_address = s.toString();
            }
        });
        // Both address fields write property_address. Text that the house-number watcher puts into
        // addressxf reaches the param through this watcher.
        binding.addressxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.property_address = s.toString();
            }
        });
        binding.layoutqt2.yzname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.owner_name = s.toString();
            }
        });
        binding.layoutqt2.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.owner_phone = s.toString();
            }
        });
        binding.layoutqt2.sfnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.owner_idcard = s.toString();
            }
        });
        binding.layoutqt2.yzdz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.owner_address = s.toString();
            }
        });
        binding.khdz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.client_address = s.toString();
            }
        });
        binding.layoutqt2.gyrname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_public_name = s.toString();
            }
        });
        binding.layoutqt2.gyrphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_public_phone = s.toString();
            }
        });
        binding.layoutqt2.gyrsfz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.soure_public_idcard = s.toString();
            }
        });
        binding.layoutqt2.wtrname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_consignor_name = s.toString();
            }
        });
        binding.layoutqt2.wtrphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_consignor_phone = s.toString();
            }
        });
        binding.layoutqt2.wtrsfz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.source_consignor_idcard = s.toString();
            }
        });
        binding.des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.description = s.toString();
            }
        });
        // Handles every selector result. The name of the first chosen item goes into the anchor
        // view when it is a TextView, then the anchor's id decides which param is set. Only the
        // first item is read.
        mSelectorDialog.setSelectListener(new ValuePairSelectorDialog.OnSelectListener() {
            @Override
            public void onSelect(List<BaseObject> result, View view, int index) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(result.get(0).name);
                }
                // A type change takes effect only if the name differs. requireField is rebuilt
                // from the option of that name before initXing runs, so the stars match the new
                // type, and type_class, type and dtype follow the option.
                if (view.getId() == R.id.bargaintype) {
                    if (!result.get(0).name.equals(selectname)) {
                        selectname = result.get(0).name;
                        requireField.clear();
                        for (BargainOptions.BargainTypeBean item : mCommonOptionss.bargain_type) {
                            if (selectname.equals(item.name)) {
                                for (BargainOptions.BargainTypeBean.RequireBean field : item.require) {
                                    requireField.add(field.value.trim());
                                }
                                initXing();
                                addBargainParam.type_class = item.type;
                                addBargainParam.type = item.name;
                                dtype = item.type;
                                // Payment method and loan amount are cleared because sale and
                                // rental types offer different method lists. initData then loads
                                // the layout and any stored values for the new type.
                                binding.layoutqt1.fukuanfangshi.setText(null);
                                addBargainParam.payment_method = null;
                                binding.layoutxf1.llDkjexf.setVisibility(View.GONE);
                                binding.layoutqt1.llDkje.setVisibility(View.GONE);
                                binding.layoutqt1.dkje.setText(null);
                                binding.layoutxf1.dkjexf.setText(null);
                                addBargainParam.payment_amount = null;
                                binding.layoutxf1.fukuanfangshixf.setText(null);
                                initData(selectname);
                            }
                        }
                    }
                } else if (view.getId() == R.id.fukuanfangshi) {
                    // Payment method for other types; initDkje shows the loan row for loan
                    // methods.
                    addBargainParam.payment_method = result.get(0).name;
                    binding.layoutqt1.fukuanfangshi.setText(result.get(0).name);
                    initDkje();
                } else if (view.getId() == R.id.fukuanfangshixf) {
                    addBargainParam.payment_method = result.get(0).name;
                    binding.layoutxf1.fukuanfangshixf.setText(result.get(0).name);
                    initDkjexf();
                } else if (view.getId() == R.id.comefrom) {
                    // The anchor's text was set above. Only the param and, for "bltf", the
                    // referrer row change here.
                    addBargainParam.source_come_from = result.get(0).name;
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(result.get(0).name)) {
                            binding.layoutqt2.linefytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutqt2.linefytjr.setVisibility(View.GONE);
                        }
                    }
                } else if (view.getId() == R.id.comefrom1) {
                    addBargainParam.client_come_from = result.get(0).name;
                    if ("bltf".equals(location)) {
                        if ("项目推荐".equals(result.get(0).name)) {
                            binding.linekytjr.setVisibility(View.VISIBLE);
                        } else {
                            binding.linekytjr.setVisibility(View.GONE);
                        }
                    }
                } else if (view.getId() == R.id.zjlx) {
                    // The card type text goes into both zjlx and zjlxtxt. The type decides whether
                    // checkinput1 runs the ID card check.
                    addBargainParam.owner_idcard_type = result.get(0).name;
                    binding.layoutqt2.zjlxtxt.setText(result.get(0).name);
                } else if (view.getId() == R.id.tv_owner_nature) {
                    // Stores the alias. Choosing 个人客户 hides the enterprise row and clears its text
                    // and code, so an earlier enterprise choice is not sent.
                    addBargainParam.owner_nature = result.get(0).alias;
                    binding.layoutqt2.tvOwnerNature.setText(result.get(0).name);
                    if ("企业客户".equals(result.get(0).name)) {
                        binding.layoutqt2.llOwnerSupplierCode.setVisibility(View.VISIBLE);
                        binding.layoutqt2.viewOwnerSupplierCode.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutqt2.llOwnerSupplierCode.setVisibility(View.GONE);
                        binding.layoutqt2.viewOwnerSupplierCode.setVisibility(View.GONE);
                        binding.layoutqt2.tvOwnerSupplierCode.setText("");
                        addBargainParam.owner_supplier_code = "";
                    }
                } else if (view.getId() == R.id.tv_client_nature) {
                    addBargainParam.client_nature = result.get(0).alias;
                    binding.tvClientNature.setText(result.get(0).name);
                    if ("企业客户".equals(result.get(0).name)) {
                        binding.llClientSupplierCode.setVisibility(View.VISIBLE);
                        binding.viewClientSupplierCode.setVisibility(View.VISIBLE);
                    } else {
                        binding.llClientSupplierCode.setVisibility(View.GONE);
                        binding.viewClientSupplierCode.setVisibility(View.GONE);
                        binding.tvClientSupplierCode.setText("");
                        addBargainParam.client_supplier_code = "";
                    }
                } else if (view.getId() == R.id.zjlx1) {
                    // Client card type. When it is 身份证, checkinput2 checks the number with
                    // IDCardUtil.
                    addBargainParam.client_idcard_type = result.get(0).name;
                    binding.zjlxtxt1.setText(result.get(0).name);
                } else if (view.getId() == R.id.qudaoxf) {
                    // The channel is stored by name; the text was already set above.
                    addBargainParam.report_channel = result.get(0).name;
                    binding.qudaoxf.setText(result.get(0).name);
                }
            }
        });
        // The agreement number can be picked only when the options enable bargainRelationship and
        // the mode is not contract entry. The search is filtered by the type name.
        binding.llHetongbianhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonOptionss != null && mCommonOptionss.bargainRelationship && elData == null) {
                    Intent intent = new Intent(AddBargainActivity.this, SearchBargainNumActivity.class);
                    intent.putExtra("type", selectname);
                    startActivityForResult(intent, 0);
                }
            }
        });
        // The type of an existing 新房 bargain cannot change. Otherwise the picker opens once
        // typeNames has been loaded.
        binding.llBargaintype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null && "新房".equals(selectname)) {
                    AlertToast("新房类型不能修改交易类型");
                } else {
                    if (typeNames != null && typeNames.size() > 0) {
                        showSelectorDialog("类型", typeNames, binding.bargaintype);
                    }
                }

            }
        });
        // In edit mode the signer can always change; in other modes only when
        // can_change_bargain_agent is true. The result comes back under 1.
        binding.layoutqt1.llPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null) {
                    Intent intent = new Intent(AddBargainActivity.this, SelectHouseOrgActivity.class);
                    intent.putExtra("from", "签约人");
                    startActivityForResult(intent, 1);
                } else {
                    if (can_change_bargain_agent) {
                        Intent intent = new Intent(AddBargainActivity.this, SelectHouseOrgActivity.class);
                        intent.putExtra("from", "签约人");
                        startActivityForResult(intent, 1);
                    } else {
                        AlertToast("暂无权限");
                    }

                }

            }
        });
        // Same rule for the 新房 signer row; the result comes back under 11.
        binding.layoutxf1.llPersonxf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barginDetail != null) {
                    Intent intent = new Intent(AddBargainActivity.this, SelectHouseOrgActivity.class);
                    intent.putExtra("from", "签约人");
                    startActivityForResult(intent, 11);
                } else {
                    if (can_change_bargain_agent) {
                        Intent intent = new Intent(AddBargainActivity.this, SelectHouseOrgActivity.class);
                        intent.putExtra("from", "签约人");
                        startActivityForResult(intent, 11);
                    } else {
                        AlertToast("暂无权限");
                    }

                }

            }
        });
        // Types whose name contains "租赁" use the lease methods; all other types use the pay_way
        // methods.
        binding.layoutqt1.llFukuanfangshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectname != null) {
                    if (selectname.contains("租赁")) {
                        if (fuzuNames != null && fuzuNames.size() > 0) {
                            showSelectorDialog("付款方式", fuzuNames, binding.layoutqt1.fukuanfangshi);
                        }
                    } else {
                        if (fukuanNames != null && fukuanNames.size() > 0) {
                            showSelectorDialog("付款方式", fukuanNames, binding.layoutqt1.fukuanfangshi);
                        }
                    }
                }


            }
        });
        binding.layoutxf1.llFukuanfangshixf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectname != null) {
                    if (fukuanNames != null && fukuanNames.size() > 0) {
                        showSelectorDialog("付款方式", fukuanNames, binding.layoutxf1.fukuanfangshixf);
                    }
                }


            }
        });
        // Every date row opens the same picker, and showTimePicker uses the row's view id to
        // decide where the chosen date goes.
        binding.layoutqt1.llBargaintime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutqt1.bargaintime);
            }
        });
        binding.layoutxf1.llBargaintimexf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutxf1.bargaintimexf);
            }
        });
        binding.layoutqt1.llGuohuriqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutqt1.guohuriqi);
            }
        });
        binding.layoutqt1.llSchuzuriqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutqt1.schuzuriqi);
            }
        });
        binding.layoutqt1.llEchuzuriqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(binding.layoutqt1.echuzuriqi);
            }
        });
        // Moves from step one to step two once checkinput passes. 新房 shows line2xf, other types
        // line2qt. For bltf, bl and bltf-test the owner nature row appears, which makes
        // checkinput1 check 业主性质 when it is required.
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput()) {
                    binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                    binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                    binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));
                    binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));


                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.VISIBLE);
                    if ("新房".equals(selectname)) {
                        binding.line2xf.setVisibility(View.VISIBLE);
                        binding.line2qt.setVisibility(View.GONE);
                    } else {
                        binding.line2xf.setVisibility(View.GONE);
                        binding.line2qt.setVisibility(View.VISIBLE);
                        if ("bltf".equals(location) || "bl".equals(location) || "bltf-test".equals(location)) {
                            binding.layoutqt2.llOwnerNature.setVisibility(View.VISIBLE);
                            binding.layoutqt2.viewOwnerNature.setVisibility(View.VISIBLE);
                        }
                    }
                    binding.line3.setVisibility(View.GONE);
                    binding.line4.setVisibility(View.GONE);
                    binding.next.setVisibility(View.GONE);
                    binding.linen1.setVisibility(View.VISIBLE);
                    binding.linen2.setVisibility(View.GONE);
                    binding.linen3.setVisibility(View.GONE);
                    // Types whose name contains "车位" relabel the number and area fields and hide
                    // linecno and the source row llComefrom.
                    if (selectname.contains("车位")) {
                        binding.layoutqt1.bhtxtfy.setText("车位编号");
                        binding.layoutqt2.mjtxt.setText("车位面积");
                        binding.layoutqt2.linecno.setVisibility(View.GONE);
                        binding.layoutqt2.llComefrom.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Back to step one without any check; values already entered stay in the param.
        binding.back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.second.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.l1.setBackgroundColor(getResources().getColor(R.color.line2));
                binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));
                binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));

                binding.line1.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.GONE);
                binding.line4.setVisibility(View.GONE);

                binding.next.setVisibility(View.VISIBLE);
                binding.linen1.setVisibility(View.GONE);
                binding.linen2.setVisibility(View.GONE);
                binding.linen3.setVisibility(View.GONE);
            }
        });
        // Moves from step two to step three once checkinput1 passes. For bltf, bl and bltf-test
        // the client nature row appears, which makes checkinput2 check it.
        binding.next1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput1()) {
                    binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.third.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                    binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));

                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    binding.line3.setVisibility(View.VISIBLE);
                    binding.line4.setVisibility(View.GONE);

                    binding.next.setVisibility(View.GONE);
                    binding.linen1.setVisibility(View.GONE);
                    binding.linen2.setVisibility(View.VISIBLE);
                    binding.linen3.setVisibility(View.GONE);

                    if ("bltf".equals(location) || "bl".equals(location) || "bltf-test".equals(location)) {
                        binding.llClientNature.setVisibility(View.VISIBLE);
                        binding.viewClientNature.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // Back to step two without any check.
        binding.back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.third.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                binding.l2.setBackgroundColor(getResources().getColor(R.color.line2));
                binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));


                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.VISIBLE);
                binding.line3.setVisibility(View.GONE);
                binding.line4.setVisibility(View.GONE);
                binding.next.setVisibility(View.GONE);
                binding.linen1.setVisibility(View.VISIBLE);
                binding.linen2.setVisibility(View.GONE);
                binding.linen3.setVisibility(View.GONE);
            }
        });
        // Moves from step three to step four once checkinput2 passes. The owner attachment block
        // hides for 新房, which matches checkinput3 skipping 业主资料 for that type.
        binding.next2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput2()) {
                    binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.third.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                    binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                    binding.l3.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));

                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    binding.line3.setVisibility(View.GONE);
                    binding.line4.setVisibility(View.VISIBLE);

                    binding.next.setVisibility(View.GONE);

                    binding.linen1.setVisibility(View.GONE);
                    binding.linen2.setVisibility(View.GONE);
                    binding.linen3.setVisibility(View.VISIBLE);

                    if ("新房".equals(selectname)) {
                        binding.llyzzl.setVisibility(View.GONE);
                    } else {
                        binding.llyzzl.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // Back to step three without any check.
        binding.back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.first.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.second.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.third.setBackground(getResources().getDrawable(R.drawable.bg_govalgreen));
                binding.fourth.setBackground(getResources().getDrawable(R.drawable.bg_goval));
                binding.l1.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                binding.l2.setBackgroundColor(getResources().getColor(R.color.dhzjcolor));
                binding.l3.setBackgroundColor(getResources().getColor(R.color.line2));

                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.GONE);
                binding.line3.setVisibility(View.VISIBLE);
                binding.line4.setVisibility(View.GONE);

                binding.next.setVisibility(View.GONE);
                binding.linen1.setVisibility(View.GONE);
                binding.linen2.setVisibility(View.VISIBLE);
                binding.linen3.setVisibility(View.GONE);
            }
        });
        // Final submit after checkinput3. Edit mode updates the bargain, contract-entry mode posts
        // with contract_id, and create mode may first ask to confirm creating a client.
        binding.next3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkinput3()) {
                    if (barginDetail != null) {
                        modifyBargain();
                    } else if (elData != null) {
                        elBargain();
                    } else {
                        addBargain();
                    }
                }
            }
        });
        binding.layoutqt1.money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Normalizes the amount: leading dot gets a zero, at most two decimal places
                String temp = s.toString();
                // Trace: "12.345" has posDot 2 and three decimals, so the character at index 5 is
                // deleted, giving "12.34". The edit fires this watcher again, which stores the new
                // text. ".5" becomes "0.5" and "05.3" becomes "5.3" the same way, through the
                // nested call before the return. Text without a dot is stored unchanged.
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    if (temp.startsWith(".") && posDot == 0) {
                        s.insert(0, "0");
                        return;
                    } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                        s.delete(0, 1);
                        return;
                    } else {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                // Reached after the corrections, so the stored price is the corrected text.
                addBargainParam.price = s.toString();
            }
        });
        // The rental amount is stored as typed, with no decimal rules.
        binding.layoutqt1.rmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.price = s.toString();
            }
        });
        // Same decimal rules as the sale amount, for the 新房 price.
        binding.layoutxf1.moneyxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    if (temp.startsWith(".") && posDot == 0) {
                        s.insert(0, "0");
                        return;
                    } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                        s.delete(0, 1);
                        return;
                    } else {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                addBargainParam.price = s.toString();
            }
        });
        // Same decimal rules, stored as paid_commission.
        binding.layoutxf1.yjyjxf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot >= 0) {
                    if (temp.startsWith(".") && posDot == 0) {
                        s.insert(0, "0");
                        return;
                    } else if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                        s.delete(0, 1);
                        return;
                    } else {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                addBargainParam.paid_commission = s.toString();
            }
        });
        // Both a generated number and a typed one reach agreement_no through this watcher;
        // onBackPressed reads that value.
        binding.ebargainnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBargainParam.agreement_no = s.toString();
            }
        });

    }

    /**
     * Edit-mode phone reveal for "source" or "client". The server message is always shown; code
     * 1000 opens the result dialog, whose confirm opens the trace screen through jump. A transport
     * failure only closes the progress dialog.
     */
    private void lookMoblilehb(final String type) {
        showProgressDialog();
        bargainRequest.viewPhone(barginDetail.data.id, type, LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if(response.result.code== 1000){
                        showMobileDialogb(response.result,type);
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
     * Shows the returned name and number without a view count. It cannot be cancelled and has only
     * the confirm button, so closing it always leads to jump.
     */
    public void showMobileDialogb(LookMobileResponse call, final String type) {
        final BargainCallMobileDialog.Builder builder = new BargainCallMobileDialog.Builder(this);

        builder.setTimes(null);
        builder.setName(call.name);
        builder.setMobile(call.mobile);
        builder.setCancelable(false);

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                jump(type);
            }
        });
        builder.create().show();
    }

    /**
     * Opens BargainTrackActivity with the bargain id, the source id or the client id depending on
     * type, trace type "查看电话" and tag "2".
     */
    private void jump(String type){
        Bundle bundle = new Bundle();
        bundle.putString("bargain_id",barginDetail.data.id);
        if ("source".equals(type)) {
            bundle.putString("source_id",barginDetail.data.source.id);
        }else {
            bundle.putString("client_id",""+barginDetail.data.client.id);
        }

        bundle.putString("trace_type","查看电话");
        bundle.putString("tag", "2");

        Intent intent=new Intent(AddBargainActivity.this,BargainTrackActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * A plain alert that cannot be cancelled, with one button that only closes it.
     */
    private void showAlernDialog(String message){

        builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示")
                .setMessage(message)

                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

        return;

    }




    /**
     * Owner phone lookup for a picked house, by source_id. Code 1000 opens the call dialog; other
     * codes show the server message in an alert. A failure whose message equals "网络不可用,请检查网络"
     * shows that message; any other failure shows the generic network error.
     */
    private void lookMobileh(){
        showProgressDialog();
        houseRequest.lookMobileS( addBargainParam.source_id, "",LookMobileResponse.class,new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if(response.result.code== 1000){
                        showMobileDialogh(response.result);
                    }else {
                        showAlernDialog(response.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));

            }
        });
    }

    /**
     * Client phone lookup, with the same result and failure handling as lookMobileh.
     */
    private void lookMobile() {
        showProgressDialog();
        clientRequest = new ClientRequest(mContext);
        // Integer.parseInt needs client_id to hold a decimal integer; an empty or non-numeric id
        // throws NumberFormatException before any request is sent.
        clientRequest.lookMobile1( Integer.parseInt(addBargainParam.client_id),  LookMobileResponse.class, new OkHttpCallback<LookMobileResponse>() {
            @Override
            public void onResponse(HttpResponse<LookMobileResponse> response) {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if(response.result.code== 1000){
                        showMobileDialog(response.result);
                    }else {
                        showAlernDialog(response.result.message);
                    }
                } else {
                    AlertToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
                AlertToast("网络不可用,请检查网络".equals(e.getMessage())?e.getMessage():getString(R.string.network_error));
            }
        });
    }



    /**
     * Opens a phone-view trace for the house. index chooses houseInfo (1) or searchData (2); with
     * 0 no house fields are added.
     */
    private void goToTrackh() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        if(index==1){
            bundle.putString("category",houseInfo.category);
            bundle.putString("houseId",houseInfo.getId() + "");
            bundle.putString("houseUuid",houseInfo.getUuid());
            bundle.putString("name1",houseInfo.communityName);
        }else if(index==2){
            bundle.putString("category",searchData.category);
            bundle.putString("houseId",searchData.id);
            bundle.putString("houseUuid",searchData.uuid);
            bundle.putString("name1",searchData.title);
        }



        bundle.putString("from", "house");
        bundle.putString("index","1");
        startActivity(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle",bundle));
        LogUtil.d("agentdev","start录跟进Activity");
    }

    /**
     * 查看客户电话后去录跟进
     */
    private void goToTrack(String name) {
        Bundle bundle = new Bundle();

        // The client uuid comes from the passed client, or else from the client number field that
        // is visible for the type.
        bundle.putString("clientId", addBargainParam.client_id);
        if(clientDetail!=null) {
            bundle.putString("clientUuid", clientDetail.uuid);
        }else {
            if("新房".equals(selectname)){
                bundle.putString("clientUuid", binding.clientnumhtxf.getText().toString());
            }else {
                bundle.putString("clientUuid", binding.layoutqt1.clientnumht.getText().toString());
            }

        }

        bundle.putString("type", "CKDH");
        bundle.putString("name", "查看电话跟进");
        bundle.putString("from", "client");
        bundle.putString("name1", name);
        bundle.putString("index","1");

        startActivity(new Intent(mContext, CommonTrackActivity.class).putExtra("bundle",bundle));

    }


    /**
     * Call dialog for the owner. 呼叫 opens the dialer with the number and stores if_trace; 取消 opens
     * the trace screen when if_trace is 0.
     */
    public void showMobileDialogh(final LookMobileResponse call) {
        CallMobileDialog.Builder builder = new CallMobileDialog.Builder(mContext);

        builder.setTimes(call.view_times+"");
        builder.setName(call.username);
        builder.setMobile(call.mobile);
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + call.mobile));
                startActivity(intent);
                calltrace = call.if_trace;


            }
        });


        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (call.if_trace == 0) {
                    goToTrackh();
                }
            }
        });

        builder.create().show();

    }


    /**
     * Call dialog for the client. 呼叫 opens the dialer and stores if_trace; 取消 opens the trace
     * screen when is_need_trace is true.
     */
    public void showMobileDialog(final LookMobileResponse httpResponse) {
        CallMobileDialog.Builder builder = new CallMobileDialog.Builder(mContext);
        builder.setTimes(httpResponse.view_times + "");
        builder.setName(httpResponse.name);
        builder.setMobile(httpResponse.mobile);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("toable_type", "clients");
                bundle.putString("toable_id", clientDetail != null ? "" + clientDetail.id : "");
                bundle.putString("orderId", "");
                bundle.putString("callId", "");

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + httpResponse.mobile));
                mContext.startActivity(intent);
                calltrace = httpResponse.if_trace;
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                if (httpResponse.is_need_trace) {
                    goToTrack(httpResponse.name);
                }
            }
        });

        builder.create().show();
    }





    /**
     * Dismisses the popup only when it is showing, then drops the reference.
     */
    private void dissmissOperWindow() {
        if (null != popWindowOper && popWindowOper.isShowing()) {

            popWindowOper.dismiss();
            popWindowOper = null;
        }
    }


    /**
     * Builds the house chooser shown at the bottom. cs opens HouseActivity1 with fyb false, fyb
     * opens it with fyb true, and xzl opens SxActivity; each picks a single house, returned under
     * 111. The xzl row hides when the preference "if_open_sx" is false.
     */
    private void showHouseDialog() {

        dissmissOperWindow();

        View view1 = View.inflate(this, R.layout.popwindow_house_select, null);
        TextView cs = view1.findViewById(R.id.cs);
        TextView fyb = view1.findViewById(R.id.fyb);
        TextView xzl = view1.findViewById(R.id.xzl);
        LinearLayout linexzl = view1.findViewById(R.id.linexzl);
        View blank = view1.findViewById(R.id.blank);
        LinearLayout linefxt = view1.findViewById(R.id.linefxt);
        linefxt.setVisibility(View.GONE);
        TextView cancle = view1.findViewById(R.id.cancle);
        if(!PreferenceUtils.readBoolConfig("if_open_sx",mContext,false)){
            linexzl.setVisibility(View.GONE);
        }
        view1.measure(0, 0);

        view1.getMeasuredWidth();
        view1.getMeasuredHeight();
        cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(AddBargainActivity.this, HouseActivity1.class);
                intent.putExtra("from", 4);

                intent.putExtra("is_single_select", "true");

                intent.putExtra("fyb",false);

                startActivityForResult(intent, 111);


            }
        });

        xzl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(AddBargainActivity.this, SxActivity.class);
                intent.putExtra("from", 4);

                intent.putExtra("is_single_select", "true");

                intent.putExtra("fyb",false);

                startActivityForResult(intent, 111);

            }
        });

        fyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
                Intent intent = new Intent(AddBargainActivity.this, HouseActivity1.class);

                intent.putExtra("from", 4);
                intent.putExtra("is_single_select", "true");

                intent.putExtra("fyb",true);

                startActivityForResult(intent, 111);


            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissOperWindow();
            }
        });

        blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissOperWindow();

            }
        });


        // The popup spans the screen width and sits at the bottom; any earlier popup was closed at
        // the start of this method.
        popWindowOper = new PopupWindow(view1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindowOper.setAnimationStyle(R.style.AnimationPop);
        popWindowOper.setBackgroundDrawable(new BitmapDrawable());
        popWindowOper.setFocusable(false);

        popWindowOper.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,
                0);


    }

    /**
     * Checks step one for the current type. Every marker is first reset to textc7, then each
     * missing field's marker turns red. Returns false with one toast if anything is missing. A
     * switch on a String needs selectname to be non-null.
     */
    private boolean checkinput() {
        switch (selectname) {
            case "新房":
                binding.vjylx.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vdkjexf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vcjjexf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vfkfsxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vyjyjxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vqyrqxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vqyryxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutxf1.vglbbxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                num = 0;
                // For 新房 the contract number, loan amount, client number, payment method and
                // report depend on requireField; amount, commission, signing date and signer are
                // always required.
                if (requireField.contains("合同编号") && TextUtils.isEmpty(addBargainParam.agreement_no)) {
                    binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //成交金额
                if (TextUtils.isEmpty(binding.layoutxf1.moneyxf.getText().toString())) {
                    binding.layoutxf1.vcjjexf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //预计业绩
                if (TextUtils.isEmpty(binding.layoutxf1.yjyjxf.getText().toString())) {
                    binding.layoutxf1.vyjyjxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //贷款金额
                if (requireField.contains("贷款金额") && ("按揭贷款".equals(addBargainParam.payment_method) || "组合贷款".equals(addBargainParam.payment_method) || "公积金".equals(addBargainParam.payment_method)) && TextUtils.isEmpty(binding.layoutxf1.dkjexf.getText().toString())) {
                    // Reached only when the payment method is 按揭贷款, 组合贷款 or 公积金 and the loan
                    // amount is empty. Any other method leaves the loan amount optional.
                    binding.layoutxf1.vdkjexf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                // The client number is checked here only when no client was passed, since a passed
                // client fixes it.
                if (clientDetail == null) {
                    binding.vkybhxf.setBackgroundColor(getResources().getColor(R.color.textc7));
                    if (requireField.contains("客源编号") && TextUtils.isEmpty(binding.clientnumhtxf.getText().toString())) {
                        binding.vkybhxf.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                }
                if (requireField.contains("付款方式") && TextUtils.isEmpty(binding.layoutxf1.fukuanfangshixf.getText().toString())) {
                    binding.layoutxf1.vfkfsxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                if (requireField.contains("预计业绩") && TextUtils.isEmpty(binding.layoutxf1.yjyjxf.getText().toString())) {
                    binding.layoutxf1.vyjyjxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //签约日期
                if (TextUtils.isEmpty(addBargainParam.fixtured_at)) {
                    binding.layoutxf1.vqyrqxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //签约人员
                if (TextUtils.isEmpty(binding.layoutxf1.peronxf.getText().toString())) {
                    binding.layoutxf1.vqyryxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //关联报备
                if (requireField.contains("关联报备") && TextUtils.isEmpty(binding.layoutxf1.glbbxf.getText().toString())) {//关联报备
                    binding.layoutxf1.vglbbxf.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                if (num > 0) {
                    AlertToast("请填写必填项");
                    return false;
                }

                return true;

            // All types other than 新房: signing date, signer and type are always required, and so
            // is the amount, which is the rent for names containing 租赁 and the sale price
            // otherwise. The other fields depend on requireField.
            default:
                binding.vjylx.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vqyrq.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vfkfs.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vghrq.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vczrq1.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vczrq2.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vcjje.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vyzj.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vdkje.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vqyry.setBackgroundColor(getResources().getColor(R.color.textc7));
                binding.layoutqt1.vfybhht.setBackgroundColor(getResources().getColor(R.color.textc7));
                num = 0;
                //签约日期
                if (TextUtils.isEmpty(addBargainParam.fixtured_at)) {
                    binding.layoutqt1.vqyrq.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //签约人员
                if (TextUtils.isEmpty(binding.layoutqt1.peron.getText().toString())) {
                    binding.layoutqt1.vqyry.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //合同编号
                if (requireField.contains("合同编号") && TextUtils.isEmpty(addBargainParam.agreement_no)) {
                    binding.vhtbh.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //交易类型
                if (TextUtils.isEmpty(binding.bargaintype.getText().toString())) {
                    binding.vjylx.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                //房源编号
                if (requireField.contains("房源编号") && TextUtils.isEmpty(binding.layoutqt1.housenumht.getText().toString())) {
                    binding.layoutqt1.vfybhht.setBackgroundColor(getResources().getColor(R.color.red));
                    num++;
                }
                if (clientDetail == null) {
                    binding.layoutqt1.vkybhht.setBackgroundColor(getResources().getColor(R.color.textc7));
                    if (requireField.contains("客源编号") && TextUtils.isEmpty(binding.layoutqt1.clientnumht.getText().toString())) {
                        binding.layoutqt1.vkybhht.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                }
                if (selectname.contains("租赁")) {
                    //押租金
                    if (TextUtils.isEmpty(binding.layoutqt1.rmoney.getText().toString())) {
                        binding.layoutqt1.vyzj.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                    //付款方式
                    if (requireField.contains("付款方式") && TextUtils.isEmpty(binding.layoutqt1.fukuanfangshi.getText().toString())) {
                        binding.layoutqt1.vfkfs.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                    //出租日期
                    if (requireField.contains("出租日期") && (TextUtils.isEmpty(starTime) || TextUtils.isEmpty(endTime))) {
                        if (TextUtils.isEmpty(starTime)) {
                            binding.layoutqt1.vczrq1.setBackgroundColor(getResources().getColor(R.color.red));
                        }
                        if (TextUtils.isEmpty(endTime)) {
                            binding.layoutqt1.vczrq2.setBackgroundColor(getResources().getColor(R.color.red));
                        }
                        // The rental period counts as one error even when both ends are empty, but
                        // each empty end is marked red.
                        num++;
                    }
                } else {
                    //成交金额
                    if (TextUtils.isEmpty(binding.layoutqt1.money.getText().toString())) {
                        binding.layoutqt1.vcjje.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                    // "其他" has no payment method row, so the payment and loan checks are skipped
                    // for it.
                    if (!selectname.equals("其他")) {
                        //付款方式
                        if (requireField.contains("付款方式") && TextUtils.isEmpty(binding.layoutqt1.fukuanfangshi.getText().toString())) {
                            binding.layoutqt1.vfkfs.setBackgroundColor(getResources().getColor(R.color.red));
                            num++;
                        }
                        //贷款金额
                        if (requireField.contains("贷款金额") && ("按揭贷款".equals(addBargainParam.payment_method) || "组合贷款".equals(addBargainParam.payment_method) || "公积金".equals(addBargainParam.payment_method)) && TextUtils.isEmpty(binding.layoutqt1.dkje.getText().toString())) {
                            binding.layoutqt1.vdkje.setBackgroundColor(getResources().getColor(R.color.red));
                            num++;
                        }
                    }
                    //过户日期
                    if (requireField.contains("过户日期") && TextUtils.isEmpty(ghTime)) {
                        binding.layoutqt1.vghrq.setBackgroundColor(getResources().getColor(R.color.red));
                        num++;
                    }
                }
                if (num > 0) {
                    AlertToast("请填写必填项");
                    return false;
                }
                return true;
        }

    }

    /**
     * 检查房源信息是否完整
     */
    private boolean checkinput1() {
        // Checks step two. For 新房 the project is always required; the other fields depend on
        // requireField.
        if ("新房".equals(selectname)) {
            binding.vloupanxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.vfwmpxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.vfwmjxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.vqudaoxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.vwydzxf.setBackgroundColor(getResources().getColor(R.color.textc7));
            num1 = 0;
            // The project is checked by its id, not by the text, so only a project picked under
            // 666 or stored in edit mode passes.
            if (TextUtils.isEmpty(addBargainParam.community_id)) {//楼盘名称
                binding.vloupanxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("房屋门牌") && TextUtils.isEmpty(addBargainParam.house_number)) {//房屋门牌
                binding.vfwmpxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("房屋面积") && TextUtils.isEmpty(binding.houseareaxf.getText().toString())) {//房屋面积
                binding.vfwmjxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("物业地址") && TextUtils.isEmpty(binding.addressxf.getText().toString())) {//物业地址
                binding.vwydzxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("渠道") && TextUtils.isEmpty(binding.qudaoxf.getText().toString())) {//渠道
                binding.vqudaoxf.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (num1 > 0) {
                AlertToast("请填写必填项");
                return false;
            } else {
                return true;
            }
        } else {
            // Other types: owner nature and owner enterprise are checked only while their rows are
            // visible, which depends on the location and the nature choice.
            binding.layoutqt2.vwtbh.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vfwmj.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vcqzh.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vfyly.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vwydz.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vyzxm.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vyzdh.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vyzdz.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.vsfzh.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.viewOwnerNature.setBackgroundColor(getResources().getColor(R.color.textc7));
            binding.layoutqt2.viewOwnerSupplierCode.setBackgroundColor(getResources().getColor(R.color.textc7));
            num1 = 0;
            if (binding.layoutqt2.llOwnerNature.getVisibility() == View.VISIBLE && requireField.contains("业主性质") && TextUtils.isEmpty(binding.layoutqt2.tvOwnerNature.getText().toString())) {
                binding.layoutqt2.viewOwnerNature.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (binding.layoutqt2.llOwnerSupplierCode.getVisibility() == View.VISIBLE && requireField.contains("业主企业信息") && TextUtils.isEmpty(binding.layoutqt2.tvOwnerSupplierCode.getText().toString())) {
                binding.layoutqt2.viewOwnerSupplierCode.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //房源委托编号
            if (requireField.contains("房源委托编号") && TextUtils.isEmpty(binding.layoutqt2.wtnum.getText().toString())) {
                binding.layoutqt2.vwtbh.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //房屋面积
            if (requireField.contains("房屋面积") && TextUtils.isEmpty(binding.layoutqt2.housearea.getText().toString())) {
                binding.layoutqt2.vfwmj.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //产权证号
            if (requireField.contains("产权证号") && TextUtils.isEmpty(binding.layoutqt2.property.getText().toString())) {
                binding.layoutqt2.vcqzh.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //房源来源
            if (requireField.contains("房源来源") && TextUtils.isEmpty(binding.layoutqt2.comefrom.getText().toString())) {
                binding.layoutqt2.vfyly.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //物业地址
            if (requireField.contains("物业地址") && TextUtils.isEmpty(binding.layoutqt2.address.getText().toString())) {
                binding.layoutqt2.vwydz.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //业主姓名
            if (requireField.contains("业主姓名") && TextUtils.isEmpty(binding.layoutqt2.yzname.getText().toString())) {
                binding.layoutqt2.vyzxm.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            //业主联系电话
            if (requireField.contains("业主联系电话") && TextUtils.isEmpty(binding.layoutqt2.phone.getText().toString())) {
                binding.layoutqt2.vyzdh.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("业主证件") && TextUtils.isEmpty(binding.layoutqt2.sfnum.getText().toString())) {
                binding.layoutqt2.vsfzh.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            if (requireField.contains("业主地址") && TextUtils.isEmpty(binding.layoutqt2.yzdz.getText().toString())) {
                binding.layoutqt2.vyzdz.setBackgroundColor(getResources().getColor(R.color.red));
                num1++;
            }
            // After the required fields, a non-empty number with card type 身份证 must also pass
            // IDCardUtil.isCard.
            if (num1 > 0) {
                AlertToast("请填写必填项");
                return false;
            } else if ("身份证".equals(addBargainParam.owner_idcard_type) && !TextUtils.isEmpty(binding.layoutqt2.sfnum.getText().toString()) && !IDCardUtil.isCard(binding.layoutqt2.sfnum.getText().toString())) {
                AlertToast("身份证信息不准确");
                return false;
            } else {
                return true;
            }
        }
    }
	/**
	 * 判断输入
	 */
	private boolean checkinput3() {
		// Checks the attachments. Each failing rule shows its own toast and counts as one failure,
		// and submit goes ahead only with none. "任一项" requires at least one attachment in any of
		// the three lists.
		num3 = 0;

		//必填项
		if (requireField.contains("任一项")){
			if (maiffj.images.size() == 0 && mffj.images.size() == 0 && qtfj.images.size() == 0) {
				AlertToast("请填写客户、业主、其他任一项");
				num3 += 1;
			}
		}
		// The owner attachment rule is skipped for 新房, whose owner block is hidden.
		if (!"新房".equals(selectname)){
			if (requireField.contains("业主资料")){
				if (maiffj.images.size() == 0) {
					AlertToast("请填写业主资料");
					num3 += 1;
				}
			}
		}

		if (requireField.contains("客户资料")){
			if (mffj.images.size() == 0) {
				AlertToast("请填写客户资料");
				num3 += 1;
			}
		}

		if (requireField.contains("其他资料")){
			if (qtfj.images.size() == 0) {
				AlertToast("请填写其他资料");
				num3 += 1;
			}
		}

		return num3 <= 0;
	}
	/**
	 * Checks step three, the client. Name and phone are always required; nature and enterprise
	 * only while visible; the number only with a passed client; the rest depends on requireField.
	 */
	private boolean checkinput2() {
		binding.vkhxm.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vlxdh.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vsfzh1.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vkhly.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.vkhdz.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.viewClientNature.setBackgroundColor(getResources().getColor(R.color.textc7));
		binding.viewClientSupplierCode.setBackgroundColor(getResources().getColor(R.color.textc7));

		num2 = 0;
		if (binding.llClientNature.getVisibility() == View.VISIBLE) {
			if (requireField.contains("客户性质") && TextUtils.isEmpty(binding.tvClientNature.getText().toString())){
				binding.viewClientNature.setBackgroundColor(getResources().getColor(R.color.red));
				num2++;
			}
		}
		if (binding.llClientSupplierCode.getVisibility() == View.VISIBLE) {
			if (requireField.contains("客户企业信息") && TextUtils.isEmpty(binding.tvClientSupplierCode.getText().toString())){
				binding.viewClientSupplierCode.setBackgroundColor(getResources().getColor(R.color.red));
				num2++;
			}
		}
		// With a passed client the separate client number must still hold text; init filled it
		// from clientDetail.
		if (clientDetail != null) {
			binding.vkybh.setBackgroundColor(getResources().getColor(R.color.textc7));
			if (TextUtils.isEmpty(binding.clientnum.getText().toString())){
				binding.vkybh.setBackgroundColor(getResources().getColor(R.color.red));
				num2++;
			}
		}
		if (TextUtils.isEmpty(binding.clientname.getText().toString())){
			binding.vkhxm.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}

		if (TextUtils.isEmpty(binding.phone1.getText().toString())){
			binding.vlxdh.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}

		if (requireField.contains("客源来源") && TextUtils.isEmpty(binding.comefrom1.getText().toString())) {
			binding.vkhly.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}

		if (requireField.contains("客户证件") && TextUtils.isEmpty(binding.sfnum1.getText().toString())) {
			binding.vsfzh1.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}
		if (requireField.contains("客户地址") && TextUtils.isEmpty(binding.khdz.getText().toString())) {
			binding.vkhdz.setBackgroundColor(getResources().getColor(R.color.red));
			num2++;
		}

		if (num2 > 0){
			AlertToast("请填写必填项");
			return false;
		}

		// Card type 身份证 also requires a valid number, checked only after all required fields are
		// present.
		if("身份证".equals(addBargainParam.client_idcard_type)) {
			if (!TextUtils.isEmpty(binding.sfnum1.getText().toString())) {
				if (!IDCardUtil.isCard(binding.sfnum1.getText().toString())){
					AlertToast("身份证信息不准确");
					return false;
				}
			}
		}

		return true;

	}

	/**
	 * Shows the layout for the type and loads stored values for it. The 新房 test uses selectname,
	 * while the rental and sale tests use mark; both callers pass selectname.
	 */
	private void initData(String mark) {
		if (selectname.contains("新房")) { //新房
			// Only the next statement depends on clientDetail; llXf and llQt change either way.
			if (clientDetail == null)
				binding.linekyxf.setVisibility(View.VISIBLE);
			binding.llXf.setVisibility(View.VISIBLE);
			binding.llQt.setVisibility(View.GONE);
			if (barginDetail != null) {
				// Edit mode restores the payment method, loan amount and price; any missing stored
				// value becomes null or empty here.
				binding.layoutxf1.fukuanfangshixf.setText(barginDetail.data.payment_method);
				addBargainParam.payment_method = barginDetail.data.payment_method;


				addBargainParam.payment_amount = barginDetail.data.payment_amount;
				binding.layoutxf1.dkjexf.setText(addBargainParam.payment_amount);
				initDkjexf();


				binding.layoutxf1.moneyxf.setText(barginDetail.data.rated_price);
				addBargainParam.price = barginDetail.data.rated_price;
			}
			else{
				// The contract price is multiplied by 10000: "85" gives 850000.0, shown and stored
				// as "850000.0". An empty price clears both the field and the param.
				if (elData != null) {
					if (!TextUtils.isEmpty(elData.sale_price)){
						double sale_price = Double.parseDouble(elData.sale_price)*10000;
						binding.layoutxf1.moneyxf.setText(""+sale_price);
						addBargainParam.price = ""+sale_price;
					}
					else{
						binding.layoutxf1.moneyxf.setText(null);
						addBargainParam.price = null;
					}
				}
			}

		}
		else{ //其他
			binding.llXf.setVisibility(View.GONE);
			binding.linekyxf.setVisibility(View.GONE);
			binding.llQt.setVisibility(View.VISIBLE);
			// Parking types relabel the number field; every other type gets 房源编号 back, which
			// undoes an earlier parking choice.
			if(selectname.contains("车位")){
				binding.layoutqt1.bhtxtfy.setText("车位编号");
			}
			else{
				binding.layoutqt1.bhtxtfy.setText("房源编号");
			}

			// Rental: the period rows and the rent show, and the transfer date and sale price
			// hide.
			if (mark.contains("租赁")){ //租赁
				binding.layoutqt1.llGuohuriqi.setVisibility(View.GONE);
				binding.layoutqt1.llSchuzuriqi.setVisibility(View.VISIBLE);
				binding.layoutqt1.llEchuzuriqi.setVisibility(View.VISIBLE);
				binding.layoutqt1.llRmoney.setVisibility(View.VISIBLE);
				binding.layoutqt1.llMoney.setVisibility(View.GONE);
				binding.layoutqt1.llFukuanfangshi.setVisibility(View.VISIBLE);
				if (requireField.contains("出租日期")){
					binding.layoutqt1.schuzuriqiXing.setVisibility(View.VISIBLE);
					binding.layoutqt1.echuzuriqiXing.setVisibility(View.VISIBLE);
				}
				else {
					binding.layoutqt1.schuzuriqiXing.setVisibility(View.GONE);
					binding.layoutqt1.echuzuriqiXing.setVisibility(View.GONE);
				}
				// Edit mode restores the period and the rent. starTime and endTime are set too,
				// because checkinput tests those rather than the fields.
				if (barginDetail != null){
					binding.layoutqt1.schuzuriqi.setText(barginDetail.data.start_at);
					starTime = barginDetail.data.start_at;
					addBargainParam.start_at = barginDetail.data.start_at;

					binding.layoutqt1.echuzuriqi.setText(barginDetail.data.stop_at);
					endTime = barginDetail.data.stop_at;
					addBargainParam.stop_at = barginDetail.data.stop_at;

					binding.layoutqt1.rmoney.setText(barginDetail.data.rated_price);
					addBargainParam.price = barginDetail.data.rated_price;

					binding.layoutqt1.fukuanfangshi.setText(barginDetail.data.payment_method);
					addBargainParam.payment_method = barginDetail.data.payment_method;
				}
				else {
					if (elData != null) {
						// Same is_new split as in init: the typed new_params fields, or a scan of
						// params for ZLQZR, ZLJZR and YZJXX.
						if ("1".equals(elData.is_new)) {
							if (elData.new_params != null && !TextUtils.isEmpty(elData.new_params.ZLQZR)) {
								binding.layoutqt1.schuzuriqi.setText(elData.new_params.ZLQZR);
								starTime = elData.new_params.ZLQZR;
								addBargainParam.start_at = elData.new_params.ZLQZR;
							}
							if (elData.new_params != null && !TextUtils.isEmpty(elData.new_params.ZLJZR)) {
								binding.layoutqt1.echuzuriqi.setText(elData.new_params.ZLJZR);
								endTime = elData.new_params.ZLJZR;
								addBargainParam.stop_at = elData.new_params.ZLJZR;
							}
							if (elData.new_params != null && !TextUtils.isEmpty(elData.new_params.YZJXX)) {
								binding.layoutqt1.rmoney.setText(elData.new_params.YZJXX);
								addBargainParam.price = elData.new_params.YZJXX;
							}
						} else {
							for (Param param : elData.params) {
								if ("ZLQZR".equals(param.key)) {
									binding.layoutqt1.schuzuriqi.setText(param.val);
									starTime = param.val;
									addBargainParam.start_at = param.val;
								}
								if ("ZLJZR".equals(param.key)) {
									binding.layoutqt1.echuzuriqi.setText(param.val);
									endTime = param.val;
									addBargainParam.stop_at = param.val;
								}
								if ("YZJXX".equals(param.key)) {
									binding.layoutqt1.rmoney.setText(param.val);
									addBargainParam.price = param.val;
								}
							}
						}
					}
				}
			}
			else{ //买卖
				// Sale and every other type that is not rental: the transfer date and sale price
				// show.
				binding.layoutqt1.llGuohuriqi.setVisibility(View.VISIBLE);
				binding.layoutqt1.llSchuzuriqi.setVisibility(View.GONE);
				binding.layoutqt1.llEchuzuriqi.setVisibility(View.GONE);
				binding.layoutqt1.llRmoney.setVisibility(View.GONE);
				binding.layoutqt1.llMoney.setVisibility(View.VISIBLE);
				binding.layoutqt1.llFukuanfangshi.setVisibility(View.VISIBLE);

				if (requireField.contains("付款方式")){
					binding.layoutqt1.fukuanfangshiXing.setVisibility(View.VISIBLE);
				}
				else {
					binding.layoutqt1.fukuanfangshiXing.setVisibility(View.GONE);
				}
				// "其他" hides the payment row and its star again, after the rule above.
				if (mark.equals("其他")){
					binding.layoutqt1.llFukuanfangshi.setVisibility(View.GONE);
					binding.layoutqt1.fukuanfangshiXing.setVisibility(View.GONE);
				}
				// Edit mode restores the payment method, loan amount, transfer date and price;
				// ghTime is what the 过户日期 check tests.
				if (barginDetail != null){
					binding.layoutqt1.fukuanfangshi.setText(barginDetail.data.payment_method);
					addBargainParam.payment_method = barginDetail.data.payment_method;

					addBargainParam.payment_amount = barginDetail.data.payment_amount;
					binding.layoutqt1.dkje.setText(addBargainParam.payment_amount);
					initDkje();

					ghTime = barginDetail.data.closed_at;
					addBargainParam.closed_at = barginDetail.data.closed_at;
					binding.layoutqt1.guohuriqi.setText(barginDetail.data.closed_at);

					binding.layoutqt1.money.setText(barginDetail.data.rated_price);
					addBargainParam.price = barginDetail.data.rated_price;
				}
				else{
					if (elData != null) {
						if (!TextUtils.isEmpty(elData.sale_price)){
							// Same multiplication by 10000 as in the 新房 branch.
							double sale_price = Double.parseDouble(elData.sale_price)*10000;
							binding.layoutqt1.money.setText(""+sale_price);
							addBargainParam.price = ""+sale_price;
						}
						else{
							binding.layoutqt1.money.setText(null);
							addBargainParam.price = null;
						}
					}
				}
			}
		}
	}
	/**
	 * Opens the shared picker with these options, anchored to anchorView so onSelect can tell
	 * where the result belongs. Returns without doing anything if the dialog was never created.
	 */
	private void showSelectorDialog(String title, List<? extends BaseObject> typeList, View anchorView) {
		//选择器显示
		if (mSelectorDialog == null) return;
		mSelectorDialog.setChoiceMode(2);
		mSelectorDialog.setTitle(title);
		mSelectorDialog.setOptionData(typeList,anchorView);
	}

    /**
     * Loads the bargain options and builds from them the picker lists, the agreement number field
     * to use and the required fields. A failure or a non-200 answer only shows a toast, and the
     * lists stay empty.
     */
    private void getBargainCommon() {
        bargainRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
            @Override
            public void onResponse(HttpResponse<BargainOptions> response) {
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        mCommonOptionss = response.result;
                        // bargainRelationship chooses the agreement number field: when on,
                        // bargainnum, which can only be picked; when off, an editable ebargainnum
                        // with a generate button. A stored number goes into whichever one shows.
                        if (mCommonOptionss.bargainRelationship) {
                            binding.bargainnum.setVisibility(View.VISIBLE);
                            binding.ebargainnum.setVisibility(View.GONE);
                            binding.shengcheng.setVisibility(View.GONE);
                            if (barginDetail != null) {
                                binding.bargainnum.setText(barginDetail.data.agreement_no);
                                addBargainParam.agreement_no = barginDetail.data.agreement_no;
                            } else if (elData != null) {
                                binding.bargainnum.setText(elData.agreement_no);
                                addBargainParam.agreement_no = elData.agreement_no;
                            }
                        } else {
                            binding.bargainnum.setVisibility(View.GONE);
                            binding.ebargainnum.setVisibility(View.VISIBLE);
                            binding.shengcheng.setVisibility(View.VISIBLE);
                            if (barginDetail != null) {
                                binding.ebargainnum.setText(barginDetail.data.agreement_no);
                                addBargainParam.agreement_no = barginDetail.data.agreement_no;
                            } else if (elData != null) {
                                binding.ebargainnum.setText(elData.agreement_no);
                                addBargainParam.agreement_no = elData.agreement_no;
                                binding.ebargainnum.setEnabled(false);
                            }
                        }

                        // Contract-entry mode never shows the generate button.
                        if (elData != null) {
                            binding.shengcheng.setVisibility(View.GONE);
                        }

                        // In edit mode "新房" is left out of the choices.
                        typeNames.clear();
                        for (BargainOptions.BargainTypeBean bargainTypeBean : mCommonOptionss.bargain_type) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = bargainTypeBean.name;
                            if (barginDetail != null) {
                                if ("新房".equals(bargainTypeBean.name)) {
                                } else {
                                    typeNames.add(baseObject);
                                }
                            } else {
                                typeNames.add(baseObject);
                            }
                        }
                        fukuanNames.clear();
                        // If pay_way or lease_pay_way is missing, its list stays empty and the
                        // matching payment picker does not open.
                        if (mCommonOptionss.pay_way != null) {
                            for (String pay_way : mCommonOptionss.pay_way) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = pay_way;
                                fukuanNames.add(baseObject);
                            }
                        }

                        fuzuNames.clear();
                        if (mCommonOptionss.lease_pay_way != null) {
                            for (String pay_way : mCommonOptionss.lease_pay_way) {
                                BaseObject baseObject = new BaseObject();
                                baseObject.name = pay_way;
                                fuzuNames.add(baseObject);
                            }
                        }

                        // Loads the required fields for the current type and runs initData for it.
                        // If no option matches selectname, requireField stays empty, initData does
                        // not run, and type_class, type and dtype keep their earlier values.
                        requireField.clear();
                        for (BargainOptions.BargainTypeBean bargainTypeBean : mCommonOptionss.bargain_type) {
                            if (selectname.equals(bargainTypeBean.name)) {
                                for (BargainOptions.BargainTypeBean.RequireBean require : bargainTypeBean.require) {
                                    requireField.add(require.value.trim());
                                }

                                addBargainParam.type_class = bargainTypeBean.type;
                                addBargainParam.type = bargainTypeBean.name;

                                dtype = bargainTypeBean.type;

                                initData(selectname);
                            }
                        }
                        // The stars are refreshed after requireField has been filled.
                        initXing();
                        cfdata = new ArrayList<>();
                        for (String pay_way : mCommonOptionss.come_from) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = pay_way;
                            cfdata.add(baseObject);
                        }

                        qddata = new ArrayList<>();
                        for (String pay_way : mCommonOptionss.channels) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = pay_way;
                            qddata.add(baseObject);
                        }

                        zjdata = new ArrayList<>();
                        for (String zjlx : mCommonOptionss.card_type) {
                            BaseObject baseObject = new BaseObject();
                            baseObject.name = zjlx;
                            zjdata.add(baseObject);
                        }

                        // Outside edit mode the first card type becomes the default for owner and
                        // client; edit mode keeps the stored types.
                        if (barginDetail == null && zjdata.size() > 0) {
                            binding.layoutqt2.zjlx.setText(zjdata.get(0).name);
                            binding.zjlx1.setText(zjdata.get(0).name);

                            binding.layoutqt2.zjlxtxt.setText(zjdata.get(0).name);
                            binding.zjlxtxt1.setText(zjdata.get(0).name);

                            addBargainParam.owner_idcard_type = zjdata.get(0).name;
                            addBargainParam.client_idcard_type = zjdata.get(0).name;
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

    // Shows the required-field markers for the selected bargain type
    private void initXing() {
        // 新房 uses the stars of layoutxf1 and the new-house rows; other types use those of
        // layoutqt1 and layoutqt2. The signing date star always shows, since checkinput always
        // requires the date.
        if ("新房".equals(selectname)) {
            if (requireField.contains("合同编号")) {
                binding.bargainnumXing.setVisibility(View.VISIBLE);
            } else {
                binding.bargainnumXing.setVisibility(View.INVISIBLE);
            }
            binding.layoutxf1.bargaintimeXingxf.setVisibility(View.VISIBLE);
            if (requireField.contains("付款方式")) {
                binding.layoutxf1.fukuanfangshiXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.layoutxf1.fukuanfangshiXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("贷款金额")) {
                binding.layoutxf1.dkjeXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.layoutxf1.dkjeXingxf.setVisibility(View.INVISIBLE);
            }

            if (requireField.contains("关联报备")) {
                binding.layoutxf1.glbbXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.layoutxf1.glbbXingxf.setVisibility(View.INVISIBLE);
            }

            if (requireField.contains("房屋门牌")) {
                binding.fwmpXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.fwmpXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房屋面积")) {
                binding.houseareaXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.houseareaXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("渠道")) {
                binding.qudaoXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.qudaoXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("物业地址")) {
                binding.addressXingxf.setVisibility(View.VISIBLE);
            } else {
                binding.addressXingxf.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("客源编号")) {
                binding.kybhxfxing.setVisibility(View.VISIBLE);
            } else {
                binding.kybhxfxing.setVisibility(View.INVISIBLE);
            }
        } else {
            if (requireField.contains("合同编号")) {
                binding.bargainnumXing.setVisibility(View.VISIBLE);
            } else {
                binding.bargainnumXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("付款方式")) {
                binding.layoutqt1.fukuanfangshiXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt1.fukuanfangshiXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("过户日期")) {
                binding.layoutqt1.guohuriqiXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt1.guohuriqiXing.setVisibility(View.INVISIBLE);
            }

            if (requireField.contains("产权证号")) {
                binding.layoutqt2.propertyXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.propertyXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房源来源")) {
                binding.layoutqt2.comefromXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.comefromXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房源编号")) {
                binding.layoutqt1.fybhXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt1.fybhXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("物业地址")) {
                binding.layoutqt2.addressXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.addressXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房源委托编号")) {
                binding.layoutqt2.wtnumXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.wtnumXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("房屋面积")) {
                binding.layoutqt2.houseareaXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.houseareaXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主地址")) {
                binding.layoutqt2.yzdzXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.yzdzXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主证件")) {
                binding.layoutqt2.sfnumXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.sfnumXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主姓名")) {
                binding.layoutqt2.yznameXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.yznameXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主联系电话")) {
                binding.layoutqt2.phoneXing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.phoneXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主性质")) {
                binding.layoutqt2.bargainOwnerNature.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.bargainOwnerNature.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("业主企业信息")) {
                binding.layoutqt2.bargainOwnerSupplierCode.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt2.bargainOwnerSupplierCode.setVisibility(View.INVISIBLE);
            }

            binding.layoutqt1.bargaintimeXing.setVisibility(View.VISIBLE);
            if (requireField.contains("出租日期")) {
                binding.layoutqt1.schuzuriqiXing.setVisibility(View.VISIBLE);
                binding.layoutqt1.echuzuriqiXing.setVisibility(View.VISIBLE);

            } else {
                binding.layoutqt1.schuzuriqiXing.setVisibility(View.INVISIBLE);
                binding.layoutqt1.echuzuriqiXing.setVisibility(View.INVISIBLE);

            }
            if (requireField.contains("业主资料")) {
                binding.yzzlXing.setVisibility(View.VISIBLE);
            } else {
                binding.yzzlXing.setVisibility(View.INVISIBLE);
            }
            if (requireField.contains("客源编号")) {
                binding.layoutqt1.kybhxing.setVisibility(View.VISIBLE);
            } else {
                binding.layoutqt1.kybhxing.setVisibility(View.INVISIBLE);
            }
        }

        // The client and attachment stars apply to every type.
        if (requireField.contains("客户地址")) {
            binding.khdzXing.setVisibility(View.VISIBLE);
        } else {
            binding.khdzXing.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("客户证件")) {
            binding.sfnumXing1.setVisibility(View.VISIBLE);
        } else {
            binding.sfnumXing1.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("客源来源")) {
            binding.comefromXing1.setVisibility(View.VISIBLE);
        } else {
            binding.comefromXing1.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("客户性质")) {
            binding.bargainClientNature.setVisibility(View.VISIBLE);
        } else {
            binding.bargainClientNature.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("客户企业信息")) {
            binding.bargainClientSupplierCode.setVisibility(View.VISIBLE);
        } else {
            binding.bargainClientSupplierCode.setVisibility(View.INVISIBLE);
        }


        if (requireField.contains("客户资料")) {
            binding.khzlXing.setVisibility(View.VISIBLE);
        } else {
            binding.khzlXing.setVisibility(View.INVISIBLE);
        }
        if (requireField.contains("其他资料")) {
            binding.qtzlXing.setVisibility(View.VISIBLE);
        } else {
            binding.qtzlXing.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 时间选择
     *
     * @param v 点击视图
     */
    private void showTimePicker(final View v) {
        // The picker allows dates from 70 years before to 10 years after the current time and
        // starts at now. The chosen day is formatted as yyyy-MM-dd and sent to a field according
        // to the row's id.
        final Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, -70);

        final Calendar instance1 = Calendar.getInstance();
        instance1.add(Calendar.YEAR, 10);

        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                        switch (v.getId()) {
                            // A start date is accepted only if an existing end date is not
                            // earlier; the same day passes. A rejected date leaves the field,
                            // starTime and start_at unchanged.
                            case R.id.schuzuriqi:
                                String todata = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                if (!TextUtils.isEmpty(binding.layoutqt1.echuzuriqi.getText().toString())) {
                                    if (isDate2Bigger(todata, binding.layoutqt1.echuzuriqi.getText().toString())) {
                                        starTime = todata;
                                        addBargainParam.start_at = starTime;
                                        ((TextView) v).setText(starTime);
                                    } else {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    starTime = todata;
                                    addBargainParam.start_at = starTime;
                                    ((TextView) v).setText(todata);
                                }
                                break;
                            case R.id.echuzuriqi:
                                String todata1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                if (!TextUtils.isEmpty(binding.layoutqt1.schuzuriqi.getText().toString())) {
                                    if (isDate2Bigger(binding.layoutqt1.schuzuriqi.getText().toString(), todata1)) {
                                        // An end date is accepted only if it is not earlier than a
                                        // start that is already set; otherwise a toast explains
                                        // the rule and nothing changes.
                                        endTime = todata1;
                                        addBargainParam.stop_at = endTime;
                                        ((TextView) v).setText(endTime);
                                    } else {
                                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    endTime = todata1;
                                    addBargainParam.stop_at = endTime;
                                    ((TextView) v).setText(endTime);
                                }
                                break;
                            case R.id.guohuriqi:
                                // The transfer date has no order rule; it sets ghTime and
                                // closed_at.
                                String ghTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                ((TextView) v).setText(ghTime);
                                AddBargainActivity.this.ghTime = ghTime;
                                addBargainParam.closed_at = AddBargainActivity.this.ghTime;
                                break;
                            // The signing date is copied into both layouts' date fields, so it
                            // shows whichever layout is visible.
                            case R.id.bargaintime://售房    租房
                                String datetime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                ((TextView) v).setText(datetime);
                                addBargainParam.fixtured_at = datetime;
                                binding.layoutxf1.bargaintimexf.setText(datetime);
                                break;
                            case R.id.bargaintimexf://商铺租售/写字楼/厂房
                                String datetime1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millSeconds));
                                ((TextView) v).setText(datetime1);
                                addBargainParam.fixtured_at = datetime1;
                                binding.layoutqt1.bargaintime.setText(datetime1);
                                break;
                        }
                    }
                }).setCancelStringId("取消")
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

    /**
     * 判断第二个日期是否不早于第一个日期
     */
    public static boolean isDate2Bigger(String date1, String date2) {
        // Returns true when date2 is the same day as date1 or later. Both must be yyyy-MM-dd
        // strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        try {
            d1 = sdf.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date d2 = null;
        try {
            d2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long date11 = d1.getTime();
        long date22 = d2.getTime();
        if (date11 <= date22) {
            if (d1.getTime() <= d2.getTime()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    /**
     * Handles permission answers. 300 starts the camera; 101 to 103 call showCommonUpload1 with
     * the document, image and camera codes of the tile whose permission was asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 300:
                dissmissTssWindow();
                // Needs mounted external storage and a cache folder that exists or can be created;
                // if either fails, it returns without starting the camera.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    AlertToast("SD卡不可用");
                    return;
                }
                String imageurl = CommonParameter.BASE_IMAGE_CACHE;
                File file = new File(imageurl);
                if (!file.exists()) {
                    if (!file.mkdirs())// 如果不存在目录则创建一个目录
                        return;
                }
                // The photo is named after the current milliseconds and handed to the camera
                // through the app's ".fileprovider" authority with read and write grants. The
                // result comes back under selc, which the last tapped tile set.
                camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(camerePath1)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                startActivityForResult(intent, selc);
                break;
            case 101:
                // Codes 101 to 103 go ahead only when the first requested permission was granted;
                // a denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(77, 12, 201, 21);
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(88, 13, 202, 21);
                }
                break;
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showCommonUpload1(99, 16, 203, 21);
                }
                break;
        }
    }

    /**
     * @param index 1,客户附件，2:买房或房东附件，3其它附件
     *              通用图片上传
     */
    private void uploadMffjImage(List<String> filePaths, final int index) {
        // Uploads local images and adds each returned image, with url and name but no agent_id, to
        // the list chosen by index: 1 mffj, 2 maiffj, 3 qtfj. The grid refreshes only on HTTP 200
        // with at least one image.
        showProgressDialog();
        surveyRequest.uploadSurveyImage(filePaths, SourceImageResult.class, new OkHttpCallback<SourceImageResult>() {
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

    /**
     * @param index 1,客户附件，2:买房或房东附件，3其它附件
     *              通用文件上传
     */
    private void uploadWenjian(final int index) {
        // Uploads the single file in path and adds only the first returned file, using its title
        // as the name, to the list chosen by index.
        showProgressDialog();
        List<String> list = new ArrayList<>();
        list.add(path);
        commonRequest.uploadWenjian(list, DataEntity.class, new OkHttpCallback<DataEntity>() {
            @Override
            public void onResponse(HttpResponse<DataEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    if (response.result != null) {
                        if (response.result.data != null && response.result.data.size() > 0) {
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
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Before leaving, a non-empty agreement number is sent through jlnum; the request is not
     * awaited.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(addBargainParam.agreement_no)) {
            jlnum();
        }
        super.onBackPressed();
    }

    /**
     * @Desc 以当前协议编号调用 jlbh 接口，不处理返回结果
     */
    private void jlnum() {
        // Both callbacks are empty, so the answer never affects the screen.
        commissionRequest.jlbh("bargain", addBargainParam.agreement_no, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * @Desc 修改
     */
    private void modifyBargain() {
        // Builds pics again from scratch on every submit, so a retry does not duplicate entries.
        // Each entry keeps its stored agent_id when present, and uses userid otherwise.
        addBargainParam.pics = new ArrayList<>();
        if (mffj.images.size() > 0) {//客户附件
            for (ElcontractImage.Image i : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "client";
                addBargainParam.pics.add(pic);
            }
        }
        // maiffj items go out as "owner" and qtfj items as "other", the same categories init reads
        // back when a bargain is edited.
        if (maiffj.images.size() > 0) {//买房或房东附件
            for (ElcontractImage.Image i : maiffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "owner";
                addBargainParam.pics.add(pic);
            }
        }
        if (qtfj.images.size() > 0) {//其它附件
            for (ElcontractImage.Image i : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "other";
                addBargainParam.pics.add(pic);
            }
        }
        showProgressDialog();
        // Updates the bargain by id. On HTTP 200 the server message is shown; code 1000 sets
        // result 1 and closes the screen.
        bargainRequest.modifyBargain(barginDetail.data.id, addBargainParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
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
     * @Desc 提交新成交
     */
    private void elBargain() {
        // pics is reset on every call, so repeating the submit does not duplicate attachments.
        addBargainParam.pics = null;
        if (mffj.images.size() > 0) {
            // pics is created here when null, and these attachments are added to it.
            if (addBargainParam.pics == null){
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "client";
                addBargainParam.pics.add(pic);
            }
        }
        if (maiffj.images.size() > 0) {
            if (addBargainParam.pics == null){
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : maiffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "owner";
                addBargainParam.pics.add(pic);
            }
        }
        if (qtfj.images.size() > 0) {
            if (addBargainParam.pics == null){
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                if (!TextUtils.isEmpty(i.agent_id)) {
                    pic.agent_id = i.agent_id + "";
                } else {
                    pic.agent_id = userid + "";
                }
                pic.category = "other";
                addBargainParam.pics.add(pic);
            }
        }
        showProgressDialog();
        // Posts as in create mode, but with the contract_id set in init. Code 1000 sets RESULT_OK,
        // whereas modifyBargain and cjcj set 1.
        bargainRequest.addBargain(addBargainParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> response) throws IOException {
                hideProgressDialog();
                if (response.response.code() == 200) {
                    AlertToast(response.result.message);
                    if (response.result.code == 1000) {
                        setResult(RESULT_OK);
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
     * @Desc 添加成交
     */
    private void addBargain() {
        // Clears any pics left from an earlier press. Every attachment gets userid as its
        // agent_id, even one that carries its own.
        if (addBargainParam.pics != null) {
            addBargainParam.pics.clear();
        }
        if (mffj.images.size() > 0) {//客户附件
            // pics is created only when a list has items; with every list empty it stays null, or
            // empty after an earlier press.
            if (addBargainParam.pics == null) {
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : mffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                pic.agent_id = userid + "";
                pic.category = "client";
                addBargainParam.pics.add(pic);
            }
        }
        if (maiffj.images.size() > 0) {//买房或房东附件
            if (addBargainParam.pics == null) {
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : maiffj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                pic.agent_id = userid + "";
                pic.category = "owner";
                addBargainParam.pics.add(pic);
            }
        }
        if (qtfj.images.size() > 0) {//其它附件
            if (addBargainParam.pics == null) {
                addBargainParam.pics = new ArrayList<>();
            }
            for (ElcontractImage.Image i : qtfj.images) {
                AddContract.Pic pic = new AddContract.Pic();
                pic.name = i.name;
                pic.link = i.url;
                pic.agent_id = userid + "";
                pic.category = "other";
                addBargainParam.pics.add(pic);
            }
        }
        // Without a client id the server creates the client, so the user must confirm first;
        // cancelling leaves the screen open with nothing sent.
        if (TextUtils.isEmpty(addBargainParam.client_id)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("客源信息创建后如需修改，请前往客源管理进行编辑");
            builder.setTitle("本次成交为非系统客源，系统将自动创建客源信息，请确认信息无误");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    cjcj();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            cjcj();
        }
    }

    /**
     * Posts the new bargain. Code 1000 shows the message, sets result 1 and closes the screen;
     * 1001 shows the message in a dialog; other codes show it as a toast.
     */
    private void cjcj() {
        showProgressDialog();
        bargainRequest.addBargain(addBargainParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
            @Override
            public void onResponse(HttpResponse<BaseEntity> httpResponse) throws IOException {
                hideProgressDialog();
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result.code == 1000) {
                        AlertToast(httpResponse.result.message);
                        setResult(1);
                        finish();
                    } else if (httpResponse.result.code == 1001) {
                        showDialog("提示", httpResponse.result.message, getString(R.string.konwn), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, null);
                    } else {
                        AlertToast(httpResponse.result.message);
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
     * Grid of the mffj attachments, followed by one upload tile.
     */
    class MffjGridAdapter extends BaseAdapter {
        public MffjGridAdapter() {
        }

        @Override
        public int getCount() {
            // One more than the list size: with 2 images the count is 3, and position 2 is the
            // upload tile.
            return mffj.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The tile's position returns null; every other position returns its image.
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // A new row is inflated and injected on every call; convertView is not reused.
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // The upload tile calls showCommonP1 with codes 77, 12, 201 and 101, which this class
            // handles as the document, image-selection, camera and permission results for mffj. It
            // then records 77 and 201 for request 1000 and case 300.
            if (position == mffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //fujian
                        showCommonP1(77, 12, 201, 21, 101);
                        selfujianP = 77;
                        selc = 201;
                    }
                });
                convertView.setTag(holder);
            } else {
                holder.txtCover.setVisibility(View.GONE);
                final ElcontractImage.Image image = mffj.images.get(position);
                holder.delete.setVisibility(View.VISIBLE);
                String url = image.url;
                // Without a url, the row is returned before any icon or click handler is set.
                if (TextUtils.isEmpty(url))
                    return convertView;
                // The extension is the text after the last dot. A url with no dot yields the whole
                // url, which matches none of the cases and gets the generic document icon.
                String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (TextUtils.equals(substring, "doc")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "docx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "pdf")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "ppt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "rar")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "txt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xls")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xlsx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "zip")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "png") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "jpeg")) {
                    Glide.with(AddBargainActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }

                //删除
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position was captured when this row was built. notifyDataSetChanged
                        // rebuilds every row, so each one gets its current index.
                        mffj.images.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //查看
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = mffj.images.get(position).url;
                        String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                        // Archives cannot be previewed. png, jpg and jpeg open the in-app image
                        // viewer. Every other extension is handed to startFileBrowser.
                        if (TextUtils.equals(substring, "zip") || TextUtils.equals(substring, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(substring, "jpeg") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "png")) {
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(mffj.images.get(position).url);

                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", strings);
                            intent.putExtra("pos", position);
                            startActivity(intent);

                        } else {
                            startFileBrowser(mffj.images.get(position).url);
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

    /**
     * Grid of the maiffj attachments, followed by one upload tile, built the same way as
     * MffjGridAdapter.
     */
    class MaiffjGridAdapter extends BaseAdapter {

        public MaiffjGridAdapter() {
        }

        @Override
        public int getCount() {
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // This tile passes codes 88, 13, 202 and 102, the maiffj counterparts of the mffj
            // tile's codes.
            if (position == maiffj.images.size()) {
                holder.txtCover.setVisibility(View.GONE);
                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //fujian
                        showCommonP1(88, 13, 202, 21, 102);
                        selfujianP = 88;
                        selc = 202;

                    }
                });
                convertView.setTag(holder);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
                holder.txtCover.setVisibility(View.GONE);
                final ElcontractImage.Image image = maiffj.images.get(position);
                String url = image.url;
                if (TextUtils.isEmpty(url))
                    return convertView;
                String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (TextUtils.equals(substring, "doc")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "docx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "pdf")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "ppt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "rar")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "txt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xls")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xlsx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "zip")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "png") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "jpeg")) {
                    Glide.with(AddBargainActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }
                //删除
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing an item shifts the later ones down; the rebuild gives every row
                        // its new index.
                        maiffj.images.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //查看
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = maiffj.images.get(position).url;
                        String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                        // Same routing as the other grids: archives get a toast, png, jpg and jpeg
                        // go to the viewer, and the rest go to startFileBrowser.
                        if (TextUtils.equals(substring, "zip") || TextUtils.equals(substring, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(substring, "jpeg") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "png")) {
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(maiffj.images.get(position).url);

                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", strings);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                        } else {
                            startFileBrowser(maiffj.images.get(position).url);
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;

        }
    }

    /**
     * Grid of the qtfj attachments, followed by one upload tile.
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_elcontract_image, null);
            x.view().inject(holder, convertView);
            // This tile passes codes 99, 16, 203 and 103, the qtfj counterparts of the mffj tile's
            // codes.
            if (position == qtfj.images.size()) {

                holder.imgPhoto.setImageResource(R.mipmap.upload3);
                holder.txtCover.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //fujian
                        showCommonP1(99, 16, 203, 21, 103);
                        selfujianP = 99;
                        selc = 203;

                    }
                });
                convertView.setTag(holder);

            } else {
                holder.delete.setVisibility(View.VISIBLE);
                holder.txtCover.setVisibility(View.GONE);
                final ElcontractImage.Image image = qtfj.images.get(position);
                String url = image.url;
                if (TextUtils.isEmpty(url))
                    return convertView;
                String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                if (TextUtils.equals(substring, "doc")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.doc).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "docx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.docx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "pdf")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.pdf).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "ppt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.ppt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "rar")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.rar).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "txt")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.txt).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xls")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xls).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "xlsx")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.xlsx).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "zip")) {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.zip).into(holder.imgPhoto);
                } else if (TextUtils.equals(substring, "png") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "jpeg")) {
                    Glide.with(AddBargainActivity.this).load(PictureUtils.buildGlideUrl(image.url)).into(holder.imgPhoto);
                } else {
                    Glide.with(AddBargainActivity.this).load(R.mipmap.wendang).into(holder.imgPhoto);
                }

                //删除
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same removal and rebuild as in the other grids.
                        qtfj.images.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //查看
                holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = qtfj.images.get(position).url;
                        String title = url.substring(url.lastIndexOf("/") + 1, url.length());
                        String substring = url.substring(url.lastIndexOf(".") + 1, url.length());
                        // Archives get a toast, png, jpg and jpeg open the viewer, and all other
                        // extensions go to startFileBrowser.
                        if (TextUtils.equals(substring, "zip") || TextUtils.equals(substring, "rar")) {
                            AlertToast("该文件不支持在线预览");
                        } else if (TextUtils.equals(substring, "jpeg") || TextUtils.equals(substring, "jpg") || TextUtils.equals(substring, "png")) {
                            ArrayList<String> strings = new ArrayList<>();
                            strings.add(qtfj.images.get(position).url);

                            Intent intent = new Intent(mContext, KeyImgActivty.class);
                            intent.putStringArrayListExtra("url", strings);
                            intent.putExtra("pos", position);
                            startActivity(intent);
                        } else {
                            startFileBrowser(qtfj.images.get(position).url);
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.imgView_photo)
            public ImageView imgPhoto;
            @ViewInject(R.id.delete)
            public ImageView delete;
            @ViewInject(R.id.txt_cover)
            public TextView txtCover;
        }
    }

}
