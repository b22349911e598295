/*
 * Builds the full-screen filter panel for discount approvals. The constructor inflates the layout,
 * wraps it in a PopupWindow, fills the views from the passed query condition and wires the click
 * handlers, in that order. The user's choices (date type, date range, keyword) collect in a
 * private entity that is handed to onClick when confirm is tapped. The related-personnel choice is
 * different: it is written straight into the caller's query condition object. Department and
 * applicant picking are left to the caller, which sends results back through setPersonnel.
 */
package com.melmerio.agent.mvi.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import com.melmerio.agent.databinding.PopupWindowDiscounApprovalBinding
import com.melmerio.agent.entity.DiscounApprovalPopupWindowEntity
import com.melmerio.agent.entity.DiscountApprovalQueryCondition
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.mvi.ui.dialog.MultipleChoiceDialog
import com.melmerio.agent.mvi.ui.dialog.StartEndTimeSelectionDialog
import com.melmerio.agent.utils.PrintStackTraceUtil

/**
 * 折扣审批弹窗
 */
class DiscounApprovalPopupWindow(
    private val discountApprovalQueryCondition: DiscountApprovalQueryCondition,
    private val manager: FragmentManager,
    private val context: Context,
    private val selectDepartment: () -> Unit,
    private val applicant: () -> Unit,
    private val reset: () -> Unit,
    private val onClick: (DiscounApprovalPopupWindowEntity) -> Unit,
    private val onDismiss: () -> Unit
) {

    /**
     * Declared before init, so the views exist by the time init runs initData and initOnClick.
     */
    private val binding: PopupWindowDiscounApprovalBinding =
        PopupWindowDiscounApprovalBinding.inflate(LayoutInflater.from(context))
    /**
     * Working filter state for this panel. It starts with date type "apply_time", takes values
     * from the query condition in initData, is changed by the dialogs and reset, and is passed to
     * onClick on confirm.
     */
    private var mDiscounApprovalPopupWindowEntity: DiscounApprovalPopupWindowEntity
    private val popupWindow: PopupWindow


    init {
        mDiscounApprovalPopupWindowEntity = DiscounApprovalPopupWindowEntity("apply_time")
        // The final true makes the window focusable here, but initPopupWindow turns focus off
        // right after. Focus is only switched back on when the search box is touched.
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        initPopupWindow()
        initData()
        initOnClick()
    }


    /**
     * Copies the caller's existing filter into the views so the panel reopens with earlier
     * choices. Any exception is logged, and the views it had not reached keep their layout text.
     */
    private fun initData() {
        try {
            if (!TextUtils.isEmpty(discountApprovalQueryCondition.orgName)) {
                binding.tvSelectDepartment.text = discountApprovalQueryCondition.orgName
            }
            if (!TextUtils.isEmpty(discountApprovalQueryCondition.name)) {
                binding.tvApplicant.text = discountApprovalQueryCondition.name
            }
            // Any agentType other than "apply", including null, shows the creator label.
            if (discountApprovalQueryCondition.agentType == "apply") {
                binding.tvCommonApplicant.text = "申请人员"
            } else {
                binding.tvCommonApplicant.text = "创建人员"
            }
            // Shows the application-date label only when a saved entity exists and its dateType is
            // "apply_time". A missing entity or any other type shows the creation-date label.
            if (discountApprovalQueryCondition.discounApprovalPopupWindowEntity != null &&
                discountApprovalQueryCondition.discounApprovalPopupWindowEntity.dateType == "apply_time") {
                binding.tvDate.text = "申请日期"
            } else {
                binding.tvDate.text = "创建日期"
            }
            discountApprovalQueryCondition.discounApprovalPopupWindowEntity?.let {
                mDiscounApprovalPopupWindowEntity.dateType = it.dateType
                if (!TextUtils.isEmpty(discountApprovalQueryCondition.discounApprovalPopupWindowEntity.keyword)) {
                    binding.etSearch.setText(discountApprovalQueryCondition.discounApprovalPopupWindowEntity.keyword)
                }
                // The range is restored only when both ends are non-empty, and it is shown as
                // "start - end". For example, ends A and B show "A - B".
                if (!TextUtils.isEmpty(discountApprovalQueryCondition.discounApprovalPopupWindowEntity.applicantStartTime) &&
                    !TextUtils.isEmpty(discountApprovalQueryCondition.discounApprovalPopupWindowEntity.applicantEndTime)) {
                    mDiscounApprovalPopupWindowEntity.applicantStartTime =
                        discountApprovalQueryCondition.discounApprovalPopupWindowEntity.applicantStartTime
                    mDiscounApprovalPopupWindowEntity.applicantEndTime =
                        discountApprovalQueryCondition.discounApprovalPopupWindowEntity.applicantEndTime
                    binding.tvApplicationDate.text=
                        "${mDiscounApprovalPopupWindowEntity.applicantStartTime} - ${mDiscounApprovalPopupWindowEntity.applicantEndTime}"
                }
            }
        }catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    private fun initPopupWindow() {
        popupWindow.setBackgroundDrawable(ColorDrawable())
        // Starts non-focusable, so the window takes no keyboard input until the search box's touch
        // listener enables focus.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        // Resize mode lets the content shrink above the keyboard once focus is enabled.
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popupWindow.setOnDismissListener {
            onDismiss()
        }
    }

    private fun initOnClick() {
        // Tapping the root closes the panel. liContent's empty listener consumes taps on the
        // content so they do not count as root taps.
        binding.root.setOnClickListener {
            dismiss()
        }
        // The chosen range is stored and shown only inside the dialog's callback, so nothing
        // changes unless the dialog calls it.
        binding.liApplicationDate.setOnClickListener {
            //申请时间
            val applicantTimeDialog = StartEndTimeSelectionDialog{
                mDiscounApprovalPopupWindowEntity.applicantStartTime = it.startTime
                mDiscounApprovalPopupWindowEntity.applicantEndTime = it.endTime
                binding.tvApplicationDate.text = "${mDiscounApprovalPopupWindowEntity.applicantStartTime} - ${mDiscounApprovalPopupWindowEntity.applicantEndTime}"
            }
            applicantTimeDialog.show(manager, StartEndTimeSelectionDialog::class.java.name)
        }
        binding.liSelectDepartment.setOnClickListener {
            //筛选组织
            selectDepartment()
        }
        binding.liApplicant.setOnClickListener {
            //申请人
            applicant()
        }
        // The caller's reset callback runs first. Then the views go back to their default labels
        // and the working entity is reset. The query condition is not touched here.
        binding.tvReset.setOnClickListener {
            //重置
            reset()
            resetView()
            mDiscounApprovalPopupWindowEntity.reset()
        }
        // The keyword is read from the search box only at confirm time. The same entity instance
        // goes to onClick before the panel closes.
        binding.tvConfirm.setOnClickListener {
            //确认
            mDiscounApprovalPopupWindowEntity.keyword = binding.etSearch.text.toString()
            onClick(mDiscounApprovalPopupWindowEntity)
            dismiss()
        }
        // On finger-up the window is made focusable and updated so it can take input. After 100 ms
        // the field requests focus and asks for the soft keyboard. Returning false lets the
        // EditText still handle the touch itself.
        binding.etSearch.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                popupWindow.isFocusable = true
                popupWindow.update()
                view.postDelayed({
                    view.requestFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }, 100)
            }
            false
        }


        binding.liContent.setOnClickListener {  }
        // Writes agentType ("apply" or "creator") directly into the caller's query condition, not
        // into the working entity. The caller's object therefore changes before confirm is tapped.
        binding.liCommonApplicant.setOnClickListener {
            val workList = ArrayList<MultipleChoice>()
            workList.add(MultipleChoice("申请人员", false))
            workList.add(MultipleChoice("创建人员", false))
            MultipleChoiceDialog("关联人员",workList) { data, item ->
                if (("申请人员" == data)) {
                    discountApprovalQueryCondition.agentType = "apply"
                } else  {
                    discountApprovalQueryCondition.agentType = "creator"
                }
                binding.tvCommonApplicant.text = data
            }.show(manager, MultipleChoiceDialog::class.java.name)
        }
        // Date type goes into the working entity: "申请日期" maps to "apply_time", and anything else
        // maps to "created_at".
        binding.liDate.setOnClickListener {
            val workList = ArrayList<MultipleChoice>()
            workList.add(MultipleChoice("申请日期", false))
            workList.add(MultipleChoice("创建日期", false))
            MultipleChoiceDialog("日期",workList) { data, item ->
                if (("申请日期" == data)) {
                    mDiscounApprovalPopupWindowEntity.dateType = "apply_time"
                } else  {
                    mDiscounApprovalPopupWindowEntity.dateType = "created_at"
                }
                binding.tvDate.text = data
            }.show(manager, MultipleChoiceDialog::class.java.name)
        }
    }

    /**
     * Only resets the widgets to blank text and the default labels. It changes neither the working
     * entity nor the query condition.
     */
    fun resetView() {
        binding.etSearch.setText("")
        binding.tvSelectDepartment.text = ""
        binding.tvApplicant.text = ""
        binding.tvApplicationDate.text = ""
        binding.tvDate.text = "申请日期"
        binding.tvCommonApplicant.text = "申请人员"
    }

    /**
     * Updates only the department and applicant labels; a null name becomes blank text.
     */
    fun setPersonnel(discountApprovalQueryCondition: DiscountApprovalQueryCondition) {
        binding.tvSelectDepartment.text = discountApprovalQueryCondition.orgName?:""
        binding.tvApplicant.text = discountApprovalQueryCondition.name?:""
    }

    /**
     * Posting waits until the anchor has been laid out, so its position and height are real. The
     * height is the visible frame's bottom minus the anchor's bottom. With frame bottom 2000,
     * anchor top 300 and height 100, the panel gets 1600 px. An anchor below the frame gives 0.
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
     * Same sizing, but yoff is subtracted too, since the panel starts yoff below the anchor. With
     * the numbers above and yoff 20, the height is 1580.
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
     * Hides the keyboard before closing. The isShowing check makes repeat calls do nothing.
     * Closing fires the dismiss listener and so onDismiss. Errors are logged, not thrown.
     */
    fun dismiss() {
        try {
            hideSoftInput()
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    fun isShowing(): Boolean = popupWindow.isShowing

    fun hideSoftInput() {
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            // findFocus gives the search box when it holds focus, otherwise null, in which case
            // the box itself supplies the window token.
            val view = binding.etSearch.findFocus() ?: binding.etSearch
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            binding.etSearch.clearFocus()
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

}
