/*
 * Lists supplier names and colours the part of each name that matches the current query text. The
 * query lives in mQueryCondition, is written through setQueryCondition and is read on every bind,
 * so it must be set before rows are bound.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.databinding.AdapterQueryEnterpriseLnformationBinding
import com.melmerio.agent.mvi.model.GetSupplierSimpleDataModel

class QueryEnterpriseInformationAdapter :
    BaseQuickAdapter<GetSupplierSimpleDataModel.GetSupplierSimpleDataModelDataDTO, QueryEnterpriseInformationAdapter.VH>() {

    private var mQueryCondition = ""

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
        item: GetSupplierSimpleDataModel.GetSupplierSimpleDataModelDataDTO?
    ) {
        val binding = holder.binding
        item?.apply {
            val span = SpannableString(name)
            // Only the first occurrence is found, and matching is case-sensitive. For name "ABCD"
            // and query "BC", startIndex is 1 and endIndex is 3, so characters 1 and 2 are
            // coloured.
            val startIndex = name.indexOf(mQueryCondition)
            val endIndex = startIndex + mQueryCondition.length
            // Highlight the query only when it occurs in the name
            if (startIndex >= 0) {
                span.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.blue3)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvCompanyName.text = span
        }
    }


    /**
     * Only stores the text and triggers no redraw, so rows already on screen keep their old
     * highlight until the caller refreshes the list.
     */
    val setQueryCondition: (String) -> Unit = {
        mQueryCondition = it
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterQueryEnterpriseLnformationBinding = AdapterQueryEnterpriseLnformationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
