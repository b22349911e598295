/*
 * Shows a full-screen calendar dialog that collects a date range from two clicks and hands the
 * result to callback. initData registers this dialog as the calendar's select and year listener
 * and shows today's date in the header. Each selection event refreshes the header, but only a
 * click writes into calenderEntity: the first click fills startTime and the next valid click fills
 * endTime, calls callback and closes. mYear follows the header's year so that the year picker
 * opens on it. Tapping the month-day header first expands the calendar and only then opens the
 * year picker.
 */
package com.melmerio.agent.mvi.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.databinding.DialogStartEndTimeSelectionBinding
import com.melmerio.agent.entity.CalenderEntity
import com.melmerio.agent.utils.DateUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class StartEndTimeSelectionDialog(
    val callback : (CalenderEntity)->Unit
) : BaseDialogFragment<DialogStartEndTimeSelectionBinding,ViewModel>(
    DialogStartEndTimeSelectionBinding::inflate, null, true
),CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener{

    private lateinit var mBinding: DialogStartEndTimeSelectionBinding

    /**
     * Set from the calendar's current year and from each selection. The year picker opens on this
     * value, and onYearChange leaves it unchanged.
     */
    private var mYear = 0

    /**
     * Filled in place across clicks. This same instance is passed to callback.
     */
    val calenderEntity = CalenderEntity()

    override fun initDialogFragment(binding: DialogStartEndTimeSelectionBinding, viewModel: ViewModel?, savedInstanceState: Bundle?) {
        mBinding = binding
        initData()
        initOnClick()
    }

    private fun initData(){
        mBinding.calendarView.setOnCalendarSelectListener(this)
        mBinding.calendarView.setOnYearChangeListener(this)
        mBinding.tvYear.text = mBinding.calendarView.curYear.toString()
        mYear = mBinding.calendarView.curYear
        mBinding.tvMonthDay.text = "${mBinding.calendarView.curMonth}月${mBinding.calendarView.curDay}日"
        mBinding.tvLunar.text = "今日"
        mBinding.tvCurrentDay.text = mBinding.calendarView.curDay.toString()
    }

    private fun initOnClick(){
        mBinding.tvMonthDay.setOnClickListener {
            // If the calendar layout is collapsed, the first tap only expands it. Once it is
            // expanded, a tap opens the year picker, hides the lunar and year labels and puts the
            // year in the header.
            if(!mBinding.calendarLayout.isExpand){
                mBinding.calendarLayout.expand()
                return@setOnClickListener
            }
            mBinding.calendarView.showYearSelectLayout(mYear)
            mBinding.tvLunar.visibility = View.GONE
            mBinding.tvYear.visibility = View.GONE
            mBinding.tvMonthDay.text = mYear.toString()
        }
        // Closes without calling callback, which drops any start time already picked.
        mBinding.tvBlank.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window.let {
            val dialogWindow = it
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER)
                // 设置Dialog的宽高为屏幕的宽高
                val lp = dialogWindow.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                dialogWindow.attributes = lp
                // 设置显示动画
                dialogWindow.setWindowAnimations(R.style.AnimationPicker)
            }
        }
    }

    /**
     * Out-of-range dates are ignored and leave the range unchanged.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * Non-click events, where isClick is false, still update the header but never touch the range.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (calendar != null) {
            mBinding.tvLunar.visibility = View.VISIBLE
            mBinding.tvYear.visibility = View.VISIBLE
            mBinding.tvMonthDay.text = "${calendar.month}月${calendar.day}日"
            mBinding.tvYear.text = calendar.year.toString()
            mBinding.tvLunar.text = calendar.lunar
            mYear = calendar.year
            if(isClick){
                calenderEntity.year = calendar.year.toString()
                // Month and day are zero-padded to two digits, so month 3 becomes "03" and day 12
                // stays "12". This keeps time in a fixed year-month-day form for the comparison
                // below.
                if(calendar.month < 10){
                    calenderEntity.month = "0" + calendar.month
                }else{
                    calenderEntity.month = calendar.month.toString()
                }
                if(calendar.day < 10){
                    calenderEntity.day = "0" + calendar.day
                }else{
                    calenderEntity.day = calendar.day.toString()
                }
                calenderEntity.isCurrentDay = calendar.isCurrentDay
                calenderEntity.timeInMillis = calendar.timeInMillis
                val time = "${calenderEntity.year}-${calenderEntity.month}-${calenderEntity.day}"
                // First tap picks the start time, second tap the end time
                if(TextUtils.isEmpty(calenderEntity.startTime)){
                    calenderEntity.startTime = time
                    mBinding.tvStartTime.text = time
                    mBinding.tvEndTime.text = ProjectApp.getApplication().resources.getString(R.string.alivc_common_please_select_the_end_time)
                }else{
                    // The check is strict, so an end date equal to the start is accepted. On
                    // rejection startTime is kept and the next click is again checked as an end
                    // date.
                    if(DateUtil.getStringToDate(time) < DateUtil.getStringToDate(calenderEntity.startTime)){
                        Toast.makeText(context,"结束时间不能早于开始时间",Toast.LENGTH_SHORT).show()
                        return
                    }
                    calenderEntity.endTime = time
                    mBinding.tvEndTime.text = time
                    // The year, month, day, isCurrentDay and timeInMillis fields reflect the
                    // end-date click, not the start.
                    callback.invoke(calenderEntity)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Updates only the header text while the year picker is open.
     */
    override fun onYearChange(year: Int) {
        mBinding.tvMonthDay.text = year.toString()
    }

}
