package com.melmerio.agent.activity.ptwt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.R

// Detail rows: a title and a text line, with an arrow or location icon.
class PtwtDetailCpActivity : BaseCpActivity() {
    /**
     * Row with title, then up to three lines of content, then a 12dp arrow icon.
     */
    @Composable
    fun DetailRowCommon17(
        title: String,
        content: String,
    ){
        // Background comes before padding, so the white also fills the padded edges. Bottom
        // padding is 0, so stacked rows are spaced only by each row's 6dp top padding.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    // The empty tap handler still consumes taps on the row, so a tappable
                    // container behind it does not react to them.
                    detectTapGestures(onTap = { })
                },

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                fontSize = 15.sp,
                text = title,
                color = colorResource(id = R.color.textc1),
            )
            // Long content wraps up to three lines, then ends with an ellipsis.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp),
                fontSize = 15.sp,
                color = colorResource(id = R.color.blackfont1),
                text = content,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            // Overrides the row's Top alignment, so the arrow centres against multi-line content
            // while the texts stay top-aligned. A null description marks the icon as decorative
            // for accessibility.
            Image(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(12.dp)
                    .height(12.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = R.mipmap.`go6`),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
        }
    }

    /**
     * Single-line variant with the location icon placed between title and content, all centred
     * vertically.
     */
    @Composable
    fun DetailRowCommon2(
        title: String,
        content: String,
    ){
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { })
                },

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp),
                fontSize = 15.sp,
                text = title,
                color = colorResource(id = R.color.textc1),
            )
            Image(
                modifier = Modifier.padding(start = 12.dp).wrapContentSize(),
                painter = painterResource(id = R.mipmap.`loca`),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
            // Content stays on one line, so anything longer is cut with an ellipsis.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 3.dp),
                fontSize = 15.sp,
                color = colorResource(id = R.color.blackfont1),
                text = content,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
