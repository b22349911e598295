/*
 * Shows a full-screen panel with close and delete actions: delete runs the caller's callback and
 * then dismisses, while close only dismisses. The LetterDetailsMoreViewModel class is passed to
 * the base fragment, and the view model handed back to initDialogFragment is kept alongside the
 * binding.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.melmerio.agent.databinding.DialogReturnOrderDetailsMoreBinding
import com.melmerio.agent.mvi.viewModel.LetterDetailsMoreViewModel

class ReturnOrderDetailsMoreDialog (val deleteCallback: ()->Unit): BaseDialogFragment<DialogReturnOrderDetailsMoreBinding, LetterDetailsMoreViewModel>(DialogReturnOrderDetailsMoreBinding::inflate,LetterDetailsMoreViewModel::class.java){
    private lateinit var mBinding: DialogReturnOrderDetailsMoreBinding
    private lateinit var mViewModel: LetterDetailsMoreViewModel

    override fun initDialogFragment(
        binding: DialogReturnOrderDetailsMoreBinding,
        viewModel: LetterDetailsMoreViewModel?,
        savedInstanceState: Bundle?
    ) {
        this.mBinding = binding
        // The !! throws a NullPointerException if no view model is supplied, and in that case the
        // click handlers are never attached.
        this.mViewModel = viewModel!!
        initOnClick()
    }

    private fun initOnClick() {
        mBinding.liClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.liDelete.setOnClickListener {
            deleteCallback()
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // The dialog is centered, stretched to match the parent in both directions and given
            // the AnimationPicker window animations. This is the same window setup the
            // multiple-choice dialog uses.
            window?.setGravity(Gravity.CENTER)
            window?.let {
                val params = it.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                it.attributes = params
                it.setWindowAnimations(com.melmerio.agent.R.style.AnimationPicker)
            }
        }
    }
}
