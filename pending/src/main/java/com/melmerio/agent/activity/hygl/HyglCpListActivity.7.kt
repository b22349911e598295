package com.melmerio.agent.activity.hygl

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.hygl.entity.HyglSearchParam
import com.melmerio.agent.activity.tpgl.TpListActivity
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.widget.timedialog.TimePickerDialog1
import com.melmerio.agent.widget.wheel.ValuePairSelectorCpDialog
import com.google.accompanist.swiperefresh.SwipeRefreshState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HyglCpListActivity : BaseCpActivity() {



    private var searchParam: HyglSearchParam? = null


    /**
     * id 1 sets the start date and id 2 the end date. Any other id leaves both unchanged.
     */
    private fun showTimePicker(id: Int){
        val now = Calendar.getInstance()
        now.add(Calendar.YEAR, -70)
        val now1 = Calendar.getInstance()
        now1.add(Calendar.YEAR, 10)
        val picker= TimePickerDialog1(mContext!!)
        picker.setCallBack { _, timeT ->
            when(id) {
                1 -> {
                    // Dates are formatted as yyyy-MM-dd both for the range check and for the value
                    // stored in searchParam.
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeT))
                    // A new start date is kept only if no end date is set or isDate2Bigger(start,
                    // end) holds. Otherwise the toast shows and the old value stays.
                    if (TextUtils.isEmpty(endTimeString) || TpListActivity.isDate2Bigger(
                            format,
                            endTimeString
                        )
                    ) {
                        startTimeString = format
                        // searchParam must be assigned before a date is picked, or this throws.
                        searchParam!!.start_at = startTimeString
                    } else {
                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show()
                    }

                }
                2 -> {
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeT))
                    if (TextUtils.isEmpty(startTimeString) || TpListActivity.isDate2Bigger(
                            startTimeString,
                            format
                        )
                    ) {
                        endTimeString = format
                        searchParam!!.end_at = endTimeString
                    } else {
                        Toast.makeText(mContext, "结束时间必须大于等于开始时间", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
        picker.show()

    }

    private fun showSelectorDialog() {
        val valuePairs = ArrayList<BaseObject>()
        val valuePair = BaseObject<String>(1, "创建日期", "创建日期")
        val valuePair1 = BaseObject<String>(1, "核验日期", "核验日期")
        valuePairs.add(valuePair)
        valuePairs.add(valuePair1)
        val dialog = ValuePairSelectorCpDialog(mContext)
        dialog.setChoiceMode(2)
        dialog.setTitle("类型")
        dialog.setOptionData(valuePairs)
        // Only the first picked item is used. An empty list sets both date_type and timeTypeString
        // to null.
        dialog.setSelectListener { pickerList, _ ->
            searchParam!!.date_type = pickerList!!.firstOrNull()?.alias
            timeTypeString = pickerList.firstOrNull()?.name
        }
    }

    private fun showSelectorDialog1() {
        val valuePairs = ArrayList<BaseObject>()
        val valuePair = BaseObject<String>(1, "房源编号", "房源编号")
        val valuePair1 = BaseObject<String>(1, "核验编号", "核验编号")
        val valuePair3 = BaseObject<String>(1, "业主姓名", "业主姓名")
        val valuePair2 = BaseObject<String>(1, "手机号", "手机号")
        valuePairs.add(valuePair)
        valuePairs.add(valuePair1)
        valuePairs.add(valuePair3)
        valuePairs.add(valuePair2)
        val dialog = ValuePairSelectorCpDialog(mContext)
        dialog.setChoiceMode(2)
        dialog.setTitle("编号类型")
        dialog.setOptionData(valuePairs)
        // Only the first picked item is used. An empty list sets both key_type and bhTypeString to
        // null.
        dialog.setSelectListener { pickerList, _ ->
            searchParam!!.key_type = pickerList!!.firstOrNull()?.alias
            bhTypeString = pickerList.firstOrNull()?.name
        }
    }

    /**
     * 自定义刷新动画
     */
    @Composable
    fun AnimationIndicator2(
        swipeRefreshState: SwipeRefreshState,
        refreshTriggerDistance: Dp
    ){


        // Starts one full trigger distance above its slot, so nothing shows before the first pull.
        var materialIndicatorOffset by remember {
            mutableStateOf(-refreshTriggerDistance)
        }
        var show1 by remember {
            mutableStateOf(true)
        }
        val coroutineScope = rememberCoroutineScope()
        // While refreshing, the bar sits fully in view and the frame animation runs. Otherwise it
        // follows the finger and the animation stops.
        if (swipeRefreshState.isRefreshing) {
            materialIndicatorOffset = 0.dp
            show1 = true
        }
        else {
            val offsetY = with(LocalDensity.current) {
                swipeRefreshState.indicatorOffset.toDp()
            }

            // Hides the bar by how much the pull falls short of the trigger distance. For example,
            // with an 80dp trigger and a 30dp pull the offset is -50dp. It is capped at 0dp so
            // pulling past the trigger never pushes the bar below its resting place.
            materialIndicatorOffset =
                (offsetY - refreshTriggerDistance)
                    .coerceAtMost(0.dp)
            show1 = false
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(refreshTriggerDistance)
                .offset(y = materialIndicatorOffset)
                .background(colorResource(id = R.color.background)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            AndroidView(
                factory = {
                    val loadLayout =
                        ImageView(it)
                    loadLayout.setImageDrawable(
                        getDrawable(R.drawable.load_fanimation)
                    )
                    val drawable =
                        loadLayout.drawable as AnimationDrawable
                    loadLayout
                },update = {
                    val drawable =
                        it.drawable as AnimationDrawable
                    if (show1){
                        drawable.start()
                    }else{
                        drawable.stop()
                    }

                },modifier = Modifier.size(48.dp)
            )
        }



    }
}
