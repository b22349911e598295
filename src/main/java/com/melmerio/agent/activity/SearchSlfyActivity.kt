/*
 * Shows a paged, filterable list of property listings for an agent, with share and kfd actions on
 * each row. In init, intent extras set the fixed part of one SearchParam. The four drop-down
 * filters (district and business, price, area, room) write into that same object only when their
 * confirm or reset buttons run, and every load sends it with the current page. refreshData must
 * run before any search: its first call fetches the dictionary options, builds the filter grids
 * and only then searches. Row actions index into mHouseList, so they act on whatever rows the last
 * search stored.
 */
package com.melmerio.agent.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.melmerio.agent.R
import com.melmerio.agent.activity.fenxianghaibao.NewFxhbSingleDetailActivity
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.house.ShareDouYinActivity
import com.melmerio.agent.activity.house.ShareWxActivity
import com.melmerio.agent.activity.house.adapter.HouseListAdapter3
import com.melmerio.agent.activity.kfd.KfdAddActivity
import com.melmerio.agent.adapter.AreaFilterBusinessAdapter1
import com.melmerio.agent.adapter.AreaFilterCommunityAdapter
import com.melmerio.agent.adapter.AreaFilterDistrictAdapter1
import com.melmerio.agent.adapter.CommonAdapter
import com.melmerio.agent.adapter.KfdAdapter
import com.melmerio.agent.adapter.OptionMultiListAdapter1
import com.melmerio.agent.adapter.OptionMultiListAdapter2
import com.melmerio.agent.adapter.OptionSingleListAdapter2
import com.melmerio.agent.adapter.RangListAdapter
import com.melmerio.agent.adapter.RentRangListAdapter
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.entity.BaseParam
import com.melmerio.agent.entity.BusinessList
import com.melmerio.agent.entity.CommonOptions
import com.melmerio.agent.entity.District
import com.melmerio.agent.entity.DistrictList
import com.melmerio.agent.entity.FxUrlBean
import com.melmerio.agent.entity.GetHouseListResult
import com.melmerio.agent.entity.GetHouseListResult.HouseInfo
import com.melmerio.agent.entity.HbPicEntity
import com.melmerio.agent.entity.HouseSortBean
import com.melmerio.agent.entity.KfdEntity
import com.melmerio.agent.entity.KfdParam
import com.melmerio.agent.entity.MoneyTypeBean
import com.melmerio.agent.entity.PictureBean
import com.melmerio.agent.entity.Range
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.CommunityRequest
import com.melmerio.agent.http.HomeRequest
import com.melmerio.agent.http.HouseRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.KfdRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.PayRequest
import com.melmerio.agent.http.SettingNetRequest
import com.melmerio.agent.utils.BtnDoubleClickUtil
import com.melmerio.agent.utils.DisplayUtil
import com.melmerio.agent.utils.OkHttpUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.utils.ScreenUtils
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.DropDownMenuHouse
import com.melmerio.agent.widget.LoadingDialog
import com.melmerio.agent.widget.MyPullUpListView2
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.PullToRefreshLayout
import com.melmerio.agent.widget.wheel.OptionsDialog
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog

import java.io.IOException
import java.util.ArrayList

import okhttp3.Call

import org.xutils.view.annotation.ViewInject

/**
 * Implements HouseListAdapter3.EventCallBack so list rows can report button taps back through
 * callback, which opens the share popup for the tapped row.
 */
class SearchSlfyActivity : BaseActivity(), HouseListAdapter3.EventCallBack {

    /**
     * Drop-down bar whose four tabs hold the panels in mPopViews, with mDataContentView as the
     * content area; tab indexes 0 to 3 follow mFilterHeader order.
     */
    @ViewInject(R.id.filter_menu)
    lateinit var mFilterMenu: DropDownMenuHouse

    /**
     * Summary row for the generic search; it is hidden when the screen opens for a single source
     * id or for a community, and shown otherwise.
     */
    @ViewInject(R.id.linesearch)
    private lateinit var linesearch: LinearLayout

    /**
     * Holds the chips built in init for the generic search: an optional scope label, then the
     * category, then the status text.
     */
    @ViewInject(R.id.grid)
    lateinit var grid: GridView

    private var sourceid: String? = null

    /**
     * Entry mode from the intent: "1" searches by source id, "2" by community, and an empty value
     * takes the generic from/gfrom path; any other non-empty value sets no mode-specific
     * parameters.
     */
    private var index: String? = null
    private var communityid: String? = null

    private var status: String? = null;

    /**
     * Only the value 10 is tested: it sends status as source_status, while every other value sends
     * it as source_level.
     */
    private var from = 0

    private var isVip = false

    /**
     * Category handed to HouseListAdapter3; it stays null in mode "1", which reads no category
     * from the intent.
     */
    private var adapterCategory: String? = null

    /**
     * Chooses the roleType scope: 1, 2 and 3 map to agent, org and domination, and any other value
     * leaves roleType unset and adds no scope chip.
     */
    private var gfrom = 0

    private var door1: String? = null


    private lateinit var mCommonRequest: CommonRequest
    private lateinit var homeRequest: HomeRequest
    private var mSettingNetRequest: SettingNetRequest? = null
    private var mCommunityRequest: CommunityRequest? = null
    private lateinit var payRequest: PayRequest

    lateinit var mHouseListView: MyPullUpListView2
    private lateinit var swipeRefreshLayout: PullToRefreshLayout
    private lateinit var mEmptyView: ImageView//缺省页面
    private lateinit var mNoWifi: ImageView//缺省页面
    var mOptionsDialog: OptionsDialog? = null

    private var mHouseRequest: HouseRequest? = null

    private var mDataContentView: View? = null

    /**
     * Tab titles in tab order; index 0 is also written back as the area tab text when the area
     * filter is reset.
     */
    private val mFilterHeader = arrayOf("区域", "价格", "面积", "户型")


    /**
     * Filter panels in the same order as mFilterHeader; initFilterView adds exactly four, and the
     * dismiss listener colors tabs 0 to 3 by this order.
     */
    private val mPopViews = ArrayList<View>(4)

    var mDistrictAdapter: AreaFilterDistrictAdapter1? = null
    var mBusinessAdapter: AreaFilterBusinessAdapter1? = null
    var mCommunityAdapter: AreaFilterCommunityAdapter? = null
    private var mDistricts: List<District>? = null
    private var mValuePairDialog: ValuePairSelectorDialog? = null


    /**
     * Rows shown in the list: page 1 replaces it with the server's list, later pages append to it,
     * and every share or kfd action indexes it by row position.
     */
    private var mHouseList: MutableList<HouseInfo>? = ArrayList()

    /**
     * One-based page number sent with each search; refreshData resets it to 1 and only the
     * load-more callback increments it.
     */
    private var mPage = 1

    private var mDistrictID: String? = null
    /**
     * Business ids toggled on and off in the business list; null means no business filter has been
     * chosen or it was cleared.
     */
    private var mBussinessID: MutableList<String>? = null
    private var mCommunityID: MutableList<String>? = null
    /**
     * First characters of the chosen room options, or null when 不限 is among them or nothing is
     * chosen.
     */
    private var mRoom: MutableList<String>? = null
    /**
     * Price range picked from the grid, already scaled for rent; it is set to null as soon as a
     * manual price bound is typed.
     */
    private var mPriceRange: Range? = null
    /**
     * Area range picked from the grid, or null when the grid's zero/zero option is picked or a
     * manual area bound is typed.
     */
    private var mArchsqureRange: Range? = null
    private var mNumType: String? = null//编号类型

    /**
     * The single request body reused by every search; filter panels copy their state into it only
     * on confirm or reset, so a grid tap alone does not change the results.
     */
    private val mSearchParam = SearchParam()

    private var areaReset: TextView? = null
    private var mjConfirm: TextView? = null
    private var mjReset: TextView? = null
    private var roomReset: TextView? = null
    private var roomConfirm: TextView? = null
    private var priceReset: TextView? = null
    private var priceConfirm: TextView? = null

    /////区域
    private lateinit var mDistrictList: ListView
    private lateinit var mBusinessList: ListView
    private lateinit var mCommunityList: ListView
    ////面积
    private lateinit var mAreaGridView: NoScrollGridView
    private lateinit var lowArea: EditText
    private lateinit var highArea: EditText
    ///价格
    private lateinit var mPriceGridView: NoScrollGridView
    private lateinit var lowPrice: EditText
    private lateinit var highPrice: EditText
    ////户型
    private lateinit var mRoomRangeGridView: NoScrollGridView

    private var numword: ClearEditText? = null

    private var mPriceGridAdapter: RangListAdapter? = null
    private var mRentPriceGridAdapter: RentRangListAdapter? = null
    private var mAreaGridAdapter: RangListAdapter? = null
    private var mRoomGridAdapter: OptionMultiListAdapter2? = null
    var mListAdapter: HouseListAdapter3? = null
    private var location: String? = null
    private var pData: HbPicEntity.Data? = null

    var selectionList: List<HouseSortBean> = ArrayList()

    /**
     * Defaults to 出售; the value 出租 switches the price panel to the rent grid, the k unit, decimal
     * input and the ×1000 conversion.
     */
    private var mCategory = "出售"

    var mCommonOptions: CommonOptions? = null

    var mDirectionListAdapter: OptionMultiListAdapter2? = null

    var mScopeListAdapter: OptionMultiListAdapter1? = null
    var mStatusListAdapter1: OptionMultiListAdapter2? = null

    var mTypeListAdapter: OptionMultiListAdapter2? = null

    var mlevelListAdapter: OptionMultiListAdapter2? = null

    var mUsageListAdapter: OptionMultiListAdapter2? = null
    var mZxTypeListAdapter: OptionMultiListAdapter2? = null
    var mBqListAdapter: OptionMultiListAdapter2? = null

    var mFloorListAdapter: RangListAdapter? = null

    var mOnlyListAdapter: OptionSingleListAdapter2? = null

    /**
     * Stays true until initOptions succeeds. While it is true, refreshData fetches options instead
     * of searching, so a failed options call is tried again on the next refresh.
     */
    private var isFirst = true//第一次进来执行

    /**
     * Poster templates collected by getNewHb and handed to the poster share screen; the list is
     * empty until that request succeeds.
     */
    private val singleBeanList = ArrayList<FxUrlBean>()
    private var popWindowKfd: PopupWindow? = null
    private val kfdParam = KfdParam()
    private var kfdRequest: KfdRequest? = null
    /**
     * Kfd entries for the tapped house's category; getKfd refills the list before each kfd popup,
     * and the popup's adapter reads it.
     */
    private val datas = ArrayList<KfdEntity.Data>()
    private var kfdAdapter: KfdAdapter? = null

    companion object {

        /**
         * 设置禁止输入空格
         *
         * @param editText 要设置的输入框
         */
        fun setEditTextInhibitInputSpace(editText: EditText?) {
            // The filter drops input only when the inserted text is exactly one space, by
            // returning an empty replacement. Returning null keeps the text as typed, so pasted
            // text that holds spaces among other characters still goes in.
            val filter = InputFilter { source, start, end, dest, dstart, dend -> if (source == " ") "" else null }

            // Replaces any filters already on the field instead of adding to them; a null editText
            // throws NullPointerException here.
            editText!!.filters = arrayOf<InputFilter>(filter)
        }
    }

    /**
     * Share text built by showShare1; fxwx and fxpyq call showShare1 first so this matches the
     * tapped row.
     */
    private var contentPluss: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slfy)
    }


    /**
     * Reads the entry mode and fills the fixed search parameters, creates the request helpers,
     * inflates the list content, builds the filter panels, and then starts the poster, payment and
     * first refresh requests. mDataContentView and the list views must exist before
     * initFilterView, which passes them to the drop-down menu.
     */
    override fun init() {
        super.init()
        setTitleText("搜索结果")

        index = this.intent.getStringExtra("index")
        if (!TextUtils.isEmpty(index)) {
            // Mode 1 filters only by the given source id; it reads no category, so mCategory keeps
            // its 出售 default and adapterCategory stays null.
            if ("1" == index) {
                sourceid = this.intent.getStringExtra("sourceid")
                mSearchParam.source_id = sourceid
                this.linesearch.visibility = View.GONE
            } else if ("2" == index) {
                communityid = this.intent.getStringExtra("community_id")
                mSearchParam.community_id = communityid

                // The !! throws if mode 2 is started without a category extra; the same holds for
                // the generic path below.
                mCategory = this.intent.getStringExtra("category")!!
                mSearchParam.source_type = mCategory


                status = this.intent.getStringExtra("status")
                mSearchParam.source_status = status

                this.linesearch.visibility = View.GONE
                adapterCategory = this.mCategory
            }
        } else {
            this.linesearch.visibility = View.VISIBLE

            from = this.intent.getIntExtra("from", 0)
            gfrom =  this.intent.getIntExtra("gfrom",0)
            mCategory = this.intent.getStringExtra("category")!!
            adapterCategory = this.mCategory
            mSearchParam.source_type = mCategory


            status = this.intent.getStringExtra("status")
            val list = ArrayList<String?>()
            // Each gfrom case adds a scope label first, so the chips read scope, category, status.
            // For example, gfrom 2, category 出售, from 10 and status X give 本部门, 出售, X房源.
            when (gfrom) {
                1 -> {
                    list.add("本人")
                    mSearchParam.roleType = "agent"
                }
                2 -> {
                    list.add("本部门")
                    mSearchParam.roleType = "org"
                }
                3 -> {
                    list.add("本管辖")
                    mSearchParam.roleType = "domination"
                }
            }
            list.add(mCategory)
            // With from 10 the status is sent as source_status and shown with the 房源 suffix;
            // otherwise it is sent as source_level and shown unchanged.
            if (from == 10) {
                mSearchParam.source_status = status
                list.add(status+"房源")
            } else {
                mSearchParam.source_level = status
                list.add(status)
            }
            val adapter = CommonAdapter(this, list)
            grid.adapter = adapter

        }



        mNumType = "房源编号"
        this.location = PreferenceUtils.readStrConfig("location", this.mContext)
        mOptionsDialog = OptionsDialog(this.mContext)
        this.mValuePairDialog = ValuePairSelectorDialog(this.mContext)

        this.mCommonRequest = CommonRequest(this.mContext)
        this.homeRequest = HomeRequest(this.mContext)
        this.mHouseRequest =  HouseRequest(this.mContext)
        this.mSettingNetRequest =  SettingNetRequest(this.mContext)
        this.mCommunityRequest =  CommunityRequest(this.mContext)
        this.payRequest =  PayRequest(this.mContext)
        // The cached options are loaded only when the config-changed flag is false; initOptions
        // later replaces them with the server copy anyway.
        val ifchanged = PreferenceUtils.readBoolConfig("if_change_config", this.mContext, true)
        if (!ifchanged) {
            mCommonOptions= PreferenceUtils.readObjectConfig("common_option", this.mContext, CommonOptions::class.java)
        }
        val inflater = LayoutInflater.from(this.mContext)
        // Inflated with no parent; initFilterView passes it to mFilterMenu as the content shown
        // under the tabs.
        mDataContentView = inflater.inflate(R.layout.tui_content_layout, null)

        mHouseListView = mDataContentView!!.findViewById(R.id.list)
        mHouseListView.initBottomView()
        mEmptyView = mDataContentView!!.findViewById(R.id.empty)
        mNoWifi = mDataContentView!!.findViewById(R.id.nowifi)
        swipeRefreshLayout = mDataContentView!!.findViewById(R.id.refresh_layout)
        // The refresh layout starts out driving the list; search swaps mEmptyView in when the
        // result is empty and swaps the list back when rows return.
        swipeRefreshLayout.setRefreshView( mHouseListView)

        this.initFilterView()

        getNewHb()

        getPay()

        this.refreshData()
    }


    override fun registerEvents() {
        super.registerEvents()

        // Waits 200 ms, then reloads through refreshData, which resets the page to 1.
        swipeRefreshLayout.setOnRefreshListener {
            Handler().postDelayed({ refreshData() }, 200)
        }

        mDistrictList.setOnItemClickListener { parent, view, position, id ->
            mCommunityList.visibility = View.INVISIBLE

            // Position 0 is the 不限 header view added in initFilterView, so real districts sit at
            // position - 1. Choosing the header clears the district, business and community ids
            // and hides the business list.
            if (0 == position) {
                mBusinessList.visibility = View.INVISIBLE

                mDistrictID = null
                mBussinessID = null
                mCommunityID = null
                (mDistrictList.getChildAt(0) as TextView).setTextColor(this.resources.getColor(R.color.dhzjcolor))
                (mDistrictList.getChildAt(0) as TextView).setBackgroundColor(this.resources.getColor(R.color.white))
                mDistrictAdapter!!.updateUI(-1)
            } else {
                // Choosing a district stores its id and loads that district's business list;
                // business ids picked under an earlier district stay in mBussinessID.
                mDistrictID = "" + mDistrictAdapter!!.getItem(position - 1).getId()
                (mDistrictList.adapter.getView(0, null, mDistrictList) as TextView).setTextColor(this.resources.getColor(R.color.textc))
                (mDistrictList.adapter.getView(0, null, mDistrictList) as TextView).setBackgroundColor(this.resources.getColor(R.color.wb_xxfont))
                mDistrictAdapter!!.updateUI(position - 1)

                getBusinessList(mDistrictAdapter!!.getItem(position - 1).getId())

            }

            checkCommunityInput()
        }

        mBusinessList.setOnItemClickListener { parent, view, position, id ->

            if (0 == position) {
                // The header row means no business filter, so the whole id list is dropped.
                mBussinessID = null
                (mBusinessList.getChildAt(0) as TextView).setTextColor(this.resources.getColor(R.color.dhzjcolor))
                mBusinessAdapter!!.updateUI(-1)
            } else {
                if (mBussinessID == null) {
                    mBussinessID = ArrayList()
                }

                val businessid = "" + mBusinessAdapter!!.getItem(position - 1).getId()
                // A tap toggles the business, so several ids can be held at once; for example,
                // tapping ids 5, 7 and then 5 again leaves [7].
                if (mBussinessID!!.contains(businessid)) {
                    mBussinessID!!.remove(businessid)
                } else {
                    mBussinessID!!.add(businessid)
                }
                (mBusinessList.getChildAt(0) as TextView).setTextColor(this.resources.getColor(R.color.textc))
                mBusinessAdapter!!.updateUI(position - 1)

                mBusinessAdapter!!.getSelectedCommunity()
            }

            checkCommunityInput()
        }


        // Load-more hook. If the last response returned an empty page, the footer is marked
        // finished and no request is sent; otherwise the next page is requested. Posting to the
        // list view runs this on the UI thread after the current pass.
        mHouseListView.setMyPullUpListViewCallBack {
            mHouseListView.post {
                if (this@SearchSlfyActivity.houseListResult != null && this@SearchSlfyActivity.houseListResult!!.getHouseinfo() != null && this@SearchSlfyActivity.houseListResult!!.getHouseinfo().size == 0) {
                    if (mHouseListView != null)
                        mHouseListView.setFinishFooter()
                    return@post
                }

                mPage++
                if (mHouseListView != null) mHouseListView.setResetFooter()
                search()
            }
        }

        // Taps at or past the adapter's count, such as the footer, are ignored, and so are fast
        // double taps. Request code 1 is matched in onActivityResult to reload after the detail
        // screen reports a change.
        mHouseListView.setOnItemClickListener { parent, view, position, id ->

            if (BtnDoubleClickUtil.isFastDoubleClick() || position + 1 > mListAdapter!!.getCount()) {
                return@setOnItemClickListener
            }

            val data = mListAdapter!!.getItem(position) as HouseInfo

            val intent = Intent(this@SearchSlfyActivity.mContext, HouseDetailActivity2::class.java)
            intent.putExtra("id", data.getId())
            intent.putExtra("category",mCategory)
            startActivityForResult(intent, 1)
        }

        mPriceGridView.setOnItemClickListener { parent, view, position, id ->
            if ("出租" == this@SearchSlfyActivity.mCategory) {
                // Rent grid values are scaled by 1000 for the request. f "2" and t "3" become
                // "2000.0" and "3000.0" through Double formatting. A t of 0 takes the integer
                // branch instead, so f "5" becomes "5000" with "999999999" as the second value.
                mRentPriceGridAdapter!!.updateUI1(position)
                var range: Range? = null
                val rangeRent = mRentPriceGridAdapter!!.getSelectedRange()
                if (rangeRent != null) {
                    val t = rangeRent.t
                    if (java.lang.Double.parseDouble(t) == 0.0) {
                        range = Range((Integer.parseInt(rangeRent.f) * 1000).toString(), "999999999")
                    } else {
                        range = Range("" + java.lang.Double.parseDouble(rangeRent.f) * 1000, "" + java.lang.Double.parseDouble(rangeRent.t) * 1000)
                    }
                }

                this@SearchSlfyActivity.mPriceRange = range
            } else {
                mPriceGridAdapter!!.updateUI1(position)
                var range0: Range? = mPriceGridAdapter!!.getSelectedRange()
                // In the sale grid, a t of 0 is replaced by "999999999" and f is kept; for
                // example, f "300" and t "0" become Range("300", "999999999").
                if (range0 != null && Integer.parseInt(range0.t) == 0) {
                    range0 = Range(range0.f, "999999999")
                }
                this@SearchSlfyActivity.mPriceRange = range0
            }

            // Clearing the typed bounds after the grid range is stored is harmless: the text
            // watchers reset the grid only for non-empty text.
            lowPrice.setText("")
            highPrice.setText("")

            checkpriceInput()
        }

        mRoomRangeGridView.setOnItemClickListener { parent, view, position, id ->

            mRoomGridAdapter!!.updateUI(position)
            val mRoomRespons = mRoomGridAdapter!!.getSelectedOptions()
            if (mRoomRespons != null && mRoomRespons.size > 0) {
                // Room labels are cut to their first character, and any 不限 choice drops the
                // filter; a label starting with 3 contributes "3".
                if (mRoomRespons.contains("不限")) {
                    mRoom = null
                } else {
                    mRoom = ArrayList()
                    for (s in mRoomRespons) {
                        mRoom!!.add(s.substring(0, 1))
                    }
                }
            } else {
                mRoom = null
            }

            checkroomInput()
        }

        mAreaGridView.setOnItemClickListener { parent, view, position, id ->
            mAreaGridAdapter!!.updateUI1(position)
            var range1: Range? = mAreaGridAdapter!!.getSelectedRange()
            // A grid range whose f and t both parse to 0 is stored as null, so no area filter is
            // sent for it.
            if (range1 != null && Integer.parseInt(range1.t) == 0 && Integer.parseInt(range1.f) == 0) {
                range1 = null
            }

            mArchsqureRange = range1

            lowArea.setText("")
            highArea.setText("")

            checkmjInput()
        }

        this.lowArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Typing either area bound resets the area grid and clears its range, so a grid pick
            // and typed bounds never apply together; empty text only refreshes the reset label.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (mAreaGridAdapter != null) {
                        mAreaGridAdapter!!.reSet()
                    }
                    mArchsqureRange = null
                }
                checkmjInput()
            }
        })

        this.highArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (mAreaGridAdapter != null) {
                        mAreaGridAdapter!!.reSet()
                    }
                    mArchsqureRange = null
                }
                checkmjInput()
            }
        })

        this.lowPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Both price adapters are reset because only the one matching mCategory was built; the
            // other is null and is skipped.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter!!.reSet()
                    }
                    if (mRentPriceGridAdapter != null) {
                        mRentPriceGridAdapter!!.reSet()
                    }
                    mPriceRange = null
                }

                checkpriceInput()
            }
        })

        this.highPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (mPriceGridAdapter != null) {
                        mPriceGridAdapter!!.reSet()
                    }
                    if (mRentPriceGridAdapter != null) {
                        mRentPriceGridAdapter!!.reSet()
                    }
                    mPriceRange = null
                }
                checkpriceInput()
            }
        })

        // Tab 0 listener: when the menu's current tab position is not 0, it loads districts only
        // while none are cached. A failed load leaves mDistricts null, so the next click tries
        // again.
        mFilterMenu.setTabClickListener(View.OnClickListener {
            if (mFilterMenu.getCurrentTabPosition() == 0) {
                return@OnClickListener
            }
            if (mDistricts == null || mDistricts!!.size == 0) {
                getDistrictList()
            }
        }, 0)

        // When the menu closes, each tab is colored by whether its filter has input, using indexes
        // that follow the order of mPopViews.
        mFilterMenu.setOnDismissListener {
            mFilterMenu.setTabTextColor(0, checkCommunityInput())
            mFilterMenu.setTabTextColor(1, checkpriceInput())
            mFilterMenu.setTabTextColor(2, checkmjInput())
            mFilterMenu.setTabTextColor(3, checkroomInput())
        }
    }


    /**
     * Reports whether a price filter is pending, meaning a grid range or any typed bound. It also
     * labels the reset button 取消 when nothing is set; the reset handler relies on that result to
     * just close the menu.
     */
    private fun checkpriceInput(): Boolean {
        if (mPriceRange == null && TextUtils.isEmpty(lowPrice.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(highPrice.text.toString().trim { it <= ' ' })) {
            priceReset!!.text = "取消"
            return false
        }

        priceReset!!.text = "重置"
        return true
    }

    /**
     * Same check as checkpriceInput for area: a grid range or either typed area bound counts as
     * input.
     */
    private fun checkmjInput(): Boolean {

        if (mArchsqureRange == null && TextUtils.isEmpty(lowArea.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(highArea.text.toString().trim { it <= ' ' })) {
            mjReset!!.text = "取消"
            return false
        }

        mjReset!!.text = "重置"
        return true
    }

    /**
     * An empty room list counts the same as null, so the reset button reads 取消 and the tab is
     * shown as inactive.
     */
    private fun checkroomInput(): Boolean {

        if (mRoom == null || mRoom!!.size == 0) {
            roomReset!!.text = "取消"
            return false
        }

        roomReset!!.text = "重置"
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Reloads only for request code 1 with result code 2 or 3 and non-null data; any other return
     * leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == 1 && (resultCode == 2 || resultCode == 3)) {
            //重新请求列表
            this.swipeRefreshLayout.refresh()//刷新
        }
    }


    /**
     * Hides the no-network image when online, but never shows it here. The first call goes to
     * initOptions, which searches on success, and any exception thrown while starting it is caught
     * and ignored. Later calls search page 1 directly.
     */
    fun refreshData() {

        if (OkHttpUtil.checkNet(this)) {
            mNoWifi.visibility = View.GONE
        }
        mPage = 1
        if (isFirst) {
            try {
                initOptions()
            } catch (e: Exception) {

            }

        } else {
            search()
        }
        mHouseListView.setSelection(0)
    }


    /**
     * Builds one FxUrlBean per source_single entry and appends it without clearing, so each call
     * adds to singleBeanList. A non-200 response or a failure leaves the list as it was.
     */
    private fun getNewHb() {
        payRequest = PayRequest(this.mContext)
        payRequest.getNewPics(HbPicEntity::class.java,object : OkHttpCallback<HbPicEntity>{
            override fun onResponse(httpResponse: HttpResponse<HbPicEntity>) {
                if (httpResponse.response.code() == 200) {
                    val hbPicEntity = httpResponse.result
                    pData = hbPicEntity!!.data
                    if (pData != null) {
                        for (datum in pData!!.source_single) {
                            val bean = FxUrlBean()
                            bean.isVip = datum.isVip
                            bean.hasinfourl = datum.info_url.has_info
                            bean.noinfourl =  datum.info_url.no_info
                            bean.id = datum.id
                            singleBeanList.add(bean)
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * 字典项请求
     */
    private fun initOptions()
    {
        // Sends the stored token (empty by default) and the stored city id as the cache version
        // string. On success it caches the options, builds the rent or sale price grid, and builds
        // the room and area grids with item 0 preselected; only then does isFirst turn false and
        // the first search run. Any other outcome shows the network error toast and keeps isFirst
        // true.
        val token = PreferenceUtils.readStrConfig("token", this.mContext,
            "")
        val cache_version = PreferenceUtils.readIntConfig("cityid", this.mContext,
            159).toString() + ""
        mCommonRequest.getCommonOption2s(cache_version, token, CommonOptions::class.java, object: OkHttpCallback<CommonOptions>{
            override fun onResponse(httpResponse: HttpResponse<CommonOptions>) {
                LoadingDialog.dismissLoadingDialog()
                if (httpResponse.response.code() == 200 && httpResponse.result != null) {
                    if (mContext != null) {
                        PreferenceUtils.writeObjectConfig("common_option", httpResponse.result, mContext)
                    }
                    mCommonOptions = httpResponse.result
                    if ("出租" == this@SearchSlfyActivity.mCategory) {// 出租
                        mRentPriceGridAdapter = RentRangListAdapter(mContext, mCommonOptions!!.options.rent_price_upgrade, "k")
                        mPriceGridView.adapter = mRentPriceGridAdapter
                        mRentPriceGridAdapter!!.updateUI1(0)
                    } else {

                        mPriceGridAdapter = RangListAdapter(mContext, mCommonOptions!!.options.source_sale_price_upgrade, "万")
                        mPriceGridView.adapter = mPriceGridAdapter
                        mPriceGridAdapter!!.updateUI1(0)
                    }

                    mRoomGridAdapter = OptionMultiListAdapter2(mContext, mCommonOptions!!.options.room_range)
                    mRoomRangeGridView.adapter = mRoomGridAdapter
                    mRoomGridAdapter!!.updateUI(0)

                    mAreaGridAdapter = RangListAdapter(mContext, mCommonOptions!!.options.arch_square_range, "㎡")
                    mAreaGridView.adapter = mAreaGridAdapter
                    mAreaGridAdapter!!.updateUI1(0)

                    isFirst = false

                    search()
                    return
                }

                AlertToast(R.string.network_error)
            }

            override fun onFailure(call: Call, e: IOException) {
                LoadingDialog.dismissLoadingDialog()
                AlertToast(R.string.network_error)
            }
        })
    }

    /**
     * Builds the four filter panels in tab order and hands them to mFilterMenu. Each confirm
     * copies its panel's state into mSearchParam and refreshes. Each reset clears the state,
     * copies it and leaves the menu open, unless nothing was set, in which case it only closes the
     * menu.
     */
    private fun initFilterView() {
        val inflater = LayoutInflater.from(this.mContext)
        /**地区——————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————*/
        val areaView = inflater.inflate(R.layout.house_community_filter_layout, null)
        mDistrictList = areaView.findViewById(R.id.list_district)
        mBusinessList = areaView.findViewById(R.id.list_business)
        mCommunityList = areaView.findViewById(R.id.list_community)
        val areaConfirm = areaView.findViewById<TextView>(R.id.txt_confirm)
        areaReset = areaView.findViewById(R.id.txt_reset)
        // Area confirm never fails validation; it sends the district and business ids, and
        // mCommunityID is not copied into the request.
        areaConfirm.setOnClickListener {
            setCommunityPrarms()

            swipeRefreshLayout.refresh()
            mFilterMenu.closeMenu()
        }
        areaReset!!.setOnClickListener {
            if (!checkCommunityInput()) {
                mFilterMenu.closeMenu()
                return@setOnClickListener
            }
            mDistrictID = null
            mBussinessID = null
            mCommunityID = null

            if (mDistrictAdapter != null) {
                mDistrictAdapter!!.updateUI(-1)
            }

            mBusinessList.visibility = View.INVISIBLE
            mCommunityList.visibility = View.INVISIBLE
            mFilterMenu.setTabText(mFilterHeader[0])

            setCommunityPrarms()
            AlertToast("已重置条件")
            checkCommunityInput()
        }

        // Each of the three lists gets a 不限 header view, which is why the click listeners read
        // adapter items at position - 1.
        val layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val px = DisplayUtil.dip2px(this.mContext, 10f)
        val px2 = DisplayUtil.dip2px(this.mContext, 15f)
        val allDefault = this.getString(R.string.no_limit)
        val textView1 = TextView(this.mContext)
        textView1.gravity = Gravity.CENTER
        textView1.layoutParams = layoutParams
        textView1.setBackgroundResource(R.color.wb_xxfont)
        textView1.textSize = 14f
        textView1.setTextColor(resources.getColor(R.color.textc))
        textView1.setPadding(0, px, 0, px)
        textView1.text = allDefault
        val textView2 = TextView(this.mContext)
        textView2.gravity = Gravity.LEFT
        textView2.layoutParams = layoutParams
        textView2.setBackgroundResource(R.color.white)
        textView2.textSize = 14f
        textView2.setTextColor(resources.getColor(R.color.textc))
        textView2.setPadding(px2, px, 0, px)
        textView2.text = allDefault
        val textView3 = TextView(this.mContext)
        textView3.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        textView3.layoutParams = layoutParams
        textView3.setBackgroundResource(R.color.white)
        textView3.textSize = 14f
        textView3.setTextColor(resources.getColor(R.color.txtcolor))
        textView3.setPadding(px, px, 0, px)
        textView3.text = allDefault

        mDistrictList.addHeaderView(textView1)

        mBusinessList.addHeaderView(textView2)

        mCommunityList.addHeaderView(textView3)

        /**价格——————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————*/
        val priceView = inflater.inflate(R.layout.common_filter_fw, null)
        mPriceGridView = priceView.findViewById(R.id.gv_common)
        lowPrice = priceView.findViewById(R.id.low)
        highPrice = priceView.findViewById(R.id.high)

        // Rent bounds accept decimals because setpricePrarms multiplies them by 1000; sale bounds
        // keep the layout's own input type.
        if ("出租" == this.mCategory) {// 出租
            val textView = priceView.findViewById<TextView>(R.id.txt_title)
            textView.text = "租价"
            val textViewunit = priceView.findViewById<TextView>(R.id.txt_unit)
            textViewunit.text = "k"
            lowPrice.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            highPrice.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER

        } else {
            priceView.findViewById<TextView>(R.id.txt_title).text = "售价"
            val textViewunit = priceView.findViewById<TextView>(R.id.txt_unit)
            textViewunit.text = "万"
        }

        priceReset = priceView.findViewById(R.id.txt_reset)
        priceConfirm = priceView.findViewById(R.id.txt_confirm)
        // When setpricePrarms rejects the bounds, the keyboard and menu stay open so the user can
        // correct them.
        priceConfirm!!.setOnClickListener {
            if (setpricePrarms()) {
                dismissInputMethod()
                mFilterMenu.closeMenu()
                swipeRefreshLayout.refresh()
            }
        }
        priceReset!!.setOnClickListener {
            if (!checkpriceInput()) {
                mFilterMenu.closeMenu()
                return@setOnClickListener
            }
            if (mPriceGridAdapter != null) {
                mPriceGridAdapter!!.updateUI1(0)
            }
            if (mRentPriceGridAdapter != null) {
                mRentPriceGridAdapter!!.updateUI1(0)
            }
            lowPrice.setText("")
            highPrice.setText("")

            mPriceRange = null
            setpricePrarms()
            AlertToast("已重置条件")
            checkpriceInput()
        }

        /**面积——————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————*/
        val areaViewmj = inflater.inflate(R.layout.common_filter_fw, null)
        mAreaGridView = areaViewmj.findViewById(R.id.gv_common)
        lowArea = areaViewmj.findViewById(R.id.low)
        highArea = areaViewmj.findViewById(R.id.high)
        val textView = areaViewmj.findViewById<TextView>(R.id.txt_title)
        textView.text = "面积"
        val textViewunit = areaViewmj.findViewById<TextView>(R.id.txt_unit)
        textViewunit.text ="m²"
        mjReset = areaViewmj.findViewById(R.id.txt_reset)
        mjConfirm = areaViewmj.findViewById(R.id.txt_confirm)
        mjConfirm!!.setOnClickListener {
            if (setmjPrarms()) {
                dismissInputMethod()
                mFilterMenu.closeMenu()
                swipeRefreshLayout.refresh()
            }
        }
        mjReset!!.setOnClickListener {
            if (!checkmjInput()) {
                mFilterMenu.closeMenu()
                return@setOnClickListener
            }
            if (mAreaGridAdapter != null) {
                mAreaGridAdapter!!.updateUI1(0)
            }
            lowArea.setText("")
            highArea.setText("")
            mArchsqureRange=null
            setmjPrarms()

            AlertToast("已重置条件")
            checkmjInput()
        }
        /**户型——————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————————*/

        val contentView3 = inflater.inflate(R.layout.common_filter_fw, null)
        mRoomRangeGridView = contentView3.findViewById(R.id.gv_common)


        // The room panel hides the typed-bound row, so only grid choices set the room filter.
        contentView3.findViewById<LinearLayout>(R.id.lineu).visibility = View.GONE

        roomReset = contentView3.findViewById(R.id.txt_reset)
        roomConfirm = contentView3.findViewById(R.id.txt_confirm)
        roomConfirm!!.setOnClickListener {
            if (setroomPrarms()) {
                mFilterMenu.closeMenu()// 关闭
                swipeRefreshLayout.refresh()
            }
        }
        roomReset!!.setOnClickListener {
            if (!checkroomInput()) {
                mFilterMenu.closeMenu()
                return@setOnClickListener
            }
            if (mRoomGridAdapter != null) {
                mRoomGridAdapter!!.updateUI(0)
            }
            mRoom = null
            setroomPrarms()
            AlertToast("已重置条件")
            checkroomInput()
        }
        mPopViews.add(areaView)
        mPopViews.add(priceView)
        mPopViews.add(areaViewmj)
        mPopViews.add(contentView3)

        val headerList = mFilterHeader.toList()
        mFilterMenu.setDropDownMenu(headerList, mPopViews, mDataContentView!!)


        // Panels other than the area panel are limited to two fifths of the screen height; for
        // example, 1920 px gives 768 px. This runs after setDropDownMenu, because a view inflated
        // with a null root has no layout params until it is placed in a parent.
        for (view in mPopViews) {
            if (view != areaView) {
                val params = view.layoutParams
                params.height = ScreenUtils.getScreenHeight(mContext) * 2 / 5
                view.layoutParams = params
            }
        }


    }

    /**
     * Starts from the grid range and lets typed bounds override it. Both bounds are parsed as
     * integers and must be in order. A single bound sends "0" for the other side: low 50 gives
     * Range("50", "0") and high 120 gives Range("0", "120"). It returns false only for a reversed
     * pair, which keeps the panel open.
     */
    private fun setmjPrarms(): Boolean {
        mSearchParam.archsqure_range = mArchsqureRange

        if (TextUtils.isEmpty(lowArea.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(highArea.text.toString().trim { it <= ' ' })) {
            return true
        }

        if (!TextUtils.isEmpty(lowArea.text.toString().trim { it <= ' ' }) && !TextUtils.isEmpty(highArea.text.toString().trim { it <= ' ' })) {
            if (Integer.parseInt(lowArea.text.toString().trim { it <= ' ' }) > Integer.parseInt(highArea.text.toString().trim { it <= ' ' })) {
                AlertToast("最小面积不能大于最大面积")
                return false
            }
            mSearchParam.archsqure_range = Range(lowArea.text.toString().trim { it <= ' ' }, highArea.text.toString().trim { it <= ' ' })
        } else if (!TextUtils.isEmpty(lowArea.text.toString().trim { it <= ' ' })) {
            mSearchParam.archsqure_range = Range(lowArea.text.toString().trim { it <= ' ' }, "0")
        } else if (!TextUtils.isEmpty(highArea.text.toString().trim { it <= ' ' })) {
            mSearchParam.archsqure_range = Range("0", highArea.text.toString().trim { it <= ' ' })
        }
        return true
    }

    /**
     * Same order as setmjPrarms, but the bounds are parsed as doubles and a missing second value
     * becomes "999999999". For rent, each typed value is multiplied by 1000: low 2.5 alone gives
     * Range("2500.0", "999999999"), while a sale low of 300 alone gives Range("300", "999999999").
     * The order check compares the typed numbers before scaling.
     */
    private fun setpricePrarms(): Boolean {
        mSearchParam.price_range=mPriceRange

        if (TextUtils.isEmpty(lowPrice.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(highPrice.text.toString().trim { it <= ' ' })) {
            return true
        }

        if (!TextUtils.isEmpty(lowPrice.text.toString().trim { it <= ' ' }) && !TextUtils.isEmpty(highPrice.text.toString().trim { it <= ' ' })) {

            if (java.lang.Double.parseDouble(lowPrice.text.toString().trim { it <= ' ' }) > java.lang.Double.parseDouble(highPrice.text.toString().trim { it <= ' ' })) {
                AlertToast("最低价不能大于最高价")
                return false
            }
            if ("出租" == mCategory) {// 出租
                mSearchParam.price_range= Range(""+(java.lang.Double.parseDouble(lowPrice.text.toString().trim()) * 1000), ""+(java.lang.Double.parseDouble(highPrice.text.toString().trim()) * 1000))
                return true
            }
            mSearchParam.price_range= Range(lowPrice.text.toString().trim { it <= ' ' }, highPrice.text.toString().trim { it <= ' ' })
            return true
        }

        if ("出租" == mCategory) {// 出租
            if (!TextUtils.isEmpty(lowPrice.text.toString().trim { it <= ' ' })) {
                mSearchParam.price_range= Range(""+(java.lang.Double.parseDouble(lowPrice.text.toString().trim()) * 1000), "999999999")
            } else if (!TextUtils.isEmpty(highPrice.text.toString().trim { it <= ' ' })) {
                mSearchParam.price_range= Range("0", ""+(java.lang.Double.parseDouble(highPrice.text.toString().trim()) * 1000))
            }
        } else {

            if (!TextUtils.isEmpty(lowPrice.text.toString().trim { it <= ' ' })) {
                mSearchParam.price_range= Range(lowPrice.text.toString().trim { it <= ' ' }, "999999999")
            } else if (!TextUtils.isEmpty(highPrice.text.toString().trim { it <= ' ' })) {
                mSearchParam.price_range =Range("0", highPrice.text.toString().trim { it <= ' ' })
            }

        }


        return true
    }

    /**
     * Copies only the district and business selection into the request; mCommunityID is never
     * sent.
     */
    private fun setCommunityPrarms() {
        mSearchParam.district_id = mDistrictID
        mSearchParam.business_id = mBussinessID
    }

    /**
     * Always returns true, since room choices need no validation; the confirm handler therefore
     * always closes and refreshes.
     */
    private fun setroomPrarms(): Boolean {
        mSearchParam.room = mRoom

        return true
    }

    /**
     * Treats the area filter as active when any of the three id holders is non-null, and sets the
     * reset label to match.
     */
    private fun checkCommunityInput(): Boolean {
        if (mDistrictID == null && mBussinessID == null && mCommunityID == null) {
            areaReset!!.text = "取消"
            return false
        }

        areaReset!!.text = "重置"
        return true
    }


    /**
     * Last successful response; the load-more hook reads it to stop after an empty page.
     */
    private var houseListResult: GetHouseListResult? = null

    /**
     * Posts mSearchParam for mPage. The progress dialog appears only for page 1 outside a pull,
     * and only while the activity is still alive.
     */
    private fun search() {

        // state 2: pull-to-refresh in progress, which shows its own indicator
        if (swipeRefreshLayout.getState() != 2 && mPage == 1) {
            if (!BaseActivity.isDestroy(this)) showProgressDialog()
        }

        homeRequest.getPersonalHouse(mPage, mSearchParam, GetHouseListResult::class.java,object: OkHttpCallback<GetHouseListResult>{
            override fun onResponse(httpResponse: HttpResponse<GetHouseListResult>) {
                hideProgressDialog()
                swipeRefreshLayout.refreshFinish()
                // checkCode runs before the HTTP status is checked; when it rejects the body, the
                // list, footer and empty view stay as they were.
                if(!OkHttpUtil.checkCode(httpResponse.result,mContext)){
                    return
                }

                if (httpResponse.response.code() == 200) {
                    houseListResult = httpResponse.result
                    // Page 1 replaces mHouseList with the response's list, so a changed filter
                    // drops the old rows; later pages append to the existing list.
                    if (mPage == 1) {
                        if (mHouseListView != null) {
                            mHouseListView.setState(0)
                        }

                        mHouseList = httpResponse.result!!.getHouseinfo()
                    } else {
                        mHouseList!!.addAll(httpResponse.result!!.getHouseinfo())
                    }

                    // An empty first page shows mEmptyView and makes it the refresh target, so
                    // pull-to-refresh still works while the list is hidden.
                    if (mHouseList == null || mHouseList!!.size == 0) {
                        mEmptyView.visibility = View.VISIBLE
                        mHouseListView.visibility = View.GONE
                        swipeRefreshLayout.setRefreshView(mEmptyView)

                        return
                    }
                    mEmptyView.visibility = View.GONE
                    mHouseListView.visibility = View.VISIBLE
                    swipeRefreshLayout.setRefreshView(mHouseListView)

                    // The adapter is created once, with this activity as its event callback, and
                    // later pages or filters only give it the new list.
                    if (mListAdapter == null) {
                        mListAdapter = HouseListAdapter3(mContext, mHouseList, adapterCategory)
                        mListAdapter!!.setEventCallBack(this@SearchSlfyActivity)
                        mHouseListView.adapter = mListAdapter
                    } else {
                        mListAdapter!!.setDataSource(mHouseList, adapterCategory)
                    }

                    // An empty page marks the footer finished. For example, if page 3 returns zero
                    // rows, pages 1 and 2 stay shown and the load-more hook sends no more
                    // requests.
                    if (houseListResult != null && houseListResult!!.getHouseinfo() != null && houseListResult!!.getHouseinfo().size == 0) {
                        if (mHouseListView != null)
                            mHouseListView.setFinishFooter()
                        return
                    }
                    if (mHouseListView != null) mHouseListView.setResetFooter()
                    return
                }
                // For a non-200 status, the footer is removed and the rows already shown are kept.
                mHouseListView.removefooterView()
                AlertToast(R.string.network_error)
            }

            override fun onFailure(call: Call, e: IOException) {
                mHouseListView.removefooterView()
                swipeRefreshLayout.refreshFinish()
                hideProgressDialog()
                AlertToast(R.string.network_error)
            }
        })
    }


    /**
     * 请求区域列表
     */
    private fun getDistrictList() {
        // On success it caches the districts and fills or updates the district adapter; a failure
        // leaves mDistricts unset, so the tab listener asks again.
        val token = PreferenceUtils.readStrConfig("token", this.mContext,
            "")
        val cache_version = PreferenceUtils.readIntConfig("cityid", this.mContext,
            159).toString() + ""
        mCommonRequest.getDistrictList(cache_version, token, DistrictList::class.java,object: OkHttpCallback<DistrictList>{
            override fun onResponse(response: HttpResponse<DistrictList>) {
                if (response.response.code() == 200) {
                    mDistricts = response.result!!.getDistrictList()
                    if (mDistrictAdapter == null) {
                        mDistrictAdapter = AreaFilterDistrictAdapter1(mContext, response.result!!.getDistrictList())
                        mDistrictList.adapter = mDistrictAdapter
                    } else {
                        mDistrictAdapter!!.setDataSource(response.result!!.getDistrictList())
                    }
                } else {
                    AlertToast(R.string.network_error)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                AlertToast(R.string.network_error)
            }
        })

    }

    /**
     * 获取商圈列表
     */
    private fun getBusinessList(districtid: Int) {
        val token = PreferenceUtils.readStrConfig("token", this.mContext,
            "")
        // Shows the business list only after a successful response; on an error the list keeps its
        // previous visibility and data.
        mCommonRequest.getBusinessList(Integer.toString(districtid), token, BusinessList::class.java,object: OkHttpCallback<BusinessList>{
            override fun onResponse(response: HttpResponse<BusinessList>) {
                if (response.response.code() == 200) {
                    mBusinessList.visibility = View.VISIBLE
                    if (mBusinessAdapter == null) {
                        mBusinessAdapter = AreaFilterBusinessAdapter1(mContext, response.result!!.getBusinesslist())
                        mBusinessList.adapter = mBusinessAdapter
                    } else {
                        mBusinessAdapter!!.setDataSource(response.result!!.getBusinesslist())
                    }
                } else {
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_LONG).show()
            }

        })



    }

    /**
     * Rows report taps by view id; only the share button is handled, with the row position passed
     * through.
     */
    override fun callback(position: Int, id: Int) {
        if (id == R.id.fxhk) {
            shareOperation(position)
        }
    }


    /**
     * 关闭分享窗口
     */
    private fun dissmissShareWindow() {
        // The reference is cleared only when the popup was showing; a popup that was already
        // closed keeps its reference until the next call.
        if (popWindowShare != null) {
            if (popWindowShare!!.isShowing) {
                popWindowShare!!.dismiss()
                popWindowShare = null
            }
        }
    }

    private var popWindowShare: PopupWindow? = null
    /**
     * 分享
     *
     * @param position
     */
    private fun shareOperation(position: Int) {
        // Closes any open share popup first, then binds each action to the tapped row position.
        // The kfd action loads kfd entries before its own popup appears, and the two video actions
        // differ only in the type they pass to fxdk.
        dissmissShareWindow()

        val peopleShareView = View.inflate(mContext, R.layout.popwindow_share_operation1, null)

        val jrkfdView = peopleShareView.findViewById<TextView>(R.id.jrkfd)// 加入看房单

        val weChatView = peopleShareView.findViewById<TextView>(R.id.wx)// 微信
        val friendsView = peopleShareView.findViewById<TextView>(R.id.pyq)// 朋友圈
        val qqView = peopleShareView.findViewById<TextView>(R.id.hbfx)// 海报分享
        val cancelView = peopleShareView.findViewById<ImageView>(R.id.cancle)// 取消
        val blankView = peopleShareView.findViewById<View>(R.id.blank)// 空白区域
        peopleShareView.findViewById<LinearLayout>(R.id.line).visibility = View.VISIBLE

        val douyinView = peopleShareView.findViewById<TextView>(R.id.douyin)// 抖音
        val fzwaView = peopleShareView.findViewById<TextView>(R.id.fzwa)
        jrkfdView.setOnClickListener { getKfd(position) }
        weChatView.setOnClickListener { fxwx(position) }
        friendsView.setOnClickListener { fxpyq(position) }
        qqView.setOnClickListener { fxhb(position) }
        douyinView.setOnClickListener { fxdk(position, "") }
        fzwaView.setOnClickListener { fxdk(position, "1") }
        peopleShareView.measure(0, 0)
        cancelView.setOnClickListener {
            dissmissShareWindow()
        }
        blankView.setOnClickListener {
            dissmissShareWindow()
        }

        popWindowShare = PopupWindow(peopleShareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindowShare!!.animationStyle = R.style.AnimationPop
        // A background drawable together with focus lets the popup close on an outside tap or the
        // back key.
        popWindowShare!!.setBackgroundDrawable(BitmapDrawable())
        popWindowShare!!.isFocusable = true
        popWindowShare!!.showAtLocation(this.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)

    }

    /**
     * 抖音分享
     *
     * @param
     */
    private fun fxdk(position: Int, type: String) {

        // Collects the row's videos and then its pictures into one list for ShareDouYinActivity. A
        // type of "1" adds index "1", while the empty string sends no index extra.
        val pictureBeens = ArrayList<PictureBean>()
        if (mHouseList!![position].all_video_url != null) {
            if (mHouseList!![position].all_video_url.size > 0) {
                for (vdata in mHouseList!![position].all_video_url) {
                    val bean = PictureBean()
                    bean.setUrl(vdata.link)
                    bean.sptp = vdata.cover_link
                    pictureBeens.add(bean)
                }
            }
        }

        if (mHouseList!![position].new_all_pics_url != null) {

            for (k in mHouseList!![position].new_all_pics_url) {
                val bean = PictureBean()
                bean.setUrl(k.url)
                bean.finished_url = k.finished_url
                bean.can_source_pic_single_download = k.can_source_pic_single_download
                pictureBeens.add(bean)
            }

        }


        val intent = Intent(this.mContext, ShareDouYinActivity::class.java)
        intent.putExtra("images",pictureBeens)
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("index", type)
        }
        startActivity(intent)
    }

    /**
     * 海报分享
     *
     * @param
     */
    private fun fxhb(position: Int) {


        // Passes the VIP flag and poster templates gathered by getPay and getNewHb; if those
        // requests have not returned yet, it sends false and an empty list. The urls extra holds
        // each source picture's url in order.
        val intent2 = Intent(this.mContext, NewFxhbSingleDetailActivity::class.java)
        intent2.putExtra("vip", isVip)
        intent2.putExtra("pics", singleBeanList)
        intent2.putExtra("bz", 2)
        val list = ArrayList<String>()
        for (url in mHouseList!![position].source_pics) {
            val path = url.url
            list.add(path)
        }
        intent2.putStringArrayListExtra("urls", list)
        intent2.putExtra("data", mHouseList!![position])
        startActivity(intent2)

    }

    /**
     * Sets isVip only when the response reports VIP, so a later non-VIP response never sets it
     * back to false.
     */
    private fun getPay() {
        payRequest.getPayment(MoneyTypeBean::class.java,object: OkHttpCallback<MoneyTypeBean>{
            override fun onResponse(httpResponse: HttpResponse<MoneyTypeBean>) {
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result!!.agentVip != null && httpResponse.result!!.agentVip.isVip) {
                        isVip = httpResponse.result!!.agentVip.isVip
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })


    }

    /**
     * Builds the share text for one row into contentPluss: the community name on one line, then
     * room type, area with ㎡, and price. For example, name A, 3室, 90 and 200 give "A\n3室 90㎡ 200".
     * When the stored base url contains the fixed marker tested below, the price is replaced by a
     * fixed fee line; otherwise a rating line from getRateStar is appended.
     */
    private fun showShare1(position: Int) {
        val baseurl = PreferenceUtils.readStrConfig("base_url", mContext, "https://erp.example/AppErp/erp/")
        var isJinse = false
        if (!TextUtils.isEmpty(baseurl) && baseurl.contains("jinse")) {
            isJinse = true
        }

        val userid = PreferenceUtils.readIntConfig("userid", mContext, 0)
        val shareurl = PreferenceUtils.readStrConfig("share_link", mContext)
        val url = shareurl + mHouseList!![position].getId() + "/a/" + userid
        val cname = mHouseList!![position].communityName

        val housetype = mHouseList!![position].getRoomType()
        val area = mHouseList!![position].getArchSquare()
        val price = mHouseList!![position].getPrice()
        var costentpluss = cname + "\n" + housetype + " " + area + "㎡ " + price
        if (!isJinse) {
            costentpluss = """
     $costentpluss
     综合评级: ${mHouseList!![position].getRateStar()}
     """.trimIndent()
        } else {
            costentpluss = cname + "\n" + housetype + " " + area + "㎡ \n示例公司中介费1%"
        }
        contentPluss = costentpluss
    }

    /**
     * 微信分享
     *
     * @param
     */
    private fun fxwx(position: Int) {
        // showShare1 runs first so the content extra matches this row. The type extra prefers
        // mCategory and falls back to the row's category mapped by getCategory.
        showShare1(position)

        val intent = Intent(this.mContext, ShareWxActivity::class.java)
        intent.putExtra("houseid", mHouseList!![position].getId())
        intent.putExtra("title", mHouseList!![position].communityName)
        intent.putExtra("address", mHouseList!![position].property_address)
        intent.putExtra("content",contentPluss)
        if (!TextUtils.isEmpty(mCategory)) {
            intent.putExtra("type", mCategory)
        } else {
            intent.putExtra("type", getCategory(mHouseList!![position].category))
        }
        intent.putExtra("url", mHouseList!![position].img_url)
        startActivity(intent)

    }

    /**
     * 朋友圈 QQ空间 分享
     *
     * @param
     */
    private fun fxpyq(position: Int) {

        // Like fxwx, this builds contentPluss for the row first. It then sends the listing fields
        // one by one, the area with ㎡ appended, and index "pyq" to ShareQqActivity.
        showShare1(position)

        val cname = mHouseList!![position].communityName

        val housetype = mHouseList!![position].getRoomType()
        val area = mHouseList!![position].getArchSquare()
        val price = mHouseList!![position].getPrice()
        val content = cname + "\n" + housetype + " " + area + "㎡ " + price
        val intentqq = Intent(this.mContext, ShareQqActivity::class.java)
        intentqq.putExtra("title", mHouseList!![position].communityName)
        intentqq.putExtra("districtname", mHouseList!![position].district_name)
        intentqq.putExtra("roomtype", mHouseList!![position].getRoomType())
        intentqq.putExtra("area", mHouseList!![position].getArchSquare() + "㎡")
        intentqq.putExtra("price", mHouseList!![position].getPrice())
        intentqq.putExtra("address", mHouseList!![position].property_address)
        intentqq.putExtra("content", contentPluss)
        intentqq.putExtra("houseid", mHouseList!![position].getId())
        intentqq.putExtra("curl", mHouseList!![position].img_url)
        intentqq.putExtra("show", mHouseList!![position].getTitle())
        intentqq.putExtra("index", "pyq")
        if (!TextUtils.isEmpty(mCategory)) {
            intentqq.putExtra("type", mCategory)
        } else {
            intentqq.putExtra("type", getCategory(mHouseList!![position].category))
        }

        startActivity(intentqq)

    }

    /**
     * 关闭 加入看房单 WIndow
     */
    private fun dissmissKfdWindow() {
        // Clears the reference only when the popup was showing; bcKfd and the add button both
        // close the popup through this method.
        if (popWindowKfd != null) {
            if (popWindowKfd!!.isShowing) {
                popWindowKfd!!.dismiss()
                popWindowKfd = null
            }
        }
    }

    /**
     * Keeps 出租 as it is and maps every other value, including an empty string, to 出售.
     */
    private fun getCategory(category: String): String {
        return if ("出租" == category) category else "出售"
    }

    /**
     * 加入看房单
     *
     * @param position
     */
    private fun showJfkfd(position: Int) {
        // Lists the entries in datas for the house at position, with a hint naming its mapped
        // category. Tapping an entry rejects it when its sourceInfo already holds this house's id;
        // otherwise bcKfd adds the house. The xj button instead opens KfdAddActivity with the
        // house and the category.
        dissmissKfdWindow()
        val kfdView = View.inflate(mContext, R.layout.popwindow_kfdjr, null)

        val xjView = kfdView.findViewById<TextView>(R.id.xj)
        val list = kfdView.findViewById<ListView>(R.id.list)
        val cancelView = kfdView.findViewById<ImageView>(R.id.cancle)// 取消
        val blankView = kfdView.findViewById<View>(R.id.blank)// 空白区域
        val txtKfd = kfdView.findViewById<TextView>(R.id.txtkfd)
        val category = getCategory(mHouseList!![position].category)
        txtKfd.text = "仅限加入" + category + "类型的看房单"

        xjView.setOnClickListener {
            val intent = Intent(this@SearchSlfyActivity.mContext, KfdAddActivity::class.java)
            intent.putExtra("index", 1)
            intent.putExtra("data", mHouseList!![position])
            intent.putExtra("category", category)
            startActivity(intent)

            dissmissKfdWindow()
        }

        kfdAdapter = KfdAdapter(mContext, datas)
        list.adapter = kfdAdapter
        // position1 is the tapped kfd entry, while position still names the house row captured
        // when the popup was built.
        list.setOnItemClickListener { parent, view, position1, id ->
            val data = kfdAdapter!!.getItem(position1)
            val houseid = "" + mHouseList!![position].getId()
            for (b in data.sourceInfo) {
                if (b.id == mHouseList!![position].getId()) {
                    this@SearchSlfyActivity.AlertToast("看房单已有该房源")
                    return@setOnItemClickListener
                }
            }
            bcKfd(data, houseid, category)
        }

        kfdView.measure(0, 0)
        cancelView.setOnClickListener {
            dissmissKfdWindow()
        }
        blankView.setOnClickListener {
            dissmissKfdWindow()
        }

        popWindowKfd = PopupWindow(kfdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindowKfd!!.animationStyle = R.style.AnimationPop
        popWindowKfd!!.setBackgroundDrawable(BitmapDrawable())
        popWindowKfd!!.isFocusable = true
        popWindowKfd!!.showAtLocation(this.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)

    }

    /**
     * 保存看房单
     *
     * @param category
     */
    private fun bcKfd(data: KfdEntity.Data, houseid: String, category: String) {
        // Reuses the shared kfdParam, copying the entry's title and content and building a fresh
        // id list of its existing source ids plus this house; for example, ["11", "12"] plus "15"
        // gives ["11", "12", "15"]. Only a body code of 1000 counts as success and closes the
        // popup; other outcomes show nothing.
        kfdParam.title = data.title
        kfdParam.content = data.content
        kfdParam.category = category
        kfdParam.source_ids = ArrayList()
        kfdParam.source_ids.addAll( data.source_ids )
        kfdParam.source_ids.add(houseid)
        kfdRequest = KfdRequest(this.mContext)
        kfdRequest!!.xgkfd(data.id,kfdParam,BaseEntity ::class.java, object: OkHttpCallback<BaseEntity>{
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                if (httpResponse.response.code() == 200) {
                    if (httpResponse.result!!.code == 1000) {
                        this@SearchSlfyActivity.AlertToast("已添加成功")
                        dissmissKfdWindow()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }


    /**
     * 获取看房单列表
     *
     * @param position
     */
    private fun getKfd(position: Int) {
        // Fetches kfd entries for the row's raw category. The popup opens only after a 200
        // response, and failures show nothing.
        kfdRequest = KfdRequest(this.mContext)
        val data = mHouseList!![position]
        kfdRequest!!.getKfd(data.category,KfdEntity::class.java, object: OkHttpCallback<KfdEntity>{
            override fun onResponse(httpResponse: HttpResponse<KfdEntity>) {
                if (httpResponse.response.code() == 200) {
                    datas.clear()
                    datas.addAll(httpResponse.result!!.data)
                    showJfkfd(position)
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    private fun setOptions(v: View, result: List<String>) {

    }

    /**
     * Request body for getPersonalHouse. The entry-mode fields (source_id, community_id,
     * source_type, source_status or source_level, roleType) are set once in init. The filter
     * fields are replaced each time a panel confirms or resets.
     */
    class SearchParam : BaseParam() {

        var district_id //区域ID
                : String? = null

        var business_id //商圈ID集合
                : List<String>? = null

        var source_level
                : String? = null


        var source_status
                : String? = null

        var source_type //房源类别
                : String? = null


        var source_id // 房源编号
                : String? = null
        var community_id // 小区ID
                : String? = null

        var roleType: String? = null


        var room //房间
                : List<String>? = null

        /**
         * Area range built as Range(low, high) from the grid or typed bounds, with "0" filled in
         * for a side left empty.
         */
        var archsqure_range//面积区间
                : Range? = null

        /**
         * Price range; rent values are already multiplied by 1000, and a missing second value is
         * sent as "999999999".
         */
        var price_range//价格区间
                : Range? = null

    }


}
