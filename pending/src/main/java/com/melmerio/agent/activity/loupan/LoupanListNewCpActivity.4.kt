/*
 * Shows a pull-to-refresh, paged list of listings from mModel, with TopAppBar, SearchBar and
 * CategoryTab1s above it and a filter panel laid over it. ListScreen watches mModel.lplist and
 * mModel.mStatusL, and each new value clears the loading and refreshing flags and copies
 * mModel.isEnd. A pull sets isrefreshing, which after a 200 ms pause resets paging to page 1 and
 * calls mModel.getLpList with lpSearchParam. A failure reported through mStatusL moves currentPage
 * back by one. The parity of textClickCount2s decides when the filter panel shows.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.loupan.entity.LpSearchParam
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay

class LoupanListNewCpActivity : BaseCpActivity() {

    /**
     * Passed to every refresh call of getLpList, which asserts it with !!, so it must be set
     * before the first pull.
     */
    var lpSearchParam: LpSearchParam? = null
    /**
     * Page last requested; a refresh sets it to 1 and a failed load lowers it by one only while it
     * is above 1.
     */
    var currentPage = 0
    /**
     * Copied from mModel.isEnd after each list or status value and set to false when a refresh
     * starts.
     */
    var isEnd = false

    @Composable
    fun ListScreen() {
        val lplist = mModel.lplist.collectAsState()
        val lpStatus = mModel.mStatusL.collectAsState()
        // Keyed on the list object, so it runs for every new list the model emits; a null value
        // leaves the flags alone.
        LaunchedEffect(key1 = lplist.value) {
            lplist.value?.let {
                isloading = false
                isrefreshing = false
                isEnd = mModel.isEnd
            }
        }

        // Both outcomes clear the flags; only false moves the page back, e.g. a failure at page 3
        // leaves currentPage at 2, while at page 1 it stays 1.
        LaunchedEffect(key1 = lpStatus.value) {
            lpStatus.value?.let { list ->
                if (list) {
                    isloading = false
                    isrefreshing = false
                    isEnd = mModel.isEnd
                } else {
                    isloading = false
                    isrefreshing = false
                    isEnd = mModel.isEnd
                    if (currentPage > 1) currentPage--

                }
            }
        }

        // Each counter works as a toggle by parity: even means off, odd means on.
        var textClickCount1 by remember { mutableStateOf(0) }
        var textClickCount2 by remember { mutableStateOf(0) }
        var textClickCount3 by remember { mutableStateOf(0) }
        var textClickCount4 by remember { mutableStateOf(0) }

        // remember keeps the same lambda across recompositions; an even count gives black text and
        // the down arrow, and an odd count gives red text and the up arrow, e.g. 3 clicks gives
        // red and up.
        val getTextColor = remember { { count: Int -> if (count % 2 == 0) Color.Black else Color.Red } }
        val arrowGetter = remember { { index: Int -> if (index % 2 == 0) R.mipmap.icon_down1 else R.mipmap.icon_up1 } }

        // 箭头旋转角度
        val arrowRotation1 by animateFloatAsState(targetValue = if (textClickCount1 % 2 == 0) 0f else 1f)
        val arrowRotation2 by animateFloatAsState(targetValue = if (textClickCount2 % 2 == 0) 0f else 1f)
        val arrowRotation3 by animateFloatAsState(targetValue = if (textClickCount3 % 2 == 0) 0f else 1f)
        // Moves toward 1f while textClickCount2s is odd; this value decides whether the filter
        // panel is shown.
        val animatedArrowRotation1 by animateFloatAsState(targetValue = if (textClickCount2s % 2 == 0) 0f else 1f)
        val arrowRotation4 by animateFloatAsState(targetValue = if (textClickCount4 % 2 == 0) 0f else 1f)

        // Throws if isrefreshing is null when this composes.
        val isRefreshing = isrefreshing!!
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
        // 原始高度和目标高度
        val originalHeight = 80.dp
        val targetHeight = 0.dp
        // LazyColumn的垂直偏移量
        // 使用remember来存储动画的垂直偏移量
        var contentYOffset by remember { mutableStateOf(originalHeight) }
        // A 10 ms tween makes offset changes almost instant.
        var animationDuration by remember { mutableStateOf(10) } // 动画的持续时间

        // 创建动画效果
        val animatedYOffset by animateDpAsState(
            targetValue = contentYOffset,
            animationSpec = tween(durationMillis = animationDuration),
            label = "contentYOffset"
        )
        val listState = rememberLazyListState()
        // Runs on every change of isrefreshing but acts only when it is true; if the flag changes
        // during the 200 ms delay, the effect is cancelled and no reload happens.
        LaunchedEffect(key1 = isrefreshing) {
            if (isrefreshing!!){
                delay(200)
                currentPage = 1
                isloading = false
                isEnd = false
                mModel.getLpList(currentPage, lpSearchParam!!)}
        }

        var selectedTab1 by remember { mutableStateOf(0) }
        // 监听滚动位置
        LaunchedEffect(listState) {
            // snapshotFlow emits again whenever the list layout changes, such as on each scroll
            // frame.
            snapshotFlow { listState.layoutInfo }
                .collect { layoutInfo ->
                    val visibleItemsOffset = layoutInfo.visibleItemsInfo.sumOf { it.offset }

                    // Sums from 0 to 100 set the full 80 dp, so a sum of exactly 100 takes this
                    // branch; sums above 100 set 0 dp, and negative sums change nothing.
                    if (visibleItemsOffset <= 100 && visibleItemsOffset >= 0) {
                        // LazyColumn已经滚动到顶部或正在接近顶部，应用向下滑动的动画
                        contentYOffset = originalHeight
                    } else if (visibleItemsOffset >= 100) {
                        // LazyColumn正在向上滚动，应用顶部透明（不可见）的动画
                        contentYOffset = targetHeight
                    }
                }
        }

        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxSize()
        ) {
            TopAppBar()

            SearchBar()

            // Box stacks its children, so the second Column is drawn over the list instead of
            // pushing it down.
            Box( modifier = Modifier
                .fillMaxSize()){
                Column {
                    CategoryTab1s()
                // 内容区域
                SwipeRefresh(state = swipeRefreshState, onRefresh = { isrefreshing = true },
                    refreshTriggerDistance = 80.dp,
                    indicator = { state, refreshTriggerDistance ->
                        AnimationIndicator2(state, refreshTriggerDistance)
                    }
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        // A null list or null inner value falls back to an empty list, so no rows
                        // are drawn.
                        itemsIndexed(lplist.value?.value?: mutableStateListOf()) { index, lp ->
                            ListItem2(
                                lp,
                                onMapClick = { selectedLp ->
                                    selectedLp.id?.let { id ->
                                        this@LoupanListNewCpActivity.startActivity<LoupanMapNewCpActivity>{
                                            // The map screen opens only for an item with a
                                            // non-null id, which it receives under "loupanId".
                                            putExtra("loupanId", id)
                                        }
                                    }
                                },
                                onFavoriteClick = { IfFavorite(lp) }, this@LoupanListNewCpActivity
                            )
                        }
                    }
                }
              }

                Column() {
                    // Visible only once the animated value has fully reached 1f, so the panel
                    // appears after the arrow animation ends and starts hiding as soon as the
                    // value leaves 1f; enter and exit each take 100 ms.
                    AnimatedVisibility(
                        visible = animatedArrowRotation1 == 1f,
                        enter = fadeIn(animationSpec = tween(100)) + expandVertically(animationSpec = tween(100)),
                        exit = fadeOut(animationSpec = tween(100)) + shrinkVertically(animationSpec = tween(100))
                    ) { FilterPanelContent(animatedArrowRotation1) }
                }
            }


        }
    }


}
