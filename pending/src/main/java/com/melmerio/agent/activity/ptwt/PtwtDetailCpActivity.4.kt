package com.melmerio.agent.activity.ptwt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

// Holds the DetailRowCommon366 composable, which draws a white row with a title and a content text.
class PtwtDetailCpActivity : BaseCpActivity() {

    @Composable
    fun DetailRowCommon366(title: String, content: String) {
        // Background comes before padding, so the 12dp side insets and 6dp top inset are painted
        // white too. The inner row is the only weighted child, so its 1.2f weight just gives it
        // all the remaining width.
        Row(
            Modifier
                .background(colorResource(R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            //标题
            Row(
                Modifier
                    .background(colorResource(R.color.white)).weight(1.2f)
                    .wrapContentHeight()
            ) {
                // The third positional argument is the text colour. Title and content share the
                // 15sp size and differ only in colour.
                Text(
                    text = title,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    colorResource(R.color.textc1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
                // Content follows the title directly in the same row, kept 10dp apart by its start
                // padding rather than lined up in a column.
                Text(
                    text = content,
                    Modifier
                        .padding(start = 10.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    colorResource(R.color.blackfont1),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
            }
        }
    }
}
