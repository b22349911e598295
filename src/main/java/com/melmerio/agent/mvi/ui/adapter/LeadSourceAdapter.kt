package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterLeadSourceItemBinding
import com.melmerio.agent.mvi.model.GetClientSourceReportModel
import com.melmerio.agent.utils.PrintStackTraceUtil

/**
 * Lists client source report entries by person name and gender. Every text field falls back to "-"
 * when null.
 */
class LeadSourceAdapter :
    BaseQuickAdapter<GetClientSourceReportModel.GetClientSourceReportModelDataDTO, LeadSourceAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GetClientSourceReportModel.GetClientSourceReportModelDataDTO?
    ) {
        try {
            holder.binding.apply {
                item?.let {
                    tvTitle.text = it.name ?: "-"
                    tvInitiator.text = it.gender_zh ?: "-"
                    tvSendState.text = it.type?:"-"
                    tvSendMode.text = it.supply_agent_name?:"-"
                    tvSendTime.text = it.created_at?:"-"

                    // Selection follows only the two listed mark_status_zh values. Both branches
                    // assign it, so recycled rows never carry a stale state.
                    if(it.mark_status_zh == "已录入" || it.mark_status_zh == "已受理"){
                        tvSubmitState.isSelected = true
                    }else{
                        tvSubmitState.isSelected = false
                    }
                    tvSubmitState.text = it.mark_status_zh?:"-"

                }
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterLeadSourceItemBinding = AdapterLeadSourceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
