/*
 * Shows the refund fee lines of a GetAppBargainBackDetailModel, one row per fee, with expense_type
 * and refund_amount followed by the 元 suffix.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterReturnOrderDetailsBinding
import com.melmerio.agent.mvi.model.GetAppBargainBackDetailModel
import com.melmerio.agent.utils.PrintStackTraceUtil

class ReturnOrderDetailsCostAdapter :
    BaseQuickAdapter<GetAppBargainBackDetailModel.GetAppBargainBackDetailModelRefundFeesDTO, ReturnOrderDetailsCostAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GetAppBargainBackDetailModel.GetAppBargainBackDetailModelRefundFeesDTO?) {
        try {
            val binding = holder.binding
            item?.apply {
                binding.tvExpenseItem.text = expense_type
                // The amount is inserted through a string template, so its own text form is shown.
                // The whole bind is wrapped so that an exception goes to PrintStackTraceUtil
                // instead of being thrown.
                binding.tvAmountMoney.text = "${refund_amount}元"
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }

    }

    /**
     * Each holder owns one inflated binding, created with attachToRoot false because RecyclerView
     * adds the row to its parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterReturnOrderDetailsBinding = AdapterReturnOrderDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
