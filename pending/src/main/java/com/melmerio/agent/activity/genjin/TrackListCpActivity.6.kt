package com.melmerio.agent.activity.genjin

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.TrackRecorderBean
import com.melmerio.agent.utils.safe

class TrackListCpActivity : BaseCpActivity() {

    /**
     * Becomes true when an end-of-list footer or the empty image is composed; nothing here resets
     * it.
     */
    var isEnd = false

    @Composable
    private fun genjinScreenContent(state: LazyListState, listTopOffset: State<Dp>, activity: TrackListCpActivity, recorder: State<TrackRecorderBean?>) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .fillMaxSize()
                    .offset(0.dp, listTopOffset.value),
                state = state,
            ) {
                // One slot more than the item count: indices below listItems.size draw entries,
                // and the extra last index is the footer for the end-of-list text or the
                // empty-state image.
                items(listItems.size + 1) { index ->
                    if (index == listItems.size) {
                        if (listItems.size > 0) {
                            // The last fetched page came back with an empty list, so no further
                            // pages exist and the end text is shown under the existing items.
                            if (recorder?.value?.data?.data != null && recorder.value?.data?.data?.size!! == 0) {
                                // The footer appears only when no load is running, so the end text
                                // does not show while a request is still pending.
                                if (!isloading!!) {
                                    // isEnd is set as a side effect of composing this footer, so
                                    // it turns true only once the footer has actually been
                                    // composed.
                                    isEnd = true
                                    Text(
                                        "加载完成",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(0.dp, 10.dp, 0.dp, 10.dp),
                                        color = colorResource(R.color.txtcolor2),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            } else if (currentPage == 1 && recorder.value != null && recorder.value?.data?.data?.size!! < 10) {
                                // Reached when the first page returned fewer than 10 rows, which
                                // is also treated as the end of the data; a short page beyond the
                                // first does not take this branch.
                                if (!isloading!!) {
                                    isEnd = true
                                    Text(
                                        "加载完成",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(0.dp, 10.dp, 0.dp, 10.dp),
                                        color = colorResource(R.color.txtcolor2),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        } else {

                            // With no items, the empty image waits until a recorder value exists,
                            // so nothing is shown before the first response arrives.
                            if (recorder?.value != null) {
                                isEnd = true
                                Image(                                        painter = painterResource(R.mipmap.empty),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(730.dp)
                                        .background(colorResource(R.color.bg1)),
                                    contentScale = ContentScale.Inside
                                )


                            }
                        }
                    } else {
                        val item = listItems[index]

                        // IntrinsicSize.Max gives the row the height of its tallest child, so the
                        // left column's fillMaxHeight matches the entry's content and the
                        // connector line spans the whole entry.
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max)
                            .pointerInput(Unit) {

                            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Column(modifier = Modifier
                                .wrapContentWidth()
                                .fillMaxHeight()
                                .padding(12.dp, 0.dp, 12.dp, 0.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                Box(modifier = Modifier
                                    .width(9.dp)
                                    .height(9.dp)
                                    .clip(CircleShape)
                                    .background(colorResource(R.color.dhzjcolor)))
                                // The connector under the dot is skipped for the last entry, so
                                // the timeline ends at the final dot.
                                if (index != listItems.size - 1) {

                                    Divider(modifier = Modifier
                                        .width(1.dp)
                                        .fillMaxHeight(), color = colorResource(R.color.dhzjcolor))
                                }
                            }
                            Column(modifier = Modifier
                                .padding(0.dp, 0.dp, 12.dp, 0.dp)
                                .fillMaxWidth()
                                .background(colorResource(R.color.white))
                                .wrapContentHeight(), horizontalAlignment = Alignment.Start) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(), verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Only mainText is always drawn; detailText is added only when
                                    // showDetail is set.
                                    val timeStr = initStr(item.datetime)

                                    createStyledText32_jwlX3_0(
                                        timeStr.mainText, 12.sp, colorResource(R.color.textcolor), null, androidx.compose.ui.Modifier
                                            .wrapContentSize()
                                            .padding(0.dp, 5.dp, 0.dp, 0.dp), 0, 0L
                                    )


                                    if (timeStr.showDetail) {


                                        createStyledText32_jwlX3_0(
                                            timeStr.detailText, 10.sp, colorResource(R.color.txtcolor2), null, androidx.compose.ui.Modifier
                                                .padding(8.dp, 0.dp, 0.dp, 0.dp)
                                                .offset(0.dp, 2.dp)
                                                .wrapContentSize(), 0, 0L
                                        )

                                    }
                                    createBackgroundStrokeText2_h6MkC1c(
                                        item.type_name,
                                        12.sp,
                                        colorResource(R.color.dhzjcolor),
                                        Modifier
                                            .padding(8.dp, 0.dp, 0.dp, 0.dp)
                                            .wrapContentSize()
                                            .border(0.6.dp, colorResource(R.color.bg7), RoundedCornerShape(2.dp))
                                            .background(colorResource(R.color.bg7), RoundedCornerShape(2.dp))
                                            .padding(8.dp, 0.dp),
                                    )

                                    // A call-record icon appears whenever call_record is present,
                                    // even if its call_time is empty.
                                    if (item.call_record != null) {
                                        createImage_djqs_MU(
                                            painterResource(R.mipmap.rec),
                                            16.dp,
                                            16.dp,
                                            PaddingValues(6.dp, 0.dp, 0.dp, 0.dp)
                                        )
                                    }
                                    if (item.is_top) {
                                        createImage_djqs_MU(
                                            painterResource(R.mipmap.top),
                                            16.dp,
                                            16.dp,
                                            PaddingValues(6.dp, 0.dp, 0.dp, 0.dp)
                                        )
                                    }


                                    // A transparent weighted divider takes the leftover width,
                                    // pushing the status badge to the right edge of the row.
                                    Divider(modifier = Modifier
                                        .weight(1f)
                                        .height(1.dp), color = colorResource(R.color.transparent))
                                    // The status text picks one of two fixed colours for the two
                                    // known status strings; any other value, including null, falls
                                    // to orange. The same mapping is repeated for the border
                                    // below, so both must change together.
                                    createBackgroundStrokeText2_h6MkC1c(
                                        item.status_zh.safe(""), 12.sp, colorResource(
                                            when (item.status_zh) {
                                                "有效" -> {
                                                    R.color.wb_green1
                                                }

                                                "无效" -> {
                                                    R.color.redfont1
                                                }

                                                else -> {
                                                    R.color.wb_orange1
                                                }
                                            }
                                        ), Modifier
                                            .wrapContentSize()
                                            .border(
                                                1.dp, colorResource(
                                                    when (item.status_zh) {
                                                        "有效" -> {
                                                            R.color.wb_green1
                                                        }

                                                        "无效" -> {
                                                            R.color.redfont1
                                                        }

                                                        else -> {
                                                            R.color.wb_orange1
                                                        }
                                                    }
                                                ), RoundedCornerShape(13.dp)
                                            )
                                            .background(colorResource(R.color.white), RoundedCornerShape(13.dp))
                                            .padding(6.dp, 0.dp),
                                    )
                                }
                                // The outer padding spaces entries apart; the inner padding after
                                // the background keeps the text inside the grey box.
                                Column(
                                    modifier = Modifier
                                        .padding(0.dp, 11.dp, 0.dp, 18.dp)
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .background(colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                                        .padding(8.dp, 12.dp),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Row(
                                        modifier = Modifier, verticalAlignment = Alignment.Top
                                    ) {

                                        createStyledText31_bBHRg_U(
                                            item.description.safe("无内容"),
                                            14.sp,
                                            colorResource(R.color.black2),
                                            null,
                                            Modifier.wrapContentSize(),
                                            0
                                        )

                                        // The supplementary-entry label follows the description on
                                        // the same row only when is_need_restock_trace is true.
                                        if (item.is_need_restock_trace) {
                                            createStyledText31_bBHRg_U(
                                                "[补录跟进内容]",
                                                14.sp,
                                                colorResource(R.color.dhzjcolor),
                                                null,
                                                Modifier
                                                    .wrapContentSize()
                                                    .pointerInput(Unit) {

                                                    },
                                                0
                                            )
                                        }
                                    }
                                    createStyledText31_bBHRg_U(
                                        item.agent_org.safe(""),
                                        14.sp,
                                        colorResource(R.color.txtcolor2),
                                        null,
                                        Modifier
                                            .padding(0.dp, 3.dp, 0.dp, 0.dp)
                                            .wrapContentSize(),
                                        0
                                    )
                                    if (item.call_record != null) {
                                        // With an empty call_time the line is blank. Otherwise the
                                        // phone is included when present, e.g. call_time "35" with
                                        // no phone gives "录音35s".
                                        val text =
                                            if (!TextUtils.isEmpty(item.call_record.call_time)) {
                                                if (!TextUtils.isEmpty(item.custom_phone)) {
                                                    "与" + item.custom_phone + "的录音" + item.call_record.call_time + "s"
                                                } else {
                                                    "录音" + item.call_record.call_time + "s"
                                                }
                                            } else {
                                                ""
                                            }
                                        createStyledText31_bBHRg_U(
                                            text.safe(""),

                                            11.sp,
                                            colorResource(R.color.grayfont2),
                                            null,
                                            Modifier
                                                .padding(0.dp, 3.dp, 0.dp, 0.dp)
                                                .wrapContentSize(),
                                            0
                                        )


                                    }
                                }
                            }


                        }
                    }
                }
                // While a later page loads and items already exist, one extra trailing slot is
                // added after the footer.
                if (listItems.size > 0) {
                    val bln = isloading!!
                    if (bln) {
                        item {
                        }
                    }
                }
            }
        }

    }

    /**
     * Compared with 1 in the footer logic, so the short-page end rule applies only to the first
     * page.
     */
    var currentPage = 0
    private lateinit var listItems: kotlin.collections.MutableList<com.melmerio.agent.entity.TrackRecorderBean.DataBeanX.DataBean>
}
