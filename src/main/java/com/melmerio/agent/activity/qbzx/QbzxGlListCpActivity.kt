/*
 * Shows a pull-to-refresh, paged list of entries fetched through QbModel and drawn with Jetpack
 * Compose. onCreate composes a themed surface that first calls getData and then getList. getData
 * reads the intent extras into a HouseParam and registers LiveData observers on the model. getList
 * draws the screen and merges each response into listItems. Loading is driven by the isrefreshing
 * state: setting it to true (at start, on a swipe, or after a child screen returns result 1)
 * restarts a LaunchedEffect that requests page 1, and the model observers set it back to false.
 * AnimationIndicator2 and an animated content offset draw the custom pull indicator.
 */
package com.melmerio.agent.activity.qbzx

import com.melmerio.agent.activity.hkbn.LoadingFooter
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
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
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.jvm.internal.Ref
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
import androidx.lifecycle.LifecycleOwner
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.qbzx.entity.HouseParam
import com.melmerio.agent.activity.qbzx.model.QbModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.QbChlEntity
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.utils.safe
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay

class QbzxGlListCpActivity : BaseCpActivity() {
    var id: String? = null
    /**
     * Page number sent to getQbHlList. The refresh effect resets it to 1. The observers and the
     * list merge test `currentPage == 1` to choose between refresh handling and load-more
     * handling.
     */
    var currentPage = 1
    private var date: String? = null
    /**
     * Created on first access. getData calls initRequest on it before any request is issued from
     * getList's refresh effect.
     */
    internal val mModel: QbModel by lazy { QbModel() }
    private var mianji: String? = null
    var community: String? = null
    var room: String? = null
    var category: String? = null
    /**
     * Built in getData with source_id taken from the "id" extra. It is passed with !! to
     * getQbHlList, so getData must run before the refresh effect fires; onCreate calls getData
     * before getList in the same composition.
     */
    var houseParam: HouseParam? = null
    /**
     * Written by getList: false whenever page 1 is reset, true once the footer slot shows the
     * finished or empty state.
     */
    var isEnd: Boolean = false
    private var isReqestInterface: Boolean = false
    private var orgIdForAgent: MutableList<String> = mutableListOf()

    /**
     * Read from the "bj" extra with default 1. In the shown code only the value 3 changes the
     * layout: tags then wrap at 2 per row instead of 4.
     */
    var bj: Int = 1

    private var title: String = ""
    private var roomIndex: Int = -1

    /**
     * Backed by Compose snapshot state, so writing it recomposes every reader. It is also the key
     * of the refresh LaunchedEffect, so setting it to true triggers a page-1 request. It starts
     * true so the first composition loads data. It is declared nullable but is only ever set to
     * true or false here, which the !! reads rely on.
     */
    private var isrefreshing: Boolean? by mutableStateOf<Boolean?>(true)
    /**
     * Snapshot state. While true and the list has entries, a LoadingFooter item is appended, and
     * the "加载完成" text is suppressed. The observers set it false when a response or a failed status
     * arrives for a page above 1.
     */
    internal var isloading: Boolean? by mutableStateOf<Boolean?>(false)

    /**
     * A plain list, not state, so editing it does not itself recompose anything. The list redraws
     * because the observed hlEntityState changes and recomposes getList, which edits this list
     * during composition before LazyColumn reads it.
     */
    var listItems: MutableList<QbChlEntity.Data> = mutableListOf()

    val SPACE: Int = 30


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

            MyApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.white)
                ) {
                    // getData is an ordinary function called inside the composable lambda, so it
                    // runs on the first composition and again whenever this lambda recomposes. It
                    // must precede getList, whose refresh effect dereferences houseParam.
                    getData()
                    getList()
                }
            }
        }
    }


    /**
     * Only request code 200 with result code 1 is handled. It forwards result 1 to this screen's
     * own caller and raises isrefreshing, which restarts the refresh effect and reloads page 1.
     * Any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 200) {
            if (resultCode == 1) {
                setResult(1)
                this.isrefreshing = true

            }
        }
    }

    /**
     * Copies the launch extras into fields, seeds houseParam, prepares the model, and subscribes
     * to its two LiveData streams. The observers only reset the spinner flags; merging the data
     * into listItems happens in getList.
     */
    private fun getData() {
        community = intent.getStringExtra("community")
        mianji = intent.getStringExtra("mianji")
        room = intent.getStringExtra("room")
        id = intent.getStringExtra("id")
        bj = intent.getIntExtra("bj", 1)
        category = intent.getStringExtra("category")

        houseParam = HouseParam()

        houseParam?.source_id = id


        // The model is initialised with the base context before any observer is attached or any
        // page is requested.
        this.mModel.initRequest(baseContext)
        // Clears the spinner flag that matches the page that was requested. On page 1,
        // isrefreshing goes false so the swipe indicator retracts. On any later page, only
        // isloading goes false; for example, at currentPage 2 isrefreshing is left untouched.
        mModel.mChangeHlEntity.observe(this as LifecycleOwner) {

            // 根据状态确定显示提示的位置
            if (currentPage == 1) {
                // 下拉刷新状态
                isrefreshing = false
            } else {
                // 加载更多状态
                isloading = false
            }

            LogUtil.i("wangbo", "enter=" + currentPage)
            // Only logs; the value of entity.data?.size is discarded.
            it?.let { entity ->
                entity.data?.size
                LogUtil.i("wangbo", "size=" + listItems.size)
            }

        }
        // A false status clears the same flag as a response would, so a failed request does not
        // leave a spinner running. True and null values are ignored.
        mModel.mStatus.observe(this as LifecycleOwner) {
            if (it == false) {
                if (currentPage == 1) {
                    isrefreshing = false
                } else {
                    isloading = false
                }
            }
        }
    }


    /**
     * Composable that builds the whole page: top bar, warning banner, swipe-refreshable list with
     * a footer slot, and a fixed bottom button. It reads the model's LiveData as state, so each
     * new response recomposes it. The merge of that response into listItems runs during
     * composition, ahead of the LazyColumn that reads the list.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
    @Composable
    fun getList() {

        // Subscribes to the same LiveData that getData observes. The value stays null until the
        // first response arrives, which lets the footer hold back the empty state until then.
        val hlEntityState = mModel.mChangeHlEntity.observeAsState()
        LogUtil.i("wangbo6", "mm=" + hlEntityState.value?.data?.size + " cu=" + currentPage)
        // 页码为1时先清空列表，再追加本次返回的数据
        if (hlEntityState.value?.data != null) {
            // Merge rule. A non-empty page is appended, after the list is cleared if this is page
            // 1. For example, page 1 with 10 entries gives 10, and page 2 with 10 more gives 20.
            // An empty page clears the list only on page 1. Null data leaves the list unchanged.
            if (hlEntityState.value?.data!!.size > 0) {
                if (currentPage == 1) {
                    isEnd = false
                    listItems.clear()
                }
                listItems.addAll(hlEntityState.value?.data!!)
            } else {
                if (currentPage == 1) {
                    isEnd = false
                    listItems.clear()
                }
            }
        }

        val lazyListState = rememberLazyListState()

        val refreshTriggerDistance = 80.dp
        // Receives the current isrefreshing value on each composition, so the SwipeRefresh
        // indicator's refreshing state follows this flag.
        val smartRefreshLayout = rememberSwipeRefreshState(isrefreshing!!)

        var duration by remember { mutableStateOf(10) }
        var anim by remember { mutableStateOf(refreshTriggerDistance) }
        // Vertical offset of the list content. It animates toward anim over duration milliseconds,
        // and both are rewritten below according to the swipe state.
        val contentYOffset by animateDpAsState(anim, tween(duration), label = "contentYOffset")

        // Captured so the LaunchedEffect below restarts each time isrefreshing changes value.
        val isRefresh1 = isrefreshing

        // 下拉刷新
        LaunchedEffect(isRefresh1) {
            // The effect also runs when the flag drops to false after a load; returning early here
            // keeps that change from sending another request.
            if (!isrefreshing!!) return@LaunchedEffect
            // Delays the request by one second. If isrefreshing changes during the wait,
            // LaunchedEffect cancels this run before any request is made.
            delay(1000)

            LogUtil.i("wangbo", "isrefresh1=" + isrefreshing)
            // Paging restarts from page 1 with isEnd cleared before the request. houseParam was
            // already set by getData.
            currentPage = 1;
            isEnd = false;
            mModel.getQbHlList(currentPage, houseParam!!)
        }

        var lastVisibleItemIndex by remember { mutableStateOf(0) }
        // Keyed on the list state, so this reset to 0 runs once per list state instance, not on
        // every recomposition.
        LaunchedEffect(lazyListState) {
            lastVisibleItemIndex = 0
        }


        Column(
            modifier = Modifier
                .padding(0.dp, 0.dp, 0.dp, 0.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.bg1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The layout stacks top to bottom: the navigation bar, the warning banner, then the
            // refreshable list area that fills the rest.
            TopNavigationRow()
            Row(
                modifier = Modifier
                    .padding(0.dp)
                    .background(
                        colorResource(R.color.txtbg1),
                        RoundedCornerShape(2.dp)
                    ) // 设置背景和圆角
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.dhzjcolor),
                        shape = RoundedCornerShape(2.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {

                createImage(
                    painterResource(id = R.mipmap.warn),
                    16.dp,
                    16.dp,
                    PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
                )

                createStyledText1(
                    text = "以下为公开的外网数据,信息有效性,真实性存在一定误差，仅供参考。",
                    fontSize = 12.sp,
                    color = colorResource(R.color.txtcolor2),
                    paddingValues = PaddingValues(4.dp, 0.dp, 0.dp, 0.dp)
                )
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // onRefresh only raises isrefreshing; the actual request is made by the
                // LaunchedEffect keyed on that flag. The custom indicator replaces the default
                // spinner.
                SwipeRefresh(
                    state = smartRefreshLayout,
                    onRefresh = {
                        isrefreshing = true
                    },
                    refreshTriggerDistance = refreshTriggerDistance,
                    indicator = { state, refreshTrigger ->
                        AnimationIndicator2(state, refreshTrigger)
                    }
                ) {
                    // 根据下拉状态调整内容偏移及动画时长
                    if (smartRefreshLayout.isRefreshing) {
                        // While refreshing, the list is held 80dp down, leaving room for the
                        // indicator drawn above it.
                        anim = refreshTriggerDistance
                    } else {
                        if (smartRefreshLayout.isSwipeInProgress) {
                            // During a drag, the content follows the finger. The pixel offset is
                            // converted to dp and capped at the trigger distance plus 200dp, which
                            // is 280dp. With duration 0 it jumps with no lag. For example, 300px
                            // at density 2.0 gives 150dp, while 700px gives 350dp, which is capped
                            // to 280dp.
                            anim = with(LocalDensity.current) {
                                smartRefreshLayout.indicatorOffset.toDp()
                            }.coerceAtMost(refreshTriggerDistance + 200.dp)
                            duration = 0
                        } else {
                            // When the pull is released without a refresh, or once a refresh ends,
                            // the content slides back to 0 over 300ms.
                            anim = 0.dp
                            duration = 300
                        }
                    }

                    // Providing null for the overscroll configuration removes the overscroll
                    // effect, so it does not compete visually with the pull-to-refresh offset.
                    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                        Column {
                            // weight(1f) lets the list take all the height left above the bottom
                            // button row. The offset shifts the drawn content by the animated
                            // contentYOffset.
                            LazyColumn(
                                modifier = Modifier
                                    .background(colorResource(R.color.bg1))
                                    .fillMaxSize()
                                    .weight(1f)
                                    .offset(y = contentYOffset),
                                state = lazyListState,

                                ) {

                                // One slot more than the entry count, so the last index is the
                                // footer. With 10 entries, indices 0–9 are rows and index 10 is
                                // the footer. With 0 entries, slot 0 still exists to show the
                                // empty state.
                                val itemCountState =
                                    listItems.size + 1
                                items(itemCountState) { index ->
                                    if (index == listItems.size) {

                                        if (listItems.size > 0) {

                                            // The finished text appears only when the latest
                                            // response brought an empty page and no load is in
                                            // progress. A non-empty latest page leaves this slot
                                            // blank.
                                            if (hlEntityState.value?.data?.size == 0) {
                                                if (!isloading!!) {
                                                    isEnd = true
                                                    Text(
                                                        text = "加载完成",
                                                        color = colorResource(R.color.txtcolor2),
                                                        fontSize = 14.sp,
                                                        textAlign = TextAlign.Center,
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .padding(top = 10.dp, bottom = 10.dp)
                                                    )
                                                }
                                            }
                                        } else {
                                            // The empty state needs a response to have arrived, so
                                            // nothing is shown here while the first load is still
                                            // pending.
                                            if (hlEntityState.value != null) {
                                                isEnd = true
                                                Column(
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .height(500.dp),
                                                    verticalArrangement = Arrangement.Top,
                                                    horizontalAlignment = Alignment.Start
                                                ) {
                                                    // 数据为空时显示 nodata.png
                                                    Image(
                                                        painter = painterResource(id = R.mipmap.nodata),
                                                        contentDescription = "空",
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(top = 200.dp)
                                                            .background(color = colorResource(R.color.bg1)),
                                                        contentScale = ContentScale.Inside
                                                    )
                                                    Text(
                                                        text = "暂无数据",
                                                        color = colorResource(R.color.txtcolor2),
                                                        fontSize = 13.sp,
                                                        textAlign = TextAlign.Center,
                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(top = 10.dp)
                                                    )
                                                }
                                            }
                                        }
                                    } else {

                                        /**
                                         * 列表主体
                                         */
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                                .pointerInput(Unit) {
                                                    // Tap handling is delegated to TapToDetailHandler
                                                    // with this activity and the row index wrapped in an
                                                    // IntRef. pointerInput is keyed on Unit, so the
                                                    // gesture block is not restarted when the row
                                                    // recomposes.
                                                    TapToDetailHandler(this@QbzxGlListCpActivity, Ref.IntRef().apply { element = index }).invoke(this)
                                                }
                                                .background(color = colorResource(R.color.white)),
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .wrapContentHeight()
                                                    .padding(bottom = 6.dp),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Row(
                                                    modifier = Modifier.wrapContentSize(),
                                                    verticalAlignment = Alignment.CenterVertically // 垂直居中排列
                                                ) {
                                                    // Shows the entry's image field at 140×105dp, with
                                                    // start, top and bottom padding around it.
                                                    createAnsyImage(
                                                        listItems[index].image,
                                                        140.dp,
                                                        105.dp,
                                                        8.dp,
                                                        PaddingValues(start = 12.dp, top = 16.dp, bottom = 16.dp)
                                                    )
                                                }
                                                Column(
                                                    modifier = Modifier
                                                        .padding(start = 16.dp, top = 19.dp, bottom = 18.dp)
                                                        .fillMaxWidth() // 填充父容器宽度
                                                        .wrapContentHeight()
                                                ) {

                                                    createStyledText1(
                                                        text = safe(listItems[index].community, ""),
                                                        fontSize = 18.sp,
                                                        color = colorResource(R.color.black),
                                                        fontWeight = FontWeight.Bold
                                                    )

                                                    // Builds the summary line from house_type,
                                                    // arch_square and district joined by "|", skipping
                                                    // empty parts so there is no leading or doubled
                                                    // separator. For example, "A", "", "C" gives "A|C",
                                                    // and "", "B", "" gives "B".
                                                    var txtacu_1 =
                                                        safe(listItems[index].house_type, "")
                                                    // A separator is added only when some text is
                                                    // already present before the next part is appended.
                                                    if (!TextUtils.isEmpty(
                                                            txtacu_1
                                                        )
                                                    ) {
                                                        txtacu_1 += if (!TextUtils.isEmpty(
                                                                listItems[index].arch_square
                                                            )
                                                        ) "|" + listItems[index].arch_square else ""
                                                    } else {
                                                        txtacu_1 += if (!TextUtils.isEmpty(
                                                                listItems[index].arch_square
                                                            )
                                                        ) listItems[index].arch_square else ""
                                                    }
                                                    // Same rule for district: it is prefixed with "|"
                                                    // only if house_type or arch_square produced text.
                                                    if (!TextUtils.isEmpty(
                                                            txtacu_1
                                                        )
                                                    ) {
                                                        txtacu_1 += if (!TextUtils.isEmpty(
                                                                listItems[index].district
                                                            )
                                                        ) "|" + listItems[index].district else ""
                                                    } else {
                                                        txtacu_1 += if (!TextUtils.isEmpty(
                                                                listItems[index].district
                                                            )
                                                        ) listItems[index].district else ""
                                                    }
                                                    createStyledText1(
                                                        text = txtacu_1,
                                                        fontSize = 12.sp,
                                                        color = colorResource(R.color.black),
                                                        paddingValues = PaddingValues(top = 6.dp)
                                                    )
                                                    Row(

                                                        modifier = Modifier
                                                            .fillMaxWidth()
                                                            .wrapContentHeight()
                                                            .padding(
                                                                top = 6.dp
                                                            ),
                                                        verticalAlignment = Alignment.Top,

                                                        ) {

                                                        // The price and the average price sit side by side
                                                        // on one row, the average offset 6dp to the right.
                                                        createStyledText1(
                                                            text = safe(listItems[index].price, ""),
                                                            fontSize = 16.sp,
                                                            color = colorResource(R.color.wb_red5),
                                                            fontWeight = FontWeight.Normal
                                                        )
                                                        createStyledText1(
                                                            text = safe(listItems[index].avg_price, ""),
                                                            fontSize = 12.sp,
                                                            color = colorResource(R.color.txtcolor2),
                                                            fontWeight = FontWeight.Normal,
                                                            paddingValues = PaddingValues(start = 6.dp)
                                                        )
                                                    }


                                                    // The tag row is drawn only when the tag list is
                                                    // non-null. An empty list still gives an empty
                                                    // FlowRow.
                                                    if (listItems[index].tag != null) {
                                                        // Tags wrap after 2 per row when bj is 3, otherwise
                                                        // after 4.
                                                        FlowRow(
                                                            modifier = Modifier
                                                                .wrapContentSize()
                                                                .padding(top = 0.dp)
                                                                .background(
                                                                    colorResource(
                                                                        R.color.white
                                                                    )
                                                                ),
                                                            maxItemsInEachRow = if (bj == 3) 2 else 4
                                                        ) {
                                                            for (i in 0 until listItems[index].tag!!.size) {
                                                                // Each tag string is drawn through
                                                                // createBackgroundText, using the bg8 background
                                                                // colour and the wb_text_color3 text colour.
                                                                createBackgroundText(
                                                                    listItems[index].tag!![i],
                                                                    11.sp,
                                                                    PaddingValues(top = 3.dp, end = 4.dp),
                                                                    colorResource(R.color.bg8),
                                                                    4.dp,
                                                                    PaddingValues(4.dp, 0.dp, 4.dp, 0.dp),
                                                                    colorResource(R.color.wb_text_color3)
                                                                )
                                                            }
                                                        }

                                                    }
                                                }
                                            }

                                            //分割线
                                            createDivider(
                                                colorResource(R.color.line),
                                                Modifier
                                                    .fillMaxWidth()
                                                    .padding(start = 12.dp, end = 12.dp)
                                                    .height(0.5.dp)
                                            )
                                        }
                                    }
                                }

                                // The loading footer is added as an extra item after the footer
                                // slot, only when the list already has entries and isloading is
                                // true.
                                if (listItems.size > 0) {

                                    if (isloading!!) {
                                        item {
                                            LoadingFooter()
                                        }
                                    }


                                }
                            }

                            // The button row sits outside the LazyColumn in the same Column, so it
                            // stays fixed below the list and does not scroll with it.
                            Row(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                    .background(colorResource(R.color.white))
                                    .align(Alignment.CenterHorizontally)
                            ) {
                                Text(
                                    text = "+关联情报房源",
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                        .padding(12.dp, 8.dp, 12.dp, 8.dp)
                                        .background(
                                            colorResource(R.color.dhzjcolor),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(12.dp, 8.dp, 12.dp, 8.dp)
                                        .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            // Tap handling for the add button is delegated to
                                            // TapToListHandler with this activity.
                                            TapToListHandler(this@QbzxGlListCpActivity).invoke(this)
                                        },
                                    color = colorResource(R.color.white),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixed 60dp white bar. Tapping the 20dp back icon calls finish() on this activity. The title
     * takes the remaining width with centred text.
     */
    @Composable
    fun TopNavigationRow() {
        // 创建水平排列的行布局
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(color = colorResource(R.color.white)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 返回按钮
            Image(
                painter = painterResource(id = R.mipmap.back2),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(20.dp)
                    .width(20.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onTap = {
                                finish()
                            }
                        )
                    },
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )

            // 导航标题
            Text(
                text = "情报房源",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 20.dp),
                fontSize = 18.sp, // 设置字体大小
                fontWeight = FontWeight.Bold, // 设置字体粗细
                textAlign = TextAlign.Center, // 设置文本居中对齐
            )
        }

    }

    //刷新指示器（logo设置）
    @Composable
    fun AnimationIndicator2(
        state: SwipeRefreshState,
        refreshTriggerDistance: Dp,
    ) {
        // Draws an indicator box as tall as the trigger distance. The box slides down with the
        // pull and plays a frame animation while refreshing. It starts one trigger height above
        // its slot, that is -80dp for the 80dp used by getList, so it is hidden before any pull.
        var indicatorTop by remember { mutableStateOf(-refreshTriggerDistance) }
        var showAlgorithmLoadingAnim by remember { mutableStateOf(true) }
        val coroutineScope = rememberCoroutineScope()

        // While refreshing, the box sits fully in place at 0dp and the animation plays.
        if (state.isRefreshing) {
            indicatorTop = 0.dp
            showAlgorithmLoadingAnim = true
        } else {

            // When not refreshing, the box follows the pull and is capped at 0. With an 80dp
            // trigger, a 50dp pull gives -30dp. A 120dp pull gives 40dp, which is capped to 0dp.
            indicatorTop = with(LocalDensity.current) {
                state.indicatorOffset.toDp() - refreshTriggerDistance
            }.coerceAtMost(0.dp)
            showAlgorithmLoadingAnim = false
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    refreshTriggerDistance,
                )
                .offset(y = indicatorTop)
                .background(color = colorResource(R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An AndroidView hosts an ImageView because the frame animation is a View drawable.
            // The factory runs once. The update block reads showAlgorithmLoadingAnim, a state
            // value, so it runs again whenever that value flips.
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        setImageDrawable(
                            this@QbzxGlListCpActivity.getDrawable(
                                R.drawable.load_fanimation
                            )
                        )
                        drawable as AnimationDrawable
                    }
                }, modifier = Modifier.size(48.dp), update = {
                    val drawable = it.drawable as AnimationDrawable
                    if (showAlgorithmLoadingAnim) {
                        // Frames play only while a refresh is in progress and are stopped
                        // otherwise, including while the user is merely pulling.
                        drawable.start()
                    } else {
                        drawable.stop()
                    }
                }
            )
        }
    }


}
