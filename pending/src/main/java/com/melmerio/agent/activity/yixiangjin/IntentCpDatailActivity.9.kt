package com.melmerio.agent.activity.yixiangjin

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

/**
 * Detail screen rows come in two styles: a title with a copyable value, and a weighted title/value
 * pair with a divider.
 */
class IntentCpDatailActivity : BaseCpActivity(){

    // Detail row with title, content and a copy icon shown when content is not empty
    @Composable
    fun DetailRow1(title: String, content: String) {
        // Background comes before padding, so the padded area is painted white too. The zero top
        // padding and 14dp bottom padding keep stacked rows close.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.white),
                )
                .padding(15.dp, 0.dp, 15.dp, 14.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            androidx.compose.material3.Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp, 0.dp, 0.dp, 0.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
            Text( // 内容（次要显示）
                text = content,
                color = colorResource(id = R.color.textc),
                fontSize = 15.sp,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(20.dp, 0.dp, 0.dp, 0.dp)
            )

            // The copy icon appears only for non-empty content, so an empty value never offers an
            // empty copy.
            if (!TextUtils.isEmpty(content)) {
                Image(
                    painter = painterResource(id = R.mipmap.copy),
                    contentDescription = null, // 必须提供描述
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .padding(8.dp,0.dp,0.dp,0.dp)
                        .height(13.dp)
                        .width(13.dp)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            // Each row's click copies that row's own content string, not the
                            // title.
                            copy(content)
                        }
                )
            }
        }
    }

    // Detail row with bold title and content, followed by a divider
    @Composable
    fun DetailRow0(title: String, content: String) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.white),
                )
                .padding(15.dp, 15.dp, 15.dp, 15.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Weights 1f and 2f split the row's inner width 1:2; with 330dp left after the 15dp
            // side padding, the title gets 110dp and the content 220dp.
            Text( // 标题（主要显示）
                text = title,
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(0.dp)
            )
            Text( // 内容（次要显示）
                text = content,
                color = colorResource(id = R.color.textc),
                fontSize = 15.sp,
                textAlign = TextAlign.Left, // 文本水平左对齐
                modifier = Modifier
                    .weight(2f)
                    .wrapContentHeight()
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
            )
        }
        // The divider is emitted after the Row, not inside it, so it sits below the row in the
        // caller's layout. Because padding comes before height, the 0.2dp line is inset 16dp on
        // each side.
        Divider(
            color = colorResource(id = R.color.bg1),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .height(0.2.dp)
        )
    }
}
