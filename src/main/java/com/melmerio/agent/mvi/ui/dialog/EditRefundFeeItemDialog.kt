/*
 * Shows one expense type's name, its refundable upper limit and the refund amount already stored
 * on it, and lets the user edit that amount. On save the text is checked in a fixed order: it must
 * be non-empty, then numeric and above zero, then no more than refundable_amount. Only when all
 * three pass is the amount written back into the constructor's DTO object, which is then handed to
 * the callback before the dialog dismisses. Any failed check shows a message and keeps the dialog
 * open, and cancel dismisses without touching the DTO.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModel
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.databinding.DialogAddRefundFeeItemBinding
import com.melmerio.agent.entity.GetAppBargainBackExpenseTypeInfo
import com.melmerio.agent.utils.OkHttpUtil

class EditRefundFeeItemDialog(
    val getAppBargainBackExpenseTypeInfoDataDTO: GetAppBargainBackExpenseTypeInfo.GetAppBargainBackExpenseTypeInfoDataDTO,
    val callback: (GetAppBargainBackExpenseTypeInfo.GetAppBargainBackExpenseTypeInfoDataDTO) -> Unit
) : BaseDialogFragment<DialogAddRefundFeeItemBinding, ViewModel>(DialogAddRefundFeeItemBinding::inflate, null, true) {
    /**
     * Assigned in initDialogFragment; initData and initOnClick both read it, so they must not run
     * before that assignment.
     */
    private lateinit var mBinding: DialogAddRefundFeeItemBinding

    override fun initDialogFragment(
        binding: DialogAddRefundFeeItemBinding,
        viewModel: ViewModel?,
        savedInstanceState: Bundle?
    ) {
        // Stored before initData and initOnClick are called, since each of them dereferences
        // mBinding.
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
        mBinding.tvExpenseItem.setText(getAppBargainBackExpenseTypeInfoDataDTO.expense_type)
        mBinding.tvRefundableAmount.setText("*可退金额上限${getAppBargainBackExpenseTypeInfoDataDTO.refundable_amount}元")
        // Prefills the field with whatever import_refunded_amount holds, so a DTO saved earlier
        // through this dialog reopens with the last saved text.
        mBinding.edRefundAmount.setText(getAppBargainBackExpenseTypeInfoDataDTO.import_refunded_amount)
    }

    private fun initOnClick() {
        mBinding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.tvSave.setOnClickListener {
            val refundAmount =
                mBinding.edRefundAmount.text.toString()
            if (!TextUtils.isEmpty(refundAmount)) {
                if ((refundAmount.toDoubleOrNull() ?: 0.0) > 0) {
                    // The limit is inclusive: with refundable_amount 100, an entry of "100" is
                    // accepted and "100.01" is rejected.
                    if (refundAmount.toDouble() <= getAppBargainBackExpenseTypeInfoDataDTO.refundable_amount.toDouble()) {
                        // Mutates the caller's DTO in place and keeps the raw typed text, so
                        // "12.50" is stored as "12.50" rather than as a parsed number.
                        getAppBargainBackExpenseTypeInfoDataDTO.import_refunded_amount = refundAmount
                        callback.invoke(getAppBargainBackExpenseTypeInfoDataDTO)
                        dismissAllowingStateLoss()
                    } else {
                        OkHttpUtil.AlertToast(
                            "退款金额不能超过可退金额上限",
                            ProjectApp.getApplication()
                        )
                    }
                } else {
                    OkHttpUtil.AlertToast(
                        "请输入大于0的金额",
                        ProjectApp.getApplication()
                    )
                }
            } else {
                OkHttpUtil.AlertToast(
                    "请输入退款金额",
                    ProjectApp.getApplication()
                )
            }
        }
    }
}
