/*
 * Renders each change history record as a row with its approval number, creation time, agent name
 * and status text, and sets the status badge's selected state and four action controls from the
 * record. BaseQuickAdapter asks onCreateViewHolder for a new VH and then calls onBindViewHolder
 * for each position; no state is kept between binds.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterModificationContractBinding
import com.melmerio.agent.mvi.model.GetAppBargainChangeInfoHistoryModel

class ModificationContractAdapter :
    BaseQuickAdapter<GetAppBargainChangeInfoHistoryModel.GetAppBargainChangeInfoHistoryModelDataDTO, ModificationContractAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: GetAppBargainChangeInfoHistoryModel.GetAppBargainChangeInfoHistoryModelDataDTO?) {
        val binding = holder.binding
        item?.apply {
            // Null text fields become an empty string, so a reused row never keeps the previous
            // record's value.
            binding.tvApproveNo.text = approve_no ?: ""
            binding.tvChangeDate.text = created_at ?: ""
            binding.tvAgentName.text = agent_name ?: ""
            // The badge is selected only when the status exactly equals one of these five
            // literals. Any other value, including null, leaves it unselected, and the raw status
            // is still shown.
            binding.tvSubmitState.isSelected = approve_status == "审批通过" || approve_status == "已审批" || approve_status == "已完结" || approve_status == "已拒绝" || approve_status == "已终止"
            binding.tvSubmitState.text = approve_status ?: ""
            // Each branch sets both VISIBLE and GONE because holders are reused, so a control
            // shown for one record must be hidden again for a record without that action. Matching
            // is on whole list entries.
            if (actions.isNotEmpty()) {
                if (actions.contains("删除")) {
                    binding.liDelete.visibility = View.VISIBLE
                }else {
                    binding.liDelete.visibility = View.GONE
                }
                if (actions.contains("查看合同")) {
                    binding.tvViewContract.visibility = View.VISIBLE
                }else {
                    binding.tvViewContract.visibility = View.GONE
                }
                if (actions.contains("审批详情")) {
                    binding.tvApprovalDetail.visibility = View.VISIBLE
                }else {
                    binding.tvApprovalDetail.visibility = View.GONE
                }
                if (actions.contains("发起变更审批")) {
                    binding.tvInitiateApproval.visibility = View.VISIBLE
                }else {
                    binding.tvInitiateApproval.visibility = View.GONE
                }
            }else {
                binding.liDelete.visibility = View.GONE
                binding.tvViewContract.visibility = View.GONE
                binding.tvApprovalDetail.visibility = View.GONE
                binding.tvInitiateApproval.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates the row with attachToRoot false, because RecyclerView adds the item view to the
     * parent itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterModificationContractBinding = AdapterModificationContractBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
