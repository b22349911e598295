package com.melmerio.agent.activity.genjin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.approval.model.TrackModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.GetIntentPayResult
import com.melmerio.agent.entity.GetSKListResult
import com.melmerio.agent.entity.TrackRecorderBean
import com.melmerio.agent.entity.TrackSearchParam
import com.melmerio.agent.http.CallRequest
import com.melmerio.agent.http.CommonRequest

class TrackListCpActivity : BaseCpActivity() {
    /**
     * Fields ending in D hold the paging state of a second list, fed by mDataBeanD and mStatusD.
     * The others follow mDataBean and mStatus.
     */
    private var isrefreshingD by mutableStateOf<Boolean?>(true)
    internal var currentPageD = 1
    internal var isloadingD by mutableStateOf<Boolean?>(false)
    private var listItemsD = mutableListOf<GetIntentPayResult.Data>()
    private var isrefreshing by mutableStateOf<Boolean?>(true)
    private lateinit var navController: NavController
    internal var currentPage = 1
    private var houseKeyTypeString by mutableStateOf("楼盘名称")
    private var operBaString by mutableStateOf("")
    private var keywordH by mutableStateOf("")
    private var description by mutableStateOf(TextFieldValue(""))
    internal var isloading by mutableStateOf<Boolean?>(false)
    private var listItems = mutableListOf<TrackRecorderBean.DataBeanX.DataBean>()
    internal var isEnd = false
    internal var isEndD = false
    /**
     * Only result code 1 is handled. Its "str" extra goes into et_reason, and a result with no
     * intent is ignored.
     */
    internal val launcher1 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            1 -> {
                val data = result.data
                if (data != null) {
                    val k = data.getStringExtra("str")
                    et_reason!!.setText(k)
                }
            }
        }
    }
    internal val launcher6 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            6 -> {
                // This is a Compose state write, so composables reading isrefreshing recompose in
                // the refreshing state.
                isrefreshing = true
            }
        }
    }

    private val launcher7 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            6 -> {

            }
        }
    }
    internal var mSearchParam: TrackSearchParam? = null
    private var mFrom = 0
    private var type: String? = null
    internal var source_id: Int = 0
    private var selIndex = 0
    internal val mModel by lazy { TrackModel() }
    internal var sponsor: String? = ""
    private var callRequest: CallRequest? = null
    private var mCommonRequest: CommonRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Runs before setContent so mSearchParam and the observers exist before MyNavHost first
        // composes.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    MyNavHost()
                }

            }
        }
    }


    /**
     * 获取数据
     */
    private fun getData() {
        mSearchParam = TrackSearchParam()
        mModel.initRequest(baseContext)
        mModel.initHRequest(baseContext)
        callRequest = CallRequest(baseContext)
        type = intent.getStringExtra("type")
        sponsor = intent.getStringExtra("sponsor")
        source_id = intent.getIntExtra("source_id", 0)

        // getIntExtra falls back to 0 when the extra is absent, so 0 leaves source_id unset in the
        // search.
        if (source_id != 0) {
            mSearchParam!!.source_id = source_id.toString()
        }
        mSearchParam!!.type = type
        mSearchParam!!.sponsor = sponsor
        // Always starts from a new list, so the status filter is exactly finished and ready.
        mSearchParam!!.source_trace_status = arrayListOf()
        mSearchParam!!.source_trace_status.add("finished")
        mSearchParam!!.source_trace_status.add("ready")
        mSearchParam!!.scope = "order_for_source_or_client_detail"

        mCommonRequest = CommonRequest(mContext)

        listItems.clear()
        listItemsD.clear()
        var bean = GetSKListResult.DataBean()
        var beanD = GetSKListResult.DataBean()
        // The response itself is not read here. Page 1 ends the refresh indicator, and later pages
        // end the load-more indicator.
        mModel.mDataBean.observe(this) { it ->
            if (currentPage == 1) {
                isrefreshing = false
            } else {
                isloading = false
            }
        }
        mModel.mStatus.observe(this) {
            // Only an explicit false ends the indicators. True or null leave them running until
            // data arrives.
            if (it == false) {
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    isloading = false
                }
            }
        }
        mModel.mDataBeanD.observe(this) { it ->
            if (currentPageD == 1) {
                isrefreshingD = false
            } else {
                isloadingD = false
            }
        }
        mModel.mStatusD.observe(this) {
            if (it == false) {
                if (currentPageD == 1) {
                    isrefreshingD = false
                } else {
                    isloadingD = false
                }
            }
        }

    }

    /**
     * navController is lateinit, so it must be assigned before back is pressed or this throws.
     */
    override fun onBackPressed() {
        navController.popBackStack()
        finish()
        super.onBackPressed()
    }
}
