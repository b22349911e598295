package com.melmerio.agent.activity.yixiangjin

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
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class IntentCpDatailActivity : BaseCpActivity() {
    private val topAppBarHeight = 64.dp


    @Composable
    private fun CustomTopAppBar1(
            modifier: Modifier = Modifier,
            title: String
    ) {

        // The bar has a fixed 64dp height, so a title too long for one line may be clipped.
        Row(
                modifier = modifier
                        .fillMaxWidth()
                        .height(topAppBarHeight)
                        .background(colorResource(id = R.color.white)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
        ) {
            // 返回图标
            Image(
                    painter = painterResource(id = R.mipmap.back2),
                    contentDescription = null,
                    modifier = Modifier
                            .padding(start = 12.dp)
                            .height(25.dp)
                            .width(25.dp)
                            .pointerInput(Unit) {
                                // Keying pointerInput on Unit keeps one tap detector for the
                                // composable's lifetime, and a tap closes the whole activity
                                // rather than popping a screen.
                                detectTapGestures(onTap = { finish() })
                            },
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit
            )

            // 标题
            Text(
                    text = title,
                    modifier = Modifier
                            .weight(1f)
                            .padding(end = 20.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )


        }
    }


    @Composable
    fun DetailRow2(
            title: String,
            content: String,
            unit: String
    ) {
        // Background comes before padding, so the padded margin is also white.
        Row(
                modifier = Modifier.background(colorResource(id = R.color.white))
                        .padding(15.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
        ) {
            // 标题
            Text(
                    text = title,
                    modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(0.dp),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Left
            )
            // The weights give the title one third and the value area two thirds of the width left
            // after the 15dp padding.
            Row(
                    modifier = Modifier.weight(2f)
                            .wrapContentHeight(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
            ) {
                // The weighted content takes the rest of this inner row, so long text wraps and
                // the unit stays visible at the end.
                Text(
                        text = content,
                        modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f)
                                .padding(0.dp, 0.dp, 0.dp, 0.dp),
                        color = colorResource(id = R.color.textc),
                        fontSize = 15.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Left
                )
                Text(
                        text = unit,
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(id = R.color.textc),
                        fontSize = 15.sp
                )
            }

        }
        // The divider is emitted beside the row, not inside it, so the caller's layout must stack
        // them vertically. Its 16dp inset differs slightly from the row's 15dp padding.
        Divider(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                        .height(.2.dp),
                color = colorResource(id = R.color.bg1)
        )
    }

}
