package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melmerio.agent.activity.BaseCpActivity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.jvm.internal.Ref

class TrackListCpActivity : BaseCpActivity() {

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

        // The refreshing branch leaves animDuration untouched, so it keeps whatever the previous
        // pull or idle state set.
        if (swipeState.isRefreshing) {
            // 刷新中：宽度取 refreshing 宽度
            width = refreshingWidth
        } else {
            if (swipeState.isSwipeInProgress) {
                // 拉出进行中：宽度跟随拉出距离，上限为 refreshing 宽度 + 200dp
                val density = LocalDensity.current
                val rawOffset = with(density) { swipeState.indicatorOffset.toDp() }
                val circleThreshold = refreshingWidth + 200.dp

                // Example: with refreshingWidth 60dp, a 300dp pull gives min(300, 260) = 260dp,
                // and a 100dp pull gives 100dp.
                width = minOf(rawOffset, circleThreshold)
                // A zero duration lets the width follow the pull distance on every frame without
                // lagging behind.
                animDuration = 0
            } else {
                // 未拉动也未刷新：宽度回到 0dp，动画时长 300
                width = 0.dp
                animDuration = 300
            }
        }

        // A null configuration turns off the overscroll effect for everything composed inside.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            genjinScreenIndicatorContent(listState, stateValue, activity, ref)
        }
    }

}
