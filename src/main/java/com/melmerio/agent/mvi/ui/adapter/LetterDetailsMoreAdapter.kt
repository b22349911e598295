/*
 * Lists menu entries from LetterDetailsMoreDialogModel, and each row shows a title and an icon.
 * BaseQuickAdapter holds the entries, and VH inflates one row per holder for onBindViewHolder to
 * fill.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterLetterDateilsMoreBinding
import com.melmerio.agent.mvi.model.LetterDetailsMoreDialogModel
import com.melmerio.agent.utils.PrintStackTraceUtil

class LetterDetailsMoreAdapter : BaseQuickAdapter<LetterDetailsMoreDialogModel, LetterDetailsMoreAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: LetterDetailsMoreDialogModel?) {
        try {
            holder.binding.apply {
                item?.let {
                    tvName.text = it.title
                    // icon is used as a drawable resource id and set as the background of ivIcon.
                    // An id that cannot be resolved throws, and the catch below logs it.
                    ivIcon.setBackgroundResource(it.icon)
                }
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so one bad entry does not crash the list.
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: AdapterLetterDateilsMoreBinding = AdapterLetterDateilsMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
