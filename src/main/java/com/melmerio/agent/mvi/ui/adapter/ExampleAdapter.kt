/*
 * Lists plain strings as amounts, one per row. Each row shows the value followed by the 元 suffix.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterExampleBinding
import com.melmerio.agent.utils.PrintStackTraceUtil

class ExampleAdapter : BaseQuickAdapter<String,ExampleAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        try{
            val binding = holder.binding
            item?.let {
                // The string is used as given, with no number formatting: "100" shows as "100元". A
                // null item leaves the previous text in place.
                binding.tvReturnAmount.text = "${item}元"
            }
        }catch (e:Exception){
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * Inflates the row binding from the parent's context without attaching it, because
     * RecyclerView adds the row view.
     */
    class VH(parent: ViewGroup, val binding: AdapterExampleBinding = AdapterExampleBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
