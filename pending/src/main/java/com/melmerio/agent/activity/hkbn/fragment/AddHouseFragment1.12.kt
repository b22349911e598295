package com.melmerio.agent.activity.hkbn.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter2
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter2
import com.melmerio.agent.entity.HkbBusiness
import com.melmerio.agent.entity.HkbDistrict
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.refresh.PtrFrameLayout

class AddHouseFragment1 : BaseFragment() {

    private var rentHListParam: AddHListParam? = null

    private var ptr_header: PtrFrameLayout? = null

    private var quyu: TextView? = null // 区域
    private lateinit var add: TextView // 小区

    // 出租筛选-------------------------------------
    private var mRentPopupQuyu: PopupWindow? = null
    private var mRentDistrictList: ListView? = null
    private var mRentBusinessList: ListView? = null
    var mRentDistrictAdapter: AreaFilterDistrictAdapter2? = null
    var mRentBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var mRDistrictID: String? = null

    /**
     * Id of the last tapped district. -1 is the "any" entry, and also the value before any tap.
     */
    private var selectDRid = -1

    /** 商圈数据的集合*/
    private var mDistricts: MutableList<HkbDistrict>? = mutableListOf()
    private var mBusinesss: MutableList<HkbBusiness>? = mutableListOf()

    /**
     * Shows the district / business-area filter popup below [view], building it on first use.
     */
    @SuppressLint("InflateParams")
    private fun showRentPopupQuyuView(view: View) {
        // The popup, its adapters and all listeners are built only on the first call. Later calls
        // just show the existing window again, keeping every selection made before.
        if (null == mRentPopupQuyu) {
            mRentPopupQuyu = PopupWindow(context)

            val quyuView = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mRentPopupQuyu?.contentView = quyuView

            mRentDistrictList = quyuView.findViewById<View>(R.id.list_district) as ListView
            mRentBusinessList = quyuView.findViewById<View>(R.id.list_business) as ListView
            val txtReset = quyuView.findViewById<View>(R.id.txt_reset) as TextView
            val txtConfirm = quyuView.findViewById<View>(R.id.txt_confirm) as TextView

            if (mDistricts != null && mDistricts!!.size != 0) {
                if (null == mRentDistrictAdapter) {
                    mRentDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                    mRentDistrictList!!.adapter = mRentDistrictAdapter
                } else {
                    mRentDistrictAdapter!!.setDataSource(mDistricts)
                }
            } else {
                // When no districts are held yet, they are requested with "1" instead of filling
                // the adapter here.
                getDistrictList("1")
            }

            mRentDistrictList!!.setOnItemClickListener { _, _, index, _ ->
                mRentDistrictAdapter!!.setPosition(index)
                val bean = mRentDistrictAdapter!!.getItem(index) as HkbDistrict
                selectDRid = bean.id
                // A district id of -1 marks the "any" row, so no district id is kept for it.
                mRDistrictID = if ((mRentDistrictAdapter!!.getItem(index) as HkbDistrict).id == -1) {
                    null
                } else {
                    (mRentDistrictAdapter!!.getItem(index) as HkbDistrict).id.toString()
                }
                mRentDistrictAdapter!!.updateUI(index)
                if (!TextUtils.isEmpty(mRDistrictID)) {
                    // Business areas are fetched only when the tapped district has none cached.
                    // Otherwise its cached list is shown directly.
                    if (bean.businesses == null || bean.businesses.size == 0) {
                        getRBusinessList(mRDistrictID!!)
                    } else {
                        mRentBusinessAdapter = AreaFilterBusinessAdapter2(context, bean.businesses)
                        mRentBusinessList!!.adapter = mRentBusinessAdapter
                    }
                } else {
                    // The "any" district gets a single "不限" business with id -1. It is stored on
                    // that district so later taps reuse it.
                    mBusinesss!!.clear()
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    (mRentDistrictAdapter!!.positionItem as HkbDistrict).businesses = ArrayList()
                    (mRentDistrictAdapter!!.positionItem as HkbDistrict).businesses.addAll(mBusinesss!!)

                    mRentBusinessAdapter = AreaFilterBusinessAdapter2(context, (mRentDistrictAdapter!!.positionItem as HkbDistrict).businesses)
                    mRentBusinessList!!.adapter = mRentBusinessAdapter
                }
            }
            mRentBusinessList!!.setOnItemClickListener { _, _, index, _ ->
                mRentBusinessAdapter!!.updateUI(index)
                // Choosing the "any" district's business selects only the first district and
                // clears every business under the others. The early return skips the per-district
                // recount below.
                if (selectDRid == -1) {
                    if ((mRentBusinessAdapter!!.getItem(index)  as HkbBusiness).isSelected) {
                        var flag = 0
                        mDistricts!!.forEach {
                            // flag is 0 only for the first element, so only mDistricts[0] ends up
                            // selected.
                            it.isSelected = flag++ == 0
                            if (flag != 1) {
                                if (null != it.businesses && it.businesses.size > 0) {
                                    it.businesses.forEach { it.isSelected = false }
                                }
                            }
                        }
                        mRentDistrictAdapter!!.notifyDataSetChanged()
                        mRentBusinessAdapter!!.notifyDataSetChanged()
                        return@setOnItemClickListener
                    } else {
                        mDistricts!![0].isSelected = false
                        mRentDistrictAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // find is set when any business under a district other than the first is
                    // selected. In that case the "any" district and its first business are
                    // deselected, so "any" and specific areas don't stay chosen together.
                    var find = false
                    mDistricts!!.forEachIndexed { index, it ->
                        if (index == 0) return@forEachIndexed
                        if (null != it.businesses && it.businesses.size > 0) {
                            it.businesses.forEach {
                                if (it.isSelected) {
                                    find = true
                                    return@forEach
                                }
                            }
                        }
                        if (find) return@forEachIndexed
                    }
                    if (find && mDistricts!![0].isSelected && mDistricts!![0].businesses[0].isSelected) {
                        mDistricts!![0].isSelected = false
                        mDistricts!![0].businesses[0].isSelected = false
                        mRentDistrictAdapter!!.notifyDataSetChanged()
                        mRentBusinessAdapter!!.notifyDataSetChanged()
                    }
                }
                // Each district except the first is marked selected exactly when at least one of
                // its businesses is selected.
                mDistricts!!.forEachIndexed { index, it ->
                    if (index == 0) return@forEachIndexed
                    var find = false
                    if (null != it.businesses && it.businesses.size > 0) {
                        it.businesses.forEach { if (it.isSelected) { find = true } }
                    }
                    if (find) {
                        LogUtil.i("zhangsan", "index=$index")
                        mRentDistrictAdapter!!.setSelected(index)
                    } else {
                        mRentDistrictAdapter!!.setCancelSelect(index)
                    }
                }
            }
            quyuView.findViewById<View>(R.id.view_blank).clickWithTrigger {
                mRentPopupQuyu?.dismiss()
            }
            mRentPopupQuyu?.setOnDismissListener {
                LogUtil.i("zhangsan", "diss")
                // On every dismissal the label is recoloured according to whether a filter input
                // is present.
                if (checkrentQuyuInput()) {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            //重置事件
            txtReset.setOnClickListener {
                // Reset clears all flags and both filter id lists. It does not refresh the list.
                mDistricts!!.forEach {
                    it.isSelected = false
                    if (null != it.businesses && it.businesses.size > 0) {
                        it.businesses.forEach { it.isSelected = false }
                    }
                }
                mRentDistrictAdapter?.updateUI1(-1)
                mRentBusinessAdapter?.notifyDataSetChanged()
                rentHListParam!!.district_id = null
                rentHListParam!!.business_id = null
                mRDistrictID = null
            }
            //确定事件
            txtConfirm.setOnClickListener {
                // Confirm rebuilds both lists from the flags. A list stays null when nothing in it
                // is chosen, and ids of -1 are never added. Example: districts 3 and 5 selected
                // with business 12 under 5 gives district_id ["3","5"] and business_id ["12"].
                rentHListParam!!.business_id = null
                rentHListParam!!.district_id = null
                mDistricts!!.forEach {
                    if (it.id == -1) return@forEach

                    if (it.isSelected) {
                        if (rentHListParam!!.district_id == null) {
                            rentHListParam!!.district_id = ArrayList()
                        }
                        rentHListParam!!.district_id!!.add(it.id.toString())
                    }

                    if (null != it.businesses && it.businesses.size > 0) {
                        it.businesses.forEach {
                            if (it.isSelected && it.id != -1) {
                                if (rentHListParam!!.business_id == null) {
                                    rentHListParam!!.business_id = ArrayList()
                                }
                                rentHListParam!!.business_id!!.add(it.id.toString())
                            }
                        }
                    }
                }

                mRentPopupQuyu?.dismiss()
                // The refresh runs after dismissal so the new rentHListParam filters are used.
                ptr_header!!.autoRefresh()
            }
            val position = IntArray(2)
            view.getLocationOnScreen(position)
            mRentPopupQuyu?.width = LinearLayout.LayoutParams.MATCH_PARENT
            mRentPopupQuyu?.height = LinearLayout.LayoutParams.WRAP_CONTENT
            // A transparent background is set so that, together with isOutsideTouchable, touching
            // outside the popup dismisses it.
            mRentPopupQuyu?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mRentPopupQuyu?.isOutsideTouchable = true
            mRentPopupQuyu?.isFocusable = true
            mRentPopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        // This runs on every call, anchored below view.
        mRentPopupQuyu?.showAsDropDown(view)
    }


}
