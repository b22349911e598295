/*
 * Shows a full-screen date picker on a haibin CalendarView and passes a tapped date back through
 * the constructor callback. On setup, the dialog registers itself as the calendar's select and
 * year-change listener, fills the header with today's date and wires the click handlers; onStart
 * then stretches the window. The header views and mYear are shared state. A calendar selection
 * rewrites both. The month-day label uses mYear to open year selection, and a year change only
 * retitles that label. Only a selection flagged as a click builds a CalenderEntity, invokes the
 * callback and dismisses the dialog.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import com.melmerio.agent.R
import com.melmerio.agent.databinding.DialogTimeSelectionBinding
import com.melmerio.agent.entity.CalenderEntity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class TimeSelectionDialog(val callback: (CalenderEntity) -> Unit) : BaseDialogFragment<DialogTimeSelectionBinding, ViewModel>(
    DialogTimeSelectionBinding::inflate,
    null,
    true
), CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    private lateinit var mBinding: DialogTimeSelectionBinding
    /**
     * Holds the year last shown in the header, so the year-select layout opens at the year the
     * user was viewing.
     */
    private var mYear = 0

    /**
     * The binding is stored first because initData and initOnClick both read mBinding.
     */
    override fun initDialogFragment(binding: DialogTimeSelectionBinding, viewModel: ViewModel?, savedInstanceState: Bundle?) {
        mBinding = binding
        initData()
        initOnClick()
    }

    private fun initData() {
        mBinding.calendarView.setOnCalendarSelectListener(this)
        mBinding.calendarView.setOnYearChangeListener(this)
        mBinding.tvYear.text = mBinding.calendarView.curYear.toString()
        mYear = mBinding.calendarView.curYear
        mBinding.tvMonthDay.text = mBinding.calendarView.curMonth.toString() + "月" + mBinding.calendarView.curDay.toString() + "日"
        mBinding.tvLunar.text = "今日"
        mBinding.tvCurrentDay.text = mBinding.calendarView.curDay.toString()
    }

    private fun initOnClick() {
        mBinding.tvMonthDay.setOnClickListener {
            // The first tap only expands a collapsed calendar layout. A tap on an expanded layout
            // switches to year selection, hides the year and lunar labels and shows the year in
            // the label.
            if (!mBinding.calendarLayout.isExpand) {
                mBinding.calendarLayout.expand()
                return@setOnClickListener
            }
            mBinding.calendarView.showYearSelectLayout(mYear)
            mBinding.tvLunar.visibility = View.GONE
            mBinding.tvYear.visibility = View.GONE
            mBinding.tvMonthDay.text = mYear.toString()
        }
        // Tapping tvBlank closes the dialog without invoking the callback.
        mBinding.tvBlank.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            val params = it.attributes
            // Both dimensions match the parent, so the window covers the whole screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setWindowAnimations(R.style.AnimationPicker)
        }
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        calendar?.let {
            mBinding.tvLunar.visibility = View.VISIBLE
            mBinding.tvYear.visibility = View.VISIBLE
            mBinding.tvMonthDay.text = it.month.toString() + "月" + it.day.toString() + "日"
            mBinding.tvYear.text = it.year.toString()
            mBinding.tvLunar.text = it.lunar
            mYear = it.year
            // A selection reported with isClick false only refreshes the header and leaves the
            // dialog open.
            if (isClick) {
                val calenderEntity = CalenderEntity()
                calenderEntity.year = it.year.toString()
                // Month and day are zero-padded to two digits, so month 3 and day 12 become "03"
                // and "12", and timeFormat reads year-03-12.
                if (it.month < 10) {
                    calenderEntity.month = "0" + it.month
                } else {
                    calenderEntity.month = it.month.toString()
                }
                if (it.day < 10) {
                    calenderEntity.day = "0" + it.day
                } else {
                    calenderEntity.day = it.day.toString()
                }
                calenderEntity.currentDay = it.isCurrentDay
                calenderEntity.timeInMillis = it.timeInMillis
                calenderEntity.timeFormat = "${calenderEntity.year}-${calenderEntity.month}-${calenderEntity.day}"
                callback.invoke(calenderEntity)
                // The callback runs before the dialog dismisses; state loss is allowed.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Out-of-range selections are ignored, and the header keeps its last values.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {}

    override fun onYearChange(year: Int) {
        // Only the label changes here; mYear is updated only when a date is selected.
        mBinding.tvMonthDay.text = year.toString()
    }
}
