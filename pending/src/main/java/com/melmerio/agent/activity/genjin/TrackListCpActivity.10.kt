package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.GetIntentPayResult
import com.melmerio.agent.utils.safe
import kotlin.jvm.internal.Ref

class TrackListCpActivity : BaseCpActivity() {
    /**
     * These are the rows shown by the list. Indices 0 until size are entries.
     */
    private var listItemsD: List<GetIntentPayResult.Data> = mutableListOf()
    /**
     * Paging starts at 1. The footer treats page 1 specially when deciding whether the list has
     * ended.
     */
    var currentPageD = 1
    var isEndD = false  // 已经到底

    // Timeline list of the Daikan screen: one row per entry, followed by a
    // footer row ("loaded" text or empty placeholder) and a loading item.
    @Composable
    private fun daikanScreenLazyColumnContent(
        state: LazyListState,
        r: State<Dp>,
        activity: TrackListCpActivity,
        ref: Ref.ObjectRef<State<GetIntentPayResult?>>
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) lets the list take the space left in the Column. The offset by r.value
            // moves where the list is drawn without changing its measured size.
            LazyColumn(
                modifier = Modifier
                    .background(colorResource(R.color.white))
                    .fillMaxSize()
                    .weight(1f)
                    .offset(y = r.value)
                ,
                state = state
            ) {

                // The item count is one more than the entry count. The extra last index is the
                // footer slot, so index == size never reaches the entry branch. For example, 5
                // entries give indices 0..4 as rows and 5 as the footer.
                items(activity.listItemsD.size+1) { index ->
                    if (index == activity.listItemsD.size) {
                        // ref.element.value holds the latest fetched page. An empty list means the
                        // footer shows the empty placeholder rather than the "loaded" text.
                        if (activity.listItemsD.isNotEmpty()) {
                            // 已经到底
                            if (ref.element.value != null && ref.element.value?.data?.size == 0) {
                                // The "loaded" text is held back while a fetch is running, so it
                                // never shows together with the loading spinner added below.
                                if (!activity.getIsloadingD()!!) {
                                    // This assignment runs during composition, each time this
                                    // footer composes with an empty last page.
                                    activity.isEndD = true
                                    Text(
                                        text = "加载完成",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 10.dp, bottom = 10.dp),
                                        color = colorResource(R.color.txtcolor2),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            } else if (activity.currentPageD == 1 && ref.element.value != null && (ref.element.value?.data?.size)!! < 10) {
                                // This uses the same loading guard as the empty-page branch above.
                                if (!activity.getIsloadingD()!!) {
                                    activity.isEndD = true
                                    Text(
                                        text = "加载完成",
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 10.dp, bottom = 10.dp),
                                        color = colorResource(R.color.txtcolor2),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        } else {
                            // 为空
                            if (ref.element.value != null) {
                                activity.isEndD = true
                                // The fixed 1000dp height makes the placeholder cover the visible
                                // area with the bg1 background. ContentScale.Inside keeps the
                                // image at no more than its own size.
                                Image(
                                    painter = painterResource(R.mipmap.empty),
                                    contentDescription = "空",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1000.dp)
                                        .background(colorResource(R.color.bg1))
                                    ,
                                    contentScale = ContentScale.Inside
                                )
                            }
                        }

                    } else {
                        // This index is always below listItemsD.size, because the footer index is
                        // handled above.
                        val item = activity.listItemsD[index]
                        // IntrinsicSize.Max gives the row the height of its tallest child. This
                        // lets the left column's fillMaxHeight stretch the connector line down the
                        // full height of the entry card.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .height(IntrinsicSize.Max),
                            verticalAlignment = Alignment.Top
                        ) {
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
                                        .background(colorResource(R.color.dhzjcolor))
                                    ,
                                )
                                // The last entry gets only the dot, so the timeline line stops at
                                // the final item.
                                if (index != (activity.listItemsD.size - 1)) {
                                    Divider(
                                        modifier = Modifier
                                            .width(1.dp)
                                            .fillMaxHeight(),
                                        color = colorResource(R.color.dhzjcolor)
                                    )
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .padding(top = 0.dp, end = 12.dp)
                                    .fillMaxWidth()
                                    .background(colorResource(R.color.white))
                                    .wrapContentHeight()
                                    .pointerInput(Unit) {
                                        detectTapGestures(
                                            onPress = {

                                            },
                                            onTap = {

                                            },
                                            onLongPress = {}
                                        )
                                    }
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // initStr turns created_at into a main text, an optional
                                    // detail text and a showDetail flag. These are used just
                                    // below.
                                    val display = activity.initStr(item.created_at)

                                    // 初始化并送入time--style
                                    activity.createStyledText32(
                                        display.mainText,
                                        12.sp,
                                        colorResource(R.color.textcolor),
                                        modifier = Modifier.wrapContentSize()
                                    )

                                    // The detail text is drawn only when showDetail is set. The
                                    // offset of 2dp lowers it to line up with the larger main
                                    // text.
                                    if (display.showDetail) {
                                        // 第二个创建的文本样式：小字号、灰色
                                        activity.createStyledText32(
                                            display.detailText,
                                            10.sp,
                                            colorResource(R.color.txtcolor2),
                                            modifier = Modifier
                                                .padding(start = 8.dp)
                                                .offset(y = 2.dp)
                                                .wrapContentSize()
                                        )
                                    }

                                    // The transparent divider with weight(1f) takes the rest of
                                    // the row's width, keeping the time texts packed at the start.
                                    Divider(
                                        modifier = Modifier
                                            .weight(1f)
                                            .height(1.dp),
                                        color = colorResource(R.color.transparent)
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .padding(top = 9.dp, bottom = 24.dp)
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .background(colorResource(R.color.bg1), RoundedCornerShape(4.dp))
                                        .padding(horizontal = 8.dp, vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    activity.createAnsyImage(
                                        item.avatar,
                                        32.dp,
                                        32.dp,
                                        32.dp
                                    )
                                    activity.createStyledText31(
                                        safe(item.agent_name, ""),
                                        14.sp,
                                        colorResource(R.color.black2),
                                        FontWeight.Bold,
                                        Modifier
                                            .padding(start = 4.dp, top = 5.dp, bottom = 5.dp)
                                            .wrapContentSize()
                                    )

                                    activity.createStyledText31(
                                        safe(item.org_name, ""),
                                        14.sp,
                                        colorResource(R.color.txtcolor2),
                                        modifier = Modifier
                                            .padding(start = 4.dp, top = 5.dp, bottom = 5.dp)
                                            .wrapContentSize()
                                    )
                                }
                            }
                        }
                    }

                }
                // The spinner is a separate item after the footer. It appears only when entries
                // are already shown and a fetch is running, so an empty list shows no spinner
                // here.
                if (activity.listItemsD.isNotEmpty() && activity.getIsloadingD()!!) {
                    item {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(0.dp, 10.dp)
                                .size(16.dp),
                            strokeWidth = 2.dp,
                            color = colorResource(R.color.black),
                        )
                    }

                }
            }

        }
    }

}
