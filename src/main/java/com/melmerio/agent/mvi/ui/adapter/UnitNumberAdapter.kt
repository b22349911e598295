/*
 * Shows a list of strings as rows whose only bound state is a highlight on the first row. Binding
 * sets the selected flag on the background container and on the name text together, and exceptions
 * are logged through PrintStackTraceUtil.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterUnitNumberBinding
import com.melmerio.agent.utils.PrintStackTraceUtil

class UnitNumberAdapter():
    BaseQuickAdapter<String, UnitNumberAdapter.VH>(){
    class VH(parent: ViewGroup,
             val binding: AdapterUnitNumberBinding =
                 AdapterUnitNumberBinding.inflate(LayoutInflater.from(parent.context),parent,false)):
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH= VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            try {
                holder.binding.also {
                    item?.also {
                        // Only position 0 is highlighted. The else branch resets both views so
                        // that a reused holder that once showed row 0 does not stay highlighted at
                        // another position.
                        if(position==0){
                            holder.binding.llBack.isSelected =true
                            holder.binding.tvName.isSelected= true
                        }else{
                            holder.binding.llBack.isSelected =false
                            holder.binding.tvName.isSelected= false
                        }
                    }
                }
            }catch (e:Exception){
                PrintStackTraceUtil.printStackTrace(e)
            }
    }
}
