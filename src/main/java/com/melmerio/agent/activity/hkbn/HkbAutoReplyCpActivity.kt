/*
 * Shows the list of auto-reply entries for the id passed in the launching intent. The screen
 * supports pull-to-refresh, per-entry set-default, edit and delete actions, and a button to add a
 * new entry. The Compose state isrefreshing drives loading: while it is true, a LaunchedEffect
 * asks CrmModel for the list, and LiveData observers set it back to false and copy the entries
 * into listItems, which the LazyColumn renders. Pulling down, or coming back from the add/edit
 * screen with result code 2, sets isrefreshing to true again and repeats the cycle. A framed
 * animation serves as the pull indicator, and the list content slides down in step with it.
 */
package com.melmerio.agent.activity.hkbn

import kotlin.jvm.internal.Ref
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hkbn.entity.Answer
import com.melmerio.agent.activity.hkbn.entity.AnswerBean
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.AutoRelyList
import com.melmerio.agent.utils.LogUtil
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

class HkbAutoReplyCpActivity : BaseCpActivity() {
    private var answerBean1: AnswerBean? = null
    var autoRelyListl: AutoRelyList? = null
    /**
     * Taken from the "id" intent extra in getData. It is forwarded to getAutoReply and to both add
     * and edit launches, so all of them work on the same id.
     */
    private var id: String? = null
    /**
     * Built on first access, which is the observe call in getData. The same instance serves both
     * the observers and the requests in getRely.
     */
    internal val mModel: CrmModel by lazy {
        CrmModel()
    }

    private var answers: MutableList<Answer> = mutableListOf()

    private val answersState = mutableStateListOf<Answer>()
    var selpos: Int? = 0

    /**
     * Compose-backed, so writes from LiveData callbacks, onActivityResult or onRefresh recompose
     * getRely. It starts true so the first composition fires a load. It is dereferenced with !!
     * everywhere, so it must never be set to null.
     */
    internal var isrefreshing: Boolean? by mutableStateOf(true)


    /**
     * Used only by AnimationIndicator. Three times this value widens the progress denominator, and
     * one of it is subtracted from the animation height: 80dp − 30dp = 50dp.
     */
    val SPACE = 30 // 间隔距离 dp
    private var dataState: String? by mutableStateOf(null)
    /**
     * Backed by a snapshot state list, so the clear and addAll in the mAutoReply observer
     * recompose the LazyColumn that iterates it.
     */
    var listItems: MutableList<AutoRelyList.Data> = mutableStateListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getData is called inside this composable content rather than once in onCreate, so it
        // runs again each time this content recomposes. It runs before getRely in the same pass,
        // so id is assigned before getRely's effect reads it.
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    getData()
                    getRely()
                }
            }
        }
    }

    /**
     * Sets result code 1 for whoever started this screen. The header back icon calls this method
     * too, so both exits report the same code.
     */
    override fun onBackPressed() {
        setResult(1)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the add and the edit launch use request code 1. Only result code 2 from them
        // triggers a reload; any other code leaves the list as it is. If isrefreshing is already
        // true, the value does not change and no extra request is made.
        if (requestCode == 1 && resultCode == 2) {
            isrefreshing = true

        }

    }

    /**
     * Registers the two LiveData observers that end a load. Each observer resets isrefreshing to
     * false, which lets the swipe indicator stop and the empty-state view appear.
     */
    private fun getData() {

        id = intent.getStringExtra("id")
        // Observed with the activity as lifecycle owner, so callbacks arrive only while the
        // activity is at least started.
        mModel.mAutoReply.observe(
            this
        ) { autoRelyListl1 ->

            isrefreshing = false
            autoRelyListl = autoRelyListl1
            listItems.clear()
            // The whole list is replaced on each response. A null emission from mAutoReply throws
            // on the `!!`.
            listItems.addAll(autoRelyListl!!.data)


        }


        // Any mStatus emission ends the refreshing state, whatever its value. The indicator
        // therefore stops even when no new mAutoReply value arrives.
        mModel.mStatus.observe(this
        ) {


            isrefreshing = false

        }


    }


    /**
     * Builds the whole screen: header, pull-to-refresh list and bottom add button. It also starts
     * a load each time isrefreshing turns true.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun getRely() {
        // Read only for the is_default debug log inside each row. Rendering uses listItems, which
        // the getData observer fills from the same LiveData.
        val autoReply by mModel.mAutoReply.observeAsState()

        // Keyed on isrefreshing, so the block restarts only when the value changes. A change to
        // false reruns it but does nothing. A change to true calls initRequest and then
        // getAutoReply with the current id.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!) {

                mModel.initRequest(baseContext)

                // Throws if the activity was started without an "id" string extra.
                var spotId: String = id!!


                mModel.getAutoReply(spotId)
            }

        }


        LogUtil.i("devlog",
            "dhfandfajlnddj"
        )


        val lazyItems = remember { mutableStateOf(false) }

        // The accompanist helper remembers one state and copies isrefreshing into it on every
        // composition. The spinner and the content offset therefore follow the model's load cycle.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = isrefreshing!!)
        val scope = rememberCoroutineScope()
        // The same 80dp serves three purposes: SwipeRefresh's release threshold, the indicator's
        // height and the list's resting offset while loading.
        val triggerDistance = 80.dp

        // Starts at 10ms. It is switched to 0 during a drag so the content tracks the finger
        // without lag, and to 300 after release so it eases back.
        val durationMillis = remember { mutableStateOf(10) }
        val contentYOffset = remember { mutableStateOf(0.dp) }

        // Animates toward contentYOffset using the tween length in effect at that moment. While
        // refreshing, the last value set is kept: 0 after a drag, or 10 on the first load.
        val animatedContentOffset = animateDpAsState(
            targetValue = contentYOffset.value,   // 目标偏移量
            animationSpec = tween(
                durationMillis = durationMillis.value,  // 动画持续时间
            ),
            label = "contentYOffset"
        )

        // Bottom padding equals the navigation bar inset, so the add button sits above the system
        // navigation area.
        Column(
            modifier = Modifier
                .padding(
                    0.dp,
                    0.dp,
                    0.dp,
                    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.white))
        ) {
            // 60dp header with a back icon and a centred title; see createTileRow1.
            createTileRow1(
                "自动回复设置"

            )


            // weight(1f) gives this column all the height left between the header and the bottom
            // add button.
            Column(
                modifier = Modifier
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(R.color.bg1))
            ) {
                Box(modifier = Modifier.fillMaxSize()) {


                    // onRefresh only flips isrefreshing to true; the LaunchedEffect above does the
                    // actual request. The custom indicator is drawn by AnimationIndicator2.
                    SwipeRefresh(
                        state = swipeRefreshState,
                        onRefresh = {
                            scope.launch {
                                isrefreshing = true
                            }
                        },
                        refreshTriggerDistance = triggerDistance,
                        indicator = { state, trigger ->
                            AnimationIndicator2(
                                swipeRefreshState = state,
                                refreshTriggerDistance = trigger,
                            )
                        }
                    ) {
                        // Decides how far the list is pushed down. Example: during a drag with
                        // indicatorOffset at 120dp, the content moves to 120dp instantly. At 350dp
                        // it is capped at 280dp. On release without refreshing it slides back to 0
                        // over 300ms.
                        if (swipeRefreshState.isRefreshing) {


                            // Holding the list 80dp down while loading leaves the full-height
                            // indicator uncovered above it.
                            contentYOffset.value = triggerDistance

                        } else {
                            if (swipeRefreshState.isSwipeInProgress) {
                                // 下拉过程中内容跟随指示器下移，最多比触发距离多 200dp
                                contentYOffset.value = with(LocalDensity.current) {
                                    swipeRefreshState.indicatorOffset.toDp()
                                }.coerceAtMost(triggerDistance + 200.dp)
                                // A zero duration makes the animated offset jump straight to each
                                // new drag position.
                                durationMillis.value = 0
                            } else {
                                contentYOffset.value = 0.dp
                                // After release, the content eases back to its normal position
                                // over 300ms.
                                durationMillis.value = 300
                            }
                        }



                        // 关闭列表的越界滚动效果
                        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                            // Overscroll is disabled around this list, so the only visible stretch
                            // is the animated y-offset driven by the pull state.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .offset(y = animatedContentOffset.value) // 向下偏移
                                    .background(colorResource(R.color.bg1)),
                            ) {

                                // 末尾多出一项，用于显示“没有更多数据”或空状态
                                items(listItems.size + 1) { index ->


                                    if (index == listItems.size) {


                                        // The extra last slot shows "no more data" when entries
                                        // exist. With zero entries it may show the empty state
                                        // instead.
                                        if (listItems.size > 0) {
                                            Text(
                                                "没有更多数据",
                                                color = colorResource(id = R.color.txtcolor2),
                                                fontSize = 14.sp,
                                                textAlign = TextAlign.Center,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(top = 10.dp, bottom = 10.dp),
                                            )
                                        } else {

                                            // The empty-state picture is suppressed while loading,
                                            // so an empty list shows nothing until the first
                                            // response clears isrefreshing.
                                            if (!isrefreshing!!) {
                                                Column(
                                                    modifier = Modifier
                                                        .padding(
                                                            0.dp,
                                                            0.dp,
                                                            0.dp,
                                                            0.dp
                                                        )// 设置padding，你也可以根据需要添加其他修饰符
                                                        .fillMaxWidth()
                                                        .fillMaxHeight()//占满全屏
                                                        .background(colorResource(R.color.bg1)),

                                                    horizontalAlignment = Alignment.CenterHorizontally,
                                                    verticalArrangement = Arrangement.Center
                                                ) {
                                                    Column(
                                                        modifier = Modifier.wrapContentSize(),
                                                        horizontalAlignment = Alignment.CenterHorizontally
                                                    ) {
                                                        createImage(
                                                            painterResource(R.mipmap.nodata),
                                                            160.dp,
                                                            130.dp,
                                                            PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
                                                        )

                                                        createStyledText2(
                                                            "暂无内容",
                                                            16.sp,
                                                            colorResource(id = R.color.textcolor2),
                                                            modifier = Modifier
                                                                .wrapContentWidth()
                                                                .wrapContentHeight()
                                                                .padding(
                                                                    top = 8.dp
                                                                ), // 设置填充，你也可以根据需要添加其他修饰符

                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else {

                                        // Throws if an entry's content is null. A null entry in
                                        // listItems also throws here because of the !!.
                                        val question_title =
                                            listItems[index]?.content !!
                                        //列表项带圆角背景
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(12.dp, 12.dp, 12.dp, 0.dp)
                                                .wrapContentHeight()
                                                .background(
                                                    colorResource(R.color.white),
                                                    RoundedCornerShape(8.dp)
                                                )
                                                .padding(
                                                    start = 12.dp,
                                                    top = 16.dp,
                                                    end = 12.dp,
                                                    bottom = 12.dp
                                                ),
                                            horizontalAlignment = Alignment.CenterHorizontally

                                        ) {
                                            createStyledText2(
                                                question_title,
                                                16.sp,
                                                colorResource(R.color.textcolor),
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight(),


                                                )


                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(top = 12.dp),

                                            ) {

                                                // Read from the LiveData value by list position
                                                // purely for logging. The label below uses listItems
                                                // instead.
                                                val isd = autoReply?.data?.get(index)?.is_default
                                                LogUtil.i("devlog2",
                                                    "isd=$isd"
                                                )

                                                // An is_default of 1 shows "current default" in the
                                                // normal text colour. Any other value, including
                                                // null, shows "set as default" in the action colour.
                                                // Taps go to HkbAutoReplySetDefaultTapHandler, which
                                                // receives this activity and the row index wrapped
                                                // in an IntRef.
                                                Text(
                                                    text = if (listItems[index]?.is_default == 1) "当前默认" else "设为默认",
                                                    color = if (listItems[index]?.is_default == 1) colorResource(
                                                        id = R.color.textcolor
                                                    ) else colorResource(id = R.color.dhzjcolor),
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.Normal,
                                                    textAlign = TextAlign.Left,
                                                    modifier = Modifier
                                                        .weight(1f)
                                                        .wrapContentHeight()

                                                        .pointerInput(Unit, HkbAutoReplySetDefaultTapHandler(this@HkbAutoReplyCpActivity, Ref.IntRef().apply { element = index })),

                                                )



                                                // Edit link. Its tap starts
                                                // HkbAddAutoReplyCpActivity for result with request
                                                // code 1, so returning with result code 2 reloads
                                                // the list.
                                                createStyledText2(
                                                    "编辑",
                                                    14.sp,
                                                    colorResource(id = R.color.dhzjcolor),
                                                    modifier = Modifier
                                                        .wrapContentWidth() // 使用 wrapContentWidth 修饰符以确保文本的宽度不超过实际需要的宽度
                                                        .wrapContentHeight()
                                                        .pointerInput(Unit) {
                                                            // listItems[index] is read when the tap happens, not
                                                            // when the row was composed. The entry sent under
                                                            // "data" is whatever sits at that position at that
                                                            // moment, along with the same "id" extra as the add
                                                            // button.
                                                            detectTapGestures(onTap = { tapOffset ->
                                                                val intent =
                                                                    Intent(this@HkbAutoReplyCpActivity,
                                                                        HkbAddAutoReplyCpActivity::class.java)
                                                                intent.putExtra("data",
                                                                    listItems[index])
                                                                intent.putExtra("id",
                                                                    id)
                                                                startActivityForResult(intent,
                                                                    1)
                                                            }
                                                            )
                                                        },
                                                )



                                                // Delete link, drawn 16dp to the right of edit. Taps
                                                // go to HkbAutoReplyDeleteTapHandler with this
                                                // activity and the row index.
                                                createStyledText2(
                                                    "删除",
                                                    14.sp,
                                                    colorResource(id = R.color.wb_red6),
                                                    modifier = Modifier
                                                        .wrapContentWidth() // 使用 wrapContentWidth 修饰符以确保文本的宽度不超过实际需要的宽度
                                                        .padding(
                                                            start = 16.dp
                                                        )// 在按钮之间添加水平间距
                                                        .wrapContentHeight()

                                                        .pointerInput(Unit, HkbAutoReplyDeleteTapHandler(this@HkbAutoReplyCpActivity, Ref.IntRef().apply { element = index })),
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




            // Fixed bottom bar outside the refreshable area, so it stays visible whatever the list
            // scroll or pull state.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(colorResource(R.color.white))
                    .align(Alignment.CenterHorizontally),
            ) {


                // The first padding leaves a white margin of 12dp at the sides and 8dp top and
                // bottom around the rounded coloured background. The second padding sets the
                // button body inside it.
                Text(
                    text = "+ 添加自动回复",
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(
                            start = 12.dp,
                            end = 12.dp,
                            top = 8.dp,
                            bottom = 8.dp,
                        ) // 设置填充，你也可以根据需要添加其他修饰符
                        .background(colorResource(R.color.dhzjcolor), RoundedCornerShape(4.dp))
                        .padding(
                            start = 12.dp,
                            top = 11.dp,
                            end = 12.dp,
                            bottom = 11.dp,
                        )
                        .align(Alignment.CenterVertically)
                        .pointerInput(Unit) {
                            // Opens the add screen with only the "id" extra and no "data". It uses
                            // request code 1, the same as edit, so onActivityResult handles both
                            // alike.
                            detectTapGestures(
                                onTap = {

                                    val intent =
                                        Intent(
                                            mContext,
                                            HkbAddAutoReplyCpActivity::class.java
                                        )
                                    intent.putExtra("id",
                                        id
                                    )


                                    startActivityForResult(intent, 1)
                                }
                            )
                        }

                )

            }
        }
    }

    /**
     * Fixed 60dp header row: back icon on the left and the given title filling the rest of the
     * width.
     */
    @Composable
    fun createTileRow1(title: String
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(colorResource(R.color.white)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val drawable = painterResource(R.mipmap.back2)
            Image(
                painter = drawable,
                contentDescription = null, // 此处可以不需要内容描述，因为根据上下文顾名思义
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(25.dp)
                    .width(25.dp)
                    .pointerInput(Unit) {
                        // Back goes through onBackPressed, so the caller gets result code 1
                        // exactly as with the system back action.
                        detectTapGestures(
                            onTap = {
                                onBackPressed()
                            }
                        )
                    },
                contentScale = ContentScale.Fit,
                alignment = Alignment.CenterStart,

                )

            // weight(1f) takes all width after the icon, which occupies 12dp padding plus 25dp.
            // The 20dp end padding shifts the centred text only partly toward the screen centre.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 20.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )




        }


    }


    /**
     * Indicator variant that plays a Lottie animation. It slides down with the swipe and computes
     * a pull hint and a progress fraction from the same offset.
     */
    @Composable
    fun AnimationIndicator(
        swipeRefreshState: SwipeRefreshState,
        refreshTriggerDistance: Dp,
    ) {
        val refreshtext = remember { mutableStateOf("") }

        // Example at density 2: the 80dp trigger is 160px, and three 30dp spaces are 180px. An
        // indicatorOffset of 170px gives 170 / 340 = 0.5 for everyProgress.
        val triggerDistancePx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }

        // 下拉进度，按触发距离加三倍间隔换算到 0~1
        val everyProgress =
            (swipeRefreshState.indicatorOffset / (triggerDistancePx + with(LocalDensity.current) { SPACE.dp.toPx() } * 3)).coerceIn(
                0f,
                1f
            )

        val progress = remember { mutableStateOf(1f) }

        val isPlaying = remember { mutableStateOf(true) }


        val composition =
            rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.laoding)
            )
        // Loops forever at double speed while isPlaying is true. Setting it false pauses the loop
        // in place.
        val animationState = animateLottieCompositionAsState(
            composition = composition.value,
            isPlaying = isPlaying.value,
            speed = 2f,
            iterations = LottieConstants.IterateForever
        )
        // Starts one full trigger distance above its slot, −80dp for the 80dp trigger, so the
        // indicator is hidden until pulled.
        val contentYOffset = remember { mutableStateOf((-refreshTriggerDistance.value).dp) }

        // While refreshing, the indicator rests fully shown and animating. Otherwise its position
        // and hint come from the live drag offset.
        if (swipeRefreshState.isRefreshing) {
            refreshtext.value = "正在加载中……"
            contentYOffset.value = 0.dp
            isPlaying.value = true
            progress.value = 1f
        } else {
            // Offset minus trigger, capped at zero. An indicatorOffset of 50dp gives −30dp, partly
            // hidden, and 100dp gives 20dp, capped to 0, fully shown and never lower.
            contentYOffset.value =
                (with(LocalDensity.current) { swipeRefreshState.indicatorOffset.toDp() } - refreshTriggerDistance).coerceAtMost(
                    0.dp
                )
            isPlaying.value = false //因为暂停，即使有过渡动画，也不会影响执行动画

            progress.value = everyProgress


            // Below the trigger distance in pixels the hint asks to keep pulling. At or beyond it
            // the hint says releasing will refresh.
            refreshtext.value =
                if (swipeRefreshState.indicatorOffset < triggerDistancePx) "继续下拉以刷新" else "松手立即刷新"
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = contentYOffset.value)
                .background(colorResource(id = R.color.background)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The animation box is 45dp wide and the trigger minus one SPACE tall: 80 − 30 = 50dp.
            LottieAnimation(
                composition = composition.value,
                progress = { animationState.progress },
                modifier = Modifier
                    .height(refreshTriggerDistance - SPACE.dp)
                    .width(45.dp),
            )

        }
    }


    /**
     * Indicator actually used by getRely's SwipeRefresh. It slides in with the pull like
     * AnimationIndicator, but shows a frame animation in an ImageView instead of Lottie.
     */
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, refreshTriggerDistance: Dp) {

        // Begins one trigger distance above its slot (−80dp for the 80dp trigger), hidden until
        // the user drags.
        val contentYOffset = remember { mutableStateOf((-refreshTriggerDistance.value).dp) }

        val layoutlod = remember { mutableStateOf(true) }

        val coroutineScope = rememberCoroutineScope()

        // layoutlod records whether the frames should run. It is true only while a refresh is in
        // progress and false during or after a plain drag.
        if (swipeRefreshState.isRefreshing) {
            contentYOffset.value = 0.dp
            layoutlod.value = true

        } else {
            // Same rule as AnimationIndicator: drag offset minus trigger, capped at 0dp. For an
            // 80dp trigger, 30dp of drag leaves it at −50dp.
            contentYOffset.value =
                (with(LocalDensity.current) { swipeRefreshState.indicatorOffset.toDp() } - refreshTriggerDistance).coerceAtMost(
                    0.dp
                )
            layoutlod.value = false
        }


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = contentYOffset.value)
                .background(colorResource(id = R.color.background)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The factory creates the ImageView once. The update lambda reads layoutlod, so it
            // reruns whenever that state changes and starts or stops the frames to match.
            AndroidView(
                factory = { context -> // 创建 ImageView 并显示帧动画
                    ImageView(context).apply {
                        // The drawable must be an AnimationDrawable, because the update lambda
                        // casts it to one on every call.
                        setImageDrawable(getDrawable(R.drawable.load_fanimation)) // 设置 AnimationDrawable
                        val animationDrawable = drawable as AnimationDrawable
                    }
                },
                modifier = Modifier.size(48.dp),
                update = { imageView ->
                    // 每次重组时更新动画状态
                    val drawable = imageView.drawable as AnimationDrawable
                    if (layoutlod.value) {
                        // Frames run only while refreshing. In every other state the animation is
                        // stopped.
                        drawable.start() // 启动动画
                    } else {
                        drawable.stop() // 停止动画
                    }
                }
            )
        }
    }



}
