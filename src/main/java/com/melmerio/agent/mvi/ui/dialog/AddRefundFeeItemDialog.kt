/*
 * Lets the user pick one refund expense type from a supplied list, enter a refund amount for it,
 * and get the chosen entry back through the callback. Tapping the item row opens a
 * MultipleChoiceDialog built from the list's expense_type values and stores the matching entry.
 * Save then checks the amount against that entry's refundable_amount before invoking the callback
 * and closing. Entries are changed in place, so the caller's list objects carry the entered
 * amount.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.databinding.DialogAddRefundFeeItemBinding
import com.melmerio.agent.entity.GetAppBargainBackExpenseTypeInfo.GetAppBargainBackExpenseTypeInfoDataDTO as DataDTO
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.utils.OkHttpUtil

class AddRefundFeeItemDialog(
    val getAppBargainBackExpenseTypeInfoList: List<DataDTO>,
    val callback: (mGetAppBargainBackExpenseTypeInfoDataDTO: DataDTO) -> Unit,
) :
    BaseDialogFragment<DialogAddRefundFeeItemBinding, ViewModel>(DialogAddRefundFeeItemBinding::inflate, null, true) {

    private lateinit var mBinding: DialogAddRefundFeeItemBinding
    /**
     * Null until an item is picked; while it is null, Save shows a prompt toast instead of
     * checking any amount.
     */
    private var mGetAppBargainBackExpenseTypeInfoDataDTO: DataDTO? = null
    override fun initDialogFragment(
        binding: DialogAddRefundFeeItemBinding,
        viewModel: ViewModel?,
        savedInstanceState: Bundle?,
    ) {
        mBinding = binding
        initOnClick()
    }

    private fun initOnClick() {
        mBinding.run {
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvSave.setOnClickListener {
                mGetAppBargainBackExpenseTypeInfoDataDTO?.run {
                    // The typed text is written into the entry before the checks run, so it stays
                    // there even when a toast rejects it.
                    import_refunded_amount = edRefundAmount.text.toString()
                    // 需校验退款金额上限
                    if (TextUtils.isEmpty(import_refunded_amount)) {
                        OkHttpUtil.AlertToast("请输入退款金额", ProjectApp.application)
                    } else if ((import_refunded_amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
                        OkHttpUtil.AlertToast("请输入大于0的金额", ProjectApp.application)
                    } else if (import_refunded_amount.toDouble() > refundable_amount.toDouble()) {
                        OkHttpUtil.AlertToast("退款金额不能超过可退金额上限", ProjectApp.application)
                    } else {
                        callback.invoke(this)
                        dismissAllowingStateLoss()
                    }
                } ?: run {
                    OkHttpUtil.AlertToast("请选择费用项", ProjectApp.application)
                }
            }

            llExpenseItem.setOnClickListener {
                if (getAppBargainBackExpenseTypeInfoList.isNotEmpty()) {
                    val list = arrayListOf<MultipleChoice>().apply {
                        getAppBargainBackExpenseTypeInfoList.forEach {
                            // Every option starts unselected and keeps the position of its source
                            // entry, which is what lets the choice callback look the entry up
                            // directly by index.
                            add(MultipleChoice(it.expense_type, false))
                        }
                    }

                    MultipleChoiceDialog("费用项", list) { str, index ->
                        mGetAppBargainBackExpenseTypeInfoDataDTO =
                            getAppBargainBackExpenseTypeInfoList[index]
                        mGetAppBargainBackExpenseTypeInfoDataDTO?.run {
                            tvExpenseItem.text = expense_type
                            tvRefundableAmount.text = "*可退金额上限${refundable_amount}元"
                            // Switching items clears the amount both on the entry and in the
                            // field, so a value typed for a previous item is not carried over.
                            import_refunded_amount = ""
                            edRefundAmount.setText("")
                        }
                    }.show(childFragmentManager, MultipleChoiceDialog::class.java.name)
                } else {
                    OkHttpUtil.AlertToast("暂无费用项", ProjectApp.application)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full screen width and centres it; the height is left as the
        // layout sets it.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            val params: WindowManager.LayoutParams = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }
}
