/*
 * Hosts two tabs that switch between the sale schedule list and the let schedule list, each shown
 * in one container. Picking a tab removes the other tab's fragment, clears its reference, and adds
 * a new instance of the chosen one if none exists. Both fragments get the same argument bundle,
 * which carries the optional "index" extra from the starting intent. The back button closes the
 * screen.
 */
package com.melmerio.agent.activity.richeng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.melmerio.agent.R;
import com.melmerio.agent.activity.BaseActivity;
import com.melmerio.agent.activity.richeng.fragment.ScheduleFragment;
import com.melmerio.agent.activity.richeng.fragment.ScheduleFragment1;
import com.melmerio.agent.utils.BtnDoubleClickUtil;
import com.melmerio.agent.utils.CustomDialog;
import com.melmerio.agent.utils.LogUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class RemindScheduleActivity extends BaseActivity {

    @ViewInject(R.id.v1)
    View v1;

    @ViewInject(R.id.v2)
    View v2;


    @ViewInject(R.id.rg_let_sale)
    RadioGroup mSaleLetRg;

    @ViewInject(R.id.back)
    ImageView mBackView;

    /**
     * At most one of these two is non-null after a tab switch, because each switch removes the
     * other fragment and sets its field to null.
     */
    public ScheduleFragment mScheduleFragment1;
    public ScheduleFragment1 mScheduleFragment2;

    private Bundle mFragmentArgs;
    /**
     * Label of the active tab. It is set to the sale or the let label on each switch.
     */
    private String mCategory = "出售";
    private String index;

    public String isSelectedSingle;

    private CustomDialog remindDialog;




    @Event(type = View.OnClickListener.class, value = {R.id.back,R.id.question,R.id.get_problems_tip})
    private void onClick(View v) {

        // Taps arriving too soon after the previous one are dropped.
        if (BtnDoubleClickUtil.isFastDoubleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;


        }
    }




    @Override
    public void init() {
        super.init();
        // Optional extra. The key is only added to the bundle when the value is non-empty, so the
        // fragments see no "index" entry otherwise.
        index = getIntent().getStringExtra("index");
        LogUtil.i("jdoe","index="+index);
        mFragmentArgs = new Bundle();
        if (!TextUtils.isEmpty(index)){
            mFragmentArgs.putString("index", index);
        }
        // Selects the sale tab as the starting one.
        mSaleLetRg.check(R.id.rb_sale);
    }


    @Event(type = RadioGroup.OnCheckedChangeListener.class, value = R.id.rg_let_sale)
    private void onCheckChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.rb_sale:
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                mCategory = "出售";
                // The other fragment is removed and its reference is cleared.
                // Switching back therefore adds a new instance in place of the old one.
                if (mScheduleFragment2 != null) {
                    transaction.remove(mScheduleFragment2);
                    // hideToast is called on the outgoing fragment after its removal is queued but
                    // before the commit.
                    mScheduleFragment2.hideToast();
                    mScheduleFragment2 = null;
                }
                if (mScheduleFragment1 == null) {
                    mScheduleFragment1 = new ScheduleFragment();
                    // The same Bundle instance is given to every fragment created, on both tabs.
                    mScheduleFragment1.setArguments(mFragmentArgs);
                    transaction.add(R.id.layout_container, mScheduleFragment1);
                }
                transaction.show(mScheduleFragment1);
                // commitAllowingStateLoss does not throw if the activity state was already saved,
                // but the change can then be lost on restore.
                transaction.commitAllowingStateLoss();
                break;
            case R.id.rb_let:
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                mCategory = "出租";
                if (mScheduleFragment1 != null) {
                    transaction.remove(mScheduleFragment1);
                    mScheduleFragment1.hideToast();
                    mScheduleFragment1 = null;
                }
                if (mScheduleFragment2 == null) {
                    mScheduleFragment2 = new ScheduleFragment1();
                    mScheduleFragment2.setArguments(mFragmentArgs);
                    transaction.add(R.id.layout_container, mScheduleFragment2);
                }
                transaction.show(mScheduleFragment2);
                transaction.commitAllowingStateLoss();
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_schedule);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    }
}
