package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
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
    private var rentHListParam: MyHListParam? = null//租房
    private var newHListParam: MyHListParam? = null //新房
    private var mNewPopupQuyu: PopupWindow? = null
    private var add: TextView? = null
    private var quyu: TextView? = null
    private var mNDistrictID: String? = null
    private var mNewDistrictList: ListView? = null
    private var mNewBusinessList: ListView? = null
    /**
     * Index 0 is handled as the "unlimited" district by the click handlers below. Its id is -1 and
     * its first business is the placeholder.
     */
    private var mDistricts: MutableList<HkbDistrict>? = ArrayList()
    private var mBusinesss: MutableList<HkbBusiness>? = ArrayList()
    var mNewDistrictAdapter: AreaFilterDistrictAdapter2? = null
    var mNewBusinessAdapter: AreaFilterBusinessAdapter2? = null
    /**
     * Id of the last clicked district. It is -1 before any click and when the unlimited entry is
     * clicked.
     */
    private var selectDNid = -1


    /**
     * True when at least one of price, room or square is set, false only when all three are null.
     * Throws if rentHListParam is still null.
     */
    private fun checkrentfwInput(): Boolean {
        return !(rentHListParam!!.price == null && rentHListParam!!.room == null && rentHListParam!!.square == null)
    }

    /**
     * 新房商圈
     */
    private fun showNewPopupQuyuView(view: View) {
        // The popup, its lists and all listeners are built on the first call only. Later calls
        // reuse them and just show the popup again.
        if (mNewPopupQuyu == null) {
            mNewPopupQuyu = PopupWindow(context)
            val popupLayout = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mNewPopupQuyu?.setContentView(popupLayout)
            mNewDistrictList = popupLayout.findViewById<View>(R.id.list_district) as ListView
            mNewBusinessList = popupLayout.findViewById<View>(R.id.list_business) as ListView
            val confirm = popupLayout.findViewById<View>(R.id.txt_confirm) as TextView
            val reset = popupLayout.findViewById<View>(R.id.txt_reset) as TextView

            // With no districts loaded, the list is fetched instead of building the adapter here.
            if (mDistricts != null) {
                if (mDistricts!!.size != 0) {
                    if (mNewDistrictAdapter == null) {
                        mNewDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                        mNewDistrictList!!.adapter = mNewDistrictAdapter
                    } else {
                        mNewDistrictAdapter!!.setDataSource(mDistricts!!)
                    }
                } else {
                    getDistrictList("1")
                }
            } else {
                getDistrictList("1")
            }

            mNewDistrictList!!.setOnItemClickListener { parent, view, position, id ->
                mNewDistrictAdapter!!.setPosition(position)
                val districtNode = (mNewDistrictAdapter!!.getItem(position) as HkbDistrict)
                selectDNid = districtNode.id
                // The unlimited entry (id -1) maps to a null district id, meaning no district
                // filter.
                if ((mNewDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1)
                    mNDistrictID = null
                else
                    mNDistrictID = "" + (mNewDistrictAdapter!!.getItem(position) as HkbDistrict).id
                mNewDistrictAdapter!!.updateUI(position)
                if (!TextUtils.isEmpty(mNDistrictID)) {
                    // A district's businesses are kept on its node, so they are fetched only the
                    // first time it is opened.
                    if (districtNode.businesses == null || districtNode.businesses.size == 0) {
                        getNBusinessList(mNDistrictID!!)
                    } else {
                        mNewBusinessAdapter = AreaFilterBusinessAdapter2(getContext(), districtNode.businesses)
                        mNewBusinessList!!.setAdapter(mNewBusinessAdapter)
                    }
                } else {
                    // The unlimited district gets a fresh list holding one placeholder business
                    // (id -1, "不限"). This replaces whatever it held before.
                    mBusinesss!!.clear()
                    val businessDefult = HkbBusiness()
                    businessDefult.id = -1
                    businessDefult.name = "不限"
                    mBusinesss!!.add(businessDefult)
                    (mNewDistrictAdapter!!.getPositionItem() as HkbDistrict).businesses = ArrayList()
                    (mNewDistrictAdapter!!.getPositionItem() as HkbDistrict).businesses.addAll(mBusinesss!!)
                    mNewBusinessAdapter = AreaFilterBusinessAdapter2(context, (mNewDistrictAdapter!!.getPositionItem() as HkbDistrict).businesses)
                    mNewBusinessList!!.setAdapter(mNewBusinessAdapter)
                }
            }

            mNewBusinessList!!.setOnItemClickListener { parent, view, position, id ->
                mNewBusinessAdapter!!.updateUI(position)
                // A real district is active. If any business under a district other than index 0
                // is selected, the unlimited entry and its placeholder are cleared, so "unlimited"
                // and specific picks never stay selected together. This assumes index 0 has at
                // least one business.
                if (selectDNid != -1) {
                    var selected = false
                    for ((districti, ddistrict) in mDistricts!!.withIndex()) {
                        var b = false
                        if (districti != 0) {
                            if (ddistrict.businesses != null && ddistrict.businesses.size > 0) {
                                for (business in ddistrict.businesses) {
                                    if (business.isSelected) {
                                        b = true
                                        break
                                    }
                                }
                            }
                            if (b) {
                                selected = true
                                break
                            }
                        }
                    }
                    if (selected && mDistricts!!.get(0).isSelected && (mDistricts!!.get(0) as HkbDistrict).businesses.get(0).isSelected) {
                        mDistricts!!.get(0).isSelected = false
                        (mDistricts!!.get(0) as HkbDistrict).businesses.get(0).isSelected = false
                        mNewDistrictAdapter!!.notifyDataSetChanged()
                        mNewBusinessAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // Picking the placeholder clears every other district and business and marks
                    // index 0 selected. The early return skips the sync loop below.
                    if ((mNewBusinessAdapter!!.getItem(position) as HkbBusiness).isSelected) {
                        for ((districti, districns) in mDistricts!!.withIndex()) {
                            if (districti != 0) {
                                districns.isSelected = false
                                if (districns.businesses != null && districns.businesses.size > 0) {
                                    for (business in districns.businesses) {
                                        business.isSelected = false
                                    }
                                }
                            } else {
                                districns.isSelected = true
                            }
                        }
                        mNewDistrictAdapter!!.notifyDataSetChanged()
                        mNewBusinessAdapter!!.notifyDataSetChanged()
                        return@setOnItemClickListener
                    } else {
                        // Unpicking the placeholder also unmarks the unlimited district.
                        mDistricts!!.get(0).isSelected = false
                        mNewDistrictAdapter!!.notifyDataSetChanged()
                    }
                }
                // Each district's own mark follows its businesses: selected if any business is
                // selected, otherwise cancelled. Index 0 is left to the branches above.
                for ((districti2, districts) in mDistricts!!.withIndex()) {
                    if (districti2 != 0) {
                        var selected = false
                        if (districts.businesses != null && districts.businesses.size > 0) {
                            for (business in districts.businesses) {
                                if (business.isSelected) {
                                    selected = true
                                }
                            }
                        }
                        if (selected) {
                            LogUtil.i("wangbo", "index=$districti2")
                            mNewDistrictAdapter!!.setSelected(districti2)
                        }else{
                            mNewDistrictAdapter!!.setCancelSelect(districti2)
                        }
                    }
                }

            }

            popupLayout.findViewById<View>(R.id.view_blank).clickWithTrigger {
                if (mNewPopupQuyu != null) {
                    mNewPopupQuyu!!.dismiss()
                }
            }
            mNewPopupQuyu?.setOnDismissListener {
                LogUtil.i("wangbo","diss")
                // Only the text colour depends on checknewQuyuInput(). The arrow icon is the same
                // in both branches.
                if (checknewQuyuInput()) {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(this.resources.getColor(R.color.dhzjcolor))
                } else {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(this.resources.getColor(R.color.black))
                }
            }
            // Reset clears the marks and the filter ids but does not reload. The list only changes
            // on confirm.
            reset.setOnClickListener {
                for (district in mDistricts!!) {
                    district.isSelected = false
                    if (district.businesses != null && district.businesses.size > 0) {
                        for (business in district.businesses) {
                            business.isSelected = false
                        }
                    }
                }
                if (mNewDistrictAdapter != null)
                    mNewDistrictAdapter!!.updateUI1(-1)
                if (mNewBusinessAdapter != null)
                    mNewBusinessAdapter!!.notifyDataSetChanged()
                newHListParam!!.district_id = null
                newHListParam!!.business_id = null
                mNDistrictID = null
            }
            // The id lists are rebuilt from scratch and stay null, not empty, when nothing
            // qualifies. Entries with id -1 are skipped. Businesses are collected even when their
            // district is not itself marked. Example: district 12 marked, with businesses 31 and
            // 32 picked, gives district_id ["12"] and business_id ["31", "32"].
            confirm.setOnClickListener {
                newHListParam!!.business_id = null
                newHListParam!!.district_id = null
                for (district in mDistricts!!) {
                    if (district.id != -1) {
                        if (district.isSelected) {
                            if (newHListParam!!.district_id == null) {
                                newHListParam!!.district_id = ArrayList()
                            }
                            newHListParam!!.district_id.add(district.id.toString())
                        }
                        if (district.businesses != null && district.businesses.size > 0) {
                            for (business in district.businesses) {
                                if (business.isSelected) {
                                    if (business.id != -1) {
                                        if (newHListParam!!.business_id == null) {
                                            newHListParam!!.business_id = ArrayList()
                                        }
                                        newHListParam!!.business_id.add(business.id.toString())
                                    }
                                }
                            }
                        }
                    }
                }
                if (mNewPopupQuyu != null) {
                    mNewPopupQuyu!!.dismiss()
                }
                // Reloads with the new filter after the popup closes.
                ptr_header!!.autoRefresh()
            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (mNewPopupQuyu != null)
                // A background drawable, here fully transparent, is set so touches outside the
                // popup dismiss it.
                mNewPopupQuyu!!.setBackgroundDrawable(ColorDrawable(0))
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.isOutsideTouchable = true
            if (mNewPopupQuyu != null)
                // Focusable lets the popup take the back key and outside taps, and those close it,
                // which triggers the dismiss listener above.
                mNewPopupQuyu!!.isFocusable = true
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        if (mNewPopupQuyu != null)
            // Runs on every call, placing the popup directly below the anchor view.
            mNewPopupQuyu!!.showAsDropDown(view)
    }

}
