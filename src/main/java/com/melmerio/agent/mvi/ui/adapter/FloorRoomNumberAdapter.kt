/*
 * Styles rows of a list of strings by position, giving each of the first five rows its own
 * background drawable. BaseQuickAdapter holds the items, VH inflates one row per holder, and
 * onBindViewHolder restyles the row on every bind.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.databinding.AdapterFloorRoomNumberBinding
import com.melmerio.agent.utils.PrintStackTraceUtil

/**
 * Only whether an item is null matters here: a null item leaves the row as it is, and any non-null
 * string gets the styling for its position.
 */
class FloorRoomNumberAdapter :
    BaseQuickAdapter<String, FloorRoomNumberAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        try {
            holder.binding.apply {
                item?.let {
                    // Position decides the look: position 0 gets background a with the name
                    // unselected, and positions 1 to 4 get backgrounds b to e with the name
                    // selected.
                    if(position==0){
                        llBack.setBackgroundResource(R.drawable.floor_room_number_back_a)
                        tvName.isSelected = false
                    }else if(position==1){
                        llBack.setBackgroundResource(R.drawable.floor_room_number_back_b)
                        tvName.isSelected = true
                    }else if(position==2){
                        llBack.setBackgroundResource(R.drawable.floor_room_number_back_c)
                        tvName.isSelected = true
                    }else if(position==3){
                        llBack.setBackgroundResource(R.drawable.floor_room_number_back_d)
                        tvName.isSelected = true
                    }else if(position==4){
                        llBack.setBackgroundResource(R.drawable.floor_room_number_back_e)
                        tvName.isSelected = true
                    }

                }
            }
        } catch (e: Exception) {
            // Any exception while binding is logged and swallowed, so the row keeps whatever was
            // applied before the failure.
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * The row is inflated with attachToParent false because RecyclerView adds the view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: AdapterFloorRoomNumberBinding = AdapterFloorRoomNumberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
