/*
 * Fills one row per return-order history entry with the fee names, the commission amount in 元, the
 * charge-back date, the initiating agent and the approval status. A null item skips all setters,
 * and any exception while binding is logged through PrintStackTraceUtil.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterReturnOrderManagementBinding
import com.melmerio.agent.mvi.model.GetAppBargainBackHistoryModel
import com.melmerio.agent.utils.PrintStackTraceUtil

/*
 * 退单管理列表适配器
 */
class ReturnOrderManagementAdapter:
    BaseQuickAdapter<GetAppBargainBackHistoryModel.GetAppBargainBackHistoryDataDTO, ReturnOrderManagementAdapter.VH>() {

        class VH(parent: ViewGroup,
                 val binding: AdapterReturnOrderManagementBinding = AdapterReturnOrderManagementBinding.inflate(
                     LayoutInflater.from(parent.context),parent,false)):
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH =VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GetAppBargainBackHistoryModel.GetAppBargainBackHistoryDataDTO?
    ) {
        try {
            holder.binding.also {
                item?.also {
                    holder.binding.tvTitle.text = it.refund_fee_names
                    // commission_amount goes into a string template, so 200 appears as 200元.
                    holder.binding.tvReturnAmount.text = "${it.commission_amount}元"
                    holder.binding.tvReturnOrderTime.text = it.charge_back_date
                    holder.binding.tvInitiator.text = it.agent_name
                    // The status view is selected only when approve_status equals one of these
                    // four strings. Any other status, including null, leaves it unselected.
                    // Setting false explicitly keeps a reused holder from carrying over an earlier
                    // row's state.
                    holder.binding.tvSubmitState.isSelected =
                        it.approve_status == "已审批" || it.approve_status == "已完结" ||
                            it.approve_status == "已拒绝" || it.approve_status == "已终止"
                    holder.binding.tvSubmitState.text = it.approve_status
                }
            }
        }catch (e:Exception){
            PrintStackTraceUtil.printStackTrace(e)
        }
    }
}
