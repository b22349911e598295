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
    private var newHListParam: AddHListParam? = null
    private var rentHListParam: AddHListParam? = null
    private var quyu: TextView? = null
    private var add: TextView? = null
    private var ptr_header: PtrFrameLayout? = null


    private var mNewPopupQuyu: PopupWindow? = null
    private var mNewDistrictList: ListView? = null
    var mNewDistrictAdapter:AreaFilterDistrictAdapter2? = null
    private var mNewBusinessList: ListView? = null
    var mNewBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var selectDNid = -1 //选择的区域id
    private var mDistricts: MutableList<HkbDistrict>? = mutableListOf()
    private var mBusinesss: MutableList<HkbBusiness>? = mutableListOf()
    private var mNDistrictID: String? = null //新房选中区域ID


    /**
     * Returns false only when price, room and square are all null; any one set counts as input.
     */
    private fun checkrentfwInput(): Boolean {
        if (rentHListParam!!.price == null && rentHListParam!!.room == null && rentHListParam!!.square == null) {
            return false
        }
        return true
    }

    private fun showNewPopupQuyuView(anchorView: View) {
        // The popup, its lists and all listeners are built only on the first call. Later calls
        // only show it again, so the selection state survives between openings.
        if (mNewPopupQuyu == null) {
            mNewPopupQuyu = PopupWindow(context)
            val contentView = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mNewPopupQuyu?.contentView = contentView
            mNewDistrictList = contentView.findViewById(R.id.list_district) as ListView
            mNewBusinessList = contentView.findViewById(R.id.list_business) as ListView
            val txtReset = contentView.findViewById(R.id.txt_reset) as TextView
            val txtConfirm = contentView.findViewById(R.id.txt_confirm) as TextView
            if (mDistricts == null || mDistricts!!.size == 0) {
                getDistrictList("1")
            } else {
                if (mNewDistrictAdapter == null) {
                    mNewDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                    mNewDistrictList!!.adapter = mNewDistrictAdapter
                } else {
                    mNewDistrictAdapter!!.setDataSource(mDistricts)
                }
            }
            mNewDistrictList!!.setOnItemClickListener { parent, view, position, id ->
                mNewDistrictAdapter!!.position = position
                val d = mNewDistrictAdapter!!.getItem(position) as HkbDistrict
                selectDNid = d.id
                // A district id of -1 is the "不限" entry. It clears mNDistrictID instead of storing
                // "-1", which sends the branch below to the "不限" business list.
                if ((mNewDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1){
                    mNDistrictID = null
                }else{
                    mNDistrictID = "" + (mNewDistrictAdapter!!.getItem(position) as HkbDistrict).id
                }
                mNewDistrictAdapter!!.updateUI(position)
                if (!TextUtils.isEmpty(mNDistrictID)) {
                    if (d.businesses == null || d.businesses!!.size == 0) {
                        getNBusinessList(mNDistrictID!!)
                    } else {
                        mNewBusinessAdapter = AreaFilterBusinessAdapter2(context, d.businesses)
                        mNewBusinessList!!.adapter = mNewBusinessAdapter
                    }
                } else {
                    // The id -1 district gets a business list holding one "不限" entry, also id -1.
                    // This replaces whatever businesses that item held before.
                    mBusinesss!!.clear()
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    (mNewDistrictAdapter!!.positionItem as HkbDistrict).businesses=ArrayList()
                    (mNewDistrictAdapter!!.positionItem as HkbDistrict).businesses!!.addAll(mBusinesss!!)
                    mNewBusinessAdapter = AreaFilterBusinessAdapter2(context,(mNewDistrictAdapter!!.positionItem as HkbDistrict).businesses)
                    mNewBusinessList!!.adapter = mNewBusinessAdapter
                }
            }
            mNewBusinessList!!.setOnItemClickListener { parent, view, position, id ->
                mNewBusinessAdapter!!.updateUI(position)
                // selectDNid is -1 when the last tapped district is the "不限" entry.
                if (selectDNid == -1){//不限状态
                    if ((mNewBusinessAdapter!!.getItem(position) as HkbBusiness).isSelected){//选择其中某个商圈
                        // Picking a business under the id -1 district leaves only index 0
                        // selected. Every other district and all of its businesses are cleared.
                        // The return skips the highlight sync below, which would otherwise
                        // recompute the other districts.
                        mDistricts!!.forEachIndexed { index, item ->
                            if (index != 0){
                                item.isSelected = false
                                if (item.businesses != null && item.businesses!!.size > 0){
                                    item.businesses!!.forEach{ it.isSelected = false }
                                }
                            }else{
                                item.isSelected = true
                            }
                        }
                        mNewDistrictAdapter!!.notifyDataSetChanged()
                        mNewBusinessAdapter!!.notifyDataSetChanged()
                        return@setOnItemClickListener
                    }else{//取消商圈
                        mDistricts!![0].isSelected = false
                        mNewDistrictAdapter!!.notifyDataSetChanged()
                    }
                }else{//选中状态下
                    // l1 gets one entry for each district after index 0 that has a selected
                    // business, so it is non-empty if any specific business is chosen.
                    val l1 = mutableListOf<Boolean>()
                    mDistricts!!.forEachIndexed { index, kbDistrict ->
                        if (index == 0){

                        }else{
                            val f = kbDistrict.businesses.orEmpty().any { it.isSelected }
                            if (f){
                                l1.add(f) }
                        }
                    }
                    // A real business is selected somewhere while the first district is still
                    // marked. Clear that district and its first business so "不限" and specific
                    // choices never stay selected together.
                    if (l1.isNotEmpty() && mDistricts!![0].isSelected){//区域为选中状态
                        if (mDistricts!![0].businesses!![0].isSelected){//针对商圈内有不限过滤
                            mDistricts!![0].isSelected = false
                            mDistricts!![0].businesses!![0].isSelected = false
                            mNewDistrictAdapter!!.notifyDataSetChanged()
                            mNewBusinessAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
                // The highlight of each district after index 0 follows its businesses: highlighted
                // if any of them is selected, cleared otherwise. Index 0 is left as set above.
                mDistricts!!.forEachIndexed { index, it ->
                    if (index != 0){
                        val any = it.businesses.orEmpty().any { it.isSelected }
                        if (any){
                            mNewDistrictAdapter!!.setSelected(index)
                        }else{
                            mNewDistrictAdapter!!.setCancelSelect(index)
                        }
                    }
                }

            }

            contentView.findViewById<View>(R.id.view_blank).clickWithTrigger({
                mNewPopupQuyu?.dismiss()
            })
            // The dismiss listener runs after both the blank-area tap and confirm. Both branches
            // set the same arrow icon; only the text colour depends on checknewQuyuInput().
            mNewPopupQuyu?.setOnDismissListener {
                LogUtil.i("wangbo", "diss")
                if (checknewQuyuInput()) {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            // Reset clears every selection flag and both param lists. It does not refresh; only
            // confirm triggers autoRefresh.
            txtReset.setOnClickListener {
                mDistricts!!.forEach {
                    it.isSelected = false
                    if (it.businesses != null && it.businesses!!.size > 0){
                        it.businesses!!.forEach { it.isSelected = false }
                    }
                }
                mNewDistrictAdapter?.updateUI1(-1)
                mNewBusinessAdapter?.notifyDataSetChanged()

                newHListParam!!.district_id = null
                newHListParam!!.business_id = null
                 mNDistrictID = null
            }
            // Both id lists are rebuilt from scratch on every confirm. Entries with id -1 ("不限")
            // are never added, and a list stays null rather than empty when nothing qualifies.
            // Example: district 5 selected with businesses 12 and 13 gives district_id ["5"] and
            // business_id ["12", "13"].
            txtConfirm.setOnClickListener {
                newHListParam!!.business_id = null
                newHListParam!!.district_id = null
                mDistricts!!.forEach {
                    if (it.id != -1){
                        if (it.isSelected){
                            if (newHListParam!!.district_id == null)  newHListParam!!.district_id= mutableListOf()
                            newHListParam!!.district_id!!.add(it.id.toString())
                        }
                        if (it.businesses != null && it.businesses!!.size > 0){
                            it.businesses!!.forEach {
                                if (it.isSelected){
                                    if (it.id != -1){
                                        if (newHListParam!!.business_id == null)  newHListParam!!.business_id= mutableListOf()
                                        newHListParam!!.business_id!!.add(it.id.toString())
                                    }
                                }
                            }
                        }
                    }
                }
                mNewPopupQuyu?.dismiss()
                ptr_header!!.autoRefresh()
            }
            val index = IntArray(2)
            anchorView.getLocationOnScreen(index)
            mNewPopupQuyu?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mNewPopupQuyu?.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            // PopupWindow needs a background drawable for outside touches to dismiss it.
            // ColorDrawable(0) keeps that background transparent.
            mNewPopupQuyu?.setBackgroundDrawable(ColorDrawable(0))
            mNewPopupQuyu?.isOutsideTouchable = true
            mNewPopupQuyu?.isFocusable = true
            mNewPopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mNewPopupQuyu?.showAsDropDown(anchorView)
    }

   
}
