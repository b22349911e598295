/*
 * Shows a paged, filterable list of clients loaded through HomeRequest.homeSyClient, with
 * pull-to-refresh for page 1 and pull-up loading for later pages. init wires the views and builds
 * a two-tab drop-down filter. Choosing an option stores it in client_type or smallType and calls
 * refresh_layout.refresh(), whose listener resets curPager to 1 and calls getBargainList. The
 * response callback appends to mCurList, switches between the list, the empty image and the
 * no-network image, and fills the category tab from the first successful response. The first
 * window focus starts the initial load, and tapping a row opens ClientDetailActivity1 with the
 * client id.
 */
package com.melmerio.agent.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.client.ClientDetailActivity1
import com.melmerio.agent.activity.client.adapter.ClientListAdapter1
import com.melmerio.agent.adapter.ObjectListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.ClientInfo
import com.melmerio.agent.entity.GetClientListResult
import com.melmerio.agent.entity.GetHouseListResult
import com.melmerio.agent.http.HomeRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.utils.OkHttpUtil
import com.melmerio.agent.widget.DropDownMenuBargain
import com.melmerio.agent.widget.MyPullUpListView2
import com.melmerio.agent.widget.PullToRefreshLayout
import java.io.IOException
import okhttp3.Call
import org.xutils.view.annotation.ViewInject
import org.xutils.x

class LzSyClientListActivity : BaseActivity() {
    @ViewInject(R.id.filter_menu)
    private var filter_menu: DropDownMenuBargain? = null

    @ViewInject(R.id.refresh_layout)
    private var refresh_layout: PullToRefreshLayout? = null

    @ViewInject(R.id.list)
    private var list: MyPullUpListView2? = null

    @ViewInject(R.id.empty)
    private var empty: ImageView? = null

    @ViewInject(R.id.nowifi)
    private var nowifi: ImageView? = null

    private var homeRequest: HomeRequest? = null

    @ViewInject(R.id.searchqd)
    private var searchqd: TextView? = null

    /**
     * Tab titles in display order. popupViews in initFilter is built in the same order, type first
     * and then category.
     */
    private val mFilterHeader = arrayOf("交易类型","种类")

    private var mCategoryListView: ListView? = null
    private var mStatusListView: ListView? = null
    private var mTypeListView: ListView? = null

    private var mCategoryAdapter: ObjectListAdapter? = null
    private var mStatusAdapter: ObjectListAdapter? = null
    private var mTypeAdapter: ObjectListAdapter? = null

    private val mCategoryList: MutableList<BaseObject?> = ArrayList()
    private val mStatuslist: MutableList<BaseObject?> = ArrayList()
    private val mTypeList: MutableList<BaseObject?> = ArrayList()

    /**
     * Page number of the latest request. It is reset to 1 on refresh, incremented on pull-up, and
     * moved back when that page fails.
     */
    private var curPager = 1

    /**
     * category only labels and preselects the category tab. client_type and smallType are the
     * filters actually sent to homeSyClient, and null means no filter.
     */
    private var category: String? = null
    private var client_type: String? = null
    private var smallType: String? = null

    private var mCurAdapter: ClientListAdapter1? = null
    private val mCurList: MutableList<ClientInfo?> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qudao_list)
    }

    /**
     * Makes the automatic first load in onWindowFocusChanged happen only once.
     */
    private var mRefreshed = true

    override fun init() {
        super.init()
        homeRequest = HomeRequest(mContext)
        // smallType starts from the "key" extra, so the first request is already filtered before
        // the category tab has any options.
        category = intent.getStringExtra("category")
        smallType = intent.getStringExtra("key")
        title.text = "客源业务提醒"
        searchqd!!.visibility = View.GONE
        initFilter()
        // list and refresh_layout are bound by the injection inside initFilter, so these calls
        // must come after it.
        list!!.initBottomView()
        refresh_layout!!.setRefreshView(list)
    }

    private val orgIdForAgent: MutableList<String?> = ArrayList()
    private val mHouseList: MutableList<GetHouseListResult.HouseInfo?> = ArrayList()
    /**
     * Stays true until a successful response with a non-null clientList has filled the category
     * options. Later responses leave that tab untouched.
     */
    private var isfirst: Boolean = true

    private fun initFilter() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.nh_list_layout, null)
        // Binds the @ViewInject fields against this inflated layout, which is then handed to
        // filter_menu as its content view.
        x.view().inject(this, contentView)

        val typeView: View = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null)
        mTypeListView = typeView.findViewById<View>(R.id.contractstatusList) as ListView
        mTypeListView!!.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            // 更新listview的选中效果
            mTypeAdapter!!.updateUI(position)
            // 关闭popupMenu并提交参数刷新列表
            client_type = if (mTypeAdapter!!.selectedObject != null) {
                // The "不限" entry clears the filter and restores the tab's default title instead of
                // showing the option name.
                if (mTypeAdapter!!.selectedObject.name.contains("不限")) {
                    filter_menu!!.setTabText("交易类型")
                    null
                } else {
                    filter_menu!!.setTabText(mTypeAdapter!!.selectedObject.name)
                    mTypeAdapter!!.selectedObject.alias
                }
            } else {
                null
            }
            filter_menu!!.closeMenu()
            // Refreshing goes through the refresh listener, so a filter change always restarts
            // from page 1.
            refresh_layout!!.refresh()
        }
        mTypeList.clear()

        val anyType = BaseObject()
        anyType.name = "不限"
        anyType.alias = null
        mTypeList.add(anyType)
        val buyType = BaseObject()
        buyType.name = "求购"
        buyType.alias = "求购"
        mTypeList.add(buyType)
        val rentType = BaseObject()
        rentType.name = "求租"
        rentType.alias = "求租"
        mTypeList.add(rentType)
        mTypeAdapter = ObjectListAdapter(mContext, mTypeList)
        mTypeListView!!.adapter = mTypeAdapter
        // Preselects the "不限" row so the tab starts with no type filter, matching client_type
        // being null.
        mTypeAdapter!!.updateUI(0)

        val categoryView: View = LayoutInflater.from(this).inflate(R.layout.elcontract_layout, null)
        mCategoryListView = categoryView.findViewById<View>(R.id.contractstatusList) as ListView
        mCategoryListView!!.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            if (mCategoryAdapter == null) {
                // mCategoryAdapter 在首次请求返回后才创建，此前忽略点击
                return@OnItemClickListener
            }
            mCategoryAdapter!!.updateUI(position)
            smallType = if (mCategoryAdapter!!.selectedObject != null) {
                filter_menu!!.setTabText(mCategoryAdapter!!.selectedObject.name)
                mCategoryAdapter!!.selectedObject.alias
            } else {
                null
            }
            filter_menu!!.closeMenu()
            refresh_layout!!.refresh()
        }

        val popupViews: MutableList<View?> = ArrayList()
        popupViews.add(typeView)
        popupViews.add(categoryView)
        // Header, popups and content are combined here. Index 0 is the type popup and index 1 is
        // the category popup.
        filter_menu!!.setDropDownMenu(mFilterHeader.toList(), popupViews, contentView)
        // The category tab shows the intent's category before any options exist.
        filter_menu!!.setSecondTabText(category)
        filter_menu!!.initSelectPosition(1)
    }

    private fun getBargainList(pager: Int) {
        if (!OkHttpUtil.checkNet(mContext)) {
            refresh_layout!!.refreshFinish()
            return
        }
        homeRequest!!.homeSyClient(pager, client_type, smallType,
                GetClientListResult::class.java, object : OkHttpCallback<GetClientListResult?> {
            override fun onResponse(httpResponse: HttpResponse<GetClientListResult?>) {
                refresh_layout!!.refreshFinish()
                if (httpResponse.response.code() == 200) {
                    // Page 1 replaces the rows rather than appending to them, and list.setState(0)
                    // is called before the new rows arrive.
                    if (pager == 1) {
                        mCurList.clear()
                        list!!.setState(0)
                    }
                    // Kept so the pull-up handler can check whether the last page returned any
                    // clients.
                    clientListEntity = httpResponse.result
                    if (httpResponse.result?.clientList != null) {
                        if (httpResponse.result?.clientList != null) {
                            mCurList.addAll(httpResponse.result?.clientList!!)
                        }
                        // This checks the accumulated list, so an empty later page keeps the
                        // existing rows visible. Only an empty first page shows the empty image.
                        if (mCurList.size == 0) {
                            empty!!.visibility = View.VISIBLE
                            nowifi!!.visibility = View.GONE
                            list!!.visibility = View.GONE
                            refresh_layout!!.setRefreshView(empty)
                        } else {
                            empty!!.visibility = View.GONE
                            nowifi!!.visibility = View.GONE
                            list!!.visibility = View.VISIBLE
                            // The adapter is created on the first non-empty result. After that it
                            // is only handed mCurList again.
                            if (mCurAdapter == null) {
                                mCurAdapter = ClientListAdapter1(mContext, mCurList)
                                list!!.adapter = mCurAdapter
                            } else {
                                mCurAdapter!!.setDataSource(mCurList)
                            }
                            refresh_layout!!.setRefreshView(list)
                            // An empty page marks the end of the data. For example, if page 3
                            // returns 0 clients, the finish footer is shown and the next pull-up
                            // requests nothing.
                            if (httpResponse.result?.clientList?.size == 0) {
                                list!!.setFinishFooter()
                            } else {
                                list!!.setResetFooter()
                            }
                        }
                        if (isfirst) {
                            mCategoryList.clear()
                            // Each entry of types becomes one category option, built from its
                            // value and key.
                            for (m in clientListEntity!!.types) {
                                val option = BaseObject(1, m.value, m.key)
                                mCategoryList.add(option)
                            }

                            mCategoryAdapter = ObjectListAdapter(mContext, mCategoryList)
                            mCategoryListView!!.adapter = mCategoryAdapter
                            // Highlights the option whose name equals the category extra. If none
                            // matches, nothing is selected.
                            for (i in 0 until mCategoryList.size) {
                                if (mCategoryList[i]!!.name == category) {
                                    mCategoryAdapter!!.updateUI(i)
                                }
                            }
                            isfirst = false
                        }

                    }
                } else {
                    list!!.removefooterView()
                    // Rolls back only if this is still the latest page. With curPager at 3 and a
                    // failed page 3, curPager drops to 2, so the next pull-up asks for page 3
                    // again. Page 1 is never rolled back.
                    if (pager > 1 && curPager == pager) curPager--
                    AlertToast(httpResponse.result?.message)
                }
            }

            // A transport failure gets the same footer removal and page rollback as a non-200
            // response. The exception's message is shown only when it equals the
            // network-unavailable text; otherwise a generic failure message is shown.
            override fun onFailure(call: Call, e: IOException) {
                refresh_layout!!.refreshFinish()
                list!!.removefooterView()
                if (pager > 1 && curPager == pager) curPager--
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else "获取数据失败")
            }
        })
    }

    private var clientListEntity: GetClientListResult? = null

    override fun registerEvents() {
        super.registerEvents()
        // Every refresh lands here, whether it comes from a filter change, the first focus or a
        // returning activity.
        refresh_layout!!.setOnRefreshListener {
            if (!OkHttpUtil.checkNet(mContext)) {
                nowifi!!.visibility = View.VISIBLE
                list!!.visibility = View.GONE
                empty!!.visibility = View.GONE
                refresh_layout!!.setRefreshView(nowifi)
                refresh_layout!!.refreshFinish()
                return@setOnRefreshListener
            }
            curPager = 1
            getBargainList(curPager)
        }
        list!!.setMyPullUpListViewCallBack {
            if (!OkHttpUtil.checkNet(mContext)) {
                nowifi!!.visibility = View.VISIBLE
                list!!.visibility = View.GONE
                empty!!.visibility = View.GONE
                refresh_layout!!.setRefreshView(nowifi)
                return@setMyPullUpListViewCallBack
            }
            // Uses the size of the last response, not mCurList. If the last page was empty or no
            // response has arrived yet, loading stops with the finish footer.
            if ((clientListEntity?.clientList?.size ?: 0) == 0) {
                list!!.setFinishFooter()
            } else {
                // Incremented before the request, and getBargainList undoes this if that page
                // fails.
                curPager++
                list!!.setResetFooter()
                getBargainList(curPager)
            }
        }
        list!!.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            val intent = Intent(
                    mContext,
                    ClientDetailActivity1::class.java
            )
            // Looks up the row through the adapter, which exists once any rows are shown.
            intent.putExtra("id", (mCurAdapter!!.getItem(position) as ClientInfo).id)
            startActivity(intent)
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on the first focus gain only. mRefreshed is cleared right away, before the posted
        // network check runs 50 ms later.
        if (hasFocus && mRefreshed) {

            refresh_layout!!.postDelayed({
                if (OkHttpUtil.checkNet(mContext)) {
                    refresh_layout!!.refresh()
                } else {
                    nowifi!!.visibility = View.VISIBLE
                    list!!.visibility = View.GONE
                    refresh_layout!!.setRefreshView(nowifi)
                    refresh_layout!!.refreshFinish()
                }
            }, 50)
            mRefreshed = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Either request code with result code 1 reloads from page 1. Any other result leaves the
        // list as it is.
        if (requestCode == 0 && resultCode == 1) {
            refresh_layout!!.refresh()
        }
        if (requestCode == 16 && resultCode == 1) {
            refresh_layout!!.refresh()
        }
    }
}
