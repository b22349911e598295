/*
 * Asks the user to confirm an action by showing a hint and an optional content line. Tapping
 * tvSave runs the callback and dismisses the dialog, while tapping tvCancel dismisses it without
 * calling back.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.melmerio.agent.databinding.DialogSecondaryConfirmationBinding

class SecondaryConfirmationDialog(val hint: String,val content: String,val callback:()->Unit):
    BaseDialogFragment<DialogSecondaryConfirmationBinding, ViewModel>(DialogSecondaryConfirmationBinding::inflate, null){
    private lateinit var mBinding: DialogSecondaryConfirmationBinding
    override fun initDialogFragment(binding: DialogSecondaryConfirmationBinding, viewModel: ViewModel?, savedInstanceState: Bundle?) {
        this.mBinding = binding
        initData()
        initOnClick()
    }

    private fun initData() {
        mBinding.tvHint.text = hint
        // Content appears only when it is non-empty; otherwise tvContent stays at the visibility
        // set in the layout.
        if (!TextUtils.isEmpty(content))
        {
            mBinding.tvContent.text = content
            mBinding.tvContent.visibility = View.VISIBLE
        }
    }

    private fun initOnClick() {
        mBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.tvSave.setOnClickListener {
            // The callback runs before dismissAllowingStateLoss is called, so the confirmed action
            // starts before the dialog begins closing.
            callback()
            dismissAllowingStateLoss()
        }
    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.let {
                val params = it.attributes
                // Only the width is set to match the parent; the height keeps its current value,
                // and no window animation is applied here.
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                it.attributes = params
            }
        }
    }
}
