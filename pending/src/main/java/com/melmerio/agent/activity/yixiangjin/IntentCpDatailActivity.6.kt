package com.melmerio.agent.activity.yixiangjin

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.entity.GetLookIntentPayLogList

class IntentCpDatailActivity : BaseCpActivity() {
    @Composable
    fun DisplayImageGrid1(lists: MutableList<GetLookIntentPayLogList.LookIntentPayLog.Pics>) {
        // An empty list shows a centered placeholder instead of the grid.
        if (lists.isEmpty()) {
            Text(
                text = "暂无",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 15.dp, end = 15.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        } else {
            FlowRow(
                modifier = Modifier.padding(
                    start = 40.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
            ) {

                // Padding comes before size, so each tile takes 73x65dp and its image stays
                // 55x55dp.
                lists.forEachIndexed { index, item ->
                    Box(
                        modifier = Modifier
                            .padding(end = 18.dp, bottom = 10.dp)
                            .size(55.dp)
                    ) {
                        // FillBounds stretches each picture to the 55dp square without keeping its
                        // aspect ratio.
                        AsyncImage(
                            model = item.link, contentDescription = null,
                            modifier = Modifier
                                .padding(0.dp)
                                .size(55.dp)
                                .clickable {
                                    // Opens the image viewer with all links, starting at the tapped one
                                    val intent =
                                        Intent(mContext, KeyImgActivty::class.java)
                                    // The list is rebuilt from lists on each tap rather than kept
                                    // per tile.
                                    val urlList = ArrayList<String?>()
                                    for (item1 in lists) {
                                        // A string template turns a null link into the literal
                                        // text "null", so the list always has one entry per item
                                        // and no nulls.
                                        urlList.add("${item1.link}")
                                    }
                                    intent.putStringArrayListExtra("url", urlList)
                                    // "pos" matches the tapped tile because urlList keeps the
                                    // order and size of lists.
                                    intent.putExtra("pos", index)
                                    startActivity(intent)
                                },
                            contentScale = ContentScale.FillBounds
                        )
                    }

                }
            }
        }
    }

    @Composable
    fun TextWithStrokeBackground(
        text: String,
        backgroundColor: Color = colorResource(
            id = R.color.bg1
        ),
        contentPadding: PaddingValues = PaddingValues(
            start = 9.dp,
            top = 3.dp,
            end = 9.dp,
            bottom = 3.dp
        )
    ) {
        // Modifier order matters: the first padding leaves a 12dp gap outside the rounded
        // background, and contentPadding then sits inside it. With the defaults, the colored box
        // is the text plus 9dp on each side and 3dp above and below.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 12.dp)
                .background(backgroundColor, RoundedCornerShape(4.dp))
                .padding(contentPadding),
            color = colorResource(id = R.color.dhzjcolor),
            fontSize = 12.sp
        )
    }

    /**
     * start defaults to 0dp, so without it the text adds no leading gap.
     */
    @Composable
    fun createStyledText(
        text: String,
        fontSize: TextUnit,
        color: Color,
        fontWeight: FontWeight,
        start: Dp = 0.dp
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = start),
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
        )
    }

}
