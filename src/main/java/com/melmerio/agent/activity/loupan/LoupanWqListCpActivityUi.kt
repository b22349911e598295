/*
 * Shows a paged list of signing records for the id passed in the intent, with pull-to-refresh and
 * load-more on scroll. getData registers observers on the model's list and status LiveData before
 * setContent, so replies and failures are handled from the first request on. WqScreen starts every
 * reload from one effect keyed on isrefreshing and every next page from a scroll watcher; both
 * call mModel.getCommunityNetworkSign with the current page. The observers append rows to
 * listItems and clear the isrefreshing and isloading flags. The list footer sets isEnd to stop
 * further paging, and AnimationIndicator2 draws the custom pull header whose frame animation runs
 * only while refreshing.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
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
import androidx.navigation.NavController
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.loupan.model.LpModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.LpBargainListEntity
import com.melmerio.agent.http.CommonRequest
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class LoupanWqListCpActivity : BaseCpActivity() {

    private var navController: NavController? = null
    /**
     * Record id read from the intent extra "id" in getData (0 when absent); every page request is
     * made for this id.
     */
    var id = 0
    /**
     * Once true, the scroll watcher requests no more pages; set during composition by the footer
     * slot and cleared only when a refresh restarts at page 1.
     */
    var isEnd = false

    private var mCommonRequest: CommonRequest? = null
    internal val mModel: LpModel by lazy { LpModel() }
    /**
     * Compose state that starts true, so the first composition runs the refresh effect and loads
     * page 1 with no user action; any write of true later triggers a reload.
     */
    private var isrefreshing by mutableStateOf(true)
    /**
     * True while a page above 1 is in flight; it blocks a second load-more and makes the refresh
     * effect wait, and being state it shows or hides the "正在加载..." row.
     */
    var isloading by mutableStateOf(false)
    private var selIndex = 0
    /**
     * Page last requested; the status observer steps it back when a later page fails, so the same
     * page is asked for again.
     */
    var currentPage = 1
    /**
     * Plain list, not Compose state, so changing it does not by itself redraw; the screen redraws
     * because observeAsState on mWqList changes when a reply lands.
     */
    var listItems: MutableList<LpBargainListEntity.Data?> = mutableListOf()



    /**
     * A launched screen that finishes with result code 1 sets isrefreshing, which restarts the
     * refresh effect in WqScreen and reloads from page 1.
     */
    private val launcher7: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 1) {
            isrefreshing=true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent so id is read and both observers exist before the first
        // composition's effect sends the page-1 request.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white),
                ) {
                    getInfo()
                }
            }
        }
    }

    private fun getData() {
        // Called before any request is issued through the model.
        mModel.initRequest(mContext)
        id = intent.getIntExtra("id", 0)
        listItems.clear()


        // Each reply ends whichever load was pending, chosen by currentPage; a page-1 reply
        // replaces the rows, a later page is appended, e.g. 10 rows plus a 4-row page 2 gives 14.
        mModel.mWqList.observe(this) { res ->
            if (currentPage == 1) {
                isrefreshing = false
            } else {
                isloading = false
            }

            if (res != null) {
                if (currentPage == 1) {
                    listItems.clear()
                }
                listItems.addAll(res?.data!!)
            }
        }

        // A false status marks a failed request: page 1 only stops the spinner, a later page also
        // rolls currentPage back, e.g. a failed page 3 leaves 2 so the next scroll to the end asks
        // for 3 again.
        mModel.mStatus.observe(this){ res ->
            if (false==res){
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    isloading = false
                    currentPage--
                }
            }
        }
    }

    @Composable
    private fun getInfo() {
        WqScreen()
    }


    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun WqScreen(){
        val wqList = mModel.mWqList.observeAsState()

        // Driven by isrefreshing, so the indicator shows for the 200 ms delay plus any wait in the
        // refresh effect below.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing= isrefreshing)
        val refreshTriggerDistance=80.dp
        // Target vertical offset of the list content; starts at the trigger distance of 80 dp,
        // which matches the refreshing state on first show.
        val state1 = remember { mutableStateOf(refreshTriggerDistance) }
        // Tween duration in ms for that offset: 0 while the finger drags so content tracks it, 300
        // when sliding back to 0.
        val state2 = remember { mutableStateOf(10) }


        val contentYOffset by animateDpAsState(
            targetValue = state1.value,
            animationSpec = tween(durationMillis = state2.value), label = "contentYOffset"
        )
        val listState = rememberLazyListState()

        // Restarts whenever isrefreshing changes and acts only on true, from first launch, a pull
        // or a result code 1.
        LaunchedEffect(key1 = isrefreshing) {
            if (isrefreshing) {
                delay(200)
                // Waits for any later-page request still in flight, so its reply is not taken as page 1.
                snapshotFlow { isloading }.first { !it }
                // Nothing after this line suspends, so the page reset and request run to the end
                // before the key change cancels this coroutine on the next recomposition.
                isrefreshing=false
                currentPage = 1
                isloading = false
                // Clearing isEnd lets paging resume after a refresh even if the list had ended
                // before.
                isEnd = false
                mModel.getCommunityNetworkSign(id, currentPage)
            }
        }

        // Last index already handled, so repeated layout passes with the same last visible item
        // never fire a second request.
        var lastVisibleIndex by remember { mutableStateOf(0) }
        LaunchedEffect(listState) {
            // 滚动到列表末尾时加载下一页
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                .collect { index ->
                    if (index != lastVisibleIndex) {
                        lastVisibleIndex = index
                        // The footer slot sits at index listItems.size, so this fires once it
                        // scrolls into view: with 10 rows, last visible index 10 ≥ 10 requests
                        // page 2. The size check keeps an empty list from paging.
                        if (!isEnd && !isloading && listItems.size > 0 && index >= listItems.size) {
                            isloading = true
                            currentPage++
                            mModel.getCommunityNetworkSign(id, currentPage)
                        }
                    }
                }
        }
        Column(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){

            createTileRow1(title = "网签记录",56)
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                //下拉刷新 start
                SwipeRefresh(swipeRefreshState,onRefresh = { isrefreshing= true }, refreshTriggerDistance = refreshTriggerDistance, indicator = { state, trigger->
                    AnimationIndicator2(
                        swipeRefreshState = state,
                        refreshTriggerDistance = trigger
                    )
                }) {

                    // Picks where the content sits: at 80 dp while refreshing, following the drag
                    // while swiping, or animating back to 0 when released without refreshing.
                    if (swipeRefreshState.isRefreshing) {
                        state1.value = refreshTriggerDistance
                    } else {
                        // 下拉过程中，内容跟随下拉
                        if (swipeRefreshState.isSwipeInProgress) {
                            // Follows the indicator offset converted to dp, capped at 80 + 200 =
                            // 280 dp; a 120 dp pull moves the content 120 dp, a 400 dp pull only
                            // 280 dp.
                            state1.value =
                                with(LocalDensity.current) { swipeRefreshState.indicatorOffset.toDp() }
                                    .coerceAtMost(refreshTriggerDistance + 200.dp)
                            state2.value = 0
                        } else {
                            state1.value = 0.dp
                            state2.value = 300
                        }
                    }

                    //以去除boucing效果
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            LazyColumn(
                                modifier = Modifier
                                    .background(colorResource(id = R.color.f10))
                                    .fillMaxSize()
                                    .weight(1f)
                                    .offset(x = 0.dp, y = contentYOffset),
                                state = listState
                            ) {
                                // One slot more than the rows; the last slot is the footer that
                                // shows the end text, the empty image or nothing.
                                items(listItems.count() + 1) { index ->
                                    if (index == listItems.count()) {
                                        if (listItems.count() > 0) {
                                            // The latest reply held no rows while rows are already
                                            // shown, so the last page has been passed and paging
                                            // ends.
                                            if (wqList.value?.data?.count() == 0) {
                                                if (!isloading) {
                                                    isEnd = true
                                                    Text(
                                                        "加载完成", modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(
                                                                top = 10.dp,
                                                                bottom = 10.dp
                                                            ), colorResource(id = R.color.txtcolor2),
                                                        fontSize = 14.sp, textAlign = TextAlign.Center
                                                    )
                                                }
                                            } else {
                                                // A first page shorter than 10 rows is taken as the
                                                // whole list: a 7-row page 1 sets isEnd and shows
                                                // "加载完成" at once.
                                                if (currentPage == 1 && wqList.value != null) {
                                                    var count = wqList.value!!.data!!.count()
                                                    if (count < 10) {
                                                        if (!isloading) {
                                                            isEnd = true
                                                            Text(
                                                                "加载完成", modifier = Modifier
                                                                    .fillMaxWidth()
                                                                    .padding(
                                                                        top = 10.dp,
                                                                        bottom = 10.dp
                                                                    ),
                                                                colorResource(id = R.color.txtcolor2),
                                                                fontSize = 14.sp,
                                                                textAlign = TextAlign.Center
                                                            )
                                                        }
                                                    }
                                                }
                                            }


                                        } else {
                                            // Empty list after a reply has arrived shows the empty
                                            // image; before any reply the value is null and the
                                            // slot stays blank.
                                            if (wqList.value != null) {
                                                isEnd = true
                                                Image(
                                                    painter = painterResource(id = R.mipmap.empty),
                                                    contentDescription = "空",
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .height(700.dp)
                                                        .background(
                                                            color = colorResource(id = R.color.bg1)
                                                        ),
                                                    contentScale = ContentScale.Inside,
                                                )
                                            }

                                        }
                                    } else {
                                        Column(modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .pointerInput(Unit) {
                                                // The loop never returns, so this handler stays
                                                // attached for the row's whole life and reads each
                                                // pointer event without acting on it.
                                                awaitPointerEventScope {
                                                    // we should wait for all new pointer events
                                                    while (true) {
                                                        awaitPointerEvent()
                                                    }
                                                }
                                            }, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

                                            // 8 dp band in the list background colour that spaces
                                            // each card from the one above.
                                            Divider(
                                                color = colorResource(id = R.color.f10),
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(8.dp)
                                            )
                                            Column(
                                                modifier = Modifier
                                                    .padding(
                                                        start = 8.dp,
                                                        end = 8.dp,
                                                    )
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .background(
                                                        colorResource(id = R.color.white),
                                                        shape = RoundedCornerShape(8.dp)
                                                    )
                                                ,
                                                verticalArrangement = Arrangement.Top,
                                                horizontalAlignment = Alignment.Start,
                                            ){
                                                // Address in bold as the card title; safe supplies
                                                // "" when the row or its address is null.
                                                createStyledText32(safe(listItems[index]?.address,""),16.sp,colorResource(id = R.color.black),
                                                    FontWeight.Bold,modifier = Modifier
                                                        .padding(
                                                            start = 12.dp,
                                                            top = 14.dp,
                                                        )
                                                        .wrapContentSize(), )

                                                //横着排列
                                                Row(
                                                    modifier = Modifier
                                                        .padding(
                                                            start = 2.dp,
                                                            top = 12.dp,
                                                            end = 2.dp,
                                                            bottom = 2.dp,
                                                        )
                                                        .fillMaxWidth()
                                                        .wrapContentHeight()
                                                        .background(
                                                            brush = Brush.horizontalGradient(
                                                                listOf(
                                                                    colorResource(id = R.color.lp_1),
                                                                    colorResource(id = R.color.lp_2)
                                                                ),
                                                            ),

                                                            shape = RoundedCornerShape(
                                                                topStart = 0.dp,
                                                                topEnd = 0.dp,
                                                                bottomStart = 8.dp,
                                                                bottomEnd = 8.dp
                                                            )
                                                        )
                                                        .padding(horizontal = 12.dp, vertical = 10.dp)
                                                    ,
                                                    horizontalArrangement = Arrangement.Start,
                                                    verticalAlignment = Alignment.Top,

                                                    ){
//需要支持颜色定制化还是用标准的
                                                    createStyledText32("网签日期:"+safe(listItems[index]?.signed_at,"--"), 14.sp, colorResource(id = R.color.textcolor),
                                                        modifier = Modifier
                                                            .weight(1f)
                                                            .wrapContentHeight(),align= TextAlign.Left, )

                                                    // Date and company share the row through weight 1f
                                                    // each, so each gets half the width; missing values
                                                    // show "--".
                                                    createStyledText32("成交公司:"+safe(listItems[index]?.company_name,"--"), 14.sp, colorResource(id = R.color.textcolor),
                                                        modifier = Modifier
                                                            .weight(1f)
                                                            .wrapContentHeight(),align= TextAlign.Left, )

                                                }



                                            }


                                        }
                                    }
                                }
                                // The "正在加载..." row follows the footer only for later pages, since
                                // isloading is set only by load-more; page 1 shows the pull
                                // indicator instead.
                                if (listItems.count() > 0) {
                                    if (isloading) {
                                        item() {
                                            Text(
                                                "正在加载...", modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(top = 10.dp, bottom = 10.dp),
                                                colorResource(id = R.color.txtcolor2),
                                                fontSize = 14.sp, textAlign = TextAlign.Center
                                            )
                                        }
                                    }
                                }
                            }
                            //下拉刷新 end
                        }
                    }
                }
            }
        }

    }
    /**
     * Pull header drawn by SwipeRefresh: a bar of height refreshTriggerDistance that slides down
     * with the pull and runs the frame animation from load_fanimation only while refreshing. Its
     * offset is the indicator offset minus the trigger distance, capped at 0, so with an 80 dp
     * trigger a 30 dp pull leaves it at -50 dp, mostly hidden above, and any pull of 80 dp or more
     * shows it whole.
     */
    @Composable
    fun AnimationIndicator2(swipeRefreshState:SwipeRefreshState,refreshTriggerDistance:Dp) {
        // 在这里处理动画逻辑
        val state3 = remember { mutableStateOf(-refreshTriggerDistance) }
        // Whether the frame animation should run; AndroidView's update block reads it, so a change
        // re-runs update and starts or stops the drawable.
        val state4 = remember { mutableStateOf(true) }
        val scope = rememberCoroutineScope()

        if (swipeRefreshState.isRefreshing) {
            // While refreshing the header sits fully in view regardless of the current drag
            // offset.
            state3.value = 0.dp
            state4.value=true
        } else {
            // 在刷新之外的时候，保持静态状态
            state3.value = (with(LocalDensity.current) { swipeRefreshState.indicatorOffset.toDp() }-refreshTriggerDistance).coerceAtMost(0.dp)
            state4.value=false
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(x = 0.dp, y = state3.value)
                .background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 加载动画
            AndroidView(
                factory = { ctx ->
                    val imageView = ImageView(ctx)
                    imageView.setImageDrawable(getDrawable(R.drawable.load_fanimation))
                    val frameAnimation = imageView.drawable as AnimationDrawable
                    imageView
                },
                modifier = Modifier.size(48.dp), // 设置加载动画的大小
                update = { imageView ->
                    val frameAnimation = imageView.drawable as AnimationDrawable
                    if (state4.value) {
                        // The ImageView is made once by factory; update reuses its drawable, so
                        // start and stop act on the same AnimationDrawable each time.
                        frameAnimation.start()
                    } else {
                        frameAnimation.stop()
                    }
                }
            )
        }
    }

}
