/*
 * Builds a white, full-width detail row that shows two label and value pairs side by side. Width
 * is shared by weights at two levels: first between the two pairs, then between the label and the
 * value inside each pair. A separate helper turns a pixel count into whole dp using the screen
 * density, and a nested class carries a nullable Int array.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Context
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class ZxDetailCpActivity : BaseCpActivity() {


    // One detail row showing two title and content pairs side by side.
    @Composable
    fun DetailRowCommon26(
        title1: String, content1: String,
        title2: String, content2: String
    ) {
        // Padding is 12dp left and right, 6dp on top and none at the bottom. Top alignment keeps
        // both pairs level with the top when one value wraps onto more lines.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(12.dp, 6.dp, 12.dp, 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            Arrangement.Start,
            Alignment.Top
        ) {
            // With weights of 1.2 against 1, this pair takes 1.2/2.2, about 55%, of the width left
            // after padding. For example, out of 330dp this pair gets about 180dp and the second
            // pair about 150dp.
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .weight(1.2f)
                    .wrapContentHeight(),
                Arrangement.Start,
                Alignment.Top
            ) {
                // The label's weight of 0.7 against the value's 1 gives the label 0.7/1.7, about
                // 41%, of this pair's width.
                Text(
                    text = title1,
                    modifier = Modifier
                        .weight(0.7f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.txtcolor2),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
                // This value has no line limit, so long text wraps and makes the whole row taller.
                Text(
                    text = content1,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(0.dp, 0.dp, 0.dp, 0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
            }
            Row(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .weight(1f)
                    .wrapContentHeight(),
                Arrangement.Start,
                Alignment.Top
            ) {
                // With 0.8 against 1, the label gets 0.8/1.8, about 44%, of the second pair's
                // width.
                Text(
                    text = title2,
                    modifier = Modifier
                        .weight(0.8f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.txtcolor2),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left
                )
                // Unlike the first value, this one is held to one line and cut with an ellipsis,
                // so it never adds height.
                Text(
                    text = content2,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(0.dp, 0.dp, 0.dp, 0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

        }
    }


    /**
     * The Int is divided by a Float density, and the result is truncated toward zero. For example,
     * 300 px at density 2.0 gives 150, and 5 px at density 3.0 gives 1.
     */
    fun pxToDp(px: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (px / density).toInt()
    }

    // Holder for an array of integer ids.
    class Msg {
        /**
         * Starts as a one-slot array holding null until a value is written. Its length stays 1
         * unless the whole array is replaced.
         */
        var ids = arrayOfNulls<Int>(1)

    }
}
