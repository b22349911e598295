/*
 * Shows a pull-to-refresh, page-by-page list of viewing records that three drop-down panels
 * (review status, date range and keyword) can filter. Every panel writes its choices into one
 * shared DkParam, and confirming a panel calls refresh_layout.refresh(), which reaches onRefresh
 * and then getBargainList(1). Scrolling to the bottom goes through scrollBottomState to
 * getBargainList with the next page number. Each page is appended to mCurList and drawn by
 * LookAdapter. The empty and no-network images take the place of the list when they apply. The
 * first load runs on the first window focus, and results from the activities started here (chosen
 * community, detail screens) update the filter or trigger a reload.
 */
package com.melmerio.agent.activity.newhouse.daikanguanli

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.dzht.ElContractDetailActivity
import com.melmerio.agent.activity.newhouse.entity.DkParam
import com.melmerio.agent.activity.newhouse.qudao.QudaoAddActivity
import com.melmerio.agent.activity.newhouselz.adapter.CityAdapter
import com.melmerio.agent.activity.newhouselz.adapter.ProvinceAdapter
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.ObjectListAdapter
import com.melmerio.agent.adapter.OptionSingleListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.CityEntity
import com.melmerio.agent.entity.NewHouseLookEntity
import com.melmerio.agent.entity.ProvinceEntity
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.http.BarginRequest
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.DictionaryRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.NewHouseRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.SettingNetRequest
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.OkHttpUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.widget.ClearEditText
import com.melmerio.agent.widget.DropDownMenuBargain
import com.melmerio.agent.widget.MyPullUpListView2
import com.melmerio.agent.widget.PullToRefreshLayout
import com.melmerio.agent.widget.timedialog.TimePickerDialog
import com.melmerio.agent.widget.timedialog.data.Type
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.Call

import org.xutils.view.annotation.ViewInject
import org.xutils.x

/**
 * The activity acts as its own callback for the pull-up list, the refresh layout, the value
 * selector dialog and the drop-down tab clicks, so all of these events meet in the methods below.
 */
class DaikanListActivity : BaseActivity(), MyPullUpListView2.MyPullUpListViewCallBack, PullToRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener, ValuePairSelectorDialog.OnSelectListener, DropDownMenuBargain.onTabClickListener {
    /**
     * empty, nowifi and list are shown one at a time, and refresh_layout's refresh view is pointed
     * at whichever one is visible so that pulling down still works on the empty or offline image.
     */
    @ViewInject(R.id.empty)
    private lateinit var empty: ImageView
    @ViewInject(R.id.nowifi)
    private lateinit var nowifi: ImageView
    @ViewInject(R.id.searchqd)
    private lateinit var searchqd: TextView
    @ViewInject(R.id.filter_menu)
    private lateinit var filter_menu: DropDownMenuBargain
    @ViewInject(R.id.list)
    private lateinit var list: MyPullUpListView2
    @ViewInject(R.id.refresh_layout)
    private lateinit var refresh_layout: PullToRefreshLayout
    /**
     * The adapter is created on the first page that has rows and is reused after that through
     * setDataSource, so the ListView keeps the same adapter across refreshes.
     */
    private var mCurAdapter: LookAdapter? = null
    private lateinit var mOrgView: TextView
    private lateinit var mAgentView: TextView
    private lateinit var mCommunityListEmpty: ImageView
    private var provinceEntity: ProvinceEntity? = null
    private var cityEntity: CityEntity? = null
    private var provinceAdapter: ProvinceAdapter? = null
    private var cityAdapter: CityAdapter? = null
    private var userInfo: UserInfo? = null
    private lateinit var mCityList: ListView
    private lateinit var mProvinceList: ListView
    private lateinit var mCommunityList: ListView
    /**
     * This is the single filter object that every panel writes into and that is passed to each
     * getDkList call, so filters carry over to later pages and refreshes until a panel's reset
     * clears them.
     */
    private var mSearchParam: DkParam? = null
    private var location: String? = null
    private var mCommunityView: View? = null
    private var txt_time_end: TextView? = null
    private var mDictionaryRequest: DictionaryRequest? = null
    private var sstore_id: Int = 0
    private var sstore_group_id: Int = 0
    private var scompany_area_id: Int = 0
    private var scompany_big_area_id: Int = 0
    private lateinit var mSaleTypeAdapter: ObjectMutiListAdapter
    private lateinit var mStatusTypeAdapter: ObjectMutiListAdapter
    var mOnlyListAdapter: OptionSingleListAdapter? = null
    private var isadd: Boolean = false
    private var bargainRequest: BarginRequest? = null
    private var trackRequest: TrackRequest? = null
    private lateinit var txt_date_start: TextView
    private lateinit var txt_date_end: TextView
    private var mSelectorDialog: ValuePairSelectorDialog? = null
    private var sname: String? = null
    private var settingNetRequest: SettingNetRequest? = null
    private var newHouseRequest: NewHouseRequest? = null
    /**
     * starTime and endTime hold the same yyyy-MM-dd strings that the picker writes into
     * mSearchParam.start_at and end_at.
     */
    private var starTime: String? = null
    private var endTime: String? = null
    /**
     * Holds the most recent page response; scrollBottomState reads its data size to decide whether
     * another page is worth requesting.
     */
    private var newHouseLookEntity: NewHouseLookEntity? = null
    /**
     * Tab titles pair up by index with the views added at 298-301 (statusView, timeView, moreView), so both
     * lists must keep the same order.
     */
    private val mFilterHeader = arrayOf("审核状态", "审核时间", "更多")
    /**
     * The options of the review-status panel: a no-filter entry followed by two entries whose
     * alias is the approved value sent to the server.
     */
    private val mPsStatus: MutableList<BaseObject> = ArrayList()
    private lateinit var mPsStatusListView: ListView
    private var mPsStatusAdapter: ObjectListAdapter? = null
    /**
     * The 1-based page number of the latest list request; it is set to 1 on refresh, raised before
     * each load-more, and lowered again when that load fails.
     */
    private var curPager = 1
    private var commonRequest: CommonRequest? = null
    /**
     * The date fields that can be searched on; the alias of the chosen entry becomes
     * mSearchParam.time_type.
     */
    private val mDateType: MutableList<BaseObject> = ArrayList()
    private lateinit var txt_date_type: TextView
    /**
     * Holds the rows of all pages loaded so far; it is cleared only when a page-1 response
     * succeeds, so a failed refresh leaves the old rows on screen.
     */
    private val mCurList: MutableList<NewHouseLookEntity.Data> = ArrayList()
    /**
     * Starts true so the first window focus starts the initial load; it is then cleared so that
     * later focus changes, such as returning from a dialog, do not reload again.
     */
    private var mRefreshed: Boolean = true
    private lateinit var edHouse: ClearEditText
    private  var lxbj: ClearEditText? = null
    private val orgIdForAgent: MutableList<String> = ArrayList()
    private var isTab: Boolean = false
    private val mMoreType: MutableList<BaseObject> = ArrayList()
    private val mFromTypeList: MutableList<BaseObject> = ArrayList()
    private val mBargainType: MutableList<BaseObject> = ArrayList()
    private val mBargainTypeAdd: MutableList<BaseObject> = ArrayList()
    private val mBargainArea: MutableList<BaseObject> = ArrayList()
    private val mBargainCodeType: MutableList<BaseObject> = ArrayList()
    private val mNamePhoneTypes: MutableList<BaseObject> = ArrayList()
    private lateinit var typemore: TextView
    private lateinit var editmore: ClearEditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qudao_list)
    }

    /**
     * Creates the request helpers and the selector dialog, reads the saved user info and location,
     * sets the title, builds the filter panels and starts the province request; the list itself is
     * not loaded here but on first window focus.
     */
    override fun init() {
        super.init()
        searchqd.hint = "请输入楼盘"
        mSearchParam = DkParam()
        commonRequest = CommonRequest(mContext)
        newHouseRequest = NewHouseRequest(mContext)
        bargainRequest = BarginRequest(mContext)
        trackRequest = TrackRequest(mContext)
        settingNetRequest = SettingNetRequest(mContext)
        mDictionaryRequest = DictionaryRequest(mContext)
        mSelectorDialog = ValuePairSelectorDialog(mContext)
        // Reads the user stored under the preference key "user_info" and maps it to UserInfo.
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo::class.java)
        location = PreferenceUtils.readStrConfig("location", mContext)
        title.text = "带看管理"
        // The right button is hidden, although registerEvents still gives it a click listener that
        // opens the add screen.
        right.visibility = View.GONE
        initFilter()
        list.initBottomView()
        refresh_layout.setRefreshView(list)
        getProvince()
    }

    /**
     * Builds the three drop-down panels, gives each one its click handlers, sets each filter's
     * default value in mSearchParam, and finally hands the tab titles, the panels and the content
     * view to filter_menu.
     */
    private fun initFilter() {
        val view = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null)
        // x.view().inject fills this activity's @ViewInject fields from the views in this inflated
        // layout, and the same layout then becomes the menu's content view.
        x.view().inject(this, view)

        // mProvinceList and mCityList come from this layout; getProvince later gives mProvinceList
        // its adapter.
        val districtView = LayoutInflater.from(this).inflate(R.layout.house_community_filter_layout, null)
        mProvinceList = districtView.findViewById(R.id.list_district)
        mCityList = districtView.findViewById(R.id.list_business)
        val txt_reset = districtView.findViewById<TextView>(R.id.txt_reset)
        val txt_confirm = districtView.findViewById<TextView>(R.id.txt_confirm)

        val statusView = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null)
        mPsStatusListView = statusView.findViewById(R.id.contractstatusList)
        // A tap on a status row applies at once, with no confirm button. The selected row's alias
        // becomes approved and its name becomes the tab title; for example, tapping 待审核 sends
        // approved = "verify". The menu then closes and the list reloads from page 1.
        mPsStatusListView.setOnItemClickListener { parent, view, position, id ->
            mPsStatusAdapter!!.updateUI(position)
            if (mPsStatusAdapter!!.getSelectedObject() != null) {
                // Any option whose name contains 不限 removes the status filter and restores the
                // default tab title.
                if (!mPsStatusAdapter!!.getSelectedObject()!!.name.contains("不限")) {
                    mSearchParam!!.approved = mPsStatusAdapter!!.getSelectedObject()!!.alias
                    filter_menu.setTabText(mPsStatusAdapter!!.getSelectedObject()!!.name)
                } else {
                    mSearchParam!!.approved = null
                    filter_menu.setTabText("审核状态")
                }
            } else {
                mSearchParam!!.approved = null
            }
            filter_menu.closeMenu()
            refresh_layout.refresh()
        }
        // Clearing the list first keeps the three options from being added twice if this setup
        // runs again.
        mPsStatus.clear()
        val state0 = BaseObject()
        state0.name = "不限"
        state0.alias = null
        mPsStatus.add(state0)

        val state1 = BaseObject()
        state1.name = "已审核"
        state1.alias = "cancel"
        mPsStatus.add(state1)

        val state2 = BaseObject()
        state2.name = "待审核"
        state2.alias = "verify"
        mPsStatus.add(state2)

        mPsStatusAdapter = ObjectListAdapter(mContext, mPsStatus)
        mPsStatusListView.adapter = mPsStatusAdapter
        // Row 0 (不限) starts out selected so that the panel's first state matches the absent
        // approved filter.
        mPsStatusAdapter!!.updateUI(0)
        mSearchParam!!.approved = null

        val timeView = LayoutInflater.from(this).inflate(R.layout.nh_dktime_layout, null)
        txt_date_start = timeView.findViewById(R.id.txt_date_start)
        txt_date_end = timeView.findViewById(R.id.txt_date_end)
        txt_date_type = timeView.findViewById(R.id.txt_date_type)
        val txt_confirm11 = timeView.findViewById<TextView>(R.id.txt_confirm)
        val txt_reset11 = timeView.findViewById<TextView>(R.id.txt_reset)

        // The third BaseObject argument is the alias, which is the time_type value sent to the
        // server; the second is the label shown.
        val lookAt = BaseObject(1, "提交日期", "created_at")
        val createAt = BaseObject(1, "预看日期", "new_look_at")
        val updateAt = BaseObject(1, "带看日期", "received_at")
        val deleteAt = BaseObject(1, "确认日期", "checked_at")
        mDateType.add(lookAt)
        mDateType.add(createAt)
        mDateType.add(updateAt)
        mDateType.add(deleteAt)
        // The default created_at matches the first entry, 提交日期, which is also the text the reset
        // button restores.
        mSearchParam!!.time_type = "created_at"
        // The dialog's answer arrives in onSelect, which writes the chosen label into
        // txt_date_type and its alias into time_type.
        txt_date_type.setOnClickListener {
            showSelectorDialog("日期", mDateType, txt_date_type)
        }
        txt_date_start.setOnClickListener{
            showTimePicker(txt_date_start)
        }
        txt_date_end.setOnClickListener{
            showTimePicker(txt_date_end)
        }

        // Reset returns the date type to its default and clears both dates in the parameters and
        // on screen, but it does not reload; the list changes only on the next confirm or refresh.
        txt_reset11.setOnClickListener {
            txt_date_type.text = "提交日期"
            mSearchParam!!.time_type = "created_at"
            mSearchParam!!.start_at = null
            mSearchParam!!.end_at = null
            if (txt_date_start != null) {
                txt_date_start.text = null
            }
            if (txt_date_end != null) {
                txt_date_end.text = null
            }
        }

        // The dates were already written into mSearchParam by the picker callback, so confirm only
        // has to close the menu and reload.
        txt_confirm11.setOnClickListener{
            filter_menu.closeMenu()
            refresh_layout.refresh()
        }


        // Only the second row of the shared "more" layout is used here: typemore chooses which
        // field to search and editmore holds the keyword.
        val moreView = LayoutInflater.from(this).inflate(R.layout.newhousebb_more_layout,null)
        val line1= moreView.findViewById<LinearLayout>(R.id.line1)
        line1.setVisibility(View.GONE)
        val line2= moreView.findViewById<LinearLayout>(R.id.line2)
        line2.setVisibility(View.VISIBLE)
        typemore = moreView.findViewById(R.id.typemore)
        editmore = moreView.findViewById(R.id.editmore)
        val txt_confirm1= moreView.findViewById<TextView>(R.id.txt_confirm)
        val txt_reset1= moreView.findViewById<TextView>(R.id.txt_reset)

        // Each alias is the same string as its label, so mSearchParam.type is sent as the label
        // text itself.
        val puthousetype=  BaseObject(1, "客户名称", "客户名称")
        val fromtype =  BaseObject(1, "客源编号", "客源编号")
        val zxhousetype =  BaseObject(1, "客户电话", "客户电话")

        mMoreType.clear()
        mMoreType.add(puthousetype)
        mMoreType.add(fromtype)
        mMoreType.add(zxhousetype)

        // The label, the parameter and the hint are set together so that what is shown and what is
        // sent start out in agreement.
        typemore.text = "客户名称"
        mSearchParam!!.type = "客户名称"
        editmore.hint = "请输入客户名称"

        typemore.setOnClickListener{
            showSelectorDialog("类型", mMoreType, typemore)
        }
        txt_reset1.setOnClickListener {
            typemore.text = "客户名称"
            mSearchParam!!.type = "客户名称"
            mSearchParam!!.key_word = null
            editmore.setText(null)
            editmore.hint = "请输入客户名称"
        }

        txt_confirm1.setOnClickListener{
            // The keyword is trimmed of leading and trailing characters up to space, so "  张三 "
            // becomes "张三"; a blank box sends an empty string, not null.
            mSearchParam!!.key_word=editmore.text.toString().trim { it <= ' ' }
            filter_menu.closeMenu()
            refresh_layout.refresh()
        }

        // setDropDownMenu matches these panels to mFilterHeader by position.
        val views = ArrayList<View>()
        views.add(statusView)
        views.add(timeView)
        views.add(moreView)

        filter_menu.setDropDownMenu(mFilterHeader.toList(), views, view)
        filter_menu.setOnTabListener(this)

    }



    /**
     * Opens a day-only picker that starts at the current time. The callback formats the chosen
     * moment as yyyy-MM-dd and checks it against the other end of the range with isDate2Bigger. A
     * rejected pick shows a toast and leaves both the TextView and mSearchParam unchanged.
     */
    private fun showTimePicker(v: View) {
        // dateType stays YEAR_MONTH_DAY, so the when blocks below always take the branch that
        // writes the date text.
        var dateType = Type.YEAR_MONTH_DAY
        // 可选范围：前70年至后10年
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -70)
        val calendar1 = Calendar.getInstance()
        calendar1.add(Calendar.YEAR, 10)
        TimePickerDialog.Builder()
                .setCallBack { timePickerView, millseconds ->
                    when (v.id) {
                        R.id.txt_date_start -> {
                            val sd = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                            val date = sd.format(Date(millseconds))
                            // The check runs only when an end date is already shown; a start date
                            // picked first is always accepted.
                            if (!TextUtils.isEmpty(txt_date_end.text.toString())) {
                                // Same-day ranges pass because isDate2Bigger treats equal dates as
                                // valid; a start date after the shown end date is rejected.
                                if (!isDate2Bigger(date, txt_date_end.text.toString())) {
                                    Toast.makeText(mContext, "结束日期必须大于等于开始日期",
                                            Toast.LENGTH_SHORT).show()
                                    return@setCallBack
                                }
                            }
                            // The date is stored only after it passes the check, so start_at
                            // always holds a date no later than the shown end date.
                            starTime = date
                            when (dateType) {
                                Type.YEAR_MONTH_DAY -> (v as TextView).text = date
                                else -> {
                                }
                            }
                            mSearchParam!!.start_at = starTime
                        }
                        R.id.txt_date_end -> {
                            val sd = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                            val date = sd.format(Date(millseconds))
                            if (!TextUtils.isEmpty(txt_date_start.text.toString())) {
                                if (!isDate2Bigger(txt_date_start.text.toString(), date)) {
                                    Toast.makeText(mContext, "结束日期必须大于等于开始日期",
                                            Toast.LENGTH_SHORT).show()
                                    return@setCallBack
                                }
                            }
                            endTime = date
                            when (dateType) {
                                Type.YEAR_MONTH_DAY -> (v as TextView).text = date
                                else -> {
                                }
                            }
                            mSearchParam!!.end_at = endTime
                        }
                    }
                }.setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年").setMonthText("月").setDayText("日")
                .setHourText("时").setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(calendar.timeInMillis)
                .setMaxMillseconds(calendar1.timeInMillis)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.apptheme))
                .setType(dateType)
                .setWheelItemTextNormalColor(resources
                        .getColor(R.color.black2))
                .setWheelItemTextSelectorColor(resources
                        .getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16).build().show(supportFragmentManager, "mDialogAll")
    }

    /**
     * Loads the province list once and, on HTTP 200, puts it into mProvinceList; a failure is
     * ignored and the list stays without an adapter.
     */
    private fun getProvince() {
        commonRequest!!.getProvince(ProvinceEntity::class.java, object : OkHttpCallback<ProvinceEntity> {
            override fun onResponse(httpResponse: HttpResponse<ProvinceEntity>?) {
                // The null assertion on httpResponse means a null response throws here, not being
                // treated as a failure.
                if (httpResponse!!.response.code() == 200) {
                    provinceEntity = httpResponse.result
                    provinceAdapter = ProvinceAdapter(mContext, provinceEntity!!.data
                    )
                    mProvinceList.adapter = provinceAdapter
                }
            }

            override fun onFailure(call: Call, e: IOException) {

            }
        })
    }

    /**
     * Called by the refresh layout. With no network it shows the offline image and ends the
     * refresh animation; otherwise it starts again from page 1.
     */
    override fun onRefresh() {
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.visibility = View.VISIBLE
            list.visibility = View.GONE
            empty.visibility = View.GONE
            refresh_layout.setRefreshView(nowifi)
            refresh_layout.refreshFinish()
            return
        }
        // curPager is reset before the request, so a later load-more counts on from 1 even if this
        // refresh fails.
        curPager = 1
        getBargainList(1)
    }

    /**
     * Requests one page with the current mSearchParam. On success it either replaces the rows
     * (page 1) or appends them, then updates which view is visible and the list footer. On error
     * it removes the footer and rolls back curPager so that the same page can be requested again.
     */
    private fun getBargainList(pager: Int) {
        // This check is repeated here because scrollBottomState calls this method directly, not
        // through onRefresh.
        if (!OkHttpUtil.checkNet(mContext)) {
            refresh_layout.refreshFinish()
            return
        }
        newHouseRequest!!.getDkList(pager, mSearchParam, NewHouseLookEntity::class.java, object : OkHttpCallback<NewHouseLookEntity> {

            override fun onResponse(httpResponse: HttpResponse<NewHouseLookEntity>?) {
                refresh_layout.refreshFinish()
                if (httpResponse != null && httpResponse.response != null && httpResponse.response!!.code() == 200) {
                    // The old rows are dropped only after page 1 has come back successfully, and
                    // list.setState(0) is called at the same point.
                    if (pager == 1) {
                        mCurList.clear()
                        list.setState(0)
                    }
                    // This response is stored so that scrollBottomState can see how many rows the
                    // newest page held.
                    newHouseLookEntity = httpResponse.result
                    val data = if (httpResponse.result != null) httpResponse.result!!.data else null
                    if (data != null) {
                        mCurList.addAll(data)
                    }
                    // With no rows at all, the method returns early before the adapter or footer
                    // is touched, leaving the empty image as the refresh view.
                    if (mCurList.size == 0) {//判断当前是否有数据
                        empty.visibility = View.VISIBLE
                        nowifi.visibility = View.GONE
                        list.visibility = View.GONE
                        refresh_layout.setRefreshView(empty)
                        return
                    } else {
                        empty.visibility = View.GONE
                        nowifi.visibility = View.GONE
                        list.visibility = View.VISIBLE
                    }
                    // The first page with rows creates the adapter over mCurList itself; later
                    // pages pass the same list to setDataSource.
                    if (mCurAdapter == null) {
                        mCurAdapter = LookAdapter(mContext, mCurList)
                        list.adapter = mCurAdapter
                    } else {
                        mCurAdapter!!.setDataSource(mCurList)
                    }
                    refresh_layout.setRefreshView(list)
                    // Only a page whose data list comes back empty marks the end with the finish
                    // footer; a page with rows, or one with no data list at all, resets the footer
                    // so that scrolling can ask for more.
                    if (httpResponse.result != null && httpResponse.result!!.data != null && httpResponse.result!!.data!!.size == 0) {
                        list.setFinishFooter()
                    } else {
                        list.setResetFooter()
                    }
                } else {
                    // A non-200 or missing response lands here; the server's message, if any, is
                    // shown.
                    list.removefooterView()
                    // A failed load-more lowers curPager only if no newer page was requested
                    // meanwhile. For example, with curPager at 3, a failed page 3 sets it back to
                    // 2, so the next scroll asks for page 3 again.
                    if (pager > 1 && curPager == pager) curPager--
                    AlertToast(httpResponse?.result?.message)
                }
            }

            // On a transport failure the same rollback applies, and the exception text is shown
            // only when it exactly equals the network-unavailable message; any other error shows a
            // generic text.
            override fun onFailure(call: Call, e: IOException) {
                refresh_layout.refreshFinish()
                list.removefooterView()
                if (pager > 1 && curPager == pager) curPager--
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else "获取数据失败")
            }
        })
    }

    /**
     * Connects the dialog, refresh and pull-up callbacks to this activity and sets the click
     * handlers that open other screens with request codes 12, 77 and 16.
     */
    override fun registerEvents() {
        super.registerEvents()
        mSelectorDialog!!.setSelectListener(this)
        refresh_layout.setOnRefreshListener(this)
        list.setMyPullUpListViewCallBack(this)
        // A row tap opens the viewing detail screen for that row's id.
        list.setOnItemClickListener { _, _, position, _ ->
            mCurAdapter!!.updateUI(position)
            val intent = Intent(mContext, NewHouseDkDetailActivity::class.java)
            intent.putExtra("id", mCurAdapter!!.positionItem!!.id)
            startActivityForResult(intent, 12)
        }
        // Opens the community picker with request code 77, passing the currently chosen name when
        // one is set; the choice returns through onActivityResult.
        searchqd.setOnClickListener {
            val intent = Intent(mContext, DkLoupanActivity::class.java)
            if (!TextUtils.isEmpty(sname)) {
                intent.putExtra("name", sname)
            }
            startActivityForResult(intent, 77)
        }
        // Opens the add screen with index "1"; a result code of 1 for request 16 reloads the list.
        right.setOnClickListener {
            val intent = Intent(mContext, QudaoAddActivity::class.java)
            intent.putExtra("index", "1")
            startActivityForResult(intent, 16)
        }
    }

    /**
     * Sends item clicks by the id of the parent view. The two option lists only change their
     * selection, and isTab is cleared for them.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val itemId = parent.id
        if (itemId == R.id.gv_only) {
            mOnlyListAdapter!!.updateUI(position)
        } else if (itemId == R.id.bargaintypeList) {
            isTab = false
            mSaleTypeAdapter.updateUI(position)
        } else if (itemId == R.id.bargaincheckList) {
            isTab = false
            mStatusTypeAdapter.updateUI(position)
        }else if (itemId == R.id.list) {
            // The row's id is passed as a string. Request 0 reloads the list in onActivityResult
            // when the result code is 1.
            val intent = Intent(this, ElContractDetailActivity::class.java)
            intent.putExtra("id", "${(mCurAdapter!!.getItem(position)!! as NewHouseLookEntity.Data).id}")
            startActivityForResult(intent, 0)
            return
        }
    }

    /**
     * Each option button opens the selector only when its option list has entries; the choice
     * comes back through onSelect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bargain_code_type -> if (!(mBargainCodeType.size <= 0 || mBargainCodeType == null)) {
                showSelectorDialog("编号类型", mBargainCodeType, v)
            }
            R.id.bargain_area -> if (!(mBargainArea.size <= 0 || mBargainArea == null)) {
                showSelectorDialog("种类", mBargainArea, v)
            }
            R.id.comfrom -> if (!(mFromTypeList.size <= 0 || mFromTypeList == null)) {
                showSelectorDialog("来源", mFromTypeList, v)
            }
            R.id.bargain_type -> if (!(mBargainType.size <= 0 || mBargainType == null)) {
                showSelectorDialog("交易", mBargainType, v)
            }
            R.id.bargain_name_phone_type -> if (!(mNamePhoneTypes.size <= 0 || mNamePhoneTypes == null)) {
                showSelectorDialog("类型", mNamePhoneTypes, v)
            }
        }
    }

    /**
     * The first time the window gains focus, the first load is scheduled.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && mRefreshed) {
            // The runnable is posted 50 ms later through the view and checks the network again
            // when it runs, showing the offline image instead if there is none.
            refresh_layout.postDelayed({
                if (OkHttpUtil.checkNet(mContext)) {
                    refresh_layout.refresh()
                } else {
                    nowifi.visibility = View.VISIBLE
                    list.visibility = View.GONE
                    refresh_layout.setRefreshView(nowifi)
                    refresh_layout.refreshFinish()
                }
            }, 50)
            // The flag is cleared right away, not inside the runnable, so a second focus gain
            // before it runs cannot queue a second load.
            mRefreshed = false
        }
    }

    /**
     * Hides the soft keyboard, removes focus from edHouse and hides the community view if it
     * exists.
     */
    private fun hideCommunityWindow() {
        dismissInputMethod()
        edHouse.clearFocus()
        if (mCommunityView != null) {
            mCommunityView!!.visibility = View.GONE
        }
    }

    /**
     * Sets choice mode 2, the title and the options every time, because one dialog is shared by
     * all selectors. v is passed on so that onSelect can tell which control asked.
     */
    private fun showSelectorDialog(titile: String, list: List<BaseObject>, v: View) {
        if (mSelectorDialog == null) {
            return
        }
        mSelectorDialog!!.setChoiceMode(2)
        mSelectorDialog!!.setTitle(titile)
        mSelectorDialog!!.setOptionData(list, v)
    }

    /**
     * Reverses the "/"-separated parts and keeps at most the last two. For example, "a/b/c"
     * becomes "c/b", "a/b" becomes "b/a", and a name without "/" is returned unchanged.
     */
    private fun initOrgName(orgname: String): String {
        var name = ""
        if (orgname.contains("/")) {
            val split = orgname.split("/").toTypedArray()
            // With more than two parts, the loop walks from the end, adds two parts each followed
            // by "/", and then cuts off the trailing slash.
            if (split.size > 2) {
                var count = 0
                for (i in split.indices.reversed()) {
                    count++
                    name += split[i] + "/"
                    if (count == 2) {
                        break
                    }
                }
                name = name.substring(0, name.length - 1)
            } else {
                // With exactly two parts, every part except the first gets a trailing "/", so no
                // trimming is needed.
                for (i in split.indices.reversed()) {
                    name += if (i == 0) split[i] else "${split[i]}/"
                }
            }
            return name
        } else {
            return orgname
        }
    }

    /**
     * Sends results by request code. The detail screen (0) and the add screen (16) reload on
     * result code 1, the community picker (77) applies its selection, and the org and agent codes
     * fill the org and agent text fields.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> if (resultCode == 1) {
                refresh_layout.refresh()
            }
            // RESULT_FOR_ORG is used as a request code here. Each org result adds another id to
            // orgIdForAgent and clears the agent text, since the agent field no longer matches the
            // new org.
            RESULT_FOR_ORG -> if (data != null) {
                orgIdForAgent.add(data.getStringExtra("org_id")!!)
                mOrgView.text = data.getStringExtra("org_name")

                if (mAgentView != null) {
                    mAgentView.text = null
                }
            }
            RESULT_FOR_AGENT -> if (data != null) {
                mOrgView.text = data.getStringExtra("org_name")
                mAgentView.text = data.getStringExtra("name")
            }
            16 -> if (resultCode == 1) {
                refresh_layout.refresh()
            }
            // The chosen community's id becomes the community_id filter, and its name is kept in
            // sname so that the next picker launch gets it back; the list then reloads from page
            // 1.
            77 -> if (resultCode == 1) {
                if (data != null) {
                    mSearchParam!!.community_id = data.getStringExtra("id")
                    sname = data.getStringExtra("name")
                    searchqd.text = sname
                    refresh_layout.refresh()
                }
            }
        }
    }

    /**
     * Writes the first chosen label into the control that opened the dialog, then copies that
     * option's alias into the matching filter field; only result[0] is read, so this expects at
     * least one selected item.
     */
    override fun onSelect(result: List<BaseObject>, v: View, choiceMode: Int) {
        // The right button is left out of the label update.
        if (v.id != R.id.right) {
            if (v is TextView) {
                v.text = result[0].name
            }
        }

        // Only the keyword-type and date-type selectors change mSearchParam here; the other
        // selectors only update the text of their control.
        when (v.id) {
            R.id.typemore -> {
                mSearchParam!!.type = result[0].alias
                editmore.hint = "请输入" + result[0].name
            }
            R.id.txt_date_type ->{
                mSearchParam!!.time_type = result[0].alias
            }
        }
    }

    /**
     * Called when the list reaches the bottom. With no network it shows the offline image and
     * stops without ending any refresh animation.
     */
    override fun scrollBottomState() {
        if (!OkHttpUtil.checkNet(mContext)) {
            nowifi.visibility = View.VISIBLE
            list.visibility = View.GONE
            empty.visibility = View.GONE
            refresh_layout.setRefreshView(nowifi)
            return
        }

        // Uses the last page received: if that page was empty or had no data list, or no page has
        // been received yet, nothing more is requested.
        if ((newHouseLookEntity?.data?.size ?: 0) == 0) {
            list.setFinishFooter()
            return
        }
        // The page number is raised before the request; getBargainList lowers it again if this
        // page fails.
        curPager++
        list.setResetFooter()
        getBargainList(curPager)
    }

    /**
     * Tab clicks need no action here; selections are handled by each panel's own listeners.
     */
    override fun onTabListener() {}

    /**
     * Draws one viewing record per row: community, status, client name, phone, price type, house
     * type, agent and planned viewing time. Empty fields are shown as blank, except price type and
     * house type, which show 暂无.
     */
    inner class LookAdapter(context: Context, data: List<NewHouseLookEntity.Data>) : BaseListAdapter<NewHouseLookEntity.Data>(context, data) {

        /**
         * A single holder field is shared by all getView calls and reassigned at the start of each
         * one.
         */
        var viewHolder: ViewHolder? = null

        /**
         * Stores the position without notifyDataSetChanged, so nothing is redrawn; the position is
         * only used to look up the tapped row.
         */
        override fun updateUI(position: Int) {
            mPosition = position
        }

        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            // New rows are inflated and their holder fields injected by id once, then the holder
            // is kept in the row's tag so recycled rows can reuse it.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_dkjl, null)
                viewHolder = ViewHolder()
                x.view().inject(viewHolder, convertView)
                convertView!!.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            val item = mDatas[position]

            // A null or empty field is replaced with a fixed text so that a recycled row never
            // shows a value from its previous record.
            if (!TextUtils.isEmpty((mDatas[position] as NewHouseLookEntity.Data).community_name)) {
                viewHolder!!.title!!.text = (mDatas[position] as NewHouseLookEntity.Data).community_name
            } else {
                viewHolder!!.title!!.text = ""
            }

            if (!TextUtils.isEmpty((mDatas[position] as NewHouseLookEntity.Data).status_zh)) {
                viewHolder!!.current_status!!.text = (mDatas[position] as NewHouseLookEntity.Data).status_zh
            } else {
                viewHolder!!.current_status!!.text = ""
            }

            if (!TextUtils.isEmpty((mDatas[position] as NewHouseLookEntity.Data).client_name)) {
                viewHolder!!.name!!.text = (mDatas[position] as NewHouseLookEntity.Data).client_name
            } else {
                viewHolder!!.name!!.text = ""
            }

            if (!TextUtils.isEmpty((mDatas[position] as NewHouseLookEntity.Data).mobile)) {
                viewHolder!!.phone!!.text = (mDatas[position] as NewHouseLookEntity.Data).mobile
            } else {
                viewHolder!!.phone!!.text = ""
            }

            // Price type and house type show 暂无 when they are empty, while the other fields are
            // cleared.
            if (!TextUtils.isEmpty((mDatas[position] as NewHouseLookEntity.Data).price_type)) {
                viewHolder!!.gfys!!.text = (mDatas[position] as NewHouseLookEntity.Data).price_type
            } else {
                viewHolder!!.gfys!!.text = "暂无"
            }

            if (!TextUtils.isEmpty((mDatas[position] as NewHouseLookEntity.Data).house_type)) {
                viewHolder!!.yxhx!!.text = (mDatas[position] as NewHouseLookEntity.Data).house_type
            } else {
                viewHolder!!.yxhx!!.text = "暂无"
            }

            if (!TextUtils.isEmpty((mDatas[position] as NewHouseLookEntity.Data).look_agent_name_full)) {
                viewHolder!!.person!!.text = (mDatas[position] as NewHouseLookEntity.Data).look_agent_name_full
            } else {
                viewHolder!!.person!!.text = ""
            }

            if (!TextUtils.isEmpty((mDatas[position] as NewHouseLookEntity.Data).new_look_at)) {
                viewHolder!!.create_time!!.text = (mDatas[position] as NewHouseLookEntity.Data).new_look_at
            } else {
                viewHolder!!.create_time!!.text = ""
            }
            return convertView
        }

        /**
         * Keeps the first 10 characters of a longer value, such as a yyyy-MM-dd date followed by a
         * time; shorter or empty input is returned unchanged.
         */
        private fun initDate(date: String): String {
            var date = date
            if (!TextUtils.isEmpty(date) && date.length > 10) {
                date = date.substring(0, 10)
            }
            return date
        }

        /**
         * Each field is filled by x.view().inject from the view whose id is in its annotation.
         */
        inner class ViewHolder {
            @ViewInject(R.id.name)
            var name: TextView? = null
            @ViewInject(R.id.phone)
            var phone: TextView? = null
            @ViewInject(R.id.person)
            var person: TextView? = null
            @ViewInject(R.id.gfys)
            var gfys: TextView? = null
            @ViewInject(R.id.create_time)
            var create_time: TextView? = null
            @ViewInject(R.id.current_status)
            var current_status: TextView? = null
            @ViewInject(R.id.title)
            var title: TextView? = null
            @ViewInject(R.id.yxhx)
            var yxhx: TextView? = null
        }
    }

    private fun getCity() {}

    /**
     * A multi-select option list where 不限 cannot be combined with any other option. Selection is
     * kept in mSelectedOptions and matched by name both when toggling and when drawing rows.
     */
    inner class ObjectMutiListAdapter(context: Context, datas: List<BaseObject>) : BaseListAdapter<BaseObject>(context, datas) {
        /**
         * Holds the selected options in the order they were chosen; changes to it are followed by
         * notifyDataSetChanged.
         */
        private val mSelectedOptions = mutableListOf<BaseObject>()

        fun getSelectedObject(): BaseObject? {
            if (mPosition >= 0 && mDatas != null && mDatas!!.size != 0) {
                return mDatas?.get(mPosition)
            }
            return null
        }

        /**
         * Rebuilt on every access. Because selection is compared by name, two options with the
         * same name count as one.
         */
        private val selectedName: List<String>
            get() {
                val names = mutableListOf<String>()
                for (baseObject in mSelectedOptions) {
                    names.add(baseObject.name)
                }
                return names
            }

        private fun getmSelectedOptions(): List<BaseObject> {
            return mSelectedOptions
        }

        private fun setmSelectedOptions(options: List<BaseObject>) {
            mSelectedOptions.clear()
            mSelectedOptions.addAll(options)
            notifyDataSetChanged()
        }

        /**
         * Example trace: with {A} selected, tapping 不限 gives {不限}; tapping B then clears 不限 and
         * gives {B}; tapping B again removes it and leaves {}. A position past the end is ignored,
         * and -1 clears everything.
         */
        override fun updateUI(position: Int) {
            if (position > mDatas!!.size - 1) return
            if (position == -1) { //不限
                mSelectedOptions.clear()
            } else { //其他选项 勾选
                val baseObject = mDatas!![position]
                // The test is whether the tapped name occurs inside the literal 不限, so an option
                // named exactly 不限 takes this branch.
                if ("不限".contains(baseObject.name)) { //当选中不限时 先清空
                    LogUtil.e("---", "===")
                    mSelectedOptions.clear()
                    mSelectedOptions.add(baseObject)
                } else { //当选中其他项时 先将不限清除
                    // Picking a real option first drops 不限, so the two never appear together.
                    if (selectedName.contains("不限")) {
                        mSelectedOptions.clear()
                    }
                    // Tapping a selected option unselects it, and tapping an unselected one adds
                    // it.
                    if (!this.selectedName.contains(baseObject.name)) {
                        mSelectedOptions.add(baseObject)
                    } else {
                        mSelectedOptions.remove(baseObject)
                    }
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Resets mPosition to -1 before new data is set, so getSelectedObject returns null until
         * mPosition is set again.
         */
        override fun setDataSource(datas: List<BaseObject>) {
            mPosition = -1
            super.setDataSource(datas)
        }

        /**
         * Reuses row views through the holder in the tag and draws a row as checked, in theme
         * color with the check mark, when its name is in the selection.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val vi: View
            if (convertView == null) {
                holder = ViewHolder()
                vi = LayoutInflater.from(this@DaikanListActivity).inflate(R.layout.adapter_bargain_setting, parent, false)
                holder.tv_name = vi.findViewById<TextView>(R.id.tv_name)
                holder.tv_check = vi.findViewById<TextView>(R.id.tv_check)
                vi.tag = holder
            } else {
                vi = convertView
                holder = vi.tag as ViewHolder
            }
            val baseObject = mDatas!![position]
            // INVISIBLE rather than GONE keeps the check mark's space, so names stay lined up
            // whether or not a row is checked.
            if (selectedName.contains(baseObject.name)) {
                holder.tv_name!!.setTextColor(mContext.resources.getColor(R.color.app_theme_color))
                holder.tv_check!!.visibility = View.VISIBLE
            } else {
                holder.tv_name!!.setTextColor(mContext.resources.getColor(R.color.blackfont_3))
                holder.tv_check!!.visibility = View.INVISIBLE
            }
            holder.tv_name!!.text = baseObject.name
            return vi
        }

        inner class ViewHolder {
            var tv_name: TextView? = null
            var tv_check: TextView? = null
        }
    }

    /**
     * A single-select list in which mPosition alone marks the chosen row, and which is redrawn
     * after every change.
     */
    inner class ObjectSingleListAdapter(context: Context, datas: List<BaseObject>?) :
            BaseListAdapter<BaseObject>(context, datas as MutableList<BaseObject>?) {

        /**
         * Returns null when nothing is selected (mPosition is -1) or the list is empty.
         */
        fun getSelectedObject(): BaseObject? {
            if (mPosition >= 0 && mDatas != null && mDatas!!.size != 0) {
                return mDatas?.get(mPosition)
            }
            return null
        }

        /**
         * Unlike the multi-select adapter, a second tap on the same row keeps it selected.
         */
        override fun updateUI(position: Int) {
            mPosition = position
            notifyDataSetChanged()
        }

        /**
         * New data starts with nothing selected.
         */
        override fun setDataSource(datas: List<BaseObject>?) {
            mPosition = -1
            super.setDataSource(datas as MutableList<BaseObject>?)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val vi: View
            if (convertView == null) {
                holder = ViewHolder()
                vi = LayoutInflater.from(this@DaikanListActivity).inflate(R.layout.adapter_bargain_setting, parent, false)
                holder.tv_name = vi.findViewById<TextView>(R.id.tv_name)
                holder.tv_check = vi.findViewById<TextView>(R.id.tv_check)
                vi.tag = holder
            } else {
                vi = convertView
                holder = vi.tag as ViewHolder
            }
            holder.tv_name!!.text = mDatas!![position].name
            // Only the row at mPosition shows the theme color and the check mark.
            if (position == mPosition) {
                holder.tv_name!!.setTextColor(mContext.resources.getColor(R.color.app_theme_color))
                holder.tv_check!!.visibility = View.VISIBLE
            } else {
                holder.tv_name!!.setTextColor(mContext.resources.getColor(R.color.blackfont_3))
                holder.tv_check!!.visibility = View.INVISIBLE
            }
            return vi
        }

        inner class ViewHolder {
            var tv_name: TextView? = null
            var tv_check: TextView? = null
        }
    }

    /**
     * The USER_ROLE values name role levels; RESULT_FOR_ORG and RESULT_FOR_AGENT are the request
     * codes that onActivityResult checks.
     */
    companion object {
        private const val USER_ROLE_AGENT = 1
        private const val USER_ROLE_GROUP = 2
        private const val USER_ROLE_STORE = 3
        private const val USER_ROLE_AREA = 4
        private const val USER_ROLE_SUPER_AREA = 5
        private const val USER_ROLE_MANAGER = 6
        /**
         * Their values equal result code 1 and request code 0's neighbours, but they are matched
         * against requestCode only, so they must stay distinct from the request codes 0, 12, 16
         * and 77 used in this class.
         */
        private const val RESULT_FOR_ORG = 1
        private const val RESULT_FOR_AGENT = 2

        /**
         * Returns true when the first yyyy-MM-dd date is on or before the second, so equal days
         * count as valid. The picker always passes strings in that format, which is what the parse
         * expects.
         */
        fun isDate2Bigger(str1: String, str2: String): Boolean {
            var isBigger = false
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var dt1: Date? = null
            var dt2: Date? = null
            try {
                dt1 = sdf.parse(str1)

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            try {
                dt2 = sdf.parse(str2)

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Both branches together reduce to dt1 <= dt2: for example, equal dates give true and
            // a later first date gives false.
            if (dt1!!.time <= dt2!!.time) {
                isBigger = dt1.time <= dt2.time
            } else if (dt1.time > dt2.time) {
                isBigger = false
            }
            return isBigger
        }

        /**
         * The same comparison for HH:mm times: "09:30" against "10:00" gives true, and equal times
         * also give true.
         */
        fun isTime2Bigger(str1: String, str2: String): Boolean {
            var isBigger = false
            val sdf = SimpleDateFormat("HH:mm")
            var dt1: Date? = null
            var dt2: Date? = null
            try {
                dt1 = sdf.parse(str1)

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            try {
                dt2 = sdf.parse(str2)

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (dt1!!.time <= dt2!!.time) {
                isBigger = dt1.time <= dt2.time
            } else if (dt1.time > dt2.time) {
                isBigger = false
            }
            return isBigger
        }
    }
}
