/*
 * Confirmation dialog that shows a hint line and an optional second line of content. Accepting
 * runs the callback and then dismisses. Cancel only dismisses, so the callback never runs.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModel
import com.melmerio.agent.databinding.DialogImmediateAcceptanceBinding

class ImmediateAcceptanceDialog(
    val hint: String,
    val content: String,
    val callback: () -> Unit
) : BaseDialogFragment<DialogImmediateAcceptanceBinding, ViewModel>(DialogImmediateAcceptanceBinding::inflate, null, true) {
    private lateinit var mBinding: DialogImmediateAcceptanceBinding

    override fun initDialogFragment(
        binding: DialogImmediateAcceptanceBinding,
        viewModel: ViewModel?,
        savedInstanceState: Bundle?
    ) {
        mBinding = binding
        initData()
        initOnClick()
    }

    override fun onStart() {
        super.onStart()
        val window_set: Window? = dialog?.window
        if (window_set != null) {//是在不能加载dialog全屏，只能在 onStart 方法中重新设置一下。
            window_set.setGravity(Gravity.CENTER)
            val layoutParams = window_set.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            window_set!!.attributes = layoutParams
        }
    }

    private fun initData() {
        mBinding.tvHint.setText(hint)
        // With empty content, tvContent is not written and its visibility is left as the layout
        // set it.
        if (!TextUtils.isEmpty(content)) {
            mBinding.tvContent.setText(content)
            mBinding.tvContent.visibility = View.VISIBLE
        }
    }

    private fun initOnClick() {
        mBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.tvAcceptClue.setOnClickListener {
            // The callback runs first, while the dialog is still showing, and the dialog is
            // dismissed afterwards.
            callback.invoke()
            dismissAllowingStateLoss()
        }
    }

}
