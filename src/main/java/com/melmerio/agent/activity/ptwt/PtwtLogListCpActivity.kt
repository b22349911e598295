/*
 * Shows an operation log as a pull-to-refresh timeline list built with Compose. Loading is driven
 * by the isrefreshing flag. It starts true, and a LaunchedEffect keyed on it asks mModel.getLog
 * for the id taken from the intent. The observers on mModel.mLogList and mModel.mStatus set the
 * flag back to false when a result or a false status arrives, and a pull sets it to true again,
 * which relaunches the effect. While a pull or refresh is in progress, the list content moves down
 * in step with the indicator drawn by AnimationIndicator2.
 */
package com.melmerio.agent.activity.ptwt

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.ptwt.model.PtwtModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.GetNetEntrustListResult
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * Rows are kept in a plain MutableList, not in Compose state. The screen redraws because
 * isrefreshing or the observed mLogList state changes, not because listItems is edited.
 */
class PtwtLogListCpActivity : BaseCpActivity() {
    /**
     * Read from the intent extra "id" in getData and passed unchanged to getLog; it stays null
     * when the extra is absent.
     */
    var id: String? = null

    /**
     * Created on first access, which happens in getData when initRequest is called.
     */
    private val mModel: PtwtModel by lazy { PtwtModel() }

    /**
     * Emptied and refilled with each non-null mLogList value. During composition it is indexed
     * directly by the LazyColumn items.
     */
    var listItems: MutableList<GetNetEntrustListResult.NetEntrust> = ArrayList()
    private var isloading by mutableStateOf<Boolean?>(false)
    /**
     * Starts true so the first composition's LaunchedEffect fetches the log at once. This class
     * only ever assigns true or false, which the !! reads below rely on.
     */
    internal var isrefreshing by mutableStateOf<Boolean?>(true)
    val SPACE = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    // Runs before getDynamic is composed, so id is set and the observers are
                    // registered before the effect calls getLog.
                    getData()

                    getDynamic()
                }
            }
        }
    }

    private fun getData() {
        id = intent.getStringExtra("id")
        // Uses baseContext rather than the activity itself for the model's request setup.
        mModel.initRequest(baseContext)
        val mLogList = mModel.mLogList
        // Every value, null or not, ends the refresh by setting the flag to false. Only a non-null
        // value replaces the rows; a null value keeps the previous list on screen.
        mLogList.observe(this)
        { t ->
            isrefreshing = false
            if (t != null) {
                listItems.clear()
                listItems.addAll(t.data)
            }
        }
        val mStatus = mModel.mStatus
        // A false status also ends the refresh, so a failed request does not leave the indicator
        // spinning. A true or null status leaves the flag unchanged.
        mStatus.observe(this) { t ->
            if (t == false) {
                isrefreshing = false
            }
        }
    }

    @Composable
    fun getDynamic() {

        val listState = rememberLazyListState()
        // The library re-applies isrefreshing to the remembered state on each recomposition, so
        // the spinner follows the flag set by the observers and by onRefresh.
        val swipeRefreshState = rememberSwipeRefreshState(isrefreshing!!)
        val coroutineScope = rememberCoroutineScope()
        val triggerDistance = 80.dp
        // Read as Compose state so that a new log value recomposes this function. A non-null value
        // also tells the empty placeholder that a response has arrived.
        val mPageLog = mModel.mLogList.observeAsState()
        // Starts at 10 ms. It is set to 0 while the finger drags, so the content tracks the pull
        // without lag, and to 300 when the content should ease back.
        val animationDuration = remember { mutableStateOf(10) }
        // Target for the vertical offset of the list content, in dp; the three cases below choose
        // it.
        val xOffsetDp = remember { mutableStateOf(0.dp) }
        // Animated toward xOffsetDp over animationDuration milliseconds and applied as the
        // LazyColumn's y offset.
        val contentYOffset by animateDpAsState(
            targetValue = xOffsetDp.value,
            animationSpec = tween(
                durationMillis = animationDuration.value
            ), label = "contentYOffset"
        )
        // Restarts whenever isrefreshing changes. Only a change to true sends a request, so
        // setting the flag back to false in the observers does not start another fetch.
        LaunchedEffect(
            key1 = isrefreshing
        ) {
            if (isrefreshing!!) {
                LogUtil.i("devtag", "isrefresh1=" + isrefreshing)

                mModel.getLog(id)
            }
        }


        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.bg1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row for the screen, built by a shared helper with the fixed title text.
            createTileRow("操作日志")
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The custom indicator replaces the library's default spinner, and the list
                // content is moved by hand to make room for it.
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {
                        coroutineScope.launch {
                            // Flipping the flag is enough to reload: it changes the LaunchedEffect
                            // key, and the new run calls getLog.
                            isrefreshing = true
                        }
                    },
                    refreshTriggerDistance = triggerDistance,
                    indicator = { internalswipeState, internalrefreshTriggerDistance ->
                        AnimationIndicator2(
                            internalswipeState,
                            internalrefreshTriggerDistance
                        )
                    }
                ) {
                    // While refreshing, the content stays pushed down by the full 80 dp trigger
                    // distance. While dragging, it follows the indicator offset converted to dp
                    // and capped at 280 dp; for example, a 300 px drag at density 2 gives 150 dp,
                    // below the cap. Otherwise it slides back to 0.
                    if (swipeRefreshState.isRefreshing) {
                        xOffsetDp.value = triggerDistance
                    } else {
                        if (swipeRefreshState.isSwipeInProgress) {
                            xOffsetDp.value = with(LocalDensity.current) {
                                swipeRefreshState.indicatorOffset.toDp()
                            }.coerceAtMost(triggerDistance + 200.dp)
                            animationDuration.value = 0
                        } else {
                            xOffsetDp.value = 0.dp
                            animationDuration.value = 300
                        }
                    }


                    // Providing null turns off the overscroll effect for the list, so only the
                    // pull-to-refresh movement shows when the list is pulled at its top.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {

                        LazyColumn(
                            modifier = Modifier
                                .background(colorResource(id = R.color.bg1))
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .offset(y = contentYOffset),
                            state = listState,
                        ) {
                            // One slot is added after the real rows. That trailing slot shows the
                            // empty image when there are no rows and renders nothing otherwise.
                            items(listItems.size + 1) { index ->
                                if (index == listItems.size) {
                                    if (listItems.size == 0) {
                                        // The placeholder waits for a response: before the first
                                        // mLogList value there are no rows, but no empty image is
                                        // shown either.
                                        if (mPageLog.value != null) {
                                            Image(
                                                painter = painterResource(R.mipmap.empty),
                                                contentDescription = "空",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(500.dp)
                                                    .background(colorResource(id = R.color.bg1)),
                                                contentScale = ContentScale.Inside
                                            )
                                        }
                                    }
                                } else {
                                    // index is always below listItems.size in this branch, so the
                                    // lookup stays in range.
                                    val item = listItems[index]
                                    // IntrinsicSize.Max gives the row the height of its tallest
                                    // child. This lets the timeline column's fillMaxHeight stretch
                                    // to match the text column beside it.
                                    val linemodifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .height(IntrinsicSize.Max)
                                            .background(colorResource(id = R.color.white))
                                    Row(
                                        modifier = linemodifier,
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .wrapContentWidth()
                                                .fillMaxHeight()
                                                .padding(start = 12.dp, end = 12.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            // The segment above the dot is transparent on the
                                            // first row, so the line starts at the first dot while
                                            // every dot keeps the same 25 dp vertical position.
                                            if (index != 0) Divider(
                                                modifier = Modifier
                                                    .width(1.dp)
                                                    .height(25.dp),
                                                color = colorResource(id = R.color.line2)
                                            ) else Divider(
                                                modifier = Modifier
                                                    .width(1.dp)
                                                    .height(25.dp),
                                                color = colorResource(id = R.color.transparent)
                                            )
                                            // 10 dp round dot that marks this entry on the
                                            // timeline.
                                            Box(
                                                modifier = Modifier
                                                    .width(10.dp)
                                                    .height(10.dp)
                                                    .clip(CircleShape)
                                                    .background(colorResource(id = R.color.line2))
                                            )
                                            // There is no segment below the dot on the last row,
                                            // so the timeline ends at the final entry.
                                            if (index < listItems.size - 1)
                                                Divider(
                                                    modifier = Modifier
                                                        .fillMaxHeight()
                                                        .width(1.dp),
                                                    color = colorResource(id = R.color.line2)
                                                )

                                        }

                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 15.dp, end = 20.dp)
                                                .background(colorResource(id = R.color.white))
                                                .wrapContentHeight()
                                                .pointerInput(Unit) {}
                                        ) {
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight(),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top,
                                            ) {
                                                // The user name sits on the left in bold, and the
                                                // time is pushed to the far right by the weighted
                                                // spacer that follows.
                                                createStyledText2(
                                                    safe(item?.username, ""),
                                                    modifier = Modifier
                                                        .wrapContentSize()
                                                        .padding(end = 8.dp),
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(id = R.color.house_list_text_color_default1),
                                                    fontWeight = FontWeight.Bold
                                                )
                                                // Takes up all the width left between the name and
                                                // the time.
                                                Box(modifier = Modifier
                                                    .weight(1f)
                                                    .height(1.dp))
                                                createStyledText2(
                                                    safe(item?.created_at, ""),
                                                    modifier = Modifier.wrapContentSize(),
                                                    fontSize = 11.sp,
                                                    textColor = colorResource(id = R.color.txtcolor2),
                                                    fontWeight = FontWeight.Normal
                                                )
                                            }

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(top = 0.dp),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                // The log text starts on its own line below the name
                                                // and the time.
                                                createStyledText2(
                                                    safe(item?.content, ""),
                                                    modifier = Modifier.wrapContentSize(),
                                                    fontSize = 13.sp,
                                                    fontWeight = FontWeight.Normal
                                                )
                                            }
                                            // Thin rule under each entry's text. It spans only the
                                            // text column, not the timeline column.
                                            Divider(
                                                modifier = Modifier
                                                    .padding(top = 15.dp)
                                                    .fillMaxWidth()
                                                    .height(0.2.dp),
                                                color = colorResource(id = R.color.line2)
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

    }

    /**
     * Draws the pull indicator as a band as tall as the trigger distance. The band slides in from
     * above as the user pulls, and it plays a frame animation only while a refresh is running.
     */
    @Composable
    fun AnimationIndicator2(
        swipeRefreshState: SwipeRefreshState,
        refreshTriggerDistance: Dp
    ) {
        // Starts fully hidden, one trigger distance above its slot.
        val yOffsetDp = remember { mutableStateOf(-refreshTriggerDistance) }
        val isrunner = remember { mutableStateOf(true) }
        val coroutineScope = rememberCoroutineScope()
        // During a refresh the band is pinned fully visible and the animation is set to run.
        if (swipeRefreshState.isRefreshing) {
            yOffsetDp.value = 0.dp
            isrunner.value = true
        } else {
            // The pull distance in dp minus the trigger distance, capped at 0. With an 80 dp
            // trigger, a 50 dp pull gives -30 dp, so the band is partly shown; a pull of 80 dp or
            // more shows it fully.
            yOffsetDp.value = with(LocalDensity.current) {
                swipeRefreshState.indicatorOffset.toDp()
            }.minus(refreshTriggerDistance).coerceAtMost(0.dp)
            // While the user is only pulling, the frames are held still and do not animate.
            isrunner.value = false

        }
        val lineModifier = Modifier
            .fillMaxWidth()
            .height(refreshTriggerDistance)
            .offset(y = yOffsetDp.value)
            .background(colorResource(id = R.color.background))
        Column(
            modifier = lineModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The factory builds the ImageView once. update reruns when isrunner changes, starting
            // the AnimationDrawable during a refresh and stopping it otherwise.
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // Loaded through the activity's own getDrawable. Both casts to
                        // AnimationDrawable depend on this resource being a frame animation.
                        setImageDrawable(getDrawable(R.drawable.load_fanimation))
                        (drawable as AnimationDrawable)
                    }
                },
                modifier = Modifier.size(48.dp),
                update = {
                    if (isrunner.value) {
                        (it.drawable as AnimationDrawable).start()
                    } else {
                        (it.drawable as AnimationDrawable).stop()
                    }
                })
        }
    }
}
