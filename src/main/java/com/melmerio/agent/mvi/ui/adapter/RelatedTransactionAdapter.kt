/*
 * Lists agreement search results as single-choice rows, each showing the agreement number, a
 * signer line and a selection icon. updateSelectType moves the selection by flipping isSelect on
 * the items and refreshing only the changed rows.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterRelatedTransactionBinding
import com.melmerio.agent.mvi.model.AgreementNoSearchModel

class RelatedTransactionAdapter :
    BaseQuickAdapter<AgreementNoSearchModel.AgreementNoSearchModelDataDTO, RelatedTransactionAdapter.VH>() {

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
        item: AgreementNoSearchModel.AgreementNoSearchModelDataDTO?
    ) {
        val binding = holder.binding
        item?.apply {
            binding.tvNumber.text = agreement_no ?: ""
            // Prefixes the agent name with a fixed signer label.
            binding.tvName.text = "签约人：${agent_name}"
            // A null isSelect is shown as unselected.
            binding.ivType.isSelected = isSelect ?: false
        }
    }


    /**
     * Unselects the first selected item found, then selects position. For example, tapping row 4
     * while row 1 is selected redraws rows 1 and 4, and tapping the already selected row clears it
     * and sets it again. Errors such as an out-of-range position are caught and printed.
     */
    fun updateSelectType(position: Int) {
        try {
            var beforePosition = -1
            for (i in 0 until items.size) {
                if (items[i].isSelect) {
                    beforePosition = i
                    break
                }
            }
            if (beforePosition != -1) {
                items[beforePosition].isSelect = false
                notifyItemChanged(beforePosition)
            }
            items[position].isSelect = true
            notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    class VH(
        parent: ViewGroup,
        val binding: AdapterRelatedTransactionBinding = AdapterRelatedTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
