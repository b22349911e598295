/*
 * Shows a paged list of intel houses under four filter tabs: type, price, area and rooms. getData
 * reads the extras, puts the community into houseParam, registers observers on the model's option,
 * list and status data, and then asks for the filter options. Each options result refills the five
 * option lists, each starting with "不限". The list loads page 1 whenever isrefreshing becomes true,
 * at first composition, on pull and on a result from request 1. Each response then replaces or
 * extends listItems and clears both flags. Each tab has a click counter; the first tab whose count
 * is odd, in tab order, opens its panel. With bj 3 each row selects a house and a 关联 bar is added.
 */
package com.melmerio.agent.activity.qbzx

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.qbzx.entity.HouseParam
import com.melmerio.agent.activity.qbzx.model.QbModel
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.QbChlEntity
import com.melmerio.agent.entity.QbOption
import kotlin.jvm.internal.Ref

/**
 * Intel house list with type/price/area/room filters. With bj 3 (from a house detail) a tap selects
 * one house and 关联 links it to the house "id"; otherwise a tap opens QbzxDetailActivity.
 */
class QbzxListCpActivity : BaseCpActivity() {
    /**
     * Set from the "id" extra; with bj 3 the chosen house is linked to it.
     */
    var id: String? = null
    /**
     * Read from the "bj" extra and 1 when absent; only the value 3 changes row taps and adds the
     * 关联 bar.
     */
    var bj: Int = 1
    var community: String? = null
    var category: String? = null
    var room: String? = null
    internal val mModel: QbModel by lazy { QbModel() }
    var houseParam: HouseParam? = null
    /**
     * currentPage and isEnd are shared by the response observers, the footer and
     * ListScrollObserver, which gets this activity. Page 1 means the next response replaces the
     * list.
     */
    var currentPage = 1
    var isEnd = false
    internal var isloading: Boolean? by mutableStateOf<Boolean?>(false)
    /**
     * It starts as true, so the first composition's LaunchedEffect loads page 1 without any user
     * action.
     */
    internal var isrefreshing: Boolean? by mutableStateOf<Boolean?>(true)
    val listItems: SnapshotStateList<QbChlEntity.Data> = mutableStateListOf()
    /**
     * Text of the first (type) tab, "类型" at first.
     */
    internal var priceString by mutableStateOf("类型")
    /**
     * Selected type index (and selpos3 the room index), kept on the activity, while the price and
     * area choices live in remembered state inside getList.
     */
    internal var selpos by mutableIntStateOf(0)
    internal var selpos3 by mutableIntStateOf(0)

    /**
     * The five option lists are refilled by fill from each options result; index 0 is always "不限".
     */
    private val types = mutableStateListOf<BaseObject>()
    private val prices = mutableStateListOf<BaseObject>()
    private val allPrices = mutableStateListOf<BaseObject>()
    private val archs = mutableStateListOf<BaseObject>()
    private val rooms = mutableStateListOf<BaseObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(R.color.white)) {
                    getList()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 with result 1 reloads. If isrefreshing is already true the effect key
        // does not change, so no second load starts.
        if (requestCode == 1 && resultCode == 1) isrefreshing = true
    }

    private fun getData() {
        id = intent.getStringExtra("id")
        bj = intent.getIntExtra("bj", 1)
        community = intent.getStringExtra("community")
        category = intent.getStringExtra("category")
        room = intent.getStringExtra("room")
        houseParam = HouseParam()
        // Built once per activity. The community from the extras stays in it for every list
        // request.
        houseParam!!.community = community
        // The request helper is set up before any observer is registered or any request is sent.
        mModel.initRequest(this)
        mModel.mQbOption.observe(this) { option: QbOption.Data? ->
            if (option == null) return@observe
            fill(types, option.category)
            fill(prices, option.price)
            fill(allPrices, option.allPrice)
            fill(archs, option.arch)
            fill(rooms, option.room)
        }
        mModel.mChangeHlEntity.observe(this) { entity: QbChlEntity? ->
            if (entity == null) return@observe
            // Page 1 replaces the list and any later page is appended.
            if (currentPage == 1) listItems.clear()
            entity.data?.let { listItems.addAll(it) }
            // The list counts as ended when a page returns null or no items; for example, page 3
            // with 0 items sets isEnd, and the footer then reads "没有更多了".
            isEnd = entity.data.isNullOrEmpty()
            isloading = false
            isrefreshing = false
        }
        mModel.mStatus.observe(this) { ok: Boolean? ->
            if (ok == false) {
                // A failed page after the first steps currentPage back by one, for example 3 to 2;
                // a failed page 1 stays 1. Both flags are cleared either way so the spinner stops.
                if (currentPage > 1) currentPage--
                isloading = false
                isrefreshing = false
            }
        }
        // The observers are already registered when the options request goes out.
        mModel.getSearchCondition()
    }

    /**
     * Each list is cleared first, so repeated option results do not pile up. The leading "不限"
     * carries a null value, so choosing index 0 carries no filter value.
     */
    private fun fill(target: MutableList<BaseObject>, src: List<QbOption.Option>?) {
        target.clear()
        target.add(BaseObject(1, "不限", null))
        src?.forEach { target.add(BaseObject(1, it.name, it.value)) }
    }

    /**
     * Each option's index and object go to the handler factory in Ref holders. The pointerInput is
     * keyed on the option, so a changed option gets a new handler.
     */
    @Composable
    private fun Options(list: List<BaseObject>, selected: Int, handler: (Ref.IntRef, Ref.ObjectRef<BaseObject>) -> PointerInputEventHandler) {
        list.forEachIndexed { index, option ->
            val pos = Ref.IntRef().apply { element = index }
            val obj = Ref.ObjectRef<BaseObject>().apply { element = option }
            Text(
                option.name ?: "",
                color = if (selected == index) Color(0xFF3E7BFA) else Color(0xFF333333),
                fontSize = 14.sp,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).pointerInput(option, handler(pos, obj))
            )
        }
    }

    @Composable
    private fun Buttons(reset: PointerInputEventHandler, confirm: PointerInputEventHandler) {
        Row {
            Text("重置", modifier = Modifier.padding(16.dp).pointerInput(Unit, reset))
            Text("确定", modifier = Modifier.padding(16.dp).pointerInput(Unit, confirm))
        }
    }

    @Composable
    fun getList() {
        // One counter per tab; an odd count means that tab's panel is open.
        val textClickCount = remember { mutableStateOf(0) }
        val textClickCount1s = remember { mutableStateOf(0) }
        val textClickCount2s = remember { mutableStateOf(0) }
        val textClickCount3s = remember { mutableStateOf(0) }
        // selpos1 is the total-price choice, selpos11 the unit-price or rent choice and selpos2
        // the area choice; all three are remembered across recompositions.
        val selpos1 = remember { mutableStateOf(0) }
        val selpos11 = remember { mutableStateOf(0) }
        val selpos2 = remember { mutableStateOf(0) }
        val listState = rememberLazyListState()
        val previous = remember { mutableStateOf(0) }
        // Keyed on isrefreshing, so the effect restarts only when the flag changes value. Only the
        // change to true resets the page and paging state and loads again.
        LaunchedEffect(isrefreshing) {
            if (isrefreshing == true) {
                currentPage = 1
                isEnd = false
                // houseParam is already set here because getData runs before setContent.
                mModel.getQbHlList(currentPage, houseParam!!)
            }
        }
        LaunchedEffect(listState) { ListScrollObserver(listState, this@QbzxListCpActivity, previous).observe() }
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text("返回", modifier = Modifier.clickable { finish() })
                Text("情报房源", fontSize = 17.sp, modifier = Modifier.padding(start = 24.dp))
            }
            Row(horizontalArrangement = Arrangement.SpaceAround, modifier = Modifier.fillMaxWidth()) {
                Label(priceString, textClickCount, TextClickHandler(textClickCount, textClickCount1s, textClickCount2s, textClickCount3s))
                Label("价格", textClickCount1s, TextClick1sHandler(textClickCount1s, textClickCount, textClickCount2s, textClickCount3s))
                Label("面积", textClickCount2s, TextClick2sHandler(textClickCount2s, textClickCount, textClickCount1s, textClickCount3s))
                Label("户型", textClickCount3s, TextClick3sHandler(textClickCount3s, textClickCount, textClickCount1s, textClickCount2s))
            }
            val panel = Modifier.background(Color(0xFFF5F5F5)).fillMaxWidth()
            // At most one panel is shown. If several counters are odd, the first in the order
            // type, price, area, room wins.
            when {
                textClickCount.value % 2 != 0 -> Column(panel) {
                    Options(types, selpos) { pos, obj -> TypeFilterTapHandler(this@QbzxListCpActivity, pos, obj, selpos1, selpos11, textClickCount) }
                }
                textClickCount1s.value % 2 != 0 -> Column(panel) {
                    Text("总价", modifier = Modifier.padding(horizontal = 16.dp))
                    Options(allPrices, selpos1.value) { pos, obj -> AllPriceTapHandler(pos, obj, this@QbzxListCpActivity, selpos1) }
                    Text("单价/租金", modifier = Modifier.padding(horizontal = 16.dp))
                    Options(prices, selpos11.value) { pos, obj -> PriceTapHandler(pos, obj, this@QbzxListCpActivity, selpos11) }
                    Buttons(ResetPriceTapHandler(this@QbzxListCpActivity, selpos1, selpos11), ResetRefreshTapHandler(this@QbzxListCpActivity, textClickCount1s))
                }
                textClickCount2s.value % 2 != 0 -> Column(panel) {
                    Options(archs, selpos2.value) { pos, obj -> GetListPosAreaTapHandler(pos, obj, this@QbzxListCpActivity, selpos2) }
                    Buttons(GetListArchNoLimitTapHandler(this@QbzxListCpActivity, selpos2), GetListTextCount2Handler(this@QbzxListCpActivity, textClickCount2s))
                }
                textClickCount3s.value % 2 != 0 -> Column(panel) {
                    Options(rooms, selpos3) { pos, obj -> GetListRoomTapHandler(this@QbzxListCpActivity, pos, obj) }
                    Buttons(GetListRoomNoLimitTapHandler(this@QbzxListCpActivity), GetListTextCount3RefreshHandler(this@QbzxListCpActivity, textClickCount3s))
                }
            }
            // Pulling the list only sets the flag; the LaunchedEffect above does the loading.
            SwipeRefresh(state = rememberSwipeRefreshState(isrefreshing == true), onRefresh = { isrefreshing = true }, modifier = Modifier.weight(1f)) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(listItems) { index, item ->
                        val pos = Ref.IntRef().apply { element = index }
                        // With bj 3 a tap selects the row; any other bj opens the detail handler
                        // for the row's position.
                        val handler = if (bj == 3) ListItemSelectHandler(this@QbzxListCpActivity, pos) else ListItemTapHandler(this@QbzxListCpActivity, pos)
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .background(if (item.isSelected) Color(0xFFEAF1FF) else Color.White)
                                .pointerInput(item, handler).padding(horizontal = 16.dp, vertical = 10.dp)
                        ) {
                            Text("${item.community ?: ""}  ${item.house_type ?: ""}", fontSize = 15.sp)
                            Text("${item.arch_square ?: ""}㎡  ${item.district ?: ""}", fontSize = 13.sp, color = Color(0xFF666666))
                            Text("${item.price ?: ""}  ${item.avg_price ?: ""}", fontSize = 13.sp, color = Color(0xFFFF5A36))
                        }
                    }
                    item {
                        // Empty while not refreshing shows "暂无数据"; otherwise an ended list shows
                        // "没有更多了"; otherwise, during a refresh or while more may come, it shows
                        // "加载中...".
                        Text(
                            if (listItems.isEmpty() && isrefreshing != true) "暂无数据" else if (isEnd) "没有更多了" else "加载中...",
                            fontSize = 12.sp, color = Color(0xFF999999), modifier = Modifier.fillMaxWidth().padding(12.dp)
                        )
                    }
                }
            }
            // The link bar is added only for bj 3, where the rows act as a selection.
            if (bj == 3) {
                Text(
                    "关联", color = Color.White, fontSize = 16.sp,
                    modifier = Modifier.fillMaxWidth().background(Color(0xFF3E7BFA)).pointerInput(Unit, GlfyTapHandler(this@QbzxListCpActivity)).padding(14.dp)
                )
            }
        }
    }

    @Composable
    private fun Label(text: String, count: MutableState<Int>, handler: PointerInputEventHandler) {
        // The label colour comes from its counter, so it can mark the tab whose panel is open.
        Text(text, color = GetListTextColor(count.value), fontSize = 14.sp, modifier = Modifier.padding(vertical = 10.dp).pointerInput(Unit, handler))
    }
}
