/*
 * Displays the details in a LookMobileResponse and lets the user either cancel or place a call,
 * each reported through a constructor lambda before the dialog dismisses itself. Setup stores the
 * binding, fills the views and wires the two buttons. onStart then centres the window at full
 * screen width. The address row and its divider appear only when the address is non-empty.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.melmerio.agent.databinding.DialogViewPhoneNumberBinding
import com.melmerio.agent.entity.LookMobileResponse

class ViewPhoneNumberDialog(
    val response: LookMobileResponse,
    val cancel: () -> Unit,
    val callOut: () -> Unit
) : BaseDialogFragment<DialogViewPhoneNumberBinding, ViewModel>(
    DialogViewPhoneNumberBinding::inflate,
    null,
    true
) {

    private lateinit var mBinding: DialogViewPhoneNumberBinding

    /**
     * 在这里完成对dialog的data和ui的初始化工作
     */
    override fun initDialogFragment(binding: DialogViewPhoneNumberBinding, viewModel: ViewModel?, savedInstanceState: Bundle?) {
        dialogWindow(false)
        this.mBinding = binding
        initData()
        initOnClick()
    }

    private fun initData() {
        // The view count is shown with a fixed per-day suffix.
        mBinding.tvViewTotal.text = "${response.view_times}次/天"
        // A null name or phone shows as empty text rather than "null".
        mBinding.tvName.text = response.username ?: ""
        mBinding.tvPhone.text = response.mobile ?: ""
        // TextUtils.isEmpty is true for both null and "", so either case hides the address row
        // together with viewPhone.
        if (!TextUtils.isEmpty(response.address)) {
            with(mBinding) {
                tvBuildingLocation.text = response.address ?: ""
                llBuildingLocation.visibility = View.VISIBLE
                viewPhone.visibility = View.VISIBLE
            }
        } else {
            with(mBinding) {
                llBuildingLocation.visibility = View.GONE
                viewPhone.visibility = View.GONE
            }
        }
    }

    private fun initOnClick() {
        mBinding.tvCancel.setOnClickListener {
            cancel.invoke()
            // The caller's lambda runs first, then the dialog closes; the call button follows the
            // same order.
            dismissAllowingStateLoss()
        }
        mBinding.tvCall.setOnClickListener {
            callOut.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let { w ->
            w.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            val params = w.attributes
            // Only the width is changed; the height keeps its existing window value.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            w.attributes = params
        }
    }
}
