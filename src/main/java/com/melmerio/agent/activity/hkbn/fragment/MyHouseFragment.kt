/*
 * Shows a paged, pull-to-refresh list of the agent's houses for one scene: sale, rent or new
 * homes. The "scene" argument maps to select 0, 1 or 2, and four dropdown filter popups (area,
 * house, more, sort) write into that scene's MyHListParam. Every reload goes through
 * ptr_header.autoRefresh. Its handler sets curPager to 1 and calls getHouseList, CrmModel posts
 * the page to mMyHouseList, and the observer replaces or appends rows and advances curPager. Only
 * the current scene's param is ever created, so handlers branch on select. Checked rows feed the
 * preferred and top actions sent through CrmModel.setHouse.
 */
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
import com.melmerio.agent.utils.clickWithTrigger
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.AdapterView.OnItemClickListener
import com.melmerio.agent.entity.BaseObject
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmerio.agent.activity.hkbn.entity.SetHouseParam
import com.melmerio.agent.adapter.TrackTypeListAdapter
import com.melmerio.agent.entity.TrackType
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.widget.MyMainItemAnimation
import okhttp3.Call
import java.io.IOException
import android.widget.AdapterView
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrHandler
import android.text.TextUtils
import com.melmerio.agent.entity.SearchCommunityResult
import com.melmerio.agent.entity.SearchReppleResult
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog
import android.graphics.Color
import com.melmerio.agent.entity.HkbBusinessList
import com.melmerio.agent.entity.HkbDistrictList
import com.melmerio.agent.utils.PreferenceUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class MyHouseFragment : BaseFragment() {
    /**
     * Inflated once and kept across onCreateView calls. All popups, adapters and view references
     * found in it therefore survive the view being detached and attached again.
     */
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
    /**
     * Community id passed to searchRepple, searchUnit and searchRoom. searchRepple sends nothing
     * while it is null or empty.
     */
    private var csid: String? = null
    private var linefw: LinearLayout? = null
    private var linezw: LinearLayout? = null
    private var quanxuan1: CheckBox? = null
    private var fangwu: TextView? = null
    private var houseParam: HouseParam? = null
    /**
     * Page number the next getHouseList call asks for. The refresh handler resets it to 1, and the
     * list observer increments it after every result whose code is not 1001, so load-more always
     * asks for the page after the last one shown.
     */
    private var curPager = 1
    /**
     * Set to 0, 1, 2 or 3 by the community, repple, unit and room search callbacks when their
     * response comes back with HTTP 200.
     */
    private var nindex = -1
    /**
     * Scene read from the arguments. "sale" and "rent" pick those lists, and any other value,
     * including an empty one, is treated as new homes both in initData and in initRecycleView.
     */
    private var mScene = ""
    /**
     * When it is "2", initData presets is_store_best to 1 and each more popup starts its
     * store-preferred picker on the "是" entry, so the first list load is already filtered that way
     * and the picker agrees with the param.
     */
    private var index = ""
    /**
     * Page length used to detect the last page: a result with fewer rows than this calls
     * loadMoreEnd. It is only compared here and is not passed with the request.
     */
    private var pagesize = 10

    private var houseListAdapter: HouseListAdapter? = null
    /**
     * Set once in initData. The filter buttons, getHouseList, the bulk-action dialogs,
     * showSelectorDialog and the detail launch all branch on it to pick the matching param, popup
     * and category label.
     */
    private var select = 0 //0表示二手房销售，1表示二手房出租,2表示新房销售
    private var ptr_header: com.melmerio.agent.widget.refresh.PtrFrameLayout? = null
    private var recyclelist: RecyclerView? = null
    /**
     * Created on first use. initData calls initRequest on it with the context before the first
     * refresh reaches getMyHouseList.
     */
    private val mModel: CrmModel by lazy {
        CrmModel()
    }


    companion object {
        /**
         * Stores scene and index in the fragment arguments, which Android keeps when the fragment
         * is recreated. initRecycleView and initData both read them during the first onCreateView.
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

    /**
     * Unit id that searchRoom needs; searchRoom sends nothing while this is null.
     */
    private var selectUnitid: String? = null

    /**
     * District id last tapped in the new-home area popup. -1, which is also its start value, means
     * the "不限" row at index 0, and it switches how taps on businesses are handled.
     */
    private var selectDNid: Int = -1
    /**
     * Same role as selectDNid, for the rent area popup.
     */
    private var selectDRid: Int = -1
    /**
     * Same role as selectDNid, for the sale area popup.
     */
    private var selectDid: Int = -1

    /**
     * District list shared by all three area popups' adapters. getDistrictList refills it in place
     * with the "不限" entry of id -1 at index 0, and the popups keep selection flags and loaded
     * business lists on these same objects.
     */
    private var mDistricts: MutableList<HkbDistrict> = ArrayList()
    /**
     * Scratch list refilled on every business load or tap on the "不限" district. Its items are
     * copied into the tapped district's own businesses list, so clearing it for the next load
     * leaves earlier districts' lists intact.
     */
    private var mBusinesss: MutableList<HkbBusiness> = ArrayList()

    /**
     * Only the param for the current scene is created in initData; the other two stay null, so
     * code written for another scene must not run in this instance.
     */
    private var saleHListParam: MyHListParam? = null//基本参数出售
    private var rentHListParam: MyHListParam? = null//基本参数出租
    private var newHListParam: MyHListParam? = null//基本参数新


    private var quanxuan2: CheckBox? = null
    private var mCommonOptions: CommonOptions? = null
    /**
     * Filter config loaded by getConfig. The house popups open only once it is non-null, and their
     * grids are filled from it a single time, when each popup is first built.
     */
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
    /**
     * Tapped new-home district id as a string, or null for the "不限" row. It only decides whether
     * businesses are fetched; the param's district ids come from the selection flags on confirm.
     */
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
    /**
     * Replaced by every showWindow call; hideAppointWindow dismisses the most recent one.
     */
    private var mAppointPopupWindow: PopupWindow? = null
    private var mRDistrictID: String? = null
    private var mSPaixuList: ListView? = null
    private var mSPaixuAdapter: PaixuAdapter? = null
    private var mSalePopupPaixu: PopupWindow? = null
    private var mSalePopupQuyu: PopupWindow? = null
    private var mSalePopupMore: PopupWindow? = null
    private var mSalePopupFangwu: PopupWindow? = null

    private var mCommonRequest: CommonRequest? = null
    /**
     * Repple id that searchUnit needs; searchUnit sends nothing while this is null.
     */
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
        // The first creation builds everything. A later call with the cached view only registers
        // the observers again, because LiveData drops observers whose view lifecycle owner is
        // destroyed, and the new view lifecycle needs its own.
        if (mRootView == null) {
            mRootView =
                inflater.inflate(R.layout.fragment_hkbn_house_content_layout, container, false)
            // The order matters. initView finds the views and builds the list adapter that
            // initViewCallback and initData use, and initData runs last because its autoRefresh
            // needs select and the scene's param to be set already.
            initView()
            initViewCallback()
            initListener()
            initData()
        } else {
            initViewCallback()
        }
        //防止重复添加
        val parent = mRootView?.parent as ViewGroup?
        parent?.removeView(mRootView)
        return mRootView
    }

    private fun initData() {
        // The model's request objects need the context before the refresh below calls
        // getMyHouseList.
        mModel.initRequest(context)
        mScene = safe(arguments?.getString("scene", ""))
        index = safe(arguments?.getString("index", ""))
        // Each branch sets select and creates only that scene's param, with its category label and
        // the default search_key "community_name". With index "2" it also presets is_store_best to
        // 1. All three branches show linefw and hide linezw.
        if (mScene == "sale") {//当前处理销售
            select = 0
            saleHListParam = MyHListParam()
            saleHListParam?.category = "出售"
            saleHListParam?.search_key = "community_name"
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
        // The progress dialog shown here is hidden by either observer in initViewCallback, and
        // those observers also end the pull header.
        showProgressDialog()
        ptr_header!!.autoRefresh()
    }

    /**
     * Public reload with the current filters. It goes through the same pull handler, so it always
     * restarts from page 1.
     */
    fun refresh(){
        ptr_header?.autoRefresh()
    }

    private fun initViewCallback() {
        //观察数据是否发生变化
        mModel.mMyHouseList.observe(viewLifecycleOwner) { result: GetHkbHouseListResult ->
            hideProgressDialog()
            ptr_header?.refreshComplete()
            // Code 1001 only passes the message to AlertToast. Rows and curPager stay as they
            // were, so the next load-more asks for the same page again.
            if (result.code == 1001) {
                AlertToast(result.message)
            } else {
                LogUtil.i("wangbo", "nihao ")
                // Page 1 replaces the rows and later pages append. Example: a refresh returns 10
                // rows, so setList runs, 10 is not below pagesize 10 so loadMoreComplete runs, and
                // curPager becomes 2. Load-more then asks for page 2, gets 4 rows and appends
                // them, and because 4 < 10 loadMoreEnd stops further paging.
                if (curPager == 1) {
                    houseListAdapter!!.setList(result.data)
                } else {
                    houseListAdapter!!.addData(result.data)
                }
                // The empty view is attached only when the adapter holds no rows after this
                // update.
                if (houseListAdapter!!.data.size == 0) {
                    houseListAdapter!!.setEmptyView(this.getEmptyDataView(recyclelist))
                }
                if (result.data.size < pagesize) {
                    houseListAdapter!!.loadMoreModule.loadMoreEnd(false)
                } else {
                    houseListAdapter!!.loadMoreModule.loadMoreComplete()
                }
                //自增
                curPager++
            }
        }

        // Any status post, whatever its value, closes the progress dialog, the pull header and the
        // load-more spinner. The list and curPager are left unchanged.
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

    private fun initView() {
        mCommonRequest = CommonRequest(context)
        crmRequest = CrmRequest(context)
        mCommunityRequest = CommunityRequest(context)
        ptr_header = mRootView?.findViewById(R.id.ptr_header);
        recyclelist = mRootView?.findViewById(R.id.recyclelist);
        quanxuan1 = mRootView?.findViewById(R.id.quanxuan1);
        quanxuan2 = mRootView?.findViewById(R.id.quanxuan2);
        num1 = mRootView?.findViewById(R.id.num1);
        num2 = mRootView?.findViewById(R.id.num2);
        add = mRootView?.findViewById(R.id.add);
        swyx = mRootView?.findViewById(R.id.swyx);
        tjsy = mRootView?.findViewById(R.id.tjsy);
        layout_option1 = mRootView?.findViewById(R.id.layout_option1);
        layout_option2 = mRootView?.findViewById(R.id.layout_option2);
        // For every scene, option1 is hidden and option2 is shown.
        layout_option1!!.visibility = View.GONE
        layout_option2!!.visibility = View.VISIBLE

        quyu = mRootView?.findViewById(R.id.quyu);
        fangwu = mRootView?.findViewById(R.id.fangwu);
        more = mRootView?.findViewById(R.id.more);
        paixu = mRootView?.findViewById(R.id.paixu);
        linezw = mRootView?.findViewById(R.id.linezw);
        linefw = mRootView?.findViewById(R.id.linefw);

        // Both run before the click listeners and before initData, so ptr_header and
        // houseListAdapter exist when the first refresh and the observers need them.
        initPtrheader()
        initRecycleView()
        // Bulk actions on the checked rows: swyx opens set or cancel preferred, and tjsy opens set
        // or cancel top. Both go through showWindow.
        swyx!!.clickWithTrigger {
            showWindow(1)
        }
        tjsy!!.clickWithTrigger {
            showWindow(2)
        }
        //区域
        quyu!!.clickWithTrigger {
            // Each filter button opens the popup for the current scene, then turns its arrow up
            // and its text to the highlight color. The popup's dismiss listener turns the arrow
            // back down and keeps the highlight only while that filter holds a value in the param.
            when (select) {
                0 -> showSalePopupQuyuView(it)
                1 -> showRentPopupQuyuView(it)
                2 -> showNewPopupQuyuView(it)
            }
            quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
            quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor));
        }
        //房屋
        fangwu!!.clickWithTrigger {
            // The house popup's grids are built from hkbSetEntity. While it is still null, a tap
            // only requests the config again and opens nothing, so a later tap is needed to open
            // the popup.
            when (select) {
                0 -> {
                    if (hkbSetEntity != null) {
                        showSalePopupfangwuView(it)
                    } else {
                        getConfig()
                    }
                }
                1 -> {
                    if (hkbSetEntity != null) {
                        showRentPopupfangwuView(it)
                    } else {
                        getConfig()
                    }

                }
                2 -> {
                    if (hkbSetEntity != null) {
                        showNewPopupfangwuView(it)
                    } else {
                        getConfig()
                    }
                }
            }
            fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
            fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor));
        }
        //更多
        more!!.clickWithTrigger {
            when (select) {
                0 -> showSalePopupMoreView(it)
                1 -> showRentPopupMoreView(it)
                2 -> showNewPopupMoreView(it)
            }
            more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
            more!!.setTextColor(resources.getColor(R.color.dhzjcolor));
        }
        //排序
        paixu!!.clickWithTrigger {
            when (select) {
                0 -> showSalePopupPaixuView(it)
                1 -> showRentPopupPaixuView(it)
                2 -> showNewPopupPaixuView(it)
            }
            paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0);
            paixu!!.setTextColor(resources.getColor(R.color.dhzjcolor));
        }

        // An empty index loads mDistricts without touching any adapter. The area popups build
        // their own adapters from this list when they are first opened.
        getDistrictList("")
        // Preloads the config so the first tap on the house filter can open its popup at once.
        getConfig()
    }

    private fun showNewPopupfangwuView(v: View) {
        // The popup and its listeners are built on first use only. Later calls just show it again,
        // so grid and text choices persist between openings.
        if (mNewPopupFangwu == null) {
            mNewPopupFangwu = PopupWindow(context)
            val popview =
                View.inflate(context, R.layout.layout_hkbn_fangwu, null)

            mNewPopupFangwu?.contentView = popview
            mNPriceGridView =
                popview.findViewById(R.id.gvprice)
            mNRoomRangeGridView =
                popview.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mNAreaGridView =
                popview.findViewById<View>(R.id.gvmianji) as NoScrollGridView
            newLowPrice = popview.findViewById<View>(R.id.lowPrice) as EditText
            newHighPrice = popview.findViewById<View>(R.id.highPrice) as EditText
            val txt_price_unit = popview.findViewById<View>(R.id.txt_unit) as TextView//单位
            val txtprice = popview.findViewById<View>(R.id.txtprice) as TextView//关键字
            // New homes label the price row 单价 with the unit k/m², and fill it from the config's
            // price_unit list instead of the sale or lease price lists.
            txtprice.text = "单价"

            newLowArea = popview.findViewById<View>(R.id.lowArea) as EditText
            newHighArea = popview.findViewById<View>(R.id.highArea) as EditText
            txt_price_unit.text = "k/m²"
            val txt_reset = popview.findViewById<View>(R.id.txt_reset) as TextView
            val txt_confirm = popview.findViewById<View>(R.id.txt_confirm) as TextView
            // The price grid starts with a "不限" entry, followed by one entry per config price_unit
            // item carrying its name and id. The click handler below checks the selected strings
            // against "不限", the value this first entry carries.
            val priceList: MutableList<BaseObject> = ArrayList()
            priceList.add(BaseObject(0, "不限", "不限"))
            if (hkbSetEntity != null) {
                for (i in 0 until hkbSetEntity!!.price_unit.size) {
                    val hbse = BaseObject(
                        0,
                        hkbSetEntity!!.price_unit.get(i).name,
                        hkbSetEntity!!.price_unit.get(i).id
                    )
                    priceList.add(hbse)
                }
            }
            mNPriceAdapter = HkbnMutiListAdapter(context, priceList)
            mNPriceGridView?.adapter = mNPriceAdapter
            mNPriceGridView?.numColumns = 4
            // updateUI(0) starts the grid on the "不限" entry, matching price being null in a fresh
            // param.
            mNPriceAdapter!!.updateUI(0)//选中不限
            //租金
            mNPriceGridView?.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    mNPriceAdapter!!.updateUI(position)
                    val select: List<String> = mNPriceAdapter!!.getSlect()
                    if (select.size > 0) {
                        if (select.contains("不限")) {//全选
                            newHListParam!!.price = null
                        }else{
                            if (newHListParam != null) {
                                newHListParam!!.price = ArrayList()
                            }
                            for (i in select) {
                                newHListParam!!.price!!.add(i)
                            }
                        }
                    }else{
                        newHListParam!!.price = null
                    }
                    newLowPrice!!.setText("")
                    newHighPrice!!.setText("")
                }
            //租金-自定义
            newLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNPriceAdapter != null) {
                            mNPriceAdapter!!.reset1()
                        }
                        newHListParam!!.price = null
                    }
                }
            })

            newHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNPriceAdapter != null) {
                            mNPriceAdapter!!.reset1()
                        }
                        newHListParam!!.price = null
                    }
                }
            })



            //面积
            val roomRangeList: MutableList<BaseObject> = ArrayList()
            // Unlike the price grid, no "不限" entry is added here. A config item named "不限" is
            // given "不限" as its value, which is what the click handler treats as "any", and
            // updateUI(0) starts on whichever config entry comes first.
            if (hkbSetEntity != null) {
                for (i in 0 until hkbSetEntity!!.area.size) {
                    var hbse: BaseObject? = null
                    if (hkbSetEntity!!.area[i].name == "不限") {
                        hbse =
                            BaseObject(0, "不限", "不限")
                    } else {
                        hbse = BaseObject(
                            0,
                            hkbSetEntity!!.area[i].name,
                            hkbSetEntity!!.area[i].id
                        )
                    }
                    roomRangeList.add(hbse)
                }
            }
            mNAreaAdapter = HkbnMutiListAdapter(context, roomRangeList)
            mNAreaGridView?.adapter = mNAreaAdapter
            mNAreaAdapter!!.updateUI(0)
            // Same rules as the price grid, writing square and emptying the typed area bounds.
            mNAreaGridView?.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    mNAreaAdapter!!.updateUI(position)
                    val select: List<String> = mNAreaAdapter!!.getSlect()
                    if (select.size > 0) {
                        if (select.contains("不限")) {//全选
                            newHListParam!!.square = null
                        }else{
                            if (newHListParam != null) {
                                newHListParam!!.square = ArrayList()
                            }
                            for (i in select) {
                                newHListParam!!.square!!.add(i)
                            }
                        }
                    }else{
                        newHListParam!!.square = null
                    }
                    newLowArea!!.setText("")
                    newHighArea!!.setText("")
                }

            //面积-自定义
            newLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int, before: Int, count: Int
                ) {

                }

                // Typing an area bound clears the area grid selection and square, the same way the
                // price watchers do for price.
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNAreaAdapter != null) {
                            mNAreaAdapter!!.reset1()
                        }
                        newHListParam!!.square = null
                    }
                }
            })



            newHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int, before: Int, count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNAreaAdapter != null) {
                            mNAreaAdapter!!.reset1()
                        }
                        newHListParam!!.square = null
                    }
                }
            })

            //房间
            val roomList: MutableList<BaseObject> = ArrayList()
            // Room entries follow the area-list rules. The click handler parses each selected
            // value with toInt, so every config room id other than "不限" must be numeric. The room
            // grid has no typed fields to empty.
            if (hkbSetEntity != null) {
                for (i in 0 until hkbSetEntity!!.room.size) {
                    var hbse: BaseObject? = null
                    if (hkbSetEntity!!.room[i].name == "不限") {
                        hbse =
                            BaseObject(0, "不限", "不限")
                    } else {
                        hbse = BaseObject(
                            0,
                            hkbSetEntity!!.room[i].name,
                            hkbSetEntity!!.room[i].id
                        )
                    }
                    roomList.add(hbse)
                }
            }
            mNRoomAdapter = HkbnMutiListAdapter(context, roomList)
            mNRoomRangeGridView?.adapter = mNRoomAdapter
            mNRoomAdapter!!.updateUI(0)
            mNRoomRangeGridView?.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    mNRoomAdapter!!.updateUI(position)
                    val select: List<String> = mNRoomAdapter!!.getSlect()
                    if (select.size > 0) {
                        if (select.contains("不限")) {//全选
                            newHListParam!!.room = null
                        }else{
                            if (newHListParam != null) {
                                newHListParam!!.room = ArrayList()
                            }
                            for (i in select) {
                                newHListParam!!.room!!.add(i.toInt())
                            }
                        }

                    }else{
                        newHListParam!!.room = null
                    }
                }

            // 重置
            txt_reset.setOnClickListener{
                // Reset clears the three param fields, puts each grid back on entry 0 and empties
                // the typed fields. It does not reload; that happens on confirm or on the next
                // refresh.
                newHListParam!!.price = null
                mNPriceAdapter!!.updateUI(0)
                newLowPrice!!.setText("")
                newHighPrice!!.setText("")

                newHListParam!!.room = null
                mNRoomAdapter!!.updateUI(0)

                newHListParam!!.square = null
                mNAreaAdapter!!.updateUI(0)
                newLowArea!!.setText("")
                newHighArea!!.setText("")
            }
            // 确定
            txt_confirm.setOnClickListener{
                // Confirm first folds the typed ranges into the param. An invalid range keeps the
                // popup open with a toast; otherwise the popup closes and the list reloads from
                // page 1.
                if (checkNewParam()) {
                    mNewPopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }
            //空白
            popview.findViewById<View>(R.id.view_blank).clickWithTrigger {
                // Closing from the blank area, or by touching outside, does not reload. The grid
                // choices are already in newHListParam, though, and apply on the next refresh.
                mNewPopupFangwu?.dismiss()
            }

            //添加pop窗口关闭事件
            mNewPopupFangwu?.setOnDismissListener {
                // On every dismiss the arrow goes back down, and the text keeps the highlight
                // color only while price, room or square is set.
                LogUtil.i("wangbo", "diss")
                    if (checknewfwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_down1,
                        0
                    )
                        fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_down1,
                        0
                    )
                        fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            mNewPopupFangwu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mNewPopupFangwu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A transparent background together with outside-touchable lets a touch outside
            // dismiss the popup. Focusable with INPUT_METHOD_NEEDED and ADJUST_RESIZE lets the
            // typed fields open the keyboard, with the window resizing around it.
            mNewPopupFangwu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mNewPopupFangwu?.isOutsideTouchable = true
            mNewPopupFangwu?.isFocusable = true
            mNewPopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupFangwu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mNewPopupFangwu?.showAsDropDown(v)
    }

    /**
     * 新房输入校验
     */
    // A low/high input pair as an "a-b" range (blank low is 0, blank high is 99999999); null when
    // both are blank, "" after the error toast when low is above high.
    private fun inputRange(low: EditText?, high: EditText?, error: String): String? {
        val l = low!!.text.toString().trim()
        val h = high!!.text.toString().trim()
        if (l.isEmpty() && h.isEmpty()) return null
        // Bounds are compared as integers, so "10" counts as above "9". Example: low "5" with high
        // "2" shows the toast and returns "". Low "3" with a blank high gives "3-99999999", and a
        // blank low with high "300" gives "0-300".
        if (l.isNotEmpty() && h.isNotEmpty() && l.toInt() > h.toInt()) {
            AlertToast(error)
            return ""
        }
        return (if (l.isEmpty()) "0" else l) + "-" + (if (h.isEmpty()) "99999999" else h)
    }

    // Writes the sale popup's typed price and area ranges into saleHListParam; false (and the
    // popup stays open) when a low bound is above its high bound.
    private fun checkSaleParam(): Boolean {
        val price = inputRange(saleLowPrice, saleHighPrice, "最低价不能大于最高价")
        // Price is checked before area, so an invalid price returns before the area fields are
        // read. When both price fields are blank, the grid's price choice already in the param is
        // kept; otherwise the typed range replaces it as a one-item list such as ["0-300"].
        if (price == "") return false
        if (price != null) saleHListParam!!.price = arrayListOf(price)
        val square = inputRange(saleLowArea, saleHighArea, "最低面积不能大于最高面积")
        if (square == "") return false
        if (square != null) saleHListParam!!.square = arrayListOf(square)
        return true
    }

    // Writes the new popup's typed price and area ranges into newHListParam; false (and the
    // popup stays open) when a low bound is above its high bound.
    private fun checkNewParam(): Boolean {
        val price = inputRange(newLowPrice, newHighPrice, "最低价不能大于最高价")
        // Same order as checkSaleParam: a bad price stops before the area fields are read, and
        // blank fields keep whatever the grid put into the param.
        if (price == "") return false
        if (price != null) newHListParam!!.price = arrayListOf(price)
        val square = inputRange(newLowArea, newHighArea, "最低面积不能大于最高面积")
        if (square == "") return false
        if (square != null) newHListParam!!.square = arrayListOf(square)
        return true
    }

    // Writes the rent popup's typed price and area ranges into rentHListParam; false (and the
    // popup stays open) when a low bound is above its high bound.
    private fun checkRentParam(): Boolean {
        val price = inputRange(rentLowPrice, rentHighPrice, "最低价不能大于最高价")
        // Same rules as the sale and new-home checks, applied to the four rent fields.
        if (price == "") return false
        if (price != null) rentHListParam!!.price = arrayListOf(price)
        val square = inputRange(rentLowArea, rentHighArea, "最低面积不能大于最高面积")
        if (square == "") return false
        if (square != null) rentHListParam!!.square = arrayListOf(square)
        return true
    }

    // True when any of price, room or square is set on the sale filter.
    private fun checksalefwInput(): Boolean =
        !(saleHListParam!!.price == null && saleHListParam!!.room == null && saleHListParam!!.square == null)

    /**
     * True when any of price, room or square is set on the new-home param. The new-home house
     * popup uses it on dismiss to choose the button color.
     */
    private fun checknewfwInput(): Boolean {
        return !(newHListParam!!.price == null && newHListParam!!.room == null &&
                newHListParam!!.square == null)
    }

    /**
     * Fetches the filter config asynchronously into hkbSetEntity. A non-200 status or an IO
     * failure leaves the previous value and shows the network-error toast. Popups that are already
     * built keep the grids made from the config they saw when they were built.
     */
    private fun getConfig() {
        crmRequest!!.getConfig(HkbSetEntity::class.java, object : OkHttpCallback<HkbSetEntity> {
            override fun onResponse(response: HttpResponse<HkbSetEntity>) {
                if (response.response.code() == 200) {
                    hkbSetEntity = response.result
                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Dismisses the bulk-action window only when one exists and is showing, so the cancel and
     * blank handlers can call it whatever the window's state.
     */
    private fun hideAppointWindow() {
        if (mAppointPopupWindow != null) {
            if (mAppointPopupWindow!!.isShowing) {
                mAppointPopupWindow!!.dismiss()
            }
        }
    }

    /**
     * Builds a new full-screen window, shown at the bottom, on every call. Index 1 offers set or
     * cancel preferred, and index 2 offers set or cancel top. Tapping a choice first checks that
     * at least one row is checked, then opens the matching confirmation dialog.
     */
    private fun showWindow(index: Int) {
        val view = layoutInflater.inflate(R.layout.popwindow_appoint1, null, false)
        mAppointPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        val cancle = view.findViewById<ImageView>(R.id.cancle)
        val viewBlank = view.findViewById<View>(R.id.view_blank)
        val scheduleList = view.findViewById<ListView>(R.id.scheduleList)
        val trackTypes = mutableListOf<TrackType>()
        when (index) {
            1 -> {
                val trackType = TrackType()
                trackType.name = "设为优选"
                val trackType1 = TrackType()
                trackType1.name = "取消优选"
                trackTypes.add(trackType)
                trackTypes.add(trackType1)
            }
            2 -> {
                val trackType = TrackType()
                trackType.name = "设为置顶"
                val trackType1 = TrackType()
                trackType1.name = "取消置顶"
                trackTypes.add(trackType)
                trackTypes.add(trackType1)
            }
        }
        val trackTypeListAdapter = TrackTypeListAdapter(context, trackTypes)
        scheduleList.adapter = trackTypeListAdapter
        cancle.setOnClickListener { hideAppointWindow() }
        viewBlank.setOnClickListener { hideAppointWindow() }
        // Only the existence of a checked row is tested here; youxuan and shouye collect every
        // checked id themselves. The window closes as soon as one checked row is found.
        scheduleList.setOnItemClickListener { adapterView, view, i, l ->
            val trackType = trackTypes[i]
            val mList: List<GetHkbHouseListResult.DataBean>? = houseListAdapter?.data
            // drop(0) keeps every element, so the loop walks a copy of the adapter's current rows.
            var list = mList!!.drop(0)
            for (bean in list) {
                if (bean.isSelected) {
                    when (index) {
                        // A set choice passes isDel false, and a cancel choice passes isDel true.
                        1 -> if ("设为优选" == trackType.name) {
                            youxuan(false)
                        } else if ("取消优选" == trackType.name) {
                            youxuan(true)
                        }
                        2 -> if ("设为置顶" == trackType.name) {
                            shouye(false)
                        } else if ("取消置顶" == trackType.name) {
                            shouye(true)
                        }
                    }
                    hideAppointWindow()
                    return@setOnItemClickListener
                }
            }
            // With no checked row the window stays open, and the prompt names houses for sale and
            // rent or projects for new homes.
            if (select == 0 || select == 1) {
                AlertToast("请先选择房源")
            }
            if (select == 2) {
                AlertToast("请先选择楼盘")
            }
        }
        // Clipping is turned off so the full-size window may extend past the screen bounds. It is
        // anchored at the bottom, horizontally centered.
        mAppointPopupWindow!!.animationStyle = R.style.AnimationPop
        mAppointPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        mAppointPopupWindow!!.isClippingEnabled = false
        mAppointPopupWindow!!.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Confirms and sends a bulk top change. isDel true cancels; false sets, with an extra message
     * about ordering on the home page. On confirm, the request carries the scene's category,
     * column "top", isDel and the ids of every checked row.
     */
    private fun shouye(isDel: Boolean) {
        val builder = CustomDialog.Builder(context)
        if (isDel)  {
            builder.setMessage("")
            builder.setTitle("是否确定将已选房源取消置顶?")
        } else {
            builder.setMessage("首页展示房源将按置顶时间重新排序显示")
            builder.setTitle("是否确定将已选房源置顶至首页?")
        }
        builder.setIndex("1")
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            showProgressDialog("")
            val param = SetHouseParam()
            when(select) {
                0 -> param.category = "出售"
                1 -> param.category = "出租"
                2 -> param.category = "新房"
            }
            param.column = "top"
            param.is_del = isDel
            param.ids = ArrayList()
            var list: List<GetHkbHouseListResult.DataBean>? = houseListAdapter?.data
            for (bean in list!!) {
                if (bean.isSelected) {
                    param.ids.add(bean.id)
                }
            }
            showProgressDialog("")
            // When the call finishes, the progress dialog closes and the message is toasted.
            // Success also sets result 1 on the host activity and reloads from page 1, which
            // replaces the rows on screen.
            mModel.setHouse(param) { success, msg ->
                hideProgressDialog()
                AlertToast(msg);
                if (success) {
                    activity?.setResult(1)
                    ptr_header!!.autoRefresh()
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
        builder.create().show() // 创建弹窗
    }

    /**
     * Single-row cancel of top, reached from a row's qxtjsy button. It always sends is_del true,
     * column "top" and only the given id, whatever the checkboxes hold.
     */
    private fun qxtjsy(id: Int) {
        val builder = CustomDialog.Builder(context)
        builder.setMessage("")
        builder.setTitle("是否确定将已选房源取消置顶至首页?")
        builder.setIndex("1")
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            showProgressDialog("")
            val param = SetHouseParam()
            when(select) {
                0 -> param.category = "出售"
                1 -> param.category = "出租"
                2 -> param.category = "新房"
            }
            param.column = "top"
            param.is_del = true
            param.ids = ArrayList()
            param.ids.add(id)
            showProgressDialog("")
            mModel.setHouse(param) { success, msg ->
                hideProgressDialog()
                AlertToast(msg);
                if (success) {
                    activity?.setResult(1)
                    ptr_header!!.autoRefresh()
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
        builder.create().show() // 创建弹窗
    }

    /**
     * Single-row cancel of preferred, reached from a row's qxyx button. It sends column "agent",
     * is_del true and only the given id.
     */
    private fun qxyx(id: Int) {
        val builder = CustomDialog.Builder(context)
        builder.setMessage("")
        builder.setTitle("是否确定将已选房源取消优选?")
        builder.setIndex("1")
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            showProgressDialog("")
            val param = SetHouseParam()
            when(select) {
                0 -> param.category = "出售"
                1 -> param.category = "出租"
                2 -> param.category = "新房"
            }
            param.column = "agent"
            param.is_del = true
            param.ids = ArrayList()
            param.ids.add(id)
            showProgressDialog("")
            mModel.setHouse(param) { success, msg ->
                hideProgressDialog()
                AlertToast(msg);
                if (success) {
                    activity?.setResult(1)
                    ptr_header!!.autoRefresh()
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
        builder.create().show() // 创建弹窗
    }

    /**
     * Bulk preferred change, built like shouye but with column "agent". isDel true cancels and
     * false sets, for every checked row's id, and success reloads from page 1.
     */
    private fun youxuan(isDel: Boolean) {
        val builder = CustomDialog.Builder(context)
        if (isDel)  {
            builder.setMessage("")
            builder.setTitle("是否确定将已选房源取消优选?")
        } else {
            builder.setMessage("经纪人优选房源将优先展示在列表前面,优先级为2")
            builder.setTitle("是否确定将已选房源设为优选?")
        }
        builder.setIndex("1")
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            showProgressDialog("")
            val param = SetHouseParam()
            when(select) {
                0 -> param.category = "出售"
                1 -> param.category = "出租"
                2 -> param.category = "新房"
            }
            param.column = "agent"
            param.is_del = isDel
            param.ids = ArrayList()
            var list: List<GetHkbHouseListResult.DataBean>? = houseListAdapter?.data
            for (bean in list!!) {
                if (bean.isSelected) {
                    param.ids.add(bean.id)
                }
            }
            showProgressDialog("")
            mModel.setHouse(param) { success, msg ->
                hideProgressDialog()
                AlertToast(msg);
                if (success) {
                    activity?.setResult(1)
                    ptr_header!!.autoRefresh()
                }
            }
        }
        builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
        builder.create().show() // 创建弹窗
    }

    /**
     * Returns null before the list adapter exists. Otherwise it returns the ids of the checked
     * rows in list order, or an empty list when none are checked.
     */
    fun getSelHouseIds(): List<Int>? {
        houseListAdapter ?: return null
        val resultList = mutableListOf<Int>()
        val mList: List<GetHkbHouseListResult.DataBean>? = houseListAdapter?.data
        var list = mList!!.drop(0)
        for (bean in list) {
            if (bean.isSelected) {
                resultList.add(bean.id)
            }
        }
        return resultList
    }

    /**
     * Runs inside initView, before initData, so it reads the scene from the arguments itself to
     * label the adapter. That label decides which price fields each row shows.
     */
    private fun initRecycleView() {
        recyclelist!!.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclelist!!.layoutManager = linearLayoutManager
        recyclelist!!.isNestedScrollingEnabled = false
        recyclelist!!.itemAnimator = MyMainItemAnimation()
        val bundle = arguments
        mScene = safe(bundle?.getString("scene", ""))
        var title: String = when (mScene) {
            "sale" -> "出售"
            "rent" -> "出租"
            else -> "新房"
        }
        houseListAdapter = HouseListAdapter(title)
        houseListAdapter!!.animationEnable = true
        recyclelist!!.adapter = houseListAdapter
        // Load-more asks for curPager, which the observer has already moved past the last page
        // shown.
        houseListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            getHouseList(curPager)
        }
        // Only these two child ids are registered, so only a row's cancel-preferred and cancel-top
        // buttons reach the child-click listener, and each opens a single-id confirmation.
        houseListAdapter!!.addChildClickViewIds(R.id.qxyx, R.id.qxtjsy)
        houseListAdapter!!.setOnItemChildClickListener {adapter, view, position ->
            when (view.id) {
                R.id.qxyx -> {
                    qxyx(houseListAdapter!!.getItem(position).id)
                }
                R.id.qxtjsy -> {
                    qxtjsy(houseListAdapter!!.getItem(position).id)
                }
            }
        }
    }

    /**
     * The header stays visible while loading, shows for at least 1000 ms and closes in 500 ms.
     * Horizontal moves do not start a pull.
     */
    private fun initPtrheader() {
        val header = context?.let { LoadingHeader1(it) }
        ptr_header!!.setKeepHeaderWhenRefresh(true)
        ptr_header!!.setHeaderView(header)
        ptr_header!!.addPtrUIHandler(header)
        ptr_header!!.disableWhenHorizontalMove(true)
        ptr_header!!.setLoadingMinTime(1000)
        ptr_header!!.setDurationToCloseHeader(500)
        ptr_header!!.setPtrHandler(object : PtrHandler {
            // Every reload, whether pulled or started by autoRefresh, ends up here. The post runs
            // the load after the current event finishes.
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                ptr_header!!.postDelayed({
                    // Resetting the page here makes every filter change and action refresh start
                    // from page 1, so the observer replaces the rows instead of appending.
                    curPager = 1
                    getHouseList(1)
                }, 0)
            }

            // A pull may start only when the list content is already scrolled to its top.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        })
    }

    /**
     * Sends the page with the current scene's param. The param must exist, so this may only run
     * after initData; the result comes back through the mMyHouseList or mStatus observer.
     */
    private fun getHouseList(pager: Int) {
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
        // Built once. Each entry's third field is a sort-code string, 0 to 6 in this list, which
        // becomes sort through toInt. Picking an entry applies at once with no confirm step: it
        // closes the popup and reloads from page 1.
        if (mSalePopupPaixu == null) {
            mSalePopupPaixu = PopupWindow(context)
            val view = View.inflate(context, R.layout.hkbn_list, null)//加载布局
            mSalePopupPaixu?.contentView = view
            mSPaixuList = view.findViewById(R.id.status_list)
            mSPaixuList!!.divider = null
            val list: MutableList<BaseObject> = ArrayList()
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
                saleHListParam!!.sort = mSPaixuAdapter!!.select.toInt()
                mSalePopupPaixu?.dismiss()
                ptr_header?.autoRefresh()
            }
            view.findViewById<View>(R.id.view_blank).clickWithTrigger { mSalePopupPaixu?.dismiss() }
            // The highlight stays only while sort is not 0, the code of the first entry in the
            // list.
            mSalePopupPaixu?.setOnDismissListener {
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
            mSalePopupPaixu?.setBackgroundDrawable(ColorDrawable(0))
            mSalePopupPaixu?.isOutsideTouchable = true
            mSalePopupPaixu?.isFocusable = true
            mSalePopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mSalePopupPaixu?.showAsDropDown(anchor)
    }

    /**
     * 0 is the code of the first entry in every sort list, so true means the user picked some
     * other entry.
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
        // Same flow as the sale sort list, with the rent codes 0, 7, 8, 5 and 6.
        if (mRentPopupPaixu == null) {
            mRentPopupPaixu = PopupWindow(context)
            val view = View.inflate(context, R.layout.hkbn_list, null)//加载布局
            mRentPopupPaixu?.contentView = view
            mRPaixuList = view.findViewById(R.id.status_list)
            mRPaixuList!!.divider = null
            val list: MutableList<BaseObject> = ArrayList()
            list.add(BaseObject(0, "默认排序", "0"))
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

    private fun showNewPopupPaixuView(view: View){
        // Same flow again, with the new-home codes 0, 9 and 10.
        if (this.mNewPopupPaixu == null) {
            this.mNewPopupPaixu = PopupWindow(this.context)

            val mMenuView = View.inflate(this.context, R.layout.hkbn_list, null)

            this.mNewPopupPaixu?.setContentView(mMenuView)

            this.mNPaixuList = mMenuView.findViewById<View>(R.id.status_list) as ListView
            this.mNPaixuList!!.divider = null
            val listIds = ArrayList<BaseObject>()
            listIds.add(BaseObject(0,"默认排序","0"))
            listIds.add(BaseObject(0,"均价由低至高","9"))
            listIds.add(BaseObject(1,"均价由高至低","10"))

            this.mNPaixuAdapter = PaixuAdapter(this.context, listIds)
            this.mNPaixuList?.adapter = this.mNPaixuAdapter
            this.mNPaixuAdapter?.updateUI(0)

            this.mNPaixuList?.setOnItemClickListener { _, _, i, _ ->
                this.mNPaixuAdapter?.updateUI(i)

                this.newHListParam!!.sort = this.mNPaixuAdapter!!.getSelect().toInt()
                this.mNewPopupPaixu?.dismiss()
                this.ptr_header?.autoRefresh()
            }
            val viewBlank = mMenuView.findViewById<View>(R.id.view_blank)
            viewBlank.clickWithTrigger {
                this.mNewPopupPaixu?.dismiss()
            }

            this.mNewPopupPaixu?.setOnDismissListener {
                if (checknewPaixuInput()){
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(this.resources.getColor(R.color.dhzjcolor))
                }else{
                    paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    paixu!!.setTextColor(this.resources.getColor(R.color.black))
                }

            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            this.mNewPopupPaixu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.mNewPopupPaixu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.mNewPopupPaixu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            this.mNewPopupPaixu?.isOutsideTouchable = true
            this.mNewPopupPaixu?.isFocusable = true
            this.mNewPopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            this.mNewPopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        }
        this.mNewPopupPaixu?.showAsDropDown(view)
    }

    /**
     * Builds the sale "more" popup once. It holds a keyword with a selectable type and three
     * pickers (agent preferred, store preferred, top), each offering "不限", "是" and "否". Picker
     * taps write the param at once; the keyword text is read only on confirm.
     */
    private fun showSalePopupMoreView(view: View)

    {
        if (this.mSalePopupMore == null)
        {
            this.mSalePopupMore = PopupWindow(this.context)

            val mMenuView = View.inflate(this.context, R.layout.layout_hkbn_house_more, null)

            this.mSalePopupMore?.setContentView(mMenuView)

            val line = mMenuView.findViewById<View>(R.id.line) as LinearLayout
            line.visibility=View.VISIBLE

            this.numtype = mMenuView.findViewById<View>(R.id.numtype) as TextView
            this.numtype!!.text="楼盘名称"
            this.numword = mMenuView.findViewById<View>(R.id.numword) as ClearEditText
            this.numword!!.hint="请输入"

            // Opens showSelectorDialog, which writes the chosen type's value into the current
            // scene's search_key and its name onto this label.
            this.numtype?.clickWithTrigger {
                showSelectorDialog(it)
            }

            gvjjryx = mMenuView.findViewById<View>(R.id.gvjjryx) as NoScrollGridView
            gvdzyx = mMenuView.findViewById<View>(R.id.gvdzyx) as NoScrollGridView
            gvtjzsy = mMenuView.findViewById<View>(R.id.gvtjzsy) as NoScrollGridView

            // A picker entry with a null third field clears the param field; any other value is
            // parsed with toInt. In this sale popup "否" carries "2", while the rent and new-home
            // popups give "否" the value "0".
            val listjjryx = ArrayList<BaseObject>()
            listjjryx.add(BaseObject(0,"不限",null))
            listjjryx.add(BaseObject(0,"是","1"))
            listjjryx.add(BaseObject(0,"否","2"))
            jjrAdapter = HkbnSingleListAdapter(this.context, listjjryx)
            gvjjryx?.adapter = jjrAdapter
            jjrAdapter!!.updateStatusUI(0)
            gvjjryx?.setOnItemClickListener { _, _, i, _ ->
                jjrAdapter!!.updateStatusUI(i)
                if (jjrAdapter!!.getSelectedObject().alias != null){
                    saleHListParam!!.is_agent_best = jjrAdapter!!.getSelectedObject().alias.toInt()
                }else{
                    saleHListParam!!.is_agent_best =null
                }

            }

            val listdzyx = ArrayList<BaseObject>()
            listdzyx.add(BaseObject(0,"不限",null))
            listdzyx.add(BaseObject(0,"是","1"))
            listdzyx.add(BaseObject(0,"否","2"))
            dzAdapter = HkbnSingleListAdapter(this.context, listdzyx)
            gvdzyx?.adapter = dzAdapter
            // With index "2" the store picker starts on "是", matching the is_store_best of 1 that
            // initData preset; otherwise it starts on "不限".
            if (index.equals("2")){
                dzAdapter!!.updateStatusUI(1)
            }else{
                dzAdapter!!.updateStatusUI(0)
            }

            gvdzyx?.setOnItemClickListener { _, _, i, _ ->
                dzAdapter!!.updateStatusUI(i)
                if (dzAdapter!!.getSelectedObject().alias != null){
                    saleHListParam!!.is_store_best = dzAdapter!!.getSelectedObject().alias.toInt()
                }else{
                    saleHListParam!!.is_store_best =null
                }
            }

            val listtjzsy = ArrayList<BaseObject>()
            listtjzsy.add(BaseObject(0,"不限",null))
            listtjzsy.add(BaseObject(0,"是","1"))
            listtjzsy.add(BaseObject(0,"否","2"))
            syAdapter = HkbnSingleListAdapter(this.context, listtjzsy)
            gvtjzsy?.adapter = syAdapter
            syAdapter!!.updateStatusUI(0)
            gvtjzsy?.setOnItemClickListener { _, _, i, _ ->
                syAdapter!!.updateStatusUI(i)
                if (syAdapter!!.getSelectedObject().alias != null){
                    saleHListParam!!.is_top = syAdapter!!.getSelectedObject().alias.toInt()
                }else{
                    saleHListParam!!.is_top = null
                }
            }

            val txt_reset = mMenuView.findViewById<View>(R.id.txt_reset) as TextView
            val txt_confirm = mMenuView.findViewById<View>(R.id.txt_confirm) as TextView

            // Reset puts the keyword type back to 楼盘名称 with search_key community_name, empties the
            // keyword, and sets all three pickers and their fields back to "不限" and null. It does
            // not reload.
            txt_reset.setOnClickListener {
                numword!!.setText(null)
                numtype!!.text = "楼盘名称"
                saleHListParam?.search_key = "community_name"
                saleHListParam?.search_value = null

                jjrAdapter!!.updateStatusUI(0)
                saleHListParam!!.is_agent_best =null
                dzAdapter!!.updateStatusUI(0)
                saleHListParam!!.is_store_best =null
                syAdapter!!.updateStatusUI(0)
                saleHListParam!!.is_top = null
            }
            // Confirm copies the keyword text, which may be empty, into search_value and reloads
            // from page 1. An empty keyword counts as unset in checksaleMoreInput.
            txt_confirm.setOnClickListener {
                if (saleHListParam != null){
                    saleHListParam?.search_value = numword!!.text.toString()
                }
                this.mSalePopupMore?.dismiss()
                this.ptr_header!!.autoRefresh()
            }
            val viewBlank = mMenuView.findViewById<View>(R.id.view_blank)
            viewBlank.clickWithTrigger {
                this.mSalePopupMore?.dismiss()
            }

            // The highlight stays while checksaleMoreInput finds a keyword or any picker value.
            this.mSalePopupMore?.setOnDismissListener {
                if (checksaleMoreInput()){
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(this.resources.getColor(R.color.dhzjcolor))
                }else{
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(this.resources.getColor(R.color.black))
                }

            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            this.mSalePopupMore?.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.mSalePopupMore?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.mSalePopupMore?.setBackgroundDrawable(ColorDrawable(0x00000000))
            this.mSalePopupMore?.isOutsideTouchable = true
            this.mSalePopupMore?.isFocusable = true
            this.mSalePopupMore?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            // ADJUST_NOTHING keeps the window size when the keyboard opens, unlike the house
            // popups, which resize.
            this.mSalePopupMore?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

        }
        this.mSalePopupMore?.showAsDropDown(view)
    }

    /**
     * Sends the keyword to the community search and sets nindex to 0 on HTTP 200; a failure is
     * only logged.
     */
    private fun searchCommunity(words: String) {
        mCommunityRequest!!.searchCommunity(words, SearchCommunityResult::class.java, object : OkHttpCallback<SearchCommunityResult> {
            override fun onResponse(httpResponse: HttpResponse<SearchCommunityResult>) {
                if (httpResponse.response.code() == 200) {
                    nindex = 0
                }
            }

            override fun onFailure(call: Call?, e: IOException) {
                LogUtil.i("onFailure", e.message)
            }
        })
    }

    private fun searchRepple(words: String) {
        // Sends the request only when csid has text, and sets nindex to 1 on HTTP 200.
        if (!TextUtils.isEmpty(csid)) {
            mCommunityRequest!!.searchRepple(csid, words, SearchReppleResult::class.java, object : OkHttpCallback<SearchReppleResult> {
                override fun onResponse(httpResponse: HttpResponse<SearchReppleResult>) {
                    if (httpResponse.response.code() == 200) {
                        nindex = 1
                    }
                }

                override fun onFailure(call: Call?, e: IOException) {
                    LogUtil.i("onFailure", e.message)
                }
            })
        }
    }

    private fun searchUnit(words: String) {
        // Sends the request only when selectReppleid is set, and sets nindex to 2 on HTTP 200.
        // Failures are ignored.
        if (selectReppleid != null) {
            mCommunityRequest!!.searchUnit(csid, selectReppleid, words, SearchReppleResult::class.java, object : OkHttpCallback<SearchReppleResult> {
                override fun onResponse(httpResponse: HttpResponse<SearchReppleResult>) {
                    if (httpResponse.response.code() == 200) {
                        nindex = 2
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                }
            })
        }
    }

    private fun searchRoom(words: String) {
        // Sends the request only when selectUnitid is set, and sets nindex to 3 on HTTP 200.
        // Failures are ignored.
        if (selectUnitid != null) {
            mCommunityRequest!!.searchRoom(csid, selectReppleid, selectUnitid, words, SearchReppleResult::class.java, object : OkHttpCallback<SearchReppleResult> {
                override fun onResponse(httpResponse: HttpResponse<SearchReppleResult>) {
                    if (httpResponse.response.code() == 200) {
                        nindex = 3
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                }
            })
        }
    }

    /**
     * 判断我要卖房筛选的一些条件是否有输入过
     */
    private fun checksaleMoreInput(): Boolean {
        // TextUtils.isEmpty treats null and "" alike, so a keyword confirmed as empty does not
        // count as a filter.
        return !TextUtils.isEmpty(saleHListParam!!.search_value) || saleHListParam!!.is_top != null || saleHListParam!!.is_store_best != null ||
                saleHListParam!!.is_agent_best != null
    }

    /**
     * 判断出租的筛选条件是否有输入过
     */
    private fun checkrentMoreInput(): Boolean {
        // Same test as checksaleMoreInput, on the rent param.
        return !TextUtils.isEmpty(rentHListParam!!.search_value) || rentHListParam!!.is_top != null || rentHListParam!!.is_store_best != null ||
                rentHListParam!!.is_agent_best != null
    }

    /**
     * 判断我要购房筛选的一些条件是否有输入过
     */
    private fun checknewMoreInput(): Boolean {
        // Same test as checksaleMoreInput, on the new-home param.
        return !TextUtils.isEmpty(newHListParam!!.search_value) || newHListParam!!.is_top != null || newHListParam!!.is_store_best != null ||
                newHListParam!!.is_agent_best != null
    }

    /**
     * 出租更多筛选条件
     */
    private fun showRentPopupMoreView(v: View) {
        // Same layout and rules as the sale more popup, writing rentHListParam. Here "否" carries
        // "0".
        if (mRentPopupMore == null) {
            mRentPopupMore = PopupWindow(context)
            val view = View.inflate(context, R.layout.layout_hkbn_house_more, null)

            mRentPopupMore?.setContentView(view)

            view.findViewById<LinearLayout>(R.id.line).visibility = View.VISIBLE

            rnumtype = view.findViewById<TextView>(R.id.numtype)
            rnumtype!!.text = "楼盘名称"

            rnumword = view.findViewById<ClearEditText>(R.id.numword)
            rnumword!!.hint = "请输入"

            rnumtype?.clickWithTrigger {
                showSelectorDialog(it)
            }

            rgvjjryx = view.findViewById<NoScrollGridView>(R.id.gvjjryx)
            rgvdzyx = view.findViewById<NoScrollGridView>(R.id.gvdzyx)
            rgvtjzsy = view.findViewById<NoScrollGridView>(R.id.gvtjzsy)

            val list = ArrayList<BaseObject>()
            list.add(BaseObject(0, "不限", null))
            list.add(BaseObject(0, "是", "1"))
            list.add(BaseObject(0, "否", "0"))
            val adapter = HkbnSingleListAdapter(context, list)
            rjjrAdapter = adapter
            rgvjjryx?.setAdapter(adapter)
            rjjrAdapter!!.updateStatusUI(0)
            rgvjjryx?.setOnItemClickListener { parent, view, position, id ->
                rjjrAdapter!!.updateStatusUI(position)
                if (rjjrAdapter!!.selectedObject.alias != null) {
                    rentHListParam!!.is_agent_best = rjjrAdapter!!.selectedObject.alias.toInt()
                } else {
                    rentHListParam!!.is_agent_best = null
                }
            }


            val list2 = ArrayList<BaseObject>()
            list2.add(BaseObject(0, "不限", null))
            list2.add(BaseObject(0, "是", "1"))
            list2.add(BaseObject(0, "否", "0"))
            val adapter2 = HkbnSingleListAdapter(context, list2)
            rdzAdapter = adapter2
            rgvdzyx?.setAdapter(adapter2)
            // index "2" starts the store picker on "是", in step with the preset in initData.
            if (index == "2") {
                rdzAdapter!!.updateStatusUI(1)
            } else {
                rdzAdapter!!.updateStatusUI(0)
            }
            rgvdzyx?.setOnItemClickListener { parent, view, position, id ->
                rdzAdapter!!.updateStatusUI(position)
                if (rdzAdapter!!.selectedObject.alias != null)
                    rentHListParam!!.is_store_best = rdzAdapter!!.selectedObject.alias.toInt()
                else
                    rentHListParam!!.is_store_best = null
            }

            val list3 = ArrayList<BaseObject>()
            list3.add(BaseObject(0, "不限", null))
            list3.add(BaseObject(0, "是", "1"))
            list3.add(BaseObject(0, "否", "0"))
            val adapter3 = HkbnSingleListAdapter(context, list3)
            rsyAdapter = adapter3
            rgvtjzsy?.setAdapter(adapter3)
            rsyAdapter!!.updateStatusUI(0)
            rgvtjzsy?.setOnItemClickListener { parent, view, position, id ->
                rsyAdapter!!.updateStatusUI(position)
                if (rsyAdapter!!.selectedObject.alias != null)
                    rentHListParam!!.is_top = rsyAdapter!!.selectedObject.alias.toInt()
                else
                    rentHListParam!!.is_top = null
            }

            val txt_reset = view.findViewById<TextView>(R.id.txt_reset)
            val txt_confirm = view.findViewById<TextView>(R.id.txt_confirm)

            // Reset and confirm work as in the sale popup: reset only clears, and confirm copies
            // the keyword and reloads from page 1.
            txt_reset.setOnClickListener {
                rnumword!!.setText(null)
                rentHListParam?.search_value = null

                rnumtype!!.text = "楼盘名称"
                rentHListParam?.search_key = "community_name"

                rjjrAdapter!!.updateStatusUI(0)
                rentHListParam!!.is_agent_best = null
                rdzAdapter!!.updateStatusUI(0)
                rentHListParam!!.is_store_best = null
                rsyAdapter!!.updateStatusUI(0)
                rentHListParam!!.is_top = null
            }

            txt_confirm.setOnClickListener {
                if (rentHListParam != null) rentHListParam?.search_value = rnumword!!.text.toString()

                if (mRentPopupMore != null) mRentPopupMore?.dismiss()
                if (ptr_header != null) ptr_header?.autoRefresh()
            }

            view.findViewById<View>(R.id.view_blank).clickWithTrigger {
                if (mRentPopupMore != null)
                    mRentPopupMore?.dismiss()
            }

            mRentPopupMore?.setOnDismissListener {
                if (checkrentMoreInput()) {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }

            val location = IntArray(2)
            v.getLocationOnScreen(location)

            mRentPopupMore?.width = WindowManager.LayoutParams.MATCH_PARENT
            mRentPopupMore?.height = WindowManager.LayoutParams.WRAP_CONTENT
            mRentPopupMore?.setBackgroundDrawable(ColorDrawable(0))
            mRentPopupMore?.isOutsideTouchable = true
            mRentPopupMore?.isFocusable = true
            mRentPopupMore?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupMore?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        mRentPopupMore?.showAsDropDown(v)
    }

    private fun showNewPopupMoreView(v: View) {
        // Same pickers as the rent more popup, writing newHListParam.
        if (mNewPopupMore == null) {
            mNewPopupMore = PopupWindow(context)
            val rootView: View = View.inflate(context, R.layout.layout_hkbn_house_more, null)
            mNewPopupMore!!.contentView = rootView
            val line: LinearLayout = rootView.findViewById(R.id.line)
            line.visibility = View.VISIBLE
            //搜索内容
            nnumtype = rootView.findViewById(R.id.numtype)
            nnumtype!!.text = "楼盘名称"
            nnumword = rootView.findViewById(R.id.numword)
            nnumword!!.hint = "请输入"
            nnumtype!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            // The type label loses its drawable and its tap does nothing, so the keyword type
            // cannot be changed from this popup and search_key stays community_name.
            nnumtype!!.clickWithTrigger {
            }

            ngvjjryx = rootView.findViewById(R.id.gvjjryx)
            ngvdzyx = rootView.findViewById(R.id.gvdzyx)
            ngvtjzsy = rootView.findViewById(R.id.gvtjzsy)
            // 经纪人优选
            var listdata: MutableList<BaseObject> = ArrayList()
            listdata.add(BaseObject(0, "不限", null))
            listdata.add(BaseObject(0, "是", "1"))
            listdata.add(BaseObject(0, "否", "0"))
            njjrAdapter = HkbnSingleListAdapter(context, listdata)
            ngvjjryx!!.adapter = njjrAdapter
            njjrAdapter!!.updateStatusUI(0)
            ngvjjryx?.setOnItemClickListener { parent, view, position, id ->
                njjrAdapter!!.updateStatusUI(position)
                if (njjrAdapter!!.selectedObject.alias != null) {
                    newHListParam!!.is_agent_best = njjrAdapter!!.selectedObject.alias.toInt()
                } else {
                    newHListParam!!.is_agent_best = null
                }
            }
            //店长优选
            listdata = ArrayList()
            listdata.add(BaseObject(0, "不限", null))
            listdata.add(BaseObject(0, "是", "1"))
            listdata.add(BaseObject(0, "否", "0"))
            ndzAdapter = HkbnSingleListAdapter(context, listdata)
            ngvdzyx!!.adapter = ndzAdapter
            // index "2" starts the store picker on "是", in step with initData.
            if (index == "2") {
                ndzAdapter!!.updateStatusUI(1)
            } else {
                ndzAdapter!!.updateStatusUI(0)
            }
            ngvdzyx?.setOnItemClickListener { parent, view, position, id ->
                ndzAdapter!!.updateStatusUI(position)
                if (ndzAdapter!!.selectedObject.alias != null) {
                    newHListParam!!.is_store_best = ndzAdapter!!.selectedObject.alias.toInt()
                } else {
                    newHListParam!!.is_store_best = null
                }
            }
            //推荐置顶
            listdata = ArrayList()
            listdata.add(BaseObject(0, "不限", null))
            listdata.add(BaseObject(0, "是", "1"))
            listdata.add(BaseObject(0, "否", "0"))
            nsyAdapter = HkbnSingleListAdapter(context, listdata)
            ngvtjzsy!!.adapter = nsyAdapter
            nsyAdapter!!.updateStatusUI(0)
            ngvtjzsy?.setOnItemClickListener { parent, view, position, id ->
                nsyAdapter!!.updateStatusUI(position)
                if (nsyAdapter!!.selectedObject.alias != null) {
                    newHListParam!!.is_top = nsyAdapter!!.selectedObject.alias.toInt()
                } else {
                    newHListParam!!.is_top = null
                }
            }
            val txt_reset: TextView = rootView.findViewById(R.id.txt_reset)
            val txt_confirm: TextView = rootView.findViewById(R.id.txt_confirm)

            txt_reset.setOnClickListener {
                nnumword!!.setText(null)
                newHListParam?.search_value = null
                nnumtype!!.text = "楼盘名称"
                newHListParam?.search_key = "community_name"
                njjrAdapter!!.updateStatusUI(0)
                newHListParam!!.is_agent_best = null
                ndzAdapter!!.updateStatusUI(0)
                newHListParam!!.is_store_best = null
                nsyAdapter!!.updateStatusUI(0)
                newHListParam!!.is_top = null
            }

            // Confirm copies the keyword into search_value, closes the popup and reloads from page
            // 1.
            txt_confirm.setOnClickListener {

                if (newHListParam != null) newHListParam!!.search_value =
                    nnumword!!.text.toString()
                mNewPopupMore?.dismiss()
                ptr_header?.autoRefresh()
            }
            val view_blank: View = rootView.findViewById(R.id.view_blank)
            view_blank.clickWithTrigger {
                mNewPopupMore?.dismiss()
            }
            mNewPopupMore?.setOnDismissListener {
                if (checknewMoreInput()) {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT.
            mNewPopupMore!!.width = -1
            mNewPopupMore!!.height = -2
            mNewPopupMore?.setBackgroundDrawable(ColorDrawable(0x00000000)) // 设置背景透明

            // 设置点击外部可关闭
            mNewPopupMore!!.isOutsideTouchable = true
            mNewPopupMore!!.isFocusable = true
            mNewPopupMore!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupMore!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        mNewPopupMore?.showAsDropDown(v)
    }

    //弹窗，关键词类型
    private fun showSelectorDialog(v: View) {
        // Two keyword types whose third fields, community_name and euuid, are the values written
        // into search_key.
        var list: MutableList<BaseObject> =
            mutableListOf<BaseObject>(BaseObject(1, "楼盘名称", "community_name"),
                BaseObject(1, "房源编号", "euuid"))
        var dialog = ValuePairSelectorDialog(context)
        dialog.setChoiceMode(2)
        dialog.setTitle("类型")
        dialog.setOptionData(list, v)
        // Writes the first chosen item's third field into the current scene's search_key, or ""
        // when nothing is chosen, and puts its name on the tapped label. The sale and rent more
        // popups share this dialog, so select decides which param changes.
        dialog.setSelectListener() { it, vie, pos ->
            if (select == 0) {
                saleHListParam!!.search_key = safe(it!!.firstOrNull()?.alias, "")
            } else if (select == 1) {
                rentHListParam!!.search_key = safe(it!!.firstOrNull()?.alias, "")
            } else {
                newHListParam!!.search_key = safe(it!!.firstOrNull()?.alias, "")
            }
            vie?.let { view ->
                (view as TextView).text = it!!.firstOrNull()?.name
            }
        }
    }

    // Builds the sale filter popup on first use: fills the price, area and room pickers,
    // wires the text inputs and the reset and confirm buttons, then shows it below the anchor view.
    private fun showSalePopupfangwuView(view: View) {
        if (mSalePopupFangwu == null) {
            mSalePopupFangwu = PopupWindow(context)
            val popupView = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mSalePopupFangwu?.contentView = popupView

            mPriceGridView = popupView.findViewById(R.id.gvprice)
            mRoomRangeGridView = popupView.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mAreaGridView = popupView.findViewById<View>(R.id.gvmianji) as NoScrollGridView

            saleLowPrice = popupView.findViewById<View>(R.id.lowPrice) as EditText
            saleHighPrice = popupView.findViewById<View>(R.id.highPrice) as EditText
            val priceUnit: TextView = popupView.findViewById(R.id.txt_unit)

            saleLowArea = popupView.findViewById<View>(R.id.lowArea) as EditText
            saleHighArea = popupView.findViewById<View>(R.id.highArea) as EditText
            // Sale prices use the unit 万 and the config's price_sale list, after a leading "不限"
            // entry.
            priceUnit.text = "万"

            val reset: TextView = popupView.findViewById(R.id.txt_reset)
            val confirm: TextView = popupView.findViewById(R.id.txt_confirm)

            val priceData: MutableList<BaseObject> = mutableListOf()
            priceData.add(BaseObject(0, "不限", "不限"))
            hkbSetEntity?.apply {
                for (i in 0 until price_sale.size) {
                    val name = price_sale[i].name
                    val id = price_sale[i].id
                    priceData.add(BaseObject(0, name, id))
                }
            }
            mPriceAdapter = HkbnMutiListAdapter(context, priceData)
            mPriceGridView?.adapter = mPriceAdapter
            mPriceAdapter?.updateUI(0)
            // As in the new-home popup, a grid tap rewrites price at once. "不限" or an empty
            // selection clears it, any other selection becomes the list of selected strings, and
            // the typed price fields are emptied.
            mPriceGridView?.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    mPriceAdapter?.updateUI(i)
                    val listString = mPriceAdapter!!.slect
                    if (listString.size > 0) {
                        if (listString.contains("不限")) {
                            saleHListParam!!.price = null
                        } else {
                            saleHListParam?.price = ArrayList()
                            for (item in listString) {
                                saleHListParam?.price!!.add(item)
                            }
                        }
                    } else {
                        saleHListParam!!.price = null
                    }

                    saleLowPrice!!.setText("")
                    saleHighPrice!!.setText("")

                }

            // A typed price bound clears the grid and price, so only the typed range applies on
            // confirm. Emptying the field from a grid tap skips this because the text is then
            // empty.
            saleLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        mPriceAdapter?.apply {
                            reset1()
                        }
                        saleHListParam!!.price = null
                    }
                }
            })
            saleHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        mPriceAdapter?.apply {
                            reset1()
                        }
                        saleHListParam!!.price = null
                    }
                }
            })

            //面积
            val areaData: MutableList<BaseObject> = mutableListOf()
            // The area and room grids come only from the config lists. An item named "不限" is given
            // the value "不限", so the click handlers treat it as "any".
            hkbSetEntity?.apply {
                for (i in 0 until area.size) {
                    if (area[i].name.equals("不限")) {
                        areaData.add(BaseObject(0, "不限", "不限"))
                    } else {
                        val name = area[i].name
                        val id = area[i].id
                        areaData.add(BaseObject(0, name, id))
                    }

                }
            }

            mAreaAdapter = HkbnMutiListAdapter(context, areaData)
            mAreaGridView?.adapter = mAreaAdapter
            mAreaAdapter?.updateUI(0)
            mAreaGridView?.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    mAreaAdapter?.updateUI(i)
                    val listString = mAreaAdapter!!.slect
                    if (listString.size > 0) {
                        if (listString.contains("不限")) {
                            saleHListParam!!.square = null
                        } else {
                            saleHListParam?.square = ArrayList()
                            for (item in listString) {
                                saleHListParam?.square!!.add(item)
                            }
                        }
                    } else {
                        saleHListParam!!.square = null
                    }

                    saleLowArea!!.setText("")
                    saleHighArea!!.setText("")

                }

            saleLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        mAreaAdapter?.apply {
                            reset1()
                        }
                        saleHListParam!!.square = null
                    }
                }
            })
            saleHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.isNotEmpty()) {
                        mAreaAdapter?.apply {
                            reset1()
                        }
                        saleHListParam!!.square = null
                    }
                }
            })


            //户型
            val huxingData: MutableList<BaseObject> = mutableListOf()
            hkbSetEntity?.apply {
                for (i in 0 until room.size) {
                    if (room[i].name.equals("不限")) {
                        huxingData.add(BaseObject(0, "不限", "不限"))
                    } else {
                        val name = room[i].name
                        val id = room[i].id
                        huxingData.add(BaseObject(0, name, id))
                    }

                }
            }

            mRoomAdapter = HkbnMutiListAdapter(context, huxingData)
            mRoomRangeGridView?.adapter = mRoomAdapter
            mRoomAdapter?.updateUI(0)
            mRoomRangeGridView?.onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view, i, l ->
                    mRoomAdapter?.updateUI(i)
                    // A selection containing "不限" clears room and returns. Otherwise each selected
                    // id is parsed with toInt into a new list.
                    val listString = mRoomAdapter!!.slect
                    if (listString.size > 0) {
                        if (listString.contains("不限")) {
                            saleHListParam!!.room = null
                            return@OnItemClickListener
                        } else {
                            saleHListParam?.room = ArrayList()
                            for (item in listString) {
                                val roomId: Int = item.toInt()
                                saleHListParam?.room!!.add(roomId)
                            }
                        }
                    } else {
                        saleHListParam!!.room = null
                    }

                }

            // Reset clears price, room and square, puts each grid back on entry 0 and empties the
            // four typed fields, without reloading.
            reset.setOnClickListener {
                saleHListParam!!.price = null
                mPriceAdapter?.updateUI(0)
                saleLowPrice!!.setText("")
                saleHighPrice!!.setText("")

                saleHListParam!!.room = null
                mRoomAdapter?.updateUI(0)

                saleHListParam!!.square = null

                mAreaAdapter?.updateUI(0)
                saleLowArea!!.setText("")
                saleHighArea!!.setText("")
            }

            // checkSaleParam folds the typed ranges into the param; a low bound above its high
            // bound keeps the popup open.
            confirm.setOnClickListener {
                if (checkSaleParam()) {
                    mSalePopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }

            popupView.findViewById<View>(R.id.view_blank).clickWithTrigger {
                mSalePopupFangwu?.dismiss()
            }
            // Dismiss turns the arrow down and keeps the highlight while checksalefwInput finds a
            // price, room or square value.
            mSalePopupFangwu?.setOnDismissListener {
                LogUtil.i("devtag", "diss")
                if (checksalefwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_down1,
                        0
                    )
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_down1,
                        0
                    )
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            view.getLocationOnScreen(IntArray(2))

            //实现点击PopWindow以外区域可以让其dismiss,还要给它设置背景
            mSalePopupFangwu!!.width = WindowManager.LayoutParams.MATCH_PARENT
            mSalePopupFangwu!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            mSalePopupFangwu!!.setBackgroundDrawable(ColorDrawable(0x00000000))
            mSalePopupFangwu!!.isOutsideTouchable = true
            mSalePopupFangwu!!.isFocusable = true
            mSalePopupFangwu!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupFangwu!!.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mSalePopupFangwu?.showAsDropDown(view)
    }

    // Builds the rent filter popup (price, area and room grids) once, then shows it below the view
    private fun showRentPopupfangwuView(view: View){
        if (mRentPopupFangwu == null) {
            mRentPopupFangwu = PopupWindow(context)
            val mRentPopView = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mRentPopupFangwu?.setContentView(mRentPopView)

            mRPriceGridView = mRentPopView.findViewById(R.id.gvprice)
            mRRoomRangeGridView = mRentPopView.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mRAreaGridView = mRentPopView.findViewById<View>(R.id.gvmianji) as NoScrollGridView
            rentLowPrice = mRentPopView.findViewById<View>(R.id.lowPrice) as EditText
            rentHighPrice = mRentPopView.findViewById<View>(R.id.highPrice) as EditText
            val txt_unit = mRentPopView.findViewById<View>(R.id.txt_unit) as TextView
            rentLowArea = mRentPopView.findViewById<View>(R.id.lowArea) as EditText
            rentHighArea = mRentPopView.findViewById<View>(R.id.highArea) as EditText
            // Rent prices use the unit 元 and the config's price_lease list, after a leading "不限"
            // entry.
            txt_unit.text = "元"
            val txt_reset = mRentPopView.findViewById<View>(R.id.txt_reset) as TextView
            val txt_confirm = mRentPopView.findViewById<View>(R.id.txt_confirm) as TextView

            val mRHallObjectList = ArrayList<BaseObject>()
            mRHallObjectList.add(BaseObject( 0, "不限", "不限"))
            if (hkbSetEntity != null){
                var i = 0
                while (i < hkbSetEntity!!.price_lease.size){
                    mRHallObjectList.add(BaseObject( 0, hkbSetEntity!!.price_lease[i].name,hkbSetEntity!!.price_lease[i].id))
                    i++
                }
            }
            mRPriceAdapter = HkbnMutiListAdapter(context, mRHallObjectList)
            mRPriceGridView?.adapter = mRPriceAdapter
            mRPriceAdapter!!.updateUI(0)
            mRPriceGridView?.onItemClickListener = object : AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mRPriceAdapter!!.updateUI(position)
                    val slectList = mRPriceAdapter!!.slect
                    if (slectList.isNotEmpty()) {
                        if (slectList.contains("不限")) {
                            rentHListParam!!.price = null
                        } else {
                            // The list is created as ArrayList<Any?> and then cast. Generic types
                            // are erased at runtime, so the cast succeeds, and only strings are
                            // added to it.
                            rentHListParam?.price = ArrayList<Any?>() as MutableList<String>?
                            for (house in slectList) {
                                rentHListParam?.price!!.add(house)
                            }
                        }
                    } else {
                        rentHListParam!!.price = null
                    }
                    rentLowPrice!!.setText("")
                    rentHighPrice!!.setText("")
                }

            }

            // Typed rent bounds clear the price grid and price, so only the typed range applies on
            // confirm.
            rentLowPrice!!.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mRPriceAdapter != null) {
                            mRPriceAdapter!!.reset1()
                        }
                        rentHListParam!!.price = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }
            })
            rentHighPrice!!.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mRPriceAdapter != null) {
                            mRPriceAdapter!!.reset1()
                        }
                        rentHListParam!!.price = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })

            // Area entries are built as in the sale popup; the config's "不限" item becomes the
            // grid's "any" value.
            val mRAreaObjectList = ArrayList<BaseObject>()
            if (hkbSetEntity != null) {
                var i = 0
                while (i < hkbSetEntity!!.area.size) {
                    if (hkbSetEntity!!.area[i].name == "不限") {
                        mRAreaObjectList?.add(BaseObject(0, "不限", "不限"))
                    } else {
                        mRAreaObjectList?.add(BaseObject(0, hkbSetEntity!!.area[i].name, hkbSetEntity!!.area[i].id))
                    }
                    i++
                }
            }
            mRAreaAdapter = HkbnMutiListAdapter(context, mRAreaObjectList)
            mRAreaGridView?.adapter = mRAreaAdapter
            mRAreaAdapter!!.updateUI(0)
            mRAreaGridView?.onItemClickListener = object : AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mRAreaAdapter!!.updateUI(position)
                    val slectList = mRAreaAdapter!!.slect
                    if (slectList.isNotEmpty()) {
                        if (slectList.contains("不限")) {
                            rentHListParam!!.square = null
                        } else {
                            rentHListParam?.square =  ArrayList<Any?>() as MutableList<String>?
                            for (i in slectList) {
                                rentHListParam?.square!!.add(i)
                            }
                        }
                    } else {
                        rentHListParam!!.square = null
                    }
                    rentLowArea!!.setText("")
                    rentHighArea!!.setText("")
                }
            }

            rentLowArea!!.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mRAreaAdapter != null) {
                            mRAreaAdapter!!.reset1()
                        }
                        rentHListParam!!.square = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            rentHighArea!!.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mRAreaAdapter != null) {
                            mRAreaAdapter!!.reset1()
                        }
                        rentHListParam!!.square = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })

            val mRRoomRangeObjectList = ArrayList<BaseObject>()
            if (hkbSetEntity != null) {
                var i = 0
                while (i < hkbSetEntity!!.room.size) {
                    if (hkbSetEntity!!.room[i].name == "不限") {
                        mRRoomRangeObjectList?.add(BaseObject(0, "不限", "不限"))
                    } else {
                        mRRoomRangeObjectList?.add(BaseObject(0, hkbSetEntity!!.room[i].name, hkbSetEntity!!.room[i].id))
                    }
                    i++
                }
            }
            mRRoomAdapter = HkbnMutiListAdapter(context, mRRoomRangeObjectList)
            mRRoomRangeGridView?.adapter = mRRoomAdapter
            mRRoomAdapter!!.updateUI(0)
            // Each selected id is parsed with Integer.parseInt, while a "不限" selection clears room
            // instead.
            mRRoomRangeGridView?.onItemClickListener = object : AdapterView.OnItemClickListener{
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    mRRoomAdapter!!.updateUI(position)
                    val slectList = mRRoomAdapter!!.slect
                    if (slectList.isNotEmpty()) {
                        if (slectList.contains("不限")) {
                            rentHListParam?.room = null
                        } else {
                            rentHListParam?.room = ArrayList<Any?>() as MutableList<Int>?
                            for (house in slectList) {
                                var l = Integer.parseInt(house )
                                rentHListParam?.room!!.add(l)
                            }
                        }
                    } else {
                        rentHListParam!!.room = null
                    }

                }
            }

            // Reset clears all rent house filters and the typed fields, without reloading.
            txt_reset.setOnClickListener {
                //重置
                rentHListParam!!.price = null
                mRPriceAdapter!!.updateUI(0)
                rentLowPrice!!.setText("")
                rentHighPrice!!.setText("")
                rentHListParam!!.room = null
                mRRoomAdapter!!.updateUI(0)
                rentHListParam!!.square = null
                mRAreaAdapter!!.updateUI(0)
                rentLowArea!!.setText("")
                rentHighArea!!.setText("")
            }
            // checkRentParam must pass before the popup closes and the list reloads from page 1.
            txt_confirm.setOnClickListener {
                //确定
                if (checkRentParam()) {
                    mRentPopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }
            mRentPopView.findViewById<View>(R.id.view_blank).clickWithTrigger({
                mRentPopupFangwu?.dismiss()
            })
            // The highlight stays while checkrentfwInput finds a price, room or square value.
            mRentPopupFangwu?.setOnDismissListener {
                LogUtil.i("wangbo", "diss")

                if (checkrentfwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0, R.mipmap.icon_down1, 0
                    )
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0, R.mipmap.icon_down1, 0
                    )
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)

            mRentPopupFangwu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mRentPopupFangwu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mRentPopupFangwu?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            mRentPopupFangwu?.isOutsideTouchable = true
            mRentPopupFangwu?.isFocusable = true
            mRentPopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupFangwu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mRentPopupFangwu?.showAsDropDown(view)
    }

    /**
     * True when any of price, room or square is set on the rent param.
     */
    private fun checkrentfwInput(): Boolean {
        return !(rentHListParam!!.price == null && rentHListParam!!.room == null && rentHListParam!!.square == null)
    }

    /**
     * 新房商圈
     */
    private fun showNewPopupQuyuView(view: View) {
        // Built once: a district column and a business column over the shared mDistricts. Taps
        // only change selection flags on those objects; confirm turns the flags into district_id
        // and business_id on newHListParam.
        if (mNewPopupQuyu == null) {
            mNewPopupQuyu = PopupWindow(context)
            val popupLayout = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mNewPopupQuyu?.setContentView(popupLayout)
            mNewDistrictList = popupLayout.findViewById<View>(R.id.list_district) as ListView
            mNewBusinessList = popupLayout.findViewById<View>(R.id.list_business) as ListView
            val confirm = popupLayout.findViewById<View>(R.id.txt_confirm) as TextView
            val reset = popupLayout.findViewById<View>(R.id.txt_reset) as TextView

            // With districts already loaded, the adapter is made or refreshed now. Otherwise the
            // list is requested with index "1", and because mNewDistrictList is already assigned,
            // the response creates and attaches the adapter.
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

            // A district tap makes it the adapter's position item and records it in selectDNid. A
            // real district shows its cached businesses or fetches them with getNBusinessList.
            // Example: tapping district 12 with no cache sets mNDistrictID to "12" and calls
            // getNBusinessList("12").
            mNewDistrictList!!.setOnItemClickListener { parent, view, position, id ->
                mNewDistrictAdapter!!.setPosition(position)
                val districtNode = (mNewDistrictAdapter!!.getItem(position) as HkbDistrict)
                selectDNid = districtNode.id
                if ((mNewDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1)
                    mNDistrictID = null
                else
                    mNDistrictID = "" + (mNewDistrictAdapter!!.getItem(position) as HkbDistrict).id
                mNewDistrictAdapter!!.updateUI(position)
                if (!TextUtils.isEmpty(mNDistrictID)) {
                    if (districtNode.businesses == null || districtNode.businesses.size == 0) {
                        getNBusinessList(mNDistrictID!!)
                    } else {
                        mNewBusinessAdapter = AreaFilterBusinessAdapter2(getContext(), districtNode.businesses)
                        mNewBusinessList!!.setAdapter(mNewBusinessAdapter)
                    }
                } else {
                    // For the "不限" district, mBusinesss is cleared and reused, so a fresh list is
                    // given to the district before copying in its single "不限" business with id -1.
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

            // Which branch runs depends on selectDNid, the district tapped last, not on which
            // district owns the tapped business.
            mNewBusinessList!!.setOnItemClickListener { parent, view, position, id ->
                mNewBusinessAdapter!!.updateUI(position)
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
                    // businesses.get(0) of district 0 is its "不限" business. Once any real business
                    // is selected, "不限" is dropped if both it and its district were selected, so
                    // real choices replace "any".
                    if (selected && mDistricts!!.get(0).isSelected && (mDistricts!!.get(0) as HkbDistrict).businesses.get(0).isSelected) {
                        mDistricts!!.get(0).isSelected = false
                        (mDistricts!!.get(0) as HkbDistrict).businesses.get(0).isSelected = false
                        mNewDistrictAdapter!!.notifyDataSetChanged()
                        mNewBusinessAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // In the "不限" district, selecting its business marks district 0, clears every
                    // other district and business, and returns. Deselecting it only unmarks
                    // district 0.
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
                        mDistricts!!.get(0).isSelected = false
                        mNewDistrictAdapter!!.notifyDataSetChanged()
                    }
                }
                // Each real district is then marked selected exactly when at least one of its
                // businesses is. Example: picking two businesses of the district at index 3 marks
                // index 3 and unmarks every district with none.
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
            // The highlight follows the confirmed param ids, not the taps made since the last
            // confirm.
            mNewPopupQuyu?.setOnDismissListener {
                LogUtil.i("wangbo","diss")
                if (checknewQuyuInput()) {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(this.resources.getColor(R.color.dhzjcolor))
                } else {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(this.resources.getColor(R.color.black))
                }
            }
            // Reset clears every district and business flag, calls updateUI1(-1) on the district
            // adapter, and clears the param ids and mNDistrictID. It does not reload.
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
            // Confirm rebuilds both id lists from the flags, skipping every entry with id -1. A
            // list is created only when its first id is found, so it stays null when nothing real
            // is chosen. Example: district 5 selected with its business 51 gives district_id ["5"]
            // and business_id ["51"].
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
                ptr_header!!.autoRefresh()
            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.setBackgroundDrawable(ColorDrawable(0))
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.isOutsideTouchable = true
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.isFocusable = true
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            if (mNewPopupQuyu != null)
                mNewPopupQuyu!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        if (mNewPopupQuyu != null)
            mNewPopupQuyu!!.showAsDropDown(view)
    }

    private fun showRentPopupQuyuView(parent: View) {
        // Same district-and-business picker as the new-home one, using mRentDistrictAdapter,
        // selectDRid, mRDistrictID and getRBusinessList, and writing rentHListParam on confirm.
        if (mRentPopupQuyu == null) {
            mRentPopupQuyu = PopupWindow(context)
            val view = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mRentPopupQuyu?.contentView = view
            mRentDistrictList = view.findViewById<View>(R.id.list_district) as ListView
            mRentBusinessList = view.findViewById<View>(R.id.list_business) as ListView
            val txtReset = view.findViewById<View>(R.id.txt_reset) as TextView
            val txtConfirm = view.findViewById<View>(R.id.txt_confirm) as TextView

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

            // A district tap records its id. A real district shows its cached businesses or
            // fetches them, and the "不限" district gets the single "不限" business with id -1.
            mRentDistrictList!!.setOnItemClickListener { adapterView, view, position, l ->
                mRentDistrictAdapter!!.setPosition(position)
                val district = mRentDistrictAdapter!!.getItem(position) as HkbDistrict
                selectDRid = district!!.id
                //已经点击了的区域

                if ((mRentDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1) {
                    mRDistrictID = null
                } else {
                    mRDistrictID = "" + (mRentDistrictAdapter!!.getItem(position) as HkbDistrict).id
                }

                mRentDistrictAdapter!!.updateUI(position)
                if (!TextUtils.isEmpty(mRDistrictID)) {
                    if (district!!.businesses == null || district!!.businesses.size == 0) {
                        getRBusinessList(mRDistrictID!!)
                    } else {
                        mRentBusinessAdapter = AreaFilterBusinessAdapter2(context, district!!.businesses)
                        mRentBusinessList!!.adapter = mRentBusinessAdapter
                    }
                } else {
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


            mRentBusinessList!!.setOnItemClickListener { adapterView, view, position, l ->
                mRentBusinessAdapter!!.updateUI(position)
                var flag = false
                // With "不限" as the last tapped district, selecting its business clears all real
                // choices and marks district 0, and deselecting it unmarks district 0. For a real
                // district, once any real business is selected, "不限" and its business are cleared
                // if both were selected.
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
                            if(mDistricts!![0].businesses[0].isSelected){
                                mDistricts!![0].isSelected = false
                                mDistricts!![0].businesses[0].isSelected = false
                                mRentDistrictAdapter!!.notifyDataSetChanged()
                                mRentBusinessAdapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // flag is reset for each real district, which is then marked selected only when
                // one of its businesses is.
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

            view.findViewById<View>(R.id.view_blank).clickWithTrigger{
                if (mRentPopupQuyu != null) {
                    mRentPopupQuyu!!.dismiss()
                }
            }
            // The arrow goes down. The text turns black when the rent param has no confirmed
            // district or business ids, and keeps the highlight otherwise.
            mRentPopupQuyu?.setOnDismissListener {
                if(!checkrentQuyuInput()){
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    quyu!!. setTextColor(resources.getColor(R.color.black));
                }else{
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0);
                    quyu!!. setTextColor(resources.getColor(R.color.dhzjcolor));
                }
            }
            // Reset clears all flags and the rent param's area ids, without reloading.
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

            // Confirm collects, as strings, the selected district and business ids other than -1,
            // then closes the popup and reloads from page 1.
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
                ptr_header!!.autoRefresh()
            }
            val myLocation = IntArray(2)
            parent!!.getLocationOnScreen(myLocation)
            mRentPopupQuyu?.width = WindowManager.LayoutParams.MATCH_PARENT
            mRentPopupQuyu?.height = WindowManager.LayoutParams.WRAP_CONTENT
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

    private fun showSalePopupQuyuView(anchor: View) {
        // The same picker for sale, using mDistrictAdapter, selectDid, mDistrictID and
        // getBusinessList, and writing saleHListParam on confirm.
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
                getDistrictList("1")
            }
            // Example: tapping district 7 with no cached businesses sets mDistrictID to "7" and
            // calls getBusinessList("7"). The "不限" row sets mDistrictID to null and shows only the
            // "不限" business.
            mDistrictList!!.setOnItemClickListener { parent, view1, position, id ->
                mDistrictAdapter!!.setPosition(position)
                val district =
                    mDistrictAdapter!!.getItem(position) as HkbDistrict
                selectDid = district.id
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
                // As in the other area popups, handling depends on whether the last district
                // tapped was "不限", that is, whether selectDid is -1.
                if (selectDid == -1) {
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
                            if(mDistricts!![0].businesses[0].isSelected){
                                mDistricts!!.get(0).isSelected = false
                                mDistricts!!.get(0).businesses[0].isSelected = false
                                mDistrictAdapter!!.notifyDataSetChanged()
                                mBusinessAdapter!!.notifyDataSetChanged()
                            }
                        }

                    }
                }
                // After every tap, each real district's flag is recomputed from its businesses.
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
                saleHListParam!!.district_id = null
                saleHListParam!!.business_id = null
                mDistrictID = null
            }
            //确定
            mTxtConfirm.setOnClickListener {
                // Only entries with real ids are sent. Both lists stay null when nothing real is
                // selected, which checksaleQuyuInput reads as no area filter.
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
                mSalePopupQuyu?.dismiss()

                ptr_header!!.autoRefresh()
            }
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            mSalePopupQuyu?.width = WindowManager.LayoutParams.MATCH_PARENT
            mSalePopupQuyu?.height = WindowManager.LayoutParams.WRAP_CONTENT
            mSalePopupQuyu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mSalePopupQuyu?.isOutsideTouchable = true
            mSalePopupQuyu?.isFocusable = true
            mSalePopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mSalePopupQuyu?.showAsDropDown(anchor)
    }

    /**
     * True when confirm produced either id list. Confirm creates a list only once it has an id, so
     * a list that is not null is never empty.
     */
    private fun checksaleQuyuInput(): Boolean {
        return !(saleHListParam!!.business_id == null && saleHListParam!!.district_id == null)
    }

    private fun checkrentQuyuInput(): Boolean {
        return !(rentHListParam!!.business_id == null && rentHListParam!!.district_id == null)
    }

    private fun checknewQuyuInput(): Boolean {
        return !(newHListParam!!.business_id == null && newHListParam!!.district_id == null)
    }

    private fun getBusinessList(id: String) {
        // Fetches one district's businesses for the sale popup. On HTTP 200 the business list is
        // shown, and whichever district mDistrictAdapter returns as positionItem when the response
        // arrives gets its own copy, so later taps on it use that cache. Other statuses and
        // failures toast the network error.
        mCommonRequest!!.getBusinessList1(id, "", HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList> {
            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }

            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mBusinessList!!.visibility = View.VISIBLE
                    mBusinesss.clear()
                    // leading "any" entry with id -1
                    val all = HkbBusiness()
                    all.id = -1
                    all.name = "不限"
                    mBusinesss.add(all)
                    mBusinesss.addAll(response.result!!.data)
                    // A new list is assigned before addAll, so the district keeps its own copy
                    // while mBusinesss is cleared and reused by the next load.
                    mDistrictAdapter!!.positionItem.businesses = ArrayList()
                    mDistrictAdapter!!.positionItem.businesses.addAll(mBusinesss)
                    mBusinessAdapter = AreaFilterBusinessAdapter2(context, mDistrictAdapter!!.positionItem.businesses)
                    mBusinessList!!.adapter = mBusinessAdapter

                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()

                }
            }
        })
    }

    private fun getNBusinessList(id: String) {
        // New-home variant with the same steps, attaching the list to mNewDistrictAdapter's
        // position item and showing it in mNewBusinessList.
        mCommonRequest!!.getBusinessList1(id, "", HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList> {
            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }

            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mNewBusinessList!!.visibility = View.VISIBLE
                    mBusinesss.clear()
                    val all = HkbBusiness()
                    all.id = -1
                    all.name = "不限"
                    mBusinesss.add(all)
                    mBusinesss.addAll(response.result!!.data)
                    mNewDistrictAdapter!!.positionItem.businesses = ArrayList()
                    mNewDistrictAdapter!!.positionItem.businesses.addAll(mBusinesss)
                    mNewBusinessAdapter = AreaFilterBusinessAdapter2(context, mNewDistrictAdapter!!.positionItem.businesses)
                    mNewBusinessList!!.adapter = mNewBusinessAdapter

                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()

                }
            }
        })
    }

    private fun getRBusinessList(id: String) {
        // Rent variant, using mRentDistrictAdapter and mRentBusinessList.
        mCommonRequest!!.getBusinessList1(id, "", HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList> {
            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
            }

            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mRentBusinessList!!.visibility = View.VISIBLE
                    mBusinesss.clear()
                    val all = HkbBusiness()
                    all.id = -1
                    all.name = "不限"
                    mBusinesss.add(all)
                    mBusinesss.addAll(response.result!!.data)
                    mRentDistrictAdapter!!.positionItem.businesses = ArrayList()
                    mRentDistrictAdapter!!.positionItem.businesses.addAll(mBusinesss)
                    mRentBusinessAdapter = AreaFilterBusinessAdapter2(context, mRentDistrictAdapter!!.positionItem.businesses)
                    mRentBusinessList!!.adapter = mRentBusinessAdapter

                } else {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()

                }
            }
        })
    }

    private fun getDistrictList(index: String) {
        // The token and city id come from preferences, and the city id falls back to 159 when none
        // is stored.
        val token = PreferenceUtils.readStrConfig("token", context, "")
        mCommonRequest!!.getDistrictList1(PreferenceUtils.readIntConfig("cityid", context, 159).toString() + "", token, HkbDistrictList::class.java, object : OkHttpCallback<HkbDistrictList> {
            override fun onFailure(call: Call, e: IOException) {
                AlertToast(R.string.network_error)
            }

            override fun onResponse(response: HttpResponse<HkbDistrictList>) {
                if (response.response.code() == 200) {
                    // The list is cleared and refilled in place, so every adapter already built on
                    // mDistricts sees the new data. Earlier selection flags and cached business
                    // lists go away with the old objects.
                    mDistricts.clear()
                    // leading "any" entry with id -1
                    val district = HkbDistrict()
                    district.id = -1
                    district.name = "不限"
                    mDistricts.add(district)
                    mDistricts.addAll(response.result!!.data)
                    // An empty index, as in initView's call, only refreshes the data.
                    if (!TextUtils.isEmpty(index)) {
                        // Each adapter is created and attached on the first load after its popup's
                        // list is built (a popup not built yet makes its own when it opens); later
                        // loads only set dataSource on the existing one.
                        if (mDistrictAdapter == null && mDistrictList != null) {
                            mDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                            mDistrictList?.adapter = mDistrictAdapter
                        } else {
                            mDistrictAdapter?.dataSource = mDistricts
                        }

                        if (mRentDistrictAdapter == null && mRentDistrictList != null) {
                            mRentDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                            mRentDistrictList?.adapter = mRentDistrictAdapter
                        } else {
                            mRentDistrictAdapter?.dataSource = mDistricts
                        }

                        if (mNewDistrictAdapter == null && mNewDistrictList != null) {
                            mNewDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                            mNewDistrictList?.adapter = mNewDistrictAdapter
                        } else {
                            mNewDistrictAdapter?.dataSource = mDistricts
                        }
                    }
                } else {
                    AlertToast(R.string.network_error)
                }
            }
        })
    }

    private fun initListener() {

    }

    fun autoRrefresh() {

    }

    // Nested house list adapter: binds each house row and wires its click handlers.
    inner class HouseListAdapter(private var category: String?) : BaseQuickAdapter<GetHkbHouseListResult.DataBean, BaseQuickViewHolder>(R.layout.item_hkbn_house1, null),LoadMoreModule {
        /**
         * Glide options with RoundedCorners(10) for the cover image, shared by every row.
         */
        private var options = RequestOptions().transform(RoundedCorners(10))

        init {
            LogUtil.i("devtag","category="+category)
        }

        /**
         * Called for each bound row; the youxuan badge is shown only for agent-preferred rows.
         */
        override fun convert(holder: BaseQuickViewHolder, item: GetHkbHouseListResult.DataBean) {
            holder?.setPlaceGlideImage3(
                context, R.id.image,
                item!!.cover, options
            )
            if(item.is_agent_best) {
                holder?.setGone(R.id.youxuan,false)
            }else{
                holder?.setGone(R.id.youxuan,true)
            }

            holder?.setText(
                R.id.title,
                item.community_name.safe("金怡华秀")
            )

            // Joins type, square and district_name with "|", skipping empty parts. Example: type
            // "A", an empty square and district "B" give "A|B".
            val text1 = StringBuilder()
            if (!TextUtils.isEmpty(item.type)) {
                text1.append(item.type)
            }
            if (!TextUtils.isEmpty(item.square)) {
                if (text1.isNotEmpty()) {
                    text1.append("|").append(item.square)
                } else {
                    text1.append(item.square)
                }
            }
            if (!TextUtils.isEmpty(item.district_name)) {
                if (text1.isNotEmpty()) {
                    text1.append("|").append(item.district_name)
                } else {
                    text1.append(item.district_name)
                }
            }
            holder.setText(R.id.data, text1.toString())
            // category is the label fixed in initRecycleView. New homes show current_price, plus
            // area after 建面. Other scenes show total, plus price followed by 元/m², or nothing when
            // price is empty.
            if ("新房" == category) {
                holder.setText(R.id.price, item.current_price.safe(""))
                holder.setText(R.id.danjia, "建面" + item.area.safe(""))
            }else{
                holder.setText(R.id.price, item.total.safe(""))
                if (!TextUtils.isEmpty(item.price)) {
                    holder.setText(R.id.danjia, item.price + "元/m²")
                }else{
                    holder.setText(R.id.danjia,"")
                }
            }

            // The check image is always visible and follows isSelected, which a tap on line1
            // toggles.
            holder.setGone(R.id.imgcheck,false)
            if(item.isSelected){
                holder.setImageResource(R.id.imgcheck,R.mipmap.check_ok)
            }else{
                holder.setImageResource(R.id.imgcheck,R.mipmap.check_normal)
            }
            // The lineqx bar appears only for preferred or top rows, showing just the cancel
            // buttons that apply. Their ids are the child clicks registered in initRecycleView.
            if(!item.is_agent_best&&!item.is_top){
                holder.setGone(R.id.lineqx,true)
            }else{
                holder.setGone(R.id.lineqx,false)
                if(item.is_agent_best){
                    holder.setGone(R.id.qxyx,false)
                }else{
                    holder.setGone(R.id.qxyx,true)
                }
                if(item.is_top){
                    holder.setGone(R.id.qxtjsy,false)
                }else{
                    holder.setGone(R.id.qxtjsy,true)
                }
            }

            // A new tag adapter and a new flex layout manager are made on every bind, laying tags
            // out left to right and wrapping onto new lines.
            var commonTextRAdapter =
                CommonTextRAdapter1(context, item.tags as ArrayList<Any>?)
            //设置布局管理器为FlexboxLayoutManager
            val layoutManager = FlexboxLayoutManager(context)
            //设置为横向布局
            layoutManager.flexWrap = FlexWrap.WRAP //按正常方向换行
            layoutManager.justifyContent = JustifyContent.FLEX_START

            layoutManager.flexDirection = FlexDirection.ROW
            //给RecyclerView设置布局管理器
            holder?.setLayoutManager2(
                R.id.gvtype, layoutManager,
                commonTextRAdapter
            );
            holder?.setRAdapter1(R.id.gvtype, commonTextRAdapter)
            // Tapping a tag opens the same detail screen as tapping line2.
            commonTextRAdapter?.setEventCallBack {
                val erp_id = item!!.erp_id
                LogUtil.i("devtag", "id22=" + erp_id);
                // New homes open NewHouseDetailActivity with erp_id as a string. Other scenes open
                // HouseDetailActivity2 with erp_id as is and a category of 出售 or 出租 taken from
                // mScene, or null. Both use request code 1.
                if (select == 2) {

                    startActivityForResult(
                        Intent(context, NewHouseDetailActivity::class.java)
                            .putExtra("id", erp_id.toString()),
                        1
                    )
                } else {
                    val intent = Intent(context, HouseDetailActivity2::class.java)
                    intent.putExtra("id" , erp_id)
                    intent.putExtra(
                        "category",
                        if (mScene == "sale") {
                            "出售"
                        } else {
                            if (mScene == "rent") "出租" else null
                        }
                    )
                    startActivityForResult(intent,1)
                }
            }
            // Toggles the row's selection and redraws every row, then recounts the checked rows
            // into num2.
            holder?.setOnItemClickListener1(R.id.line1) { view ->
                if(item!!.isSelected){
                    item.isSelected=false
                }else{
                    item.isSelected=true
                }
                this@HouseListAdapter.notifyDataSetChanged()

                var count = 0;
                houseListAdapter!!.data.forEach {
                    if(it!!.isSelected){
                        count++
                    }
                }
                // Example: with three rows checked, unchecking one of them shows 2.
                num2!!.text = count.toString()
            }
            holder.setOnItemClickListener1(R.id.line2) {
                val erp_id = item!!.erp_id
                if (select == 2) {

                    startActivityForResult(
                        Intent(context, NewHouseDetailActivity::class.java)
                            .putExtra("id", erp_id.toString()),
                        1
                    )
                } else {
                    val intent = Intent(context, HouseDetailActivity2::class.java)
                    intent.putExtra("id" , erp_id)
                    intent.putExtra(
                        "category",
                        if (mScene == "sale") {
                            "出售"
                        } else {
                            if (mScene == "rent") "出租" else null
                        }
                    )
                    startActivityForResult(intent,1)
                }
            }

        }

        /**
         * Keeps only the first 10 characters of a longer string; shorter or empty strings come
         * back unchanged. Example: a 19-character timestamp returns its first 10 characters.
         */
        fun initDateTime(date: String): String {
            var date = date
            if (!TextUtils.isEmpty(date) && date.length > 10) {
                date = date.substring(0, 10)
            }
            return date
        }
    }
}
