/*
 * Keeps the state of each tab (0 sale, 1 lease, 2 new houses) in parallel arrays: rows, next page,
 * end flag and whether a load began. One loading flag serialises requests across all tabs.
 * loadHouses starts a CrmModel request, and the mHouseList observer files the answer under
 * loadingTab. ListScreen stacks a pager of HouseList pages under a header Column whose vertical
 * offset is shared with a nested scroll connection, bounded by maxUpPx. HouseList asks for the
 * next page when its last row comes into view.
 */
package com.melmerio.agent.activity.hkbn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.hkbn.model.CrmModel
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.GetHkbHouseListResult
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 网店房源: the houses of the agent's online store in three tabs (出售, 出租, 新房, with the counts of
 * new_crm/getSourceCount), each a paged new_crm/getSourceList. The store header slides up under
 * the title bar as the list scrolls, leaving the tabs in place.
 */
class HkbListCpActivity : BaseCpActivity() {
    /**
     * The header Column reserves this height with a Spacer, because the title row is drawn on top
     * of it at zIndex 2.
     */
    internal val topAppBarHeight = 54.dp
    internal val mModel by lazy { CrmModel() }
    private val categorys = arrayOf("出售", "出租", "新房")
    /**
     * State lists, so a clear or addAll redraws that tab's list.
     */
    private val houses = List(3) { mutableStateListOf<GetHkbHouseListResult.DataBean>() }
    /**
     * The page number each tab asks for next. An answer for page 1 replaces the tab's rows instead
     * of appending to them.
     */
    private val nextPage = IntArray(3) { 1 }
    private val isEnd = BooleanArray(3)
    /**
     * Set when a tab's first load starts, so the effect in ListScreen loads each tab only once.
     */
    private val requested = BooleanArray(3)
    // One request at a time: the shared mHouseList answer belongs to loadingTab.
    private var loading by mutableStateOf(false)
    private var loadingTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mModel.initRequest(mContext)
        // An answer with code 1001 or with no data leaves rows and counters unchanged.
        mModel.mHouseList.observe(this) {
            if (it != null && it.code != 1001 && it.data != null) {
                // For example, the first answer for 出租 arrives with nextPage[1] at 1: the list is
                // cleared, the 10 rows are added, isEnd[1] stays false and nextPage[1] becomes 2.
                if (nextPage[loadingTab] == 1) {
                    houses[loadingTab].clear()
                }
                houses[loadingTab].addAll(it.data)
                // A page under 10 rows is the last one.
                isEnd[loadingTab] = it.data.size < 10
                nextPage[loadingTab]++
            }
        }
        // Loaded once at creation; ListScreen observes both as state for the header and the tab
        // counts.
        mModel.getAgentInfo()
        mModel.getSourceNum()
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.white)) {
                    ListScreen()
                }
            }
        }
    }

    private fun loadHouses(tab: Int) {
        // A call made while any tab is loading is dropped. For example, if page 1 of tab 0 brought
        // 7 rows, isEnd[0] is true and nextPage[0] is 2, so the call returns.
        if (loading || (isEnd[tab] && nextPage[tab] > 1)) return
        loading = true
        // Marked when the request starts, not when it succeeds.
        requested[tab] = true
        loadingTab = tab
        // The callback only clears loading; the rows come through the mHouseList observer.
        mModel.getHouseList(nextPage[tab], categorys[tab]) {
            loading = false
        }
    }

    @Composable
    private fun ListScreen() {
        val agentInfo = mModel.mAgentInfo.observeAsState()
        val sourceNum = mModel.mSourceNum.observeAsState()
        val density = LocalDensity.current
        val coroutineScope = rememberCoroutineScope()
        // Measured height of the whole header Column, which onSizeChanged keeps current.
        val toolbarHeight = remember { mutableStateOf(0.dp) }
        val tabBarHeight = remember { mutableStateOf(0.dp) }
        // How far the header may slide up, recomputed from the two measured heights.
        val maxUpPx = remember { mutableStateOf(0f) }
        // The header's current offset in pixels. At 0 the header shows in full; a negative value
        // moves both the header and the pager top up.
        val toolbarOffsetHeightPx = remember { mutableStateOf(0f) }
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { 3 })
        // One list state per tab, so each tab keeps its scroll position when the pager changes
        // page.
        val listStates = List(3) { rememberLazyListState() }
        val currentPage = pagerState.currentPage

        LaunchedEffect(toolbarHeight.value, tabBarHeight.value) {
            updateMaxUpPx(density, toolbarHeight, tabBarHeight, maxUpPx)
        }
        // Also rerun when a load ends, for a tab opened while another tab was loading.
        LaunchedEffect(currentPage, loading) {
            if (!requested[currentPage]) {
                loadHouses(currentPage)
            }
        }
        // Rebuilt when the page changes, so that it drives the visible tab's list while sharing
        // the same offset and limit.
        val nestedScrollConnection = remember(currentPage) {
            HkbListCpActivityNestedScrollConnection(toolbarOffsetHeightPx, 0f, listStates[currentPage], maxUpPx)
        }

        Box(modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
            // For example, a header 200dp tall with an offset of -300px at density 3 gives 600 -
            // 300 = 300px, which is 100dp, so the pager starts just under the sliding header.
            val contentTop = with(density) { (toolbarHeight.value.toPx() + toolbarOffsetHeightPx.value).toDp() }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().padding(top = contentTop)
            ) { page ->
                HouseList(page, listStates[page])
            }
            // zIndex 1 puts the header over the pager and under the title row. The offset moves it
            // without a new layout.
            Column(
                modifier = Modifier
                    .zIndex(1f)
                    .offset { IntOffset(0, toolbarOffsetHeightPx.value.roundToInt()) }
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white))
                    .onSizeChanged { updateToolbarHeight(it, toolbarHeight) }
                    .pointerInput(Unit, HkbListCpActivityACloumnTapHandler)
            ) {
                // Keeps the agent row below the title row that the Box at the end draws over this
                // space.
                Spacer(modifier = Modifier.height(topAppBarHeight))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    createAnsyImage(agentInfo.value?.avatar, 44.dp, 44.dp, 44.dp)
                    Column(modifier = Modifier.padding(start = 10.dp)) {
                        createStyledText1(safe(agentInfo.value?.name, ""), 16.sp, colorResource(id = R.color.black))
                        createStyledText1(safe(agentInfo.value?.org_name, ""), 13.sp, colorResource(id = R.color.textc))
                    }
                }
                createDivider()
                TabRow(
                    selectedTabIndex = currentPage,
                    modifier = Modifier.fillMaxWidth().onSizeChanged { updateTabBarHeight(it, tabBarHeight) },
                    containerColor = colorResource(id = R.color.white)
                ) {
                    for (index in 0 until 3) {
                        // The counts stay null until the getSourceCount answer arrives, and show
                        // as "(0)" until then.
                        val num = when (index) {
                            0 -> sourceNum.value?.sale_count
                            1 -> sourceNum.value?.lease_count
                            else -> sourceNum.value?.new_source_count
                        }
                        Tab(
                            selected = currentPage == index,
                            onClick = { coroutineScope.launch { scrollPagerToPage(pagerState, index) } }
                        ) {
                            Text(
                                text = categorys[index] + "(" + safe(num, "0") + ")",
                                modifier = Modifier.padding(8.dp, 15.dp, 8.dp, 15.dp),
                                color = if (index == currentPage) colorResource(id = R.color.dhzjcolor) else colorResource(id = R.color.black)
                            )
                        }
                    }
                }
            }
            // Drawn last and at zIndex 2, so the title row stays visible above the sliding header.
            Box(modifier = Modifier.zIndex(2f)) {
                createTileRow1("网店房源", topAppBarHeight.value.toInt())
            }
        }
    }

    @Composable
    private fun HouseList(page: Int, listState: LazyListState) {
        // Keyed on listState, so each tab's list gets one collector. snapshotFlow emits only when
        // the last visible index changes.
        LaunchedEffect(listState) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastIndex ->
                    if (lastIndex != null && lastIndex >= listState.layoutInfo.totalItemsCount - 1 && houses[page].isNotEmpty()) {
                        loadHouses(page)
                    }
                }
        }
        // The placeholder also shows while a tab's first page is still loading.
        if (houses[page].isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                createStyledText1("暂无数据", 14.sp, colorResource(id = R.color.textc))
            }
        } else {
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                itemsIndexed(houses[page]) { _, item ->
                    HouseItem(page, item)
                }
            }
        }
    }

    @Composable
    private fun HouseItem(page: Int, item: GetHkbHouseListResult.DataBean) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(item.erp_id) {
                    detectTapGestures(onTap = { openDetail(page, item) })
                }
                .padding(12.dp)
        ) {
            createAnsyImage(item.cover, 110.dp, 80.dp, 5.dp)
            Column(modifier = Modifier.padding(start = 10.dp)) {
                createStyledText1(safe(item.community_name, ""), 16.sp, colorResource(id = R.color.black))
                // Null or empty parts are dropped before joining, so a house with no square shows
                // "type|district" with no empty slot between.
                val data = listOf(item.house_type, item.square, item.district_name)
                    .filter { !it.isNullOrEmpty() }.joinToString("|")
                createStyledText1(data, 13.sp, colorResource(id = R.color.textc))
                // Rows of the new-house tab show the current price and the built area; sale and
                // lease rows show the total and the unit price.
                if (page == 2) {
                    createStyledText1(safe(item.current_price, "") + "  建面" + safe(item.area, ""), 14.sp, colorResource(id = R.color.dhzjcolor))
                } else {
                    createStyledText1(safe(item.total, "") + "  " + safe(item.price, ""), 14.sp, colorResource(id = R.color.dhzjcolor))
                }
            }
        }
        createDivider()
    }

    private fun openDetail(page: Int, item: GetHkbHouseListResult.DataBean) {
        if (page == 2) {
            // The new-house detail screen gets the id as text. The sale and lease detail screen
            // gets erp_id unconverted, plus the tab name as category.
            startActivity(Intent(mContext, NewHouseDetailActivity::class.java).putExtra("id", item.erp_id.toString()))
        } else {
            startActivity(Intent(mContext, HouseDetailActivity2::class.java).apply {
                putExtra("id", item.erp_id)
                putExtra("category", categorys[page])
            })
        }
    }

    /**
     * Divides by the screen density and truncates toward zero, so 100px at density 3 gives 33.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return (px / metrics.density).toInt()
    }
}

/**
 * Plain accessors over the Compose state holders; each write recomposes the code that reads the
 * value.
 */
internal fun getListToolbarHeight(toolbarHeight: MutableState<Dp>): Dp = toolbarHeight.value

internal fun setListToolbarHeight(toolbarHeight: MutableState<Dp>, height: Dp) {
    toolbarHeight.value = height
}

internal fun getListTabBarHeight(tabBarHeight: MutableState<Dp>): Dp = tabBarHeight.value

internal fun setListTabBarHeight(tabBarHeight: MutableState<Dp>, height: Dp) {
    tabBarHeight.value = height
}

/**
 * maxUpPx is the same holder that ListScreen passes to the nested scroll connection.
 */
internal fun getListMaxUpPx(maxUpPx: MutableState<Float>): Float = maxUpPx.value

internal fun setListMaxUpPx(maxUpPx: MutableState<Float>, px: Float) {
    maxUpPx.value = px
}
