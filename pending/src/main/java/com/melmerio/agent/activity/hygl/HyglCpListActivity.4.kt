package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.melmerio.agent.entity.GetSKListResult
import com.melmerio.agent.utils.safe
import kotlin.jvm.internal.Ref

class HyglCpListActivity : BaseCpActivity() {
    /**
     * This is a plain MutableList, not snapshot state. Changing it does not trigger recomposition,
     * so it must change together with some observed state for the UI to refresh.
     */
    private var listItems: MutableList<GetSKListResult.DataBean> = mutableListOf()
    /**
     * This is public because the footer writes it through hyglCpVM, which is this same activity.
     */
    var isEnd: Boolean = false
    private var isReqestInterface = false

    /**
     * 动态内容
     */
    @Composable
    private fun getListContent(
        listState: LazyListState,
        currentOffsetHeightDp: State<Dp>,
        hyglCpVM: HyglCpListActivity,
        data: Ref.ObjectRef<State<GetSKListResult?>>
    ) {

        // offset moves the drawn list without changing its measured size, so the list still fills
        // the screen. Reading .value here recomposes the list whenever the offset state changes.
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.bg1))
                .fillMaxSize()
                .offset(y = currentOffsetHeightDp.value),
            state = listState
        ) {
            // The count is one more than the data so that the slot at index == size always exists
            // as a footer. With zero records the list holds only this footer slot.
            items(count = listItems.size + 1, itemContent = { index ->
                if (index == listItems.count()) {
                    // 列表末尾的附加项：加载完成提示或空页面
                    if (listItems.count() > 0) {
                        // "加载完成" shows only when the latest response carried an empty data list
                        // and no load is running. isloading!! throws if isloading is still null.
                        if (data.element.value?.data?.size == 0 && !isloading!!) {
                            // isEnd is set while composing the footer. LazyColumn composes items
                            // only near the viewport, so the flag turns true only once the footer
                            // scrolls into view.
                            hyglCpVM.isEnd = true
                            Text(
                                text = "加载完成",
                                color = colorResource(id = R.color.txtcolor2),
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 10.dp, bottom = 10.dp)
                            )
                        }
                    } else if (listItems.count() == 0 && isReqestInterface) {
                        // The empty image is gated on isReqestInterface, so a list that is empty
                        // before any request has finished shows a blank footer rather than the
                        // empty page.
                        hyglCpVM.isEnd = true
                        Image(
                            painterResource(id = R.mipmap.empty),
                            contentDescription = "空",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(500.dp)
                                .background(colorResource(id = R.color.bg1)),
                            contentScale = ContentScale.Inside
                        )

                    }

                } else {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(id = R.color.bg1))
                            .wrapContentHeight()
                            .pointerInput(Unit) {
                                detectTapGestures(
                                    onLongPress = {
                                    },
                                    onTap = {
                                    }
                                )
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A divider coloured with the page background acts as a 10dp gap above
                        // each card.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(10.dp),
                            color = colorResource(id = R.color.bg1)
                        )
                        // The white rounded card is inset 12dp from both screen edges.
                        Column(
                            modifier = Modifier
                                .padding(start = 12.dp, end = 12.dp)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    color = colorResource(id = R.color.white),
                                    shape = RoundedCornerShape(8.dp)
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, top = 20.dp, end = 12.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {

                                // weight(1f) lets the title take the remaining width, which keeps
                                // the status badge pinned to the right end of the row.
                                Text(
                                    text = listItems[index]?.community_title.toString(),
                                    color = colorResource(id = R.color.black),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Left,
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                )
                                TextWithStrokeBackground(
                                    listItems[index]?.status.toString()
                                );


                            }


                            Column(
                                modifier = Modifier
                                    .padding(top = 20.dp, bottom = 15.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Each field is passed through safe with "暂无" as its argument, the
                                // placeholder text for a missing value.
                                CommonText(
                                    "核验编号：",
                                    listItems[index]?.uuid.safe("暂无")
                                )
                                CommonText(
                                    "核验人员：",
                                    listItems[index]?.agent_name.safe("暂无")
                                )
                                CommonText(
                                    "核验时间：",
                                    listItems[index]?.verified_at.safe("暂无")
                                )
                                CommonText(
                                    "创建时间：",
                                    listItems[index]?.created_at.safe("暂无")
                                )

                            }
                        }
                    }
                }
            })
            // 加载中时在列表末尾显示加载提示
            if (listItems.count() > 0 && isloading!!) {
                // This row is added after the footer slot, so it sits below the footer. It shows
                // only when records exist, so the first load of an empty list shows no spinner
                // here.
                item {
                    // An alpha of 80 out of 255 gives roughly 31% opacity, a faint grey strip.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(
                                Color(235, 230, 230, 80)
                            )
                    ) {
                        CircularProgressIndicator(
                            strokeWidth = 2.dp,
                            color = colorResource(id = R.color.color1),
                        )
                        Text(
                            text = "正在加载...",
                            color = colorResource(id = R.color.txtcolor2),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(start = 10.dp)
                        );
                    }
                }
            }
        }
    }



}
