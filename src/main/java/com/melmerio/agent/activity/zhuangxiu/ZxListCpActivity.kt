/*
 * Shows two paged customer lists in Compose, one per tab. Each tab keeps its own filter param,
 * rows, page counter and selection state on the activity. Data flows one way: a composable sets
 * isrefreshingB/Z to true, its LaunchedEffect resets the page and asks ZxModel for page 1, and the
 * observers registered in getData write the returned rows into listItemsB/Z and clear the flag.
 * The time picker and onActivityResult write filter choices into zxParamB/Z and into the label
 * strings the filter rows show. getData must run before setContent, because the composables
 * dereference the params with !!.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.tpgl.TpListActivity
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme
import com.melmerio.agent.activity.zhuangxiu.entity.ZxParam
import com.melmerio.agent.activity.zhuangxiu.model.ZxModel
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.GetZxListResult
import com.melmerio.agent.entity.ZxOptionEntity
import com.melmerio.agent.widget.timedialog.TimePickerDialog1
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * 装修报备 list (tile 装修报备): two tabs, 报备客户 (the B fields) and 装修客户 (the Z fields), each a
 * paged decoration/index list with its own filters. Every reload goes through isrefreshingB/Z.
 */
class ZxListCpActivity : BaseCpActivity() {

    /**
     * Created on first access, which is the initRequest call in getData; both tabs share this one
     * model and its observed results.
     */
    internal val mModel by lazy { ZxModel() }

    /**
     * Request filters for each tab. They are null until getData runs, and every later use
     * dereferences them with !!, so nothing may touch them before onCreate has called getData.
     */
    internal var zxParamB: ZxParam? = null
    internal var zxParamZ: ZxParam? = null
    /**
     * They live on the activity rather than in the composables, so switching tabs keeps the loaded
     * rows; a page-1 result replaces them and later pages are appended.
     */
    internal val listItemsB: SnapshotStateList<GetZxListResult.Data> = mutableStateListOf()
    internal val listItemsZ: SnapshotStateList<GetZxListResult.Data> = mutableStateListOf()
    /**
     * 1-based page counters; the observers treat page 1 as replace and any higher page as append.
     */
    internal var currentPageB = 1
    internal var currentPageZ = 1
    /**
     * Set when a page comes back with fewer than 10 rows or none, which makes ZxListBody show the
     * end footer. These are plain fields, not Compose state; they are written in the same observer
     * step as the state flags, and the change to those flags brings the recomposition that reads
     * them.
     */
    internal var isEndB = false
    internal var isEndZ = false
    /**
     * Nullable Compose state; the observers set it to false when a page arrives or a request
     * fails.
     */
    internal var isloadingB: Boolean? by mutableStateOf(false)
    internal var isloadingZ: Boolean? by mutableStateOf(false)
    /**
     * These start true, so the first composition of each tab's list starts its page-1 load, and
     * any later switch to true, such as a pull to refresh, starts another. Setting the flag to
     * true while it is already true changes no state, so no second request goes out.
     */
    internal var isrefreshingB: Boolean? by mutableStateOf(true)
    internal var isrefreshingZ: Boolean? by mutableStateOf(true)
    /**
     * Department list from the last department pick on each tab; it is the very list object stored
     * in that param's report_org_id, not a copy.
     */
    internal var orgIdForAgentB: MutableList<String> = arrayListOf()
    internal var orgIdForAgentZ: MutableList<String> = arrayListOf()
    /**
     * Names shown in the department label and panel, where null shows the default text; in the
     * label the agent name wins over the department name.
     */
    internal var bumenStringB by mutableStateOf<String?>(null)
    internal var agentStringB by mutableStateOf<String?>(null)
    internal var bumenStringZ by mutableStateOf<String?>(null)
    internal var agentStringZ by mutableStateOf<String?>(null)
    /**
     * Dates as year-month-day strings from showTimePicker, kept equal to zxParamB start_at and
     * end_at.
     */
    internal var startTimeStringB by mutableStateOf<String?>(null)
    internal var endTimeStringB by mutableStateOf<String?>(null)
    internal var statusStringB by mutableStateOf("状态")
    internal var statusStringZ by mutableStateOf("状态")
    internal var jieDuanZ by mutableStateOf("阶段")
    /**
     * Selected chip indices: selpos for statusB, selpos3B for categoryB, selposZ for statusZ and
     * selpos4Z for stepZ. Index 0 is the leading entry with a null id that fill and getData put
     * first.
     */
    internal var selpos by mutableIntStateOf(0)
    internal var selpos3B by mutableIntStateOf(0)
    internal var selposZ by mutableIntStateOf(0)
    internal var selpos4Z by mutableIntStateOf(0)

    /**
     * Chip choices for the filter panels. statusB, categoryB and stepZ are rebuilt from the option
     * response, while statusZ is fixed in getData.
     */
    private val statusB = mutableStateListOf<BaseObject>()
    private val categoryB = mutableStateListOf<BaseObject>()
    private val stepZ = mutableStateListOf<BaseObject>()
    private val statusZ = mutableStateListOf<BaseObject>()
    /**
     * 0 shows BbkhList and 1 shows ZxkhList. Only one of them is composed at a time, so the other
     * loses its remembered click counters and its panels come back closed.
     */
    private var tab by mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the params exist and the observers are registered before the
        // first composition starts a load.
        getData()
        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.white)) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            Text("返回", modifier = Modifier.clickable { finish() })
                            Text("装修报备", fontSize = 17.sp, modifier = Modifier.padding(start = 24.dp))
                        }
                        TabRow(selectedTabIndex = tab) {
                            Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text("报备客户") })
                            Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text("装修客户") })
                        }
                        // The selected tab decides which list is in the tree. On entry its
                        // LaunchedEffect runs again, but it loads only if that tab's refreshing
                        // flag is true.
                        if (tab == 0) BbkhList() else ZxkhList()
                    }
                }
            }
        }
    }

    /**
     * Sets up the model, creates both params, registers every result observer and requests the
     * filter options.
     */
    private fun getData() {
        mModel.initRequest(this)
        zxParamB = ZxParam()
        zxParamZ = ZxParam()
        // 装修客户: the leads taken on for decoration (ZxParam.category "decoration")
        zxParamZ!!.category = "decoration"
        // Each option response rebuilds the three server-driven chip lists; a null emission is
        // ignored and leaves the lists as they were.
        mModel.mZxOptionEntity.observe(this) { option: ZxOptionEntity? ->
            if (option == null) return@observe
            fill(statusB, option.status)
            fill(categoryB, option.category)
            fill(stepZ, option.step)
        }
        // The done-status choices are fixed here: a null id for the leading entry, then the
        // strings false and true as ids.
        statusZ.clear()
        statusZ.add(BaseObject(0, "不限", null))
        statusZ.add(BaseObject(0, "进行中", "false"))
        statusZ.add(BaseObject(0, "已结束", "true"))
        mModel.getOption()
        // Page result for the first tab. Page 1 replaces the rows and other pages append: for
        // example, a page-3 answer with 7 rows is appended and sets isEndB, because 7 is under 10.
        // Both flags then drop to false, which ends the swipe indicator and lets the next refresh
        // begin.
        mModel.mBbLists.observe(this) { result: GetZxListResult? ->
            if (result == null) return@observe
            if (currentPageB == 1) listItemsB.clear()
            result.data?.let { listItemsB.addAll(it) }
            isEndB = result.data == null || result.data.size < 10
            isloadingB = false
            isrefreshingB = false
        }
        // Only a false outcome is handled. The counter steps back one page, but never below 1, so
        // a failure at page 3 leaves 2; true or null changes nothing here.
        mModel.mStatusB.observe(this) { ok: Boolean? ->
            if (ok == false) {
                if (currentPageB > 1) currentPageB--
                isloadingB = false
                isrefreshingB = false
            }
        }
        // Same replace-or-append handling as the first tab, on the Z fields.
        mModel.mZxLists.observe(this) { result: GetZxListResult? ->
            if (result == null) return@observe
            if (currentPageZ == 1) listItemsZ.clear()
            result.data?.let { listItemsZ.addAll(it) }
            isEndZ = result.data == null || result.data.size < 10
            isloadingZ = false
            isrefreshingZ = false
        }
        // Same failure handling as mStatusB, applied to currentPageZ.
        mModel.mStatusZ.observe(this) { ok: Boolean? ->
            if (ok == false) {
                if (currentPageZ > 1) currentPageZ--
                isloadingZ = false
                isrefreshingZ = false
            }
        }
    }

    /**
     * Rebuilds target as a leading entry with a null id followed by one entry per option, in
     * option order. With two options the result has three entries and option i sits at index i+1;
     * a null source leaves only the leading entry.
     */
    private fun fill(target: MutableList<BaseObject>, src: List<ZxOptionEntity.Data>?) {
        target.clear()
        target.add(BaseObject(0, "不限", null))
        src?.forEach { target.add(BaseObject(0, it.name, it.id)) }
    }

    /**
     * Codes 6 and 8 carry a department pick, and 7 and 9 a department plus agent, for the first
     * and second tab in that order; 16 and 17 ask for a reload. A pick with a null Intent is
     * ignored, and nothing in this method reloads a list after a pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            6, 8 -> if (data != null) {
                val param = if (requestCode == 6) zxParamB!! else zxParamZ!!
                // A department pick narrows the filter to that one org and clears any earlier
                // agent, both in the param and in the label.
                param.report_org_id = arrayListOf(data.getStringExtra("org_id"))
                param.agent_id = null
                if (requestCode == 6) {
                    orgIdForAgentB = param.report_org_id
                    bumenStringB = data.getStringExtra("org_name")
                    agentStringB = null
                } else {
                    orgIdForAgentZ = param.report_org_id
                    bumenStringZ = data.getStringExtra("org_name")
                    agentStringZ = null
                }
            }
            7, 9 -> if (data != null) {
                val param = if (requestCode == 7) zxParamB!! else zxParamZ!!
                // An agent pick sets both the org and the agent id and both display names, and
                // leaves orgIdForAgentB/Z as they were.
                param.report_org_id = arrayListOf(data.getStringExtra("org_id"))
                param.agent_id = data.getStringExtra("id")
                if (requestCode == 7) {
                    bumenStringB = data.getStringExtra("org_name")
                    agentStringB = data.getStringExtra("name")
                } else {
                    bumenStringZ = data.getStringExtra("org_name")
                    agentStringZ = data.getStringExtra("name")
                }
            }
            // Only resultCode 1 reloads, through the flag that the matching list's LaunchedEffect
            // watches; any other code does nothing.
            16 -> if (resultCode == 1) isrefreshingB = true
            17 -> if (resultCode == 1) isrefreshingZ = true
        }
    }

    /**
     * id 1 edits the start date and any other id the end date; only the first tab has a date
     * filter.
     */
    internal fun showTimePicker(id: Int) {
        val picker = TimePickerDialog1(this)
        // timeT is read as epoch milliseconds and formatted as a four-digit year, a two-digit
        // month and a two-digit day joined by dashes.
        picker.setCallBack { _, timeT ->
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeT))
            if (id == 1) {
                // A new start date is kept only if no end is set yet or isDate2Bigger(new start,
                // end) passes. Otherwise a toast shows, and both the label and start_at stay
                // unchanged.
                if (TextUtils.isEmpty(endTimeStringB) || TpListActivity.isDate2Bigger(format, endTimeStringB)) {
                    startTimeStringB = format
                    zxParamB!!.start_at = format
                } else {
                    Toast.makeText(this, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Mirrors the start check, with the arguments given as (start, new end).
                if (TextUtils.isEmpty(startTimeStringB) || TpListActivity.isDate2Bigger(startTimeStringB, format)) {
                    endTimeStringB = format
                    zxParamB!!.end_at = format
                } else {
                    Toast.makeText(this, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show()
                }
            }
        }
        picker.show()
    }

    @Composable
    private fun FilterLabel(text: String, count: MutableState<Int>, modifier: Modifier) {
        // The colour comes from this label's click counter through ZxListCpActivityBbkhTextColor,
        // so it follows the same counter that opens the panel.
        Text(text, color = ZxListCpActivityBbkhTextColor(count.value), fontSize = 14.sp, modifier = modifier.padding(vertical = 10.dp))
    }

    @Composable
    private fun Chip(text: String, selected: Boolean, modifier: Modifier) {
        // Selection changes only the text colour; taps come from the modifier the caller passes
        // in.
        Text(
            text,
            color = if (selected) Color(0xFF3E7BFA) else Color(0xFF333333),
            fontSize = 14.sp,
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }

    @Composable
    private fun ZxItem(item: GetZxListResult.Data, modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                Text("${item.name ?: ""}  ${item.mobile ?: ""}", fontSize = 15.sp)
                // The status text falls back to is_close_zh, then to empty text.
                Text(item.status ?: item.is_close_zh ?: "", fontSize = 13.sp, color = Color(0xFF3E7BFA))
            }
            // Null parts are dropped before the join with two spaces, so no null and no doubled
            // gap is printed.
            Text(listOfNotNull(item.area, item.room, item.style).joinToString("  "), fontSize = 13.sp, color = Color(0xFF666666))
            Text("阶段: ${item.stage ?: "--"}   经纪人: ${item.agent_zh ?: "--"}", fontSize = 13.sp, color = Color(0xFF666666))
            Text(item.created_at ?: "", fontSize = 12.sp, color = Color(0xFF999999))
        }
    }

    @Composable
    private fun BbkhList() {
        // One click counter per filter label, where an odd count opens that label's panel. They
        // are remembered here, so they reset when the tab is left.
        val textClickCount = remember { mutableStateOf(0) }
        val textClickCount1s = remember { mutableStateOf(0) }
        val textClickCount2s = remember { mutableStateOf(0) }
        val textClickCount3s = remember { mutableStateOf(0) }
        // Starts from the keyword already in zxParamB, so the field matches the filter when the
        // tab is shown again.
        val inputValue = remember { mutableStateOf(TextFieldValue(zxParamB?.keywords ?: "")) }
        val listState = rememberLazyListState()
        val previous = remember { mutableStateOf(0) }
        // Runs on entry and whenever isrefreshingB changes. Only a true value loads, and it resets
        // to page 1 and clears isEndB before the request so the footer drops the end text.
        LaunchedEffect(isrefreshingB) {
            if (isrefreshingB == true) {
                currentPageB = 1
                isEndB = false
                mModel.getBbList(currentPageB, zxParamB!!)
            }
        }
        // Keyed on listState, so the observer keeps running as long as this list state stays the
        // same; it also receives the remembered previous holder.
        LaunchedEffect(listState) { BbkhListScrollObserver(listState, this@ZxListCpActivity, previous).observe() }
        Column {
            Row(horizontalArrangement = Arrangement.SpaceAround, modifier = Modifier.fillMaxWidth()) {
                // The label text prefers the agent name, then the department name, then the
                // default caption. Each tap handler gets its own counter first and the other three
                // after it.
                FilterLabel(agentStringB ?: bumenStringB ?: "部门", textClickCount, Modifier.pointerInput(Unit) { TapHandlerIncrementCount(textClickCount, textClickCount1s, textClickCount2s, textClickCount3s).handle(this) })
                FilterLabel("时间", textClickCount1s, Modifier.pointerInput(Unit) { TapHandlerIncrement1s(textClickCount1s, textClickCount, textClickCount2s, textClickCount3s).handle(this) })
                FilterLabel(statusStringB, textClickCount2s, Modifier.pointerInput(Unit) { TapHandlerIncrement2s(textClickCount2s, textClickCount, textClickCount1s, textClickCount3s).handle(this) })
                FilterLabel("更多", textClickCount3s, Modifier.pointerInput(Unit) { TapHandlerIncrement3s(textClickCount3s, textClickCount, textClickCount1s, textClickCount2s).handle(this) })
            }
            when {
                // when picks the first odd counter in label order, so at most one panel shows. If
                // the first and third counters are both odd, only the department panel appears.
                textClickCount.value % 2 != 0 -> Column(Modifier.background(Color(0xFFF5F5F5)).fillMaxWidth()) {
                    // pointerInput keyed on Unit keeps the handler built on the first composition.
                    // That is enough here, because the activity it holds and the remembered
                    // counters it gets never change.
                    Text("部门: ${bumenStringB ?: "不限"}", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpBbkhDepartmentTap(this@ZxListCpActivity)))
                    Text("经纪人: ${agentStringB ?: "不限"}", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpBbkhDepartmentAgentTap(this@ZxListCpActivity)))
                    Row {
                        Text("重置", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpBbkhClearTap(this@ZxListCpActivity)))
                        Text("确定", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpBbkhRefreshTap(this@ZxListCpActivity, textClickCount)))
                    }
                }
                textClickCount1s.value % 2 != 0 -> Column(Modifier.background(Color(0xFFF5F5F5)).fillMaxWidth()) {
                    Text("开始: ${startTimeStringB ?: "请选择"}", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpBbkhTimePickerTap1(this@ZxListCpActivity)))
                    Text("结束: ${endTimeStringB ?: "请选择"}", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpBbkhTimePickerTap2(this@ZxListCpActivity)))
                    Row {
                        Text("重置", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpBbkhClearTimeTap(this@ZxListCpActivity)))
                        Text("确定", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpBbkhRefresh1sTap(this@ZxListCpActivity, textClickCount1s)))
                    }
                }
                textClickCount2s.value % 2 != 0 -> Column(Modifier.background(Color(0xFFF5F5F5)).fillMaxWidth()) {
                    // The index and item are boxed in Ref holders for the handler. pointerInput is
                    // keyed on the item, so a different item in this slot gets a new handler.
                    statusB.forEachIndexed { index, status ->
                        val pos = Ref.IntRef().apply { element = index }
                        val obj = Ref.ObjectRef<BaseObject>().apply { element = status }
                        Chip(status.name, selpos == index, Modifier.pointerInput(status, ZxListCpBbkhStatusTap(this@ZxListCpActivity, pos, obj, textClickCount2s)))
                    }
                }
                textClickCount3s.value % 2 != 0 -> Column(Modifier.background(Color(0xFFF5F5F5)).fillMaxWidth()) {
                    // Every edit writes the keyword straight into zxParamB, with empty text stored
                    // as null; it takes effect on the next load.
                    TextField(value = inputValue.value, onValueChange = {
                        inputValue.value = it
                        zxParamB!!.keywords = if (it.text.isEmpty()) null else it.text
                    }, placeholder = { Text("小区/户型/单号") }, modifier = Modifier.fillMaxWidth().padding(8.dp))
                    Text("来源", modifier = Modifier.padding(horizontal = 16.dp))
                    categoryB.forEachIndexed { index, category ->
                        val pos = Ref.IntRef().apply { element = index }
                        val obj = Ref.ObjectRef<BaseObject>().apply { element = category }
                        Chip(category.name, selpos3B == index, Modifier.pointerInput(category, ZxListCpActivityBbkhTapNoLimit(this@ZxListCpActivity, pos, obj)))
                    }
                    Row {
                        Text("重置", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpActivityBbkhTapReset(this@ZxListCpActivity, inputValue)))
                        Text("确定", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxListCpActivityBbkhTapCount(this@ZxListCpActivity, textClickCount3s)))
                    }
                }
            }
            // A pull sets isrefreshingB, which the LaunchedEffect above turns into a page-1
            // request.
            ZxListBody(isrefreshingB == true, { isrefreshingB = true }, listState, listItemsB, isEndB) { index, item ->
                val pos = Ref.IntRef().apply { element = index }
                // Each row's handler receives the row's index in listItemsB.
                ZxItem(item, Modifier.pointerInput(item) { TapHandlerOpenDetail(this@ZxListCpActivity, pos).handle(this) })
            }
        }
    }

    @Composable
    private fun ZxkhList() {
        // Same counters as BbkhList, but this tab uses only three filters and has no keyword
        // field.
        val textClickCount = remember { mutableStateOf(0) }
        val textClickCount1s = remember { mutableStateOf(0) }
        val textClickCount2s = remember { mutableStateOf(0) }
        val textClickCount3s = remember { mutableStateOf(0) }
        val listState = rememberLazyListState()
        val previous = remember { mutableStateOf(0) }
        // Same page-1 reload as BbkhList, driven by isrefreshingZ.
        LaunchedEffect(isrefreshingZ) {
            if (isrefreshingZ == true) {
                currentPageZ = 1
                isEndZ = false
                mModel.getZxList(currentPageZ, zxParamZ!!)
            }
        }
        // Scroll handling for this tab runs through ZxListCpActivityZxkhScroll, invoked in the
        // effect's coroutine scope.
        LaunchedEffect(listState) { ZxListCpActivityZxkhScroll(listState, this@ZxListCpActivity, previous).invoke(this) }
        Column {
            Row(horizontalArrangement = Arrangement.SpaceAround, modifier = Modifier.fillMaxWidth()) {
                // As in BbkhList, each handler gets its own counter first and the others after it.
                FilterLabel(agentStringZ ?: bumenStringZ ?: "部门", textClickCount, Modifier.pointerInput(Unit, ZxListCpActivityZxkhTapA(textClickCount, textClickCount1s, textClickCount2s, textClickCount3s)))
                FilterLabel(jieDuanZ, textClickCount1s, Modifier.pointerInput(Unit, ZxListCpActivityZxkhTapB(textClickCount1s, textClickCount, textClickCount2s, textClickCount3s)))
                FilterLabel(statusStringZ, textClickCount2s, Modifier.pointerInput(Unit, ZxListCpActivityZxkhTapC(textClickCount2s, textClickCount, textClickCount1s, textClickCount3s)))
            }
            when {
                // Same first-odd-wins order as in BbkhList.
                textClickCount.value % 2 != 0 -> Column(Modifier.background(Color(0xFFF5F5F5)).fillMaxWidth()) {
                    Text("部门: ${bumenStringZ ?: "不限"}", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxDepartmentTapHandler(this@ZxListCpActivity)))
                    Text("经纪人: ${agentStringZ ?: "不限"}", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxDepartmentAgentTapHandler(this@ZxListCpActivity)))
                    Row {
                        Text("重置", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxClearParamTapHandler(this@ZxListCpActivity)))
                        Text("确定", modifier = Modifier.padding(16.dp).pointerInput(Unit, ZxRefreshTapHandler(this@ZxListCpActivity, textClickCount)))
                    }
                }
                textClickCount1s.value % 2 != 0 -> Column(Modifier.background(Color(0xFFF5F5F5)).fillMaxWidth()) {
                    // stepZ is empty until the option response arrives, so this panel shows no
                    // chips before then.
                    stepZ.forEachIndexed { index, step ->
                        val pos = Ref.IntRef().apply { element = index }
                        val obj = Ref.ObjectRef<BaseObject>().apply { element = step }
                        Chip(step.name, selpos4Z == index, Modifier.pointerInput(step, ZxJieduanTapHandler(this@ZxListCpActivity, pos, obj, textClickCount1s)))
                    }
                }
                textClickCount2s.value % 2 != 0 -> Column(Modifier.background(Color(0xFFF5F5F5)).fillMaxWidth()) {
                    // Status chips come from the fixed three-entry list built in getData.
                    statusZ.forEachIndexed { index, status ->
                        val pos = Ref.IntRef().apply { element = index }
                        val obj = Ref.ObjectRef<BaseObject>().apply { element = status }
                        Chip(status.name, selposZ == index, Modifier.pointerInput(status, ZxStatusTapHandler(this@ZxListCpActivity, pos, obj, textClickCount2s)))
                    }
                }
            }
            // A pull sets isrefreshingZ, which reloads page 1 through the effect above.
            ZxListBody(isrefreshingZ == true, { isrefreshingZ = true }, listState, listItemsZ, isEndZ) { index, item ->
                val pos = Ref.IntRef().apply { element = index }
                ZxItem(item, Modifier.pointerInput(item, ZxDetailTapHandler(this@ZxListCpActivity, pos)))
            }
        }
    }

    /**
     * Shared list body: swipe-to-refresh around a lazy list of caller-drawn rows plus one footer
     * row.
     */
    @Composable
    private fun ZxListBody(
        refreshing: Boolean,
        onRefresh: () -> Unit,
        listState: LazyListState,
        items: List<GetZxListResult.Data>,
        end: Boolean,
        row: @Composable (Int, GetZxListResult.Data) -> Unit
    ) {
        // The swipe state is remembered, and its refreshing value follows the caller's flag on
        // each composition.
        SwipeRefresh(state = rememberSwipeRefreshState(refreshing), onRefresh = onRefresh) {
            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    itemsIndexed(items) { index, item -> row(index, item) }
                    item {
                        // Footer: the no-data text shows only when the list is empty and not
                        // refreshing, then the end text if end is set, else the loading text. An
                        // empty list during a refresh therefore shows loading rather than no data.
                        Text(
                            if (items.isEmpty() && !refreshing) "暂无数据" else if (end) "没有更多了" else "加载中...",
                            fontSize = 12.sp, color = Color(0xFF999999),
                            modifier = Modifier.fillMaxWidth().padding(12.dp)
                        )
                    }
                }
            }
        }
    }
}
