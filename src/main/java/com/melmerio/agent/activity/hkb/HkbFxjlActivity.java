/*
 * Lets the user pick houses from one of three list fragments (RentFragment, SaleFragment,
 * XfFragment) shown in R.id.layout_container, then hands the picks back to the caller. init reads
 * the intent extras into fields and into one shared mFragmentArgs bundle, then shows the starting
 * fragment. The tab rows, the radio group and the init methods each swap fragments in a single
 * transaction, drop the others, and keep mCategory in step for the map button. The public add and
 * remove methods keep selectedHouseList and its count label in step. The count bar returns that
 * list through setResult when the screen was launched with from 4.
 */
package com.melmerio.agent.activity.hkb;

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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.hkb.fragment.RentFragment;
import com.melmerio.agent.activity.hkb.fragment.SaleFragment;
import com.melmerio.agent.activity.hkb.fragment.XfFragment;
import com.melmerio.agent.activity.house.MapActivity;
import com.melmerio.agent.entity.GetHouseListResult;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class HkbFxjlActivity extends BaseActivity {

	/**
	 * Read from the "fyb" extra in init and forwarded to the fragments only when from is 4.
	 */
	private boolean fyb=false;
    /**
     * Launch mode from the "from" extra, default 0; init shows a fragment only for 1, 2, 4 and 6,
     * and the count bar acts only for 4.
     */
    private int from;
	private String name;
	private String repple;
	private String unit;
	private String door;
	private String csid;
    /**
     * Current tab label sent to MapActivity; it starts as sale and each fragment switch rewrites
     * it.
     */
    private String mCategory = "出售";

	/**
	 * Shared by every fragment created here, so all of them see the same mode, caller selection
	 * and mode-specific extras.
	 */
	private Bundle mFragmentArgs;
	@ViewInject(R.id.rentline)
	LinearLayout rentline;
	@ViewInject(R.id.saleline)
	LinearLayout saleline;
	@ViewInject(R.id.zsline)
	LinearLayout zsline;
	@ViewInject(R.id.view1)
	View view1;
	@ViewInject(R.id.view2)
	View view2;
	@ViewInject(R.id.view3)
	View view3;
	@ViewInject(R.id.ll_selectedNum)
	private LinearLayout ll_selectedNum;
	@ViewInject(R.id.selectedNum)
	private TextView selectedNum;
	public RentFragment mRentHouseFragment;
	public SaleFragment mSaleHouseFragment;
	public XfFragment mXfHouseFragment;
	@ViewInject(R.id.back)
	ImageView mBackView;
	/**
	 * Picks made on this screen, starting empty; it is created as an ArrayList so the cast when
	 * returning it as a parcelable list holds.
	 */
	private List<GetHouseListResult.HouseInfo> selectedHouseList=new ArrayList<>();
	/**
	 * Null, "true" or "false" from the "is_single_select" extra; null hides the count bar in mode
	 * 4, and only "true" or "false" make the bar return a result.
	 */
	public String isSelectedSingle;
	/**
	 * Houses the caller had already chosen, forwarded to the fragments under "houseList" rather
	 * than used as the starting selection here.
	 */
	private ArrayList<GetHouseListResult.HouseInfo> selectedHouses;
	/**
	 * Built on the first showDialog call and reused afterwards.
	 */
	private CustomDialog remindDialog;

	@Event(value = {R.id.back, R.id.imgView_map,
			R.id.ll_selectedNum}, type = View.OnClickListener.class)
	private void onClick(View v) {
		// Drops clicks that come too quickly after the previous one.
		if (!BtnDoubleClickUtil.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.imgView_map:
                Intent intent = new Intent(mContext, MapActivity.class);
                // MapActivity gets mode 2 plus whichever tab category is current.
                intent.putExtra("from",2);
                intent.putExtra("category",mCategory);
                startActivity(intent);
				break;

			}
		}

	}
	/**
	 * Returns true only when the supplicant state maps to obtaining an address or connected and
	 * the SSID contains "THETAYL"; a null context gives false.
	 */
	public boolean isWifi1() {
		WifiManager wm = null;
		if (mContext != null) {
			wm= (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wm.getConnectionInfo();
			LogUtil.i("wangbo"," "+info.getSSID());
			if (info != null && (WifiInfo.getDetailedStateOf(info.getSupplicantState())==	NetworkInfo.DetailedState.OBTAINING_IPADDR||WifiInfo.getDetailedStateOf(info.getSupplicantState())==	NetworkInfo.DetailedState.CONNECTED)) {
				// 已连接到相机的WIFI
				if (info.getSSID().contains("THETAYL")) {
					return true;
				}
			}
		}
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hkb_fxjl);

	}

	@Override
	public void init() {
		super.init();
		setTitleText("分享记录");
		// Extras and mFragmentArgs are filled before the switch below builds the first fragment
		// from them.
		fyb = getIntent().getBooleanExtra("fyb", false);
		from = getIntent().getIntExtra("from", 0);
		name=getIntent().getStringExtra("name");
		repple=getIntent().getStringExtra("repple");
		unit=getIntent().getStringExtra("unit");
		door=getIntent().getStringExtra("door");
		csid=getIntent().getStringExtra("csid");
		isSelectedSingle = getIntent().getStringExtra("is_single_select");

		//把所有已经选择的房源相关数据传递给选择房源列表
		selectedHouses = getIntent().getParcelableArrayListExtra("houselist");
		//fragment共用一个数据源
		mFragmentArgs = new Bundle();
		mFragmentArgs.putInt("from", from);
		mFragmentArgs.putParcelableArrayList("houseList",selectedHouses);

		// In mode 4 the count bar appears only when the caller sent an is_single_select value; fyb
		// is forwarded either way.
		if(from==4){
			if(isSelectedSingle!=null){
				mFragmentArgs.putString("is_single_select",isSelectedSingle);
				mFragmentArgs.putBoolean("fyb", fyb);
				setBottomVisible(true);
			}else{
				mFragmentArgs.putBoolean("fyb", fyb);
				setBottomVisible(false);
			}
		}
		// Mode 6 forwards the name, repple, unit, door and csid extras to the fragments.
		if(from==6){
			mFragmentArgs.putString("name",name);
			mFragmentArgs.putString("repple",repple);
			mFragmentArgs.putString("unit",unit);
			mFragmentArgs.putString("door",door);
			mFragmentArgs.putString("csid",csid);

		}

		// Modes 2 and 6 choose the rent tab from different category values, "lease_open" and "出租";
		// anything else, including a missing category, falls back to sale, and other modes show no
		// fragment.
		switch (from) {
		case 1:
			initSale();
			break;
		case 2:
            String category = getIntent().getStringExtra("category");
            if (!TextUtils.isEmpty(category) && "lease_open".equals(category)) {
                initRent();
            } else {
                initSale();
            }
			break;

		case 4:
			initSale();
			break;
		case 6:
			String ca = getIntent().getStringExtra("category");
			if(!TextUtils.isEmpty(ca)&&"出租".equals(ca)){
				initRent();
			}else{
				initSale();
			}
			break;
		}
		// Prompts the user to leave the camera network when isWifi1 reports it.
		if(isWifi1()) {
			showDialog("请从相机网络切换到可用网络");
		}
	}

	/**
	 * The other fragments are removed and their references dropped, so switching back creates a new
	 * instance from mFragmentArgs instead of reusing the old one.
	 */
	private void initRent() {
		view1.setVisibility(View.INVISIBLE);
		view2.setVisibility(View.VISIBLE);
		view3.setVisibility(View.INVISIBLE);

		// One transaction removes the other fragments and adds or shows the rent one, so after
		// commit the container holds a single list.
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		mCategory="出租";
        if (mSaleHouseFragment != null) {
            beginTransaction.remove(mSaleHouseFragment);
            // The toast is hidden before the reference is dropped, since afterwards nothing here
            // can reach that fragment.
            mSaleHouseFragment.hideToast();
            // 如果不需要，把对象释放
            mSaleHouseFragment = null;
        }
		if (mXfHouseFragment != null) {
			beginTransaction.remove(mXfHouseFragment);
			mXfHouseFragment.hideToast();
			mXfHouseFragment = null;
		}
		// Only a new fragment gets arguments and is added; an existing one is just shown again.
		if (mRentHouseFragment == null) {
			mRentHouseFragment = new RentFragment();
			// 在第一次创建时调用，如果初始化view中的数据
			mRentHouseFragment.setArguments(mFragmentArgs);
			beginTransaction.add(R.id.layout_container,
					mRentHouseFragment);
		}
		// 交易RentHouseFragment
		beginTransaction.show(mRentHouseFragment);
		// Commits even after the activity state was saved, accepting that the change may be lost
		// on restore instead of throwing.
		beginTransaction.commitAllowingStateLoss();

	}

	/**
	 * Same swap as initRent for the sale fragment: underline on view1, category set to sale, rent
	 * and XfFragment removed.
	 */
	private void initSale() {
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.INVISIBLE);
		view3.setVisibility(View.INVISIBLE);

		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		mCategory="出售";
		if (mRentHouseFragment != null) {
			beginTransaction.remove(mRentHouseFragment);
			mRentHouseFragment.hideToast();
			mRentHouseFragment = null;
		}
		if (mXfHouseFragment != null) {
			beginTransaction.remove(mXfHouseFragment);
			mXfHouseFragment.hideToast();
			mXfHouseFragment = null;
		}

		if (mSaleHouseFragment == null) {
			mSaleHouseFragment = new SaleFragment();
			// 在第一次创建时调用，如果初始化view中的数据

			mSaleHouseFragment.setArguments(mFragmentArgs);
			beginTransaction.add(R.id.layout_container,
					mSaleHouseFragment);
		}
		// 交易SaleHouseFragment
		beginTransaction.show(mSaleHouseFragment);
		beginTransaction.commitAllowingStateLoss();
	}

	/**
	 * Handles only the let and sale radio buttons and leaves any XfFragment in place; any other
	 * checked id commits nothing.
	 */
	@Event(type = RadioGroup.OnCheckedChangeListener.class, value = {R.id.rg_house})
	private void onCheckChanged(
			RadioGroup group,
			int checkedId) {
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();

		switch (checkedId) {
		case R.id.rb_let:
			mCategory="出租";
            if (mSaleHouseFragment != null) {
                beginTransaction.remove(mSaleHouseFragment);
                mSaleHouseFragment.hideToast();
                mSaleHouseFragment = null;
            }
			if (mRentHouseFragment == null) {
				mRentHouseFragment = new RentFragment();
				// 在第一次创建时调用，如果初始化view中的数据
				mRentHouseFragment.setArguments(mFragmentArgs);
				beginTransaction.add(R.id.layout_container,
						mRentHouseFragment);
			}
			// 交易RentHouseFragment
			beginTransaction.show(mRentHouseFragment);
			beginTransaction.commitAllowingStateLoss();
				break;
			case R.id.rb_sale:
				mCategory="出售";
                if (mRentHouseFragment != null) {
                    beginTransaction.remove(mRentHouseFragment);
                    mRentHouseFragment.hideToast();
                    mRentHouseFragment = null;
                }
				if (mSaleHouseFragment == null) {
					mSaleHouseFragment = new SaleFragment();
					// 在第一次创建时调用，如果初始化view中的数据
					mSaleHouseFragment.setArguments(mFragmentArgs);
					beginTransaction.add(R.id.layout_container,
							mSaleHouseFragment);
				}
				// 交易SaleHouseFragment
				beginTransaction.show(mSaleHouseFragment);
				beginTransaction.commitAllowingStateLoss();
					break;
		}
	}
	/**
	 * Uses GONE rather than INVISIBLE, so the hidden bar frees its layout space.
	 */
	public void setBottomVisible(boolean isVisible){
		if(isVisible){
			ll_selectedNum.setVisibility(View.VISIBLE);
		}else{
			ll_selectedNum.setVisibility(View.GONE);
		}
	}
	/**
	 * Appends without a duplicate check and shows the new size, so two adds show "2".
	 */
	public void addSelectedData(GetHouseListResult.HouseInfo bean){
		selectedHouseList.add(bean);
		selectedNum.setText(""+selectedHouseList.size());
	}
	/**
	 * Clears the list first, so in single mode the list and the label always hold exactly one
	 * house.
	 */
	public void addSingleData(GetHouseListResult.HouseInfo bean){
		selectedHouseList.clear();
		selectedHouseList.add(bean);
		selectedNum.setText(""+selectedHouseList.size());
	}
	public void removeSelectedData(String uuid){
		// Removes every entry with the uuid. The i-- re-checks the element that shifted into slot
		// i, so removing B from [A, B, B] drops index 1, re-checks index 1, drops it too and
		// leaves [A].
		for(int i=0;i<selectedHouseList.size();i++){
			if(selectedHouseList.get(i).getUuid().equals(uuid)){
				selectedHouseList.remove(i);
				i--;
			}
		}
		selectedNum.setText(""+selectedHouseList.size());
	}
	@Override
	public void registerEvents() {
		super.registerEvents();

		// Each tab row switches the container to its fragment through the matching init method.
		saleline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initSale();
			}
		});
		rentline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initRent();
			}
		});
		zsline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				initSr();
			}
		});

		ll_selectedNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An empty selection shows a toast and returns nothing to the caller.
				if(selectedHouseList.size()==0){
					AlertToast("您还没有选择房源,请选择房源");
					return;
				}
				// Only mode 4 with "true" or "false" returns a result; other modes or values leave
				// the screen open.
				if(from==4&&isSelectedSingle!=null){
					if(isSelectedSingle.equals("true")){
						// Single mode returns result code 100 with a bundle for the first house:
						// its id as a string, its uuid, the owner's username when there is an
						// owner, its picture urls when it has any, and the house itself.
						Intent intent2 = new Intent();
						Bundle bundle2 = new Bundle();
						bundle2.putString("resultId", selectedHouseList.get(0).getId() + "");
						bundle2.putString("resultUuid", selectedHouseList.get(0).getUuid());
						if(selectedHouseList.get(0).owner!=null) {
							bundle2.putString("name", selectedHouseList.get(0).owner.username);
						}
						if(selectedHouseList.get(0).source_pics!=null&&selectedHouseList.get(0).source_pics.size()>0) {
							List<String> urls = new ArrayList<>();
							for (GetHouseListResult.HouseInfo.Pic pic : selectedHouseList.get(0).source_pics) {
								urls.add(pic.url);
							}
							bundle2.putStringArrayList("urls", (ArrayList<String>) urls);
						}
						intent2.putExtra("bundle", bundle2);
						bundle2.putParcelable("house_info",selectedHouseList.get(0));
						setResult(100, intent2);
						finish();
					}else if (isSelectedSingle.equals("false")){
						// Multi mode returns result code 1 with every picture url of every
						// selected house in list order, the first house's id, and the whole list.
						Intent intent = new Intent();
						if(selectedHouseList.size()>0) {
							List<String> urls = new ArrayList<>();
							for (GetHouseListResult.HouseInfo i : selectedHouseList) {
								if(i.source_pics!=null&&i.source_pics.size()>0) {
									for (GetHouseListResult.HouseInfo.Pic pic : i.source_pics) {
										urls.add(pic.url);
									}
								}
							}
							intent.putStringArrayListExtra("urls", (ArrayList<String>) urls);
							intent.putExtra("id",selectedHouseList.get(0).getId());
						}
						intent.putParcelableArrayListExtra("houselist", (ArrayList<? extends Parcelable>) selectedHouseList);
						setResult(1, intent);
						finish();
					}
				}
			}
		});
	}

	/**
	 * Third tab: underline on view3, category "租售", rent and sale fragments removed, XfFragment
	 * shown or created from mFragmentArgs.
	 */
	private void initSr() {
		view1.setVisibility(View.INVISIBLE);
		view2.setVisibility(View.INVISIBLE);
		view3.setVisibility(View.VISIBLE);

		FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
		mCategory="租售";
		if (mRentHouseFragment != null) {
			beginTransaction.remove(mRentHouseFragment);
			mRentHouseFragment.hideToast();
			// 如果不需要，把对象释放
			mRentHouseFragment = null;
		}
		if (mSaleHouseFragment != null) {
			beginTransaction.remove(mSaleHouseFragment);
			mSaleHouseFragment.hideToast();
			mSaleHouseFragment = null;
		}
		if (mXfHouseFragment == null) {
			mXfHouseFragment = new XfFragment();
			mXfHouseFragment.setArguments(mFragmentArgs);
			beginTransaction.add(R.id.layout_container, mXfHouseFragment);
		}
		beginTransaction.show(mXfHouseFragment);
		beginTransaction.commitAllowingStateLoss();
	}
	private void showDialog(String msg) {
		// The message is fixed when the dialog is first built; later calls with other text reuse
		// it unchanged.
		if (remindDialog == null) {
			// Not cancelable, so it closes only through a button; confirm opens the system Wi-Fi
			// settings before dismissing.
			remindDialog = new CustomDialog.Builder(mContext)
					.setTitle("提醒")
					.setMessage(msg)
					.setCancelable(false)
					.setMessageGravity(Gravity.START)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
							startActivity(wifiSettingsIntent);
							dialog.dismiss();
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.create();
		}
		remindDialog.show();
	}

}
