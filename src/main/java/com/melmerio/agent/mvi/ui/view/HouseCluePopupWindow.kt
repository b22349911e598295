/*
 * Builds a full-screen filter popup for a house-clue query and keeps the passed
 * HouseClueQueryCondition in step with what the user picks. The constructor inflates a view
 * binding, wraps its root in a PopupWindow, and in init fills the views from the condition before
 * wiring listeners. Picker dialogs shown through the FragmentManager write their choices straight
 * into that same condition object and update the labels. Department and applicant picks are handed
 * to caller callbacks, and setPersonnel writes their labels back. Confirm copies the search text
 * into the condition, passes it to onClick and dismisses; reset calls the caller's callback and
 * then restores the default labels.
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
import com.melmerio.agent.databinding.PopupWindowHouseClueBinding
import com.melmerio.agent.mvi.model.HouseClueQueryCondition
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.mvi.ui.dialog.MultipleChoiceDialog
import com.melmerio.agent.mvi.ui.dialog.StartEndTimeSelectionDialog
import com.melmerio.agent.utils.PrintStackTraceUtil
import kotlin.math.max

/**
 * 找房源筛选弹窗
 */
class HouseCluePopupWindow(
    private val houseClueQueryCondition: HouseClueQueryCondition,private val manager: FragmentManager,
    context: Context,
    selectDepartment: () -> Unit,
    applicant: () -> Unit,
    reset: () -> Unit,
    onClick: (houseClueQueryCondition: HouseClueQueryCondition) -> Unit,
    onDismiss: () -> Unit
) {
    /**
     * These callbacks are kept so the listeners set in initOnClick can call them later; all are
     * assigned in init before any listener is attached.
     */
    private val context: Context
    private val selectDepartment: () -> Unit
    private val applicant: () -> Unit
    private val onClick: (houseClueQueryCondition: HouseClueQueryCondition) -> Unit
    private val reset: () -> Unit
    private val onDismiss: () -> Unit

    /**
     * Declared before init, so it is already inflated when init passes its root to the
     * PopupWindow; with no parent, the root becomes the popup's whole content.
     */
    private val binding: PopupWindowHouseClueBinding = PopupWindowHouseClueBinding.inflate(
        LayoutInflater.from(context), null, false
    )
    private val popupWindow: PopupWindow

    init {
        this.context = context
        this.selectDepartment = selectDepartment
        this.applicant = applicant
        this.reset = reset
        this.onClick = onClick
        this.onDismiss = onDismiss
        // Both sizes start as MATCH_PARENT, but showAsDropDown replaces the height with the space
        // below the anchor. The focusable flag passed here is turned off again in initPopupWindow.
        this.popupWindow = PopupWindow(
            binding.getRoot(),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )

        // The window must exist before it is configured, and initData and initOnClick both work on
        // the already inflated binding.
        initPopupWindow()
        initData()
        initOnClick()
    }

    /**
     * Each value is written only when it is non-empty, so an empty field keeps the layout's own
     * text. Any exception is logged and swallowed, which leaves the remaining fields unfilled.
     */
    private fun initData() {
        try {
            // 先绑定已经选中的数据

            // 1.选中的部门
            if (!TextUtils.isEmpty(houseClueQueryCondition.orgName)) {
                binding.tvSelectDepartment.setText(houseClueQueryCondition.orgName)
            }

            // 2.申请人名字
            if (!TextUtils.isEmpty(houseClueQueryCondition.name)) {
                binding.tvApplicant.setText(houseClueQueryCondition.name)
            }

            // 3.关键字搜索
            if (!TextUtils.isEmpty(houseClueQueryCondition.keywords)) {
                binding.etSearch.setText(houseClueQueryCondition.keywords)
            }

            // 4.申请时间的范围
            if (!TextUtils.isEmpty(houseClueQueryCondition.startAt) &&
                !TextUtils.isEmpty(houseClueQueryCondition.endAt)
            ) {
                // Shown only when both ends are set; with startAt "a" and endAt "b" the label
                // reads "a - b". If either is empty the label stays as it is.
                binding.tvApplicationDate.setText(
                    houseClueQueryCondition.startAt + " - " + houseClueQueryCondition.endAt
                )
            }

            // 5.通用受理
            // 受理人员
            if (!TextUtils.isEmpty(houseClueQueryCondition.agentType)) {
                // Only this one agentType value changes the label, and the stored value differs
                // from the displayed text; any other value leaves the label alone.
                if ("受理人" == houseClueQueryCondition.agentType) {
                    binding.tvCommonAcceptor.setText("受理人员")
                }
            }

            // 6.搜索类型选择
            // 目前: 搜索的关键字
            if (!TextUtils.isEmpty(houseClueQueryCondition.searchKeywordType)) {
                // Maps the stored code to a label and hint using the same four pairs as the
                // liBlockName picker, so a change on one side must be mirrored on the other. An
                // unknown code changes nothing.
                when (houseClueQueryCondition.searchKeywordType) {
                    "keywords" -> {
                        binding.tvBlockName.setText("报备人员")
                        binding.etSearch.setHint("请输入报备人姓名或工号")
                    }

                    "community_title" -> {
                        binding.tvBlockName.setText("楼盘名称")
                        binding.etSearch.setHint("请输入楼盘名称")
                    }

                    "username" -> {
                        binding.tvBlockName.setText("业主姓名")
                        binding.etSearch.setHint("请输入业主姓名")
                    }

                    "mobile" -> {
                        binding.tvBlockName.setText("业主电话")
                        binding.etSearch.setHint("请输入业主电话")
                    }
                }
            }

            // 7.申请日期
            // 报备日期
            // 受理日期
            if (!TextUtils.isEmpty(houseClueQueryCondition.dateType)) {
                // Uses the same two dateType codes that the liRecommendDate picker writes.
                if ("created_at" == houseClueQueryCondition.dateType) {
                    binding.tvRecommendDate.setText("报备日期")
                } else if ("accept_time" == houseClueQueryCondition.dateType) {
                    binding.tvRecommendDate.setText("受理日期")
                }
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    private fun initPopupWindow() {
        val popupWindow = this.popupWindow
        // An empty ColorDrawable gives the window a transparent background.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        // The window starts non-focusable, so showing it neither takes input focus nor raises the
        // keyboard; the etSearch touch listener turns focus on when the field is tapped.
        popupWindow.setFocusable(false)
        popupWindow.setOutsideTouchable(false)
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Every dismissal, including the one in dismiss(), is reported to the caller through
        // onDismiss.
        popupWindow.setOnDismissListener(PopupWindow.OnDismissListener 	{ onDismiss() })
    }

    private fun initOnClick() {
        val binding = binding

        // A tap on the backdrop closes the popup; liContent has its own empty listener so taps
        // inside the content are consumed there and do not reach this one.
        binding.getRoot().setOnClickListener { v: View? -> this.dismiss() }
        // The chosen range is stored in the condition at once, before Confirm is pressed.
        binding.liApplicationDate.setOnClickListener { v: View? ->
            StartEndTimeSelectionDialog { date ->
                houseClueQueryCondition.startAt = date.startTime
                houseClueQueryCondition.endAt = date.endTime
                binding.tvApplicationDate.setText(
                    houseClueQueryCondition.startAt + " - " +
                        houseClueQueryCondition.endAt
                )
            }.show(
                manager,
                StartEndTimeSelectionDialog::class.java.getName()
            )
        }
        // The popup does not change the department or applicant label here; only setPersonnel
        // writes those labels.
        binding.liSelectDepartment.setOnClickListener { v: View? -> this.selectDepartment.invoke() }
        binding.liApplicant.setOnClickListener { v: View? ->
            this.applicant.invoke()
        }
        // resetView only restores the views. Condition fields change only through whatever the
        // caller's reset callback does.
        binding.tvReset.setOnClickListener { view: View? ->
            this.reset.invoke()
            this.resetView()
        }
        // Typed text reaches the condition only here, while the pickers have already stored their
        // values. onClick receives the same instance this popup holds.
        binding.tvConfirm.setOnClickListener { v: View? ->
            houseClueQueryCondition.keywords = binding.etSearch.getText().toString()
            this.onClick.invoke(houseClueQueryCondition)
            this.dismiss()
        }
        // On ACTION_UP the window is made focusable and update() applies the change. The focus
        // request and keyboard are then delayed by 100 ms so the updated window can take focus.
        // Returning false lets the EditText still handle the touch itself.
        binding.etSearch.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event!!.getAction() == MotionEvent.ACTION_UP) {
                popupWindow.setFocusable(true)
                popupWindow.update()
                v!!.postDelayed({
                    v.requestFocus()
                    val imm: InputMethodManager? =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                }, 100)
            }
            false
        }
        // Registering a listener makes liContent clickable, so it absorbs taps that would
        // otherwise fall through to the root and dismiss the popup.
        binding.liContent.setOnClickListener { view: View? -> }

        // Offers a single choice, and position is ignored. The label is set to whatever text comes
        // back, but agentType changes only for the known option.
        binding.liCommonAcceptor.setOnClickListener { view: View? ->
            val multipleChoices: MutableList<MultipleChoice> =
                ArrayList<MultipleChoice>()
            multipleChoices.add(MultipleChoice("受理人员", false))
            MultipleChoiceDialog("部门", multipleChoices) { choiceBase, position ->
                if ("受理人员" == choiceBase) {
                    houseClueQueryCondition.agentType = "受理人"
                }
                binding.tvCommonAcceptor.setText(choiceBase)
            }.show(
                manager,
                MultipleChoiceDialog::class.java.getName()
            )
        }

        // 报备日期
        // 受理日期
        binding.liRecommendDate.setOnClickListener { view: View? ->
            val multipleChoices: MutableList<MultipleChoice> =
                ArrayList<MultipleChoice>()
            multipleChoices.add(MultipleChoice("报备日期", false))
            multipleChoices.add(MultipleChoice("受理日期", false))
            // Any choice other than the first maps to accept_time.
            MultipleChoiceDialog("日期", multipleChoices) { choiceBase, position ->
                if ("报备日期" == choiceBase) {
                    houseClueQueryCondition.dateType = "created_at"
                } else {
                    houseClueQueryCondition.dateType = "accept_time"
                }
                binding.tvRecommendDate.setText(choiceBase)
            }.show(
                manager,
                MultipleChoiceDialog::class.java.getName()
            )
        }
        // 报备人员
        // 楼盘名称
        // 业主姓名
        // 业主电话
        binding.liBlockName.setOnClickListener { view: View? ->
            val multipleChoices: MutableList<MultipleChoice> =
                ArrayList<MultipleChoice>()
            multipleChoices.add(MultipleChoice("报备人员", false))
            multipleChoices.add(MultipleChoice("楼盘名称", false))
            multipleChoices.add(MultipleChoice("业主姓名", false))
            multipleChoices.add(MultipleChoice("业主电话", false))
            // An unmatched choice leaves searchKeywordType and the hint unchanged, yet the label
            // below is still set to it.
            MultipleChoiceDialog("搜索", multipleChoices) { choiceBase, position ->
                when (choiceBase) {
                    "报备人员" -> {
                        houseClueQueryCondition.searchKeywordType = "keywords"
                        binding.etSearch.setHint("请输入报备人姓名或工号")
                    }

                    "楼盘名称" -> {
                        houseClueQueryCondition.searchKeywordType = "community_title"
                        binding.etSearch.setHint("请输入楼盘名称")
                    }

                    "业主姓名" -> {
                        houseClueQueryCondition.searchKeywordType = "username"
                        binding.etSearch.setHint("请输入业主姓名")
                    }

                    "业主电话" -> {
                        houseClueQueryCondition.searchKeywordType = "mobile"
                        binding.etSearch.setHint("请输入业主电话")
                    } //keywordType;在模糊搜索的时候分类使用
                    else -> {}
                }
                binding.tvBlockName.setText(choiceBase)
            }.show(
                manager,
                MultipleChoiceDialog::class.java.getName()
            )
        }
    }

    /**
     * These defaults are the labels for the "keywords" and "created_at" codes. The department,
     * applicant, date and search fields are cleared to empty text.
     */
    fun resetView() {
        val binding = binding
        binding.etSearch.setText("")
        binding.tvSelectDepartment.setText("")
        binding.tvApplicant.setText("")
        binding.tvApplicationDate.setText("")

        binding.tvRecommendDate.setText("报备日期")

        // 通用受理, 文本改为受理人员
        binding.tvCommonAcceptor.setText("受理人员")

        // 模糊搜索
        binding.tvBlockName.setText("报备人员")
        binding.etSearch.setHint("请输入报备人姓名或工号")
    }

    /**
     * Reads from the condition passed in, which may be a different object from the one this popup
     * holds; null names become empty labels.
     */
    fun setPersonnel(houseClueQueryCondition: HouseClueQueryCondition) {
        // 选中的部门
        binding.tvSelectDepartment.setText(if (houseClueQueryCondition.orgName == null) "" else houseClueQueryCondition.orgName)

        // 申请人名字
        binding.tvApplicant.setText(if (houseClueQueryCondition.name == null) "" else houseClueQueryCondition.name)
    }

    /**
     * Posted so the anchor has been laid out before its position is read. With a visible frame
     * bottom of 2000 and an anchor at y 300 with height 100, the height becomes 1600; max clamps
     * it to 0 when the anchor sits below the frame.
     */
    fun showAsDropDown(anchor: View) {
        anchor.post(Runnable {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)

            val anchorBottom = location[1] + anchor.height
            val displayRect = Rect()
            anchor.getWindowVisibleDisplayFrame(displayRect)
            val availableHeight = max(0, displayRect.bottom - anchorBottom)


            popupWindow.setHeight(availableHeight)
            popupWindow.showAsDropDown(anchor)
        })
    }

    /**
     * The vertical offset is taken from the height too, so in the same example a yoff of 50 gives
     * 1550.
     */
    fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        anchor.post(Runnable {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)

            val anchorBottom = location[1] + anchor.height
            // 获取屏幕可用高度
            val displayRect = Rect()
            anchor.getWindowVisibleDisplayFrame(displayRect)
            val availableHeight = max(0, displayRect.bottom - anchorBottom - yoff)

            // 设置PopupWindow高度
            popupWindow.setHeight(availableHeight)
            popupWindow.showAsDropDown(anchor, xoff, yoff)
        })
    }

    /**
     * The keyboard is hidden first. The window is dismissed only while it is showing, so calling
     * this again just repeats the hide.
     */
    fun dismiss() {
        try {
            hideSoftInput()
            if (popupWindow.isShowing()) {
                popupWindow.dismiss()
            }
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    val isShowing: Boolean
        get() = popupWindow.isShowing()


    /**
     * Uses the focused view inside etSearch when there is one, else etSearch itself, as the source
     * of the window token; focus is cleared afterwards so the field does not keep the cursor.
     */
    fun hideSoftInput() {
        try {
            val imm: InputMethodManager? =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            // 获取当前焦点所在的View, 默认值输入框
            var viewFocus: View? = binding.etSearch.findFocus()
            if (viewFocus == null) {
                viewFocus = binding.etSearch
            }

            // 隐藏键盘
            if (imm != null) {
                imm.hideSoftInputFromWindow(viewFocus.getWindowToken(), 0)
            }

            // 清除焦点
            binding.etSearch.clearFocus()
        } catch (e: java.lang.Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }
}
