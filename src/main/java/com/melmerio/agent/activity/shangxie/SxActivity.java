/*
 * Runs a house-filter screen that swaps a sale fragment and a rent fragment inside
 * R.id.layout_container. init reads the intent extras into fields and into one shared argument
 * Bundle. It then picks the starting tab from the from code and a category or kfd extra, and
 * finally checks the current Wi-Fi connection. The public add and remove methods keep three
 * selection lists and refresh the selectedNum counter. Tapping ll_selectedNum hands
 * selectedHouseList back to the caller through setResult, but only when from is 4 and
 * is_single_select was supplied.
 */
package com.melmerio.agent.activity.shangxie;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.house.MapActivity;
import com.melmerio.agent.activity.shangxie.fragment.RentSxFragment;
import com.melmerio.agent.activity.shangxie.fragment.SaleSxFragment;
import com.melmerio.agent.entity.GetHouseListResult.HouseInfo;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;
import com.melmerio.agent.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class SxActivity extends BaseActivity {

	@ViewInject(R.id.back)
	ImageView mBackView;
	@ViewInject(R.id.rent)
	TextView rent;
	@ViewInject(R.id.sale)
	TextView sale;
	@ViewInject(R.id.view1)
	View view1;
	@ViewInject(R.id.view2)
	View view2;
	private String location;

	/**
	 * Starts as "出售", the same value initSale sets, and is passed to MapActivity as the "category"
	 * extra.
	 */
	private String mCategory = "出售";

	public RentSxFragment mRentHouseFragment;
	public SaleSxFragment mSaleHouseFragment;

	/**
	 * A single Bundle, built in init, is handed to every fragment that initSale or initRent
	 * creates, so it must be fully filled before either is first called. Both fragment kinds see
	 * the same keys.
	 */
	private Bundle mFragmentArgs;

	private boolean fyb;
	private ArrayList<HouseInfo> selectedHouses;

	@ViewInject(R.id.selectedNum)
	private TextView selectedNum;
	@ViewInject(R.id.saleline)
	LinearLayout saleline;
	@ViewInject(R.id.rentline)
	LinearLayout rentline;
	@ViewInject(R.id.imgView_map)
	ImageView mMapImgView;
	/**
	 * Read only when from is 4, 16 or 20. When non-empty it locks the tabs: saleline refuses
	 * unless kfd equals "出售", and rentline refuses unless it equals "出租".
	 */
	private String kfd;
	@ViewInject(R.id.ll_selectedNum)
	private LinearLayout ll_selectedNum;
	/**
	 * Each add/remove method writes its own list's size to selectedNum, so the counter shows
	 * whichever list was changed last. Only selectedHouseList is read by the confirm button.
	 */
	private List<HouseInfo> selectedSaleHouseList = new ArrayList<HouseInfo>();
	private List<HouseInfo> selectedRentHouseList = new ArrayList<HouseInfo>();
	private List<HouseInfo> selectedHouseList = new ArrayList<HouseInfo>();
	/**
	 * Compared against the strings "true" and "false" in the confirm handler; null means
	 * confirming returns nothing.
	 */
	public String isSelectedSingle;

	private int from;

	private String csid;
	private HouseRequest houseRequest;
	private String name;
	private String repple;
	private String reppleid;
	private String unit;
	private String door;
	private String door1;
	private String status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sx);

	}

	@Override
	public void init() {
		super.init();

		location = PreferenceUtils.readStrConfig("location", mContext);
		fyb = getIntent().getBooleanExtra("fyb", false);
		from = getIntent().getIntExtra("from", 0);
		name = getIntent().getStringExtra("name");
		repple = getIntent().getStringExtra("repple");
		reppleid = getIntent().getStringExtra("reppleid");
		unit = getIntent().getStringExtra("unit");
		door = getIntent().getStringExtra("door");
		door1 = getIntent().getStringExtra("door1");
		csid = getIntent().getStringExtra("csid");
		status = getIntent().getStringExtra("status");
		isSelectedSingle = getIntent().getStringExtra("is_single_select");
		// Forwarded as is under the key "houseList", which differs in case from the incoming
		// "houselist" key.
		selectedHouses = getIntent().getParcelableArrayListExtra("houselist");
		mFragmentArgs = new Bundle();
		mFragmentArgs.putInt("from", from);
		mFragmentArgs.putParcelableArrayList("houseList", selectedHouses);
		// For from 4, 16 or 20 the bottom bar shows only when is_single_select was supplied, while
		// from 26 always shows it. Other codes never call setBottomVisible, so ll_selectedNum
		// keeps its layout visibility.
		if (from == 4 || from == 16 || from == 20) {
			kfd = getIntent().getStringExtra("kfd");
			if (isSelectedSingle != null) {
				mFragmentArgs.putString("is_single_select", isSelectedSingle);
				mFragmentArgs.putBoolean("fyb", fyb);
				setBottomVisible(true);
			} else {
				mFragmentArgs.putBoolean("fyb", fyb);
				setBottomVisible(false);
			}

		}
		if (from == 26) {
			mFragmentArgs.putString("is_single_select", isSelectedSingle);
			mFragmentArgs.putBoolean("fyb", fyb);
			setBottomVisible(true);
		}

		if (from == 6) {
			mFragmentArgs.putString("name", name);
			mFragmentArgs.putString("repple", repple);
			mFragmentArgs.putString("reppleid", reppleid);
			mFragmentArgs.putString("unit", unit);
			mFragmentArgs.putString("door", door);
			mFragmentArgs.putString("door1", door1);
			mFragmentArgs.putString("csid", csid);
		}
		if (from == 10 || from == 11) {
			mFragmentArgs.putString("status", status);
		}
		// Example: from 2 with category "lease_open" calls initRent, and any other or missing
		// category calls initSale. A code with no case, such as the default 0, selects no tab, so
		// no fragment is added.
		switch (from) {
			case 10:
				initSale();
				break;
			case 6:
				String category = getIntent().getStringExtra("category");
				mFragmentArgs.putString("category", category);
				LogUtil.i("sxlog", "category1=" + category);
				if (!TextUtils.isEmpty(category) && "出租".equals(category)) {
					initRent();
				} else {
					initSale();
				}
				break;
			case 11:
				initRent();
				break;
			case 2:
				String stringExtra = getIntent().getStringExtra("category");
				if (!TextUtils.isEmpty(stringExtra) && "lease_open".equals(stringExtra)) {
					initRent();
				} else {
					initSale();
				}
				break;
			case 1:
				initSale();
				break;
			case 4:
			case 16:
				// Example: kfd "出租" opens the rent tab and then greys the sale label with
				// txtcolor2. This has to run after initRent, because initRent sets the sale label
				// to black.
				if (TextUtils.isEmpty(kfd)) {
					initSale();
				} else if ("出租".equals(kfd)) {
					initRent();
					sale.setTextColor(getResources().getColor(R.color.txtcolor2));
				} else {
					initSale();
					rent.setTextColor(getResources().getColor(R.color.txtcolor2));
				}
				break;
			case 26:
				initSale();
				break;
			case 20:
				String category1 = getIntent().getStringExtra("category");
				LogUtil.i("sxlog", "category1=" + category1);
				if (!TextUtils.isEmpty(category1) && "出租".equals(category1)) {
					initRent();
				} else {
					initSale();
				}
				break;
		}
		// Runs after the fragment transaction has been committed, so the chosen tab is already set
		// up when the dialog appears.
		if (isWifi1()) {
			showDialog("请从相机网络切换到可用网络");
		}

	}

	@Override
	public void registerEvents() {
		super.registerEvents();
		saleline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(kfd) && !kfd.equals("出售")) {
					AlertToast("不能添加出售房源");
					return;
				}
				initSale();
			}
		});

		rentline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(kfd) && !kfd.equals("出租")) {
					AlertToast("不能添加出租房源");
					return;
				}
				initRent();
			}
		});

		ll_selectedNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops on an empty selection no matter which mode is active.
				if (selectedHouseList.size() == 0) {
					AlertToast("您还没有选择房源,请选择房源");
					return;
				}
				// Any combination other than from 4 with isSelectedSingle "true" or "false" leaves
				// the screen open and returns nothing.
				if (from == 4 && isSelectedSingle != null) {
					if (isSelectedSingle.equals("true")) {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// Single mode reads only index 0. The result goes out with code 100, and
						// its values are nested inside a "bundle" extra rather than set as
						// top-level extras. resultId is getId turned into a string by
						// concatenation.
						bundle.putString("resultId", "" + selectedHouseList.get(0).getId());
						bundle.putString("resultUuid", selectedHouseList.get(0).getUuid());
						// Name and mobile keys are set only when owner is non-null, so the
						// receiver must handle their absence.
						if (selectedHouseList.get(0).owner != null) {
							bundle.putString("name", selectedHouseList.get(0).owner.username);
							bundle.putString("mobile1", selectedHouseList.get(0).owner.hidden_mobile);
							bundle.putString("mobile2", selectedHouseList.get(0).owner.mobile);
						}
						if (selectedHouseList.get(0).source_pics != null && selectedHouseList.get(0).source_pics.size() > 0) {
							ArrayList<String> urls = new ArrayList<String>();
							for (HouseInfo.Pic pic : selectedHouseList.get(0).source_pics) {
								urls.add(pic.url);
							}
							bundle.putStringArrayList("urls", urls);
						}
						intent.putExtra("bundle", bundle);
						bundle.putParcelable("house_info", selectedHouseList.get(0));
						setResult(100, intent);
						finish();
					} else if (isSelectedSingle.equals("false")) {
						// Multi mode joins the pictures of every selected house into one urls list
						// in list order, sends the first house's id, and uses result code 1.
						Intent intent = new Intent();
						if (selectedHouseList.size() > 0) {
							final ArrayList<String> urls = new ArrayList<String>();
							for (HouseInfo item : selectedHouseList) {
								if (item.source_pics != null && item.source_pics.size() > 0) {
									for (HouseInfo.Pic pic : item.source_pics) {
										urls.add(pic.url);
									}
								}
							}
							intent.putStringArrayListExtra("urls", urls);
							intent.putExtra("id", selectedHouseList.get(0).getId());
						}
						// The cast holds because selectedHouseList is created as an ArrayList and
						// never reassigned.
						intent.putParcelableArrayListExtra("houselist", (ArrayList<? extends Parcelable>) selectedHouseList);
						setResult(1, intent);
						finish();
					}
				}
			}
		});
	}

	@Event(value = {R.id.back, R.id.imgView_map, R.id.rl_clean_sx},
			type = View.OnClickListener.class)
	private void onClick(View view) {
		// The double-click guard covers all three registered ids, including rl_clean_sx, which has
		// no case below.
		if (BtnDoubleClickUtil.isFastDoubleClick()) {
			return;
		}

		switch (view.getId()) {
			case R.id.back://返回
				finish();
				break;
			case R.id.imgView_map:/*地图*/
				Intent intent = new Intent(mContext, MapActivity.class);
				// MapActivity gets from 2 and the category of whichever tab is active.
				intent.putExtra("from", 2);
				intent.putExtra("category", mCategory);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Removes the rent fragment and drops its reference, so switching back to
	 * rent builds a fresh RentSxFragment from the same mFragmentArgs; its earlier list state is
	 * not carried over.
	 */
	private void initSale() {
		// view1 underlines the sale tab and view2 underlines the rent tab; only one is visible at
		// a time.
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.INVISIBLE);
		sale.setTextColor(getResources().getColor(R.color.dhzjcolor));
		rent.setTextColor(getResources().getColor(R.color.black));
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		mCategory = "出售";
		if (mRentHouseFragment != null) {
			transaction.remove(mRentHouseFragment);
			mRentHouseFragment.hideToast();
			mRentHouseFragment = null;
		}

		if (null == mSaleHouseFragment) {
			mSaleHouseFragment = new SaleSxFragment();
			mSaleHouseFragment.setArguments(mFragmentArgs);
			transaction.add(R.id.layout_container, mSaleHouseFragment);
		}
		// show runs even when the fragment already existed. commitAllowingStateLoss lets a tab
		// switch go ahead after state has been saved, but that change can be lost if the activity
		// is restored.
		transaction.show(mSaleHouseFragment);
		transaction.commitAllowingStateLoss();
		mMapImgView.setVisibility(View.VISIBLE);
	}

	/**
	 * Mirror of initSale: the sale fragment is removed and its reference dropped, so returning to
	 * sale creates a new SaleSxFragment with the shared arguments.
	 */
	private void initRent() {
		view1.setVisibility(View.INVISIBLE);
		view2.setVisibility(View.VISIBLE);
		sale.setTextColor(getResources().getColor(R.color.black));
		rent.setTextColor(getResources().getColor(R.color.dhzjcolor));
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Set before the transaction is committed, so the map button opens MapActivity with "出租"
		// from now on.
		mCategory = "出租";
		if (mSaleHouseFragment != null) {
			transaction.remove(mSaleHouseFragment);
			mSaleHouseFragment.hideToast();
			mSaleHouseFragment = null;
		}

		if (null == mRentHouseFragment) {
			mRentHouseFragment = new RentSxFragment();
			mRentHouseFragment.setArguments(mFragmentArgs);
			transaction.add(R.id.layout_container, mRentHouseFragment);
		}
		transaction.show(mRentHouseFragment);
		transaction.commitAllowingStateLoss();
		mMapImgView.setVisibility(View.VISIBLE);
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
	 */
	public void setBottomVisible(boolean visible) {
		if (visible) {
			ll_selectedNum.setVisibility(View.VISIBLE);
		} else {
			ll_selectedNum.setVisibility(View.GONE);
		}
	}

	/**
	 * Appends without checking for duplicates, so adding the same house twice counts as two.
	 */
	public void addSelectedData(HouseInfo item) {
		selectedHouseList.add(item);
		selectedNum.setText("" + selectedHouseList.size());
	}

	/**
	 * Matches on uuid by equals and then shows the size of the sale list, not the combined list.
	 */
	public void removeSelectedSaleData(String uuid) {
		for (int i = 0; i < selectedSaleHouseList.size(); i++) {
			if (selectedSaleHouseList.get(i).getUuid().equals(uuid)) {
				selectedSaleHouseList.remove(i);
			}
		}
		selectedNum.setText("" + selectedSaleHouseList.size());
	}


	/**
	 * Same matching as the sale version, but it touches and reports only selectedRentHouseList.
	 */
	public void removeSelectedRentData(String uuid) {
		for (int i = 0; i < selectedRentHouseList.size(); i++) {
			if (selectedRentHouseList.get(i).getUuid().equals(uuid)) {
				selectedRentHouseList.remove(i);
			}
		}
		selectedNum.setText("" + selectedRentHouseList.size());
	}

	public void addSelectedRentData(HouseInfo item) {
		selectedRentHouseList.add(item);
		selectedNum.setText("" + selectedRentHouseList.size());
	}

	public void addSelectedSaleData(HouseInfo item) {
		selectedSaleHouseList.add(item);
		selectedNum.setText("" + selectedSaleHouseList.size());
	}

	/**
	 * Clearing first keeps at most one entry, which is the index 0 that single-mode confirm reads.
	 */
	public void addSingleData(HouseInfo item) {
		selectedHouseList.clear();
		selectedHouseList.add(item);
		selectedNum.setText("" + selectedHouseList.size());
	}

	/**
	 * Changes selectedHouseList, the list the confirm button returns, and updates the counter to
	 * its size.
	 */
	public void removeSelectedData(String uuid) {
		for (int i = 0; i < selectedHouseList.size(); i++) {
			if (selectedHouseList.get(i).getUuid().equals(uuid)) {
				selectedHouseList.remove(i);
			}
		}
		selectedNum.setText("" + selectedHouseList.size());
	}

	/**
	 * Built once and then reused, so later showDialog calls show the message from the first call.
	 */
	private CustomDialog remindDialog;

	// 是否连在相机的热点上
	public boolean isWifi1() {
		if (mContext != null) {
			WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			LogUtil.i("sxlog", " " + wifiInfo.getSSID());
			if (wifiInfo != null) {
				// A connection counts only while it is obtaining an IP address or is connected,
				// and only when the SSID contains "THETAYL".
				if ((WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState()) == NetworkInfo.DetailedState.OBTAINING_IPADDR || WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState()) == NetworkInfo.DetailedState.CONNECTED)) {
					if (wifiInfo.getSSID().contains("THETAYL")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private void showDialog(String message) {
		if (remindDialog == null) {
			// Not cancelable, so back and outside taps do not close it; only the two buttons do.
			remindDialog = new CustomDialog.Builder(mContext)
					.setTitle("提醒")
					.setMessage(message)
					.setCancelable(false)
					.setMessageGravity(Gravity.START)
					.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									// The positive button opens the system Wi-Fi settings so the
									// user can change network, then closes the dialog.
									startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
									dialog.dismiss();
								}
							})
					.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									dialog.dismiss();
								}
							}).create();
		}
		remindDialog.show();
	}
}
