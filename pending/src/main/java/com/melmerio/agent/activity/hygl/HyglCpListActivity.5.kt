package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

class HyglCpListActivity : BaseCpActivity() {

    //留出空间距离
    private val SPACE: Int
    //下拉刷新动画
    @Composable
    fun refresheader(refreshTriggerDistance: Dp){
        //透明度
        var alpha by remember { mutableStateOf(1f) }
        //触发刷新的距离和高度
        val heightDp = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
        //加载动画
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.laoding))

        // Plays only while refreshing; when it stops, the current loop finishes instead of cutting
        // off mid-frame.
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
            // The animation height leaves SPACE dp free inside the trigger-height column.
            LottieAnimation(
                composition = composition.value,
                progress = { animationState.value },
                modifier = Modifier
                    .height(refreshTriggerDistance-SPACE.dp)
                    .width(45.dp)
            )
        }
    }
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
        val animationState = animateLottieCompositionAsState(
            composition = composition.value,
            isPlaying = true,
            iterations = LottieConstants.IterateForever,
            speed = 2f,
        )
        // Starts one full trigger height above its place, so it is hidden.
        var offset by remember { mutableStateOf(-refreshTriggerDistance) }

        // While refreshing, the header is pinned fully shown and opaque; otherwise the text
        // changes to release-to-refresh once the pull reaches the trigger height in pixels.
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
            // Alpha follows the pull: with 160px trigger height and SPACE at 20px, the divisor is
            // 160 + 3×20 = 220px, so a 110px pull gives 0.5 opacity; fraction is clamped to 0..1.
            alpha = fraction
            statusText =
                if(swipeRefreshState.indicatorOffset < heightDp) "继续下拉以刷新" else "松手立即刷新"
        }


        // The offset moves the header down with the finger: with an 80dp trigger and a 30dp pull
        // it sits at -50dp, and from an 80dp pull onward it is capped at 0dp and stays fully
        // shown.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = offset)
                .background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress is read in a lambda, so the frame follows the looping animation during
            // refresh and the pull fraction otherwise.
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

}
