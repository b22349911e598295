/*
 * A Compose screen that filters a list: it holds one LpSearchParam, shows a horizontally scrolling
 * row of quick-filter chips, and opens date and type pickers that write their choices into that
 * object. Tapping a chip changes the filter, resets paging to page 1 and requests the list through
 * mModel.getLpList right away. The date and type pickers only update lpSearchParam and the
 * matching display strings, so their values take effect on the next request. Every callback
 * dereferences lpSearchParam with !!, so it must be set before any chip is tapped or any picker is
 * used.
 */
package com.melmerio.agent.activity.loupan

import android.text.TextUtils
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.loupan.entity.LpSearchParam
import com.melmerio.agent.activity.tpgl.TpListActivity
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.timedialog.TimePickerDialog1
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LoupanListNewCpActivity : BaseCpActivity() {
    /**
     * Shared filter state: chip taps and picker callbacks write into it, and the chip tap passes
     * it to getLpList.
     */
    @JvmField
    var lpSearchParam: LpSearchParam? = null
    /**
     * Paging flag; a chip tap sets it back to false so a new filter starts a fresh list.
     */
    @JvmField
    var isEnd = false


    /**
     * Page number sent to getLpList; a chip tap resets it to 1.
     */
    @JvmField
    var currentPage = 0
    /**
     * Chip titles; because this is a snapshot state list, adding or removing titles recomposes
     * CategoryTab1s.
     */
    var categorie1s: SnapshotStateList<String> = mutableStateListOf()


    /**
     * Draws one chip per title and compares each position with selectedCategory, where -1 means no
     * chip is selected; the row scrolls horizontally once the chips are wider than the screen.
     */
    @Composable
    fun CategoryTab1s() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (index in categorie1s.indices) {
                val title = categorie1s[index]
                // The selected chip uses dhzjcolor text on green7; every other chip uses textcolor
                // on f10.
                val textcolorResource =
                    if (selectedCategory == index) {
                        colorResource(id = R.color.dhzjcolor)
                    } else {
                        colorResource(id = R.color.textcolor)
                    }
                val backgroundColor =
                    if (selectedCategory == index) {
                        colorResource(id = R.color.green7)
                    } else {
                        colorResource(id = R.color.f10)
                    }

                // The padding order matters: the outer 8dp falls outside the rounded background
                // and spaces the chips apart, while the inner padding sits inside the background
                // around the text.
                val viewModifier = Modifier
                    .padding(8.dp) // 设置边距
                    .background(backgroundColor, RoundedCornerShape(4.dp)) // 设置背景色和圆角
                    .padding(horizontal = 9.dp, vertical = 3.dp) // 设置内部边距
                    .pointerInput(Unit) {
                        // Each handler keeps the index of its own loop pass. After the toggle it
                        // writes quick_select, resets isrefreshing, isloading and isEnd, sets
                        // currentPage to 1 and requests that page with the updated lpSearchParam.
                        detectTapGestures(
                            onTap = {
                                // Tapping the selected tab again clears the quick filter
                                if (selectedCategory == index) {
                                    selectedCategory = -1
                                } else {
                                    selectedCategory = index
                                }
                                if(selectedCategory == -1){
                                    lpSearchParam!!.quick_select = null
                                }else{
                                    lpSearchParam!!.quick_select = categorie1s[index]
                                }
                                if(lpSearchParam!!.quick_select == "有地图"){
                                    selposYwdt = 1
                                    lpSearchParam!!.has_map = "有地图"
                                }else{
                                    selposYwdt = 0
                                    lpSearchParam!!.has_map = null

                                }
                                isrefreshing = false
                                currentPage = 1
                                isloading = false
                                isEnd = false
                                mModel.getLpList(currentPage, lpSearchParam!!)
                            },
                        )
                    }

                // The chip's label, with the tap handler and styling carried by viewModifier.
                Text(
                    title, modifier = viewModifier,
                    color = textcolorResource,
                    fontSize = 12.sp
                )
            }
        }
    }



    /**
     * numtypeindex 1 edits the start date and 2 edits the end date; any other value leaves the
     * picked time unused.
     */
    private fun showTimePicker(numtypeindex: Int) {

        Calendar.getInstance().add(Calendar.YEAR, -70)
        Calendar.getInstance().add(Calendar.YEAR, 10)
        var mTimepicker = TimePickerDialog1(mContext!!)
        mTimepicker.setCallBack { timePickerView, millseconds ->
            when (numtypeindex) {
                1 -> {
                    val starttime =
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
                    // A new start date is rejected if an end date exists and
                    // TpListActivity.isDate2Bigger(start, end) is false; the toast shows and
                    // nothing is stored.
                    if (!TextUtils.isEmpty(endTimeString) && !TpListActivity.isDate2Bigger(
                            starttime,
                            endTimeString
                        )
                    ) {
                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT)
                            .show()
                        return@setCallBack
                    }
                    // startTimeString and start_at are updated together, but no list request is
                    // made here.
                    startTimeString = starttime
                    lpSearchParam!!.start_at = startTimeString
                }
                2 -> {
                    val endtime =
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millseconds))
                    LogUtil.i("zhangsan","startTimeString=$startTimeString end=$endtime")
                    // This is the mirror check for the end date, with the stored start date passed
                    // first.
                    if (!TextUtils.isEmpty(startTimeString) && !TpListActivity.isDate2Bigger(
                            startTimeString,
                            endtime
                        )
                    ) {
                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT)
                            .show()
                        return@setCallBack
                    }
                    // endTimeString and end_at are kept in step, just like the start date.
                    endTimeString = endtime
                    lpSearchParam!!.end_at = endTimeString
                }
            }
        }
        mTimepicker.show()
    }



    private val numTypeList: List<BaseObject> = ArrayList()
    /**
     * The listener copies the first selected item's alias into time_type and its name into
     * timeTypeString; both become null when the selection is empty.
     */
    private fun showSelectorDialog() {
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("类型")
        selectorDialog.setOptionData(numTypeList)
        selectorDialog.setSelectListener { mutableList, pos ->
            lpSearchParam!!.time_type = mutableList.firstOrNull()?.alias
            timeTypeString = mutableList.firstOrNull()?.name
        }
    }

    /**
     * Both options use the same text for name and alias, so agent_type and operPersonTypeString
     * receive the same value.
     */
    private fun showHouseRenSelectorDialog() {
        val list: MutableList<BaseObject> = ArrayList()
        val b1 = BaseObject(1, "受理人", "受理人")
        val b2 = BaseObject(1, "推荐人", "推荐人")
        list.add(b1)
        list.add(b2)
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("类型")
        selectorDialog.setOptionData(list)
        selectorDialog.setSelectListener { mutableList, pos ->
            lpSearchParam!!.agent_type = mutableList.firstOrNull()?.alias
            operPersonTypeString = mutableList.firstOrNull()?.name
        }
    }


    /**
     * Each option pairs a display label with a field key: community_title, username or mobile.
     */
    private fun showHouseKeyTypeSelectorDialog() {
        val list: MutableList<BaseObject> = ArrayList()
        val b1 = BaseObject(1, "楼盘名称", "community_title")
        val b2 = BaseObject(1, "业主姓名", "username")
        val b3 = BaseObject(1, "业主电话", "mobile")
        list.add(b1)
        list.add(b2)
        list.add(b3)
        val selectorDialog = ValuePairSelectorCpDialog(mContext)
        selectorDialog.setChoiceMode(2)
        selectorDialog.setTitle("类型")
        selectorDialog.setOptionData(list)
        selectorDialog.setSelectListener { mutableList, pos ->

        }
    }


}
