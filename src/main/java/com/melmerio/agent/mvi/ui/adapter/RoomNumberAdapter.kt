/*
 * Shows one row per string item, and each row holds its own nested grid of room-number cells.
 * Every bind builds a fresh FloorRoomNumberAdapter and a five-column MyGridLayoutManager, fills
 * the grid from the row position, and routes any cell click to the callback passed to the
 * constructor.
 */
package com.melmerio.agent.mvi.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.AdapterRoomNumberBinding
import com.melmerio.agent.utils.PrintStackTraceUtil

/**
 * callback takes no arguments, so the caller learns that some cell was tapped but not which one.
 */
class RoomNumberAdapter(val callback:()->Unit):
    BaseQuickAdapter<String, RoomNumberAdapter.VH>() {
    class VH(parent: ViewGroup,
             val binding: AdapterRoomNumberBinding =
                 AdapterRoomNumberBinding.inflate(LayoutInflater.from(parent.context),parent,false)):
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        try {
            holder.binding.also {
                item?.also {
                    val adapter = FloorRoomNumberAdapter()
                    holder.binding.recyclerViewRoomCell.layoutManager = MyGridLayoutManager(context,5)
                    holder.binding.recyclerViewRoomCell.adapter = adapter
                    // Row at index n lists room numbers 1..n
                    val temp : MutableList<String> = mutableListOf()
                    // At position 0 the range 1..0 is empty, so the first row has no cells.
                    // Position 3 yields 1, 2 and 3.
                    for (i in 1..position) {
                        temp.add("$i")
                    }
                    adapter.submitList(temp)
                    adapter.setOnItemClickListener { adapter, view, position ->
                        callback.invoke()
                    }
                }
            }
        }catch (e:Exception){
            PrintStackTraceUtil.printStackTrace(e)
        }
    }
}
