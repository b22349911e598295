package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog

class AddHouseFragment1 : BaseFragment() {

    private var select = 0
    private var ptr_header: PtrFrameLayout? = null
    private var saleHListParam: AddHListParam? = null
    private var rentHListParam: AddHListParam? = null
    private var newHListParam: AddHListParam? = null
    private var nnumword: ClearEditText? = null
    private var numword: ClearEditText? = null
    private var nnumtype: TextView? = null
    private var numtype: TextView? = null
    private var mNewPopupMore: PopupWindow? = null
    private var more: TextView? = null
    private var add: TextView? = null

    private fun showNewPopupMoreView(view: View) {
        // The popup and its listeners are built only on the first call and then reused, so later
        // calls just show it again with any typed text and key kept.
        if (mNewPopupMore == null) {
            mNewPopupMore = PopupWindow(context)
            val mNewPopupView = View.inflate(context, R.layout.layout_hkbn_house_more, null)
            mNewPopupMore?.contentView = mNewPopupView
            nnumtype = mNewPopupView.findViewById<View>(R.id.numtype) as TextView
            nnumtype!!.text = "楼盘名称"
            nnumword = mNewPopupView.findViewById<View>(R.id.numword) as ClearEditText
            nnumword!!.hint = "请输入"
            nnumtype?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            nnumtype?.clickWithTrigger {
            }
            //重置
            mNewPopupView.findViewById<TextView>(R.id.txt_reset).setOnClickListener {
                // Reset restores the key to "community_name", matching the first selector option,
                // but does not dismiss or refresh.
                nnumword!!.text = null
                newHListParam?.search_value = null
                nnumtype!!.text = "楼盘名称"
                newHListParam?.search_key = "community_name"
            }
            //确认
            mNewPopupView.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
                // The value is stored before dismiss and refresh so the dismiss check and the
                // reload both see the new search value.
                newHListParam?.search_value = nnumword!!.text.toString()
                mNewPopupMore?.dismiss()
                ptr_header?.autoRefresh()
            }
            //点击屏幕
            mNewPopupView.findViewById<View>(R.id.view_blank).clickWithTrigger {
                mNewPopupMore?.dismiss()
            }
            // This runs on every dismissal (confirm, blank-area tap or outside touch) and tints
            // the "more" label only when checknewMoreInput() passes, otherwise it turns black.
            mNewPopupMore?.setOnDismissListener {
                //校验数据
                if (checknewMoreInput()) {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            //获取某个控件在屏幕中的位置
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            //设置宽度
            mNewPopupMore?.width = ViewGroup.LayoutParams.MATCH_PARENT
            //设置高度
            mNewPopupMore?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //设置背景
            mNewPopupMore?.setBackgroundDrawable(ColorDrawable(0x00000000))
            //设置点击外围消失
            mNewPopupMore?.isOutsideTouchable = true
            //设置可以被点击
            mNewPopupMore?.isFocusable = true

            // The popup needs input focus so the keyboard can open for the text field without
            // resizing the window.
            mNewPopupMore?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupMore?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        //showing the popup just below our button
        mNewPopupMore?.showAsDropDown(view)
    }

    private fun showSelectorDialog(v: View) {
        val dataList = ArrayList<BaseObject>().apply {
            val block1 = BaseObject(1, "楼盘名称", "community_name")
            val block6 = BaseObject(1, "房源编号", "euuid")
            add(block1)
            add(block6)
        }
        ValuePairSelectorDialog(context).apply {
            setChoiceMode(2)
            setTitle("类型")
            setOptionData(dataList, v)
            setSelectListener { selectObjects, dialog, position ->
                when (select) {
                    0 -> {
                        // The chosen option's alias becomes search_key, with "" passed as the
                        // fallback when nothing is selected.
                        saleHListParam!!.search_key = safe(selectObjects!!.firstOrNull()?.alias, "")
                    }
                    1 -> {
                        rentHListParam!!.search_key = safe(selectObjects!!.firstOrNull()?.alias, "")
                    }
                    else -> {
                        newHListParam!!.search_key = safe(selectObjects!!.firstOrNull()?.alias, "")
                    }
                }
                (dialog as TextView?)?.text = selectObjects.firstOrNull()?.name

            }

        }

    }
}
