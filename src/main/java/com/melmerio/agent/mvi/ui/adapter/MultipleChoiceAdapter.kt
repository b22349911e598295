/*
 * Shows MultipleChoice entries as selectable tags. Each tag's look comes from the item's isSelect
 * flag. updateSelectType moves a single selection by changing those flags and redrawing only the
 * affected rows.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.ItemMultipleChoiceTagBinding
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.utils.PrintStackTraceUtil

class MultipleChoiceAdapter : BaseQuickAdapter<MultipleChoice, MultipleChoiceAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MultipleChoice?) {
        try {
            val binding = holder.binding
            item?.apply {
                binding.tvReason.text = this.data
                // This is set on every bind, true or false, so a reused holder never keeps another
                // item's selected state.
                binding.root.isSelected = this.isSelect
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }


    /**
     * Clears only the first selected item it finds, then selects position. For example, with item
     * 2 selected, a call with 5 unselects 2, selects 5 and refreshes rows 2 and 5. An out-of-range
     * position throws after the old selection is already cleared, and the catch only prints it.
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
        val binding: ItemMultipleChoiceTagBinding = ItemMultipleChoiceTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
