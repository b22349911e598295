/*
 * Builds the work tab: a fragment that fills six grids of shortcut tiles and opens a screen when a
 * tile is tapped. init first reads a string location and many boolean switches from
 * PreferenceUtils, then the initType and initNh methods each build a list of BaseObject tiles
 * filtered by those values and hand it to one of the inner adapters. Every adapter chooses the
 * icon and the click target by comparing the tile's label text, so a label built in an init method
 * must match the string its adapter tests. The last grid is filled only after an asynchronous
 * college-settings request answers. Two tiles show a ZXing QR-code dialog, and one tile fetches a
 * URL over HTTP before opening a web screen.
 */
package com.melmerio.agent.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CodeActivity;
import com.melmerio.agent.activity.ContactsActivity2;
import com.melmerio.agent.activity.MyTrailActivity2;
import com.melmerio.agent.activity.TcActivity;
import com.melmerio.agent.activity.TongjiClientActivity;
import com.melmerio.agent.activity.TongjiHouseActivity;
import com.melmerio.agent.activity.TongjiTuozhanActivity;
import com.melmerio.agent.activity.baocuo.ErrorManageActivity;
import com.melmerio.agent.activity.bargain.BargainListActivity;
import com.melmerio.agent.activity.client.ClientActivity;
import com.melmerio.agent.activity.dhzj.DhzjListActivity;
import com.melmerio.agent.activity.dyhk.DyhkMainActivity;
import com.melmerio.agent.activity.dzht.ElContractListActivity;
import com.melmerio.agent.activity.fenxianghaibao.FxhbCpActivity;
import com.melmerio.agent.activity.genjin.TrackRecordActivity;
import com.melmerio.agent.activity.hkbn.HkbnListActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.hygl.HyglCpListActivity;
import com.melmerio.agent.activity.jisuanqi.LoanComputeActivity;
import com.melmerio.agent.activity.kaoqin.AttendanceActivity;
import com.melmerio.agent.activity.key.KeyListKtActivity;
import com.melmerio.agent.activity.kfd.KfdActivity1;
import com.melmerio.agent.activity.loupan.LoupanListNewCpActivity;
import com.melmerio.agent.activity.newhouse.NewHouseListActivity;
import com.melmerio.agent.activity.newhouse.baobeiguanli.BaobeiActivity;
import com.melmerio.agent.activity.newhouse.chengjiao.ChengjiaoListActivity;
import com.melmerio.agent.activity.newhouse.daikanguanli.DaikanListActivity;
import com.melmerio.agent.activity.newhouse.fenxiaoshang.FenxiaoshangListActivity;
import com.melmerio.agent.activity.newhouse.qudao.QudaoListActivity;
import com.melmerio.agent.activity.newhouse.rengouguanli.RgListActivity;
import com.melmerio.agent.activity.newhouselz.LzBaobeiActivity;
import com.melmerio.agent.activity.newhouselz.LzCwListActivity;
import com.melmerio.agent.activity.newhouselz.LzDkListActivity1;
import com.melmerio.agent.activity.newhouselz.LzGcdListActivity;
import com.melmerio.agent.activity.newhouselz.LzYpListActivity;
import com.melmerio.agent.activity.phonerecord.NewCallRecordActivity;
import com.melmerio.agent.activity.pjgl.PjglListActivity;
import com.melmerio.agent.activity.ptwt.NetEntrustActivity;
import com.melmerio.agent.activity.qbzx.QbzxMainCpActivity;
import com.melmerio.agent.activity.quanzheng.WarrantActivity;
import com.melmerio.agent.activity.richeng.RemindCanlenderActivity;
import com.melmerio.agent.activity.sbgl.SbglListActivity;
import com.melmerio.agent.activity.shenpi.SpListActivity;
import com.melmerio.agent.activity.sheyingshi.SheysListActivity;
import com.melmerio.agent.activity.sk.SkManageActivity;
import com.melmerio.agent.activity.tpgl.TpListActivity;
import com.melmerio.agent.activity.tzgl.TzjlListActivity;
import com.melmerio.agent.activity.warning.EarlyWarningActivity;
import com.melmerio.agent.activity.weituo.EntrustMoneyActivity;
import com.melmerio.agent.activity.work.WorkTableActivity;
import com.melmerio.agent.activity.yixiangjin.IntentPayKtActivity;
import com.melmerio.agent.activity.zhuangxiu.ZxListCpActivity;
import com.melmerio.agent.activity.zsk.BzskActivity;
import com.melmerio.agent.adapter.BaseListAdapter;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CollegeEntity;
import com.melmerio.agent.entity.UrlEntity;
import com.melmerio.agent.entity.UserInfo;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.mvi.ui.activity.DiscountApprovalActivity;
import com.melmerio.agent.mvi.ui.activity.GuestLeadActivity;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.NoScrollGridView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Holds the switch values as fields so that the init methods and the click handlers of the inner
 * adapters read the same state after init has loaded it.
 */
public class WorkFragment1 extends BaseFragment {

	/**
	 * Root of the inflated layout; xUtils injects the annotated grids and layouts below from this
	 * view.
	 */
	private View view;

	/**
	 * Grid for the source and deal tools; filled by initType4 through TypeAdapter4.
	 */
	@ViewInject(R.id.gv4)
	private NoScrollGridView gv4;
	private TypeAdapter4 typeAdapter4;

	/**
	 * Grid for the new-house tools; it gets an adapter only when the new-house switch is on.
	 */
	@ViewInject(R.id.gvnewhouse)
	private NoScrollGridView gvnewhouse;
	private TypeAdapterNh typeAdapterNh;

	/**
	 * Grid for the statistics tiles built by initType5.
	 */
	@ViewInject(R.id.gv5)
	private NoScrollGridView gv5;
	private TypeAdapter5 typeAdapter5;

	/**
	 * Grid for the office tiles built by initType6.
	 */
	@ViewInject(R.id.gv6)
	private NoScrollGridView gv6;
	private TypeAdapter6 typeAdapter6;
	/**
	 * Grid filled by initType7, which runs only from the college-settings callback, so it stays
	 * empty until that request ends.
	 */
	@ViewInject(R.id.gv7)
	private NoScrollGridView gv7;
	private TypeAdapter7 typeAdapter7;
	/**
	 * Grid for the personal tiles built by initType1.
	 */
	@ViewInject(R.id.gv1)
	private NoScrollGridView gv1;
	private TypeAdapter1 typeAdapter1;


	/**
	 * Created anew on each getTc call rather than in init.
	 */
	private HomeRequest homeRequest;
	/**
	 * Created in init before getCollegeSetting uses it at the end of init.
	 */
	private SettingNetRequest settingNetRequest;


	/**
	 * URL of the QR code now on screen. A tile click sets it just before showDecodeDiolog runs,
	 * and the long-press handler reads it back. It is left out of the intent when empty.
	 */
	String curUrl = "";
	/**
	 * Last QR dialog created; showDecodeDiolog checks it so a second dialog is not stacked over
	 * one that is still showing.
	 */
	private AlertDialog builder;

	/**
	 * The switch fields below are all loaded in init with a default of false. The init methods and
	 * some click handlers read them after that.
	 */
	private Boolean if_open_source_doing;
	private Boolean if_open_expand_doing;
	private Boolean if_open_client_doing;
	private Boolean warrant;

	private boolean isOpenContact;
	private Boolean isOpenNote;
	private Boolean looknewhouse;
	private Boolean ifOpenClientSourceReport;
	private Boolean isOutWebSource;
	private Boolean isOpenDevice;
	/**
	 * Container of the new-house section, shown or hidden by the new-house switch in init.
	 */
	@ViewInject(R.id.linexinfang)
	private LinearLayout linexinfang;
	/**
	 * Always set to GONE in init.
	 */
	@ViewInject(R.id.linec)
	private LinearLayout linec;
	private Boolean isXinfang;
	private Boolean isXinfanglist;
	private Boolean isXinfangReport;
	private Boolean isXinfangSubScri;
	private Boolean isXinfangBargain;
	private Boolean isXinfangRc;
	private Boolean isXinfangDistr;
	private Boolean isXinfangChan;
	private Boolean isXinfangTd;
	private Boolean isXinfangWq;
	private Boolean isXinfangJy;
	private Boolean isXinfangCq;
	private Boolean isOpenSourceAblum;
	private boolean isOpenContract = false;
	private Boolean isXinfangJp;
	private boolean showShare = false;
	private boolean ifknowlegelook = false;
	private boolean isOpenPg = false;
	private boolean isOpenVerification = false;
	private boolean ifOpenBargainDiscountApply = false;
	private boolean isOpenReflection = false;
	private boolean isOpenDouyin = false;

	private boolean hascrmmsg = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates without attaching to the container; the fragment machinery adds the returned
		// view itself.
		view = inflater.inflate(R.layout.fragment_work1, container, false);
		// Fills every @ViewInject field from the new view. The grids and layouts stay null until
		// this runs, and init uses them.
		x.view().inject(WorkFragment1.this, view);
		return view;
	}

	private UserInfo userInfo;

	@Override
	protected void init() {
		super.init();
		settingNetRequest = new SettingNetRequest(getContext());

		// Read before the tile lists are built, because initNh, initType4, initType6, initType7
		// and some click handlers branch on it. The comparisons put the literal first, so a null
		// value is simply no match.
		location = PreferenceUtils.readStrConfig("location", getContext());
		// May be null. initType1 and initType7 check it and its my_url before adding the store
		// tiles.
		userInfo = PreferenceUtils.readObjectConfig("user_info", getContext(), UserInfo.class);
		//是否开启新房带看(关)
		looknewhouse = PreferenceUtils.readBoolConfig("open_new_house_look", getContext(), false);
		//是否开启房客线索(关)
		ifOpenClientSourceReport = PreferenceUtils.readBoolConfig("if_open_client_source_report", getContext(), false);
		//是否开启新房(关)
		isXinfang = PreferenceUtils.readBoolConfig("open_new_house", getContext(), false);

		//是否开启新房list(关)
		isXinfanglist = PreferenceUtils.readBoolConfig("open_new_house_show", getContext(), false);
		//是否开启新房报备(关)
		isXinfangReport = PreferenceUtils.readBoolConfig("open_new_house_report", getContext(), false);
		//是否开启新房认筹(关)
		isXinfangRc = PreferenceUtils.readBoolConfig("open_new_house_rc", getContext(), false);
		//是否开启新房 认购(关)
		isXinfangSubScri = PreferenceUtils.readBoolConfig("open_new_house_subscribe", getContext(), false);
		//是否开启新房 成交(关)
		isXinfangBargain = PreferenceUtils.readBoolConfig("open_new_house_bargain", getContext(), false);
		//是否开启新房分销商(关)
		isXinfangDistr = PreferenceUtils.readBoolConfig("open_new_house_distri", getContext(), false);
		//是否开启新房渠道(关)
		isXinfangChan = PreferenceUtils.readBoolConfig("open_new_house_chan", getContext(), false);
		//是否开启新房草签(关)
		isXinfangCq = PreferenceUtils.readBoolConfig("open_new_house_cq", getContext(), false);
		//是否开启新房网签(关)
		isXinfangWq = PreferenceUtils.readBoolConfig("open_new_house_wq", getContext(), false);

		//是否开启新房结佣管理(关)
		isXinfangJy = PreferenceUtils.readBoolConfig("open_new_house_jy", getContext(), false);
		//是否开启新房结盘管理(关)
		isXinfangJp = PreferenceUtils.readBoolConfig("open_new_house_jp", getContext(), false);
		//是否开启新房退单管理(关)
		isXinfangTd = PreferenceUtils.readBoolConfig("open_new_house_td", getContext(), false);

		//是否开启外网房源(关)
		isOutWebSource = PreferenceUtils.readBoolConfig("if_open_out_web_source", getContext(), false);

		//是否开启票据管理(关)
		isOpenNote = PreferenceUtils.readBoolConfig("if_open_note", getContext(), false);
		//房源相册管理(关)
		isOpenSourceAblum = PreferenceUtils.readBoolConfig("open_source_album", getContext(), false);
		//是否开启设备管理(关)
		isOpenDevice = PreferenceUtils.readBoolConfig("open_device", getContext(), false);
		// The switches below use the same call with a default of false, so a key that was never
		// stored hides its tile.
		isOpenContact = PreferenceUtils.readBoolConfig("contact_address", getContext(), false);
		warrant = PreferenceUtils.readBoolConfig("warrant", getContext(), false);
		isOpenContract = PreferenceUtils.readBoolConfig("open_contract_doing", getContext(), false);

		if_open_source_doing = PreferenceUtils.readBoolConfig("open_source_doing", getContext(), false);
		if_open_expand_doing = PreferenceUtils.readBoolConfig("if_open_expand_doing", getContext(), false);
		if_open_client_doing = PreferenceUtils.readBoolConfig("open_client_doing", getContext(), false);
		//是否显示分享功能
		showShare = PreferenceUtils.readBoolConfig("show_share", getContext(), false);

		//是否显示知识库 框
		ifknowlegelook = PreferenceUtils.readBoolConfig("if_knowlege_look", getContext(), false);
		//是否展示摄影订单
		isOpenPg = PreferenceUtils.readBoolConfig("open_photographer_doing", getContext(), false);
		isOpenVerification = PreferenceUtils.readBoolConfig("open_source_verification", getContext(), false);
		//判断是否开启反思中心(关)
		isOpenReflection = PreferenceUtils.readBoolConfig("is_open_reflection", getContext(), false);
		//是否开启抖音获客
		isOpenDouyin = PreferenceUtils.readBoolConfig("is_open_douyin", getContext(), false);
		ifOpenBargainDiscountApply = PreferenceUtils.readBoolConfig("if_open_bargain_discount_apply", getContext(), false);
		hascrmmsg = PreferenceUtils.readBoolConfig("hascrm", getContext(), false);


		// Grids are built in a fixed order after every switch is loaded, since each init method
		// reads those fields.
		initType1();
		// Hidden whatever the stored switches say.
		linec.setVisibility(View.GONE);

		initType4();
		// One switch controls both the section's visibility and whether initNh runs. When it is
		// off, gvnewhouse gets no adapter at all.
		if (isXinfang) {
			linexinfang.setVisibility(View.VISIBLE);
			initNh();
		} else {
			linexinfang.setVisibility(View.GONE);
		}
		initType5();
		initType6();

		// The last grid is not built here. It is built in the callback of this request, whatever
		// the request's result.
		getCollegeSetting();
	}

	/**
	 * 学堂设置
	 */
	private void getCollegeSetting() {
		// Asks for the college settings and builds the last grid from the answer, with or without
		// the college tile.
		settingNetRequest.getCollegeSetting(CollegeEntity.class, new OkHttpCallback<CollegeEntity>() {
			@Override
			public void onResponse(HttpResponse<CollegeEntity> response) throws IOException {
				// Any status other than 200, or a missing body, leads to initType7("", false). The
				// grid is still built, just without the college tile.
				if (response.response.code() == 200) {
					if (response.result != null) {
						initType7(response.result.college_name, response.result.if_open_college);
					} else {
						initType7("", false);
					}
				} else {
					initType7("", false);
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				// A network failure takes the same path, so gv7 always gets an adapter once the
				// request ends.
				initType7("", false);
			}
		});
	}

	@Override
	protected void registerEvents() {
		super.registerEvents();
	}

	/**
	 * Empty until init replaces it with the stored location.
	 */
	private String location = "";


	/**
	 * Builds the new-house tile list, one switch per tile. The order in which tiles are added here
	 * is the order they appear in the grid.
	 */
	private void initNh() {
		List<BaseObject> list = new ArrayList<>();
		// Only the label of each BaseObject is read by the adapters; the 0 and "" arguments are
		// never read in this file.
		BaseObject nhLoupan = new BaseObject(0, "新房楼盘", "");
		BaseObject nhBaobei = new BaseObject(0, "新房报备", "");
		BaseObject nhDaikan = new BaseObject(0, "新房带看", "");
		BaseObject nhRenchen = new BaseObject(0, "新房认筹", "");
		BaseObject nhRengou = new BaseObject(0, "新房认购", "");
		BaseObject nhChengjiao = new BaseObject(0, "新房成交", "");
		BaseObject nhQudao = new BaseObject(0, "新房渠道", "");
		BaseObject nhFenxiao = new BaseObject(0, "新房分销商", "");
		BaseObject nhCaogao = new BaseObject(0, "草签管理", "");
		BaseObject nhWanggou = new BaseObject(0, "网签管理", "");
		BaseObject nhCommission = new BaseObject(0, "结佣管理", "");
		BaseObject nhSettlement = new BaseObject(0, "结盘管理", "");
		BaseObject nhRefund = new BaseObject(0, "退单管理", "");

		if (isXinfanglist) {
			list.add(nhLoupan);
		}

		if (isXinfangReport) {
			list.add(nhBaobei);
		}
		if (looknewhouse) {
			list.add(nhDaikan);
		}

		if (isXinfangRc) {
			list.add(nhRenchen);
		}

		if (isXinfangSubScri) {
			list.add(nhRengou);
		}
		if (isXinfangBargain) {
			// The deal tile needs its switch on and also the location to be neither of the two
			// values tested. Those same two values pick the alternative screens in TypeAdapterNh's
			// click handler.
			if (!"lianzhong".equals(location) && !"lz".equals(location)) {
				list.add(nhChengjiao);
			}
		}
		if (isXinfangCq) {
			list.add(nhCaogao);
		}
		if (isXinfangWq) {
			list.add(nhWanggou);
		}
		if (isXinfangJy) {
			list.add(nhCommission);
		}
		if (isXinfangJp) {
			list.add(nhSettlement);
		}
		if (isXinfangTd) {
			list.add(nhRefund);
		}
		// The channel and distributor tiles are added last, after the refund tile, even though
		// they are declared earlier.
		if (isXinfangChan) {
			list.add(nhQudao);
		}
		if (isXinfangDistr) {
			list.add(nhFenxiao);
		}
		// A new adapter is created on each call, so calling initNh again replaces the grid's
		// contents.
		typeAdapterNh = new TypeAdapterNh(getContext(), list);
		gvnewhouse.setAdapter(typeAdapterNh);
	}

	/**
	 * Builds the personal grid: five tiles always, and a sixth only when the user has a personal
	 * store URL.
	 */
	private void initType1() {
		List<BaseObject> list = new ArrayList<>();
		BaseObject sc_source = new BaseObject(0, "收藏房源", "");
		BaseObject sc_client = new BaseObject(0, "收藏客源", "");
		BaseObject yjpt = new BaseObject(0, "我的预警", "");

		BaseObject wdrc = new BaseObject(0, "我的日程", "");
		BaseObject gzbg = new BaseObject(0, "工作报告", "");
		BaseObject gerensite = new BaseObject(0, "个人网店", "");
		list.add(sc_source);
		list.add(sc_client);
		list.add(yjpt);
		list.add(wdrc);
		list.add(gzbg);
		// Visibility is decided by userInfo.my_url, but the click handler reads the stored
		// "my_url" preference string for the QR content.
		if (null != userInfo && !TextUtils.isEmpty(userInfo.my_url)) {
			list.add(gerensite);
		}
		typeAdapter1 = new TypeAdapter1(getContext(), list);
		gv1.setAdapter(typeAdapter1);
	}

	/**
	 * Builds the source and deal grid. Follow-up, keys, entrust, intent money, deals, error
	 * reports and the property tile are always added; the others depend on switches.
	 */
	private void initType4() {
		List<BaseObject> list = new ArrayList<>();
		BaseObject genjinjilu = new BaseObject(0, "跟进管理", "");
		BaseObject wxcgl = new BaseObject(0, "相册管理", "");
		BaseObject sk = new BaseObject(0, "实勘管理", "");
		BaseObject mykey = new BaseObject(0, "钥匙管理", "");
		BaseObject woshou = new BaseObject(0, "委托管理", "");
		BaseObject yixiangjin = new BaseObject(0, "意向金", "");
		BaseObject dzht = new BaseObject(0, "电子合同", "");
		BaseObject daokan = new BaseObject(0, "成交管理", "");
		BaseObject pjgl = new BaseObject(0, "票据管理", "");
		BaseObject quanzheng = new BaseObject(0, "权证管理", "");
		BaseObject baocuo = new BaseObject(0, "报错管理", "");
		BaseObject sydd = new BaseObject(0, "摄影订单", "");
		BaseObject hygl = new BaseObject(0, "核验管理", "");
		BaseObject loupan = new BaseObject(0, "楼盘", "");
		BaseObject dealGuAvailable_lvip = new BaseObject(0, "佣金定档", "");

		list.add(genjinjilu);
		if (isOpenSourceAblum) {
			list.add(wxcgl);
		}
		// This switch is read from preferences right here instead of being kept in a field like
		// the rest.
		boolean if_survey = PreferenceUtils.readBoolConfig("if_survey", getActivity(), false);

		if (if_survey) {
			list.add(sk);
		}
		list.add(mykey);
		list.add(woshou);
		list.add(yixiangjin);
		if (isOpenContract) {
			list.add(dzht);
		}
		list.add(daokan);
		if (isOpenNote) {
			list.add(pjgl);
		}
		if (warrant) {
			list.add(quanzheng);
		}
		list.add(baocuo);
		if (isOpenPg) {
			list.add(sydd);
		}
		if (isOpenVerification) {
			list.add(hygl);
		}
		list.add(loupan);
		// The commission tile needs its switch and also one of the three location values tested on
		// the next line.
		if (ifOpenBargainDiscountApply) {
			if (("bltf".equals(location) || "bl".equals(location) || "bltf-test".equals(location))) {
				list.add(dealGuAvailable_lvip);
			}
		}

		typeAdapter4 = new TypeAdapter4(getContext(), list);
		gv4.setAdapter(typeAdapter4);
	}

	/**
	 * Builds the statistics grid. Each of the first tiles depends on its own switch, and the
	 * call-record tile is always added last.
	 */
	private void initType5() {
		List<BaseObject> list = new ArrayList<>();
		BaseObject fangyuantongji = new BaseObject(0, "房源统计", "");
		BaseObject kytongji = new BaseObject(0, "客源统计", "");
		BaseObject per_mobile = new BaseObject(0, "通话记录", "");
		BaseObject source_pro = new BaseObject(0, "拓展统计", "");
		BaseObject zhutoujinglu = new BaseObject(0, "拓展记录", "");
		if (if_open_source_doing) {
			list.add(fangyuantongji);
		}
		if (if_open_client_doing) {
			list.add(kytongji);
		}
		// One switch adds two tiles together, the expansion statistics and the expansion records.
		if (if_open_expand_doing) {
			list.add(source_pro);
			list.add(zhutoujinglu);
		}
		list.add(per_mobile);

		typeAdapter5 = new TypeAdapter5(getContext(), list);
		gv5.setAdapter(typeAdapter5);

	}

	/**
	 * Builds the office grid. Track and approval tiles are always present; attendance, contacts,
	 * devices and the help manual are conditional.
	 */
	private void initType6() {
		List<BaseObject> list = new ArrayList<>();
		BaseObject geld = new BaseObject(0, "考勤打卡", "");
		BaseObject xingchen = new BaseObject(0, "行程轨迹", "");
		BaseObject tongxunlu = new BaseObject(0, "通讯录", "");
		BaseObject sbgl = new BaseObject(0, "设备管理", "");
		BaseObject shenpi = new BaseObject(0, "办公审批", "");
		BaseObject manual = new BaseObject(0, "帮助手册", "");

		// The attendance tile is left out for exactly one location value; the same value also
		// removes a tile in initType7.
		if (!"yping".equals(location)) {
			list.add(geld);
		}
		list.add(xingchen);
		if (isOpenContact) {
			list.add(tongxunlu);
		}
		if (isOpenDevice) {
			list.add(sbgl);
		}

		list.add(shenpi);
		if (ifknowlegelook) {
			list.add(manual);
		}
		typeAdapter6 = new TypeAdapter6(getContext(), list);
		gv6.setAdapter(typeAdapter6);
	}

	/**
	 * Builds the tools grid; called only from the college-settings callback, with the name and
	 * switch from the server or with "" and false.
	 */
	private void initType7(String college_name, boolean ifOpenCollege) {
		List<BaseObject> list = new ArrayList<>();
		BaseObject compute = new BaseObject(0, "计算器", "");
		BaseObject ptweituo = new BaseObject(0, "平台委托", "");
		BaseObject dhzj = new BaseObject(0, "电话质检", "");
		BaseObject fenxianghaibao = new BaseObject(0, "分享海报", "");
		BaseObject kanfangdan = new BaseObject(0, "看房单", "");
		BaseObject hkb = new BaseObject(0, "获客宝", "");
		BaseObject store = new BaseObject(0, "企业网店", "");
		// This tile's label comes from the server, so it matches none of TypeAdapter7's fixed
		// strings. It falls to that adapter's final else branches, which give it the default icon
		// and make a click call getTc.
		BaseObject college = new BaseObject(0, college_name, "");
		BaseObject outhouse = new BaseObject(0, "情报中心", "");
		BaseObject outdouyin = new BaseObject(0, "抖音获客", "");
		BaseObject tc = new BaseObject(0, "装修报备", "");
		BaseObject clientSourceKs = new BaseObject(0, "房客线索", "");


		list.add(compute);
		list.add(ptweituo);
		list.add(dhzj);
		list.add(fenxianghaibao);
		list.add(kanfangdan);
		// Hidden for the same location value that hides attendance in initType6.
		if (!"yping".equals(location)) {
			list.add(hkb);
		}

		if (null != userInfo && !TextUtils.isEmpty(userInfo.my_url)) {
			list.add(store);
		}
		if (ifOpenCollege) {
			list.add(college);
		}
		// The intelligence tile is always added; the click handler reads the reflection switch
		// again when the tile is tapped.
		list.add(outhouse);
		if (isOpenDouyin) {
			list.add(outdouyin);
		}
		// The decoration switch is read from preferences when the grid is built, not in init.
		if (PreferenceUtils.readBoolConfig("is_open_decoration", getActivity(), false)) {
			list.add(tc);
		}
		if (ifOpenClientSourceReport) {
			list.add(clientSourceKs);
		}
		typeAdapter7 = new TypeAdapter7(getContext(), list);
		gv7.setAdapter(typeAdapter7);
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Fetches a URL from HomeRequest and opens TcActivity with it in the "url" extra, keeping a
	 * progress dialog up while waiting.
	 */
	private void getTc() {
		((BaseActivity) (getActivity())).showProgressDialog();
		homeRequest = new HomeRequest(getContext());
		homeRequest.getTc(UrlEntity.class, new OkHttpCallback<UrlEntity>() {
			@Override
			public void onResponse(HttpResponse<UrlEntity> response) throws IOException {
				// If the fragment is no longer attached, the callback returns at once, without
				// hiding the dialog or starting anything.
				if (getActivity() == null) {
					return;
				}
				((BaseActivity) (getActivity())).hideProgressDialog();
				// A status other than 200, or an empty body, only hides the dialog, so nothing
				// opens.
				if (response.response.code() == 200) {
					UrlEntity entity = response.result;
					if (entity != null) {
						Intent intent = new Intent(getContext(), TcActivity.class);
						intent.putExtra("url", entity.url);
						startActivity(intent);
					}
				}

			}

			@Override
			public void onFailure(Call call, IOException e) {
				if (getActivity() == null) {
					return;
				}
				((BaseActivity) (getActivity())).hideProgressDialog();
			}
		});
	}

	/**
	 * Shows a full-width bottom dialog with a QR code for the given URL. ifMy must be non-null:
	 * "true" picks the personal title, and any other value picks the store title.
	 */
	private void showDecodeDiolog(String url, final String ifMy) {
		// && binds tighter than ||, so this returns when a dialog is already showing or when the
		// activity is finishing.
		if (null != builder && builder.isShowing() || getActivity().isFinishing()) {
			return;
		}
		// The bitmap side is 200 dp converted to pixels by DisplayUtil. It can be null if encoding
		// throws, and then the ImageView shows no image.
		Bitmap bitmap = generateBitmap(url, DisplayUtil.dip2px(getContext(), 200.0F), DisplayUtil.dip2px(getContext(), 200.0F));
		builder = new AlertDialog.Builder(getActivity(),
				R.style.AnnouncementDialog).create();

		// The dialog is shown before its window content is set. The custom view set a few lines
		// below then replaces the window's contents.
		builder.show();

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.diolog_melmerio_code, null);
		TextView titleView = (TextView) view.findViewById(R.id.titile);
		// String comparison with the caller's flag; both callers pass the literal "true" or
		// "false".
		if (ifMy.equals("true")) {
			titleView.setText("我的二维码");
		} else {
			titleView.setText("门店二维码");
		}
		ImageView codeImg = (ImageView) view.findViewById(R.id.my_code);
		codeImg.setImageBitmap(bitmap);
		// A long press opens CodeActivity, passing the flag and, when set, curUrl. It returns true
		// so the long click counts as handled.
		codeImg.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				Intent intent = new Intent(getContext(), CodeActivity.class);

				intent.putExtra("if_my", ifMy);
				if (!TextUtils.isEmpty(curUrl)) {
					intent.putExtra("url", curUrl);
				}
				startActivity(intent);

				return true;
			}
		});
		builder.getWindow().setContentView(view);
		Window window = builder.getWindow();

		//窗口设置让Dialog在底部显示，并设置低端按钮的弹出和退出的动画效果
		window.setGravity(Gravity.BOTTOM);
		// Animation style applied to the dialog window's show and hide.
		window.setWindowAnimations(R.style.dialogWindowAnim);

		//获得显示器对象
		Display d = getActivity().getWindowManager().getDefaultDisplay();

		//获得对话框当前的参数值
		WindowManager.LayoutParams p = window.getAttributes();
		// Sets the dialog to the display's full width; the height is left at the window's current
		// value.
		p.width = d.getWidth(); //宽度设置为屏幕的宽度
		window.setAttributes(p);
	}

	/**
	 * Renders content as a QR code into a width by height RGB_565 bitmap, or returns null if
	 * encoding fails.
	 */
	private Bitmap generateBitmap(String content, int width, int height) {

		QRCodeWriter codeWriter = new QRCodeWriter();

		Map<EncodeHintType, String> hst = new HashMap<>();
		// Encodes the text as UTF-8, so non-ASCII characters in a URL survive.
		hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
		try {
			// Asks ZXing for a matrix of the exact requested size, so each matrix cell maps to one
			// output pixel.
			BitMatrix encode = codeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hst);
			// Row-major pixel buffer. For a 600 by 600 code it holds 360,000 ints, and row 2,
			// column 5 sits at 2 * 600 + 5 = 1205.
			int[] pixels = new int[width * height];

			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					// get takes x (column) then y (row), which is why j comes before i here.
					if (encode.get(j, i)) {
						// RGB_565 has no alpha, so 0x00000000 is drawn as opaque black for set
						// modules, and 0xffffffff as white for the rest.
						pixels[i * width + j] = 0x00000000;
					} else {
						pixels[i * width + j] = 0xffffffff;
					}
				}
			}

			// Offset 0 with a stride equal to width matches the i * width + j indexing above.
			return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}


	/**
	 * Adapter for the personal grid; the other TypeAdapter classes follow the same holder, icon
	 * and click pattern.
	 */
	public class TypeAdapter1 extends BaseListAdapter<BaseObject> {
		ViewHolder viewHolder;

		/**
		 * Index of the selected item; -1 means none is selected.
		 */
		private int mUpdatePos = -1;

		public TypeAdapter1(Context context, List<BaseObject> datas) {
			super(context, datas);
		}

		/**
		 * Stores the selection and redraws the grid.
		 */
		public void updateUI(int position) {
			mUpdatePos = position;
			notifyDataSetChanged();
		}

		/**
		 * Returns null while nothing is selected, otherwise the item at the stored index.
		 */
		public BaseObject getSelect() {
			if (mUpdatePos == -1) {
				return null;
			}
			return mDatas.get(mUpdatePos);
		}


		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			// A recycled view keeps its holder in its tag; only a new view is inflated and
			// injected.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type2,
						null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			final BaseObject baseObject = mDatas.get(position);
			viewHolder.type.setText(baseObject.name);
			// The badge view is always hidden in this grid.
			viewHolder.dot.setVisibility(View.GONE);

			// The icon is chosen by exact label text, so these strings must equal the labels built
			// in initType1.
			if ("收藏房源".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.house_books1);

			} else if ("收藏客源".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.agent_books1);
			} else if ("我的预警".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_yujingpingtai1);
			} else if ("我的日程".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.richeng1);
			} else if ("工作报告".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_gongzuobaogao1);
			} else if ("个人网店".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.my_code);
			}

			// A new listener is set on each bind, so a recycled cell always acts for the item now
			// at its position.
			viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if ("收藏房源".equals(baseObject.name)) {
						Intent intent = new Intent(getActivity(), HouseActivity1.class);
						// The extras are the values HouseActivity1 receives for this entry; the
						// same "from" value goes to ClientActivity below.
						intent.putExtra("from", 4);
						intent.putExtra("fyb", true);
						startActivity(intent);
					} else if ("收藏客源".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), ClientActivity.class).putExtra("from", 4));
					} else if ("我的预警".equals(baseObject.name)) {
						goActivity(EarlyWarningActivity.class);
					} else if ("我的日程".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), RemindCanlenderActivity.class));
					} else if ("工作报告".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), WorkTableActivity.class));
					} else if ("个人网店".equals(baseObject.name)) {
						// Reads the stored URL into curUrl first, so the dialog's long-press
						// handler can pass on the same URL.
						curUrl = PreferenceUtils.readStrConfig("my_url", getContext());
						showDecodeDiolog(curUrl, "true");
					}
				}
			});
			return view;
		}

		class ViewHolder {
			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;
			@ViewInject(R.id.dot)
			TextView dot;
			@ViewInject(R.id.img)
			ImageView img;
			@ViewInject(R.id.type)
			TextView type;
		}
	}

	/**
	 * Adapter for the new-house grid; its icon and click branches must match the labels built in
	 * initNh.
	 */
	public class TypeAdapterNh extends BaseListAdapter<BaseObject> {
		ViewHolder viewHolder;

		private int mUpdatePos = -1;

		public TypeAdapterNh(Context context, List<BaseObject> datas) {
			super(context, datas);
		}

		public void updateUI(int position) {
			mUpdatePos = position;
			notifyDataSetChanged();
		}

		public BaseObject getSelect() {
			if (mUpdatePos == -1) {
				return null;
			}
			return mDatas.get(mUpdatePos);
		}


		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type2,
						null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			final BaseObject baseObject = mDatas.get(position);
			viewHolder.type.setText(baseObject.name);
			viewHolder.dot.setVisibility(View.GONE);
			if ("新房渠道".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhqd);

			} else if ("新房分销商".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhfxs);
			} else if ("新房楼盘".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhbbgl);
			} else if ("新房报备".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhbaobei);
			} else if ("新房带看".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhxfdk);
			} else if ("新房认筹".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhrc);
			} else if ("新房认购".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhrg);
			} else if ("新房成交".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhxfcj);
			} else if ("草签管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhcq);
			} else if ("网签管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhwq);
			} else if ("结佣管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhjy);
			} else if ("结盘管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhjp);
			} else if ("退单管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhtd);
			}
			viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if ("新房渠道".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), QudaoListActivity.class);
						startActivity(intent);
					} else if ("新房分销商".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), FenxiaoshangListActivity.class);
						startActivity(intent);
					} else if ("新房报备".equals(baseObject.name)) {
						// For the two location values also used in initNh, report and viewing open
						// the alternative screens; every other location opens the default ones.
						if ("lianzhong".equals(location) || "lz".equals(location)) {
							Intent intent = new Intent(getContext(), LzBaobeiActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(getContext(), BaobeiActivity.class);
							startActivity(intent);
						}
					} else if ("新房楼盘".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), NewHouseListActivity.class);
						startActivity(intent);
					} else if ("新房带看".equals(baseObject.name)) {
						if ("lianzhong".equals(location) || "lz".equals(location)) {
							Intent intent = new Intent();
							intent.setClass(getContext(), LzDkListActivity1.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(getContext(), DaikanListActivity.class);
							startActivity(intent);
						}
					} else if ("新房认筹".equals(baseObject.name)) {
						// This tile always opens the same list screen with index "2", whatever the
						// location.
						Intent intent = new Intent();
						intent.setClass(getContext(), LzGcdListActivity.class);
						intent.putExtra("index", "2");
						startActivity(intent);
					} else if ("新房认购".equals(baseObject.name)) {
						// For those two location values, subscription opens the same list screen
						// as the tile above but with index "1".
						if ("lianzhong".equals(location) || "lz".equals(location)) {
							Intent intent = new Intent();
							intent.setClass(getContext(), LzGcdListActivity.class);
							intent.putExtra("index", "1");
							startActivity(intent);
						} else {

							Intent intent = new Intent();
							intent.setClass(getContext(), RgListActivity.class);
							startActivity(intent);
						}
					} else if ("新房成交".equals(baseObject.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), ChengjiaoListActivity.class);
						startActivity(intent);
					} else if ("草签管理".equals(baseObject.name)) {
						// The draft-contract and online-contract tiles open the same screen; only
						// the "index" extra, "1" or absent, tells them apart.
						Intent intent = new Intent();
						intent.setClass(getContext(), LzCwListActivity.class);
						intent.putExtra("index", "1");
						startActivity(intent);
					} else if ("网签管理".equals(baseObject.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzCwListActivity.class);
						startActivity(intent);
					} else if ("结佣管理".equals(baseObject.name)) {
						// Commission, settlement and refund share one screen and differ only by
						// index "1", no index, or "2".
						Intent intent = new Intent();
						intent.setClass(getContext(), LzYpListActivity.class);
						intent.putExtra("index", "1");
						startActivity(intent);
					} else if ("结盘管理".equals(baseObject.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzYpListActivity.class);
						startActivity(intent);
					} else if ("退单管理".equals(baseObject.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzYpListActivity.class);
						intent.putExtra("index", "2");
						startActivity(intent);
					}
				}
			});
			return view;
		}

		class ViewHolder {
			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;
			@ViewInject(R.id.dot)
			TextView dot;
			@ViewInject(R.id.img)
			ImageView img;
			@ViewInject(R.id.type)
			TextView type;
		}
	}

	/**
	 * Adapter for the source and deal grid; icons and clicks are matched against the labels built
	 * in initType4.
	 */
	public class TypeAdapter4 extends BaseListAdapter<BaseObject> {
		ViewHolder viewHolder;

		private int mUpdatePos = -1;

		public TypeAdapter4(Context context, List<BaseObject> datas) {
			super(context, datas);
		}

		public void updateUI(int position) {
			mUpdatePos = position;
			notifyDataSetChanged();
		}

		public BaseObject getSelect() {
			if (mUpdatePos == -1) {
				return null;
			}
			return mDatas.get(mUpdatePos);
		}


		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type2,
						null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			final BaseObject baseObject = mDatas.get(position);
			viewHolder.type.setText(baseObject.name);
			viewHolder.dot.setVisibility(View.GONE);
			if ("跟进管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.genjinjilu1);
			} else if ("相册管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.wxcgl);

			} else if ("实勘管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_sk1);
			} else if ("钥匙管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.my_key1);
			} else if ("委托管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_entrust1);
			} else if ("意向金".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.intent_pay1);
			} else if ("电子合同".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.dzht1);
			} else if ("成交管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_chengjiao1);
			} else if ("票据管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.wpjgl);
			} else if ("权证管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.quanzheng1);
			} else if ("报错管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_error_manage1);
			} else if ("摄影订单".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.sydd);
			} else if ("核验管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.hygl);
			} else if ("楼盘".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.work_loupan);
			} else if ("佣金定档".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.discount_application_icon);
			}

			viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if ("跟进管理".equals(baseObject.name)) {
						// Opens the follow-up list with an empty "type" extra.
						startActivity(new Intent(getActivity(), TrackRecordActivity.class).putExtra("type",""));
					} else if ("报错管理".equals(baseObject.name)) {
						goActivity(ErrorManageActivity.class);
					} else if ("办公审批".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), SpListActivity.class));
					} else if ("意向金".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), IntentPayKtActivity.class));
					} else if ("成交管理".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), BargainListActivity.class));
					} else if ("权证管理".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), WarrantActivity.class));
					} else if ("电子合同".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), ElContractListActivity.class);
						startActivity(intent);
					} else if ("票据管理".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), PjglListActivity.class);
						startActivity(intent);
					} else if ("相册管理".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), TpListActivity.class);
						startActivity(intent);
					} else if ("实勘管理".equals(baseObject.name)) {
						// Passes an empty type and the tile's title to the survey screen.
						startActivity(new Intent(getActivity(), SkManageActivity.class)
								.putExtra("type", "").putExtra("title", "实勘管理"));
					} else if ("钥匙管理".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), KeyListKtActivity.class));
					} else if ("委托管理".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), EntrustMoneyActivity.class));
					} else if ("摄影订单".equals(baseObject.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), SheysListActivity.class);
						startActivity(intent);
					} else if ("核验管理".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), HyglCpListActivity.class));
					} else if ("楼盘".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), LoupanListNewCpActivity.class));
					} else if ("佣金定档".equals(baseObject.name)) {
						// Only reachable when initType4 added this tile, which needs both its
						// switch and a matching location.
						startActivity(new Intent(getContext(), DiscountApprovalActivity.class));

					}

				}
			});
			return view;
		}

		class ViewHolder {
			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;
			@ViewInject(R.id.dot)
			TextView dot;
			@ViewInject(R.id.img)
			ImageView img;
			@ViewInject(R.id.type)
			TextView type;
		}
	}

	/**
	 * Adapter for the statistics grid; each label opens its own screen.
	 */
	public class TypeAdapter5 extends BaseListAdapter<BaseObject> {
		ViewHolder viewHolder;

		private int mUpdatePos = -1;

		public TypeAdapter5(Context context, List<BaseObject> datas) {
			super(context, datas);
		}

		public void updateUI(int position) {
			mUpdatePos = position;
			notifyDataSetChanged();
		}

		public BaseObject getSelect() {
			if (mUpdatePos == -1) {
				return null;
			}
			return mDatas.get(mUpdatePos);
		}


		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type2,
						null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			final BaseObject baseObject = mDatas.get(position);
			viewHolder.type.setText(baseObject.name);
			viewHolder.dot.setVisibility(View.GONE);
			if ("房源统计".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.house_static1);
			} else if ("客源统计".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.client_static1);
			}else if ("通话记录".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.personl_mobile1);
			}else if ("拓展统计".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.sharep1);
			}  else if ("拓展记录".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.tzjl);
			}


			viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// Branches mirror the labels built in initType5.
					if ("房源统计".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), TongjiHouseActivity.class));
					} else if ("客源统计".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), TongjiClientActivity.class));
					} else if ("通话记录".equals(baseObject.name)) {
						startActivity(new Intent(getActivity(), NewCallRecordActivity.class));
					} else if ("拓展统计".equals(baseObject.name)) {
						startActivity(new Intent(getActivity(), TongjiTuozhanActivity.class));
					} else if ("拓展记录".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), TzjlListActivity.class);
						startActivity(intent);
					}
				}
			});
			return view;
		}

		class ViewHolder {

			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;
			@ViewInject(R.id.dot)
			TextView dot;
			@ViewInject(R.id.img)
			ImageView img;
			@ViewInject(R.id.type)
			TextView type;
		}
	}

	/**
	 * Adapter for the office grid built by initType6.
	 */
	public class TypeAdapter6 extends BaseListAdapter<BaseObject> {
		ViewHolder viewHolder;

		private int mUpdatePos = -1;

		public TypeAdapter6(Context context, List<BaseObject> datas) {
			super(context, datas);
		}

		public void updateUI(int position) {
			mUpdatePos = position;
			notifyDataSetChanged();
		}

		public BaseObject getSelect() {
			if (mUpdatePos == -1) {
				return null;
			}
			return mDatas.get(mUpdatePos);
		}


		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type2,
						null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			final BaseObject baseObject = mDatas.get(position);
			viewHolder.type.setText(baseObject.name);
			viewHolder.dot.setVisibility(View.GONE);
			if ("考勤打卡".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.daka1);
			} else if ("行程轨迹".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.guiji1);
			} else if ("通讯录".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.mobile_book1);
			} else if ("设备管理".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.wsbgl);
			} else if ("办公审批".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.shenpi2);
			}else if ("帮助手册".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.bzsc);
			}


			viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Attendance and track tiles open their screens through setClass; the other
					// tiles use the Intent constructor.
					if ("考勤打卡".equals(baseObject.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), AttendanceActivity.class);
						startActivity(intent);
					} else if ("行程轨迹".equals(baseObject.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), MyTrailActivity2.class);
						startActivity(intent);
					} else if ("通讯录".equals(baseObject.name)) {
						startActivity(new Intent(getActivity(), ContactsActivity2.class));
					} else if ("设备管理".equals(baseObject.name)) {
						startActivity(new Intent(getActivity(), SbglListActivity.class));
					} else if ("办公审批".equals(baseObject.name)) {
						startActivity(new Intent(getContext(), SpListActivity.class));
					}else if ("帮助手册".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), BzskActivity.class);
						startActivity(intent);
					}
				}
			});
			return view;
		}

		class ViewHolder {

			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;
			@ViewInject(R.id.dot)
			TextView dot;
			@ViewInject(R.id.img)
			ImageView img;
			@ViewInject(R.id.type)
			TextView type;
		}
	}

	/**
	 * Adapter for the tools grid; the college tile has no fixed label, so it is handled by the
	 * final else branches.
	 */
	public class TypeAdapter7 extends BaseListAdapter<BaseObject> {
		ViewHolder viewHolder;

		private int mUpdatePos = -1;

		public TypeAdapter7(Context context, List<BaseObject> datas) {
			super(context, datas);
		}

		public void updateUI(int position) {
			mUpdatePos = position;
			notifyDataSetChanged();
		}

		public BaseObject getSelect() {
			if (mUpdatePos == -1) {
				return null;
			}
			return mDatas.get(mUpdatePos);
		}


		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type2,
						null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, view);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			final BaseObject baseObject = mDatas.get(position);
			viewHolder.type.setText(baseObject.name);
			viewHolder.dot.setVisibility(View.GONE);
			if ("计算器".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.compute1);
			} else if ("平台委托".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.pingtaiweituo);
			} else if ("电话质检".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.dhzj);
			} else if ("分享海报".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.fxhb);
			} else if ("看房单".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.kfd);
			} else if ("获客宝".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.hkb);
			} else if ("企业网店".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.store_code);
			} else if ("情报中心".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.outhouse);
			} else if ("抖音获客".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.work_dyhk);
			} else if ("拓展记录".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.tzjl);
			} else if ("装修报备".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.zhuangxiu);
			} else if ("房客线索".equals(baseObject.name)) {
				viewHolder.img.setImageResource(R.mipmap.guest_lead_icon);
			}
			else {
				viewHolder.img.setImageResource(R.mipmap.tc);
			}

			viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if ("计算器".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), LoanComputeActivity.class);
						startActivity(intent);
					} else if ("平台委托".equals(baseObject.name)) {
						goActivity(NetEntrustActivity.class);
					} else if ("电话质检".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), DhzjListActivity.class);
						startActivity(intent);
					} else if ("企业网店".equals(baseObject.name)) {
						// Uses the stored store URL and the non-personal flag, so the dialog gets
						// the store title.
						curUrl = PreferenceUtils.readStrConfig("store_url", getContext());
						showDecodeDiolog(curUrl, "false");
					} else if ("情报中心".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), QbzxMainCpActivity.class);
						// Reads the reflection switch again at tap time and passes it as the
						// "open" extra, so the screen gets the value stored now.
						isOpenReflection = PreferenceUtils.readBoolConfig("is_open_reflection", getContext(), false);
						intent.putExtra("open",isOpenReflection);
						startActivity(intent);
					} else if ("抖音获客".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), DyhkMainActivity.class);
						startActivity(intent);
					}  else if ("分享海报".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), FxhbCpActivity.class);
						startActivity(intent);
					} else if ("看房单".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), KfdActivity1.class);
						startActivity(intent);
					} else if ("获客宝".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), HkbnListActivity.class);
						startActivity(intent);
					} else if ("联众学堂".equals(baseObject.name)) {
						getTc();
					}  else if ("装修报备".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), ZxListCpActivity.class);
						startActivity(intent);
					}  else if ("房客线索".equals(baseObject.name)) {
						Intent intent = new Intent(getContext(), GuestLeadActivity.class);
						startActivity(intent);
					} else {
						getTc();
					}
				}
			});
			return view;
		}

		class ViewHolder {

			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;
			@ViewInject(R.id.dot)
			TextView dot;
			@ViewInject(R.id.img)
			ImageView img;
			@ViewInject(R.id.type)
			TextView type;
		}
	}

}
