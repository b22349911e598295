package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.adapter.HkbnSingleListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog

// This file shows part 10 of 19 of the MyHouseFragment class. This part holds the
// popup window for the extra filters and the selector dialog for the search key.
// Members used here but declared in other parts:
//   private fun checknewMoreInput(): Boolean
class MyHouseFragment : BaseFragment() {

    private var add: TextView? = null
    private var gvdzyx: NoScrollGridView? = null
    private var gvjjryx: NoScrollGridView? = null
    private var gvtjzsy: NoScrollGridView? = null
    private var more: TextView? = null
    private var newHListParam: MyHListParam? = null
    private var numtype: TextView? = null
    private var numword: ClearEditText? = null
    private var ptr_header: PtrFrameLayout? = null
    private var rentHListParam: MyHListParam? = null
    private var saleHListParam: MyHListParam? = null
    private var select: Int = 0
    private var index: String = ""

    /**
     * 显示额外加载的View
     */
    private var mNewPopupMore: PopupWindow? = null
    private var ngvjjryx: NoScrollGridView? = null
    private var ngvdzyx: NoScrollGridView? = null
    private var ngvtjzsy: NoScrollGridView? = null
    private var njjrAdapter: HkbnSingleListAdapter? = null
    private var ndzAdapter: HkbnSingleListAdapter? = null
    private var nsyAdapter: HkbnSingleListAdapter? = null
    private var nnumtype: TextView? = null
    private var nnumword: ClearEditText? = null
    private fun showNewPopupMoreView(v: View) {
        // The popup is built only once and then reused, so each adapter's selection and the typed
        // text carry over between shows, and the `index` check below runs only on the first build.
        if (mNewPopupMore == null) {
            mNewPopupMore = PopupWindow(context)
            val rootView: View = View.inflate(context, R.layout.layout_hkbn_house_more, null)
            mNewPopupMore!!.contentView = rootView
            val line: LinearLayout = rootView.findViewById(R.id.line)
            line.visibility = View.VISIBLE
            //搜索内容
            nnumtype = rootView.findViewById(R.id.numtype)
            nnumtype!!.text = "楼盘名称"
            nnumword = rootView.findViewById(R.id.numword)
            nnumword!!.hint = "请输入"
            nnumtype!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            nnumtype!!.clickWithTrigger {
            }

            ngvjjryx = rootView.findViewById(R.id.gvjjryx)
            ngvdzyx = rootView.findViewById(R.id.gvdzyx)
            ngvtjzsy = rootView.findViewById(R.id.gvtjzsy)
            // 经纪人优选
            var listdata: MutableList<BaseObject> = ArrayList()
            // Row 0 must stay "不限" with a null alias. Reset selects position 0, and a null alias
            // clears the parameter, so the list applies no filter for it.
            listdata.add(BaseObject(0, "不限", null))
            listdata.add(BaseObject(0, "是", "1"))
            listdata.add(BaseObject(0, "否", "0"))
            njjrAdapter = HkbnSingleListAdapter(context, listdata)
            ngvjjryx!!.adapter = njjrAdapter
            njjrAdapter!!.updateStatusUI(0)
            ngvjjryx?.setOnItemClickListener { parent, view, position, id ->
                njjrAdapter!!.updateStatusUI(position)
                if (njjrAdapter!!.selectedObject.alias != null) {
                    // The alias "1" or "0" becomes 1 or 0; "不限" goes to the else branch instead.
                    newHListParam!!.is_agent_best = njjrAdapter!!.selectedObject.alias.toInt()
                } else {
                    newHListParam!!.is_agent_best = null
                }
            }
            //店长优选
            listdata = ArrayList()
            listdata.add(BaseObject(0, "不限", null))
            listdata.add(BaseObject(0, "是", "1"))
            listdata.add(BaseObject(0, "否", "0"))
            ndzAdapter = HkbnSingleListAdapter(context, listdata)
            ngvdzyx!!.adapter = ndzAdapter
            // When `index` is "2", the "是" row starts highlighted. Only the highlight is set here;
            // `is_store_best` is written only by the item click handler and by reset.
            if (index == "2") {
                ndzAdapter!!.updateStatusUI(1)
            } else {
                ndzAdapter!!.updateStatusUI(0)
            }
            ngvdzyx?.setOnItemClickListener { parent, view, position, id ->
                ndzAdapter!!.updateStatusUI(position)
                if (ndzAdapter!!.selectedObject.alias != null) {
                    newHListParam!!.is_store_best = ndzAdapter!!.selectedObject.alias.toInt()
                } else {
                    newHListParam!!.is_store_best = null
                }
            }
            //推荐置顶
            listdata = ArrayList()
            listdata.add(BaseObject(0, "不限", null))
            listdata.add(BaseObject(0, "是", "1"))
            listdata.add(BaseObject(0, "否", "0"))
            nsyAdapter = HkbnSingleListAdapter(context, listdata)
            ngvtjzsy!!.adapter = nsyAdapter
            nsyAdapter!!.updateStatusUI(0)
            ngvtjzsy?.setOnItemClickListener { parent, view, position, id ->
                nsyAdapter!!.updateStatusUI(position)
                if (nsyAdapter!!.selectedObject.alias != null) {
                    newHListParam!!.is_top = nsyAdapter!!.selectedObject.alias.toInt()
                } else {
                    newHListParam!!.is_top = null
                }
            }
            val txt_reset: TextView = rootView.findViewById(R.id.txt_reset)
            val txt_confirm: TextView = rootView.findViewById(R.id.txt_confirm)

            // Reset clears the filters but does not dismiss the popup or reload. Confirm is still
            // needed to apply it. The label and `search_key` are reset together so they stay in
            // step.
            txt_reset.setOnClickListener {
                nnumword!!.setText(null)
                newHListParam?.search_value = null
                nnumtype!!.text = "楼盘名称"
                newHListParam?.search_key = "community_name"
                njjrAdapter!!.updateStatusUI(0)
                newHListParam!!.is_agent_best = null
                ndzAdapter!!.updateStatusUI(0)
                newHListParam!!.is_store_best = null
                nsyAdapter!!.updateStatusUI(0)
                newHListParam!!.is_top = null
            }

            txt_confirm.setOnClickListener {

                // The typed text reaches `search_value` only on confirm. Dismissing any other way
                // keeps the old value in the parameter.
                if (newHListParam != null) newHListParam!!.search_value =
                    nnumword!!.text.toString()
                mNewPopupMore?.dismiss()
                // The refresh reloads the list with the updated `newHListParam`.
                ptr_header?.autoRefresh()
            }
            val view_blank: View = rootView.findViewById(R.id.view_blank)
            view_blank.clickWithTrigger {
                mNewPopupMore?.dismiss()
            }
            // This runs on every dismiss: confirm, a tap on the blank area, or a touch outside.
            // The "more" text turns highlighted while `checknewMoreInput()` reports active
            // filters, and black otherwise.
            mNewPopupMore?.setOnDismissListener {
                if (checknewMoreInput()) {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            mNewPopupMore!!.width = -1
            mNewPopupMore!!.height = -2
            // On older platform versions, a PopupWindow needs a non-null background before outside
            // touches can dismiss it.
            mNewPopupMore?.setBackgroundDrawable(ColorDrawable(0x00000000)) // 设置背景透明

            // 设置点击外部可关闭
            mNewPopupMore!!.isOutsideTouchable = true
            // The popup must be focusable so the search field can take keyboard input.
            // ADJUST_NOTHING keeps the popup from resizing when the keyboard opens.
            mNewPopupMore!!.isFocusable = true
            mNewPopupMore!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupMore!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        mNewPopupMore?.showAsDropDown(v)
    }

    //弹窗，关键词类型
    private fun showSelectorDialog(v: View) {
        var list: MutableList<BaseObject> =
            mutableListOf<BaseObject>(BaseObject(1, "楼盘名称", "community_name"),
                BaseObject(1, "房源编号", "euuid"))
        var dialog = ValuePairSelectorDialog(context)
        dialog.setChoiceMode(2)
        dialog.setTitle("类型")
        dialog.setOptionData(list, v)
        // `select` picks which parameter set gets the key: 0 for sale, 1 for rent, anything else
        // for new. If nothing is chosen, the key becomes an empty string.
        dialog.setSelectListener() { it, vie, pos ->
            if (select == 0) {
                saleHListParam!!.search_key = safe(it!!.firstOrNull()?.alias, "")
            } else if (select == 1) {
                rentHListParam!!.search_key = safe(it!!.firstOrNull()?.alias, "")
            } else {
                newHListParam!!.search_key = safe(it!!.firstOrNull()?.alias, "")
            }
            // The chosen name is written into the anchor view, so that view must be a TextView.
            vie?.let { view ->
                (view as TextView).text = it!!.firstOrNull()?.name
            }
        }
    }
}
