/*
 * Lists tag choices, and updateSelectType keeps one of them selected. Binding copies each item's
 * text and isSelect flag into the row. updateSelectType changes those flags on the items and
 * notifies only the affected rows so they rebind.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.ItemSingleMultipleChoiceTagBinding
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.utils.PrintStackTraceUtil

class SingleMultipleChoiceAdapter():
    BaseQuickAdapter<MultipleChoice,SingleMultipleChoiceAdapter.VH>() {
    class VH(parent: ViewGroup,
             val binding: ItemSingleMultipleChoiceTagBinding =
                 ItemSingleMultipleChoiceTagBinding.inflate(LayoutInflater.from(parent.context),parent,false)):
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH  =VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: MultipleChoice?) {
            try {
                holder.binding.also {
                    item?.also {
                        // The text and the selection state are bound here; isSelect is changed in
                        // updateSelectType.
                        it.data.also { x->holder.binding.tvReason.text = x }
                        holder.binding.tvReason.isSelected = it.isSelect
                    }
                }
            }catch (e:Exception){
                PrintStackTraceUtil.printStackTrace(e)
            }
    }



    fun updateSelectType(position: Int) {
        try {
            val tempData=items
            // The loop stops at the first selected item, so only one earlier choice is cleared;
            // any others stay selected.
            for (i in tempData.indices) {
                if (tempData[i].isSelect){
                    tempData[i].isSelect = false
                    notifyItemChanged(i)
                    break
                }
            }
            // Given A, B and C with A selected, updateSelectType(2) redraws rows 0 and 2. An
            // out-of-range position throws here after the old choice is already cleared, and the
            // exception is printed, not rethrown.
            tempData[position].isSelect = true
            notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
