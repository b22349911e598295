/*
 * Shows a paged, pull-to-refresh list of house listings for one category, with a horizontally
 * scrolling tab row above it. onCreate first reads a preference flag, the starting tab and the
 * category from the intent, then HouseListScreen collects mModel.houseList and merges each new
 * response into listItems, clearing it first when currentPage is 1. Within this file homeHouse is
 * called from two coroutines: the LaunchedEffect keyed on isrefreshing reloads page 1 at start and
 * after a pull, and a snapshotFlow over the list's last visible item asks for the next page. The
 * flags isrefreshing, isloading and isEnd are shared by these coroutines, the mStatus observer and
 * the composed trailing row, which sets isEnd when it draws the end text or the empty image. Each
 * house row formats its name, summary, assigner, follow-up time, prices and tag icons from one
 * HouseInfo.
 */
package com.melmerio.agent.activity.shouye

import com.melmerio.agent.activity.hkbn.LoadingFooter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.shouye.model.HomeModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.entity.GetHouseListResult
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.PreferenceUtils
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import okhttp3.Headers
import com.melmerio.agent.R

/**
 * Activity that hosts the list in Compose. Its paging fields are read and written both from
 * coroutines and from composition; only isrefreshing and isloading are Compose state, so only
 * changes to those two, or to the collected houseList, make the screen recompose.
 */
class HelpHouseCpActivity : BaseCpActivity() {
    /**
     * Created on first access. getData calls initRequest(mContext) on it before setContent, so
     * that call comes before any homeHouse call made from this file.
     */
    val mModel by lazy { HomeModel() }
    /**
     * Compose state, so changing it recomposes HouseListScreen and relaunches the LaunchedEffect
     * keyed on it. Starting at true makes the first composition load page 1. The shown code only
     * ever assigns true or false, which the !! reads rely on.
     */
    var isrefreshing: Boolean? by mutableStateOf<Boolean?>(true)
    /**
     * Compose state that is true while a next page is outstanding; it blocks further next-page
     * calls and adds LoadingFooter to the list. Only the scroll listener sets it to true; the
     * mStatus observer and the reload effect set it back to false.
     */
    var isloading: Boolean? by mutableStateOf<Boolean?>(false)
    /**
     * 1-based number of the page last asked for. The reload effect resets it to 1 and the scroll
     * listener raises it by one before each next-page call; the merge step, the trailing row and
     * the mStatus observer read it to tell page 1 from later pages.
     */
    var currentPage = 1
    /**
     * Rows gathered across pages. It is a plain list, not snapshot state, so changing it does not
     * itself recompose; the list redraws because the collected houseList state changes in the same
     * pass that merges into it.
     */
    var listItems: MutableList<GetHouseListResult.HouseInfo> =
        mutableListOf<GetHouseListResult.HouseInfo>()
    /**
     * The response most recently merged into listItems, so a recomposition does not merge it again.
     */
    private var lastMergedResponse: Any? = null
    /**
     * Read from the "category" intent extra. Every homeHouse call here passes category!!, so the
     * activity has to be started with that extra.
     */
    var category: String? = null
    /**
     * True once no more pages are expected; the scroll listener makes no next-page call while it
     * is set. The reload effect and a page-1 merge clear it; the trailing row sets it when it
     * shows the end text or the empty image.
     */
    var isEnd = false

    /**
     * From the "if_open_tp_houzhui" preference, default false. When true the row image loads
     * img_url unchanged; when false "!t200" is appended to it.
     */
    private var isTp = false
    /**
     * Starting tab index from the "pos" extra, default 0; CategoryTab1s seeds its remembered
     * selection from it once.
     */
    private var pos = 0
    /**
     * getData runs before setContent so that pos, category and isTp hold their intent and
     * preference values before the first composition reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getData()
        setContent {
            MyApplicationTheme {
                // Full-screen white surface behind the whole screen, inside the app theme.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.white)
                ) {
                    HouseListScreen()
                }
            }
        }
    }


    private fun getData() {
        // Called first so the model is set up before the observer below is attached and before the
        // reload effect calls homeHouse.
        mModel.initRequest(mContext)

        // Read only here, so a later change to the preference has no effect on this activity until
        // it is created again.
        isTp = PreferenceUtils.readBoolConfig("if_open_tp_houzhui", mContext, false)
        pos = intent.getIntExtra("pos", 0)
        category = intent.getStringExtra("category")
        lifecycleScope.launch {
            mModel.houseList.collect { res ->
                if (res != null && res.houseinfo.size > 0) {
                }
            }
        }

        // Only a false status is acted on; true is ignored. It turns off the indicator that
        // belongs to the current page: isrefreshing for page 1, isloading for later pages.
        // Example: after page 3 was asked for, a false status clears isloading, the footer goes
        // away and the scroll listener may ask for page 4.
        mModel.mStatus.observe(this, Observer {
            if (it == false) {
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    isloading = false
                }
            }
        })
    }


    /**
     * Builds the list screen and holds its paging logic: it merges the latest houseList value into
     * listItems while composing, starts reload and next-page calls from two LaunchedEffects, and
     * shifts the list down to follow the pull gesture.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
    @Composable
    fun HouseListScreen() {

        // The initial value is null, so until the first response res.value is null and the
        // trailing row draws nothing. Each new value recomposes this function, and that
        // recomposition runs the merge below.
        val res = mModel.houseList.collectAsState(null)
        // Logs the size of the latest response on every recomposition, including null before the
        // first one.
        LogUtil.i("appdev", "datas=" + res.value?.houseinfo?.size)
        // 有新数据时合并到列表中，第一页时先清空旧数据
        res.value?.takeIf { it !== lastMergedResponse }?.houseinfo?.let { houseInfos ->
            lastMergedResponse = res.value
            // A response is merged once, matched by identity against lastMergedResponse, so a
            // value that is the same object as the last merged one is ignored. Non-empty page 1
            // replaces the rows; a later page appends. Example: page 1 with 10 rows then page 2
            // with 10 rows gives 20; a reload that returns 4 rows leaves 4.
            if (houseInfos.size > 0) {
                // Clearing isEnd on page 1 lets paging start again after an earlier list had
                // ended.
                if (currentPage == 1) {
                    isEnd = false
                    listItems.clear()
                }

                // Rows are appended in response order with no de-duplication, so a house returned
                // on two pages appears twice.
                listItems.addAll(houseInfos)
            } else {
                // An empty page 1 still clears the rows, so a reload that returns nothing leads to
                // the empty image. An empty later page changes nothing here; the trailing row
                // handles it by showing the end text.
                if (currentPage == 1) {
                    isEnd = false
                    listItems.clear()

                }
            }
        }

        // Accompanist state whose isRefreshing is set from isrefreshing on each recomposition, so
        // the spinner shows exactly while isrefreshing is true.
        val rs = rememberSwipeRefreshState(isrefreshing!!)

        // Used both as the pull distance that fires onRefresh and as the gap the list keeps below
        // the top while refreshing.
        val indicatorHeight = 80.dp

        // Define the target you want the content to move to
        val target = remember { mutableStateOf(80.dp) }

        // Tween length in milliseconds for the list offset. The content lambda sets it to 0 while
        // dragging, so the list follows the finger, and to 300 when the list slides back; the
        // refreshing branch leaves it as it was.
        val duration = remember { mutableStateOf(10) }

        // The animation itself with its target and duration
        val offset: Dp by animateDpAsState(
            targetValue = target.value,
            animationSpec = tween(durationMillis = duration.value),
            label = "contentYOffset"
        )
        // Shared by the LazyColumn and the scroll listener, which reads its layoutInfo.
        val listState = androidx.compose.foundation.lazy.rememberLazyListState()
        // Relaunches whenever isrefreshing changes and does work only when it has become true: at
        // the first composition and after each pull. Setting isrefreshing false before the call
        // hides the spinner right after the 200 ms pause rather than when data arrives.
        LaunchedEffect(isrefreshing) {
            LogUtil.i("appdev", "isrefreshing=" + isrefreshing.toString())
            if (!isrefreshing!!) return@LaunchedEffect // 若不是刷新状态，则不执行任何操作

            // 重新加载数据
            delay(200)
            isrefreshing = false
            // Resetting currentPage, isloading and isEnd before the call makes the next merge
            // treat the response as page 1 and clear listItems, and lets next-page loading start
            // over.
            currentPage = 1
            isloading = false
            isEnd = false
            mModel.homeHouse(category!!, currentPage)
        }
        // Last visible index seen by the scroll listener, kept between emissions so only forward
        // movement onto the last item counts.
        var scrollState by remember {
            mutableStateOf(0)
        }
        // 监听滚动事件，滚动到列表末尾时加载下一页
        LaunchedEffect(listState) {
            // snapshotFlow re-reads layoutInfo after each layout change and emits only when the
            // index differs from the previous emission; an empty viewport yields 0.
            snapshotFlow {
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            }.collect { lastIndex ->
                if (lastIndex > scrollState && lastIndex == listState.layoutInfo.totalItemsCount - 1) {
                    // A next page is wanted only when the last visible index moved forward and is
                    // the last item. totalItemsCount includes the trailing row and, while loading,
                    // the footer. Example: 10 rows give 11 items; moving from index 9 to 10 calls
                    // homeHouse with page 2 unless isEnd or isloading blocks it.
                    if (!isEnd && isloading == false) {
                        // isloading is set before the call so later emissions during the same load
                        // are ignored, and currentPage is raised first so both the call and the
                        // later merge see the new page number.
                        isloading = true
                        currentPage++
                        mModel.homeHouse(category!!, currentPage)
                    }
                }
                // Updated on every emission, including those that make no call, so the next
                // comparison is against the latest position.
                scrollState = lastIndex
            }
        }


        // The row from createTileRow and the tab row sit above SwipeRefresh, so the pull offset
        // moves only the list below them.
        Column(
            modifier = Modifier
                .padding(top = 0.dp)
        ) {
            createTileRow("房源业务提醒")
            CategoryTab1s()
            // Pulling past indicatorHeight calls onRefresh, which only sets isrefreshing; the
            // LaunchedEffect keyed on it does the reload. Drawing of the indicator is handed to
            // AnimationIndicatorCommon with the swipe state and trigger distance.
            SwipeRefresh(state = rs, onRefresh = { isrefreshing = true }, refreshTriggerDistance = indicatorHeight,
                indicator = { s, trigger ->
                    AnimationIndicatorCommon(s, trigger)
                }, content = {
                    // 根据下拉状态调整列表的偏移量
                    if (rs.isRefreshing) {
                        // While refreshing the list is held indicatorHeight down. Duration keeps
                        // the value the previous branch set, so after a drag (0) the list snaps
                        // there; at the first composition the animation already starts at 80.dp,
                        // so nothing moves.
                        target.value = indicatorHeight
                    } else {
                        if (rs.isSwipeInProgress) {
                            // While dragging, the list follows the indicator: its pixel offset is
                            // turned into dp with the current density and capped at
                            // indicatorHeight + 200.dp, that is 280.dp. Example: 600 px at density
                            // 3 gives 200.dp; 900 px gives 300.dp, capped to 280.dp. Duration 0
                            // makes each new value apply at once.
                            target.value = with(LocalDensity.current) { rs.indicatorOffset.toDp() }
                                .coerceAtMost(indicatorHeight + 200.dp)
                            duration.value = 0
                        } else {
                            // Neither refreshing nor dragging, for example after a refresh ends or
                            // a pull is released short of the trigger distance: the list slides
                            // back to 0 over 300 ms.
                            target.value = 0.dp
                            duration.value = 300
                        }
                    }
                    CompositionLocalProvider(
                        LocalOverscrollConfiguration provides null
                    ) {
                        // LocalOverscrollConfiguration provides null around this column, which
                        // turns off the overscroll effect for the list, so at the top edge only
                        // the pull offset reacts.
                        Column {
                            // weight(1f) fills the remaining height, and offset(y = offset) shifts
                            // the drawn list by the animated value without changing its measured
                            // size. @DontMemoize stops the compiler from caching this content
                            // lambda, so the sizes read from the plain listItems list are taken
                            // again each time HouseListScreen recomposes.
                            LazyColumn(
                                modifier = Modifier
                                    .background(colorResource(id = R.color.white))
                                    .fillMaxSize()
                                    .weight(1f)
                                    .offset(y = offset),
                                state = listState,
                            ) @DontMemoize {

                                // One more item than there are rows: indices below listItems.size
                                // are houses, and the last index is a trailing row that shows the
                                // end text, the empty image or nothing. Example: 0 rows gives one
                                // trailing item at index 0.
                                items(listItems.size + 1) { index ->

                                    if (index == listItems.size) {
                                        // 最后一项用于显示结束文字或空页面
                                        if (listItems.size > 0) {

                                            // With rows present, an empty latest response means a
                                            // later page came back empty. Once isloading is false
                                            // the trailing row shows the end text and sets isEnd
                                            // while composing, which stops further next-page
                                            // calls.
                                            if (res.value?.houseinfo?.size == 0) {
                                                // While a next page is still outstanding the end
                                                // text is held back; it appears after the mStatus
                                                // observer clears isloading.
                                                if (!isloading!!) {
                                                    isEnd = true
                                                    Text(
                                                        "加载完成",
                                                        modifier = Modifier.fillMaxWidth().padding(
                                                            start = 0.dp,
                                                            top = 10.dp,
                                                            end = 0.dp,
                                                            bottom = 10.dp
                                                        ),
                                                        color = colorResource(id = R.color.txtcolor2),
                                                        fontSize = 14.sp,
                                                        textAlign = TextAlign.Center
                                                    )
                                                }
                                            } else {
                                                // Otherwise only page 1 can end the list: fewer than
                                                // 10 rows on page 1 counts as the last page.
                                                // Example: 7 rows show the text at index 7 and set
                                                // isEnd; 10 rows show nothing and paging goes on. A
                                                // later page with 1 to 9 rows does not end the list;
                                                // a following call has to come back empty.
                                                if (currentPage == 1) {
                                                    if (res.value != null) {
                                                        if (res.value?.houseinfo?.size!! < 10) {
                                                            if (!isloading!!) {
                                                                isEnd = true
                                                                Text(
                                                                    "加载完成",
                                                                    modifier = Modifier.fillMaxWidth().padding(
                                                                        start = 0.dp,
                                                                        top = 10.dp,
                                                                        end = 0.dp,
                                                                        bottom = 10.dp
                                                                    ),
                                                                    color = colorResource(id = R.color.txtcolor2),
                                                                    fontSize = 14.sp,
                                                                    textAlign = TextAlign.Center
                                                                )
                                                            }
                                                        }
                                                    }


                                                }
                                            }

                                        } else {
                                            // No rows at all. The 700.dp empty image shows only
                                            // once a response has arrived, so the first load shows
                                            // a blank list, and isEnd is set so that reaching this
                                            // single item makes no call for page 2.
                                            if (res.value != null) {
                                                isEnd = true
                                                Image(
                                                    painter = painterResource(R.mipmap.empty),
                                                    contentDescription = "空",
                                                    modifier = Modifier.fillMaxWidth().height(700.dp)
                                                        .background(colorResource(id = R.color.bg1)),
                                                    contentScale = ContentScale.Inside,
                                                )
                                            }

                                        }


                                    } else {
                                        // In this branch index is below listItems.size, so it
                                        // addresses one of the merged houses.
                                        val house = listItems[index]
                                        // pointerInput keyed on Unit installs HouseItemTapHandler
                                        // once for this item's slot; the handler gets the activity
                                        // and the row index wrapped in a Ref.IntRef. Lazy items
                                        // without explicit keys are keyed by position, so the
                                        // captured index matches the row in that slot.
                                        Column(
                                            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                                                .pointerInput(Unit, HouseItemTapHandler(this@HelpHouseCpActivity, Ref.IntRef().apply { element = index })),
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                            verticalArrangement = Arrangement.Center
                                        ) {

                                            // 8.dp on the left and 12.dp on the right frame the
                                            // row's content on a white background.
                                            Column(
                                                modifier = Modifier
                                                    .padding(
                                                        start = 8.dp,
                                                        top = 0.dp,
                                                        end = 12.dp,
                                                        bottom = 0.dp
                                                    )
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .background(
                                                        colorResource(id = R.color.white)
                                                    )
                                                    .padding(bottom = 0.dp)
                                            ) {
                                                Column(
                                                    modifier = Modifier.fillMaxWidth()
                                                        .wrapContentHeight().padding(
                                                            start = 0.dp,
                                                            top = 16.dp,
                                                            end = 0.dp,
                                                            bottom = 0.dp
                                                        )
                                                        .fillMaxWidth()
                                                        .wrapContentHeight()
                                                ) {
                                                    // Image on the left, text column on the right.
                                                    Row(
                                                        modifier = Modifier.fillMaxWidth()
                                                            .wrapContentHeight()
                                                    ) {
                                                        // Logs each row's img_url whenever that row
                                                        // composes.
                                                        LogUtil.i("appdev", "url!=" + house.img_url)
                                                        // factory creates the ImageView; update points it at
                                                        // this house's image through Glide. Glide.with(this
                                                        // activity) ties the request to the activity's
                                                        // lifecycle. The URL is img_url when isTp is true
                                                        // and img_url + "!t200" otherwise, so "a.jpg"
                                                        // becomes "a.jpg!t200"; loading1 shows while
                                                        // loading, icon_placeholder on error, and corners
                                                        // are rounded by 16 px.
                                                        AndroidView(
                                                            factory = { context ->
                                                                ImageView(context).apply {
                                                                    // FIT_XY stretches the bitmap to fill the 140 by 105
                                                                    // dp box without keeping its aspect ratio.
                                                                    scaleType = ImageView.ScaleType.FIT_XY
                                                                }
                                                            },
                                                            modifier = Modifier.height(105.dp)
                                                                .width(140.dp),
                                                            update = { imageView ->
                                                                Headers.Builder()
                                                                    .add(
                                                                        "Referer",
                                                                        CommonParameter.SP_KEY_FANGDAOLIAN
                                                                    )

                                                                Glide.with(this@HelpHouseCpActivity)
                                                                    .load(if (isTp) house.img_url else house.img_url + "!t200")
                                                                    .placeholder(R.mipmap.loading1).error(
                                                                        R.mipmap.icon_placeholder
                                                                    ).transform(
                                                                        RoundedCorners(16)
                                                                    )
                                                                    .into(imageView)

                                                            }

                                                        )

                                                        Column(
                                                            modifier = Modifier
                                                                .padding(
                                                                    start = 16.dp,
                                                                    top = 0.dp,
                                                                    end = 0.dp,
                                                                    bottom = 0.dp
                                                                )
                                                                .fillMaxHeight()
                                                        ) {


                                                            Row(
                                                                modifier = Modifier.fillMaxWidth(),
                                                            ) {
                                                                // TextUtils.isEmpty is true for null and for "", so
                                                                // a missing or empty title falls back to
                                                                // communityName.
                                                                val name = if (TextUtils.isEmpty(
                                                                        house.title
                                                                    )
                                                                ) {
                                                                    house.communityName
                                                                } else {
                                                                    house.title
                                                                }

                                                                // weight(1f) gives the name the width left over, so
                                                                // the bookmark icon, when shown, stays at the end of
                                                                // the line.
                                                                createStyledText3(
                                                                    name, 18.sp,
                                                                    colorResource(id = R.color.black),
                                                                    FontWeight.Bold,
                                                                    Modifier.weight(1f)
                                                                        .wrapContentHeight()
                                                                )


                                                                if (house.book_mark) {
                                                                    createImageModifier(
                                                                        painterResource(R.mipmap.collect_list),
                                                                        Modifier.wrapContentSize()
                                                                    )
                                                                }


                                                            }
                                                            // The summary line is built in temp from room type,
                                                            // area, floor and district, each part after the
                                                            // first separated by two spaces.
                                                            var temp = ""
                                                            // mianji carries its own two-space prefix so it can
                                                            // follow roomType directly.
                                                            val mianji = if (TextUtils.isEmpty(
                                                                    house.archSquare
                                                                )
                                                            ) ""
                                                            else ("  " + house.archSquare + "㎡")

                                                            //面积
                                                            temp = if (!TextUtils.isEmpty(house.roomType)) {
                                                                // Examples: roomType "2室" and archSquare "89" give
                                                                // "2室  89㎡"; only roomType gives "2室"; only
                                                                // archSquare gives "89㎡" with no leading spaces;
                                                                // neither gives "".
                                                                if (!TextUtils.isEmpty(house.archSquare)) {
                                                                    house.roomType + mianji
                                                                } else {
                                                                    house.roomType
                                                                }
                                                            } else {
                                                                if (!TextUtils.isEmpty(house.archSquare)) {
                                                                    house.archSquare + "㎡"
                                                                } else {
                                                                    ""
                                                                }
                                                            }

                                                            // Floor is added only when both floorName and
                                                            // total_floor are present, e.g. "5" and "18" append
                                                            // "  5/18层".
                                                            if (!(TextUtils.isEmpty(house.floorName)) && !(TextUtils.isEmpty(
                                                                    house.total_floor
                                                                ))
                                                            ) {
                                                                temp += "  " + house.floorName + "/" + house.total_floor + "层"
                                                            }

                                                            // A district part is always appended: district when
                                                            // present, otherwise district_name. With both
                                                            // earlier parts empty, temp therefore starts with
                                                            // two spaces. Full example: "2室  89㎡  5/18层  D" for
                                                            // district "D".
                                                            if (!TextUtils.isEmpty(house.district)) {
                                                                temp += "  " + house.district
                                                            } else {
                                                                temp += "  " + house.district_name

                                                            }



                                                            createStyledText3(
                                                                temp, 12.sp, colorResource(
                                                                    id = R.color.black
                                                                ), null, Modifier.padding(
                                                                    start = 0.dp,
                                                                    top = 1.dp,
                                                                    end = 0.dp,
                                                                    bottom = 0.dp
                                                                ).wrapContentWidth()
                                                                    .wrapContentHeight()
                                                            )


                                                            // Assigner names come from house.assigners: an entry
                                                            // with category "lease_open" fills chuzhutext and
                                                            // one with "sale_open" fills chusoutext, each only
                                                            // when org_full is non-empty. When several entries
                                                            // match the same category, the last one in the list
                                                            // wins.
                                                            var chusoutext = ""
                                                            var chuzhutext = ""
                                                            val assigners = house.assigners
                                                            // A null or empty assigners list leaves both texts
                                                            // empty, which leads to the "开盘人:无" line.
                                                            if (assigners != null && assigners.size > 0) for (assi in assigners) {
                                                                if (assi.category == "lease_open" && !TextUtils.isEmpty(
                                                                        assi.org_full
                                                                    )
                                                                ) {
                                                                    chuzhutext = assi.org_full
                                                                }
                                                                if (assi.category == "sale_open" && !TextUtils.isEmpty(
                                                                        assi.org_full
                                                                    )
                                                                ) {
                                                                    chusoutext = assi.org_full
                                                                }
                                                            }
                                                            // A listing counts as a sale only when priceUnit
                                                            // equals "万"; any other unit, including null or
                                                            // empty, counts as a rental. This choice picks the
                                                            // assigner line, the price suffix and the unit-price
                                                            // source below.
                                                            val customer_type =
                                                                if (house.priceUnit == "万") "出售" else "出租"
                                                            // Only the assigner matching the listing type is
                                                            // shown. A sale listing whose only assigner is
                                                            // lease_open shows no assigner line at all, since
                                                            // the "开盘人:无" line needs both texts empty.
                                                            if (!TextUtils.isEmpty(chusoutext) && customer_type == "出售") {
                                                                createStyledText3(
                                                                    "出售开盘人:$chusoutext", 12.sp,
                                                                    colorResource(
                                                                        id = R.color.black
                                                                    ), null, Modifier.padding(
                                                                        start = 0.dp,
                                                                        top = 1.dp,
                                                                        end = 0.dp,
                                                                        bottom = 0.dp
                                                                    ).wrapContentWidth()
                                                                        .wrapContentHeight()
                                                                )
                                                            }
                                                            if (!TextUtils.isEmpty(chuzhutext) && customer_type == "出租") {
                                                                createStyledText3(
                                                                    "出租开盘人:$chuzhutext", 12.sp,
                                                                    colorResource(
                                                                        id = R.color.black
                                                                    ), null, Modifier.padding(
                                                                        start = 0.dp,
                                                                        top = 1.dp,
                                                                        end = 0.dp,
                                                                        bottom = 0.dp
                                                                    ).wrapContentWidth()
                                                                        .wrapContentHeight()
                                                                )
                                                            }
                                                            // Shown only when neither category produced a name,
                                                            // whatever the listing type.
                                                            if (TextUtils.isEmpty(chuzhutext) && TextUtils.isEmpty(
                                                                    chusoutext
                                                                )
                                                            ) {
                                                                createStyledText3(
                                                                    "开盘人:无", 12.sp,
                                                                    colorResource(
                                                                        id = R.color.black
                                                                    ), null, Modifier.padding(
                                                                        start = 0.dp,
                                                                        top = 1.dp,
                                                                        end = 0.dp,
                                                                        bottom = 0.dp
                                                                    ).wrapContentWidth()
                                                                        .wrapContentHeight()
                                                                )


                                                            }


                                                            // The follow-up time keeps at most its first 10
                                                            // characters; shorter values are kept whole, and an
                                                            // empty value gives "跟进时间:无". Example: a
                                                            // 19-character value keeps characters 0 through 9.
                                                            var gengjintime = house.followedAt
                                                            if (!TextUtils.isEmpty(gengjintime)) {
                                                                if (gengjintime.length <= 10) {
                                                                    gengjintime = "跟进时间:$gengjintime"
                                                                } else {
                                                                    gengjintime = gengjintime.substring(
                                                                        0, 10
                                                                    )
                                                                    gengjintime = "跟进时间:$gengjintime"
                                                                }
                                                            } else {
                                                                gengjintime = "跟进时间:无"
                                                            }

                                                            createStyledText3(
                                                                gengjintime, 12.sp,
                                                                colorResource(
                                                                    id = R.color.black
                                                                ), null, Modifier.padding(
                                                                    start = 0.dp,
                                                                    top = 1.dp,
                                                                    end = 0.dp,
                                                                    bottom = 0.dp
                                                                ).wrapContentWidth()
                                                                    .wrapContentHeight()
                                                            )


                                                            // Price on the left, unit price after it on the same
                                                            // line.
                                                            Row {
                                                                val price = house.price
                                                                val price2: String
                                                                val type = customer_type
                                                                // The price counts as unknown when empty, "0",
                                                                // "0.00" or "未知", and then reads "价格待定". Otherwise
                                                                // sales get "万" and rentals "元/月": "350" becomes
                                                                // "350万" for a sale, and "4500" becomes "4500元/月"
                                                                // for a rental.
                                                                price2 =
                                                                    if (TextUtils.isEmpty(price) || price == "0" || price == "0.00" || price == "未知") {
                                                                        "价格待定"
                                                                    } else {
                                                                        if (type == "出售") price + "万" else price + "元/月"
                                                                    }


                                                                createStyledText3(
                                                                    price2,
                                                                    18.sp,
                                                                    colorResource(id = R.color.redfont2),
                                                                    null,
                                                                    Modifier
                                                                        .padding(
                                                                            start = 0.dp,
                                                                            top = 3.dp,
                                                                            end = 0.dp,
                                                                            bottom = 0.dp
                                                                        )
                                                                        .wrapContentWidth()
                                                                        .wrapContentHeight()
                                                                )

                                                                // Rentals use house.danjia with "元/㎡" when it is
                                                                // non-empty. Sales use unitPrice with the same
                                                                // unknown values excluded as for the price, so
                                                                // "39000" becomes "39000元/㎡" and "0.00" becomes "".
                                                                var danjia = ""
                                                                danjia =
                                                                    if (customer_type == "出租") if (!TextUtils.isEmpty(
                                                                            house.danjia
                                                                        )
                                                                    ) house.danjia + "元/㎡" else "" else {
                                                                        val unitPrice = house.unitPrice
                                                                        if (!TextUtils.isEmpty(unitPrice) && unitPrice != "0" && unitPrice != "0.00" && unitPrice != "未知") unitPrice + "元/㎡" else ""
                                                                    }

                                                                // Drawn even when danjia is empty, so the Row layout
                                                                // is the same for every house.
                                                                createStyledText3(
                                                                    danjia,
                                                                    12.sp,
                                                                    colorResource(id = R.color.textcolor2),
                                                                    null,
                                                                    Modifier
                                                                        .padding(
                                                                            start = 0.dp,
                                                                            top = 5.dp,
                                                                            end = 0.dp,
                                                                            bottom = 0.dp
                                                                        )
                                                                        .wrapContentWidth()
                                                                        .wrapContentHeight()
                                                                )
                                                            }
                                                        }
                                                    }
                                                    // The tag area sits 10.dp below the image and text,
                                                    // across the full width of the row.
                                                    Row(
                                                        modifier = Modifier
                                                            .padding(
                                                                start = 0.dp,
                                                                top = 10.dp,
                                                                end = 0.dp,
                                                                bottom = 0.dp
                                                            )
                                                            .fillMaxWidth()
                                                            .wrapContentHeight(),
                                                    ) {

                                                        // FlowRow wraps the icons onto further lines when
                                                        // they exceed the width; weight(1f) gives it the
                                                        // whole row.
                                                        FlowRow(
                                                            modifier = Modifier.weight(1f),
                                                            horizontalArrangement = Arrangement.Start
                                                        ) {
                                                            // labels and labels.tags are each checked for null;
                                                            // custom_tags are still shown when tags is null.
                                                            if (house.labels != null) {
                                                                if (house.labels.tags != null) {
                                                                    val tag = house.labels.tags
                                                                    // Each tag has its own check in a fixed order, so
                                                                    // any number of icons can show and they always
                                                                    // appear in this order, whatever order tags lists
                                                                    // them in. Every icon is 14.dp square with 4.dp
                                                                    // padding to its right and below it.
                                                                    if (tag.contains("is_top")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.top),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }

                                                                    if (tag.contains("hot")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.icon_ishot),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("survey")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.shikan),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }

                                                                    if (tag.contains("key")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.icon_key),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }

                                                                    if (tag.contains("is_main_community")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.zhuying),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("entrust")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.ptonly),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    // "only" has its own check, apart from the
                                                                    // "only_house" check further down; each contains
                                                                    // call decides only its own icon.
                                                                    if (tag.contains("only")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.icon_dujia),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("error")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.error),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("is_fine_community")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.fine),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("pic")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.icon_img),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("vr")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.vr),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("video")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.shipin1),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("verify")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.heyan),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("verification")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.zhen),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    // "lock" and "unlock" are checked separately, so a
                                                                    // house matching both shows both icons.
                                                                    if (tag.contains("lock")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.fengpan),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("unlock")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.fei),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    // "tax2" and "tax5" are independent checks, each
                                                                    // with its own icon.
                                                                    if (tag.contains("tax2")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.two222),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("tax5")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.five222),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("only_house")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.only),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("credit")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.dai),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("below_price")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.dijia),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("metro")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.subway),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                    if (tag.contains("school")) {
                                                                        createImageModifier(
                                                                            painterResource(R.mipmap.icon_schooldistrict),
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                        )
                                                                    }
                                                                }
                                                                // Each custom tag string goes through
                                                                // createStyledText32 in 9.sp white centered text on
                                                                // a zidingyi background with 2.6.dp rounded corners,
                                                                // in the same 14.dp box and spacing as the icons,
                                                                // after all tag icons.
                                                                if (house.labels.custom_tags != null) {
                                                                    for (i in house.labels.custom_tags) {
                                                                        createStyledText32(
                                                                            i, 9.sp,
                                                                            colorResource(
                                                                                id = R.color.white
                                                                            ), null,
                                                                            Modifier
                                                                                .padding(
                                                                                    end = 4.dp,
                                                                                    bottom = 4.dp
                                                                                )
                                                                                .width(14.dp)
                                                                                .height(14.dp)
                                                                                .background(
                                                                                    colorResource(
                                                                                        id = R.color.zidingyi
                                                                                    ),
                                                                                    RoundedCornerShape(
                                                                                        2.6.dp
                                                                                    )
                                                                                ),
                                                                            TextAlign.Center
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // A 0.5.dp line in bg1, 16.dp below the tags,
                                                    // separates each row from the next.
                                                    Divider(
                                                        modifier = Modifier
                                                            .padding(
                                                                start = 0.dp,
                                                                top = 16.dp,
                                                                end = 0.dp,
                                                                bottom = 0.dp
                                                            )
                                                            .fillMaxWidth()
                                                            .height(0.5.dp),
                                                        color = colorResource(id = R.color.bg1)
                                                    )
                                                }


                                            }
                                        }
                                    }
                                }

                                // 加载下一页时在底部显示加载指示器
                                if (listItems.size > 0) {
                                    // LoadingFooter is added after the trailing row only while a
                                    // next page is loading and rows exist, so during such a load
                                    // totalItemsCount is listItems.size + 2 and the last index is
                                    // the footer. A page-1 reload never shows it, because the
                                    // reload effect keeps isloading false.
                                    if (isloading!!) {
                                        item {
                                            LoadingFooter()
                                        }
                                    }

                                }

                            }

                        }

                    }
                })

        }
    }

    /**
     * Horizontally scrolling tab row. Choosing a tab reloads the list from page 1 with that tab's category.
     */
    @Composable
    fun CategoryTab1s() {
        // 选项卡标题
        val tabTitles = listOf("即将掉公", "未实勘", "未开盘", "未委托", "无钥匙", "未成交")

        // Seeded from pos; tapping a tab moves it.
        val selectedTabIndex = remember { mutableStateOf(pos) }
        // Horizontal scroll position of the tab row, starting at 0 and kept across recompositions.
        var scrollstate = androidx.compose.foundation.rememberScrollState(0)
        val coroutineScope = rememberCoroutineScope()
        // Runs whenever the selected index changes, including the first composition with pos, and
        // scrolls 200 px per tab index: index 3 scrolls to 600 px. ScrollState.scrollTo clamps to
        // the scrollable range, so the last tabs stop at the end of the row.
        LaunchedEffect(selectedTabIndex.value) {
            // 启动协程进行自动滚动
            coroutineScope.launch {
                // 滚动至目标位置
                scrollstate.scrollTo(200 * selectedTabIndex.value)
            }
        }
        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(state = scrollstate)) {
            // Tabs are laid out in tabTitles order, so pos and selectedTabIndex count from the
            // first title, "即将掉公", at 0.
            tabTitles.forEachIndexed { index, title ->
                Column(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ).wrapContentHeight().width(IntrinsicSize.Max),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The selected tab is bold in dhzjcolor and the others are normal and black.
                    // Taps go to CategoryTabTapHandler, which receives this tab's index and title,
                    // the activity and the selectedTabIndex state; pointerInput keyed on Unit
                    // keeps the first handler, which holds the same remembered state object across
                    // recompositions.
                    Text(
                        text = title, fontSize = 16.sp,
                        fontWeight = if (selectedTabIndex.value == index) FontWeight.Bold else FontWeight.Normal,
                        color = if (selectedTabIndex.value == index) colorResource(id = R.color.dhzjcolor) else colorResource(
                            id = R.color.black
                        )
                        , modifier = Modifier.pointerInput(Unit, CategoryTabTapHandler(index, title, this@HelpHouseCpActivity, selectedTabIndex))
                    )
                    // Only the selected tab gets the 1.dp underline, 14.dp below the text. The
                    // column's width(IntrinsicSize.Max) sizes it to the title, so fillMaxWidth
                    // makes the underline as wide as the title text.
                    if (selectedTabIndex.value == index)
                        createDivider(
                            colorResource(id = R.color.dhzjcolor),
                            Modifier.padding(
                                start = 0.dp,
                                top = 14.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ).fillMaxWidth().height(1.dp)
                        )

                }
            }
        }

    }


}
