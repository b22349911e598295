package com.melmerio.agent.activity.hkbn

import android.widget.PopupWindow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.HkbClientAnalyze
import com.melmerio.agent.utils.safe

class HkbDetailCpActivity : BaseCpActivity() {


    private var popWindowOper: PopupWindow? = null

    @Composable
    private fun createProgress(
        items: List<HkbClientAnalyze.HouseHistory>
    ) {
        // One row per entry; each bar is scaled against the first entry's count
        if (items.size > 0) {
            for (index in 0..(items.size - 1)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    createStyledText2(
                        text = safe(items[index].title, ""),
                        color = colorResource(id = R.color.black2),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp)
                    )
                    // The first entry is the reference, so its bar is always drawn full without
                    // dividing.
                    if (index == 0) {
                        createProgressBar(
                            progress = 1f,
                            modifier = Modifier
                                .weight(1f)
                                .height(12.dp),
                            progressColor = colorResource(id = R.color.dhzjcolor),
                            backgroundColor = colorResource(id = R.color.bg1)
                        )
                    } else {
                        // Ratio of this entry's count to the first entry's count. For example, 10
                        // against a first count of 40 gives a bar 0.25 full.
                        createProgressBar(
                            progress = items[index].times.toFloat() / items[0].times,
                            modifier = Modifier
                                .weight(1f)
                                .height(12.dp),
                            progressColor = colorResource(id = R.color.dhzjcolor),
                            backgroundColor = colorResource(id = R.color.bg1)
                        )
                    }

                    // With weights 1, 1 and 0.5, the title and the bar each take 40% of the row
                    // width and the count takes 20%.
                    createStyledText2(
                        text = items[index].times.toString(),
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.black2),
                        modifier = Modifier
                            .weight(0.5f),
                        textAlign = TextAlign.Center
                    )
                }

            }
        }

    }


    /**
     * Does nothing when no window is held. The reference is cleared only after dismissing a window
     * that was showing, so a window held but not showing stays referenced.
     */
    private fun dissmissOperWindow() {
        popWindowOper?.let {
            if (it.isShowing) {
                it.dismiss()
                popWindowOper = null
            }
        }
    }

}
