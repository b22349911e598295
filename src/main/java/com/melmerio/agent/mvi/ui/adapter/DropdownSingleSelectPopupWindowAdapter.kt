/*
 * Shows a plain list of strings, one per row, for a single-choice dropdown popup. This adapter
 * keeps no selection state and only sets each row's text.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterDropdounSingleSelectPopupWindowBinding
import com.melmerio.agent.utils.PrintStackTraceUtil

/**
 * 单选弹框
 */
class DropdownSingleSelectPopupWindowAdapter :
    BaseQuickAdapter<String, DropdownSingleSelectPopupWindowAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)


    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        try {
            val binding = holder.binding
            // A null item leaves tvName as it was, so a recycled row would keep the text it last
            // had.
            item?.let {
                binding.tvName.text = item
            }
        }catch (e:Exception){
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * Inflates the row binding from the parent's context, with attachToRoot false so that
     * RecyclerView can attach the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterDropdounSingleSelectPopupWindowBinding = AdapterDropdounSingleSelectPopupWindowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
