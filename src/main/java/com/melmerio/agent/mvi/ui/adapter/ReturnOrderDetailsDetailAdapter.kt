/*
 * Fills one list row per assigner entry of a return-order detail: agent with organisation,
 * category, returned amount, commission and ratio. Each holder inflates its own view binding, and
 * an exception while binding is logged through PrintStackTraceUtil rather than thrown.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterReturnOrderDetailsListBinding
import com.melmerio.agent.mvi.model.GetAppBargainBackDetailModel
import com.melmerio.agent.utils.PrintStackTraceUtil

/*
 * 退单详情-退单详情适配器
 */
class ReturnOrderDetailsDetailAdapter :
    BaseQuickAdapter<GetAppBargainBackDetailModel.GetAppBargainBackDetailModelAssignersDTO, ReturnOrderDetailsDetailAdapter.VH>() {
    class VH(parent: ViewGroup,
             val binding: AdapterReturnOrderDetailsListBinding = AdapterReturnOrderDetailsListBinding.inflate(
                 LayoutInflater.from(parent.context),parent,false)):
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GetAppBargainBackDetailModel.GetAppBargainBackDetailModelAssignersDTO?
    ) {
        try {
            holder.binding.also {
                item?.also {
                    // also returns the value it was given, so the elvis branch runs only for a
                    // null field. Clearing the text keeps a reused holder from showing an earlier
                    // row's value. Agent A in organisation B reads A/B.
                    it.agent_name?.also {name->
                        holder.binding.agent.text = "$name/${it.org_name}"
                    }?:holder.binding.agent.setText("")
                    it.category?.also { x->holder.binding.fyyy.text = x }?:holder.binding.fyyy.setText("")
                    // Amounts take a 元 suffix and the ratio a % suffix, so 12.5 becomes 12.5元.
                    it.reject_commission?.also { y-> holder.binding.tdje.text ="${y}元" }?:holder.binding.tdje.setText("")
                    it.commission?.also { z->holder.binding.fyyj.text = "${z}元"}?:holder.binding.fyyj.setText("")
                    it.ratio?.also { x->holder.binding.fybl.text = "$x%"}?:holder.binding.fybl.setText("")
                }
            }
        }catch (e:Exception){
            PrintStackTraceUtil.printStackTrace(e)
        }
    }
}
