package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.GetLookIntentPayLogList
import com.melmerio.agent.utils.safe

/**
 * The screen shows intent pay log entries as a vertical timeline, with a dot and connecting lines
 * on the left and a detail card on the right.
 */
class IntentCpDatailActivity : BaseCpActivity() {
    /**
     * Entries are drawn from this list by index. A null entry still takes a row, and its fields
     * render through null-safe calls.
     */
    private var listItems = mutableListOf<GetLookIntentPayLogList.LookIntentPayLog?>()


    /**
     * This adds one item per entry plus a footer slot, and then an optional loading item. Both
     * State values are read inside the list, so changes to them re-run these items.
     */
    private fun LazyListScope.buildDetailItems(
        getLookIntentPayList: State<GetLookIntentPayLogList?>,
        isRefreshing: State<Boolean?>
        ) {
        // The item count is one more than the entries, so the last index is a footer slot. For
        // example, 3 entries give indices 0 to 2 for entries and index 3 for the "no more data"
        // text, or for the empty image when there are no entries.
        items(count = listItems.size + 1, itemContent = { index ->
            if (index == listItems.size) {
                // With no entries, the footer slot becomes the empty image, sized to the list's
                // full height by fillParentMaxHeight.
                if (listItems.size > 0) {
                    // This checks the size of the latest response's list, not listItems. With 25
                    // accumulated entries and a last batch of 5, the text shows. If the last batch
                    // had 10, nothing shows here.
                    if (getLookIntentPayList.value?.lookIntentPayLogList?.size == 0
                        || getLookIntentPayList.value?.lookIntentPayLogList?.size!! < 10
                    ) {
                        // The text stays hidden while refreshing, so it never appears together
                        // with the loading footer added below.
                        if (!isRefreshing.value!!) {
                            // 添加“没有更多数据”文本，保持水平居中
                            Text(
                                text = "没有更多数据",
                                modifier = Modifier
                                    .fillMaxWidth()  // 左右填充
                                    .padding(top = 10.dp, bottom = 10.dp),  // 上下间距
                                color = colorResource(id = R.color.txtcolor2),  // 文本颜色
                                fontSize = 14.sp,  // 字体大小
                                textAlign = TextAlign.Center,  // 设置文本的水平居中
                            )
                        }

                    }
                } else {
                    // 显示 "无数据" 提示
                    Image(
                        painter = painterResource(R.mipmap.empty),
                        contentDescription = "空",
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillParentMaxHeight()
                            .background(colorResource(id = R.color.bg1)),
                        contentScale = ContentScale.Inside
                    )
                }
            } else {
                // 正常显示日志内容
                // 每个item的内容，使用Row进行水平竖着排列线段和圆点列
                Row(
                    modifier = Modifier
                        .fillMaxWidth()//填充父布局宽度
                        .height(IntrinsicSize.Max),//根据最大内容包裹高度,确保左右线和主数据可以随着填充高度延申
                    horizontalArrangement = Arrangement.Start,//水平布局：左侧对齐
                    verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                ) {
                    //左侧线样式和圆点提示排序布局
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()//根据子布局宽度包裹宽度,跟随内容宽度改变
                            .fillMaxHeight()//填充父布局高度
                            .padding(start = 12.dp, end = 12.dp),
                        verticalArrangement = Arrangement.Top,//垂直布局：顶部对齐
                        horizontalAlignment = Alignment.CenterHorizontally//水平布局：中间对齐
                    ) {
                        // 添加顶部灰色线
                        // 在顶部添加刻度线
                        if (index != 0) {
                            // For every entry after the first, a short grey line above the dot
                            // continues the line drawn below the previous entry's dot.
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)  // 控制分隔线的宽度，细线设置为1dp
                                    .height(25.dp),
                                color = colorResource(id = R.color.line2),  // 设置线条颜色
                            )
                        } else {
                            // A transparent divider of the same 25.dp keeps the first dot at the
                            // same height as the others, while drawing no line above the first
                            // entry.
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)  // 控制分隔线的宽度，细线设置为1dp
                                    .height(25.dp),
                                color = colorResource(id = R.color.transparent),  // 设置线条颜色
                            )
                        }


                        // 在标注点处添加一个圆形小点，突出显示每个时间段
                        Box(
                            modifier = Modifier
                                .width(10.dp)  // 控制点的宽度
                                .height(10.dp)  // 控制点的高度
                                .clip(CircleShape)  // 使点成为圆形
                                .background(colorResource(id = R.color.line2))  // 设置圆点的颜色
                        )

                        // 在底部添加时间轴线，表示与其他点的连接
                        // 为了避免在最后一个 item 显示线条，我们加一个条件判断
                        // 如果当前索引小于最后一个索引，则绘制线条
                        if (index < listItems.size - 1) {
                            // The Row uses IntrinsicSize.Max, so fillMaxHeight stretches this line
                            // to the card's height. That joins it to the next entry's top line. It
                            // is skipped for the last entry so the timeline ends at its dot.
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)  // 控制分隔线的宽度，细线设置为1dp
                                    .fillMaxHeight(),
                                color = colorResource(id = R.color.line2),  // 设置线条颜色
                            )
                        }

                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()//填充父布局宽度
                            .padding(top = 15.dp, end = 20.dp)//设置组件右边和顶部间距
                            .background(colorResource(id = R.color.white))
                            .wrapContentHeight()//根据子布局高度包裹高度,内容增加而高度增加
                            .pointerInput(Unit) {
                                // The empty onTap still consumes taps on the card, so they do not
                                // reach tap handlers further out.
                                detectTapGestures(
                                    onTap = {}
                                )
                            },
                        verticalArrangement = Arrangement.Top,//垂直布局：顶部对齐
                        horizontalAlignment = Alignment.Start//水平布局：左对齐
                    ) {
                        //详情数据开始
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()//填充父布局宽度
                                .wrapContentHeight(),//根据子布局高度包裹高度
                            horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                            verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                        ) {
                            // When the entry or deal_at is null, toString() on the null-safe
                            // result gives the text "null".
                            listItems[index]?.deal_at.toString().createStyledText(
                                fontSize = 15.sp,
                                color = colorResource(id = R.color.black),//设置颜色
                                fontWeight = FontWeight.Bold//设置粗
                            )
                            listItems[index]?.deal_type.toString()
                                .TextWithStrokeBackground()
                        }

                        // The refund amount row appears only for "退款" entries. The same check at
                        // the attachment row decides whether refund pictures are shown.
                        if (listItems[index]?.deal_type == "退款") {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()//填充父布局宽度
                                    .wrapContentHeight()//根据子布局高度包裹高度
                                    .padding(top = 10.dp),//设置组件顶部间距
                                horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                                verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                            ) {
                                "退款金额".createStyledText(
                                    fontSize = 14.sp,
                                    color = colorResource(id = R.color.textc1),//设置颜色
                                    fontWeight = FontWeight.Normal//设置字体
                                )

                                "${listItems[index]?.refund_amount}元".createStyledText(
                                    fontSize = 14.sp,
                                    color = colorResource(id = R.color.textc),//设置颜色
                                    fontWeight = FontWeight.Normal,//设置字体
                                    leftPadding = 15.dp
                                )
                            }

                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()//填充父布局宽度
                                .wrapContentHeight(),//根据子布局高度包裹高度
                            horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                            verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                        ) {
                            (if (listItems[index]?.deal_type == "退款") {
                                "退款原因"
                            } else if (listItems[index]?.deal_type == "驳回") {
                                "驳回原因"
                            } else {
                                "操作内容"
                            }).createStyledText(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.textc1),//设置颜色
                                fontWeight = FontWeight.Normal//设置字体
                            )

                            listItems[index]?.description.safe("暂无").createStyledText(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.textc),//设置颜色
                                fontWeight = FontWeight.Normal,//设置字体
                                leftPadding = 15.dp
                            )
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()//填充父布局宽度
                                .wrapContentHeight()//根据子布局高度包裹高度
                                .padding(top = 0.dp),//设置组件顶部间距
                            horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                            verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                        ) {
                            "操作人".createStyledText(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.textc1),//设置颜色
                                fontWeight = FontWeight.Normal//设置字体
                            )

                            "${listItems[index]?.agent_name}".createStyledText(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.textc),//设置颜色
                                fontWeight = FontWeight.Normal,//设置字体
                                leftPadding = 29.dp
                            )
                        }
                        //退款展示附件图片
                        if (listItems[index]?.deal_type == "退款") {
                            // Refund entries also list their refund_pics as an image grid beside
                            // the "附件" label.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()//填充父布局宽度
                                    .wrapContentHeight()//根据子布局高度包裹高度
                                    .padding(top = 10.dp),//设置组件顶部间距
                                horizontalArrangement = Arrangement.Start,//水平布局：左对齐
                                verticalAlignment = Alignment.Top//垂直布局：顶部对齐
                            ) {
                                "附件".createStyledText(
                                    fontSize = 15.sp,
                                    color = colorResource(id = R.color.contentfont),//设置颜色
                                    fontWeight = FontWeight.Normal//设置字体
                                )
                                //图片列表展示
                                (listItems[index]?.refund_pics as MutableList<GetLookIntentPayLogList.LookIntentPayLog.Pics>).DisplayImageGrid1()
                            }
                        }
                        // A 0.2.dp line closes each card and sets it apart from the next entry.
                        Divider(
                            modifier = Modifier
                                .padding(top = 15.dp)
                                .fillMaxWidth()
                                .height(0.2.dp),
                            color = colorResource(id = R.color.line2),
                        )
                    }

                }

            }
        })

        // 数据加载中footer显示
        if (listItems.size > 0) {
            // The loading footer is a separate item after the count + 1 slots. It is added only
            // when entries exist, so an empty list shows the empty image alone.
            if (isRefreshing.value!!) {
                item {
                    ListFooter()
                }
            }
        }
    }

}
