/*
 * Shows one client's detail screen in Compose: a header with the client's fields, a four-tab row,
 * a pager below it and a fixed action bar at the bottom. onCreate reads the client id and binds a
 * LiveData observer, then getDetail collects the CrmModel LiveData fields as Compose State and
 * fires the model's requests once, on its first composition. A NestedScrollConnection moves the
 * header up by up to maxOffsetPx as the user drags. The top app bar and the pager padding are
 * offset against that movement, so the bar stays fixed and pages start just below whatever part of
 * the header is still visible. The bar's right-hand label toggles the client's is_black state,
 * through a confirm dialog when blocking, and then requests the client detail again.
 */
package com.melmerio.agent.activity.hkbn

import android.os.Bundle
import android.widget.PopupWindow
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.utils.LogUtil
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import com.melmerio.agent.entity.CrmRelation
import com.melmerio.agent.entity.HkbClientAnalyze
import com.melmerio.agent.entity.HkbClientHistory
import com.melmerio.agent.entity.HkbMatchHouse
import android.text.TextUtils
import android.content.Context
import android.util.DisplayMetrics
import com.melmerio.agent.activity.hkbn.entity.LaheiParam
import com.melmerio.agent.utils.CustomDialog

/**
 * Activity whose whole UI comes from getDetail. onCreate calls getData before setContent, so id
 * and the clientInfo observer exist before getDetail's first LaunchedEffect uses them.
 */
class HkbDetailCpActivity : BaseCpActivity() {
    /**
     * Fixed bar height. It is used four ways: as the header's top spacer, as the bar's own height,
     * as the divider's top padding, and as a term subtracted in maxOffsetPx. That subtraction is
     * why the collapsed header still leaves the bar area uncovered. Changing it here moves all
     * four together.
     */
    internal val topAppBarHeight = 54.dp
    /**
     * Plain field, not Compose state, so writing it does not by itself cause recomposition. The
     * observer in getData assigns it. CustomTopAppBar1 reads it for its right-hand label and for
     * the tap branch. Inside getDetail a local State with the same name shadows it.
     */
    private var clientInfo: HkbClientInfo? = null
    /**
     * Read from the intent extra "id" in getData. Every model call in this class passes id!!, so a
     * missing extra makes the first request in getDetail's LaunchedEffect throw
     * NullPointerException.
     */
    var id: String? = null
    /**
     * Compose state holding the last txt passed to CustomTopAppBar1. It is written on each
     * composition of the bar and otherwise only appears in log output.
     */
    private var txtlh by mutableStateOf("")
    /**
     * The only code here that touches this popup is dissmissOperWindow, which dismisses it and
     * clears this field.
     */
    private var popWindowOper: PopupWindow? = null
    /**
     * Built on first access, which is getData in onCreate.
     */
    internal val mModel by lazy {
        CrmModel()
    }
    /**
     * Refilled by getData with three fixed category strings. It is cleared first, so a repeat call
     * still leaves exactly three entries.
     */
    var categorys: MutableList<String> = arrayListOf()
    private var dataState by mutableStateOf<String?>(null)

    /**
     * The order matters: super first, then getData (which sets id and binds the observer), then
     * setContent. The composable tree depends on both of those being ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay before setContent, because getDetail's LaunchedEffect dereferences id with !!
        // on its first composition.
        getData()
        setContent {
            MyApplicationTheme {
                // Full-screen container with a white background
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // getData() runs once in onCreate; only getDetail is called from composable
                    // content.
                    getDetail()
                }
            }
        }
    }

    /**
     * Prepares state that the composable tree relies on: the id taken from the intent, the fixed
     * category list, and a lifecycle-bound observer that copies each mClientInfo value into the
     * clientInfo field.
     */
    private fun getData(){
        id = intent.getStringExtra("id")

        // Logs the received id, including a null when the extra is absent.
        LogUtil.i("wangbo","id=${id}")
        // Clearing before the adds keeps the list at three entries even if getData runs more than
        // once.
        categorys.clear()
        categorys.add("访客")
        categorys.add("未留电")
        categorys.add("看房5套")
        // This observer is tied to the activity lifecycle, so it only delivers values while the
        // activity is at least started. It also receives the latest value already held by the
        // LiveData when it becomes active. Each delivery replaces the clientInfo field, which the
        // top bar reads.
        mModel.mClientInfo.observe(this@HkbDetailCpActivity) {
            clientInfo = it
        }
    }

    /**
     * Builds the whole screen and starts the data load. It observes five model LiveData fields as
     * State, so each emission recomposes the readers. It calls the model's requests once. It then
     * stacks a collapsible header, which holds the top bar, the client block and the tab row, over
     * a column holding the pager and the bottom actions. ExperimentalLayoutApi is opted in for
     * FlowRow.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun getDetail() {
        //客户信息
        var clientInfo = mModel.mClientInfo.observeAsState()
        //客资拨打历史
        var clientHistory = mModel.mClientHistory.observeAsState()
        //客资解锁分析
        var clientAnalyze = mModel.mClientAnalyze.observeAsState()
        //匹配房源
        var matchHouse = mModel.mMatchHouse.observeAsState()
        //跟进关系
        var crmRelation = mModel.mCrmRelation.observeAsState()

        // Keyed on Unit, so it runs once when getDetail enters composition and not on later
        // recompositions. A recreated activity runs it again. initRequest receives baseContext
        // before the five requests are issued in this fixed order, all with the same id.
        LaunchedEffect(Unit) {
            mModel.initRequest(baseContext)
            mModel.getClientDetail(id!!)
            mModel.getClientHistory(id!!)
            mModel.getClientAnalyze(id!!, "159")
            mModel.getMatchSource(id!!, "2", "159")
            mModel.getRelation(id!!)
        }

        // Inner white surface. The remembered header height, tab-row height and collapse limit
        // below live inside it and survive recomposition.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = colorResource(R.color.white)
        ) {
            // 头部区域高度
            var offsetDp by remember { mutableStateOf(0.dp) }
            // 初始值默认不可见
            var visible by remember { mutableStateOf(false) }
            // 标签栏高度
            var scrollOffsetDp by remember { mutableStateOf(0.dp) }
            // 头部最多可上移的距离（像素）
            var maxOffsetPx by remember { mutableStateOf(0f) }
            // 获取当前密度
            val density = LocalDensity.current
            // Scope tied to this composition. It is used to write the measured sizes from
            // onSizeChanged, and to run the suspend animateScrollToPage from tab clicks.
            val coroutineScope = rememberCoroutineScope()

            // 创建页面的状态
            val pagerState = rememberPagerState(initialPage = 0, pageCount = {
                4
            })
            // Reading currentPage during composition makes the tab row and indicator recompose
            // when the pager settles on another page.
            val currentPage = pagerState.currentPage

            // Recomputes the collapse limit whenever the measured header height offsetDp changes.
            // scrollOffsetDp is read at that moment but is not a key, so a tab-row size change
            // alone does not recompute the limit.
            LaunchedEffect(offsetDp) {
                // The limit is the header height minus the bar and the tab row. It leaves those
                // two visible when fully collapsed. Example: header 300dp, bar 54dp, tab row 48dp
                // gives 198dp, which at density 3.0 is 594px.
                maxOffsetPx = with(density) { (offsetDp - topAppBarHeight - scrollOffsetDp).toPx() }
            }

            // 头部当前的偏移量（像素）
            val offset = remember { mutableStateOf(0f) }
            // Upper bound for offset. The header can never be dragged below its resting position.
            val maxTopOffset = 0f  // 最大向上滑动偏移量

            // 创建一个嵌套滑动的监听器
            val nestedScrollConnection = remember {
                // Remembered once. It still sees fresh limits because it reads the maxOffsetPx
                // state each time a scroll event arrives.
                object : NestedScrollConnection {
                    /**
                     * Runs before any child scrolls. It always returns Offset.Zero, so children
                     * still receive the full delta while the header moves in parallel.
                     */
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        // The negative of maxOffsetPx, read on each call. Before the first
                        // measurement it is 0, so no upward move can take effect yet.
                        val maxBottomOffset = -maxOffsetPx  // 最大向下滑动偏移量

                        // 监听垂直滑动
                        val newOffset = available.y + offset.value

                        // A negative y is an upward drag. The offset is kept within
                        // [-maxOffsetPx, 0]. A step that would pass a limit is clamped to it.
                        // While maxOffsetPx is still 0, no upward move takes effect.
                        if (available.y < 0 && offset.value > maxBottomOffset) {
                            // Example with maxOffsetPx 594: offset -100 and a drag of -50 gives
                            // -150. Offset -580 and a drag of -50 would be -630, so it is clamped
                            // to -594.
                            offset.value = newOffset.coerceAtLeast(maxBottomOffset)
                        }
                        // 只在新的偏移量在允许的范围内时应用它
                        else if (available.y > 0 && offset.value < maxTopOffset) {
                            // Example: offset -20 and a drag of +50 would be 30, so it is clamped
                            // to 0. A downward drag at offset 0 is ignored.
                            offset.value = newOffset.coerceAtMost(maxTopOffset)
                        }
                        // Nothing is consumed, so the pager and any scrollable content receive the
                        // same delta that moved the header.
                        return Offset.Zero
                    }
                }
            }

            // 头部上移到底后显示顶栏下的分割线
            val isDividerVisible by derivedStateOf {
                // True once the header is fully collapsed. Before sizes are measured both values
                // are 0, so 0 <= -0 holds and the divider is shown until maxOffsetPx becomes
                // positive.
                offset.value <= -maxOffsetPx
            }

            // Layers two children in one full-size box. First comes the header box, drawn above
            // everything through zIndex 1 and moved by offset. Second comes the column with the
            // pager and bottom actions. nestedScroll here feeds every descendant drag into the
            // connection above.
            Box(modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection), contentAlignment = Alignment.TopStart) {
                // 头部随嵌套滑动上移，顶栏反向偏移保持不动
                Box(modifier = Modifier
                    .zIndex(1f)
                    .offset { IntOffset(0, offset.value.roundToInt()) }
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.white))
                    .onSizeChanged { size ->
                        coroutineScope.launch {
                            // Converts the measured pixel height to dp. Example: 900px at density
                            // 3.0 gives 300dp. The write happens in a launched coroutine, not
                            // directly in the size callback. The change re-keys the LaunchedEffect
                            // that computes maxOffsetPx.
                            offsetDp = (size.height / resources.displayMetrics.density).dp
                        }
                    }) {
                    // The header content scrolls on its own; its scroll state is remembered here.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Reserves room for the top app bar, which is drawn later inside the same
                        // box on top of this column.
                        Spacer(modifier = Modifier.height(topAppBarHeight))
                        // 头部
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Avatar on the left, name and subtitle in the middle, two bordered
                            // buttons at the end.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(start = 12.dp, top = 10.dp, end = 12.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // 头像
                                createAnsyImage(
                                    avatarUrl = clientInfo.value?.avatar.safe(""),
                                    width = 44.dp,
                                    height = 44.dp,
                                    cornerRadius = 44.dp,
                                )
                                // weight(1f) takes all the width left between the 44dp avatar and
                                // the two buttons, which pushes the buttons to the right edge.
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                        .padding(start = 12.dp, bottom = 13.dp)
                                ) {
                                    // Client name from the observed State; the value passes
                                    // through safe with an empty-string argument because State is
                                    // null until the first emission.
                                    createStyledText2(
                                        clientInfo.value?.name.safe(""),
                                        18.sp,
                                        colorResource(R.color.black),
                                        FontWeight.Bold,
                                        Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight()
                                    )
                                    // Fixed subtitle line under the name, 3dp below it.
                                    createStyledText2(
                                        "访客/个人网店",
                                        14.sp,
                                        colorResource(R.color.black),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 3.dp)
                                            .wrapContentHeight()
                                    )
                                }
                                // Modifier order shapes the button. The outer padding comes first,
                                // then the rounded border, then the padding from then(), which
                                // sits inside the border, around the text.
                                Surface(
                                    modifier = Modifier
                                        .padding(PaddingValues(start = 0.dp))
                                        .border(1.dp, colorResource(R.color.dhzjcolor), RoundedCornerShape(8.dp))
                                        .then(Modifier.padding(PaddingValues(10.dp, 0.dp, 10.dp, 0.dp)))
                                        .pointerInput(Unit) {
                                            detectTapGestures { }
                                        },
                                    color = colorResource(R.color.white)
                                ) {
                                    Text(
                                        text = "编辑",
                                        modifier = Modifier.wrapContentSize(),
                                        color = colorResource(R.color.dhzjcolor),
                                        fontSize = 12.sp
                                    )
                                }
                                // Same bordered style as the first button, with an 8dp gap before
                                // it.
                                Surface(
                                    modifier = Modifier
                                        .padding(PaddingValues(start = 8.dp))
                                        .border(1.dp, colorResource(R.color.dhzjcolor), RoundedCornerShape(8.dp))
                                        .then(Modifier.padding(PaddingValues(10.dp, 0.dp, 10.dp, 0.dp)))
                                        .pointerInput(Unit) {
                                            detectTapGestures { }
                                        },
                                    color = colorResource(R.color.white)
                                ) {
                                    // is_top "0" selects the first label. Any other value,
                                    // including null before data arrives, selects the second.
                                    Text(
                                        text = if (clientInfo.value?.is_top == "0") "置顶" else "取消置顶",
                                        modifier = Modifier.wrapContentSize(),
                                        color = colorResource(R.color.dhzjcolor),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                            // 1dp line between the header row and the detail block, inset 12dp on
                            // both sides.
                            createDivider(
                                colorResource(R.color.bg1),
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, end = 12.dp)
                                    .height(1.dp)
                            )
                            // Each row below is a label at weight 1 and a value at weight 3, so
                            // labels get a quarter of the width and values three quarters.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(12.dp, 10.dp, 12.dp, 10.dp)
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(top = 0.dp)
                                ) {
                                    // Label cell of the first row; its weight of 1 against the
                                    // value's 3 gives it 25% of the row.
                                    createStyledText2(
                                        "重客数量：",
                                        14.sp,
                                        colorResource(R.color.textcolor2),
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                    )
                                    // Repeat count from clientInfo, bold, in the wider cell.
                                    createStyledText2(
                                        clientInfo.value?.repeat_num.safe(""),
                                        14.sp,
                                        colorResource(R.color.textcolor),
                                        FontWeight.Bold,
                                        Modifier
                                            .weight(3f)
                                            .wrapContentHeight()
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(top = 0.dp)
                                ) {
                                    createStyledText2(
                                        "归属人：",
                                        14.sp,
                                        colorResource(R.color.textcolor2),
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                    )
                                    // The agent_org value fills the wider cell of the second row.
                                    createStyledText2(
                                        clientInfo.value?.agent_org.safe(""),
                                        14.sp,
                                        colorResource(R.color.textcolor),
                                        FontWeight.Bold,
                                        Modifier
                                            .weight(3f)
                                            .wrapContentHeight()
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 3.dp)
                                        .wrapContentHeight()
                                ) {
                                    createStyledText2(
                                        "访客标签：",
                                        14.sp,
                                        colorResource(R.color.textcolor2),
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = 0.dp)
                                            .wrapContentHeight()
                                    )
                                    // Wraps tags onto new lines, with at most four per line.
                                    FlowRow(
                                        modifier = Modifier
                                            .weight(3f)
                                            .wrapContentHeight()
                                            .padding(start = 0.dp, end = 10.dp, bottom = 0.dp)
                                            .background(colorResource(R.color.white)),
                                        maxItemsInEachRow = 4
                                    ) {
                                        // Draws tags only when the client, its tags_zh list and at
                                        // least one entry exist. Each entry is still unwrapped
                                        // with !!, so a null element in the list throws.
                                        if (clientInfo.value != null && clientInfo.value!!.tags_zh != null && clientInfo.value!!.tags_zh.size > 0) {
                                            for (i in 0 until clientInfo.value?.tags_zh!!.size) {
                                                // The first tag gets no start margin and each later
                                                // tag gets 8dp, so tags line up with the label
                                                // column.
                                                TextWithStrokeBackground(
                                                    text = clientInfo.value?.tags_zh!![i]!!,
                                                    fontSize = 12.sp,
                                                    strokeWidth = 2.dp,
                                                    strokeColor = colorResource(R.color.txtcolor2),
                                                    textColor = colorResource(R.color.txtcolor3),
                                                    backgroundColor = colorResource(R.color.white),
                                                    padding = PaddingValues(8.dp, 0.dp, 8.dp, 0.dp),
                                                    margin = if (i == 0) PaddingValues(start = 0.dp) else PaddingValues(start = 8.dp)
                                                )
                                            }
                                        }
                                    }
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 5.dp, bottom = 0.dp)
                                        .wrapContentHeight(),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    createStyledText2(
                                        "我的标记：",
                                        14.sp,
                                        colorResource(R.color.textcolor2),
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = 0.dp)
                                            .wrapContentHeight()
                                    )
                                    // Same wrapping layout as the tags above, four per line, for
                                    // the signs list.
                                    FlowRow(
                                        modifier = Modifier
                                            .weight(3f)
                                            .wrapContentHeight()
                                            .padding(start = 0.dp, end = 10.dp, bottom = 0.dp)
                                            .background(colorResource(R.color.white)),
                                        maxItemsInEachRow = 4
                                    ) {
                                        // Same guard as for tags_zh. Elements are unwrapped with
                                        // !!, so a null entry throws.
                                        if (clientInfo.value != null && clientInfo.value!!.signs != null && clientInfo.value!!.signs.size > 0) {
                                            for (i in 0 until clientInfo.value?.signs!!.size) {
                                                // Arguments are positional: text, size, margin (0dp
                                                // for the first item, 8dp after), background colour,
                                                // corner size, inner padding, text colour.
                                                createBackgroundText(
                                                    clientInfo.value?.signs!![i]!!,
                                                    11.sp,
                                                    if (i == 0) PaddingValues(start = 0.dp) else PaddingValues(start = 8.dp),
                                                    colorResource(R.color.bg1),
                                                    2.dp,
                                                    PaddingValues(8.dp, 0.dp, 8.dp, 0.dp),
                                                    colorResource(R.color.txtcolor5)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // 8dp band in the background colour, separating the header block from the
                        // tab row.
                        createDivider(
                            colorResource(R.color.bg1),
                            Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                        )
                        // Its measured height is stored in scrollOffsetDp and subtracted when
                        // maxOffsetPx is computed. The indicator is a secondary indicator sized to
                        // 30% of the selected tab's width and positioned on
                        // tabPositions[currentPage]. An empty divider lambda removes the default
                        // bottom line.
                        TabRow(
                            selectedTabIndex = currentPage,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.white))
                                .padding(end = 10.dp)
                                .wrapContentHeight()
                                .onSizeChanged { size ->
                                    coroutineScope.launch {
                                        // Pixel height to dp. Example: 144px at density 3.0 gives
                                        // 48dp.
                                        scrollOffsetDp = (size.height / resources.displayMetrics.density).dp
                                    }
                                },
                            containerColor = colorResource(R.color.white),
                            contentColor = colorResource(R.color.white),
                            indicator = { tabPositions ->
                                TabRowDefaults.SecondaryIndicator(
                                    modifier = Modifier
                                        .width(tabPositions[currentPage].width * 0.3f)
                                        .tabIndicatorOffset(tabPositions[currentPage])
                                        .padding(25.dp, 0.dp, 25.dp, 0.dp),
                                    color = colorResource(R.color.dhzjcolor)
                                )
                            },
                            divider = {}
                        ) {
                            // Four tabs, matching the pager's pageCount of 4.
                            for (index in 0 until 4) {
                                Tab(
                                    selected = currentPage == index,
                                    onClick = {
                                        coroutineScope.launch {
                                            // animateScrollToPage suspends, so it runs in the
                                            // remembered scope. The highlight moves when
                                            // pagerState.currentPage changes, not at the moment of
                                            // the click.
                                            pagerState.animateScrollToPage(index)
                                        }
                                    },
                                    unselectedContentColor = colorResource(R.color.black),
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    // Indexes 0 to 2 have their own labels. Index 3, and any other
                                    // index, takes the else label.
                                    Text(
                                        text = when (index) {
                                            0 -> "访客轨迹"
                                            1 -> "访客分析"
                                            2 -> "匹配房源"
                                            else -> "关系图谱"
                                        },
                                        modifier = Modifier.padding(8.dp, 15.dp, 8.dp, 15.dp),
                                        color = if (index == currentPage) colorResource(R.color.dhzjcolor) else colorResource(R.color.black)
                                    )
                                }
                            }
                        }
                    }
                    // Logs the observed is_black on every recomposition of this block.
                    LogUtil.i("testuser", "ddd=" + clientInfo.value?.is_black)
                    // "0" selects the first label and any other value, null included, selects the
                    // second. The result only reaches CustomTopAppBar1 as txt, which stores and
                    // logs it.
                    val blackListText = if (clientInfo.value?.is_black == "0") "拉黑" else "移除黑名单"
                    // Shifted by the negative of the header offset. Because it sits inside the
                    // header box, which moves by +offset, the two cancel and the bar stays put.
                    // Example: header at -300px, bar at +300px within it, 0 on screen.
                    CustomTopAppBar1(
                        Modifier
                            .offset { IntOffset(0, -offset.value.roundToInt()) }
                            .fillMaxWidth(),
                        "访客详情",
                        blackListText
                    )
                    // Shown only while the header is fully collapsed. Top padding equal to the bar
                    // height places it right under the bar, and the same counter-offset keeps it
                    // fixed on screen.
                    if (isDividerVisible) {
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = topAppBarHeight)
                                .offset { IntOffset(0, -offset.value.roundToInt()) },
                            thickness = 0.5.dp,
                            color = Color.Black
                        )
                    }
                }
                // Where the visible header ends, in dp. Example: header 300dp with offset -594px
                // at density 3.0 (-198dp) gives 102dp, which equals the bar plus the tab row.
                val contentTop = offsetDp + LocalDensity.current.run { offset.value.toDp() }
                // Drawn beneath the header box. The pager takes the height left by weight(1f) and
                // the action row sits at the bottom.
                Column {
                    // contentPadding top follows contentTop, so page content begins just below the
                    // visible header as it collapses. The page lambda given here draws nothing.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentPadding = PaddingValues(top = contentTop)
                    ) { page ->
                    }
                    // Bottom bar: two icon-over-label columns, then two equal-weight text buttons.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An icon over a label; the column, the image and the text each carry
                        // their own tap detector.
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(15.dp, 12.dp, 15.dp, 11.dp)
                                .align(Alignment.CenterVertically)
                                .pointerInput(Unit) {
                                    detectTapGestures { }
                                }
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.moer),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(18.dp)
                                    .width(18.dp)
                                    .pointerInput(Unit) {
                                        detectTapGestures { }
                                    },
                                contentScale = ContentScale.Fit
                            )
                            Text(
                                text = "关联",
                                modifier = Modifier
                                    .padding(top = 6.dp)
                                    .pointerInput(Unit) {
                                        detectTapGestures { }
                                    },
                                color = colorResource(R.color.textc),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                        // Second icon-and-label pair, same padding as the first.
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(15.dp, 12.dp, 15.dp, 11.dp)
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.biaoji),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(18.dp)
                                    .width(18.dp)
                                    .pointerInput(Unit) {
                                        detectTapGestures { }
                                    },
                                contentScale = ContentScale.Fit
                            )
                            Text(
                                text = "标记",
                                modifier = Modifier
                                    .padding(top = 6.dp)
                                    .pointerInput(Unit) {
                                        detectTapGestures { }
                                    },
                                color = colorResource(R.color.textc),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                        // The two text buttons share the remaining width equally through weight 1
                        // each. Modifier order gives an outer 12/8dp gap, then the rounded
                        // coloured background, then the same padding inside it around the text.
                        Text(
                            text = "在线微聊",
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                                .padding(12.dp, 8.dp, 12.dp, 8.dp)
                                .background(colorResource(R.color.colorAccent), RoundedCornerShape(4.dp))
                                .padding(12.dp, 8.dp, 12.dp, 8.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures { }
                                },
                            color = colorResource(R.color.white),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                        // Same layout as the previous button with a different background colour.
                        Text(
                            text = "拨打电话",
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                                .padding(12.dp, 8.dp, 12.dp, 8.dp)
                                .background(colorResource(R.color.dhzjcolor), RoundedCornerShape(4.dp))
                                .padding(12.dp, 8.dp, 12.dp, 8.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures { }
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

    // Content of one pager page of the detail screen; index selects the page.
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun PagerScope.detailPageContent(
        historyInfo: State<HkbClientHistory?>,
        analyzeInfo: State<HkbClientAnalyze?>,
        matchInfo: State<HkbMatchHouse?>,
        crmInfo: State<CrmRelation?>,
        index: Int
    ) {
        // Picks the page body by index. Indexes 0 to 3 each have a branch, and any other value
        // draws nothing.
        when (index) {
            // Page 0: two rows of visit statistics, a section title, then one timeline entry per
            // track item.
            0 -> {
                //查看记录
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .wrapContentHeight()
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The first-visit value is formatted through initDateTime, then passed
                            // through safe with a two-space argument.
                            createStyledText1(
                                initDateTime(historyInfo.value?.first_visit_at.safe("")).safe("  "),
                                18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            createStyledText1(
                                "首次访问",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // relation_at is shown directly, passed through safe with the
                            // two-space argument.
                            createStyledText1(
                                historyInfo.value?.relation_at.safe("  "),
                                18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            createStyledText1(
                                "录入/关联客户",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Bottom alignment lines up the 12sp unit text with the bottom of the
                            // 24sp number next to it.
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                createStyledText1(
                                    historyInfo.value?.lasted_visit.safe("  "),
                                    24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                createStyledText1(
                                    "天内",
                                    12.sp,
                                    paddingValues = PaddingValues(start = 2.dp)
                                )
                            }
                            createStyledText1(
                                "最近访问",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                    }
                    // Second statistics row: three equal-weight columns of number, unit and
                    // caption.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .wrapContentHeight()
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // The count and its unit use the same bottom-aligned pairing as
                                // the first row.
                                createStyledText1(
                                    historyInfo.value?.view_source_count.safe("  "),
                                    24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                createStyledText1(
                                    "套",
                                    12.sp,
                                    paddingValues = PaddingValues(start = 2.dp)
                                )
                            }
                            createStyledText1(
                                "浏览房源",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                createStyledText1(
                                    historyInfo.value?.favorite_count.safe("  "),
                                    24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                createStyledText1(
                                    "套",
                                    12.sp,
                                    paddingValues = PaddingValues(start = 2.dp)
                                )
                            }
                            createStyledText1(
                                "收藏房源",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                createStyledText1(
                                    historyInfo.value?.chat_count.safe("  "),
                                    24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                createStyledText1(
                                    "次",
                                    12.sp,
                                    paddingValues = PaddingValues(start = 2.dp)
                                )
                            }
                            createStyledText1(
                                "微聊次数",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                    }
                    // Section title above the track list, with 16dp above and below.
                    createStyledText1(
                        "楼盘动态",
                        16.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(start = 12.dp, top = 16.dp, bottom = 16.dp)
                    )
                    // Skips the list when history is null, track is null or track is empty.
                    if (historyInfo.value?.track != null && historyInfo.value?.track!!.isNotEmpty()) {
                        for (i in 0 until historyInfo.value?.track!!.size) {
                            // Each iteration re-reads historyInfo.value and unwraps track with !!.
                            // It relies on the value not changing to null during this composition.
                            val item = historyInfo.value?.track!![i]
                            // IntrinsicSize.Max makes the row as tall as its tallest child. That
                            // lets the timeline column use fillMaxHeight, so its line spans the
                            // whole entry.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(IntrinsicSize.Max)
                            ) {
                                // Timeline gutter: a 9dp dot and, below it, a 1dp line that
                                // stretches to the row height.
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
                                            .background(colorResource(id = R.color.dhzjcolor))
                                    )
                                    // A 1dp-wide divider with fillMaxHeight acts as the vertical
                                    // timeline line under the dot.
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .fillMaxHeight(),
                                        color = colorResource(id = R.color.dhzjcolor)
                                    )
                                }
                                // Entry body: a title row, a house card on a rounded background
                                // and a content bubble.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 0.dp, end = 12.dp)
                                        .background(colorResource(id = R.color.white))
                                        .wrapContentHeight()
                                        .pointerInput(Unit) {
                                            detectTapGestures { }
                                        }
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                    ) {
                                        // The duration goes between two fixed strings, passed
                                        // through safe with a "0" argument.
                                        createStyledText2(
                                            "访问房源" + item.duration.safe("0") + "秒",
                                            fontWeight = FontWeight.Bold,
                                            modifier = Modifier
                                                .weight(1f)
                                                .wrapContentHeight()
                                        )
                                        createStyledText1(
                                            "10分钟前",
                                            12.sp,
                                            colorResource(id = R.color.wb_red5)
                                        )
                                    }
                                    // House card: image, community name and info, then an arrow
                                    // icon, centred vertically on a rounded bg1 background.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 5.dp)
                                            .wrapContentHeight()
                                            .background(
                                                colorResource(id = R.color.bg1),
                                                RoundedCornerShape(4.dp)
                                            ),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        createImage(
                                            painterResource(id = R.mipmap.icon_placeholder),
                                            48.dp,
                                            48.dp,
                                            PaddingValues(start = 8.dp, top = 8.dp, bottom = 8.dp)
                                        )
                                        // weight(1f) lets the text column take the space between
                                        // the 48dp image and the 18dp arrow.
                                        Column(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(start = 8.dp)
                                                .wrapContentHeight()
                                        ) {
                                            // source is nullable, so both name and info are read
                                            // with ?. before safe.
                                            createStyledText1(
                                                item.source?.community_name.safe(""),
                                                16.sp,
                                                colorResource(id = R.color.black),
                                                FontWeight.Bold,
                                                PaddingValues(top = 11.dp)
                                            )
                                            createStyledText1(
                                                item.source?.info.safe(""),
                                                12.sp,
                                                colorResource(id = R.color.txtcolor2),
                                                paddingValues = PaddingValues(top = 4.dp)
                                            )
                                        }
                                        createImage(
                                            painterResource(id = R.mipmap.go6),
                                            18.dp,
                                            18.dp,
                                            PaddingValues(end = 8.dp)
                                        )
                                    }
                                    // Content bubble with 9dp above and 15dp below, which also
                                    // spaces consecutive entries apart.
                                    createBackgroundText(
                                        item.content.safe(""),
                                        12.sp,
                                        PaddingValues(top = 9.dp, bottom = 15.dp),
                                        colorResource(id = R.color.bg1),
                                        2.dp,
                                        PaddingValues(10.dp, 3.dp, 10.dp, 3.dp),
                                        colorResource(id = R.color.black2)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Page 1: buy and rent intentions from analyzeInfo, then a three-way chip selector.
            1 -> {
                //购房/租房意向
                var rentChecked by remember { mutableStateOf(true) }
                // Together with the other two flags, exactly one stays true: each chip's tap
                // handler sets all three, and the first chip starts selected.
                var saleChecked by remember { mutableStateOf(false) }
                var newHouseChecked by remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    createStyledText1(
                        "购房意向",
                        16.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(start = 12.dp, top = 14.dp, bottom = 14.dp)
                    )
                    // The budget cell gets weight 1.2 against 1 for the layout cell, so it is
                    // slightly wider.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1.2f)
                                .wrapContentHeight()
                        ) {
                            createStyledText1("购房预算", 16.sp, colorResource(id = R.color.txtcolor2))
                            // buy_intention may be null, so each field is read with ?. and passed
                            // through safe.
                            createStyledText1(
                                analyzeInfo.value?.buy_intention?.price.safe(""),
                                16.sp,
                                paddingValues = PaddingValues(start = 5.dp)
                            )
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                            createStyledText1("户型", 16.sp, colorResource(id = R.color.txtcolor2))
                            createStyledText1(
                                analyzeInfo.value?.buy_intention?.room.safe(""),
                                16.sp,
                                paddingValues = PaddingValues(start = 5.dp)
                            )
                        }
                    }
                    // The label text has trailing spaces that pad it so its value lines up roughly
                    // with the budget row above.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        createStyledText1("面积       ", 16.sp, colorResource(id = R.color.txtcolor2))
                        createStyledText1(
                            analyzeInfo.value?.buy_intention?.square.safe(""),
                            16.sp,
                            paddingValues = PaddingValues(start = 5.dp)
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        createStyledText1("区域       ", 16.sp, colorResource(id = R.color.txtcolor2))
                        createStyledText1(
                            analyzeInfo.value?.buy_intention?.districts.safe(""),
                            16.sp,
                            paddingValues = PaddingValues(start = 5.dp)
                        )
                    }
                    // Rent section; it mirrors the buy section field by field, reading from
                    // rent_intention.
                    createStyledText1(
                        "租房意向",
                        16.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(start = 12.dp, top = 14.dp, bottom = 14.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1.2f)
                                .wrapContentHeight()
                        ) {
                            createStyledText1("租房预算", 16.sp, colorResource(id = R.color.txtcolor2))
                            createStyledText1(
                                analyzeInfo.value?.rent_intention?.price.safe(""),
                                16.sp,
                                paddingValues = PaddingValues(start = 5.dp)
                            )
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                            createStyledText1("户型", 16.sp, colorResource(id = R.color.txtcolor2))
                            createStyledText1(
                                analyzeInfo.value?.rent_intention?.room.safe(""),
                                16.sp,
                                paddingValues = PaddingValues(start = 5.dp)
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        createStyledText1("面积       ", 16.sp, colorResource(id = R.color.txtcolor2))
                        createStyledText1(
                            analyzeInfo.value?.rent_intention?.square.safe(""),
                            16.sp,
                            paddingValues = PaddingValues(start = 5.dp)
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        createStyledText1("区域       ", 16.sp, colorResource(id = R.color.txtcolor2))
                        createStyledText1(
                            analyzeInfo.value?.rent_intention?.districts.safe(""),
                            16.sp,
                            paddingValues = PaddingValues(start = 5.dp)
                        )
                    }
                    createStyledText1(
                        "经常浏览的小区",
                        16.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(start = 12.dp, top = 14.dp, bottom = 14.dp)
                    )
                    // Three chips. The selected one gets the bg7 background and the dhzjcolor text
                    // colour; the others get bg1 and txtcolor2.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, bottom = 10.dp)
                            .wrapContentHeight()
                    ) {
                        // background comes before the inner padding, so the coloured shape covers
                        // the padding. In the later chips the 8dp start padding comes before
                        // background and becomes a gap between chips.
                        Text(
                            text = "出租",
                            modifier = Modifier
                                .wrapContentSize()
                                .background(
                                    if (rentChecked) colorResource(id = R.color.bg7) else colorResource(id = R.color.bg1),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(start = 16.dp, top = 3.dp, end = 16.dp, bottom = 3.dp)
                                .pointerInput(Unit) {
                                    // The gesture key is Unit, so the detector is not restarted on
                                    // recomposition. It writes to remembered state, so later taps
                                    // still update the same flags.
                                    detectTapGestures {
                                        rentChecked = true
                                        saleChecked = false
                                        newHouseChecked = false
                                    }
                                },
                            color = if (rentChecked) colorResource(id = R.color.dhzjcolor) else colorResource(id = R.color.txtcolor2),
                            fontSize = 14.sp
                        )
                        Text(
                            text = "出售",
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 8.dp)
                                .background(
                                    if (saleChecked) colorResource(id = R.color.bg7) else colorResource(id = R.color.bg1),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(start = 16.dp, top = 3.dp, end = 16.dp, bottom = 3.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        rentChecked = false
                                        saleChecked = true
                                        newHouseChecked = false
                                    }
                                },
                            color = if (saleChecked) colorResource(id = R.color.dhzjcolor) else colorResource(id = R.color.txtcolor2),
                            fontSize = 14.sp
                        )
                        Text(
                            text = "新房",
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 8.dp)
                                .background(
                                    if (newHouseChecked) colorResource(id = R.color.bg7) else colorResource(id = R.color.bg1),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(start = 16.dp, top = 3.dp, end = 16.dp, bottom = 3.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        rentChecked = false
                                        saleChecked = false
                                        newHouseChecked = true
                                    }
                                },
                            color = if (newHouseChecked) colorResource(id = R.color.dhzjcolor) else colorResource(id = R.color.txtcolor2),
                            fontSize = 14.sp
                        )
                    }
                    val list: List<String> = ArrayList()
                }
            }

            // Page 2: a two-way switch between the sale list and the lease list, with a refresh
            // row.
            2 -> {
                //房源匹配记录
                var saleSelected by remember { mutableStateOf(true) }
                // Paired with saleSelected; each tap handler sets one flag and clears the other,
                // so only one list is shown at a time.
                var rentSelected by remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Three empty weight-1 rows separate the two labels, so the order is spacer,
                    // label, spacer, label, spacer and the labels sit evenly across the width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 12.dp, end = 0.dp)
                            .wrapContentHeight()
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                        }
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        saleSelected = true
                                        rentSelected = false
                                    }
                                },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            createStyledText2(
                                "出售房源",
                                14.sp,
                                if (saleSelected) colorResource(id = R.color.black) else colorResource(id = R.color.txtcolor2),
                                if (saleSelected) FontWeight.Bold else FontWeight.Normal,
                                Modifier
                                    .wrapContentHeight()
                                    .wrapContentHeight()
                            )
                            // A 30x3dp underline appears only under the selected label.
                            if (saleSelected) {
                                createDivider(
                                    colorResource(id = R.color.dhzjcolor),
                                    Modifier
                                        .padding(top = 10.dp)
                                        .height(3.dp)
                                        .width(30.dp)
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                        }
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        saleSelected = false
                                        rentSelected = true
                                    }
                                },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            createStyledText2(
                                "出租房源",
                                14.sp,
                                if (rentSelected) colorResource(id = R.color.black) else colorResource(id = R.color.txtcolor2),
                                if (rentSelected) FontWeight.Bold else FontWeight.Normal,
                                Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                            )
                            if (rentSelected) {
                                createDivider(
                                    colorResource(id = R.color.dhzjcolor),
                                    Modifier
                                        .padding(top = 10.dp)
                                        .height(3.dp)
                                        .width(30.dp)
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                        }
                    }
                    // Text at weight 1 pushes the bordered refresh button to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        createStyledText2(
                            "2024-03-27更新",
                            14.sp,
                            colorResource(id = R.color.txtcolor2),
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        )
                        Surface(
                            modifier = Modifier
                                .padding(PaddingValues(0.dp, 0.dp, 0.dp, 0.dp))
                                .border(
                                    1.dp,
                                    colorResource(id = R.color.dhzjcolor),
                                    RoundedCornerShape(4.dp)
                                )
                                .then(Modifier.padding(PaddingValues(horizontal = 10.dp, vertical = 6.dp)))
                                .pointerInput(Unit) {
                                    detectTapGestures { }
                                },
                            color = colorResource(id = R.color.white)
                        ) {
                            Text(
                                text = "刷新",
                                color = colorResource(id = R.color.dhzjcolor),
                                fontSize = 12.sp
                            )
                        }
                    }
                    // Only the selected kind is drawn, and only when its list is non-null, because
                    // CommonHouse unwraps its argument with !!.
                    if (saleSelected) {
                        if (matchInfo.value != null && matchInfo.value!!.sale_source != null) {
                            CommonHouse(matchInfo.value!!.sale_source)
                        }
                    }
                    if (rentSelected) {
                        if (matchInfo.value != null && matchInfo.value!!.lease_source != null) {
                            CommonHouse(matchInfo.value!!.lease_source)
                        }
                    }
                }
            }

            // Page 3: the first and second relation entries, then a wrapped grid of four fixed
            // entries.
            3 -> {
                //经纪人关系
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Avatar, name and a role tag from crmInfo.first; any missing part is read
                        // through ?. and passed through safe.
                        createAnsyImage(
                            crmInfo.value?.first?.avatar.safe(""),
                            44.dp,
                            44.dp,
                            44.dp,
                            PaddingValues(top = 15.dp)
                        )
                        createStyledText1(
                            crmInfo.value?.first?.nickname.safe(""),
                            16.sp,
                            colorResource(id = R.color.black),
                            FontWeight.Bold,
                            PaddingValues(top = 3.dp, bottom = 3.dp)
                        )
                        TextWithStrokeBackground(
                            "经纪人",
                            12.sp,
                            2.dp,
                            textColor = colorResource(id = R.color.txtcolor2),
                            strokeColor = colorResource(id = R.color.txtcolor3),
                            backgroundColor = colorResource(id = R.color.white),
                            padding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp)
                        )
                        createDivider(
                            colorResource(id = R.color.line),
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 20.dp, end = 12.dp)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Same layout for crmInfo.second, followed by three fixed tags in one row.
                        createAnsyImage(
                            crmInfo.value?.second?.avatar.safe(""),
                            44.dp,
                            44.dp,
                            44.dp,
                            PaddingValues(top = 15.dp)
                        )
                        createStyledText1(
                            crmInfo.value?.second?.nickname.safe(""),
                            16.sp,
                            colorResource(id = R.color.black),
                            FontWeight.Bold,
                            PaddingValues(top = 3.dp, bottom = 3.dp)
                        )
                        Row(modifier = Modifier.wrapContentSize()) {
                            // First tag without start margin, the other two with 8dp.
                            for (i in 0 until 3) {
                                TextWithStrokeBackground(
                                    "经纪人",
                                    12.sp,
                                    2.dp,
                                    textColor = colorResource(id = R.color.txtcolor2),
                                    strokeColor = colorResource(id = R.color.txtcolor3),
                                    backgroundColor = colorResource(id = R.color.white),
                                    padding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp),
                                    margin = if (i != 0) PaddingValues(start = 8.dp) else PaddingValues(start = 0.dp)
                                )
                            }
                        }
                        createDivider(
                            colorResource(id = R.color.line),
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 20.dp, end = 12.dp)
                        )
                    }
                    // At most three items per row, so the four entries below lay out as a row of
                    // three and a row of one.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp)
                            .wrapContentHeight()
                            .background(colorResource(id = R.color.white)),
                        maxItemsInEachRow = 3
                    ) {
                        for (i in 0 until 4) {
                            Column(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = 28.dp, end = 28.dp)
                                    .wrapContentHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                createImage(
                                    painterResource(id = R.mipmap.avator),
                                    44.dp,
                                    44.dp,
                                    PaddingValues(top = 15.dp)
                                )
                                createStyledText1(
                                    "张三",
                                    16.sp,
                                    colorResource(id = R.color.black),
                                    FontWeight.Bold,
                                    PaddingValues(top = 3.dp, bottom = 3.dp)
                                )
                                TextWithStrokeBackground(
                                    "经纪人",
                                    12.sp,
                                    2.dp,
                                    textColor = colorResource(id = R.color.txtcolor2),
                                    strokeColor = colorResource(id = R.color.txtcolor3),
                                    backgroundColor = colorResource(id = R.color.white),
                                    padding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one row per HouseHistory entry: title, a progress bar and the count. Every bar is
     * scaled against the first entry's times, and the first bar is always full. An empty list
     * draws nothing.
     */
    @Composable
    private fun createProgress(
        items: List<HkbClientAnalyze.HouseHistory>
    ) {
        // One row per entry; each bar is scaled against the first entry's count
        if (items.size > 0) {
            // 0..(size - 1) is inclusive, so it visits every index exactly once.
            for (index in 0..(items.size - 1)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Title takes weight 1, bar weight 1 and count weight 0.5, so they split the
                    // row 2:2:1.
                    createStyledText2(
                        text = safe(items[index].title, ""),
                        textColor = colorResource(id = R.color.black2),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp)
                    )
                    // The first entry is the reference and gets a progress of exactly 1.
                    if (index == 0) {
                        createProgressBar(
                            progress = 1f,
                            modifier = Modifier
                                .weight(1f)
                                .height(12.dp),
                            progressColor = colorResource(id = R.color.dhzjcolor),
                            backgroundColor = colorResource(id = R.color.bg1)
                        )
                    } else {
                        // Ratio against the first entry. Example: times 10, 5 and 2 give 1.0, 0.5
                        // and 0.2. The value is passed on unclamped, so a later count above the
                        // first gives a ratio over 1.
                        createProgressBar(
                            progress = items[index].times.toFloat() / items[0].times,
                            modifier = Modifier
                                .weight(1f)
                                .height(12.dp),
                            progressColor = colorResource(id = R.color.dhzjcolor),
                            backgroundColor = colorResource(id = R.color.bg1)
                        )
                    }

                    // The raw count, centred in the narrowest cell.
                    createStyledText2(
                        text = items[index].times.toString(),
                        fontSize = 14.sp,
                        textColor = colorResource(id = R.color.black2),
                        modifier = Modifier
                            .weight(0.5f),
                        textAlign = TextAlign.Center
                    )
                }

            }
        }

    }

    /**
     * Dismisses the operation popup only when it is showing. The field is cleared only in that
     * case, so a popup that exists but is not showing keeps its reference.
     */
    private fun dissmissOperWindow() {
        popWindowOper?.let {
            if (it.isShowing) {
                it.dismiss()
                popWindowOper = null
            }
        }
    }

    // Draws each matching house: photo, title, info line, prices, tags,
    // a share row and a divider below.
    @Composable
    private fun CommonHouse(list: List<HkbMatchHouse.House>?) {
        // The argument is unwrapped with !!, so callers must pass a non-null list, as page 2 does.
        // Each house adds its own block of rows to the caller's column.
        list!!.forEach {
            // A 140x105dp image on the left and the text column on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                //左侧是图片 右侧是价格及房源信息
                Box(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 16.dp, bottom = 16.dp)
                        .width(140.dp)
                        .height(105.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    createAnsyImage(
                        avatarUrl = "",
                        width = 140.dp,
                        height = 105.dp,
                        cornerRadius = 4.dp
                    )
                }

                // Title, a type/area/district line, then total and unit price side by side.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 19.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    createStyledText1(
                        it.title,
                        18.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold
                    )

                    //type|square m²|district_name
                    var houseInfoTxt = ""
                    // The info line starts from type. If type is empty, nothing else is appended
                    // and the line stays empty even when square or district exist.
                    if (!TextUtils.isEmpty(it.type)) {
                        houseInfoTxt += it.type
                    }
                    if (!TextUtils.isEmpty(houseInfoTxt)) {
                        // With square: type, then "|" and square with "m²", then "|" and district
                        // when present. Example: "3室", "89", "北区" gives "3室|89m²|北区".
                        if (!TextUtils.isEmpty(it.square)) {
                            houseInfoTxt += "|${it.square}m²"
                            if (!TextUtils.isEmpty(it.district_name)) {
                                houseInfoTxt += "|${it.district_name}"
                            }
                        } else if (!TextUtils.isEmpty(it.district_name)) {
                            houseInfoTxt += "|${it.district_name}"
                        }
                    }
                    createStyledText1(
                        houseInfoTxt,
                        12.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(top = 1.dp)
                    )

                    //总价 单价
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 1.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Total in the red accent at 16sp, then price at 12sp, 6dp to its right.
                        createStyledText1(
                            safe(it.total, ""),
                            16.sp,
                            colorResource(id = R.color.wb_red5),
                            FontWeight.Normal
                        )
                        createStyledText1(
                            safe(it.price, ""),
                            12.sp,
                            colorResource(id = R.color.txtcolor2),
                            FontWeight.Normal,
                            PaddingValues(start = 6.dp)
                        )
                    }
                }
            }

            //标签
            FlowRow(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 0.dp, end = 2.dp, bottom = 0.dp)
                    .background(colorResource(id = R.color.white)),
                maxItemsInEachRow = 3,
            ) {
                // A null or empty tags list leaves an empty FlowRow. Otherwise at most three tags
                // per line, the first with no start margin and the others with 8dp.
                it.tags?.let { tags ->
                    if (tags.size > 0) {
                        tags.forEachIndexed { index, tag ->
                            TextWithStrokeBackground(
                                text = tag,
                                fontSize = 12.sp,
                                strokeWidth = 2.dp,
                                textColor = colorResource(id = R.color.txtcolor2),
                                strokeColor = colorResource(id = R.color.txtcolor3),
                                backgroundColor = colorResource(id = R.color.white),
                                padding = PaddingValues(
                                    start = 8.dp,
                                    top = 0.dp,
                                    end = 8.dp,
                                    bottom = 0.dp
                                ),
                                margin = if (index == 0) PaddingValues(start = 0.dp) else PaddingValues(
                                    start = 8.dp
                                )
                            )
                        }
                    }
                }
            }

            //访客浏览同小区同户型房源
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The text at weight 1 pushes the share icon and its label to the right end of the
                // row.
                createStyledText2(
                    text = "访客浏览同小区同户型房源",
                    fontSize = 14.sp,
                    textColor = colorResource(id = R.color.orange1),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                )
                createImage(
                    painterResource(id = R.mipmap.share4),
                    20.dp,
                    20.dp,
                    PaddingValues(end = 2.dp)
                )
                createStyledText1(
                    "分享房源",
                    14.sp,
                    colorResource(id = R.color.black)
                )
            }

            // Half-dp line, inset 12dp and 10dp below, closing each house block.
            createDivider(
                color = colorResource(id = R.color.line),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, top = 10.dp)
                    .height(0.5.dp)
            )
        }
    }

    /**
     * Fixed-height bar: a back icon, a centred title at weight 1, and a right-hand label that
     * blocks or unblocks the client. The label and the tap logic read the clientInfo field, not
     * the txt argument. A successful request calls getClientDetail again.
     */
    @Composable
    private fun CustomTopAppBar1(modifier: Modifier = Modifier,title: String,txt: String) {
        // Writes Compose state on every composition of the bar; txtlh is read only by the log
        // calls.
        txtlh=txt
        LogUtil.i("devuser","txt==="+txtlh)
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(topAppBarHeight)
                .background(color = colorResource(id = R.color.white)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Tapping the back icon calls finish() on the activity.
            Image(
                painter = painterResource(id = R.mipmap.back2),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(25.dp)
                    .width(25.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onTap = {
                                finish()
                            }
                        )
                    },
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
            // weight(1f) fills the space between the icon and the right label, and
            // TextAlign.Center centres the title in that space.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.black),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center  // 关键参数：文本水平居中
            )

            // is_black "0" selects the first label. Any other value, including a null field before
            // the observer has run, selects the second.
            Text(
                text = if(clientInfo?.is_black == "0")"拉黑" else "移除拉黑",
                modifier = Modifier.wrapContentSize().pointerInput(Unit) {
                    // The gesture key is Unit, but the handler reads the activity field at tap
                    // time, so it always acts on the latest value from the observer.
                    detectTapGestures(
                        onTap = {
                            LogUtil.i("devuser","txt="+txtlh)
                            if(clientInfo?.is_black=="1"){
                                // The progress dialog stays up until the request's callback runs.
                                showProgressDialog()
                                var s =LaheiParam()
                                s.is_black=false
                                // The result callback hides the progress dialog, shows msg as a
                                // toast and, on success, requests the client detail again. That
                                // makes the observer refresh the field that this label reads.
                                mModel.lahei(id!!,s){ success, msg ->
                                    hideProgressDialog()
                                    AlertToast(msg)
                                    if(success){
                                        mModel.getClientDetail(id!!)
                                    }
                                }
                            }else{
                                // The builder is created on mContext; the title asks the user to
                                // confirm the block.
                                val builder = CustomDialog.Builder(mContext)
                                builder.setMessage("")
                                builder.setTitle("是否确定拉黑该访客?")
                                builder.setIndex("1")
                                // Confirm dismisses the dialog, then sends a LaheiParam with
                                // is_black set to true.
                                builder.setPositiveButton(
                                    "确定"
                                ) { dialog, which -> //你点击确定后的操作
                                    dialog.dismiss()
                                    var s =LaheiParam()
                                    s.is_black=true
                                    // Same callback as the unblock path: hide the progress dialog,
                                    // toast msg, and refresh the detail on success.
                                    mModel.lahei(id!!,s){ success, msg ->
                                        hideProgressDialog()
                                        AlertToast(msg)
                                        if(success){
                                            mModel.getClientDetail(id!!)
                                        }
                                    }
                                    dialog.dismiss()
                                }
                                // Cancel only closes the dialog; no request is made.
                                builder.setNegativeButton(
                                    "取消"
                                ) { dialog, which -> //你点击取消后的操作
                                    dialog.dismiss()
                                }
                                // The dialog exists only from this point and is rebuilt on each
                                // tap.
                                builder.create().show()
                            }
                        }
                    )
                }.padding(end = 12.dp),
                color = colorResource(id = R.color.black),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center  // 关键参数：文本水平居中
            )

        }
    }

    /**
     * Converts pixels to dp with the screen density and truncates toward zero. Example: 100px at
     * density 2.625 is 38.09, which returns 38.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return (px / metrics.density).toInt()
    }
}
