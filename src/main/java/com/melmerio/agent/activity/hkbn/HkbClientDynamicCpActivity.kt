/*
 * Shows a paged, pull-to-refresh feed of client visit records in a Compose screen and sends taps
 * on each entry to detail handlers. onCreate registers observers on CrmModel's two LiveData
 * streams, then composes getDynamic. In getDynamic, a LaunchedEffect keyed on isrefreshing
 * requests page 1 at start and on each refresh. Replies reach the observers, which clear or append
 * listItems and lower isrefreshing or isloading depending on whether currentPage is 1; the
 * LazyColumn recomposes from that shared state. A trailing list slot shows an end notice, an empty
 * image or nothing, and AnimationIndicator2 draws a frame-animated header that follows the pull
 * distance.
 */
package com.melmerio.agent.activity.hkbn

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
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
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.HkbClientRecent
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

/**
 * Holds the paging and refresh state that both the LiveData observers and the composables read and
 * write. LiveData delivers observer callbacks on the main thread, the same thread composition runs
 * on.
 */
@SuppressLint("CustomSplashScreen", "RestrictedApi", "AutoboxingStateCreation")
class HkbClientDynamicCpActivity : BaseCpActivity() {
    /**
     * Reset to false on each page-1 reload, and set to true when the trailing slot composes the
     * end notice or the empty image.
     */
    var isEnd = false
    /**
     * Stays false until the first reply or status arrives, so the empty-list image is not shown
     * while the first request is still pending. Nothing here sets it back to false.
     */
    private var isReqestInterface = false
    /**
     * Created on first access, which is the initRequest call in getData. Both observers and every
     * page request go through this one instance.
     */
    internal val mModel: CrmModel by lazy {
        CrmModel()
    }
    /**
     * Compose state, so the list shows each page as it arrives.
     */
    var listItems: MutableList<HkbClientRecent.Data> = mutableStateListOf()
    /**
     * Page number of the most recent request. The observers test it against 1 to choose between
     * clearing the list and appending to it, and to pick which loading flag to lower.
     */
    var currentPage = 1 // 当前页
    /**
     * Compose state for a load-more request in flight. While it is true and the list has rows, a
     * LoadingFooter item is added and the end notice is held back; only the observers set it to
     * false.
     */
    var isloading: Boolean? by mutableStateOf<Boolean?>(false)


    /**
     * Starts true, so the first composition shows the refresh indicator at once and fires the
     * page-1 request through the LaunchedEffect in getDynamic. The observers set it false when
     * page 1 answers or fails.
     */
    internal var isrefreshing: Boolean? by mutableStateOf<Boolean?>(true)  // 是否正在刷新
    val SPACE = 30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getData() runs once here, before getDynamic(), so that both LiveData observers are
        // registered when the first page request is sent from getDynamic.
        getData()
        // getDynamic is composed inside the theme and a full-size white Surface, so the theme and
        // that background apply to the whole screen.
        setContent {
            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white),
                ) {
                    getDynamic()
                }

            }
        }
    }
    //创建数据请求接口
    private fun getData() {
        // The model gets the base context here, before any observer is attached or any page is
        // requested.
        mModel.initRequest(baseContext)
        // Each reply first lowers the flag that matches the kind of request: page 1 ends the
        // pull-to-refresh, any later page ends load-more. A null reply only lowers the flag and
        // leaves the list as it is.
        mModel.mClientRecent.observe(this@HkbClientDynamicCpActivity) {
            isReqestInterface=true
            if (currentPage == 1) {
                isrefreshing = false
            } else {
                isloading = false
            }
            LogUtil.i("devuser","enter="+currentPage)
            it?.let {
                if (currentPage == 1) {
                    // For page 1 the old rows are dropped before the new ones are added, so a
                    // refresh replaces the list. Example: page 1 with 20 rows, then page 2 with 20
                    // rows, gives 40 rows; the next refresh brings it back to whatever page 1 now
                    // holds.
                    listItems.clear()
                }
                // listItems is a snapshot state list, so this addAll makes the LazyColumn
                // recompose with the new rows.
                listItems.addAll(it.data)
            }
        }
        // Only a false status is acted on; it lowers the same flag a reply would, so the spinner
        // or footer stops even when no data comes. Any status, true or false, counts as an answer
        // for isReqestInterface.
        mModel.mStatus.observe(this@HkbClientDynamicCpActivity) {
            isReqestInterface=true
            if (it == false) {  //请求失败
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    isloading = false
                }
            }
        }
    }
    /**
     * Builds the whole screen from the activity's fields rather than from parameters, so it
     * recomposes whenever listItems, isloading or isrefreshing change.
     */
    @Composable
    fun getDynamic() {
        val scrollState = rememberLazyListState()
        // rememberSwipeRefreshState keeps one state object and copies isrefreshing into its
        // isRefreshing on each recomposition. This way the indicator follows the field the
        // observers change.
        var swipeRefreshState = rememberSwipeRefreshState(isrefreshing!!)  // 下拉刷新状态
        val coroutineScope = rememberCoroutineScope()
        val refreshTriggerDistance = 80.dp
        // Observes the same LiveData as the observer in getData. Here only its latest value is
        // read, to tell whether the last page that came back was empty.
        val mRecentHkbArr = mModel.mClientRecent.observeAsState()
        //控制contentY进入屏幕的时候，有个动画效果
        var contentAnimation = remember { mutableStateOf(10) }
        var contentY = remember { mutableStateOf(0.dp) }
        // The LazyColumn is shifted down by this animated value. The tween is rebuilt from the
        // current contentAnimation on each recomposition, so a duration change applies to the next
        // change of target.
        val offset = animateDpAsState(
            targetValue = contentY.value,
            animationSpec = tween(durationMillis = contentAnimation.value),
            label = "contentYOffset"
        )
        // Restarts each time isrefreshing changes value, and only the switch to true does any
        // work. That switch resets paging to page 1 and clears isEnd before asking for the first
        // page; the switch back to false made by the observers does nothing here.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing!!) {
                LogUtil.i("devuser","isrefresh1="+isrefreshing)
                currentPage = 1
                isEnd = false
               mModel.getClientRecent(currentPage)
            }
        }
        //监听滚动事件
        var scrollOffset = remember { mutableStateOf(0) }
        // Keyed on the remembered list state, so the watcher starts once while this screen is
        // composed and is cancelled when it leaves. It gets the activity and scrollOffset to work
        // with.
        LaunchedEffect(key1 = scrollState) {
            watchScrollForLoadMore(scrollState, this@HkbClientDynamicCpActivity, scrollOffset)
        }
        var modifier = Modifier
            .padding(top = 0.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.bg1))
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,//垂直布局
            horizontalAlignment = Alignment.Start//水平布局
        ) {
            //创建导航栏
            createTileRow("访客动态")
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The indicator is drawn by AnimationIndicator2, which receives the same 80.dp
                // trigger distance. onRefresh only launches setRefreshingFlag in a coroutine; the
                // page-1 reload itself runs from the LaunchedEffect keyed on isrefreshing.
                SwipeRefresh(
                    state = swipeRefreshState,
                    onRefresh = {
                        coroutineScope.launch {
                            setRefreshingFlag(this@HkbClientDynamicCpActivity)  // 下拉刷新事件
                        }
                    },
                    refreshTriggerDistance = refreshTriggerDistance,
                    indicator = { swipeRefreshState, preDistance ->
                        AnimationIndicator2(swipeRefreshState, preDistance)
                    },
                ) {
                    // Shifts the list down to make room for the indicator. It is held at the 80.dp
                    // trigger distance while refreshing, follows the finger while dragging, and
                    // goes back to 0 after release.
                    if (swipeRefreshState.isRefreshing) {
                        contentY.value = refreshTriggerDistance
                    } else {
                        if (swipeRefreshState.isSwipeInProgress) {
                            // Example: a drag that has moved the indicator 150.dp sets contentY to
                            // 150.dp with a 0 ms tween, and a drag of 400.dp is held at 280.dp.
                            contentY.value = with(LocalDensity.current) {
                                // 下拉时 offset 最大不超过 refreshTriggerDistance + 200.dp
                                // 因为偏移量会随着下拉距离增加而增加
                                swipeRefreshState.indicatorOffset.toDp().coerceAtMost(refreshTriggerDistance + 200.dp)
                            }
                            contentAnimation.value = 0
                        } else {    // 松开手时
                            // With 300 ms set here, a release slides the list from its dragged
                            // offset back to 0 instead of jumping.
                            contentY.value = 0.dp
                            contentAnimation.value = 300
                        }
                    }
                    // Providing null for the overscroll configuration turns off the platform
                    // overscroll effect for this list. The only pull feedback is then the
                    // indicator and the offset above.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        LazyColumn(
                            modifier = Modifier
                                .background(colorResource(R.color.bg1))
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .offset(y = offset.value), state = scrollState
                        ) {
                            // There is one slot more than there are rows. Indices 0 until size are
                            // rows, and the last index is the trailing status slot.
                            items(listItems.size + 1) { index ->
                                if (index == listItems.size) {
                                    // With rows present, the end notice shows only when the latest
                                    // reply had an empty data array and no load-more is pending,
                                    // and isEnd is set at the same time. Example: pages 1 and 2
                                    // bring rows and page 3 brings none, so the notice appears
                                    // under the page 2 rows.
                                    if (listItems.size > 0) {
                                        if (mRecentHkbArr.value?.data?.size == 0) {
                                            if (!isloading!!) {
                                                isEnd = true
                                                Text(
                                                    text = "加载完成",
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(top = 10.dp, bottom = 10.dp),
                                                    color = colorResource(R.color.txtcolor2),
                                                    fontSize = 14.sp,
                                                    textAlign = TextAlign.Center
                                                )
                                            }
                                        }
                                    } else {
                                        // With no rows, once any reply or status has arrived, the
                                        // empty image fills 500.dp and isEnd is set. Before that
                                        // the slot stays blank, so the empty image does not flash
                                        // during the first request.
                                        if(isReqestInterface) {
                                            isEnd = true
                                            Image(
                                                painter = painterResource(R.mipmap.empty),
                                                contentDescription = "空",
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(500.dp)
                                                    .background(colorResource(R.color.bg1)),
                                                contentScale = ContentScale.Inside
                                            )
                                        }
                                    }
                                } else {
                                    // Each row slot reads listItems by index. The tap handlers
                                    // below get a lambda that returns this item rather than the
                                    // item itself.
                                    var item = listItems[index]
                                    Column() {
                                        Row(
                                            modifier = Modifier.Companion
                                                .background(colorResource(R.color.white))
                                                .fillMaxWidth()
                                                .padding(
                                                    start = 12.dp,
                                                    end = 12.dp,
                                                    top = 16.dp
                                                )
                                                .wrapContentHeight(),
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.Top
                                        ) {
                                            // Taps on the avatar go to OpenClientDetailTapHandler
                                            // along with this activity and the item.
                                            Column(modifier = Modifier
                                                .wrapContentWidth()
                                                .wrapContentHeight()
                                                .pointerInput(Unit, OpenClientDetailTapHandler(this@HkbClientDynamicCpActivity) { item })) {
                                                createAnsyImage(item.avatar, 44.dp, 44.dp, 44.dp)
                                            }
                                            Column(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(start = 12.dp, bottom = 0.dp)
                                                    .background(colorResource(R.color.white))
                                                    .pointerInput(Unit) {
                                                        // The inner columns carry their own tap handlers.
                                                        // This empty onTap makes taps elsewhere in the text
                                                        // column do nothing.
                                                        detectTapGestures(onTap = {})
                                                    }
                                            ) {
                                                // Taps on the name, time and action lines go to
                                                // OpenClientDetailTapHandlerAlt.
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .wrapContentHeight()
                                                        .pointerInput(Unit, OpenClientDetailTapHandlerAlt(this@HkbClientDynamicCpActivity) { item })
                                                ) {
                                                    Row(
                                                        modifier = Modifier.Companion
                                                            .fillMaxWidth()
                                                            .wrapContentHeight(),
                                                        horizontalArrangement = Arrangement.Start,
                                                        verticalAlignment = Alignment.Top
                                                    ) {
                                                        // The nickname takes the remaining width by weight,
                                                        // so the time stays at the right end of the row. A
                                                        // null nickname or date becomes an empty string
                                                        // through safe.
                                                        createStyledText2(
                                                            item.nickname.safe(""),
                                                            18.sp,
                                                            textColor = colorResource(id = R.color.black),
                                                            fontWeight = FontWeight.Bold,
                                                            modifier = Modifier
                                                                .weight(1f)
                                                                .wrapContentHeight()
                                                        )
                                                        createStyledText1(
                                                            item.human_date.safe(""),
                                                            fontSize = 12.sp,
                                                            colorResource(id = R.color.txtcolor2)
                                                        )
                                                    }
                                                    // The action line is chosen by sid_type. subscribe
                                                    // and favorite give fixed text; source and community
                                                    // add the duration in seconds, with a first-visit
                                                    // prefix when is_first is "1"; shop shows
                                                    // item.action; any other type gives an empty line.
                                                    // Example: source with duration "12" and is_first
                                                    // "1" gives the first-visit text followed by 12 and
                                                    // the seconds unit.
                                                    val content = when {
                                                        item.sid_type == "subscribe" -> "访客订阅"
                                                        item.sid_type == "favorite" -> "收藏房源"
                                                        item.sid_type == "source" -> {
                                                            // TextUtils.isEmpty treats null and "" alike, so a
                                                            // missing duration drops the seconds part entirely.
                                                            if (!TextUtils.isEmpty(item.duration)) {
                                                                if(item.is_first=="1"){
                                                                    "首次访问房源" + item.duration + "秒"
                                                                }else{
                                                                    "访问房源" + item.duration + "秒"
                                                                }
                                                            } else {
                                                                "访问房源"
                                                            }
                                                        }

                                                        item.sid_type == "community" -> {
                                                            if (!TextUtils.isEmpty(item.duration)) {
                                                                if(item.is_first=="1"){
                                                                    "首次访问新房楼盘" + item.duration + "秒"
                                                                }else{
                                                                    "访问新房楼盘" + item.duration + "秒"
                                                                }
                                                            } else {
                                                                "访问楼盘"
                                                            }
                                                        }

                                                        item.sid_type == "shop" -> item.action
                                                        else -> ""
                                                    }
                                                    createStyledText2(
                                                        content,
                                                        14.sp,
                                                        textColor = colorResource(id = R.color.black),
                                                        fontWeight = FontWeight.Bold,
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(top = 8.dp)
                                                    )
                                                }

                                                // Card for the visited object. The whole card sends
                                                // taps to OpenItemDetailTapHandler, which takes the
                                                // item lambda first and the activity second, unlike
                                                // the two client handlers.
                                                Row(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(top = 5.dp)
                                                        .wrapContentHeight()
                                                        .background(colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                                                        .pointerInput(Unit, OpenItemDetailTapHandler({ item }, this@HkbClientDynamicCpActivity)),
                                                    horizontalArrangement = Arrangement.Center,
                                                    verticalAlignment = Alignment.CenterVertically
                                                ) {
                                                    // A null extra or a null cover gives an empty string
                                                    // here.
                                                    var image = item.extra?.cover.safe("")
                                                    // isShop is given 44.dp for shop items and 0.dp for
                                                    // every other type.
                                                    createAnsyImage1(
                                                        image,
                                                        48.dp,
                                                        48.dp,
                                                        isShop = if (item.sid_type == "shop") 44.dp else 0.dp,
                                                        paddings = PaddingValues(start = 8.dp, top = 8.dp, bottom = 8.dp)
                                                    )
                                                    Column(
                                                        modifier = Modifier
                                                            .weight(1f)
                                                            .padding(start = 8.dp)
                                                            .wrapContentHeight()
                                                    ) {
                                                        // The title line uses shop_name for shop items and
                                                        // community_name for all other types.
                                                        createStyledText1(
                                                            text = (if (item.sid_type == "shop") item.extra?.shop_name else item.extra?.community_name).safe(
                                                                ""
                                                            ),
                                                            fontSize = 16.sp,
                                                            colorResource(id = R.color.black),
                                                            FontWeight.Bold,
                                                            paddingValues = PaddingValues(top = 6.dp)
                                                        )
                                                        // Shop cards stop after the title; every other type
                                                        // gets a detail line built below.
                                                        if (item.sid_type != "shop") {
                                                            // First part of the detail line: the price per
                                                            // square metre for community and subscribe, the type
                                                            // text for source and favorite, and empty for
                                                            // anything else.
                                                            var text = when {
                                                                item.sid_type == "community" || item.sid_type == "subscribe" ->
                                                                    if (!TextUtils.isEmpty(item.extra?.current_price)) {
                                                                        item.extra?.current_price
                                                                            .toString() + "元/m²"
                                                                    } else {
                                                                        ""
                                                                    }

                                                                item.sid_type == "source" || item.sid_type == "favorite" ->
                                                                    if (!TextUtils.isEmpty(item.extra?.type)) {
                                                                        item.extra?.type
                                                                            .toString()
                                                                    } else {
                                                                        ""
                                                                    }

                                                                else -> ""
                                                            }
                                                            // 拼接面积和价格
                                                            if (item.sid_type == "source" || item.sid_type == "favorite") {
                                                                // For source and favorite, area and total are added
                                                                // only when the type part is non-empty, and each
                                                                // non-empty field is joined with "|". Example: type
                                                                // "A", square "89", total "300" and category "出售"
                                                                // give "A|89m²|300万"; with any other category the
                                                                // total gets the monthly unit.
                                                                if (!TextUtils.isEmpty(text)) {
                                                                    if (!TextUtils.isEmpty(item.extra?.square)) {
                                                                        text = text + "|" + item.extra?.square + "m²"
                                                                    }
                                                                    if (!TextUtils.isEmpty(item.extra?.total)) {
                                                                        text = if (item.extra?.category == "出售") {
                                                                            text + "|" + item.extra?.total + "万"
                                                                        } else {
                                                                            text + "|" + item.extra?.total + "元/月"
                                                                        }
                                                                    }
                                                                }
                                                            } else if (item.sid_type == "community" || item.sid_type == "subscribe") {
                                                                // For community and subscribe, the area range is
                                                                // added only when min_area is non-empty, joined with
                                                                // "|" if a price came first, and max_area follows
                                                                // after "-". Example: price "30000", min "80", max
                                                                // "120" give "30000元/m²|80m²-120m²". With no price
                                                                // the result is "80m²-120m²", and a max without a
                                                                // min is left out.
                                                                if (!TextUtils.isEmpty(item.extra?.min_area)) {
                                                                    text = if (!TextUtils.isEmpty(text)) {
                                                                        text + "|" + item.extra?.min_area + "m²"
                                                                    } else {
                                                                        text + item.extra?.min_area + "m²"
                                                                    }
                                                                    if (!TextUtils.isEmpty(item.extra?.max_area)) {
                                                                        text = text + "-" + item.extra?.max_area + "m²"
                                                                    }
                                                                }
                                                            }
                                                            createStyledText1(
                                                                text = text,
                                                                fontSize = 12.sp,
                                                                colorResource(id = R.color.txtcolor2),
                                                                paddingValues = PaddingValues(top = 0.dp)
                                                            )
                                                        }
                                                    }
                                                    // Non-shop cards end with an arrow icon; shop cards
                                                    // have none.
                                                    if (item.sid_type != "shop") {
                                                        createImage(
                                                            painterResource(id = R.mipmap.go6),
                                                            12.dp,
                                                            12.dp,
                                                            padding = PaddingValues(end = 8.dp)
                                                        )
                                                    }
                                                }
                                                // The optional note under the card is shown only
                                                // when content is non-empty.
                                                if(!TextUtils.isEmpty(item.content)) {
                                                    createBackgroundText1(
                                                        text = item.content.safe(""),
                                                        fontSize = 12.sp,
                                                        paddings = PaddingValues(top = 9.dp),
                                                        backgroundColor = colorResource(id = R.color.bg1),
                                                        cornerRadius = 2.dp,
                                                        textPadding = PaddingValues(
                                                            start = 10.dp,
                                                            top = 3.dp,
                                                            end = 10.dp,
                                                            bottom = 3.dp
                                                        ),
                                                        fontColor = colorResource(id = R.color.black2)
                                                    )
                                                }
                                            }
                                        }

                                        // Each entry ends with 20.dp of white space, then a 0.5.dp
                                        // line inset 12.dp on both sides.
                                        createDivider(
                                            color = colorResource(id = R.color.white),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(20.dp)
                                        )
                                        createDivider(
                                            color = colorResource(id = R.color.line),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(start = 12.dp, end = 12.dp)
                                                .height(0.5.dp)
                                        )
                                    }
                                }
                            }
                            // LoadingFooter is a separate item after the trailing slot. It appears
                            // only during a load-more with rows present; a page-1 refresh shows
                            // the pull indicator instead.
                            if (listItems.size > 0) {
                                if (isloading!!) {
                                    item {
                                        LoadingFooter()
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
     * 自定义下拉刷新动画
     */
    @Composable
    fun AnimationIndicator2(swipeRefreshState: SwipeRefreshState, preDistance: Dp) {

        // height is the trigger distance that SwipeRefresh passes in, 80.dp from getDynamic. The
        // header is therefore exactly as tall as the space the list is shifted down by while
        // refreshing.
        var height = preDistance
        // Starts at -preDistance, fully above its slot, and is overwritten on every recomposition
        // by the branch below.
        var offset = remember { mutableStateOf((-preDistance)) }
        var isAnimation = remember { mutableStateOf(true) }
        val coroutineScope = rememberCoroutineScope()
        // While refreshing, the header sits at 0 and the frames play. Otherwise it is pulled down
        // with the finger and the frames stop, which also covers the resting state.
        if (swipeRefreshState.isRefreshing) {    // 刷新时
            offset.value = 0.dp
            isAnimation.value = true
        } else {    // 下拉时
            val density = LocalDensity.current
            // Example: with preDistance 80.dp and the indicator moved 30.dp, the offset is -50.dp,
            // so only the lower 30.dp shows. At 80.dp or beyond it is held at 0 and the header is
            // fully in view.
            offset.value =
                with(density) { (swipeRefreshState.indicatorOffset.toDp() - preDistance).coerceAtMost(0.dp) }
            isAnimation.value = false
        }


        var modifier = Modifier
            .fillMaxWidth().height(height).offset(y = offset.value).background(colorResource(R.color.background))
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The frame animation is a platform AnimationDrawable, so it is hosted in an ImageView
            // through AndroidView. The factory runs once to create that view.
            AndroidView(
                factory = { context: Context ->
                    val image = ImageView(context).apply {
                        // getDrawable here is the activity's own Context method. Both casts to
                        // AnimationDrawable need this resource to be a frame animation.
                        setImageDrawable(getDrawable(R.drawable.load_fanimation))
                    }

                    val animationDrawable = image.drawable as AnimationDrawable

                    image
                },
                modifier = Modifier
                    .size(48.dp), // 请根据图片大小调整
                update = { imageView ->
                    val animationDrawable = imageView.drawable as AnimationDrawable
                    if (isAnimation.value) {
                        // update runs again when isAnimation changes, because it reads that state.
                        // It starts the frames for a refresh and stops them during a drag.
                        animationDrawable.start()
                    } else {
                        animationDrawable.stop()
                    }
                }
            )
        }
    }
}
