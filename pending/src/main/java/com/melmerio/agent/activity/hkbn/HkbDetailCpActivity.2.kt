package com.melmerio.agent.activity.hkbn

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
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class HkbDetailCpActivity : BaseCpActivity() {
    private var id: String? = null
    private val topAppBarHeight: Dp = 54.dp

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

        // Runs once, when this composable first enters composition. initRequest is called before
        // the five loads. Each load dereferences id with !!, so a null id throws here before any
        // request is sent.
        LaunchedEffect(Unit) {
            mModel.initRequest(baseContext)
            mModel.getClientDetail(id!!)
            mModel.getClientHistory(id!!)
            mModel.getClientAnalyze(id!!, "159")
            mModel.getMatchSource(id!!, "2", "159")
            mModel.getRelation(id!!)
        }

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
            val coroutineScope = rememberCoroutineScope()

            // 创建页面的状态
            val pagerState = rememberPagerState(initialPage = 0, pageCount = {
                4
            })
            // Reading currentPage here recomposes this scope whenever the pager settles on another
            // page. That keeps the tab selection, the indicator and the tab text colour in step
            // with swipes.
            val currentPage = pagerState.currentPage

            // Keyed on offsetDp only, so this reruns when the header height changes. It reads
            // scrollOffsetDp at that moment. The result is how far the header can slide before
            // only the app bar and tab row are left on screen. Example: header 300dp, app bar
            // 54dp, tab row 48dp gives 198dp, or 594px at density 3.
            LaunchedEffect(offsetDp) {
                maxOffsetPx = with(density) { (offsetDp - topAppBarHeight - scrollOffsetDp).toPx() }
            }

            // 头部当前的偏移量（像素）
            val offset = remember { mutableStateOf(0f) }
            // Resting position. The header never moves below where it was first laid out.
            val maxTopOffset = 0f  // 最大向上滑动偏移量

            // 创建一个嵌套滑动的监听器
            val nestedScrollConnection = remember {
                // The connection is remembered once. maxOffsetPx is a state-backed local, so each
                // call still reads its current value.
                object : NestedScrollConnection {
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        // Offsets are negative when the header is moved up, so the lower limit is
                        // the negated maximum.
                        val maxBottomOffset = -maxOffsetPx  // 最大向下滑动偏移量

                        // 监听垂直滑动
                        val newOffset = available.y + offset.value

                        // A negative y is an upward drag. The offset is only applied when the
                        // whole step stays inside (-maxOffsetPx, 0). A step that would pass a
                        // limit is skipped, not clamped. While maxOffsetPx is still 0, no upward
                        // move is accepted.
                        if (available.y < 0 && newOffset > maxBottomOffset) {
                            offset.value = newOffset
                        }
                        // 只在新的偏移量在允许的范围内时应用它
                        else if (available.y > 0 && newOffset < maxTopOffset) {
                            offset.value = newOffset
                        }
                        // Nothing is consumed, so the child scroll still receives the full delta
                        // while the header moves alongside it.
                        return Offset.Zero
                    }
                }
            }

            // 头部上移到底后显示顶栏下的分割线
            val isDividerVisible by derivedStateOf {
                // True once the header has reached its upper limit, which is when the tab row sits
                // directly under the app bar.
                offset.value <= -maxOffsetPx
            }

            // The nested scroll listener sits on the outer Box. It therefore sees scroll deltas
            // from both the header column and the pager content below it.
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
                            // The measured height covers the whole header Box: the app-bar spacer,
                            // the client block, the 8dp divider and the tab row. Pixels are
                            // divided by density, so 900px at density 3 becomes 300dp. The state
                            // write is dispatched through the coroutine scope rather than made
                            // inside the size callback.
                            offsetDp = (size.height / resources.displayMetrics.density).dp
                        }
                    }) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Reserves room for CustomTopAppBar1, which is drawn over this spacer in
                        // the same Box. Without it the avatar row would sit under the app bar.
                        Spacer(modifier = Modifier.height(topAppBarHeight))
                        // 头部
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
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
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                        .padding(start = 12.dp, bottom = 13.dp)
                                ) {
                                    createStyledText2(
                                        clientInfo.value?.name.safe(""),
                                        18.sp,
                                        colorResource(R.color.black),
                                        FontWeight.Bold,
                                        Modifier
                                            .wrapContentWidth()
                                            .wrapContentHeight()
                                    )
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
                                // Modifier order matters here. The border is drawn first, and the
                                // 10dp horizontal padding applied after it lands inside the
                                // border.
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
                                    Text(
                                        text = if (clientInfo.value?.is_top == "0") "置顶" else "取消置顶",
                                        modifier = Modifier.wrapContentSize(),
                                        color = colorResource(R.color.dhzjcolor),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                            createDivider(
                                colorResource(R.color.bg1),
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, end = 12.dp)
                                    .height(1.dp)
                            )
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
                                    createStyledText2(
                                        "重客数量：",
                                        14.sp,
                                        colorResource(R.color.textcolor2),
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                    )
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
                                    // At most four tags per line. Further tags wrap onto a new
                                    // line within the 3f-weighted column.
                                    FlowRow(
                                        modifier = Modifier
                                            .weight(3f)
                                            .wrapContentHeight()
                                            .padding(start = 0.dp, end = 10.dp, bottom = 0.dp)
                                            .background(colorResource(R.color.white)),
                                        maxItemsInEachRow = 4
                                    ) {
                                        // Skips the loop when the client, the list or its contents
                                        // are absent. A null element inside a non-empty list still
                                        // throws at the !! below.
                                        if (clientInfo.value != null && clientInfo.value!!.tags_zh != null && clientInfo.value!!.tags_zh.size > 0) {
                                            for (i in 0 until clientInfo.value?.tags_zh!!.size) {
                                                // The first tag gets no start padding, so it lines
                                                // up with the label column. Later tags get 8dp
                                                // between them.
                                                TextWithStrokeBackground(
                                                    text = clientInfo.value?.tags_zh!![i]!!,
                                                    fontSize = 12.sp,
                                                    strokeWidth = 2.dp,
                                                    strokeColor = colorResource(R.color.txtcolor2),
                                                    textColor = colorResource(R.color.txtcolor3),
                                                    backgroundColor = colorResource(R.color.white),
                                                    paddingValues = PaddingValues(8.dp, 0.dp, 8.dp, 0.dp),
                                                    outerPadding = if (i == 0) PaddingValues(start = 0.dp) else PaddingValues(start = 8.dp)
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
                                    FlowRow(
                                        modifier = Modifier
                                            .weight(3f)
                                            .wrapContentHeight()
                                            .padding(start = 0.dp, end = 10.dp, bottom = 0.dp)
                                            .background(colorResource(R.color.white)),
                                        maxItemsInEachRow = 4
                                    ) {
                                        // Same guard and spacing rule as the tag row above,
                                        // applied to the signs list.
                                        if (clientInfo.value != null && clientInfo.value!!.signs != null && clientInfo.value!!.signs.size > 0) {
                                            for (i in 0 until clientInfo.value?.signs!!.size) {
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
                        createDivider(
                            colorResource(R.color.bg1),
                            Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                        )
                        // Its measured height feeds scrollOffsetDp. That is the part of the header
                        // that must stay visible under the app bar once the header is fully moved
                        // up.
                        TabRow(
                            selectedTabIndex = currentPage,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.white))
                                .padding(end = 10.dp)
                                .wrapContentHeight()
                                .onSizeChanged { size ->
                                    coroutineScope.launch {
                                        // Converted the same way as the header height. A 144px tab
                                        // row at density 3 becomes 48dp.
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
                            // Must match the pager's pageCount of 4 and the four labels below. A
                            // page with no tab would index past tabPositions in the indicator.
                            for (index in 0 until 4) {
                                Tab(
                                    selected = currentPage == index,
                                    onClick = {
                                        coroutineScope.launch {
                                            // Only starts the animation. The tab selection follows
                                            // once pagerState.currentPage changes.
                                            pagerState.animateScrollToPage(index)
                                        }
                                    },
                                    unselectedContentColor = colorResource(R.color.black),
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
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
                    LogUtil.i("testuser", "ddd=" + clientInfo.value?.is_black)
                    // Only an is_black of exactly "0" shows "拉黑". Null or any other value shows
                    // "移除黑名单".
                    val blackListText = if (clientInfo.value?.is_black == "0") "拉黑" else "移除黑名单"
                    // Offset by the negated header offset. This cancels the header's own movement,
                    // so the app bar stays fixed on screen while its parent slides.
                    CustomTopAppBar1(
                        Modifier
                            .offset { IntOffset(0, -offset.value.roundToInt()) }
                            .fillMaxWidth(),
                        "访客详情",
                        blackListText
                    )
                    // Placed at the bottom of the app bar and counter-offset like it, so it stays
                    // under the bar while the header moves.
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
                // Pager content starts at the header's current bottom edge. Example: 300dp header,
                // offset -594px at density 3 (-198dp) gives a 102dp top padding, which is the app
                // bar plus the tab row.
                val contentTop = offsetDp + LocalDensity.current.run { offset.value.toDp() }
                Column {
                    // weight(1f) gives the pager all the height not taken by the action row below.
                    // The header Box has zIndex 1, so it draws over the pager's top area.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentPadding = PaddingValues(top = contentTop)
                    ) { page ->
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon and label each carry their own tap detector in addition to the
                        // column's. A tap on them is handled by the inner detector.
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
                        // The first padding acts as a margin outside the rounded background, and
                        // the second as inner padding inside it. Each side therefore gets 12dp of
                        // spacing plus 12dp of filled area horizontally.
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
                        // Shares the remaining width equally with "在线微聊" through the matching
                        // weight(1f), after the two fixed-size icon columns.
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
}
