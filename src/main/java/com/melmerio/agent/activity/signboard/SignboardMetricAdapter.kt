/*
 * Backs a reorderable list of metric names with visibility toggles. submitList copies the caller's
 * list for display and keeps a reference to the caller's list, so moveItem applies each move to
 * both lists in the same way. Holders flip an item's visible flag on click and start a drag on
 * long-press through the ItemTouchHelper given to attachDragHelper. That helper must be attached
 * before items are bound for dragging to work.
 */
package com.melmerio.agent.activity.signboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R

class SignboardMetricAdapter : RecyclerView.Adapter<SignboardMetricAdapter.MetricViewHolder>() {

    private val items = mutableListOf<MetricItem>()
    private var sourceItems: MutableList<MetricItem>? = null
    private var dragHelper: ItemTouchHelper? = null

    fun attachDragHelper(helper: ItemTouchHelper) {
        dragHelper = helper
    }

    /**
     * Both lists hold the same MetricItem objects, so a visibility toggle made in this list also
     * shows in the caller's list.
     */
    fun submitList(data: MutableList<MetricItem>) {
        sourceItems = data
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun moveItem(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
        if (fromPosition == toPosition) return true

        // Removing and then inserting shifts the items in between, so moving from 1 to 3 in
        // [A,B,C,D] gives [A,C,D,B].
        val movedItem = items.removeAt(fromPosition)
        items.add(toPosition, movedItem)
        // Keep the caller's list in the same order as the displayed one
        sourceItems?.let {
            val sourceMoved = it.removeAt(fromPosition)
            it.add(toPosition, sourceMoved)
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetricViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_signboard_setup_metric, parent, false)
        return MetricViewHolder(view)
    }

    override fun onBindViewHolder(holder: MetricViewHolder, position: Int) {
        holder.bind(items[position], dragHelper)
    }

    override fun getItemCount(): Int = items.size

    class MetricViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val ivVisibility: ImageView = itemView.findViewById(R.id.ivVisibility)

        /**
         * Listeners are set again on every bind, so a recycled holder always acts on its current
         * item.
         */
        fun bind(item: MetricItem, dragHelper: ItemTouchHelper?) {
            tvName.text = item.name
            ivVisibility.setImageResource(if (item.visible) R.mipmap.eye_open else R.mipmap.eye_close)

            ivVisibility.setOnClickListener {
                item.visible = !item.visible
                ivVisibility.setImageResource(if (item.visible) R.mipmap.eye_open else R.mipmap.eye_close)
            }

            itemView.setOnLongClickListener {
                dragHelper?.startDrag(this)
                true
            }
        }
    }
}
