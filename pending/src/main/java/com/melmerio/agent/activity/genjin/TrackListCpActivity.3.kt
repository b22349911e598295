package com.melmerio.agent.activity.genjin

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.TrackRecorderBean
import java.text.SimpleDateFormat
import java.util.Date

class TrackListCpActivity : BaseCpActivity() {

    private lateinit var navController: NavController
    private var selIndex = 0  // 0=跟进, 1=带看

    // Tab selection handler: reports the index, then refreshes and opens the matching page
    private fun onTabSelected(onSelect: (Int) -> Unit, index: Int) {
        onSelect(index)
        when (index) {
            0 -> {
                selIndex = 0
                isrefreshing = true
                navController.navigate("genjin")
            }
            1 -> {
                selIndex = 1
                isrefreshingD = true
                navController.navigate("daikan")
            }
        }
    }

    // isrefreshing / houseKeyTypeString / operBaString compose state
    private var isrefreshing: Boolean? by mutableStateOf(false)

    private var houseKeyTypeString: String? by mutableStateOf("4")

    private var operBaString: String? by mutableStateOf("10")

    var description: TextFieldValue by mutableStateOf(TextFieldValue(""))

    internal var isloading: Boolean? by mutableStateOf(false)

    var listItems: List<TrackRecorderBean.DataBeanX.DataBean> = emptyList()

    private var keywordH: String? by mutableStateOf(null)

    // ==================== 时间格式化 ====================

    // Returns a relative time ("刚刚", "N秒前" ...) within a week, otherwise the plain timestamp
    private fun initStr(s: String?): TimeDisplay {
        if (TextUtils.isEmpty(s)) return TimeDisplay("", "", false)
        try {
            // parse() reads from the start of the string and ignores any trailing text, so values
            // longer than 19 characters still parse.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = formatter.parse(s)
            if (date == null) return TimeDisplay(
                s!!.substring(0, minOf(s.length, 19)), "", false
            )

            val milliseconds = Date().time - date.time
            // 19 characters is the length of "yyyy-MM-dd HH:mm:ss", so any trailing text is cut
            // from the shown timestamp.
            val dataStr = s!!.substring(0, minOf(s.length, 19))
            val seconds = milliseconds / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24

            return when {
                // A timestamp in the future gives a negative difference and also lands here as
                // "刚刚".
                milliseconds < 1000 -> TimeDisplay("刚刚", dataStr, true)
                milliseconds < 60 * 1000 -> TimeDisplay("${seconds.toInt()}秒前", dataStr, true)
                // Integer division rounds down: 90,000 ms gives 90 seconds and shows "1分钟前".
                milliseconds < 60 * 60 * 1000 -> TimeDisplay("${minutes.toInt()}分钟前", dataStr, true)
                milliseconds < 24 * 60 * 60 * 1000 -> TimeDisplay("${hours.toInt()}小时前", dataStr, true)
                milliseconds < 7 * 24 * 60 * 60 * 1000 -> TimeDisplay("${days.toInt()}天前", dataStr, true)
                else -> TimeDisplay(dataStr, "", false)
            }
        } catch (_: Exception) {
            // On a parse error the raw text, cut to 19 characters, is shown instead of a relative
            // time.
            return TimeDisplay(s!!.substring(0, minOf(s.length, 19)), "", false)
        }
    }

}
