package com.melmerio.agent.activity.hygl

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.approval.model.HyglModel
import com.melmerio.agent.activity.hygl.entity.HyglSearchParam
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.GetSKListResult
import com.melmerio.agent.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HyglCpListActivity : BaseCpActivity() {
    var isEnd = false
    private var isReqestInterface = false
    var searchParam: HyglSearchParam? = null

    private val mModel by lazy { HyglModel() }
    var currentPage = 1
    var orgIdForAgent:MutableList<String> = arrayListOf()

    companion object {
        private const val SELECT_SINGLE_BM = 6
        private const val SELECT_SINGLE_PERSON = 7
    }


    internal var bmString by mutableStateOf<String?>("部门")
    internal var agentString by mutableStateOf<String?>("经纪人")
    internal var statusString by mutableStateOf("未审核")
    internal var timeTypeString by mutableStateOf("核验日期")
    internal var bhTypeString by mutableStateOf("房源编号")
    internal var startTimeString by mutableStateOf("")
    internal var endTimeString by mutableStateOf("")
    private var mTraceStatus: MutableList<String> = mutableListOf()
    internal var isrefreshing: Boolean? by mutableStateOf(true)
    internal var isloading: Boolean? by mutableStateOf(false)
    var listItems: MutableList<GetSKListResult.DataBean> = mutableListOf<GetSKListResult.DataBean>()

    var categorys: MutableList<String> = mutableListOf()
    val SPACE = 30


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    getData()
                    getList(this.mModel)
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 ->                 //更新数据
                if (resultCode == 1) {
                    isrefreshing = true
                }
            SELECT_SINGLE_BM ->{
                if (data != null) {
                    searchParam!!.org_id = mutableListOf()
                    searchParam!!.org_id.add(data.getStringExtra("org_id"))
                    // orgIdForAgent shares this list object with searchParam. Choosing a person
                    // later assigns a new org_id list, so the department chosen here stays in
                    // orgIdForAgent.
                    orgIdForAgent = searchParam!!.org_id
                    // A new department clears any earlier agent, so the agent filter cannot point
                    // outside the chosen department.
                    searchParam!!.agent_id = null
                    bmString = data.getStringExtra("org_name")
                    agentString = null

                }
            }
            SELECT_SINGLE_PERSON ->{
                if (data != null) {
                    // A new list is assigned instead of clearing the old one, so the list held by
                    // orgIdForAgent is left as it was.
                    searchParam!!.org_id = mutableListOf()
                    searchParam!!.agent_id = data.getStringExtra("id")
                    searchParam!!.org_id.add(data.getStringExtra("org_id"))
                    bmString = data.getStringExtra("org_name")
                    agentString = data.getStringExtra("name")
                }
            }
        }
    }

    private fun getData() {
        mModel.initRequest(baseContext)
        searchParam = HyglSearchParam()
        // These start values match the initial labels in statusString, timeTypeString and
        // bhTypeString, so the labels and the request agree.
        searchParam!!.status = "未审核"
        searchParam!!.date_type = "核验日期"
        searchParam!!.key_type = "房源编号"
        mTraceStatus.clear()
        mTraceStatus.add("不限")
        mTraceStatus.add("未审核")
        mTraceStatus.add("已审核")
        mTraceStatus.add("已删除")
        categorys.clear()
        categorys.add("不限")
        categorys.add("出租")
        categorys.add("出售")
        categorys.add("租售")
        // This must run after searchParam is created, because setData writes into it.
        setData()
        mModel.mDataBean.observe(this) { dataBean: GetSKListResult? ->
            isReqestInterface = true
            // Page 1 is a refresh and stops the refresh indicator; any later page is a load-more
            // and stops the loading indicator.
            if (currentPage == 1) {
                isrefreshing = false
            } else {
                isloading = false
            }
            if (dataBean != null) {
                // Page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    listItems.clear()
                }
                listItems.addAll(dataBean.data)
            }
        }
        mModel.mStatus.observe(this) { status: Boolean? ->
            isReqestInterface = true
            // A successful result is handled by the mDataBean observer; here only a failure stops
            // the indicators.
            if (status == false) {
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    isloading = false
                }
            }
        }
    }

    private fun setData() {
        val df = SimpleDateFormat("yyyy-MM-dd")
        val calendars = Calendar.getInstance()
        val days = df.format(calendars.time)
        val monthAgo = df.format(getMonthAgo(calendars.time))
        startTimeString = monthAgo
        endTimeString = days
        searchParam!!.start_at = monthAgo
        searchParam!!.end_at = days
    }

    fun getMonthAgo(date: Date): Date {
        val df = SimpleDateFormat("yyyy-M-d")
        val c = Calendar.getInstance()
        c.time = date
        // Calendar keeps the day within the shorter month, so the 31st becomes the last day of a
        // 30-day month.
        c.add(Calendar.MONTH, -1) //得到前一个月
        // The pattern formats only year, month and day, so the time of day is not passed to
        // DateUtil.getDate.
        return DateUtil.getDate(df.format(c.time))
    }


}
