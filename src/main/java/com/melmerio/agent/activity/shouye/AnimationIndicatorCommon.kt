/*
 * Serves as the indicator slot of a SwipeRefresh and reads only isRefreshing and indicatorOffset
 * from its state.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melmerio.agent.R

/**
 * Pull-to-refresh indicator: a bar one trigger distance tall that slides down with the pull and
 * stays in view with a spinner while refreshing.
 */
@Composable
fun AnimationIndicatorCommon(state: SwipeRefreshState, refreshTriggerDistance: Dp) {
    // The bar is refreshTriggerDistance tall, so subtracting that distance keeps the bar partly
    // above the top until the pull reaches the trigger. With 80 dp, a 30 dp pull gives −50 dp and
    // a 120 dp pull gives 0; the offset is never positive.
    val offset = if (state.isRefreshing) 0.dp
    else (with(LocalDensity.current) { state.indicatorOffset.toDp() } - refreshTriggerDistance).coerceAtMost(0.dp)
    Box(
        modifier = Modifier.fillMaxWidth().height(refreshTriggerDistance).offset(y = offset),
        contentAlignment = Alignment.Center
    ) {
        // A 24 dp spinner, centered in the bar.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colorResource(id = R.color.dhzjcolor))
    }
}
