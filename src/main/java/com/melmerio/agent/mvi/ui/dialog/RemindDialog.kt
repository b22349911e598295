/*
 * Shows a one-button notice with a hint, an optional content line and an optional custom button
 * label. Pressing the button runs the callback and then dismisses the dialog.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.melmerio.agent.databinding.DialogRemindBinding

class RemindDialog (val hint: String,val btnName: String,val content: String,val callback:()->Unit):
    BaseDialogFragment<DialogRemindBinding, ViewModel>(DialogRemindBinding::inflate, null){
    private lateinit var mBinding: DialogRemindBinding
    override fun initDialogFragment(binding: DialogRemindBinding, viewModel: ViewModel?, savedInstanceState: Bundle?) {
        this.mBinding = binding
        initData()
        initOnClick()
    }

    private fun initData() {
        mBinding.tvHint.text = hint
        // Content is shown only when it is non-empty; otherwise tvContent keeps the visibility set
        // in the layout.
        if (!TextUtils.isEmpty(content))
        {
            mBinding.tvContent.text = content
            mBinding.tvContent.visibility = View.VISIBLE
        }
        // An empty btnName leaves the button with the text defined in the layout.
        if (!TextUtils.isEmpty(btnName))
        {
            mBinding.tvAcceptClue.text = btnName
        }
    }

    private fun initOnClick() {
        mBinding.tvAcceptClue.setOnClickListener {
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
                // Only the width is forced to match the parent; the height and the window
                // animation are left unchanged.
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                it.attributes = params
            }
        }
    }
}
