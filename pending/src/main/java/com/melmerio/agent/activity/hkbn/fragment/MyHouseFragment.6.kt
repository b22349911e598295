package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.adapter.PaixuAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler

class MyHouseFragment : BaseFragment() {

    private var curPager = 1
    private var paixu: TextView? = null
    private var add: TextView? = null
    private var ptr_header: PtrFrameLayout? = null
    private var saleHListParam: MyHListParam? = null
    private var rentHListParam: MyHListParam? = null
    private var newHListParam: MyHListParam? = null
    private var select: Int = 0

    private var mSPaixuList: ListView? = null
    private var mRPaixuList: ListView? = null
    /** 出售排序的pop */
    private var mSPaixuAdapter: PaixuAdapter? = null
    private var mSalePopupPaixu: PopupWindow? = null
    /** 出租排序的pop */
    private var mRPaixuAdapter: PaixuAdapter? = null
    private var mRentPopupPaixu: PopupWindow? = null

    private fun initPtrheader() {
        val header = context?.let { LoadingHeader1(it) }
        ptr_header!!.setKeepHeaderWhenRefresh(true)
        ptr_header!!.setHeaderView(header)
        ptr_header!!.addPtrUIHandler(header)
        ptr_header!!.disableWhenHorizontalMove(true)
        // The header stays visible for at least 1000 ms even if loading finishes sooner, then
        // closes over 500 ms.
        ptr_header!!.setLoadingMinTime(1000)
        ptr_header!!.setDurationToCloseHeader(500)
        ptr_header!!.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Posting with no delay runs the reload on a later pass of the UI loop rather than
                // inside the refresh callback, and resets the page to 1 first so a refresh always
                // starts from the first page.
                ptr_header!!.postDelayed({
                    curPager = 1
                    getHouseList(1)
                }, 0)
            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                // Pull-to-refresh starts only when the content cannot be pulled down any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        })
    }

    private fun getHouseList(pager: Int) {
        // select picks which parameter set to query: 0 sale, 1 rent, 2 new listings. Any other
        // value loads nothing. The chosen parameter must be non-null or this throws.
        when {
            //我的出售listparam
            select == 0 -> mModel.getMyHouseList(pager, saleHListParam!!)
            //我的出租listparam
            select == 1 -> mModel.getMyHouseList(pager, rentHListParam!!)
            //我的楼盘listparam
            select == 2 -> mModel.getMyHouseList(pager, newHListParam!!)
        }
    }

    //出售筛选排序
    private fun showSalePopupPaixuView(anchor: View) {
        // The popup is built only on the first call; later calls reuse the same list and listeners
        // and just show it again.
        if (mSalePopupPaixu == null) {
            mSalePopupPaixu = PopupWindow(context)
            val view = View.inflate(context, R.layout.hkbn_list, null)//加载布局
            mSalePopupPaixu?.contentView = view
            mSPaixuList = view.findViewById(R.id.status_list)
            mSPaixuList!!.divider = null
            val list: MutableList<BaseObject> = ArrayList()
            // The third value is the sort code; code "0" is the default order.
            list.add(BaseObject(0, "默认排序", "0"))
            list.add(BaseObject(0, "售价由低至高", "1"))
            list.add(BaseObject(1, "售价由高至低", "2"))
            list.add(BaseObject(0, "单价由低至高", "3"))
            list.add(BaseObject(1, "单价由高至低", "4"))
            list.add(BaseObject(0, "面积由低至高", "5"))
            list.add(BaseObject(1, "面积由高至低", "6"))
            mSPaixuAdapter = PaixuAdapter(context, list)
            mSPaixuList?.adapter = mSPaixuAdapter
            mSPaixuAdapter?.updateUI(0)
            mSPaixuList?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                mSPaixuAdapter?.updateUI(position)
                // Read the selection only after updateUI has set it. The sort is stored before
                // dismissing, so the dismiss listener colours the label from the new choice.
                saleHListParam!!.sort = mSPaixuAdapter!!.select.toInt()
                mSalePopupPaixu?.dismiss()
                // autoRefresh triggers onRefreshBegin, which reloads page 1 with the new sort.
                ptr_header?.autoRefresh()
            }
            view.findViewById<View>(R.id.view_blank).clickWithTrigger { mSalePopupPaixu?.dismiss() }
            mSalePopupPaixu?.setOnDismissListener {
                // Any non-default sort shows the label in the highlight colour; the default sort
                // shows it in black.
                if (checksalePaixuInput()) {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val npos = IntArray(2)
            anchor.getLocationOnScreen(npos)
            mSalePopupPaixu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mSalePopupPaixu?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // A background is needed for outside touches to dismiss the popup on older Android
            // releases. A transparent colour keeps it invisible.
            mSalePopupPaixu?.setBackgroundDrawable(ColorDrawable(0))
            mSalePopupPaixu?.isOutsideTouchable = true
            mSalePopupPaixu?.isFocusable = true
            mSalePopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mSalePopupPaixu?.showAsDropDown(anchor)
    }

    /**
     * Sort 0 is the default order, so any other value counts as a user choice.
     */
    private fun checksalePaixuInput(): Boolean {
        return saleHListParam!!.sort != 0
    }

    private fun checkrentPaixuInput(): Boolean {
        return rentHListParam!!.sort != 0
    }

    private fun checknewPaixuInput(): Boolean {
        return newHListParam!!.sort != 0
    }

    //出租筛选排序
    private fun showRentPopupPaixuView(anchor: View) {
        if (mRentPopupPaixu == null) {
            mRentPopupPaixu = PopupWindow(context)
            val view = View.inflate(context, R.layout.hkbn_list, null)//加载布局
            mRentPopupPaixu?.contentView = view
            mRPaixuList = view.findViewById(R.id.status_list)
            mRPaixuList!!.divider = null
            val list: MutableList<BaseObject> = ArrayList()
            list.add(BaseObject(0, "默认排序", "0"))
            // Rent price uses codes 7 and 8; the area codes 5 and 6 are the same as in the sale
            // list.
            list.add(BaseObject(0, "租价由低至高", "7"))
            list.add(BaseObject(1, "租价由高至低", "8"))
            list.add(BaseObject(0, "面积由低至高", "5"))
            list.add(BaseObject(1, "面积由高至低", "6"))
            mRPaixuAdapter = PaixuAdapter(context, list)
            mRPaixuList?.adapter = mRPaixuAdapter
            mRPaixuAdapter?.updateUI(0)
            mRPaixuList?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                mRPaixuAdapter?.updateUI(position)
                rentHListParam!!.sort = mRPaixuAdapter!!.select.toInt()
                mRentPopupPaixu?.dismiss()
                ptr_header?.autoRefresh()
            }
            view.findViewById<View>(R.id.view_blank).clickWithTrigger { mRentPopupPaixu?.dismiss() }
            mRentPopupPaixu?.setOnDismissListener {
                if (checkrentPaixuInput()) {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val npos = IntArray(2)
            anchor.getLocationOnScreen(npos)
            mRentPopupPaixu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mRentPopupPaixu?.height = WindowManager.LayoutParams.WRAP_CONTENT
            mRentPopupPaixu?.setBackgroundDrawable(ColorDrawable(0))
            mRentPopupPaixu?.isOutsideTouchable = true
            mRentPopupPaixu?.isFocusable = true
            mRentPopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mRentPopupPaixu?.showAsDropDown(anchor)
    }

}
