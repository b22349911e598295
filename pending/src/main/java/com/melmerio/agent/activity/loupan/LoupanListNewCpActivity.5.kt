/*
 * Shows the loupan list in Compose, with the whole list sliding down as the user pulls to refresh.
 * swipeIndicatorContent reads the SwipeRefreshState on each recomposition and writes the offset
 * and trigger distance into MutableStates owned by the caller. It then draws overscrollContent,
 * which shifts the list by indicatorState. The list shows listItems followed by one load-more row,
 * and a loading indicator is added after that.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.LpListEntity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtMost

class LoupanListNewCpActivity : BaseCpActivity() {
    /**
     * This is a snapshot state list, so adding or removing entries recomposes the LazyColumn. Its
     * size also decides the index of the trailing load-more row.
     */
    val listItems = mutableStateListOf<LpListEntity.Data>()

    /**
     * 根据下拉状态更新列表偏移和触发距离，再显示列表
     */
    @Composable
    private fun swipeIndicatorContent(
        state: SwipeRefreshState,
        maxSwipeDistance: Float,
        indicatorOffset: MutableState<Dp>,
        refreshTriggerDistance: MutableState<Int>,
        listState: LazyListState,
        indicatorState: State<Dp>,
        activity: LoupanListNewCpActivity,
        loadMoreState: Ref.ObjectRef<State<LpListEntity>>
    ) {
        // isRefreshing is tested first, so while a refresh runs the offset stays at
        // maxSwipeDistance whatever the drag state is. When nothing is happening, the offset drops
        // back to 0.
        when {
            state.isRefreshing -> {
                indicatorOffset.value = maxSwipeDistance.dp
            }

            state.isSwipeInProgress -> {
                val dp = with(LocalDensity.current) {
                    // The pixel offset is turned into dp with the current density and capped. For
                    // example, if maxSwipeDistance is 80, the cap is 280.dp, so a 350.dp pull
                    // gives 280.dp.
                    state.indicatorOffset.toDp().coerceAtMost(maxSwipeDistance.dp + 200.dp)
                }
                indicatorOffset.value = dp
                // While dragging, the trigger distance is set to 0. When idle, it is set back to
                // 300 in the else branch.
                refreshTriggerDistance.value = 0
            }

            else -> {
                indicatorOffset.value = 0.dp
                refreshTriggerDistance.value = 300
            }
        }

        // Providing null switches off the built-in overscroll effect, so only the offset-driven
        // pull moves the list.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            overscrollContent(listState, indicatorState, activity, loadMoreState)
        }
    }

    /**
     * LazyColumn主体
     */
    @Composable
    private fun overscrollContent(
        listState: LazyListState,
        indicatorState: State<Dp>,
        activity: LoupanListNewCpActivity,
        loadMoreState: Ref.ObjectRef<State<LpListEntity>>
    ) {
        Column(verticalArrangement = Arrangement.Top, modifier = Modifier) {
            this@Column.run {
                // weight(1f) is available only inside the Column scope. Rows use their position as
                // the key, and the extra row at index listItems.size holds the load-more footer.
                LazyColumn(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .fillMaxSize()
                        .weight(1f)
                        .offset(y = indicatorState.value),
                    state = listState,
                ) {
                    //列表
                    items(activity.listItems.size + 1, key = { index -> index }) { index ->
                        if (index == activity.listItems.size) {
                            // 上拉加载更多
                            activity.renderLoadMoreState(loadMoreState.element)
                        } else {
                            activity.LoupanListItem(activity.listItems[index], index)
                        }
                    }

                    // 加载中显示指示器
                    if (activity.listItems.isNotEmpty() && activity.isloading) {
                        // This row needs both a non-empty list and isloading, so it never appears
                        // during the very first load.
                        item {
                            activity.LoadingIndicator()
                        }
                    }
                }
            }
        }
    }
}
