/*
 * Shows a pull-to-refresh list of AgenciesBean records for the id passed in the launching intent.
 * Each card shows type, amount and remark with an edit link, under a title bar with back and add
 * actions. Loading is driven by the isrefreshing state. Setting it true, whether at start, by a
 * pull gesture or after an editor returns result 1, makes getBlackList wait one second and call
 * BargainModel.getfee, and the LiveData observers in getData copy the reply into listItems and set
 * the flag back to false. The list and AnimationIndicator2 both take their vertical offsets from
 * the SwipeRefreshState, so the list slides down by the indicator's visible height. Editors are
 * opened with request code 101, and onActivityResult turns their result into a reload here and
 * into setResult(1) for this screen's caller.
 */
package com.melmerio.agent.activity.bargain

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.bargain.mode.BargainModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.AgenciesBean
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay

class GlFfykjxCpActivity : BaseCpActivity() {
    /**
     * Record id read from the intent extra "id" in getData. While it is null getfee is never
     * called and the list stays empty; it is also forwarded unchanged to the add screen.
     */
    var id: String? = null
    /**
     * First touched in getData, which calls initRequest on it before the LaunchedEffect in
     * getBlackList can issue any getfee call.
     */
    private val mModel by lazy { BargainModel() }
    /**
     * Compose state, so composables that read it recompose when it changes. It starts true so the
     * first composition triggers the initial load, is set true to request data and set false when
     * any reply or status arrives. Only true and false are ever assigned, which the !! reads rely
     * on.
     */
    private var isrefreshing: Boolean? by mutableStateOf<Boolean?>(true)
    /**
     * Plain list backing the cards. It is not observable state, so the screen redraws from it when
     * bargainValue or isrefreshing change, not when the list itself is mutated.
     */
    var listItems = mutableListOf<AgenciesBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls run inside the composition: getData reads the intent and registers the
        // LiveData observers, then getBlackList draws the screen.
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white)) {
                    getData()
                    getBlackList()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 is shared by the add link and every card's edit link; only resultCode 1
        // counts as a change.
        if (requestCode == 101) {
            if (resultCode == 1) {
                // Passes the change on to whoever started this screen, then reloads through the
                // LaunchedEffect in getBlackList.
                setResult(1)
                isrefreshing = true
            }
        }
    }

    private fun getData() {
        id = intent.getStringExtra("id")
        mModel.initRequest(baseContext)
        // Bound to this activity's lifecycle, so it fires only while the activity is at least
        // started. The indicator stops even for a null reply, but listItems is replaced only for a
        // non-null one, so a null reply keeps the previous cards.
        mModel.getBargainfeeEntity().observe(this) {
            isrefreshing = false
            if (it != null) {
                listItems.clear()
                listItems.addAll(it.data)
            }
        }
        // A status update ends refreshing without touching the list, so the indicator does not
        // keep spinning when a request reports a status instead of data.
        mModel.getMStatus().observe(this) {
            isrefreshing = false
        }
    }

    /**
     * Builds the title bar and the pull-to-refresh list, and issues a load each time isrefreshing
     * turns true.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun getBlackList() {
        // Observed here so that each reply recomposes the list. The footer slot also uses it to
        // tell an empty reply apart from no reply yet.
        val bargainValue by mModel.getBargainfeeEntity().observeAsState()

        val refreshScope = rememberCoroutineScope()
        // Accompanist's rememberSwipeRefreshState copies the passed flag into the state on every
        // recomposition, so the indicator follows isrefreshing.
        val swipeRefreshState = rememberSwipeRefreshState(isrefreshing!!)
        // Pull distance at which a release starts a refresh. It is also the indicator's height and
        // the list's offset while refreshing.
        val refreshTriggerDistance = 80.dp // 动画高度
        // Tween length in milliseconds: 0 while dragging so the list tracks the finger, 300 when
        // it springs back.
        val speed = remember { mutableStateOf(10) }
        val contentYOffset =
            remember { mutableStateOf(0.dp) }// 跟随swipeRefreshState.indicatorOffset动画
        // Animates toward contentYOffset with a tween whose length is read from speed on each
        // composition.
        val animatedContentYOffset by animateDpAsState(
            targetValue = contentYOffset.value,
            animationSpec = tween(speed.value),
            label = "contentYOffset"
        )


        // Keyed on isrefreshing, so the effect restarts on each change and, when the flag is true,
        // waits one second before calling getfee. If the flag flips back to false within that
        // second, the effect is cancelled and no request is sent.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!) {
                delay(1000)
                id?.let {
                    mModel.getfee(it)
                }
            }
        }

        val topPadding by animateDpAsState(10.dp)

        Column(
            modifier = Modifier
                .blur(0.dp, BlurredEdgeTreatment.Unbounded)
                .padding(top = 0.dp)
                .fillMaxSize()
                .background(colorResource(R.color.bg1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title bar with the back and add actions; the layout and both tap handlers are in
            // createTitleRow.
            createTitleRow("非分佣扣减项")
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // onRefresh only sets the flag; the request itself comes from the LaunchedEffect
                // above.
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {
                        isrefreshing = true
                    },
                    refreshTriggerDistance = refreshTriggerDistance,
                    indicator = { state, trigger ->
                        AnimationIndicator2(state, trigger)
                    }) {
                    // Sets the list's target offset from the refresh state on each recomposition
                    // of this content. Example at density 2: an indicator offset of 300 px is 150
                    // dp, which is under the 280 dp cap, so the list moves down 150 dp with speed
                    // 0.
                    when {

                        // While loading, the list stays pushed down by the full 80 dp so the
                        // indicator stays visible above it.
                        swipeRefreshState.isRefreshing -> {
                            contentYOffset.value = refreshTriggerDistance
                        }

                        swipeRefreshState.isSwipeInProgress -> {
                            contentYOffset.value = with(LocalDensity.current) {
                                swipeRefreshState.indicatorOffset.toDp()
                            }.coerceAtMost(refreshTriggerDistance + 200.dp)
                            speed.value = 0
                        }

                        else -> {
                            // Idle: the list returns to the top over 300 ms instead of jumping.
                            contentYOffset.value = 0.dp
                            speed.value = 300
                        }
                    }

                    // Turns off the default overscroll effect, so the only pull feedback is the
                    // offset and the indicator.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .offset(y = animatedContentYOffset)
                                .background(colorResource(R.color.bg1))
                        ) {
                            // One extra slot after the cards acts as a footer. With 3 items,
                            // indices 0 to 2 draw cards and index 3 draws the footer.
                            items(listItems.size + 1) { item ->
                                if (item == listItems.size) {
                                    // Before the first reply bargainValue is null and the footer
                                    // draws nothing. The placeholder appears only when the reply's
                                    // data has size 0, not when data is null.
                                    bargainValue?.let {
                                        if (it.data?.size == 0) {
                                            Column(
                                                modifier = Modifier
                                                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                                    .fillMaxWidth()
                                                    .fillMaxHeight()
                                                    .background(colorResource(R.color.bg1)),
                                                horizontalAlignment = Alignment.CenterHorizontally,
                                                verticalArrangement = Arrangement.Center
                                            ) {
                                                Column(
                                                    modifier = Modifier.wrapContentSize(),
                                                    horizontalAlignment = Alignment.CenterHorizontally,
                                                    verticalArrangement = Arrangement.Center
                                                ) {
                                                    createImage(
                                                        painterResource(id = R.mipmap.nodata),
                                                        160.dp,
                                                        130.dp,
                                                        PaddingValues(0.dp, 150.dp, 0.dp, 0.dp)
                                                    )

                                                    createStyledText2(
                                                        text = "暂无内容",
                                                        fontSize = 16.sp,
                                                        textColor = colorResource(R.color.textcolor2),
                                                        modifier = Modifier
                                                            .wrapContentWidth()
                                                            .wrapContentHeight()
                                                            .padding(top = 8.dp)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // One card per index. Every field is read from
                                    // listItems[item], so item must be below listItems.size, which
                                    // the footer check above guarantees.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .pointerInput(Unit) {}
                                            .background(colorResource(R.color.bg1)),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        // Divider tinted with the background colour, so it acts as
                                        // a 10 dp gap above the card.
                                        Divider(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(10.dp),
                                            color = colorResource(id = R.color.bg1)
                                        )
                                        // White card with 8 dp rounded corners, inset 12 dp from
                                        // both sides.
                                        Column(
                                            modifier = Modifier
                                                .padding(start = 12.dp, end = 12.dp)
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .background(
                                                    colorResource(R.color.white),
                                                    RoundedCornerShape(8.dp)
                                                ),
                                            horizontalAlignment = Alignment.Start,
                                            verticalArrangement = Arrangement.Top
                                        ) {
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(start = 12.dp, top = 6.dp, end = 12.dp),
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {

                                                createStyledText2(
                                                    text = safe(listItems[item].type, "暂无"),
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.Bold,
                                                    modifier = Modifier
                                                        .wrapContentSize(),
                                                )
                                                // The weighted spacer takes all free width, so the
                                                // edit label sits at the right edge of the row.
                                                Spacer(
                                                    Modifier
                                                        .weight(1f)
                                                        .height(1.dp)
                                                )
                                                createStyledText2(
                                                    text = "编辑",
                                                    fontSize = 14.sp,
                                                    textColor = colorResource(R.color.dhzjcolor),
                                                    modifier = Modifier
                                                        .wrapContentSize()
                                                        // Opens the editor with this item (edit mode), this screen's id
                                                        // and request code 101. A result of 1 from it reloads this list.
                                                        .pointerInput(Unit, OpenFfyjxAeTapHandler(this@GlFfykjxCpActivity, kotlin.jvm.internal.Ref.IntRef().apply { element = item }))
                                                )
                                            }
                                            createStyledText2(
                                                text = "金额：" + listItems[item].commission + "元",
                                                fontSize = 14.sp,
                                                modifier = Modifier.wrapContentSize()
                                                    .padding(start = 12.dp, top = 12.dp)
                                            )
                                            createStyledText2(
                                                text = "备注信息：" + safe(
                                                    listItems[item].summary, "暂无"
                                                ), fontSize = 14.sp,
                                                modifier = Modifier.wrapContentSize()
                                                    .padding(start = 12.dp, top = 4.dp, bottom = 6.dp)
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
     * Fixed 60 dp header: back icon on the left, a centred title taking the remaining width, and
     * the add link on the right.
     */
    @Composable
    fun createTitleRow(
        title: String,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(colorResource(R.color.white)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val imgMod = Modifier
                .padding(start = 12.dp)
                .height(18.dp)
                .width(18.dp)
                .pointerInput(Unit) {
                    // Tapping the back icon closes this screen without setting a result.
                    detectTapGestures(onTap = {
                        finish()
                    })
                }
            Image(
                painter = painterResource(id = R.mipmap.back2),
                contentDescription = null,
                modifier = imgMod,
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "添加",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .wrapContentSize()
                    .pointerInput(Unit) {
                        // Opens the editor with only this screen's id and no item, under the same
                        // request code 101 as the edit links, so a result of 1 from it also
                        // reloads this list.
                        detectTapGestures(onTap = {
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    FfyjxAeCpActivity::class.java
                                ).putExtra("id", id),
                                101
                            )
                        })
                    },
                color = colorResource(id = R.color.dhzjcolor),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Pull indicator as tall as the trigger distance, slid up out of view and revealed as the user
     * drags. With a distance of 80 dp, a 30 dp pull gives 30 − 80 = −50 dp, so the bottom 30 dp
     * shows. A 100 dp pull gives 20 dp, capped to 0, so it is fully shown.
     */
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {
        val animatedOffset = remember { mutableStateOf((-refreshTriggerDistance.value).dp) }
        // True only while refreshing. The AndroidView update block reads it to run or halt the
        // frame animation.
        val show = remember { mutableStateOf(true) }
        val scope = rememberCoroutineScope()
        val distance = refreshTriggerDistance // 动画高度

        // 根据刷新状态调整动画的偏移量
        if (swipeRefreshState.isRefreshing) {
            animatedOffset.value = 0.dp
            show.value = true
        } else {
            // Converts the gesture offset from pixels to dp with the current density before
            // comparing it with the distance.
            val isDragped = with(LocalDensity.current) { swipeRefreshState.indicatorOffset.toDp() }
            animatedOffset.value = (isDragped - distance).coerceAtMost(0.dp)
            show.value = false
        }

        // 在 Column 中放置 ImageView
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(distance) // 确保指示器的高度与刷新触发距离一致
                .offset(y = animatedOffset.value)
                .background(colorResource(id = R.color.background)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // Wraps a classic ImageView because the loading graphic is an AnimationDrawable frame
            // animation.
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // Both casts to AnimationDrawable assume load_fanimation inflates to that
                        // type; any other drawable type throws ClassCastException.
                        setImageDrawable(this@GlFfykjxCpActivity.getDrawable(R.drawable.load_fanimation))
                        val drawable = drawable as AnimationDrawable
                    }
                },
                update = {
                    // 当刷新状态变化时，更新 ImageView 动画
                    val drawable = it.drawable as AnimationDrawable
                    when {
                        // update runs again when show changes because it reads that state. The
                        // animation therefore starts on refresh and stops as soon as the state
                        // returns to dragging or idle.
                        show.value -> {
                            drawable.start()
                        }
                        else -> {
                            drawable.stop()
                        }
                    }
                },
                modifier = Modifier.size(48.dp) // 设置 ImageView 的大小
            )
        }
    }
}
