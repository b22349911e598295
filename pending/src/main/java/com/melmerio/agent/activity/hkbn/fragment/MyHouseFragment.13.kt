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
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import java.util.ArrayList

class MyHouseFragment : BaseFragment() {

    private var ptr_header: PtrFrameLayout? = null
    /**租房房源条件*/
    private var rentHListParam: MyHListParam? = null
    /**租房区域选中的 ID*/
    private var selectDRid: Int = -1
    /**租房区域*/
    private var mRentDistrictList: ListView? = null
    var mRentDistrictAdapter: AreaFilterDistrictAdapter2? = null
    private var mDistricts: List<HkbDistrict>? = ArrayList()

    var mRentBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var mRentBusinessList: ListView? = null
    private var mRDistrictID: String? = null
    private var mBusinesss: MutableList<HkbBusiness>? = ArrayList()
    private var mRentPopupQuyu: PopupWindow? = null

    private var quyu: TextView? =null

    private var add: TextView? = null
    /**
     * Builds the area filter popup on first call only, then shows it below parent. Later calls
     * reuse the same popup, so ticked districts and businesses stay ticked between openings.
     */
    private fun showRentPopupQuyuView(parent: View) {
        if (mRentPopupQuyu == null) {
            mRentPopupQuyu = PopupWindow(context)
            val view = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mRentPopupQuyu?.contentView = view
            mRentDistrictList = view.findViewById<View>(R.id.list_district) as ListView
            mRentBusinessList = view.findViewById<View>(R.id.list_business) as ListView
            val txtReset = view.findViewById<View>(R.id.txt_reset) as TextView
            val txtConfirm = view.findViewById<View>(R.id.txt_confirm) as TextView

            // When no districts are loaded yet, they are requested instead, and no adapter is
            // attached here.
            if (mDistricts != null && mDistricts!!.size != 0) {
                if (mRentDistrictAdapter == null) {
                    mRentDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                    mRentDistrictList!!.adapter = mRentDistrictAdapter
                }else{
                    mRentDistrictAdapter!!.setDataSource(mDistricts)
                }
            }else{
                getDistrictList("1")
            }

            mRentDistrictList!!.setOnItemClickListener { adapterView, view, position, l ->
                mRentDistrictAdapter!!.setPosition(position)
                val district = mRentDistrictAdapter!!.getItem(position) as HkbDistrict
                // The business click handler reads this to tell the catch-all district from a
                // specific one.
                selectDRid = district!!.id
                //已经点击了的区域

                if ((mRentDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1) {
                    // Id -1 marks the catch-all entry, which filters by no district.
                    mRDistrictID = null
                } else {
                    mRDistrictID = "" + (mRentDistrictAdapter!!.getItem(position) as HkbDistrict).id
                }

                mRentDistrictAdapter!!.updateUI(position)
                if (!TextUtils.isEmpty(mRDistrictID)) {
                    // Businesses are kept on the district object, so they are fetched only when
                    // that list is null or empty.
                    if (district!!.businesses == null || district!!.businesses.size == 0) {
                        getRBusinessList(mRDistrictID!!)
                    } else {
                        mRentBusinessAdapter = AreaFilterBusinessAdapter2(context, district!!.businesses)
                        mRentBusinessList!!.adapter = mRentBusinessAdapter
                    }
                } else {
                    // The catch-all district gets a one-item business list holding "不限" with id
                    // -1. mBusinesss is cleared first so it never holds more than that one item.
                    mBusinesss!!.clear()
                    val hkbBusiness = HkbBusiness()
                    hkbBusiness.id = -1

                    hkbBusiness.name = "不限"
                    mBusinesss!!.add(hkbBusiness)

                    // 添加 “不限” 的item
                    (mRentDistrictAdapter!!.positionItem as HkbDistrict)!!.businesses =  ArrayList()
                    (mRentDistrictAdapter!!.positionItem as HkbDistrict)!!.businesses.addAll(mBusinesss!!)
                    mRentBusinessAdapter = AreaFilterBusinessAdapter2(context, (mRentDistrictAdapter!!.positionItem as HkbDistrict)!!.businesses)
                    mRentBusinessList!!.adapter = mRentBusinessAdapter
                }
            }


            // Business click. Index 0 of mDistricts is handled as the catch-all entry; the
            // branches below keep it from being ticked together with specific businesses.
            mRentBusinessList!!.setOnItemClickListener { adapterView, view, position, l ->
                mRentBusinessAdapter!!.updateUI(position)
                var flag = false
                // The catch-all district is the current one. Ticking its entry clears every other
                // district and business, marks district 0 selected and returns early; unticking it
                // clears district 0 instead.
                if (selectDRid == -1) {
                    if ((mRentBusinessAdapter!!.getItem(position) as HkbBusiness).isSelected) {
                        var index = 0
                        for (district in mDistricts!!) {
                            if(index!=0){
                                district.isSelected = false
                                if (district.businesses != null && district.businesses.size > 0) {
                                    for (tmpBusiness in district.businesses) {
                                        tmpBusiness!!.isSelected = false
                                    }
                                }
                            }else{
                                district.isSelected = true
                            }
                            index++
                        }
                        mRentDistrictAdapter!!.notifyDataSetChanged()
                        mRentBusinessAdapter!!.notifyDataSetChanged()
                        return@setOnItemClickListener
                    }else{
                        mDistricts!![0]!!.isSelected = false
                        mRentDistrictAdapter!!.notifyDataSetChanged()
                    }
                }else{
                    // A specific district is the current one. If any business under districts 1..n
                    // is ticked, district 0 and its first business are unticked.
                    var index = 0
                    for (district in mDistricts!!) {
                        if(index!=0){
                            if (district.businesses != null && district.businesses.size > 0) {
                                for (tmpBusiness in district.businesses) {
                                    if(tmpBusiness!!.isSelected){
                                        flag = true
                                        break
                                    }
                                }
                            }
                            if(flag){
                                break
                            }
                        }
                        index++
                    }
                    if(flag){
                        if(mDistricts!![0].isSelected){
                            // This reads businesses[0] of district 0, so district 0 needs a
                            // non-empty business list whenever it is selected.
                            if(mDistricts!![0].businesses[0].isSelected){
                                mDistricts!![0].isSelected = false
                                mDistricts!![0].businesses[0].isSelected = false
                                mRentDistrictAdapter!!.notifyDataSetChanged()
                                mRentBusinessAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // Re-syncs district highlights. Each district after index 0 is selected exactly
                // when at least one of its businesses is ticked; flag is reset per district.
                var index2 = 0
                for (district in mDistricts!!) {
                    if(index2!=0){
                        flag = false
                        if (district.businesses != null && district.businesses.size > 0) {
                            for (tmpBusiness in district.businesses) {
                                if(tmpBusiness!!.isSelected){
                                    flag = true
                                    break
                                }
                            }
                        }
                        if(flag){
                            LogUtil.i("devuser","index=$index2")
                            mRentDistrictAdapter!!.setSelected(index2)
                        }else{
                            mRentDistrictAdapter!!.setCancelSelect(index2)
                        }
                    }
                    index2++
                }

            }

            // Tapping the blank area dismisses the popup, which runs the dismiss listener below.
            view.findViewById<View>(R.id.view_blank).clickWithTrigger{
                if (mRentPopupQuyu != null) {
                    mRentPopupQuyu!!.dismiss()
                }
            }
            // Both branches reset the arrow. The text colour shows whether a filter is applied
            // after closing.
            mRentPopupQuyu?.setOnDismissListener {
                if(!checkrentQuyuInput()){
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    quyu!!. setTextColor(resources.getColor(R.color.black));
                }else{
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    quyu!!. setTextColor(resources.getColor(R.color.dhzjcolor));
                }
            }
            // Clears every selection flag and both query id lists. updateUI1(-1) leaves no
            // district highlighted.
            txtReset.setOnClickListener {
                for (district in mDistricts!!) {
                    district.isSelected = false
                    if (district.businesses != null && district.businesses.size > 0) {
                        for (tmpBusiness in district.businesses) {
                            tmpBusiness!!.isSelected = false
                        }
                    }
                }
                if(mRentDistrictAdapter != null){
                    mRentDistrictAdapter!!.updateUI1(-1)
                }
                if (mRentBusinessAdapter != null) {
                    mRentBusinessAdapter!!.notifyDataSetChanged()
                }
                rentHListParam!!.district_id = null
                rentHListParam!!.business_id = null
                mRDistrictID = null
            }

            // Rebuilds both id lists from scratch, skipping id -1 entries. A list stays null when
            // nothing in it is ticked. For example, district 3 ticked with businesses 7 and 9
            // gives district_id ["3"] and business_id ["7", "9"].
            txtConfirm.setOnClickListener {
                rentHListParam!!.business_id = null
                rentHListParam!!.district_id = null
                for (district in mDistricts!!) {
                    if(district.id!=-1){
                        if (district.isSelected ) {
                            if (rentHListParam!!.district_id == null) {
                                rentHListParam!!.district_id = ArrayList<String>()
                            }
                            rentHListParam!!.district_id.add(district.id.toString())
                        }
                        if (district.businesses != null && district.businesses.size > 0) {
                            for (business in district.businesses) {
                                if (business!!.isSelected && business.id != -1) {
                                    if (rentHListParam!!.business_id == null) {
                                        rentHListParam!!.business_id = ArrayList<String>()
                                    }
                                    rentHListParam!!.business_id.add(business.id.toString())
                                }
                            }
                        }
                    }
                }

                if (mRentPopupQuyu != null) {
                    mRentPopupQuyu!!.dismiss()
                }
                // The list reloads with the new rentHListParam only here; Reset changes the params
                // but does not refresh.
                ptr_header!!.autoRefresh()
            }
            val myLocation = IntArray(2)
            parent!!.getLocationOnScreen(myLocation)
            mRentPopupQuyu?.width = WindowManager.LayoutParams.MATCH_PARENT
            mRentPopupQuyu?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // A background drawable lets outside touches dismiss the popup on older Android
            // versions. A colour of 0 is fully transparent.
            mRentPopupQuyu?.setBackgroundDrawable(ColorDrawable(0))
            mRentPopupQuyu?.isOutsideTouchable = true
            mRentPopupQuyu?.isFocusable = true
            mRentPopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        if (mRentPopupQuyu != null) {
            mRentPopupQuyu!!.showAsDropDown(parent)
        }

    }
}
