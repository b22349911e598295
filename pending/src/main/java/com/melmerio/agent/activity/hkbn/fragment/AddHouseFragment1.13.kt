package com.melmerio.agent.activity.hkbn.fragment

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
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
import java.util.ArrayList

class AddHouseFragment1 : BaseFragment() {

    private var mDistricts: MutableList<HkbDistrict>? = ArrayList()
    private var mDistrictID: String? = null
    private var mBusinesss: MutableList<HkbBusiness>? = ArrayList()
    private var mBusinessList: ListView? = null
    var mDistrictAdapter: AreaFilterDistrictAdapter2? = null
    var mBusinessAdapter: AreaFilterBusinessAdapter2? = null
        private set
    private var quyu: TextView? = null
    private var mSalePopupQuyu: PopupWindow? = null
    private var mDistrictList: ListView? = null
    /**
     * Holds the id of the last clicked district row; -1 both before any click and for the
     * unrestricted row.
     */
    private var selectDid: Int = -1 //记录选中商圈id
    private var saleHListParam: AddHListParam? = null
    private var rentHListParam: AddHListParam? = null
    private var newHListParam: AddHListParam? = null
    private var add: TextView? = null
    private var ptr_header: PtrFrameLayout? = null

    private fun showSalePopupQuyuView(view: View) {
        // The popup, its lists and all listeners are built only on the first call; later calls
        // just show the same window, so selection state on the entities carries over between
        // openings.
        if (mSalePopupQuyu == null) {
            mSalePopupQuyu = PopupWindow(context)
            val contentView = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mSalePopupQuyu?.contentView = contentView
            mDistrictList = contentView.findViewById<View>(R.id.list_district) as ListView
            mBusinessList = contentView.findViewById<View>(R.id.list_business) as ListView
            val reset = contentView.findViewById<View>(R.id.txt_reset) as TextView
            val confirm = contentView.findViewById<View>(R.id.txt_confirm) as TextView

            // With no districts loaded yet, the list is requested and no adapter is attached here.
            if (mDistricts == null || mDistricts!!.size == 0) {
                getDistrictList("1")
            } else {
                if (mDistrictAdapter == null) {
                    mDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                    mDistrictList!!.adapter = mDistrictAdapter
                } else {
                    mDistrictAdapter!!.setDataSource(mDistricts)
                }

            }

            mDistrictList!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mDistrictAdapter!!.setPosition(position)
                val ml = mDistrictAdapter!!.getItem(position) as HkbDistrict
                selectDid = ml.id

                // A district id of -1 marks the unrestricted row, which leaves mDistrictID null so
                // no business list is fetched for it.
                if ((mDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1) {
                    mDistrictID = null
                } else {
                    mDistrictID = "" + (mDistrictAdapter!!.getItem(position) as HkbDistrict).id
                }
                mDistrictAdapter!!.updateUI(position)

                if (!TextUtils.isEmpty(mDistrictID)) {
                    if (ml.businesses == null || ml.businesses.size == 0) {
                        getBusinessList(mDistrictID!!)
                    } else {
                        // A new adapter is built over the district's own business list, so
                        // selection flags stay on the entities and survive switching between
                        // districts.
                        mBusinessAdapter = AreaFilterBusinessAdapter2(context, ml.businesses)
                        mBusinessList!!.adapter = mBusinessAdapter
                    }

                } else {
                    // For the unrestricted row, its business list is replaced by one "不限" entry
                    // with id -1, stored on that district so the row always holds exactly that
                    // entry.
                    mBusinesss!!.clear()
                    var b=HkbBusiness();
                    b.id=-1
                    b.name="不限"
                    mBusinesss!!.add(b)

                    (mDistrictAdapter!!.getPositionItem() as HkbDistrict).businesses= ArrayList<HkbBusiness>()
                    (mDistrictAdapter!!.getPositionItem() as HkbDistrict).businesses.addAll(mBusinesss!!)
                    mBusinessAdapter = AreaFilterBusinessAdapter2(context, (mDistrictAdapter!!.getPositionItem() as HkbDistrict).businesses)
                    mBusinessList!!.adapter = mBusinessAdapter
                }

            }

            mBusinessList!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

                mBusinessAdapter!!.updateUI(position)


                // Here the clicked entry is the single "不限" entry of the unrestricted district.
                // Selecting it clears every other district and business and keeps only index 0
                // selected. It returns early, skipping the highlight pass below.
                if (selectDid == -1) {//一级商圈
                    if ((mBusinessAdapter!!.getItem(position) as HkbBusiness).isSelected){
                        var index=0
                        for (district in mDistricts!!) {
                            if(index==0){
                                district.isSelected = true
                            }else{
                                district.isSelected = false
                                if (district.businesses != null && district.businesses.size > 0) {
                                    for (business in district.businesses) {
                                        business.isSelected = false
                                    }
                                }
                            }
                            index++
                        }
                        mDistrictAdapter!!.notifyDataSetChanged()
                        mBusinessAdapter!!.notifyDataSetChanged()
                        return@OnItemClickListener
                    }else{
                        // Unselecting "不限" also drops the highlight of the unrestricted district.
                        mDistricts!![0].isSelected = false
                        mDistrictAdapter!!.notifyDataSetChanged()

                    }

                }else{
                    // Any selected business in a real district, index 0 excluded, clears the "不限"
                    // entry, so the two kinds of choice are never selected together. This reads
                    // businesses[0] of index 0, so that district must already hold its "不限" entry
                    // whenever it is selected.
                    var isbusiness=false
                    var index=0
                    for (district in mDistricts!!) {
                        if (index!=0)
                        if (district.businesses != null && district.businesses.size > 0) {
                            for (business in district.businesses) {
                                if (business.isSelected) {
                                    isbusiness = true
                                }
                            }
                        }
                        index++
                    }
                    if (isbusiness){
                        if (mDistricts!![0].isSelected){
                            if (mDistricts!![0].businesses.get(0).isSelected){
                                mDistricts!![0].isSelected=false
                                mDistricts!![0].businesses.get(0).isSelected=false
                                mDistrictAdapter!!.notifyDataSetChanged()
                                mBusinessAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }

                }



                // A real district is highlighted exactly when at least one of its businesses is
                // selected; index 0 is left to the branches above.
                var index=0
                for (district in mDistricts!!) {
                    if (index!=0){
                        var isbusiness=false
                        if (district.businesses != null && district.businesses.size > 0) {
                            for (business in district.businesses) {
                                if (business.isSelected) {
                                    isbusiness = true
                                }
                            }
                        }
                        if (isbusiness) {
                            mDistrictAdapter!!.setSelected(index)
                        }else {
                            mDistrictAdapter!!.setCancelSelect(index)
                        }
                    }
                    index++
                }


            }

            contentView.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mSalePopupQuyu?.dismiss()
            }
            mSalePopupQuyu?.setOnDismissListener({
                LogUtil.i("wangbo","diss")
                if (checksaleQuyuInput()) {
                    // The arrow is the same in both branches; only the text color shows whether a
                    // filter is set.
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(resources.getColor(R.color.black))
                }

            })



            // Reset clears every flag and the stored ids but does not refresh; only confirm
            // triggers a reload.
            reset.setOnClickListener {
                for (district in mDistricts!!) {
                    district.isSelected = false
                    if (district.businesses != null && district.businesses.size > 0) {
                        for (business in district.businesses) {
                            business.isSelected = false
                        }
                    }
                }
                if (mDistrictAdapter != null)
                    mDistrictAdapter!!.updateUI1(-1)
                if (mBusinessAdapter != null)
                    mBusinessAdapter!!.notifyDataSetChanged()

                saleHListParam!!.district_id = null
                saleHListParam!!.business_id = null
                mDistrictID = null


            }
            // Both id lists are rebuilt from scratch on each confirm. A list is created only when
            // its first id is added, so null, never empty, means "no filter", which is what
            // checksaleQuyuInput tests.
            confirm.setOnClickListener {
                saleHListParam!!.business_id = null
                saleHListParam!!.district_id = null

                for (district in mDistricts!!) {
                    // The unrestricted district and any "不限" entry (id -1) never become ids in the
                    // request.
                    if (district.id==-1) {continue}
                    if (district.isSelected) {
                        if (saleHListParam!!.district_id == null)
                            saleHListParam!!.district_id = ArrayList()
                        saleHListParam!!.district_id.add("" + district.id)
                    }
                    if (district.businesses != null && district.businesses.size > 0) {
                        for (business in district.businesses) {
                            if (business.isSelected&&business.id!=-1) {
                                if (saleHListParam!!.business_id == null)
                                    saleHListParam!!.business_id = ArrayList()
                                saleHListParam!!.business_id.add("" + business.id)
                            }
                        }
                    }
                }
                mSalePopupQuyu?.dismiss()
                // The reload runs after dismiss, so the header color already reflects the new
                // filter.
                ptr_header!!.autoRefresh()

            }
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            mSalePopupQuyu?.width =  ViewGroup.LayoutParams.MATCH_PARENT
            mSalePopupQuyu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A transparent background is set so that touches outside the popup dismiss it.
            mSalePopupQuyu?.setBackgroundDrawable(ColorDrawable(0))
            mSalePopupQuyu?.isOutsideTouchable = true
            mSalePopupQuyu?.isFocusable = true

            mSalePopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mSalePopupQuyu?.showAsDropDown(view)

    }

    private fun checksaleQuyuInput(): Boolean {
        // True as soon as either the district or the business list exists.
        return if (saleHListParam!!.business_id == null && saleHListParam!!.district_id == null) {
            false
        } else true
    }

    private fun checkrentQuyuInput(): Boolean {
        return if (rentHListParam!!.business_id == null && rentHListParam!!.district_id == null) {
            false
        } else true
    }


    private fun checknewQuyuInput(): Boolean {
        return if (newHListParam!!.business_id == null && newHListParam!!.district_id == null) {
            false
        } else true
    }

}
