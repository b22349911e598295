package com.melmerio.agent.activity.hkbn

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.HkbMatchHouse
import com.melmerio.agent.utils.safe

class HkbDetailCpActivity : BaseCpActivity() {
    // Draws each matching house: photo, title, info line, prices, tags,
    // a share row and a divider below.
    @Composable
    private fun CommonHouse(list: List<HkbMatchHouse.House>?) {
        // The list must not be null, because !! throws NullPointerException on null. An empty list
        // draws nothing, not even a divider.
        list!!.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                //左侧是图片 右侧是价格及房源信息
                Box(
                    modifier = Modifier
                        .padding(start = 12.dp, top = 16.dp, bottom = 16.dp)
                        .width(140.dp)
                        .height(105.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    createAnsyImage(
                        img = "",
                        width = 140.dp,
                        height = 105.dp,
                        corner = 4.dp
                    )
                }

                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 19.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title line sits above the info line and the price row in this column.
                    createStyledText1(
                        it.title,
                        18.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold
                    )

                    //type|square m²|district_name
                    var houseInfoTxt = ""
                    // Type starts the info line, and square and district are appended only when
                    // type is non-empty. For example, type "A", square "89" and district "D" give
                    // "A|89m²|D". With square empty they give "A|D". With type empty the line
                    // stays "" even if square and district are set.
                    if (!TextUtils.isEmpty(it.type)) {
                        houseInfoTxt += it.type
                    }
                    if (!TextUtils.isEmpty(houseInfoTxt)) {
                        if (!TextUtils.isEmpty(it.square)) {
                            // The unit is appended here, so square is expected to hold only the
                            // number.
                            houseInfoTxt += "|${it.square}m²"
                            if (!TextUtils.isEmpty(it.district_name)) {
                                houseInfoTxt += "|${it.district_name}"
                            }
                        } else if (!TextUtils.isEmpty(it.district_name)) {
                            // When square is empty, district follows type directly, so no empty
                            // "||" segment appears.
                            houseInfoTxt += "|${it.district_name}"
                        }
                    }
                    // This still runs when houseInfoTxt is empty, so an empty text line with its
                    // top padding is drawn.
                    createStyledText1(
                        houseInfoTxt,
                        12.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(top = 1.dp)
                    )

                    //总价 单价
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 1.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Total and unit price share one row. The unit price is smaller and offset
                        // 6dp from the total.
                        createStyledText1(
                            safe(it.total, ""),
                            16.sp,
                            colorResource(id = R.color.wb_red5),
                            FontWeight.Normal
                        )
                        createStyledText1(
                            safe(it.price, ""),
                            12.sp,
                            colorResource(id = R.color.txtcolor2),
                            FontWeight.Normal,
                            PaddingValues(start = 6.dp)
                        )
                    }
                }
            }

            //标签
            FlowRow(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 0.dp, end = 2.dp, bottom = 0.dp)
                    .background(colorResource(id = R.color.white)),
                maxItemsInEachRow = 3,
            ) {
                // Null or empty tags leave the FlowRow empty, but the row itself is still laid
                // out.
                it.tags?.let { tags ->
                    if (tags.size > 0) {
                        // The first tag gets no leading margin and later tags get 8dp between
                        // them. With maxItemsInEachRow = 3, a fourth tag wraps to a new row.
                        tags.forEachIndexed { index, tag ->
                            TextWithStrokeBackground(
                                text = tag,
                                textFontSize = 12.sp,
                                strokeWidth = 2.dp,
                                textColor = colorResource(id = R.color.txtcolor2),
                                strokeColor = colorResource(id = R.color.txtcolor3),
                                backgroundColor = colorResource(id = R.color.white),
                                padding = PaddingValues(
                                    start = 8.dp,
                                    top = 0.dp,
                                    end = 8.dp,
                                    bottom = 0.dp
                                ),
                                margin = if (index == 0) PaddingValues(start = 0.dp) else PaddingValues(
                                    start = 8.dp
                                )
                            )
                        }
                    }
                }
            }

            //访客浏览同小区同户型房源
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) lets this text take all space left over, which pushes the share icon
                // and its label to the right end of the row.
                createStyledText2(
                    title = "访客浏览同小区同户型房源",
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.orange1),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                )
                createImage(
                    painterResource(id = R.mipmap.share4),
                    20.dp,
                    20.dp,
                    PaddingValues(end = 2.dp)
                )
                createStyledText1(
                    "分享房源",
                    14.sp,
                    colorResource(id = R.color.black)
                )
            }

            // A 0.5dp line with 10dp above it separates this house from the next one.
            createDivider(
                color = colorResource(id = R.color.line),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, top = 10.dp)
                    .height(0.5.dp)
            )
        }
    }
}
