/*
 * Shows a deal's details as three fragments (InfoFragment, BargainFeiyongFragment and
 * HtgjFragment) stacked in one container, with a radio group that shows one of them and hides the
 * other two. init either creates the fragments with the deal id from the intent or picks up the
 * ones the fragment manager restored. It then loads the shared options and, once they arrive, the
 * deal detail, which decides whether the top-right follow-up entry button appears. That button
 * opens BargainTrackActivity for this deal, and on back the activity result tells the caller
 * whether a reload is needed.
 */
package com.melmerio.agent.activity.newhouse.chengjiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.bargain.BargainTrackActivity;
import com.melmerio.agent.activity.bargain.fragment.BargainFeiyongFragment;
import com.melmerio.agent.activity.newhouse.fragment.HtgjFragment;
import com.melmerio.agent.activity.newhouse.fragment.InfoFragment;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

/***
 * 成交信息
 */
public class ChengjiaoDetailActivity extends BaseActivity {
	private String id;
	private RadioGroup radioGroup;
	private FragmentManager fm;
	private FragmentManager fragmentManager;
	private InfoFragment dealBasicInfoFragment;
	private BargainFeiyongFragment feiyongFragment;
	private HtgjFragment htgjFragment;
	private List<Fragment> fragments;
	private ViewPager viewPager;


	private static final int MODIFY_BARGAIN = 0x0a;
	private static boolean isOnBackRefresh;
	@ViewInject(R.id.rb_baseinfo)
	private RadioButton rb_baseinfo;
	private FragmentTransaction transaction;
	private int from = 0;
	private BarginDetail barginDetail;
	private BargainOptions bargainOptions;
	private BarginRequest bargainRequest;

	private boolean isRead = false;
	private Bundle savedState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Kept in a field because init() takes no arguments yet must know whether fragments are
		// being restored; it is set before super.onCreate so it is ready whenever init() runs.
		savedState = savedInstanceState;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nhcjdetail);
	}

	/**
	 * Looks up the restored fragment instances under the same three keys onSaveInstanceState
	 * wrote, so the activity works with them instead of adding fresh copies on top in main_layout.
	 */
	private void initSaveInstanceSatte(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			dealBasicInfoFragment = (InfoFragment) getSupportFragmentManager()
					.getFragment(savedInstanceState, "DealBasicInfoFragment");
			htgjFragment = (HtgjFragment) getSupportFragmentManager()
					.getFragment(savedInstanceState, "DealPropertyFragment");
			feiyongFragment = (BargainFeiyongFragment) getSupportFragmentManager()
					.getFragment(savedInstanceState,
							"BargainFeiyongFragment");
		} else {
			transaction = fm.beginTransaction();
			dealBasicInfoFragment = new InfoFragment();
			Bundle basicBundle = new Bundle();
			basicBundle.putString("id", id);
			dealBasicInfoFragment.setArguments(basicBundle);

			feiyongFragment = new BargainFeiyongFragment();
			Bundle btlogBundle = new Bundle();
			btlogBundle.putString("id", id);
			feiyongFragment.setArguments(basicBundle);


			htgjFragment = new HtgjFragment();
			Bundle propertyBundle = new Bundle();
			propertyBundle.putString("id", id);
			htgjFragment.setArguments(propertyBundle);
			transaction.add(R.id.main_layout, dealBasicInfoFragment);

			transaction.add(R.id.main_layout,feiyongFragment);
			transaction.add(R.id.main_layout, htgjFragment);

			transaction.commit();
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (dealBasicInfoFragment != null) {
			getSupportFragmentManager().putFragment(outState,
					"DealBasicInfoFragment", dealBasicInfoFragment);
		}
		if (feiyongFragment != null) {
			getSupportFragmentManager().putFragment(outState,
					"BargainFeiyongFragment", feiyongFragment);
		}
		if (htgjFragment!= null) {
			getSupportFragmentManager().putFragment(outState,
					"DealPropertyFragment", htgjFragment);
		}
		super.onSaveInstanceState(outState);
	}



	@Override
	public void init() {
		super.init();
		// Created first because getRequireOptions at the end of init uses it.
		bargainRequest = new BarginRequest(this);

		right.setText("录入跟进");
		// Stays hidden unless getBarginDetail later finds both the local option and the trace
		// permission.
		right.setVisibility(View.GONE);
		id = getIntent().getStringExtra("id");
		setTitleText("成交详情");
		fm = getSupportFragmentManager();
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

		if (savedState != null) {
			initSaveInstanceSatte(savedState);
		} else {
		// On a fresh start each fragment gets its own Bundle carrying the deal id, and all three
		// are added to the same container in one transaction; they overlap until the radio
		// listener hides two.
		transaction = fm.beginTransaction();
		dealBasicInfoFragment = new InfoFragment();
		Bundle basicBundle = new Bundle();
		basicBundle.putString("id", id);
		dealBasicInfoFragment.setArguments(basicBundle);

		feiyongFragment = new BargainFeiyongFragment();
		Bundle feiyongBundle = new Bundle();
		feiyongBundle.putString("id", id);
		feiyongFragment.setArguments(feiyongBundle);


		htgjFragment = new HtgjFragment();
		Bundle propertyBundle = new Bundle();
		propertyBundle.putString("id", id);
		htgjFragment.setArguments(propertyBundle);

		transaction.add(R.id.main_layout, dealBasicInfoFragment);

		transaction.add(R.id.main_layout,feiyongFragment);


		transaction.add(R.id.main_layout, htgjFragment);


		transaction.commit();
		}

		// Starts the two-step load: options first, then the detail.
		getRequireOptions();

	}

	/**
	 * Relies on bargainOptions already being set, so it is only called from the success path of
	 * getRequireOptions. The button becomes visible only when is_special_local is true and the
	 * detail grants bargain_trace; any other combination hides it, and a non-200 reply leaves it
	 * as init set it.
	 */
	private void getBarginDetail() {
		bargainRequest.getBargainDetail(id, BarginDetail.class, new OkHttpCallback<BarginDetail>() {
			@Override
			public void onResponse(HttpResponse<BarginDetail> httpResponse) {
				if (httpResponse.response.code() == 200) {
					barginDetail = httpResponse.result;
					if (bargainOptions.is_special_local) {
						if (barginDetail.data.permission.bargain_trace) {
							right.setVisibility(View.VISIBLE);
						} else {
							right.setVisibility(View.GONE);
						}
					} else {
						right.setVisibility(View.GONE);
					}

				} else {
					AlertToast("获取数据失败");
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				// The exception text is shown only when it is exactly the network-unavailable
				// message; any other failure gets the generic toast.
				AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
			}
		});
	}

	private void getRequireOptions() {
		bargainRequest.getBargainCommon(BargainOptions.class, new OkHttpCallback<BargainOptions>() {
			@Override
			public void onResponse(HttpResponse<BargainOptions> httpResponse) {
				if (httpResponse.response.code() == 200) {
					bargainOptions = httpResponse.result;
					if (httpResponse!=null){
						bargainOptions=httpResponse.result;
					}
					// Chained here rather than started alongside, because the detail handler reads
					// bargainOptions.
					getBarginDetail();
				} else {
					AlertToast("获取数据失败");
				}
			}

			@Override
			public void onFailure(Call call, IOException e) {
				AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
			}
		});
	}
	@Override
	public void registerEvents() {
		super.registerEvents();
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the deal id as bargain_id, plus fixed tag and trace_type values, to the
				// follow-up entry screen.
				Bundle bundle = new Bundle();
				bundle.putString("bargain_id",id);
				bundle.putString("tag","1");
				bundle.putString("trace_type","手动录入");
				Intent intent=new Intent(ChengjiaoDetailActivity.this, BargainTrackActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				transaction = fm.beginTransaction();
				switch (checkedId) {
				case R.id.rb_basic:

					if (dealBasicInfoFragment == null) {
						dealBasicInfoFragment =new InfoFragment();
						transaction.add(R.id.main_layout, dealBasicInfoFragment);
						transaction.commit();
					}

					transaction.show(dealBasicInfoFragment).hide(htgjFragment)
							.hide(feiyongFragment);

					transaction.commit();
					break;
				case R.id.rb_fyxq:
					if (feiyongFragment == null) {
						feiyongFragment =new BargainFeiyongFragment();
						transaction.add(R.id.main_layout, feiyongFragment);
						transaction.commit();
					}

					transaction.show(feiyongFragment).hide(htgjFragment)
							.hide(dealBasicInfoFragment);

					feiyongFragment.refresh();
					transaction.commit();
					break;

				case R.id.rb_property:
					if (htgjFragment == null) {
						htgjFragment = new HtgjFragment();
						transaction.add(R.id.main_layout, htgjFragment);
						transaction.commit();
					}
					transaction.show(htgjFragment)
							.hide(dealBasicInfoFragment)
							.hide(feiyongFragment);
					htgjFragment.fistRefresh();
					transaction.commit();
					break;
				default:
					break;
				}
			}
		});
		// Checking the basic tab fires the listener, which hides the other two fragments so only
		// the info fragment is visible at start.
		radioGroup.check(R.id.rb_basic);
	}

	@Override
	public void onBackPressed() {
		if (dealBasicInfoFragment.OnBackRefresh() ||htgjFragment.OnBackRefresh()||feiyongFragment.OnBackRefresh()) {
			dealBasicInfoFragment.setBackRefresh();
			htgjFragment.setBackRefresh();

			setResult(1);
		}else {
			setResult(RESULT_CANCELED);
		}

		if (isOperate) {
			setResult(1);
		}
		if (from==1) {
			if (isRead) {

				setResult(1);
			}else{
				setResult(RESULT_CANCELED);
			}
		}

		super.onBackPressed();
	}

	private boolean isOperate = false;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			dealBasicInfoFragment.firstRefresh();
		}
	}
}
