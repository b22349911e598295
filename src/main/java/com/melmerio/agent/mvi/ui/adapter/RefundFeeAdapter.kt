/*
 * Shows each expense type item as a row with its expense_type and its import_refunded_amount
 * followed by the 元 suffix.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterRefundFeeBinding
import com.melmerio.agent.entity.GetAppBargainBackExpenseTypeInfo
import com.melmerio.agent.utils.PrintStackTraceUtil

class RefundFeeAdapter :
    BaseQuickAdapter<GetAppBargainBackExpenseTypeInfo.GetAppBargainBackExpenseTypeInfoDataDTO, RefundFeeAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GetAppBargainBackExpenseTypeInfo.GetAppBargainBackExpenseTypeInfoDataDTO?
    ) {
        try {
            val binding = holder.binding
            item?.apply {
                // Values go straight into the views. Any exception thrown while binding is caught
                // and passed to PrintStackTraceUtil, so it does not leave this method.
                binding.tvFeeItem.text = expense_type
                binding.tvMoney.text = "${import_refunded_amount}元"
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }

    }

    /**
     * The holder inflates its own binding with attachToRoot false, because RecyclerView attaches
     * item views itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterRefundFeeBinding = AdapterRefundFeeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
