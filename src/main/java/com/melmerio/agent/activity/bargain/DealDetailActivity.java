/*
 * Shows one bargain's details as three fragments (basic info, fees, property) stacked in one
 * container, switched by a radio group that shows one and hides the other two. init either reuses
 * fragments the FragmentManager already holds or creates all three, each given the "id" extra as
 * an argument, then fetches common options and the bargain detail. The options decide whether the
 * track-record button is visible, and the detail supplies the trace permission passed to that
 * screen. On back, the fragments' refresh flags and several fields decide the result code returned
 * to the caller.
 */
package com.melmerio.agent.activity.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.bargain.fragment.BargainFeiyongFragment;
import com.melmerio.agent.activity.bargain.fragment.DealBasicInfoFragment;
import com.melmerio.agent.activity.bargain.fragment.DealPropertyFragment;
import com.melmerio.agent.entity.BargainOptions;
import com.melmerio.agent.entity.BarginDetail;
import com.melmerio.agent.http.BarginRequest;
import com.melmerio.agent.http.HttpResponse;
import com.melmerio.agent.http.OkHttpCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class DealDetailActivity extends BaseActivity {

    /**
     * Each fragment reference is set in init, so every handler below can use it without a null
     * check once init has run.
     */
    private DealBasicInfoFragment dealBasicInfoFragment;
    private DealPropertyFragment dealPropertyFragment;
    private BargainFeiyongFragment feiyongFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private FragmentManager fm;
    private RadioGroup radioGroup;
    @ViewInject(R.id.rb_baseinfo)
    private RadioButton rb_baseinfo;
    private List<Fragment> list;
    private ViewPager viewPager;
    /**
     * Forces result 1 on back when true, overriding the fragment-based result.
     */
    private boolean isOperate = false;
    /**
     * When equal to 1, the back result comes only from isRead and overrides every earlier
     * setResult.
     */
    private int from = 0;
    private BargainOptions bargainOptions;
    private boolean isRead = false;
    private BarginRequest bargainRequest;
    /**
     * Stays null until getBarginDetail succeeds, so the track button must tolerate a missing
     * detail.
     */
    private BarginDetail barginDetail;
    private String id;
    @ViewInject(R.id.rb_track)
    private TextView rb_track;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealdetail);
    }

    /**
     * Rebuilds the fragment references from a saved Bundle using the same keys onSaveInstanceState
     * writes; with no Bundle it creates and adds all three fragments instead, which needs fm and
     * id to be set first.
     */
    private void initSaveInstanceSatte(Bundle bundle) {
        if (bundle != null) {
            dealBasicInfoFragment = (DealBasicInfoFragment) getSupportFragmentManager().getFragment(bundle,
                    "DealBasicInfoFragment");
            dealPropertyFragment = (DealPropertyFragment) getSupportFragmentManager().getFragment(bundle,
                    "DealPropertyFragment");
            feiyongFragment = (BargainFeiyongFragment) getSupportFragmentManager().getFragment(bundle,
                    "BargainFeiyongFragment");
        } else {
            transaction = fm.beginTransaction();
            dealBasicInfoFragment = new DealBasicInfoFragment();
            Bundle args = new Bundle();
            args.putString("id", id);
            dealBasicInfoFragment.setArguments(args);
            feiyongFragment = new BargainFeiyongFragment();
            Bundle args1 = new Bundle();
            args1.putString("id", id);
            feiyongFragment.setArguments(args);
            dealPropertyFragment = new DealPropertyFragment();
            Bundle args2 = new Bundle();
            args2.putString("id", id);
            dealPropertyFragment.setArguments(args2);
            transaction.add(R.id.main_layout, dealBasicInfoFragment);
            transaction.add(R.id.main_layout, feiyongFragment);
            transaction.add(R.id.main_layout, dealPropertyFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each reference is stored only when non-null, because putFragment needs a fragment the
        // manager holds.
        if (dealBasicInfoFragment != null) {
            getSupportFragmentManager().putFragment(outState, "DealBasicInfoFragment", dealBasicInfoFragment);
        }
        if (feiyongFragment != null) {
            getSupportFragmentManager().putFragment(outState, "BargainFeiyongFragment", feiyongFragment);
        }
        if (dealPropertyFragment != null) {
            getSupportFragmentManager().putFragment(outState, "DealPropertyFragment", dealPropertyFragment);
        }
        // The fragment entries are written before the superclass saves its state.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void init() {
        super.init();
        bargainRequest = new BarginRequest(this);
        right.setText("录入跟进");
        right.setVisibility(View.GONE);
        setTitleText("成交详情");
        // Read before any fragment is created, because every fragment gets this id as its "id"
        // argument.
        id = getIntent().getStringExtra("id");
        fm = getSupportFragmentManager();
        // After recreation the manager already holds the fragments, so they are found by type here
        // instead of being added a second time.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DealBasicInfoFragment) {
                dealBasicInfoFragment = (DealBasicInfoFragment) f;
            } else if (f instanceof BargainFeiyongFragment) {
                feiyongFragment = (BargainFeiyongFragment) f;
            } else if (f instanceof DealPropertyFragment) {
                dealPropertyFragment = (DealPropertyFragment) f;
            }
        }
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        // If any one of the three is missing, all three are created and added again, so the
        // references always point at one matching set.
        if (dealBasicInfoFragment == null || feiyongFragment == null || dealPropertyFragment == null) {
            transaction = fm.beginTransaction();
            dealBasicInfoFragment = new DealBasicInfoFragment();
            Bundle args = new Bundle();
            args.putString("id", id);
            dealBasicInfoFragment.setArguments(args);
            feiyongFragment = new BargainFeiyongFragment();
            Bundle args1 = new Bundle();
            args1.putString("id", id);
            feiyongFragment.setArguments(args1);
            dealPropertyFragment = new DealPropertyFragment();
            Bundle args2 = new Bundle();
            args2.putString("id", id);
            dealPropertyFragment.setArguments(args2);
            transaction.add(R.id.main_layout, dealBasicInfoFragment);
            transaction.add(R.id.main_layout, feiyongFragment);
            transaction.add(R.id.main_layout, dealPropertyFragment);
            transaction.commit();
        }
        // Both requests are asynchronous; their results arrive later through the callbacks, after
        // init returns.
        getRequireOptions();
        getBarginDetail();
    }

    /**
     * Stores the detail only on HTTP 200; any other status or a network error shows a toast and
     * leaves barginDetail null.
     */
    private void getBarginDetail() {
        bargainRequest.getBargainDetail(id, BarginDetail.class,
                new OkHttpCallback<BarginDetail>() {
                    @Override
                    public void onResponse(HttpResponse<BarginDetail> response) {
                        if (response.response.code() == 200) {
                            barginDetail = response.result;
                        } else {
                            AlertToast("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        // The exception message is shown only when it equals the
                        // network-unavailable text; any other failure shows the generic failure
                        // toast.
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
                    }
                });
    }

    /**
     * Loads the shared bargain options; its only visible effect here is to set the track button's
     * visibility.
     */
    private void getRequireOptions() {
        bargainRequest.getBargainCommon(BargainOptions.class,
                new OkHttpCallback<BargainOptions>() {
                    @Override
                    public void onResponse(HttpResponse<BargainOptions> response) {
                        if (response.response.code() == 200) {
                            bargainOptions = response.result;
                            if (response != null && response.result != null) {
                                // is_special_local true shows the track button, false hides it; if
                                // the result is null the button keeps its layout visibility.
                                if (bargainOptions.is_special_local) {
                                    rb_track.setVisibility(View.VISIBLE);
                                } else {
                                    rb_track.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            AlertToast("获取数据失败");
                        }
                    }

                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        AlertToast("网络不可用,请检查网络".equals(e.getMessage()) ? e.getMessage() : "获取数据失败");
                    }
                });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        rb_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // If the detail has not loaded yet, or has no permission block, "islrgj" is left
                // out of the extras.
                if (barginDetail != null && barginDetail.data != null) {
                    if (barginDetail.data.permission != null)
                        bundle.putBoolean("islrgj", barginDetail.data.permission.bargain_trace);
                }
                Intent intent = new Intent(DealDetailActivity.this, BargainTrackRecordActivity.class);
                intent.putExtras(bundle);
                // Started for a result with request code 0.
                startActivityForResult(intent, 0);
            }
        });
        // Opens manual track entry with tag "1"; the button is hidden in init, so this runs only
        // if something makes it visible.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("bargain_id", id);
                bundle.putString("tag", "1");
                bundle.putString("trace_type", "手动录入");
                Intent intent = new Intent(DealDetailActivity.this, BargainTrackActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The listener must be set before check(R.id.rb_basic) below, so that the first check
        // already runs it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new transaction is begun on every tab change, since a committed transaction
                // cannot be reused.
                transaction = fm.beginTransaction();
                switch (checkedId) {
                    case R.id.rb_basic:
                        if (null == dealBasicInfoFragment) {
                            dealBasicInfoFragment = new DealBasicInfoFragment();
                            transaction.add(R.id.main_layout, dealBasicInfoFragment);
                            transaction.commit();
                        }
                        // Show one fragment and hide the other two, so only the chosen tab is
                        // visible in the shared container.
                        transaction.show(dealBasicInfoFragment).hide(dealPropertyFragment).hide(feiyongFragment);
                        transaction.commit();
                        break;
                    case R.id.rb_fyxq:
                        if (null == feiyongFragment) {
                            feiyongFragment = new BargainFeiyongFragment();
                            transaction.add(R.id.main_layout, feiyongFragment);
                            transaction.commit();
                        }
                        transaction.show(feiyongFragment).hide(dealPropertyFragment).hide(dealBasicInfoFragment);
                        // The fee tab reloads its data each time it is selected.
                        feiyongFragment.refresh();
                        transaction.commit();
                        break;
                    case R.id.rb_property:
                        if (null == dealPropertyFragment) {
                            dealPropertyFragment = new DealPropertyFragment();
                            transaction.add(R.id.main_layout, dealPropertyFragment);
                            transaction.commit();
                        }
                        transaction.show(dealPropertyFragment).hide(dealBasicInfoFragment).hide(feiyongFragment);
                        // The property tab calls firstRefresh every time it is selected.
                        dealPropertyFragment.firstRefresh();
                        transaction.commit();
                    default:
                        break;
                }
            }
        });
        // Fires the listener once, so the basic-info fragment is shown and the other two are
        // hidden when the screen opens.
        radioGroup.check(R.id.rb_basic);
    }

    /**
     * Builds the result code by overwriting it in order: fragment flags first, then isOperate,
     * then the from/isRead pair. For example, with from == 1 and isRead false the result is 0,
     * even if a fragment asked for a refresh.
     */
    @Override
    public void onBackPressed() {
        // If any fragment reports it needs a refresh, the basic and property fragments are told so
        // and the caller gets result 1.
        if (dealBasicInfoFragment.OnBackRefresh() || dealPropertyFragment.OnBackRefresh() || feiyongFragment.OnBackRefresh()) {
            dealBasicInfoFragment.setBackRefresh();
            dealPropertyFragment.setBackRefresh();
            setResult(1);
        } else {
            setResult(0);
        }
        if (isOperate) {
            setResult(1);
        }
        if (from == 1) {
            if (isRead) {
                setResult(1);
            } else {
                setResult(0);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs every time the window regains focus, for example after returning from the track
        // screens, so basic info is refreshed each time.
        if (hasFocus) {
            dealBasicInfoFragment.firstRefresh();
        }
    }

    private static final int MODIFY_BARGAIN = 10;

    private static boolean isOnBackRefresh = false;

}
