/*
 * Runs the signboard setup screen: a vertical list of four sections whose order can be changed by
 * dragging, plus four tabs that both jump to a section and follow the scroll position.
 * initRecyclerView creates the adapter over buildSectionData, attaches an up/down drag helper that
 * calls moveSection, and hands the same helper back to the adapter so header long presses can
 * start drags. Tab clicks go through scrollToSection and scrolling goes through the scroll
 * listener. Both end in updateTabSelection, where currentTab records the highlighted tab and all
 * four tabs are restyled when it changes.
 */
package com.melmerio.agent.activity.signboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity

class Signboardsetup : BaseActivity() {
    private lateinit var rvSections: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var sectionAdapter: SignboardSectionAdapter
    private lateinit var sectionTouchHelper: ItemTouchHelper

    /**
     * Starts as PERFORMANCE, the first section built by buildSectionData.
     */
    private var currentTab: BoardSectionType = BoardSectionType.PERFORMANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init methods, since each of them looks up views by id.
        setContentView(R.layout.activity_signboardsetup)
        initView()
        initRecyclerView()
        initTabs()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            Toast.makeText(this, "保存功能已预留", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initRecyclerView() {
        rvSections = findViewById(R.id.rvSections)
        linearLayoutManager = LinearLayoutManager(this)
        rvSections.layoutManager = linearLayoutManager
        sectionAdapter = SignboardSectionAdapter(buildSectionData())
        rvSections.adapter = sectionAdapter

        // Drag only, no swipe: the drag flags allow vertical movement and the swipe flags are 0.
        sectionTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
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
                // bindingAdapterPosition is NO_POSITION while a holder is being removed or its
                // data awaits an update, so such moves are refused.
                val fromPosition = viewHolder.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
                    return false
                }
                return sectionAdapter.moveSection(fromPosition, toPosition)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

            // Drags begin only from the section header's long-press listener in the adapter.
            override fun isLongPressDragEnabled(): Boolean = false
        })
        sectionTouchHelper.attachToRecyclerView(rvSections)
        sectionAdapter.attachDragHelper(sectionTouchHelper)

        // Keep the selected tab in sync with the section at the top, or the last one at the bottom
        rvSections.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // At the bottom, the last section may never reach the top of the list, so it is
                // selected instead; with four sections lastPosition is 3, which gives the section
                // at index 3. An empty list gives -1, which equals NO_POSITION and is skipped.
                if (!recyclerView.canScrollVertically(1)) {
                    val lastPosition = sectionAdapter.itemCount - 1
                    if (lastPosition != RecyclerView.NO_POSITION) {
                        updateTabSelection(sectionAdapter.getSectionType(lastPosition))
                    }
                    return
                }
                // Otherwise the section whose row is at least partly visible at the top decides
                // the tab.
                val firstVisible = linearLayoutManager.findFirstVisibleItemPosition()
                if (firstVisible != RecyclerView.NO_POSITION) {
                    updateTabSelection(sectionAdapter.getSectionType(firstVisible))
                }
            }
        })
    }

    private fun initTabs() {
        findViewById<View>(R.id.tabPerformance).setOnClickListener {
            scrollToSection(BoardSectionType.PERFORMANCE)
        }
        findViewById<View>(R.id.tabHouse).setOnClickListener {
            scrollToSection(BoardSectionType.HOUSE)
        }
        findViewById<View>(R.id.tabCustomer).setOnClickListener {
            scrollToSection(BoardSectionType.CUSTOMER)
        }
        findViewById<View>(R.id.tabMarketing).setOnClickListener {
            scrollToSection(BoardSectionType.MARKETING)
        }
        updateTabSelection(BoardSectionType.PERFORMANCE)
    }

    private fun scrollToSection(sectionType: BoardSectionType) {
        // Does nothing when the type is not in the list, because getSectionPosition then returns
        // -1.
        val position = sectionAdapter.getSectionPosition(sectionType)
        if (position >= 0) {
            val layoutManager = rvSections.layoutManager as LinearLayoutManager
            // Offset 0 puts the section's top edge at the top of the list, not merely somewhere on
            // screen.
            layoutManager.scrollToPositionWithOffset(position, 0)
            // The tab is set here directly rather than left to the scroll listener.
            updateTabSelection(sectionType)
        }
    }

    private fun updateTabSelection(sectionType: BoardSectionType) {
        // Repeated calls from each scroll frame return here, so the views are restyled only when
        // the section changes.
        if (currentTab == sectionType) return
        currentTab = sectionType

        // Each tab is told whether it matches, so exactly one of the four is highlighted and the
        // other three are reset.
        updateSingleTab(sectionType == BoardSectionType.PERFORMANCE,
            findViewById(R.id.tvTabPerformance), findViewById(R.id.viewIndicatorPerformance))
        updateSingleTab(sectionType == BoardSectionType.HOUSE,
            findViewById(R.id.tvTabHouse), findViewById(R.id.viewIndicatorHouse))
        updateSingleTab(sectionType == BoardSectionType.CUSTOMER,
            findViewById(R.id.tvTabCustomer), findViewById(R.id.viewIndicatorCustomer))
        updateSingleTab(sectionType == BoardSectionType.MARKETING,
            findViewById(R.id.tvTabMarketing), findViewById(R.id.viewIndicatorMarketing))
    }

    private fun updateSingleTab(isSelected: Boolean, tabText: TextView, indicator: View) {
        tabText.setTextColor(
            ContextCompat.getColor(
                this,
                if (isSelected) android.R.color.holo_blue_light else android.R.color.black
            )
        )
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab row does not shift
        // when the selection moves.
        indicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    private fun buildSectionData(): MutableList<BoardSectionData> {
        // Sections are listed in the same order as the tabs, so positions 0 to 3 start as
        // PERFORMANCE, HOUSE, CUSTOMER and MARKETING until the user drags them. Each section gets
        // its own mutable metric list, and each metric a title and a Boolean flag.
        return mutableListOf(
            BoardSectionData(
                BoardSectionType.PERFORMANCE,
                "业绩",
                "最多支持3个数据展示",
                mutableListOf(
                    MetricItem("总业绩", true),
                    MetricItem("出售成交", true),
                    MetricItem("出租成交", true),
                    MetricItem("新房成交", false)
                )
            ),
            BoardSectionData(
                BoardSectionType.HOUSE,
                "房源",
                "最多支持6个数据展示",
                mutableListOf(
                    MetricItem("新增房源", true),
                    MetricItem("房源跟进", true),
                    MetricItem("实勘房源", true),
                    MetricItem("新增委托", true),
                    MetricItem("收取钥匙", true),
                    MetricItem("图片（次）", false),
                    MetricItem("视频（次）", true),
                    MetricItem("VR（次）", false)
                )
            ),
            BoardSectionData(
                BoardSectionType.CUSTOMER,
                "客源",
                "最多支持6个数据展示",
                mutableListOf(
                    MetricItem("新增客源", true),
                    MetricItem("客户跟进", true),
                    MetricItem("二手房带看", true),
                    MetricItem("磋商", true),
                    MetricItem("意向金", true),
                    MetricItem("新房报备", true),
                    MetricItem("新房带看", false),
                    MetricItem("新房认筹", false)
                )
            ),
            BoardSectionData(
                BoardSectionType.MARKETING,
                "营销",
                "最多支持6个数据展示",
                mutableListOf(
                    MetricItem("房源分享", true),
                    MetricItem("网店访客", true),
                    MetricItem("转发次数", true),
                    MetricItem("收藏次数", true),
                    MetricItem("微聊次数", true),
                    MetricItem("电话次数", true),
                    MetricItem("新客授权", false),
                    MetricItem("关联私客", false)
                )
            )
        )
    }
}
