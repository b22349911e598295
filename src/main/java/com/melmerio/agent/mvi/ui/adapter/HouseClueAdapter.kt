/*
 * Binds client-source report entries into list rows showing the community, address, report source
 * type, supplying agent, creation time and a status label. BaseQuickAdapter holds the list, VH
 * inflates the row once, and onBindViewHolder fills every field on each bind.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterGuestLeadItemBinding
import com.melmerio.agent.mvi.model.GetClientSourceReportModel
import com.melmerio.agent.utils.PrintStackTraceUtil

class HouseClueAdapter :
    BaseQuickAdapter<GetClientSourceReportModel.GetClientSourceReportModelDataDTO, HouseClueAdapter.VH>() {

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
                    // Each missing field falls back to a dash, so a reused row never keeps text
                    // from an earlier entry.
                    tvTitle.text = it.community_title ?: "-"
                    tvInitiator.text = it.address ?: "-"
                    tvSendState.text = it.report_source_type?:"-"
                    tvSendMode.text = it.supply_agent_name?:"-"
                    tvSendTime.text = it.created_at?:"-"

                    // The status label is selected only for the two listed status strings. Every
                    // other value resets it to unselected, which matters because holders are
                    // reused.
                    if(it.mark_status_zh == "已录入" || it.mark_status_zh == "已受理"){
                        tvSubmitState.isSelected = true
                    }else{
                        tvSubmitState.isSelected = false
                    }
                    // A null status fails both comparisons, so the label stays unselected and
                    // shows a dash.
                    tvSubmitState.text = it.mark_status_zh?:"-"

                }
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterGuestLeadItemBinding = AdapterGuestLeadItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
