package com.melmerio.agent.activity.hkbn.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.activity.hkbn.entity.AddHouseParam
import com.melmerio.agent.activity.hkbn.entity.HouseParam
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter2
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter2
import com.melmerio.agent.adapter.BaseQuickViewHolder
import com.melmerio.agent.adapter.HkbnMutiListAdapter
import com.melmerio.agent.adapter.HkbnSingleListAdapter
import com.melmerio.agent.adapter.PaixuAdapter
import com.melmerio.agent.entity.CommonOptions
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.entity.HkbBusiness
import com.melmerio.agent.entity.HkbDistrict
import com.melmerio.agent.entity.HkbSetEntity
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.TimeUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrFrameLayout

class AddHouseFragment1 : BaseFragment() {

    companion object {
        fun getInstance(scene: String, index: String): AddHouseFragment1 {
            val fragment = AddHouseFragment1()
            val bundle = Bundle()
            bundle.putString("scene", scene)
            bundle.putString("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mScene = ""
    private var index = ""
    private var saleHListParam: AddHListParam? = null
    private var rentHListParam: AddHListParam? = null
    private var newHListParam: AddHListParam? = null

    private var layout_option1 //下拉筛选
        : LinearLayout? = null
    private var nnumtype: TextView? = null
    private var rnumtype: TextView? = null
    private var numtype: TextView? = null
    private var quyu //区域
        : TextView? = null

    private var add: TextView? = null
    private var addHouseParam: AddHouseParam? = null
    private var crmRequest: CrmRequest? = null
    private var dzAdapter: HkbnSingleListAdapter? = null
    private var fangwu: TextView? = null
    private var gvdzyx: NoScrollGridView? = null
    private var gvjjryx: NoScrollGridView? = null
    private var gvtjzsy: NoScrollGridView? = null
    private var hkbSetEntity: HkbSetEntity? = null
    private var houseListAdapter: HouseListAdapter? = null
    private var houseParam: HouseParam? = null
    private var jjrAdapter: HkbnSingleListAdapter? = null
    private var linefw: LinearLayout? = null
    private var linezw: LinearLayout? = null
    private var mAreaAdapter: HkbnMutiListAdapter? = null
    private var mAreaGridView: NoScrollGridView? = null
    private var mBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var mBusinessList: ListView? = null
    private var mCommonOptions: CommonOptions? = null
    private var mCommonRequest: CommonRequest? = null
    private var mDistrictAdapter: AreaFilterDistrictAdapter2? = null
    private var mDistrictID: String? = null
    private var mDistrictList: ListView? = null
    private var mNAreaAdapter: HkbnMutiListAdapter? = null
    private var mNAreaGridView: NoScrollGridView? = null
    private var mNDistrictID: String? = null
    private var mNPaixuAdapter: PaixuAdapter? = null
    private var mNPaixuList: ListView? = null
    private var mNPriceAdapter: HkbnMutiListAdapter? = null
    private var mNPriceGridView: NoScrollGridView? = null
    private var mNRoomAdapter: HkbnMutiListAdapter? = null
    private var mNRoomRangeGridView: NoScrollGridView? = null
    private var mNewBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var mNewBusinessList: ListView? = null
    private var mNewDistrictAdapter: AreaFilterDistrictAdapter2? = null
    private var mNewDistrictList: ListView? = null
    private var mNewPopupFangwu: PopupWindow? = null
    private var mNewPopupMore: PopupWindow? = null
    private var mNewPopupPaixu: PopupWindow? = null
    private var mNewPopupQuyu: PopupWindow? = null
    private var mPriceAdapter: HkbnMutiListAdapter? = null
    private var mPriceGridView: NoScrollGridView? = null
    private var mRAreaAdapter: HkbnMutiListAdapter? = null
    private var mRAreaGridView: NoScrollGridView? = null
    private var mRDistrictID: String? = null
    private var mRPaixuAdapter: PaixuAdapter? = null
    private var mRPaixuList: ListView? = null
    private var mRPriceAdapter: HkbnMutiListAdapter? = null
    private var mRPriceGridView: NoScrollGridView? = null
    private var mRRoomAdapter: HkbnMutiListAdapter? = null
    private var mRRoomRangeGridView: NoScrollGridView? = null
    private var mRentBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var mRentBusinessList: ListView? = null
    private var mRentDistrictAdapter: AreaFilterDistrictAdapter2? = null
    private var mRentDistrictList: ListView? = null
    private var mRentPopupFangwu: PopupWindow? = null
    private var mRentPopupMore: PopupWindow? = null
    private var mRentPopupPaixu: PopupWindow? = null
    private var mRentPopupQuyu: PopupWindow? = null
    private var mRoomAdapter: HkbnMutiListAdapter? = null
    private var mRoomRangeGridView: NoScrollGridView? = null
    private var mRootView: View? = null
    private var mSPaixuAdapter: PaixuAdapter? = null
    private var mSPaixuList: ListView? = null
    private var mSalePopupFangwu: PopupWindow? = null
    private var mSalePopupMore: PopupWindow? = null
    private var mSalePopupPaixu: PopupWindow? = null
    private var mSalePopupQuyu: PopupWindow? = null
    private var more: TextView? = null
    private var newHighArea: EditText? = null
    private var newHighPrice: EditText? = null
    private var newLowArea: EditText? = null
    private var newLowPrice: EditText? = null
    private var nnumword: ClearEditText? = null
    private var num1: TextView? = null
    private var numword: ClearEditText? = null
    private var paixu: TextView? = null
    private var ptr_header: PtrFrameLayout? = null
    private var quanxuan1: CheckBox? = null
    private var recyclelist: RecyclerView? = null
    private var rentHighArea: EditText? = null
    private var rentHighPrice: EditText? = null
    private var rentLowArea: EditText? = null
    private var rentLowPrice: EditText? = null
    private var rnumword: ClearEditText? = null
    private var saleHighArea: EditText? = null
    private var saleHighPrice: EditText? = null
    private var saleLowArea: EditText? = null
    private var saleLowPrice: EditText? = null
    private var select = 0
    private var syAdapter: HkbnSingleListAdapter? = null
    private val mModel by lazy { CrmModel() }
    /**
     * Pages start at 1, and curPager names the page whose response is awaited next.
     */
    private var curPager = 1
    /**
     * Also the last-page threshold: a response with fewer items than this ends load-more.
     */
    private var pagesize = 10
    private var selectDNid = -1
    private var selectDRid = -1
    private var selectDid = -1
    private var mDistricts: MutableList<HkbDistrict> = ArrayList()
    private var mBusinesss: MutableList<HkbBusiness> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_hkbn_house_content_layout, container, false)
            initView()
            // Observers are registered before initData, so the response to the refresh started
            // there reaches them.
            initViewCallback()
            initListener()
            initData()
        } else {
            // The inflated view is reused, but each new view gets a new viewLifecycleOwner and the
            // earlier observers went away with the old one, so the observers are registered again.
            initViewCallback()
        }
        // A cached root view may still be attached to the container of an earlier view. A View can
        // have only one parent, so it is detached before being returned; otherwise adding it again
        // would throw.
        val parent = mRootView?.parent as ViewGroup?
        parent?.removeView(mRootView)
        return mRootView
    }

    private fun initData() {
        mModel.initRequest(context)
        index = safe(arguments?.getString("index", ""))
        LogUtil.i("wangbo", "index=$index")
        // Only one of saleHListParam, rentHListParam and newHListParam is created here; the other
        // two stay null. Any scene other than "sale" or "rent" takes the new-house branch.
        if (mScene == "sale") {
            select = 0
            saleHListParam = AddHListParam()
            saleHListParam!!.category = "出售"
            saleHListParam!!.search_key = "community_name"
            // Index "2" sets is_store_best to 1 on the request parameters.
            if (index == "2") {
                saleHListParam!!.is_store_best = 1
            }
            linefw!!.visibility = View.VISIBLE
            linezw!!.visibility = View.GONE
        } else if (mScene == "rent") {
            select = 1
            rentHListParam = AddHListParam()
            rentHListParam!!.category = "出租"
            rentHListParam!!.search_key = "community_name"
            if (index == "2") {
                rentHListParam!!.is_store_best = 1
            }
            linefw!!.visibility = View.VISIBLE
            linezw!!.visibility = View.GONE
        } else {
            select = 2
            newHListParam = AddHListParam()
            newHListParam!!.category = "新房"
            newHListParam!!.search_key = "community_name"
            if (index == "2") {
                newHListParam!!.is_store_best = 1
            }
            linefw!!.visibility = View.VISIBLE
            linezw!!.visibility = View.GONE
        }
        // Either observer hides the dialog, whichever one answers the request started by
        // autoRefresh.
        showProgressDialog()
        ptr_header!!.autoRefresh()
    }

    private fun initViewCallback() {
        mModel.mHouseList.observe(viewLifecycleOwner) { result ->
            hideProgressDialog()
            ptr_header?.refreshComplete()
            // A 1001 response only shows its message. The list, the load-more state and curPager
            // are left unchanged.
            if (result.code == 1001) {
                AlertToast(result.message)
                return@observe
            }
            // Page 1 replaces the list, which clears earlier results; later pages are appended.
            if (curPager == 1) {
                houseListAdapter!!.setList(result.data)
            } else {
                houseListAdapter!!.addData(result.data)
            }
            if (houseListAdapter!!.data.size == 0) {
                houseListAdapter!!.setEmptyView(getEmptyDataView(recyclelist))
            }
            // A short page marks the end. With pagesize 10, a page of 7 items ends loading more,
            // while a full page of 10 keeps it enabled.
            if (result.data.size < pagesize) {
                houseListAdapter!!.loadMoreModule.loadMoreEnd(false)
            } else {
                houseListAdapter!!.loadMoreModule.loadMoreComplete()
            }
            // This runs after every response other than 1001, so the next request asks for the
            // following page. After page 1 returns, curPager is 2.
            curPager++ // 页码递增！！！
        }
        // Clears every loading indicator and reopens load-more without changing curPager, so a
        // further load asks for the same page again.
        mModel.mStatus.observe(viewLifecycleOwner) {
            hideProgressDialog()
            ptr_header?.refreshComplete()
            houseListAdapter!!.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                data.getStringExtra("name")
            }
        }
    }

    /**
     * Starts with no data. LoadMoreModule provides the loadMoreModule that the observers drive.
     */
    inner class HouseListAdapter : BaseQuickAdapter<GetHkbHouseListResult.DataBean?, BaseQuickViewHolder>(
        R.layout.layout_hkb_choose_house, null), LoadMoreModule {
        override fun convert(holder: BaseQuickViewHolder, newHouse: GetHkbHouseListResult.DataBean?) {
            val tv_desc = holder.getView<TextView>(R.id.tv_desc)
            val tv_title = holder.getView<TextView>(R.id.tv_title)
            val tv_price = holder.getView<TextView>(R.id.tv_price)
            val floor_info = holder.getView<TextView>(R.id.floor_info)
            val tv_type = holder.getView<TextView>(R.id.tv_type)
            val tv_area = holder.getView<TextView>(R.id.tv_area)
            val tv_room = holder.getView<TextView>(R.id.tv_room)
            val iv_radio = holder.getView<ImageView>(R.id.iv_radio)
            // newHouse!! throws if the list holds a null item. The later lines rely on this check
            // through the smart cast.
            tv_desc.text =
                String.format("编号：%s", newHouse!!.vhouse_id)
            tv_title.text = newHouse.intro_title
            // These are the category strings set on the request parameters in initData. Any other
            // category leaves the price, floor and type texts as an earlier bind of the recycled
            // holder set them.
            when (newHouse.category) {
                "出售" -> {
                    tv_price.text = String.format("%s万", newHouse.price)
                    val floorName = newHouse.floor_name
                    val totalFloor = newHouse.total_floor
                    floor_info.text = "$floorName/$totalFloor"
                }
                "出租" -> {
                    tv_price.text = String.format("%s/月", newHouse.price)
                    var typeInfo = ""
                    val roomName = newHouse.room_name
                    typeInfo += roomName
                    tv_type.text = typeInfo
                }
                "新房" -> {
                    if (newHouse.max_price.toString().isEmpty()) {
                        tv_price.text = "均价：待定"
                    } else {
                        tv_price.text = String.format(
                            "均价：%s-%s元",
                            newHouse.min_price.toString(),
                            newHouse.max_price.toString()
                        )
                    }
                    tv_type.visibility = View.GONE
                    floor_info.visibility = View.GONE
                    // For new houses tv_room holds the opening date, but the room block below runs
                    // afterwards and either replaces that text or hides the view.
                    if (newHouse.openDate == null) {
                        tv_room.text = "开盘时间：待定"
                    } else {
                        tv_room.text = "开盘时间：" + TimeUtil.getyMd((newHouse.openDate) * 1000)
                    }
                }
            }
            // 建面area不为空
            if (!TextUtils.isEmpty(newHouse.area)) {
                tv_area.visibility = View.VISIBLE
                tv_area.text = String.format("%s㎡", newHouse.area)
            } else {
                tv_area.visibility = View.GONE
            }

            // 如果房间号不为空
            if (!TextUtils.isEmpty(newHouse.room_num) && !TextUtils.isEmpty(newHouse.hall_num)) {
                tv_room.visibility = View.VISIBLE
                tv_room.text = String.format(
                    "%s室%s厅%s卫",
                    newHouse.room_num,
                    newHouse.hall_num,
                    newHouse.toilet_num
                )
            } else {
                tv_room.visibility = View.GONE
            }
            // Both states set the image, so a recycled holder never keeps the previous item's
            // radio.
            when (newHouse.select) {
                true -> {
                    iv_radio.setImageResource(R.drawable.radio_h)
                }
                false -> {
                    iv_radio.setImageResource(R.drawable.radio_n)
                }
            }
        }
    }
}
