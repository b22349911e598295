/*
 * Binds the rows of a collection-letter history list: letter type, approval number, initiator, and
 * how and when the letter was sent, with send and approval status labels. Both status labels use
 * isSelected as a display flag. The send label is selected for any value other than "未发送". The
 * approval label is selected only for the four ended approval states listed in the code.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterCollectionLetterItemBinding
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterHistoryList
import com.melmerio.agent.utils.PrintStackTraceUtil

class CollectionLetterAdapter : BaseQuickAdapter<GetAppBargainCollectionLetterHistoryList.GetAppBargainCollectionLetterHistoryListsDataDTO, CollectionLetterAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GetAppBargainCollectionLetterHistoryList.GetAppBargainCollectionLetterHistoryListsDataDTO?
    ) {
        try {
            val binding = holder.binding
            item?.let {
                // Null text fields fall back to an empty string, so a reused row never keeps the
                // previous item's text.
                binding.tvTitle.text = item.letter_type ?: ""
                binding.tvId.text = item.approve_no ?: ""
                binding.tvInitiator.text = item.agent_name ?: ""
                // A null send_status is not equal to "未发送", so it takes the else branch and shows
                // as selected, with empty text.
                if (item.send_status == "未发送") {
                    binding.tvSendState.isSelected = false
                }else{
                    binding.tvSendState.isSelected = true
                }
                binding.tvSendState.text = item.send_status ?: ""
                binding.tvSendMode.text = item.send_method ?: ""
                binding.tvSendTime.text = item.sent_at ?: ""
                //审批已结束的状态显示为选中
                if (item.approve_status == "已审批"
                    || item.approve_status == "已完结"
                    || item.approve_status == "已拒绝"
                    || item.approve_status == "已终止"
                ) {
                    // Any status outside the four, including null, leaves the label unselected.
                    // Both branches set the flag so that recycled rows are reset.
                    binding.tvSubmitState.isSelected = true
                }else{
                    binding.tvSubmitState.isSelected = false
                }
                binding.tvSubmitState.text= item.approve_status
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * Builds the holder from the parent's context, with attachToRoot false so that RecyclerView
     * can add the row view.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterCollectionLetterItemBinding = AdapterCollectionLetterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
