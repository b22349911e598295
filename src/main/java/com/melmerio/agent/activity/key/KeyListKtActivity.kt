/*
 * Shows a paged, pull-to-refresh list of keys, with a three-tab drop-down filter for key status,
 * approval status and further search fields. init builds the views and the filter panes, starts
 * loading the filter options, and sets up observers on KeyModel's LiveData. The first window focus
 * starts a refresh. While isFirst is true, a refresh fetches the org permission, which sets the
 * default org or agent scope in param and then loads page 1; later refreshes simply reload page 1.
 * Every filter control, picker result and reset writes into the one shared param object. List
 * results come back through the model's LiveData, which fills the adapter and advances curPager.
 */
package com.melmerio.agent.activity.key

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.DepartmentActivity
import com.melmerio.agent.activity.DepartmentAgentActivity
import com.melmerio.agent.activity.key.adapter.KeyListAdapter
import com.melmerio.agent.activity.key.model.KeyModel
import com.melmerio.agent.adapter.TimeFilterStatusAdapter
import com.melmerio.agent.databinding.ActivityCommonListBinding
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.CommonOptions
import com.melmerio.agent.entity.GetKeyListResult
import com.melmerio.agent.entity.GetOrgPermissionResult
import com.melmerio.agent.entity.KeySearchParam
import com.melmerio.agent.entity.OrgPermission
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.SettingNetRequest
import com.melmerio.agent.utils.DateUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.MyMainItemAnimation
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler
import com.melmerio.agent.widget.timedialog.TimePickerDialog
import com.melmerio.agent.widget.timedialog.data.Type
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog
import okhttp3.Call
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 钥匙管理
 **/
class KeyListKtActivity : BaseActivity() {
    private var title1: TextView? = null
    private var back1: ImageView? = null
    private var binding: ActivityCommonListBinding? = null
    /**
     * Created on first use. initRequest runs in init before any list request, and both of its
     * LiveData streams are observed in initViewCallback.
     */
    private val mModel: KeyModel by lazy { KeyModel() }
    /**
     * Next page to request. Each refresh sets it to 1, and the observer adds one after every
     * delivered result, so once page 1 arrives it is 2 and load-more asks for page 2.
     */
    private var curPager = 1
    private var keyListAdapter: KeyListAdapter? = null
    private var ptr_header: PtrFrameLayout? = null
    private var recyclelist: RecyclerView? = null
    /**
     * The one search object sent with every list request. The status lists, the more-pane
     * controls, the picker results, reset and the permission response all mutate it in place.
     */
    private val param = KeySearchParam()
    /**
     * Stays true until a permission response passes every check. While it is true, a refresh
     * fetches permissions instead of the list.
     */
    private var isFirst = true
    private var mSelectorDialog: ValuePairSelectorDialog? = null
    /**
     * Filled in getOptions with a leading "不限" entry whose alias is null. Choosing that entry
     * clears the matching param field.
     */
    private val mKeyCodeType: MutableList<BaseObject> = ArrayList()
    private val mKeyDateType: MutableList<BaseObject> = ArrayList()
    /**
     * Tab order here matches the pane order added in initFilterMenu and the indices 0 and 1 used
     * by setTabText.
     */
    private val mFilterHeader = arrayOf("钥匙状态", "审核状态", "更多")

    //筛选部分
    private var mStartDateView: TextView? = null
    private var mEndDateView: TextView? = null
    private var mTimeType: TextView? = null
    private var mKeyCodeView: TextView? = null
    private var mResetView: TextView? = null
    private var mCodeTexView: EditText? = null
    private var mOrgView: TextView? = null
    private var mAgentView: TextView? = null
    private var confirm: TextView? = null
    private var mKeyStatusListView: ListView? = null
    private var mKeyStatusAdapter: TimeFilterStatusAdapter? = null
    private var mKeyStatus: ArrayList<BaseObject>? = null
    private var mAproStatusListView: ListView? = null
    private var mAproStatus: ArrayList<BaseObject>? = null
    private var mAproStatusAdapter: TimeFilterStatusAdapter? = null
    private var mCommonRequest: CommonRequest? = null
    private var token: String? = null
    private var mCommonOptions: CommonOptions? = null
    private var keyPermission: OrgPermission.KeyPermission? = null
    /**
     * Org ids handed to the agent picker. It is set from the permission, narrowed to the chosen
     * org by the org picker, and restored to defaultOrgId on reset.
     */
    private var orgIdForAgent: List<String> = arrayListOf()
    private var defaultOrgId: List<String> = arrayListOf()
    /**
     * Request codes for the two pickers. Code 0 is taken by the key detail screen.
     */
    private val RESULT_FOR_ORG = 1
    private val RESULT_FOR_AGENT = 2
    private var userInfo: UserInfo? = null
    private var layout_department: LinearLayout? = null
    private var spaceText: View? = null
    /**
     * Lets the first focus gain trigger the initial refresh, and no later one.
     */
    private var isFocuse: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonListBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        bindingData()
    }

    /**
     * initFilterMenu creates ptr_header, recyclelist and keyListAdapter. The observers set up just
     * before it only dereference these when data arrives, and by then they exist.
     */
    override fun init() {
        super.init()
        title1 = findViewById(R.id.title)
        back1 = findViewById(R.id.back)
        title1!!.text = "钥匙管理"
        userInfo = PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo::class.java)
        mSelectorDialog = ValuePairSelectorDialog(mContext)
        initViewCallback()
        mModel.initRequest(mContext)
        initFilterMenu()
        getOptions()
    }

    /**
     * Only the detail screen's result 1 reloads the list. Picker results change param and the
     * labels, and take effect on the next refresh, for example from confirm.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (resultCode == 1) {
                ptr_header!!.autoRefresh()
            }
        } else if (requestCode == RESULT_FOR_ORG) {
            if (data != null) {
                // Replaces any org list with the single chosen org and clears the agent. The agent
                // picker is then limited to that org.
                param.org_id = ArrayList()
                param.org_id!!.add(data.getStringExtra("org_id"))
                orgIdForAgent = param.org_id
                param.agent_id = null
                mOrgView!!.text = data.getStringExtra("org_name")
                mAgentView!!.text = null
            }
        } else if (requestCode == RESULT_FOR_AGENT) {
            if (data != null) {
                // An agent filter and an org filter never stay set together: choosing an agent
                // clears org_id.
                param.org_id = null
                param.agent_id = data.getStringExtra("id")
                mOrgView!!.text = data.getStringExtra("org_name")
                mAgentView!!.text = data.getStringExtra("name")
            }
        }
    }

    /**
     * The first focus gain runs the initial refresh. Because isFirst is still true, that refresh
     * loads permissions before the list.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFocuse) {
            ptr_header!!.autoRefresh()
            isFocuse = false
        }
    }

    /**
     * Builds the content view (pull header plus RecyclerView) and the three filter panes, in the
     * same order as mFilterHeader.
     */
    private fun initFilterMenu() {
        val list = ArrayList<View>()
        val view = layoutInflater.inflate(R.layout.recycle_content_layout1, null)
        ptr_header = view.findViewById(R.id.ptr_header)
        recyclelist = view.findViewById(R.id.recyclelist)
        initPtrheader()
        initRecycleView()

        //钥匙状态
        val keyStatusView = layoutInflater.inflate(R.layout.msg_filter_status, null)
        list.add(keyStatusView)
        mKeyStatusListView = keyStatusView.findViewById(R.id.status_list)
        mKeyStatus = ArrayList()
        // mKeyStatus is filled later by getOptions. The adapter is bound now and given the data
        // through setDataSource.
        if (mKeyStatusAdapter == null) {
            mKeyStatusAdapter = TimeFilterStatusAdapter(mContext, mKeyStatus)
            mKeyStatusListView!!.adapter = mKeyStatusAdapter
        }
        mKeyStatusListView!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            mKeyStatusAdapter!!.updateUI(position)

            // Picking "不限" yields a null alias, which clears the status filter and restores the
            // default tab title. Any other pick shows its name on tab 0.
            param.status = (mKeyStatusAdapter!!.positionItem as BaseObject).alias
            if (param.status == null) {
                binding!!.filterMenu.setTabText("钥匙状态")
            } else {
                binding!!.filterMenu.setTabText(0, (mKeyStatusAdapter!!.positionItem as BaseObject).name)
            }

            // Each pick closes the menu and reloads from page 1 at once, with no confirm step.
            binding!!.filterMenu.closeMenu()
            ptr_header!!.autoRefresh()
        }

        //审核状态
        val aproStatusView = layoutInflater.inflate(R.layout.msg_filter_status, null)
        list.add(aproStatusView)
        mAproStatusListView = aproStatusView.findViewById(R.id.status_list)
        mAproStatus = ArrayList()
        if (mAproStatusAdapter == null) {
            mAproStatusAdapter = TimeFilterStatusAdapter(mContext, mAproStatus)
            mAproStatusListView!!.adapter = mAproStatusAdapter
        }
        mAproStatusListView!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            mAproStatusAdapter!!.updateUI(position)

            // Same pattern as the key status pane, writing approve_status and tab 1.
            param.approve_status = (mAproStatusAdapter!!.positionItem as BaseObject).alias
            if (param.approve_status == null) {
                binding!!.filterMenu.setTabText("审核状态")
            } else {
                binding!!.filterMenu.setTabText(1, (mAproStatusAdapter!!.positionItem as BaseObject).name)
            }

            binding!!.filterMenu.closeMenu()
            ptr_header!!.autoRefresh()
        }

        //更多
        val moreView = layoutInflater.inflate(R.layout.key_search_layout, null)
        list.add(moreView)
        mStartDateView = moreView.findViewById(R.id.txt_date_start)
        mEndDateView = moreView.findViewById(R.id.txt_date_end)
        mTimeType = moreView.findViewById(R.id.key_data_type)
        mKeyCodeView = moreView.findViewById(R.id.key_code_type)
        mResetView = moreView.findViewById(R.id.txt_reset)
        mCodeTexView = moreView.findViewById(R.id.txt_key_code)
        mOrgView = moreView.findViewById(R.id.org)
        mAgentView = moreView.findViewById(R.id.agent)
        spaceText = moreView.findViewById(R.id.space)
        layout_department = moreView.findViewById(R.id.layout_department)
        confirm = moreView.findViewById(R.id.txt_confirm)

        // Both date fields share showTimePicker, which tells start from end by the view id.
        mStartDateView!!.setOnClickListener { v -> showTimePicker(v) }
        mEndDateView!!.setOnClickListener { v -> showTimePicker(v) }
        // The dialog receives the tapped view. The selector listener in registerEvents uses that
        // view's id to decide which param field to set.
        mTimeType!!.setOnClickListener { v -> showSelectorDialog("日期类型", mKeyDateType, v) }
        mKeyCodeView!!.setOnClickListener { v -> showSelectorDialog("编号类型", mKeyCodeType, v) }
        // Does nothing until permissions have loaded. The department picker gets the permission's
        // view_org ids, or an empty list if there are none.
        mOrgView!!.setOnClickListener {
            if (keyPermission != null) {
                val intent = Intent(this@KeyListKtActivity, DepartmentActivity::class.java)
                val mList = ArrayList<String>()
                keyPermission!!.list.view_org?.org_ids?.let { mList.addAll(it) }
                intent.putStringArrayListExtra("org_id", mList)
                startActivityForResult(intent, RESULT_FOR_ORG)
            }
        }
        mAgentView!!.setOnClickListener {
            if (keyPermission != null) {
                val intent = Intent(this@KeyListKtActivity, DepartmentAgentActivity::class.java)
                val mList = ArrayList<String>()
                mList.addAll(orgIdForAgent)
                intent.putStringArrayListExtra("org_id", mList)
                startActivityForResult(intent, RESULT_FOR_AGENT)
            }
        }
        // Clears the dates, the code fields and the org/agent labels, but not the key or approval
        // status tabs. It does not refresh.
        mResetView!!.setOnClickListener {
            mStartDateView!!.text = null
            mEndDateView!!.text = null
            mKeyCodeView!!.text = null
            mTimeType!!.text = null
            mCodeTexView!!.setText(null)
            mOrgView!!.text = null
            mAgentView!!.text = null
            param.start_at = null
            param.end_at = null
            param.date_type = null
            param.type_uuid = null
            param.uuid = null
            // Restores the permission's default scope: the user's own id when agent_position is
            // set, otherwise the default org ids.
            if (keyPermission != null && userInfo != null) {
                if (keyPermission!!.list.agent_position) {
                    param.agent_id = "" + userInfo!!.id
                    param.org_id = null
                } else {
                    param.org_id = defaultOrgId
                    param.agent_id = null
                }
                orgIdForAgent = defaultOrgId
                mOrgView!!.text = null
                mAgentView!!.text = null
            }
            AlertToast("重置成功")
        }
        confirm!!.setOnClickListener {
            // Entered code text is applied only after a code type is chosen. Without one, a toast
            // is shown and the menu stays open.
            val codes = mCodeTexView!!.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(codes)) {
                if (param.type_uuid == null) {
                    AlertToast("请选择编号类型")
                    return@setOnClickListener
                } else {
                    param.uuid = codes
                }
            }
            binding!!.filterMenu.closeMenu()
            ptr_header!!.autoRefresh()
        }
        // Hands the tab titles, the three panes and the list content to the filter menu, which
        // hosts the content below the tabs.
        binding!!.filterMenu.setDropDownMenu(mFilterHeader.asList(), list, view)
    }

    private fun initViewCallback() {
        // A page-1 result replaces the rows, and later pages append. With page_size 20, a page of
        // 7 rows calls loadMoreEnd so no further pages are asked for, while 20 rows keeps
        // load-more active.
        mModel.mKeyList.observe(this) { result: GetKeyListResult ->
            ptr_header?.refreshComplete()
            if (curPager == 1) {
                keyListAdapter!!.setList(result.data)
            } else {
                keyListAdapter!!.addData(result.data)
            }
            // The empty view is set only when the adapter holds no rows after the merge.
            if (keyListAdapter!!.data.size == 0) {
                keyListAdapter!!.setEmptyView(getEmptyDataView(recyclelist))
            }
            if (result.data.size < param.page_size) {
                keyListAdapter!!.loadMoreModule.loadMoreEnd()
            } else {
                keyListAdapter!!.loadMoreModule.loadMoreComplete()
            }
            curPager++
        }
        // Any status emission only stops the refresh and load-more indicators, whatever its value.
        mModel.mStatus.observe(this) {
            ptr_header?.refreshComplete()
            keyListAdapter!!.loadMoreModule.loadMoreComplete()
        }
    }

    override fun registerEvents() {
        super.registerEvents()
        back1!!.setOnClickListener { v ->
            dismissInputMethod()
            finish()
        }
        // The key id goes to the detail screen as a string under request code 0. A result of 1
        // from that screen reloads the list in onActivityResult.
        keyListAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@KeyListKtActivity, KeyDetailKtActivity::class.java)
            intent.putExtra("id", (keyListAdapter!!.data[position] as GetKeyListResult.DataBean).id.toString())
            startActivityForResult(intent, 0)
        }
        // Only the first selected item is used. Its name is shown on the tapped TextView, and its
        // alias goes to type_uuid or date_type by view id; "不限" stores null.
        mSelectorDialog!!.setSelectListener { mList, view, position ->
            if (mList.size != 0) {
                if (view is TextView) {
                    view.text = (mList[0] as BaseObject).name
                }
                when (view.id) {
                    R.id.key_code_type -> {
                        param.type_uuid = (mList[0] as BaseObject).alias
                    }
                    R.id.key_data_type -> {
                        param.date_type = (mList[0] as BaseObject).alias
                    }
                }
            }
        }
    }

    /**
     * The header stays visible while loading, shows for at least 1000 ms and takes 500 ms to
     * close. Horizontal drags do not start a pull.
     */
    private fun initPtrheader() {
        val header = LoadingHeader1(mContext)
        ptr_header!!.setKeepHeaderWhenRefresh(true)
        ptr_header!!.headerView = header
        ptr_header!!.addPtrUIHandler(header)
        ptr_header!!.disableWhenHorizontalMove(true)
        ptr_header!!.setLoadingMinTime(1000)
        ptr_header!!.setDurationToCloseHeader(500)
        ptr_header!!.setPtrHandler(object : PtrHandler {
            public override fun onRefreshBegin(frame: PtrFrameLayout) {
                // The load is posted to the view's queue, not run inside onRefreshBegin. On the
                // first run it fetches permissions; afterwards it restarts the list at page 1.
                val runnable = Runnable {
                    if (isFirst) {
                        GetOrgPermission()
                    } else {
                        curPager = 1
                        getKeyList(curPager)
                    }
                }
                ptr_header!!.postDelayed(runnable, 0)
            }

            // A pull may start only when the list content is scrolled to the top.
            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        })
    }

    /**
     * 初始化钥匙列表的UI
     */
    private fun initRecycleView() {
        recyclelist!!.setHasFixedSize(false)
        val manager = LinearLayoutManager(applicationContext)
        recyclelist!!.layoutManager = manager
        recyclelist!!.isNestedScrollingEnabled = false
        recyclelist!!.itemAnimator = MyMainItemAnimation()
        keyListAdapter = KeyListAdapter()
        keyListAdapter!!.animationEnable = true
        recyclelist!!.adapter = keyListAdapter
        // Requests curPager, which the observer has already advanced past the last delivered page.
        keyListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            // 加载更多
            getKeyList(curPager)
        }
    }

    /*获取钥匙列表*/
    private fun getKeyList(page: Int) {
        // Without any of the five view or select permissions, no request is sent. The refresh is
        // ended and the empty view is shown.
        if (!keyPermission!!.list.agent_position && !keyPermission!!.list.view_department && !keyPermission!!.list.view_agent && !keyPermission!!.list.select_department && !keyPermission!!.list.select_agent) {
            ptr_header?.refreshComplete()
            keyListAdapter!!.setEmptyView(getEmptyDataView(recyclelist))
        } else {
            mModel.getKeyList(page, param)
        }
    }

    //获取筛选选项
    private fun getOptions() {
        // The request object is created once and reused. The token is read from preferences each
        // call, and defaults to an empty string.
        if (mCommonRequest == null) {
            mCommonRequest = CommonRequest(mContext)
        }
        token = PreferenceUtils.readStrConfig("token", mContext, "")
        mCommonRequest!!.getCommonOptions(token, CommonOptions::class.java, object : OkHttpCallback<CommonOptions> {
            public override fun onResponse(httpResponse: HttpResponse<CommonOptions>) {
                if (httpResponse.response.code() == 200) {
                    mCommonOptions = httpResponse.result
                    // A "不限" entry with a null alias is put first while the list is still empty.
                    // Options A and B therefore become 不限(null), A(A), B(B). Here each status
                    // string serves as both name and alias.
                    for (i in 0 until mCommonOptions!!.options.key_search_status.size) {
                        if (mKeyStatus!!.size == 0) {
                            mKeyStatus!!.add(BaseObject(i, "不限", null))
                        }
                        mKeyStatus!!.add(BaseObject(i, mCommonOptions!!.options.key_search_status[i], mCommonOptions!!.options.key_search_status[i]))
                    }
                    mKeyStatusAdapter!!.setDataSource(mKeyStatus)
                    for (i in 0 until mCommonOptions!!.options.key_approve_status.size) {
                        if (mAproStatus!!.size == 0) {
                            mAproStatus!!.add(BaseObject(i, "不限", null))
                        }
                        // For approval status, code type and date type, the name is displayed and
                        // the type is sent as the alias.
                        mAproStatus!!.add(BaseObject(i, mCommonOptions!!.options.key_approve_status[i].name, mCommonOptions!!.options.key_approve_status[i].type))
                    }
                    mAproStatusAdapter!!.setDataSource(mAproStatus)
                    for (i in 0 until mCommonOptions!!.options.key_code_type.size) {
                        if (mKeyCodeType.size == 0) {
                            mKeyCodeType.add(BaseObject(i, "不限", null))
                        }
                        mKeyCodeType.add(BaseObject(i, mCommonOptions!!.options.key_code_type[i].name, mCommonOptions!!.options.key_code_type[i].type))
                    }
                    for (i in 0 until mCommonOptions!!.options.key_date_type.size) {
                        if (mKeyDateType.size == 0) {
                            mKeyDateType.add(BaseObject(i, "不限", null))
                        }
                        mKeyDateType.add(BaseObject(i, mCommonOptions!!.options.key_date_type[i].name, mCommonOptions!!.options.key_date_type[i].type))
                    }
                } else {
                    // A non-200 reply shows the HTTP message and leaves all four lists unchanged.
                    AlertToast(httpResponse.response.message())
                }
            }

            public override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                // The network-unavailable message is shown as is. Any other failure shows a
                // generic text.
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else "获取选项失败")
            }
        })
    }

    /*获取用户权限*/
    private fun GetOrgPermission() {
        SettingNetRequest(mContext).getOrgPermission(GetOrgPermissionResult::class.java, object : OkHttpCallback<GetOrgPermissionResult> {
            public override fun onResponse(httpResponse: HttpResponse<GetOrgPermissionResult>) {
                // Every level down to key_permission must be present with a 200 code. Otherwise
                // isFirst stays true and the refresh just ends, so the next pull retries the
                // permission request.
                if (httpResponse.response.code() == 200 && httpResponse.result != null && httpResponse.result.orgPermission != null && httpResponse.result.orgPermission.key_permission != null) {
                    isFirst = false
                    keyPermission = httpResponse.result.orgPermission.key_permission
                    // The view flags decide whether the org and agent fields are visible, and the
                    // select flags decide whether they can be tapped. The department row is hidden
                    // only when both fields are hidden.
                    mOrgView!!.visibility = if (keyPermission!!.list.view_department) View.VISIBLE else View.GONE
                    spaceText!!.visibility = if (keyPermission!!.list.view_department) View.VISIBLE else View.GONE
                    mAgentView!!.visibility = if (keyPermission!!.list.view_agent) View.VISIBLE else View.GONE
                    if (mOrgView!!.visibility == View.GONE && mAgentView!!.visibility == View.GONE) {
                        layout_department!!.visibility = View.GONE
                    }
                    mOrgView!!.isClickable = keyPermission!!.list.select_department
                    mAgentView!!.isClickable = keyPermission!!.list.select_agent

                    // view_org supplies the default org label and the org ids used as both the
                    // default scope and the agent picker scope. if_agent shows the current user's
                    // name in the agent field.
                    if (keyPermission!!.list.view_org != null) {
                        mOrgView!!.text = keyPermission!!.list.view_org.org_name
                        mAgentView!!.text = if (keyPermission!!.list.view_org.if_agent) userInfo?.name else null
                        orgIdForAgent = keyPermission!!.list.view_org.org_ids
                        defaultOrgId = keyPermission!!.list.view_org.org_ids
                    }
                    // The initial scope is the user's own id when agent_position is set, otherwise
                    // the default org ids. Page 1 is then requested.
                    if (keyPermission!!.list.agent_position) {
                        userInfo?.let { param.agent_id = "" + it.id }
                    } else {
                        param.org_id = defaultOrgId
                    }
                    curPager = 1
                    getKeyList(curPager)
                } else {
                    ptr_header?.refreshComplete()
                }
            }

            public override fun onFailure(call: Call, e: IOException) {
                ptr_header?.refreshComplete()
                AlertToast(if ("网络不可用,请检查网络" == e.message) e.message else "获取权限失败")
            }
        })
    }

    /*展示时间选择器*/
    private fun showTimePicker(v: View) {
        // The picker spans 70 years before now to 10 years after now.
        val calendarStart = Calendar.getInstance()
        calendarStart.add(Calendar.YEAR, -70)
        val calendarEnd = Calendar.getInstance()
        calendarEnd.add(Calendar.YEAR, 10)
        TimePickerDialog.Builder()
                .setCallBack { dialog, millseconds ->
                    var startTime = mStartDateView!!.text.toString()
                    var endTime = mEndDateView!!.text.toString()
                    when (v.id) {
                        R.id.txt_date_start -> {
                            startTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
                        }
                        R.id.txt_date_end -> {
                            endTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
                        }
                    }
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !DateUtil.isDate2Bigger(startTime, endTime)) {
                        AlertToast("开始日期应该小于等于结束日期")
                        return@setCallBack
                    }
                    // Only non-empty values are written, so picking just an end date leaves
                    // start_at untouched.
                    if (!TextUtils.isEmpty(startTime)) {
                        mStartDateView!!.text = startTime
                        param.start_at = startTime
                    }
                    if (!TextUtils.isEmpty(endTime)) {
                        mEndDateView!!.text = endTime
                        param.end_at = endTime
                    }
                }
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(calendarStart.timeInMillis)
                .setMaxMillseconds(calendarEnd.timeInMillis)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.apptheme))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(resources.getColor(R.color.black2))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(16)
                .build().show(supportFragmentManager, "mDialogAll")
    }

    /**
     * One shared dialog instance is reused for both option lists. If it was not created, the call
     * does nothing.
     */
    private fun showSelectorDialog(titile: String, list: MutableList<out BaseObject>, v: View) {
        if (mSelectorDialog == null) {
            return
        }
        mSelectorDialog!!.setChoiceMode(2)
        mSelectorDialog!!.setTitle(titile)
        mSelectorDialog!!.setOptionData(list, v)
    }
}
