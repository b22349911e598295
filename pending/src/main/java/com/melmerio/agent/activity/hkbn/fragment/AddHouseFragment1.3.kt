package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.adapter.PaixuAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.refresh.PtrFrameLayout

class AddHouseFragment1: BaseFragment() {
    private var ptr_header: PtrFrameLayout? = null

    private var newHListParam: AddHListParam? = null
    private var saleHListParam: AddHListParam? = null
    private var rentHListParam: AddHListParam? = null

    //title
    private var add: TextView? = null
    private var paixu: TextView? = null

    private var mSPaixuAdapter: PaixuAdapter?=null
    private var mSalePopupPaixu: PopupWindow?=null
    private var mSPaixuList: ListView?=null

    private var mRPaixuAdapter: PaixuAdapter? = null
    private var mRentPopupPaixu: PopupWindow? = null
    private var mRPaixuList: ListView?=null

    private var mNPaixuAdapter: PaixuAdapter? = null
    private var mNewPopupPaixu: PopupWindow? = null
    private var mNPaixuList: ListView? = null

    /**
     * Built once on first call and kept; later calls only re-show it, so the list keeps its last
     * selection.
     */
    private fun showSalePopupPaixuView(v: View) {
        if (mSalePopupPaixu == null) {
            mSalePopupPaixu = PopupWindow(context)
            val esfView = View.inflate(context, R.layout.hkbn_list, null)
            mSalePopupPaixu?.contentView = esfView

            mSPaixuList = esfView.findViewById(R.id.status_list)
            mSPaixuList!!.setDivider(null)

            // Sale sort codes are 0 to 6. The code is the third argument, not the row position.
            val paixuList = ArrayList<BaseObject>()
            paixuList.add(BaseObject(0, "默认排序", "0"))
            paixuList.add(BaseObject(0, "售价由低至高", "1"))
            paixuList.add(BaseObject(1, "售价由高至低", "2"))
            paixuList.add(BaseObject(0, "单价由低至高", "3"))
            paixuList.add(BaseObject(1, "单价由高至低", "4"))
            paixuList.add(BaseObject(0, "面积由低至高", "5"))
            paixuList.add(BaseObject(1, "面积由高至低", "6"))
            mSPaixuAdapter = PaixuAdapter(context, paixuList)
            mSPaixuList?.adapter = mSPaixuAdapter
            // Marks row 0, "默认排序" with code "0", on first open.
            mSPaixuAdapter?.updateUI(0)

            mSPaixuList?.setOnItemClickListener { adapterView, view, i, l ->
                mSPaixuAdapter?.updateUI(i)
                // The sort is stored before dismiss() so the dismiss listener colours the title
                // from the new value. Integer.parseInt throws if select is not numeric, and the !!
                // throws if saleHListParam is still null.
                saleHListParam!!.sort = Integer.parseInt(mSPaixuAdapter!!.select)

                mSalePopupPaixu?.dismiss()
                // Reloads the list with the new sort after the popup closes.
                ptr_header?.autoRefresh()
            }

            // Tapping the blank area below the list closes the popup the same way as picking
            // nothing.
            esfView.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mSalePopupPaixu?.dismiss()
            }
            // The title arrow is the same either way; only the text colour shows whether a
            // non-default sort is active.
            mSalePopupPaixu?.setOnDismissListener {
                if(checksalePaixuInput()) {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources!!.getColor(com.melmerio.agent.R.color.dhzjcolor))
                } else {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources!!.getColor(com.melmerio.agent.R.color.black))
                }
            }

            val location = IntArray(2)
            v.getLocationOnScreen(location)

            mSalePopupPaixu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mSalePopupPaixu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A background drawable is set so that touches outside the popup dismiss it; focusable
            // lets the back key close it too.
            mSalePopupPaixu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mSalePopupPaixu?.isOutsideTouchable = true
            mSalePopupPaixu?.isFocusable = true

            mSalePopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        // Anchors the popup directly below the tapped view.
        mSalePopupPaixu?.showAsDropDown(v)
    }

    /**
     * Same lazy, build-once pattern as the sale popup, with rent-specific codes.
     */
    private fun showRentPopupPaixuView(v: View) {
        if (mRentPopupPaixu == null) {
            mRentPopupPaixu = PopupWindow(context)
            val esfView = View.inflate(context, R.layout.hkbn_list, null)
            mRentPopupPaixu?.contentView = esfView

            mRPaixuList = esfView.findViewById(R.id.status_list)
            mRPaixuList!!.setDivider(null)

            // Rent codes are 0, 7, 8, 5 and 6, so row 1 maps to sort 7, not 1.
            val paixuList = ArrayList<BaseObject>()
            paixuList.add(BaseObject(0, "默认排序", "0"))
            paixuList.add(BaseObject(0, "租价由低至高", "7"))
            paixuList.add(BaseObject(1, "租价由高至低", "8"))
            paixuList.add(BaseObject(0, "面积由低至高", "5"))
            paixuList.add(BaseObject(1, "面积由高至低", "6"))
            mRPaixuAdapter = PaixuAdapter(context, paixuList)
            mRPaixuList?.adapter = mRPaixuAdapter
            mRPaixuAdapter?.updateUI(0)

            mRPaixuList?.setOnItemClickListener { adapterView, view, i, l ->
                mRPaixuAdapter?.updateUI(i)
                // Assigned before dismiss() for the same colouring reason as the sale list.
                rentHListParam!!.sort = Integer.parseInt(mRPaixuAdapter!!.select)

                mRentPopupPaixu?.dismiss()
                ptr_header?.autoRefresh()
            }

            esfView.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mRentPopupPaixu?.dismiss()
            }
            mRentPopupPaixu?.setOnDismissListener {
                if(checkrentPaixuInput()) {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources!!.getColor(com.melmerio.agent.R.color.dhzjcolor))
                } else {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources!!.getColor(com.melmerio.agent.R.color.black))
                }
            }

            val location = IntArray(2)
            v.getLocationOnScreen(location)

            mRentPopupPaixu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mRentPopupPaixu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mRentPopupPaixu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mRentPopupPaixu?.isOutsideTouchable = true
            mRentPopupPaixu?.isFocusable = true

            mRentPopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mRentPopupPaixu?.showAsDropDown(v)
    }

    /**
     * Same lazy, build-once pattern, with new-listing codes only.
     */
    private fun showNewPopupPaixuView(v: View) {
        if (mNewPopupPaixu == null) {
            mNewPopupPaixu = PopupWindow(context)
            val esfView = View.inflate(context, R.layout.hkbn_list, null)
            mNewPopupPaixu?.contentView = esfView

            mNPaixuList = esfView.findViewById(R.id.status_list)
            mNPaixuList!!.setDivider(null)

            // New-listing codes are 0, 9 and 10; row 2 maps to sort 10.
            val paixuList = ArrayList<BaseObject>()
            paixuList.add(BaseObject(0, "默认排序", "0"))
            paixuList.add(BaseObject(0, "均价由低至高", "9"))
            paixuList.add(BaseObject(1, "均价由高至低", "10"))
            mNPaixuAdapter = PaixuAdapter(context, paixuList)
            mNPaixuList?.adapter = mNPaixuAdapter
            mNPaixuAdapter?.updateUI(0)

            mNPaixuList?.setOnItemClickListener { adapterView, view, i, l ->
                mNPaixuAdapter?.updateUI(i)
                // Throws if newHListParam is null when a row is tapped.
                newHListParam!!.sort = Integer.parseInt(mNPaixuAdapter!!.select)

                mNewPopupPaixu?.dismiss()
                ptr_header?.autoRefresh()
            }

            esfView.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mNewPopupPaixu?.dismiss()
            }
            mNewPopupPaixu?.setOnDismissListener {
                if(checknewPaixuInput()) {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources!!.getColor(com.melmerio.agent.R.color.dhzjcolor))
                } else {
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(resources!!.getColor(com.melmerio.agent.R.color.black))
                }
            }

            val location = IntArray(2)
            v.getLocationOnScreen(location)

            mNewPopupPaixu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mNewPopupPaixu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mNewPopupPaixu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mNewPopupPaixu?.isOutsideTouchable = true
            mNewPopupPaixu?.isFocusable = true

            mNewPopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mNewPopupPaixu?.showAsDropDown(v)
    }

    /**
     * True when a non-default sort is set, meaning any value other than 0. It throws if
     * rentHListParam is null, and it runs on every dismiss.
     */
    private fun checkrentPaixuInput(): Boolean {
        if (rentHListParam!!.sort != 0) {
            return true
        }
        return false
    }

    /**
     * True when a non-default sort is set; throws if newHListParam is null.
     */
    private fun checknewPaixuInput(): Boolean {
        if (newHListParam!!.sort != 0) {
            return true
        }
        return false
    }

    /**
     * True when a non-default sort is set; throws if saleHListParam is null.
     */
    private fun checksalePaixuInput(): Boolean {
        if (saleHListParam!!.sort != 0) {
            return true
        }
        return false
    }
}
