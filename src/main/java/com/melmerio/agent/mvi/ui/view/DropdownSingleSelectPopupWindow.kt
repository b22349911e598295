/*
 * Shows a list of strings as a single-choice dropdown under an anchor view. The constructor
 * inflates the layout, creates the PopupWindow, attaches a vertical RecyclerView adapter loaded
 * with dataList and wires clicks. Tapping an item reports its text and position through
 * onItemClick and then closes the window. Tapping the root area closes it with no choice, and
 * closing fires onDismiss.
 */
package com.melmerio.agent.mvi.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmerio.agent.databinding.PopupWindowDropdownSingleSelectBinding
import com.melmerio.agent.mvi.ui.adapter.DropdownSingleSelectPopupWindowAdapter
import com.melmerio.agent.utils.PrintStackTraceUtil

/**
 * 下拉单选弹窗
 */
class DropdownSingleSelectPopupWindow(
    private val context: Context,
    private val dataList: List<String>,
    private val onItemClick: (String, Int) -> Unit,
    private val onDismiss: () -> Unit
) {

    private val binding: PopupWindowDropdownSingleSelectBinding =
        PopupWindowDropdownSingleSelectBinding.inflate(LayoutInflater.from(context))
    /**
     * Filled once from dataList in initAdapter; clicked positions index back into that same
     * dataList.
     */
    private val mAdapter: DropdownSingleSelectPopupWindowAdapter = DropdownSingleSelectPopupWindowAdapter()
    private val popupWindow: PopupWindow


    init {
        // The focus requested here is switched off in initPopupWindow before the window can be
        // shown.
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        initPopupWindow()
        initAdapter()
        initOnClick()
    }

    private fun initPopupWindow() {
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        popupWindow.setOnDismissListener {
            onDismiss()
        }
    }

    private fun initAdapter(){
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        mAdapter.submitList(dataList)
    }

    private fun initOnClick() {
        // The callback gets the string at the clicked position before the window closes, so
        // onItemClick runs before onDismiss.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(dataList.get(position), position)
            dismiss()
        }
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Waits for the anchor's layout, then sizes the window to the visible space below the anchor,
     * with 0 as the lowest value. For example, frame bottom 1800 and anchor bottom 500 give 1300
     * px.
     */
    fun showAsDropDown(anchor: View) {
        // 使用 post 确保布局已完成
        anchor.post {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            val anchorBottom = location[1] + anchor.height
            // 获取可见区域
            val displayFrame = Rect()
            anchor.getWindowVisibleDisplayFrame(displayFrame)
            // 确保高度至少为 0
            val availableHeight = (displayFrame.bottom - anchorBottom).coerceAtLeast(0)
            popupWindow.height = availableHeight
            popupWindow.showAsDropDown(anchor)
        }
    }
    
    /**
     * The y offset also reduces the height. With the example above and yoff 40, the window is 1260
     * px tall.
     */
    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // 使用 post 确保布局已完成
        anchor.post {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            val anchorBottom = location[1] + anchor.height
            // 获取可见区域
            val displayFrame = Rect()
            anchor.getWindowVisibleDisplayFrame(displayFrame)
            // 考虑偏移量，确保高度至少为 0
            val availableHeight = (displayFrame.bottom - anchorBottom - yoff).coerceAtLeast(0)
            popupWindow.height = availableHeight
            popupWindow.showAsDropDown(anchor, xoff, yoff)
        }
    }

    /**
     * Dismisses only while showing, so extra calls do nothing; any exception is logged.
     */
    fun dismiss() {
        try {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    fun isShowing(): Boolean = popupWindow.isShowing

}
