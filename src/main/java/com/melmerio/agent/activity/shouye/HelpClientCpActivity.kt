/*
 * Loads clients from HomeModel.homeClient page by page into a snapshot list, drawn by a LazyColumn
 * inside a pull-to-refresh wrapper. Setting isrefreshing to true restarts a keyed effect that
 * resets paging and asks for page 1. Scrolling is handed to collectClientListScroll together with
 * the list state, the activity and a remembered index. Both LiveData observers end a request by
 * clearing isrefreshing and isloading. The clientList observer uses currentPage to choose between
 * replacing and appending, so currentPage must name the requested page before the request goes
 * out.
 */
package com.melmerio.agent.activity.shouye

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.shouye.model.HomeModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.ClientInfo
import com.melmerio.agent.entity.GetClientListResult
import kotlin.jvm.internal.Ref

/**
 * 客源业务提醒: clients of one reminder category (即将掉公, 未带看 …), paged by scrolling and refreshed
 * by pulling down. The category and the highlighted tab come from the launching intent.
 */
class HelpClientCpActivity : BaseCpActivity() {
    val mModel by lazy { HomeModel() }
    var category: String? = null
    /**
     * Starts true, so the first composition's refresh effect asks for page 1. The effect does not
     * clear it; it stays true until a response or failure clears it, so the spinner covers the
     * whole request.
     */
    var isrefreshing: Boolean? by mutableStateOf<Boolean?>(true)
    var isloading: Boolean? by mutableStateOf<Boolean?>(false)
    /**
     * Read by the clientList observer: 1 replaces the list, and any higher value appends.
     */
    var currentPage = 1
    /**
     * Set from each response: true when the response carried no clients. It picks the footer text,
     * and the refresh effect resets it.
     */
    var isEnd = false
    val listItems = mutableStateListOf<ClientInfo>()
    /**
     * Seeds the highlighted tab in CategoryTab1s.
     */
    private var pos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mModel.initRequest(this)
        // Both extras are read before setContent. CategoryTab1s seeds its tab from pos, and the
        // refresh effect calls category!!, which throws if "category" was not passed.
        pos = intent.getIntExtra("pos", 0)
        category = intent.getStringExtra("category")
        mModel.clientList.observe(this, HelpClientCpActivitySamObserver { res ->
            val clients = (res as GetClientListResult?)?.clientList
            // Clearing comes before addAll, so a refresh replaces the list rather than appending
            // to it.
            if (currentPage == 1) listItems.clear()
            if (clients != null) listItems.addAll(clients)
            // Any empty or null page marks the end. For example, page 3 with 0 clients sets isEnd
            // and the footer reads "没有更多了", while a page of 5 clients does not set it.
            isEnd = clients.isNullOrEmpty()
            isrefreshing = false
            isloading = false
        })
        mModel.mStatus.observe(this, HelpClientCpActivitySamObserver {
            // Only false is handled. A failed later page steps currentPage back (for example, 3
            // becomes 2), so it again names the last page that loaded. Page 1 stays at 1.
            if (it == false) {
                if (currentPage > 1) currentPage--
                isrefreshing = false
                isloading = false
            }
        })
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.white)) {
                    ClientListScreen()
                }
            }
        }
    }

    @Composable
    fun ClientListScreen() {
        val listState = rememberLazyListState()
        // A remembered Int passed to collectClientListScroll. It survives recompositions.
        val previous = remember { mutableStateOf(0) }
        // Keyed on isrefreshing, so it reruns on every flip. Runs that see false return at once.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing != true) return@LaunchedEffect
            currentPage = 1
            isEnd = false
            // currentPage and isEnd are reset before the request, so the observer replaces the
            // list.
            mModel.homeClient(category!!, currentPage)
        }
        // Keyed on listState, so the scroll collection starts once and is not restarted by
        // recomposition.
        LaunchedEffect(listState) { collectClientListScroll(listState, this@HelpClientCpActivity, previous) }
        Column(modifier = Modifier.fillMaxSize()) {
            Text("客源业务提醒", fontSize = 17.sp, modifier = Modifier.padding(16.dp))
            CategoryTab1s()
            // A null isrefreshing counts as not refreshing. onRefresh only sets the flag; the
            // keyed effect sends the request.
            SwipeRefresh(state = rememberSwipeRefreshState(isrefreshing == true), onRefresh = { isrefreshing = true }) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(listItems) { index, client ->
                        val ref = Ref.IntRef().apply { element = index }
                        Column(
                            modifier = Modifier.fillMaxWidth().pointerInput(client, ClientItemTapHandler(this@HelpClientCpActivity, ref))
                                .padding(horizontal = 16.dp, vertical = 10.dp)
                        ) {
                            // Only "m" gives 先生. Any other value, null included, gives 女士.
                            Text("${client.name ?: ""}/${if (client.gender == "m") "先生" else "女士"}", fontSize = 15.sp)
                            // Uses title, then description, then an empty string.
                            Text(client.title ?: client.description ?: "", fontSize = 13.sp, color = Color(0xFF666666))
                            Text("${client.stage ?: ""}  ${client.followedAt ?: ""}", fontSize = 12.sp, color = Color(0xFF999999))
                        }
                    }
                    item {
                        Text(
                            if (listItems.isEmpty() && isrefreshing != true) "暂无数据" else if (isEnd) "没有更多了" else "正在加载中",
                            fontSize = 12.sp, color = Color(0xFF999999), modifier = Modifier.fillMaxWidth().padding(12.dp)
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun CategoryTab1s() {
        // The order of the titles fixes which tab each pos index selects.
        val titles = listOf("即将掉公", "未带看", "未流通", "未磋商", "无意向金", "未成交")
        // Seeded from pos once. Later changes to pos do not move the selection.
        val selectedCategory = remember { mutableStateOf(pos) }
        val scrollState = rememberScrollState(0)
        // Runs once, keyed on Unit, with the composition's coroutine scope, the selection state
        // and the row's scroll state.
        LaunchedEffect(Unit) { categoryTabSelectionEffect(this, selectedCategory, scrollState) }
        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState)) {
            titles.forEachIndexed { i, title ->
                val selected = selectedCategory.value == i
                Text(
                    title, fontSize = 16.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    color = if (selected) colorResource(id = R.color.dhzjcolor) else colorResource(id = R.color.black),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                        .background(Color.White).pointerInput(title, CategoryTab1sTapHandler(i, title, this@HelpClientCpActivity, selectedCategory))
                )
            }
        }
    }
}
