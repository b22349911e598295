package com.melmerio.agent.activity.ptwt

import android.text.TextUtils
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
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

/**
 * DetailRowCommon16 draws one detail row with a title, a copyable content text and an arrow.
 * copy(text: String) copies the given text.
 */
class PtwtDetailCpActivity : BaseCpActivity() {

    /**
     * Every row draws the arrow, but the copy icon appears only when content is non-empty.
     */
    @Composable
    fun DetailRowCommon16(title: String, content: String) {
        // Background is applied before padding, so the padded margin is painted white as well.
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Texts align to the row top, so when content wraps the title stays level with its
            // first line.
            Text(
                text = title,
                color = colorResource(id = R.color.textc1),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(0.dp), // margin 通过 padding 实现
                fontSize = 15.sp
            )
            // Content is cut off with an ellipsis after 3 lines.
            Text(
                text = content,
                color = colorResource(id = R.color.blackfont1),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp), // margin-left 通过 padding 实现
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                fontSize = 15.sp
            )
            // TextUtils.isEmpty is true for null or "", so an empty value gets no copy icon and
            // nothing can be copied.
            if (!TextUtils.isEmpty(content)) {
                // Padding comes before size, giving an 8dp gap before a 13x13dp icon that is
                // centred vertically, unlike the texts.
                Image(
                    painter = painterResource(id = R.mipmap.copy),
                    contentDescription = null,
                    modifier = Modifier
                       .padding(start = 8.dp)
                        .height(13.dp)
                        .width(13.dp)
                        .align(Alignment.CenterVertically)
                        .pointerInput(Unit) {
                            // A tap copies the row's content, never its title.
                            detectTapGestures(onTap = {
                                copy(content)
                            })
                        },
                    contentScale = ContentScale.Fit
                )
            }
            // The arrow has no tap handler here and follows the copy icon, or the content directly
            // when content is empty.
            Image(
                painter = painterResource(id = R.mipmap.go6),
                contentDescription = null,
                modifier = Modifier
                      .padding(start = 8.dp)
                    .width(12.dp)
                    .height(12.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit
            )

        }
    }


}
