/*
 * Shows a paged, pull-to-refresh list of records fetched through HyglModel, with three drop-down
 * panels that edit one shared HyglSearchParam. getData must run first: it builds the search
 * defaults and option lists and subscribes to the model's LiveData, whose callbacks fill listItems
 * and clear the refreshing or loading flag. getList then composes the tabs, the list and the
 * overlay panels. Any code that sets isrefreshing to true restarts a LaunchedEffect that requests
 * page 1, and the code that sets it includes a swipe, a panel's confirm button or an activity
 * result. Scrolling the footer into view requests the next page. Filter edits go into searchParam
 * and the label state right away, but reach the server only with the next request.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.runtime.rememberUpdatedState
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
import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtMost
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.draw.alpha
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.ranges.coerceIn
import androidx.compose.foundation.layout.PaddingValues
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView
import com.melmerio.agent.activity.tpgl.TpListActivity
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.widget.timedialog.TimePickerDialog1
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import java.util.Locale

/**
 * Keeps the Android callbacks and the Compose UI in one class, with all screen state in fields.
 * The tap handler objects built in getList each receive this activity instance.
 */
class HyglCpListActivity : BaseCpActivity() {
    /**
     * Becomes true when the footer finds either an empty latest page while rows are already shown,
     * or no rows after an answer has arrived. While it is true the scroll listener asks for no
     * more pages. Only the refresh effect sets it back to false.
     */
    var isEnd = false
    /**
     * Stays false until either model observer has fired once. The footer uses it to tell a screen
     * still waiting for its first answer, which shows nothing, from an empty result, which shows
     * the empty image.
     */
    private var isReqestInterface = false
    /**
     * Created by getData. Every later use goes through !!, so getData has to run before any tap,
     * dialog callback, activity result or effect touches it. Filter edits are written here at once
     * but reach the server only with the next getHyglList call.
     */
    var searchParam: HyglSearchParam? = null

    /**
     * Created on first access. getData calls initRequest on it before observing its LiveData
     * fields, and getList receives the same instance as a parameter.
     */
    private val mModel by lazy { HyglModel() }
    /**
     * One-based number of the page last requested. Load-more increments it before the call and
     * refresh resets it to 1. Both observers compare it with 1 to decide whether to clear the
     * refresh flag or the load-more flag, so it must not change while a request is out.
     */
    var currentPage = 1
    /**
     * A department pick sets this to the very list object just stored in searchParam.org_id. A
     * later agent pick gives searchParam a new list and leaves this field on the earlier one.
     */
    var orgIdForAgent:MutableList<String> = arrayListOf()

    companion object {
        // Request codes matched in onActivityResult: 6 for the department pick and 7 for the agent
        // pick. They sit next to the literal code 1, which is used for a data update.
        private const val SELECT_SINGLE_BM = 6
        private const val SELECT_SINGLE_PERSON = 7
    }


    /**
     * Label texts for the filter widgets, held in Compose state so that assigning them redraws the
     * panels. The initial status, date-type and key-type texts equal the values getData writes
     * into searchParam. The two date strings stay empty until setData fills them.
     */
    internal var bmString by mutableStateOf<String?>("部门")
    internal var agentString by mutableStateOf<String?>("经纪人")
    internal var statusString by mutableStateOf("未审核")
    internal var timeTypeString by mutableStateOf<String?>("核验日期")
    internal var bhTypeString by mutableStateOf<String?>("房源编号")
    internal var startTimeString by mutableStateOf<String?>("")
    internal var endTimeString by mutableStateOf<String?>("")
    /**
     * Options of the status panel in display order. A row's position here is the index compared
     * with traceStatusState, whose starting value 1 selects the second entry, the same status
     * getData sets as the default.
     */
    private var mTraceStatus: MutableList<String> = mutableListOf()
    /**
     * Starts as true, so the refresh effect in getList fires on the first composition and loads
     * page 1 after its one-second delay. Later, setting it to true from anywhere reloads with the
     * current searchParam. The observers set it back to false.
     */
    internal var isrefreshing: Boolean? by mutableStateOf(true)
    /**
     * True while a next-page request is out. It blocks further load-more calls and adds the
     * spinner row at the bottom of the list.
     */
    internal var isloading: Boolean? by mutableStateOf(false)
    /**
     * Rows of every page loaded so far. It is a plain list, not Compose state. The list redraws
     * only because the same observer callback that changes it also writes isrefreshing or
     * isloading, which are state.
     */
    var listItems: MutableList<GetSKListResult.DataBean> = mutableListOf<GetSKListResult.DataBean>()

    /**
     * Options of the transaction-type chips in the third panel. categoryState indexes into it and
     * starts at 0, the first entry.
     */
    var categorys: MutableList<String> = mutableListOf()
    /**
     * Read as dp by the indicators. The animation is refreshTriggerDistance minus SPACE tall, so
     * 80.dp − 30.dp = 50.dp here. AnimationIndicator also adds three times SPACE to the pull
     * length that maps to full progress.
     */
    val SPACE = 30


    /**
     * getData is called inside the content lambda, before getList. So searchParam, the option
     * lists and the observers exist before getList composes and before its effects dereference
     * searchParam.
     */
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

    /**
     * Applies results from screens started with these request codes. The department and agent
     * picks only rewrite searchParam and the labels, and the rows stay until a refresh is
     * triggered. Code 1 with result 1 is the one case that triggers a refresh directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Setting the state flag is all that is needed. The LaunchedEffect keyed on
            // isrefreshing restarts and asks for page 1 after its delay, unless the flag is
            // already true and a reload is under way.
            1 ->                 //更新数据
                if (resultCode == 1) {
                    isrefreshing = true
                }
            // A department pick replaces the org list with one that holds only the returned org_id
            // and drops any agent. agent_id and agentString are therefore both nulled together,
            // and orgIdForAgent keeps this same list object.
            SELECT_SINGLE_BM ->{
                if (data != null) {
                    searchParam!!.org_id = mutableListOf()
                    searchParam!!.org_id.add(data.getStringExtra("org_id"))
                    orgIdForAgent = searchParam!!.org_id
                    searchParam!!.agent_id = null
                    bmString = data.getStringExtra("org_name")
                    agentString = null

                }
            }
            // An agent pick carries the agent's own org, so org_id is again reset to a single
            // entry and both labels are taken from the result. orgIdForAgent is left as it was.
            SELECT_SINGLE_PERSON ->{
                if (data != null) {
                    searchParam!!.org_id = mutableListOf()
                    searchParam!!.agent_id = data.getStringExtra("id")
                    searchParam!!.org_id.add(data.getStringExtra("org_id"))
                    bmString = data.getStringExtra("org_name")
                    agentString = data.getStringExtra("name")
                }
            }
        }
    }

    /**
     * Sets up the request defaults and the model observers, and must run before getList. The
     * option lists are cleared before they are filled, so running it again still leaves four
     * entries in each list rather than eight.
     */
    private fun getData() {
        mModel.initRequest(baseContext)
        searchParam = HyglSearchParam()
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
        setData()
        // For page results, page 1 replaces the rows and any later page appends to them. A null
        // result still clears the matching flag but leaves listItems unchanged, so a refresh that
        // returns null keeps the old rows. Example: currentPage 3 with 20 rows appends those 20
        // and clears isloading.
        mModel.mDataBean.observe(this) { dataBean: GetSKListResult? ->
            isReqestInterface = true
            if (currentPage == 1) {
                isrefreshing = false
            } else {
                isloading = false
            }
            if (dataBean != null) {
                if (currentPage == 1) {
                    listItems.clear()
                }
                listItems.addAll(dataBean.data)
            }
        }
        // Only a false status clears a flag, which ends the spinner of a failed request. A true or
        // null status only records that an answer came and leaves the flags to the data observer.
        mModel.mStatus.observe(this) { status: Boolean? ->
            isReqestInterface = true
            if (status == false) {
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    isloading = false
                }
            }
        }
    }

    /**
     * Default date range runs from one month ago to today. It is written into both the label state
     * and searchParam, so the first request matches the dates shown. The pattern uses the device's
     * default locale.
     */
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

    /**
     * Steps back one calendar month, and Calendar clamps the day. For example, the 31st of a month
     * whose previous month has 30 days becomes the 30th. The shifted date is formatted as yyyy-M-d
     * with no time of day, and DateUtil.getDate builds the returned Date from that text.
     */
    fun getMonthAgo(date: Date): Date {
        val df = SimpleDateFormat("yyyy-M-d")
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.MONTH, -1) //得到前一个月
        return DateUtil.getDate(df.format(c.time))
    }

    /**
     * Builds the whole screen: the top bar, three tab headers, the pull-to-refresh list, and three
     * overlay panels stacked over the list in one Box. Each tab keeps a tap counter, and an odd
     * value means its panel is open. The panels edit searchParam and the label fields, and their
     * confirm buttons close the panel and set isrefreshing.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun getList(mModel: HyglModel) {
        // Tab counters. Tapping a header adds one to its counter and zeros the other two, so at
        // most one panel is open. Example: tab1 is 1 (open) and header 2 is tapped, giving tab1 0
        // and tab2 1. Tapping header 2 again makes it 2, which is closed.
        var tab1Selected by remember { mutableStateOf(0) }
        val tab2State = remember { mutableStateOf(0) }
        var tab2Selected by tab2State
        var tab3Selected by remember { mutableStateOf(0) }
        // Both lambdas switch on parity. An even counter gives dark grey text and the down arrow,
        // and an odd one gives the blue text and up arrow of an open tab. remember keeps the same
        // lambda instances across recompositions.
        val getTextColor: (Int) -> Color = remember {
            { index: Int -> if (index % 2 == 0) Color(0xFF333333) else Color(0xFF3E7BFA) }
        }
        val tabArrowRes: (Int) -> Int = remember {
            { index: Int -> if (index % 2 == 0) R.mipmap.icon_down else R.mipmap.icon_up }
        }
        val listState = rememberLazyListState()
        // Latest page result as Compose state. It is passed on to getListContent, where an empty
        // data list in it marks the end of paging.
        val mHyglSearchParam = mModel.mDataBean.observeAsState()
        // Serves both as the pull distance that triggers a refresh and as the starting value of
        // contentYOffset.
        val contentHeight = 80.dp
        // The selections are kept as MutableState objects, not only as delegated vars, because the
        // handler objects below receive the state objects themselves. Status starts at index 1 and
        // category at 0, matching the defaults getData writes into searchParam.
        val traceStatusState = remember { mutableStateOf(1) }
        var traceStatusSelected by traceStatusState
        val categoryState = remember { mutableStateOf(0) }
        var categorySelected by categoryState
        val keywordsState = remember { mutableStateOf(TextFieldValue("")) }
        var keywordsValue by keywordsState
        // Accompanist applies the isRefreshing argument again on every recomposition, so the
        // indicator follows isrefreshing, which the observers clear when an answer arrives.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isrefreshing!!)
        var animDuration by remember { mutableStateOf(10) }

        // contentYOffset and animDuration are not reassigned in getList. animateDpAsState starts
        // at its target, so the offset given to the list (contentYOffset minus the animated value)
        // stays 0.dp with these values.
        var contentYOffset by remember { mutableStateOf(contentHeight) }


        val animatedContentYOffset by animateDpAsState(
            targetValue = contentYOffset,
            animationSpec = tween(durationMillis = animDuration),
            label = "contentYOffset"
        )

        // Each panel flag animates between 0f and 1f with the default spec. The AnimatedVisibility
        // blocks test for exactly 1f, so a panel starts to enter only once this animation has
        // settled at 1f. It starts to leave as soon as the value drops below 1f.
        val isExpansion by animateFloatAsState(
            targetValue = if (tab1Selected % 2 != 0) 1f else 0f,
        )

        val isExpansion2 by animateFloatAsState(
            targetValue = if (tab2Selected % 2 != 0) 1f else 0f,
        )

        val isExpansion3 by animateFloatAsState(
            targetValue = if (tab3Selected % 2 != 0) 1f else 0f,
        )

        // Item count at which the last next-page request was fired. Comparing against it stops the
        // same bottom position from requesting twice, and a refresh resets it to 0.
        var pageCount by remember { mutableStateOf(0) }
        // Keyed on isrefreshing, so each change of the flag cancels any pending wait and starts
        // the block again. When the flag turns false the new run does nothing. Setting it to true
        // while it is already true changes nothing, so a second trigger during the wait or the
        // request adds no request.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!) {
                delay(1000)
                // Page, end flag, loading flag and recorded count are reset before the call, so the
                // request asks for page 1 and load-more is enabled again afterwards.
                currentPage = 1
                isEnd = false
                isloading = false
                pageCount = 0
                mModel.getHyglList(currentPage, searchParam!!)
            }
        }

        // listState is remembered, so this effect starts once and keeps collecting while getList
        // stays composed.
        LaunchedEffect(listState) { // 监听列表的滚动状态 实现滑动到底部加载更多
            // snapshotFlow emits only when the last visible index changes, and the total count is
            // read at that moment. The footer item sits at index listItems.size, so lastIndex ==
            // total - 1 means the footer is visible, and total > 1 means at least one real row
            // exists.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
                .collect { lastIndex ->
                    val total = listState.layoutInfo.totalItemsCount
                    // Example: 20 rows plus the footer make 21 items. When the footer shows,
                    // pageCount becomes 21 and page 2 is requested. The spinner row raises the
                    // count to 22, but isloading blocks the request. If page 2 is empty the count
                    // returns to 21, equal to pageCount, so nothing more is asked.
                    if (total > 1 && lastIndex == total - 1 && total != pageCount && !isEnd && isloading != true) {
                        pageCount = total
                        currentPage++
                        isloading = true
                        mModel.getHyglList(currentPage, searchParam!!)
                    }
                }
        }



        // 核心布局
        Column(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.bg1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶栏
            TopNavigationRow()
            // Three headers with equal weight share the width. Only the middle one shows a
            // changing label, the status chosen in its panel. The outer ones show fixed texts.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(colorResource(id = R.color.white)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // 菜单栏
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .background(colorResource(id = R.color.white))
                        .pointerInput(Unit) {
                            // Opening this tab closes the others by zeroing their counters. The
                            // panels read the counters' parity, not separate booleans.
                            detectTapGestures {
                                tab1Selected++
                                tab2Selected = 0
                                tab3Selected = 0
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        "部门",
                        color = getTextColor(tab1Selected),
                        modifier = Modifier.wrapContentSize(),
                        fontSize = 15.sp,
                        maxLines = 1
                    )
                    Image(
                        painter = painterResource(tabArrowRes(tab1Selected)),
                        contentDescription = null,
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(8.dp)
                            .width(8.dp)
                    )
                }
                // Same pattern for the status tab: its counter goes up and the other two are reset
                // to 0.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .background(colorResource(id = R.color.white))
                        .pointerInput(Unit) {
                            detectTapGestures {
                                tab2Selected++
                                tab1Selected = 0
                                tab3Selected = 0
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        statusString!!,
                        color = getTextColor(tab2Selected),
                        modifier = Modifier.wrapContentSize(),
                        fontSize = 15.sp
                    )
                    Image(
                        painter = painterResource(tabArrowRes(tab2Selected)),
                        contentDescription = null,
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(8.dp)
                            .width(8.dp)
                    )
                }
                // Same pattern for the third tab, which opens the panel with type, date and
                // keyword filters.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .background(colorResource(id = R.color.white))
                        .pointerInput(Unit) {
                            detectTapGestures {
                                tab3Selected++
                                tab1Selected = 0
                                tab2Selected = 0
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        "更多",
                        color = getTextColor(tab3Selected),
                        modifier = Modifier.wrapContentSize(),
                        fontSize = 15.sp
                    )
                    Image(
                        painter = painterResource(tabArrowRes(tab3Selected)),
                        contentDescription = null,
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .height(8.dp)
                            .width(8.dp)
                    )
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = colorResource(R.color.bg1)
            )
            // 数据列表
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Pulling past contentHeight calls onRefresh, which only sets isrefreshing. The
                // effect above does the reload after its delay. The header drawn during the pull
                // is AnimationIndicator2.
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {
                        isrefreshing = true
                    },
                    refreshTriggerDistance = contentHeight,
                    indicator = { state, refreshTriggerDistance ->
                        AnimationIndicator2(state, refreshTriggerDistance)
                    }
                ) {
                    // The Ref wrapper carries the observed result state into getListContent. A new
                    // wrapper is built each time this block recomposes.
                    getListContent(
                        listState,
                        rememberUpdatedState(contentYOffset - animatedContentYOffset),
                        this@HyglCpListActivity,
                        Ref.ObjectRef<State<GetSKListResult?>>().apply { element = mHyglSearchParam }
                    )
                }
                // Declared after SwipeRefresh in the same Box, so an open panel and its grey mask
                // are drawn over the list and receive taps in that area.
                Column(modifier = Modifier) {
                    AnimatedVisibility(
                        visible = isExpansion == 1f,
                        enter = fadeIn(animationSpec = tween(100)) + expandVertically(animationSpec = tween(100)),
                        exit = fadeOut(animationSpec = tween(100)) + shrinkVertically(animationSpec = tween(100))
                    ) {
                        // The mask fills the space below the tab bar. A tap on it adds one to the
                        // counter, which turns odd into even and closes the panel without
                        // refreshing.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInput(Unit) {
                                    detectTapGestures { tab1Selected++ }
                                }
                                .background(colorResource(id = R.color.mask_color1))
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(colorResource(id = R.color.white))
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 12.dp, top = 15.dp, end = 12.dp, bottom = 60.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Bordered box holding the department label. bmString is
                                    // written by onActivityResult for request codes 6 and 7.
                                    Surface(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .border(0.5.dp, colorResource(R.color.gray_dark), RoundedCornerShape(4.dp))
                                            .then(Modifier.padding(top = 12.dp, bottom = 12.dp))
                                            .align(Alignment.CenterVertically),
                                        color = colorResource(R.color.white)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(start = 15.dp, end = 15.dp)
                                                .pointerInput(Unit, OpenDepartmentTapHandler(this@HyglCpListActivity)),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                bmString.safe("部门"),
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .wrapContentHeight(),
                                                color = colorResource(R.color.blackfont),
                                                fontSize = 12.sp,
                                                textAlign = TextAlign.Left,
                                                maxLines = 1
                                            )
                                            Image(
                                                painter = painterResource(R.mipmap.go6),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .height(10.dp)
                                                    .width(10.dp),
                                                alignment = Alignment.Center
                                            )
                                        }
                                    }
                                    Text(
                                        "-",
                                        modifier = Modifier
                                            .width(20.dp)
                                            .wrapContentHeight(),
                                        color = colorResource(R.color.grayfont),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // Bordered box for the agent label. agentString is set by the
                                    // agent pick and nulled by a department pick.
                                    Surface(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .border(0.5.dp, colorResource(R.color.gray_dark), RoundedCornerShape(4.dp))
                                            .then(Modifier.padding(top = 12.dp, bottom = 12.dp))
                                            .align(Alignment.CenterVertically),
                                        color = colorResource(R.color.white)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(start = 15.dp, end = 15.dp)
                                                .pointerInput(Unit, OpenDepartmentAgentTapHandler(this@HyglCpListActivity)),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                agentString.safe("经纪人"),
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .wrapContentHeight(),
                                                color = colorResource(R.color.blackfont),
                                                fontSize = 12.sp,
                                                textAlign = TextAlign.Left
                                            )
                                            Image(
                                                painter = painterResource(R.mipmap.go6),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .height(10.dp)
                                                    .width(10.dp),
                                                alignment = Alignment.Center
                                            )
                                        }
                                    }
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                ) {
                                    // "重置" hands the activity to ClearSearchTapHandler, which
                                    // handles taps here.
                                    Text(
                                        "重置",
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .padding(top = 20.dp, bottom = 20.dp)
                                            .pointerInput(Unit, ClearSearchTapHandler(this@HyglCpListActivity)),
                                        color = colorResource(R.color.textc),
                                        fontSize = 15.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // Padding is applied, then the background, then padding again.
                                    // So the coloured rounded area sits inside an outer margin and
                                    // the text keeps its own inner margin.
                                    Text(
                                        "确定",
                                        modifier = Modifier
                                            .weight(2f)
                                            .wrapContentHeight()
                                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                                            .background(colorResource(R.color.dhzjcolor), RoundedCornerShape(4.dp))
                                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                                            .align(Alignment.CenterVertically)
                                            .pointerInput(Unit) {
                                                // Adding one closes the panel and setting
                                                // isrefreshing starts the reload. The department or
                                                // agent choice reaches the server only through a
                                                // refresh like this one.
                                                detectTapGestures {
                                                    tab1Selected++
                                                    isrefreshing = true
                                                }
                                            },
                                        color = colorResource(R.color.white),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                    // Status panel, drawn only while tab2Selected is odd and its float animation
                    // has settled.
                    AnimatedVisibility(
                        visible = isExpansion2 == 1f,
                        enter = fadeIn(animationSpec = tween(100)) + expandVertically(animationSpec = tween(100)),
                        exit = fadeOut(animationSpec = tween(100)) + shrinkVertically(animationSpec = tween(100))
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInput(Unit) {
                                    detectTapGestures { tab2Selected++ }
                                }
                                .background(colorResource(id = R.color.mask_color1))
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(colorResource(id = R.color.white))
                            ) {
                                // One row per status option. index and status are boxed in IntRef
                                // and ObjectRef so each handler gets its own row's values,
                                // together with traceStatusState and tab2State.
                                for (i in 0 until mTraceStatus.size) {
                                    val status = mTraceStatus[i]
                                    val index = i
                                    // The row whose index equals traceStatusSelected gets the
                                    // highlight colour, and all the others use the normal text
                                    // colour.
                                    Text(
                                        status,
                                        modifier = Modifier
                                            .padding(top = 10.dp, bottom = 10.dp)
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .pointerInput(Unit, StatusFilterHandler(Ref.IntRef().apply { element = index }, Ref.ObjectRef<String>().apply { element = status }, this@HyglCpListActivity, traceStatusState, tab2State)),
                                        color = colorResource(
                                            if (index == traceStatusSelected) R.color.dhzjcolor else R.color.neirong
                                        ),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                    // Third panel: transaction type, date type and range, key type and keyword.
                    AnimatedVisibility(
                        visible = isExpansion3 == 1f,
                        enter = fadeIn(animationSpec = tween(100)) + expandVertically(animationSpec = tween(100)),
                        exit = fadeOut(animationSpec = tween(100)) + shrinkVertically(animationSpec = tween(100))
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInput(Unit) {
                                    detectTapGestures { tab3Selected++ }
                                }
                                .background(colorResource(id = R.color.mask_color1))
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(colorResource(id = R.color.white))
                            ) {
                                Text(
                                    "交易类型",
                                    modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
                                    color = colorResource(R.color.grayfont),
                                    fontSize = 14.sp
                                )
                                // maxItemsInEachRow 4 fits the four categorys entries on one row,
                                // and any further entries would wrap to a new row.
                                FlowRow(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
                                        .background(colorResource(R.color.white)),
                                    maxItemsInEachRow = 4
                                ) {
                                    for (i in 0 until categorys.size) {
                                        val category = categorys[i]
                                        val index = i
                                        // The background is placed between the two paddings. It
                                        // covers the text plus the 20/10 dp inner padding, while
                                        // the outer 10/18/10 dp padding spaces the chips apart.
                                        // The selected chip gets both a different background and a
                                        // different text colour.
                                        Text(
                                            category,
                                            modifier = Modifier
                                                .padding(top = 10.dp, end = 18.dp, bottom = 10.dp)
                                                .wrapContentWidth()
                                                .wrapContentHeight()
                                                .background(
                                                    colorResource(
                                                        if (index == categorySelected) R.color.txtbg1 else R.color.bg1
                                                    ),
                                                    RoundedCornerShape(2.dp)
                                                )
                                                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp)
                                                .pointerInput(Unit, CategoryFilterHandler(Ref.IntRef().apply { element = index }, Ref.ObjectRef<String>().apply { element = category }, this@HyglCpListActivity, categoryState)),
                                            color = colorResource(
                                                if (index == categorySelected) R.color.dhzjcolor else R.color.textc
                                            ),
                                            fontSize = 12.sp,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                                Text(
                                    "日期",
                                    modifier = Modifier.padding(start = 10.dp, top = 0.dp, bottom = 10.dp),
                                    color = colorResource(R.color.grayfont),
                                    fontSize = 14.sp
                                )
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Date-type box. timeTypeString is written by the listener set
                                    // up in showSelectorDialog.
                                    Surface(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .border(1.dp, colorResource(R.color.bg1), RoundedCornerShape(1.dp))
                                            .background(colorResource(R.color.bg1))
                                            .then(Modifier.padding(top = 12.dp, bottom = 12.dp))
                                            .align(Alignment.CenterVertically),
                                        color = colorResource(R.color.bg1)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(start = 15.dp, end = 15.dp)
                                                .pointerInput(Unit, SelectorDialogHandler(this@HyglCpListActivity)),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                timeTypeString.safe("核验日期"),
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .wrapContentHeight(),
                                                color = colorResource(R.color.blackfont),
                                                fontSize = 12.sp,
                                                textAlign = TextAlign.Left,
                                                maxLines = 1
                                            )
                                            Image(
                                                painter = painterResource(R.mipmap.go6),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .height(10.dp)
                                                    .width(10.dp),
                                                alignment = Alignment.Center
                                            )
                                        }
                                    }
                                    // An empty Text 10.dp wide, used only as a gap between the two
                                    // boxes.
                                    Text(
                                        "",
                                        modifier = Modifier
                                            .width(10.dp)
                                            .wrapContentHeight(),
                                        color = colorResource(R.color.grayfont),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // Start-date box. startTimeString is set by setData and by the
                                    // id 1 branch of showTimePicker.
                                    Surface(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .border(1.dp, colorResource(R.color.bg1), RoundedCornerShape(1.dp))
                                            .background(colorResource(R.color.bg1))
                                            .then(Modifier.padding(top = 12.dp, bottom = 12.dp))
                                            .align(Alignment.CenterVertically),
                                        color = colorResource(R.color.bg1)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(start = 6.dp, end = 6.dp)
                                                .pointerInput(Unit, StartTimePickerHandler(this@HyglCpListActivity)),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                startTimeString.safe("开始日期"),
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .wrapContentHeight(),
                                                color = colorResource(R.color.blackfont),
                                                fontSize = 12.sp,
                                                textAlign = TextAlign.Left,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                            Image(
                                                painter = painterResource(R.mipmap.go6),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .height(10.dp)
                                                    .width(10.dp),
                                                alignment = Alignment.Center
                                            )
                                        }
                                    }
                                    Text(
                                        "-",
                                        modifier = Modifier
                                            .width(10.dp)
                                            .wrapContentHeight(),
                                        color = colorResource(R.color.grayfont),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // End-date box. endTimeString is set by setData and by the id
                                    // 2 branch of showTimePicker.
                                    Surface(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .border(1.dp, colorResource(R.color.bg1), RoundedCornerShape(1.dp))
                                            .background(colorResource(R.color.bg1))
                                            .then(Modifier.padding(top = 12.dp, bottom = 12.dp))
                                            .align(Alignment.CenterVertically),
                                        color = colorResource(R.color.bg1)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(start = 6.dp, end = 6.dp)
                                                .pointerInput(Unit, EndTimePickerHandler(this@HyglCpListActivity)),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                endTimeString.safe("结束日期"),
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .wrapContentHeight(),
                                                color = colorResource(R.color.blackfont),
                                                fontSize = 12.sp,
                                                textAlign = TextAlign.Left,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                            Image(
                                                painter = painterResource(R.mipmap.go6),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .height(10.dp)
                                                    .width(10.dp),
                                                alignment = Alignment.Center
                                            )
                                        }
                                    }
                                }
                                Text(
                                    "搜索",
                                    modifier = Modifier.padding(start = 10.dp, top = 0.dp, bottom = 10.dp),
                                    color = colorResource(R.color.grayfont),
                                    fontSize = 14.sp
                                )
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Key-type box. bhTypeString is written by the listener set up
                                    // in showSelectorDialog1.
                                    Surface(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .border(1.dp, colorResource(R.color.bg1), RoundedCornerShape(1.dp))
                                            .background(colorResource(R.color.bg1))
                                            .then(Modifier.padding(top = 12.dp, bottom = 12.dp))
                                            .align(Alignment.CenterVertically),
                                        color = colorResource(R.color.bg1)
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(start = 15.dp, end = 15.dp)
                                                .pointerInput(Unit, Selector1DialogHandler(this@HyglCpListActivity)),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                bhTypeString.safe("房源编号"),
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .wrapContentHeight(),
                                                color = colorResource(R.color.blackfont),
                                                fontSize = 12.sp,
                                                textAlign = TextAlign.Left,
                                                maxLines = 1
                                            )
                                            Image(
                                                painter = painterResource(R.mipmap.go6),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .height(10.dp)
                                                    .width(10.dp),
                                                alignment = Alignment.Center
                                            )
                                        }
                                    }
                                    Text(
                                        "",
                                        modifier = Modifier
                                            .width(20.dp)
                                            .wrapContentHeight(),
                                        color = colorResource(R.color.grayfont),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // The keyword text lives in keywordsState. Every edit also
                                    // copies the plain text into searchParam.keywords, so any
                                    // later request uses what is typed, including one started by a
                                    // pull rather than the confirm button.
                                    BasicTextField(
                                        value = keywordsValue,
                                        onValueChange = {
                                            keywordsValue = it
                                            searchParam!!.keywords = it.text
                                        },
                                        modifier = Modifier
                                            .weight(2f)
                                            .background(colorResource(R.color.bg1), RoundedCornerShape(1.dp))
                                            .padding(top = 12.dp, bottom = 12.dp),
                                        textStyle = TextStyle(
                                            color = colorResource(R.color.blackfont),
                                            fontSize = 12.sp
                                        ),
                                        singleLine = true,
                                        maxLines = 1,
                                        decorationBox = { innerTextField ->
                                            Box(
                                                modifier = Modifier.padding(horizontal = 12.dp),
                                                contentAlignment = Alignment.CenterStart
                                            ) {
                                                // The hint is drawn only while the text is empty. It
                                                // shares the Box with the inner field, so the cursor
                                                // appears over the hint.
                                                if (TextUtils.isEmpty(keywordsValue.text)) {
                                                    Text(
                                                        "请输入",
                                                        color = colorResource(R.color.textc1),
                                                        fontSize = 12.sp
                                                    )
                                                }
                                                innerTextField()
                                            }
                                        }
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                ) {
                                    // "重置" here hands the activity plus categoryState and
                                    // keywordsState to ResetFiltersHandler.
                                    Text(
                                        "重置",
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .padding(top = 20.dp, bottom = 20.dp)
                                            .pointerInput(Unit, ResetFiltersHandler(this@HyglCpListActivity, categoryState, keywordsState)),
                                        color = colorResource(R.color.textc),
                                        fontSize = 15.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    Text(
                                        "确定",
                                        modifier = Modifier
                                            .weight(2f)
                                            .wrapContentHeight()
                                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                                            .background(colorResource(R.color.dhzjcolor), RoundedCornerShape(4.dp))
                                            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp)
                                            .align(Alignment.CenterVertically)
                                            .pointerInput(Unit) {
                                                // As in the first panel, adding one closes this
                                                // panel and setting isrefreshing reloads page 1 with
                                                // every filter in searchParam.
                                                detectTapGestures {
                                                    tab3Selected++
                                                    isrefreshing = true
                                                }
                                            },
                                        color = colorResource(R.color.white),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * State accessors. The Dp pair moves values as plain floats in dp units, so 80.dp is read as
     * 80f and 80f is written back as 80.dp.
     */
    private fun readIntState(state: MutableState<Int>): Int = state.value

    private fun writeIntState(state: MutableState<Int>, value: Int) { state.value = value }

    private fun readTextState(state: MutableState<TextFieldValue>): TextFieldValue = state.value

    private fun readDpState(state: MutableState<Dp>): Float = state.value.value

    private fun writeDpState(state: MutableState<Dp>, value: Float) { state.value = value.dp }

    // Updates the refresh indicator offset and animation duration from the swipe state,
    // then shows the list content with overscroll disabled.
    @Composable
    private fun swipeRefreshBody(
        swipeState: SwipeRefreshState,
        minOffset: Float,
        indicatorOffsetState: MutableState<Dp>,
        durationState: MutableState<Int>,
        listState: LazyListState,
        topBarState: State<Dp>,
        activity: HyglCpListActivity,
        activity2: Ref.ObjectRef<State<GetSKListResult?>>
    ) {
        // While refreshing, the offset is pinned at minOffset. During a drag, the pixel offset is
        // converted to dp and capped at minOffset + 200 dp. For example, minOffset 80 and a 350 dp
        // pull give 280 dp, with duration 0 so the offset follows the finger. After release the
        // target is 0 with a 300 ms animation.
        if (swipeState.isRefreshing) {
            writeDpState(indicatorOffsetState, minOffset)
        } else {
            if (swipeState.isSwipeInProgress) {
                writeDpState(indicatorOffsetState, LocalDensity.current.run {
                    swipeState.indicatorOffset.toDp().coerceAtMost(minOffset.dp + 200.dp).value
                })
                writeIntState(durationState, 0)
            } else {
                writeDpState(indicatorOffsetState, 0f)
                writeIntState(durationState, 300)
            }

        }
        // Providing null for the overscroll configuration switches off the overscroll effect for
        // the list composed inside.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            getListContent(
                listState,
                topBarState,
                activity,
                activity2
            )

        }
    }

    /**
     * 动态内容
     */
    @Composable
    private fun getListContent(
        listState: LazyListState,
        currentOffsetHeightDp: State<Dp>,
        hyglCpVM: HyglCpListActivity,
        data: Ref.ObjectRef<State<GetSKListResult?>>
    ) {

        // The list is shifted down by the given offset state. Every item count includes one extra
        // footer slot at index listItems.size.
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.bg1))
                .fillMaxSize()
                .offset(y = currentOffsetHeightDp.value),
            state = listState
        ) {
            // count is listItems.size + 1, so even an empty list has one item, the footer, which
            // the scroll listener's index check relies on.
            items(count = listItems.size + 1, itemContent = { index ->
                if (index == listItems.count()) {
                    // 列表末尾的附加项：加载完成提示或空页面
                    if (listItems.count() > 0) {
                        // Paging ends when rows are shown, the latest response's data list is
                        // empty and no load is running. A null result or null data does not equal
                        // 0, so it does not end paging. Setting isEnd here stops the scroll
                        // listener from asking again.
                        if (data.element.value?.data?.size == 0 && !isloading!!) {
                            hyglCpVM.isEnd = true
                            Text(
                                text = "加载完成",
                                color = colorResource(id = R.color.txtcolor2),
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 10.dp, bottom = 10.dp)
                            )
                        }
                    } else if (listItems.count() == 0 && isReqestInterface) {
                        // An empty list counts as empty only after an answer has arrived. Then the
                        // empty image is shown and paging stops. Before the first answer the
                        // footer draws nothing.
                        hyglCpVM.isEnd = true
                        Image(
                            painterResource(id = R.mipmap.empty),
                            contentDescription = "空",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(500.dp)
                                .background(colorResource(id = R.color.bg1)),
                            contentScale = ContentScale.Inside
                        )

                    }

                } else {

                    // The whole card is one tap target. Its handler gets the row index and this
                    // activity, and the index points into listItems as it stands at that time.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.bg1))
                            .wrapContentHeight()
                            .pointerInput(Unit, OpenDetailTapHandler(Ref.IntRef().apply { element = index }, this@HyglCpListActivity)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A 10.dp divider in the background colour acts as the gap above each
                        // card.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(10.dp),
                            color = colorResource(id = R.color.bg1)
                        )
                        Column(
                            modifier = Modifier
                                .padding(start = 12.dp, end = 12.dp)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    color = colorResource(id = R.color.white),
                                    shape = RoundedCornerShape(8.dp)
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, top = 20.dp, end = 12.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {

                                // The title takes the remaining width through weight, which leaves
                                // the status badge at its natural size on the right.
                                Text(
                                    text = listItems[index]?.community_title.toString(),
                                    color = colorResource(id = R.color.black),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Left,
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                )
                                // Status badge. TextWithStrokeBackground picks its text colour
                                // from the status text.
                                TextWithStrokeBackground(
                                    listItems[index]?.status.toString()
                                );


                            }


                            Column(
                                modifier = Modifier
                                    .padding(top = 20.dp, bottom = 15.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Each line passes the label and the value to CommonText, which
                                // joins them into one string. "暂无" is passed as the fallback
                                // argument.
                                CommonText(
                                    "核验编号：",
                                    listItems[index]?.uuid.safe("暂无")
                                )
                                CommonText(
                                    "核验人员：",
                                    listItems[index]?.agent_name.safe("暂无")
                                )
                                CommonText(
                                    "核验时间：",
                                    listItems[index]?.verified_at.safe("暂无")
                                )
                                CommonText(
                                    "创建时间：",
                                    listItems[index]?.created_at.safe("暂无")
                                )

                            }
                        }
                    }
                }
            })
            // 加载中时在列表末尾显示加载提示
            if (listItems.count() > 0 && isloading!!) {
                // The spinner row is added after the footer only when rows exist and a load is
                // running. It raises the item count by one, which is why the scroll listener also
                // checks isloading. Color(235, 230, 230, 80) is RGBA, with an alpha of 80 out of
                // 255.
                item {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(
                                Color(235, 230, 230, 80)
                            )
                    ) {
                        CircularProgressIndicator(
                            strokeWidth = 2.dp,
                            color = colorResource(id = R.color.color1),
                        )
                        Text(
                            text = "正在加载...",
                            color = colorResource(id = R.color.txtcolor2),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(start = 10.dp)
                        );
                    }
                }
            }
        }
    }

    //下拉刷新动画
    @Composable
    fun refresheader(refreshTriggerDistance: Dp){
        //透明度
        var alpha by remember { mutableStateOf(1f) }
        //触发刷新的距离和高度
        val heightDp = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
        //加载动画
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.laoding))

        // The animation plays only while isrefreshing is true and loops without end. restartOnPlay
        // starts it from the beginning each time play resumes, and OnIterationFinish lets the
        // current loop finish when play stops.
        val animationState = animateLottieCompositionAsState(
            composition = composition.value,
            isPlaying = isrefreshing!!,
            iterations = LottieConstants.IterateForever,
            speed = 1f,
            restartOnPlay = true,
            cancellationBehavior = LottieCancellationBehavior.OnIterationFinish
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The animation box is refreshTriggerDistance − SPACE tall, for example 80.dp − 30.dp
            // = 50.dp, inside a column as tall as the full trigger distance.
            LottieAnimation(
                composition = composition.value,
                progress = { animationState.value },
                modifier = Modifier
                    .height(refreshTriggerDistance-SPACE.dp)
                    .width(45.dp)
            )
        }
    }

    /**
     * Pull-down header driven by the swipe state. It slides down from above as the user pulls,
     * fades in with the pull, scrubs the animation by the pull fraction, and loops the animation
     * once refreshing starts.
     */
    @Composable
    fun AnimationIndicator(
        swipeRefreshState: SwipeRefreshState,
        refreshTriggerDistance: Dp
    ) {
        //透明度
        var alpha by remember { mutableStateOf(1f) }
        var statusText by remember { mutableStateOf("") }
        //触发刷新的距离和高度
        val heightDp = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
        //拉伸的距离
        var distance = swipeRefreshState.indicatorOffset
        //转化百分比
        var fraction = (distance / (heightDp + (with(LocalDensity.current) { SPACE.dp.toPx() } * 3))).coerceIn(0f, 1f)
        var ifloading by remember { mutableStateOf(false) }
        //加载动画
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.laoding))
        // fraction above is the pull in px divided by the trigger in px plus three SPACE in px,
        // clamped to 0..1. At density 2, 80.dp is 160 px and 3 × 30.dp is 180 px, so a 170 px pull
        // gives 170 / 340 = 0.5.
        val animationState = animateLottieCompositionAsState(
            composition = composition.value,
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
            speed = 2f,
        )
        var offset by remember { mutableStateOf(-refreshTriggerDistance) }

        // While refreshing, the header is pinned fully in view. Otherwise the offset is the pull
        // in dp minus the trigger, capped at 0. A 50.dp pull gives −30.dp, and 80.dp or more shows
        // the whole header. statusText switches once the pull reaches the trigger in px.
        if (swipeRefreshState.isRefreshing) {
            // 如果已经刷新，则固定偏移量到触发距离
            statusText = "正在加载中……"
            offset = 0.dp
            ifloading = true
            alpha = 1f
        } else {
            // 否则将偏移量在刷新触发器处钳位
            offset = (LocalDensity.current
                .run { swipeRefreshState.indicatorOffset.toDp() } - refreshTriggerDistance)
                .coerceAtMost(0.dp)
            ifloading = false
            alpha = fraction
            statusText =
                if(swipeRefreshState.indicatorOffset < heightDp) "继续下拉以刷新" else "松手立即刷新"
        }


        // The column is as tall as the trigger distance and is shifted by offset, so a negative
        // value hides its upper part above the top edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = offset)
                .background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = composition.value,
                progress = {
                    // 刷新中播放循环动画，否则跟随下拉比例
                    if (swipeRefreshState.isRefreshing) animationState.value else fraction
                },
                modifier = Modifier
                    .height(refreshTriggerDistance-SPACE.dp)
                    .width(45.dp)
                    .alpha(alpha)
            )
        }
    }

    /**
     * Top bar. The back arrow calls finish() on tap, and the title takes the remaining width
     * through weight and is centred within it.
     */
    @Composable
    fun TopNavigationRow() {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(colorResource(R.color.white)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = R.mipmap.back2),
                contentDescription = null,
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(25.dp)
                    .width(25.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { finish() })
                    }
            )

            Text(
                text = "核验管理",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Title and value are joined into one Text, so they share colour and size and wrap together.
     */
    @Composable
    fun CommonText(title: String, text: String) {
        Text(
            title + text,
            color = colorResource(id = R.color.txtcolor2),
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, bottom = 5.dp)
                .fillMaxWidth(),
            fontSize = 14.sp,
            textAlign = TextAlign.Left
        )
    }

    /**
     * Pill-shaped status label whose colours can be overridden through its parameters.
     */
    @Composable
    fun TextWithStrokeBackground(
        text: String,
        strokeColor: Color = colorResource(R.color.textc5),
        backgroundColor: Color = colorResource(R.color.bg9),
        contentPadding: PaddingValues = PaddingValues(start = 15.dp, top = 3.dp, end = 15.dp, bottom = 3.dp)
    ) {
        // The border is applied before the padding, so the stroke surrounds the padded area and
        // not just the text.
        Surface(
            modifier = Modifier
                .border(
                    width = 0.5.dp,
                    color = strokeColor,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(contentPadding),
            color = backgroundColor
        ) {
            // The three status strings from mTraceStatus, other than "不限", each get their own
            // colour. Any other text, including an unexpected status, uses dhzjcolor.
            val textColor = when (text) {
                "未审核" -> colorResource(R.color.weishenhe)
                "已审核" -> colorResource(R.color.yishenhe)
                "已删除" -> colorResource(R.color.redfont1)
                else -> colorResource(R.color.dhzjcolor)
            }

            Text(
                text = text,
                color = textColor,
                fontSize = 12.sp,
                modifier = Modifier.wrapContentSize()
            )
        }
    }

    private fun readText(state: MutableState<String>) = state.value

    private fun readFloat(state: MutableState<Float>) = state.value

    /**
     * Plain state setters. They write the value directly and do not animate it.
     */
    private fun writeFloat(state: MutableState<Float>, value: Float) {
        state.value = value
    }

    private fun readFlag(state: MutableState<Boolean>) = state.value

    private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * LottieCompositionResult.value is null until the composition has loaded.
     */
    private fun readComposition(result: LottieCompositionResult): LottieComposition? = result.value

    private fun readProgress(state: LottieAnimationState) = state.value

    /**
     * Gives the dp amount as a Float, so 12.dp is read as 12f. writeDp below converts a Float back
     * the same way.
     */
    private fun readDp(state: MutableState<Dp>) = state.value.value

    private fun writeDp(state: MutableState<Dp>, value: Float) {
        state.value = value.dp
    }

    // While refreshing, the animation progress is used instead of the given value.
    private fun progressOrFallback(
        state: SwipeRefreshState,
        fallback: Float,
        animationState: LottieAnimationState
    ) = if (state.isRefreshing) readProgress(animationState) else fallback

    /**
     * id 1 edits the start date and id 2 the end date. The picked time is read as epoch
     * milliseconds through Date(timeT) and formatted yyyy-MM-dd in Locale.CHINA. A new date is
     * kept only if the other bound is empty or TpListActivity.isDate2Bigger accepts the pair with
     * the start first.
     */
    internal fun showTimePicker(id: Int){
        val now = Calendar.getInstance()
        now.add(Calendar.YEAR, -70)
        val now1 = Calendar.getInstance()
        now1.add(Calendar.YEAR, 10)
        val picker= TimePickerDialog1(mContext!!)
        picker.setCallBack { _, timeT ->
            when(id) {
                1 -> {
                    // When the check passes, the label and searchParam are written together, so
                    // the start shown and start_at stay equal. When it fails, a toast appears and
                    // both keep their old values.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeT))
                    if (TextUtils.isEmpty(endTimeString) || TpListActivity.isDate2Bigger(
                            format,
                            endTimeString
                        )
                    ) {
                        startTimeString = format
                        searchParam!!.start_at = startTimeString
                    } else {
                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show()
                    }

                }
                2 -> {
                    // Same check with the arguments in start-then-end order: the current start
                    // first and the new end second.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeT))
                    if (TextUtils.isEmpty(startTimeString) || TpListActivity.isDate2Bigger(
                            startTimeString,
                            format
                        )
                    ) {
                        endTimeString = format
                        searchParam!!.end_at = endTimeString
                    } else {
                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
        picker.show()

    }

    /**
     * Offers the two date types. Both string arguments of each option are identical, so date_type
     * receives the same text the label shows. The listener uses only the first picked entry, and
     * an empty pick sets both date_type and the label to null.
     */
    internal fun showSelectorDialog() {
        val valuePairs = ArrayList<BaseObject>()
        val valuePair = BaseObject(1, "创建日期", "创建日期")
        val valuePair1 = BaseObject(1, "核验日期", "核验日期")
        valuePairs.add(valuePair)
        valuePairs.add(valuePair1)
        val dialog = ValuePairSelectorCpDialog(mContext)
        // Both selector dialogs are set up the same way: choice mode 2, a title, the option list,
        // then the listener.
        dialog.setChoiceMode(2)
        dialog.setTitle("类型")
        dialog.setOptionData(valuePairs)
        dialog.setSelectListener { pickerList, _ ->
            searchParam!!.date_type = pickerList!!.firstOrNull()?.alias
            timeTypeString = pickerList.firstOrNull()?.name
        }
    }

    /**
     * Offers the four key types. As in showSelectorDialog, identical strings mean key_type equals
     * the label text, and an empty pick nulls both.
     */
    internal fun showSelectorDialog1() {
        val valuePairs = ArrayList<BaseObject>()
        val valuePair = BaseObject(1, "房源编号", "房源编号")
        val valuePair1 = BaseObject(1, "核验编号", "核验编号")
        val valuePair3 = BaseObject(1, "业主姓名", "业主姓名")
        val valuePair2 = BaseObject(1, "手机号", "手机号")
        valuePairs.add(valuePair)
        valuePairs.add(valuePair1)
        valuePairs.add(valuePair3)
        valuePairs.add(valuePair2)
        val dialog = ValuePairSelectorCpDialog(mContext)
        dialog.setChoiceMode(2)
        dialog.setTitle("编号类型")
        dialog.setOptionData(valuePairs)
        dialog.setSelectListener { pickerList, _ ->
            searchParam!!.key_type = pickerList!!.firstOrNull()?.alias
            bhTypeString = pickerList.firstOrNull()?.name
        }
    }

    /**
     * 自定义刷新动画
     */
    @Composable
    fun AnimationIndicator2(
        swipeRefreshState: SwipeRefreshState,
        refreshTriggerDistance: Dp
    ){


        // The header offset is 0 while refreshing. Otherwise it is the pull in dp minus the
        // trigger, capped at 0. For example, a 30.dp pull with an 80.dp trigger gives −50.dp, so
        // the header slides down with the finger and is fully shown from 80.dp.
        var materialIndicatorOffset by remember {
            mutableStateOf(-refreshTriggerDistance)
        }
        // show1 tells the frame animation whether to run. It is true only while the swipe state
        // reports refreshing.
        var show1 by remember {
            mutableStateOf(true)
        }
        val coroutineScope = rememberCoroutineScope()
        if (swipeRefreshState.isRefreshing) {
            materialIndicatorOffset = 0.dp
            show1 = true
        }
        else {
            val offsetY = with(LocalDensity.current) {
                swipeRefreshState.indicatorOffset.toDp()
            }

            materialIndicatorOffset =
                (offsetY - refreshTriggerDistance)
                    .coerceAtMost(0.dp)
            show1 = false
        }
        // A column as tall as the trigger distance and shifted by the computed offset, with the
        // animated image centred inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = materialIndicatorOffset)
                .background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // factory builds the ImageView once. update runs again when show1 changes, because it
            // reads that state, and starts or stops the AnimationDrawable taken from
            // load_fanimation. Both casts need that drawable to be a frame animation.
            AndroidView(
                factory = {
                    val loadLayout =
                        ImageView(it)
                    loadLayout.setImageDrawable(
                        getDrawable(R.drawable.load_fanimation)
                    )
                    val drawable =
                        loadLayout.drawable as AnimationDrawable
                    loadLayout
                },update = {
                    val drawable =
                        it.drawable as AnimationDrawable
                    if (show1){
                        drawable.start()
                    }else{
                        drawable.stop()
                    }

                },modifier = Modifier.size(48.dp)
            )
        }



    }
}
