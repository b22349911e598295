/*
 * Runs an agent app's home screen: two shortcut grids, house and client helper panels, schedule
 * counters and a paged list of hot or agency houses with per-house share actions. It also scans QR
 * codes for login and shows personal or store QR codes. The host activity pushes most content in
 * through the public setters, while init fetches the house list, poster templates and VIP status
 * itself. Paging is coordinated through the shared fields page, type and nextPageUrl, and each
 * share action indexes mHouseList by the position that the list adapter reports. The stored
 * location1 value chooses between grid contents and target screens.
 */
package com.melmerio.agent.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.AllYingyongActivity;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.CodeActivity;
import com.melmerio.agent.activity.ConfirmLoginActivity;
import com.melmerio.agent.activity.ContactsActivity2;
import com.melmerio.agent.activity.FindHcActivity;
import com.melmerio.agent.activity.HomeActivity;
import com.melmerio.agent.activity.LzSyClientListActivity;
import com.melmerio.agent.activity.LzSyHouseListActivity;
import com.melmerio.agent.activity.MyTrailActivity2;
import com.melmerio.agent.activity.ScanActivity;
import com.melmerio.agent.activity.ShareQqActivity;
import com.melmerio.agent.activity.TcActivity;
import com.melmerio.agent.activity.TcActivity2;
import com.melmerio.agent.activity.TcActivity3;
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
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity;
import com.melmerio.agent.activity.genjin.TrackRecordActivity;
import com.melmerio.agent.activity.hkbn.HkbnListActivity;
import com.melmerio.agent.activity.house.HouseActivity1;
import com.melmerio.agent.activity.house.HouseAiChatRActivity;
import com.melmerio.agent.activity.house.HouseDetailActivity2;
import com.melmerio.agent.activity.house.ShareDouYinActivity;
import com.melmerio.agent.activity.house.ShareWxActivity;
import com.melmerio.agent.activity.hygl.HyglCpListActivity;
import com.melmerio.agent.activity.jisuanqi.LoanComputeActivity;
import com.melmerio.agent.activity.kaoqin.AttendanceActivity;
import com.melmerio.agent.activity.key.KeyListKtActivity;
import com.melmerio.agent.activity.kfd.KfdActivity1;
import com.melmerio.agent.activity.kfd.KfdAddActivity;
import com.melmerio.agent.activity.loupan.LoupanListNewCpActivity;
import com.melmerio.agent.activity.msg.AnnouncementActivity;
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
import com.melmerio.agent.activity.richeng.RemindScheduleActivity;
import com.melmerio.agent.activity.sbgl.SbglListActivity;
import com.melmerio.agent.activity.shangxie.SxActivity;
import com.melmerio.agent.activity.shenpi.SpListActivity;
import com.melmerio.agent.activity.sheyingshi.SheysListActivity;
import com.melmerio.agent.activity.shouye.HelpClientCpActivity;
import com.melmerio.agent.activity.shouye.HelpHouseCpActivity;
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
import com.melmerio.agent.adapter.HouseListAdapter5;
import com.melmerio.agent.adapter.KfdAdapter;
import com.melmerio.agent.entity.BaseEntity;
import com.melmerio.agent.entity.BaseObject;
import com.melmerio.agent.entity.CheckVersionResult;
import com.melmerio.agent.entity.CollegeEntity;
import com.melmerio.agent.entity.FxUrlBean;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.entity.HbPicEntity;
import com.melmerio.agent.entity.KfdEntity;
import com.melmerio.agent.entity.KfdParam;
import com.melmerio.agent.entity.MoneyTypeBean;
import com.melmerio.agent.entity.PictureBean;
import com.melmerio.agent.entity.ScanCodeParam;
import com.melmerio.agent.entity.UrlEntity;
import com.melmerio.agent.fragment.entity.LzParam;
import com.melmerio.agent.http.HomeRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.KfdRequest;
import com.melmerio.agent.http.OkHttpCallback;
import com.melmerio.agent.http.PayRequest;
import com.melmerio.agent.http.QrcodeRequest;
import com.melmerio.agent.http.SettingNetRequest;
import com.melmerio.agent.mvi.ui.activity.DiscountApprovalActivity;
import com.melmerio.agent.mvi.ui.activity.GuestLeadActivity;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.DisplayUtil;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;
import com.melmerio.agent.widget.MyPullUpListView;
import com.melmerio.agent.widget.NoScrollGridView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements HouseListAdapter5.EventCallBack so that a button inside a house row can call back
 * into callback() with that row's position.
 */
public class HomeFragment1 extends BaseFragment implements HouseListAdapter5.EventCallBack {
	/**
	 * Created in init and re-created by getTc; it serves both the hot-house list and the tutorial
	 * URL request.
	 */
	private HomeRequest homeRequest;
	private SettingNetRequest settingNetRequest;
	private KfdRequest kfdRequest;
	private boolean isfist = false;
	@ViewInject(R.id.houserecycle)
	private RecyclerView houserecycle;
	@ViewInject(R.id.chouserecycle)
	private RecyclerView chouserecycle;
	@ViewInject(R.id.li_exceptional_warning)
	private LinearLayout li_exceptional_warning;
	@ViewInject(R.id.iv_scan)
	private ImageView iv_scan;
	/**
	 * Location key read from preferences in init. Comparing it with "yping" decides the
	 * camera-permission prompt and one grid tile, and comparing it with "lianzhong" or "lz"
	 * decides the college fetch and several new-house targets.
	 */
	private String location1;
	/**
	 * Share text built by showShare1 for the current house. fxwx and fxpyq read it right after
	 * calling showShare1, so it always matches the position being shared.
	 */
	private String contentPluss;
	/**
	 * Next-page link from the latest accepted house-list response. When it is empty, the pull-up
	 * callback shows the finished footer and loads nothing more.
	 */
	private String nextPageUrl;

	@ViewInject(R.id.clientrecycle)
	private RecyclerView clientrecycle;
	@ViewInject(R.id.cclientrecycle)
	private RecyclerView cclientrecycle;
	@ViewInject(R.id.linem1)
	private LinearLayout linem1;
	@ViewInject(R.id.linem2)
	private LinearLayout linem2;
	@ViewInject(R.id.lineschedule)
	private LinearLayout lineschedule;

	private RecyclerViewAdapter houseRvAdapter;
	private RecyclerViewAdapter clientRvAdapter;
	/**
	 * Year-report data kept by setPosterYear. A scanned year-report code opens TcActivity2 only
	 * once this has been set.
	 */
	private CheckVersionResult.AgentYear agentYear;


	private boolean hascrm = false;
	@ViewInject(R.id.empty)
	private ImageView empty;

	@Event(value = {R.id.hotline, R.id.jgline, R.id.searchhc, R.id.stypelinemore, R.id.typelinemore, R.id.iv_scan, R.id.li_exceptional_warning}, type = View.OnClickListener.class)
	private void onclick(View view) {
		switch (view.getId()) {
			case R.id.hotline:
				// Switches to the hot tab: the hot label becomes bold and black, the agency label
				// becomes normal and grey, and the underline moves. Paging then restarts at page 1
				// before the fetch.
				hottxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				hottxt.setTextColor(getResources().getColor(R.color.black));

				jgtxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				jgtxt.setTextColor(getResources().getColor(R.color.txtcolor2));

				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.INVISIBLE);
				// Both type and page must change before getHouse runs, because getHouse captures
				// them and uses them to drop responses from an older tab or page.
				type = "hot";
				page = 1;
				getHouse();
				break;
			case R.id.jgline:
				jgtxt.setTextColor(getResources().getColor(R.color.black));
				jgtxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				hottxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				hottxt.setTextColor(getResources().getColor(R.color.txtcolor2));
				view1.setVisibility(View.INVISIBLE);
				view2.setVisibility(View.VISIBLE);
				type = "agency";
				page = 1;
				getHouse();

				break;
			// Asks the host HomeActivity to re-run its version check, then reloads the hot tab
			// from page 1.
			case R.id.li_exceptional_warning:
				((HomeActivity) getActivity()).checkVersion();
				hotlinePerformClick();
				break;
			case R.id.iv_scan:
				// Only for the "yping" location, a rationale dialog appears before the system
				// camera prompt whenever permission is missing. Other locations launch the scanner
				// at once.
				if ("yping".equals(location1)) {
					if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
						builder.setMessage(getString(R.string.app_name) + "申请获取相机权限，用于扫描二维码登录");
						builder.setTitle("申请获取相机权限");
						builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Request code 66 ties this permission request to the check in
								// onRequestPermissionsResult, which starts the scan once
								// permission is granted.
								requestPermissions(new String[]{Manifest.permission.CAMERA}, 66);
								dialog.dismiss();
							}
						});
						builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.create().show();
						// Returns without scanning, because the scan starts from the permission
						// callback if the user grants access.
						return;
					}
				}

				// Starts the ZXing scanner with ScanActivity as the capture screen and rotation
				// unlocked. The result comes back through onActivityResult.
				IntentIntegrator.forSupportFragment(this)
						.setOrientationLocked(false)
						.setCaptureActivity(ScanActivity.class)
						.initiateScan();
				break;
			case R.id.searchhc:
				startActivity(new Intent(getActivity(), FindHcActivity.class));
				break;
		}
	}

	//权限申请结果
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Reacts only to the camera request sent with code 66. An empty grantResults array, which
		// can happen when the request is interrupted, is treated as a denial.
		if (requestCode == 66) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				IntentIntegrator.forSupportFragment(this)
						.setOrientationLocked(false)
						.setCaptureActivity(ScanActivity.class)
						.initiateScan();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_home2, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fills every @ViewInject field found in the fragment layout. Views in the list header are
		// injected separately in init.
		x.view().inject(this, view);
	}

	@Override
	protected void init() {
		// Creates the request helpers, attaches the list header and starts the first loads.
		// Helpers must exist before the fetch calls that follow, since each one uses them right
		// away.
		super.init();
		settingNetRequest = new SettingNetRequest(getContext());
		homeRequest = new HomeRequest(getContext());
		// The header is inflated on its own and injected into this fragment, so its @ViewInject
		// fields become usable. It is added to hothouselist before any adapter is set, which makes
		// it row 0 of the list.
		View header = View.inflate(getContext(), R.layout.home_header, null);
		x.view().inject(this, header);
		hothouselist.addHeaderView(header);
		hothouselist.setAdapter(null);
		// location1 is read here, before setSyYy or initType can use it to pick tiles and targets.
		location1 = PreferenceUtils.readStrConfig("location", getActivity());
		// payRequest is created before getNewHb and getPay because both send their requests
		// through it.
		payRequest = new PayRequest(getContext());
		isfist = true;

		// These three requests run in parallel, and their callbacks fill separate state: poster
		// templates, the VIP flag and the first page of the hot list.
		getNewHb();
		getPay();
		getHouse();

		initSl1();
	}



	/**
	 * Builds the shortcut grid for the lianzhong/lz locations from the server's college setting.
	 * Every failure path (non-200 status, null result, or network error) still builds the grid,
	 * with an empty college name and the college tile left out.
	 */
	private void getCollegeSetting(){
		settingNetRequest.getCollegeSetting(CollegeEntity.class, new OkHttpCallback<CollegeEntity>() {
			@Override
			public void onResponse(HttpResponse<CollegeEntity> responseData) throws IOException {
				if (responseData.response.code() == 200) {
					if (responseData.result != null) {
						CollegeEntity model = responseData.result;
						initType1(model.college_name, model.if_open_college);
					} else {
						initType1("", false);
					}
				} else {
					initType1("", false);
				}
			}

			@Override
			public void onFailure(Call call, IOException ioexception) {
				initType1("", false);
			}
		});
	}

	/**
	 * Default shortcut grid used when the server sends no module list and the location is not
	 * lianzhong/lz. The grid has ten tiles, and "自定义" is always last.
	 */
	private void initType() {
		List<BaseObject> objs = new ArrayList<>();
		BaseObject fxhbItem = new BaseObject(0, "分享海报", "");
		BaseObject khbItem = new BaseObject(0, "获客宝", "");
		BaseObject skItem = new BaseObject(0, "实勘管理", "");
		BaseObject kfdItem = new BaseObject(0, "看房单", "");
		BaseObject dhzjItem = new BaseObject(0, "电话质检", "");
		BaseObject yzwtItem = new BaseObject(0, "业主委托", "");
		BaseObject richengItem = new BaseObject(0, "日程", "");
		BaseObject kqItem = new BaseObject(0, "考勤打卡", "");
		BaseObject bgItem = new BaseObject(0, "办公审批", "");
		BaseObject gjItem = new BaseObject(0, "跟进记录", "");
		BaseObject emptyItem = new BaseObject(0, "自定义", "");

		objs.add(fxhbItem);
		// The second tile depends on the location: "yping" gets the 实勘管理 tile, and every other
		// location gets 获客宝.
		if (!"yping".equals(location1)) {
			objs.add(khbItem);
		} else {
			objs.add(skItem);
		}
		objs.add(kfdItem);
		objs.add(dhzjItem);
		objs.add(yzwtItem);
		objs.add(richengItem);
		objs.add(kqItem);
		objs.add(bgItem);
		objs.add(gjItem);
		objs.add(emptyItem);

		typeAdapter1 = new TypeAdapter1(getContext(), objs);
		gridview1.setAdapter(typeAdapter1);
	}

	/**
	 * GridView adapter for the configurable shortcut grid. Each tile's label string picks both its
	 * icon and the screen it opens, and any unknown label falls back to a default icon and to
	 * getTc.
	 */
	public class TypeAdapter1 extends BaseListAdapter<BaseObject> {
		/**
		 * Index last passed to updateUI. -1 means nothing is selected, and getSelect then returns
		 * null.
		 */
		private int mUpdatePos = -1;

		public TypeAdapter1(Context pContext, List<BaseObject> pList) {
			super(pContext, pList);
		}

		@Override
		public void updateUI(int pos) {
			// Stores the selected index and redraws the grid. The value is not range-checked here,
			// so a later getSelect with a bad index would throw.
			mUpdatePos = pos;
			notifyDataSetChanged();
		}

		public BaseObject getSelect() {
			if (mUpdatePos == -1)
				return null;
			return mDatas.get(mUpdatePos);
		}

		/**
		 * Holder for the row currently being bound. It is reassigned on every getView call, so
		 * only the local use within one call is meaningful.
		 */
		ViewHolder viewHolder;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Standard convertView reuse: a new row is inflated and injected only when the
			// GridView has no recycled view, and a recycled row gets its holder back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type1, null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final BaseObject app = mDatas.get(position);
			viewHolder.type.setText(app.name);

			// The badge is hidden on every bind, so a recycled row never shows a badge left over
			// from an earlier item.
			viewHolder.scheduleBadge.setVisibility(View.GONE);
			// Exact string match from label to icon. Several synonyms share an icon, for example
			// 日程 and 我的日程 both use richeng1. Labels need to match exactly, because a label with
			// extra whitespace falls through to the default icon.
			if ("收藏房源".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.house_books1);
			} else if ("收藏客户".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.agent_books1);
			} else if ("收藏客源".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.agent_books1);
			} else if ("预警".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_yujingpingtai1);
			} else if ("我的预警".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_yujingpingtai1);
			} else if ("日程".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.richeng1);
			} else if ("我的日程".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.richeng1);
			} else if ("工作报告".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_gongzuobaogao1);
			} else if ("个人网店".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.my_code);
			} else if ("实勘管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_sk1);
			} else if ("钥匙管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.my_key1);
			} else if ("业主委托".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_entrust1);
			} else if ("委托管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_entrust1);
			} else if ("新房".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.richeng1);
			} else if ("带看记录".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_newhouse_track1);
			} else if ("跟进记录".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.genjinjilu1);
			} else if ("跟进管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.genjinjilu1);
			} else if ("报错管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_error_manage1);
			} else if ("办公审批".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.shenpi2);
			} else if ("意向金".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.intent_pay1);
			} else if ("成交管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.icon_chengjiao1);
			} else if ("权证管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.quanzheng1);
			} else if ("电子合同".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.dzht1);
			} else if ("票据管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.wpjgl);
			} else if ("房源统计".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.house_static1);
			} else if ("客源统计".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.client_static1);
			} else if ("分享统计".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.sharep1);
			} else if ("通话记录".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.personl_mobile1);
			} else if ("考勤打卡".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.daka1);
			} else if ("行程轨迹".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.guiji1);
			} else if ("通讯录".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.mobile_book1);
			} else if ("计算器".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.compute1);
			} else if ("平台委托".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.pingtaiweituo);
			}  else if ("电话质检".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.dhzj);
			} else if ("帮助手册".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.bzsc);
			} else if ("摄影订单".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.sydd);
			} else if ("企业网店".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.store_code);
			} else if ("情报中心".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.outhouse);
			} else if ("装修报备".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.zhuangxiu);
			} else if ("房客线索".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.guest_lead_icon);
			} else if ("抖音获客".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.work_dyhk);
			} else if ("拓展记录".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.tzjl);
			} else if ("分享海报".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.fxhb);
			} else if ("看房单".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.kfd);
			} else if ("获客宝".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.hkb);
			}
			else if ("渠道管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhqd);
			} else if ("新房渠道".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhqd);
			} else if ("分销商管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhfxs);
			} else if ("新房分销商".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhfxs);
			} else if ("报备管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhbbgl);
			} else if ("新房报备".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhbbgl);
			} else if ("新房楼盘".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhbaobei);
			} else if ("带看管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhxfdk);
			} else if ("新房带看".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhxfdk);
			} else if ("新房成交".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhxfcj);
			} else if ("自定义".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.hmore);
			} else if ("认筹管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhrc);
			} else if ("新房认筹".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhrc);
			} else if ("认购管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhrg);
			} else if ("新房认购".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhrg);
			} else if ("新房成交".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhxfcj);
			} else if ("草签管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhcq);
			} else if ("网签管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhwq);
			} else if ("结佣管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhjy);
			} else if ("结盘管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhjp);
			} else if ("退单管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.nhtd);
			} else if ("设备管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.wsbgl);
			} else if ("相册管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.wxcgl);
			} else if ("拓展统计".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.sharep1);
			} else if ("核验管理".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.hygl);
			} else if ("联众学堂".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.tc);
			} else if ("楼盘".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.work_loupan);
			} else if ("佣金定档".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.discount_application_icon);
			} else {
				viewHolder.img.setImageResource(R.mipmap.tc);
			}
			// A new listener is set on every bind and captures this row's app, so a recycled row
			// always acts on the item it currently shows.
			viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if ("收藏房源".equals(app.name)) {
						Intent intent = new Intent(getActivity(), HouseActivity1.class);
						intent.putExtra("from", 4);
						intent.putExtra("fyb", true);
						startActivity(intent);
					} else if ("收藏客户".equals(app.name) || "收藏客源".equals(app.name)) {
						startActivity(new Intent(getContext(), ClientActivity.class).putExtra("from", 4));
					} else if ("预警".equals(app.name) || "我的预警".equals(app.name)) {
						goActivity(EarlyWarningActivity.class);
					} else if ("日程".equals(app.name) || "我的日程".equals(app.name)) {
						startActivity(new Intent(getContext(), RemindCanlenderActivity.class));
					} else if ("工作报告".equals(app.name)) {
						startActivity(new Intent(getContext(), WorkTableActivity.class));
					} else if ("个人网店".equals(app.name)) {
						// The personal-store QR code encodes the URL stored under "my_url". curUrl
						// keeps it so that a long-press in the dialog can pass it on to
						// CodeActivity.
						curUrl = PreferenceUtils.readStrConfig("my_url", getContext());
						showDecodeDiolog(curUrl, "true");
					} else if ("实勘管理".equals(app.name)) {
						startActivity(new Intent(getActivity(), SkManageActivity.class).putExtra("type", "").putExtra("title", "实勘管理"));
					} else if ("钥匙管理".equals(app.name)) {
						startActivity(new Intent(getContext(), KeyListKtActivity.class));

					} else if ("业主委托".equals(app.name) || "委托管理".equals(app.name)) {
						startActivity(new Intent(getContext(), EntrustMoneyActivity.class));

					} else if ("新房".equals(app.name)) {
						startActivity(new Intent(getContext(), RemindCanlenderActivity.class));

					} else if ("跟进记录".equals(app.name) || "跟进管理".equals(app.name)) {
						startActivity(new Intent(getActivity(), TrackRecordActivity.class).putExtra("type", ""));

					} else if ("报错管理".equals(app.name)) {
						goActivity(ErrorManageActivity.class);

					} else if ("办公审批".equals(app.name)) {
						startActivity(new Intent(getContext(), SpListActivity.class));

					} else if ("意向金".equals(app.name)) {
						startActivity(new Intent(getContext(), IntentPayKtActivity.class));

					} else if ("成交管理".equals(app.name)) {
						startActivity(new Intent(getContext(), BargainListActivity.class));

					} else if ("权证管理".equals(app.name)) {
						startActivity(new Intent(getContext(), WarrantActivity.class));

					} else if ("电子合同".equals(app.name)) {
						Intent intent = new Intent(getContext(), ElContractListActivity.class);
						startActivity(intent);

					} else if ("票据管理".equals(app.name)) {
						Intent intent = new Intent(getContext(), PjglListActivity.class);
						startActivity(intent);

					} else if ("房源统计".equals(app.name)) {
						startActivity(new Intent(getContext(), TongjiHouseActivity.class));

					} else if ("客源统计".equals(app.name)) {
						startActivity(new Intent(getContext(), TongjiClientActivity.class));
					} else if ("分享统计".equals(app.name)) {
						// 不做处理
					} else if ("通话记录".equals(app.name)) {
						startActivity(new Intent(getActivity(), NewCallRecordActivity.class));
					} else if ("考勤打卡".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), AttendanceActivity.class);
						startActivity(intent);
					} else if ("行程轨迹".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), MyTrailActivity2.class);
						startActivity(intent);
					} else if ("通讯录".equals(app.name)) {
						startActivity(new Intent(getActivity(), ContactsActivity2.class));
					} else if ("计算器".equals(app.name)) {
						Intent intent = new Intent(getContext(), LoanComputeActivity.class);
						startActivity(intent);
					} else if ("平台委托".equals(app.name)) {
						goActivity(NetEntrustActivity.class);
					} else if ("电话质检".equals(app.name)) {
						Intent intent = new Intent(getContext(), DhzjListActivity.class);
						startActivity(intent);
					} else if ("帮助手册".equals(app.name)) {
						Intent intent = new Intent(getContext(), BzskActivity.class);
						startActivity(intent);
					} else if ("摄影订单".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), SheysListActivity.class);
						startActivity(intent);
					} else if ("企业网店".equals(app.name)) {
						// Same dialog as 个人网店, but it encodes the "store_url" preference and
						// passes "false" to get the store title.
						curUrl = PreferenceUtils.readStrConfig("store_url", getContext());
						showDecodeDiolog(curUrl, "false");
					} else if ("情报中心".equals(app.name)) {
						Intent intent = new Intent(getContext(), QbzxMainCpActivity.class);
						// The open flag comes from the "is_open_reflection" preference and
						// defaults to false when unset.
						intent.putExtra("open", PreferenceUtils.readBoolConfig("is_open_reflection", getContext(), false).booleanValue());
						startActivity(intent);
					} else if ("装修报备".equals(app.name)) {
						Intent intent = new Intent(getContext(), ZxListCpActivity.class);
						startActivity(intent);
					} else if ("房客线索".equals(app.name)) {
						Intent intent = new Intent(getContext(), GuestLeadActivity.class);
						startActivity(intent);
					} else if ("拓展记录".equals(app.name)) {
						Intent intent = new Intent(getContext(), TzjlListActivity.class);
						startActivity(intent);
					} else if ("抖音获客".equals(app.name)) {
						Intent intent = new Intent(getContext(), DyhkMainActivity.class);
						startActivity(intent);
					} else if ("分享海报".equals(app.name)) {
						Intent intent = new Intent(getContext(), FxhbCpActivity.class);
						startActivity(intent);
					} else if ("楼盘".equals(app.name)) {
						Intent intent = new Intent(getContext(), LoupanListNewCpActivity.class);
						startActivity(intent);
					} else if ("看房单".equals(app.name)) {
						Intent intent = new Intent(getContext(), KfdActivity1.class);
						startActivity(intent);
					} else if ("获客宝".equals(app.name)) {
						Intent intent = new Intent(getContext(), HkbnListActivity.class);
						startActivity(intent);
					} else if ("帮助手册".equals(app.name)) {
						Intent intent = new Intent(getContext(), BzskActivity.class);
						startActivity(intent);
					} else if ("渠道管理".equals(app.name) || "新房渠道".equals(app.name)) {
						Intent intent = new Intent(getContext(), QudaoListActivity.class);
						startActivity(intent);
					} else if ("分销商管理".equals(app.name) || "新房分销商".equals(app.name)) {
						Intent intent = new Intent(getContext(), FenxiaoshangListActivity.class);
						startActivity(intent);
					} else if ("报备管理".equals(app.name) || "新房报备".equals(app.name)) {
						// For the lianzhong/lz locations the Lz activities are opened, and all
						// other locations get the generic new-house screens. The same split is
						// used for 带看 and 认购 below.
						if ("lianzhong".equals(location1) || "lz".equals(location1)) {
							Intent intent = new Intent(getContext(), LzBaobeiActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(getContext(), BaobeiActivity.class);
							startActivity(intent);
						}
					} else if ("新房楼盘".equals(app.name)) {
						Intent intent = new Intent(getContext(), NewHouseListActivity.class);
						startActivity(intent);
					} else if ("带看管理".equals(app.name) || "新房带看".equals(app.name)) {
						if ("lianzhong".equals(location1) || "lz".equals(location1)) {
							Intent intent = new Intent();
							intent.setClass(getContext(), LzDkListActivity1.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(getContext(), DaikanListActivity.class);
							startActivity(intent);
						}
					} else if ("认购管理".equals(app.name) || "新房认购".equals(app.name)) {
						if ("lianzhong".equals(location1) || "lz".equals(location1)) {
							Intent intent = new Intent();
							intent.setClass(getContext(), LzGcdListActivity.class);
							// The string extra "index" is "1" here, while the non-Lz branch sends
							// no index at all.
							intent.putExtra("index", "1");
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(getContext(), RgListActivity.class);
							startActivity(intent);
						}
					} else if ("新房成交".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), ChengjiaoListActivity.class);
						startActivity(intent);
					} else if ("自定义".equals(app.name)) {
						// Hands the full current tile list to AllYingyongActivity as a
						// Serializable extra and starts it for result with request code 100.
						Intent intent = new Intent(mContext, AllYingyongActivity.class);
						intent.putExtra("data", (Serializable) mDatas);
						startActivityForResult(intent, 100);
					} else if ("草签管理".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzCwListActivity.class);
						intent.putExtra("index", "1");
						startActivity(intent);
					} else if ("网签管理".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzCwListActivity.class);
						startActivity(intent);
					} else if ("结佣管理".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzYpListActivity.class);
						intent.putExtra("index", "1");
						startActivity(intent);
					} else if ("结盘管理".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzYpListActivity.class);
						startActivity(intent);
					} else if ("退单管理".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzYpListActivity.class);
						intent.putExtra("index", "2");
						startActivity(intent);
					} else if ("认筹管理".equals(app.name) || "新房认筹".equals(app.name)) {
						Intent intent = new Intent();
						intent.setClass(getContext(), LzGcdListActivity.class);
						intent.putExtra("index", "2");
						startActivity(intent);
					} else if ("设备管理".equals(app.name)) {
						startActivity(new Intent(getActivity(), SbglListActivity.class));
					} else if ("相册管理".equals(app.name)) {
						Intent intent = new Intent(getContext(), TpListActivity.class);
						startActivity(intent);
					} else if ("拓展统计".equals(app.name)) {
						startActivity(new Intent(getActivity(), TongjiTuozhanActivity.class));
					} else if ("联众学堂".equals(app.name)) {
						// This label and every unmatched label both fetch a tutorial URL through
						// getTc, which then opens TcActivity.
						getTc();
					} else if ("核验管理".equals(app.name)) {
						startActivity(new Intent(getContext(), HyglCpListActivity.class));
					} else if ("佣金定档".equals(app.name)) {
						startActivity(new Intent(getContext(), DiscountApprovalActivity.class));
					} else {
						getTc();
					}
				}
			});
			return convertView;
		}

		class ViewHolder {

			@ViewInject(R.id.type)
			TextView type;
			@ViewInject(R.id.img)
			ImageView img;
			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;
			@ViewInject(R.id.scheduleBadge)
			TextView scheduleBadge;
		}
	}

	@ViewInject(R.id.ggline)
	private LinearLayout ggline;

	/**
	 * Caches the "hascrm" preference flag in the field of the same name.
	 */
	public void initSl1() {
		hascrm = PreferenceUtils.readBoolConfig("hascrm", getActivity());
	}

	@ViewInject(R.id.txt_msg_count)
	private BGABadgeTextView badgeTextView;
	private TypeAdapter typeAdapter;
	private TypeAdapter1 typeAdapter1;
	@ViewInject(R.id.gridview)
	private NoScrollGridView gridview;
	@ViewInject(R.id.gridview1)
	private NoScrollGridView gridview1;
	@ViewInject(R.id.dknum)
	private TextView dknum;
	@ViewInject(R.id.sktxt)
	private TextView sktxt;
	@ViewInject(R.id.qttxt)
	private TextView qttxt;
	/**
	 * 1-based page of the hot list. It is reset to 1 on a tab switch, raised by the pull-up
	 * callback, and lowered again when a later page fails.
	 */
	private int page = 1;

	/**
	 * Current tab key sent to the server: "hot" or "agency".
	 */
	private String type = "hot";

	@ViewInject(R.id.hotline)
	private FrameLayout hotline;
	@ViewInject(R.id.jgline)
	private FrameLayout jgline;
	@ViewInject(R.id.hottxt)
	private TextView hottxt;
	@ViewInject(R.id.jgtxt)
	private TextView jgtxt;
	@ViewInject(R.id.view1)
	private View view1;
	@ViewInject(R.id.view2)
	private View view2;
	@ViewInject(R.id.hothouselist)
	private MyPullUpListView hothouselist;
	/**
	 * Created lazily on the first accepted response and reused after that, with new data passed in
	 * through setDataSource.
	 */
	public HouseListAdapter5 mListAdapter;
	/**
	 * Houses shown in the list. Share, poster and 看房单 actions index into it with the adapter
	 * position, so it must stay in step with what the adapter displays.
	 */
	private List<GetHouseListResult.HouseInfo> mHouseList = new ArrayList<>();

	/**
	 * Loads one page of the current tab. The page and tab in effect at call time are captured so
	 * that the callback can drop stale replies and undo a failed page increment.
	 */
	private void getHouse() {
		isfist = false;
		int currentPage = page;
		// requestType is captured for the staleness check, while the request itself sends the type
		// field. At this point both hold the same value.
		final String requestType = type;
		homeRequest.homeHotHouse(currentPage, type, GetHouseListResult.class, new OkHttpCallback<GetHouseListResult>() {
			@Override
			public void onResponse(HttpResponse<GetHouseListResult> responseData) throws IOException {
				if (responseData.response.code() == 200) {
					// A response for a page or tab that is no longer current is dropped.
					if (currentPage != page || !requestType.equals(type)) {
						return;
					}
					// The new next-page link is stored only for responses that pass the staleness
					// check, so an old reply cannot re-enable or stop paging for the current tab.
					nextPageUrl = responseData.result.next_page_url;
					// A first page replaces the whole list; any later page is appended. This uses
					// the currentPage captured above.
					if (currentPage == 1) {
						mHouseList = responseData.result.getHouseinfo();
					} else {
						mHouseList.addAll(responseData.result.getHouseinfo());
					}
					// With rows present, the list is shown and the empty image hidden, and the
					// adapter is created or refreshed. The empty branch below also binds the
					// adapter, so the list still clears.
					if (mHouseList != null && mHouseList.size() != 0) {
						hothouselist.setVisibility(View.VISIBLE);
						empty.setVisibility(View.GONE);
						if (mListAdapter == null) {
							mListAdapter = new HouseListAdapter5(getContext(), mHouseList);
							mListAdapter.setEventCallBack(HomeFragment1.this);
							hothouselist.setAdapter(mListAdapter);

						} else {
							mListAdapter.setDataSource(mHouseList);
						}

					} else {
						if (mListAdapter == null) {
							mListAdapter = new HouseListAdapter5(getContext(), mHouseList);
							mListAdapter.setEventCallBack(HomeFragment1.this);
							hothouselist.setAdapter(mListAdapter);
						} else {
							mListAdapter.setDataSource(mHouseList);
						}
						// For an empty result the list scrolls to the first row after the header
						// and the empty image appears. The list itself is not hidden, so the
						// header stays visible.
						hothouselist.setSelectionAfterHeaderView();
						empty.setVisibility(View.VISIBLE);
					}
				} else if (currentPage > 1 && currentPage == page && requestType.equals(type)) {
					page--;
				}

			}

			@Override
			public void onFailure(Call call, IOException ioexception) {
				// Hides the host's progress dialog when the failure happens while page is 1. This
				// casts getActivity() to BaseActivity.
				if (page == 1) {
					((BaseActivity) getActivity()).hideProgressDialog();
				}
				// The same rollback as for a non-200 reply: only a current, later page is undone,
				// so failures of page 1 or of stale requests leave page as it is.
				if (currentPage > 1 && currentPage == page && requestType.equals(type)) {
					page--;
				}

			}
		});

	}

	/**
	 * Converts dp to pixels with the display density and rounds to the nearest integer. For
	 * example, 10 dp at a density of 2.75 gives 27.5, plus 0.5 is 28.0, which is cast to 28.
	 */
	@Override
	public int dpTpPx(float dpValue) {
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
	}

	@Override
	protected void registerEvents() {
		super.registerEvents();
		// The schedule row opens RemindScheduleActivity with index "1".
		lineschedule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getContext(), RemindScheduleActivity.class).putExtra("index", "1"));
			}
		});

		// Called by MyPullUpListView when the user scrolls to the bottom. It decides whether to
		// load the next page or mark the list as finished.
		hothouselist.setMyPullUpListViewCallBack(new MyPullUpListView.MyPullUpListViewCallBack() {
			@Override
			public void scrollBottomState() {
				// The work is posted to the list's message queue so that the footer change and the
				// next fetch run after the current scroll dispatch.
				hothouselist.post(new Runnable() {
					@Override
					public void run() {
						// An empty or null nextPageUrl means the server has no more pages, so the
						// footer is switched to finished and page is left unchanged.
						if (TextUtils.isEmpty(nextPageUrl)) {
							hothouselist.setFinishFooter();
						} else {
							// page is raised before getHouse so the request asks for the next
							// page. If that request fails, getHouse takes page back down.
							page++;
							hothouselist.setResetFooter();
							getHouse();
						}
					}
				});
			}
		});

		hothouselist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 is the header from init, so positions below 1 are ignored and later rows
				// map to adapter index position-1. For example, a tap on position 3 opens
				// mListAdapter item 2.
				if (mListAdapter == null || position < 1) {
					return;
				}
				Intent intent = new Intent(getContext(), HouseDetailActivity2.class);
				GetHouseListResult.HouseInfo houseInfo = mListAdapter.getItem(position - 1);
				intent.putExtra("id", houseInfo.getId());
				// Any category other than "出租", including null, is sent as "出售", matching
				// getCategory.
				if ("出租".equals(houseInfo.category)) {
					intent.putExtra("category", "出租");
				} else {
					intent.putExtra("category", "出售");
				}
				startActivity(intent);
			}
		});

		ggline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getContext(), AnnouncementActivity.class));
			}
		});
	}

	/**
	 * Called by the host to show or hide the scan button. GONE removes it from the layout
	 * entirely.
	 */
	public void setScan(boolean scan) {
		if (scan) {
			iv_scan.setVisibility(View.VISIBLE);
		} else {
			iv_scan.setVisibility(View.GONE);
		}
	}

	/**
	 * The flag is inverted: true hides the warning row and false shows it.
	 */
	public void setExceptionalEarning(boolean baolian) {
		if (baolian) {
			li_exceptional_warning.setVisibility(View.GONE);
		} else {
			li_exceptional_warning.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Public version of the hot-tab click. It restyles the tabs, resets page to 1 and reloads.
	 */
	public void hotlinePerformClick() {
		try {
			hottxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			hottxt.setTextColor(getResources().getColor(R.color.black));

			jgtxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			jgtxt.setTextColor(getResources().getColor(R.color.txtcolor2));

			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.INVISIBLE);
			type = "hot";
			page = 1;
			getHouse();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the shortcut grid from the server's module names in the given order, with "自定义"
	 * appended last. A null or empty list falls back to a location-based default.
	 */
	public void setSyYy(List<String> modules) {

		if (modules != null && modules.size() > 0) {
			List<BaseObject> objs = new ArrayList<>();
			for (String str : modules) {
				objs.add(new BaseObject(0, str, ""));
			}
			objs.add(new BaseObject(0, "自定义", ""));
			typeAdapter1 = new TypeAdapter1(getContext(), objs);
			gridview1.setAdapter(typeAdapter1);
		} else {
			// lianzhong/lz build the grid asynchronously once the college setting arrives, and all
			// other locations build the fixed list from initType at once.
			if ("lianzhong".equals(location1) || "lz".equals(location1)) {
				getCollegeSetting();
			} else {
				initType();
			}
		}


	}

	/**
	 * Sets the announcement text. txtgg is an injected field, so this needs injection to have run
	 * first.
	 */
	public void setGgTitle(String title) {
		txtgg.setText(title);
	}

	/**
	 * Switches the helper area to the horizontal Lz panel (linem2). Each entry becomes an LzParam
	 * tagged "house", which RecyclerViewAdapter later uses to pick its labels and target screen.
	 */
	public void setLzHouseHelpData(List<CheckVersionResult.MadePage.Common> list) {
		linem2.setVisibility(View.VISIBLE);
		linem1.setVisibility(View.GONE);

		// A null list still switches the panels but leaves the recycler unbound.
		if (list != null) {
			houserecycle.setHasFixedSize(true);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
			houserecycle.setLayoutManager(layoutManager);
			ArrayList<LzParam> items = new ArrayList<>();
			for (CheckVersionResult.MadePage.Common item : list) {
				items.add(new LzParam("house", item.type, item.key, item.sale, item.lease));
				houseRvAdapter = new RecyclerViewAdapter(items);
				houserecycle.setAdapter(houseRvAdapter);
			}
		}
	}

	/**
	 * Switches to the grid helper panel (linem1) and fills a 3-column grid with six house
	 * counters. The labels come from sourceIndex and the counts from source, and both must be
	 * non-null or the grid is left as it was.
	 */
	public void setHouseHelpData(CheckVersionResult.SmallHelper.Source source, CheckVersionResult.SmallHelperIndex.Source sourceIndex) {

		linem1.setVisibility(View.VISIBLE);
		linem2.setVisibility(View.GONE);
		if (source != null && sourceIndex != null) {
			ArrayList<BaseObject> items = new ArrayList<>();
			// id 1 marks these as house items. CRecyclerViewAdapter branches on that id to choose
			// the house or client help screen. Appending "" turns each count into the String that
			// BaseObject stores as alias.
			items.add(new BaseObject(1, sourceIndex.public1, source.public1 + ""));

			items.add(new BaseObject(1, sourceIndex.survey, source.survey + ""));

			items.add(new BaseObject(1, sourceIndex.open, source.open + ""));

			items.add(new BaseObject(1, sourceIndex.only, source.only + ""));

			items.add(new BaseObject(1, sourceIndex.key, source.key + ""));

			items.add(new BaseObject(1, sourceIndex.bargain, source.bargain + ""));

			// Three columns for six items gives two full rows.
			GridLayoutManager mLE = new GridLayoutManager(getContext(), 3);
			chouserecycle.setLayoutManager(mLE);
			CRecyclerViewAdapter crvAdapter = new CRecyclerViewAdapter(items);
			chouserecycle.setAdapter(crvAdapter);
		}

	}

	/**
	 * Client version of setLzHouseHelpData: the same Lz panel and layout, with each entry tagged
	 * "client" so that taps open the client list.
	 */
	public void setLzClientHelpData(List<CheckVersionResult.MadePage.Common> list) {
		linem2.setVisibility(View.VISIBLE);
		linem1.setVisibility(View.GONE);
		if (list != null) {
			clientrecycle.setHasFixedSize(true);
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
			clientrecycle.setLayoutManager(layoutManager);
			ArrayList<LzParam> items = new ArrayList<>();
			for (CheckVersionResult.MadePage.Common item : list) {
				items.add(new LzParam("client", item.type, item.key, item.sale, item.lease));
				clientRvAdapter = new RecyclerViewAdapter(items);
				clientrecycle.setAdapter(clientRvAdapter);
			}
		}
	}

	/**
	 * Shows the three schedule counters and caps each at "99+". For example, dk "150" shows "99+"
	 * and sk "7" shows "预约实勘7条". An empty value leaves its view unchanged.
	 */
	public void setSchedule(CheckVersionResult.ScheduleCount count) {
		if (count != null) {
			try {
				// The three parses share one try block, so a non-numeric dk throws before sk and
				// other are reached, and those two keep their earlier text.
				if (!TextUtils.isEmpty(count.dk)) {
					int dk = Integer.parseInt(count.dk);
					dknum.setText(dk > 99 ? "99+" : "" + dk);
				}
				if (!TextUtils.isEmpty(count.sk)) {
					int sk = Integer.parseInt(count.sk);
					sktxt.setText("预约实勘" + (sk > 99 ? "99+" : "" + sk) + "条");
				}
				if (!TextUtils.isEmpty(count.other)) {
					int other = Integer.parseInt(count.other);
					qttxt.setText("其他" + (other > 99 ? "99+" : "" + other) + "条");
				}
			} catch (Exception e) {
				// 数量格式不对时不再更新
			}
		}
	}

	/**
	 * Client version of setHouseHelpData: six counters tagged id 2 in a 3-column grid, with labels
	 * from clientIndex and counts from client.
	 */
	public void setClientHelpData(CheckVersionResult.SmallHelper.Client client, CheckVersionResult.SmallHelperIndex.Client clientIndex) {

		linem1.setVisibility(View.VISIBLE);
		linem2.setVisibility(View.GONE);
		if (client != null && clientIndex != null) {
			ArrayList<BaseObject> items = new ArrayList<>();
			items.add(new BaseObject(2, clientIndex.public1, client.public1 + ""));

			items.add(new BaseObject(2, clientIndex.trace, client.trace + ""));

			items.add(new BaseObject(2, clientIndex.private1, client.private1 + ""));

			items.add(new BaseObject(2, clientIndex.talk, client.talk + ""));

			items.add(new BaseObject(2, clientIndex.deposit, client.deposit + ""));

			items.add(new BaseObject(2, clientIndex.bargain, client.bargain + ""));

			GridLayoutManager mLE = new GridLayoutManager(getContext(), 3);
			cclientrecycle.setLayoutManager(mLE);
			CRecyclerViewAdapter crvAdapter = new CRecyclerViewAdapter(items);
			cclientrecycle.setAdapter(crvAdapter);
		}

	}

	@ViewInject(R.id.txtgg)
	private TextView txtgg;

	/**
	 * Horizontal adapter for the Lz helper panels. Each LzParam's category picks the label pair
	 * and the target list screen.
	 */
	class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

		private ArrayList<LzParam> lists;

		public RecyclerViewAdapter(ArrayList<LzParam> lists) {
			this.lists = lists;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lz_home_static, parent, false);
			MyViewHolder holder = new MyViewHolder(view);
			return holder;
		}

		@Override
		public void onBindViewHolder(final MyViewHolder holder, final int position) {
			holder.type.setText(lists.get(position).type);
			holder.sale.setText(lists.get(position).sale);
			holder.rent.setText(lists.get(position).rent);
			// "house" items get sale/rent labels and every other category gets the client labels
			// 求购/求租.
			if ("house".equals(lists.get(position).category)) {
				holder.tsale.setText("出售");
				holder.trent.setText("出租");
			} else {
				holder.tsale.setText("求购");
				holder.trent.setText("求租");
			}
			holder.line1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the house or client list and passes the item's type as "category"
					// together with its key. The click reads lists.get(position) at click time,
					// using the bound position.
					if ("house".equals(lists.get(position).category)) {//房源
						Intent intent = new Intent(getContext(), LzSyHouseListActivity.class);
						intent.putExtra("category", lists.get(position).type);
						intent.putExtra("key", lists.get(position).key);
						startActivity(intent);
					} else {//客源
						Intent intent = new Intent(getContext(), LzSyClientListActivity.class);
						intent.putExtra("category", lists.get(position).type);
						intent.putExtra("key", lists.get(position).key);
						startActivity(intent);
					}

				}
			});
		}

		@Override
		public int getItemCount() {
			return lists.size();
		}

		/**
		 * Removes one item and notifies the recycler of just that position. The position must be a
		 * valid index or the remove throws.
		 */
		public final void delData(int position) {
			lists.remove(position);
			notifyItemRemoved(position);
		}

		/**
		 * Swaps two items and tells the recycler one moved from from to to. For example, move(0,
		 * 2) on [A, B, C] gives [C, B, A], because it swaps rather than shifting.
		 */
		public final void move(int from, int to) {
			Collections.swap(lists, from, to);
			notifyItemMoved(from, to);
		}

		class MyViewHolder extends RecyclerView.ViewHolder {
			TextView type;
			TextView sale;
			TextView rent;
			TextView tsale;
			TextView trent;
			ConstraintLayout line1;


			private MyViewHolder(View view) {
				super(view);
				type = view.findViewById(R.id.type);
				tsale = view.findViewById(R.id.tsale);
				sale = view.findViewById(R.id.sale);
				rent = view.findViewById(R.id.rent);
				trent = view.findViewById(R.id.trent);
				line1 = view.findViewById(R.id.line1);

			}

		}

	}

	/**
	 * Grid adapter for the helper counters. The alias holds the count text, and the id (1 for
	 * house, anything else for client) picks the help screen.
	 */
	class CRecyclerViewAdapter extends RecyclerView.Adapter<CRecyclerViewAdapter.MyViewHolder> {

		private ArrayList<BaseObject> lists;

		public CRecyclerViewAdapter(ArrayList<BaseObject> lists) {
			this.lists = lists;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouye_style, parent, false);
			MyViewHolder holder = new MyViewHolder(view);
			return holder;
		}

		@Override
		public void onBindViewHolder(final MyViewHolder holder, final int position) {
			final BaseObject baseObject = lists.get(position);
			holder.name.setText(baseObject.name);
			holder.num.setText(baseObject.alias);
			// Counts below 10 are drawn in red and higher ones in the normal text colour. For
			// example, "7" is red and "12" is normal, and a non-numeric or empty alias also gets
			// the normal colour.
			if (!TextUtils.isEmpty(baseObject.alias)) {
				String str = baseObject.alias;
				try {
					int num = Integer.parseInt(str);
					if (num < 10) {
						holder.num.setTextColor(getResources().getColor(R.color.wb_red6));
					} else {
						holder.num.setTextColor(getResources().getColor(R.color.textcolor));
					}
				} catch (Exception e) {
					holder.num.setTextColor(getResources().getColor(R.color.textcolor));
				}
			} else {
				holder.num.setTextColor(getResources().getColor(R.color.textcolor));
			}

			holder.line1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tap is routed by matching the label text. Labels come from the server
					// index objects, so a label that matches none of these strings does nothing.
					// Each match sends a fixed category key and tab index from 0 to 5.
					if (baseObject.id == 1) {//房源
						if ("即将掉公".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpHouseCpActivity.class);
							intent.putExtra("category", "public");
							intent.putExtra("pos", 0);
							startActivity(intent);
						} else if ("未实勘".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpHouseCpActivity.class);
							intent.putExtra("category", "survey");
							intent.putExtra("pos", 1);
							startActivity(intent);
						} else if ("未开盘".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpHouseCpActivity.class);
							intent.putExtra("category", "open");
							intent.putExtra("pos", 2);
							startActivity(intent);
						} else if ("未委托".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpHouseCpActivity.class);
							intent.putExtra("category", "only");
							intent.putExtra("pos", 3);
							startActivity(intent);
						} else if ("无钥匙".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpHouseCpActivity.class);
							intent.putExtra("category", "key");
							intent.putExtra("pos", 4);
							startActivity(intent);
						} else if ("未成交".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpHouseCpActivity.class);
							intent.putExtra("category", "bargain");
							intent.putExtra("pos", 5);
							startActivity(intent);
						}
					} else {//客源
						// The client branch covers every id other than 1, using its own six labels
						// and category keys.
						if ("即将掉公".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpClientCpActivity.class);
							intent.putExtra("category", "public");
							intent.putExtra("pos", 0);
							startActivity(intent);
						} else if ("未带看".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpClientCpActivity.class);
							intent.putExtra("category", "trace");
							intent.putExtra("pos", 1);
							startActivity(intent);
						} else if ("未流通".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpClientCpActivity.class);
							intent.putExtra("category", "private");
							intent.putExtra("pos", 2);
							startActivity(intent);
						} else if ("未磋商".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpClientCpActivity.class);
							intent.putExtra("category", "talk");
							intent.putExtra("pos", 3);
							startActivity(intent);
						} else if ("无意向金".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpClientCpActivity.class);
							intent.putExtra("category", "deposit");
							intent.putExtra("pos", 4);
							startActivity(intent);
						} else if ("未成交".equals(baseObject.name)) {
							Intent intent = new Intent(getContext(), HelpClientCpActivity.class);
							intent.putExtra("category", "bargain");
							intent.putExtra("pos", 5);
							startActivity(intent);
						}
					}

				}
			});
		}

		@Override
		public int getItemCount() {
			return lists.size();
		}


		class MyViewHolder extends RecyclerView.ViewHolder {
			TextView name;
			TextView num;
			LinearLayout line1;


			private MyViewHolder(View view) {
				super(view);
				name = view.findViewById(R.id.name);
				num = view.findViewById(R.id.num);
				line1 = view.findViewById(R.id.line1);

			}

		}

	}

	/**
	 * Receives row button events from HouseListAdapter5. Only the fxhk button is handled, opening
	 * the share popup for that row's position in mHouseList.
	 */
	@Override
	public void callback(int position, int type) {
		switch (type) {
			case R.id.fxhk:
				shareOperation(position);
				break;
		}
	}

	private PopupWindow popWindowShare;

	/**
	 * Dismisses and clears the share popup only when it is showing. A popup already dismissed by
	 * the system keeps its reference until the next shareOperation replaces it.
	 */
	private void dissmissShareWindow() {
		if (popWindowShare != null && popWindowShare.isShowing()) {
			popWindowShare.dismiss();
			popWindowShare = null;
		}
	}

	/**
	 * 分享弹窗
	 *
	 * @param position
	 */
	private void shareOperation(final int position) {
		// Builds the bottom share sheet for one house. Every action captures position and later
		// reads mHouseList at that index. Any earlier popup is closed first, so only one is ever
		// open.
		dissmissShareWindow();
		View view = View.inflate(getContext(), R.layout.popwindow_share_operation1, null);
		TextView kfd = (TextView) view.findViewById(R.id.jrkfd);

		TextView fxwx = (TextView) view.findViewById(R.id.wx);
		TextView fxpyq = (TextView) view.findViewById(R.id.pyq);
		TextView fxhb = (TextView) view.findViewById(R.id.hbfx);
		LinearLayout line = (LinearLayout) view.findViewById(R.id.line);
		// The option row and the AI row are made visible here, since the shared layout may have
		// them hidden.
		line.setVisibility(View.VISIBLE);
		TextView fxdy = (TextView) view.findViewById(R.id.douyin);
		TextView fzwa = (TextView) view.findViewById(R.id.fzwa);
		TextView ai = (TextView) view.findViewById(R.id.ai);
		LinearLayout lineai = (LinearLayout) view.findViewById(R.id.lineai);
		lineai.setVisibility(View.VISIBLE);


		ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
		View blank = view.findViewById(R.id.blank);
		kfd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getKfd(position);
			}
		});
		fxwx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				fxwx(position);
			}
		});
		fxpyq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				fxpyq(position);
			}
		});
		fxhb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				fxhb(position);
			}
		});
		fxdy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both the 抖音 and 复制文案 options go through fxdk: an empty type leaves out the index
				// extra, and "1" sends it.
				fxdk(position, "");
			}
		});
		fzwa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				fxdk(position, "1");
			}
		});
		ai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), HouseAiChatRActivity.class);
				// The AI chat screen gets the house id and its category mapped by getCategory, so
				// anything other than 出租 becomes 出售.
				intent.putExtra("houseid", mHouseList.get(position).getId());
				intent.putExtra("category", getCategory(mHouseList.get(position).category));
				startActivity(intent);
			}
		});

		// Measures the content with unbounded specs before the PopupWindow is created, so it has a
		// measured size ready.
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissShareWindow();
			}
		});
		blank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissShareWindow();
			}
		});
		// 弹窗显示
		popWindowShare = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background drawable together with focusable true lets the popup be dismissed
		// by a tap outside or the back key, in addition to the cancel button and the blank area.
		popWindowShare.setAnimationStyle(R.style.AnimationPop);
		popWindowShare.setBackgroundDrawable(new BitmapDrawable());
		popWindowShare.setFocusable(true);
		// Anchored to the activity's decor view with bottom gravity, so the sheet slides up from
		// the bottom of the screen whatever the list is scrolled to.
		popWindowShare.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	/**
	 * Collects the house's videos first (each titled 视频 and carrying its cover link), then its
	 * photos with download flags, and opens ShareDouYinActivity with the combined list.
	 */
	private void fxdk(final int position, String type) {
		List<PictureBean> datas = new ArrayList<>();

		// A null or empty video list adds nothing, and the same goes for a null photo list below.
		if (mHouseList.get(position).all_video_url != null && mHouseList.get(position).all_video_url.size() > 0) {
			for (GetHouseListResult.Video video_url : mHouseList.get(position).all_video_url) {
				PictureBean pictureBean = new PictureBean();
				pictureBean.setUrl(video_url.link);
				pictureBean.sptp = video_url.cover_link;
				pictureBean.setTitle("视频");
				datas.add(pictureBean);
			}
		}
		if (mHouseList.get(position).new_all_pics_url != null) {
			for (GetHouseListResult.Photo photo : mHouseList.get(position).new_all_pics_url) {
				PictureBean bean = new PictureBean();
				bean.setUrl(photo.url);
				bean.finished_url = photo.finished_url;
				bean.can_source_pic_single_download = photo.can_source_pic_single_download;
				datas.add(bean);
			}
		}
		Intent intent = new Intent(getContext(), ShareDouYinActivity.class);
		intent.putExtra("images", (Serializable) datas);

		// The index extra is sent only for a non-empty type, so the 抖音 option sends no index at
		// all.
		if (!TextUtils.isEmpty(type)) {
			intent.putExtra("index", type);
		}
		startActivity(intent);

	}

	/**
	 * 分享海报
	 *
	 * @param position
	 */
	private void fxhb(final int position) {

		// Opens the poster screen for one house with the VIP flag, the poster templates and bz 2.
		// The templates and VIP flag come from getNewHb and getPay, so they are empty and false
		// until those replies arrive.
		Intent intent = new Intent(getContext(), NewFxhbSingleDetailActivity.class);
		intent.putExtra("vip", isVip);
		intent.putExtra("pics", (Serializable) singleBeanList);
		intent.putExtra("bz", 2);
		ArrayList<String> urls = new ArrayList<>();
		// Gathers the source picture URLs in server order. source_pics must be non-null, because
		// the loop does not check for null.
		for (GetHouseListResult.HouseInfo.Pic pic : mHouseList.get(position).source_pics) {
			urls.add(pic.url);
		}
		intent.putStringArrayListExtra("urls", urls);
		intent.putExtra("data", mHouseList.get(position));
		startActivity(intent);

	}

	/**
	 * Poster template data from getNewHb. singleBeanList is flattened from its source_single group
	 * for the poster screen.
	 */
	private HbPicEntity.Data pData;
	private List<FxUrlBean> singleBeanList = new ArrayList<>();
	private PayRequest payRequest;
	/**
	 * VIP flag read by fxhb. It starts false and is only ever set to true.
	 */
	private boolean isVip;

	/**
	 * 获取海报系统的信息
	 */
	private void getNewHb() {
		// Fetches poster templates once, during init. Each template in source_single is turned
		// into an FxUrlBean holding its VIP flag, its two info URLs and its id, and appended to
		// singleBeanList.
		payRequest.getNewPics(HbPicEntity.class, new OkHttpCallback<HbPicEntity>() {
			@Override
			public void onResponse(HttpResponse<HbPicEntity> responseData) throws IOException {
				if (responseData.response.code() == 200) {
					if (responseData.result != null) {
						pData = responseData.result.data;
					}
					if (pData != null) {
						// Each group's info_url is read without a null check, so every group needs
						// an info_url object.
						for (HbPicEntity.Data.PicCommon group : pData.source_single) {
							FxUrlBean bean = new FxUrlBean();
							bean.isVip = group.isVip;
							bean.hasinfourl = group.info_url.has_info;
							bean.noinfourl = group.info_url.no_info;
							bean.id = group.id;
							singleBeanList.add(bean);
						}
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException ioexception) {

			}
		});
	}

	private void getPay() {
		// Fetches the agent's payment info and only ever turns isVip on. A false or missing
		// agentVip leaves isVip at its previous value.
		payRequest.getPayment(MoneyTypeBean.class, new OkHttpCallback<MoneyTypeBean>() {
			@Override
			public void onResponse(HttpResponse<MoneyTypeBean> responseData) throws IOException {
				if (responseData.response.code() == 200) {
					if (responseData.result.agentVip != null && responseData.result.agentVip.isVip) {
						isVip = responseData.result.agentVip.isVip;
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException ioexception) {
			}
		});
	}

	/**
	 * 分享到微信
	 *
	 * @param position
	 */
	private void fxwx(final int position) {
		// showShare1 runs first so that contentPluss holds this house's text before it is put into
		// the intent.
		showShare1(position);
		Intent intent = new Intent(getContext(), ShareWxActivity.class);
		intent.putExtra("houseid", mHouseList.get(position).getId());
		intent.putExtra("title", mHouseList.get(position).communityName);
		intent.putExtra("address", mHouseList.get(position).property_address);
		intent.putExtra("content", contentPluss);
		intent.putExtra("type", getCategory(mHouseList.get(position).category));
		intent.putExtra("url", mHouseList.get(position).img_url);
		startActivity(intent);

	}

	/**
	 * 分享到朋友圈
	 *
	 * @param position
	 */
	private void fxpyq(final int position) {
		// Also builds contentPluss first, then sends the house's fields to ShareQqActivity with
		// index "pyq" to select the moments flow.
		showShare1(position);
		String url = mHouseList.get(position).communityName + "\n" + mHouseList.get(position).getRoomType() + " " + mHouseList.get(position).getArchSquare() + "㎡ " + mHouseList.get(position).getPrice();
		Intent intent = new Intent(getContext(), ShareQqActivity.class);
		intent.putExtra("title", mHouseList.get(position).communityName);
		intent.putExtra("districtname", mHouseList.get(position).district_name);

		intent.putExtra("roomtype", mHouseList.get(position).getRoomType());
		intent.putExtra("area", mHouseList.get(position).getArchSquare() + "㎡");
		intent.putExtra("price", mHouseList.get(position).getPrice());
		intent.putExtra("address", mHouseList.get(position).property_address);
		intent.putExtra("content", contentPluss);
		intent.putExtra("houseid", mHouseList.get(position).getId());

		intent.putExtra("curl", mHouseList.get(position).img_url);
		intent.putExtra("show", mHouseList.get(position).getTitle());
		intent.putExtra("index", "pyq");
		intent.putExtra("type", getCategory(mHouseList.get(position).category));
		startActivity(intent);
	}

	/**
	 * URL of the last QR code shown. The long-press handler passes it on to CodeActivity when it
	 * is not empty.
	 */
	private String curUrl = "";
	/**
	 * The QR dialog. It is kept so that showDecodeDiolog can refuse to open a second one while the
	 * first is showing.
	 */
	private AlertDialog builder;

	/**
	 * 组装分享文案
	 */
	private void showShare1(final int position) {
		// Builds the share text into contentPluss. The branch depends on whether the stored base
		// URL contains a fixed marker substring, with a built-in default URL used when the
		// preference is unset.
		String url = PreferenceUtils.readStrConfig("base_url", getContext(), "https://erp.example/AppErp/erp/");
		final boolean isLz = !TextUtils.isEmpty(url) && url.contains("jinse");
		final int userid1 = PreferenceUtils.readIntConfig("userid", getContext(), 0);

		// The link is the stored share_link prefix, then the house id, "/a/" and the user id,
		// which defaults to 0 when unset.
		String link = PreferenceUtils.readStrConfig("share_link", getContext());
		link = link + mHouseList.get(position).getId() + "/a/" + userid1;
		String contentItem = mHouseList.get(position).communityName + "\n" + mHouseList.get(position).getRoomType() + " " + mHouseList.get(position).getArchSquare() + "㎡ " + mHouseList.get(position).getPrice();
		// The marker branch uses community, room type, area and a fixed fee line. The other branch
		// uses community, room type, area and price plus the rate-star line.
		if (isLz) {
			contentPluss = mHouseList.get(position).communityName + "\n" + mHouseList.get(position).getRoomType() + " " + mHouseList.get(position).getArchSquare() + "㎡ \n晨星置业中介费1%";
		} else {
			contentPluss = contentItem + "\n综合评级: " + mHouseList.get(position).getRateStar();
		}
	}

	private PopupWindow popWindowKfd;
	private KfdAdapter kfdAdapter;
	private List<KfdEntity.Data> datas = new ArrayList<>();

	/**
	 * Same pattern as dissmissShareWindow, for the 看房单 popup.
	 */
	private void dissmissKfdWindow() {
		if (popWindowKfd != null && popWindowKfd.isShowing()) {
			popWindowKfd.dismiss();
			popWindowKfd = null;
		}
	}

	/**
	 * Loads the user's 看房单 lists for this house's category, replaces the shared datas list with
	 * them, then opens the picker. Nothing happens on a non-200 status or a network failure.
	 */
	private void getKfd(final int position) {
		kfdRequest = new KfdRequest(getContext());
		GetHouseListResult.HouseInfo resultItem = mHouseList.get(position);
		kfdRequest.getKfd(resultItem.category, KfdEntity.class, new OkHttpCallback<KfdEntity>() {
			@Override
			public void onResponse(HttpResponse<KfdEntity> responseData) throws IOException {
				if (responseData.response.code() == 200) {
					// datas is cleared before refilling because the picker's adapter is bound to
					// this same list, so stale entries from an earlier house must go.
					datas.clear();
					datas.addAll(responseData.result.data);
					showJfkfd(position);
				}
			}

			@Override
			public void onFailure(Call call, IOException ioexception) {

			}
		});

	}

	/**
	 * One shared request body reused by every bcKfd call. Each call overwrites every field it sets
	 * and replaces source_ids with a new list.
	 */
	private KfdParam kfdParam = new KfdParam();

	/**
	 * Shows the 看房单 picker for one house. The user can create a new list through KfdAddActivity,
	 * or add the house to an existing list unless that list already contains it.
	 */
	private void showJfkfd(final int position) {
		dissmissKfdWindow();
		View view = View.inflate(getContext(), R.layout.popwindow_kfdjr, null);
		TextView newKfd = (TextView) view.findViewById(R.id.xj);
		ListView listView = (ListView) view.findViewById(R.id.list);

		ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
		View blank = view.findViewById(R.id.blank);
		TextView txtkfd = (TextView) view.findViewById(R.id.txtkfd);
		// Mapped through getCategory so that the hint text and the new-list screen only ever see
		// 出租 or 出售.
		final String category = getCategory(mHouseList.get(position).category);
		txtkfd.setText("仅限加入" + category + "类型的看房单");
		newKfd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), KfdAddActivity.class);
				intent.putExtra("index", 1);
				// Cast to Parcelable, which needs HouseInfo to implement it for this putExtra
				// overload to apply.
				intent.putExtra("data", (Parcelable) mHouseList.get(position));
				intent.putExtra("category", category);
				startActivity(intent);
				dissmissKfdWindow();
			}
		});
		kfdAdapter = new KfdAdapter(getContext(), datas);
		listView.setAdapter(kfdAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				KfdEntity.Data item = (KfdEntity.Data) kfdAdapter.getItem(i);
				String houseid = mHouseList.get(position).getId() + "";
				// Checks by id whether the house is already in the chosen list. A match shows a
				// toast and stops before any request, and a non-match goes on to bcKfd.
				for (KfdEntity.Data.SourceInfo info : item.sourceInfo) {
					if (info.id == mHouseList.get(position).getId()) {
						AlertToast("看房单已有该房源");
						return;
					}
				}
				bcKfd(item, houseid, category);
			}
		});
		// Measured before the PopupWindow is created, as in shareOperation.
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissKfdWindow();
			}
		});
		blank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmissKfdWindow();
			}
		});
		// 弹窗显示
		popWindowKfd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popWindowKfd.setAnimationStyle(R.style.AnimationPop);
		popWindowKfd.setBackgroundDrawable(new BitmapDrawable());
		popWindowKfd.setFocusable(true);
		popWindowKfd.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	/**
	 * Maps a category to the two values the share and 看房单 screens expect: "出租" is kept, and
	 * anything else, including null, becomes "出售".
	 */
	private String getCategory(String category) {
		if ("出租".equals(category)) {
			return category;
		}
		return "出售";
	}

	/**
	 * Updates an existing 看房单 so that it also holds this house. It copies the list's title,
	 * content and current source ids, appends the new id and sends the whole list.
	 */
	private void bcKfd(KfdEntity.Data item, String id, String category) {
		kfdParam.title = item.title;
		kfdParam.content = item.content;
		kfdParam.category = category;
		// A fresh list is used each time so that ids from an earlier call are not carried over.
		// For example, existing ids [5, 8] and id "12" send [5, 8, 12].
		kfdParam.source_ids = new ArrayList<>();
		kfdParam.source_ids.addAll(item.source_ids);
		kfdParam.source_ids.add(id);
		kfdRequest = new KfdRequest(getContext());
		kfdRequest.xgkfd(item.id, kfdParam, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> responseData) throws IOException {
				if (responseData.response.code() == 200) {
					// Success needs both HTTP 200 and the body code 1000. Only then is the toast
					// shown and the picker closed, so on failure the picker stays open.
					if (responseData.result.code == 1000) {
						AlertToast("已添加成功");
						dissmissKfdWindow();
					}
				}
			}

			@Override
			public void onFailure(Call call, IOException ioexception) {

			}
		});


	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only scanner results. parseActivityResult returns null for unrelated request
		// codes, and a cancelled scan has null contents, so both fall through silently.
		IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		if (intentResult != null && intentResult.getContents() != null) {
			final String userId = intentResult.getContents();
			LogUtil.i("scan", "scan result received");
			// Login codes carry "?uuid=", and everything after that marker is taken as the uuid.
			// For example, "x?uuid=AB12" has the marker at index 1, so the substring starts at 7
			// and gives "AB12".
			if (userId.contains("?uuid=")) {
				// Contents are checked in order: login uuid, then the year-report address, then
				// the upload-photo path, and anything else shows an error toast.
				requestScanCode(userId.substring(userId.indexOf("?uuid=") + 6));
			} else if (userId.contains("https://wap.example/tool/agentViewYearReport")) {
				//年度回顾

				if (agentYear != null) {
					Intent intent1 = new Intent(getContext(), TcActivity2.class);
					intent1.putExtra("url", agentYear.agent_view_year_report_url);
					intent1.putExtra("shareurl", agentYear.agent_view_year_report_share_url);
					intent1.putExtra("person", agentYear.year_report_agent_image);
					intent1.putExtra("team", agentYear.year_report_manage_image);
					intent1.putExtra("scontent", agentYear.share_content);

					startActivity(intent1);
				}
			} else if (userId.contains("s/get-upload-photo")) {
				// Upload-photo codes open TcActivity3 with the scanned text as its URL and stitle
				// "1".
				Intent intent1 = new Intent(getContext(), TcActivity3.class);
				intent1.putExtra("stitle", "1");
				intent1.putExtra("url", userId);
				startActivity(intent1);
			} else {
				// The toast includes the app name, read from the string resource.
				AlertToast("二维码有误，请扫描正确的" + getString(R.string.app_name) + "二维码！");
			}
		}
	}

	/**
	 * Keeps the year-report data for the scan handler. A null argument is ignored, so an earlier
	 * value stays in place.
	 */
	public void setPosterYear(CheckVersionResult.AgentYear agentYear) {
		if (agentYear == null) return;
		this.agentYear = agentYear;
	}

	private QrcodeRequest qrcodeRequest;

	/**
	 * Sends the scanned uuid to the server and opens ConfirmLoginActivity when the body code is
	 * 1000. The request helper is created once and then reused.
	 */
	private void requestScanCode(String uuid) {
		if (qrcodeRequest == null) {
			qrcodeRequest = new QrcodeRequest(getContext());
		}
		ScanCodeParam param = new ScanCodeParam();
		param.uuid = uuid;
		qrcodeRequest.scancode(param, BaseEntity.class, new OkHttpCallback<BaseEntity>() {
			@Override
			public void onResponse(HttpResponse<BaseEntity> responseData) throws IOException {
				// Only the body code is checked here, so result must be non-null for this line to
				// run.
				if (responseData.result.code == 1000) {
					Intent intent1 = new Intent(getActivity(), ConfirmLoginActivity.class).putExtra("uuid", uuid);
					startActivity(intent1);
				}
			}

			@Override
			public void onFailure(Call call, IOException ioexception) {

			}
		});

	}

	/**
	 * Fills the top grid with five fixed tiles. The fifth is 写字楼 when isLz is true and 成交
	 * otherwise, and TypeAdapter maps each to its icon and screen.
	 */
	public void setSx(boolean isLz) {
		List<BaseObject> objs = new ArrayList<>();
		BaseObject ershouObject = new BaseObject(0, "二手房", "");
		BaseObject zulinObject = new BaseObject(0, "租赁", "");
		BaseObject xinfangObject = new BaseObject(0, "新房", "");
		BaseObject keyuanObject = new BaseObject(0, "客源", "");
		BaseObject chengjiaoObject;
		if (isLz) {
			chengjiaoObject = new BaseObject(0, "写字楼", "");
		} else {
			chengjiaoObject = new BaseObject(0, "成交", "");
		}

		objs.add(ershouObject);
		objs.add(zulinObject);
		objs.add(xinfangObject);
		objs.add(keyuanObject);
		objs.add(chengjiaoObject);
		typeAdapter = new TypeAdapter(getContext(), objs);
		gridview.setAdapter(typeAdapter);
	}

	/**
	 * 展示个人或门店二维码弹窗
	 */
	private void showDecodeDiolog(String content, final String ifMy) {
		// With Java precedence this reads (builder showing) OR (activity finishing), so it returns
		// if a dialog is already up or the activity is closing.
		if (builder != null && builder.isShowing() || getActivity().isFinishing()) {
			return;
		}
		// The QR bitmap is 200 dp square, converted to pixels. If encoding fails the bitmap is
		// null and the image view ends up empty.
		Bitmap bitmap = generateBitmap(content, DisplayUtil.dip2px(getContext(), 200.0f), DisplayUtil.dip2px(getContext(), 200.0f));
		builder = new AlertDialog.Builder(getActivity(), R.style.AnnouncementDialog).create();
		// The dialog is shown before its content view is set. Its window is then filled with the
		// custom layout and restyled.
		builder.show();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.diolog_melmerio_code, null);
		TextView title = (TextView) view.findViewById(R.id.titile);
		// ifMy "true" gives the personal title, and any other value gives the store title. The
		// same string is sent to CodeActivity on long-press.
		if (ifMy.equals("true")) {
			title.setText("我的二维码");
		} else {
			title.setText("门店二维码");
		}
		ImageView myCode = (ImageView) view.findViewById(R.id.my_code);
		myCode.setImageBitmap(bitmap);
		// A long-press opens CodeActivity with the if_my flag and, when it is not empty, the URL
		// that was encoded.
		myCode.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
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
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Makes the dialog span the full display width, and the gravity set above keeps it at the
		// bottom.
		attributes.width = display.getWidth();
		window.setAttributes(attributes);
	}

	/**
	 * Encodes content as a QR BitMatrix of the requested size and copies it into a pixel array row
	 * by row. Any encoding exception is printed and the method returns null.
	 */
	private Bitmap generateBitmap(String content, int width, int height) {
		QRCodeWriter qrCodeWriter = new QRCodeWriter();
		Map<EncodeHintType, Object> hints = new HashMap<>();
		// UTF-8 is set as the character set so that non-ASCII text in the content is encoded
		// correctly.
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		try {
			BitMatrix encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			// The array is row-major: pixel (x, y) is at y * width + x. For example, with width
			// 200, point (3, 2) is at index 403.
			int[] pixels = new int[width * height];
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					if (encode.get(j, i)) {
						// Set modules get 0 and unset ones opaque white. RGB_565 has no alpha
						// channel, so 0 is drawn as black.
						pixels[i * width + j] = 0x00000000;
					} else {
						pixels[i * width + j] = 0xffffffff;
					}
				}
			}
			return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * lianzhong/lz version of the default grid. The college tile, labelled with the server name,
	 * is added only when the college is open, so the grid has nine or ten tiles and 自定义 is always
	 * last.
	 */
	private void initType1(String collegeName, boolean if_open_college) {
		List<BaseObject> objs = new ArrayList<>();
		BaseObject fxhbItem = new BaseObject(0, "分享海报", "");
		BaseObject khbItem = new BaseObject(0, "获客宝", "");
		BaseObject kfdItem = new BaseObject(0, "看房单", "");
		BaseObject dhzjItem = new BaseObject(0, "电话质检", "");
		BaseObject yzwtItem = new BaseObject(0, "业主委托", "");
		BaseObject collegeItem = new BaseObject(0, collegeName, "");
		BaseObject kqItem = new BaseObject(0, "考勤打卡", "");
		BaseObject bgItem = new BaseObject(0, "办公审批", "");
		BaseObject gjItem = new BaseObject(0, "跟进记录", "");
		BaseObject emptyItem = new BaseObject(0, "自定义", "");

		objs.add(fxhbItem);
		objs.add(khbItem);
		objs.add(kfdItem);
		objs.add(dhzjItem);
		objs.add(yzwtItem);
		if (if_open_college) {
			objs.add(collegeItem);
		}
		objs.add(kqItem);
		objs.add(bgItem);
		objs.add(gjItem);
		objs.add(emptyItem);

		typeAdapter1 = new TypeAdapter1(getContext(), objs);
		gridview1.setAdapter(typeAdapter1);
	}


	/**
	 * Adapter for the top category grid filled by setSx. It works like TypeAdapter1 but draws
	 * labels in bold and knows only six labels.
	 */
	public class TypeAdapter extends BaseListAdapter<BaseObject> {
		private int mUpdatePos = -1;

		public TypeAdapter(Context pContext, List<BaseObject> pList) {
			super(pContext, pList);
		}

		@Override
		public void updateUI(int pos) {
			mUpdatePos = pos;
			notifyDataSetChanged();
		}

		public BaseObject getSelect() {
			if (mUpdatePos == -1)
				return null;
			return mDatas.get(mUpdatePos);
		}

		ViewHolder viewHolder;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null);
				viewHolder = new ViewHolder();
				x.view().inject(viewHolder, convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final BaseObject app = mDatas.get(position);
			viewHolder.type.setText(app.name);
			// Labels in this grid are always bold, and the badge is hidden on every bind so that
			// recycled rows stay clean.
			viewHolder.type.setTypeface(Typeface.DEFAULT_BOLD);
			viewHolder.scheduleBadge.setVisibility(View.GONE);
			if ("二手房".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.bg_house1);
			} else if ("客源".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.bg_client1);
			} else if ("新房".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.wnew);
			} else if ("成交".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.hchengjiao);
			} else if ("租赁".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.srent);
			} else if ("写字楼".equals(app.name)) {
				viewHolder.img.setImageResource(R.mipmap.shangxie);
			} else {
				viewHolder.img.setImageResource(R.mipmap.tc);
			}
			viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 二手房 and 租赁 both open HouseActivity1 with from 2, and differ only in the
					// category key. Unknown labels do nothing on click.
					if ("二手房".equals(app.name)) {
						Intent intent = new Intent(getContext(), HouseActivity1.class);
						intent.putExtra("from", 2);
						intent.putExtra("category", "sale_open");
						startActivity(intent);
					} else if ("客源".equals(app.name)) {
						Intent intent = new Intent(getContext(), ClientActivity.class);
						intent.putExtra("from", 1);
						startActivity(intent);
					} else if ("新房".equals(app.name)) {
						Intent intent = new Intent(getContext(), NewHouseListActivity.class);
						startActivity(intent);
					} else if ("成交".equals(app.name)) {
						startActivity(new Intent(getContext(), BargainListActivity.class));
					} else if ("租赁".equals(app.name)) {
						Intent intent = new Intent(getContext(), HouseActivity1.class);
						intent.putExtra("from", 2);
						intent.putExtra("category", "lease_open");
						startActivity(intent);
					} else if ("写字楼".equals(app.name)) {
						Intent intent = new Intent(getContext(), SxActivity.class);
						intent.putExtra("from", 2);
						startActivity(intent);
					}
				}
			});
			return convertView;
		}

		class ViewHolder {

			@ViewInject(R.id.type)
			TextView type;
			@ViewInject(R.id.img)
			ImageView img;
			@ViewInject(R.id.ll_content)
			LinearLayout ll_content;
			@ViewInject(R.id.scheduleBadge)
			TextView scheduleBadge;
		}
	}

	private void getTc() {
			((BaseActivity) getActivity()).showProgressDialog();
			// A new HomeRequest replaces the field, and that field is also used by getHouse. The
			// progress dialog is hidden on both the response and the failure path.
			homeRequest = new HomeRequest(getContext());
			homeRequest.getTc(UrlEntity.class, new OkHttpCallback<UrlEntity>() {
				@Override
				public void onResponse(HttpResponse<UrlEntity> responseData) throws IOException {
					((BaseActivity) getActivity()).hideProgressDialog();
					// On HTTP 200 the returned URL is opened in TcActivity. Any other status just
					// closes the progress dialog.
					if (responseData.response.code() == 200) {
						final UrlEntity an = responseData.result;
						Intent intent = new Intent(getContext(), TcActivity.class);
						intent.putExtra("url", an.url);
						startActivity(intent);
					}
				}

				@Override
				public void onFailure(Call call, IOException ioexception) {
					((BaseActivity) getActivity()).hideProgressDialog();
				}
			});

	}


}
