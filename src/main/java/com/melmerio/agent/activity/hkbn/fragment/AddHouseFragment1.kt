/*
 * Shows a paged list of houses in one category (sale, rent or new, fixed by the "scene" argument),
 * lets the user tick rows and add them to the store in one request, and offers four drop-down
 * filters to narrow the list. Each filter popup is built on first use, kept on the fragment, and
 * writes into the one AddHListParam that matches the scene. Confirming a filter calls
 * ptr_header.autoRefresh, whose handler resets curPager to 1 and asks CrmModel for a page; the
 * mHouseList observer then replaces or appends rows and advances curPager for load-more. The
 * region popups share mDistricts, whose first entry is an id -1 placeholder and whose selection
 * flags hold the popup state, while the house-attribute popups are filled from the hkbSetEntity
 * config. initView must run before initData, because it sets mScene, the adapter and the refresh
 * header that initData relies on.
 */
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
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.clickWithTrigger
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.MyMainItemAnimation
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrHandler
import com.melmerio.agent.widget.refresh.PtrUIHandler
import okhttp3.Call
import java.io.IOException
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.melmerio.agent.entity.BaseObject
import android.graphics.Color
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.RadioGroup
import android.annotation.SuppressLint
import java.util.ArrayList
import com.melmerio.agent.entity.HkbBusinessList
import com.melmerio.agent.entity.HkbDistrictList
import com.melmerio.agent.utils.PreferenceUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity
import com.melmerio.agent.adapter.CommonTextRAdapter1
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * The root view, both param objects and every popup are kept on the instance, so filters and
 * ticked rows survive when the view is destroyed and re-created for the same fragment object.
 */
class AddHouseFragment1 : BaseFragment() {

    companion object {
        /**
         * Packs the two arguments the fragment reads later. initRecycleView maps "sale" and "rent"
         * to their categories and sends any other scene, including an empty one, to new houses.
         * initData turns on is_store_best only when index is "2".
         */
        fun getInstance(scene: String, index: String): AddHouseFragment1 {
            val fragment = AddHouseFragment1()
            val bundle = Bundle()
            bundle.putString("scene", scene)
            bundle.putString("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays "" until initRecycleView reads the "scene" argument, so any code that reads it before
     * initView has run sees no scene and takes the new-house branches.
     */
    private var mScene = ""
    /**
     * Filled in initData from the "index" argument; it is still "" when initView logs it, because
     * initView runs first.
     */
    private var index = ""
    /**
     * initData creates only the param that matches the scene, so two of these three stay null.
     * Every !! on them depends on select matching the scene.
     */
    private var saleHListParam: AddHListParam? = null
    private var rentHListParam: AddHListParam? = null
    private var newHListParam: AddHListParam? = null

    private var layout_option1 //下拉筛选
        : LinearLayout? = null
    /**
     * Search-key labels of the sale, rent and new "more" popups. The sale and rent labels are also
     * what showSelectorDialog receives as its anchor.
     */
    private var nnumtype: TextView? = null
    private var rnumtype: TextView? = null
    private var numtype: TextView? = null
    private var quyu //区域
        : TextView? = null

    private var add: TextView? = null
    /**
     * Rebuilt from scratch on every confirm of the add dialog, so ids from an earlier add never
     * carry over.
     */
    private var addHouseParam: AddHouseParam? = null
    private var crmRequest: CrmRequest? = null
    private var dzAdapter: HkbnSingleListAdapter? = null
    private var fangwu: TextView? = null
    private var gvdzyx: NoScrollGridView? = null
    private var gvjjryx: NoScrollGridView? = null
    private var gvtjzsy: NoScrollGridView? = null
    /**
     * Config that fills the option grids of the house-attribute popups. Each popup copies it once,
     * when it is first built, so later changes to this field do not reach a popup that already
     * exists.
     */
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
    /**
     * String id of the district last tapped in the sale region popup, or null for the placeholder;
     * the region popups keep one such field each. A non-null value leads to reading or fetching
     * that district's business list.
     */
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
    /**
     * 0 for sale, 1 for rent, 2 for new. It is set once in initData and read by every click
     * dispatcher, by getHouseList, by the add dialog and by the row click handlers.
     */
    private var select = 0
    private var syAdapter: HkbnSingleListAdapter? = null
    private val mModel by lazy { CrmModel() }
    /**
     * Next page to request. Pull-to-refresh resets it to 1, and the list observer adds one after
     * each page it accepts. Load-more passes the current value.
     */
    private var curPager = 1
    /**
     * Only compared with the size of each returned page to decide whether more pages exist; it is
     * not sent with the request in this class.
     */
    private var pagesize = 10
    /**
     * Id of the district last tapped in the new-house region popup, and -1 both before any tap and
     * for the placeholder. Business taps branch on it; selectDRid and selectDid do the same for
     * the rent and sale popups.
     */
    private var selectDNid = -1
    private var selectDRid = -1
    private var selectDid = -1
    /**
     * Shared by all three region popups. getDistrictList always puts an id -1 "不限" placeholder at
     * index 0. The popups keep their state in the isSelected flags of these objects and in each
     * district's cached businesses, so both are lost when getDistrictList clears the list and
     * refills it.
     */
    private var mDistricts: MutableList<HkbDistrict> = ArrayList()
    /**
     * Scratch list rebuilt before every copy into a district's businesses. Adapters receive the
     * district's own copy, so clearing this list later does not empty a list already on screen.
     */
    private var mBusinesss: MutableList<HkbBusiness> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On first creation the call order matters. initView sets mScene (through
        // initRecycleView), houseListAdapter and ptr_header. initViewCallback then hooks observers
        // that use the adapter, and initData reads mScene and starts the first refresh.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_hkbn_house_content_layout, container, false)
            initView()
            initViewCallback()
            initListener()
            initData()
        } else {
            // A cached root comes with a new viewLifecycleOwner, so the observers must be
            // registered again or results would stop reaching the list.
            initViewCallback()
        }
        // A view that still has a parent cannot be returned again, so the cached root is first
        // detached from the container it was shown in before.
        val parent = mRootView?.parent as ViewGroup?
        parent?.removeView(mRootView)
        return mRootView
    }

    private fun initData() {
        mModel.initRequest(context)
        // A missing argument gives "", which matches none of the values checked below.
        index = safe(arguments?.getString("index", ""))
        LogUtil.i("wangbo", "index=$index")
        // mScene picks select and the single param object this fragment uses: "sale" gives 0,
        // "rent" gives 1, and anything else gives 2 with the new-house category.
        if (mScene == "sale") {
            select = 0
            saleHListParam = AddHListParam()
            // The category text is what the list request carries. search_key starts at
            // community_name, the same value the "more" popup's reset restores.
            saleHListParam!!.category = "出售"
            saleHListParam!!.search_key = "community_name"
            // With index "2", is_store_best is set to 1, narrowing the list by that flag for the
            // whole life of the fragment.
            if (index == "2") {
                saleHListParam!!.is_store_best = 1
            }
            // All three branches show linefw and hide linezw.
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
        // The dialog stays up until one of the observers hides it. autoRefresh runs the handler
        // set in initPtrheader, which resets curPager and requests page 1.
        showProgressDialog()
        ptr_header!!.autoRefresh()
    }

    private fun initViewCallback() {
        // Each result arrives after a getAddHouseList call. Both the pull header and the progress
        // dialog are closed first, whatever the outcome.
        mModel.mHouseList.observe(viewLifecycleOwner) { result ->
            hideProgressDialog()
            ptr_header?.refreshComplete()
            // Code 1001 shows the server message and returns before any paging step, so rows stay
            // as they were and curPager does not move.
            if (result.code == 1001) {
                AlertToast(result.message)
                return@observe
            }
            // A page-1 result replaces all rows, and later pages are appended. This is why
            // onRefreshBegin resets curPager before requesting page 1.
            if (curPager == 1) {
                houseListAdapter!!.setList(result.data)
            } else {
                houseListAdapter!!.addData(result.data)
            }
            // The empty view is attached only when no rows remain after the merge, so an empty
            // later page leaves earlier rows visible.
            if (houseListAdapter!!.data.size == 0) {
                houseListAdapter!!.setEmptyView(getEmptyDataView(recyclelist))
            }
            // A short page ends load-more. With pagesize 10, a page of 10 calls loadMoreComplete
            // so the next scroll asks for curPager; a page of 4 calls loadMoreEnd and no further
            // page is requested until the next refresh.
            if (result.data.size < pagesize) {
                houseListAdapter!!.loadMoreModule.loadMoreEnd(false)
            } else {
                houseListAdapter!!.loadMoreModule.loadMoreComplete()
            }
            // Runs for both replace and append, so after page 1 the value is 2 and the next
            // load-more requests page 2.
            curPager++ // 页码递增！！！
        }
        // Any status emission stops both spinners and marks load-more complete, so the footer
        // leaves its loading state and can start again.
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
     * Inner, so binding can read select, mScene and num1 and start detail screens from the
     * fragment. LoadMoreModule gives the loadMoreModule that initRecycleView and the observers
     * use.
     */
    inner class HouseListAdapter(category: String) : BaseQuickAdapter<GetHkbHouseListResult.DataBean, BaseQuickViewHolder>(R.layout.item_hkbn_house1), LoadMoreModule {

        /**
         * Cover images are loaded with a 10-pixel rounded-corner transform.
         */
        private var options= RequestOptions().transform(RoundedCorners(10))

        /**
         * Fixed at construction from mScene. In convert, the value "新房" switches the price and
         * area fields to the new-house layout.
         */
        private var category =  category

        init {
            LogUtil.i("devtag", "category=${category}")
        }

        /**
         * Rows are rebound on every notifyDataSetChanged, so everything shown here, including the
         * tick icon, is read again from the item each time.
         */
        override fun convert(holder: BaseQuickViewHolder, item: GetHkbHouseListResult.DataBean) {
            holder.setPlaceGlideImage3(context, R.id.image,item.cover,  options)
            // The youxuan badge is shown only for items with is_agent_best set.
            if(item.is_agent_best){
                holder.setGone(R.id.youxuan, false)
            }else{
                holder.setGone(R.id.youxuan, true)
            }
            holder.setText(R.id.title, safe(item.community_name,"金怡华秀"))
            // Joins the non-empty type, square and district_name with "|". For type "A", an empty
            // square and district "B", the loop gives "A|B"; with all three empty the line stays
            // blank.
            var data = ""
            if(!TextUtils.isEmpty((item.type))){
                data+=item.type
            }
            if(!TextUtils.isEmpty(item.square)){
                data = if(TextUtils.isEmpty(data)){
                    data+item.square
                }else{
                    data+"|"+item.square
                }
            }
            if(!TextUtils.isEmpty(item.district_name)){
                data = if(TextUtils.isEmpty(data)){
                    data+item.district_name
                }else{
                    data+"|"+item.district_name
                }
            }
            holder.setText(R.id.data, data)
            // New houses show current_price with the per-square-metre suffix (blank when empty)
            // and the area. Sale and rent rows show total and price as they come.
            if ("新房" == category) {
                if (!TextUtils.isEmpty(item.current_price)) holder.setText(R.id.price, "${item.current_price}元/平") else holder.setText(R.id.price, "")
                holder.setText(R.id.danjia, "建面" + safe(item.area, "暂无"))
            } else {
                holder.setText(R.id.price, safe(item.total, ""))
                holder.setText(R.id.danjia, safe(item.price, ""))
            }

            // The tick icon is always shown. Its image follows item.isSelected, which lives on the
            // data object, so ticks survive rebinding and appended pages; a page-1 refresh brings
            // in new item objects.
            holder.setGone(R.id.imgcheck, false)
            if(item.isSelected){
                holder.setImageResource(R.id.imgcheck, R.mipmap.check_ok)
            }else{
                holder.setImageResource(R.id.imgcheck, R.mipmap.check_normal)
            }

            // A new tag adapter and Flexbox layout manager are made for every bind. Tags flow in
            // rows that wrap and line up from the start.
            val adapter = CommonTextRAdapter1(context, item.tags as ArrayList<Any>)
            val layoutManager =
                FlexboxLayoutManager(
                    context
                )
            // Tapping a tag opens the same detail screen as tapping line2, with request code 1.
            adapter.setEventCallBack {
                val id = item.id
                LogUtil.i("devtag", "id22=$id")
                // New houses open NewHouseDetailActivity with the id as a string. Sale and rent
                // open HouseDetailActivity2 with the raw id and the category text for the scene.
                if (select == 2) {
                    startActivityForResult(
                        Intent(this.context, NewHouseDetailActivity::class.java).putExtra(
                            "id",
                            item.id.toString()
                        ), 1
                    )
                }else {
                    val intent = Intent(this.context, HouseDetailActivity2::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("category",
                        if (mScene== "sale"){
                            "出售"
                        }else  if (mScene == "rent"){
                            "出租"
                        }else {
                            null
                        })
                    startActivityForResult(intent, 1)
                }
            }
            layoutManager.setFlexWrap(FlexWrap.WRAP)
            layoutManager.setJustifyContent(JustifyContent.FLEX_START) //设置主轴排列方式
            layoutManager.setFlexDirection(FlexDirection.ROW) //设置主轴方向
            holder.setLayoutManager2(R.id.gvtype, layoutManager, adapter)
            holder.setRAdapter1(R.id.gvtype, adapter)
            // Tapping line1 flips the tick on this item only. notifyDataSetChanged then rebinds
            // every row so the icons match.
            holder.setOnItemClickListener1(R.id.line1) {
                if(item.isSelected){
                    item.isSelected = false
                }else{
                    item.isSelected = true
                }
                this.notifyDataSetChanged()
                // Counts ticks across all loaded rows, not just visible ones: with rows 1, 4 and 9
                // ticked, num1 shows "3". The same loaded rows feed the ids sent by the add
                // dialog.
                var selectCount = 0
                for (i in houseListAdapter!!.data){
                    if(i.isSelected){
                        selectCount++
                    }
                }
                num1!!.text = selectCount.toString()
            }
            // Same routing as the tag callback. The category is null only for the new scene, which
            // is already handled by the select == 2 branch.
            holder.setOnItemClickListener1(R.id.line2) {
                if (select == 2) {
                    startActivityForResult(
                        Intent(this.context, NewHouseDetailActivity::class.java).putExtra(
                            "id",
                            item.id.toString()
                        ), 1
                    )
                }else {
                    val category = if (mScene== "sale"){
                        "出售"
                    }else  if (mScene == "rent"){
                        "出租"
                    }else {
                        null
                    }
                    startActivityForResult(
                        Intent(
                            this.context,
                            HouseDetailActivity2::class.java
                        ).putExtra("id", item.id).putExtra(
                            "category",
                            category
                        ), 1
                    )

                }
            }
        }

        /**
         * Passes straight through to the library's load-more module.
         */
        override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
            return super.addLoadMoreModule(baseQuickAdapter)
        }

        /**
         * Keeps the first 10 characters of a longer string. A 19-character value comes back as its
         * first 10, while strings of 10 characters or fewer, and the empty string, are returned
         * unchanged.
         */
        fun initDateTime(dateTime: String): String {
            var date: String? = dateTime
            if (!TextUtils.isEmpty(dateTime)) {
                if (dateTime.length > 10) {
                    date = dateTime.substring(0, 10)
                }
            }
            return date!!
        }

    }

    private fun initView() {
        // Both request objects are created before anything uses them; getDistrictList and
        // getConfig at the end of this method need them.
        mCommonRequest = CommonRequest(context)
        crmRequest = CrmRequest(context)
        ptr_header = mRootView?.findViewById(R.id.ptr_header)
        recyclelist = mRootView?.findViewById(R.id.recyclelist)
        quanxuan1 = mRootView?.findViewById(R.id.quanxuan1)
        num1 = mRootView?.findViewById(R.id.num1)
        add = mRootView?.findViewById(R.id.add)
        layout_option1 = mRootView?.findViewById(R.id.layout_option1)
        quyu = mRootView?.findViewById(R.id.quyu)
        fangwu = mRootView?.findViewById(R.id.fangwu)
        more = mRootView?.findViewById(R.id.more)
        paixu = mRootView?.findViewById(R.id.paixu)
        linezw = mRootView?.findViewById(R.id.linezw)
        linefw = mRootView?.findViewById(R.id.linefw)
        LogUtil.i("wangbo", "index=" + index)
        // The refresh handler is installed before the adapter exists, but it only runs after
        // initData calls autoRefresh, by which time initRecycleView has set everything up.
        initPtrheader()
        initRecycleView()
        //添加
        add!!.clickWithTrigger {
            // Confirmation dialog for adding every ticked row to the store; cancelling only closes
            // it.
            val builder: CustomDialog.Builder = CustomDialog.Builder(context)
            builder.setMessage("网店房源列表将按添加时间重新排序显示")
            builder.setTitle("是否确定将已选房源添加至网店?")
            builder.setIndex("1")
            builder.setPositiveButton(
                "确定"
            ) { di, _ ->
                di!!.dismiss()
                showProgressDialog("")
                // The category follows select, matching the list the ticks came from.
                addHouseParam = AddHouseParam()
                if (select == 0) {
                    addHouseParam!!.category = "出售"
                } else if (select == 1) {
                    addHouseParam!!.category = "出租"
                } else if (select == 2) {
                    addHouseParam!!.category = "新房"
                }
                // Only rows loaded so far can be ticked, so ids come from pages already fetched.
                // With nothing ticked the request is still sent with an empty list.
                addHouseParam?.ids = arrayListOf()
                for (bean in houseListAdapter!!.data) {
                    if (bean.isSelected) addHouseParam?.ids?.add(bean.id)
                }
                showProgressDialog("")
                // The result message is always toasted. On success the host activity gets result
                // code 1 and the list reloads from page 1, which replaces the rows and their
                // ticks.
                mModel.addHouse(addHouseParam!!) { success, msg ->
                    hideProgressDialog()
                    AlertToast(msg)
                    if (success) {
                        val activity = activity
                        activity?.setResult(1)
                        ptr_header?.autoRefresh(); //自动刷新
                    }
                }
            }
            builder.setNegativeButton(
                "取消"
            ) { di, _ -> di.dismiss() }
            builder.create().show()
        }
        // Each filter tab sends the tap to the popup for the current scene and then shows the up
        // arrow and highlight. The popup's dismiss listener puts the down arrow back and chooses
        // the colour by whether that filter is active.
        quyu!!.clickWithTrigger {
            if (select == 0) {
                showSalePopupQuyuView(it)
            } else if (select == 1) {
                showRentPopupQuyuView(it)
            } else if (select == 2) {
                showNewPopupQuyuView(it)
            }
            quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        // House-attribute popups are built from hkbSetEntity. Until the config has arrived, a tap
        // only requests it and shows no popup, so the user has to tap again.
        fangwu!!.clickWithTrigger {
            if (select == 0) {
                if (hkbSetEntity != null) {
                    showSalePopupfangwuView(it)
                }else{
                    getConfig()
                }
            } else if (select == 1) {
                if (hkbSetEntity != null) {
                    showRentPopupfangwuView(it)
                }else{
                    getConfig()
                }
            } else if (select == 2) {
                if (hkbSetEntity != null) {
                    showNewPopupfangwuView(it)
                }else{
                    getConfig()
                }
            }
            fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        more!!.clickWithTrigger {
            if (select == 0) {
                showSalePopupMoreView(it)
            } else if (select == 1) {
                showRentPopupMoreView(it)
            } else if (select == 2) {
                showNewPopupMoreView(it)
            }
            more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        paixu!!.clickWithTrigger {
            if (select == 0) {
                showSalePopupPaixuView(it)
            } else if (select == 1) {
                showRentPopupPaixuView(it)
            } else if (select == 2) {
                showNewPopupPaixuView(it)
            }
            paixu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up1, 0)
            paixu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
        }
        // Prefetch with an empty index: getDistrictList only fills mDistricts and touches no
        // adapter, so popups opened later build their district adapters from the loaded list.
        getDistrictList("")
        // Loaded early so the first tap on the house-attribute tab can usually open its popup at
        // once.
        getConfig()
    }

    private fun getConfig(){
        // On HTTP 200 the parsed body becomes the config. Any other status and any IO failure show
        // the network-error toast and leave hkbSetEntity null, so a later tab tap requests it
        // again.
        crmRequest!!.getConfig(HkbSetEntity::class.java,
            object : OkHttpCallback<HkbSetEntity> {
                override fun onFailure(call: Call, e: IOException) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                }

                override fun onResponse(response: HttpResponse<HkbSetEntity>) {
                    if (response.response.code() == 200) {
                        hkbSetEntity = response.result
                    } else {
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                    }
                }
            })
    }

    /**
     * 初始化刷新列表
     */
    private fun initRecycleView() {
        // A vertical linear list with nested scrolling off, so the pull header, not a parent
        // scroller, takes the vertical drags.
        recyclelist!!.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        recyclelist!!.layoutManager = layoutManager
        recyclelist!!.isNestedScrollingEnabled = false
        recyclelist!!.itemAnimator = MyMainItemAnimation()
        val arguments = arguments
        // mScene is set here, not in initData, because the adapter built just below needs the
        // category before initData runs.
        mScene = arguments?.getString("scene", "").safe()
        LogUtil.i("wangbo", "ms=" + mScene)
        // "sale" maps to "出售" and "rent" to "出租"; every other scene is treated as "新房".
        houseListAdapter =
            HouseListAdapter(
                if (mScene == "sale") {
                    "出售"
                } else if (mScene == "rent") {
                    "出租"
                } else {
                    "新房"
                }
            )
        houseListAdapter!!.animationEnable = true
        recyclelist!!.adapter = houseListAdapter
        // Load-more asks for curPager, which the observer has already moved past the last page it
        // accepted.
        houseListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            getHouseList(curPager)
        }

    }

    /**
     * 初始化下拉刷新
     */
    private fun initPtrheader() {
        // The header view also receives pull progress as a PtrUIHandler.
        val header: LoadingHeader1? = context?.let { LoadingHeader1(it) }
        ptr_header!!.setKeepHeaderWhenRefresh(true)
        ptr_header!!.setHeaderView(header)
        ptr_header!!.addPtrUIHandler(header as PtrUIHandler?)
        ptr_header!!.disableWhenHorizontalMove(true)
        // A refresh shows for at least 1000 ms and the header takes 500 ms to close.
        ptr_header!!.setLoadingMinTime(1000)
        ptr_header!!.setDurationToCloseHeader(500)
        ptr_header!!.setPtrHandler(object : PtrHandler {

            // Every refresh, whether pulled or started by autoRefresh, goes through here.
            // Resetting curPager to 1 first makes the observer replace rows instead of appending
            // them.
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                ptr_header!!.postDelayed({
                    curPager = 1
                    getHouseList(1) // 延迟0毫秒刷新
                }, 0)
            }

            // A pull starts a refresh only when the list is scrolled to its top.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        })
    }

    fun autoRrefresh() {
        LogUtil.i("wangbo", "enter222222")
    }

    /**
     * Sends the request with the param for the current scene. That param is the only one initData
     * created, so select and scene must agree.
     */
    private fun getHouseList(cur: Int) {
        if (select == 0) {
            mModel.getAddHouseList(cur, saleHListParam!!)
        } else if (select == 1) {
            mModel.getAddHouseList(cur, rentHListParam!!)
        } else if (select == 2) {
            mModel.getAddHouseList(cur, newHListParam!!)
        }
    }

    /**
     * The popup is built on the first tap and then reused, so the highlighted choice and the sort
     * value persist between openings.
     */
    private fun showSalePopupPaixuView(v: View) {
        if (mSalePopupPaixu == null) {
            mSalePopupPaixu = PopupWindow(context)
            val esfView = View.inflate(context, R.layout.hkbn_list, null)
            mSalePopupPaixu?.contentView = esfView

            mSPaixuList = esfView.findViewById(R.id.status_list)
            mSPaixuList!!.setDivider(null)

            // The third field of each entry is the sort code: 0 is the default, and 5 and 6 sort
            // by area in all the sort lists that have them; the sale list adds 1 to 4.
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
            // Highlights the default entry, matching a param whose sort has not been set yet.
            mSPaixuAdapter?.updateUI(0)

            // updateUI runs before select is read, so the parsed code is the one just tapped. For
            // the third entry, "2" becomes sort 2, and the popup closes before the list reloads
            // from page 1.
            mSPaixuList?.setOnItemClickListener { adapterView, view, i, l ->
                mSPaixuAdapter?.updateUI(i)
                saleHListParam!!.sort = Integer.parseInt(mSPaixuAdapter!!.select)

                mSalePopupPaixu?.dismiss()
                ptr_header?.autoRefresh()
            }

            // The transparent area under the list closes the popup without changing the sort.
            esfView.findViewById<View>(R.id.view_blank).clickWithTrigger{
                mSalePopupPaixu?.dismiss()
            }
            // After any close the arrow points down again. The tab keeps the highlight colour
            // while sort is non-zero and turns black for the default.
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

            // Full width under the tab. The transparent background together with outside touch
            // lets a tap outside the popup close it.
            mSalePopupPaixu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mSalePopupPaixu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mSalePopupPaixu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mSalePopupPaixu?.isOutsideTouchable = true
            mSalePopupPaixu?.isFocusable = true

            mSalePopupPaixu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupPaixu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        // Each opening anchors the cached popup below the tapped tab.
        mSalePopupPaixu?.showAsDropDown(v)
    }

    /**
     * Rent sort: codes 7 and 8 sort by rent price, while 0, 5 and 6 mean the same as in the sale
     * list.
     */
    private fun showRentPopupPaixuView(v: View) {
        if (mRentPopupPaixu == null) {
            mRentPopupPaixu = PopupWindow(context)
            val esfView = View.inflate(context, R.layout.hkbn_list, null)
            mRentPopupPaixu?.contentView = esfView

            mRPaixuList = esfView.findViewById(R.id.status_list)
            mRPaixuList!!.setDivider(null)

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
     * New-house sort offers only the default and codes 9 and 10 for average price.
     */
    private fun showNewPopupPaixuView(v: View) {
        if (mNewPopupPaixu == null) {
            mNewPopupPaixu = PopupWindow(context)
            val esfView = View.inflate(context, R.layout.hkbn_list, null)
            mNewPopupPaixu?.contentView = esfView

            mNPaixuList = esfView.findViewById(R.id.status_list)
            mNPaixuList!!.setDivider(null)

            val paixuList = ArrayList<BaseObject>()
            paixuList.add(BaseObject(0, "默认排序", "0"))
            paixuList.add(BaseObject(0, "均价由低至高", "9"))
            paixuList.add(BaseObject(1, "均价由高至低", "10"))
            mNPaixuAdapter = PaixuAdapter(context, paixuList)
            mNPaixuList?.adapter = mNPaixuAdapter
            mNPaixuAdapter?.updateUI(0)

            mNPaixuList?.setOnItemClickListener { adapterView, view, i, l ->
                mNPaixuAdapter?.updateUI(i)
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
     * True when the rent list has a non-default sort; the dismiss listener uses it to colour the
     * tab.
     */
    private fun checkrentPaixuInput(): Boolean {
        if (rentHListParam!!.sort != 0) {
            return true
        }
        return false
    }

    private fun checknewPaixuInput(): Boolean {
        if (newHListParam!!.sort != 0) {
            return true
        }
        return false
    }

    private fun checksalePaixuInput(): Boolean {
        if (saleHListParam!!.sort != 0) {
            return true
        }
        return false
    }

    /**
     * Keyword search popup for sale houses. The typed value goes to search_value only on confirm,
     * and the field it matches is search_key.
     */
    private fun showSalePopupMoreView(anchor: View) {
        if (null == mSalePopupMore) {
            mSalePopupMore = PopupWindow(context)
            val contentView = View.inflate(context, R.layout.layout_hkbn_house_more, null)
            mSalePopupMore!!.contentView = contentView

            // The label starts as "楼盘名称", matching the community_name key that initData sets.
            numtype = contentView.findViewById<View>(R.id.numtype) as TextView
            numtype!!.text = "楼盘名称"
            numword = contentView.findViewById<View>(R.id.numword) as ClearEditText
            numword!!.hint = "请输入"
            // Lets the user switch search_key between the two fields offered by
            // showSelectorDialog.
            numtype?.clickWithTrigger {
                showSelectorDialog(it)
            }

            // 构造选项数据
            gvjjryx = contentView.findViewById<View>(R.id.gvjjryx) as NoScrollGridView
            gvdzyx = contentView.findViewById<View>(R.id.gvdzyx) as NoScrollGridView
            gvtjzsy = contentView.findViewById<View>(R.id.gvtjzsy) as NoScrollGridView

            // Three "不限 / 是 / 否" grids whose values are null, "1" and "0". Each opens on "不限", and
            // a tap moves the highlight in that grid.
            var list = mutableListOf<BaseObject>()
            var object1 = BaseObject(0, "不限", null)
            var object2 = BaseObject(0, "是", "1")
            var object3 = BaseObject(0, "否", "0")
            list.add(object1)
            list.add(object2)
            list.add(object3)
            jjrAdapter = HkbnSingleListAdapter(context, list)
            gvjjryx?.adapter = jjrAdapter
            jjrAdapter!!.updateStatusUI(0)
            gvjjryx?.setOnItemClickListener { parent, view, position, id ->
                jjrAdapter!!.updateStatusUI(position)
            }

            list = mutableListOf<BaseObject>()
            object1 = BaseObject(0, "不限", null)
            object2 = BaseObject(0, "是", "1")
            object3 = BaseObject(0, "否", "0")
            list.add(object1)
            list.add(object2)
            list.add(object3)
            dzAdapter = HkbnSingleListAdapter(context, list)
            gvdzyx?.adapter = dzAdapter
            dzAdapter!!.updateStatusUI(0)
            gvdzyx?.setOnItemClickListener { parent, view, position, id ->
                dzAdapter!!.updateStatusUI(position)
            }

            list = mutableListOf<BaseObject>()
            object1 = BaseObject(0, "不限", null)
            object2 = BaseObject(0, "是", "1")
            object3 = BaseObject(0, "否", "0")
            list.add(object1)
            list.add(object2)
            list.add(object3)
            syAdapter = HkbnSingleListAdapter(context, list)
            gvtjzsy?.adapter = syAdapter
            syAdapter!!.updateStatusUI(0)
            gvtjzsy?.setOnItemClickListener { parent, view, position, id ->
                syAdapter!!.updateStatusUI(position)
            }

            val reset = contentView.findViewById<View>(R.id.txt_reset) as TextView
            val confirm = contentView.findViewById<View>(R.id.txt_confirm) as TextView

            // Reset restores the default key and clears the keyword but does not reload; the list
            // changes only after a confirm.
            reset.setOnClickListener {
                numword!!.setText(null)
                numtype!!.text = "楼盘名称"
                saleHListParam?.search_key = "community_name"
                saleHListParam?.search_value = null
            }

            // The text is copied even when blank. A blank value counts as no keyword in
            // checksaleMoreInput, so the tab goes black after the reload.
            confirm.setOnClickListener {
                saleHListParam?.search_value = numword!!.text.toString()
                mSalePopupMore?.dismiss()
                ptr_header!!.autoRefresh()
            }

            //全店区域，布局透明，用于关闭页面
            val view_blank = contentView.findViewById<View>(R.id.view_blank)
            view_blank.clickWithTrigger {
                mSalePopupMore?.dismiss()
            }

            // After any close the tab colour shows whether a keyword is set.
            mSalePopupMore!!.setOnDismissListener {
                if (checksaleMoreInput()){
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }

            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            mSalePopupMore!!.width = WindowManager.LayoutParams.MATCH_PARENT
            mSalePopupMore!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            //实例化一个ColorDrawable颜色为透明
            val background = ColorDrawable(Color.TRANSPARENT)
            mSalePopupMore!!.setBackgroundDrawable(background)
            mSalePopupMore!!.isOutsideTouchable = true
            mSalePopupMore!!.isFocusable = true
            // The popup takes keyboard input for the keyword, and the window is not resized when
            // the keyboard opens.
            mSalePopupMore!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            //设置SelectPicPopupWindow弹出窗体需要软键盘
            mSalePopupMore!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }

        // Shown 1 pixel below the tab; the rent and new popups use no offset.
        mSalePopupMore!!.showAsDropDown(anchor,0,1)
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a confirm with a blank field counts as no
     * keyword.
     */
    private fun checksaleMoreInput(): Boolean{
        return !(TextUtils.isEmpty(saleHListParam!!.search_value))
    }

    private fun checkrentMoreInput(): Boolean{
        return !(TextUtils.isEmpty(rentHListParam!!.search_value))
    }

    private fun checknewMoreInput(): Boolean{
        return !(TextUtils.isEmpty(newHListParam!!.search_value))
    }

    /**
     * Same flow as the sale popup, writing into rentHListParam, but without the yes/no grids.
     */
    private fun showRentPopupMoreView(anchor: View) {
        if (null == mRentPopupMore) {
            mRentPopupMore = PopupWindow(context)
            val contentView = View.inflate(context, R.layout.layout_hkbn_house_more, null)
            mRentPopupMore!!.contentView = contentView

            rnumtype = contentView.findViewById<View>(R.id.numtype) as TextView
            rnumtype!!.text = "楼盘名称"
            rnumword = contentView.findViewById<View>(R.id.numword) as ClearEditText
            rnumword!!.hint = "请输入"
            rnumtype?.clickWithTrigger {
                showSelectorDialog(it)
            }


            val reset = contentView.findViewById<View>(R.id.txt_reset) as TextView
            val confirm = contentView.findViewById<View>(R.id.txt_confirm) as TextView
            reset.setOnClickListener {
                rnumword!!.setText(null)
                rentHListParam?.search_value = null

                rnumtype!!.text = "楼盘名称"
                rentHListParam?.search_key = "community_name"
            }

            confirm.setOnClickListener {
                rentHListParam?.search_value = rnumword!!.text.toString()
                mRentPopupMore?.dismiss()
                ptr_header?.autoRefresh()
            }

            //全店区域，布局透明，用于关闭页面
            val view_blank = contentView.findViewById<View>(R.id.view_blank)
            view_blank.clickWithTrigger {
                mRentPopupMore?.dismiss()
            }

            mRentPopupMore!!.setOnDismissListener {
                if (checkrentMoreInput()){
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_down1,0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }

            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            mRentPopupMore!!.width = WindowManager.LayoutParams.MATCH_PARENT
            mRentPopupMore!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            //实例化一个ColorDrawable颜色为透明
            val background = ColorDrawable(Color.TRANSPARENT)
            mRentPopupMore!!.setBackgroundDrawable(background)
            mRentPopupMore!!.isOutsideTouchable = true
            mRentPopupMore!!.isFocusable = true
            mRentPopupMore!!.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            //设置SelectPicPopupWindow弹出窗体需要软键盘
            mRentPopupMore!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }

        mRentPopupMore!!.showAsDropDown(anchor)
    }

    /**
     * New-house version. Its key label has no arrow and its click does nothing, so the new-house
     * search key stays where initData or reset put it.
     */
    private fun showNewPopupMoreView(view: View) {
        if (mNewPopupMore == null) {
            mNewPopupMore = PopupWindow(context)
            val mNewPopupView = View.inflate(context, R.layout.layout_hkbn_house_more, null)
            mNewPopupMore?.contentView = mNewPopupView
            nnumtype = mNewPopupView.findViewById<View>(R.id.numtype) as TextView
            nnumtype!!.text = "楼盘名称"
            nnumword = mNewPopupView.findViewById<View>(R.id.numword) as ClearEditText
            nnumword!!.hint = "请输入"
            nnumtype?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            nnumtype?.clickWithTrigger {
            }
            //重置
            mNewPopupView.findViewById<TextView>(R.id.txt_reset).setOnClickListener {
                // Clearing the text and the keyword does not reload the list; that happens on
                // confirm.
                nnumword!!.text = null
                newHListParam?.search_value = null
                nnumtype!!.text = "楼盘名称"
                newHListParam?.search_key = "community_name"
            }
            //确认
            mNewPopupView.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
                // Copies the typed text, blank included, and reloads from page 1.
                newHListParam?.search_value = nnumword!!.text.toString()
                mNewPopupMore?.dismiss()
                ptr_header?.autoRefresh()
            }
            //点击屏幕
            mNewPopupView.findViewById<View>(R.id.view_blank).clickWithTrigger {
                mNewPopupMore?.dismiss()
            }
            // After any close the tab colour shows whether a keyword is set.
            mNewPopupMore?.setOnDismissListener {
                //校验数据
                if (checknewMoreInput()) {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    more!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    more!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            //获取某个控件在屏幕中的位置
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            //设置宽度
            mNewPopupMore?.width = ViewGroup.LayoutParams.MATCH_PARENT
            //设置高度
            mNewPopupMore?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //设置背景
            mNewPopupMore?.setBackgroundDrawable(ColorDrawable(0x00000000))
            //设置点击外围消失
            mNewPopupMore?.isOutsideTouchable = true
            //设置可以被点击
            mNewPopupMore?.isFocusable = true

            mNewPopupMore?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupMore?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }
        //showing the popup just below our button
        mNewPopupMore?.showAsDropDown(view)
    }

    /**
     * Offers two keys, community_name and euuid, shown as their display names.
     */
    private fun showSelectorDialog(v: View) {
        val dataList = ArrayList<BaseObject>().apply {
            val block1 = BaseObject(1, "楼盘名称", "community_name")
            val block6 = BaseObject(1, "房源编号", "euuid")
            add(block1)
            add(block6)
        }
        ValuePairSelectorDialog(context).apply {
            setChoiceMode(2)
            setTitle("类型")
            setOptionData(dataList, v)
            // The alias of the first chosen entry becomes search_key for the scene picked by
            // select. The second callback argument is treated as the key's TextView label and
            // shows the chosen name.
            setSelectListener { selectObjects, dialog, position ->
                when (select) {
                    0 -> {
                        saleHListParam!!.search_key = safe(selectObjects!!.firstOrNull()?.alias, "")
                    }
                    1 -> {
                        rentHListParam!!.search_key = safe(selectObjects!!.firstOrNull()?.alias, "")
                    }
                    else -> {
                        newHListParam!!.search_key = safe(selectObjects!!.firstOrNull()?.alias, "")
                    }
                }
                (dialog as TextView?)?.text = selectObjects.firstOrNull()?.name

            }

        }

    }

    /**
     * 出售筛选弹窗
     */
    private fun showSalePopupfangwuView(view: View) {
        // Price, room-type and area filter popup for sale houses, built once from hkbSetEntity.
        // Grid choices and typed ranges are kept mutually exclusive, and typed ranges are written
        // to the param only on confirm.
        if (null == mSalePopupFangwu) {
            mSalePopupFangwu = PopupWindow(context)
            val view = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mSalePopupFangwu?.contentView = view
            mPriceGridView = view.findViewById(R.id.gvprice)
            mRoomRangeGridView = view.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mAreaGridView = view.findViewById<View>(R.id.gvmianji) as NoScrollGridView
            saleLowPrice = view.findViewById<View>(R.id.lowPrice) as EditText
            saleHighPrice = view.findViewById<View>(R.id.highPrice) as EditText
            val unit = view.findViewById<View>(R.id.txt_unit) as TextView
            saleLowArea = view.findViewById<View>(R.id.lowArea) as EditText
            saleHighArea = view.findViewById<View>(R.id.highArea) as EditText
            // Sale prices are typed in units of 万.
            unit.text = "万"
            val resetButton = view.findViewById<View>(R.id.txt_reset) as TextView
            val confirmButton = view.findViewById<View>(R.id.txt_confirm) as TextView
            // "不限" is added by hand at the top of the price grid, because the sale price list from
            // the config is copied without one.
            val priceList: MutableList<BaseObject> = mutableListOf()
            priceList.add(BaseObject(0, "不限", "不限"))
            if (null != hkbSetEntity) {
                for (i in hkbSetEntity!!.price_sale.indices) {
                    priceList.add(BaseObject(0, hkbSetEntity!!.price_sale[i].name, hkbSetEntity!!.price_sale[i].id))
                }
            }
            mPriceAdapter = HkbnMutiListAdapter(context, priceList)
            mPriceGridView?.adapter = mPriceAdapter
            mPriceAdapter!!.updateUI(0)
            // updateUI runs first so slect already holds the tap. If the values "a" and "b" are
            // chosen, price becomes ["a", "b"]; if slect contains "不限" or is empty, the price
            // filter is dropped.
            mPriceGridView?.setOnItemClickListener { _, _, position, _ ->
                mPriceAdapter!!.updateUI(position)
                val slect = mPriceAdapter!!.slect
                if (slect.isNotEmpty()) {
                    if (slect.contains("不限")) {
                        saleHListParam!!.price = null
                    } else {
                        saleHListParam?.price = mutableListOf()
                        for (json in slect) {
                            saleHListParam?.price!!.add(json)
                        }
                    }
                } else {
                    saleHListParam!!.price = null
                }
                // Choosing from the grid empties the typed range. setText("") fires the watchers
                // below with empty text, and their non-empty check keeps this from undoing the
                // grid choice just made.
                saleLowPrice!!.setText("")
                saleHighPrice!!.setText("")
            }
            // Typing a bound resets the price grid through reset1 and drops the grid's price list,
            // so the range written on confirm is the only price filter.
            saleLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        if (null != mPriceAdapter) {
                            mPriceAdapter!!.reset1()
                        }
                        saleHListParam!!.price = null
                    }
                }
            })
            saleHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        if (null != mPriceAdapter) {
                            mPriceAdapter!!.reset1()
                        }
                        saleHListParam!!.price = null
                    }
                }
            })

            // Area options come from the config as given. An entry named "不限" gets the value "不限",
            // so the contains check below can detect it.
            val roomList: MutableList<BaseObject> = mutableListOf()
            if (null != hkbSetEntity) {
                for (i in hkbSetEntity!!.area.indices) {
                    if (hkbSetEntity!!.area[i].name == "不限") {
                        roomList.add(BaseObject(0, "不限", "不限"))
                    } else {
                        roomList.add(BaseObject(0, hkbSetEntity!!.area[i].name, hkbSetEntity!!.area[i].id))
                    }

                }
            }
            // updateUI(0) highlights the first config entry, which is the catch-all only if the
            // config lists "不限" first.
            mAreaAdapter = HkbnMutiListAdapter(context, roomList)
            mAreaGridView?.adapter = mAreaAdapter
            mAreaAdapter!!.updateUI(0)
            mAreaGridView?.setOnItemClickListener { _, _, position, _ ->
                mAreaAdapter!!.updateUI(position)
                val slect = mAreaAdapter!!.slect
                if (slect.isNotEmpty()) {
                    if (slect.contains("不限")) {
                        saleHListParam!!.square = null
                    } else {
                        saleHListParam?.square = mutableListOf()
                        for (json in slect) {
                            saleHListParam?.square!!.add(json)
                        }
                    }
                } else {
                    saleHListParam!!.square = null
                }
                saleLowArea!!.setText("")
                saleHighArea!!.setText("")
            }
            saleLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        if (null != mAreaAdapter) {
                            mAreaAdapter!!.reset1()
                        }
                        saleHListParam!!.square = null
                    }
                }
            })
            saleHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        if (null != mAreaAdapter) {
                            mAreaAdapter!!.reset1()
                        }
                        saleHListParam!!.square = null
                    }
                }
            })

            val roomRangeList: MutableList<BaseObject> = mutableListOf()
            if (null != hkbSetEntity) {
                for (i in hkbSetEntity!!.room.indices) {
                    if (hkbSetEntity!!.room[i].name == "不限") {
                        roomRangeList.add(BaseObject(0, "不限", "不限"))
                    } else {
                        roomRangeList.add(BaseObject(0, hkbSetEntity!!.room[i].name, hkbSetEntity!!.room[i].id))
                    }

                }
            }
            mRoomAdapter = HkbnMutiListAdapter(context, roomRangeList)
            mRoomRangeGridView?.adapter = mRoomAdapter
            mRoomAdapter!!.updateUI(0)
            // Room ids are turned into Int, so each room id from the config must be a whole number
            // or toInt throws.
            mRoomRangeGridView?.setOnItemClickListener { _, _, idex, _ ->
                mRoomAdapter!!.updateUI(idex)
                val slect = mRoomAdapter!!.slect

                if (slect.isNotEmpty()) {
                    if (slect.contains("不限")) {
                        saleHListParam!!.room = null
                    } else {
                        saleHListParam?.room = mutableListOf()
                        for (json in slect) {
                            saleHListParam?.room!!.add(json.toInt())
                        }
                    }
                } else {
                    saleHListParam!!.room = null
                }
            }


            // Reset clears all three filters and highlights the first entry of each grid, but does
            // not reload and leaves the popup open.
            resetButton.setOnClickListener {
                saleHListParam!!.price = null
                mPriceAdapter!!.updateUI(0)
                saleLowPrice!!.setText("")
                saleHighPrice!!.setText("")
                saleHListParam!!.room = null
                mRoomAdapter!!.updateUI(0)
                saleHListParam!!.square = null
                mAreaAdapter!!.updateUI(0)
                saleLowArea!!.setText("")
                saleHighArea!!.setText("")
            }
            // The popup closes and the list reloads only when checkSaleParam accepts the typed
            // ranges. Otherwise its toast explains the problem and the popup stays open.
            confirmButton.setOnClickListener {
                if (checkSaleParam()){
                    if (null != mSalePopupFangwu) {
                        mSalePopupFangwu!!.dismiss()
                    }
                    ptr_header!!.autoRefresh()
                }


            }
            // Closing through the blank area keeps every choice already written, but typed ranges
            // that were never confirmed are not written.
            view.findViewById<View>(R.id.view_blank).clickWithTrigger {
                if (null != mSalePopupFangwu) {
                    mSalePopupFangwu!!.dismiss()
                }
            }

            // After any close the tab is highlighted while price, room or square is set on the
            // sale param.
            mSalePopupFangwu?.setOnDismissListener {
                LogUtil.i("lihua", "diss")
                if (checksalefwInput()){
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                }else{
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }

            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            mSalePopupFangwu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mSalePopupFangwu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mSalePopupFangwu?.setBackgroundDrawable(ColorDrawable(0x00000000))
            mSalePopupFangwu?.isOutsideTouchable = true
            mSalePopupFangwu?.isFocusable = true
            // Focus and INPUT_METHOD_NEEDED let the typed range fields bring up the keyboard, and
            // ADJUST_RESIZE resizes the window around it.
            mSalePopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

            mSalePopupFangwu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mSalePopupFangwu?.showAsDropDown(view)
    }

    /**
     * New-house version of the attribute popup. Prices are unit prices taken from the config's
     * price_unit list and shown in four columns, with the unit label k/m².
     */
    private fun showNewPopupfangwuView(view: View) {
        if (mNewPopupFangwu == null) {
            mNewPopupFangwu = PopupWindow(context)
            val mPopupView = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mNewPopupFangwu?.setContentView(mPopupView)
            mNPriceGridView = mPopupView.findViewById(R.id.gvprice)
            mNRoomRangeGridView = mPopupView.findViewById<View>(R.id.gvhuxing) as NoScrollGridView
            mNAreaGridView = mPopupView.findViewById<View>(R.id.gvmianji) as NoScrollGridView

            // 价格
            newLowPrice = mPopupView.findViewById<View>(R.id.lowPrice) as EditText
            newHighPrice = mPopupView.findViewById<View>(R.id.highPrice) as EditText
            val unit = mPopupView.findViewById<View>(R.id.txt_unit) as TextView
            (mPopupView.findViewById<View>(R.id.txtprice) as TextView).text = "单价"
            newLowArea = mPopupView.findViewById<View>(R.id.lowArea) as EditText
            newHighArea = mPopupView.findViewById<View>(R.id.highArea) as EditText
            unit.text = "k/m²"

            // 按钮
            val txt_reset = mPopupView.findViewById<View>(R.id.txt_reset) as TextView
            val txt_confirm = mPopupView.findViewById<View>(R.id.txt_confirm) as TextView

            // 价格
            val mNPrice = ArrayList<BaseObject>()
            mNPrice.add(BaseObject(0, "不限", "不限"))// 因为第一个是不限所有必须加
            // Adds nothing when the config is still null, leaving only the hand-added "不限".
            hkbSetEntity?.let {
                for (index in 0..it.price_unit.size - 1) {
                    mNPrice.add(BaseObject(0, it.price_unit[index].name, it.price_unit[index].id))
                }
            }

            // 价格
            mNPriceAdapter = HkbnMutiListAdapter(context, mNPrice)
            mNPriceGridView?.adapter = mNPriceAdapter
            mNPriceGridView?.numColumns = 4
            mNPriceAdapter!!.updateUI(0)
            // Same rules as the sale price grid: "不限" or an empty choice drops the price filter,
            // and any grid choice clears the typed range.
            mNPriceGridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                mNPriceAdapter!!.updateUI(position)
                val strArrays = mNPriceAdapter!!.slect
                if (strArrays.size > 0) {
                    if (strArrays.contains("不限")) {
                        newHListParam!!.price = null
                    } else {
                        newHListParam?.price = arrayListOf()
                        for (str in strArrays) {
                            newHListParam?.price!!.add(str)
                        }
                    }
                } else {
                    newHListParam!!.price = null
                }

                // 最高价格最低价格清空
                newLowPrice!!.setText("")
                newHighPrice!!.setText("")
            }

            // 最低
            newLowPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Typing a bound resets the grid through reset1 and drops the grid's prices;
                // clearing a field to empty changes nothing.
                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNPriceAdapter != null) {
                            mNPriceAdapter!!.reset1()
                        }
                        newHListParam!!.price = null
                    }
                }
            })
            // 最高
            newHighPrice!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNPriceAdapter != null) {
                            mNPriceAdapter!!.reset1()
                        }
                        newHListParam!!.price = null
                    }
                }
            })

            // 面积
            val mNArea = ArrayList<BaseObject>()
            hkbSetEntity?.let {
                for (index in 0..it.area.size - 1) {
                    if (it.area[index].name == "不限") {
                        mNArea.add(BaseObject(0, "不限", "不限"))
                    } else {
                        mNArea.add(BaseObject(0, it.area[index].name, it.area[index].id))
                    }
                }
            }
            mNAreaAdapter = HkbnMutiListAdapter(context, mNArea)
            mNAreaGridView?.adapter = mNAreaAdapter
            mNAreaAdapter!!.updateUI(0)
            // Area values are copied as strings in the order slect returns them, and the typed
            // area boxes are then cleared.
            mNAreaGridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                mNAreaAdapter!!.updateUI(position)
                val areaSlect = mNAreaAdapter!!.slect
                if (areaSlect.size > 0) {
                    if (areaSlect.contains("不限")) {
                        newHListParam!!.square = null
                    } else {
                        newHListParam?.square = arrayListOf()
                        for (index in areaSlect.indices) {
                            newHListParam?.square!!.add(areaSlect.get(index))
                        }
                    }
                } else {
                    newHListParam!!.square = null
                }
                newLowArea!!.setText("")
                newHighArea!!.setText("")
            }

            // 最低
            newLowArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNAreaAdapter != null) {
                            mNAreaAdapter!!.reset1()
                        }
                        newHListParam!!.square = null
                    }
                }
            })
            // 最高
            newHighArea!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    if (s.length > 0) {
                        if (mNAreaAdapter != null) {
                            mNAreaAdapter!!.reset1()
                        }
                        newHListParam!!.square = null
                    }
                }
            })

            // 户型
            val mRoomRangeList = ArrayList<BaseObject>()
            hkbSetEntity?.let {
                for (index in 0..it.room.size - 1) {
                    if (it.room[index].name == "不限") {
                        mRoomRangeList.add(BaseObject(0, "不限", "不限"))
                    } else {
                        mRoomRangeList.add(BaseObject(0, it.room[index].name, it.room[index].id))
                    }
                }
            }
            mNRoomAdapter = HkbnMutiListAdapter(context, mRoomRangeList)
            mNRoomRangeGridView?.adapter = mNRoomAdapter
            mNRoomAdapter!!.updateUI(0)
            // Room values are turned into Int; a non-numeric id makes toInt throw.
            mNRoomRangeGridView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                mNRoomAdapter!!.updateUI(position) // 更新适配器
                val roomArr = mNRoomAdapter!!.slect
                if (roomArr.size > 0) {
                    if (roomArr.contains("不限")) {
                        newHListParam!!.room = null
                    } else {
                        newHListParam?.room = arrayListOf()
                        for (str in roomArr) {
                            newHListParam?.room!!.add(str.toInt())
                        }
                    }
                } else {
                    newHListParam!!.room = null
                }
            }

            // 重置
            txt_reset.setOnClickListener {
                // Reset restores all three filters and grids but does not reload; the list changes
                // only on confirm.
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
            // Closes and reloads only when checkNewParam accepts both typed ranges.
            txt_confirm.setOnClickListener {
                if (checkNewParam()) {
                    mNewPopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }
            mPopupView.findViewById<View>(R.id.view_blank).clickWithTrigger({
                mNewPopupFangwu?.dismiss()
            })
            // After any close the tab colour shows whether any attribute filter is set on the
            // new-house param.
            mNewPopupFangwu?.setOnDismissListener {
                LogUtil.i("lihua", "diss")
                if (checknewfwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val point2 = IntArray(2)
            view.getLocationOnScreen(point2)
            mNewPopupFangwu?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mNewPopupFangwu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // -0x00000000 is 0, so this background is fully transparent, like the other popups.
            mNewPopupFangwu?.setBackgroundDrawable(ColorDrawable(-0x00000000))
            mNewPopupFangwu?.isOutsideTouchable = true
            mNewPopupFangwu?.isFocusable = true
            mNewPopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupFangwu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mNewPopupFangwu?.showAsDropDown(view)
    }

    /**
     * Returns false only when price, room and square are all null; throws if newHListParam was
     * never set.
     */
    // A low/high input pair as an "a-b" range (blank low is 0, blank high is 99999999); null when
    // both are blank, "" after the error toast when low is above high.
    private fun inputRange(low: EditText?, high: EditText?, error: String): String? {
        // Both fields are trimmed, so a field holding only spaces counts as blank.
        val l = low!!.text.toString().trim()
        val h = high!!.text.toString().trim()
        if (l.isEmpty() && h.isEmpty()) return null
        // Bounds are compared only when both are filled, and as integers, so toInt throws on text
        // that is not a whole number. Low "80" with high "60" shows the error toast and returns
        // "".
        if (l.isNotEmpty() && h.isNotEmpty() && l.toInt() > h.toInt()) {
            AlertToast(error)
            return ""
        }
        // Missing bounds are filled in: low "50" with a blank high gives "50-99999999", and a
        // blank low with high "200" gives "0-200".
        return (if (l.isEmpty()) "0" else l) + "-" + (if (h.isEmpty()) "99999999" else h)
    }

    // Writes the sale popup's typed price and area ranges into saleHListParam; false (and the
    // popup stays open) when a low bound is above its high bound.
    private fun checkSaleParam(): Boolean {
        // Price is checked first, so when the area range is rejected the typed price range is
        // already stored in saleHListParam.
        val price = inputRange(saleLowPrice, saleHighPrice, "最低价不能大于最高价")
        if (price == "") return false
        // A typed range replaces the whole price list with that single range. Any grid prices were
        // already dropped by the text watchers as the user typed.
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
        if (price == "") return false
        if (price != null) newHListParam!!.price = arrayListOf(price)
        val square = inputRange(newLowArea, newHighArea, "最低面积不能大于最高面积")
        if (square == "") return false
        if (square != null) newHListParam!!.square = arrayListOf(square)
        return true
    }

    // True when any of price, room or square is set on the sale filter.
    private fun checksalefwInput(): Boolean =
        !(saleHListParam!!.price == null && saleHListParam!!.room == null && saleHListParam!!.square == null)

    /**
     * True when at least one of price, room or square is set on the new-house param; the dismiss
     * listener colours the tab with it.
     */
    private fun checknewfwInput() :Boolean{
        if (newHListParam!!.price == null && newHListParam!!.room == null && newHListParam!!.square == null){ //如果都为空
            return false
        }
        return true
    }

    /**
     * Rent version of the attribute popup. It takes its prices from the config's price_lease list,
     * labels them 元, and checks typed ranges with checkRentParam.
     */
    private fun showRentPopupfangwuView(v: View) {
        if (mRentPopupFangwu == null) {
            mRentPopupFangwu = PopupWindow(context)
            val popupWindowView = View.inflate(context, R.layout.layout_hkbn_fangwu, null)
            mRentPopupFangwu?.contentView = popupWindowView
            mRPriceGridView = popupWindowView.findViewById(R.id.gvprice) as NoScrollGridView?
            mRRoomRangeGridView = popupWindowView.findViewById(R.id.gvhuxing) as NoScrollGridView//户型视图
            mRAreaGridView = popupWindowView.findViewById(R.id.gvmianji) as NoScrollGridView
            rentLowPrice = popupWindowView.findViewById(R.id.lowPrice) as EditText
            rentHighPrice = popupWindowView.findViewById(R.id.highPrice) as EditText
            val txt_unit: TextView = popupWindowView.findViewById(R.id.txt_unit) as TextView
            rentLowArea = popupWindowView.findViewById(R.id.lowArea) as EditText
            rentHighArea = popupWindowView.findViewById(R.id.highArea) as EditText
            txt_unit.setText("元")

            val txt_reset: TextView = popupWindowView.findViewById(R.id.txt_reset) as TextView
            val txt_confirm: TextView = popupWindowView.findViewById(R.id.txt_confirm) as TextView


            // "不限" is added by hand at the top, as in the sale popup, because the lease prices are
            // copied without one.
            var pricelist: MutableList<BaseObject> = mutableListOf(BaseObject(0, "不限", "不限"))
            if (hkbSetEntity != null) {
                for (index in 0 until hkbSetEntity!!.price_lease.size) {
                    val obj = BaseObject(0, hkbSetEntity!!.price_lease.get(index).name, hkbSetEntity!!.price_lease.get(index).id)
                    pricelist.add(obj)
                }
            }
            mRPriceAdapter = HkbnMutiListAdapter(context, pricelist)

            mRPriceGridView?.setAdapter(mRPriceAdapter)
            mRPriceAdapter!!.updateUI(0)
            // Same grid rules: "不限" or an empty choice drops the price filter, other values are
            // copied in order, and the typed range is cleared.
            mRPriceGridView?.setOnItemClickListener { parent, view, position, id ->
                mRPriceAdapter!!.updateUI(position)
                val slect = mRPriceAdapter!!.getSlect()
                if (slect.size > 0) {
                    if (slect.contains("不限")) {
                        rentHListParam!!.price = null
                    } else {
                        rentHListParam?.price = mutableListOf()
                        slect.forEach {
                            rentHListParam?.price!!.add(it)
                        }
                    }
                } else {
                    rentHListParam!!.price = null
                }
                rentLowPrice!!.setText("")
                rentHighPrice!!.setText("")

            }
            // Typing a bound resets the price grid through reset1 and drops its prices; emptying a
            // field leaves the grid alone.
            rentLowPrice!!.addTextChangedListener(object : TextWatcher {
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

            rentHighPrice!!.addTextChangedListener(object : TextWatcher {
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


            val arealist: MutableList<BaseObject> = mutableListOf()
            if (hkbSetEntity != null) {
                for (index in 0 until hkbSetEntity!!.area.size) {
                    if (hkbSetEntity!!.area.get(index).name == "不限") {
                        val obj = BaseObject(0, "不限", "不限")
                        arealist.add(obj)
                    } else {
                        val obj = BaseObject(0, hkbSetEntity!!.area.get(index).name, hkbSetEntity!!.area.get(index).id)
                        arealist.add(obj)
                    }

                }
            }
            mRAreaAdapter = HkbnMutiListAdapter(context, arealist)
            mRAreaGridView?.setAdapter(mRAreaAdapter)
            mRAreaAdapter!!.updateUI(0)
            mRAreaGridView?.setOnItemClickListener { parent, view, position, id ->
                mRAreaAdapter!!.updateUI(position)
                val slect = mRAreaAdapter!!.getSlect()
                if (slect.size > 0) {
                    if (slect.contains("不限")) {
                        rentHListParam!!.square = null
                    } else {
                        rentHListParam?.square = mutableListOf()
                        slect.forEach {
                            rentHListParam?.square!!.add(it)
                        }
                    }
                } else {
                    rentHListParam!!.square = null
                }
                rentLowArea!!.setText("")
                rentHighArea!!.setText("")
            }

            rentLowArea!!.addTextChangedListener(object : TextWatcher {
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

            rentHighArea!!.addTextChangedListener(object : TextWatcher {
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

            var roomlist: MutableList<BaseObject> = mutableListOf()
            if (hkbSetEntity != null) {
                for (index in 0 until hkbSetEntity!!.room.size) {
                    if (hkbSetEntity!!.room.get(index).name == "不限") {
                        val obj = BaseObject(0, "不限", "不限")
                        roomlist.add(obj)
                    } else {
                        val obj = BaseObject(0, hkbSetEntity!!.room.get(index).name, hkbSetEntity!!.room.get(index).id)
                        roomlist.add(obj)
                    }
                }
            }

            mRRoomAdapter = HkbnMutiListAdapter(context, roomlist)
            mRRoomRangeGridView?.setAdapter(mRRoomAdapter)
            mRRoomAdapter!!.updateUI(0)
            // Room ids are turned into Int before they are stored, so a non-numeric id throws
            // here.
            mRRoomRangeGridView?.setOnItemClickListener { parent, view, position, id ->
                mRRoomAdapter!!.updateUI(position)
                val slect = mRRoomAdapter!!.getSlect()
                if (slect.size > 0) {
                    if (slect.contains("不限")) {
                        if (rentHListParam != null) {
                            rentHListParam!!.room = null
                        }

                    } else {
                        rentHListParam?.room = mutableListOf()

                        slect.forEach {
                            val roomId = it.toInt()
                            rentHListParam?.room!!.add(roomId)
                        }
                    }
                } else {
                    rentHListParam!!.room = null
                }

            }


            // Reset clears all three rent filters and their inputs but does not reload.
            txt_reset.setOnClickListener {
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

            // Closes and reloads only when the typed ranges pass checkRentParam.
            txt_confirm.setOnClickListener {
                if (checkRentParam()) {
                    mRentPopupFangwu?.dismiss()
                    ptr_header!!.autoRefresh()
                }
            }

            popupWindowView.findViewById<View>(R.id.view_blank).clickWithTrigger {
                mRentPopupFangwu?.dismiss()
            }
            // After any close the tab colour shows whether price, room or square is set on the
            // rent param.
            mRentPopupFangwu?.setOnDismissListener {
                LogUtil.i("wangbo", "diss")
                if (checkrentfwInput()) {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    fangwu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    fangwu!!.setTextColor(resources.getColor(R.color.black))
                }
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            mRentPopupFangwu?.width = RadioGroup.LayoutParams.MATCH_PARENT
            mRentPopupFangwu?.height = RadioGroup.LayoutParams.WRAP_CONTENT
            mRentPopupFangwu?.setBackgroundDrawable(ColorDrawable(0))
            mRentPopupFangwu?.isOutsideTouchable = true
            mRentPopupFangwu?.isFocusable = true
            mRentPopupFangwu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupFangwu?.softInputMode = WindowManager.LayoutParams
                    .SOFT_INPUT_ADJUST_RESIZE

        }
        mRentPopupFangwu?.showAsDropDown(v)
    }

    // Trims the low and high price and area inputs and writes the resulting
    // price and square ranges into rentHListParam. A missing low bound becomes
    // "0", a missing high bound becomes "99999999".
    private fun checkRentParam(): Boolean {
        // When both price fields are blank this block is skipped, so a price list chosen from the
        // grid is kept.
        if (!(TextUtils.isEmpty(rentLowPrice!!.text.toString().trim { it <= ' ' }) &&
                    TextUtils.isEmpty(rentHighPrice!!.text.toString().trim { it <= ' ' }))
        ) {
            if (!TextUtils.isEmpty(rentLowPrice!!.text.toString().trim { it <= ' ' }) &&
                !TextUtils.isEmpty(rentHighPrice!!.text.toString().trim { it <= ' ' })
            ) {
                // Both bounds are compared as integers. Low "3000" with high "2000" shows the
                // toast and returns false before the area fields are read.
                if (rentLowPrice!!.text.toString().trim { it <= ' ' }.toInt() >
                    rentHighPrice!!.text.toString().trim { it <= ' ' }.toInt()
                ) {
                    AlertToast("最低价不能大于最高价")
                    return false
                }
                val s = rentLowPrice!!.text.toString().trim { it <= ' ' } + '-' +
                        rentHighPrice!!.text.toString().trim { it <= ' ' }
                rentHListParam!!.price = ArrayList()
                rentHListParam?.price!!.add(s)
            } else if (!TextUtils.isEmpty(rentLowPrice!!.text.toString().trim { it <= ' ' })) {
                // Only a low bound: "3000" becomes "3000-99999999".
                val s = rentLowPrice!!.text.toString().trim { it <= ' ' } + "-99999999"
                rentHListParam!!.price = ArrayList()
                rentHListParam?.price!!.add(s)
            } else if (!TextUtils.isEmpty(rentHighPrice!!.text.toString().trim { it <= ' ' })) {
                val s = "0-" + rentHighPrice!!.text.toString().trim { it <= ' ' }
                rentHListParam!!.price = ArrayList()
                rentHListParam?.price!!.add(s)
            }
        }

        // With both area fields blank the method ends here, leaving any area chosen from the grid
        // in place.
        if (TextUtils.isEmpty(rentLowArea!!.text.toString().trim { it <= ' ' }) &&
            TextUtils.isEmpty(rentHighArea!!.text.toString().trim { it <= ' ' })
        ) {
            return true
        }
        if (!TextUtils.isEmpty(rentLowArea!!.text.toString().trim { it <= ' ' }) &&
            !TextUtils.isEmpty(rentHighArea!!.text.toString().trim { it <= ' ' })
        ) {
            // Low area "120" with high "90" is rejected with the area toast, although a typed
            // price range has already been written above.
            if (rentLowArea!!.text.toString().trim { it <= ' ' }.toInt() >
                rentHighArea!!.text.toString().trim { it <= ' ' }.toInt()
            ) {
                AlertToast("最低面积不能大于最高面积")
                return false
            }
            val s = rentLowArea!!.text.toString().trim { it <= ' ' } + '-' +
                    rentHighArea!!.text.toString().trim { it <= ' ' }
            rentHListParam!!.square = ArrayList()
            rentHListParam?.square!!.add(s)
            return true
        }
        // Only one area bound: "60" as low gives "60-99999999", and "90" as high gives "0-90".
        if (!TextUtils.isEmpty(rentLowArea!!.text.toString().trim { it <= ' ' })) {
            val s = rentLowArea!!.text.toString().trim { it <= ' ' } + "-99999999"
            rentHListParam!!.square = ArrayList()
            rentHListParam?.square!!.add(s)
        } else if (!TextUtils.isEmpty(rentHighArea!!.text.toString().trim { it <= ' ' })) {
            val s = "0-" + rentHighArea!!.text.toString().trim { it <= ' ' }
            rentHListParam!!.square = ArrayList()
            rentHListParam?.square!!.add(s)
        }
        return true
    }

    /**
     * True when any of price, room or square is set on the rent param.
     */
    private fun checkrentfwInput(): Boolean {
        if (rentHListParam!!.price == null && rentHListParam!!.room == null && rentHListParam!!.square == null) {
            return false
        }
        return true
    }

    /**
     * District and business-area picker for new houses. It reads and writes the selection flags on
     * the shared mDistricts objects, and district_id and business_id are rebuilt from those flags
     * only on confirm.
     */
    private fun showNewPopupQuyuView(anchorView: View) {
        if (mNewPopupQuyu == null) {
            mNewPopupQuyu = PopupWindow(context)
            val contentView = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mNewPopupQuyu?.contentView = contentView
            mNewDistrictList = contentView.findViewById(R.id.list_district) as ListView
            mNewBusinessList = contentView.findViewById(R.id.list_business) as ListView
            val txtReset = contentView.findViewById(R.id.txt_reset) as TextView
            val txtConfirm = contentView.findViewById(R.id.txt_confirm) as TextView
            // The list views are assigned before getDistrictList("1") runs, so its callback finds
            // mNewDistrictList and can attach an adapter once the data arrives.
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
            // The tap position is recorded on the adapter before the business list is loaded,
            // because getNBusinessList attaches its result to the adapter's position item.
            mNewDistrictList!!.setOnItemClickListener { parent, view, position, id ->
                mNewDistrictAdapter!!.position = position
                val d = mNewDistrictAdapter!!.getItem(position) as HkbDistrict
                // Remembered for business taps: -1 means the placeholder district is the one being
                // browsed.
                selectDNid = d.id
                if ((mNewDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1){
                    mNDistrictID = null
                }else{
                    mNDistrictID = "" + (mNewDistrictAdapter!!.getItem(position) as HkbDistrict).id
                }
                mNewDistrictAdapter!!.updateUI(position)
                if (!TextUtils.isEmpty(mNDistrictID)) {
                    // A district's businesses are fetched only the first time; after that the copy
                    // cached on the district, with its selection flags, is shown again.
                    if (d.businesses == null || d.businesses!!.size == 0) {
                        getNBusinessList(mNDistrictID!!)
                    } else {
                        mNewBusinessAdapter = AreaFilterBusinessAdapter2(context, d.businesses)
                        mNewBusinessList!!.adapter = mNewBusinessAdapter
                    }
                } else {
                    // The placeholder gets a single "不限" business with id -1, copied into its own
                    // businesses list so the business taps below can read index 0.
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
            // Keeps the district flags consistent with the business ticks after each tap. updateUI
            // runs first, so isSelected below already reflects the tap.
            mNewBusinessList!!.setOnItemClickListener { parent, view, position, id ->
                mNewBusinessAdapter!!.updateUI(position)
                if (selectDNid == -1){//不限状态
                    // Choosing "不限" under the placeholder collapses the picker to "no region
                    // filter": the placeholder is flagged and every real district and business is
                    // unflagged. The method returns, so the sync loop below is skipped.
                    if ((mNewBusinessAdapter!!.getItem(position) as HkbBusiness).isSelected){//选择其中某个商圈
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
                        // Un-ticking "不限" only clears the placeholder's flag.
                        mDistricts!![0].isSelected = false
                        mNewDistrictAdapter!!.notifyDataSetChanged()
                    }
                }else{//选中状态下
                    // Collects a marker for each real district with a ticked business, so l1 is
                    // non-empty as soon as one such district exists.
                    val l1 = mutableListOf<Boolean>()
                    mDistricts!!.forEachIndexed { index, kbDistrict ->
                        if (index == 0){

                        }else{
                            val f = kbDistrict.businesses.orEmpty().any { it.isSelected }
                            if (f){
                                l1.add(f) }
                        }
                    }
                    // A real business ticked while the placeholder and its "不限" are still flagged
                    // clears those two, so "no filter" and a specific area never both stay
                    // selected.
                    if (l1.isNotEmpty() && mDistricts!![0].isSelected){//区域为选中状态
                        if (mDistricts!![0].businesses!![0].isSelected){//针对商圈内有不限过滤
                            mDistricts!![0].isSelected = false
                            mDistricts!![0].businesses!![0].isSelected = false
                            mNewDistrictAdapter!!.notifyDataSetChanged()
                            mNewBusinessAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
                // Each real district is marked selected when any of its businesses is ticked and
                // unmarked otherwise; index 0 is skipped.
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
            // Clears every flag and both id lists but does not reload; the tab colour then goes
            // black on dismiss.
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
            // Rebuilds both id lists from the flags, skipping the placeholder district and id -1
            // businesses. If district 12 is flagged along with its businesses 5 and 7, district_id
            // becomes ["12"] and business_id ["5", "7"]. Lists with nothing flagged stay null.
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
            // Full width under the tab with a transparent background; an outside tap closes it.
            val index = IntArray(2)
            anchorView.getLocationOnScreen(index)
            mNewPopupQuyu?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            mNewPopupQuyu?.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            mNewPopupQuyu?.setBackgroundDrawable(ColorDrawable(0))
            mNewPopupQuyu?.isOutsideTouchable = true
            mNewPopupQuyu?.isFocusable = true
            mNewPopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mNewPopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mNewPopupQuyu?.showAsDropDown(anchorView)
    }

    /**
     * Shows the district / business-area filter popup below [view], building it on first use.
     */
    @SuppressLint("InflateParams")
    private fun showRentPopupQuyuView(view: View) {
        // Rent counterpart of the region picker, reading and writing the same shared mDistricts
        // flags and filling rentHListParam on confirm.
        if (null == mRentPopupQuyu) {
            mRentPopupQuyu = PopupWindow(context)

            val quyuView = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mRentPopupQuyu?.contentView = quyuView

            mRentDistrictList = quyuView.findViewById<View>(R.id.list_district) as ListView
            mRentBusinessList = quyuView.findViewById<View>(R.id.list_business) as ListView
            val txtReset = quyuView.findViewById<View>(R.id.txt_reset) as TextView
            val txtConfirm = quyuView.findViewById<View>(R.id.txt_confirm) as TextView

            // When the district list is still empty, getDistrictList("1") attaches the adapter
            // after mRentDistrictList has been assigned.
            if (mDistricts != null && mDistricts!!.size != 0) {
                if (null == mRentDistrictAdapter) {
                    mRentDistrictAdapter = AreaFilterDistrictAdapter2(context, mDistricts)
                    mRentDistrictList!!.adapter = mRentDistrictAdapter
                } else {
                    mRentDistrictAdapter!!.setDataSource(mDistricts)
                }
            } else {
                getDistrictList("1")
            }

            // Records the tapped position, remembers the district id in selectDRid, and shows
            // either its cached businesses, a fetched list, or a single "不限" for the placeholder.
            mRentDistrictList!!.setOnItemClickListener { _, _, index, _ ->
                mRentDistrictAdapter!!.setPosition(index)
                val bean = mRentDistrictAdapter!!.getItem(index) as HkbDistrict
                selectDRid = bean.id
                mRDistrictID = if ((mRentDistrictAdapter!!.getItem(index) as HkbDistrict).id == -1) {
                    null
                } else {
                    (mRentDistrictAdapter!!.getItem(index) as HkbDistrict).id.toString()
                }
                mRentDistrictAdapter!!.updateUI(index)
                if (!TextUtils.isEmpty(mRDistrictID)) {
                    if (bean.businesses == null || bean.businesses.size == 0) {
                        getRBusinessList(mRDistrictID!!)
                    } else {
                        mRentBusinessAdapter = AreaFilterBusinessAdapter2(context, bean.businesses)
                        mRentBusinessList!!.adapter = mRentBusinessAdapter
                    }
                } else {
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
            // updateUI runs first, so the isSelected checks below see the state after this tap.
            mRentBusinessList!!.setOnItemClickListener { _, _, index, _ ->
                mRentBusinessAdapter!!.updateUI(index)
                if (selectDRid == -1) {
                    if ((mRentBusinessAdapter!!.getItem(index)  as HkbBusiness).isSelected) {
                        // flag++ == 0 is true only on the first pass: the placeholder gets
                        // isSelected true and flag becomes 1, so its businesses are kept. Every
                        // later district gets false and has its businesses unticked.
                        var flag = 0
                        mDistricts!!.forEach {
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
                    // The returns inside these lambdas only move on to the next element. find ends
                    // true when any real district has a ticked business.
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
                    // Clears the placeholder and its "不限" once a real business is ticked, the same
                    // rule as in the new-house picker.
                    if (find && mDistricts!![0].isSelected && mDistricts!![0].businesses[0].isSelected) {
                        mDistricts!![0].isSelected = false
                        mDistricts!![0].businesses[0].isSelected = false
                        mRentDistrictAdapter!!.notifyDataSetChanged()
                        mRentBusinessAdapter!!.notifyDataSetChanged()
                    }
                }
                // Marks each real district selected when one of its businesses is ticked and
                // unmarks it otherwise.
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
                // Clears every flag and both id lists but does not reload the list.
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
                // Both lists start null and are created only when a real flagged district or
                // business is found, so an empty pick leaves them null and checkrentQuyuInput
                // false.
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
                ptr_header!!.autoRefresh()
            }
            val position = IntArray(2)
            view.getLocationOnScreen(position)
            // Full width under the tab; the transparent background and outside touch let a tap
            // outside close it.
            mRentPopupQuyu?.width = LinearLayout.LayoutParams.MATCH_PARENT
            mRentPopupQuyu?.height = LinearLayout.LayoutParams.WRAP_CONTENT
            mRentPopupQuyu?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mRentPopupQuyu?.isOutsideTouchable = true
            mRentPopupQuyu?.isFocusable = true
            mRentPopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mRentPopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }

        mRentPopupQuyu?.showAsDropDown(view)
    }

    /**
     * Sale counterpart of the region picker, writing district_id and business_id on
     * saleHListParam.
     */
    private fun showSalePopupQuyuView(view: View) {
        if (mSalePopupQuyu == null) {
            mSalePopupQuyu = PopupWindow(context)
            val contentView = View.inflate(context, R.layout.hkb_community_filter_layout, null)
            mSalePopupQuyu?.contentView = contentView
            mDistrictList = contentView.findViewById<View>(R.id.list_district) as ListView
            mBusinessList = contentView.findViewById<View>(R.id.list_business) as ListView
            val reset = contentView.findViewById<View>(R.id.txt_reset) as TextView
            val confirm = contentView.findViewById<View>(R.id.txt_confirm) as TextView

            // An empty district list triggers getDistrictList("1"), whose callback finds
            // mDistrictList already assigned and attaches the adapter.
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

            // setPosition runs before any fetch, because getBusinessList hangs its result on the
            // adapter's position item.
            mDistrictList!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                mDistrictAdapter!!.setPosition(position)
                val ml = mDistrictAdapter!!.getItem(position) as HkbDistrict
                selectDid = ml.id

                if ((mDistrictAdapter!!.getItem(position) as HkbDistrict).id == -1) {
                    mDistrictID = null
                } else {
                    mDistrictID = "" + (mDistrictAdapter!!.getItem(position) as HkbDistrict).id
                }
                mDistrictAdapter!!.updateUI(position)

                // A real district shows its cached businesses or fetches them once. The
                // placeholder gets a single "不限" business with id -1.
                if (!TextUtils.isEmpty(mDistrictID)) {
                    if (ml.businesses == null || ml.businesses.size == 0) {
                        getBusinessList(mDistrictID!!)
                    } else {
                        mBusinessAdapter = AreaFilterBusinessAdapter2(context, ml.businesses)
                        mBusinessList!!.adapter = mBusinessAdapter
                    }

                } else {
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


                // Under the placeholder, ticking "不限" flags the placeholder alone, clears every
                // other district and business, and skips the sync loop by returning.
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
                        mDistricts!![0].isSelected = false
                        mDistrictAdapter!!.notifyDataSetChanged()

                    }

                }else{
                    // Counts as true as soon as any real district has a ticked business; index 0
                    // is skipped by the if on the index.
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
                    // Clears the placeholder and its "不限" once a specific business is ticked.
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



                // Marks each real district selected or unselected to match whether any of its
                // businesses is ticked.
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
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(resources.getColor(R.color.dhzjcolor))
                } else {
                    quyu!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down1, 0)
                    quyu!!.setTextColor(resources.getColor(R.color.black))
                }

            })



            // Clears every flag and both id lists. The adapters are refreshed only if they exist,
            // because the popup may have opened before the district list loaded.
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
            // Rebuilds district_id and business_id from the flags, skipping id -1 entries. If
            // nothing is flagged both stay null, and the region tab turns black on dismiss.
            confirm.setOnClickListener {
                saleHListParam!!.business_id = null
                saleHListParam!!.district_id = null

                for (district in mDistricts!!) {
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
                ptr_header!!.autoRefresh()

            }
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            mSalePopupQuyu?.width =  ViewGroup.LayoutParams.MATCH_PARENT
            mSalePopupQuyu?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mSalePopupQuyu?.setBackgroundDrawable(ColorDrawable(0))
            mSalePopupQuyu?.isOutsideTouchable = true
            mSalePopupQuyu?.isFocusable = true

            mSalePopupQuyu?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            mSalePopupQuyu?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mSalePopupQuyu?.showAsDropDown(view)

    }

    /**
     * True when either region list is non-null; used to colour the region tab after the popup
     * closes.
     */
    private fun checksaleQuyuInput(): Boolean {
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

    fun setMBusinessAdapter(mBusinessAdapter: AreaFilterBusinessAdapter2?) {
        this.mBusinessAdapter = mBusinessAdapter
    }

    /**
     * Loads the business areas of one sale district. The list is put together here and cached on
     * the district the adapter is positioned on.
     */
    private fun getBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "",
                HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList> {
            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mBusinessList!!.visibility = View.VISIBLE
                    mBusinesss!!.clear()
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    // The response data follows the "不限" entry with id -1, so index 0 of every
                    // fetched list is the catch-all that the business taps check.
                    mBusinesss!!.addAll(response.result!!.data)
                    // A copy is stored on the positioned district, so the next tap on that
                    // district reuses it, with its ticks, instead of fetching again.
                    mDistrictAdapter!!.getPositionItem().businesses = ArrayList()
                    mDistrictAdapter!!.getPositionItem().businesses.addAll(mBusinesss!!)
                    mBusinessAdapter = AreaFilterBusinessAdapter2(getContext(), mDistrictAdapter!!.getPositionItem().businesses)
                    mBusinessList!!.setAdapter(mBusinessAdapter)
                } else {
                    // A non-200 status and an IO failure both only toast, leaving the business
                    // list as it was.
                    Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Same as getBusinessList, but for the new-house picker's adapters.
     */
    private fun getNBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "",
                HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList> {
            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mNewBusinessList!!.visibility = View.VISIBLE
                    mBusinesss!!.clear()
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    mBusinesss!!.addAll(response.result!!.data)
                    mNewDistrictAdapter!!.getPositionItem().businesses = ArrayList()
                    mNewDistrictAdapter!!.getPositionItem().businesses.addAll(mBusinesss!!)
                    mNewBusinessAdapter = AreaFilterBusinessAdapter2(getContext(), mNewDistrictAdapter!!.getPositionItem().businesses)
                    mNewBusinessList!!.setAdapter(mNewBusinessAdapter)
                } else {
                    Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Same as getBusinessList, but for the rent picker's adapters.
     */
    private fun getRBusinessList(id: String) {
        mCommonRequest!!.getBusinessList1(id, "",
                HkbBusinessList::class.java, object : OkHttpCallback<HkbBusinessList> {
            override fun onResponse(response: HttpResponse<HkbBusinessList>) {
                if (response.response.code() == 200) {
                    mRentBusinessList!!.visibility = View.VISIBLE
                    mBusinesss!!.clear()
                    val business = HkbBusiness()
                    business.id = -1
                    business.name = "不限"
                    mBusinesss!!.add(business)
                    mBusinesss!!.addAll(response.result!!.data)
                    mRentDistrictAdapter!!.getPositionItem().businesses = ArrayList()
                    mRentDistrictAdapter!!.getPositionItem().businesses.addAll(mBusinesss!!)
                    mRentBusinessAdapter = AreaFilterBusinessAdapter2(getContext(), mRentDistrictAdapter!!.getPositionItem().businesses)
                    mRentBusinessList!!.setAdapter(mRentBusinessAdapter)
                } else {
                    Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Loads the districts of the stored city. The request sends the stored token, and the city id
     * falls back to the coded default when none is stored.
     */
    private fun getDistrictList(index: String) {
        val token = PreferenceUtils.readStrConfig("token", this.getContext(), "")
        mCommonRequest!!.getDistrictList1(
                (PreferenceUtils.readIntConfig("cityid", getContext(), 159)).toString() + "",
                token, HkbDistrictList::class.java, object : OkHttpCallback<HkbDistrictList> {
            override fun onResponse(response: HttpResponse<HkbDistrictList>) {
                if (response.response.code() == 200) {
                    // Clearing and refilling replaces the district objects, which drops every
                    // region tick and every cached business list.
                    mDistricts!!.clear()
                    val district = HkbDistrict()
                    district.id = -1
                    district.name = "不限"
                    // The placeholder with id -1 is always inserted first. Every region picker
                    // treats index 0 as this entry, and confirm skips id -1.
                    mDistricts!!.add(district)
                    mDistricts!!.addAll(response.result!!.data)
                    // An empty index, as in the prefetch from initView, only refills mDistricts
                    // and leaves the adapters alone.
                    if (!TextUtils.isEmpty(index)) {
                        if (mDistrictAdapter != null) {
                            mDistrictAdapter!!.setDataSource(mDistricts)

                        } else if (mDistrictList != null) {
                            // Each district adapter is created on the first filled response after
                            // its popup's list is built, and reused afterwards through
                            // setDataSource. A popup not built yet makes its own when it opens.
                            mDistrictAdapter = AreaFilterDistrictAdapter2(getContext(), mDistricts)
                            mDistrictList!!.setAdapter(mDistrictAdapter)

                        }
                        if (mRentDistrictAdapter != null) {
                            mRentDistrictAdapter!!.setDataSource(mDistricts)

                        } else if (mRentDistrictList != null) {
                            mRentDistrictAdapter = AreaFilterDistrictAdapter2(getContext(), mDistricts)
                            mRentDistrictList!!.setAdapter(mRentDistrictAdapter)

                        }
                        if (mNewDistrictAdapter != null) {
                            mNewDistrictAdapter!!.setDataSource(mDistricts)

                        } else if (mNewDistrictList != null) {
                            mNewDistrictAdapter = AreaFilterDistrictAdapter2(getContext(), mDistricts)
                            mNewDistrictList!!.setAdapter(mNewDistrictAdapter)
                        }
                    }

                } else {
                    // Both failure paths only toast, so mDistricts stays empty and the next region
                    // popup that is built asks again.
                    AlertToast(R.string.network_error)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                AlertToast(R.string.network_error)
            }
        })
    }

    private fun initListener() {


    }
}
