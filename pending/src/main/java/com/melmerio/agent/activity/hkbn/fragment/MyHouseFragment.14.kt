package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter2
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter2
import com.melmerio.agent.entity.HkbBusiness
import com.melmerio.agent.entity.HkbDistrict
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.refresh.PtrFrameLayout

class MyHouseFragment : BaseFragment() {

    private var ptr_header: PtrFrameLayout? = null

    private var quyu: TextView? = null

    private var add: TextView? = null

    private var saleHListParam: MyHListParam? = null
    private var rentHListParam: MyHListParam? = null
    private var newHListParam: MyHListParam? = null

    private var mSalePopupQuyu: PopupWindow? = null
    private var mDistrictList: ListView? = null
    private var mBusinessList: ListView? = null
    private var mDistrictID: String? = null
    var mDistrictAdapter: AreaFilterDistrictAdapter2? = null
        private set
    private var mBusinessAdapter: AreaFilterBusinessAdapter2? = null

    private var selectDid = -1
    private var mDistricts: MutableList<HkbDistrict>? = mutableListOf()
    private var mBusinesss: MutableList<HkbBusiness>? = mutableListOf()

    private fun showSalePopupQuyuView(anchor: View) {
        // The popup, its views and every listener are built only on the first call; later calls
        // just show the same window again, so the listeners keep reading the fields at click time.
        if (mSalePopupQuyu == null) {
            mSalePopupQuyu = PopupWindow(context)
            val view =
                View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mSalePopupQuyu?.contentView = view
            mDistrictList = view.findViewById<View>(R.id.list_district) as ListView
            mBusinessList = view.findViewById<View>(R.id.list_business) as ListView
            val mTxtReset = view.findViewById<View>(R.id.txt_reset) as TextView
            val mTxtConfirm = view.findViewById<View>(R.id.txt_confirm) as TextView
            if (mDistricts != null && mDistricts!!.size != 0) {
                if (mDistrictAdapter == null) {
                    mDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                    mDistrictList!!.adapter = mDistrictAdapter
                } else {
                    mDistrictAdapter!!.setDataSource(mDistricts)
                }
            } else {
                // With no districts loaded yet, the district list is requested with "1" instead of
                // filling the adapter here.
                getDistrictList("1")
            }
            mDistrictList!!.setOnItemClickListener { parent, view1, position, id ->
                mDistrictAdapter!!.setPosition(position)
                val district =
                    mDistrictAdapter!!.getItem(position) as HkbDistrict
                selectDid = district.id
                // A district id of -1 maps to null, so picking that entry sets no district filter
                // and takes the branch that clears the business list.
                mDistrictID =
                    if ((mDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1) null else (("" + (mDistrictAdapter!!.getItem(
                        position
                    ) as HkbDistrict).id))
                mDistrictAdapter!!.updateUI(position)
                if (!TextUtils.isEmpty(mDistrictID)) {
                    if (district.businesses != null && district.businesses.size != 0) {
                        mBusinessAdapter =
                            AreaFilterBusinessAdapter2(context, district.businesses)
                        mBusinessList!!.adapter = mBusinessAdapter
                    } else {
                        getBusinessList(mDistrictID!!)
                    }
                } else {//不限 清空商圈
                    // The business list is replaced by a single "不限" entry with id -1. It is
                    // stored on the clicked district, so reopening that district shows the same
                    // entry.
                    mBusinesss!!.clear()
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    (mDistrictAdapter!!.positionItem as HkbDistrict).businesses = ArrayList()
                    (mDistrictAdapter!!.positionItem as HkbDistrict).businesses.addAll(mBusinesss!!);
                    mBusinessAdapter =
                        AreaFilterBusinessAdapter2(
                            context, (mDistrictAdapter!!.positionItem as HkbDistrict).businesses
                        )
                    mBusinessList!!.adapter = mBusinessAdapter
                }
            }
            mBusinessList!!.setOnItemClickListener { parent, view1, position, id ->
                mBusinessAdapter!!.updateUI(position)
                LogUtil.i("devuser","sel=$selectDid pos=$position ${(mBusinessAdapter!!.getItem(position) as HkbBusiness).isSelected}")
                // selectDid of -1 means the district clicked last was the unrestricted one.
                if (selectDid == -1) {
                    // updateUI has already toggled the entry, so isSelected here means it was just
                    // chosen. In that case every other district and all of its businesses are
                    // cleared, the first district stays selected, and nothing below runs.
                    if ((mBusinessAdapter!!.getItem(position) as HkbBusiness).isSelected) {//如果是不限的
                        mDistricts!!.forEachIndexed { index1, hkbDistrict ->
                            if (index1 == 0) {//不限 置为选中
                                hkbDistrict.isSelected = true
                            } else {
                                hkbDistrict.isSelected = false
                                if (hkbDistrict.businesses != null && hkbDistrict.businesses.size > 0) hkbDistrict.businesses.forEach {
                                    it.isSelected = false
                                }
                            }
                        }
                        mDistrictAdapter!!.notifyDataSetChanged()
                        mBusinessAdapter!!.notifyDataSetChanged()
                        return@setOnItemClickListener
                    }
                    // Choosing a specific business drops the selection on the first district.
                    mDistricts!!.get(0).isSelected = false
                    mDistrictAdapter!!.notifyDataSetChanged()
                }else{
                    //判断是否有选择
                    var isSel = false
                    mDistricts!!.forEachIndexed { index, hkbDistrict ->
                        if (index != 0 && hkbDistrict.businesses != null && hkbDistrict.businesses.size > 0)
                        hkbDistrict.businesses.forEach {
                            if (it.isSelected) {
                                isSel = true
                            }
                        }
                    }
                    if(isSel){
                        if(mDistricts!!.get(0).isSelected){
                            // This reads businesses[0] of the first district, so that district
                            // must already hold at least one business. Any real business selection
                            // clears the unrestricted district and its entry.
                            if(mDistricts!![0].businesses[0].isSelected){
                                mDistricts!!.get(0).isSelected = false
                                mDistricts!!.get(0).businesses[0].isSelected = false
                                mDistrictAdapter!!.notifyDataSetChanged()
                                mBusinessAdapter!!.notifyDataSetChanged()
                            }
                        }

                    }
                }
                // Each district's mark is rebuilt from its businesses. For example, a district
                // with businesses 7 and 9, where only 9 is selected, is set selected. Index 0 is
                // skipped.
                mDistricts!!.forEachIndexed { index, hkbDistrict ->
                    if(index != 0) {//第一个是不限
                        var isSel: Boolean = false
                        if (hkbDistrict.businesses != null && hkbDistrict.businesses.size > 0)
                            hkbDistrict.businesses.forEach {
                                if (it.isSelected) {
                                    isSel = true
                                }
                            }
                        if (isSel) {
                            LogUtil.i("devuser","index=${index}")
                            mDistrictAdapter!!.setSelected(index)
                        } else {
                            mDistrictAdapter!!.setCancelSelect(index)
                        }
                    }
                }
            }
            view.findViewById<View>(R.id.view_blank).clickWithTrigger({
                mSalePopupQuyu?.dismiss()
            })
            mSalePopupQuyu?.setOnDismissListener {
                LogUtil.i("devuser","diss")
                // The tab text is highlighted only while the sale params hold a district or
                // business list.
                if(checksaleQuyuInput()){
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    quyu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            //重置
            mTxtReset.setOnClickListener {
                mDistricts!!.forEach {
                    it.isSelected = false
                    if (it.businesses != null && it.businesses.size > 0) it.businesses.forEach { business ->
                        business.isSelected = false
                    }
                }
                mDistrictAdapter?.updateUI1(-1)
                mBusinessAdapter?.notifyDataSetChanged()
                // Reset only clears the choices and params; the list reloads only when confirm is
                // pressed.
                saleHListParam!!.district_id = null
                saleHListParam!!.business_id = null
                mDistrictID = null
            }
            //确定
            mTxtConfirm.setOnClickListener {
                // Both id lists are rebuilt from scratch and stay null, not empty, when nothing is
                // chosen, which checksaleQuyuInput relies on. Entries with id -1 are never added.
                // For example, district 3 selected with business 7 selected gives district_id
                // ["3"] and business_id ["7"].
                saleHListParam!!.business_id = null
                saleHListParam!!.district_id = null
                mDistricts!!.forEach {
                    if (it.id != -1) {
                        if (it.isSelected) {
                            if (saleHListParam!!.district_id == null) {
                                saleHListParam!!.district_id = ArrayList()
                            }
                            saleHListParam!!.district_id!!.add(it.id.toString())
                        }
                        if (it.businesses != null && it.businesses.size > 0) it.businesses.forEach { business ->
                            if (business.isSelected && business.id != -1) {
                                if (saleHListParam!!.business_id == null) {
                                    saleHListParam!!.business_id = ArrayList()
                                }
                                saleHListParam!!.business_id!!.add(business.id.toString())
                            }
                        }

                    }
                }
                // Dismissing first lets the dismiss listener recolor the tab from the new params
                // before the refresh starts.
                mSalePopupQuyu?.dismiss()

                ptr_header!!.autoRefresh()
            }
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            mSalePopupQuyu?.width = WindowManager.LayoutParams.MATCH_PARENT
            mSalePopupQuyu?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // A background drawable is set so that outside touches, allowed on the next line, can
            // dismiss the window.
            mSalePopupQuyu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mSalePopupQuyu?.isOutsideTouchable = true
            mSalePopupQuyu?.isFocusable = true
            mSalePopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mSalePopupQuyu?.showAsDropDown(anchor)
    }

    private fun checksaleQuyuInput(): Boolean {
        // True when either list exists, even an empty one.
        return !(saleHListParam!!.business_id == null && saleHListParam!!.district_id == null)
    }

    private fun checkrentQuyuInput(): Boolean {
        return !(rentHListParam!!.business_id == null && rentHListParam!!.district_id == null)
    }

    private fun checknewQuyuInput(): Boolean {
        return !(newHListParam!!.business_id == null && newHListParam!!.district_id == null)
    }
}
