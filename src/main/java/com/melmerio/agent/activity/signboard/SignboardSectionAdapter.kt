/*
 * Shows the signboard setup sections as a vertical list in which each row has a title, a hint, an
 * expand arrow and its own nested list of metrics. The outer adapter owns the section list and
 * reorders it in place through moveSection. The drag itself is done by an ItemTouchHelper handed
 * in through attachDragHelper, and a long press on a row header fetches that helper back from the
 * bound adapter to start the drag. Each view holder builds its own metric adapter and up/down
 * metric drag helper once, and bind then swaps in a section's data.
 */
package com.melmerio.agent.activity.signboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R

/**
 * Keeps the caller's list itself, so moves made here change that same list, and adapter positions
 * are its indices.
 */
class SignboardSectionAdapter(
    private val sections: MutableList<BoardSectionData>
) : RecyclerView.Adapter<SignboardSectionAdapter.SectionViewHolder>() {
    /**
     * Null until attachDragHelper is called; until then a header long press starts nothing.
     */
    private var dragHelper: ItemTouchHelper? = null

    fun attachDragHelper(helper: ItemTouchHelper) {
        dragHelper = helper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_signboard_setup_section, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun getItemCount(): Int = sections.size

    fun getSectionPosition(type: BoardSectionType): Int {
        // Returns -1 when no section has that type.
        return sections.indexOfFirst { it.type == type }
    }

    fun getSectionType(position: Int): BoardSectionType {
        // Out-of-range positions, including -1, fall back to PERFORMANCE instead of throwing.
        return sections.getOrNull(position)?.type ?: BoardSectionType.PERFORMANCE
    }

    fun moveSection(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
        if (fromPosition == toPosition) return true
        // Remove-then-insert shifts the rows in between by one: with [A,B,C,D], moving 1 to 3
        // removes B to give [A,C,D], and inserting at 3 gives [A,C,D,B], which is what
        // notifyItemMoved(1, 3) reports.
        val moved = sections.removeAt(fromPosition)
        sections.add(toPosition, moved)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSectionTitle: TextView = itemView.findViewById(R.id.tvSectionTitle)
        private val tvSectionHint: TextView = itemView.findViewById(R.id.tvSectionHint)
        private val layoutSectionHeader: View = itemView.findViewById(R.id.layoutSectionHeader)
        private val rvMetrics: RecyclerView = itemView.findViewById(R.id.rvMetrics)
        private val ivSectionExpand: ImageView = itemView.findViewById(R.id.ivSectionExpand)

        /**
         * Created once per holder and reused for every section bound into it.
         */
        private val metricAdapter = SignboardMetricAdapter()
        private lateinit var itemTouchHelper: ItemTouchHelper

        init {
            rvMetrics.layoutManager = LinearLayoutManager(itemView.context)
            rvMetrics.adapter = metricAdapter
            // The nested list sits inside the outer list, so it does not scroll on its own.
            rvMetrics.isNestedScrollingEnabled = false
            itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int = makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                    0
                )

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return metricAdapter.moveItem(
                        viewHolder.bindingAdapterPosition,
                        target.bindingAdapterPosition
                    )
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

                // Metric drags start only through startDrag; the helper is handed to the metric
                // adapter for that.
                override fun isLongPressDragEnabled(): Boolean = false
            })
            itemTouchHelper.attachToRecyclerView(rvMetrics)
            metricAdapter.attachDragHelper(itemTouchHelper)
        }

        /**
         * Runs on every rebind, so the listeners below are replaced each time and capture the
         * section now shown.
         */
        fun bind(section: BoardSectionData) {
            tvSectionTitle.text = section.title
            tvSectionHint.text = section.hint
            metricAdapter.submitList(section.metrics as MutableList<MetricItem>)

            // The arrow turns 180 degrees when open, and the metric list is GONE when closed so
            // the row shrinks.
            fun updateExpandState(expanded: Boolean) {
                ivSectionExpand.rotation = if (expanded) 180f else 0f
                rvMetrics.visibility = if (expanded) View.VISIBLE else View.GONE
            }

            updateExpandState(section.expanded)

            ivSectionExpand.setOnClickListener {
                // The state lives on the section object, so it survives the holder being recycled
                // and rebound.
                section.expanded = !section.expanded
                updateExpandState(section.expanded)
            }
            tvSectionTitle.setOnClickListener {
                section.expanded = !section.expanded
                updateExpandState(section.expanded)
            }

            // Long press on the header starts dragging the whole section
            layoutSectionHeader.setOnLongClickListener {
                // The nested holder has no reference to its adapter, so it looks it up through
                // bindingAdapter; if that is missing or of another type, nothing starts, but the
                // long press is still consumed.
                val adapter = bindingAdapter as? SignboardSectionAdapter
                adapter?.dragHelper?.startDrag(this)
                true
            }
        }
    }
}
