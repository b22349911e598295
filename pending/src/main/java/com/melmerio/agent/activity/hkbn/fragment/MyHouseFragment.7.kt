package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.adapter.HkbnSingleListAdapter
import com.melmerio.agent.adapter.PaixuAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrFrameLayout

/**
 * Holds the sale and new-house list filters and builds their drop-down popups, which write into
 * saleHListParam and newHListParam.
 */
class MyHouseFragment: BaseFragment() {
    private var more: TextView? = null
    private var paixu: TextView? = null
    private var add: TextView? = null
    private var saleHListParam: MyHListParam?=null
    private var newHListParam: MyHListParam?=null
    private var ptr_header: PtrFrameLayout?=null
    private var mSalePopupMore: PopupWindow? = null
    private var dzAdapter: HkbnSingleListAdapter?=null
    private var jjrAdapter: HkbnSingleListAdapter?=null
    private var syAdapter: HkbnSingleListAdapter?=null
    private var mNewPopupPaixu: PopupWindow? = null
    private var mNPaixuList: ListView? = null
    private var mNPaixuAdapter: PaixuAdapter? = null
    private var index = ""
    private var numword: ClearEditText?=null
    private var numtype: TextView? = null
    private var gvjjryx: NoScrollGridView? = null
    private var gvdzyx: NoScrollGridView? = null
    private var gvtjzsy: NoScrollGridView? = null

    /**
     * Shows the sort popup under view. It is built on first use only and reused after that, so the
     * chosen sort row stays selected between openings.
     */
    private fun showNewPopupPaixuView(view: View){
        if (this.mNewPopupPaixu == null) {
            this.mNewPopupPaixu = PopupWindow(this.context)

            val mMenuView = View.inflate(this.context, R.layout.hkbn_list, null)

            this.mNewPopupPaixu?.setContentView(mMenuView)

            this.mNPaixuList = mMenuView.findViewById<View>(R.id.status_list) as ListView
            this.mNPaixuList!!.divider = null
            val listIds = ArrayList<BaseObject>()
            listIds.add(BaseObject(0,"默认排序","0"))
            listIds.add(BaseObject(0,"均价由低至高","9"))
            listIds.add(BaseObject(1,"均价由高至低","10"))

            this.mNPaixuAdapter = PaixuAdapter(this.context, listIds)
            this.mNPaixuList?.adapter = this.mNPaixuAdapter
            this.mNPaixuAdapter?.updateUI(0)

            this.mNPaixuList?.setOnItemClickListener { _, _, i, _ ->
                this.mNPaixuAdapter?.updateUI(i)

                // The selected row's alias is parsed as the sort code, e.g. "9" becomes 9 and "0"
                // is the default. newHListParam must be set before a row is tapped, or this
                // throws.
                this.newHListParam!!.sort = this.mNPaixuAdapter!!.getSelect().toInt()
                this.mNewPopupPaixu?.dismiss()
                this.ptr_header?.autoRefresh()
            }
            val viewBlank = mMenuView.findViewById<View>(R.id.view_blank)
            viewBlank.clickWithTrigger {
                this.mNewPopupPaixu?.dismiss()
            }

            // Runs on every dismiss, including outside taps. The label turns dhzjcolor when
            // checknewPaixuInput() is true and black otherwise; the arrow icon is the same in both
            // cases.
            this.mNewPopupPaixu?.setOnDismissListener {
                if (checknewPaixuInput()){
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(this.resources.getColor(R.color.dhzjcolor))
                }else{
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(this.resources.getColor(R.color.black))
                }

            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            this.mNewPopupPaixu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.mNewPopupPaixu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A background drawable is set so that isOutsideTouchable can dismiss the popup on
            // older Android versions. Being transparent, it leaves the layout's own look
            // unchanged.
            this.mNewPopupPaixu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            this.mNewPopupPaixu?.isOutsideTouchable = true
            this.mNewPopupPaixu?.isFocusable = true
            // The popup is focusable with INPUT_METHOD_NEEDED so the soft keyboard can open over
            // it.
            this.mNewPopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            this.mNewPopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        }
        this.mNewPopupPaixu?.showAsDropDown(view)
    }

    /**
     * Shows the "more" filter popup, built once and reused. Choices in it edit saleHListParam at
     * once, but the list reloads only on confirm.
     */
    private fun showSalePopupMoreView(view: View)
    {
        if (this.mSalePopupMore == null)
        {
            this.mSalePopupMore = PopupWindow(this.context)

            val mMenuView = View.inflate(this.context, R.layout.layout_hkbn_house_more, null)

            this.mSalePopupMore?.setContentView(mMenuView)

            val line = mMenuView.findViewById<View>(R.id.line) as LinearLayout
            line.visibility=View.VISIBLE

            this.numtype = mMenuView.findViewById<View>(R.id.numtype) as TextView
            this.numtype!!.text="楼盘名称"
            this.numword = mMenuView.findViewById<View>(R.id.numword) as ClearEditText
            this.numword!!.hint="请输入"

            this.numtype?.clickWithTrigger {
                showSelectorDialog(it)
            }

            gvjjryx = mMenuView.findViewById<View>(R.id.gvjjryx) as NoScrollGridView
            gvdzyx = mMenuView.findViewById<View>(R.id.gvdzyx) as NoScrollGridView
            gvtjzsy = mMenuView.findViewById<View>(R.id.gvtjzsy) as NoScrollGridView

            val listjjryx = ArrayList<BaseObject>()
            // The "不限" row has a null alias, so picking it sets the field to null instead of
            // parsing a number. The "1" and "2" rows set 1 and 2.
            listjjryx.add(BaseObject(0,"不限",null))
            listjjryx.add(BaseObject(0,"是","1"))
            listjjryx.add(BaseObject(0,"否","2"))
            jjrAdapter = HkbnSingleListAdapter(this.context, listjjryx)
            gvjjryx?.adapter = jjrAdapter
            jjrAdapter!!.updateStatusUI(0)
            gvjjryx?.setOnItemClickListener { _, _, i, _ ->
                jjrAdapter!!.updateStatusUI(i)
                if (jjrAdapter!!.getSelectedObject().alias != null){
                    saleHListParam!!.is_agent_best = jjrAdapter!!.getSelectedObject().alias.toInt()
                }else{
                    saleHListParam!!.is_agent_best =null
                }

            }

            val listdzyx = ArrayList<BaseObject>()
            listdzyx.add(BaseObject(0,"不限",null))
            listdzyx.add(BaseObject(0,"是","1"))
            listdzyx.add(BaseObject(0,"否","2"))
            dzAdapter = HkbnSingleListAdapter(this.context, listdzyx)
            gvdzyx?.adapter = dzAdapter
            // When index is "2", row 1 of this grid is highlighted at first build. The same choice
            // drives is_store_best only after a tap.
            if (index.equals("2")){
                dzAdapter!!.updateStatusUI(1)
            }else{
                dzAdapter!!.updateStatusUI(0)
            }

            gvdzyx?.setOnItemClickListener { _, _, i, _ ->
                dzAdapter!!.updateStatusUI(i)
                if (dzAdapter!!.getSelectedObject().alias != null){
                    saleHListParam!!.is_store_best = dzAdapter!!.getSelectedObject().alias.toInt()
                }else{
                    saleHListParam!!.is_store_best =null
                }
            }

            val listtjzsy = ArrayList<BaseObject>()
            listtjzsy.add(BaseObject(0,"不限",null))
            listtjzsy.add(BaseObject(0,"是","1"))
            listtjzsy.add(BaseObject(0,"否","2"))
            syAdapter = HkbnSingleListAdapter(this.context, listtjzsy)
            gvtjzsy?.adapter = syAdapter
            syAdapter!!.updateStatusUI(0)
            gvtjzsy?.setOnItemClickListener { _, _, i, _ ->
                syAdapter!!.updateStatusUI(i)
                if (syAdapter!!.getSelectedObject().alias != null){
                    saleHListParam!!.is_top = syAdapter!!.getSelectedObject().alias.toInt()
                }else{
                    saleHListParam!!.is_top = null
                }
            }

            val txt_reset = mMenuView.findViewById<View>(R.id.txt_reset) as TextView
            val txt_confirm = mMenuView.findViewById<View>(R.id.txt_confirm) as TextView

            // Resets the fields and highlights to their defaults without closing the popup or
            // reloading. search_key goes back to "community_name" to match the "楼盘名称" label.
            txt_reset.setOnClickListener {
                numword!!.setText(null)
                numtype!!.text = "楼盘名称"
                saleHListParam?.search_key = "community_name"
                saleHListParam?.search_value = null

                jjrAdapter!!.updateStatusUI(0)
                saleHListParam!!.is_agent_best =null
                dzAdapter!!.updateStatusUI(0)
                saleHListParam!!.is_store_best =null
                syAdapter!!.updateStatusUI(0)
                saleHListParam!!.is_top = null
            }
            // The typed text reaches search_value only here, so a blank box gives "" rather than
            // null. Dismissing first lets the label recolour before the refresh starts.
            txt_confirm.setOnClickListener {
                if (saleHListParam != null){
                    saleHListParam?.search_value = numword!!.text.toString()
                }
                this.mSalePopupMore?.dismiss()
                this.ptr_header!!.autoRefresh()
            }
            val viewBlank = mMenuView.findViewById<View>(R.id.view_blank)
            // A tap on the blank part of the content closes the popup the same way an outside
            // touch does.
            viewBlank.clickWithTrigger {
                this.mSalePopupMore?.dismiss()
            }

            this.mSalePopupMore?.setOnDismissListener {
                if (checksaleMoreInput()){
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(this.resources.getColor(R.color.dhzjcolor))
                }else{
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(this.resources.getColor(R.color.black))
                }

            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            this.mSalePopupMore?.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.mSalePopupMore?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.mSalePopupMore?.setBackgroundDrawable(ColorDrawable(0x00000000))
            this.mSalePopupMore?.isOutsideTouchable = true
            this.mSalePopupMore?.isFocusable = true
            this.mSalePopupMore?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            // ADJUST_NOTHING keeps this popup in place when the keyboard opens for numword, unlike
            // ADJUST_RESIZE in the sort popup.
            this.mSalePopupMore?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

        }
        this.mSalePopupMore?.showAsDropDown(view)
    }


}
