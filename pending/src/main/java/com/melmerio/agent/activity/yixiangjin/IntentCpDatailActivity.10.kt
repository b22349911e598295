package com.melmerio.agent.activity.yixiangjin

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.entity.IntentPayInfo

class IntentCpDatailActivity : BaseCpActivity() {

    private var id: Int = 0

    private var intentPayInfo: IntentPayInfo.Data? = null

    // Row with a title and a content line; tapping the row opens the house detail page,
    // tapping the arrow copies the content.
    @Composable
    fun DetailRow2(title: String, content: String) {
        Row(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(15.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInput(Unit) {
                    // The Unit key keeps this detector across recompositions, but the field is
                    // read when the tap fires, so info set later is used. While it is null, a tap
                    // does nothing.
                    detectTapGestures { offset ->
                        intentPayInfo?.let {
                            // A "求租" request opens the detail page with category "出租"; every other
                            // type, including an empty or unknown one, opens it as "出售". Both pass
                            // the source id.
                            if (it.type == "求租") {
                                startActivity(
                                    Intent(
                                        mContext, HouseDetailActivity2::class.java
                                    ).putExtra("id", it.source.id).putExtra("category", "出租")
                                )

                            } else {
                                startActivity(
                                    Intent(
                                        mContext, HouseDetailActivity2::class.java
                                    ).putExtra("id", it.source.id).putExtra("category", "出售")
                                )

                            }
                        }

                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

            ) {

            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(0.dp),
                color = colorResource(id = R.color.black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,

                )

            // The 1:2 weights split the width left after the 15dp padding. A 360dp row leaves
            // 330dp: 110dp for the title and 220dp for this row. Here the content text gets
            // whatever the 8dp gap and 13dp arrow leave.
            Row(
                modifier = Modifier
                    .weight(2f)
                    .wrapContentHeight(), // 自适应高度
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // 内容文本
                Text(
                    text = content,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(0.dp),
                    color = colorResource(id = R.color.textc),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Left
                )
                // 图标
                Image(
                    painter = painterResource(id = R.mipmap.go6),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .height(13.dp)
                        .width(13.dp)
                        .align(Alignment.CenterVertically)
                        .clickable {
                            copy(content)
                        },
                    contentScale = ContentScale.Fit
                )
            }
        }

        // The divider is outside the Row, so it has no white background and is not part of the tap
        // area. It spans the full width minus 16dp on each side.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .height(0.2.dp), color = colorResource(id = R.color.bg1)
        )

    }

}
