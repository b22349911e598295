package com.melmerio.agent.activity.ptwt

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

class PtwtDetailCpActivity : BaseCpActivity() {

    // A white row holding two title/content pairs side by side; the second content is cut to one line.
    @Composable
    fun DetailRowCommon26(title1: String , content1: String, title2: String , content2: String ) {

        // With no bottom padding, stacked rows are spaced only by each row's 6dp top padding.
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)

                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 1.2 to 1.0 weights split the width between the pairs. On a 360dp-wide row, minus
            // 24dp of padding, the first pair gets about 183dp and the second about 153dp. Because
            // fill is true, each pair takes its full share even when its text is short.
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .weight(1.2f, true)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 0.7 to 1.0 give the title about 41% of its pair; in the second pair, 0.8
                // to 1.0 gives about 44%.
                Text(
                    text = title1,
                    modifier = Modifier
                        .weight(0.7f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.textc1),
                    fontSize = 15.sp,
                      textAlign = TextAlign.Left,
                )
                Text(
                    text = content1,
                    modifier = Modifier
                        .weight(1.0f)
                        .wrapContentHeight()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = colorResource(id = R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left,
                )

            }
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .weight(1.0f, true)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title2,
                    modifier = Modifier
                        .weight(0.8f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.textc1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left,
                )

                // Long text ends in an ellipsis instead of wrapping. content1 can still wrap, so
                // the row grows to the taller first pair, and top alignment keeps both titles on
                // the first line.
                Text(
                    text = content2,
                    modifier = Modifier
                        .weight(1.0f)
                        .wrapContentHeight()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    color = colorResource(id = R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )

            }

        }

    }
}
