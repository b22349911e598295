/*
 * Keeps two independent paged lists indexed by tab t, with 0 for sale and 1 for lease; lists,
 * pages, ends and loading are parallel by that index. loadNext raises the tab's page and asks
 * LpModel on that tab's own channel. onPage appends the answer, clearing first on page 1, marks
 * the tab ended on an empty page and clears loading. onFailed rolls the page number back so the
 * same page is asked again. DealList starts a tab's first load when it is first shown and asks for
 * the next page when scrolling nears the end.
 */
package com.melmerio.agent.activity.loupan

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.loupan.model.LpModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.LpBargainListEntity

/**
 * A community's deal records (成交记录), sale and lease on two tabs, each paged on scrolling. Sale
 * pages come through mBargainList, lease pages through mBargainListC. Extras: "id" (community),
 * "type" ("sale" or "lease", the tab shown first).
 */
class LoupanCjListCpActivity : BaseCpActivity() {
    private val mModel by lazy { LpModel() }
    private var id = 0
    private var tab by mutableIntStateOf(0)
    private val types = listOf("sale", "lease")
    private val lists = listOf(mutableStateListOf<LpBargainListEntity.Data>(), mutableStateListOf())
    /**
     * Last requested page per tab; 0 means the tab has not been loaded yet, which DealList checks
     * before its first load.
     */
    private val pages = intArrayOf(0, 0)
    /**
     * Set once a tab receives a null or empty page; loadNext then stops asking for that tab.
     */
    private val ends = booleanArrayOf(false, false)
    /**
     * Held as an immutable list in Compose state so that setLoading, which copies and reassigns
     * it, triggers recomposition of the loading row.
     */
    private var loading by mutableStateOf(booleanArrayOf(false, false).toList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mModel.initRequest(this)
        id = intent.getIntExtra("id", 0)
        // Any value other than "lease", including a missing extra, opens the sale tab.
        tab = if (intent.getStringExtra("type") == "lease") 1 else 0
        mModel.mBargainList.observe(this) { onPage(0, it) }
        mModel.mBargainListC.observe(this) { onPage(1, it) }
        // Only an explicit false counts as a failure for its tab; other status values are ignored.
        mModel.mStatus.observe(this) { if (it == false) onFailed(0) }
        mModel.mStatusC.observe(this) { if (it == false) onFailed(1) }
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white)) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        createTileRow("成交记录")
                        TabRow(selectedTabIndex = tab, divider = `ComposableSingletons$LoupanCjListCpActivityKt`.hiddenTabDivider) {
                            Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text("出售") })
                            Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text("出租") })
                        }
                        DealList(tab)
                    }
                }
            }
        }
    }

    private fun onPage(t: Int, result: LpBargainListEntity?) {
        if (result == null) return
        // pages is raised before each request, so the first answer for a tab arrives as page 1 and
        // starts the list from scratch.
        if (pages[t] == 1) lists[t].clear()
        result.data?.let { lists[t].addAll(it) }
        // An empty or missing page ends paging for the tab; a non-empty page keeps it open even if
        // it is short.
        ends[t] = result.data.isNullOrEmpty()
        setLoading(t, false)
    }

    private fun onFailed(t: Int) {
        // Example: page 3 fails, pages drops to 2 and the next loadNext requests page 3 again; at
        // 0 it stays 0 so the first load can repeat.
        if (pages[t] > 0) pages[t]--
        setLoading(t, false)
    }

    private fun setLoading(t: Int, value: Boolean) {
        loading = loading.toMutableList().also { it[t] = value }
    }

    private fun loadNext(t: Int) {
        // Blocks a second request while one is pending and any request after the tab has ended.
        if (loading[t] || ends[t]) return
        setLoading(t, true)
        pages[t]++
        if (t == 0) mModel.getCommunityBargainList(id, types[t], pages[t])
        else mModel.getCommunityBargainListC(id, types[t], pages[t])
    }

    @Composable
    private fun DealList(t: Int) {
        val listState = rememberLazyListState()
        val items = lists[t]
        // Keyed on t so switching tabs runs it again, but it loads only a tab whose pages is still
        // 0, so returning to a loaded tab keeps its list.
        LaunchedEffect(t) { if (pages[t] == 0) loadNext(t) }
        LaunchedEffect(t, listState) {
            // Example: with 20 items in the column, a last visible index of 18 meets 18 >= 20 - 2
            // and asks for the next page. The isNotEmpty check keeps it from firing before the
            // first page lands.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                .collect { last -> if (items.isNotEmpty() && last >= listState.layoutInfo.totalItemsCount - 2) loadNext(t) }
        }
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            items(items) { deal ->
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
                    Text("${deal.room ?: ""}  ${deal.source_area ?: ""}㎡  ${deal.floor_num_type ?: ""}", fontSize = 15.sp)
                    Text("${deal.price ?: ""}  ${deal.unit_price ?: ""}", fontSize = 14.sp, color = Color(0xFFFF5A36))
                    Text("${deal.direction ?: ""}  ${deal.decoration_level ?: ""}  ${deal.company_name ?: ""}", fontSize = 13.sp, color = Color(0xFF666666))
                    // Uses signed_at, then fixtured_at, then "--" when both are null.
                    Text("成交日期: ${deal.signed_at ?: deal.fixtured_at ?: "--"}", fontSize = 12.sp, color = Color(0xFF999999))
                }
            }
            // The loading row takes precedence; the "no records" text shows only when nothing is
            // loading and the tab's list is empty.
            if (loading[t]) {
                item(content = if (t == 0) `ComposableSingletons$LoupanCjListCpActivityKt`.saleLoadingRow else `ComposableSingletons$LoupanCjListCpActivityKt`.leaseLoadingRow)
            } else if (items.isEmpty()) {
                item { Text("暂无成交记录", fontSize = 14.sp, color = Color(0xFF999999), modifier = Modifier.padding(16.dp)) }
            }
        }
    }
}
