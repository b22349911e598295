package com.melmerio.agent.activity.ptwt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class PtwtDetailCpActivity : BaseCpActivity() {

    // Two-column detail row, each column holding a title and its content.
    @Composable
    fun DetailRowCommon46(
        title1: String,
        content1: String,
        title2: String,
        content2: String,
    ) {
        // Only top padding is set, so stacked rows sit 6 dp apart with no space below the last
        // one.
        Row(
            Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 1.2 and 1 split the width left after the outer 12 dp side padding: about 55%
            // goes to this column and 45% to the second. For example, on a 336 dp inner width this
            // column gets about 183 dp.
            Row(modifier= Modifier
                .background(colorResource(R.color.white))
                .weight(1.2f)
                .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    text = title1,
                    fontSize = 15.sp,
                    color = colorResource(R.color.textc1)
                )
                // The content shows orange only when it exactly equals "待受理". Any other value,
                // including an empty one, uses dhzjcolor. This text has no line limit, so long
                // content wraps and makes the row taller.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    text = content1,
                    fontSize = 15.sp,
                    color = colorResource(if (content1=="待受理") R.color.orange else R.color.dhzjcolor)
                )
            }

            Row(modifier= Modifier
                .background(colorResource(R.color.white))
                .weight(1f)
                .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    text = title2,
                    fontSize = 15.sp,
                    color = colorResource(R.color.textc1)
                )
                // This text is kept to one line and ends with an ellipsis, so long content never
                // wraps or grows past its 1f column.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    text = content2,
                    fontSize = 15.sp,
                    color = colorResource(R.color.blackfont1),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}
