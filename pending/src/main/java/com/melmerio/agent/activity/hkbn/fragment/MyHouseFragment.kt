package com.melmerio.agent.activity.hkbn.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R
import com.melmerio.agent.activity.hkbn.entity.HouseParam
import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter2
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter2
import com.melmerio.agent.adapter.CommunitySearchAdapter
import com.melmerio.agent.adapter.HkbnMutiListAdapter
import com.melmerio.agent.adapter.HkbnSingleListAdapter
import com.melmerio.agent.adapter.PaixuAdapter
import com.melmerio.agent.adapter.RepplePickerAdapter
import com.melmerio.agent.entity.CommonOptions
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.entity.HkbBusiness
import com.melmerio.agent.entity.HkbDistrict
import com.melmerio.agent.entity.HkbSetEntity
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.CommunityRequest
import com.melmerio.agent.http.CrmRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import java.util.ArrayList

class MyHouseFragment : BaseFragment() {
    private var mRootView: View? = null
    private var num1: TextView? = null
    private var num2: TextView? = null
    private var numtype: TextView? = null
    private var numword: ClearEditText? = null
    private var more: TextView? = null
    private var quyu: TextView? = null
    private var swyx: TextView? = null
    private var add: TextView? = null
    private var paixu: TextView? = null
    private var csid: String? = null
    private var linefw: LinearLayout? = null
    private var linezw: LinearLayout? = null
    private var quanxuan1: CheckBox? = null
    private var fangwu: TextView? = null
    private var houseParam: HouseParam? = null
    /**
     * Page numbers start at 1; the result observer treats 1 as a fresh list.
     */
    private var curPager = 1
    private var nindex = -1
    private var mScene = ""
    private var index = ""
    private var pagesize = 10

    private var houseListAdapter: HouseListAdapter? = null
    private var select = 0 //0表示二手房销售，1表示二手房出租,2表示新房销售
    private var ptr_header: com.melmerio.agent.widget.refresh.PtrFrameLayout? = null
    private var recyclelist: RecyclerView? = null
    /**
     * Created on first use and held by the fragment instance, so it outlives view re-creation
     * along with mRootView.
     */
    private val mModel: CrmModel by lazy {
        CrmModel()
    }


    companion object {
        /**
         * The "scene" and "index" keys written here are the ones read back in initData; scene is
         * "sale", "rent" or anything else for new houses.
         */
        fun getInstance(scene: String, index: String): MyHouseFragment {
            val myHouseFragment = MyHouseFragment()
            val bundle = Bundle()
            bundle.putString("scene", scene)
            bundle.putString("index", index)
            myHouseFragment.arguments = bundle
            return myHouseFragment
        }
    }


    private var layout_option1: LinearLayout? = null
    private var layout_option2: LinearLayout? = null

    private var nnumtype: TextView? = null
    private var nnumword: ClearEditText? = null

    private var rnumtype: TextView? = null
    private var rnumword: ClearEditText? = null
    private var mPriceGridView: NoScrollGridView? = null
    private var mRoomRangeGridView: NoScrollGridView? = null
    private var mAreaGridView: NoScrollGridView? = null
    private var mPriceAdapter: HkbnMutiListAdapter? = null
    private var mRoomAdapter: HkbnMutiListAdapter? = null
    private var mAreaAdapter: HkbnMutiListAdapter? = null
    private var saleLowPrice: EditText? = null
    private var saleHighPrice: EditText? = null
    private var saleLowArea: EditText? = null
    private var saleHighArea: EditText? = null

    //出租专用
    private var mRPaixuAdapter: PaixuAdapter? = null
    private var rentLowPrice: EditText? = null
    private var rentHighPrice: EditText? = null
    private var rentLowArea: EditText? = null
    private var rentHighArea: EditText? = null
    //区域相关内容===============
    private var mDistrictList: ListView? = null
    private var mBusinessList: ListView? = null
    private var mDistrictAdapter: AreaFilterDistrictAdapter2? = null
    private var mBusinessAdapter: AreaFilterBusinessAdapter2? = null

    private var selectUnitid: String? = null

    private var selectDNid: Int = -1
    private var selectDRid: Int = -1
    private var selectDid: Int = -1

    private var mDistricts: List<HkbDistrict>? = ArrayList()
    private var mBusinesss: List<HkbBusiness>? = ArrayList()

    private var saleHListParam: MyHListParam? = null//基本参数出售
    private var rentHListParam: MyHListParam? = null//基本参数出租
    private var newHListParam: MyHListParam? = null//基本参数新


    private var quanxuan2: CheckBox? = null
    private var mCommonOptions: CommonOptions? = null
    private var hkbSetEntity: HkbSetEntity? = null

    private var tjsy: TextView? = null
    private var gvtjzsy: NoScrollGridView? = null
    private var syAdapter: HkbnSingleListAdapter? = null
    private var gvdzyx: NoScrollGridView? = null
    private var dzAdapter: HkbnSingleListAdapter? = null
    private var gvjjryx: NoScrollGridView? = null
    private var jjrAdapter: HkbnSingleListAdapter? = null

    private var rgvtjzsy: NoScrollGridView? = null
    private var rsyAdapter: HkbnSingleListAdapter? = null
    private var rgvdzyx: NoScrollGridView? = null
    private var rdzAdapter: HkbnSingleListAdapter? = null
    private var rgvjjryx: NoScrollGridView? = null
    private var rjjrAdapter: HkbnSingleListAdapter? = null


    //新房搜索栏=====开始
    private var ngvtjzsy: NoScrollGridView? = null
    private var nsyAdapter: HkbnSingleListAdapter? = null
    private var ngvdzyx: NoScrollGridView? = null
    private var ndzAdapter: HkbnSingleListAdapter? = null

    private var ngvjjryx: NoScrollGridView? = null
    private var njjrAdapter: HkbnSingleListAdapter? = null

    private var mNewDistrictList: ListView? = null
    private var mNewBusinessList: ListView? = null
    private var mNewDistrictAdapter: AreaFilterDistrictAdapter2? = null
    private var mNewBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var mNewPopupQuyu: PopupWindow? = null
    private var mNewPopupPaixu: PopupWindow? = null
    private var mNPaixuAdapter: PaixuAdapter? = null
    private var mNPaixuList: ListView? = null
    private var mNPriceGridView: NoScrollGridView? = null
    private var mNRoomRangeGridView: NoScrollGridView? = null
    private var mNAreaGridView: NoScrollGridView? = null
    private var mNPriceAdapter: HkbnMutiListAdapter? = null
    private var mNRoomAdapter: HkbnMutiListAdapter? = null
    private var mNAreaAdapter: HkbnMutiListAdapter? = null
    private var newLowPrice: EditText? = null
    private var newHighPrice: EditText? = null
    private var newLowArea: EditText? = null
    private var newHighArea: EditText? = null
    private var mNDistrictID: String? = null

    private var mNewPopupMore: PopupWindow? = null
    private var mNewPopupFangwu: PopupWindow? = null
    private var mRPaixuList: ListView? = null
    private var mRPriceGridView: NoScrollGridView? = null
    private var mRRoomRangeGridView: NoScrollGridView? = null
    private var mRAreaGridView: NoScrollGridView? = null
    private var mRAreaAdapter: HkbnMutiListAdapter? = null
    private var mRPriceAdapter: HkbnMutiListAdapter? = null
    private var mRRoomAdapter: HkbnMutiListAdapter? = null
    private var mRentPopupFangwu: PopupWindow? = null
    private var mRentPopupMore: PopupWindow? = null
    private var mRentPopupQuyu: PopupWindow? = null
    private var mRentPopupPaixu: PopupWindow? = null
    private var mRentDistrictAdapter: AreaFilterDistrictAdapter2? = null
    private var mRentDistrictList: ListView? = null
    private var mRentBusinessList: ListView? = null
    private var mRentBusinessAdapter: AreaFilterBusinessAdapter2? = null
    private var mAppointPopupWindow: PopupWindow? = null
    private var mRDistrictID: String? = null
    private var mSPaixuList: ListView? = null
    private var mSPaixuAdapter: PaixuAdapter? = null
    private var mSalePopupPaixu: PopupWindow? = null
    private var mSalePopupQuyu: PopupWindow? = null
    private var mSalePopupMore: PopupWindow? = null
    private var mSalePopupFangwu: PopupWindow? = null

    private var mCommonRequest: CommonRequest? = null
    private var selectReppleid: String? = null
    private var mBussinessID: MutableList<String>? = null
    private var mDistrictID: String? = null
    private var mSearchUnitAdapter: RepplePickerAdapter? = null
    private var mSearchRoomAdapter: RepplePickerAdapter? = null
    private var mSearchReppleAdapter: RepplePickerAdapter? = null
    private var crmRequest: CrmRequest? = null
    private var mCommunityRequest: CommunityRequest? = null
    private var mCommunityAdapter: CommunitySearchAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated once and kept across view re-creation, so views, listeners and
        // loaded data are not rebuilt when the fragment returns from the back stack.
        if (mRootView == null) {
            mRootView =
                inflater.inflate(R.layout.fragment_hkbn_house_content_layout, container, false)
            // Order matters: initData dereferences linefw, linezw and ptr_header with !!, so
            // initView must bind them first, and initData runs last because it starts the first
            // load.
            initView()
            initViewCallback()
            initListener()
            initData()
        } else {
            // Observers are bound to viewLifecycleOwner, which is replaced on every view creation,
            // so they must be registered again even when the cached root is reused.
            initViewCallback()
        }
        //防止重复添加
        val parent = mRootView?.parent as ViewGroup?
        parent?.removeView(mRootView)
        return mRootView
    }

    private fun initData() {
        mModel.initRequest(context)
        // Any scene other than "sale" or "rent", including a missing argument read as "", falls
        // through to the new-house branch (select = 2).
        mScene = safe(arguments?.getString("scene", ""))
        index = safe(arguments?.getString("index", ""))
        if (mScene == "sale") {//当前处理销售
            select = 0
            // Only the parameter object for the current scene is created; the other two stay null
            // for the life of this fragment.
            saleHListParam = MyHListParam()
            saleHListParam?.category = "出售"
            saleHListParam?.search_key = "community_name"
            // An index of "2" restricts the list to store-best listings by setting is_store_best
            // to 1; any other value leaves that field as MyHListParam creates it.
            if (index == "2") {
                saleHListParam?.is_store_best = 1
            }
            linefw!!.visibility = View.VISIBLE
            linezw!!.visibility = View.GONE
        } else if (mScene == "rent") {
            select = 1
            rentHListParam = MyHListParam()
            rentHListParam?.category = "出租"
            rentHListParam?.search_key = "community_name"
            if (index == "2") {
                rentHListParam?.is_store_best = 1
            }
            linefw!!.visibility = View.VISIBLE
            linezw!!.visibility = View.GONE
        } else {
            select = 2
            newHListParam = MyHListParam()
            newHListParam?.category = "新房"
            newHListParam?.search_key = "community_name"
            if (index == "2") {
                newHListParam?.is_store_best = 1
            }
            linefw!!.visibility = View.VISIBLE
            linezw!!.visibility = View.GONE
        }
        // The dialog shown here is hidden by either observer in initViewCallback once the
        // triggered load answers.
        showProgressDialog()
        ptr_header!!.autoRefresh()
    }

    /**
     * Safe call because this may be invoked before onCreateView has bound ptr_header, in which
     * case it does nothing.
     */
    fun refresh(){
        ptr_header?.autoRefresh()
    }

    private fun initViewCallback() {
        //观察数据是否发生变化
        mModel.mMyHouseList.observe(viewLifecycleOwner) { result: GetHkbHouseListResult ->
            hideProgressDialog()
            ptr_header?.refreshComplete()
            if (result.code == 1001) {
                AlertToast(result.message)
            } else {
                LogUtil.i("wangbo", "nihao ")
                // Page 1 replaces the list (pull-to-refresh), later pages append (load more).
                if (curPager == 1) {
                    houseListAdapter!!.setList(result.data)
                } else {
                    houseListAdapter!!.addData(result.data)
                }
                if (houseListAdapter!!.data.size == 0) {
                    houseListAdapter!!.setEmptyView(this.getEmptyDataView(recyclelist))
                }
                // A page shorter than pagesize means no further data, e.g. with pagesize 10 a page
                // of 7 ends loading. A full page of exactly 10 allows one more request, and an
                // empty next page then ends it.
                if (result.data.size < pagesize) {
                    houseListAdapter!!.loadMoreModule.loadMoreEnd(false)
                } else {
                    houseListAdapter!!.loadMoreModule.loadMoreComplete()
                }
                //自增
                curPager++
            }
        }

        // This callback clears the loading indicators whatever the Boolean is, so both refresh and
        // load-more stop spinning.
        mModel.mStatus.observe(viewLifecycleOwner) { t: Boolean? ->
            hideProgressDialog()
            ptr_header?.refreshComplete()
            houseListAdapter!!.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                val name = data.getStringExtra("name")
            }
        }
    }

}
