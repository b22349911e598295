package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.IntentPayInfo
import com.melmerio.agent.utils.safe
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
class IntentCpDatailActivity : BaseCpActivity() {

    /**
     * Must be assigned before the content is composed. The log page reads particularRecordList
     * from it and the more menu reads detail.
     */
    private lateinit var viewModel: IntentCpDetailViewModel
    private lateinit var deposit: String
    /**
     * Shared by the header spacer and the divider's top padding, so changing it moves both
     * together.
     */
    val topAppBarHeight = 64.dp // 顶部栏高度

    // 可折叠头部（客户信息与标签栏）、详情/日志分页以及底部操作按钮
    @Composable
    private fun scrollContent(
        nestedScrollConnection: NestedScrollConnection,
        coroutineScope: CoroutineScope,
        context: IntentCpDatailActivity,
        offsetY: MutableState<Float>,
        headerHeight: MutableState<Dp>,
        detail: Ref.ObjectRef<State<IntentPayInfo.Data?>>,
        selectedTabIndex: Int,
        tabRowSize: MutableState<IntSize>,
        pagerState: PagerState,
        showDivider: State<Boolean>,
        listState: LazyListState,
        selectedImages: Ref.ObjectRef<Any?>,
        previewImage: Ref.ObjectRef<Any?>
    ) {
        // nestedScroll sits on the Box that holds both the header and the pager, so scrolls from
        // either page pass through nestedScrollConnection.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
        ) {
            // offset only moves the header when it is drawn and does not change its measured size.
            // So onHeaderSized always receives the full height, and headerHeight stays constant
            // while the header collapses, which the padding calculation below depends on.
            // zIndex(1f) keeps the header above the pager, which is declared later in the same Box
            // and would otherwise draw on top.
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .offset { IntOffset(0, offsetY.value.roundToInt()) }
                    .fillMaxWidth()
                    .background(color = colorResource(R.color.white))
                    .onSizeChanged { size ->
                        onHeaderSized(
                            coroutineScope,
                            context,
                            headerHeight,
                            size
                        )
                    }
            ) {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    // Reserves room at the top of the header for the top bar, which is drawn over
                    // this spot.
                    Spacer(modifier = Modifier.height(topAppBarHeight))
                    // safe("") shows an empty string when the detail is not loaded yet or the
                    // field is null. The other rows handle missing values the same way.
                    DetailRow(
                        "客户姓名",
                        (detail.element.value?.client?.name).safe("")
                    )
                    DetailRow1(
                        "客源编号",
                        (detail.element.value?.client?.uuid).safe("")
                    )

                    // Each measured size of the tab row is passed through onTabRowSized into
                    // tabRowSize.
                    TabRow(
                        selectedTabIndex = selectedTabIndex,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(color = colorResource(R.color.white))
                            .onSizeChanged { size ->
                                onTabRowSized(
                                    coroutineScope,
                                    context,
                                    tabRowSize,
                                    size
                                )
                            },
                        containerColor = colorResource(R.color.white),
                        contentColor = colorResource(R.color.white),
                        indicator = { tabPositions ->
                            TabRowDefaults.SecondaryIndicator(
                                modifier = Modifier
                                    .width(tabPositions[selectedTabIndex].width * 0.3f)
                                    .tabIndicatorOffset(tabPositions[selectedTabIndex])
                                    .padding(46.dp, 0.dp, 46.dp, 0.dp),
                                color = colorResource(R.color.dhzjcolor)
                            )
                        },
                        divider = {}
                    ) {
                        // Tab 0 is the detail page and tab 1 the log page, matching the two
                        // branches of the pager's when(page). selectedTabIndex must stay 0 or 1
                        // because the indicator indexes tabPositions with it.
                        for (i in 0 until 2) {
                            val color1 =
                                colorResource(R.color.black) // 未选中颜色
                            val selected = selectedTabIndex == i
                            Tab(
                                selected = selected,
                                onClick = { onTabSelected(coroutineScope, pagerState, i) },
                                unselectedContentColor = color1,
                                interactionSource = remember { MutableInteractionSource() },
                            ) {
                                // containerColor and contentColor are both white, so the label
                                // color is set here explicitly: dhzjcolor for the selected tab,
                                // black otherwise.
                                Text(
                                    text = if (i == 0) "意向金详情" else "操作日志",
                                    modifier = Modifier
                                        .padding(12.dp, 15.dp, 12.dp, 15.dp),
                                    color = if (i == selectedTabIndex) colorResource(R.color.dhzjcolor) else colorResource(
                                        R.color.black
                                    )

                                )
                            }
                        }
                    }
                }

                // This offset is the negative of the header's own offsetY offset, so the two
                // cancel out. The top bar stays pinned at the top of the screen while the rest of
                // the header slides up under it. Because it is declared after the Column, it also
                // draws over the spacer reserved for it.
                CustomTopAppBar1(Modifier.offset {
                    IntOffset(
                        0,
                        -offsetY.value.roundToInt()
                    )
                }.fillMaxWidth(), "意向金详情")

                // Uses the same cancelling offset as the top bar, so the divider stays pinned with
                // it. Its top padding of topAppBarHeight places it just under the bar.
                if (showDivider.value) {
                    Divider(
                        color = Color.Black,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, topAppBarHeight, 0.dp, 0.dp)  // 顶部内边距
                            .offset {
                                IntOffset(
                                    0,
                                    -offsetY.value.roundToInt()
                                )
                            },
                        thickness = 0.5.dp
                    )
                }

            }

            // The pager's top padding follows the visible bottom edge of the header. offsetY is in
            // pixels and is converted to dp before it is added. Example: a 180dp header with
            // offsetY = -240px at density 3 gives 180dp - 80dp = 100dp of top padding.
            val headerOffset = headerHeight.value
            val density = LocalDensity.current
            val totalOffset =
                headerOffset + density.run { offsetY.value.toDp() }
            Column(modifier = Modifier) {
                // weight(1f) gives the pager the height left after the action row below it is
                // measured. The row therefore stays at the bottom and never overlaps the pages.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(
                        0.dp,
                        totalOffset,
                        0.dp,
                        0.dp
                    )
                ) { page ->
                    when (page) {
                        0 -> {
                            // 第一个页面：垂直滚动内容
                            Column(
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState())
                            ) {

                                DetailRow0(
                                    title = "审核状态",
                                    content = detail.element.value?.status.safe("")
                                )

                                DetailRow0(
                                    title = "意向金类型",
                                    content = detail.element.value?.type.safe("")
                                )

                                DetailRow2(
                                    "意向房源",
                                    detail.element.value?.source?.title.safe("")
                                )

                                DetailRow11(
                                    "房源编号",
                                    detail.element.value?.source?.uuid.safe("")
                                )

                                Divider(
                                    color = colorResource(R.color.bg1),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(8.dp)
                                )

                                DetailRow11(
                                    "票据编号",
                                    detail.element.value?.bill_no.safe("")
                                )

                                DetailRow0(
                                    title = "收款日期",
                                    content = detail.element.value?.fixed_at.safe("")
                                )

                                DetailRow0(
                                    title = "收款方式",
                                    content = detail.element.value?.payment_method.safe("")
                                )
                                DetailRow0(
                                    title = "收款金额",
                                    content = "${detail.element.value?.deposit.safe("")}元"
                                )
                                // Only a type exactly equal to "出售" shows the price in 万. Any
                                // other value, including a missing type, shows 元/月.
                                if (detail.element.value?.type == "出售") {
                                    DetailRow2(
                                        "意向成交价",
                                        "${detail.element.value?.price.safe("")}",
                                        "万"
                                    )
                                } else {
                                    DetailRow2(
                                        "意向成交价",
                                        "${detail.element.value?.price.safe("")}",
                                        "元/月"
                                    )
                                }

                                DetailRow0(
                                    title = "意向成交日",
                                    content = detail.element.value?.proposal_at.safe("")
                                )
                                DetailRow0(
                                    title = "录入人",
                                    content = detail.element.value?.org_name.safe("")
                                )


                                Divider(
                                    color = colorResource(R.color.bg1),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(8.dp)
                                )

                                Text(
                                    text = "备注内容",
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .padding(15.dp, 15.dp, 0.dp, 0.dp),
                                    fontWeight = FontWeight.Bold, // 设置字体为粗体
                                    fontSize = 16.sp,
                                    color = colorResource(id = R.color.textc)
                                )
                                // A missing description shows "暂无备注" instead of an empty block.
                                CustomDescription(
                                    detail.element.value?.description.safe("暂无备注")
                                )
                                Divider(
                                    color = colorResource(R.color.bg1),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(8.dp)
                                )
                                // With empty content this row serves as the heading for the image
                                // grid below.
                                DetailRow0("凭证", content = "")
                                context.DisplayImageGrid(
                                    detail = detail.element
                                )
                            }
                        }

                        // Supplying null for LocalOverscrollConfiguration turns off the overscroll
                        // effect for the log list inside.
                        1 -> {
                            // 第二个页面：使用 LazyColumn 的嵌套滚动内容
                            CompositionLocalProvider(
                                LocalOverscrollConfiguration provides null
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(MaterialTheme.colorScheme.background),
                                ) {
                                    // The first item is the section heading, followed by the log
                                    // entries. Each entry is keyed by log_id plus its index, so
                                    // keys stay unique even when two entries share a log_id;
                                    // LazyColumn rejects duplicate keys.
                                    LazyColumn(
                                        state = listState,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight(),
                                        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 65.dp)
                                    ) {
                                        // 第一项：操作记录
                                        item {
                                            DetailRow0("操作记录", content = "")
                                        }

                                        // 数据列表项
                                        itemsIndexed(
                                            items = viewModel.particularRecordList,
                                            key = { index, item ->
                                                "${item.log_id}_$index" // 添加索引
                                            }
                                        ) { index, item ->
                                            Column {
                                                Row(
                                                    modifier = Modifier
                                                        .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                                        .wrapContentWidth()
                                                        .wrapContentHeight(),
                                                ) {
                                                    Row(
                                                        modifier = Modifier
                                                            .padding(15.dp, 0.dp, 0.dp, 0.dp)
                                                            .wrapContentWidth()
                                                            .wrapContentHeight()
                                                    ) {
                                                        Image(
                                                            painter = painterResource(R.mipmap.activetz),
                                                            contentDescription = null,
                                                            modifier = Modifier
                                                                .height(14.dp)
                                                                .width(14.dp)
                                                        )
                                                        Spacer(modifier = Modifier.width(4.dp))
                                                        Text(
                                                            text = item.description.safe(""),
                                                            color = colorResource(id = R.color.myfb),
                                                            fontWeight = FontWeight.SemiBold,
                                                            fontSize = 16.sp,
                                                        )
                                                    }
                                                }

                                                Spacer(modifier = Modifier.height(5.dp))

                                                Row(
                                                    modifier = Modifier
                                                        .padding(55.dp, 0.dp, 15.dp, 0.dp)
                                                        .fillMaxWidth()
                                                ) {
                                                    Column {
                                                        Row(
                                                            modifier = Modifier.fillMaxWidth()
                                                        ) {
                                                            Text(
                                                                text = "操作人：",
                                                                color = colorResource(id = R.color.textc),
                                                                fontSize = 14.sp,
                                                                fontWeight = FontWeight.Medium,
                                                            )
                                                            Text(
                                                                text = item.important_name.safe(""),
                                                                color = colorResource(id = R.color.text5),
                                                                fontSize = 14.sp,
                                                                fontWeight = FontWeight.Normal,
                                                                maxLines = 1 // 限制为单行
                                                            )
                                                            // The weighted spacer pushes the update time to the
                                                            // right edge of the row.
                                                            Spacer(modifier = Modifier.weight(1f))
                                                            Text(
                                                                text = item.update_time.safe(""),
                                                                color = colorResource(id = R.color.textc),
                                                                fontSize = 14.sp,
                                                                fontWeight = FontWeight.SemiBold,
                                                                maxLines = 1 // 限制为单行
                                                            )
                                                        }

                                                        Spacer(modifier = Modifier.height(12.dp))
                                                        Divider(
                                                            modifier = Modifier
                                                                .fillMaxWidth(), // 分割线宽度等于 Row 的宽度
                                                            color =  Color(0xFFF5F6FC),
                                                            thickness = 1.dp
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // No action row is composed when buttons is null or empty.
                if (detail.element.value?.buttons != null) {
                    if (detail.element.value?.buttons!!.size > 0) {
                        // With exactly one button the row is still composed but holds nothing,
                        // because both labeled buttons below need at least two entries.
                        Row(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(0.dp, 0.dp, 0.dp, 0.dp)
                                .background(color = colorResource(R.color.white))
                                .align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // "更多" appears only when there are more than two buttons. The last two
                            // are always shown as labeled buttons and the rest go into the menu.
                            if (detail.element.value?.buttons!!.size > 2) {
                                Column(
                                    modifier = Modifier
                                        .wrapContentSize()   // 撑开内容
                                        .padding(30.dp, 16.dp, 10.dp, 10.dp) // 内边距
                                        .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            // pointerInput(Unit) never restarts its block on
                                            // recomposition, so this handler keeps its first
                                            // lambda. It therefore rereads the button list from
                                            // viewModel at tap time instead of capturing it. The
                                            // log line runs before the double-click guard, so
                                            // every tap is logged, including ones that are then
                                            // ignored.
                                            detectTapGestures {
                                                logInfo("点击了更多", tag = "MoreButton")
                                                // Repeated taps within the fast-double-click window
                                                // do nothing.
                                                if (BaseCpActivity.isFastDoubleClick()) {
                                                    return@detectTapGestures
                                                }

                                                // Every button except the last two goes into the
                                                // menu, in order. Example: with five buttons,
                                                // indices 0 to 2 become menu entries "more_action_0"
                                                // to "more_action_2", and indices 3 and 4 are shown
                                                // as the two buttons below. This entry is only
                                                // composed when the list has more than two buttons.
                                                val moreActionItems: List<ActionItem> =
                                                    viewModel?.detail?.value?.buttons?.let { buttons->
                                                        buttons
                                                            ?.subList(
                                                                0,
                                                                (buttons?.size ?: 0) - 2
                                                            )
                                                            ?.mapIndexed { index, action ->
                                                                ActionItem(
                                                                    id = "more_action_$index",
                                                                    label = action,
                                                                    icon = Icons.Default.MoreHoriz
                                                                )
                                                            } } ?: emptyList()

                                                // 使用自定义的 MoreActionMenu 显示菜单
                                                context?.let {activity->
                                                    MoreActionMenu(
                                                        activity = activity,
                                                        actionItems = moreActionItems,
                                                        onActionSelected = { actionLabel ->
                                                            logInfo("更多菜单选择: $actionLabel", tag = "MoreButton")
                                                            onActionSelected(actionLabel)
                                                        }
                                                    ).show()
                                                }
                                            }
                                        }
                                ) {
                                    // 顶部图标
                                    Image(
                                        painter = painterResource(R.mipmap.operate),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .height(18.dp)
                                            .width(18.dp)
                                    )

                                    // 底部文字
                                    Text(
                                        text = "更多",
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 3.dp),
                                        color = colorResource(id = R.color.textc),
                                        fontSize = 11.sp,
                                    )
                                }

                            }

                            // 倒数第二个按钮
                            if (detail.element.value?.buttons!!.size >= 2) {
                                // The first padding lies outside the colored background and spaces
                                // the buttons apart; the second lies inside it and pads the label.
                                // Both buttons use weight(1f), so they split the width left after
                                // the "更多" column equally.
                                Text(
                                    text = detail.element.value?.buttons?.get(detail.element.value?.buttons?.size!! - 2)!!,
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                        .padding(12.dp, 8.dp, 6.dp, 8.dp)
                                        .background(
                                            colorResource(R.color.colorAccent),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(12.dp, 10.dp, 12.dp, 10.dp)
                                        .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            // Because of pointerInput(Unit) this handler survives
                                            // recomposition, so it looks up the second-to-last
                                            // label at tap time rather than using the text
                                            // captured when it was composed.
                                            detectTapGestures {
                                                detail.element.value?.buttons?.let { buttons ->
                                                    onActionSelected(buttons[buttons.size - 2])
                                                }
                                            }
                                        },
                                    color = colorResource(R.color.white),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }

                            // 最后一个按钮
                            if (detail.element.value?.buttons!!.size >= 2) {
                                // Same layout as the button before it, with the outer padding
                                // mirrored so each side of the gap between them gets 6dp. Its tap
                                // also resolves the last label at tap time.
                                Text(
                                    text = detail.element.value?.buttons?.get(detail.element.value?.buttons?.size!! - 1)!!,
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentHeight()
                                        .padding(6.dp, 8.dp, 12.dp, 8.dp)
                                        .background(
                                            colorResource(R.color.dhzjcolor),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(12.dp, 10.dp, 12.dp, 10.dp)
                                        .align(Alignment.CenterVertically)
                                        .pointerInput(Unit) {
                                            detectTapGestures {
                                                detail.element.value?.buttons?.let { buttons ->
                                                    onActionSelected(buttons[buttons.size - 1])
                                                }
                                            }
                                        },
                                    color = colorResource(R.color.white),
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }


                        }
                    }
                }


            }
        }
    }

}
