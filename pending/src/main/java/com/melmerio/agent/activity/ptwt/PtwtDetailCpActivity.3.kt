package com.melmerio.agent.activity.ptwt

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class PtwtDetailCpActivity : BaseCpActivity() {

    // Converts a dp value to pixels, rounded to the nearest whole pixel.
    fun dpTpPxc(value: Float): Int {
        val px: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
        // Adding 0.5 before truncating rounds half up for non-negative results, e.g. 2.5dp at
        // density 3.0 gives 7.5px, which becomes 8. Negative results round toward zero instead.
        return (px + 0.5).toInt()
    }

    // Detail row with the title on the left and its content beside it; the content is
    // highlighted when it reads "已录入".
    @Composable
    fun DetailRowCommon36(title: String, content: String) {
        // Background comes before padding, so the padding is white too. With bottom padding 0,
        // stacked rows are separated only by each row's 6dp top padding.
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(
                    start = 12.dp,
                    top = 6.dp,
                    end = 12.dp,
                    bottom = 0.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 1.2 against the empty row's 1.0 give this group about 55% of the inner
            // width.
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .weight(1.2f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Title weight 0.7 against the content's 1.0 gives the title about 41% of this
                // group.
                Text(
                    title,
                    Modifier
                        .weight(0.7f)
                        .wrapContentHeight()
                        .padding(
                            0.dp
                        ),
                    colorResource(R.color.textc1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )

                // The color check is an exact match, so any other text, including empty, uses
                // blackfont1.
                Text(
                    content,
                    Modifier
                        .weight(1.0f)
                        .wrapContentHeight()
                        .padding(
                            0.dp
                        ),
                    if (content == "已录入") colorResource(R.color.dhzjcolor) else colorResource(R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
            }
            // This row is empty and only reserves the remaining ~45% of the width.
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .weight(1.0f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
            }
        }
    }

}
