/*
 * Shows two tabs of records for one source, follow-ups on route "genjin" and viewings on route
 * "daikan", each as a paged, pull-to-refresh timeline built with Compose. onCreate first runs
 * getData, which builds a TrackSearchParam from the intent and registers LiveData observers on
 * mModel, and then sets MyNavHost as the content. Each screen requests page 1 when its refresh
 * flag turns true and merges each new LiveData response into its row list once, by comparing it by
 * reference with the last merged response. Each screen asks for further pages as the list scrolls.
 * The model observers end the running refresh or load-more depending on whether the current page
 * is 1, and initStr turns each row's timestamp into the relative text shown in its header.
 */
package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.ExperimentalFoundationApi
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
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.melmerio.agent.utils.safe
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.melmerio.agent.entity.BaseEntity
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import okhttp3.Call
import java.io.IOException
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import coil.compose.AsyncImage
import com.melmerio.agent.activity.KeyImgActivty
import java.util.ArrayList
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView


// The GenjinScreen composable loads and shows the tracking list with a pull-to-refresh layout.
// Members declared elsewhere in this class that this code uses:
//   val mModel: TrackModel
//   private var isrefreshing: Boolean?
//   fun AnimationIndicator2(state: SwipeRefreshState, trigger: Dp)
//   private fun genjinScreenContent(state: SwipeRefreshState, f: Dp, state1: MutableState<Dp>, state2: MutableState<Int>, state4: LazyListState, state3: State<Dp>, activity: TrackListCpActivity, dataState: State<TrackRecorderBean?>)
//   private suspend fun scrollListOnChange(state: LazyListState, activity: TrackListCpActivity, state5: MutableState<Int>)
@OptIn(ExperimentalFoundationApi::class)
class TrackListCpActivity : BaseCpActivity() {
    /**
     * Pull-to-refresh flag for the viewing tab. It starts at true, so DaikanScreen's
     * LaunchedEffect loads page 1 on its first composition. That effect and the mDataBeanD and
     * mStatusD observers set it back to false.
     */
    private var isrefreshingD by mutableStateOf<Boolean?>(true)
    /**
     * Page number for viewing requests, starting at 1. DaikanScreen's scroll handler raises it by
     * one for each further page, and a refresh sets it back to 1. The merge, footer and observer
     * code compare it with 1 to tell a replace from an append.
     */
    internal var currentPageD = 1
    /**
     * Set to 1 by DaikanScreen's scroll handler just before each further viewing page is
     * requested.
     */
    internal var currentGj = 0
    /**
     * True while a later viewing page is loading. The mDataBeanD and mStatusD observers clear it
     * when currentPageD is above 1. While it is true, daikanScreenLazyColumnContent holds back the
     * end text and shows a spinner item.
     */
    internal var isloadingD by mutableStateOf<Boolean?>(false)
    /**
     * These are the rows shown by the list. Indices 0 until size are entries.
     */
    //带看列表数据
    private var listItemsD = androidx.compose.runtime.mutableStateListOf<GetIntentPayResult.Data>()   // state: a list laid out before the answer still takes its rows
    // isrefreshing / houseKeyTypeString / operBaString compose state
    private var isrefreshing by mutableStateOf<Boolean?>(true)
    /**
     * Assigned in MyNavHost on each composition from rememberNavController. onBackPressed,
     * onTabSelected and the back arrow use this field, so they depend on the content having been
     * composed.
     */
    private lateinit var navController: NavController
    /**
     * Page number for follow-up requests. A refresh resets it to 1. The observers and the footer
     * compare it with 1 to decide between ending a refresh and ending a load-more.
     */
    internal var currentPage = 1
    private var houseKeyTypeString by mutableStateOf("楼盘名称")
    private var operBaString by mutableStateOf("")
    private var keywordH by mutableStateOf("")
    private var description by mutableStateOf(TextFieldValue(""))
    /**
     * True while a later follow-up page loads. The mDataBean and mStatus observers clear it when
     * currentPage is above 1. While it is set, genjinScreenContent suppresses the end text and
     * adds an empty item after the footer.
     */
    internal var isloading by mutableStateOf<Boolean?>(false)
    /**
     * Follow-up rows drawn by genjinScreenContent. This is a plain list, not Compose state.
     * GenjinScreen fills it during the same composition in which it reads the new mDataBean value,
     * so the rows and the response appear together.
     */
    private var listItems = mutableListOf<TrackRecorderBean.DataBeanX.DataBean>()
    // Last responses already merged into listItems and listItemsD
    private var lastGenjinPage: Any? = null
    /**
     * Viewing response most recently merged into listItemsD. DaikanScreen compares by reference
     * for the same reason as lastGenjinPage.
     */
    private var lastDaikanPage: Any? = null
    /**
     * Set to true by genjinScreenContent's footer once the last page is reached. It is reset to
     * false on each follow-up refresh and on each page-1 merge.
     */
    internal var isEnd = false
    // 已经到底
    internal var isEndD = false
    /**
     * Only result code 1 is handled. When the returned intent exists, its "str" extra is written
     * into et_reason. Any other code, or a null intent, changes nothing.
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
    /**
     * Result code 6 sets isrefreshing, which GenjinScreen's LaunchedEffect turns into a fresh
     * request for page 1. Other codes do nothing.
     */
    internal val launcher6 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            6 -> {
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
    /**
     * Search parameters for the follow-up list. getData builds them once and GenjinScreen passes
     * them to each getTrackList call. The !! uses assume getData ran first.
     */
    internal var mSearchParam: TrackSearchParam? = null
    private var mFrom = 0
    private var type: String? = null
    //当前源id
    internal var source_id: Int = 0
    /**
     * Tab index last chosen through onTabSelected: 0 for follow-ups, 1 for viewings.
     */
    private var selIndex = 0
    /**
     * Created on first access. getData initializes its request objects before any screen asks it
     * for data.
     */
    internal val mModel by lazy { TrackModel() }
    internal var sponsor: String? = ""
    private var callRequest: CallRequest? = null
    private var mCommonRequest: CommonRequest? = null

    /**
     * getData must run before setContent, so that mSearchParam, source_id and the model's requests
     * exist when the screens first compose and start their page-1 loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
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
        // A new TrackSearchParam, so every follow-up request from this activity carries the values
        // read from this intent below.
        mSearchParam = TrackSearchParam()
        mModel.initRequest(baseContext)
        mModel.initHRequest(baseContext)
        // blgj uses callRequest through !!, which relies on this assignment having run.
        callRequest = CallRequest(baseContext)
        // type, sponsor and source_id are read from the starting intent. A missing source_id reads
        // as 0, and a missing string extra reads as null.
        type = intent.getStringExtra("type")
        sponsor = intent.getStringExtra("sponsor")
        source_id = intent.getIntExtra("source_id", 0)

        // A source_id of 0 means none was given, so it is not written into the search parameters.
        if (source_id != 0) {
            mSearchParam!!.source_id = source_id.toString()
        }
        mSearchParam!!.type = type
        mSearchParam!!.sponsor = sponsor
        // The status filter is a new list holding "finished" and then "ready".
        mSearchParam!!.source_trace_status = arrayListOf()
        mSearchParam!!.source_trace_status.add("finished")
        mSearchParam!!.source_trace_status.add("ready")
        mSearchParam!!.scope = "order_for_source_or_client_detail"

        mCommonRequest = CommonRequest(mContext)

        listItems.clear()
        listItemsD.clear()
        var bean = GetSKListResult.DataBean()
        var beanD = GetSKListResult.DataBean()
        // A follow-up response ends whichever load was running. On page 1 it stops the
        // pull-to-refresh; on later pages it clears the load-more flag. The rows themselves are
        // merged in GenjinScreen, not here.
        mModel.mDataBean.observe(this) { it ->
            if (currentPage == 1) {
                isrefreshing = false
            } else {
                isloading = false
            }
        }
        // A status of false marks a failed follow-up request. It clears the same flag a response
        // would, so the refresh indicator or load-more state stops. True and null change nothing.
        mModel.mStatus.observe(this) {
            if (it == false) {
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    isloading = false
                }
            }
        }
        // Viewing responses follow the same rule, keyed on currentPageD.
        mModel.mDataBeanD.observe(this) { it ->
            if (currentPageD == 1) {
                isrefreshingD = false
            } else {
                isloadingD = false
            }
        }
        // Failed viewing requests, reported as status false, clear isrefreshingD or isloadingD in
        // the same way.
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
     * Pops the stack and finishes the activity before the default back handling runs, so back
     * leaves this activity rather than only returning to the previous tab.
     */
    override fun onBackPressed() {
        navController.popBackStack()
        finish()
        super.onBackPressed()
    }
    // Header row with the back button and the two tabs, followed by the navigation host for the two screens.
    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    fun MyNavHost() {
        // Tab index kept across recompositions. Its setter is destructured and passed to both
        // screens.
        val (selectedTab, setSelectedTab) = remember { mutableStateOf(0) } // 选中的标签索引
        val tabs = listOf("跟进记录", "带看记录")
        // Stored in the field so that onBackPressed, onTabSelected and the back arrow all use this
        // same controller.
        navController = rememberNavController()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back arrow's tap pops the stack and finishes the activity, like
                // onBackPressed, but without the default back handling.
                Image(
                    painter = painterResource(id = R.mipmap.back2),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 3.dp, end = 30.dp)
                        .height(18.dp)
                        .width(26.dp)
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onTap = {
                                    navController.popBackStack()
                                    finish()
                                }
                            )
                        }
                )
                // The tab order matches the routes: index 0 navigates to "genjin" and index 1 to
                // "daikan".
                TabRow(
                    selectedTabIndex = selectedTab,
                    modifier = Modifier
                        .padding(end = 66.dp)
                        .fillMaxWidth(),
                    containerColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.white),
                    indicator = { tabPositions: List<TabPosition> ->
                        with(TabRowDefaults) {
                            // The indicator follows the selected tab's position and is inset 23dp
                            // on each side, so it is narrower than the tab.
                            SecondaryIndicator(
                                modifier = Modifier
                                    .tabIndicatorOffset(tabPositions[selectedTab])
                                    .padding(start = 23.dp, top = 0.dp, end = 23.dp, bottom = 0.dp),
                                color =colorResource(id = R.color.dhzjcolor)
                            )
                        }
                    },
                    divider = {}
                ) {
                    // A tap updates the selection before navigating. navigate pushes the route as
                    // a new back-stack entry, even when the tab is already selected.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab == index,
                            onClick = {
                                setSelectedTab(index)
                                navController.navigate(if (index == 0) "genjin" else "daikan")
                            },
                            text = {
                                Text(
                                    text = title,
                                    color = if (selectedTab == index){
                                        // The selected title uses dhzjcolor, the same color as the
                                        // indicator; the other titles are black.
                                        colorResource(id = R.color.dhzjcolor)}else{ colorResource(id = R.color.black)
                                    },
                                    fontSize = 18.sp
                                )
                            }
                        )
                    }
                }
            }
            // rememberNavController returns a NavHostController, so this cast holds. The start
            // route "genjin" matches selectedTab's initial 0, so the follow-up tab is both shown
            // and marked first.
            NavHost(navController = navController as NavHostController, startDestination = "genjin") {
                composable("genjin") {
                    GenjinScreen(navController,setSelectedTab)
                }
                composable("daikan") {
                    DaikanScreen(navController,setSelectedTab)
                }
            }
        }
    }
    // Tab selection handler: reports the index, then refreshes and opens the matching page
    private fun onTabSelected(onSelect: (Int) -> Unit, index: Int) {
        // Reports the index first, then sets that tab's refresh flag so its screen reloads page 1,
        // then navigates to its route. Any index other than 0 or 1 only reaches onSelect.
        onSelect(index)
        when (index) {
            0 -> {
                selIndex = 0
                // This restarts GenjinScreen's LaunchedEffect only if isrefreshing was false. If
                // it is still true from an earlier refresh, the key does not change and no new
                // request starts.
                isrefreshing = true
                navController.navigate("genjin")
            }
            1 -> {
                selIndex = 1
                // Setting isrefreshingD to true makes DaikanScreen's LaunchedEffect reload page 1
                // after its short delay.
                isrefreshingD = true
                navController.navigate("daikan")
            }
        }
    }

    // ==================== 时间格式化 ====================

    // Returns a relative time ("刚刚", "N秒前" ...) within a week, otherwise the plain timestamp
    private fun initStr(s: String?): TimeDisplay {
        // Null or empty input returns empty texts with showDetail false, so the row header shows
        // nothing for the time.
        if (TextUtils.isEmpty(s)) return TimeDisplay("", "", false)
        try {
            // The pattern is built on each call. Input that does not fit it throws, and the catch
            // below shows the first 19 characters as they are.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = formatter.parse(s)
            if (date == null) return TimeDisplay(
                s!!.substring(0, minOf(s.length, 19)), "", false
            )

            // Time elapsed since the timestamp. A timestamp in the future gives a negative value,
            // which passes the first test and shows "刚刚".
            val milliseconds = Date().time - date.time
            // At most the first 19 characters, the length of the yyyy-MM-dd HH:mm:ss pattern.
            // Within a week this becomes the detail text shown beside the relative text.
            val dataStr = s!!.substring(0, minOf(s.length, 19))
            // Integer division truncates each unit. For example, 9,000,000 ms (2.5 hours) gives
            // hours = 2 and the text "2小时前".
            val seconds = milliseconds / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24

            // The tests run from the shortest span to the longest. For example, 90,000 ms fails
            // the one-minute test and passes the one-hour test, giving "1分钟前". At or beyond
            // 604,800,000 ms (seven days), the timestamp itself becomes the main text and no
            // detail is shown.
            return when {
                milliseconds < 1000 -> TimeDisplay("刚刚", dataStr, true)
                milliseconds < 60 * 1000 -> TimeDisplay("${seconds.toInt()}秒前", dataStr, true)
                milliseconds < 60 * 60 * 1000 -> TimeDisplay("${minutes.toInt()}分钟前", dataStr, true)
                milliseconds < 24 * 60 * 60 * 1000 -> TimeDisplay("${hours.toInt()}小时前", dataStr, true)
                milliseconds < 7 * 24 * 60 * 60 * 1000 -> TimeDisplay("${days.toInt()}天前", dataStr, true)
                else -> TimeDisplay(dataStr, "", false)
            }
        } catch (_: Exception) {
            // A parse failure shows the raw prefix. s is non-empty here because the empty case
            // returned above.
            return TimeDisplay(s!!.substring(0, minOf(s.length, 19)), "", false)
        }
    }
    /**
     * Follow-up tab. It merges each new mDataBean response into listItems and reloads page 1
     * whenever isrefreshing turns true. It also starts loadGenjinOnScroll on the list state and
     * draws genjinScreenContent inside a SwipeRefresh whose pull sets isrefreshing. dataState is
     * passed on so the footer can see the latest page.
     */
    @Composable
    fun GenjinScreen(navController: NavController, setSelectedTabIndex: (Int) -> Unit) {
        // Each response is merged once; page 1 replaces listItems and later
        // pages append to it.
        val dataState = mModel.mDataBean.observeAsState()
        // This block runs on every recomposition, so the reference check against lastGenjinPage
        // keeps a response from being merged twice. A page-1 response replaces the rows, and an
        // empty page 1 still clears them. An empty later page adds nothing.
        if (dataState.value?.data != null && dataState.value !== lastGenjinPage) {
            lastGenjinPage = dataState.value
            dataState.value!!.data.let {
                if (it.data.size > 0) {
                    if (currentPage == 1) {
                        isEnd = false
                        listItems.clear()
                    }
                    listItems.addAll(it.data)
                }
                else {
                    if (currentPage == 1) {
                        isEnd = false
                        listItems.clear()
                    }
                }
            }
        }
        // Swipe state driven by isrefreshing. The !! holds because every assignment to this
        // private field in the class is true or false.
        val refreshrScope = rememberSwipeRefreshState(isrefreshing!!)
        val indicatorHeight=80.dp
        // Target for the list's top offset, starting at indicatorHeight (80dp). offset animates
        // toward it with a tween lasting speed milliseconds, which starts at 10.
        val contentYOffset = remember {
            mutableStateOf(indicatorHeight)
        }
        val speed = remember {
            mutableStateOf(10)
        }
        val offset = animateDpAsState(
            targetValue = contentYOffset.value,
            animationSpec = tween(speed.value),
            label = "contentYOffset"
        )
        val rowState=rememberLazyListState()
        // Runs each time isrefreshing changes, but only a change to true reloads. After a 300 ms
        // pause it resets currentPage and isEnd and requests page 1. isrefreshing stays true until
        // the mDataBean or mStatus observer clears it.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!){
                delay(300)
                currentPage =  1
                isEnd = false
                mModel.getTrackList(currentPage, mSearchParam!!)
            }
        }
        // Int state handed to loadGenjinOnScroll. It is remembered, so its value survives
        // recomposition.
        val isLastDataLoaded = remember { mutableStateOf(0) }
        // Keyed on the list state, so the scroll watcher starts once for this list and is
        // cancelled when GenjinScreen leaves composition.
        LaunchedEffect(rowState) {
            loadGenjinOnScroll(
                rowState, this@TrackListCpActivity,
                isLastDataLoaded
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // A pull past indicatorHeight (80dp) sets isrefreshing. That value drives both the
                // indicator and the reload in the LaunchedEffect above.
                SwipeRefresh(
                    state = refreshrScope,
                    onRefresh = {
                        isrefreshing=true
                    },
                    refreshTriggerDistance=indicatorHeight,
                    indicator = { state, trigger ->
                        AnimationIndicator2(
                            state,
                            trigger
                        )
                    },
                    content = {
                        genjinScreenContent(
                            rowState,
                            offset,
                            this@TrackListCpActivity,
                            dataState
                        )
                    },
                )
            }

        }
    }


    /**
     * Writes a width and an animation duration into the given states, based on the swipe state. It
     * then shows the follow-up list with overscroll effects turned off. While refreshing, the
     * width equals refreshingWidth. While pulling, the width follows the pull with duration 0.
     * Otherwise the width returns to 0dp with a duration of 300.
     */
    @Composable
    private fun RcmdScreenRefreshIndicatorWidth(
        swipeState: SwipeRefreshState,
        refreshingWidth: Dp,
        widthState: MutableState<Dp>,
        animDurationState: MutableState<Int>,
        listState: LazyListState,
        stateValue: State<*>,
        activity: TrackListCpActivity,
        ref: Ref.ObjectRef<Any?>
    ) {
        var width by widthState
        var animDuration by animDurationState

        if (swipeState.isRefreshing) {
            // 刷新中：宽度取 refreshing 宽度
            width = refreshingWidth
        } else {
            if (swipeState.isSwipeInProgress) {
                // 拉出进行中：宽度跟随拉出距离，上限为 refreshing 宽度 + 200dp
                val density = LocalDensity.current
                // indicatorOffset is in pixels, so it is converted with the current density before
                // being compared with dp values.
                val rawOffset = with(density) { swipeState.indicatorOffset.toDp() }
                val circleThreshold = refreshingWidth + 200.dp

                // Example: with refreshingWidth at 80dp, a 350dp pull gives min(350dp, 280dp) =
                // 280dp, and a 100dp pull gives 100dp.
                width = minOf(rawOffset, circleThreshold)
                animDuration = 0
            } else {
                // 未拉动也未刷新：宽度回到 0dp，动画时长 300
                width = 0.dp
                animDuration = 300
            }
        }

        // Providing null for LocalOverscrollConfiguration turns off overscroll effects for the
        // list inside.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            genjinScreenIndicatorContent(listState, stateValue, activity, ref)
        }
    }
    // List part under the width-sized refresh indicator: stateValue is the list's top offset and ref
    // holds the observed follow-up page, as genjinScreenContent takes them.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun genjinScreenIndicatorContent(listState: LazyListState, stateValue: State<*>, activity: TrackListCpActivity, ref: Ref.ObjectRef<Any?>) {
        // ref.element must be a State, or this cast throws ClassCastException. The Dp and
        // TrackRecorderBean type arguments are not checked here, so a wrong type fails only where
        // the values are read.
        genjinScreenContent(listState, stateValue as State<Dp>, activity, ref.element as State<TrackRecorderBean?>)
    }

    /**
     * Builds the follow-up timeline from listItems: one row per item, one footer slot at index
     * listItems.size, and an extra empty item while a later page loads. recorder holds the latest
     * response and is used only to choose the footer. listTopOffset moves the whole list down.
     */
    @Composable
    private fun genjinScreenContent(state: LazyListState, listTopOffset: State<Dp>, activity: TrackListCpActivity, recorder: State<TrackRecorderBean?>) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .fillMaxSize()
                    .offset(0.dp, listTopOffset.value),
                state = state,
            ) {
                // The +1 reserves index listItems.size for the footer. With 5 rows, indices 0 to 4
                // are rows, index 4 is drawn without the connecting line, and index 5 is the
                // footer.
                items(listItems.size + 1) { index ->
                    if (index == listItems.size) {
                        if (listItems.size > 0) {
                            // The latest page came back empty, so nothing more is left. The end
                            // text shows and isEnd becomes true, but only when no later page is
                            // loading.
                            if (recorder?.value?.data?.data != null && recorder.value?.data?.data?.size!! == 0) {
                                if (!isloading!!) {
                                    isEnd = true
                                    Text(
                                        "加载完成",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(0.dp, 10.dp, 0.dp, 10.dp),
                                        color = colorResource(R.color.txtcolor2),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            } else if (currentPage == 1 && recorder.value != null && recorder.value?.data?.data?.size!! < 10) {
                                // A first page with fewer than 10 rows also counts as the end. For
                                // example, 6 rows on page 1 show the end text right after them.
                                if (!isloading!!) {
                                    isEnd = true
                                    Text(
                                        "加载完成",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(0.dp, 10.dp, 0.dp, 10.dp),
                                        color = colorResource(R.color.txtcolor2),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        } else {

                            // With no rows, the empty image appears only once a response exists,
                            // so nothing is drawn before the first load ends. isEnd is set to true
                            // here as well.
                            if (recorder?.value != null) {
                                isEnd = true
                                Image(                                        painter = painterResource(R.mipmap.empty),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(730.dp)
                                        .background(colorResource(R.color.bg1)),
                                    contentScale = ContentScale.Inside
                                )


                            }
                        }
                    } else {
                        // Rows are read by position. After a page-1 merge clears the list, the
                        // same index can hold a different item.
                        val item = listItems[index]

                        // The tap handler is keyed on item, so it restarts when a refresh puts a
                        // different item at this index.
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max)
                            .pointerInput(item, genjinItemTapHandler({ item }, this@TrackListCpActivity)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Column(modifier = Modifier
                                .wrapContentWidth()
                                .fillMaxHeight()
                                .padding(12.dp, 0.dp, 12.dp, 0.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                // A 9dp dot, then, on every row except the last, a 1dp line
                                // filling the row height. IntrinsicSize.Max on the row lets the
                                // line stretch to the height of the text column.
                                Box(modifier = Modifier
                                    .width(9.dp)
                                    .height(9.dp)
                                    .clip(CircleShape)
                                    .background(colorResource(R.color.dhzjcolor)))
                                if (index != listItems.size - 1) {

                                    Divider(modifier = Modifier
                                        .width(1.dp)
                                        .fillMaxHeight(), color = colorResource(R.color.dhzjcolor))
                                }
                            }
                            Column(modifier = Modifier
                                .padding(0.dp, 0.dp, 12.dp, 0.dp)
                                .fillMaxWidth()
                                .background(colorResource(R.color.white))
                                .wrapContentHeight(), horizontalAlignment = Alignment.Start) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(), verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The relative time is the main text. The absolute time is
                                    // added beside it only when initStr sets showDetail, which
                                    // happens for times within seven days.
                                    val timeStr = initStr(item.datetime)

                                    createStyledText32(
                                        timeStr.mainText, 12.sp, colorResource(R.color.textcolor), null, androidx.compose.ui.Modifier
                                            .wrapContentSize()
                                            .padding(0.dp, 5.dp, 0.dp, 0.dp)
                                    )


                                    if (timeStr.showDetail) {


                                        createStyledText32(
                                            timeStr.detailText, 10.sp, colorResource(R.color.txtcolor2), null, androidx.compose.ui.Modifier
                                                .padding(8.dp, 0.dp, 0.dp, 0.dp)
                                                .offset(0.dp, 2.dp)
                                                .wrapContentSize()
                                        )

                                    }
                                    createBackgroundStrokeText2(
                                        item.type_name,
                                        12.sp,
                                        colorResource(R.color.dhzjcolor),
                                        Modifier
                                            .padding(8.dp, 0.dp, 0.dp, 0.dp)
                                            .wrapContentSize()
                                            .border(0.6.dp, colorResource(R.color.bg7), RoundedCornerShape(2.dp))
                                            .background(colorResource(R.color.bg7), RoundedCornerShape(2.dp))
                                            .padding(8.dp, 0.dp),
                                    )

                                    if (item.call_record != null) {
                                        createImage(
                                            painterResource(R.mipmap.rec),
                                            16.dp,
                                            16.dp,
                                            PaddingValues(6.dp, 0.dp, 0.dp, 0.dp)
                                        )
                                    }
                                    if (item.is_top) {
                                        createImage(
                                            painterResource(R.mipmap.top),
                                            16.dp,
                                            16.dp,
                                            PaddingValues(6.dp, 0.dp, 0.dp, 0.dp)
                                        )
                                    }


                                    // A transparent weighted divider takes the remaining width and
                                    // pushes the status badge to the end of the header row.
                                    Divider(modifier = Modifier
                                        .weight(1f)
                                        .height(1.dp), color = colorResource(R.color.transparent))
                                    // The text color and the border color share one mapping: "有效"
                                    // is green, "无效" is red, and anything else, including null, is
                                    // orange. The text itself falls back to an empty string.
                                    createBackgroundStrokeText2(
                                        item.status_zh.safe(""), 12.sp, colorResource(
                                            when (item.status_zh) {
                                                "有效" -> {
                                                    R.color.wb_green1
                                                }

                                                "无效" -> {
                                                    R.color.redfont1
                                                }

                                                else -> {
                                                    R.color.wb_orange1
                                                }
                                            }
                                        ), Modifier
                                            .wrapContentSize()
                                            .border(
                                                1.dp, colorResource(
                                                    when (item.status_zh) {
                                                        "有效" -> {
                                                            R.color.wb_green1
                                                        }

                                                        "无效" -> {
                                                            R.color.redfont1
                                                        }

                                                        else -> {
                                                            R.color.wb_orange1
                                                        }
                                                    }
                                                ), RoundedCornerShape(13.dp)
                                            )
                                            .background(colorResource(R.color.white), RoundedCornerShape(13.dp))
                                            .padding(6.dp, 0.dp),
                                    )
                                }
                                Column(
                                    modifier = Modifier
                                        .padding(0.dp, 11.dp, 0.dp, 18.dp)
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .background(colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                                        .padding(8.dp, 12.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Row(
                                        modifier = Modifier, verticalAlignment = Alignment.Top
                                    ) {

                                        // The description falls back to "无内容" when missing and is
                                        // cut with an ellipsis after three lines.
                                        createStyledText31(
                                            item.description.safe("无内容"),
                                            14.sp,
                                            colorResource(R.color.black2),
                                            null,
                                            Modifier.wrapContentSize()
                                        )

                                        if (item.is_need_restock_trace) {
                                            // Only items flagged is_need_restock_trace get this
                                            // tappable text. The item reaches
                                            // TrackListCpGenjinTapHandler wrapped in a
                                            // Ref.ObjectRef, and keying on item restarts the
                                            // handler for a new row.
                                            createStyledText31(
                                                "[补录跟进内容]",
                                                14.sp,
                                                colorResource(R.color.dhzjcolor),
                                                null,
                                                Modifier
                                                    .wrapContentSize()
                                                    .pointerInput(item, TrackListCpGenjinTapHandler(Ref.ObjectRef<TrackRecorderBean.DataBeanX.DataBean>().apply { element = item }, this@TrackListCpActivity))
                                            )
                                        }
                                    }
                                    createStyledText31(
                                        item.agent_org.safe(""),
                                        14.sp,
                                        colorResource(R.color.txtcolor2),
                                        null,
                                        Modifier
                                            .padding(0.dp, 3.dp, 0.dp, 0.dp)
                                            .wrapContentSize()
                                    )
                                    // The recording line appears only when call_record exists.
                                    // With a call_time of 35 and a phone number it reads
                                    // "与<phone>的录音35s", without a phone it reads "录音35s", and
                                    // without a call_time it is empty.
                                    if (item.call_record != null) {
                                        val text =
                                            if (!TextUtils.isEmpty(item.call_record.call_time)) {
                                                if (!TextUtils.isEmpty(item.custom_phone)) {
                                                    "与" + item.custom_phone + "的录音" + item.call_record.call_time + "s"
                                                } else {
                                                    "录音" + item.call_record.call_time + "s"
                                                }
                                            } else {
                                                ""
                                            }
                                        createStyledText31(
                                            text.safe(""),

                                            11.sp,
                                            colorResource(R.color.grayfont2),
                                            null,
                                            Modifier
                                                .padding(0.dp, 3.dp, 0.dp, 0.dp)
                                                .wrapContentSize()
                                        )


                                    }
                                }
                            }


                        }
                    }
                }
                // While a later page loads, one more empty item follows the footer. It is added
                // only when rows already exist.
                if (listItems.size > 0) {
                    val bln = isloading!!
                    if (bln) {
                        item {
                        }
                    }
                }
            }
        }

    }

    // Submits a follow-up note for a call record and refreshes the list on success
    fun blgj(callRecordId:String,note:String){
        // The progress dialog stays up until onResponse or onFailure hides it.
        showProgressDialog()
        callRequest!!.blgj(callRecordId, note, BaseEntity::class.java, object : OkHttpCallback<BaseEntity> {
            override fun onResponse(httpResponse: HttpResponse<BaseEntity>) {
                hideProgressDialog()

                // Only an HTTP 200 shows the server message. A result code of 1000 also sets
                // isrefreshing, so GenjinScreen reloads page 1 and the new note appears. Any other
                // HTTP code only closes the dialog.
                if (httpResponse.response.code() == 200) {
                    AlertToast(httpResponse.result!!.message)
                    if (httpResponse.result!!.code == 1000) {
                        isrefreshing = true
                    }
                }
            }

            // Network errors dismiss the dialog and tell the user the note was not sent.
            override fun onFailure(call: Call, e: IOException) {
                hideProgressDialog()
                AlertToast("网络异常，请稍后重试")
            }

        })
    }

    /**
     * Shared text helper used by both lists. It cuts text with an ellipsis after three lines. The
     * default color is resolved from resources during composition.
     */
    @Composable
    fun createStyledText31(text: String, fontSize: TextUnit= 14.sp,color: Color = colorResource(R.color.black),fontWeight: FontWeight? = FontWeight.Normal,modifier:Modifier,textAlign: TextAlign = TextAlign.Left) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
    /**
     * Viewing tab. It merges each new mDataBeanD response into listItemsD and reloads page 1 when
     * isrefreshingD turns true. It tracks whether the list sits at its top and requests the next
     * page when the footer becomes the last visible item. Rows are drawn with CollectCard,
     * followed by an empty-state item and a footer item.
     */
    @Composable
    fun DaikanScreen(navController: NavController,setSelectedTabIndex: (Int) -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 观察列表数据
            val mDataBeanD = mModel.mDataBeanD.observeAsState()
            //数据
            mDataBeanD.value?.data?.takeIf { mDataBeanD.value !== lastDaikanPage }?.let {
                // Recording the response before merging makes later recompositions skip it,
                // because the takeIf above compares by reference.
                lastDaikanPage = mDataBeanD.value
                // Page 1 replaces the list and resets isEndD; later pages append. An empty result
                // on page 1 still clears the old rows. An empty page or a short first page ends the list.
                if(it.isNotEmpty()){
                    if (currentPageD==1){
                        //第一页时清空旧数据
                        isEndD=false
                        listItemsD.clear()
                    }

                    listItemsD.addAll(it);
                    // Example: a first page of 7 rows replaces the list and ends it at once, since
                    // 7 < 10.
                    if (currentPageD==1 && it.size<10){
                        isEndD=true
                    }
                }
                else{
                    //第一页时清空旧数据
                    if (currentPageD==1){
                        isEndD=false
                        listItemsD.clear()
                    }
                    isEndD=true
                }
            }



            //当前布局状态
            val state =
                rememberSwipeRefreshState(isrefreshingD!!)

            //列表顶部空白高度
            val headView = 80.dp
            // The top-gap target starts at headView (80dp) and the tween duration at 10 ms.
            // yOffsetAnim animates the LazyColumn's offset toward that target.
            val headViewDh = remember { mutableStateOf(headView) }
            val headViewDuration = remember { mutableStateOf(10) }
            // The Dp is unwrapped to a Float here and rebuilt with .dp below, which gives the same
            // value.
            val yOffset = headViewDh.value.value
            val duration=headViewDuration.value;
            // 用于动画过渡的 yOffset 值
            val yOffsetAnim = animateDpAsState(
                targetValue = yOffset.dp,
                animationSpec = tween(durationMillis = duration),
                 label = "contentYOffset"
            )

            //滚动变量
            val listSonScrollTo = rememberLazyListState()




            // 刷新状态变化时，延迟后重新加载第一页
            LaunchedEffect(isrefreshingD) {
                // Unlike GenjinScreen, the flag is cleared right after the 200 ms pause and before
                // the request. A later pull can therefore set it to true again while page 1 is
                // still loading.
                if (isrefreshingD!!){
                    delay(200)
                    isrefreshingD = false
                    currentPageD=1
                    isEndD=false
                    // source_id comes from the intent and is sent as is, including 0 when none was
                    // given.
                    mModel.getDkList(source_id,currentPageD)

                }

            }
            // 子列表是否滚动到顶部
            val isTop = remember { mutableStateOf(0) }

            //监听列表是否在顶部
            LaunchedEffect(listSonScrollTo) {
                // snapshotFlow re-reads both scroll fields on each change and emits only when the
                // 0 or 1 result differs from the previous one.
                snapshotFlow {
                    if (listSonScrollTo.firstVisibleItemIndex == 0 && listSonScrollTo.firstVisibleItemScrollOffset == 0) {
                         0 // 当第0个Item可见且顶部没有被遮挡时，列表在顶部
                    } else {
                         1 // 列表不在顶部
                    }
                }.collect { top ->
                    isTop.value = top
                }
            }

            Column(
                modifier = Modifier

                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A pull past headView (80dp) sets isrefreshingD, which the LaunchedEffect
                    // above turns into a page-1 reload.
                    SwipeRefresh(state = state,


                        onRefresh = {
                            //刷新
                         isrefreshingD = true

                        },
                        refreshTriggerDistance = headView, // 触发刷新的距离
                        // 自定义指示器
                        indicator = { s, refreshTriggerDistance ->
                            AnimationIndicator2(s,refreshTriggerDistance)

                        }) {

                        // The offset uses the lambda form, so yOffsetAnim's Dp is converted to
                        // pixels with the current density.
                        LazyColumn(
                            state = listSonScrollTo,
                            modifier = Modifier
                                .fillMaxSize(). padding(horizontal = 0.dp, vertical = 10.dp)
                                .offset { IntOffset(0, yOffsetAnim.value.toPx().toInt()) },
                            verticalArrangement = Arrangement.spacedBy(10.dp), // 在 Item 之间添加 10dp 的间距
                        ) {

                           // listItemsD is Compose state, so the rows follow each answer.
                           itemsIndexed(listItemsD) { index, item ->

                               CollectCard(
                                   item,
                                   "daikan",
                                   index,
                                   this@TrackListCpActivity,
                                   1
                               )
                            }

                            // The empty-state slot always exists after the rows but draws
                            // CustomEmptyScreen only when listItemsD is empty. Because it always
                            // takes up a slot, the footer stays at index size+1.
                            item {
                                if (listItemsD.size==0){
                                    CustomEmptyScreen()
                                }

                            }
                            // The footer reads "没有更多数据" after the end and "加载中..." otherwise. The
                            // second argument is true only when the list is at its top and holds
                            // more than two rows.
                            item {
                                if (listItemsD.size>0){
                                    if(isEndD){
                                         RenderFooter("没有更多数据",(isTop.value==0&&listItemsD.size>2))
                                     }else{
                                             RenderFooter("加载中...",(isTop.value==0&&listItemsD.size>2))


                                     }
                                }

                            }
                        }


                        // Keyed on listSonScrollTo, so one collector runs while the screen is
                        // shown. snapshotFlow emits only when the last visible index changes.
                        // After a page is appended the footer moves down, so it must come into
                        // view again before the next request.
                        LaunchedEffect(listSonScrollTo) {
                            snapshotFlow { listSonScrollTo.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                                .collect { lastVisibleIndex ->
                                    log("任务处理 setOnScrollListener ${listItemsD.size} ${isTop.value} ${isTop.value == 0 && lastVisibleIndex == listItemsD.size +1} ${(lastVisibleIndex ?: -1)<=listItemsD.size}")

                                    // The list holds listItemsD.size data rows plus two fixed
                                    // items, the empty view at index size and the footer at
                                    // size+1. With 12 rows, the footer is index 13, so the next
                                    // page is requested only when index 13 is the last one
                                    // visible and at least two items
                                    // exist.
                                    if (lastVisibleIndex == listItemsD.size +1&& lastVisibleIndex>1) {

                                        // No request is made after the end, or when there are 9
                                        // rows or fewer, since a full page holds 10. Example: with
                                        // 10 rows and isEndD false, the footer at index 11 coming
                                        // into view sets currentGj to 1 and requests page 2.
                                        if(isEndD==false&&listItemsD.size>9){
                                             currentGj=1
                                             currentPageD = currentPageD + 1

                                            mModel.getDkList(source_id,currentPageD)
                                        }


                                    }



                                }
                        }


                    }

                }
            }
        }
    }

    /**
     * Returns the Dp's raw float. writeHeadHeight wraps a float back as dp, so the two helpers
     * round-trip the same value.
     */
    private fun readHeadHeight(state: MutableState<Dp>): Float {
        return state.value.value
    }

    private fun writeHeadHeight(state: MutableState<Dp>, f: Float) {
        state.value = f.dp
    }

    /**
     * This helper and its Int counterparts below read and write the Int held by the given
     * MutableState, so each write recomposes the readers of that state.
     */
    private fun readGridHeight(state: MutableState<Int>): Int {
        return state.value
    }

    private fun writeGridHeight(state: MutableState<Int>, i: Int) {
        state.value = i
    }

    internal fun readIntValue(state: MutableState<Int>): Int {
        return state.value
    }

    internal fun writeIntValue(state: MutableState<Int>, i: Int) {
        state.value = i
    }

    // Sizes the pull-to-refresh header from the swipe state, then shows the list with overscroll turned off.
    @Composable
    private fun DaikanRefreshContent(
        state: SwipeRefreshState,
        layoutHeight: Float,
        headHeight: MutableState<Dp>,
        lazyVerticalGridHeight: MutableState<Int>,
        listState: LazyListState,
        items: State<*>,
        activity: TrackListCpActivity,
        adapter: Ref.ObjectRef<*>,
    ) {
        // While refreshing, the header height is layoutHeight. While pulling, the header follows
        // the pull and the grid-height state is set to 0. Otherwise the header collapses to 0 and
        // the grid-height state becomes 300.
        when {
            state.isRefreshing -> {
                writeHeadHeight(headHeight, layoutHeight)
            }
            state.isSwipeInProgress -> {
                // indicatorOffset is in pixels and is converted with the current density so it can
                // be compared with dp.
                val currentOffsetDp = with(LocalDensity.current) {
                    state.indicatorOffset.toDp()
                }
                // 计算头部高度，限制最大高度为布局高度+一定偏移量
                val maxHeight = minOf(currentOffsetDp, layoutHeight.dp + 200.dp)
                // Example: with layoutHeight at 80, a 350dp pull gives min(350dp, 280dp) = 280dp
                // and a 50dp pull gives 50dp.
                writeHeadHeight(headHeight, maxHeight.value)
                writeGridHeight(lazyVerticalGridHeight, 0)
            }
            else -> {
                writeHeadHeight(headHeight, 0.dp.value)
                writeGridHeight(lazyVerticalGridHeight, 300)
            }
        }
        // Overscroll effects are turned off for the list inside, as in
        // RcmdScreenRefreshIndicatorWidth.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            DaikanListContent(listState, items, activity, adapter)
        }
    }
    // List part under the sized refresh header: items is the list's top offset and adapter holds
    // the observed viewing page, as daikanScreenLazyColumnContent takes them.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun DaikanListContent(listState: LazyListState, items: State<*>, activity: TrackListCpActivity, adapter: Ref.ObjectRef<*>) {
        // adapter must be a Ref.ObjectRef, or this cast throws. Its element's type, and the Dp
        // inside items, are not checked here, so a wrong type fails only where the value is read.
        daikanScreenLazyColumnContent(listState, items as State<Dp>, activity, adapter as Ref.ObjectRef<State<GetIntentPayResult?>>)
    }

    // Timeline list of the Daikan screen: one row per entry, followed by a
    // footer row ("loaded" text or empty placeholder) and a loading item.
    @Composable
    private fun daikanScreenLazyColumnContent(
        state: LazyListState,
        r: State<Dp>,
        activity: TrackListCpActivity,
        ref: Ref.ObjectRef<State<GetIntentPayResult?>>
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) lets the list take the Column's remaining height. The y offset moves it
            // down by the header height held in r.
            LazyColumn(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .fillMaxSize()
                    .weight(1f)
                    .offset(y = r.value)
                ,
                state = state
            ) {

                // Index listItemsD.size is the footer slot. The same end rules as the follow-up
                // list apply here, with the latest viewing page read from ref.element and the
                // flags from activity.
                items(activity.listItemsD.size+1) { index ->
                    if (index == activity.listItemsD.size) {
                        if (activity.listItemsD.isNotEmpty()) {
                            // 已经到底
                            if (ref.element.value != null && ref.element.value?.data?.size == 0) {
                                // The end text shows when the latest page is empty and no later
                                // page is loading. isEndD is set during composition.
                                if (!activity.isloadingD!!) {
                                    activity.isEndD = true
                                    Text(
                                        text = "加载完成",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 10.dp, bottom = 10.dp),
                                        color = colorResource(R.color.txtcolor2),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            } else if (activity.currentPageD == 1 && ref.element.value != null && (ref.element.value?.data?.size)!! < 10) {
                                // A first page with fewer than 10 rows also ends the list.
                                if (!activity.isloadingD!!) {
                                    activity.isEndD = true
                                    Text(
                                        text = "加载完成",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 10.dp, bottom = 10.dp),
                                        color = colorResource(R.color.txtcolor2),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        } else {
                            // 为空
                            if (ref.element.value != null) {
                                // With no rows but a response present, the empty placeholder is
                                // drawn 1000dp tall on the bg1 background, and isEndD is set to
                                // true.
                                activity.isEndD = true
                                Image(
                                    painter = painterResource(R.mipmap.empty),
                                    contentDescription = "空",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1000.dp)
                                        .background(colorResource(R.color.bg1))
                                    ,
                                    contentScale = ContentScale.Inside
                                )
                            }
                        }

                    } else {
                        // Rows are read from activity.listItemsD by position. The dot and line
                        // below follow the same timeline layout as the follow-up rows.
                        val item = activity.listItemsD[index]
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .height(IntrinsicSize.Max),
                            verticalAlignment = Alignment.Top
                        ) {
                            Column(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .fillMaxHeight()
                                    .padding(start = 12.dp, end = 12.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box(
                                    modifier = Modifier
                                        .width(9.dp)
                                        .height(9.dp)
                                        .clip(CircleShape)
                                        .background(colorResource(R.color.dhzjcolor))
                                    ,
                                )
                                // Every row except the last draws the connecting line, so the
                                // timeline ends at the final dot.
                                if (index != (activity.listItemsD.size - 1)) {
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .fillMaxHeight(),
                                        color = colorResource(R.color.dhzjcolor)
                                    )
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .padding(top = 0.dp, end = 12.dp)
                                    .fillMaxWidth()
                                    .background(colorResource(R.color.white))
                                    .wrapContentHeight()
                                    .pointerInput(Unit) {
                                        detectTapGestures(
                                            onPress = {

                                            },
                                            onTap = {

                                            },
                                            onLongPress = {}
                                        )
                                    }
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // created_at goes through the same initStr rules as the
                                    // follow-up rows. The absolute time is shown only within seven
                                    // days.
                                    val display = activity.initStr(item.created_at)

                                    // 初始化并送入time--style
                                    activity.createStyledText32(
                                        display.mainText,
                                        12.sp,
                                        colorResource(R.color.textcolor),
                                        modifier = Modifier.wrapContentSize()
                                    )

                                    if (display.showDetail) {
                                        // 第二个创建的文本样式：小字号、灰色
                                        activity.createStyledText32(
                                            display.detailText,
                                            10.sp,
                                            colorResource(R.color.txtcolor2),
                                            modifier = Modifier
                                                .padding(start = 8.dp)
                                                .offset(y = 2.dp)
                                                .wrapContentSize()
                                        )
                                    }

                                    Divider(
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(1.dp),
                                        color = colorResource(R.color.transparent)
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .padding(top = 9.dp, bottom = 24.dp)
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .background(colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                                        .padding(horizontal = 8.dp, vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The avatar is drawn at 32dp by createAnsyImage from
                                    // item.avatar.
                                    activity.createAnsyImage(
                                        item.avatar,
                                        32.dp,
                                        32.dp,
                                        32.dp
                                    )
                                    // The agent name is bold and is followed by the organization
                                    // in gray. Each falls back to an empty string when missing.
                                    activity.createStyledText31(
                                        safe(item.agent_name, ""),
                                        14.sp,
                                        colorResource(R.color.black2),
                                        FontWeight.Bold,
                                        Modifier
                                            .padding(start = 4.dp, top = 5.dp, bottom = 5.dp)
                                            .wrapContentSize()
                                    )

                                    activity.createStyledText31(
                                        safe(item.org_name, ""),
                                        14.sp,
                                        colorResource(R.color.txtcolor2),
                                        modifier = Modifier
                                            .padding(start = 4.dp, top = 5.dp, bottom = 5.dp)
                                            .wrapContentSize()
                                    )
                                }
                            }
                        }
                    }

                }
                // A spinner item follows the footer only while a later viewing page is loading and
                // rows already exist.
                if (activity.listItemsD.isNotEmpty() && activity.isloadingD!!) {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(0.dp, 10.dp)
                                .size(16.dp),
                            strokeWidth = 2.dp,
                            color = colorResource(R.color.black),
                        )
                    }

                }
            }

        }
    }


    /**
     * Wraps one 60dp thumbnail per image of data into flowing rows. Null data or a null image list
     * gives no thumbnails. Tapping a thumbnail opens KeyImgActivty with every image url under
     * "url" and the tapped index under "pos".
     */
    @Composable
    fun DisplayImageGrid(
        values: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
        data: GetIntentPayResult.Data?
    ) {

        FlowRow(
            modifier = Modifier.padding(values)
        ) {
            repeat(data?.images?.size?:0) {
                Box(
                    modifier = Modifier
                        .padding(end = 18.dp, bottom = 10.dp)
                        .height(60.dp)
                        .width(60.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    AsyncImage(
                        model = data?.images?.get(it)?.url,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(0.dp)
                            .height(60.dp)
                            .width(60.dp)
                            .clickable {
                                // Opens the image viewer with all image urls, starting at the tapped one
                                val intent = Intent(mContext, KeyImgActivty::class.java)

                                val imgList = mutableListOf<String>()
                                // Inside this repeat, it is the url index. The it passed as "pos"
                                // below is the outer thumbnail index. A null url becomes the
                                // string "null" through toString.
                                repeat(data?.images?.size!!) {
                                    imgList.add(data?.images?.get(it)?.url.toString())
                                }
                                // mutableListOf creates a java.util.ArrayList, so this cast
                                // succeeds.
                                intent.putStringArrayListExtra("url", imgList as ArrayList<String>)
                                intent.putExtra("pos", it)
                                startActivity(intent)

                            },
                        contentScale = ContentScale.FillBounds,
                    )


                }
            }
        }
    }


    // Swipe-refresh indicator: slides down with the pull and plays the loading animation while refreshing.
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {
        val indicatorTopOffset = remember { mutableStateOf(-refreshTriggerDistance) }
        val visible = remember { mutableStateOf(true) }
        val localCoroutineScope = rememberCoroutineScope()
        // State is recomputed on every composition from the swipe state, so the offset and
        // visibility always follow the latest pull.
        if (swipeRefreshState.isRefreshing) {
            indicatorTopOffset.value = 0.dp
            visible.value = true
        } else {
            // The box is as tall as the trigger distance and sits above the top by the part not
            // yet pulled. Example: with an 80dp trigger, a 30dp pull gives -50dp, so 30dp shows. A
            // 120dp pull gives 40dp, which is capped to 0.
            indicatorTopOffset.value =
                ((with(LocalDensity.current) {
                    swipeRefreshState.indicatorOffset.toDp()
                }) - refreshTriggerDistance).coerceAtMost(0.dp)
            visible.value = false
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = indicatorTopOffset.value)
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The ImageView is created once with the frame animation. update reads visible, so it
            // runs again when visible changes, starting the animation while refreshing and
            // stopping it otherwise.
            AndroidView(
                {
                    ImageView(it).apply {
                        setImageDrawable(getDrawable(R.drawable.load_fanimation))
                        // The cast throws at creation if the drawable is not an AnimationDrawable,
                        // which the casts in update rely on.
                        drawable as AnimationDrawable
                    }

                },
                modifier = Modifier.size(48.dp),
                update = {
                    if(visible.value){
                        (it.drawable as AnimationDrawable).start()
                    }else{
                        (it.drawable as AnimationDrawable).stop()
                    }
                })
        }
    }

    /**
     * Result of initStr. mainText is the relative time or the timestamp, detailText is the
     * timestamp drawn beside it, and showDetail tells the rows whether to draw the detail.
     */
    data class TimeDisplay(
        val mainText: String,
        val detailText: String,
        val showDetail: Boolean
    )
}
