package com.melmerio.agent.activity.genjin

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.TrackRecorderBean
import com.melmerio.agent.entity.TrackSearchParam
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay

// The GenjinScreen composable loads and shows the tracking list with a pull-to-refresh layout.
// Members declared elsewhere in this class that this code uses:
//   val mModel: TrackModel
//   private var isrefreshing: Boolean?
//   fun AnimationIndicator2(state: SwipeRefreshState, trigger: Dp)
//   private fun genjinScreenContent(state: SwipeRefreshState, f: Dp, state1: MutableState<Dp>, state2: MutableState<Int>, state4: LazyListState, state3: State<Dp>, activity: TrackListCpActivity, dataState: State<TrackRecorderBean?>)
//   private suspend fun scrollListOnChange(state: LazyListState, activity: TrackListCpActivity, state5: MutableState<Int>)
class TrackListCpActivity : BaseCpActivity() {

    var mSearchParam: TrackSearchParam? = null
    var currentPage = 0
    private val listItems = mutableListOf<TrackRecorderBean.DataBeanX.DataBean>()
    private var isEnd = false
    @Composable
    fun GenjinScreen(navController: NavController, setSelectedTabIndex: (Int) -> Unit) {
        // Runs on every recomposition, not once per response; page 1 replaces listItems and later
        // pages append to it.
        val dataState = mModel.mDataBean.observeAsState()
        if (dataState.value?.data != null) {
            dataState.value!!.data.let {
                if (it.data.size > 0) {
                    // A non-empty first page starts a new result set, so earlier pages are dropped
                    // before adding.
                    if (currentPage == 1) {
                        isEnd = false
                        listItems.clear()
                    }
                    listItems.addAll(it.data)
                }
                else {
                    // An empty first page still clears the list, so an empty search shows no stale
                    // rows.
                    if (currentPage == 1) {
                        isEnd = false
                        listItems.clear()
                    }
                }
            }
        }
        // isrefreshing must be non-null before this composable runs.
        val refreshrScope = rememberSwipeRefreshState(isrefreshing!!)
        val indicatorHeight=80.dp
        val contentYOffset = remember {
            mutableStateOf(indicatorHeight)
        }
        val speed = remember {
            mutableStateOf(10)
        }
        // speed is the tween length in milliseconds, starting at 10, so offset follows
        // contentYOffset almost at once.
        val offset = animateDpAsState(
            targetValue = contentYOffset.value,
            animationSpec = tween(speed.value),
            label = "contentYOffset"
        )
        val rowState=rememberLazyListState()
        // Restarts whenever isrefreshing has a different value at recomposition; after a 300 ms
        // pause it reloads from page 1. mSearchParam must be non-null by then.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!){
                delay(300)
                currentPage =  1
                isEnd = false
                mModel.getTrackList(currentPage, mSearchParam!!)
            }
        }
        val isLastDataLoaded = remember { mutableStateOf(0) }
        // Keyed on rowState, so it is launched once per list state and is not restarted by data
        // changes.
        LaunchedEffect(rowState) {
            scrollListOnChange(
                rowState, this@TrackListCpActivity,
                isLastDataLoaded
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Pulling past 80 dp sets isrefreshing, which the effect above uses to start the
                // reload.
                SwipeRefresh(
                    state = refreshrScope,
                    onRefresh = {
                        isrefreshing=true
                    },
                    refreshTriggerDistance=indicatorHeight,
                    indicator = { state, trigger ->
                        AnimationIndicator2(
                            state,
                            trigger
                        )
                    },
                    content = {
                        genjinScreenContent(
                            refreshrScope,
                            indicatorHeight,
                            contentYOffset,
                            speed,
                            rowState,
                            offset,
                            this@TrackListCpActivity,
                            dataState
                        )
                    },
                )
            }

        }
    }

}
