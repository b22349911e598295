package com.melmerio.agent.activity.genjin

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

class TrackListCpActivity : BaseCpActivity() {

    // Swipe-refresh indicator: slides down with the pull and plays the loading animation while refreshing.
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {
        // Starts one full height above its slot, so nothing shows before a pull.
        val indicatorTopOffset = remember { mutableStateOf(-refreshTriggerDistance) }
        val visible = remember { mutableStateOf(true) }
        val localCoroutineScope = rememberCoroutineScope()
        if (swipeRefreshState.isRefreshing) {
            indicatorTopOffset.value = 0.dp
            visible.value = true
        } else {
            // Pull offset minus trigger distance, capped at 0. With an 80dp trigger and a 30dp
            // pull, the offset is -50dp, so only the bottom 30dp shows. Pulls past 80dp stay at 0,
            // so the indicator never moves below its resting place.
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
            AndroidView(
                {
                    ImageView(it).apply {
                        setImageDrawable(getDrawable(R.drawable.load_fanimation))
                        // A drawable that isn't an AnimationDrawable fails here, when the view is
                        // created, before update relies on the cast.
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

    data class TimeDisplay(
        val mainText: String,
        val detailText: String,
        val showDetail: Boolean
    )

}
