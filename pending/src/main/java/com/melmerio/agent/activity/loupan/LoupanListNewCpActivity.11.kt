/*
 * A Compose filter panel inside a building-list activity that edits the shared lpSearchParam as
 * the user picks options. A tab row and a scrollable column of filter sections stay linked in both
 * directions: tapping a tab scrolls the column, and scrolling re-highlights a tab. Option lists
 * feed FilterSection rows whose callbacks store the chosen index and the item's alias in
 * lpSearchParam. The department picker goes through launcher1, and the date fields open dialogs.
 * Reset clears the panel state, while confirm reconciles quick_select with the map filter and
 * bumps shared counters.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.SelectHouseOrgActivity
import com.melmerio.agent.activity.loupan.entity.LpSearchParam
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.launch

class LoupanListNewCpActivity : BaseCpActivity() {
    /**
     * Every callback below dereferences this with !!, so it must be assigned before any option
     * tap, reset or confirm, or those handlers throw NullPointerException.
     */
    var lpSearchParam: LpSearchParam? = null

    /**
     * The department selector launches this with an intent for SelectHouseOrgActivity that carries
     * the extra "from" set to "请选择".
     */
    private val launcher1: ActivityResultLauncher<Intent>
    /**
     * These five option lists start empty. A section's callback indexes its own list with the
     * tapped position, so that position must stay inside the list's current size.
     */
    private var mTypes: List<BaseObject> = ArrayList()
    private var mLevels: List<BaseObject> = ArrayList()
    private var mYwfbs: List<BaseObject> = ArrayList()
    private var mYwdts: List<BaseObject> = ArrayList()
    private var mShzts: List<BaseObject> = ArrayList()

    /**
     * Because this is a snapshot list, changes recompose its readers. onConfirm scans it for the
     * entry "有地图" to pick selectedCategory.
     */
    private var categorie1s: SnapshotStateList<String> = mutableStateListOf()

    /**
     * The outer Column stacks the tab row, the options column, the action buttons and the mask.
     * The options column has weight 2f and the mask 0.6f, so the height left after the tabs and
     * buttons splits 2:0.6, about 77% for options and 23% for the mask.
     */
    @Composable
    private fun FilterPanelContent(animatedOpacity2s: Float) {
        Column(
            modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) {
                        val event = awaitPointerEvent()
                        event.changes.forEach {
                            if (it.pressed) it.consume()
                        } // 消耗按下的指针事件
                    }
                }
            }.background(colorResource(id = R.color.transparent))
        ) {
            val scrollState = rememberScrollState()
            val scope = rememberCoroutineScope()

            // Holds one Int per filter section, five in all, matching the section numbers 0 to 4
            // passed to FilterSection. Each starts at 0, and the scroll effect below raises
            // entries.
            val selectionTabIndexes = remember { mutableStateListOf(0, 0, 0, 0, 0) }
            val selectedTabIndex = remember { mutableStateOf(0) }

            // 选项卡
            SearchTab(
                selectedTabIndex.value,
                onSelectedIndexChange = {
                    selectedTabIndex.value = it
                    when (it) {
                        // The tab taps scroll to fixed pixel offsets. Each offset falls inside the
                        // scroll range that the effect below maps back to the same tab for tabs 0
                        // to 2. For example, tapping tab 2 scrolls to 280, and since 250 ≤ 280 <
                        // 380, the effect selects 2 again.
                        0 -> scope.launch { scrollState.scrollTo(0); }
                        1 -> scope.launch { scrollState.scrollTo(82) }
                        2 -> scope.launch { scrollState.scrollTo(280) }
                        3 -> scope.launch { scrollState.scrollTo(500) }
                    }
                }
            )

            // Because the effect is keyed on the scroll value, it restarts on every scroll change,
            // both user drags and the scrollTo calls above. The last run therefore decides the
            // highlighted tab.
            LaunchedEffect(scrollState.value) {
                // 根据垂直滚动值高亮对应的 tab
                val scrollVal = scrollState.value
                // Every value of 250 or more selects tab 2. For example, 60 gives 0, 120 gives 1,
                // and 300 or 600 both give 2.
                val newIndex = when {
                    scrollVal < 70 -> 0
                    scrollVal < 250 -> 1
                    scrollVal < 380 -> 2
                    else -> 2
                }
                selectedTabIndex.value = newIndex
                // 将当前索引存储到 selectionTabIndexes 中
                selectionTabIndexes.getOrNull(newIndex)?.let { existing ->
                    selectionTabIndexes[newIndex] = existing.coerceAtLeast(newIndex)
                }
            }

            // 搜索参数内容
            Column(
                modifier = Modifier.fillMaxWidth()
                    .weight(2f)
                    .background(colorResource(R.color.white))
                    .verticalScroll(scrollState)
            ) {

                FilterSection("类型",
                    0,
                    selectionTabIndexes,
                    mTypes,
                    selposType
                ) {
                    // The index is kept for highlighting. The search parameter receives the
                    // option's alias rather than its position, so the two must come from the same
                    // mTypes snapshot.
                    selposType = it
                    lpSearchParam!!.community_type = mTypes[it].alias
                }
                FilterSection("等级", 1, selectionTabIndexes, mLevels, selposLevel) {
                    selposLevel = it
                    lpSearchParam!!.level = mLevels[it].alias
                }

                FilterSection("有无房本", 2, selectionTabIndexes, mYwfbs, selposYwfb) {
                    selposYwfb = it
                    lpSearchParam!!.has_cert = mYwfbs[it].alias
                }
                FilterSection("地图", 3, selectionTabIndexes, mYwdts, selposYwdt) {
                    selposYwdt = it
                    lpSearchParam!!.has_map = mYwdts[it].alias
                }
                FilterSection("审核状态", 4, selectionTabIndexes, mShzts, selposShzt) {
                    selposShzt = it
                    lpSearchParam!!.approve_status = mShzts[it].alias
                }

                Text(
                    text = "部门",
                    modifier = Modifier.padding(start=12.dp,end=0.dp, top=16.dp,bottom=8.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )


                Row(modifier=Modifier.fillMaxWidth().wrapContentHeight().padding(start=10.dp,end=10.dp, top=5.dp,bottom=12.dp),verticalAlignment = Alignment.CenterVertically
                ) {

                    // The shown text comes from operBaString, which reset blanks. Tapping hands
                    // the department choice to launcher1 rather than to a local dialog.
                    DropdownSelector(
                        value = safe(operBaString, "请选择"),
                        label = "请选择",
                        modifier = Modifier.weight(3f),
                        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 4.dp, bottomEnd =4.dp, bottomStart = 0.dp),
                        onDateClick = {
                            val intent = Intent(mContext, SelectHouseOrgActivity::class.java)
                            intent.putExtra("from", "请选择")
                            launcher1.launch(intent)
                        }

                    )
                }

                Text(
                    text = "日期",
                    modifier = Modifier.padding(start=12.dp,end=0.dp, top=16.dp,bottom=8.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(modifier=Modifier.fillMaxWidth().wrapContentHeight().padding(start=8.dp,end=10.dp, top=5.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
                ) {

                    // The three date selectors each take weight 1f, so they share the row width
                    // equally. The 10 dp empty Text views between them only add spacing.
                    DropdownSelector(
                        value = safe(timeTypeString, "创建时间"),
                        label = "创建时间",
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 0.dp, bottomEnd =0.dp, bottomStart = 4.dp),
                        onDateClick = {
                            showSelectorDialog()
                        },
                        textPadding = 15.dp,
                        textAlign = TextAlign.Center,
                        trailingIconResId = R.mipmap.icon_down,
                        iconPadding = 8.dp
                    )
                    Text("", modifier=Modifier.width(10.dp).wrapContentHeight(), fontSize=16.sp,color= colorResource(R.color.grayfont), textAlign = TextAlign.Center)

                    DropdownSelector(
                        value = safe(startTimeString, "开始日期"),
                        label="开始日期",
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(1.dp),
                        onDateClick = {
                            showTimePicker(1)
                        },
                        textPadding = 3.dp,
                        textAlign = TextAlign.Center,
                        trailingIconResId = R.mipmap.icon_down,
                        iconPadding = 8.dp
                    )
                    Text("", modifier=Modifier.width(10.dp).wrapContentHeight(), fontSize=16.sp,color= colorResource(R.color.grayfont), textAlign = TextAlign.Center)

                    DropdownSelector(
                        value = safe(endTimeString, "结束日期"),
                        label="结束日期",
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(1.dp),
                        onDateClick = {
                            showTimePicker(2)
                        },
                        textPadding = 3.dp,
                        textAlign = TextAlign.Center,
                        trailingIconResId = R.mipmap.icon_down,
                        iconPadding = 8.dp
                    )
                }
            } // end Column content

            // Reset puts every selection index back to 0 and blanks the display strings. It nulls
            // each filter in lpSearchParam, including org_id and agent_id. time_type returns to
            // "创建时间", the same text as that selector's label. quick_select and selectedCategory
            // are left untouched here, and onConfirm reconciles them with has_map later.
            ActionButtonRow(onReset = {
                selposType = 0
                selposLevel = 0
                selposYwfb = 0
                selposYwdt = 0
                selposShzt = 0
                operBaString = ""

                timeTypeString = ""
                startTimeString = ""
                endTimeString = ""

                lpSearchParam!!.community_type = null
                lpSearchParam!!.level = null
                lpSearchParam!!.has_cert = null
                lpSearchParam!!.has_map = null
                lpSearchParam!!.approve_status = null

                lpSearchParam!!.org_id = null
                lpSearchParam!!.agent_id = null

                lpSearchParam!!.time_type = "创建时间"
                lpSearchParam!!.start_at = null
                lpSearchParam!!.end_at = null

            }, onConfirm = {

                if(lpSearchParam!!.has_map=="有地图"){
                    lpSearchParam!!.quick_select = "有地图"
                    // The loop does not break, so if categorie1s holds "有地图" more than once, the
                    // last position wins. If it holds none, selectedCategory keeps its previous
                    // value.
                    for (i in 0 until categorie1s.size){
                        if(categorie1s[i]=="有地图"){
                            selectedCategory = i
                        }
                    }
                }else {
                    // Only a quick_select that equals "有地图" is cleared here, with selectedCategory
                    // set to -1. Any other quick_select value survives a confirm with no map
                    // filter. After a reset, has_map is null, so this branch removes a map
                    // quick_select that was left behind.
                    if(lpSearchParam!!.quick_select=="有地图"){
                        lpSearchParam!!.quick_select = null
                        selectedCategory = -1
                    }
                }
                textClickCount2s++
                isrefreshing = true

            })

            // 遮罩区域，点击时计数加一
            Spacer(
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.mask_color1))
                    .pointerInput(Unit) {
                        // A tap on the mask increments textClickCount2s, the same counter
                        // onConfirm increments. Unlike confirm, it does not set isrefreshing or
                        // touch quick_select.
                        detectTapGestures(
                            onTap = {
                                textClickCount2s++
                            }
                        )
                    }
            )
        } // end Column
    }
}
