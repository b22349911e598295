package com.melmerio.agent.activity.yixiangjin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.yixiangjin.model.IntentModel
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.adapter.BaseViewHolder
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.GetLookIntentPayLogList
import com.melmerio.agent.entity.IntentPayInfo
import com.melmerio.agent.http.ContractRelationRequest
import com.melmerio.agent.http.ContractRequest
import com.melmerio.agent.http.IntentMoneyRequest
import com.melmerio.agent.http.TrackRequest
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay
import java.util.ArrayList

class IntentCpDatailActivity : BaseCpActivity() {

    var id = 0
    private var trackRequest: TrackRequest? = null
    private var contractRequest: ContractRequest? = null
    private var userid = 0
    private val mModel: IntentModel by lazy {
        IntentModel()
    }
    val topAppBarHeight: Dp = 64.dp
    private val deposit: String = ""
    var page = 1
    var listItems: List<GetLookIntentPayLogList.LookIntentPayLog> = ArrayList()
    /**
     * Backed by Compose state, so writing it recomposes the screen and restarts the effect keyed
     * on it. Starting at true makes the first composition run the reload effect as well.
     */
    private var isrefreshing: Boolean? by mutableStateOf(true)

    private val REQUEST_CODE_MODIFY = 1
    private val BAIDU_READ_PHONE_STATE = 100
    private var intentPayInfo: IntentPayInfo.Data? = null
    private var popWindowOper: PopupWindow? = null
    private var contractRelationRequest: ContractRelationRequest? = null
    private var mTrackPopupWindow: PopupWindow? = null
    private var isDone = false
    private var intentMoneyRequest: IntentMoneyRequest? = null
    private var showurl: String? = null
    private var mSelectorDialog: ValuePairSelectorCpDialog? = null

    inner class TypeAdapter :
        BaseListAdapter<BaseObject>(ArrayList()) {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_minetopview
        }

        override fun convert(
            holder: BaseViewHolder,
            item: BaseObject?,
            position: Int
        ) {

            holder.setText(R.id.tv_title,item?.getName())
            holder.setText(R.id.tv_oper,item?.getOper())
            holder.setText(R.id.tv_num,item?.getNumer())
            var textView = holder.getView<TextView>(R.id.tv_oper)
            // Throws if the item is null; the same value is also loaded into iv_icon below.
            textView.setBackgroundResource(item?.getimage()!!)

            val ivContentImage = holder.getView<ImageView>(R.id.iv_icon)
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_icon1)
            Glide.with(holder.itemView)
                .load(item?.getimage())
                .override(120,120) // 图片宽高
                .into(ivContentImage)

            // The small overlay image loads only while iv_icon is visible.
            if (ivContentImage.visibility == View.VISIBLE) {
                Glide.with(holder.itemView)
                    .load(item?.getimage1())
                    .override(38, 38) // 图片宽高
                    .into(ivImage)
            }
        }

    }

    private var typeAdapter: TypeAdapter? = null
    private val typeList2: MutableList<BaseObject> = ArrayList()
    private val typeList1: List<BaseObject> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            //给页面使用模板渲染
            MyApplicationTheme() {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ){
                    getData()
                    getDetail(mModel)
                }

            }
        }

    }

    @Composable
    private fun getDetail(mModel: IntentModel) {
        val listState = rememberLazyListState()
        val intentDetail = mModel.mIntentDetail.observeAsState()
        val isLoadingMore = mModel.isLoadingMore.observeAsState()
        val intentLogList = mModel.mIntentLogList.observeAsState()
        // The !! throws if isrefreshing is ever set to null; reading it here keeps the indicator
        // matched to the current flag.
        val swipeRefreshState = rememberSwipeRefreshState(isrefreshing!!)
        val scope = rememberCoroutineScope()

        LaunchedEffect(Unit) {
            mModel.initRequest(baseContext)
        }

        // After a pull-to-refresh, reload the detail and the first page of the log
        LaunchedEffect(isrefreshing) {
            LogUtil.i("devlog", "enter=" + isrefreshing)
            // Because the flag starts true, this path also performs the initial load.
            if (!isrefreshing!!) {
                return@LaunchedEffect
            }
            // If isrefreshing changes during this one-second wait, the effect is cancelled and
            // restarted from the top.
            delay(1000)
            mModel.initRequest(baseContext)
            mModel.getIntentDetail(id)
            // Resetting to 1 makes the next scroll-triggered load ask for page 2.
            page = 1
            mModel.getIntentLog(id, page)
        }

        // Load the next log page once the list is scrolled to its end
        LaunchedEffect(listState) {
            // snapshotFlow emits only when the last visible index changes, so staying at the end
            // does not keep firing requests.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastIndex ->
                    if (lastIndex != null
                        && intentLogList.value != null
                        && isLoadingMore.value != true
                        && lastIndex >= listState.layoutInfo.totalItemsCount - 1
                    ) {
                        // Example: with 20 rows, the last visible index 19 reaches totalItemsCount
                        // - 1 = 19, so page becomes 2 before the request. The isLoadingMore check
                        // blocks a second request while one is in flight.
                        page++
                        mModel.getIntentLog(id, page)
                    }
                }
        }

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(id = R.color.white)
        ) {
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = { isrefreshing = true }
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                    if (intentDetail.value != null) {
                        // Rows come from listItems, not from intentLogList, and appear only once
                        // the detail is non-null.
                        items(listItems.size) { index ->
                            Text(text = listItems[index].toString())
                        }
                    }
                    if (isLoadingMore.value == true) {
                        // The spinner is one extra item and is counted in totalItemsCount.
                        item { CircularProgressIndicator() }
                    }
                }
            }
        }
    }

    private fun setMTitle(s: String) {
        LogUtil.i("devlog","setMTitle=" + s)
    }

}
