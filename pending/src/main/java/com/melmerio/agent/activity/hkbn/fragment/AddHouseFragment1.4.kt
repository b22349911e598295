package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.adapter.HkbnSingleListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrFrameLayout

class AddHouseFragment1 : BaseFragment() {

    private var more: TextView? = null
    private var ptr_header: PtrFrameLayout? = null

    // 出售
    private var saleHListParam: AddHListParam? = null
    // 出租
    private var rentHListParam: AddHListParam? = null
    // 新栋
    private var newHListParam: AddHListParam? = null

    private var add: TextView? = null
    private var numtype: TextView? = null
    private var rnumtype: TextView? = null
    private var numword: ClearEditText? = null
    private var rnumword: ClearEditText? = null
    private var mSalePopupMore: PopupWindow? = null
    private var mRentPopupMore: PopupWindow? = null

    private var gvjjryx: NoScrollGridView? = null
    private var gvdzyx: NoScrollGridView? = null
    private var gvtjzsy: NoScrollGridView? = null

    private fun showSalePopupMoreView(anchor: View) {
        // The popup is built once and reused, so the typed text, the grid selections and the
        // listeners set below persist between openings. Only the anchor passed in changes per
        // call.
        if (null == mSalePopupMore) {
            mSalePopupMore = PopupWindow(context)
            val contentView = View.inflate(context, R.layout.layout_hkbn_house_more, null)
            mSalePopupMore!!.contentView = contentView

            numtype = contentView.findViewById<View>(R.id.numtype) as TextView
            numtype!!.text = "楼盘名称"
            numword = contentView.findViewById<View>(R.id.numword) as ClearEditText
            numword!!.hint = "请输入"
            numtype?.clickWithTrigger {
                showSelectorDialog(it)
            }

            // 构造选项数据
            gvjjryx = contentView.findViewById<View>(R.id.gvjjryx) as NoScrollGridView
            gvdzyx = contentView.findViewById<View>(R.id.gvdzyx) as NoScrollGridView
            gvtjzsy = contentView.findViewById<View>(R.id.gvtjzsy) as NoScrollGridView

            // Each grid gets its own list and objects, so the three adapters never share
            // instances. Index 0, "不限", carries a null value and is selected by default.
            var list = mutableListOf<BaseObject>()
            var object1 = BaseObject(0, "不限", null)
            var object2 = BaseObject(0, "是", "1")
            var object3 = BaseObject(0, "否", "0")
            list.add(object1)
            list.add(object2)
            list.add(object3)
            jjrAdapter = HkbnSingleListAdapter(context, list)
            gvjjryx?.adapter = jjrAdapter
            jjrAdapter!!.updateStatusUI(0)
            gvjjryx?.setOnItemClickListener { parent, view, position, id ->
                jjrAdapter!!.updateStatusUI(position)
            }

            list = mutableListOf<BaseObject>()
            object1 = BaseObject(0, "不限", null)
            object2 = BaseObject(0, "是", "1")
            object3 = BaseObject(0, "否", "0")
            list.add(object1)
            list.add(object2)
            list.add(object3)
            dzAdapter = HkbnSingleListAdapter(context, list)
            gvdzyx?.adapter = dzAdapter
            dzAdapter!!.updateStatusUI(0)
            gvdzyx?.setOnItemClickListener { parent, view, position, id ->
                dzAdapter!!.updateStatusUI(position)
            }

            list = mutableListOf<BaseObject>()
            object1 = BaseObject(0, "不限", null)
            object2 = BaseObject(0, "是", "1")
            object3 = BaseObject(0, "否", "0")
            list.add(object1)
            list.add(object2)
            list.add(object3)
            syAdapter = HkbnSingleListAdapter(context, list)
            gvtjzsy?.adapter = syAdapter
            syAdapter!!.updateStatusUI(0)
            gvtjzsy?.setOnItemClickListener { parent, view, position, id ->
                syAdapter!!.updateStatusUI(position)
            }

            val reset = contentView.findViewById<View>(R.id.txt_reset) as TextView
            val confirm = contentView.findViewById<View>(R.id.txt_confirm) as TextView

            // Reset only clears the form and restores the default key that matches the "楼盘名称"
            // label. It neither dismisses nor refreshes, and the grid selections keep their state.
            reset.setOnClickListener {
                numword!!.setText(null)
                numtype!!.text = "楼盘名称"
                saleHListParam?.search_key = "community_name"
                saleHListParam?.search_value = null
            }

            confirm.setOnClickListener {
                // Stores the text as typed, so confirming an empty field sets "" rather than null.
                saleHListParam?.search_value = numword!!.text.toString()
                mSalePopupMore?.dismiss()
                // Throws if ptr_header was never assigned; the rent popup uses a safe call here
                // instead.
                ptr_header!!.autoRefresh()
            }

            //全店区域，布局透明，用于关闭页面
            val view_blank = contentView.findViewById<View>(R.id.view_blank) as View
            view_blank.clickWithTrigger {
                mSalePopupMore?.dismiss()
            }

            // Runs on every dismissal, whether by confirm, the blank area or an outside touch. The
            // arrow icon is the same in both branches; only the text colour shows whether a search
            // value is set, and an empty confirmed string counts as unset.
            mSalePopupMore!!.setOnDismissListener {
                if (checksaleMoreInput()){
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }

            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            mSalePopupMore!!.width = WindowManager.LayoutParams.MATCH_PARENT
            mSalePopupMore!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            //实例化一个ColorDrawable颜色为透明
            val background = ColorDrawable(Color.TRANSPARENT)
            mSalePopupMore!!.setBackgroundDrawable(background)
            mSalePopupMore!!.isOutsideTouchable = true
            // Focus plus INPUT_METHOD_NEEDED lets the input field receive the soft keyboard;
            // ADJUST_NOTHING keeps the popup from being resized or moved when the keyboard opens.
            mSalePopupMore!!.isFocusable = true
            mSalePopupMore!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            //设置SelectPicPopupWindow弹出窗体需要软键盘
            mSalePopupMore!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }

        // Shown one pixel below the anchor; the rent popup uses no offset.
        mSalePopupMore!!.showAsDropDown(anchor,0,1)
    }
    private fun checksaleMoreInput(): Boolean{
        // Throws if saleHListParam is still null when the sale popup is dismissed, because the
        // dismiss listener calls this.
        return !(TextUtils.isEmpty(saleHListParam!!.search_value))
    }

    private fun checkrentMoreInput(): Boolean{
        // Throws if rentHListParam is still null when the rent popup is dismissed, because its
        // dismiss listener calls this.
        return !(TextUtils.isEmpty(rentHListParam!!.search_value))
    }
    private fun checknewMoreInput(): Boolean{
        return !(TextUtils.isEmpty(newHListParam!!.search_value))
    }
    private fun showRentPopupMoreView(anchor: View) {
        if (null == mRentPopupMore) {
            mRentPopupMore = PopupWindow(context)
            val contentView = View.inflate(context, R.layout.layout_hkbn_house_more, null)
            mRentPopupMore!!.contentView = contentView

            rnumtype = contentView.findViewById<View>(R.id.numtype) as TextView
            rnumtype!!.text = "楼盘名称"
            rnumword = contentView.findViewById<View>(R.id.numword) as ClearEditText
            rnumword!!.hint = "请输入"
            rnumtype?.clickWithTrigger {
                showSelectorDialog(it)
            }


            val reset = contentView.findViewById<View>(R.id.txt_reset) as TextView
            val confirm = contentView.findViewById<View>(R.id.txt_confirm) as TextView
            reset.setOnClickListener {
                rnumword!!.setText(null)
                rentHListParam?.search_value = null

                rnumtype!!.text = "楼盘名称"
                rentHListParam?.search_key = "community_name"
            }

            confirm.setOnClickListener {
                rentHListParam?.search_value = rnumword!!.text.toString()
                mRentPopupMore?.dismiss()
                ptr_header?.autoRefresh()
            }

            //全店区域，布局透明，用于关闭页面
            val view_blank = contentView.findViewById<View>(R.id.view_blank) as View
            view_blank.clickWithTrigger {
                mRentPopupMore?.dismiss()
            }

            mRentPopupMore!!.setOnDismissListener {
                if (checkrentMoreInput()){
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }

            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            mRentPopupMore!!.width = WindowManager.LayoutParams.MATCH_PARENT
            mRentPopupMore!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            //实例化一个ColorDrawable颜色为透明
            val background = ColorDrawable(Color.TRANSPARENT)
            mRentPopupMore!!.setBackgroundDrawable(background)
            mRentPopupMore!!.isOutsideTouchable = true
            mRentPopupMore!!.isFocusable = true
            mRentPopupMore!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            //设置SelectPicPopupWindow弹出窗体需要软键盘
            mRentPopupMore!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }

        mRentPopupMore!!.showAsDropDown(anchor)
    }

    /**
     * Assigned only when the sale popup is first built, so these stay null until then.
     */
    private var jjrAdapter: HkbnSingleListAdapter? = null
    private var dzAdapter: HkbnSingleListAdapter? = null
    private var syAdapter: HkbnSingleListAdapter? = null

}
