package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.CrmRelation
import com.melmerio.agent.entity.HkbClientAnalyze
import com.melmerio.agent.entity.HkbClientHistory
import com.melmerio.agent.entity.HkbMatchHouse
import com.melmerio.agent.utils.safe

/**
 * The pager content for this screen lives in detailPageContent. Each of its four pages reads its
 * own State holder, and null values fall back to placeholder text.
 */
class HkbDetailCpActivity : BaseCpActivity() {

    // Content of one pager page of the detail screen; index selects the page.
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun PagerScope.detailPageContent(
        historyInfo: State<HkbClientHistory?>,
        analyzeInfo: State<HkbClientAnalyze?>,
        matchInfo: State<HkbMatchHouse?>,
        crmInfo: State<CrmRelation?>,
        index: Int
    ) {
        // Only indices 0 to 3 produce content. The when has no else branch, so any other page
        // index renders an empty page.
        when (index) {
            0 -> {
                //查看记录
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each of the three columns has weight(1f), so each takes one third of the row
                    // width regardless of how long its value is.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .wrapContentHeight()
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // first_visit_at falls back to "" before initDateTime is called, and
                            // whatever initDateTime returns falls back to two spaces. The cell
                            // therefore shows two spaces when either value is missing.
                            createStyledText1(
                                initDateTime(historyInfo.value?.first_visit_at.safe("")).safe("  "),
                                18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            createStyledText1(
                                "首次访问",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A missing relation_at shows two spaces, the same fallback the other
                            // cells in this row use.
                            createStyledText1(
                                historyInfo.value?.relation_at.safe("  "),
                                18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            createStyledText1(
                                "录入/关联客户",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Bottom alignment puts the 12 sp unit text on the bottom edge of the
                            // 24 sp number, so the unit sits low beside the figure rather than
                            // centred on it.
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                createStyledText1(
                                    historyInfo.value?.lasted_visit.safe("  "),
                                    24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                createStyledText1(
                                    "天内",
                                    12.sp,
                                    paddingValues = PaddingValues(start = 2.dp)
                                )
                            }
                            createStyledText1(
                                "最近访问",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                    }
                    // This second statistics row uses the same equal-thirds layout and
                    // number-plus-unit pattern as the first row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .wrapContentHeight()
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // Each count falls back to two spaces when historyInfo or the
                                // field is null, so the unit text still shows beside a blank
                                // value.
                                createStyledText1(
                                    historyInfo.value?.view_source_count.safe("  "),
                                    24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                createStyledText1(
                                    "套",
                                    12.sp,
                                    paddingValues = PaddingValues(start = 2.dp)
                                )
                            }
                            createStyledText1(
                                "浏览房源",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                createStyledText1(
                                    historyInfo.value?.favorite_count.safe("  "),
                                    24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                createStyledText1(
                                    "套",
                                    12.sp,
                                    paddingValues = PaddingValues(start = 2.dp)
                                )
                            }
                            createStyledText1(
                                "收藏房源",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.Bottom
                            ) {
                                createStyledText1(
                                    historyInfo.value?.chat_count.safe("  "),
                                    24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                createStyledText1(
                                    "次",
                                    12.sp,
                                    paddingValues = PaddingValues(start = 2.dp)
                                )
                            }
                            createStyledText1(
                                "微聊次数",
                                12.sp,
                                paddingValues = PaddingValues(top = 3.dp)
                            )
                        }
                    }
                    createStyledText1(
                        "楼盘动态",
                        16.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(start = 12.dp, top = 16.dp, bottom = 16.dp)
                    )
                    // The null and empty check guards the `!!` reads in the loop. With a null or
                    // empty track, the section header is still shown but no timeline entries
                    // follow.
                    if (historyInfo.value?.track != null && historyInfo.value?.track!!.isNotEmpty()) {
                        for (i in 0 until historyInfo.value?.track!!.size) {
                            val item = historyInfo.value?.track!![i]
                            // height(IntrinsicSize.Max) makes this row exactly as tall as its
                            // tallest child, the content column. The left column's fillMaxHeight
                            // can then stretch to that height, so the vertical line under the dot
                            // runs the full height of each track entry. Without it the line would
                            // have no bounded height to fill.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(IntrinsicSize.Max)
                            ) {
                                // This narrow column holds the timeline marker: a 9 dp dot
                                // followed by a 1 dp line that fills the rest of the row height.
                                Column(
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .fillMaxHeight()
                                        .padding(start = 12.dp, end = 12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .width(9.dp)
                                            .height(9.dp)
                                            .clip(CircleShape)
                                            .background(colorResource(id = R.color.dhzjcolor))
                                    )
                                    // A Divider 1 dp wide with fillMaxHeight draws as a vertical
                                    // line, not the usual horizontal rule.
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .fillMaxHeight(),
                                        color = colorResource(id = R.color.dhzjcolor)
                                    )
                                }
                                // The content column fills the remaining width after the marker
                                // column and its 12 dp side paddings.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 0.dp, end = 12.dp)
                                        .background(colorResource(id = R.color.white))
                                        .wrapContentHeight()
                                        .pointerInput(Unit) {
                                            detectTapGestures { }
                                        }
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                    ) {
                                        // A missing duration is shown as "0", so an entry with no
                                        // duration reads as zero seconds. A duration of 35 puts
                                        // "35" between the two label parts.
                                        createStyledText2(
                                            "访问房源" + item.duration.safe("0") + "秒",
                                            fontWeight = FontWeight.Bold,
                                            modifier = Modifier
                                                .weight(1f)
                                                .wrapContentHeight()
                                        )
                                        createStyledText1(
                                            "10分钟前",
                                            12.sp,
                                            colorResource(id = R.color.wb_red5)
                                        )
                                    }
                                    // The source card puts a 48 dp image, a weighted text column
                                    // and an 18 dp arrow side by side. The weight(1f) text column
                                    // absorbs whatever width is left.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 5.dp)
                                            .wrapContentHeight()
                                            .background(
                                                colorResource(id = R.color.bg1),
                                                RoundedCornerShape(4.dp)
                                            ),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        createImage(
                                            painterResource(id = R.mipmap.icon_placeholder),
                                            48.dp,
                                            48.dp,
                                            PaddingValues(start = 8.dp, top = 8.dp, bottom = 8.dp)
                                        )
                                        Column(
                                            modifier = Modifier
                                                .weight(1f)
                                                .padding(start = 8.dp)
                                                .wrapContentHeight()
                                        ) {
                                            // community_name and info both fall back to "" when
                                            // the entry has no source.
                                            createStyledText1(
                                                item.source?.community_name.safe(""),
                                                16.sp,
                                                colorResource(id = R.color.black),
                                                FontWeight.Bold,
                                                PaddingValues(top = 11.dp)
                                            )
                                            createStyledText1(
                                                item.source?.info.safe(""),
                                                12.sp,
                                                colorResource(id = R.color.txtcolor2),
                                                paddingValues = PaddingValues(top = 4.dp)
                                            )
                                        }
                                        createImage(
                                            painterResource(id = R.mipmap.go6),
                                            18.dp,
                                            18.dp,
                                            PaddingValues(end = 8.dp)
                                        )
                                    }
                                    // A missing content value shows as an empty background box
                                    // with its padding still applied.
                                    createBackgroundText(
                                        item.content.safe(""),
                                        12.sp,
                                        PaddingValues(top = 9.dp, bottom = 15.dp),
                                        colorResource(id = R.color.bg1),
                                        2.dp,
                                        PaddingValues(10.dp, 3.dp, 10.dp, 3.dp),
                                        colorResource(id = R.color.black2)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // These flags are remembered inside this page's composition. If the pager drops the
            // page from composition, they return to their initial values the next time it is
            // shown.
            1 -> {
                //购房/租房意向
                var rentChecked by remember { mutableStateOf(true) }
                var saleChecked by remember { mutableStateOf(false) }
                var newHouseChecked by remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    createStyledText1(
                        "购房意向",
                        16.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(start = 12.dp, top = 14.dp, bottom = 14.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        // Weights 1.2f and 1f split the row in a 1.2 : 2.2 ratio. The budget takes
                        // about 55 % of the width after the 12 dp side paddings, and the room type
                        // about 45 %. The rent row below uses the same split so both sections line
                        // up.
                        Row(
                            modifier = Modifier
                                .weight(1.2f)
                                .wrapContentHeight()
                        ) {
                            createStyledText1("购房预算", 16.sp, colorResource(id = R.color.txtcolor2))
                            createStyledText1(
                                analyzeInfo.value?.buy_intention?.price.safe(""),
                                16.sp,
                                paddingValues = PaddingValues(start = 5.dp)
                            )
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                            createStyledText1("户型", 16.sp, colorResource(id = R.color.txtcolor2))
                            createStyledText1(
                                analyzeInfo.value?.buy_intention?.room.safe(""),
                                16.sp,
                                paddingValues = PaddingValues(start = 5.dp)
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        // The trailing spaces belong to the label text and widen it, bringing this
                        // value closer to where values start in the four-character label rows
                        // above.
                        createStyledText1("面积       ", 16.sp, colorResource(id = R.color.txtcolor2))
                        createStyledText1(
                            analyzeInfo.value?.buy_intention?.square.safe(""),
                            16.sp,
                            paddingValues = PaddingValues(start = 5.dp)
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        createStyledText1("区域       ", 16.sp, colorResource(id = R.color.txtcolor2))
                        createStyledText1(
                            analyzeInfo.value?.buy_intention?.districts.safe(""),
                            16.sp,
                            paddingValues = PaddingValues(start = 5.dp)
                        )
                    }
                    createStyledText1(
                        "租房意向",
                        16.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(start = 12.dp, top = 14.dp, bottom = 14.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1.2f)
                                .wrapContentHeight()
                        ) {
                            createStyledText1("租房预算", 16.sp, colorResource(id = R.color.txtcolor2))
                            createStyledText1(
                                analyzeInfo.value?.rent_intention?.price.safe(""),
                                16.sp,
                                paddingValues = PaddingValues(start = 5.dp)
                            )
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                            createStyledText1("户型", 16.sp, colorResource(id = R.color.txtcolor2))
                            createStyledText1(
                                analyzeInfo.value?.rent_intention?.room.safe(""),
                                16.sp,
                                paddingValues = PaddingValues(start = 5.dp)
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        createStyledText1("面积       ", 16.sp, colorResource(id = R.color.txtcolor2))
                        createStyledText1(
                            analyzeInfo.value?.rent_intention?.square.safe(""),
                            16.sp,
                            paddingValues = PaddingValues(start = 5.dp)
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                            .wrapContentHeight()
                    ) {
                        createStyledText1("区域       ", 16.sp, colorResource(id = R.color.txtcolor2))
                        createStyledText1(
                            analyzeInfo.value?.rent_intention?.districts.safe(""),
                            16.sp,
                            paddingValues = PaddingValues(start = 5.dp)
                        )
                    }
                    createStyledText1(
                        "经常浏览的小区",
                        16.sp,
                        colorResource(id = R.color.black),
                        FontWeight.Bold,
                        PaddingValues(start = 12.dp, top = 14.dp, bottom = 14.dp)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, bottom = 10.dp)
                            .wrapContentHeight()
                    ) {
                        Text(
                            text = "出租",
                            modifier = Modifier
                                .wrapContentSize()
                                .background(
                                    if (rentChecked) colorResource(id = R.color.bg7) else colorResource(id = R.color.bg1),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(start = 16.dp, top = 3.dp, end = 16.dp, bottom = 3.dp)
                                .pointerInput(Unit) {
                                    // pointerInput is keyed on Unit, so this gesture block starts
                                    // once and is not restarted on recomposition. It still updates
                                    // correctly because the delegated vars write through to the
                                    // remembered MutableState objects rather than to a copied
                                    // value.
                                    detectTapGestures {
                                        rentChecked = true
                                        saleChecked = false
                                        newHouseChecked = false
                                    }
                                },
                            color = if (rentChecked) colorResource(id = R.color.dhzjcolor) else colorResource(id = R.color.txtcolor2),
                            fontSize = 14.sp
                        )
                        Text(
                            text = "出售",
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 8.dp)
                                .background(
                                    if (saleChecked) colorResource(id = R.color.bg7) else colorResource(id = R.color.bg1),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(start = 16.dp, top = 3.dp, end = 16.dp, bottom = 3.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        rentChecked = false
                                        saleChecked = true
                                        newHouseChecked = false
                                    }
                                },
                            color = if (saleChecked) colorResource(id = R.color.dhzjcolor) else colorResource(id = R.color.txtcolor2),
                            fontSize = 14.sp
                        )
                        Text(
                            text = "新房",
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 8.dp)
                                .background(
                                    if (newHouseChecked) colorResource(id = R.color.bg7) else colorResource(id = R.color.bg1),
                                    RoundedCornerShape(8.dp)
                                )
                                .padding(start = 16.dp, top = 3.dp, end = 16.dp, bottom = 3.dp)
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        rentChecked = false
                                        saleChecked = false
                                        newHouseChecked = true
                                    }
                                },
                            color = if (newHouseChecked) colorResource(id = R.color.dhzjcolor) else colorResource(id = R.color.txtcolor2),
                            fontSize = 14.sp
                        )
                    }
                    val list: List<String> = ArrayList()
                }
            }

            // Like page 1, the tab selection is remembered per page composition and resets to the
            // sale tab when the page is recomposed from scratch.
            2 -> {
                //房源匹配记录
                var saleSelected by remember { mutableStateOf(true) }
                var rentSelected by remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The three empty weight(1f) rows split the leftover width equally, before,
                    // between and after the two wrap-content tabs. This spaces the tabs evenly no
                    // matter how wide their labels are.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 12.dp, end = 0.dp)
                            .wrapContentHeight()
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                        }
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        saleSelected = true
                                        rentSelected = false
                                    }
                                },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            createStyledText2(
                                "出售房源",
                                14.sp,
                                if (saleSelected) colorResource(id = R.color.black) else colorResource(id = R.color.txtcolor2),
                                if (saleSelected) FontWeight.Bold else FontWeight.Normal,
                                Modifier
                                    .wrapContentHeight()
                                    .wrapContentHeight()
                            )
                            // The underline exists only under the selected tab, so the unselected
                            // column is 13 dp shorter (10 dp padding plus 3 dp bar). The row
                            // aligns both columns to the top, so the tab labels stay level.
                            if (saleSelected) {
                                createDivider(
                                    colorResource(id = R.color.dhzjcolor),
                                    Modifier
                                        .padding(top = 10.dp)
                                        .height(3.dp)
                                        .width(30.dp)
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                        }
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .pointerInput(Unit) {
                                    detectTapGestures {
                                        saleSelected = false
                                        rentSelected = true
                                    }
                                },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            createStyledText2(
                                "出租房源",
                                14.sp,
                                if (rentSelected) colorResource(id = R.color.black) else colorResource(id = R.color.txtcolor2),
                                if (rentSelected) FontWeight.Bold else FontWeight.Normal,
                                Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                            )
                            if (rentSelected) {
                                createDivider(
                                    colorResource(id = R.color.dhzjcolor),
                                    Modifier
                                        .padding(top = 10.dp)
                                        .height(3.dp)
                                        .width(30.dp)
                                )
                            }
                        }
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        ) {
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        createStyledText2(
                            "2024-03-27更新",
                            14.sp,
                            colorResource(id = R.color.txtcolor2),
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight()
                        )
                        // The border is applied before the inner padding, so it outlines the outer
                        // edge while the label sits 10 dp in horizontally and 6 dp vertically. The
                        // leading all-zero padding adds no space.
                        Surface(
                            modifier = Modifier
                                .padding(PaddingValues(0.dp, 0.dp, 0.dp, 0.dp))
                                .border(
                                    1.dp,
                                    colorResource(id = R.color.dhzjcolor),
                                    RoundedCornerShape(4.dp)
                                )
                                .then(Modifier.padding(PaddingValues(horizontal = 10.dp, vertical = 6.dp)))
                                .pointerInput(Unit) {
                                    detectTapGestures { }
                                },
                            color = colorResource(id = R.color.white)
                        ) {
                            Text(
                                text = "刷新",
                                color = colorResource(id = R.color.dhzjcolor),
                                fontSize = 12.sp
                            )
                        }
                    }
                    // These checks are independent, but because the tab handlers keep exactly one
                    // flag true, at most one CommonHouse list is emitted. If matchInfo is null, or
                    // the selected list is null, nothing appears below the refresh row.
                    if (saleSelected) {
                        if (matchInfo.value != null && matchInfo.value!!.sale_source != null) {
                            // The `!!` here relies on the null checks in the line above, which
                            // read the same State value within this composition.
                            CommonHouse(matchInfo.value!!.sale_source)
                        }
                    }
                    if (rentSelected) {
                        if (matchInfo.value != null && matchInfo.value!!.lease_source != null) {
                            CommonHouse(matchInfo.value!!.lease_source)
                        }
                    }
                }
            }

            // Unlike the other pages, the outer column wraps its height instead of filling it. It
            // still scrolls vertically when the content is taller than the page.
            3 -> {
                //经纪人关系
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A missing first entry or avatar passes "" to createAnsyImage. The image
                        // slot keeps its 44 dp size.
                        createAnsyImage(
                            crmInfo.value?.first?.avatar.safe(""),
                            44.dp,
                            44.dp,
                            44.dp,
                            PaddingValues(top = 15.dp)
                        )
                        // A missing nickname leaves an empty bold line with its 3 dp top and
                        // bottom padding.
                        createStyledText1(
                            crmInfo.value?.first?.nickname.safe(""),
                            16.sp,
                            colorResource(id = R.color.black),
                            FontWeight.Bold,
                            PaddingValues(top = 3.dp, bottom = 3.dp)
                        )
                        TextWithStrokeBackground(
                            "经纪人",
                            12.sp,
                            2.dp,
                            textColor = colorResource(id = R.color.txtcolor2),
                            strokeColor = colorResource(id = R.color.txtcolor3),
                            backgroundColor = colorResource(id = R.color.white),
                            padding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp)
                        )
                        createDivider(
                            colorResource(id = R.color.line),
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 20.dp, end = 12.dp)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The second relation entry uses the same fallbacks as the first: "" for
                        // both the avatar and the nickname.
                        createAnsyImage(
                            crmInfo.value?.second?.avatar.safe(""),
                            44.dp,
                            44.dp,
                            44.dp,
                            PaddingValues(top = 15.dp)
                        )
                        createStyledText1(
                            crmInfo.value?.second?.nickname.safe(""),
                            16.sp,
                            colorResource(id = R.color.black),
                            FontWeight.Bold,
                            PaddingValues(top = 3.dp, bottom = 3.dp)
                        )
                        Row(modifier = Modifier.wrapContentSize()) {
                            // Only the first tag has no start margin, so the 8 dp gap appears only
                            // between tags: three tags produce two gaps.
                            for (i in 0 until 3) {
                                TextWithStrokeBackground(
                                    "经纪人",
                                    12.sp,
                                    2.dp,
                                    textColor = colorResource(id = R.color.txtcolor2),
                                    strokeColor = colorResource(id = R.color.txtcolor3),
                                    backgroundColor = colorResource(id = R.color.white),
                                    padding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp),
                                    margin = if (i != 0) PaddingValues(start = 8.dp) else PaddingValues(start = 0.dp)
                                )
                            }
                        }
                        createDivider(
                            colorResource(id = R.color.line),
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 20.dp, end = 12.dp)
                        )
                    }
                    // maxItemsInEachRow = 3 wraps after three items. The four items below
                    // therefore lay out as a row of three followed by a row of one. Each item adds
                    // 28 dp on both sides, so it takes at least 56 dp plus the 44 dp image width.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, end = 10.dp)
                            .wrapContentHeight()
                            .background(colorResource(id = R.color.white)),
                        maxItemsInEachRow = 3
                    ) {
                        // Four fixed items are emitted, which the three-per-row limit above splits
                        // across two rows.
                        for (i in 0 until 4) {
                            Column(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .padding(start = 28.dp, end = 28.dp)
                                    .wrapContentHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                createImage(
                                    painterResource(id = R.mipmap.avator),
                                    44.dp,
                                    44.dp,
                                    PaddingValues(top = 15.dp)
                                )
                                createStyledText1(
                                    "张三",
                                    16.sp,
                                    colorResource(id = R.color.black),
                                    FontWeight.Bold,
                                    PaddingValues(top = 3.dp, bottom = 3.dp)
                                )
                                TextWithStrokeBackground(
                                    "经纪人",
                                    12.sp,
                                    2.dp,
                                    textColor = colorResource(id = R.color.txtcolor2),
                                    strokeColor = colorResource(id = R.color.txtcolor3),
                                    backgroundColor = colorResource(id = R.color.white),
                                    padding = PaddingValues(8.dp, 2.dp, 8.dp, 2.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
