/*
 * Shows a pull-to-refresh list of blacklisted customers and lets the user remove each one. The
 * CrmModel's mBlackList LiveData is the single source. getData registers observers that copy its
 * entries into listItems and clear isrefreshing, while getBlackList observes the same LiveData as
 * Compose state to draw the rows. The isrefreshing state drives reloading: the initial value, a
 * swipe or a successful removal sets it to true, and that relaunches an effect which waits one
 * second and asks the model to reload. The custom indicator and the list's vertical offset both
 * follow the swipe state, so the list slides down by the indicator height while a refresh runs.
 */
package com.melmerio.agent.activity.hkbn

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.LocalOverscrollConfiguration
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hkbn.entity.LaheiParam
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.HkbBlackList
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay

class HkbBlackListCpActivity : BaseCpActivity() {
    /**
     * Created on first access, so initRequest, the observers in getData and every later request
     * all act on the same model instance.
     */
    private val mModel by lazy {
        CrmModel()
    }

    /**
     * Compose state for the refresh status. It starts true, so the first composition already
     * starts a fetch. getBlackList reads it with !!, so it must never be set to null.
     */
    private var isrefreshing: Boolean? by mutableStateOf(true)

    /**
     * A plain list, not Compose state, so changing it does not recompose anything by itself. The
     * rows redraw because mBlackList is observed as state, and the size of this list sets how many
     * rows the LazyColumn shows.
     */
    var listItems = mutableListOf<HkbBlackList.Data>()

    /**
     * Builds the whole screen inside the app theme on a white surface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    // Registers the model's LiveData observers before the list composes. The first
                    // request is only started later, by the effect in getBlackList.
                    getData()
                    getBlackList()
                }
            }
        }
    }



    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun getBlackList(){
        // Compose view of the same LiveData that getData observes. A new value recomposes this
        // function, and that is what redraws the rows whose count comes from listItems.
        val mBlackList by mModel.mBlackList.observeAsState()
        val coroutineScope = rememberCoroutineScope()
        // Built from isrefreshing, so when the observers clear that flag, the refreshing state
        // read by the indicator and the offset logic ends as well.
        val swipeRefreshState = rememberSwipeRefreshState(isrefreshing!!)

        // Height of the indicator, pull distance needed to trigger a refresh, and the offset the
        // list keeps while a refresh runs.
        val indicatorHeight = 80.dp

        // Tween length for the list offset. It is 0 while a finger drags, so the list tracks it
        // directly, 300 ms when it springs back, and 10 before either case has been hit.
        val durationMs = remember { mutableStateOf(10) }
        val contentYOffset = remember { mutableStateOf(0.dp) }

        val animatedContentYOffset  = animateDpAsState(
            targetValue = contentYOffset.value,
            animationSpec = tween(durationMillis = durationMs.value),
            label = "contentYOffset"
        )
        // Keyed on isrefreshing. Each change restarts this block, and a change to false only
        // returns at once. Setting the flag to true while it is already true leaves the key
        // unchanged, so no second fetch starts.
        LaunchedEffect(isrefreshing) {
            if (!isrefreshing!!) return@LaunchedEffect
            // The request starts one second after the flag is set, so the indicator shows for at
            // least that long.
            delay(1000)
            LogUtil.i("tester", "isrefresh1=$isrefreshing")
            // The result comes back through mBlackList, whose observer in getData sets
            // isrefreshing back to false.
            mModel.getBlackList()
        }
        val animatedContentColor  = animateDpAsState(
            targetValue = 10.dp
        )
        // Pulling past the trigger distance only flips the flag. The LaunchedEffect above performs
        // the actual fetch.
        val onRefresh:()->Unit = {
            isrefreshing = true
        }
        Column(
            modifier = Modifier
                .blur(0.dp, BlurredEdgeTreatment.Unbounded)
                .padding(top = 0.dp)
                .fillMaxSize()
                .background(color = colorResource(id = R.color.bg1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title bar with the page heading.
            createTileRow("黑名单")
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = onRefresh,
                    refreshTriggerDistance = indicatorHeight,
                    indicator = { state, trigger -> AnimationIndicator2(state, trigger) },
                ) {
                    //刷新布局需要的数据
                    if (swipeRefreshState.isRefreshing) {
                        // While refreshing, the list stays pushed down by the full indicator
                        // height of 80 dp, so the indicator shows above it.
                        contentYOffset.value = indicatorHeight
                    } else {
                        if (swipeRefreshState.isSwipeInProgress) {
                            // During a drag, the list follows the indicator offset converted from
                            // pixels to dp, capped at 280 dp (80 + 200). For example, a 350 dp
                            // pull leaves the list at 280 dp.
                            contentYOffset.value =
                                with(LocalDensity.current) { swipeRefreshState.indicatorOffset.toDp() }
                                    .coerceAtMost(indicatorHeight + 200.dp)
                            // No tween during a drag, so the list moves with the finger instead of
                            // trailing behind it.
                            durationMs.value = 0
                        } else {
                            contentYOffset.value = 0.dp
                            // When the finger lifts without a refresh, or when a refresh ends, the
                            // list slides back to 0 over 300 ms.
                            durationMs.value = 300
                        }
                    }

                    // Turns off the overscroll effect inside the list, so pulling down at the top
                    // drives only the refresh indicator.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .offset(y = animatedContentYOffset.value)
                                .background(color = colorResource(id = R.color.bg1))
                        ) {
                            // One extra slot after the rows holds the footer. When listItems is
                            // empty, the footer is the only item and can show the empty
                            // placeholder.
                            items(listItems.size+1) { i ->
                                if(i==listItems.size){

                                    val blist = mBlackList
                                    val data = blist?.data
                                    // The placeholder appears only after a response has arrived
                                    // with an empty data list. Before the first response
                                    // mBlackList is null and the footer draws nothing.
                                    if(blist!=null){
                                        if (data != null) {
                                            if(data.size==0){
                                                Column(
                                                    modifier = Modifier
                                                        .padding(0.dp)
                                                        .fillMaxWidth()
                                                        .fillMaxHeight()
                                                        .background(color = colorResource(id = R.color.bg1)),
                                                    verticalArrangement = Arrangement.Center,
                                                    horizontalAlignment = Alignment.CenterHorizontally
                                                ) {
                                                    Column(
                                                        modifier = Modifier
                                                            .wrapContentSize(),
                                                        verticalArrangement = Arrangement.Center,
                                                        horizontalAlignment = Alignment.CenterHorizontally
                                                    ) {

                                                        // The no-data picture, pushed 150 dp down from the
                                                        // top of the footer by its padding.
                                                        createImage(
                                                            painterResource(id = R.mipmap.nodata),
                                                            160.dp,
                                                            130.dp,
                                                            PaddingValues(0.dp, 150.dp, 0.dp, 0.dp)
                                                        )
                                                        createStyledText2(
                                                            "暂无内容",
                                                            16.sp,
                                                            colorResource(id = R.color.textcolor2),
                                                            modifier = Modifier
                                                                .wrapContentWidth()
                                                                .wrapContentHeight().padding(top = 8.dp)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else {
                                    // Rows read from mBlackList's data, not from listItems, while
                                    // listItems.size alone decides the row count. Both must
                                    // therefore hold the same entries, which the getData observer
                                    // keeps true by copying every new value.
                                    val item = mBlackList!!.data[i]
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .background(color = colorResource(id = R.color.white)),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .padding(start = 12.dp, top = 16.dp, end = 12.dp)
                                            ,
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.Start
                                        ) {
                                            createAnsyImage(item.avatar, 44.dp,44.dp,44.dp)
                                            Column(modifier = Modifier.weight(1f).wrapContentHeight().padding(start = 12.dp)) {
                                                createStyledText2(item.nickname.safe(""),18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.wrapContentSize())
                                                // Block-time line: a fixed label followed by the
                                                // entry's black_time.
                                                createStyledText2("拉黑时间："+item.black_time.safe(""),12.sp, modifier = Modifier.wrapContentSize().padding(top = 4.dp))
                                            }
                                            // Remove button. It carries the row's customer_id, so
                                            // its tap handler knows which customer to take off the
                                            // blacklist.
                                            TextWithStrokeBackground6(
                                                "移除",
                                                14.sp,
                                                textColor = colorResource(id = R.color.redfont2), strokeColor = colorResource(id = R.color.redfont2),
                                                backgroundColor = colorResource(id = R.color.white),
                                                contentPadding1 = PaddingValues(
                                                    start = 13.dp,
                                                    end = 13.dp,
                                                    top = 6.dp, bottom = 6.dp
                                                ), contentPadding2 = PaddingValues(start = 0.dp),
                                                id = item.customer_id.safe("")
                                            )
                                        }

                                        // A 1 dp divider under each row, in the page background
                                        // colour.
                                        createDivider(
                                            color= colorResource(id = R.color.bg1),
                                            modifier=Modifier
                                                .fillMaxWidth()
                                                .padding(start = 12.dp, end = 12.dp, top = 15.dp)
                                                .height(1.dp))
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
     * Draws the pull indicator: a bar as tall as refreshTriggerDistance that slides in from above
     * as the user pulls. It hosts a frame animation that runs only while a refresh is in progress.
     */
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {
        val animatedOffsetY = remember { mutableStateOf(-refreshTriggerDistance) }
        val isAnimationVisible = remember { mutableStateOf(true) }
        val coroutineScope = rememberCoroutineScope()
        // Both values are recomputed on every composition from the swipe state, so the remembered
        // initial values matter only until the first pass.
        if (swipeRefreshState.isRefreshing) {
            animatedOffsetY.value = 0.dp
            isAnimationVisible.value = true
        } else {
            // While pulling, the bar sits at the pull distance minus the trigger distance, capped
            // at 0. With the 80 dp trigger, a 30 dp pull gives -50 dp, and any pull of 80 dp or
            // more pins the bar fully in view.
            animatedOffsetY.value = (with(LocalDensity.current) { swipeRefreshState.indicatorOffset.toDp() } - refreshTriggerDistance)
                .coerceAtMost(0.dp)
            // The frames stay stopped during the drag itself and run only during an actual
            // refresh.
            isAnimationVisible.value = false
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = animatedOffsetY.value)
                .background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Hosts an ImageView so the AnimationDrawable resource plays through the View API. The
            // casts require load_fanimation to be an animation-list drawable, otherwise they
            // throw.
            AndroidView(
                factory = { context ->
                    val imageView = ImageView(context)
                    imageView.setImageDrawable(getDrawable(R.drawable.load_fanimation))
                    val animationDrawable =
                        imageView.drawable as AnimationDrawable
                    imageView
                },
                modifier = Modifier.size(48.dp),
                update = { imageView ->
                    val animationDrawable =
                        imageView.drawable as AnimationDrawable
                    if (isAnimationVisible.value) {
                        // update runs again whenever isAnimationVisible changes, so the frames
                        // start or stop to match the refresh state.
                        animationDrawable.start()
                    } else {
                        animationDrawable.stop()
                    }
                }
            )
        }
    }
    /**
     * An outlined, tappable text button. Here a tap removes the customer identified by id from the
     * blacklist and, on success, triggers a reload.
     */
    @Composable
    fun TextWithStrokeBackground6(
        text: String,
        fontSize: TextUnit = 12.sp,
        shape: Dp =8.dp,
        width: Dp = 1.dp,
        textColor: Color = colorResource(R.color.textc5),
        strokeColor : Color = colorResource(R.color.textc5),
        backgroundColor : Color = colorResource(id = R.color.bg9),
        contentPadding1: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 3.dp),
        contentPadding2: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        id:String,
    ) {
        // contentPadding2 lies outside the border and contentPadding1 inside it. The remove button
        // therefore gets 13 dp horizontally and 6 dp vertically between the stroke and its text.
        Surface(
            modifier =Modifier
                .padding(contentPadding2)
                .border(width, strokeColor, RoundedCornerShape(shape))
                .padding(contentPadding1)
                .pointerInput(id){
                    // pointerInput is keyed on id, so when a row is shown for a different
                    // customer, the tap detector restarts with the new id instead of keeping the
                    // old one captured.
                    detectTapGestures(
                        onTap = {
                            showProgressDialog()
                            val param = LaheiParam()
                            param.is_black = false
                            mModel.lahei(id, param){
                                    // The model's callback. The progress dialog is hidden and the
                                    // message is toasted whether or not the call succeeded.
                                    success,message->
                                hideProgressDialog()
                                AlertToast(message)
                                // On success, flipping isrefreshing to true reruns the
                                // LaunchedEffect and reloads the list, so the removed entry
                                // disappears after the reload. On failure the list is left as it
                                // is.
                                if(success){
                                    isrefreshing=true
                                }

                            }


                        },
                    )
                },
            color = backgroundColor,
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .wrapContentSize(),
                color = textColor,
                fontSize = fontSize, // 设置文字大小
            )
        }
    }



    /**
     * Hands the context to the model and attaches LiveData observers tied to this activity's
     * lifecycle. They end the refresh state and mirror the list contents into listItems.
     */
    private fun getData(){

        mModel.initRequest(baseContext)
        mModel.mBlackList.observe(this){
            // Any list emission ends the refresh, even a null one. Only a non-null value replaces
            // listItems.
            isrefreshing=false;
            it?.let {
                // Clearing before adding keeps listItems equal to the latest response instead of
                // accumulating entries across reloads.
                listItems.clear()
                listItems.addAll(it.data)
            }
        }
        mModel.mStatus.observe(this){
            // Any value posted on mStatus also ends the refresh state, even when no list arrives.
            isrefreshing=false;
        }
    }

}
