/*
 * Draws a pull-to-refresh indicator in Compose: a bar one trigger distance tall that starts hidden
 * above its slot and slides down with the swipe offset, pinned fully in view while refreshing. An
 * ImageView inside it holds a frame animation, which starts or stops according to the refresh flag
 * on each update.
 */
package com.melmerio.agent.activity.loupan

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.google.accompanist.swiperefresh.SwipeRefreshState

class LoupanListNewCpActivity : BaseCpActivity(){
    // Pull-to-refresh indicator: slides down with the pull and plays a frame animation while refreshing.
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {
        // The margin starts at minus the trigger distance, so the bar sits entirely above its slot
        // until the swipe state moves it.
        val indicatorMargin = remember {
            mutableStateOf(-refreshTriggerDistance)
        }
        // Both branches below assign this flag on every composition, so the initial true is
        // replaced on the first pass.
        val isRefreshing = remember {
            mutableStateOf(true)
        }
        val scope = rememberCoroutineScope()
        if (swipeRefreshState.isRefreshing) {
            indicatorMargin.value = 0.dp
            isRefreshing.value = true
        } else {
            // Example: with an 80dp trigger and a 30dp pull, the margin is -50dp; a 100dp pull
            // gives +20dp, coerced to 0dp, so the bar never drops below its resting place.
            indicatorMargin.value = with(LocalDensity.current) {
                swipeRefreshState.indicatorOffset.toDp() - refreshTriggerDistance
            }.coerceAtMost(0.dp)
            isRefreshing.value = false
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(0.dp, indicatorMargin.value)
                .background(colorResource(id = R.color.background)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // Inside apply, this Int overload resolves to the activity's getDrawable.
                        // The update block casts the result to AnimationDrawable, so the resource
                        // must be a frame animation.
                        setImageDrawable(getDrawable(R.drawable.load_fanimation))
                        val animationDrawable = drawable as AnimationDrawable
                    }
                },
                modifier = Modifier.size(48.dp),
                update = {
                    val animationDrawable = it.drawable as AnimationDrawable
                    if (isRefreshing.value) {
                        // The update block reads isRefreshing, so Compose runs it again whenever
                        // that flag changes.
                        animationDrawable.start()
                    } else {
                        animationDrawable.stop()
                    }

                }
            )
        }
    }

}
