/*
 * Shows a full-size filter panel for a lead list as a drop-down under an anchor view, and edits
 * one HouseClueQueryCondition in place. The constructor inflates the layout, sets up the window,
 * copies the condition's current values into the labels and wires the listeners, in that order.
 * The date, acceptor, date-type and search-type pickers open dialogs through the given
 * FragmentManager and write straight into the shared condition object. Department and applicant
 * picking go to callbacks, and the caller pushes the result back through setPersonnel. Confirm
 * copies the search text into the condition, passes it to onClick and dismisses, which then fires
 * onDismiss.
 */
package com.melmerio.agent.mvi.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

import androidx.fragment.app.FragmentManager

import com.melmerio.agent.databinding.PopupWindowLeadSourceBinding
import com.melmerio.agent.mvi.model.HouseClueQueryCondition
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.mvi.ui.dialog.MultipleChoiceDialog
import com.melmerio.agent.mvi.ui.dialog.StartEndTimeSelectionDialog
import com.melmerio.agent.utils.PrintStackTraceUtil

class LeadSourcePopupWindow(
    private val houseClueQueryCondition: HouseClueQueryCondition,
    private val manager: FragmentManager,
    private val context: Context,
    private val selectDepartment: () -> Unit,
    private val applicant: () -> Unit,
    private val reset: () -> Unit,
    private val onClick: (HouseClueQueryCondition) -> Unit,
    private val onDismiss: () -> Unit,
) {
    private val binding: PopupWindowLeadSourceBinding =
        PopupWindowLeadSourceBinding.inflate(LayoutInflater.from(context))
    /**
     * Width and height -1 mean MATCH_PARENT. The height is replaced by the space below the anchor
     * each time the window is shown, and the focusable flag passed here is overridden to false in
     * initPopupWindow.
     */
    private val popupWindow: PopupWindow =
        PopupWindow(binding.root, -1, -1, true)

    init {
        initPopupWindow()
        initData()
        initOnClick()
    }

    /**
     * Each field is written only when the condition holds a non-empty value, so unset fields keep
     * the layout's default text. The date range needs both ends, so a start without an end shows
     * nothing. Search and date types set labels only for the listed codes; any other code leaves
     * the defaults.
     */
    private fun initData() {
        try {
            val condition = houseClueQueryCondition
            if (!condition.orgName.isNullOrEmpty()) {
                binding.tvSelectDepartment.text = condition.orgName
            }
            if (!condition.name.isNullOrEmpty()) {
                binding.tvApplicant.text = condition.name
            }
            if (!condition.keywords.isNullOrEmpty()) {
                binding.etSearch.setText(condition.keywords)
            }
            if (!this.houseClueQueryCondition.startAt.isNullOrEmpty() && !this.houseClueQueryCondition.endAt.isNullOrEmpty()){
                binding.tvApplicationDate.text = this.houseClueQueryCondition.startAt + " - " + this.houseClueQueryCondition.endAt
            }
            if (!this.houseClueQueryCondition.agentType.isNullOrEmpty() && this.houseClueQueryCondition.agentType == "受理人"){
                binding.tvCommonAcceptor.text = "受理人员"
            }
            if (!this.houseClueQueryCondition.searchKeywordType.isNullOrEmpty()){
                if (this.houseClueQueryCondition.searchKeywordType == "keywords"){
                    binding.tvBlockName.text = "报备人员"
                    binding.etSearch.hint = "请输入报备人姓名或工号"
                }else if (this.houseClueQueryCondition.searchKeywordType == "name"){
                    binding.tvBlockName.text = "客户姓名"
                    binding.etSearch.hint = "请输入客户姓名"
                }else if (this.houseClueQueryCondition.searchKeywordType == "phone"){
                    binding.tvBlockName.text = "客户电话"
                    binding.etSearch.hint = "请输入客户电话"
                }
            }
            if (!this.houseClueQueryCondition.dateType.isNullOrEmpty()){
                if (this.houseClueQueryCondition.dateType == "created_at"){
                    binding.tvRecommendDate.text = "报备日期"
                }else if (this.houseClueQueryCondition.dateType == "accept_time"){
                    binding.tvRecommendDate.text = "受理日期"
                }
            }
        } catch (e: Exception) { PrintStackTraceUtil.printStackTrace(e) }
    }

    private fun initPopupWindow() {
        popupWindow.apply {
            setBackgroundDrawable(ColorDrawable())
            // The window starts non-focusable, so the edit field can't take focus or raise the
            // keyboard until the touch listener below turns focus on.
            isFocusable = false
            isOutsideTouchable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // Runs on every dismissal, including the one after Confirm, so onDismiss always comes
            // after onClick in that path.
            setOnDismissListener { onDismiss() }
        }
    }

    private fun initOnClick() {
        // The root fills the window, so a tap on its empty area outside the content closes the
        // panel.
        binding.root.setOnClickListener { dismiss() }
        binding.liApplicationDate.setOnClickListener {
            // The picked range is written into the shared condition at once, before Confirm, so it
            // stays set even if the panel closes without confirming.
            StartEndTimeSelectionDialog {
                houseClueQueryCondition.startAt = it.startTime
                houseClueQueryCondition.endAt = it.endTime
                binding.tvApplicationDate.text =
                    houseClueQueryCondition.startAt + " - " + houseClueQueryCondition.endAt
            }.show(manager, StartEndTimeSelectionDialog::class.java.name)
        }
        binding.liSelectDepartment.setOnClickListener { selectDepartment() }
        binding.liApplicant.setOnClickListener { applicant() }
        binding.tvReset.setOnClickListener {
            // resetView only restores labels and the hint. Clearing the condition's fields is left
            // to the reset callback, since nothing here touches them.
            reset()
            resetView()
        }
        binding.tvConfirm.setOnClickListener {
            // An empty field stores an empty string, not null. The same condition instance goes to
            // onClick, so the caller sees every change the dialogs made.
            houseClueQueryCondition.keywords = binding.etSearch.text.toString()
            onClick(houseClueQueryCondition)
            dismiss()
        }
        binding.etSearch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Focus is turned on only when the finger lifts, and update() applies the changed
                // flag to the window already on screen.
                popupWindow.isFocusable = true
                popupWindow.update()
                // The 100 ms delay lets the updated window flags take effect before focus and the
                // keyboard are requested.
                v.postDelayed({
                    v.requestFocus()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                        v,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }, 100)
            }
            false // 让事件继续传递
        }
        // Consume clicks on the content so the root's dismiss listener isn't triggered
        binding.liContent.setOnClickListener{

        }
        binding.liCommonAcceptor.setOnClickListener {
            val list = ArrayList<MultipleChoice>().apply {
                add(MultipleChoice("受理人员", false))
            }
            // There is a single option, and agentType is set only when that label comes back. The
            // index argument is unused.
            MultipleChoiceDialog("部门", multipleChoiceList = list) { name, index ->
                if ("受理人员" == name){
                    houseClueQueryCondition.agentType = "受理人"
                }
                binding.tvCommonAcceptor.text = name
            }.show(manager,MultipleChoiceDialog::class.java.name)
        }

        binding.liRecommendDate.setOnClickListener {
            val list = ArrayList<MultipleChoice>().apply {
                add(MultipleChoice("报备日期", false))
                add(MultipleChoice("受理日期", false))
            }
            MultipleChoiceDialog("日期", multipleChoiceList = list) { name, index ->
                if ("报备日期" == name){
                    // Any label other than the first option maps to accept_time.
                    houseClueQueryCondition.dateType = "created_at"
                }else{
                    houseClueQueryCondition.dateType = "accept_time"
                }
                binding.tvRecommendDate.text = name
            }.show(manager,MultipleChoiceDialog::class.java.name)
        }

        binding.liBlockName.setOnClickListener {
            val list = ArrayList<MultipleChoice>().apply {
                add(MultipleChoice("报备人员", false))
                add(MultipleChoice("客户姓名", false))
                add(MultipleChoice("客户电话", false))
            }
            MultipleChoiceDialog("搜索", multipleChoiceList = list) { name, index ->
                when (name){
                    "报备人员" -> {
                        houseClueQueryCondition.searchKeywordType = "keywords"
                        binding.etSearch.hint = "请输入报备人姓名或工号"
                    }
                    "客户姓名" -> {
                        houseClueQueryCondition.searchKeywordType = "name"
                        binding.etSearch.hint = "请输入客户姓名"
                    }
                    "客户电话" -> {
                        houseClueQueryCondition.searchKeywordType = "phone"
                        binding.etSearch.hint = "请输入客户电话"
                    }
                }
                // A name outside the three cases leaves searchKeywordType and the hint unchanged,
                // but it still goes into the label.
                binding.tvBlockName.text = name
            }.show(manager,MultipleChoiceDialog::class.java.name)
        }

    }

    /**
     * Sets each picker label back to its first option and restores the matching search hint. It
     * leaves houseClueQueryCondition untouched.
     */
    fun resetView() {
        binding.let {
            it.etSearch.setText("")
            it.tvSelectDepartment.text = ""
            it.tvApplicant.text = ""
            it.tvApplicationDate.text = ""
            it.tvRecommendDate.text = "报备日期"
            it.tvCommonAcceptor.text = "受理人员"
            it.tvBlockName.text = "报备人员"
            it.etSearch.hint = "请输入报备人姓名或工号"
        }
    }

    /**
     * Reads from the argument, not the stored condition, and only updates the two labels. A null
     * name clears its label.
     */
    fun setPersonnel(houseClueQueryCondition: HouseClueQueryCondition) {
        binding.let {
            it.tvSelectDepartment.text = houseClueQueryCondition.orgName ?: ""
            it.tvApplicant.text = houseClueQueryCondition.name ?: ""
        }
    }

    fun showAsDropDown(anchor: View) {
        // Posted so that the anchor's position and height are measured before the height is
        // computed.
        anchor.post {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            val anchorBottom = location[1] + anchor.height

            val rect = Rect()
            anchor.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rect.bottom

            val heightAvailable = screenHeight - anchorBottom
            // Example: an anchor at y 200 with height 100 and a visible frame ending at 1900 gives
            // a height of 1600. Clamping stops a negative result from being read as a layout
            // constant such as -1, which is MATCH_PARENT.
            popupWindow.height = heightAvailable.coerceAtLeast(0)

            popupWindow.showAsDropDown(anchor)
        }
    }

    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        anchor.post {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            val anchorBottom = location[1] + anchor.height

            val rect = Rect()
            anchor.getWindowVisibleDisplayFrame(rect)
            // The frame bottom is reduced by yoff because the window is shifted down by that much.
            // With the numbers above and yoff 20, the height is 1580, so the bottom still meets
            // the frame.
            val screenHeight = rect.bottom - yoff

            val heightAvailable = screenHeight - anchorBottom
            popupWindow.height = heightAvailable.coerceAtLeast(0)

            popupWindow.showAsDropDown(anchor, xoff, yoff)
        }
    }

    fun dismiss() {
        try {
            // The keyboard is hidden first, while the edit field still has a window token.
            hideSoftInput()
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }


    fun isShowing(): Boolean = popupWindow.isShowing
    fun hideSoftInput() {
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Falls back to the edit field itself when nothing inside it holds focus, so a window
            // token is still available.
            val focusView = binding.etSearch.findFocus() ?: binding.etSearch
            imm?.hideSoftInputFromWindow(focusView.windowToken, 0)
            binding.etSearch.clearFocus()
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }
}
