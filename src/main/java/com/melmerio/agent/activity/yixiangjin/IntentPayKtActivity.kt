/*
 * Shows a paged, pull-to-refresh list of deposit records filtered through a drop-down menu with
 * three panels: a type list, a status list and a form with dates, date type, code type, code text,
 * payment method and organization or agent pickers. Every filter writes into one shared
 * PaySearchParam, and a refresh resets the page counter and asks IntentModel for page 1; the
 * LiveData observer then either replaces or appends the rows in the adapter. The first refresh
 * fires when the window first gains focus, and it must fetch the permission options before any
 * list request, because those options decide which pickers are shown and seed org_id or agent_id.
 * The panel option lists come from two separate requests started in init, and the organization and
 * agent pickers return their choices through onActivityResult.
 */
package com.melmerio.agent.activity.yixiangjin

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.DepartmentActivity
import com.melmerio.agent.activity.DepartmentAgentActivity
import com.melmerio.agent.activity.yixiangjin.model.IntentModel
import com.melmerio.agent.adapter.OptionSingleListAdapter
import com.melmerio.agent.adapter.TimeFilterStatusAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.CommonOptions
import com.melmerio.agent.entity.EarnestOptions
import com.melmerio.agent.entity.GetIntentPayResult
import com.melmerio.agent.entity.GetOrganizationPermissionResult
import com.melmerio.agent.entity.PaySearchParam
import com.melmerio.agent.entity.UserInfo
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.IntentMoneyRequest
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.http.SettingNetRequest
import com.melmerio.agent.utils.DateUtil
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.BaseQuickViewHolder
import com.melmerio.agent.widget.DropDownMenu
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.MyMainItemAnimation
import com.melmerio.agent.widget.NoScrollGridView
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler
import com.melmerio.agent.widget.timedialog.TimePickerDialog
import com.melmerio.agent.widget.timedialog.data.Type
import com.melmerio.agent.widget.wheel.ValuePairSelectorDialog
import okhttp3.Call
import org.xutils.view.annotation.ViewInject
import org.xutils.x
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * init builds views, list adapter and filters and starts the option requests; registerEvents
 * dereferences the lateinit intentListAdapter, so it relies on init having already run.
 */
class IntentPayKtActivity:BaseActivity() {


    /**
     * These three fields are filled by xUtils view injection; initFilterMenu also injects against
     * the inflated content layout, so the refresh frame and list can sit inside the drop-down
     * menu's content view.
     */
    @ViewInject(R.id.ptr_header)
    private lateinit var  ptr_header: PtrFrameLayout
    @ViewInject(R.id.filter_menu)
    private lateinit var mFilterMenu: DropDownMenu
    @ViewInject(R.id.recyclelist)
    private lateinit var  recyclelist: RecyclerView
    /**
     * One tab title per panel, in the same order the panels are added to mViews in initFilterMenu:
     * type list, status list, search form.
     */
    private val mFilterHeader = arrayOf(
        "类型",  "未审核", "更多",
    )

    private var mCommonRequest: CommonRequest? = null
    private var mCommonOptions: CommonOptions? = null
    private var token: String? = null
    /**
     * Built only after the common options response arrives in getOptions.
     */
    private var mIntentPayStatus: TimeFilterStatusAdapter? = null
    private lateinit var mIntentPayTypes: TimeFilterStatusAdapter
    private lateinit var mStartDateView: TextView
    private lateinit var mEndDateView: TextView
    private lateinit var mTimeType: TextView
    private lateinit var mKeyCodeView: TextView
    private lateinit var mSelectorDialog: ValuePairSelectorDialog
    /**
     * The single search object that every filter handler writes to and every list request sends;
     * values persist across refreshes until the form's reset clears them.
     */
    private var param=PaySearchParam()
    private lateinit var payTypeListView: ListView
    /**
     * Stays true until the permission options arrive with a body; while it is true, a refresh
     * fetches permissions instead of the list.
     */
    private var isFirst = true

    private lateinit var mOrgView:TextView
    private lateinit var mAgentView:TextView
    private lateinit var spaceText:TextView
    private lateinit var ll_department: LinearLayout
    /**
     * Next page to request: set to 1 on each refresh and advanced after every list result, so
     * load-more asks for the page after the last one received.
     */
    private var curPager=1
    /**
     * Created empty in init and filled by getOptions; the code-type list gets no leading "不限"
     * entry, while the date-type, status and type lists do.
     */
    private lateinit var mPayCodeType: MutableList<BaseObject>
    private lateinit var mPayDateType: MutableList<BaseObject>
    private lateinit var mPayStatusList: ListView
    private lateinit var mPayStatus: MutableList<BaseObject>
    private lateinit var mPayType:MutableList<BaseObject>
    private lateinit var mResetView: TextView
    private lateinit var mCodeTexView: EditText
    /**
     * Organization ids handed to the agent picker; it follows the last organization picked, or the
     * default from permissions after a reset.
     */
    private var orgIdForAgent: List<String> = ArrayList()
    /**
     * The permission result's view_org.org_ids, kept so reset can restore the default organization
     * scope.
     */
    private var defaultOrgId: List<String> = ArrayList()
    /**
     * Permission result from getOption1s; while it is null, the organization and agent pickers
     * ignore clicks.
     */
    private var mCommonOptionss: GetOrganizationPermissionResult?=null
    private val mModel by lazy {
        IntentModel()
    }

    /**
     * Request codes for the two pickers; the detail screen uses request code 0.
     */
    private val RESULT_FOR_ORG= 0x1
    private val RESULT_FOR_AGENT= 0x2
    private var userInfo: UserInfo?=null
    private var settingNetRequest: SettingNetRequest?=null
    private lateinit var confirm: TextView
    private lateinit var intentListAdapter: IntentListAdapter
    private lateinit var pay_gridview: NoScrollGridView
    private var payment_methodadapter: OptionSingleListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intent_pay)
    }

    /**
     * Order matters: the date-type and code-type lists must exist before getOptions appends to
     * them, observers are registered before any list request, and initParam runs before
     * initFilterMenu because the form's date and date-type fields are filled from param.
     */
    override fun init() {
        super.init()
        title.text = "意向金"
        userInfo=PreferenceUtils.readObjectConfig("user_info", mContext, UserInfo::class.java)
        mSelectorDialog= ValuePairSelectorDialog(mContext)
        settingNetRequest= SettingNetRequest(mContext)
        mPayCodeType= ArrayList()
        mPayDateType= ArrayList()
        initViewCallback()
        mModel.initRequest(mContext)
        initParam()
        initFilterMenu()
        getPayMethodOptions()
        getOptions()
    }

    /**
     * One-shot flag so only the first focus gain starts a load.
     */
    private var isFocuse=true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // autoRefresh drives onRefreshBegin, which on this first pass loads permissions; later
        // focus changes, such as returning from a picker, load nothing.
        if(hasFocus&&isFocuse){
            ptr_header.autoRefresh()
            isFocuse=false
        }
        LogUtil.i("devlog", "22222")
    }

    /**
     * Picker results only update param and the form labels; nothing reloads until the user taps
     * confirm. Only the detail screen's result (request 0, result 1) refreshes right away.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==0){
            if(resultCode==1){
                ptr_header.autoRefresh()
            }
        }else if(requestCode==RESULT_FOR_ORG){

            if(data!=null){
                // Example: picking an organization with id X gives org_id = [X] and agent_id =
                // null, and later agent picks are limited to X.
                param!!.org_id=ArrayList()
                param!!.org_id!!.add(data!!.getStringExtra("org_id"))
                orgIdForAgent=param!!.org_id
                param!!.agent_id=null
                mOrgView.text = data!!.getStringExtra("org_name")
                mAgentView.text=null
            }
        }else if(requestCode==RESULT_FOR_AGENT){
            if(data!=null){
                // Choosing an agent switches the filter to agent_id and drops any organization
                // filter; the organization label shows the org_name returned with the agent.
                param!!.org_id=null
                param!!.agent_id=data!!.getStringExtra("id")
                mOrgView.text = data!!.getStringExtra("org_name")
                mAgentView.text = data!!.getStringExtra("name")
            }
        }
    }
    /**
     * Loads payment methods for the form grid, prepends "不限" at index 0 and selects it, so
     * position 0 maps to an empty payment_method in the grid click handler. It relies on
     * pay_gridview, which initFilterMenu assigns before this call in init; failures and non-200
     * responses are silently ignored.
     */
    private fun getPayMethodOptions() {
        val mIntentMoneyRequest = IntentMoneyRequest(this)
        mIntentMoneyRequest.getEarnestCommon(EarnestOptions::class.java,object :OkHttpCallback<EarnestOptions>{
            override fun onResponse(httpResponse: HttpResponse<EarnestOptions>) {
                if (httpResponse.response.code() == 200) {
                    val result = httpResponse.result
                    var payment_method = result.payment_method
                    // A null list leaves payment_methodadapter null, so reset skips the
                    // payment-method part.
                    if (payment_method!=null) {
                        payment_method.add(0,"不限")
                        payment_methodadapter = OptionSingleListAdapter(this@IntentPayKtActivity, payment_method)
                        pay_gridview.adapter = payment_methodadapter
                        payment_methodadapter!!.updateUI(0)
                    }

                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }

        })
    }
    /**
     * Builds the type and status panels and the selector lists for code type and date type from
     * one common-options response.
     */
    private fun getOptions() {
        if (mCommonRequest == null) {
            mCommonRequest = CommonRequest(mContext)
        }
        token = PreferenceUtils.readStrConfig("token", mContext, "")
        mCommonRequest!!.getCommonOptions(
            token,
            CommonOptions::class.java,
            object : OkHttpCallback<CommonOptions> {
                override fun onResponse(httpResponse: HttpResponse<CommonOptions>) {
                    if (httpResponse.response.code() == 200) {
                        mCommonOptions = httpResponse.result
                        // Index in mPayStatus of the "未审核" entry, shifted by one for the leading
                        // "不限" entry. Example: deposit_status [A, "未审核"] gives [不限, A, 未审核] and
                        // pos = 2; when that label is absent, pos stays 0 and "不限" is selected.
                        var pos = 0
                         mPayStatus = ArrayList()
                        val size = mCommonOptions!!.options.deposit_status.size
                        for (i in 0 until  size) {
                            // The "不限" entry is added inside the loop only on the first pass, so
                            // an empty options array yields an empty list with no "不限" row; its
                            // null alias clears the status filter.
                            if (mPayStatus.size==0){
                                mPayStatus.add(BaseObject(i,"不限",null))
                            }
                            if ("未审核"== mCommonOptions!!.options.deposit_status[i]) {
                                pos = i + 1
                            }
                            mPayStatus.add(
                                BaseObject(
                                    i,
                                    mCommonOptions!!.options.deposit_status[i],
                                    mCommonOptions!!.options.deposit_status[i]
                                )
                            )

                        }
                        mIntentPayStatus = TimeFilterStatusAdapter(mContext, mPayStatus)
                        mPayStatusList.adapter = mIntentPayStatus

                        // Pre-selects the same status that initParam puts into param, so the panel
                        // matches the default filter.
                        mIntentPayStatus!!.updateUI(pos)

                        mPayType = ArrayList()
                        val sizType = mCommonOptions!!.options.deposit_sale_type.size
                        for (i in 0 until  sizType) {
                            if (mPayType.size==0){
                                mPayType.add(BaseObject(i,"不限",null))
                            }

                            mPayType.add(
                                BaseObject(
                                    i,
                                    mCommonOptions!!.options.deposit_sale_type[i],
                                    mCommonOptions!!.options.deposit_sale_type[i]
                                )
                            )

                        }
                        // No pre-selection here because initParam sets no type.
                        mIntentPayTypes = TimeFilterStatusAdapter(mContext, mPayType)
                        payTypeListView.adapter = mIntentPayTypes

                        // No "不限" entry: once a code type is chosen, confirm demands a code
                        // number.
                        val codeTypeSize = mCommonOptions!!.options.deposit_code_type.size
                        for (i in 0 until  codeTypeSize) {
                            mPayCodeType.add(BaseObject(i,mCommonOptions!!.options.deposit_code_type[i],mCommonOptions!!.options.deposit_code_type[i]))
                        }
                        // Same leading-"不限" pattern as the status list; choosing it stores a null
                        // date_type.
                        val size1 = mCommonOptions!!.options.deposit_date_type.size
                            for (i in 0 until  size1) {
                                if (mPayDateType.size==0){
                                    mPayDateType.add(BaseObject(i,"不限",null))
                                }
                                mPayDateType.add(BaseObject(i,mCommonOptions!!.options.deposit_date_type[i],mCommonOptions!!.options.deposit_date_type[i]))
                            }

                    } else {
                        // Non-200 responses show the HTTP status message.
                        AlertToast(httpResponse.response.message())
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    hideProgressDialog()
                    // The exception text is shown only when it equals the network-unavailable
                    // message; any other failure gets a generic options-failed message.
                    AlertToast(if("网络不可用,请检查网络" == e.message) e.message else  "获取选项失败")
                }
            })
    }

    /**
     * 初始化view的回调函数
     */
    private fun initViewCallback(){
        // Receives each page of results: page 1 replaces the rows and later pages append, using
        // curPager as it stood before this result.
        mModel.mIntentList.observe(this){
            ptr_header?.refreshComplete()
            // Page 1 uses setList, so a refresh discards the rows already shown instead of
            // stacking them.
            if(curPager==1){
                intentListAdapter.setList(it.data)
            }else{
                intentListAdapter.addData(it.data)
            }
            // The empty view is set only when the adapter holds no rows after the merge.
            if(intentListAdapter.data.size==0){
                intentListAdapter.setEmptyView(getEmptyDataView(recyclelist))
            }
            // A short page ends load-more. Example: with a page_size of 20, a page of 12 rows
            // calls loadMoreEnd, and a page of 20 keeps loading enabled.
            if (it.data.size<param.page_size){
                intentListAdapter.loadMoreModule.loadMoreEnd()
            }else{
                intentListAdapter.loadMoreModule.loadMoreComplete()
            }
            // Advanced after every result, the first page included, so after a refresh it is 2 and
            // the next load-more asks for page 2.
            curPager++
        }
        // Any status emission stops both the pull and load-more spinners; its value is not
        // inspected here.
        mModel.mStatus.observe(this){
            ptr_header?.refreshComplete()
            intentListAdapter.loadMoreModule.loadMoreComplete()
        }
    }


    /**
     * 初始化筛选菜单的布局
     */
    private fun initFilterMenu() {
        // Panels go into mViews in the same order as mFilterHeader, because setDropDownMenu pairs
        // them by position.
        val mViews = ArrayList<View>()
        // The content layout is inflated and injected before initPtrheader and initRecycleView,
        // which use the injected ptr_header and recyclelist.
        val content = layoutInflater.inflate(R.layout.recycle_content_layout1, null)
        x.view().inject(this,content)
        initPtrheader()
        initRecycleView()
        val filter1 = layoutInflater.inflate(R.layout.msg_filter_status, null)
        mViews.add(filter1)
        payTypeListView = filter1.findViewById(R.id.status_list)

        // Type and status picks apply at once: they write the alias to param, retitle the tab,
        // close the menu and refresh from page 1.
        payTypeListView.setOnItemClickListener { _, _, position, _ ->
            mIntentPayTypes.updateUI(position)
            param.type=(mIntentPayTypes.positionItem as BaseObject).alias
            // A null alias means the "不限" row was picked, so the tab gets its generic title back.
            if(param.type==null){
                mFilterMenu.setTabText("类型")
            }else{
                mFilterMenu.setTabText((mIntentPayTypes.positionItem as BaseObject).name)
            }
            mFilterMenu.closeMenu()
            ptr_header.autoRefresh()
        }

        val filter3 = layoutInflater.inflate(R.layout.msg_filter_status, null)
        mViews.add(filter3)
        mPayStatusList = filter3.findViewById(R.id.status_list)

        // Mirrors the type panel; the status alias goes to param.status, and the "不限" row restores
        // a generic tab title.
        mPayStatusList.setOnItemClickListener { _, _, position, _ ->
            mIntentPayStatus!!.updateUI(position)
            param.status=(mIntentPayStatus!!.positionItem as BaseObject).alias
            if(param.status==null){
                mFilterMenu.setTabText("审核状态")
            }else{
                mFilterMenu.setTabText((mIntentPayStatus!!.positionItem as BaseObject).name)
            }
            mFilterMenu.closeMenu()
            ptr_header.autoRefresh()
        }
        val key_search_layout = layoutInflater.inflate(R.layout.key_search_layout, null)
        mViews.add(key_search_layout)
        mStartDateView = key_search_layout.findViewById(R.id.txt_date_start)
        // The form starts from the month range and date type set by initParam.
        mStartDateView.text=param.start_date

        mEndDateView = key_search_layout.findViewById(R.id.txt_date_end)
        mEndDateView.text=param.end_date

        mTimeType = key_search_layout.findViewById(R.id.key_data_type)
        mTimeType.text=param.date_type

        pay_gridview = key_search_layout.findViewById<NoScrollGridView>(R.id.gv_pay_mothed)

        mKeyCodeView = key_search_layout.findViewById(R.id.key_code_type)
        mResetView = key_search_layout.findViewById(R.id.txt_reset)
        mCodeTexView = key_search_layout.findViewById(R.id.txt_key_code)
        mOrgView=key_search_layout.findViewById(R.id.org)
        mAgentView=key_search_layout.findViewById(R.id.agent)
        spaceText=key_search_layout.findViewById(R.id.space)
        ll_department=key_search_layout.findViewById(R.id.layout_department)
        confirm=key_search_layout.findViewById(R.id.txt_confirm)

        mStartDateView.setOnClickListener {
            showTimePicker(mStartDateView)
        }
        mEndDateView.setOnClickListener {
            showTimePicker(mEndDateView)
        }
        mTimeType.setOnClickListener {
            showSelectorDialog("日期类型", mPayDateType!!, mTimeType)
        }

        mKeyCodeView.setOnClickListener {
            showSelectorDialog("编号类型", mPayCodeType!!, mKeyCodeView)
        }

        // Only records the payment choice in param; the search runs when confirm is tapped.
        pay_gridview.onItemClickListener = OnItemClickListener { parent, view, position, id ->
            payment_methodadapter!!.updateUI(position)
            val payTypeName: String = payment_methodadapter!!.selectedOption
            if (payTypeName == "不限") {
                param.payment_method = ""
            } else {
                param.payment_method = payTypeName
            }
        }
        // Opens the organization picker limited to the permission's org_ids; the choice returns
        // with RESULT_FOR_ORG.
        mOrgView.setOnClickListener {
            if(mCommonOptionss!=null){
                val mIntent = Intent(this@IntentPayKtActivity, DepartmentActivity::class.java)
                val list= ArrayList<String>()
                list.addAll(mCommonOptionss!!.view_org.org_ids)
                mIntent.putStringArrayListExtra("org_id", list as java.util.ArrayList<String>?)
                startActivityForResult(mIntent,RESULT_FOR_ORG)
            }
        }

        // Opens the agent picker limited to orgIdForAgent, the current organization scope; the
        // choice returns with RESULT_FOR_AGENT.
        mAgentView.setOnClickListener {
            if(mCommonOptionss!=null){
                val intent = Intent(this@IntentPayKtActivity, DepartmentAgentActivity::class.java)
                val list= ArrayList<String>()
                list.addAll(orgIdForAgent)
                intent.putStringArrayListExtra("org_id", list)
                startActivityForResult(intent,RESULT_FOR_AGENT)
            }
        }
        // Clears the form and its param fields but leaves the type and status panels alone,
        // restores the permission-based scope and does not reload; the next confirm applies it.
        mResetView.setOnClickListener {
            mStartDateView.text=null
            mEndDateView.text=null
            mKeyCodeView.text=null
            mTimeType.text=null
            mCodeTexView.text=null
            if(payment_methodadapter!=null){
                payment_methodadapter!!.reSet()
                payment_methodadapter!!.updateUI(0)
                param.payment_method=""
            }
            param.start_date=null
            param.end_date=null
            param.date_type=null
            param.code=null
            param.uuid=null
            mOrgView.text=null
            mAgentView.text=null
            // Same scope rule as getOption1s: an agent-position user is filtered by their own id,
            // anyone else by the default organization ids.
            if(mCommonOptionss!=null&&userInfo!=null){
                if(mCommonOptionss!!.agent_position){
                    param!!.agent_id=""+userInfo!!.id
                    param!!.org_id=null
                }else{
                    param!!.org_id=defaultOrgId
                    param!!.agent_id=null
                }
                // Agent picks go back to the default organizations too.
                orgIdForAgent = defaultOrgId
            }

            AlertToast("重置成功")
        }
        // Reads the code text into param, checks it, then closes the menu and refreshes from page
        // 1.
        confirm.setOnClickListener {
            // Trims spaces and control characters from both ends; text that is blank after
            // trimming counts as no code.
            val uuid = mCodeTexView.getText().toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(uuid)) {
                param.uuid = uuid
            } else {
                param.uuid = null
            }
            // A code type without a number is rejected and the menu stays open; a number without a
            // code type passes.
            if (!TextUtils.isEmpty(param.code) && param.uuid == null) {
                AlertToast("请输入编号")
                return@setOnClickListener
            }
            mFilterMenu.closeMenu()
            ptr_header.autoRefresh()
        }
        mFilterMenu.setDropDownMenu(mFilterHeader.toList(), mViews,content)
    }

    /**
     * Wires the shared selector dialog and row taps; needs mSelectorDialog and intentListAdapter,
     * both created during init.
     */
    override fun registerEvents() {
        super.registerEvents()
        // Takes the first selected item, puts its name on the view that opened the dialog, and
        // uses that view's id to pick the param field that gets the alias.
        mSelectorDialog!!.setSelectListener { obj, view, position ->
            if (obj.size != 0) {
                if (view is TextView) {
                    view.text = (obj[0] as BaseObject).name
                }
                when (view.id) {
                    R.id.key_code_type -> param.code=(obj[0] as BaseObject).alias
                    R.id.key_data_type -> {
                        param.date_type=(obj[0] as BaseObject).alias
                    }
                }
            }
        }

        // Opens the detail screen with request code 0; when it returns result 1, onActivityResult
        // reloads the list.
        intentListAdapter.setOnItemClickListener { adapter, view, position ->
            var id=intentListAdapter.data[position].id
            var intent= Intent(this@IntentPayKtActivity,IntentPayDetailActivity1::class.java)
            intent.putExtra("id",id)
            startActivityForResult(intent,0)
        }
    }

    /**
     * Reuses one dialog for both selectors; the target view goes along so the select listener
     * knows which field to fill.
     */
    private fun showSelectorDialog(titile: String, list: List<BaseObject>, v: View?) {
        if (mSelectorDialog == null) {
            return
        }
        mSelectorDialog!!.setChoiceMode(2)
        mSelectorDialog!!.setTitle(titile)
        mSelectorDialog!!.setOptionData(list, v)
    }

    /**
     * 日期选择器
     * @param v
     */
    private fun showTimePicker(v: View) {
        // The picker allows dates from 70 years back to 10 years ahead and opens on today.
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.YEAR, -70)
        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.YEAR, 10)
        TimePickerDialog.Builder()
            .setCallBack { timePickerDialog, millseconds ->
                var startDate=mStartDateView.getText().toString()
                var endDate=mEndDateView.getText().toString()
                // Merges the newly picked date with the other field's current text, so the order
                // check always compares a full pair when both are set.
                when(v.id){
                    R.id.txt_date_start->{
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        val format = sdf.format(Date(millseconds))
                        startDate=format
                    }
                    R.id.txt_date_end->{
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        val format = sdf.format(Date(millseconds))
                        endDate=format
                    }
                }
                // When both dates are set and DateUtil.isDate2Bigger(start, end) returns false,
                // the pick is dropped and both fields and param stay as they were.
                if(!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)&&!DateUtil.isDate2Bigger(startDate,endDate)){
                    AlertToast("开始日期应该小于等于结束日期")
                    return@setCallBack
                }
                // Empty values are never written, so only reset can clear a date from param.
                if(!TextUtils.isEmpty(startDate)){
                    mStartDateView.text=startDate
                    param.start_date=startDate
                }
                if(!TextUtils.isEmpty(endDate)){
                    mEndDateView.text=endDate
                    param.end_date=endDate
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
            .setMinMillseconds(minDate.timeInMillis)
            .setMaxMillseconds(maxDate.timeInMillis)
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(resources.getColor(R.color.apptheme))
            .setType(Type.YEAR_MONTH_DAY)
            .setWheelItemTextNormalColor(resources.getColor(R.color.black2))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.timepicker_toolbar_bg))
            .setWheelItemTextSize(16)
            .build()
            .show(supportFragmentManager, "mDialogAll")
    }
    /**
     * Defaults the search to the current calendar month with the status and date type shown above,
     * before the form views copy these values.
     */
    private fun initParam() {
        //根据当前月份获取月初和月末
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 0)
        calendar[Calendar.DAY_OF_MONTH] = 1 //设置为1号,当前日期既为本月第一天
        val startDate = sdf.format(calendar.time)
        val cal = Calendar.getInstance()
        // getActualMaximum gives the real last day, for example 29 in February of a leap year and
        // 30 in a 30-day month.
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endDate = sdf.format(cal.time)
        param.start_date=startDate
        param.end_date=endDate
        // These strings must match option labels, since getOptions pre-selects the status entry by
        // this same text.
        param.status=("未审核")
        param.date_type=("意向成交日")
    }
    /**
     * 初始化上拉下拉
     */
    private fun initPtrheader(){
        // The header stays visible during refresh, shows for at least 1000 ms and closes over 500
        // ms.
        val header = LoadingHeader1(mContext)
        ptr_header.setKeepHeaderWhenRefresh(true)
        ptr_header.setHeaderView(header)
        ptr_header.addPtrUIHandler(header)
        ptr_header.disableWhenHorizontalMove(true)
        ptr_header.setLoadingMinTime(1000)
        ptr_header.setDurationToCloseHeader(500)
        ptr_header.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // The first refresh loads permissions first, because getIntentPayResult
                // dereferences mCommonOptionss. isFirst is cleared only on a 200 response with a
                // body, so a failed load is retried on the next pull.
                ptr_header!!.postDelayed({
                    if (isFirst) {
                        getOption1s()
                    } else {
                        curPager = 1
                        getIntentPayResult(1)
                    }
                }, 0)
            }

            //判断指定的view是否是可以进行下啦的view
            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View
            ): Boolean {
                // Allows a pull only when the list content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        })


    }

    /**
     * Needs mCommonOptionss to be set, which the isFirst gate in onRefreshBegin ensures for pull
     * refreshes. When all five permission flags are false, no request is made and the empty view
     * is shown instead.
     */
    private fun getIntentPayResult(page:Int){
        if ((!mCommonOptionss!!.agent_position!!) && (!mCommonOptionss!!.view_department!!) && (!mCommonOptionss!!.view_agent!!) && !mCommonOptionss!!.select_department!! && !mCommonOptionss!!.select_agent!!) {
            if (ptr_header != null) {
                ptr_header.refreshComplete()
            }
            intentListAdapter.setEmptyView(getEmptyDataView(recyclelist))
        }else{
            // Sends the shared param; the result comes back through the mIntentList observer in
            // initViewCallback.
            mModel.getIntentList(page,param!!)
        }
    }

    /**
     * Sets up the list with a linear layout, a custom item animation and load-more paging.
     */
    private fun initRecycleView(){
        recyclelist.setHasFixedSize(false)
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        recyclelist.setLayoutManager(linearLayoutManager)
        recyclelist.setNestedScrollingEnabled(false)
        recyclelist.setItemAnimator(MyMainItemAnimation())
        intentListAdapter=IntentListAdapter()
        intentListAdapter!!.animationEnable=true
        recyclelist.setAdapter(intentListAdapter)
        // Load-more asks for curPager, which the observer has already advanced past the last page
        // received.
        intentListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            getIntentPayResult(curPager)
        }
    }

    /**
     * Fetches the user's permission options, which set picker visibility, clickability, labels and
     * the default scope, and then loads page 1 itself.
     */
    private fun getOption1s() {
        if (settingNetRequest == null) {
            settingNetRequest = SettingNetRequest(mContext)
        }
        settingNetRequest!!.getIntentPayOptions(GetOrganizationPermissionResult::class.java,object :OkHttpCallback<GetOrganizationPermissionResult>{
            override fun onResponse(httpResponse: HttpResponse<GetOrganizationPermissionResult>) {
                // Any non-200 or empty response leaves isFirst true, so the next refresh asks for
                // permissions again.
                if (httpResponse.response!!.code() == 200) {
                    if (httpResponse.result != null) {
                        isFirst = false
                        mCommonOptionss = httpResponse.result
                        // view_department shows the organization label and its spacer, view_agent
                        // shows the agent label, and the container stays visible when either is
                        // set.
                        mOrgView.setVisibility(if (mCommonOptionss!!.isView_department) View.VISIBLE else View.GONE)
                        spaceText.setVisibility(if (mCommonOptionss!!.view_department) View.VISIBLE else View.GONE)
                        mAgentView.setVisibility(if (mCommonOptionss!!.view_agent) View.VISIBLE else View.GONE)
                        if (mCommonOptionss!!.view_agent!! || mCommonOptionss!!.view_department!!) {
                            ll_department.setVisibility(View.VISIBLE)
                        } else {
                            ll_department.setVisibility(View.GONE)
                        }
                        mOrgView.setClickable(mCommonOptionss!!.select_department)
                        mAgentView.setClickable(mCommonOptionss!!.select_agent)
                        // The agent label shows the user's own name only when view_org.if_agent is
                        // set; the org ids become both the agent-picker scope and the reset
                        // default.
                        if (mCommonOptionss!!.view_org != null) {
                            mOrgView.setText(mCommonOptionss!!.view_org.org_name)
                            mAgentView.setText(if (mCommonOptionss!!.view_org.if_agent) userInfo!!.name else null)
                            orgIdForAgent = mCommonOptionss!!.view_org.org_ids
                            defaultOrgId = mCommonOptionss!!.view_org.org_ids
                        }

                        // The initial scope is the user's own id or the default org ids, matching
                        // the reset rule.
                        if (mCommonOptionss!!.agent_position) {
                            param!!.agent_id=("" + userInfo!!.id)
                        } else {
                            param!!.org_id=(defaultOrgId)
                        }
                        getIntentPayResult(1)
                    } else {
                        // A 200 response with no body is shown as a network error and still ends
                        // the pull.
                        ptr_header.refreshComplete()
                        AlertToast(this@IntentPayKtActivity.getString(R.string.network_error))
                    }
                } else {
                    ptr_header.refreshComplete()
                }
            }

            // Ends the pull so the next pull can retry, since isFirst is still true.
            override fun onFailure(call: Call, e: IOException) {
                AlertToast(this@IntentPayKtActivity.getString(R.string.network_error))
                hideProgressDialog()
                ptr_header.refreshComplete()
            }
        })
    }

    /**
     * Inner class so convert can read the activity's resources; LoadMoreModule provides the
     * loadMoreModule used for paging.
     */
    inner class IntentListAdapter:BaseQuickAdapter<GetIntentPayResult.Data, BaseQuickViewHolder>(R.layout.item_intent_pay1),
        LoadMoreModule {
        /**
         * Binds one deposit record, with empty text for missing organization name, status, client
         * or type.
         */
        override fun convert(holder: BaseQuickViewHolder, item: GetIntentPayResult.Data) {
            holder.setText(R.id.inputperson,safe(item.org_name,""))
            holder.setText(R.id.current_status,safe(item.status,""))
            // The status color comes from the first matching substring: "未审核" and "已驳回" get the
            // same red, "已审核" its own color, and anything else gray.
            if(!TextUtils.isEmpty(item.status)){
                if(item.status.contains("未审核")){
                    holder.setTextColor(R.id.current_status,resources.getColor(R.color.redfont1))
                }else if(item.status.contains("已审核")){
                    holder.setTextColor(R.id.current_status,resources.getColor(R.color.yishenhe))
                }else if(item.status.contains("已驳回")){
                    holder.setTextColor(R.id.current_status,resources.getColor(R.color.redfont1))
                }else{
                    holder.setTextColor(R.id.current_status,resources.getColor(R.color.grayfont3))
                }
            }
            if(item.client!=null){
                holder.setText(R.id.title,safe(item.client.name,""))
            }else{
                holder.setText(R.id.title,"")
            }
            holder.setText(R.id.create_time,initDateTime(item.created_at))
            holder.setText(R.id.house_type,safe(item.type,""))
            holder.setText(R.id.enrnest_money,item.deposit+"元")
            // Types containing "租" show the price per month; all others show it in units of "万元".
            if(item.type?.contains("租") == true){
                holder.setText(R.id.cur_price,item.price+"元/月")
            }else{
                holder.setText(R.id.cur_price,item.price+"万元")
            }
        }

        /**
         * 获取日期
         */
        fun initDateTime(date: String): String {
            // Keeps only the first 10 characters of a longer value, so "yyyy-MM-dd HH:mm:ss"
            // becomes "yyyy-MM-dd"; shorter or empty input comes back unchanged.
            var mDateTime = date
            if (!TextUtils.isEmpty(date) && date.length > 10) {
                mDateTime = date.substring(0, 10)
            }
            return mDateTime
        }
    }
}
