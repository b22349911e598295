/*
 * Hosts two tabs that switch between two fragments in one container, R.id.frameLayout. On start
 * the renter tab is active and its HouseClueFragment is shown. The customer tab's
 * LeadSourceFragment is created only the first time that tab is tapped; after that, both fragments
 * stay attached and are swapped with hide and show. The selected state of the tab text views
 * records which tab is active. In parallel, the activity collects the state flow of
 * GuestLeadViewModel to show or hide a progress dialog and report errors.
 */
package com.melmerio.agent.mvi.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.databinding.ActivityGuestLeadBinding
import com.melmerio.agent.mvi.state.GuestLeadState
import com.melmerio.agent.mvi.ui.fragment.HouseClueFragment
import com.melmerio.agent.mvi.ui.fragment.LeadSourceFragment
import com.melmerio.agent.mvi.viewModel.GuestLeadViewModel
import kotlinx.coroutines.launch

class GuestLeadActivity : BaseActivity() {

    private lateinit var mBinding: ActivityGuestLeadBinding


    /**
     * Null until first added. Once added, the instance is kept and reused, so switching tabs does
     * not recreate it.
     */
    private var mHouseClueFragment: HouseClueFragment? = null
    private var mLeadSourceFragment: LeadSourceFragment? = null
    private lateinit var mViewModel: GuestLeadViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGuestLeadBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mViewModel = ViewModelProvider(this)[GuestLeadViewModel::class.java]
        initData()
        initFragment() //初始化Fragment
        addWaterMark() //加载水印
        initAdapter()
        initOnClick()
        observeViewModel()
    }

    private fun initData() {
        // Marks the renter tab active to match the fragment added in initFragment. The click
        // handlers read this flag to decide whether to act.
        mBinding.tvRenterClue.isSelected = true
        mBinding.viewRenterClue.visibility = View.VISIBLE
    }

    private fun initFragment() {
        //初始化房屋线索Fragment
        mHouseClueFragment = HouseClueFragment()
        val ff = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the cost that the change may not be restored.
        ff.add(R.id.frameLayout, mHouseClueFragment!!).commitAllowingStateLoss()
    }

    private fun initAdapter() {

    }


    private fun initOnClick() {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.liRenterClue.setOnClickListener {
            // Tapping the tab that is already active does nothing, so its fragment is never
            // re-added or shown twice.
            if (!mBinding.tvRenterClue.isSelected) {
                mBinding.tvRenterClue.isSelected = true
                mBinding.viewRenterClue.visibility = View.VISIBLE
                mBinding.tvCustomerClue.isSelected = false
                mBinding.viewCustomerClue.visibility = View.INVISIBLE
                // Hides both fragments first and then shows or adds the chosen one, so only one is
                // visible in the shared container.
                hideFragment()
                mLeadSourceFragment?.showViewType()
                // Usually already set by initFragment, but if it is null a new instance is created
                // and added here.
                if (mHouseClueFragment == null) {
                    mHouseClueFragment = HouseClueFragment()
                    val ff = supportFragmentManager.beginTransaction()
                    ff.add(R.id.frameLayout, mHouseClueFragment!!).commitAllowingStateLoss()
                } else {
                    val ff = supportFragmentManager.beginTransaction()
                    ff.show(mHouseClueFragment!!).commitAllowingStateLoss()
                }
            }
        }
        mBinding.liCustomerClue.setOnClickListener {
            if (!mBinding.tvCustomerClue.isSelected) {
                mBinding.tvCustomerClue.isSelected = true
                mBinding.viewCustomerClue.visibility = View.VISIBLE
                mBinding.tvRenterClue.isSelected = false
                mBinding.viewRenterClue.visibility = View.INVISIBLE
                hideFragment()
                mHouseClueFragment?.showViewType()
                // The first visit to this tab creates and adds the fragment; later visits only
                // show the kept instance.
                if (mLeadSourceFragment == null) {
                    mLeadSourceFragment = LeadSourceFragment()
                    val ff = supportFragmentManager.beginTransaction()
                    ff.add(R.id.frameLayout, mLeadSourceFragment!!).commitAllowingStateLoss()
                } else {
                    val ff = supportFragmentManager.beginTransaction()
                    ff.show(mLeadSourceFragment!!).commitAllowingStateLoss()
                }

            }
        }
    }

    /**
     * Builds one transaction that hides whichever fragments exist. If neither has been created, it
     * commits an empty transaction.
     */
    private fun hideFragment() {
        val ft = supportFragmentManager.beginTransaction()
        mHouseClueFragment?.let { ft.hide(it) }
        mLeadSourceFragment?.let { ft.hide(it) }
        ft.commitAllowingStateLoss()
    }

    private fun observeViewModel() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.state.collect { state ->
                when (state) {
                    is GuestLeadState.Loading -> {
                        // Loading shows the dialog. In this handler only Error hides it, and Idle
                        // changes nothing on screen.
                        showProgressDialog()
                    }
                    is GuestLeadState.Idle -> {
                    }
                    is GuestLeadState.Error -> {
                        hideProgressDialog()
                        // After closing the dialog, hands the state's error to AlertToast.
                        AlertToast(state.error)
                    }
                }
            }
        }
    }


}
