package com.melmerio.agent.activity.hygl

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
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.approval.model.HyglModel
import com.melmerio.agent.activity.hygl.entity.HyglSearchParam
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay

/**
 * Screen state for the list lives in plain fields rather than Compose state, so changing these
 * fields does not recompose the UI by itself.
 */
class HyglCpListActivity : BaseCpActivity() {
    /**
     * While true, the scroll-to-bottom loader requests no further pages. Every refresh sets it
     * back to false.
     */
    var isEnd = false
    /**
     * Must be non-null before the first refresh, the first load-more or the first keystroke in the
     * keyword field, because each of those paths dereferences it with !!.
     */
    var searchParam: HyglSearchParam? = null
    /**
     * 1-based page number. A refresh resets it to 1, and each load-more increments it before the
     * request is sent.
     */
    var currentPage = 1
    /**
     * Plain lists, not snapshot state: the status and category panels read them during
     * composition, so a change shows only when something else triggers a recomposition.
     */
    private var mTraceStatus: MutableList<String> = mutableListOf<String>()
    private var categorys: MutableList<String> = mutableListOf<String>()


    /**
     * Builds the whole screen: three filter tabs, a pull-to-refresh paged list, and one drop-down
     * panel per tab drawn over the list. All reloads go through the isrefreshing flag.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun getList(mModel: HyglModel) {
        // Each tab counter uses parity: odd means its panel is open and even means closed. Taps
        // only ever increment the counter or reset it to 0, so the value itself has no other
        // meaning.
        var tab1Selected by remember { mutableStateOf(0) }
        var tab2Selected by remember { mutableStateOf(0) }
        var tab3Selected by remember { mutableStateOf(0) }
        // Remembered so the same lambda instances survive recomposition. Even counters get the
        // normal text colour and odd counters get the highlighted one.
        val getTextColor: (Int) -> Color = remember {
            { index: Int -> if (index % 2 == 0) Color(0xFF333333) else Color(0xFF3E7BFA) }
        }
        // The arrow follows the same parity: icon_down while the panel is closed (even) and
        // icon_up while it is open (odd).
        val tabArrowRes: (Int) -> Int = remember {
            { index: Int -> if (index % 2 == 0) R.mipmap.icon_down else R.mipmap.icon_up }
        }
        val listState = rememberLazyListState()
        val mHyglSearchParam = mModel.mDataBean.observeAsState()
        val contentHeight = 80.dp
        // Starts at 1, so the second entry of mTraceStatus is highlighted before any tap. With
        // fewer than two entries, no row is highlighted.
        var traceStatusSelected by remember { mutableStateOf(1) }
        var categorySelected by remember { mutableStateOf(0) }
        var keywordsValue by remember { mutableStateOf(TextFieldValue("")) }
        // isrefreshing is dereferenced with !!, so it must be non-null before the first
        // composition. The indicator's refreshing state is taken from it.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isrefreshing!!)
        var animDuration by remember { mutableStateOf(10) }

        // contentYOffset is never reassigned after this line, so the animated value equals its
        // target and the list offset below stays at 0.dp.
        var contentYOffset by remember { mutableStateOf(contentHeight) }


        // Animates towards contentYOffset over animDuration (10 ms). The list is shifted by the
        // gap between target and animated value, which is zero whenever the animation has settled.
        val animatedContentYOffset by animateDpAsState(
            targetValue = contentYOffset,
            animationSpec = tween(durationMillis = animDuration),
            label = "contentYOffset"
        )

        // Animates 0f→1f while the first tab's counter is odd. The panel below checks for exactly
        // 1f, so it appears only once this animation has finished, and it starts hiding as soon as
        // the value leaves 1f.
        val isExpansion by animateFloatAsState(
            targetValue = if (tab1Selected % 2 != 0) 1f else 0f,
        )

        val isExpansion2 by animateFloatAsState(
            targetValue = if (tab2Selected % 2 != 0) 1f else 0f,
        )

        val isExpansion3 by animateFloatAsState(
            targetValue = if (tab3Selected % 2 != 0) 1f else 0f,
        )

        // Keyed on the flag's value, so the effect restarts whenever it changes. If the flag flips
        // again within the one-second delay, the coroutine is cancelled and no request is sent.
        // Only a true value triggers a load.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!) {
                delay(1000)
                // Page and end flag are reset before the call, so the request asks for page 1 and
                // load-more is enabled again afterwards.
                currentPage = 1
                isEnd = false
                mModel.getHyglList(currentPage, searchParam!!)
            }
        }

        // Remembers the item count at the last load-more request. A second request is made only
        // after the list size has changed.
        var pageCount by remember { mutableStateOf(0) }
        LaunchedEffect(listState) { // 监听列表的滚动状态 实现滑动到底部加载更多
            // Emits the index of the last visible row (-1 when nothing is laid out). snapshotFlow
            // only emits when that index changes, not on every scroll pixel.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
                .collect { lastIndex ->
                    val total = listState.layoutInfo.totalItemsCount
                    // Example: with 20 items, the last visible index 19 triggers a load of page 2
                    // and records 20. Scrolling up and back to index 19 does nothing until the
                    // list grows. An empty list or isEnd == true never triggers a load.
                    if (total > 0 && lastIndex == total - 1 && total != pageCount && !isEnd) {
                        // Recorded before the request is sent, so repeated emissions at the bottom
                        // while the page is still loading cannot send the same page twice.
                        pageCount = total
                        currentPage++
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
                            detectTapGestures {
                                // Toggles this tab's panel and zeroes the other two counters, so
                                // at most one panel is open at any time.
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
                    // Dereferenced with !!, so statusString must be non-null before the first
                    // composition.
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
                // A pull only sets the flag. The actual reload, including the reset to page 1,
                // happens in the LaunchedEffect keyed on isrefreshing.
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
                    // 使用 LazyColumn 显示列表
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .fillMaxSize()
                            .offset(y = contentYOffset - animatedContentYOffset)
                    ) {
                        // Rows are created by count, and Hygl receives the row index rather than
                        // the data item. A null model or null list gives zero rows.
                        items(mHyglSearchParam.value?.mDataBeanList?.size ?: 0) { item ->
                            Hygl(item, listState)
                        }
                    }
                }
                // Placed after SwipeRefresh in the same Box, so the open panel and its dimming
                // mask are drawn over the list and receive taps first.
                Column(modifier = Modifier) {
                    AnimatedVisibility(
                        visible = isExpansion == 1f,
                        enter = fadeIn(animationSpec = tween(100)) + expandVertically(animationSpec = tween(100)),
                        exit = fadeOut(animationSpec = tween(100)) + shrinkVertically(animationSpec = tween(100))
                    ) {
                        // The dimmed area fills the screen. A tap on it increments the counter
                        // from odd to even, which closes the panel.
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
                                                .pointerInput(Unit) {
                                                    // An empty tap handler still consumes the tap, so
                                                    // the mask behind does not treat it as a tap outside
                                                    // and close the panel.
                                                    detectTapGestures { }
                                                },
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
                                                .pointerInput(Unit) {
                                                    detectTapGestures { }
                                                },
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
                                    Text(
                                        "重置",
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .padding(top = 20.dp, bottom = 20.dp)
                                            .pointerInput(Unit) {
                                                detectTapGestures { }
                                            },
                                        color = colorResource(R.color.textc),
                                        fontSize = 15.sp,
                                        textAlign = TextAlign.Center
                                    )
                                    // The first padding is a margin outside the rounded background
                                    // and the second is spacing inside it. Swapping their order
                                    // changes the button's visible size.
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
                                                detectTapGestures {
                                                    // Incrementing makes the counter even, which closes
                                                    // the panel. Setting the flag starts a reload from
                                                    // page 1.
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
                                // The rows are rebuilt from mTraceStatus on every recomposition of
                                // this panel. Their order defines the indices stored in
                                // traceStatusSelected.
                                for (i in 0 until mTraceStatus.size) {
                                    val status = mTraceStatus[i]
                                    // Each row's val index gives its tap handler that row's own
                                    // position, independent of the loop variable.
                                    val index = i
                                    Text(
                                        status,
                                        modifier = Modifier
                                            .padding(top = 10.dp, bottom = 10.dp)
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .pointerInput(Unit) {
                                                // Marks the row, closes the panel (counter goes from
                                                // odd to even) and triggers a reload, all in a
                                                // single tap.
                                                detectTapGestures {
                                                    traceStatusSelected = index
                                                    tab2Selected++
                                                    isrefreshing = true
                                                }
                                            },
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
                                // Categories wrap onto a new line after four chips.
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
                                                .pointerInput(Unit) {
                                                    // A category tap only moves the highlight. No reload
                                                    // happens until 确定 is pressed.
                                                    detectTapGestures { categorySelected = index }
                                                },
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
                                    // The border is applied before the padding, so the padding
                                    // sits inside the border and the text does not touch it.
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
                                                .pointerInput(Unit) {
                                                    detectTapGestures { }
                                                },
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
                                    // An empty Text used only as a fixed 10.dp gap between the two
                                    // date boxes.
                                    Text(
                                        "",
                                        modifier = Modifier
                                            .width(10.dp)
                                            .wrapContentHeight(),
                                        color = colorResource(R.color.grayfont),
                                        fontSize = 16.sp,
                                        textAlign = TextAlign.Center
                                    )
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
                                                .pointerInput(Unit) {
                                                    detectTapGestures { }
                                                },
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
                                                .pointerInput(Unit) {
                                                    detectTapGestures { }
                                                },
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
                                                .pointerInput(Unit) {
                                                    detectTapGestures { }
                                                },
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
                                    // Every keystroke is copied into searchParam.keywords, so the
                                    // text is already in the filter when 确定 triggers the reload. A
                                    // null searchParam throws here.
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
                                                // The placeholder is shown only while the field is
                                                // empty.
                                                if (TextUtils.isEmpty(keywordsValue.text)) {
                                                    Text(
                                                        "请输入",
                                                        color = colorResource(R.color.textc1),
                                                        fontSize = 12.sp
                                                    )
                                                }
                                                // Composed after the placeholder in the same Box, so
                                                // typed text and the cursor draw on top of it.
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
                                    Text(
                                        "重置",
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight()
                                            .padding(top = 20.dp, bottom = 20.dp)
                                            .pointerInput(Unit) {
                                                // Resets only this panel's fields: first category,
                                                // empty keyword text, empty keywords filter. It does
                                                // not close the panel or reload. Uses ?. here, so a
                                                // null searchParam is skipped rather than throwing.
                                                detectTapGestures {
                                                    categorySelected = 0
                                                    keywordsValue = TextFieldValue("")
                                                    searchParam?.keywords = ""
                                                }
                                            },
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
                                                // Closes this panel (counter goes from odd to even)
                                                // and starts a reload from page 1 with the keywords
                                                // already written into searchParam.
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
}
