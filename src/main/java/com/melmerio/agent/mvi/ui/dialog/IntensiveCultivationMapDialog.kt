/*
 * Shows a full-screen dialog with two tabs, sell and rent out, plus a set of icon and label pairs
 * that all start in the selected state. The binding and view model come in through
 * initDialogFragment, which fills in the starting view state and then wires up the click handlers.
 * Tapping a tab flips the selection and indicator between the two tabs, and onStart stretches the
 * window to fill the screen.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.melmerio.agent.R
import com.melmerio.agent.databinding.DialogIntensiveCultivationMapBinding
import com.melmerio.agent.mvi.viewModel.IntensiveCultivationMapDialogViewModel

class IntensiveCultivationMapDialog :
    BaseDialogFragment<DialogIntensiveCultivationMapBinding, IntensiveCultivationMapDialogViewModel>(
        DialogIntensiveCultivationMapBinding::inflate, IntensiveCultivationMapDialogViewModel::class.java, true
    ) {

    private lateinit var mBinding: DialogIntensiveCultivationMapBinding
    private lateinit var mViewModel: IntensiveCultivationMapDialogViewModel

    override fun initDialogFragment(
        binding: DialogIntensiveCultivationMapBinding,
        viewModel: IntensiveCultivationMapDialogViewModel?,
        savedInstanceState: Bundle?
    ) {
        this.mBinding = binding
        // The `!!` throws if the base class passes a null view model, so this dialog cannot run
        // without one.
        this.mViewModel = viewModel!!

        initData()
        initOnClick()
    }

    private fun initData() {
        // Sell is the starting tab, while the rent-out label and indicator keep whatever state the
        // layout gives them.
        mBinding.tvSell.isSelected = true
        mBinding.viewSell.visibility = View.VISIBLE

        // Each image and its label are marked selected together so both show the same state, and
        // nothing in this class clears them again.
        mBinding.ivRingUp.isSelected = true
        mBinding.tvRingUp.isSelected = true
        mBinding.ivEntryFollowUp.isSelected = true
        mBinding.tvEntryFollowUp.isSelected = true
        mBinding.ivPropertySiteInspection.isSelected = true
        mBinding.tvPropertySiteInspection.isSelected = true
        mBinding.ivHouseKey.isSelected = true
        mBinding.tvHouseKey.isSelected = true

        mBinding.ivHouseEntrust.isSelected = true
        mBinding.tvHouseEntrust.isSelected = true

        mBinding.ivHouseVideo.isSelected = true
        mBinding.tvHouseVideo.isSelected = true

        mBinding.ivHouseVr.isSelected = true
        mBinding.tvHouseVr.isSelected = true
        mBinding.ivError.isSelected = true
        mBinding.tvError.isSelected = true
    }

    private fun initOnClick() {
        // The click lambdas below use this local copy of the binding.
        val binding = mBinding
        mBinding.liClose.setOnClickListener { dismissAllowingStateLoss() }

        // The two tab handlers mirror each other: each selects its own label and shows its
        // indicator, then clears the other tab. INVISIBLE keeps the hidden indicator's layout
        // space, so the tab row does not shift.
        mBinding.llSell.setOnClickListener {
            binding.tvSell.isSelected = true
            binding.viewSell.visibility = View.VISIBLE
            binding.tvRentOut.isSelected = false
            binding.viewRentOut.visibility = View.INVISIBLE
        }

        mBinding.llRentOut.setOnClickListener {
            binding.tvRentOut.isSelected = true
            binding.viewRentOut.visibility = View.VISIBLE
            binding.tvSell.isSelected = false
            binding.viewSell.visibility = View.INVISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog or its window can be null, and in that case the sizing below is skipped.
        val window = dialog?.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            // Assigning attributes back to the window is what applies the new width and height.
            window.attributes = params
            window.setWindowAnimations(R.style.AnimationPicker)
        }
    }
}
