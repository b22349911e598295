/*
 * Shows a list of buildings, one row each, with the name and a selection marker. Selection is kept
 * in each model's isSelect flag, not in the views. updateSelectType moves the single selection: it
 * clears the old flag, sets the new one and notifies both rows, so onBindViewHolder redraws each
 * row from its flag.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.databinding.AdapterBuildingNumberBinding
import com.melmerio.agent.mvi.model.GetAppRidgepoleByCommunityModel
import com.melmerio.agent.utils.PrintStackTraceUtil

/**
 * 楼栋号
 */
class BuildingNumberAdapter:BaseQuickAdapter<GetAppRidgepoleByCommunityModel.GetAppRidgepoleByCommunityModelDataDTO,BuildingNumberAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: GetAppRidgepoleByCommunityModel.GetAppRidgepoleByCommunityModelDataDTO?
    ) {
        try{
            val binding = holder.binding
            item?.let {

                // A null name is shown as an empty string.
                binding.tvName.text = item.name ?: ""


                // Both branches set both properties because holders are reused, so a row that last
                // showed a selected item must be reset.
                if(it.isSelect) {
                    binding.tvName.isSelected = true
                    binding.viewSelections.visibility = View.VISIBLE
                }else{
                    binding.tvName.isSelected = false
                    binding.viewSelections.visibility = View.GONE
                }
            }
        }catch (e:Exception){
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    fun updateSelectType(position:Int){
        try {
            // Stops at the first selected item found, which keeps at most one item selected. If
            // position is the row already selected, it is cleared, set again and notified twice,
            // and it ends up selected.
            for(i in 0 until items.size){
                if (items[i].isSelect){
                    items[i].isSelect = false
                    notifyItemChanged(i)
                    break
                }
            }
            // A position outside the list throws here, and the catch below logs it; the loop above
            // has already cleared the old selection by then.
            items[position].isSelect = true
            notifyItemChanged(position)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Inflates from the parent's context with attachToRoot false, because RecyclerView attaches
     * the row view itself.
     */
    class VH(parent: ViewGroup, val binding: AdapterBuildingNumberBinding = AdapterBuildingNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
