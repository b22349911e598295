/*
 * Binds the rows of a discount approval list: approval number, business type, discount range,
 * applicant, date and status. The status label is marked selected when the status is one of four
 * ended states, so the row layout can style finished approvals apart from pending ones.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterDiscountApprovalItemBinding
import com.melmerio.agent.mvi.model.GetApplyListModel
import com.melmerio.agent.utils.PrintStackTraceUtil

class DiscountApprovalAdapter:BaseQuickAdapter<GetApplyListModel.GetApplyListModelDataDTO,DiscountApprovalAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GetApplyListModel.GetApplyListModelDataDTO?
    ) {
        try{
            val binding = holder.binding
            item?.let {
                // Each null field is shown as an empty string, which also overwrites text left
                // from the item this holder showed before.
                binding.tvApproveNo.text = item.approve_no ?: ""
                binding.tvBusinessType.text = item.approve_setting_name ?: ""
                binding.tvDiscountRange.text = item.discount_range ?: ""
                binding.tvApplicant.text = item.applicant_name ?: ""
                binding.tvApplicationDate.text= item.apply_time ?: ""
                //审批已结束的状态显示为选中
                binding.tvStatus.isSelected = (item.status == "已审批"
                        || item.status == "已完结"
                        || item.status == "已拒绝"
                        || item.status == "已终止")
                // A null status shows as empty text, and because null matches none of the four
                // states above, it stays unselected.
                binding.tvStatus.text = item.status ?: ""
            }
        }catch (e:Exception){
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * Inflates the row binding from the parent's context without attaching it to the parent.
     */
    class VH(parent: ViewGroup, val binding: AdapterDiscountApprovalItemBinding = AdapterDiscountApprovalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
