package com.melmerio.agent.activity.zhuangxiu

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class ZxAddCpActivity : BaseCpActivity() {

    /**
     * One detail row: a title, a content text and an optional arrow, with a tap handler.
     */
    @Composable
    fun DetailRow1(title: String, content: String?, b: Boolean, index: String) {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 12.dp, end = 12.dp, top = 14.dp, bottom = 14.dp)
                .pointerInput(Unit) {
                    detectTapGestures {
                        onDetailRowClick(index)
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 1f and 3f weights split the width 1:3, e.g. 336dp inside the padding gives 84dp
            // for the title and 252dp for the content.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Row(
                modifier = Modifier
                    .weight(3f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Null content shows as the text "null", in black, because only the exact string
                // 请选择 turns grey.
                Text(
                    text = content.toString(),
                    modifier = Modifier
                        .weight(3f)
                        .padding(start = 36.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                    color = if (content != "请选择") colorResource(id = R.color.black)
                    else colorResource(id = R.color.txtcolor5),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left,
                )
                // When b is false, the text also takes the 16dp the arrow would use.
                if (b) {
                    Image(
                        painter = painterResource(id = R.mipmap.go6),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 3.dp, top = 0.dp, bottom = 0.dp)
                            .width(13.dp)
                            .height(13.dp)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
